/*
 * Shows CalmeBexSummaryItem rows as a single-choice radio list whose choice is held as a port
 * value string in selectedValue, starting at "1". Each bind checks the radio whose value matches
 * selectedValue, ignoring case. Any radio change or row tap stores that row's value and rebinds
 * every row.
 */
package app.adapters;

import android.widget.RelativeLayout;

import app.binding.FilterRadioBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.text.StringsKt;

import java.util.ArrayList;

import app.ui.helpers.ViewClickHelper;

import welratec.trakzee.models.CalmeBexSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class CalmeBexAdapter extends BaseRecyclerAdapter<CalmeBexSummaryItem, FilterRadioBinding> {
    private OnChildCheckChangeListener onChildCheckChangeListener;
    private String selectedValue = "1";
    public CalmeBexAdapter() {
        super(CalmeBexInflater.INSTANCE);
    }

    public final String getSelectedValue(){
        return selectedValue;
    }

    @Override
    public void bindItem(FilterRadioBinding binding, CalmeBexSummaryItem item, int position) {

        binding.title.setText(item.getTemperaturePortTitle());
        binding.radioButton.setOnCheckedChangeListener(null);
        binding.radioButton.setChecked(StringsKt.equals(selectedValue,item.getTemperaturePortValue(),true));
        // isChecked is ignored, so a tap that unchecks the selected radio stores the same value
        // again and the rebind shows it checked; a selection can move but is never cleared.
        binding.radioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            selectedValue = item.getTemperaturePortValue();
            notifyDataSetChanged();
        });

        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewClickHelper.setClickListener(root, new CalmeBexRowClickListener(binding));

    }

    public final void clearFilter() {
        getFilter().filter("");
    }
    public final void setOnChildCheckChangeListener(OnChildCheckChangeListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        this.onChildCheckChangeListener = onChildCheckChange;
    }
    public final void updateItems(ArrayList<CalmeBexSummaryItem> calmeBexSummaryItem) {
        Intrinsics.checkNotNullParameter(calmeBexSummaryItem, "calmeBexSummaryItem");
        // selectedValue is kept across replacement, so a value that is absent from the new items
        // leaves no radio checked.
        replaceItems(calmeBexSummaryItem);
        notifyDataSetChanged();
    }
    public interface OnChildCheckChangeListener {
    }
}

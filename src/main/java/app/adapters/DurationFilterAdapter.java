/*
 * Single-choice list of two durations, weekly and monthly, built from string resources when the
 * adapter is created, with monthly selected at the start. The selection is kept as an id string
 * and compared ignoring case on each bind. Any checked change selects that row's item and rebinds
 * all rows, so only one row shows as checked.
 */
package app.adapters;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.binding.FilterRadioBinding;
import app.ui.helpers.ViewClickHelper;
import kotlin.text.StringsKt;
import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.DurationItem;

public final class DurationFilterAdapter extends BaseRecyclerAdapter<DurationItem, FilterRadioBinding> {
    private String selectedId = "";
    private String lastQuery = "";

    @SuppressWarnings("unused")
    public DurationFilterAdapter(Context mContext) {
        super(DurationBindingInflater.INSTANCE);
        ArrayList<DurationItem> durationItems = new ArrayList<>();
        durationItems.add
                (new DurationItem(mContext.getString(R.string.weekly_id), mContext.getString(
                                R.string.weekly)));
        durationItems.add
                (new DurationItem(mContext.getString(R.string.monthly_id), mContext.getString(
                                R.string.monthly)));
        replaceItems(durationItems);
        // Index 1 is the monthly entry, because it was added second.
        selectedId = durationItems.get(1).getId();
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void bindItem(@NonNull FilterRadioBinding binding, @NonNull final DurationItem item, int position) {
        binding.iuName.setText(item.getName());
        binding.checkBox.setOnCheckedChangeListener(null);
        // The listener is cleared first so that restoring the checked state while binding does not
        // change the selection.
        binding.checkBox.setChecked(StringsKt.equals(selectedId, item.getId(), true));
        binding.checkBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onItemChecked(this, item, buttonView, isChecked));
        ViewClickHelper.setOnClick(binding.getRoot(), new DurationCheckToggleListener(binding));
    }

    /**
     * This runs for unchecking as well as checking. Unchecking the selected row keeps it selected,
     * and the rebind shows it checked again.
     */
    private static void onItemChecked(DurationFilterAdapter adapter, final DurationItem item, CompoundButton buttonView, boolean isChecked) {
        adapter.lastQuery = "";
        adapter.selectedId = item.getId();
        adapter.notifyDataSetChanged();
    }


    public void setSelectedId(@NonNull String sSelected) {
        selectedId = sSelected;
        notifyDataSetChanged();
    }

    @NonNull
    public String getSelectedId() {
        // Matches ignoring case and returns the item's own id spelling. If no item matches, it
        // falls back to the first filtered item, so the filtered list must not be empty.
        for (int i = 0; i < getFilteredItems().size(); i++) {
            if (StringsKt.equals(selectedId, getFilteredItems().get(i).getId(), true)) {
                return getFilteredItems().get(i).getId();
            }
        }
        return getFilteredItems().get(0).getId();
    }
}

/*
 * Presents string options as a single-choice list. selectedValue holds the chosen text, and a
 * row's check box is checked when its text matches it, ignoring case. Checking a box or clicking a
 * row stores that row's text and redraws. getSelectedValue and getSelectedPosition read the choice
 * back against the filtered items.
 */
package app.adapters;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.binding.FilterRadioBinding;

import kotlin.text.StringsKt;

import app.ui2.BaseRecyclerAdapter;

import app.ui.helpers.ViewClickHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RadioFilterAdapter
        extends BaseRecyclerAdapter<String, FilterRadioBinding> {
    private String selectedValue = "";

    public RadioFilterAdapter() {
        super(RadioBindingInflater.INSTANCE);
    }

    /**
     * Returns the first filtered index whose text equals selectedValue ignoring case, or 0 when
     * none matches, so 0 also stands for no match.
     */
    public final int getSelectedPosition() {
        int size = getFilteredItems().size();
        for (int i = 0; i < size; i++) {
            if (StringsKt.equals(this.selectedValue, getFilteredItems().get(i),
                    true)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void bindItem(FilterRadioBinding binding, String item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.name.setText(item);
        // The listener is cleared first because setChecked fires it, and a recycled row may still
        // carry the listener of its previous item.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(StringsKt.equals(this.selectedValue, item,
                true));
        binding.checkBox.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> onItemCheckChanged(
                    RadioFilterAdapter.this, item, compoundButton, isChecked));

        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewClickHelper.setOnClickListener(root, new RadioRowClickListener(binding));
    }

    private final void onItemCheckChanged(RadioFilterAdapter adapter, String item,
            CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // isChecked is ignored, so even unchecking the selected row keeps it selected, and the
        // redraw checks it again.
        adapter.selectedValue = item;
        adapter.notifyDataSetChanged();
    }

    public final void setSelectedValue(String sSelected) {
        Intrinsics.checkNotNullParameter(sSelected, "sSelected");
        this.selectedValue = sSelected;
        notifyDataSetChanged();
    }

    // Falls back to the first item when nothing matches the selection
    public final String getSelectedValue() {
        int size = getFilteredItems().size();
        for (int i = 0; i < size; i++) {
            if (StringsKt.equals(this.selectedValue, getFilteredItems().get(i),
                    true)) {
                // Returns the list's own spelling, so selectedValue "car" against item "Car" gives
                // "Car".
                String str = getFilteredItems().get(i);
                Intrinsics.checkNotNullExpressionValue(str, "getCopyAll()[i]");
                return str;
            }
        }
        // Needs at least one filtered item; with an empty list get(0) throws.
        String str = getFilteredItems().get(0);
        Intrinsics.checkNotNullExpressionValue(str, "getCopyAll()[0]");
        return str;
    }
}

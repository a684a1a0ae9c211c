/*
 * Handles a tap on one SpinnerMultiSelectAdapter row. It flips the tapped item's checked state and
 * keeps the select-all row in line with the other items across the adapter's filtered list.
 */
package app.adapters;

import android.view.View;

import com.gentrax.gentrax.R;

import app.binding.MultiSelectItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import welratec.trakzee.models.SpinnerItem;

final class MultiSelectItemClickListener extends Lambda implements Function1 {
    final MultiSelectItemBinding binding;
    final SpinnerItem item;
    final SpinnerMultiSelectAdapter adapter;

    MultiSelectItemClickListener(MultiSelectItemBinding binding, SpinnerItem item, SpinnerMultiSelectAdapter adapter) {
        super(1);
        this.binding = binding;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object o) {
        onItemClick((View) o);
        return Unit.INSTANCE;
    }

    public final void onItemClick(View it) {
        // The checkbox is set from the item's old flag before the flag flips, so the view and the
        // item end up agreeing.
        binding.checkBox.setChecked(!item.isChecked());
        item.setChecked(!item.isChecked());
        for (SpinnerItem spinnerItem : adapter.getFilteredItems()) {
            // Spinner id "0" marks the select-all row. Tapping it copies its new state to every
            // filtered item, so checking it checks them all.
            if (StringsKt.equals(item.getSpinnerId(), "0", true)) {
                spinnerItem.setChecked(binding.checkBox.isChecked());
            } else {
                // For any other row, entries titled "All" or with the R.string.everyday text are
                // re-derived from areAllItemsChecked. For example, checking the last unchecked day
                // also checks "All", and unchecking any day clears it.
                if (StringsKt.equals(spinnerItem.getSpinnerText(), "All", true) || Intrinsics.areEqual(spinnerItem.getSpinnerText(), SpinnerMultiSelectAdapter.getContext(adapter).getString(R.string.everyday))) { // to maintain all checkbox state
                    spinnerItem.setChecked(adapter.areAllItemsChecked());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}

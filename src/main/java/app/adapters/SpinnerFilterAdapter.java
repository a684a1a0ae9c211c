/*
 * Shows SpinnerItem rows with check boxes, sorted by text and headed by an inserted "All" row
 * whose id is "0". It supports a single-select mode tracked by selectedId and a multi-select mode
 * tracked by each item's checked flag. Check box changes go through onItemCheckChanged, which
 * updates the state, redraws and reports to the optional OnChildCheckChangeListener. Row clicks
 * either select and report directly or toggle the box so the same path runs. Spinner ids are
 * parsed with Integer.parseInt, so any id that is not a decimal integer throws
 * NumberFormatException.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.binding.FilterItemBinding;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.SpinnerItem;

import app.ui.helpers.ViewClickHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpinnerFilterAdapter
        extends BaseRecyclerAdapter<SpinnerItem, FilterItemBinding> {
    private final Context context;

    /**
     * Optional; while it is null, check changes are only logged.
     */
    private OnChildCheckChangeListener listener;
    private boolean singleSelect = true;
    /**
     * Compared against parsed spinner ids, where 0 is the All row.
     */
    private int selectedId = 0;

    public SpinnerFilterAdapter(Context mContext) {
        super(SpinnerBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    // Id 0 is the "All" entry: it toggles every item, any other item unchecks "All"
    private final void setChildrenChecked(boolean isChecked, SpinnerItem item,
            ArrayList<SpinnerItem> list) {
        int id = Integer.parseInt(item.getSpinnerId());
        Intrinsics.checkNotNull(list);
        if (id == 0) {
            // Checking or unchecking All gives every entry, All included, the same state.
            for (SpinnerItem spinnerItem : list) {
                spinnerItem.setChecked(isChecked);
            }
        } else {
            // Only the first entry with id 0 is unchecked; the loop returns there.
            for (SpinnerItem entry : list) {
                if (Integer.parseInt(entry.getSpinnerId()) == 0) {
                    entry.setChecked(false);
                    return;
                }
            }
        }
    }

    public final void setFilterItems(ArrayList<SpinnerItem> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        // The items are sorted before All is inserted, so All stays first whatever its label.
        if (filterItems.size() > 1) {
            CollectionsKt.sortWith(filterItems, new SpinnerTextComparator());
        }
        replaceItems(filterItems);
        String allText = this.context.getString(com.gentrax.gentrax.R.string.all);
        Intrinsics.checkNotNullExpressionValue(allText, "mContext.getString(R.string.all)");
        // The All flag is computed before insertion: in multi-select mode with 4 filtered items,
        // all 4 checked gives a count of 4 and All starts checked, while 3 checked leaves it
        // unchecked.
        insertItem(0,
                new SpinnerItem("0", allText, getSelectedCount() == getFilteredItems().size()));
        notifyDataSetChanged();
    }

    public final String getSelectedIds() {
        StringBuilder sb = new StringBuilder();
        String str;
        if (this.singleSelect) {
            str = String.valueOf(selectedId);
        } else {
            // Ids of checked items other than All are joined with commas in filtered-list order;
            // checked ids 3 and 7 give "3,7".
            for (SpinnerItem spinnerItem : getFilteredItems()) {
                if (Integer.parseInt(spinnerItem.getSpinnerId()) != 0 && spinnerItem.isChecked()) {
                    sb.append(sb.length() > 0 ? "," + Integer.parseInt(spinnerItem.getSpinnerId())
                            : String.valueOf(Integer.parseInt(spinnerItem.getSpinnerId())));
                }
            }
            String ids = sb.toString();
            Intrinsics.checkNotNullExpressionValue(ids, "{\n            for (item …tems.toString()\n        }");
            return ids;
        }
        return str;
    }

    public final int getSelectedCount() {
        // Counts the comma-separated parts of getSelectedIds(): "3,7" gives 2. In single-select
        // mode the result is always 1, because selectedId always produces exactly one non-empty
        // part.
        List<String> split = new Regex(",").split(getSelectedIds(), 0);
        Collection<String> parts;
        // Trailing empty parts are dropped before counting
        if (!split.isEmpty()) {
            ListIterator<String> iterator = split.listIterator(split.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    parts = CollectionsKt.emptyList();
                    break;
                } else if (iterator.previous().length() != 0) {
                    // After previous() returns the element at index k, nextIndex() is k, so k + 1
                    // parts are kept, up to the last non-empty one.
                    parts = CollectionsKt.take(split, iterator.nextIndex() + 1);
                    break;
                }
            }
        } else {
            parts = CollectionsKt.emptyList();
        }
        String[] array = parts.toArray(new String[0]);
        return !StringsKt.equals(getSelectedIds(), "", true) ? array.length : 0;
    }

    public final int getSelectedPosition() {
        // Returns the first filtered index of a checked item other than All, or 0 when none is
        // checked; it reads checked flags even in single-select mode and does not use selectedId.
        int size = getFilteredItems().size();
        for (int i = 0; i < size; i++) {
            if (Integer.parseInt(getFilteredItems().get(i).getSpinnerId()) != 0
                    && getFilteredItems().get(i).isChecked()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void bindItem(FilterItemBinding binding, SpinnerItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The listener is cleared first because setChecked fires it, and a recycled row may still
        // carry the listener of its previous item.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getSpinnerText());
        if (this.singleSelect) {
            // In single-select mode the row reflects selectedId rather than the item's own flag.
            binding.checkBox.setChecked(Integer.parseInt(item.getSpinnerId()) == selectedId);
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }
        binding.checkBox.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> onItemCheckChanged(
                    SpinnerFilterAdapter.this, item, position, compoundButton, isChecked));

        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Row click selects the item in single-select mode, otherwise toggles its check box
        final class RowClickListener extends Lambda implements Function1 {
            RowClickListener() {
                super(1);
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                if (SpinnerFilterAdapter.this.singleSelect) {
                    SpinnerFilterAdapter.this.setSelectedId(Integer.parseInt(item.getSpinnerId()));
                    SpinnerFilterAdapter.this.notifyDataSetChanged();
                    if (SpinnerFilterAdapter.this.listener != null) {
                        OnChildCheckChangeListener it = SpinnerFilterAdapter.this.listener;
                        Intrinsics.checkNotNull(it);
                        // Reports the row as checked, since it is now the selected id even
                        // though notifyDataSetChanged only redraws later.
                        it.onChildChecked(true,
                                Integer.parseInt(item.getSpinnerId()), position);
                    }
                } else {
                    // Toggling the box fires the check listener, so multi-select clicks reach
                    // onItemCheckChanged, which also notifies the listener.
                    binding.checkBox.setChecked(!item.isChecked());
                }
            }

            @Override
            public Object invoke(Object view) {
                invoke((View) view);
                return Unit.INSTANCE;
            }
        }
        ViewClickHelper.setOnClickListener(root, new RowClickListener());
    }

    private final void onItemCheckChanged(SpinnerFilterAdapter adapter, SpinnerItem item,
            int position, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (adapter.singleSelect) {
            // In single-select mode isChecked does not change the state: the item becomes the
            // selection and the redraw unchecks the others, but the listener below still receives
            // isChecked.
            adapter.selectedId = Integer.parseInt(item.getSpinnerId());
            adapter.notifyDataSetChanged();
        } else {
            Log.e("TAG", "populateItem: check all");
            item.setChecked(isChecked);
            // The item's flag is set first, then the All rule is applied to both getItems() and
            // getFilteredItems(), with a redraw requested between the two.
            adapter.setChildrenChecked(isChecked, item, adapter.getItems());
            adapter.notifyDataSetChanged();
            adapter.setChildrenChecked(isChecked, item, adapter.getFilteredItems());
        }
        // In both modes the listener runs after the state change, with the parsed id and the
        // position captured when the row was bound.
        if (adapter.listener != null) {
            OnChildCheckChangeListener it = adapter.listener;
            if (it != null) {
                it.onChildChecked(isChecked, Integer.parseInt(item.getSpinnerId()), position);
            }
        } else {
            Log.e("TAG", "populateItem: onChildCheckChange null");
        }
    }

    public final void resetFilter() {
        getFilter().filter("");
    }

    /**
     * Replaces any earlier listener; a null argument is rejected.
     */
    public final void setOnChildCheckChangeListener(OnChildCheckChangeListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        this.listener = onChildCheckChange;
    }

    /**
     * Changes the selection without a redraw; setSelectedIdAndNotify also redraws the rows.
     */
    public final void setSelectedId(int id) {
        this.selectedId = id;
    }

    public final void setSelectedIdAndNotify(int id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts getItems(), not getFilteredItems().
        return getItems().size();
    }

    public final void setSingleSelect(boolean singleSelect) {
        // Takes effect on the next bind, since no redraw is triggered here.
        this.singleSelect = singleSelect;
    }

    public interface OnChildCheckChangeListener {
        /**
         * Receives the check state, the parsed spinner id and the bound position of the row that
         * changed.
         */
        void onChildChecked(boolean isChecked, int id, int position);
    }
}

/*
 * Shows FilterItem rows, each with a name and a check box, and tracks the choice in one of two
 * modes set by setSingleSelect. In single-select mode the only state is selectedId, which bindItem
 * compares against each row's id. In multi-select mode each item's own checked flag is used, and
 * id 0 acts as an "All" row through setChildrenChecked. Check box changes and row clicks both
 * update that state and call notifyDataSetChanged, and getSelectedIds reads the result back.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.binding.FilterItemBinding;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.filter.FilterItem;

import app.ui2.BaseRecyclerAdapter;

import app.ui.helpers.ViewClickHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemFilterAdapter
        extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {
    private final Context context;

    /**
     * Defaults to single-select with id 0 selected, so getSelectedIds returns "0" until another id
     * is chosen.
     */
    private boolean singleSelect = true;
    private int selectedId = 0;

    public ItemFilterAdapter(Context mContext) {
        super(ItemBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    // Id 0 is the "All" entry: it toggles every item, any other item unchecks "All"
    private final void setChildrenChecked(boolean isChecked, FilterItem item,
            ArrayList<FilterItem> list) {
        int id = item.getId();
        Intrinsics.checkNotNull(list);
        if (id == 0) {
            // Checking or unchecking All gives every entry, All included, the same state.
            for (FilterItem filterItem : list) {
                filterItem.setChecked(isChecked);
            }
        } else {
            // Only the first entry with id 0 is unchecked; the loop returns there, and a list
            // without one is left unchanged.
            for (FilterItem entry : list) {
                if (entry.getId() == 0) {
                    entry.setChecked(false);
                    return;
                }
            }
        }
    }

    public final void setFilterItems(ArrayList<FilterItem> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        // A list of zero or one item is already in order, so the sort by name is skipped; sortWith
        // reorders the caller's list in place.
        if (filterItems.size() > 1) {
            CollectionsKt.sortWith(filterItems, new ItemNameComparator());
        }
        replaceItems(filterItems);
        notifyDataSetChanged();
    }

    public final String getSelectedIds() {
        StringBuilder sb = new StringBuilder();
        String str;
        if (this.singleSelect) {
            str = String.valueOf(selectedId);
        } else {
            // Ids of checked items are joined with commas in filtered-list order, leaving out id
            // 0; for example checked ids 3 and 7 give "3,7".
            for (FilterItem filterItem : getFilteredItems()) {
                if (filterItem.getId() != 0 && filterItem.isChecked()) {
                    sb.append(sb.length() > 0 ? "," + filterItem.getId()
                            : String.valueOf(filterItem.getId()));
                }
            }
            String ids = sb.toString();
            Intrinsics.checkNotNullExpressionValue(ids, "{\n            for (item \u2026tems.toString()\n        }");
            return ids;
        }
        return str;
    }

    @Override
    public void bindItem(FilterItemBinding binding, FilterItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The listener is removed first because setChecked fires it, and a recycled row may still
        // hold the listener of the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        if (this.singleSelect) {
            // In single-select mode the row shows whether its id equals selectedId and ignores the
            // item's own flag.
            binding.checkBox.setChecked(item.getId() == selectedId);
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }
        binding.checkBox.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> onItemCheckChanged(
                    ItemFilterAdapter.this, item, position, compoundButton, isChecked));

        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Row click selects the item in single-select mode, otherwise toggles its check box
        final class RowClickListener extends Lambda implements Function1 {
            RowClickListener() {
                super(1);
            }

            public final void invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                if (ItemFilterAdapter.this.singleSelect) {
                    ItemFilterAdapter.this.setSelectedId(item.getId());
                    ItemFilterAdapter.this.notifyDataSetChanged();
                } else {
                    // Toggling the box fires the check listener set above, so a multi-select row
                    // click ends up in onItemCheckChanged.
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

    private final void onItemCheckChanged(ItemFilterAdapter adapter, FilterItem item,
            int position, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // In single-select mode isChecked does not change the outcome: the item becomes the
        // selection, and the redraw unchecks every other row.
        if (adapter.singleSelect) {
            adapter.selectedId = item.getId();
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
        Log.e("TAG", "populateItem: onChildCheckChange null");
    }

    public final void resetFilter() {
        getFilter().filter("");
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
    }
}

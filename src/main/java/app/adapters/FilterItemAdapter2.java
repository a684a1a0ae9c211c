/*
 * Backs a checklist of filter choices in which the entry with id 0 works as select-all. A checkbox
 * change marks the item, then applySelection pushes the change through the full item list and then
 * the filtered list. It either sets every entry to match select-all, or recomputes the select-all
 * entry from how many children are checked. The selection is read back from the filtered list as a
 * comma-separated id string, and an optional OnChildCheckChangeListener is told of each change.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.binding.LayFilterBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.ui.helpers.ViewClickHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.filter.FilterItem;

public final class FilterItemAdapter2 extends BaseRecyclerAdapter<FilterItem, LayFilterBinding> {

    private final Context context;
    /**
     * Null until setOnChildCheckChangeListener is called; every use checks for null first.
     */
    private OnChildCheckChangeListener changeListener;

    public FilterItemAdapter2(Context mContext) {
        super(LayFilterBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    /**
     * Runs on a direct tap and also when a tap on the row toggles the checkbox. The full list is
     * updated and redrawn first. The filtered list is updated next, and that pass notifies the
     * listener. The listener is then called once more here.
     */
    private static final void onItemCheckedChanged(final FilterItem item, FilterItemAdapter2 adapter, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        item.setChecked(isChecked);
        adapter.applySelection(isChecked, item, adapter.getItems(), false);
        adapter.notifyDataSetChanged();
        adapter.applySelection(isChecked, item, adapter.getFilteredItems(), true);
        OnChildCheckChangeListener onChildCheckChangeListener = adapter.changeListener;
        if (onChildCheckChangeListener != null) {
            Intrinsics.checkNotNull(onChildCheckChangeListener);
            onChildCheckChangeListener.onChildCheckChanged();
        }
    }

    // The item with id 0 is the "all" entry: checking it checks every item, checking a child updates it.
    private final void applySelection(boolean isChecked, FilterItem item, ArrayList<FilterItem> root, boolean isFiltered) {
        if (item.getId() == 0) {
            Intrinsics.checkNotNull(root);
            Iterator<FilterItem> it = root.iterator();
            while (it.hasNext()) {
                it.next().setChecked(isChecked);
            }
        } else {
            // getSelectedCount reads the filtered list, and the minus one leaves out the
            // select-all entry. For example, with select-all plus three children all checked, 3 ==
            // 4 - 1 turns select-all on; unchecking one child gives 2 and turns it off.
            boolean isAllSelected = getSelectedCount() == getFilteredItems().size() - 1;
            Intrinsics.checkNotNull(root);
            Iterator<FilterItem> it2 = root.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                FilterItem rootItem = it2.next();
                // Only the first id-0 entry in the list is updated, because the loop stops there.
                if (rootItem.getId() == 0) {
                    rootItem.setChecked(isAllSelected);
                    break;
                }
            }
        }
        // Only the filtered pass notifies, so the earlier full-list pass stays silent.
        if (isFiltered) {
            OnChildCheckChangeListener onChildCheckChangeListener = this.changeListener;
            if (onChildCheckChangeListener != null) {
                onChildCheckChangeListener.onChildCheckChanged();
            }
        }
    }

    // Counts the ids in the saved list, ignoring trailing empty parts.
    public final int getSelectedCount() {
        Collection collection = CollectionsKt.emptyList();
        String savedItems = getSavedItemsString();
        Regex regex = new Regex(",");
        List<String> splits = regex.split(savedItems, 0);
        // Walks back from the end to the last non-empty part and keeps everything up to it,
        // dropping trailing empty parts. An empty saved string splits into one empty part and so
        // yields no parts.
        if (!splits.isEmpty()) {
            ListIterator<String> listIterator = splits.listIterator(splits.size());
            while (true) {
                if (!listIterator.hasPrevious()) {
                    break;
                }
                if (!(listIterator.previous().length() == 0)) {
                    collection = CollectionsKt.take(splits, listIterator.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] parts = (String[]) collection.toArray(new String[0]);
        // A saved string equal to "0" in any case counts as zero. Otherwise the result is the
        // number of kept parts, e.g. "3,7,9" gives 3.
        return !StringsKt.equals(getSavedItemsString(), "0", true) ? parts.length : 0;
    }

    /**
     * Returns the position in the filtered list of the first checked item other than select-all,
     * or 0 when none is checked.
     */
    public final int getFirstCheckedIndex() {
        int length = getFilteredItems().size();
        for (int i = 0; i < length; i++) {
            if (getFilteredItems().get(i).getId() != 0 && getFilteredItems().get(i).isChecked()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void bindItem(final LayFilterBinding binding, final FilterItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The listener is removed before setChecked, so restoring a recycled row's state doesn't
        // fire onItemCheckedChanged and change the selection.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        binding.checkBox.setChecked(item.isChecked());
        binding.checkBox.setOnCheckedChangeListener(
                (compoundButton, z) -> onItemCheckedChanged(item, this, compoundButton, z));
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // A tap anywhere on the row flips the checkbox, which then goes through the same
        // checked-change path as a direct tap.
        ViewClickHelper.setClickListener(root, new Function1() {
            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                binding.checkBox.setChecked(!item.isChecked());
            }
        });
    }

    public final void clearFilter() {
        getFilter().filter("");
    }

    public final void setOnChildCheckChangeListener(OnChildCheckChangeListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        this.changeListener = onChildCheckChange;
    }

    /**
     * Joins the ids of checked filtered items with commas in list order, skipping select-all, e.g.
     * "3,7". Returns an empty string when nothing is checked.
     */
    public final String getSavedItemsString() {
        StringBuilder savedItems = new StringBuilder();
        Iterator<FilterItem> it = getFilteredItems().iterator();
        while (it.hasNext()) {
            FilterItem item = it.next();
            if (item.getId() != 0 && item.isChecked()) {
                String str = savedItems.length() > 0 ? ',' + String.valueOf(item.getId()) : String.valueOf(item.getId());
                savedItems.append(str);
            }
        }
        String sb = savedItems.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "savedItems.toString()");
        return sb;
    }

    public interface OnChildCheckChangeListener {
        void onChildCheckChanged();
    }
}

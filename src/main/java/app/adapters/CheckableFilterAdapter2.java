/*
 * Shows filter options as checkbox rows, sorted so any entry with id 0 comes first and the rest
 * follow by name, and adds an "all" entry at the top when the supplied list has no id-0 entry.
 * Selection is kept in one of two places: selectedId in single-select mode, which the constructor
 * sets, or each FilterItem's checked flag in multi-select mode. Both the checkbox listener set in
 * bindItem and the row's ItemClickAction update that state, redraw every row and report to the
 * ChildCheckListener. getSelectedIds, countSelectedIds and findFirstSelected read the selection
 * back.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.binding.FilterItemBinding;
import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;
import app.ui.helpers.ViewClickHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CheckableFilterAdapter2 extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {
    private final Context context;
    /**
     * Id of the chosen row in single-select mode. It is 0 until set, which matches the inserted
     * "all" row. setSelectedId changes it without redrawing, so a preset value shows only on the
     * next bind.
     */
    private int selectedId;
    /**
     * Set to true in the constructor. It decides whether binding, clicks and getSelectedIds use
     * selectedId or the items' checked flags.
     */
    private boolean singleSelect;
    private ChildCheckListener listener;

    public CheckableFilterAdapter2(Context mContext) {
        // The base adapter gets ChildFilterInflater so it can build a FilterItemBinding for each
        // row.
        super(ChildFilterInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.singleSelect = true;
    }

    public final void updateItems(ArrayList<FilterItem> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        if (filterItems.size() > 1) {
            // Puts id-0 entries first and orders the rest by name. Example: [B(5), All(0), A(3)]
            // becomes [All(0), A(3), B(5)]. Lists of zero or one item are left as they are.
            CollectionsKt.sortWith(filterItems, (a, b) -> a.getId() == 0 ? (b.getId() == 0 ? 0 : -1)
                    : b.getId() == 0 ? 1 : new ChildNameComparator().compare(a, b));
        }
        replaceItems(filterItems);
        // After the sort, any id-0 item sits at index 0, so checking index 0 is enough. Example:
        // [A(3), B(5)] gets "All"(0) inserted in front, while [All(0), A(3)] is left alone. An
        // empty list gets no "all" row.
        if (filterItems.size() > 0 && filterItems.get(0).getId() != 0) {
            String string = context.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.all)");
            insertItem(0, new FilterItem(string, 0, 0, 0, null, false, 60, null));
        }
        // A single full refresh covers both the replace and the possible insert.
        notifyDataSetChanged();
    }

    public final String getSelectedIds() {
        // Single-select returns the one id as text, for example "0" when nothing was chosen.
        if (singleSelect) return String.valueOf(selectedId);
        StringBuilder sb = new StringBuilder();
        // Builds a comma list from getFilteredItems, not getItems. Example: checked items 3 and 5
        // give "3,5", and no checked items give "".
        for (FilterItem item : getFilteredItems()) {
            // Id 0 is skipped, so the "all" row never shows up among the returned ids.
            if (item.getId() != 0 && item.isChecked()) {
                if (sb.length() > 0) {
                    sb.append("," + item.getId());
                } else {
                    sb.append(String.valueOf(item.getId()));
                }
            }
        }
        return sb.toString();
    }

    public final void resetFilter() {
        getFilter().filter("");
    }

    @Override
    public int getItemCount() {
        // The count comes from getItems() rather than the filtered list.
        return getItems().size();
    }

    @Override
    public void bindItem(final FilterItemBinding binding, final FilterItem item, final int i) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // The old listener is removed first so that the setChecked calls below, on a recycled row,
        // do not fire the listener of the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        if (singleSelect) {
            binding.checkBox.setChecked(item.getId() == selectedId);
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // In single-select, any change, even an uncheck, makes this item the selection. The
            // redraw then unchecks every other row.
            if (singleSelect) {
                selectedId = item.getId();
                notifyDataSetChanged();
            } else {
                Log.e("TAG", "populateItem: check all");
                item.setChecked(isChecked);
                // Updates the full list, redraws, then applies the same rule to the filtered list,
                // so the "all" state matches in both.
                updateChildren(isChecked, item, getItems());
                notifyDataSetChanged();
                updateChildren(isChecked, item, getFilteredItems());
            }
            if (listener != null) {
                // Reports the position captured at bind time, not the position at the moment of
                // the click.
                listener.onChildChecked(isChecked, item.getId(), i);
            } else {
                Log.e("TAG", "populateItem: onChildCheckChange null");
            }

        });
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // A tap on the row background goes through ItemClickAction, which uses the same selection
        // state as the checkbox.
        ViewClickHelper.setSafeClickListener(root, new ItemClickAction(binding, item, i));
    }


    /**
     * Click handler for one row. It holds the row's binding, its item and its bind-time position,
     * and setSafeClickListener calls it through invoke.
     */
    final class ItemClickAction extends Lambda implements Function1 {
        private final FilterItemBinding binding;
        private final FilterItem item;
        private final int position;

        ItemClickAction(FilterItemBinding binding, FilterItem item, int position) {
            super(1);
            this.binding = binding;
            this.item = item;
            this.position = position;
        }

        /**
         * In multi-select the checkbox toggle fires the checked-change listener, which reports to
         * the listener. Single-select reports here that the tapped item is now the selected one.
         */
        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            if (singleSelect) {
                selectedId = item.getId();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onChildChecked(true, item.getId(), position);
                }
            } else {
                // Flipping the checkbox fires the listener set in bindItem, which updates the
                // checked flags and notifies the listener.
                binding.checkBox.setChecked(!item.isChecked());
            }
        }

        @Override
        public Object invoke(Object o) {
            // Adapts the Function1 call to onClick and returns Unit as the function type requires.
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }


    // Checking the item with id 0 ("all") applies to every item; checking any other item unchecks it.
    private final void updateChildren(boolean checked, FilterItem checkedItem, ArrayList<FilterItem> list) {
        Object obj;
        // Throws if list is null.
        Intrinsics.checkNotNull(list);
        if (checkedItem.getId() == 0) {
            for (FilterItem item : list) {
                item.setChecked(checked);
            }
        } else {
            // Finds the first item with id 0, or null if the list has none. Only that one entry is
            // unchecked; with no match nothing changes.
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    if (((FilterItem) obj).getId() == 0) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            FilterItem filterItem = (FilterItem) obj;
            if (filterItem != null) {
                filterItem.setChecked(false);
            }
        }
    }

    public final int countSelectedIds() {
        // Counts the ids in getSelectedIds. Example: "3,5" splits into ["3","5"] and gives 2;
        // single-select "0" gives 1.
        List<String> parts = new Regex(",").split(getSelectedIds(), 0);
        List<String> trimmed = CollectionsKt.emptyList();
        // Drop trailing empty entries
        ListIterator<String> iterator = parts.listIterator(parts.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
                // Keeps the entries up to and including the last non-empty one. If every entry is
                // empty, trimmed stays the empty list.
                trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                break;
            }
        }
        String[] strArr = trimmed.toArray(new String[0]);
        // An empty selection string counts as 0, the case that "" produces in multi-select when
        // nothing is checked.
        if (!StringsKt.equals(getSelectedIds(), "", true)) {
            return strArr.length;
        }
        return 0;
    }

    /**
     * Orders FilterItems by name through compareValues, which places a null name before any
     * non-null name.
     */
    public final static class ChildNameComparator<T> implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            return ComparisonsKt.compareValues(((FilterItem) obj).getName(), ((FilterItem) obj2).getName());
        }
    }

    /**
     * Function reference that the base adapter calls with an inflater, a parent and an attach flag
     * to build each row's binding.
     */
    static final class ChildFilterInflater extends FunctionReferenceImpl implements Function3 {
        public static final ChildFilterInflater INSTANCE = new ChildFilterInflater();

        ChildFilterInflater() {
            super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
        }

        public final FilterItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return FilterItemBinding.inflate(inflater, viewGroup, z);
        }

        @Override
        public Object invoke(Object obj, Object o1, Object o2) {
            // Casts the untyped arguments and hands them to inflate.
            return inflate((LayoutInflater) obj, (ViewGroup) o1, (Boolean) o2);
        }
    }


    public final void setListener(ChildCheckListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        this.listener = onChildCheckChange;
    }

    public final int findFirstSelected() {
        // Returns the index, within the filtered list, of the first checked item whose id is not
        // 0. It returns 0 when no such item exists.
        int size = getFilteredItems().size();
        for (int i = 0; i < size; i++) {
            if (getFilteredItems().get(i).getId() != 0 && getFilteredItems().get(i).isChecked()) {
                return i;
            }
        }
        return 0;
    }

    public final void setSelectedId(int i) {
        this.selectedId = i;
    }

    public interface ChildCheckListener {
        /**
         * Receives the new checked state, the item's id and the row position.
         */
        void onChildChecked(boolean isChecked, int id, int position);
    }
}

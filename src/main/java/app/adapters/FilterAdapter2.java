/*
 * Shows filter options as checkbox rows sorted by name. Selection is kept either in selectedId in
 * single-select mode, the default, or in each FilterItem's checked flag in multi-select mode,
 * which setSingleSelect turns on. Checkbox changes are handled by the listener set in bindItem. A
 * tap on the row goes through RowClickAction, which updates the selection or toggles the checkbox
 * and then passes the position and item to the base adapter's item-click listener. updateItems
 * adds no "all" row, so id 0 acts specially only when the caller supplies such an item.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import app.binding.FilterItemBinding;
import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;
import app.ui.helpers.ViewClickHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterAdapter2 extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {
    private final Context context;
    private int selectedId;
    private boolean singleSelect;

    public FilterAdapter2(Context mContext) {
        super(FilterInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // -1 means no choice, so getSelectedIds returns "-1" and no row is checked unless an item
        // has id -1.
        this.selectedId = -1;
        this.singleSelect = true;
    }

    public final void updateItems(ArrayList<FilterItem> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        replaceItems(filterItems);
        if (filterItems.size() > 1) {
            // Sorts the given list in place by name, with null names first. Lists of zero or one
            // item are skipped.
            CollectionsKt.sortWith(filterItems, new FilterNameComparator());
        }
        notifyDataSetChanged();
    }

    public final String getSelectedIds() {
        // Single-select returns the id as text. Multi-select returns the checked non-zero ids of
        // getFilteredItems joined by commas, for example "3,5", or "" when none is checked.
        if (singleSelect) return String.valueOf(selectedId);
        StringBuilder sb = new StringBuilder();
        for (FilterItem item : getFilteredItems()) {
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
        // The old listener is removed first so the setChecked calls below, on a recycled row, do
        // not fire the handler of the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        if (singleSelect) {
            binding.checkBox.setChecked(item.getId() == selectedId);
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (singleSelect) {
                // In single-select, any change, even an uncheck, makes this item the selection,
                // and the redraw clears the other rows.
                selectedId = item.getId();
                notifyDataSetChanged();
            } else {
                Log.e("TAG", "populateItem: check all");
                item.setChecked(isChecked);
                // Updates the full list, redraws, then applies the same id-0 rule to the filtered
                // list.
                updateChildren(isChecked, item, getItems());
                notifyDataSetChanged();
                updateChildren(isChecked, item, getFilteredItems());
            }
            // This line logs on every check change in both modes.
            Log.e("TAG", "populateItem: onChildCheckChange null");

        });
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewClickHelper.setSafeClickListener(root, new RowClickAction(binding, item, i));
    }


    /**
     * Click handler for one row, called through invoke by setSafeClickListener. It keeps the
     * binding, item and bind-time position.
     */
    final class RowClickAction extends Lambda implements Function1 {
        private final FilterItemBinding binding;
        private final FilterItem item;
        private final int position;

        RowClickAction(FilterItemBinding binding, FilterItem item, int position) {
            super(1);
            this.binding = binding;
            this.item = item;
            this.position = position;
        }

        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            if (singleSelect) {
                selectedId = item.getId();
                notifyDataSetChanged();
            } else {
                // Flipping the checkbox fires the listener set in bindItem, which updates the
                // checked flags.
                binding.checkBox.setChecked(!item.isChecked());
            }
            // Read at click time, so a listener set after binding is still used. It is called in
            // both modes and does nothing when none is set.
            Function2<Integer, FilterItem, Unit> itemClickListener = getItemClickListener();
            if (itemClickListener != null)
                itemClickListener.invoke(position, item);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }


    // Checking the item with id 0 ("all") applies to every item; checking any other item unchecks it.
    private final void updateChildren(boolean checked, FilterItem checkedItem, ArrayList<FilterItem> list) {
        Object obj;
        // Throws if list is null. For a non-zero item, only the first id-0 entry found is
        // unchecked; with no match nothing changes.
        Intrinsics.checkNotNull(list);
        if (checkedItem.getId() == 0) {
            for (FilterItem item : list) {
                item.setChecked(checked);
            }
        } else {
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

    /**
     * Function reference that the base adapter calls to inflate each row's FilterItemBinding.
     * invoke casts the untyped arguments and passes them on.
     */
    static final class FilterInflater extends FunctionReferenceImpl implements Function3 {
        public static final FilterInflater INSTANCE = new FilterInflater();

        FilterInflater() {
            super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
        }

        public final FilterItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return FilterItemBinding.inflate(inflater, viewGroup, z);
        }

        @Override
        public Object invoke(Object obj, Object o1, Object o2) {
            return inflate((LayoutInflater) obj, (ViewGroup) o1, (Boolean) o2);
        }
    }


    /**
     * Orders FilterItems by name using compareValues, which places a null name before any non-null
     * name.
     */
    public final static class FilterNameComparator<T> implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            return ComparisonsKt.compareValues(((FilterItem) obj).getName(), ((FilterItem) obj2).getName());
        }
    }

    public final void setSingleSelect(boolean z) {
        // Does not redraw, so rows show the new mode only when they are bound again.
        this.singleSelect = z;
    }

    public final void setSelectedId(int i) {
        this.selectedId = i;
    }

    public interface FilterListener {

    }
}

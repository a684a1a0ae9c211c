/*
 * Lists FilterItem rows, each with a checkbox, on top of BaseRecyclerAdapter, with
 * FilterBindingInflater creating the rows. applyFilterItems sorts the items, passes them to the
 * base adapter, and puts an "all" row first when the first item's id is not 0. In single-select
 * mode, which the adapter starts in, selectedPosition holds the id of the chosen item and each
 * rebind checks only the row with that id. In the other mode each item keeps its own flag, and id
 * 0 acts as the check-all row.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.ui2.BaseRecyclerAdapter;

import app.binding.FilterItemBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.filter.FilterItem;

import app.ui.helpers.ViewClickHelper;

public final class FilterAdapter5 extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {

    private final Context mContext;
    /**
     * Holds an item id, compared with getId in bindItem, not a list index. It starts at 0, so in
     * single-select mode the id-0 "all" row is checked until another row is picked.
     */
    private int selectedPosition;
    private boolean singleSelect = true;

    public FilterAdapter5(Context context) {
        super(FilterBindingInflater.INSTANCE);
        mContext = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void submitCategories(ArrayList<FilterItem> categoryItems) {
        applyFilterItems(categoryItems);
        notifyDataSetChanged();
    }

    public void applyFilterItems(ArrayList<FilterItem> filterItems) {
        if (filterItems.size() > 1) {
            CollectionsKt.sortWith(filterItems, new ItemNameComparator<>());
        }

        replaceItems(filterItems);

        if (filterItems.size() > 0) {
            // The id check stops a second "all" row being added when the list already starts with
            // id 0, and an empty list gets no "all" row at all. For example, sorted ids 5 and 3
            // get the R.string.all row inserted at index 0.
            if (filterItems.get(0).getId() != 0) {
                insertItem(0, new FilterItem(mContext.getString(R.string.all), 0, 0, 0, null, false, 60, null));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public void bindItem(FilterItemBinding binding, FilterItem item, int position) {
        // Cleared first so that setChecked below, on a recycled row, can't fire the listener left
        // over from the previously bound item.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());

        if (singleSelect) {
            binding.checkBox.setChecked((item.getId() == selectedPosition));
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }

        binding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (singleSelect) {
                // In single-select mode, any check change makes this item the selection, and all
                // rows are rebound so the previous choice unchecks.
                selectedPosition = item.getId();
                notifyDataSetChanged();
            } else {
                Log.e("TAG", "populateItem: check all");
                item.setChecked(isChecked);
                // Applied to both the full list and the filtered list, so the "all" row rule holds
                // whichever list is shown.
                applyCheckToItems(isChecked, item, getItems());
                notifyDataSetChanged();
                applyCheckToItems(isChecked, item, getFilteredItems());
            }

            Log.e("TAG", "populateItem: onChildCheckChange null");
        });


        ViewClickHelper.setClickListener(binding.getRoot(), new Function1() {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                if (singleSelect) {
                    setSelectedPosition(item.getId());
                    notifyDataSetChanged();
                    getCallback();
                } else {
                    // Toggling the box triggers the checked-change listener above, which updates
                    // the item and both lists.
                    binding.checkBox.setChecked(!item.isChecked());
                }
            }
        });
    }


    public void resetFilter() {
        // Passes an empty query to the base adapter's filter.
        getFilter().filter("");
    }

    // no callback is ever registered
    private FilterCallback getCallback() {
        return null;
    }

    /**
     * Id 0 is the check-all row: checking or unchecking it copies that state to every item in the
     * list. Changing any other item unchecks only the first id-0 entry. For example, unchecking id
     * 5 clears "all" while the other items keep their state.
     */
    private void applyCheckToItems(boolean isChecked, FilterItem item, ArrayList<FilterItem> list) {
        if (item.getId() == 0) {
            for (FilterItem filterItem : list) {
                filterItem.setChecked(isChecked);
            }
        } else {
            for (FilterItem filterItem : list) {
                if (filterItem.getId() == 0) {
                    filterItem.setChecked(false);
                    break;
                }
            }
        }
    }


    public interface FilterCallback {

    }
}

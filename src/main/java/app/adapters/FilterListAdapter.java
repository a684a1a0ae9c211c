package app.adapters;

import android.content.Context;

import java.util.ArrayList;
import java.util.Hashtable;

import app.binding.FilterItemBinding;
import app.filter.FilterItem;
import app.filter.SelectionFilterAdapter;
import app.ui.helpers.ViewClickHelper;
import app.ui2.BaseRecyclerAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.FilterLiveTrackingCheck;

/**
 * Object (vehicle) level of the filter dialogs. The live tracking dialogs narrow it to the
 * vehicles of one status, read from the saved check map; "all" shows every vehicle.
 */
public final class FilterListAdapter extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {
    private final Context context;
    private final ArrayList<FilterItem> allItems = new ArrayList<>();
    private Hashtable<Integer, FilterLiveTrackingCheck> checkedItems = new Hashtable<>();
    private String status = "all";
    private OnItemCheckedListener itemCheckedListener;
    private OnFilterChangeListener filterChangeListener;

    /** Told when an object is checked or unchecked (LiveTrackingFilterDialog). */
    public interface OnItemCheckedListener {
        void onObjectCountChanged();
    }

    /** Told when an object is checked or unchecked (LiveTrackingFilterDialog2). */
    public interface OnFilterChangeListener {
        void onSelectionChanged();
    }

    public FilterListAdapter(Context context) {
        super(FilterBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.itemCheckedListener = listener;
    }

    public final void setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.filterChangeListener = listener;
    }

    public final void setItems(ArrayList<FilterItem> items) {
        allItems.clear();
        allItems.addAll(items);
        reload();
    }

    public final void clear() {
        allItems.clear();
        clearItems();
    }

    public final void clearSelection() {
        for (FilterItem item : allItems) {
            item.setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Shows the vehicles of the given status whose name matches the query. A newly picked status checks
     * all its vehicles again, as the last status unchecked those it hid ("all" brings every vehicle back).
     */
    public final void filterItems(Hashtable<Integer, FilterLiveTrackingCheck> checkedItems, String query, String status) {
        this.checkedItems = checkedItems;
        boolean picked = status != null && !status.equalsIgnoreCase(this.status);
        this.status = status;
        reload();
        if (picked) for (FilterItem item : getFilteredItems()) item.setChecked(true);
        if (query != null && query.length() > 0) {
            getFilter().filter(query);
        }
    }

    public final void updateItems(Hashtable<Integer, FilterLiveTrackingCheck> checkedItems, String query, String status) {
        filterItems(checkedItems, query, status);
    }

    /** Rebuilds the list from all objects for the current status; objects of other statuses are unchecked. */
    public final void reload() {
        ArrayList<FilterItem> shown = new ArrayList<>();
        for (FilterItem item : allItems) {
            FilterLiveTrackingCheck check = checkedItems.get(item.getId());
            if (status == null || status.equalsIgnoreCase("all")
                    || (check != null && check.getVehicleStatus().equalsIgnoreCase(status))) {
                shown.add(item);
            } else {
                item.setChecked(false);
            }
        }
        replaceItems(shown);
    }

    public final void refreshSelection() {
        reload();
    }

    /** Writes the checked state of the listed objects into the saved check map. */
    public final void saveSelection() {
        for (FilterItem item : getFilteredItems()) {
            FilterLiveTrackingCheck check = checkedItems.get(item.getId());
            if (check != null) {
                check.setChecked(item.isChecked());
            }
        }
    }

    public final void commitSelection() {
        saveSelection();
    }

    /** Clears the search text, so every object of the status shows again. */
    public final void reset() {
        getFilter().filter("");
    }

    public final void refreshList() {
        reset();
    }

    public final void refresh() {
        reset();
    }

    public final void resetItems() {
        reset();
    }

    public final String getSelectedIds() {
        return SelectionFilterAdapter.checkedIds(getFilteredItems());
    }

    public final int getSelectedCount() {
        return SelectionFilterAdapter.checkedCount(getFilteredItems());
    }

    public final int getCount() {
        return getSelectedCount();
    }

    @Override
    public void bindItem(FilterItemBinding binding, FilterItem item, int position) {
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        binding.checkBox.setChecked(item.isChecked());
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setChecked(isChecked);
            if (itemCheckedListener != null) {
                itemCheckedListener.onObjectCountChanged();
            }
            if (filterChangeListener != null) {
                filterChangeListener.onSelectionChanged();
            }
        });
        ViewClickHelper.setClickListener(binding.getRoot(), view -> {
            binding.checkBox.setChecked(!item.isChecked());
            return Unit.INSTANCE;
        });
    }
}

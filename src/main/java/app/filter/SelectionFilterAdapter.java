package app.filter;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ItemNameComparator;
import app.binding.FilterItemBinding;
import app.ui.helpers.ViewClickHelper;
import app.ui2.BaseRecyclerAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Check list of filter items for one level of app.dialog2.FilterDialog. Row id 0 is the "All" row.
 * Selected ids are given as a comma list, or "0" when every item is checked. In single-select
 * mode the chosen id is kept as text and no "All" row is added.
 */
public abstract class SelectionFilterAdapter extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {
    private final Context context;
    private boolean singleSelect;
    private String savedItems = "";

    protected SelectionFilterAdapter(Context context) {
        super(FilterRowInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /** Tells the listener of the subclass that the checked items changed. */
    protected abstract void notifySelectionChanged(boolean isChecked);

    public final void setTextExtractor(TextExtractor<FilterItem> extractor) {
        addFilters(extractor);
    }

    /** Shows a copy of the list sorted by name, with an "All" row first in multi-select mode. */
    public final void updateItems(ArrayList<FilterItem> list) {
        ArrayList<FilterItem> rows = new ArrayList<>();
        for (FilterItem item : list) {
            if (item.getId() != 0) {
                rows.add(item);
            }
        }
        if (rows.size() > 1) {
            CollectionsKt.sortWith(rows, new ItemNameComparator<>());
        }
        if (!singleSelect && rows.size() > 0) {
            boolean allChecked = true;
            for (FilterItem item : rows) {
                allChecked = allChecked && item.isChecked();
            }
            rows.add(0, new FilterItem(context.getString(R.string.all), 0, 0, 0, null, allChecked));
        }
        replaceItems(rows);
    }

    private void applyCheckedState(boolean isChecked, FilterItem item) {
        syncAllRow(isChecked, item, getFilteredItems());
    }

    /**
     * The "All" row (id 0) of [rows] kept in step with the others: toggling "All" sets every row,
     * toggling another row checks "All" only when every other row is checked.
     */
    public static void syncAllRow(boolean isChecked, FilterItem item, List<FilterItem> rows) {
        if (item.getId() == 0) {
            for (FilterItem row : rows) {
                row.setChecked(isChecked);
            }
        } else {
            boolean allChecked = true;
            FilterItem allRow = null;
            for (FilterItem row : rows) {
                if (row.getId() == 0) {
                    allRow = row;
                } else {
                    allChecked = allChecked && row.isChecked();
                }
            }
            if (allRow != null) {
                allRow.setChecked(allChecked);
            }
        }
    }

    /** Comma list of the checked ids of [rows], the "All" row (id 0) left out. */
    public static String checkedIds(List<FilterItem> rows) {
        StringBuilder ids = new StringBuilder();
        for (FilterItem item : rows) {
            if (item.getId() != 0 && item.isChecked()) {
                ids.append(ids.length() > 0 ? "," : "").append(item.getId());
            }
        }
        return ids.toString();
    }

    /** How many rows of [rows] other than "All" (id 0) are checked. */
    public static int checkedCount(List<FilterItem> rows) {
        int count = 0;
        for (FilterItem item : rows) {
            if (item.getId() != 0 && item.isChecked()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void bindItem(FilterItemBinding binding, FilterItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        binding.checkBox.setChecked(singleSelect ? String.valueOf(item.getId()).equals(savedItems) : item.isChecked());
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (singleSelect) {
                savedItems = String.valueOf(item.getId());
            } else {
                item.setChecked(isChecked);
                applyCheckedState(isChecked, item);
            }
            notifyDataSetChanged();
            notifySelectionChanged(isChecked);
        });
        ViewClickHelper.setClickListener(binding.getRoot(), view -> {
            binding.checkBox.setChecked(singleSelect || !item.isChecked());
            return Unit.INSTANCE;
        });
    }

    /** Comma list of the checked ids, "0" when all are checked, or the chosen id in single-select mode. */
    public final String getSelectedIds() {
        if (singleSelect) {
            return savedItems;
        }
        String ids = checkedIds(getFilteredItems());
        boolean allChecked = true;
        for (FilterItem item : getFilteredItems()) {
            allChecked = allChecked && (item.getId() == 0 || item.isChecked());
        }
        return allChecked && ids.length() > 0 ? "0" : ids;
    }

    public final int getSelectedCount() {
        if (singleSelect) {
            return savedItems.isEmpty() ? 0 : 1;
        }
        return checkedCount(getFilteredItems());
    }

    /** Position in the shown list of the first checked item, or 0. */
    public final int getFirstSelectedPosition() {
        ArrayList<FilterItem> shown = getItems();
        for (int i = 0; i < shown.size(); i++) {
            FilterItem item = shown.get(i);
            if (item.getId() != 0 && (singleSelect ? String.valueOf(item.getId()).equals(savedItems) : item.isChecked())) {
                return i;
            }
        }
        return 0;
    }

    /** Clears the search text, so the whole list shows again. */
    public final void resetFilter() {
        getFilter().filter("");
    }

    public final void selectItem(int id) {
        savedItems = String.valueOf(id);
        notifyDataSetChanged();
    }

    public final boolean isSingleSelect() {
        return singleSelect;
    }

    public final void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    // The filter dialogs reach the members above under these names as well.

    public final String getSelectedIdsString() { return getSelectedIds(); }
    public final String getSelectedIdsText() { return getSelectedIds(); }
    public final String getSelectionIds() { return getSelectedIds(); }
    public final String getSelectedItems() { return getSelectedIds(); }
    public final String getSavedItems() { return getSelectedIds(); }
    public final String getSelectedId() { return getSelectedIds(); }
    public final String getSelectedName() { return getSelectedIds(); }
    public final String getSelectedNames() { return getSelectedIds(); }
    public final String getCheckedIds() { return getSelectedIds(); }
    public final String getCheckedValues() { return getSelectedIds(); }
    public final String getSelectedBranchIds() { return getSelectedIds(); }
    public final String getBranchSelectionText() { return getSelectedIds(); }

    public final int countSelected() { return getSelectedCount(); }
    public final int getCount() { return getSelectedCount(); }
    public final int getSelectionCount() { return getSelectedCount(); }
    public final int getCheckedCount() { return getSelectedCount(); }
    public final int getSelectedBranchCount() { return getSelectedCount(); }

    public final int getSelectedPosition() { return getFirstSelectedPosition(); }
    public final int getSelectedIndex() { return getFirstSelectedPosition(); }
    public final int getSelectionPosition() { return getFirstSelectedPosition(); }
    public final int getFirstSelectedIndex() { return getFirstSelectedPosition(); }
    public final int getFirstCheckedIndex() { return getFirstSelectedPosition(); }
    public final int getCheckedPosition() { return getFirstSelectedPosition(); }
    public final int findFirstChecked() { return getFirstSelectedPosition(); }
    public final int findFirstCheckedIndex() { return getFirstSelectedPosition(); }
    public final int indexOfFirstChecked() { return getFirstSelectedPosition(); }

    public final void clearFilter() { resetFilter(); }
    public final void resetSearch() { resetFilter(); }
    public final void clearSelection() { resetFilter(); }
    public final void resetSelection() { resetFilter(); }
    public final void restoreItems() { resetFilter(); }
    public final void prepare() { resetFilter(); }
    public final void refresh() { resetFilter(); }
    public final void refreshItems() { resetFilter(); }
    public final void refreshList() { resetFilter(); }
    public final void reload() { resetFilter(); }
    public final void reloadItems() { resetFilter(); }
    public final void resetList() { resetFilter(); }
    public final void resetBranchFilter() { resetFilter(); }

    public final void setSelectedIdAndRefresh(int id) { selectItem(id); }
    public final void setSingleSelection(boolean singleSelect) { setSingleSelect(singleSelect); }
}

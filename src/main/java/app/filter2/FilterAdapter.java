/*
 * Shows FilterItem rows with a name and a checkbox. Selections are kept either as one selectedId
 * or as per-row checked flags, and a row with id 0 acts as "all". This adapter calls no listener
 * and never inserts an "all" row itself, so any id-0 row has to be among the items it is given.
 * Selections are read as comma-joined id text from getSelectedIds and counted by getSelectedCount.
 */
package app.filter2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.binding.FilterItemBinding;
import app.ui2.BaseRecyclerAdapter;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.ui.helpers.ViewClickHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.filter.FilterItem;

public final class FilterAdapter extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {

    @NotNull
    private final Context mContext;
    /**
     * Starts false, so rows use their own checked flags; selectedId matters only when this is
     * true.
     */
    private boolean singleSelect;
    /**
     * The single-select choice; it starts at 0.
     */
    private int selectedId;

    public interface FilterListener {

    }


    public FilterAdapter(@NotNull Context mContext) {
        super(FilterBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
    }

    /**
     * Toggling id 0 copies isChecked to every row. Toggling another row sets the id-0 row to
     * whether the selected count equals the filtered size minus one. Example: three rows plus
     * "all" with two checked gives 2 against 3, so "all" is cleared.
     */
    private final void applyCheckedState(boolean isChecked, FilterItem item, @Nullable ArrayList<FilterItem> items, boolean isFiltered) {
        if (item.getId() == 0) {
            for (FilterItem listItem : items){
                listItem.setChecked(isChecked);
            }
        }
        else {
            boolean isAllChecked=getSelectedCount() == getFilteredItems().size() - 1;
            for (FilterItem listItem : items){
                if (listItem.getId() == 0){
                    listItem.setChecked(isAllChecked);
                    break;
                }
            }        }
    }

    @NotNull
    public final String getSelectedIds() {
        // Single-select gives the selectedId text, e.g. "0" before any choice. Multi-select joins
        // checked ids other than 0 in filtered order, e.g. "2,5", or gives "" when none are
        // checked.
        StringBuilder savedItems = new StringBuilder();

        if (singleSelect) {
            savedItems.append(selectedId);
        } else {
            for (FilterItem item : getFilteredItems()) {
                if (item.getId() != 0 && item.isChecked()) {
                    savedItems.append(savedItems.length() > 0 ? "," + item.getId() : String.valueOf(item.getId()));
                }
            }
        }

        String list = savedItems.toString();
        Intrinsics.checkNotNullExpressionValue(list, "{\n            for (item \u2026tems.toString()\n        }");
        return list;
    }

    public final int getSelectedCount() {
        // Counts comma-separated ids: "2,5" gives 2. "" gives 0, both through the trailing-empty
        // loop and through the final compare.
        List<String> parts = new Regex(",").split(getSelectedIds(), 0);
        int end = parts.size();
        // drop trailing empty entries
        while (end > 0 && parts.get(end - 1).length() == 0) {
            end--;
        }
        List<String> ids = end > 0 ? CollectionsKt.take(parts, end) : CollectionsKt.<String>emptyList();
        String[] idArray = ids.toArray(new String[0]);
        return !StringsKt.equals(getSelectedIds(), "", true) ? idArray.length : 0;
    }


    public final void resetFilter() {
        getFilter().filter("");
    }

    @Override
    public void bindItem(@NotNull FilterItemBinding binding, @NotNull FilterItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        // Cleared first, so the setChecked call below on a reused view does not run a handler
        // bound for an earlier row.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());

        if (singleSelect) {
            binding.checkBox.setChecked(item.getId() == selectedId);
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }

        // Multi-select updates the row and syncs getItems(), then redraws and syncs
        // getFilteredItems(), so the "all" row is right in both lists. Single-select records the
        // id and redraws, so only that row shows as checked.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (singleSelect) {
                selectedId = item.getId();
                notifyDataSetChanged();
            } else {
                item.setChecked(isChecked);
                applyCheckedState(isChecked, item, getItems(), false);
                notifyDataSetChanged();
                applyCheckedState(isChecked, item, getFilteredItems(), true);
            }
        });

        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        // In multi-select mode a row tap flips the checkbox, so the change handler above does the
        // work.
        ViewClickHelper.setClickListener(root, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                if (singleSelect) {
                    selectedId = item.getId();
                    notifyDataSetChanged();
                } else {
                    binding.checkBox.setChecked(!item.isChecked());
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The item count comes from getItems(), the full list, not from the filtered one.
     */
    @Override
    public int getItemCount() {
        return getItems().size();
    }

}

/*
 * Shows FilterItem rows, each with a name and a checkbox, in a RecyclerView and tracks which rows
 * are chosen. A choice is kept either as one selectedId or as per-row checked flags.
 * setItemsWithAll sorts the rows by name and puts an "all" row with id 0 at the top. Checking that
 * row checks every row, and checking any other row updates it. Selections are read back as
 * comma-joined id text from getSelectedIds, which getSelectedCount splits to count. Row taps and
 * checkbox changes are reported to the ChildCheckListener given to setListener.
 */
package app.filter2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gentrax.gentrax.R;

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

public final class CallbackFilterAdapter extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {

    @NotNull
    private final Context mContext;
    /**
     * Receives each selection change. It is null until setListener is called, and every call site
     * checks for null first.
     */
    private ChildCheckListener listener;
    /**
     * Starts true, so the selectedId branches run. Only one row is chosen at a time, and its
     * checkbox state comes from the id compare rather than from FilterItem.isChecked.
     */
    private boolean singleSelect =true;


    /**
     * Id of the chosen row in single-select mode. It starts at 0, which is also the id that
     * setItemsWithAll gives the "all" row.
     */
    private int selectedId;

    /**
     * Counts the full getItems() list, not getFilteredItems().
     */
    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * Gets a checked state and the id of the row the user acted on.
     */
    public interface ChildCheckListener {
        void onTownCheckChanged(boolean isChecked, int id);

    }


    public CallbackFilterAdapter(@NotNull Context mContext) {
        super(CallbackFilterBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
    }


    /**
     * Keeps the "all" row (id 0) consistent with the other rows in one list. Acting on id 0 copies
     * isChecked to every row. Acting on any other row sets the "all" row to whether every
     * non-"all" filtered row is selected. Example: "all" plus three rows, all three checked, gives
     * a count of 3 and a size of 4; since 3 == 4 - 1, "all" is checked.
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
        // bindItem calls this twice per change, so reporting only on the filtered pass makes the
        // listener fire once.
        if (isFiltered && listener != null) {
            listener.onTownCheckChanged(isChecked, item.getId());
        }
    }


    public final void setItemsWithAll(@NotNull ArrayList<FilterItem> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        if (filterItems.size() > 1) {
            // Sorts in place, so the caller's own list is reordered before it is handed to
            // replaceItems.
            CollectionsKt.sortWith((ArrayList) filterItems, new CallbackItemComparator());
        }

        replaceItems(filterItems);

        // The test runs on the sorted list. If its first row already has id 0, no second "all" row
        // is added, and an empty list gets none.
        if (filterItems.size() > 0 && filterItems.get(0).getId()!= 0) {
            String allLabel = mContext.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(allLabel, "mContext.getString(R.string.all)");
            // Worked out before the row is inserted, so the "all" row is not among the counted
            // items. It starts checked when the selected count equals the filtered row count.
            boolean allSelected = getSelectedCount() == getFilteredItems().size();

            insertItem(0, new FilterItem(allLabel, 0, 0, 0, null, allSelected, 28, null));
        }
        notifyDataSetChanged();
    }

    @NotNull
    public final String getSelectedIds() {
        // Single-select gives selectedId alone, e.g. "5". Otherwise it gives the ids of checked
        // rows other than id 0, in filtered order and joined by commas, e.g. "3,7", or "" when
        // none is checked.
        StringBuilder savedItems = new StringBuilder();

        if (singleSelect) {
            savedItems.append(selectedId);
        } else {
            for (FilterItem item : getFilteredItems()) {
                if (item.getId() != 0 && item.isChecked()) {
                    // A comma goes before every id except the first, so the text never starts or
                    // ends with a separator.
                    savedItems.append(savedItems.length() > 0 ? "," + item.getId() : String.valueOf(item.getId()));
                }
            }
        }

        String list = savedItems.toString();
        Intrinsics.checkNotNullExpressionValue(list, "{\n            for (item \u2026tems.toString()\n        }");
        return list;
    }

    /**
     * Splits getSelectedIds on commas: "3,7" gives two parts and returns 2. "" splits into one
     * empty part that the loop drops, and the final compare also returns 0. In single-select mode
     * the text is always one number, so the count is 1, even when selectedId is 0.
     */
    public final int getSelectedCount() {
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

        // Detaches the handler before the checkbox is set. Otherwise, setting the state while
        // binding a reused view would run the handler left from an earlier row.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());

        if (singleSelect) {
            binding.checkBox.setChecked(item.getId() == selectedId);
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }

        // In multi-select mode the row's own flag is written first. The full list and then the
        // filtered list are synced, with a redraw between the two passes, before the listener is
        // told.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (singleSelect) {
                // Redrawing every row unchecks the previous choice, since bindItem checks only the
                // row whose id matches selectedId. Right after this assignment, the compare passed
                // to the listener is true.
                selectedId = item.getId();
                notifyDataSetChanged();
                if (listener != null) {
                    // This reports the selection state of the row, not the isChecked value
                    // passed to the handler.
                    listener.onTownCheckChanged(item.getId() == selectedId, item.getId());
                }
            } else {
                item.setChecked(isChecked);
                applyCheckedState(isChecked, item, getItems(), false);
                notifyDataSetChanged();
                applyCheckedState(isChecked, item, getFilteredItems(), true);
            }
        });

        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        // In single-select mode a row tap selects the row. In multi-select mode it flips the
        // checkbox, which runs the change handler above, so the tap takes the same path as tapping
        // the box.
        ViewClickHelper.setClickListener(root, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                if (singleSelect) {
                    selectedId = item.getId();
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onTownCheckChanged(item.getId() == selectedId, item.getId());
                    }
                } else {
                    binding.checkBox.setChecked(!item.isChecked());
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void setListener(@NotNull ChildCheckListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        listener = onChildCheckChange;
    }
}

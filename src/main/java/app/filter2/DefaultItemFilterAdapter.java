/*
 * Shows FilterItem rows with a name and a checkbox and records the user's choice in one of two
 * modes. Single-select keeps the chosen id as text in savedItems. Multi-select keeps per-row
 * checked flags and gets an "all" row, with id defaultId, that checks or clears every row. The
 * choice can be read as comma-joined id text, as a count, as DefaultItem objects or as the first
 * checked position, and each change calls the SelectionListener. setSingleSelect has to run before
 * setItemsWithAll, because that call decides whether to add the "all" row.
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

import welratec.trakzee.models.DefaultItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.filter.FilterItem;

public final class DefaultItemFilterAdapter extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {

    @NotNull
    private final Context mContext;
    /**
     * Stays null until setListener or setSelectionListener runs; each call site checks for null.
     */
    private SelectionListener listener;
    /**
     * Id of the "all" row; rows with this id are skipped when ids are gathered. It is fixed when
     * the adapter is built.
     */
    private final int defaultId;
    /**
     * Starts false, so multi-select is used until setSingleSelect(true) is called.
     */
    private boolean singleSelect;

    /**
     * The single-select choice, as the decimal text of a row id, or "" when nothing is chosen.
     * Multi-select never reads it.
     */
    private String savedItems;

    public interface SelectionListener {
        void onChanged();
    }

    public DefaultItemFilterAdapter(@NotNull Context mContext, int id) {
        super(DefaultFilterBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
        this.defaultId = id;
        savedItems = "";
    }

    /** Bit 2 of mask makes the "all" row id 0. */
    public DefaultItemFilterAdapter(@NotNull Context mContext, int id, int mask, Object marker) {
        // Example: mask 3 gives 3 & 2 = 2, so the "all" row gets id 0. Mask 1 gives 1 & 2 = 0, so
        // id is kept.
        this(mContext, (mask & 2) != 0 ? 0 : id);
    }



    /**
     * Toggling the defaultId row copies isChecked to every row in items. Toggling any other row
     * sets the defaultId row to whether the selected count equals the filtered size minus one.
     * Example: five filtered rows, "all" included, with four checked gives 4 == 5 - 1, so "all" is
     * checked. Only the pass with isFiltered true calls onChanged.
     */
    private final void applyCheckedState(boolean isChecked, FilterItem item, @Nullable ArrayList<FilterItem> items, boolean isFiltered) {
        if (item.getId() == defaultId) {
            for (FilterItem listItem : items){
                listItem.setChecked(isChecked);
            }
        }
        else {
            boolean isAllChecked=getSelectedCount() == getFilteredItems().size() - 1;
            for (FilterItem listItem : items){
                if (listItem.getId() == defaultId){
                    listItem.setChecked(isAllChecked);
                    break;
                }
            }        }
        if (isFiltered && listener != null) {
            listener.onChanged();
        }
    }

    public final void setItemsWithAll(@NotNull ArrayList<FilterItem> TestModels) {
        Intrinsics.checkNotNullParameter(TestModels, "TestModels");
        if (TestModels.size() > 1) {
            // Sorts the caller's list in place by name. The next line hands the adapter a new
            // ArrayList copy of the sorted rows.
            CollectionsKt.sortWith((ArrayList) TestModels, new DefaultItemComparator());
        }

        replaceItems(new ArrayList<>(TestModels));

        // The "all" row is added only in multi-select mode, and only when the sorted first row
        // does not already carry defaultId. Its checked flag is worked out before it is inserted.
        if (!singleSelect && TestModels.size() > 0 && TestModels.get(0).getId() != defaultId) {
            String string = mContext.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.all)");
            insertItem(0, new FilterItem(string, defaultId, 0, 0, null, getSelectedCount() == getFilteredItems().size(), 28, null));
        }
        notifyDataSetChanged();
    }

    @NotNull
    public final ArrayList<DefaultItem> getSelectedItems() {
        ArrayList<DefaultItem> list = new ArrayList<>();
        ArrayList<FilterItem> filterModels = getFilteredItems();

        if (singleSelect) {
            FilterItem selected = null;
            for (FilterItem item : filterModels) {
                // Compares the text of each row id with savedItems; an empty savedItems matches
                // no row.
                if (String.valueOf(item.getId()).equals(savedItems)) {
                    selected = item;
                    break;
                }
            }
            if (selected != null) {
                list.add(new DefaultItem(selected.getId(), selected.getName(), false, null, false, null, 0, null, 252, null));
            }
        } else {
            for (FilterItem item : filterModels) {
                if (item.getId() != defaultId && item.isChecked()) {
                    list.add(new DefaultItem(item.getId(), item.getName(), false, null, false, null, 0, null, 252, null));
                }
            }
        }

        return list;
    }

    @NotNull
    public final String getSelectedIdsString() {
        StringBuilder savedItems = new StringBuilder();

        if (singleSelect) {
            savedItems.append(this.savedItems);
        } else {
            for (FilterItem item : getFilteredItems()) {
                if (item.getId() != defaultId && item.isChecked()) {
                    savedItems.append(savedItems.length() > 0 ? "," + item.getId() : String.valueOf(item.getId()));
                }
            }
        }

        String list = savedItems.toString();
        Intrinsics.checkNotNullExpressionValue(list, "savedItems.toString()");
        return list;
    }

    /**
     * Splits the id text on commas and counts the parts left after trailing empty ones are
     * dropped: "4,9" gives 2, and "" gives 0. Text equal to defaultId also returns 0, as after
     * setDefaultId(defaultId) in single-select mode.
     */
    public final int getSelectedCount() {
        List<String> parts = new Regex(",").split(getSelectedIdsString(), 0);
        int end = parts.size();
        // drop trailing empty entries
        while (end > 0 && parts.get(end - 1).length() == 0) {
            end--;
        }
        List<String> ids = end > 0 ? CollectionsKt.take(parts, end) : CollectionsKt.<String>emptyList();
        String[] idArray = ids.toArray(new String[0]);
        return !StringsKt.equals(getSelectedIdsString(), String.valueOf(defaultId), true) ? idArray.length : 0;
    }

    /**
     * Returns the index of the first checked filtered row whose id is not 0. When none is checked
     * it returns 0, the same as a match at index 0.
     */
    public final int getFirstSelectedPosition() {
        int size = getFilteredItems().size();
        for (int i = 0; i < size; i++) {
            if (getFilteredItems().get(i).getId() != 0 && getFilteredItems().get(i).isChecked()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void bindItem(@NotNull FilterItemBinding binding, @NotNull FilterItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        // Detached first, so the setChecked calls below on a reused view do not run an earlier
        // row's handler.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());

        if (singleSelect) {
            // savedItems only ever holds "" or the text of an int, so once "" is ruled out,
            // parseInt gets a number. When it is "", the box is not set here.
            if (!Intrinsics.areEqual(savedItems, "")) {
                binding.checkBox.setChecked(item.getId() == Integer.parseInt(savedItems));
            }
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }

        // Multi-select writes the row's flag, syncs the full list without notifying, redraws, and
        // then syncs the filtered list, which calls onChanged. Single-select records the row's id
        // and redraws, so only that row shows as checked.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (singleSelect) {
                savedItems = String.valueOf(item.getId());
                notifyDataSetChanged();
            } else {
                item.setChecked(isChecked);
                applyCheckedState(isChecked, item, getItems(), false);
                notifyDataSetChanged();
                applyCheckedState(isChecked, item, getFilteredItems(), true);
            }
            // In multi-select mode applyCheckedState already notifies the listener.
            if (singleSelect && listener != null) {
                listener.onChanged();
            }
        });


        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        // In multi-select mode a row tap flips the checkbox and so runs through the change handler
        // above. In single-select mode it records the id and calls onChanged itself.
        ViewClickHelper.setClickListener(root, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                if (singleSelect) {
                    savedItems = String.valueOf(item.getId());
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onChanged();
                    }
                } else {
                    binding.checkBox.setChecked(!item.isChecked());
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void resetFilter() {
        getFilter().filter("");
    }

    public final void setListener(@NotNull SelectionListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        listener = onChildCheckChange;
    }

    /**
     * Stores id as the single-select choice and redraws; defaultId stays as it was built.
     * Multi-select mode does not read savedItems.
     */
    public final void setDefaultId(int id) {
        savedItems = String.valueOf(id);
        notifyDataSetChanged();
    }

    /**
     * Neither redraws nor rebuilds the list. Call it before setItemsWithAll, which adds the "all"
     * row only when this is false.
     */
    public final void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public final void setTextExtractor(TextExtractor<FilterItem> extractor) {
        addFilters(extractor);
    }

    public final void setSelectionListener(@NotNull SelectionListener listener) {
        setListener(listener);
    }

    public final void updateItems(@NotNull ArrayList<FilterItem> items) {
        // Same result as setItemsWithAll, including the in-place sort and the "all" row.
        setItemsWithAll(items);
    }

    // The filter dialogs reach the members above under these names as well.

    public final String getSelectedIds() { return getSelectedIdsString(); }
    /**
     * Like getSelectedIds above, this returns getSelectedIdsString unchanged.
     */
    public final String getCheckedIds() { return getSelectedIdsString(); }
    public final int getCheckedCount() { return getSelectedCount(); }
    public final int getSelectedPosition() { return getFirstSelectedPosition(); }
    public final int getFirstSelectedIndex() { return getFirstSelectedPosition(); }
    /**
     * None of these five touches savedItems or the checked flags directly; each only runs the
     * empty-query filter.
     */
    public final void refreshList() { resetFilter(); }
    public final void reloadItems() { resetFilter(); }
    public final void resetSelection() { resetFilter(); }
    public final void restoreItems() { resetFilter(); }
    public final void restoreList() { resetFilter(); }
}

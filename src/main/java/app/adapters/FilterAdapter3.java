/*
 * Lists filter choices with an "All" row of id 0 at the top. In single-select mode, which is the
 * starting mode, the chosen id is kept in selectedId. In multi-select mode each item carries its
 * own check flag, and updateCheckedState keeps the All row's flag in step with the others.
 * getSelectedIds turns either form into a comma-separated string, and getSelectedCount counts its
 * parts. Row clicks and checkbox changes both end in a full redraw and a call to the optional
 * child listener.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.binding.FilterItemBinding;
import app.ui2.BaseRecyclerAdapter;

import com.gentrax.gentrax.R;

import app.ui.helpers.ViewClickHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import welratec.trakzee.models.DefaultItem;

public final class FilterAdapter3 extends BaseRecyclerAdapter<DefaultItem, FilterItemBinding> {

    private final Context context;
    /**
     * Chooses between selectedId (true) and the per-item check flags (false).
     */
    private boolean singleSelectMode = true;
    /**
     * Id 0 is the All row, so the default selection is All.
     */
    private int selectedId = 0;
    private OnChildCheckChangeListener childCheckChangeListener;
    /**
     * Keeps the caller's list from the last setItems call after it has been sorted.
     */
    private ArrayList<DefaultItem> sortedItems = new ArrayList<>();

    public FilterAdapter3(Context context) {
        super(FilterBindingInflater.BINDING_INFLATER);
        this.context = context;
    }

    /**
     * Sorts the caller's list in place with the name comparator. An All row is put at position 0
     * only when the first sorted item's id is not already 0; an empty list gets no All row.
     */
    public void setItems(ArrayList<DefaultItem> list) {
        clearItems();
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new DefaultItemNameComparator<DefaultItem>());
        }
        replaceItems(list);
        if (list.size() > 0 && list.get(0).getId() != 0) {
            String string = context.getString(R.string.all);
            // The All row has id 0 and the localized "all" text as its name.
            insertItem(0, new DefaultItem(0, string, false, null, false, null, 0, null, 252, null));
        }
        notifyDataSetChanged();
        sortedItems = list;
    }

    /**
     * Drops every item and leaves only the All row.
     */
    public void addAllOption() {
        clearItems();
        String string = context.getString(R.string.all);
        insertItem(0, new DefaultItem(0, string, false, null, false, null, 0, null, 252, null));
        notifyDataSetChanged();
    }

    /**
     * Resets only the single-select choice; check flags used in multi-select stay as they are.
     */
    public void clearSelection() {
        this.selectedId = 0;
    }

    /**
     * Single mode returns selectedId as text, so "0" means All. Multi mode joins the checked
     * non-All ids of the filtered items: checked ids 4 and 7 give "4,7", and none checked gives
     * "".
     */
    public String getSelectedIds() {
        String string;
        StringBuilder stringBuilder = new StringBuilder();
        if (singleSelectMode) {
            string = String.valueOf(selectedId);
        } else {
            for (DefaultItem defaultItem : getFilteredItems()) {
                if (defaultItem.getId() != 0 && defaultItem.isCheck()) {
                    stringBuilder.append(stringBuilder.length() > 0 ? "," + defaultItem.getId() : String.valueOf(defaultItem.getId()));
                }
            }
            string = stringBuilder.toString();
        }
        return string;
    }

    /**
     * Counts the ids returned by getSelectedIds: "4,7" gives 2, "" gives 0, and single mode's "0"
     * gives 1.
     */
    public int getSelectedCount() {
        String selectedIds = getSelectedIds();
        List<String> parts = new Regex(",").split(selectedIds, 0);
        List<String> nonEmptyParts = CollectionsKt.emptyList();
        // drop the trailing empty parts
        if (!parts.isEmpty()) {
            ListIterator<String> iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    // After previous(), nextIndex() is the index of the part just returned, so
                    // adding 1 keeps it. For ["4","7",""] the last non-empty part is at 1, and the
                    // first 2 parts are taken.
                    nonEmptyParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        Object[] array = nonEmptyParts.toArray(new String[0]);
        return !StringsKt.equals(getSelectedIds(), "", true) ? array.length : 0;
    }

    /**
     * Returns the position among the filtered items of the first checked non-All item, or 0 when
     * none is checked, which is where the All row sits when present.
     */
    public int getFirstSelectedPosition() {
        int size = getFilteredItems().size();
        for (int i = 0; i < size; i++) {
            if (getFilteredItems().get(i).getId() != 0 && getFilteredItems().get(i).isCheck()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void bindItem(FilterItemBinding binding, DefaultItem item, int position) {
        // Removed before setChecked so setting the state of a recycled row does not fire the
        // listener of the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(null);

        binding.name.setText(item.getName());
        if (singleSelectMode) {
            binding.checkBox.setChecked(item.getId() == selectedId);
        } else {
            binding.checkBox.setChecked(item.isCheck());
        }
        // In multi mode the item's flag is set first, then the All row is brought in step in both
        // the full and the filtered lists.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (singleSelectMode) {
                // Any change, even an uncheck, makes this item the single choice.
                selectedId = item.getId();
                notifyDataSetChanged();
            } else {
                Log.e("TAG", "populateItem: check all");
                item.setCheck(isChecked);
                updateCheckedState(isChecked, item, getItems());
                notifyDataSetChanged();
                updateCheckedState(isChecked, item, getFilteredItems());
            }
            if (childCheckChangeListener != null) {
                childCheckChangeListener.onChildCheckChanged(isChecked, position, item.getId());
            }
        });

        // In single mode a row click selects the item and reports it as checked. In multi mode it
        // flips the checkbox, which fires the listener above to do the update.
        ViewClickHelper.setOnClick(binding.getRoot(), new Function1() {

            public final void onRowClick(View it) {
                if (singleSelectMode) {
                    selectedId = item.getId();
                    notifyDataSetChanged();
                    if (childCheckChangeListener != null) {
                        childCheckChangeListener.onChildCheckChanged(true, position, item.getId());
                    }
                } else {
                    binding.checkBox.setChecked(!item.isCheck());
                }
            }

            @Override
            public Object invoke(Object p1) {
                onRowClick((View) p1);
                return Unit.INSTANCE;
            }
        });
    }

    public void clearFilter() {
        getFilter().filter("");
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * For a normal item, sets the first id-0 row in the list to checked only when the selected
     * count equals the filtered size minus the All row. With All plus 3 items, checking the third
     * gives 3 == 4 - 1, so All is checked. For the All row itself, every item in the list takes
     * its state.
     */
    private void updateCheckedState(boolean isChecked, DefaultItem item, ArrayList<DefaultItem> list) {
        if (item.getId() != 0) {
            // the "All" row is checked only when every other row is
            boolean allChecked = getSelectedCount() == getFilteredItems().size() - 1;
            for (DefaultItem data : list) {
                if (data.getId() == 0) {
                    data.setCheck(allChecked);
                    return;
                }
            }
        } else {
            for (DefaultItem obj : list) {
                obj.setCheck(isChecked);
            }
        }
    }

    public void setChildCheckChangeListener(OnChildCheckChangeListener onChildCheckChange) {
        childCheckChangeListener = onChildCheckChange;
    }

    public interface OnChildCheckChangeListener {
        /**
         * Receives the new checked state, the bound position and the item id.
         */
        void onChildCheckChanged(boolean isChecked, int position, int id);
    }
}

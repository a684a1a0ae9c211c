/*
 * Drives a filter list of checkable SpinnerItems in one of two modes. In single-select mode one id
 * is held in selectedId; in multi-select mode each item's checked flag holds the state.
 * setFilterItems sorts the items by text and puts an "All" entry with id 0 in front. In
 * multi-select, checking that entry sets every item, and checking any other item clears it.
 * getSelectedIds reports the selection as a comma-joined string and getSelectedCount counts its
 * parts, while every check change is forwarded to the OnChildCheckChangeListener.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.binding.FilterItemBinding;

import com.gentrax.gentrax.R;

import app.ui.helpers.ViewClickHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.SpinnerItem;

public final class SpinnerFilterAdapter3 extends BaseRecyclerAdapter<SpinnerItem, FilterItemBinding> {
    private OnChildCheckChangeListener changeListener;
    private final Context mContext;
    /**
     * In single-select mode this id, not the items' flags, decides which row is checked; it starts
     * at 0.
     */
    private int selectedId;
    /**
     * Defaults to single-select. bindItem, the click handlers and getSelectedIds all branch on it,
     * so it should be set before items are shown.
     */
    private boolean singleSelect = true;

    public SpinnerFilterAdapter3(Context mContext) {
        super(FilterBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
    }

    @Override
    public void bindItem(FilterItemBinding binding, SpinnerItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Removing the listener first keeps the setChecked calls below from firing
        // onItemCheckedChanged with this recycled row's old item.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getSpinnerText());
        CompoundButton checkBox = binding.checkBox;
        if (singleSelect) {
            // Spinner ids are parsed as int throughout the class, so a non-numeric id throws
            // NumberFormatException.
            checkBox.setChecked(Integer.parseInt(item.getSpinnerId()) == selectedId);
        } else {
            checkBox.setChecked(item.isChecked());
        }
        binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> onItemCheckedChanged(this, item, position, button, isChecked));
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // A row click selects the item in single-select mode, otherwise toggles its checkbox
        ViewClickHelper.setClickListener(root, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            if (singleSelect) {
                // Sets the id without a refresh of its own, then redraws once and reports the
                // tapped item as checked.
                setSelectedId(Integer.parseInt(item.getSpinnerId()));
                notifyDataSetChanged();
                if (changeListener != null) {
                    OnChildCheckChangeListener listener = changeListener;
                    Intrinsics.checkNotNull(listener);
                    listener.onChildCheckChanged(true, Integer.parseInt(item.getSpinnerId()), position);
                }
            } else {
                // Flips the checkbox rather than the item, so the checked-change handler does the
                // state update and notification.
                binding.checkBox.setChecked(!item.isChecked());
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * item and position are the ones captured when the row was bound.
     */
    private static final void onItemCheckedChanged(SpinnerFilterAdapter3 adapter, SpinnerItem item, int position, CompoundButton v, boolean check) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        if (adapter.singleSelect) {
            adapter.selectedId = Integer.parseInt(item.getSpinnerId());
            adapter.notifyDataSetChanged();
        } else {
            Log.e("TAG", "populateItem: check all");
            item.setChecked(check);
            // In multi-select the change is applied to both the full list and the filtered list,
            // so the "All" rule holds in both.
            adapter.setCheckedState(check, item, adapter.getItems());
            adapter.notifyDataSetChanged();
            adapter.setCheckedState(check, item, adapter.getFilteredItems());
        }
        OnChildCheckChangeListener onChildCheckChangeListener = adapter.changeListener;
        if (onChildCheckChangeListener != null) {
            if (onChildCheckChangeListener != null) {
                onChildCheckChangeListener.onChildCheckChanged(check, Integer.parseInt(item.getSpinnerId()), position);
                return;
            }
            return;
        }
        // Reached only when no change listener has been set.
        Log.e("TAG", "populateItem: onChildCheckChange null");
    }

    // The "All" entry (id 0) sets every item; any other item only clears the "All" entry
    private final void setCheckedState(boolean check, SpinnerItem item, ArrayList<SpinnerItem> arrayList) {
        // Example: unchecking item id 5 unchecks the first id-0 entry found and stops there.
        // Checking id 0 sets every item in the list, itself included, to the same state.
        int spinnerId = Integer.parseInt(item.getSpinnerId());
        // Throws if the given list is null.
        Intrinsics.checkNotNull(arrayList);
        if (spinnerId != 0) {
            for (SpinnerItem listItem : arrayList) {
                if (Integer.parseInt(listItem.getSpinnerId()) == 0) {
                    listItem.setChecked(false);
                    return;
                }
            }
            return;
        }
        for (SpinnerItem listItem : arrayList) {
            listItem.setChecked(check);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the full item list, not the filtered one.
        return getItems().size();
    }

    public final void setSelectedIdAndRefresh(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public final void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public final void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    /**
     * Items are sorted by text, then an "All" entry is put at index 0 only if the first item's id
     * is not 0; an empty list gets none. "All" starts checked when the selected count equals the
     * filtered size, for example 3 checked of 3 filtered items.
     */
    public final void setFilterItems(ArrayList<SpinnerItem> filterItems) {
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        if (filterItems.size() > 1) {
            CollectionsKt.sortWith(filterItems, new SpinnerItemComparator<>());
        }
        replaceItems(filterItems);
        if (filterItems.size() > 0 && Integer.parseInt(filterItems.get(0).getSpinnerId()) != 0) {
            String string = this.mContext.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.all)");
            SpinnerItem spinnerItem = new SpinnerItem("0", string, getSelectedCount() == getFilteredItems().size());
            insertItem(0, spinnerItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Single-select returns selectedId as text, for example "5". Multi-select joins the checked
     * ids of the filtered list in list order, skipping "All", for example "2,5,9", and returns ""
     * when none is checked.
     */
    public final String getSelectedIds() {
        String selectedIds;
        StringBuilder sb = new StringBuilder();
        if (this.singleSelect) {
            selectedIds = String.valueOf(this.selectedId);
        } else {
            for (SpinnerItem item : getFilteredItems()) {
                if (Integer.parseInt(item.getSpinnerId()) != 0 && item.isChecked()) {
                    String str = ",";
                    // Each id is parsed and printed again, so an id such as "07" comes out as "7".
                    sb.append(sb.length() > 0 ? Intrinsics.stringPlus(str, Integer.valueOf(Integer.parseInt(item.getSpinnerId()))) : String.valueOf(Integer.parseInt(item.getSpinnerId())));
                }
            }
            selectedIds = sb.toString();
            Intrinsics.checkNotNullExpressionValue(selectedIds, "{\n            for (item …tems.toString()\n        }");
        }
        return selectedIds;
    }

    public final int getSelectedCount() {
        // Example: "2,5,9" splits into three parts, so the method returns 3. "" splits into one
        // empty part, which the check below turns into 0.
        List<String> list = new Regex(",").split(getSelectedIds(), 0);
        // Trailing empty parts are not counted
        Collection<String> nonEmptyParts = CollectionsKt.emptyList();
        if (!list.isEmpty()) {
            ListIterator<String> iterator = list.listIterator(list.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    // After previous() returns the part at index i, nextIndex() is i, so take
                    // keeps parts 0 through i.
                    nonEmptyParts = CollectionsKt.take(list, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] parts = nonEmptyParts.toArray(new String[0]);
        if (StringsKt.equals(getSelectedIds(), "", true)) {
            return 0;
        }
        return parts.length;
    }

    /**
     * Returns the index in the filtered list of the first checked item other than "All". With none
     * checked it returns 0, which is also where "All" sits when present.
     */
    public final int getFirstCheckedPosition() {
        int size = getFilteredItems().size();
        for (int i = 0; i < size; i++) {
            if (Integer.parseInt(getFilteredItems().get(i).getSpinnerId()) != 0 && getFilteredItems().get(i).isChecked()) {
                return i;
            }
        }
        return 0;
    }

    public final void clearFilter() {
        // Runs the base adapter's filter with an empty query.
        getFilter().filter("");
    }

    public final void setChangeListener(OnChildCheckChangeListener onChildCheckChange) {
        Intrinsics.checkNotNullParameter(onChildCheckChange, "onChildCheckChange");
        this.changeListener = onChildCheckChange;
    }

    /**
     * Called with the new checked state, the item's parsed id and its bound position.
     */
    public interface OnChildCheckChangeListener {
        void onChildCheckChanged(boolean check, int spinnerId, int position);
    }
}

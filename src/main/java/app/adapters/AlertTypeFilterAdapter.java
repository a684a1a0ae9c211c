/*
 * Binds a checkbox list of alert types in which the entry with alert id 0 acts as an "all" toggle.
 * updateFilterItems puts that entry at the front when it is missing. Checking the "all" row copies
 * its state to every row. Checking any other row recomputes the "all" row from the count of
 * checked ids. Check state is written into both the full and the filtered list, getSavedIds joins
 * the checked ids for the caller, and the listener set through setChildCheckListener is told after
 * each change.
 */
package app.adapters;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import app.binding.FilterItemBinding;
import app.ui.helpers.ViewClickHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.ui2.BaseRecyclerAdapter;
import welratec.trakzee.models.AlertTypeBean;

public final class AlertTypeFilterAdapter extends BaseRecyclerAdapter<AlertTypeBean, FilterItemBinding> {
    private final Context context;
    private ChildCheckChangeListener childCheckListener;

    public AlertTypeFilterAdapter(Context mContext) {
        super(AlertTypeBindingInflater.INSTANCE);
        context = mContext;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void bindItem(@NonNull FilterItemBinding binding, @NonNull final AlertTypeBean item, int position) {
        // The listener is detached before setChecked, so restoring a recycled row's state does not
        // run onItemChecked for the old or new item.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.iuName.setText(item.getTypeName());
        binding.checkBox.setChecked(item.isCheck());
        binding.checkBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> onItemChecked(item, this, buttonView, isChecked));
        // A click anywhere on the row flips the checkbox, which in turn runs the checked-change
        // listener set above.
        ViewClickHelper.setOnClick(binding.getRoot(), new AlertTypeRowClickListener(binding, item));
    }

    private static void onItemChecked(final AlertTypeBean item, AlertTypeFilterAdapter adapter, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        item.setCheck(isChecked);
        // The full list and the filtered list are both updated, so the check state survives when
        // the filter changes; if they hold the same item objects, the second pass repeats the same
        // writes.
        adapter.updateChildren(isChecked, item, adapter.getItems());
        adapter.notifyDataSetChanged();
        adapter.updateChildren(isChecked, item, adapter.getFilteredItems());
        if (adapter.childCheckListener != null) {
            ChildCheckChangeListener childCheckChangeListener = adapter.childCheckListener;
            childCheckChangeListener.onChildCheckChanged();
        }
    }

    private void updateChildren(boolean isChecked, AlertTypeBean item, ArrayList<AlertTypeBean> dataSet) {
        if (item.getAlertId() != 0) {
            // The count always comes from the filtered list, and the item's new state is already
            // stored at this point. For example, 4 rows including "all" with 3 checked gives 3 ==
            // 4 - 1, so "all" becomes checked.
            boolean allSelected = countSavedItems() == getFilteredItems().size() - 1;
            Intrinsics.checkNotNull(dataSet);
          for (AlertTypeBean data : dataSet) {
                // Only the first id-0 entry is updated; break ends the scan.
                if (data.getAlertId() == 0) {
                    data.setCheck(allSelected);
                    break;
                }
            }
        } else {
            Intrinsics.checkNotNull(dataSet);
            // The "all" entry itself is also in the list and receives the same value.
            for (AlertTypeBean data : dataSet) {
                data.setCheck(isChecked);
            }
        }
    }

    /**
     * Collects the checked ids from the filtered list, skips id 0 and puts commas only between
     * ids. For example, checked ids 5 and 9 give "5,9", and nothing checked gives an empty string.
     */
    public String getSavedIds() {
        StringBuilder savedItems = new StringBuilder();
        for (final AlertTypeBean data : getFilteredItems()) {
            if (data.getAlertId() != 0 && data.isCheck()) {
                savedItems.append
                        (savedItems.length() > 0 ? "," + data.getAlertId() : String.valueOf(data.getAlertId()));
            }
        }
        String strSavedItems = savedItems.toString();
        Intrinsics.checkNotNullExpressionValue(strSavedItems, "savedItems.toString()");
        return strSavedItems;
    }

    public int countSavedItems() {
        // With limit 0 every part is kept, and an empty input yields one empty part.
        List<String> parts = new Regex(",").split(getSavedIds(), 0);
        // Drop trailing empty parts before counting
        List<String> trimmed = CollectionsKt.emptyList();
        if (!parts.isEmpty()) {
            ListIterator<String> iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    // After previous(), nextIndex() is that element's index, so +1 keeps it. For
                    // example, ["5","9",""] becomes ["5","9"], and [""] leaves trimmed empty.
                    trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] strings = trimmed.toArray(new String[0]);
        // An empty id string gives 0; otherwise the result is the number of ids, so "5,9" gives 2.
        return !StringsKt.equals(getSavedIds(), "", true) ? strings.length : 0;
    }

    public void clearFilter() {
        getFilter().filter("");
    }

    public void setChildCheckListener(@NonNull ChildCheckChangeListener onChildCheckChange) {
        childCheckListener = onChildCheckChange;
    }

    public void updateFilterItems(@NonNull ArrayList<AlertTypeBean> filterItems) {
        // The "all" entry is added only to a non-empty list whose first id is non-zero, so a list
        // that already starts with id 0 gets no second one. The caller's list is modified in place
        // before it is handed to replaceItems.
        if (filterItems.size() > 0 && filterItems.get(0).getAlertId() != 0) {
            String strAll = context.getString(R.string.all);
            Intrinsics.checkNotNullExpressionValue(strAll, "mContext.getString(R.string.all)");
            filterItems.add(0, new AlertTypeBean(0, strAll));
        }
        replaceItems(filterItems);
        notifyDataSetChanged();
    }

    public interface ChildCheckChangeListener {
        void onChildCheckChanged();
    }
}

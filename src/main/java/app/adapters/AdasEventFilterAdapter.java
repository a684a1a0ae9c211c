/*
 * Shows a checkable list of ADAS event filters headed by an "All" row with id 0, and reports which
 * event ids are chosen. setItemsWithAll builds that list, and bindItem wires each checkbox and row
 * tap to onItemChecked. In multi-select mode onItemChecked keeps the per-item flags and the "All"
 * flag consistent in both the full and the filtered lists before telling the listener. In
 * single-select mode the per-item flags are bypassed and one id is kept in selectedAdasEventId.
 * getCheckedIds, getCheckedCount and getFirstCheckedIndex all read from the filtered list.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.gentrax.gentrax.R;

import app.binding.FilterItemBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.AdasEventFilterModel;

import app.ui.helpers.ViewClickHelper;

public final class AdasEventFilterAdapter extends BaseRecyclerAdapter<AdasEventFilterModel, FilterItemBinding> {

    private final Context context;
    private ChildCheckChangeListener childCheckChangeListener;
    /**
     * When true, the chosen row is held as one id in selectedAdasEventId, and bindItem ticks boxes
     * from that id instead of from each item's flag.
     */
    private boolean singleSelectMode;
    /**
     * Starts at 0, the id of the "All" row.
     */
    private int selectedAdasEventId;

    public AdasEventFilterAdapter(Context mContext) {
        super(FilterBindingInflater.INSTANCE);
        context = mContext;
    }

    /**
     * Sorts the given list in place by event name, ignoring case, then inserts the "All" row at
     * index 0, so the caller's own list is changed and handed to replaceItems. For example, three
     * events with all three checked give a checked "All"; two of three, or an empty list, give an
     * unchecked one.
     */
    public final void setItemsWithAll(ArrayList<AdasEventFilterModel> testModels) {
        CollectionsKt.sortWith(testModels, (item1, item2) -> StringsKt.compareTo(item1.getAdasEvent(), item2.getAdasEvent(), true));
        AdasEventFilterModel allModel = new AdasEventFilterModel();
        allModel.setAdasEventId(0);
        allModel.setAdasEvent(context.getString(R.string.all));
        // Computed against testModels before "All" is inserted, so the "All" flag is set only
        // when every new event is checked.
        int newCheckedCount = 0;
        for (AdasEventFilterModel model : testModels) {
            if (model.isCheck()) {
                newCheckedCount++;
            }
        }
        allModel.setCheck(!testModels.isEmpty() && newCheckedCount == testModels.size());
        testModels.add(0, allModel);
        replaceItems(testModels);
        notifyDataSetChanged();
    }

    /**
     * Single-select mode returns only the selected id, which is "0" until another row is picked.
     * Otherwise it joins the ids of checked rows in the filtered list, skipping the "All" row:
     * checked ids 5 and 9 give "5,9", and no checked rows give an empty string.
     */
    public final String getCheckedIds() {
        StringBuilder savedItems = new StringBuilder();
        if (singleSelectMode) {
            return String.valueOf(selectedAdasEventId);
        } else {
            for (AdasEventFilterModel item : getFilteredItems()) {
                if (item.getAdasEventId() != 0 && item.isCheck()) {
                    boolean needToAddComma = savedItems.length() > 0;
                    if (needToAddComma) {
                        savedItems.append("," + item.getAdasEventId());
                    } else {
                        savedItems.append(item.getAdasEventId());
                    }
                }
            }
        }
        return savedItems.toString();
    }

    public final int getCheckedCount() {
        // Splitting an empty string still yields one element, so the empty case is tested
        // separately to return 0; "5,9" gives 2.
        String[] items = getCheckedIds().split(",");
        return !StringsKt.equals(getCheckedIds(), "", true) ? items.length : 0;
    }

    /**
     * Position in the filtered list of the first checked row other than "All", falling back to 0
     * when there is no such row.
     */
    public final int getFirstCheckedIndex() {
        for (int i = 0; i < getFilteredItems().size(); i++) {
            if (getFilteredItems().get(i).getAdasEventId() != 0) {
                if (getFilteredItems().get(i).isCheck()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * In single-select mode isChecked is ignored, so a tap always selects the row. In multi-select
     * mode the change is applied to the full list and to the filtered list, and then the listener
     * is told so it can refresh counts.
     */
    private void onItemChecked(AdasEventFilterModel item, CompoundButton buttonView, boolean isChecked) {
        if (singleSelectMode) {
            selectedAdasEventId = item.getAdasEventId();
            notifyDataSetChanged();
        } else {
            item.setCheck(isChecked);
            updateChildrenChecked(isChecked, item, getItems());
            notifyDataSetChanged();
            updateChildrenChecked(isChecked, item, getFilteredItems());
        }

        if (childCheckChangeListener != null)
            childCheckChangeListener.onAdasEventCountChanged();
    }

    // The "All" row has id 0: toggling it sets every row, toggling a child updates the "All" row.
    private void updateChildrenChecked(boolean isChecked, AdasEventFilterModel item, ArrayList<AdasEventFilterModel> items) {
        if (item.getAdasEventId() != 0) {
            // Compares the checked count against the filtered size minus the "All" row. With "All"
            // plus three events, three checked events mark "All" checked and two uncheck it.
            // getCheckedCount reads the filtered list, so the count already includes a change made
            // to a model that list shares.
            boolean isAllChecked = getCheckedCount() == (getFilteredItems().size() - 1);
            for (AdasEventFilterModel siteListModel : items) {
                if (siteListModel.getAdasEventId() == 0) {
                    siteListModel.setCheck(isAllChecked);
                    break;
                }
            }
        } else {
            for (AdasEventFilterModel siteListModel : items) {
                siteListModel.setCheck(isChecked);
            }
        }
    }

    @Override
    public void bindItem(FilterItemBinding binding, AdasEventFilterModel item, int i) {
        // Cleared before setChecked so that restoring a recycled row's state does not fire the
        // previous item's listener and change its model.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getAdasEvent());
        if (singleSelectMode) {
            binding.checkBox.setChecked(item.getAdasEventId() == selectedAdasEventId);
        } else {
            binding.checkBox.setChecked(item.isCheck());
        }
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(item, buttonView, isChecked));

        RelativeLayout row = binding.getRoot();
        ViewClickHelper.setClickListener(row, new Function1<View, Unit>() {

            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            // In multi-select mode a row tap only toggles the checkbox, whose listener then runs
            // onItemChecked. Single-select mode selects the row directly and notifies the listener
            // itself.
            public void onClick(View v) {
                if (singleSelectMode) {
                    selectedAdasEventId = item.getAdasEventId();
                    notifyDataSetChanged();
                    if (childCheckChangeListener != null)
                        childCheckChangeListener.onAdasEventCountChanged();
                } else {
                    binding.checkBox.setChecked(!item.isCheck());
                }
            }
        });
    }

    /**
     * Runs the adapter's filter with an empty query.
     */
    public final void clearFilter() {
        getFilter().filter("");
    }

    public final void setChildCheckChangeListener(ChildCheckChangeListener onChildCheckChange) {
        this.childCheckChangeListener = onChildCheckChange;
    }

    /**
     * Called after every selection change, in either mode.
     */
    public interface ChildCheckChangeListener {
        void onAdasEventCountChanged();
    }
}

/*
 * Lists driver filter entries as checkboxes, where the entry with id 0 acts as an "all" switch for
 * the rest. Each checkbox change updates its entry and syncs either the "all" entry or every entry
 * in both the visible list and the full list from getCopyAll, then notifies the change listener.
 * getSavedIds joins the checked ids from the full list, and both getSelectedCount and the "all"
 * logic read from it.
 */
package app.adapters;

import android.content.Context;

import app.binding.LayFilterBinding;
import app.ui.helpers.ViewClickHelper;
import app.filter.FilterItem;
import app.ui2.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

public final class DriverFilterAdapter2 extends BaseRecyclerAdapter<FilterItem, LayFilterBinding> {

    private final Context mContext;
    private OnCheckChangeListener changeListener;

    public DriverFilterAdapter2(Context mContext) {
        super(LayFilterBinding::inflate);
        this.mContext = mContext;
    }

    @Override
    public void bindItem(LayFilterBinding binding, FilterItem item, int position) {
        // The old listener is detached first so that setting the state of a recycled row does not
        // fire the previous item's handler.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());
        binding.checkBox.setChecked(item.isChecked());

        binding.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            item.setChecked(b);
            // The visible, possibly filtered, list is synced and redrawn first. The full list is
            // then synced with isSearchActive set, which also notifies the listener.
            updateItemsChecked(b, item, getItems(), false);
            notifyDataSetChanged();
            updateItemsChecked(b, item, getCopyAll(), true);
            if (changeListener != null) changeListener.onChanged();
        });

        ViewClickHelper.setClickListener(binding.getRoot(), view -> {
            binding.checkBox.setChecked(!item.isChecked());
            return Unit.INSTANCE;
        });
    }

    private void updateItemsChecked(boolean isChecked, FilterItem item, ArrayList<FilterItem> items, boolean isSearchActive) {
        if (item.getId() != 0) {
            // The "all" entry is checked only when every other entry of the full list is checked.
            // For example, a list of five entries that includes "all" counts as all selected once
            // four ids are saved.
            boolean allSelected = getSelectedCount() == (getCopyAll().size() - 1);
            for (FilterItem i : items) {
                if (i.getId() == 0) {
                    i.setChecked(allSelected);
                    break;
                }
            }
        } else {
            for (FilterItem i : items) {
                i.setChecked(isChecked);
            }
        }
        if (isSearchActive && changeListener != null) changeListener.onChanged();
    }

    public int getSelectedCount() {
        // Counts the ids in the saved string: "3,7" splits into two parts, giving 2.
        String items = getSavedIds();
        String[] parts = items.split(",");
        // drop trailing empty entries, an empty string still splits into one
        int count = parts.length;
        while (count > 0 && parts[count - 1].isEmpty()) {
            count--;
        }
        String[] array = Arrays.copyOf(parts, count);
        if (getSavedIds().equalsIgnoreCase("0")) {
            array = new String[0];
        }
        return array.length;
    }

    public int findFirstCheckedIndex() {
        for (int i = 0, sizei = getCopyAll().size(); i < sizei; i++) {
            if (getCopyAll().get(i).getId() != 0 && getCopyAll().get(i).isChecked()) {
                return i;
            }
        }
        return 0;
    }

    public void clearFilter() {
        getFilter().filter("");
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onDriverCheckChange) {
        this.changeListener = onDriverCheckChange;
    }

    public interface OnCheckChangeListener {
        void onChanged();
    }

    public String getSavedIds() {
        StringBuilder savedItems = new StringBuilder();
        for (FilterItem v : getCopyAll()) {
            if (v.getId() != 0 && v.isChecked()) {
                savedItems.append(savedItems.length() > 0 ? "," + v.getId() : String.valueOf(v.getId()));
            }
        }
        return savedItems.toString();
    }
}

/*
 * Filter list over FilterItem rows built on BaseRecyclerAdapter. Because singleSelectMode starts
 * true, the selection is one selectedId, and a row shows as checked when its id equals that id. A
 * row tap or a checkbox change stores the row's id and redraws the list. The multi-select branches
 * instead keep a per-item isChecked flag, with id 0 acting as an entry that checks or unchecks all
 * rows.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;

import app.binding.FilterItemBinding;
import app.ui2.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

import app.ui.helpers.ViewClickHelper;

import app.filter.FilterItem;

public final class ItemFilterAdapter2 extends BaseRecyclerAdapter<FilterItem, FilterItemBinding> {
    private final Context context;
    private boolean singleSelectMode = true; // always single-select
    /**
     * Stays 0 until a selection is made or set, so getSelectedIdsCsv returns "0" in that state.
     */
    private int selectedId = 0;              // selected item id

    public interface SelectionListener {

    }

    public ItemFilterAdapter2(Context mContext) {
        super(ItemFilterBindingInflater.INSTANCE);
        this.context = mContext;
    }

    public static SelectionListener getListener(ItemFilterAdapter2 unused) {
        return null;
    }

    /**
     * Stores the id without redrawing; setSelectedIdAndRefresh is the variant that updates rows
     * already on screen.
     */
    public void setSelectedId(int id) {
        selectedId = id;
    }

    public void setSelectedIdAndRefresh(int id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    /* ===================== SELECTED IDS (CSV or single) ===================== */

    public String getSelectedIdsCsv() {
        // In single mode, an id of 7 gives "7", whether or not an item with that id is in the
        // list. In multi mode, checked ids other than 0 are joined with commas, for example "3,8".
        StringBuilder ids = new StringBuilder();

        if (singleSelectMode) {
            // Single-select returns one id
            return String.valueOf(selectedId);
        }

        // Multi-select
        for (FilterItem item : getCopyAll()) {
            if (item.getId() != 0 && item.isChecked()) {
                if (ids.length() > 0) {
                    ids.append(",").append(item.getId());
                } else {
                    ids.append(String.valueOf(item.getId()));
                }
            }
        }

        return ids.toString();
    }

    /* ===================== BIND ITEM ===================== */

    @Override
    public void bindItem(FilterItemBinding binding, FilterItem item, int position) {

        // The listener is cleared before setChecked so that binding a recycled row does not fire
        // the previous item's callback.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getName());

        if (singleSelectMode) {
            binding.checkBox.setChecked(item.getId() == selectedId);
        } else {
            binding.checkBox.setChecked(item.isChecked());
        }

        // In single mode isChecked is ignored, so unticking a checked row still selects it again,
        // and the redraw shows it checked.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (singleSelectMode) {
                selectedId = item.getId();
                notifyDataSetChanged();
            } else {
                Log.e("TAG", "populateItem: check all");
                item.setChecked(isChecked);
                // The displayed list is updated first, then the view is redrawn, and then the same
                // change is applied to getCopyAll.
                updateItemChecks(isChecked, item, getItems());
                notifyDataSetChanged();
                updateItemChecks(isChecked, item, getCopyAll());
            }
            Log.e("TAG", "populateItem: onChildCheckChange null");
        });

        // In single mode, a row tap selects this item and redraws. Otherwise it flips the
        // checkbox, which runs the checked-change listener above.
        ViewClickHelper.setClickListener(binding.getRoot(), it -> {
            if (singleSelectMode) {
                selectedId = item.getId();
                notifyDataSetChanged();
                getListener(ItemFilterAdapter2.this);
            } else {
                binding.checkBox.setChecked(!item.isChecked());
            }
            return Unit.INSTANCE;
        });
    }

    /* ===================== MULTI SELECT LOGIC ===================== */

    private void updateItemChecks(
            boolean checked,
            FilterItem item,
            ArrayList<FilterItem> list
    ) {
        // A null list throws here before any flag changes. Checking or unchecking a real item
        // clears the id-0 entry and never sets it again, even when every item is checked. Toggling
        // the id-0 entry sets every entry in the list to its state.
        Objects.requireNonNull(list);
        if (item.getId() != 0) {
            for (FilterItem filterItem : list) {
                if (filterItem.getId() == 0) {
                    filterItem.setChecked(false);
                    break;
                }
            }
        } else {
            for (FilterItem filterItem : list) {
                filterItem.setChecked(checked);
            }
        }
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}

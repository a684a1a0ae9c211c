/*
 * Company filter list with a checkbox per row, built on BaseRecyclerAdapter, whose getItems() list
 * is used for display and whose getCopyAll() list is used for counting and reading the selection.
 * populateCompanies prepends an "All" entry with company id 0. Checking it sets every company and
 * its vehicles, while checking a single company rechecks whether "All" should stay ticked.
 * Selections come back as a comma-separated id string. When singleSelectMode is true, one
 * selectedCompanyId replaces the per-item flags.
 */
package app.adapters;

import android.content.Context;

import app.binding.FilterItemBinding;
import app.ui2.BaseRecyclerAdapter;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

import app.ui.helpers.ViewClickHelper;

import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.VehicleData;

public final class CompanyFilterAdapter extends BaseRecyclerAdapter<FilterItems, FilterItemBinding> {
    private final Context context;
    private boolean singleSelectMode;
    /**
     * Read only when singleSelectMode is true. Its default of 0 is the id of the "All" entry.
     */
    private int selectedCompanyId;
    private OnChildCheckChangeListener listener;

    public interface OnChildCheckChangeListener {
        void onChildCheckChanged(boolean isAllSelected);
    }

    public CompanyFilterAdapter(Context mContext) {
        super(CompanyFilterBindingInflater.INSTANCE);
        this.context = mContext;
    }

    /**
     * Keeps the "All" row and the company rows consistent within one list. For a real company (id
     * not 0), it sets that company's flag in getCopyAll, then sets the "All" entry in list to
     * whether every other entry is selected. For the "All" entry, it sets every entry and every
     * vehicle in list to checked.
     */
    private void updateCompanyChecks(boolean checked, FilterItems item, ArrayList<FilterItems> list, boolean updateAll) {
        if (item.getCompanyId() != 0) {
            for (FilterItems filterItems : getCopyAll()) {
                if (filterItems.getCompanyId() == item.getCompanyId()) {
                    filterItems.setCompany(checked);
                    for (VehicleData vehicleData : filterItems.getVehicleData()) {
                        vehicleData.setVehicle(vehicleData.isVehicle());
                    }
                    break;
                }
            }
            // getSelectedCount counts flagged entries in getCopyAll, which is why the company is
            // updated there first. For example, with "All" plus 3 companies, "All" stays ticked
            // only when the count is 3.
            boolean allChecked = getSelectedCount() == getCopyAll().size() - 1;
            for (FilterItems filterItems : Objects.requireNonNull(list)) {
                if (filterItems.getCompanyId() == 0) {
                    filterItems.setCompany(allChecked);
                    break;
                }
            }
            // Checking a company selects all of its vehicles, while unchecking leaves the vehicle
            // flags as they were.
            if (checked) {
                for (VehicleData vehicleData : item.getVehicleData()) {
                    vehicleData.setVehicle(true);
                }
            }
        } else {
            for (FilterItems filterItems : Objects.requireNonNull(list)) {
                filterItems.setCompany(checked);
                for (VehicleData vehicleData : filterItems.getVehicleData()) {
                    vehicleData.setVehicle(checked);
                }
            }
        }
        // Only the second call from the checkbox listener passes true, so the listener fires once
        // per toggle. It receives the toggled row's new state.
        if (updateAll && listener != null) {
            listener.onChildCheckChanged(checked);
        }
    }

    public void populateCompanies(ArrayList<FilterItems> filterItems) {
        // Adds "All" only when the first entry is not already id 0, so passing a list that already
        // has it does not duplicate it. This changes the caller's list in place. An empty list
        // gets no "All" entry, and the new entry starts checked with no vehicles.
        if (filterItems.size() > 0 && filterItems.get(0).getCompanyId() != 0) {
            String all = context.getString(R.string.all);
            ArrayList<VehicleData> vehicleData = new ArrayList<>();
            FilterItems item = new FilterItems(all, 0, true, vehicleData);
            filterItems.add(0, item);
        }

        replaceItems(filterItems);
        notifyDataSetChanged();
    }

    /**
     * In multi-select mode, checked companies 5 and 9 give "5,9", no checked company gives "", and
     * the "All" id 0 is never included.
     */
    public String getSelectedCompanyIdsCsv() {
        StringBuilder ids = new StringBuilder();

        if (singleSelectMode) {
            // Single-select mode returns the selected id
            return String.valueOf(selectedCompanyId);
        }

        // Multi-select mode
        for (FilterItems item : getCopyAll()) {
            if (item.getCompanyId() != 0 && item.isCompany()) {
                if (ids.length() > 0) {
                    ids.append(",").append(item.getCompanyId());
                } else {
                    ids.append(item.getCompanyId());
                }
            }
        }
        return ids.toString();
    }

    public int getSelectedCount() {
        // "".split(",") returns one empty element, so the empty-string test is needed to report 0
        // instead of 1. "5,9" gives 2.
        String[] companies = getSelectedCompanyIdsCsv().split(",");
        return !getSelectedCompanyIdsCsv().equalsIgnoreCase("") ? companies.length : 0;
    }

    public void resetFilter() {
        getFilter().filter("");
    }

    @Override
    public void bindItem(FilterItemBinding binding, FilterItems item, int position) {
        // The listener is cleared before setChecked so that binding a recycled row does not fire
        // the callback of the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.name.setText(item.getCompanyName());
        if (singleSelectMode) {
            binding.checkBox.setChecked(item.getCompanyId() == selectedCompanyId);
        } else {
            binding.checkBox.setChecked(item.isCompany());
        }
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (singleSelectMode) {
                selectedCompanyId = item.getCompanyId();
                notifyDataSetChanged();
            } else {
                item.setCompany(isChecked);
                // The displayed list is updated first without notifying the listener and then
                // redrawn. The same change is then applied to getCopyAll, and that second call
                // notifies the listener.
                updateCompanyChecks(isChecked, item, getItems(), false);
                notifyDataSetChanged();
                updateCompanyChecks(isChecked, item, getCopyAll(), true);
            }
        });

        // In single mode, a row tap selects this company, redraws, and reports the checkbox state
        // at the moment of the tap. In multi mode, it flips the checkbox, which runs the
        // checked-change listener above.
        ViewClickHelper.setClickListener(binding.getRoot(), it -> {
            if (singleSelectMode) {
                selectedCompanyId = item.getCompanyId();
                notifyDataSetChanged();
                if (listener != null) listener.onChildCheckChanged(binding.checkBox.isChecked());
            } else {
                binding.checkBox.setChecked(!item.isCompany());
            }
            return Unit.INSTANCE;
        });
    }

    public void setOnChildCheckChangeListener(OnChildCheckChangeListener onChildCheckChange) {
        this.listener = onChildCheckChange;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * Returns the getCopyAll index of the first checked company, skipping "All". It also returns 0
     * when none is checked, which is the index of "All" when that entry is present.
     */
    public int findFirstSelectedIndex() {
        for (int i = 0; i < getCopyAll().size(); i++) {
            if (getCopyAll().get(i).getCompanyId() != 0 && getCopyAll().get(i).isCompany()) {
                return i;
            }
        }
        return 0;
    }
}

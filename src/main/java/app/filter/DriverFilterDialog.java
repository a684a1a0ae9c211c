/*
 * Filter dialog where a user picks companies, branches and drivers and reports the chosen ids to a
 * listener as comma-separated strings. One RecyclerView is shared by three tabs in a radio group:
 * the vehicle selector backs the company tab, the driver selector backs the branch tab, and
 * driverAdapter backs the driver tab. A change on the company or branch tab rebuilds the driver
 * list from the drivers given to setDriverData. Apply validates the three selections, saves them,
 * notifies the listener and dismisses. Back or navigation instead restores the last saved
 * selection.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DriverFilterAdapter;
import app.adapters.ValmeDorFilterAdapter;
import app.binding.DialogDriverFilterBinding;
import app.dialog2.FilterDialog;
import network.NetworkChecker;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DriverItem;

public final class DriverFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, DriverFilterAdapter.OnChildCheckChangeListener, ValmeDorFilterAdapter.ChildCheckListener {
    private final DialogDriverFilterBinding binding;
    private DriverFilterAdapter driverAdapter;
    private final OnFilterApplyListener listener;
    /**
     * Every driver passed to setDriverData. refreshDriverList shares these objects with the
     * adapter, so setCheck on them is kept between refreshes.
     */
    private ArrayList<DriverItem.Driver> drivers;
    /**
     * Driver ids from the last successful apply, either "0" or an id list such as "4,9".
     * closeWithSelection restores them.
     */
    private String selectedDriverIds;
    /**
     * Driver ids checked but not yet applied. refreshDriverList uses them to decide which drivers
     * start checked, and they are reset to "0" when the company or branch selection changes.
     */
    private String pendingDriverIds;

    public interface OnFilterApplyListener {
        void onFilterApplied(String branchIds, String fleetIds, String driverIds);
    }

    private final class SearchQueryListener implements androidx.appcompat.widget.SearchView.OnQueryTextListener {
        @Override public boolean onQueryTextSubmit(String query) {
            ExtraUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }
        @Override public boolean onQueryTextChange(String query) {
            // The query goes only to the adapter of the checked tab, so the search filters just
            // the list currently shown.
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbCompany:
                    getVehicleSelector().getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbBranch:
                    getDriverSelector().getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbDriver:
                    driverAdapter.getFilter().filter(query, new FilterCompleteListener());
                    break;
                default: break;
            }
            return true;
        }
        private final class FilterCompleteListener implements Filter.FilterListener {
            @Override
            public void onFilterComplete(int count) {
                // Shows the empty text only when the filter leaves zero items, for example when a
                // query matches no driver.
                binding.emptyLayout.emptyText.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    public DriverFilterDialog(FragmentActivity context, final OnFilterApplyListener listener) {
        super(context);
        this.drivers = new ArrayList<>();
        // Starting both at "0" makes the first refreshDriverList check every driver.
        this.selectedDriverIds = "0";
        this.pendingDriverIds = "0";

        this.listener = listener;
        binding = DialogDriverFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        bindSearchView(binding.searchView);
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getMContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) applyFilter();
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> closeWithSelection());

        getVehicleSelector().setSingleSelect(false);
        getDriverSelector().setSingleSelect(false);

        driverAdapter = new DriverFilterAdapter(getMContext());
        driverAdapter.setSingleSelect(false);         // multi-select
        driverAdapter.setListener(this);              // notify on child check changes
        getVehicleSelector().setListener(this);            // notify company check change -> refresh drivers
        getDriverSelector().setListener(this);                   // notify branch/parent change -> refresh drivers

        driverAdapter.addFilters(new DriverNameProvider());
        resetSelections();
        binding.defaultRadio.setChecked(true);
    }

    private void applyFilter() {
        String vehicleIds = getVehicleSelector().getSelectedIds();
        // An empty filtered list gives "", so the checks below block Apply. For example, a search
        // that hides every branch shows the branch toast even if branches are checked.
        String deviceIds  = getDriverSelector().getFilteredItems().isEmpty() ? "" : getDriverSelector().getSelectedIds();
        String driverIds  = driverAdapter.getFilteredItems().isEmpty()
                ? "" : driverAdapter.getSelectedDriverIds();

        // The checks run in order: company, branch, driver, then network. The first one to fail
        // shows a message and returns before any state changes.
        if (Objects.equals(vehicleIds, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_company));
            return;
        }
        if (Objects.equals(deviceIds, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_branch));
            return;
        }
        if (Objects.equals(driverIds, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_driver));
            return;
        }
        if (!NetworkChecker.INSTANCE.isConnected(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }

        // The group and fleet ids hold the saved selection that closeWithSelection restores. The
        // vehicle and device ids hold the working selection the tab handlers compare against.
        setAutoLoad(false);
        selectedDriverIds = driverIds;
        pendingDriverIds = driverIds;
        setGroupIds(vehicleIds);
        setFleetIds(deviceIds);
        setVehicleIds(vehicleIds);
        setDeviceIds(deviceIds);

        if (listener != null) {
            // The arguments are passed by position: company ids, then branch ids, then driver ids.
            listener.onFilterApplied(vehicleIds, deviceIds, selectedDriverIds);
        }
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) dismiss();
        resetSelections();
    }

    private void closeWithSelection() {
        // Auto-load stays on only if it was already on and hasAtMostOneEntry returns false.
        getViewModel().updateAutoLoad(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        // A single group or fleet id such as "0" or "12" is selected here; a comma list like "3,5"
        // is restored by resetSelections below. Several driver ids are restored by rebuilding the
        // driver list.
        if (!getGroupIds().contains(",")) getVehicleSelector().selectItem(Integer.parseInt(getGroupIds()));
        if (!getFleetIds().contains(",")) getDriverSelector().selectItem(Integer.parseInt(getFleetIds()));
        if (selectedDriverIds.contains(",")) {
            pendingDriverIds = selectedDriverIds;
            refreshDriverList();
        } else {
            // A single id is parsed and selected directly, so "0" calls selectDriver(0).
            driverAdapter.selectDriver(Integer.parseInt(selectedDriverIds));
        }

        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());
        // Resets the unapplied driver choice so the next open starts from the applied drivers.
        pendingDriverIds = selectedDriverIds;
        resetSelections();

        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) dismiss();
    }

    private void refreshDriverList() {
        // Splitting "3,5" gives ["3","5"]. Driver fields are compared as strings through
        // String.valueOf, so an id matches only when its text is the same.
        List<String> branchIds  = StringsKt.split(getDriverSelector().getSelectedIds(), new String[]{","}, false, 0);
        List<String> companyIds = StringsKt.split(getVehicleSelector().getSelectedIds(), new String[]{","}, false, 0);
        ArrayList<DriverItem.Driver> filtered = new ArrayList<>();
        for (DriverItem.Driver d : drivers) {
            // The first pass keeps only drivers whose branch id is in the branch selection.
            if (branchIds.contains(String.valueOf(d.getBranchId()))) {
                filtered.add(d);
            }
        }

        // Filter by branch; when all branches are selected, fall back to the company selection
        if (Objects.equals(getDriverSelector().getSelectedIds(), "0")
                && Objects.equals(getVehicleSelector().getSelectedIds(), "0")) {
            filtered = new ArrayList<>(drivers);
        } else if (Objects.equals(getDriverSelector().getSelectedIds(), "0")) {
            // Branches are "0" but the companies are specific, so the list is rebuilt by company.
            // With companies "2,7", only drivers of company 2 or 7 remain.
            filtered = new ArrayList<>();
            for (DriverItem.Driver d : drivers) {
                if (companyIds.contains(String.valueOf(d.getCompanyId()))) {
                    filtered.add(d);
                }
            }
        }

        java.util.Iterator iterator;
        // "0" checks every driver in the list
        if (StringsKt.equals(pendingDriverIds, "0", true)) {
            iterator = filtered.iterator();
            while (iterator.hasNext()) {
                DriverItem.Driver driver = (DriverItem.Driver)iterator.next();
                driver.setCheck(true);
            }
        } else {
            List<String> ids = StringsKt.split(pendingDriverIds, new String[]{","}, false, 0);
            iterator = filtered.iterator();
            while (iterator.hasNext()) {
                DriverItem.Driver driver = (DriverItem.Driver)iterator.next();
                // With pending ids "4,9", drivers 4 and 9 are checked and every other listed
                // driver is unchecked.
                driver.setCheck(ids.contains(String.valueOf(driver.getDriverId())));
            }
        }

        // The adapter receives the list only after the check flags are set, so it shows the final
        // state.
        driverAdapter.updateDrivers(filtered);
        // selectDriver takes a single id. A comma list such as "4,9" or an empty string is already
        // applied by the setCheck calls above.
        if (!pendingDriverIds.isEmpty() && !pendingDriverIds.contains(",")) {
            driverAdapter.selectDriver(Integer.parseInt(pendingDriverIds));
        }
    }

    public final void setDriverData(ArrayList<DriverItem.Driver> driverData) {
        // Appends to the held drivers rather than replacing them, then rebuilds the visible list.
        drivers.addAll(driverData);
        refreshDriverList();
    }

    @Override public void onGroupSelectionChanged(boolean isRadio) {
        // The comparison ignores case. A new company selection resets the branches to "0" and the
        // pending drivers to "0", so all drivers of the new companies start checked.
        if (!StringsKt.equals(getVehicleIds(),
                getVehicleSelector().getSelectedIds(), true)) {
            setDeviceIds("0");
            pendingDriverIds = "0";
            setVehicleIds(getVehicleSelector().getSelectedIds());
        }
        // The company handler passes true to loadVehicles, while the branch handler uses that
        // method's default argument.
        loadVehicles(true);
        refreshDriverList();
    }

    @Override public void onBranchSelectionChanged(boolean isRadio) {
        if (!StringsKt.equals(getDeviceIds(),
                getDriverSelector().getSelectedIds(), true)) {
            pendingDriverIds = "0";
            setDeviceIds(getDriverSelector().getSelectedIds());
        }
        FilterDialog.loadVehicles$default(this, false, 1, null);
        // The driver list is rebuilt after the branch ids are stored, so it reflects the new
        // branches.
        refreshDriverList();
    }

    @Override public void onChildCheckChanged() {
        // Records the current checks so a later refreshDriverList keeps them instead of returning
        // to an older choice.
        pendingDriverIds = driverAdapter.getSelectedDriverIds();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Back runs the same restore path as the navigation button, which discards unapplied
        // choices.
        closeWithSelection();
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching tabs clears the query and each adapter's filter, so the new tab opens
        // unfiltered.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.emptyLayout.emptyText.setVisibility(View.INVISIBLE);

        if (group.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleSelector().clearFilter();
            binding.recyclerView.setAdapter(getVehicleSelector());
            int i = getVehicleSelector().countSelected();
            // Scrolls only when exactly one item is checked, to bring that item into view. With
            // zero or several checked items the list position is left unchanged.
            if (i != 1) return;
            binding.recyclerView.smoothScrollToPosition(getVehicleSelector().findFirstChecked());
        } else if (group.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDriverSelector().clearFilter();
            binding.recyclerView.setAdapter(getDriverSelector());
            int i = getDriverSelector().countSelected();
            if (i != 1) return;
            binding.recyclerView.smoothScrollToPosition(getDriverSelector().findFirstChecked());
        } else if (group.getCheckedRadioButtonId() == R.id.rbDriver) {
            driverAdapter.clearFilter();
            binding.recyclerView.setAdapter(driverAdapter);
            if (driverAdapter.countSelected() != 1) return;
            binding.recyclerView.smoothScrollToPosition(driverAdapter.findFirstChecked());
        }
    }

    @Override public void dismiss() {
        super.dismiss();
        // Clearing the query on dismiss keeps a reopened dialog from showing a stale search.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }
}

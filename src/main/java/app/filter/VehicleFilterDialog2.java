/*
 * Runs a filter dialog with company, branch, status and object tabs in one RecyclerView, where the
 * search box filters whichever tab is checked. Apply checks company, object and branch for blank
 * selections and requires the device to be online. It then stores the ids and the status, reports
 * them to the ApplyListener and closes. The navigation icon and Back restore the stored ids and
 * status instead. The tab labels show selection counts, refreshed after loading and when the
 * object selection changes.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import kotlin.Unit;

import app.adapters.SystemLogStatusAdapter;
import app.binding.VehicleFilterDialogBinding;
import app.dialog2.FilterDialog;
import app.filter2.DefaultItemFilterAdapter;
import network.NetworkChecker;

import welratec.trakzee.extra.ExtraUtils;

public final class VehicleFilterDialog2 extends FilterDialog implements RadioGroup.OnCheckedChangeListener,
    DefaultItemFilterAdapter.SelectionListener {

    public interface ApplyListener {
        void onApply(String companyId, String branchId, String vehicleIds, int vehicleStatus);
    }

    private final VehicleFilterDialogBinding binding;
    private SystemLogStatusAdapter vehicleAdapter;
    private final ApplyListener listener;
    /**
     * Status applied at the last apply, starting from the adapter's initial status, and restored
     * by saveSelection.
     */
    private String selectedVehicle;

    public VehicleFilterDialog2(FragmentActivity context, ApplyListener listener) {
        super(context, false, 0, 6, null);
        this.listener = listener;
        selectedVehicle = "";
        VehicleFilterDialogBinding filfinal = VehicleFilterDialogBinding.inflate(LayoutInflater.from(context));
        this.binding = filfinal;

        setContentView(binding.getRoot());

        SearchView searchView = binding.searchView;
        bindSearchView(searchView);
        binding.radioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getMContext());
        binding.recyclerView.setLayoutManager(manager);

        binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(this, item));
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
        vehicleAdapter = new SystemLogStatusAdapter(getMContext());
        selectedVehicle = vehicleAdapter.getSelectedStatus();

        binding.searchView.setOnQueryTextListener(new VehicleFilterDialog2.VehicleSearchQueryListener());
        getDeviceSelector().setListener(this);
        // Each status string is used as its own text through IdentityFormatter.
        vehicleAdapter.addFilters(new IdentityFormatter());

        resetSelections();
        // Checking rbCompany fires onCheckedChanged (its listener is already set), which attaches
        // the company list.
        binding.rbCompany.setChecked(true);
        // The callback returns Unit.INSTANCE to satisfy the Kotlin function type; it only
        // refreshes the tab counts.
        setLoadedCallback(() -> {
            refreshLabels();
            return Unit.INSTANCE;
        });
    }

    private static final boolean onMenuItemClick(VehicleFilterDialog2 filterDialog2, MenuItem item) {
        if (item.getItemId() == R.id.menu_apply) {
            filterDialog2.applyFilter();
        }
        return false;
    }

    private static final void onNavigationClick(VehicleFilterDialog2 filterDialog2, View view) {
        filterDialog2.saveSelection();
    }

    private final void applyFilter() {
        String vehicleId = getVehicleSelector().getSelectedIds();
        String deviceId = getDriverSelector().getSelectedIds();
        String typeId = getDeviceSelector().getSelectedIdsString();
        String vehicleBranch = vehicleAdapter.getSelectedStatus();
        // The object ids are checked before the branch ids, so a blank object selection is
        // reported first even if the branch is also blank.
        if ("".equals(vehicleId)) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            String message = getContext().getString(R.string.please_select_company);
            helpers.showToast(context, message);
        } else if ("".equals(typeId)) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            String message = getContext().getString(R.string.please_select_vehicle);
            helpers.showToast(context, message);
        } else if ("".equals(deviceId)) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            String message = getContext().getString(R.string.please_select_branch);
            helpers.showToast(context, message);
        } else if (NetworkChecker.INSTANCE.isOnline(getContext())) {
            // With no listener the click does nothing after validation: no ids are stored and the
            // dialog stays open.
            if (this.listener != null) {
                setAutoLoad(false);
                // Group, fleet and type ids keep the applied values, while vehicle, device and
                // driver ids are the working copies; saveSelection copies each applied value back
                // in those three pairs.
                setGroupIds(vehicleId);
                setFleetIds(deviceId);
                setTypeIds(typeId);
                setVehicleIds(vehicleId);
                setDeviceIds(deviceId);
                setDriverIds(typeId);
                selectedVehicle = vehicleBranch;
                // The listener receives the status as the adapter's selected index, while
                // selectedVehicle keeps the status string for restoring.
                int vehicleIndex = vehicleAdapter.findSelectedIndex();
                this.listener.onApply(vehicleId, deviceId, typeId, vehicleIndex);
                ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                resetSelections();
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    private final void saveSelection() {
        getViewModel().setValue(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        // Restores the applied status and copies the applied ids back into the working ids before
        // resetting selections, which discards unapplied edits.
        vehicleAdapter.setSelectedStatus(selectedVehicle);
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        // super.onBackPressed may already have closed the dialog, so this guard avoids a second
        // dismiss.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Scrolls only when exactly one company is selected, so there is a single row to scroll to.
     */
    private static final void scrollToSelectedCompany(VehicleFilterDialog2 filterDialog2) {
        if (filterDialog2.getVehicleSelector().getSelectedCount() == 1) {
            filterDialog2.binding.recyclerView.smoothScrollToPosition(filterDialog2.getVehicleSelector().getFirstSelectedPosition());
        }
    }

    // Shows the number of selected companies, branches and objects on the tabs
    private final void refreshLabels() {
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    public final VehicleFilterDialogBinding getBinding() {
        return binding;
    }

    @Override
    public void onChanged() {
        // Only the object count changes here; the company and branch labels wait for the next
        // refreshLabels.
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveSelection();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleSelector().resetFilter();
            binding.recyclerView.setAdapter(getVehicleSelector());
            // The scroll is posted so it runs after the new adapter is attached and laid out.
            binding.recyclerView.post(() -> scrollToSelectedCompany(this));
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDriverSelector().resetFilter();
            binding.recyclerView.setAdapter(getDriverSelector());
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
            // The status list is shown without resetting its filter, unlike the other tabs.
            binding.recyclerView.setAdapter(vehicleAdapter);
        } else {
            getDeviceSelector().resetFilter();
            binding.recyclerView.setAdapter(getDeviceSelector());
        }
    }

    private final class VehicleSearchQueryListener implements SearchView.OnQueryTextListener {
        public VehicleSearchQueryListener() {

        }
        @Override
        public boolean onQueryTextSubmit(String query) {
            ExtraUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            Filter filter;
            int checkedRadioButtonId = getBinding().radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbCompany) {
                filter = getVehicleSelector().getFilter();
            } else if (checkedRadioButtonId == R.id.rbBranch) {
                filter = getDriverSelector().getFilter();
            } else if (checkedRadioButtonId == R.id.rbStatus) {
                filter = vehicleAdapter.getFilter();
            } else {
                filter = getDeviceSelector().getFilter();
            }
            filter.filter(newText, new FilterResultListener());
            return true;
        }
        private final class FilterResultListener implements Filter.FilterListener {
            public FilterResultListener() {}
            @Override
            public void onFilterComplete(int count) {
                // A count of zero shows the no-data view; any match hides it with GONE.
                getBinding().noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}

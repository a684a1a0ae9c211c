/*
 * Shows a three-tab filter dialog (company, device type and branch) where one RecyclerView and one
 * SearchView are shared and the radio group chooses which adapter is shown and searched. Device
 * types come from the caller through setDeviceTypes rather than from a network call. Each tab
 * label shows its selection count, refreshed when the base dialog reports it has loaded and
 * whenever a device type is checked. Applying needs a selection in all three lists plus a network,
 * then reports to the SelectionListener. Cancelling gives back the base dialog's stored ids and
 * rebuilds the device type list from displayedDeviceTypes.
 */
package app.filter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkChecker;

import app.adapters.DeviceTypeFilterAdapter;
import app.binding.DeviceFilterBinding;
import app.dialog2.FilterDialog;
import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DeviceTypeItem;

public final class DeviceFilterDialog2 extends FilterDialog implements RadioGroup.OnCheckedChangeListener, DeviceTypeFilterAdapter.OnChildCheckChangeListener {
    private final DeviceFilterBinding binding;
    /**
     * Copies of the device type items taken at the last setDeviceTypes or apply; cancelFilter
     * rebuilds the adapter list from it.
     */
    private ArrayList<DeviceTypeItem> displayedDeviceTypes;
    private DeviceTypeFilterAdapter deviceTypeAdapter;
    /**
     * The list most recently passed to setDeviceTypes, kept by reference.
     */
    private ArrayList<DeviceTypeItem> allDeviceTypes;
    /**
     * Set once by the constructor; applyFilter checks it for null before storing ids or notifying.
     */
    private final SelectionListener listener;

    /**
     * applyFilter passes the branch selection text, not branch ids, as the second value.
     */
    public interface SelectionListener {
        void onSelected(String sCompanyIds, String sBranchIds, String deviceTypeIds);
    }

    /**
     * Submit only hides the keyboard. Every text change filters the checked tab's list, and any
     * tab other than company or device type is treated as branch.
     */
    private final class DeviceQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            ExtraUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            int selectedId = binding.radioGroup.getCheckedRadioButtonId();
            Filter filter;
            if (selectedId == R.id.rbCompany) {
                filter = getVehicleSelector().getFilter();
            } else if (selectedId == R.id.rbDeviceType) {
                filter = deviceTypeAdapter.getFilter();
            } else {
                filter = getDriverSelector().getFilter();
            }
            filter.filter(query, new DeviceFilterCompleteListener());
            return true;
        }
    }

    private final class DeviceFilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Zero matching rows shows the no-data view; any other count hides it.
            binding.noDataLayout.noDataView.setVisibility(count != 0 ? View.GONE : View.VISIBLE);
        }
    }

    public DeviceFilterDialog2(FragmentActivity context, SelectionListener listener) {
        super(context, false, 0, 4, null);
        this.listener = listener;
        this.displayedDeviceTypes = new ArrayList<>();
        this.allDeviceTypes = new ArrayList<>();

        DeviceFilterBinding binding = DeviceFilterBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        this.binding = binding;

        setContentView(binding.getRoot());
        SearchView searchView = binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        bindSearchView(searchView);

        this.allDeviceTypes = new ArrayList<>();
        this.displayedDeviceTypes = new ArrayList<>();

        // Plain label until updateLabels appends the count.
        binding.rbDeviceType.setText(getMContext().getString(R.string.device_type));
        binding.radioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(getMContext());
        binding.recyclerView.setLayoutManager(llm);
        deviceTypeAdapter = new DeviceTypeFilterAdapter(getMContext());
        deviceTypeAdapter.addFilters(new DeviceModelLabeler());
        binding.searchView.setOnQueryTextListener(new DeviceQueryListener());
        // Checking a device type calls onChanged, which refreshes all three tab counts.
        deviceTypeAdapter.setChildCheckListener(this);

        resetSelections();

        binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) applyFilter();
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> cancelFilter());

        binding.rbCompany.setChecked(true);
        // Counts are first written once the base dialog reports its data loaded.
        setLoadedCallback(() -> {
            DeviceFilterDialog2.this.updateLabels();
            return Unit.INSTANCE;
        });
    }

    /**
     * Checks run in a fixed order: device type, company, branch, then network. The first failure
     * shows its message and stops.
     */
    private void applyFilter() {
        String sCompanyIds = getVehicleSelector().getSelectedIdsText();
        String sTypeIds = deviceTypeAdapter.getSelectedIdsText();
        String sBranchIds = getDriverSelector().getSelectedBranchIds();

        if (Intrinsics.areEqual(sTypeIds, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_device_type));
            return;
        }
        if (Intrinsics.areEqual(sCompanyIds, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_company));
            return;
        }
        if (Intrinsics.areEqual(sBranchIds, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_branch));
            return;
        }

        NetworkChecker networkChecker = NetworkChecker.INSTANCE;
        if (!networkChecker.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }

        Log.e("SSS", "sCompanyIds : " + sCompanyIds);
        if (listener != null) {
            // The ids are stored on the base dialog before notifying, and cancelFilter later reads
            // them back through getGroupIds and getFleetIds.
            setGroupIds(sCompanyIds);
            setFleetIds(sBranchIds);
            setVehicleIds(sCompanyIds);
            setDeviceIds(sBranchIds);
            listener.onSelected(sCompanyIds, getDriverSelector().getBranchSelectionText(), sTypeIds);
        }

        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) dismiss();

        // After closing, selections are reset and displayedDeviceTypes is rebuilt from the first
        // three components of each item in allDeviceTypes, so the next cancel gives back the list
        // as it stood at this apply.
        resetSelections();

        // Now reset displayedDeviceTypes from allDeviceTypes
        displayedDeviceTypes.clear();
        for (DeviceTypeItem devices : allDeviceTypes) {
            String name = devices.component2();
            boolean selected = devices.component3();
            displayedDeviceTypes.add(new DeviceTypeItem(devices.component1(), name, selected, 0, false, false, 0, 120, null));
        }
    }

    // ---------- ⭐ CANCEL ----------
    private void cancelFilter() {
        // Vehicle and device ids go back to the group and fleet ids saved at the last apply.
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());

        resetSelections();

        // A separate list is needed because setDeviceTypes clears displayedDeviceTypes before
        // copying from its argument; passing displayedDeviceTypes itself would empty it first and
        // leave no items.
        ArrayList<DeviceTypeItem> deviceTypeItems = new ArrayList<>();
        for (DeviceTypeItem deviceTypeItem : this.displayedDeviceTypes) {
            deviceTypeItems.add(new DeviceTypeItem(deviceTypeItem.component1(), deviceTypeItem.component2(), deviceTypeItem.component3(), 0, false, false, 0, 120, null));
        }
        setDeviceTypes(deviceTypeItems);

        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) dismiss();
    }

    private void updateLabels() {
        // For example, two checked device types give the device type label followed by " ( 2 )".
        binding.rbDeviceType.setText(getContext().getString(R.string.device_type) + " ( " + deviceTypeAdapter.countSelected() + " )");
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().countSelected() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedBranchCount() + " )");
    }

    @Override
    public void onChanged() {
        updateLabels();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    // ---------- ⭐ MAIN SET DEVICE TYPES ----------
    public final void setDeviceTypes(ArrayList<DeviceTypeItem> alAlertType) {
        Intrinsics.checkNotNullParameter(alAlertType, "alAlertType");
        this.allDeviceTypes = alAlertType;
        this.displayedDeviceTypes.clear();
        this.deviceTypeAdapter.clearFilter();
        this.deviceTypeAdapter.setFilterItems(alAlertType);
        for (DeviceTypeItem deviceTypeItem : alAlertType) {
            this.displayedDeviceTypes.add(new DeviceTypeItem(deviceTypeItem.component1(), deviceTypeItem.component2(), deviceTypeItem.component3(), 0, false, false, 0, 120, null));
        }
    }

    public static final class DeviceModelLabeler implements BaseRecyclerAdapter.TextExtractor<DeviceTypeItem> {
        DeviceModelLabeler() {
        }

        @Override
        public String apply(DeviceTypeItem item) {
            // checkNotNull throws a NullPointerException when a device model is null, so every
            // item passed in needs one.
            String deviceModel = item.getDeviceModel();
            Intrinsics.checkNotNull(deviceModel);
            return deviceModel;
        }
    }


    @Override
    public void onBackPressed() {
        // Back runs the base handling and then the same rollback as the navigation icon.
        super.onBackPressed();
        cancelFilter();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The radio group must be non-null; a null one throws here.
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        // Hidden until the next filter pass reports zero rows.
        binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);

        int i2 = radioGroup.getCheckedRadioButtonId();
        if (i2 == R.id.rbCompany) {
            getVehicleSelector().clearFilter();
            binding.recyclerView.setAdapter(getVehicleSelector());

            // Posted so the scroll runs after the RecyclerView has taken the new adapter; it only
            // scrolls when exactly one item is checked.
            binding.recyclerView.post(() -> {
                if (getVehicleSelector().countSelected() == 1) {
                    binding.recyclerView.smoothScrollToPosition(getVehicleSelector().findFirstCheckedIndex());
                }
            });
            return;
        }
        if (i2 == R.id.rbDeviceType) {
            deviceTypeAdapter.clearFilter();
            binding.recyclerView.setAdapter(deviceTypeAdapter);

            binding.recyclerView.post(() -> {
                if (deviceTypeAdapter.countSelected() == 1)
                    binding.recyclerView.smoothScrollToPosition(deviceTypeAdapter.findFirstCheckedIndex());
            });
            return;
        }
        // The branch tab resets its own filter and shows the driver selector, with no scroll to a
        // selection.
        getDriverSelector().resetBranchFilter();
        binding.recyclerView.setAdapter(getDriverSelector());
    }
}

/*
 * Shows a filter dialog where the user picks companies, branches, objects and device types,
 * switches between their lists with a radio group and narrows the shown list with a search box.
 * The first three lists come from selectors held by the base dialog. The device type list is a
 * local adapter filled once from the view model's device type data. Applying checks that every
 * list has a selection and that the network is up, stores the ids in the base dialog, hands the
 * object and device type ids to the listener and closes. Closing without applying copies the last
 * stored ids back.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Objects;

import app.base.Resource;
import app.binding.DialogDeviceFilterBinding;
import app.dashboard.AddObjectViewModel;
import app.dialog2.FilterDialog;
import app.filter2.DefaultItemFilterAdapter;
import app.filter.FilterItem;
import network.NetworkChecker;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.DeviceTypeItem;

public final class DeviceFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener,
        DefaultItemFilterAdapter.SelectionListener {

    /**
     * Companion has no members and a private constructor, so this field is its only instance.
     */
    public static final Companion Companion = new Companion();

    public interface DeviceFilterApplyListener {
        /**
         * Receives the object selector's id string and the device type adapter's id string, both
         * as returned by getSelectedIdsString.
         */
        void onFilterApplied(String objectIds, String deviceTypeIds);
    }

    private final DialogDeviceFilterBinding binding;
    private final DefaultItemFilterAdapter adapter;
    private final DeviceFilterApplyListener listener;
    private AddObjectViewModel addObjectViewModel;
    /**
     * Replaced by the adapter's id string in the constructor before any item is added, and by the
     * chosen device type ids each time the filter is applied.
     */
    private String selectedDeviceId;
    /**
     * Kept in a field so the observer can remove itself by reference when its response arrives.
     */
    private FunctionObserver deviceTypeObserver;

    public DeviceFilterDialog(FragmentActivity context, DeviceFilterApplyListener filterApplyListener) {
        super(context, false, 0, 4, null);
        // Holds the device type list; items are added only when the device type response succeeds,
        // so the list stays empty until then.
        this.adapter = new DefaultItemFilterAdapter(context, -1);
        this.selectedDeviceId = "-1";
        this.listener = filterApplyListener;

        binding = DialogDeviceFilterBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // Setup search view
        SearchView searchView = binding.searchView;
        bindSearchView(searchView);

        binding.toolbarLayout.toolbar.setTitle(context.getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);

        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            // Returning false leaves the menu event unhandled; only the apply item does any work.
            return false;
        });

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> closeFilter());

        // Set before the device type button is checked below, so that check runs onCheckedChanged
        // and attaches the device type list, provided the button was not already checked.
        binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        selectedDeviceId = adapter.getSelectedIdsString();
        binding.searchView.setOnQueryTextListener(new DeviceSearchListener());
        // Object selection changes call onChanged here, which refreshes the object and device type
        // labels.
        getDeviceSelector().setListener(this);

        // Any change in device type selection refreshes all four label counts.
        adapter.setListener(new DefaultItemFilterAdapter.SelectionListener() {
            @Override
            public void onChanged() {
                updateAllLabels();
            }
        });

        // Search matching on device types uses each item's name.
        adapter.addFilters(new ItemLabelMapper());

        resetSelections();

        // Device type is selected by default
        binding.rbDeviceType.setChecked(true);

        // Once the base dialog reports its lists loaded, all four counts are refreshed.
        setLoadedCallback(() -> {
            updateAllLabels();
            return Unit.INSTANCE;
        });

        // Setup ViewModel for device type
        addObjectViewModel = new ViewModelProvider(context).get(AddObjectViewModel.class);
        // The request goes out before observing; the result arrives through the device type
        // LiveData observed below, and the progress indicator stays on until then.
        addObjectViewModel.getGpsDeviceModelData("0", "0");
        toggleProgress(true);
        // Observed with the activity as lifecycle owner; the observer removes itself on the first
        // result, so it does not outlive the dialog.
        deviceTypeObserver = new FunctionObserver(response -> {
            // Removing itself before handling means the observer acts on one result only, whether
            // success or error.
            addObjectViewModel.getDeviceTypeLiveData().removeObserver(this.deviceTypeObserver);
            toggleProgress(false);
            if (response instanceof Resource.Success) {
                // The list is cleared and rebuilt, then an "All" entry with id -1 goes to position
                // 0, so three types give four items: All, then the types in response order.
                adapter.clearItems();
                ArrayList<DeviceTypeItem> deviceTypes = (ArrayList<DeviceTypeItem>) ((Resource.Success) response).getData();
                for (DeviceTypeItem deviceType : deviceTypes) {
                    adapter.addItem(new FilterItem(
                            deviceType.getDeviceModel(),
                            deviceType.getDeviceModelId(),
                            0, 0, null, true, 28, null));
                }
                
                String allText = getContext().getString(R.string.all);
                adapter.insertItem(0, 
                        new FilterItem(allText,
                        -1, 0, 0, null, true, 28, null));
                updateAllLabels();
            } else if (response instanceof Resource.Error) {
                showToast(((Resource.Error) response).getMessage());
            }
            return Unit.INSTANCE;
        });
        // observe is called after the field is assigned, so the callback, which can run during
        // this call when data is already present, finds the observer to remove.
        addObjectViewModel.getDeviceTypeLiveData().observe(context, deviceTypeObserver);

    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: company, branch,
     * object, device type, then network. With no branch chosen, only the branch message appears,
     * even if objects are also empty.
     */
    private void applyFilter() {
        String vehicleId = getVehicleSelector().getSelectedIdsString();
        String vehicleType = getDeviceSelector().getSelectedIdsString();
        String driverId = getDriverSelector().getSelectedIdsString();
        String deviceId = adapter.getSelectedIdsString();

        if (Objects.equals(vehicleId, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_company));
            return;
        }

        if (Objects.equals(driverId, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_branch));
            return;
        }

        if (Objects.equals(vehicleType, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_vehicle));
            return;
        }

        if (Objects.equals(deviceId, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_device_type));
            return;
        }

        if (!NetworkChecker.INSTANCE.isInternetAvailable(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }

        // With a null listener, all checks can pass while nothing is stored and the dialog stays
        // open.
        if (listener != null) {
            selectedDeviceId = deviceId;

            // closeFilter copies these pairs back: group ids to vehicle ids, type ids to driver
            // ids and fleet ids to device ids, so a later cancel returns to this applied choice.
            setGroupIds(vehicleId);
            setFleetIds(driverId);
            setTypeIds(vehicleType);
            setVehicleIds(vehicleId);
            setDeviceIds(driverId);
            setDriverIds(vehicleType);

            listener.onFilterApplied(vehicleType, selectedDeviceId);
            ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);

            if (isShowing()) {
                dismiss();
            }

            // Selections are reset after dismiss, so the dialog is already closed when they
            // change.
            resetSelections();
        }
    }

    private void closeFilter() {
        // Auto load stays on only if it was on and hasAtMostOneEntry returns false.
        getViewModel().setAutoLoadEnabled(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());

        // Copies back the ids stored by the last apply before resetSelections runs, dropping
        // changes made since.
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        ExtraUtils.Companion.hideKeyboard(this.getContext(), binding.searchView);

        // The base back handling may already have closed the dialog, so dismiss runs only while it
        // is still showing.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Each label is the name followed by the count in spaced brackets; two companies selected
     * gives the company string plus " ( 2 )".
     */
    private void updateAllLabels() {
        binding.rbCompany.setText(getContext().getString(R.string.company)
                + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch)
                + " ( " + getDriverSelector().getSelectedCount() + " )");
        binding.rbVehicle.setText(getContext().getString(R.string.object)
                + " ( " + getDeviceSelector().getSelectedCount() + " )");
        binding.rbDeviceType.setText(getContext().getString(R.string.device_type)
                + " ( " + adapter.getSelectedCount() + " )");
    }

    /**
     * Called by the object selector; only the object and device type labels change here, while the
     * company and branch counts wait for updateAllLabels.
     */
    @Override
    public void onChanged() {
        binding.rbVehicle.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
        binding.rbDeviceType.setText(getContext().getString(R.string.device_type) + " ( " + adapter.getSelectedCount() + " )");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeFilter();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the query runs onQueryTextChange with an empty string, so the current list is
        // unfiltered the next time the dialog opens.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Cleared first so a query typed for the previous list does not carry over;
        // onQueryTextChange already sees the new checked id and clears that list's filter.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        // Hidden with INVISIBLE here, while the filter complete listener switches between VISIBLE
        // and GONE.
        binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);

        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleSelector().resetFilter();
            binding.recyclerView.setAdapter(getVehicleSelector());
            // Posted so the scroll runs after the recycler view has taken the new adapter; it
            // scrolls only when exactly one company is selected.
            binding.recyclerView.post(() -> {
                if (getVehicleSelector().getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(getVehicleSelector().getSelectedPosition());
                }
            });
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDriverSelector().resetList();
            binding.recyclerView.setAdapter(getDriverSelector());
        } else if (radioGroup.getCheckedRadioButtonId() != R.id.rbDeviceType) {
            getDeviceSelector().refreshList();
            binding.recyclerView.setAdapter(getDeviceSelector());
        } else {
            binding.recyclerView.setAdapter(adapter);
        }
    }

    private final class DeviceSearchListener implements SearchView.OnQueryTextListener {

        DeviceSearchListener() {
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting only hides the keyboard, since filtering already ran as the text changed;
            // returning true stops SearchView from doing more.
            ExtraUtils.Companion.hideKeyboard(getActivityContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // The text goes to the filter of the list that the checked button shows, which is the
            // same mapping onCheckedChanged uses for the adapter.
            int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbCompany) {
                getVehicleSelector().getFilter().filter(newText, new DeviceFilterCompleteListener());
            } else if (checkedRadioButtonId == R.id.rbBranch) {
                getDriverSelector().getFilter().filter(newText, new DeviceFilterCompleteListener());
            } else if (checkedRadioButtonId == R.id.rbDeviceType) {
                adapter.getFilter().filter(newText, new DeviceFilterCompleteListener());
            } else {
                getDeviceSelector().getFilter().filter(newText, new DeviceFilterCompleteListener());
            }
            return true;
        }
    }

    private final class DeviceFilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // A count of zero shows the no data view, and any match hides it.
            binding.noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

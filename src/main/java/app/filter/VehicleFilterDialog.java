/*
 * Shows a filter dialog for choosing companies, branches and objects. A radio group decides which
 * of the base dialog's three selectors fills the list, and a search box filters that list.
 * Applying requires a selection in each list, stores the ids in the base dialog, passes them to
 * the listener and closes; closing otherwise copies the last stored ids back. Object selection
 * changes are stored as driver ids at once and update the object label.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import java.util.Objects;

import app.binding.DialogVehicleFilterBinding;
import app.dialog2.FilterDialog;
import app.filter2.DefaultItemFilterAdapter;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;

public final class VehicleFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, 
        DefaultItemFilterAdapter.SelectionListener {
    
    private final FilterApplyListener listener;
    private final DialogVehicleFilterBinding binding;
    private boolean changed;

    public interface FilterApplyListener {
        /**
         * Receives, in order, the company, branch and object id strings taken from the vehicle,
         * driver and device selectors.
         */
        void onFilterApplied(String vehicleId, String deviceId, String driverId);
    }

    /** The same choice as company, branch and object ids, with the device type (0: all). */
    public interface OnApplyListener {
        void onVehicleFilterApplied(String companyIds, String branchIds, String vehicleIds, int deviceType);
    }

    public VehicleFilterDialog(FragmentActivity context, OnApplyListener listener) {
        // Adapts the other listener type by passing the three id strings through unchanged, with 0
        // as the device type every time.
        this(context, (companyIds, branchIds, vehicleIds) -> listener.onVehicleFilterApplied(companyIds, branchIds, vehicleIds, 0));
    }

    public VehicleFilterDialog(FragmentActivity context, FilterApplyListener listener) {
        super(context, false, 0, 6, null);
        this.listener = listener;
        this.binding = DialogVehicleFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        
        // Views come first because setupListeners checks the company button, which runs
        // onCheckedChanged and needs the search view already bound.
        initializeViews();
        setupListeners();
    }

    private void initializeViews() {
        SearchView searchView = binding.searchView;
        bindSearchView(searchView);
        
        binding.toolbarLayout.toolbar.setTitle(getActivityContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
    }

    private void setupListeners() {
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            return false;
        });
        
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> closeFilter());
        
        // Set before the company button is checked below, so that check attaches the company list,
        // provided the button was not already checked.
        binding.radioGroup.setOnCheckedChangeListener(this);
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        
        binding.searchView.setOnQueryTextListener(new VehicleSearchListener());
        
        getDeviceSelector().setListener(this);
        resetSelections();
        
        binding.rbCompany.setChecked(true);
        // When the base dialog's lists load, only the object count is refreshed; the company and
        // branch labels keep their text.
        setLoadedCallback(() -> {
            updateObjectLabel();
            return Unit.INSTANCE;
        });
    }

    private void updateObjectLabel() {
        binding.rbVehicle.setText(getActivityContext().getString(R.string.object)
                + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    /**
     * Checks stop at the first empty list with a toast, in the order company, branch, object;
     * there is no network check here.
     */
    private void applyFilter() {
        String vehicleId = getVehicleSelector().getSelectedIdsString();
        String deviceId = getDriverSelector().getSelectedIdsString();
        String driverId = getDeviceSelector().getSelectedIdsString();

        if (Objects.equals(vehicleId, "")) {
            showToast(getContext().getString(R.string.please_select_company));
            return;
        }
        
        if (Objects.equals(deviceId, "")) {
            showToast(getContext().getString(R.string.please_select_branch));
            return;
        }
        
        if (Objects.equals(driverId, "")) {
            showToast(getContext().getString(R.string.please_select_vehicle));
            return;
        }

        // With a null listener, nothing is stored and the dialog stays open.
        if (listener != null) {
            setAutoLoad(false);
            // closeFilter copies these pairs back: group ids to vehicle ids, type ids to driver
            // ids and fleet ids to device ids, so a later cancel returns to this choice.
            setGroupIds(vehicleId);
            setFleetIds(deviceId);
            setTypeIds(driverId);
            setVehicleIds(vehicleId);
            setDeviceIds(deviceId);
            setDriverIds(driverId);
            
            listener.onFilterApplied(vehicleId, deviceId, driverId);
            // Selections reset while the dialog is still showing, before dismiss.
            resetSelections();
            
            ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
            
            if (isShowing()) {
                dismiss();
            }
        }
    }

    private void closeFilter() {
        if (changed) {
            getViewModel().setAutoLoadEnabled(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        }
        
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        
        // Undoes changes made since the last apply, including the driver ids that onChanged wrote
        // from the object selector.
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        
        // The base back handling may already have closed the dialog, so dismiss runs only while it
        // is still showing.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onChanged() {
        // Object selections are stored as driver ids at once; cancelling overwrites them with the
        // stored type ids.
        setDriverIds(getDeviceSelector().getSelectedIdsString());
        binding.rbVehicle.setText(getActivityContext().getString(R.string.object)
                + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeFilter();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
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
            // Scrolls straight after the adapter swap, and only when exactly one item is selected;
            // the branch and object lists below follow the same rule.
            if (getVehicleSelector().getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(getVehicleSelector().getSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDriverSelector().resetList();
            binding.recyclerView.setAdapter(getDriverSelector());
            if (getDriverSelector().getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(getDriverSelector().getSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbVehicle) {
            getDeviceSelector().refreshList();
            binding.recyclerView.setAdapter(getDeviceSelector());
            if (getDeviceSelector().getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(getDeviceSelector().getSelectedPosition());
            }
        }
    }

    private final class VehicleSearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Routes the query to the list the checked button shows; when no listed button is
            // checked, nothing is filtered and the no data view is left as it is.
            int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbVehicle) {
                getDeviceSelector().getFilter().filter(newText, new VehicleFilterCompleteListener());
            } else if (checkedRadioButtonId == R.id.rbCompany) {
                getVehicleSelector().getFilter().filter(newText, new VehicleFilterCompleteListener());
            } else if (checkedRadioButtonId == R.id.rbBranch) {
                getDriverSelector().getFilter().filter(newText, new VehicleFilterCompleteListener());
            }
            return true;
        }
    }

    private final class VehicleFilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // A count of zero shows the no data view, and any match hides it.
            binding.noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Gives callers access to the dialog's inflated views.
     */
    public final DialogVehicleFilterBinding getBinding() {
        return binding;
    }
}

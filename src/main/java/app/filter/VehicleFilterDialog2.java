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

/**
 * Filter dialog with company, branch, status and object tabs. On apply it reports the choice
 * through ApplyListener.
 */
public final class VehicleFilterDialog2 extends FilterDialog implements RadioGroup.OnCheckedChangeListener,
    DefaultItemFilterAdapter.SelectionListener {

    public interface ApplyListener {
        void onApply(String companyId, String branchId, String vehicleIds, int vehicleStatus);
    }

    private final VehicleFilterDialogBinding binding;
    private SystemLogStatusAdapter vehicleAdapter;
    private final ApplyListener listener;
    /**
     * Status from the last successful apply. saveSelection restores it to the adapter on cancel.
     */
    private String selectedVehicle;

    public VehicleFilterDialog2(FragmentActivity context, ApplyListener listener) {
        super(context, false, 0, 6, null);
        this.listener = listener;
        selectedVehicle = "";
        VehicleFilterDialogBinding filfinal = VehicleFilterDialogBinding.c(LayoutInflater.from(context));
        this.binding = filfinal;

        setContentView(binding.getRoot());

        SearchView searchView = binding.m;
        bindSearchView(searchView);
        binding.l.setOnCheckedChangeListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext3());
        binding.k.setLayoutManager(manager);

        binding.f.b.setTitle(getContext3().getString(R.string.filter));
        binding.f.b.inflateMenu(R.menu.menu_filter_apply);
        binding.f.b.setOnMenuItemClickListener(item -> onMenuItemClick(this, item));
        binding.f.b.setNavigationOnClickListener(view -> onNavigationClick(this, view));
        vehicleAdapter = new SystemLogStatusAdapter(getContext3());
        selectedVehicle = vehicleAdapter.z();

        binding.m.setOnQueryTextListener(new VehicleFilterDialog2.VehicleSearchQueryListener());
        getDeviceSelector().K(this);
        vehicleAdapter.addFilters(new IdentityFormatter());

        resetSelections();
        binding.i.setChecked(true);
        // Tab counts can only be shown once the selectors have loaded, so the labels refresh in
        // this callback.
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

    /**
     * Checks company, then object, then branch; the first empty one stops with a toast. Apply only
     * goes ahead when online and a listener exists.
     */
    private final void applyFilter() {
        String vehicleId = getVehicleSelector().D();
        String deviceId = getDriverSelector().E();
        String typeId = getDeviceSelector().E();
        String vehicleBranch = vehicleAdapter.z();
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
            // With a null listener nothing is committed and the dialog stays open.
            if (this.listener != null) {
                setAutoLoad(false);
                setGroupIds(vehicleId);
                setFleetIds(deviceId);
                setTypeIds(typeId);
                setVehicleIds(vehicleId);
                setDeviceIds(deviceId);
                setDriverIds(typeId);
                selectedVehicle = vehicleBranch;
                int vehicleIndex = vehicleAdapter.findSelectedIndex();
                // The fourth argument is the index of the selected status in the adapter, not an
                // id.
                this.listener.onApply(vehicleId, deviceId, typeId, vehicleIndex);
                ExtraUtils.Companion.hideKeyboard(getContext(), binding.m);
                if (isShowing()) {
                    dismiss();
                }
                resetSelections();
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Cancel path: restores the status and the selector ids from the last apply, then resets and
     * dismisses.
     */
    private final void saveSelection() {
        getViewModel().c(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        vehicleAdapter.D(selectedVehicle);
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.m);
        if (isShowing()) {
            dismiss();
        }
    }

    private static final void scrollToSelectedCompany(VehicleFilterDialog2 filterDialog2) {
        if (filterDialog2.getVehicleSelector().E() == 1) {
            filterDialog2.binding.k.smoothScrollToPosition(filterDialog2.getVehicleSelector().F());
        }
    }

    // Shows the number of selected companies, branches and objects on the tabs
    private final void refreshLabels() {
        binding.h.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().E() + " )");
        binding.g.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().F() + " )");
        binding.j.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().F() + " )");
    }

    public final VehicleFilterDialogBinding getBinding() {
        return binding;
    }

    @Override
    public void onChanged() {
        binding.j.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().F() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.m.setQuery("", false);
        binding.m.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.m);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveSelection();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        binding.m.setQuery("", false);
        binding.m.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.m);
        binding.e.c.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getVehicleSelector().I();
            binding.k.setAdapter(getVehicleSelector());
            // Posted so the scroll runs after the new adapter has laid out its rows.
            binding.k.post(() -> scrollToSelectedCompany(this));
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDriverSelector().K();
            binding.k.setAdapter(getDriverSelector());
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
            binding.k.setAdapter(vehicleAdapter);
        } else {
            getDeviceSelector().J();
            binding.k.setAdapter(getDeviceSelector());
        }
    }

    private final class VehicleSearchQueryListener implements SearchView.OnQueryTextListener {
        public VehicleSearchQueryListener() {

        }
        @Override
        public boolean onQueryTextSubmit(String query) {
            ExtraUtils.Companion.hideKeyboard(getContext3(), binding.m);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            Filter filter;
            int checkedRadioButtonId = getBinding().l.getCheckedRadioButtonId();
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
                getBinding().e.c.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}

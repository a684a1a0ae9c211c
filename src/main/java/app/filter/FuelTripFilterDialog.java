/*
 * Runs a report filter on the FilterDialog base with one RecyclerView whose adapter swaps among
 * three selectors as the radio tab changes. The toolbar apply item reads all three selections,
 * stops at the first empty one with a toast, and otherwise stores the ids in the base dialog,
 * reports them to the listener and closes. Back navigation closes without storing anything.
 */
package app.filter;

import android.view.LayoutInflater;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gentrax.gentrax.R;

import app.binding.FilterFragmentBinding;
import app.dialog2.FilterDialog;
import kotlin.Unit;

/**
 * The fuel trip cost summary's filter: company, branch and object lists (as the other report
 * filters), applied together. The code names no periods to choose from, so the period id it
 * reports is 0 (all).
 */
public final class FuelTripFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener {
    private final ApplyListener listener;
    private final FilterFragmentBinding binding;

    public interface ApplyListener {
        void onFilterApplied(String companyIds, String branchIds, String vehicleIds, int periodId);
    }

    public FuelTripFilterDialog(FragmentActivity context, ApplyListener listener) {
        super(context, false, 0, 6, null);
        this.listener = listener;
        binding = FilterFragmentBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        bindSearchView(binding.searchView);
        binding.recyclerFilter.setLayoutManager(new LinearLayoutManager(context));
        binding.rgGrpFilter.setOnCheckedChangeListener(this);
        binding.toolbarPanel.toolbar.setTitle(context.getString(R.string.filter));
        binding.toolbarPanel.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarPanel.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) apply();
            // Returning false leaves the click unmarked as consumed; apply has already run by
            // then.
            return false;
        });
        binding.toolbarPanel.toolbar.setNavigationOnClickListener(v -> dismiss());
        // The change listener is registered above before this check, so checking the company tab
        // fires onCheckedChanged and sets the first adapter.
        resetSelections();
        binding.rbCompany.setChecked(true);
        setLoadedCallback(() -> {
            // Runs after the selector data loads, so the object tab shows the current count, e.g.
            // the label followed by " ( 3 )" when three objects are selected.
            binding.rbVehicle.setText(context.getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than company or branch, the object tab included, falls through to the
        // device selector.
        if (checkedId == R.id.rbCompany) {
            binding.recyclerFilter.setAdapter(getVehicleSelector());
        } else if (checkedId == R.id.rbBranch) {
            binding.recyclerFilter.setAdapter(getDriverSelector());
        } else {
            binding.recyclerFilter.setAdapter(getDeviceSelector());
        }
    }

    /** Company, branch and object must each have a selection, checked in that order. */
    private void apply() {
        // An empty string means nothing is selected in that list, which the check below relies on.
        String companyIds = getVehicleSelector().getSelectedIdsString();
        String branchIds = getDriverSelector().getSelectedIdsString();
        String vehicleIds = getDeviceSelector().getSelectedIdsString();
        // Yields 0 only when all three are non-empty, since Android resource ids are never 0. With
        // company "1,2" and branch empty, the result is please_select_branch and nothing is saved.
        int missing = companyIds.isEmpty() ? R.string.please_select_company : branchIds.isEmpty()
                ? R.string.please_select_branch : vehicleIds.isEmpty() ? R.string.please_select_vehicle : 0;
        if (missing != 0) {
            showToast(getContext().getString(missing));
            return;
        }
        // Branch ids are stored as fleet ids and object ids as type ids before the listener is
        // told, and the dialog is dismissed only after a successful apply.
        setAutoLoad(false);
        setGroupIds(companyIds);
        setFleetIds(branchIds);
        setTypeIds(vehicleIds);
        listener.onFilterApplied(companyIds, branchIds, vehicleIds, 0);
        dismiss();
    }
}

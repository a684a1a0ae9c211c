/*
 * Shows a six-tab filter dialog (company, branch, town, zone, ward, job) over one RecyclerView,
 * and the checked radio button decides which adapter the list and the search box work on. Company
 * and branch lists come from FilterDialog's selectors. Choosing the Town tab asks
 * BaseReportViewModel for the job filter tree of the committed company ids, and observeTowns turns
 * each reply into the town list. Checking a town, zone or ward rebuilds the level below from the
 * stored JobFilterModel tree; zone and ward lists start with an All (id 0, checked) and a General
 * (id 1) entry. Apply requires a selection in each of the first five levels, commits the company
 * and branch ids and reports all six id strings, while closing without applying restores the
 * committed ids.
 */
package app.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.filter2.CallbackFilterAdapter;
import app.filter2.FilterAdapter;
import app.filter2.LegacyFilterAdapter;
import app.adapter.WardFilterAdapter;
import app.base.Resource;
import app.binding.JobFilterDialogBinding;
import app.dialog2.FilterDialog;
import app.filter.FilterItem;
import network.NetworkChecker;
import app.reports.BaseReportViewModel;
import app.ui.helpers.ApiErrorUtilsKt;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.JobFilterModel;

/**
 * The dialog is the radio-group listener, the text watcher and the check listener registered on
 * the town, zone and ward adapters in the constructor, so their callbacks come back to this
 * object.
 */
public final class JobFilterDialog2 extends FilterDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher,
        CallbackFilterAdapter.ChildCheckListener, LegacyFilterAdapter.LegacyCheckListener, WardFilterAdapter.FilterCheckListener {

    final private JobFilterDialogBinding binding;
    private CallbackFilterAdapter townAdapter;
    private final LegacyFilterAdapter zoneAdapter;
    private WardFilterAdapter wardAdapter;
    private FilterAdapter jobAdapter;
    private BaseReportViewModel viewModel;
    /**
     * Holds the last reply of loadJobFilter. The town, zone, ward and job lists are all read from
     * it, and it is emptied on every new reply, so after a failed load the lower levels find
     * nothing to add.
     */
    private ArrayList<JobFilterModel> jobFilterModels;
    /**
     * One FilterItem per town across all models, rebuilt in observeTowns and handed to
     * townAdapter.
     */
    private ArrayList<FilterItem> filteredTowns;
    /**
     * May be null; applyFilter then still dismisses the dialog but commits and reports nothing.
     */
    private final OnFilterApplyListener listener;

    public JobFilterDialog2(FragmentActivity context, OnFilterApplyListener listener) {
        super(context);
        townAdapter = new CallbackFilterAdapter(getMContext());
        zoneAdapter = new LegacyFilterAdapter(getMContext());
        wardAdapter = new WardFilterAdapter(getMContext());
        jobAdapter = new FilterAdapter(getMContext());
        jobAdapter.addFilters(new FilterItemNameMapper());
        // The provider is keyed to the hosting activity, so anything else in that activity asking
        // for BaseReportViewModel gets the same instance and the same job filter data.
        viewModel = new ViewModelProvider(getMContext()).get(BaseReportViewModel.class);
        jobFilterModels = new ArrayList<>();
        filteredTowns = new ArrayList<>();
        // The binding must exist before setContentView and before any view below is wired.
        binding = JobFilterDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        bindSearchView(binding.searchView);
        binding.rgType.setOnCheckedChangeListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getMContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        binding.header.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.header.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.header.toolbar.setOnMenuItemClickListener((item) -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            return false;
        });
        // The navigation icon closes the dialog without applying, reverting to the committed ids.
        binding.header.toolbar.setNavigationOnClickListener(v -> resetAndDismiss());
        this.listener = listener;
        resetSelections();
        // The radio-group listener is already set, so checking this button runs onCheckedChanged,
        // which puts the company list into the RecyclerView.
        binding.rbCompany.setChecked(true);
        // After each load the tab labels are refreshed with the new selection counts.
        setLoadedCallback(() -> {
            updateSelectionLabels();
            return Unit.INSTANCE;
        });
        townAdapter.setListener(this);
        zoneAdapter.setChildCheckListener(this);
        wardAdapter.setChildCheckListener(this);
        townAdapter.addFilters(new TownNameExtractor());
        zoneAdapter.addFilters(new ZoneNameExtractor());
        wardAdapter.addFilters(new WardNameExtractor());

        //initial adapters
        zoneAdapter.clearItems();
        // Until a town is chosen, zones and wards show only All (checked) and General, so apply
        // can pass their checks before any town data exists.
        zoneAdapter.insertItem(0, new FilterItem(getMContext().getString(R.string.all), 0, 0, 0, null, true));
        zoneAdapter.insertItem(1, new FilterItem(getMContext().getString(R.string.general), 1, 0, 0, null, false));
        wardAdapter.clearItems();
        wardAdapter.insertItem(0, new FilterItem(getMContext().getString(R.string.all), 0, 0, 0, null, true));
        wardAdapter.insertItem(1, new FilterItem(getMContext().getString(R.string.general), 1, 0, 0, null, false));
        // Registered once here; replies arrive only after submitSelection has asked for data.
        observeTowns();
    }

    /**
     * Checks the ids in a fixed order and stops at the first empty one with its own toast: with no
     * company checked the user sees please_select_company even if every other level is also empty.
     * Job ids are not checked, so an empty job selection is passed on as is.
     */
    private void applyFilter() {
        String vehicle_id = getVehicleSelector().getSelectedIds();
        String device_id = getDriverSelector().getSelectedIds();
        String town_id = townAdapter.getSelectedIds();
        String zone_id = zoneAdapter.getSelectedIds();
        String ward_id = wardAdapter.getSelectedIds();
        String selectedJob = jobAdapter.getSelectedIds();
        if (vehicle_id.equals("")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_company));
            return;
        } else if (device_id.equals("")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_branch));
            return;
        } else if (town_id.equals("")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_town));
            return;
        } else if (zone_id.equals("")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_zone));
            return;
        } else if (ward_id.equals("")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(R.string.please_select_ward));
            return;
        }
        // Offline, only a toast is shown; the dialog stays open and nothing is stored.
        if (NetworkChecker.INSTANCE.isConnected(getContext())) {
            if (listener != null) {
                // Company ids are saved as group ids and branch ids as fleet ids; these are the
                // copies resetAndDismiss restores from when the dialog is later closed without
                // applying.
                setAutoLoad(false);
                setGroupIds(vehicle_id);
                setFleetIds(device_id);
                setVehicleIds(vehicle_id);
                setDeviceIds(device_id);
                listener.onFilterApplied(vehicle_id, device_id, town_id, zone_id, ward_id, selectedJob);
            }
            ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
            if (isShowing()) dismiss();
            // Selections are cleared only after the listener has read them.
            resetSelections();
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String s) {
            ExtraUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            Filter filter;
            // Any id not listed, including rbWard, picks the ward filter.
            switch (binding.rgType.getCheckedRadioButtonId()) {
                case R.id.rbCompany:
                    filter = getVehicleSelector().getFilter();
                    break;
                case R.id.rbBranch:
                    filter = getDriverSelector().getFilter();
                    break;
                case R.id.rbJob:
                    filter = jobAdapter.getFilter();
                    break;
                case R.id.rbTown:
                    filter = townAdapter.getFilter();
                    break;
                case R.id.rbZone:
                    filter = zoneAdapter.getFilter();
                    break;
                default:
                    filter = wardAdapter.getFilter();
                    break;
            }
            // The completion listener shows the no-data view when the filter returns zero rows.
            filter.filter(newText, new FilterCompleteListener());
            return true;
        }
    }

    private void updateSelectionLabels() {
        // With three companies and one branch selected, the tabs read like "Company ( 3 )" and
        // "Branch ( 1 )".
        String device_count = getVehicleSelector().getSelectedCount() + "", driver_count = getDriverSelector().getSelectedCount() + "";
        binding.rbCompany.setText(getMContext().getString(R.string.company) + " ( " + device_count + " )");
        binding.rbBranch.setText(getMContext().getString(R.string.branch) + " ( " + driver_count + " )");
    }

    /**
     * Restores vehicle and device ids from the group and fleet ids saved by the last apply,
     * discarding unapplied checks.
     */
    private void resetAndDismiss() {
        // The flag is true only when auto-load is on and hasAtMostOneEntry returns false.
        getViewModel().onDialogClosed(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        if (isShowing()) dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing runs after super.dismiss so a reopened dialog starts unfiltered; passing false
        // sets the text without submitting it.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    public final CallbackFilterAdapter getTownAdapter() {
        return townAdapter;
    }

    public final WardFilterAdapter getWardAdapter() {
        return wardAdapter;
    }

    @Override
    public void onWardCheckChanged(boolean isDescriptionSelected, int ward_id) {
        // Rebuilds the job list for the checked ward. Every ward with a matching id, in any town
        // or zone, adds its jobs, so the same ward id under two zones yields both job lists; All
        // and General leave the list empty.
        jobAdapter.clearItems();
        // ids 0 and 1 are the "all" and "general" entries
        if (ward_id != 0 && ward_id != 1) {
            for (JobFilterModel model : jobFilterModels) {
                for (JobFilterModel.Town town : model.getTown()) {
                    for (JobFilterModel.Zone zone : town.getZone()) {
                        final List<JobFilterModel.Ward> ward = zone.getWard();
                        for (JobFilterModel.Ward w : ward) {
                            if (ward_id == w.getId()) {
                                final List<JobFilterModel.Job> jobs = w.getJob();
                                for (JobFilterModel.Job job : jobs) {
                                    jobAdapter.addItem(new FilterItem(job.getName(), job.getId(), 0, 0, null, false));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final LegacyFilterAdapter getZoneAdapter() {
        return zoneAdapter;
    }

    public final ArrayList<JobFilterModel> getJobFilterModels() {
        return jobFilterModels;
    }

    public final ArrayList<FilterItem> getFilteredTowns() {
        return filteredTowns;
    }

    public final JobFilterDialogBinding getBinding() {
        return binding;
    }

    @Override
    public void onZoneCheckChanged(boolean isDescriptionSelected, int zone_id) {
        // Rebuilds the ward list for the checked zone, always restarting with All (checked) and
        // General. The job list is left as it is here and only changes in onWardCheckChanged.
        wardAdapter.clearItems();
        wardAdapter.addItem(new FilterItem(getMContext().getString(R.string.all), 0, 0, 0, null, true));
        wardAdapter.addItem(new FilterItem(getMContext().getString(R.string.general), 1, 0, 0, null, false));
        // ids 0 and 1 are the "all" and "general" entries
        if (zone_id != 0 && zone_id != 1) {
            for (JobFilterModel model : jobFilterModels) {
                for (JobFilterModel.Town town : model.getTown()) {
                    for (JobFilterModel.Zone zone : town.getZone()) {
                        if (zone_id == zone.getId()) {
                            final List<JobFilterModel.Ward> ward = zone.getWard();
                            for (JobFilterModel.Ward w : ward) {
                                wardAdapter.addItem(new FilterItem(w.getName(), w.getId(), 0, 0, null, false));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTownCheckChanged(boolean isDescriptionSelected, int town_id) {
        // Both lower levels are reset to All and General, and zones are then filled from every
        // town whose id matches. Only id 0 skips the lookup; any other id, including 1, is
        // searched for among the towns.
        zoneAdapter.clearItems();
        wardAdapter.clearItems();
        zoneAdapter.addItem(new FilterItem(getMContext().getString(R.string.all), 0, 0, 0, null, true));
        zoneAdapter.addItem(new FilterItem(getMContext().getString(R.string.general), 1, 0, 0, null, false));
        wardAdapter.addItem(new FilterItem(getMContext().getString(R.string.all), 0, 0, 0, null, true));
        wardAdapter.addItem(new FilterItem(getMContext().getString(R.string.general), 1, 0, 0, null, false));
        if (town_id != 0) {
            for (JobFilterModel model : jobFilterModels) {
                for (JobFilterModel.Town town : model.getTown()) {
                    if (town_id == town.getId()) {
                        final List<JobFilterModel.Zone> zones = town.getZone();
                        for (JobFilterModel.Zone zone : zones) {
                            zoneAdapter.addItem(new FilterItem(zone.getName(), zone.getId(), 0, 0, null, false));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the dialog also reverts to the committed ids like the
        // navigation icon.
        super.onBackPressed();
        resetAndDismiss();
    }

    /**
     * Receives the ids selected in this dialog.
     */
    public interface OnFilterApplyListener {
        /**
         * call when user click on apply button
         *
         * @param vehicle_ids IDs of all selected companies on dialog
         * @param driver_ids  IDs of all selected branches on dialog
         * @param town_ids    IDs of all selected towns on dialog
         * @param zone_ids    IDs of all selected zones on dialog
         * @param ward_ids    IDs of all selected wards on dialog
         * @param selectedJob IDs of all selected jobs on dialog
         */
        void onFilterApplied(String vehicle_ids, String driver_ids, String town_ids, String zone_ids, String ward_ids, String selectedJob);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clearing the query before the adapter switches keeps the old search text from filtering
        // the newly shown list.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.noData.noDataView.setVisibility(View.INVISIBLE);
        if (group.getCheckedRadioButtonId() == R.id.rbCompany) {

            getVehicleSelector().resetFilter();
            binding.recyclerView.setAdapter(getVehicleSelector());
            // With exactly one company selected, the list scrolls to it so the choice is visible.
            if (getVehicleSelector().getSelectedCount() == 1) {
                final int position = getVehicleSelector().getSelectedPosition();
                binding.recyclerView.smoothScrollToPosition(position);
            }
        } else if (group.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDriverSelector().resetFilter();
            binding.recyclerView.setAdapter(getDriverSelector());
        } else if (group.getCheckedRadioButtonId() == R.id.rbTown) {
            // Each time the Town tab is chosen, the job filter tree is fetched again for the
            // committed company ids and the progress indicator is shown until observeTowns
            // receives the reply.
            submitSelection();
            townAdapter.resetFilter();
            binding.recyclerView.setAdapter(townAdapter);
        } else if (group.getCheckedRadioButtonId() == R.id.rbZone) {
            zoneAdapter.resetFilter();
            binding.recyclerView.setAdapter(zoneAdapter);
        } else if (group.getCheckedRadioButtonId() == R.id.rbWard) {
            wardAdapter.resetFilter();
            binding.recyclerView.setAdapter(wardAdapter);
        } else {
            // Any id not listed, in practice rbJob, shows the job list.
            jobAdapter.resetFilter();
            binding.recyclerView.setAdapter(jobAdapter);
        }
    }

    @Override
    public void onGroupSelectionChanged(boolean isDescriptionSelected) {
        // The comparison ignores case. When the company selection differs from the stored vehicle
        // ids, device and driver ids are reset to "0" so old branches do not survive a company
        // change, and the new ids are stored.
        if (!StringsKt.equals(getVehicleIds(), getVehicleSelector().getSelectedIds(), true)) {
            setDeviceIds("0");
            setDriverIds("0");
            setVehicleIds(getVehicleSelector().getSelectedIds());
        }
        // The list is emptied before loadVehicles(true) so rows from the old companies are not
        // shown while loading.
        getListAdapter().clear();
        loadVehicles(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the same tab-to-filter mapping as the search listener, with the ward filter as the
        // fallback.
        Filter filter;
        switch (binding.rgType.getCheckedRadioButtonId()) {
            case R.id.rbCompany:
                filter = getVehicleSelector().getFilter();
                break;
            case R.id.rbBranch:
                filter = getDriverSelector().getFilter();
                break;
            case R.id.rbJob:
                filter = jobAdapter.getFilter();
                break;
            case R.id.rbTown:
                filter = townAdapter.getFilter();
                break;
            case R.id.rbZone:
                filter = zoneAdapter.getFilter();
                break;
            default:
                filter = wardAdapter.getFilter();
                break;
        }
        filter.filter(s, new FilterCompleteListener());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int i) {
            // GONE rather than INVISIBLE here, so the empty view takes no space once results
            // exist.
            binding.noData.noDataView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public final void submitSelection() {
        // Uses the group ids, which are the company ids of the last apply, not the current
        // unapplied company checks.
        viewModel.loadJobFilter(getGroupIds());
        toggleProgress(true);
    }

    public final void observeTowns() {
        viewModel.getJobFilterData().observe(getMContext(), new FunctionObserver(new Function1<Resource<? extends ArrayList<JobFilterModel>>, Unit>() {
            @Override
            public Unit invoke(Resource<? extends ArrayList<JobFilterModel>> listResource) {
                // Every reply first hides progress and empties the models, town items and town
                // list; a reply that is neither Success nor Error therefore leaves the town list
                // empty.
                toggleProgress(false);
                jobFilterModels.clear();
                townAdapter.clearItems();
                filteredTowns.clear();
                if (listResource instanceof Resource.Success) {
                    jobFilterModels.addAll(((Resource.Success<ArrayList<JobFilterModel>>) listResource).getData());
                    for (JobFilterModel model : jobFilterModels) {
                        for (JobFilterModel.Town town : model.getTown()) {
                            filteredTowns.add(new FilterItem(town.getName(), town.getId(), 0, 0, null, false));
                        }
                    }
                    // The towns are handed over through setItemsWithAll rather than plain
                    // setItems, so the town list gets an All entry like the zone and ward lists.
                    townAdapter.setItemsWithAll(filteredTowns);
                } else if (listResource instanceof Resource.Error) {
                    // On error the town list stays empty and the error is shown through
                    // showStateError.
                    ApiErrorUtilsKt.showStateError(((Resource.Error<?>) listResource), getMContext());
                }
                return Unit.INSTANCE;
            }
        }));
    }
}

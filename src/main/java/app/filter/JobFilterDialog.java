/*
 * Runs a filter dialog where the user picks a town, zone, ward and job status, each in its own
 * list, shown one at a time in a single RecyclerView that the radio group switches. The
 * constructor builds the four adapters, wires search and toolbar, registers observers on two
 * view-model streams and calls fetchTowns, which requests getJobStatusFilter; checking the town
 * button calls fetchWards, which requests getJobSummaryFilter. The summary result is cached in
 * jobFilters, and the town, zone and ward lists are all cut from that tree: checking a town
 * rebuilds the zones, and checking a zone rebuilds the wards, each under an "all" row. Apply needs
 * a non-empty selection in all four lists and a network before it passes the ids to the
 * ApplyListener and dismisses, while cancel and back only restore ids and dismiss.
 */
package app.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.Resource;
import app.binding.FilterBinding;
import app.dialog2.FilterDialog;
import app.filter2.CallbackFilterAdapter;
import app.filter2.FilterAdapter2;
import app.filter2.LegacyFilterAdapter;
import app.filter.FilterItem;
import network.NetworkChecker;
import app.reports.BaseReportViewModel;
import app.ui.helpers.ApiErrorUtilsKt;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.JobFilterModel;

public final class JobFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, CallbackFilterAdapter.ChildCheckListener, LegacyFilterAdapter.LegacyCheckListener {

    private final FilterBinding binding;

    /**
     * The town and zone adapters report checks back to this dialog, which rebuilds the lists below
     * them; the ward and status adapters only hold a selection.
     */
    private CallbackFilterAdapter townAdapter;
    private final LegacyFilterAdapter zoneAdapter;
    private FilterAdapter2 wardAdapter;
    private FilterAdapter2 statusAdapter;
    private BaseReportViewModel viewModel;

    /**
     * Cached town→zone→ward tree from the last summary result; the town and zone check handlers
     * search it, and each new result clears it first.
     */
    private ArrayList<JobFilterModel> jobFilters;
    private ArrayList<JobFilterModel.Status> statuses;

    private final ApplyListener callback;
    private ArrayList<FilterItem> townItems;
    private ArrayList<FilterItem> zoneItems;
    private ArrayList<FilterItem> wardItems;
    private ArrayList<FilterItem> statusItems;

    public interface ApplyListener {
        void onApply(String townId, String zoneId, String wardId, String statusId);
    }

    public JobFilterDialog(FragmentActivity context, ApplyListener callback) {
        super(context, false, 0, 6, null);
        this.callback = callback;

        townAdapter = new CallbackFilterAdapter(getMContext());
        zoneAdapter = new LegacyFilterAdapter(getMContext());
        wardAdapter = new FilterAdapter2(getMContext());
        statusAdapter = new FilterAdapter2(getMContext());

        // Scoped to the activity, so this view model is shared with anything else in that activity
        // that asks for the same class.
        viewModel = new ViewModelProvider(getMContext()).get(BaseReportViewModel.class);

        jobFilters = new ArrayList<>();
        statuses = new ArrayList<>();

        townItems = new ArrayList<>();
        zoneItems = new ArrayList<>();
        wardItems = new ArrayList<>();
        statusItems = new ArrayList<>();

        // The binding must be inflated and set as content before any of the binding.* calls below.
        binding = FilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        bindSearchView(binding.searchView);
        binding.radioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getMContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        binding.toolbarLayout.toolbar.setTitle(getMContext().getString(com.gentrax.gentrax.R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(com.gentrax.gentrax.R.menu.menu_filter_apply);

        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == com.gentrax.gentrax.R.id.menu_apply) {
                applyFilter();
            }
            // Returning false reports the menu click as not consumed.
            return false;
        });

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> cancelFilter());

        resetSelections();

        binding.rbTown.setChecked(true);

        setLoadedCallback(NoOpAction.INSTANCE);

        // Registers this dialog for check callbacks from the town and zone adapters; the
        // check-changed overrides below handle them.
        townAdapter.setListener(this);
        zoneAdapter.setChildCheckListener(this);

        // Each mapper returns the item's name as the text its adapter works with.
        townAdapter.addFilters(new TownLabelMapper());
        zoneAdapter.addFilters(new ZoneLabelMapper());
        wardAdapter.addFilters(new WardLabelMapper());
        statusAdapter.addFilters(new StatusLabelMapper());

        zoneAdapter.clearItems();
        // Zone and ward start with only an "all" row (id 0) until a town and then a zone are
        // checked.
        zoneAdapter.insertItem(0, new FilterItem(getMContext().getString(com.gentrax.gentrax.R.string.all), 0, 0, 0, null, true, 28, null));
        wardAdapter.clearItems();
        wardAdapter.insertItem(0, new FilterItem(getMContext().getString(com.gentrax.gentrax.R.string.all), 0, 0, 0, null, true, 28, null));

        observeApiData();

        fetchTowns();
    }

    /**
     * Checks the selections in the order town, zone, ward, status, and the first empty one shows
     * its toast and stops; for example, town "3" with zone "" shows only the zone message. With no
     * network the dialog stays open and keeps its selections.
     */
    private void applyFilter() {

        String townId = townAdapter.getSelectedIds();
        String zoneId = zoneAdapter.getSelectedIds();
        String wardId = wardAdapter.getSelectedIds();
        String statusId = statusAdapter.getSelectedIds();

        if (Intrinsics.areEqual(townId, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(com.gentrax.gentrax.R.string.please_select_town));
        } else if (Intrinsics.areEqual(zoneId, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(com.gentrax.gentrax.R.string.please_select_zone));
        } else if (Intrinsics.areEqual(wardId, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(com.gentrax.gentrax.R.string.please_select_ward));
        } else if (Intrinsics.areEqual(statusId, "")) {
            ExtraUtils.Companion.showToast(getContext(), getContext().getString(com.gentrax.gentrax.R.string.please_select_status));
        } else {
            if (NetworkChecker.INSTANCE.isNetworkAvailable(getContext())) {
                if (callback != null) {
                    // Auto-load is turned off before the listener gets the ids.
                    setAutoLoad(false);

                    setVehicleIds(getGroupIds());
                    setDeviceIds(getFleetIds());

                    // When callback is null, no ids are delivered, but the keyboard is still
                    // hidden and the dialog is still dismissed and reset.
                    callback.onApply(townId, zoneId, wardId, statusId);
                }

                ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);

                if (isShowing()) {
                    dismiss();
                }

                // Reset runs after dismiss, so the next time the dialog opens it starts with no
                // selections.
                resetSelections();
            } else {
                android.widget.Toast.makeText(getContext(), getContext().getString(com.gentrax.gentrax.R.string.no_internet), android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void cancelFilter() {
        // Auto-refresh is turned on only when auto-load is on and hasAtMostOneEntry() is false.
        getViewModel().setAutoRefresh(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());

        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);

        // Both apply and cancel copy the group and fleet ids into the vehicle and device ids.
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());

        resetSelections();

        if (isShowing()) {
            dismiss();
        }
    }

    private void fetchTowns() {
        // Shows the progress view; both observers hide it as soon as any result arrives.
        toggleProgress(true);
        viewModel.getJobStatusFilter();
    }

    /**
     * The TextWatcher requires these two methods; here they do nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * When the selector's ids differ from the current vehicle ids, ignoring case, device and
     * driver ids go back to "0" and the new ids are taken. For example, vehicle "1,2" with
     * selector "1" gives device "0", driver "0" and vehicle "1". The list refresh and the reload
     * run in both cases.
     */
    @Override
    public void onGroupSelectionChanged(boolean z) {
        if (!StringsKt.equals(getVehicleIds(), getVehicleSelector().getSelectedIds(), true)) {
            setDeviceIds("0");
            setDriverIds("0");
            setVehicleIds(getVehicleSelector().getSelectedIds());
        }
        getListAdapter().refresh();

        loadVehicles(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The query is cleared without submitting, so the next time the dialog opens the search
        // box is empty and the lists are not narrowed.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    public final FilterAdapter2 getStatusAdapter() {
        return statusAdapter;
    }

    public final CallbackFilterAdapter getTownAdapter() {
        return townAdapter;
    }

    public final FilterAdapter2 getWardAdapter() {
        return wardAdapter;
    }

    public final LegacyFilterAdapter getZoneAdapter() {
        return zoneAdapter;
    }

    /**
     * Returns the field itself, so callers see each later clear and refill.
     */
    public final ArrayList<JobFilterModel> getJobFilters() {
        return jobFilters;
    }

    public final ArrayList<JobFilterModel.Status> getStatuses() {
        return statuses;
    }

    public final ArrayList<FilterItem> getStatusItems() {
        return statusItems;
    }

    public final ArrayList<FilterItem> getTownItems() {
        return townItems;
    }

    /**
     * Rebuilds the ward list from scratch under a single "all" row; i is a zone id, and for 0 or 1
     * the list keeps only that row.
     */
    @Override
    public void onZoneCheckChanged(boolean z, int i) {
        wardAdapter.clearItems();
        wardItems.clear();
        wardAdapter.addItem(new FilterItem(getMContext().getString(com.gentrax.gentrax.R.string.all), 0, 0, 0, null, true, 28, null));

        if (i == 0 || i == 1) {
            return;
        }

        // Every town of every filter is scanned, not only the checked town, so if the same zone id
        // appears in two towns, the wards of both are added. For example, zone 5 with wards 10 and
        // 11 gives the rows all, 10, 11.
        for (JobFilterModel jobFilter : jobFilters) {
            for (JobFilterModel.Town town : jobFilter.getTown()) {
                for (JobFilterModel.Zone zone : town.getZone()) {
                    if (i == zone.getId()) {
                        for (JobFilterModel.Ward w : zone.getWard()) {
                            wardAdapter.addItem(new FilterItem(w.getName(), w.getId(), 0, 0, null, false, 60, null));
                        }
                    }
                }
            }
        }
    }

    public final FilterBinding getBinding() {
        return binding;
    }

    public final void fetchWards() {
        toggleProgress(true);
        // Shows progress and requests the summary filter with "0".
        viewModel.getJobSummaryFilter("0");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // cancelFilter checks isShowing, so if super already closed the dialog, it is not
        // dismissed a second time.
        cancelFilter();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The search text and the empty view belong to the list that was shown before, so both are
        // cleared before the adapter is swapped.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.layoutNoData.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == com.gentrax.gentrax.R.id.rbTown) {
            // Each time the town tab is checked the summary data is requested again, and when it
            // arrives the town list and jobFilters are replaced.
            fetchWards();
            townAdapter.resetFilter();
            binding.recyclerView.setAdapter(townAdapter);
        } else if (radioGroup.getCheckedRadioButtonId() == com.gentrax.gentrax.R.id.rbZone) {
            zoneAdapter.resetFilter();
            binding.recyclerView.setAdapter(zoneAdapter);
        } else if (radioGroup.getCheckedRadioButtonId() == com.gentrax.gentrax.R.id.rbWard) {
            wardAdapter.resetFilter();
            binding.recyclerView.setAdapter(wardAdapter);
        } else {
            statusAdapter.resetFilter();
            binding.recyclerView.setAdapter(statusAdapter);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Sends the text to the filter of the list on screen; any button other than status, town
        // or zone goes to the ward filter.
        int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == com.gentrax.gentrax.R.id.rbStatus) {
            statusAdapter.getFilter().filter(charSequence, new FilterCompleteListener());
        } else if (checkedRadioButtonId == com.gentrax.gentrax.R.id.rbTown) {
            townAdapter.getFilter().filter(charSequence, new FilterCompleteListener());
        } else if (checkedRadioButtonId == com.gentrax.gentrax.R.id.rbZone) {
            zoneAdapter.getFilter().filter(charSequence, new FilterCompleteListener());
        } else {
            wardAdapter.getFilter().filter(charSequence, new FilterCompleteListener());
        }
    }

    public final void observeApiData() {
        // Each call adds new observers tied to the activity lifecycle, so it runs once, from the
        // constructor; a second call would handle every result twice.
        viewModel.getJobSummaryFilters().observe(getMContext(), new FunctionObserver(new TownsObserver()));
        viewModel.getJobFilterStatus().observe(getMContext(), new FunctionObserver(new StatusesObserver()));
    }

    /**
     * Any town check clears both lower lists down to their "all" rows, so an earlier zone or ward
     * choice is dropped. For i == 0 no zones are added.
     */
    @Override
    public void onTownCheckChanged(boolean z, int i) {
        zoneAdapter.clearItems();
        zoneItems.clear();
        wardAdapter.clearItems();
        wardItems.clear();
        zoneAdapter.addItem(new FilterItem(getMContext().getString(com.gentrax.gentrax.R.string.all), 0, 0, 0, null, true, 28, null));
        wardAdapter.addItem(new FilterItem(getMContext().getString(com.gentrax.gentrax.R.string.all), 0, 0, 0, null, true, 28, null));

        if (i == 0) {
            return;
        }

        for (JobFilterModel jobFilter : jobFilters) {
            for (JobFilterModel.Town town : jobFilter.getTown()) {
                // For example, town 4 with zones 7 and 8 gives the zone list all, 7, 8, while
                // wards stay at "all" until a zone is checked.
                if (i == town.getId()) {
                    for (JobFilterModel.Zone zone : town.getZone()) {
                        zoneAdapter.addItem(new FilterItem(zone.getName(), zone.getId(), 0, 0, null, false, 60, null));
                    }
                }
            }
        }
    }

    /**
     * Routes the query the same way onTextChanged does; returning true marks each change as
     * handled.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String s) {
            int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == com.gentrax.gentrax.R.id.rbStatus) {
                statusAdapter.getFilter().filter(s, new FilterCompleteListener());
            } else if (checkedRadioButtonId == com.gentrax.gentrax.R.id.rbTown) {
                townAdapter.getFilter().filter(s, new FilterCompleteListener());
            } else if (checkedRadioButtonId == com.gentrax.gentrax.R.id.rbZone) {
                zoneAdapter.getFilter().filter(s, new FilterCompleteListener());
            } else {
                wardAdapter.getFilter().filter(s, new FilterCompleteListener());
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
            // Submitting only hides the keyboard; the query and the filtered list stay as they
            // are.
            ExtraUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }
    }

    // Shows the empty view when the filter leaves no rows
    private final class FilterCompleteListener implements android.widget.Filter.FilterListener {
        @Override
        public void onFilterComplete(int i) {
            // An empty result shows the view and any other result hides it with GONE, while
            // switching tabs hides it with INVISIBLE.
            binding.layoutNoData.noDataView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Kotlin function object wrapped in a FunctionObserver, so the summary stream calls invoke
     * with each Resource.
     */
    private final class TownsObserver extends Lambda implements Function1 {
        TownsObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handleResult((Resource) obj);
            return Unit.INSTANCE;
        }

        private void handleResult(Resource<ArrayList<JobFilterModel>> result) {
            // Progress is hidden and the lists are cleared before the type is checked, so a result
            // that is not Success leaves jobFilters and the town list empty.
            toggleProgress(false);

            jobFilters.clear();

            townAdapter.clearItems();
            townItems.clear();

            if (result instanceof Resource.Success) {
                // This tree is what onTownCheckChanged and onZoneCheckChanged later search.
                jobFilters.addAll((Collection) ((Resource.Success) result).getData());

                for (JobFilterModel jobFilter : jobFilters) {
                    for (JobFilterModel.Town t : jobFilter.getTown()) {
                        townItems.add(new FilterItem(t.getName(), t.getId(), 0, 0, null, false, 60, null));
                    }
                }
                townAdapter.setItemsWithAll(townItems);
            } else if (result instanceof Resource.Error) {
                // On an error the lists stay empty, and showStateError reports it.
                ApiErrorUtilsKt.showStateError((Resource.Error) result, getMContext());
            }
        }
    }

    private final class StatusesObserver extends Lambda implements Function1 {
        StatusesObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handleResult((Resource) obj);
            return Unit.INSTANCE;
        }

        private void handleResult(Resource<ArrayList<JobFilterModel.Status>> result) {
            toggleProgress(false);

            // Both lists are cleared, so each result replaces the earlier statuses.
            statusItems.clear();
            statuses.clear();

            if (result instanceof Resource.Success) {
                statuses.addAll((Collection) ((Resource.Success) result).getData());

                for (JobFilterModel.Status s : statuses) {
                    statusItems.add(new FilterItem(s.getName(), s.getId(), 0, 0, null, false, 60, null));
                }
                Log.e("TAG", "observeApiData: "+statusItems.size());
                // Each result hands the adapter a full list of rows that replaces the earlier
                // ones.
                statusAdapter.setFilterItems(statusItems);
            } else if (result instanceof Resource.Error) {
                ApiErrorUtilsKt.showStateError((Resource.Error) result, getMContext());
            }
        }
    }
}

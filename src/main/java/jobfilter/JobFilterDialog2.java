/*
 * Shows a dialog where the user narrows jobs by town, zone, ward and status, then passes the
 * chosen ids to a FilterApplyListener. A radio group picks which of four adapters fills the single
 * RecyclerView, and the search box filters whichever list is shown. Statuses are requested at
 * construction and towns each time the town tab is checked; both arrive through LiveData observers
 * on the activity's BaseReportViewModel. The town response is kept in jobFilterModels and walked
 * again on every town or zone check to rebuild the zone and ward lists. submitFilter needs a
 * non-empty selection in every list plus a network before it notifies the listener.
 */
package jobfilter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.filter2.CallbackFilterAdapter;
import app.filter2.FilterAdapter2;
import app.filter2.LegacyFilterAdapter;
import app.base.Resource;
import app.ui2.BaseRecyclerAdapter;
import app.binding.FilterBinding;
import app.dialog2.FilterDialog;
import app.ui.helpers.ApiErrorUtilsKt;
import app.reports.BaseReportViewModel;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.JobFilterModel;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.filter.FilterItem;

import network.NetworkChecker;

/**
 * Implements the radio, text-watch and two check-listener interfaces itself, so the dialog is the
 * one callback target for tab changes, typing and town or zone checks.
 */
public final class JobFilterDialog2 extends FilterDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, CallbackFilterAdapter.ChildCheckListener, LegacyFilterAdapter.LegacyCheckListener {
    private final FilterBinding binding;
    private final FilterApplyListener listener;
    private CallbackFilterAdapter townAdapter;
    private final LegacyFilterAdapter zoneAdapter;
    private FilterAdapter2 wardAdapter;
    private FilterAdapter2 statusAdapter;
    private BaseReportViewModel viewModel;
    /**
     * Latest town response, cleared and refilled in place by TownResultHandler; onTownCheckChanged
     * and onZoneCheckChanged search it, so zone and ward choices reflect only the last town
     * result.
     */
    private ArrayList<JobFilterModel> jobFilterModels;
    private ArrayList<JobFilterModel.Status> statuses;

    private ArrayList<FilterItem> townItems;
    private ArrayList<FilterItem> zoneItems;
    private ArrayList<FilterItem> wardItems;
    private ArrayList<FilterItem> statusItems;
    /**
     * Both observers are built once in observeApiData and kept in fields so that onStop removes,
     * and onStart re-adds, the very same instances.
     */
    private FunctionObserver townObserver;
    private FunctionObserver statusObserver;

    /**
     * Receives the four selections as the strings returned by each adapter's getSelectedIds;
     * submitFilter calls it only when none of them is empty.
     */
    public interface FilterApplyListener {
        void onFilterApplied(String townId, String zoneId, String wardId, String statusId);
    }

    public JobFilterDialog2(FragmentActivity context, FilterApplyListener listener) {
        super(context, false, 0, 6, null);
        this.listener = listener;
        this.townAdapter = new CallbackFilterAdapter(getMContext());
        this.zoneAdapter = new LegacyFilterAdapter(getMContext());
        this.wardAdapter = new FilterAdapter2(getMContext());
        this.statusAdapter = new FilterAdapter2(getMContext());

        // Keyed on the activity, so this dialog shares the view model and its LiveData with
        // anything else scoped to that activity.
        this.viewModel = new ViewModelProvider(getMContext()).get(BaseReportViewModel.class);

        this.jobFilterModels = new ArrayList();
        this.statuses = new ArrayList();
        this.townItems = new ArrayList();
        this.zoneItems = new ArrayList();
        this.wardItems = new ArrayList();
        this.statusItems = new ArrayList();

        FilterBinding filterBindingInflate = FilterBinding.inflate(LayoutInflater.from(context));
        this.binding = filterBindingInflate;
        setContentView(filterBindingInflate.getRoot());

        SearchView searchView = filterBindingInflate.searchView;
        bindSearchView(searchView);
        // The listener is attached before rbDefault is checked below, so that check can already
        // run onCheckedChanged.
        filterBindingInflate.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMContext());
        filterBindingInflate.recyclerView.setLayoutManager(linearLayoutManager);
        // Each query change is routed to the adapter of the checked tab by SearchQueryListener.
        filterBindingInflate.searchView.setOnQueryTextListener(new SearchQueryListener());
        filterBindingInflate.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        filterBindingInflate.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Returning false leaves the menu click unconsumed; only the apply item does anything
        // here.
        filterBindingInflate.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) submitFilter();
            return false;
        });
        // The navigation button closes through closeWithFilter, as back does, so it never calls
        // the apply listener.
        filterBindingInflate.toolbarLayout.toolbar.setNavigationOnClickListener(view -> closeWithFilter());
        resetSelections();
        // If this changes the checked button, onCheckedChanged runs and sets the first adapter on
        // the RecyclerView; rbDefault is none of the town, zone or ward buttons, so that is the
        // status adapter.
        filterBindingInflate.rbDefault.setChecked(true);
        // The loaded callback is the shared function that does nothing.
        setLoadedCallback(NoOpAction.INSTANCE);
        // The town and zone adapters report checks back to this dialog, which rebuilds the
        // dependent lists in onTownCheckChanged and onZoneCheckChanged.
        this.townAdapter.setListener(this);
        this.zoneAdapter.setChildCheckListener(this);
        // Each adapter gets a TextExtractor that yields the item name.
        this.townAdapter.addFilters(new TownLabelProvider());
        this.zoneAdapter.addFilters(new ZoneLabelProvider());
        this.wardAdapter.addFilters(new WardLabelProvider());
        this.statusAdapter.addFilters(new StatusLabelProvider());
        // Until a town is checked, the zone list holds only the All and General rows.
        this.zoneAdapter.clearItems();
        LegacyFilterAdapter legacyFilterAdapter1 = this.zoneAdapter;
        String string1 = getMContext().getString(R.string.all);
        // Ids 0 ("all") and 1 ("general") are reserved in the zone and ward lists. onZoneCheckChanged
        // uses these values to skip the ward lookup, so real zone ids must not be 0 or 1.
        legacyFilterAdapter1.insertItem(0, new FilterItem(string1, 0, 0, 0, null, true, 28, null));
        LegacyFilterAdapter legacyFilterAdapter2 = this.zoneAdapter;
        String string2 = getMContext().getString(R.string.general);
        legacyFilterAdapter2.insertItem(1, new FilterItem(string2, 1, 0, 0, null, false, 28, null));

        // The ward list gets the same two head rows before any zone is known.
        this.wardAdapter.clearItems();

        FilterAdapter2 adapter1 = this.wardAdapter;
        String string3 = getMContext().getString(R.string.all);
        adapter1.insertItem(0, new FilterItem(string3, 0, 0, 0, null, true, 28, null));

        FilterAdapter2 adapter2 = this.wardAdapter;
        String string4 = getMContext().getString(R.string.general);
        adapter2.insertItem(1, new FilterItem(string4, 1, 0, 0, null, false, 28, null));


        // observers
        observeApiData();
        // Only statuses are fetched here; towns wait for the town tab, through loadTowns.
        requestData();
    }

    /**
     * Search-box listener, an inner class so it reaches the dialog's binding and adapters through
     * their getters.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {}

        @Override
        public boolean onQueryTextChange(String query) {
            int checkedId = getBinding().radioGroup.getCheckedRadioButtonId();
            Filter filter;
            if (checkedId == R.id.rbWard) filter = getWardAdapter().getFilter();
            else if (checkedId == R.id.rbTown) filter = getTownAdapter().getFilter();
            else if (checkedId == R.id.rbZone) filter = getZoneAdapter().getFilter();
            else filter = getStatusAdapter().getFilter();
            // Items are filtered on the list shown by the checked tab. Any tab that is not ward,
            // town or zone falls through to the status adapter.
            filter.filter(query, new FilterResultListener());
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting only hides the keyboard; the list was already filtered on each text
            // change.
            ExtraUtils.Companion.hideKeyboard(JobFilterDialog2.this.getMContext(), getBinding().searchView);
            return true;
        }
    }

    /**
     * Shows the no-data view when a filter pass leaves zero items and hides it otherwise.
     */
    private final class FilterResultListener implements Filter.FilterListener {
        public FilterResultListener() {}

        @Override
        public void onFilterComplete(int count) {
            getBinding().noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }



    /**
     * Called once from the constructor; creates the two observers that onStart and onStop later
     * re-add and remove, each wrapping a handler that rebuilds one list.
     */
    public final void observeApiData() {
        LiveData jobFilterData = viewModel.getJobSummaryFilters();
        FragmentActivity owner = getMContext();
        final TownResultHandler handler = new TownResultHandler();
        townObserver = new FunctionObserver(handler);
        jobFilterData.observe(owner, townObserver);

        LiveData statusFilterData = viewModel.getJobFilterStatus();
        FragmentActivity owner2 = getMContext();
        final StatusResultHandler handler2 = new StatusResultHandler();
        statusObserver = new FunctionObserver(handler2);
        statusFilterData.observe(owner2, statusObserver);
    }

    @Override
    protected void onStart() {
        // Re-adds the observers removed in onStop. LiveData ignores a repeated observe of the same
        // observer with the same owner, and a re-added observer receives the latest value again,
        // so each restart reruns both handlers on the last result.
        super.onStart();
        LiveData jobFilterData = viewModel.getJobSummaryFilters();
        jobFilterData.observe(getMContext(), townObserver);
        LiveData statusFilterData = viewModel.getJobFilterStatus();
        statusFilterData.observe(getMContext(), statusObserver);
    }

    @Override
    protected void onStop() {
        // Detaching here keeps results from rebuilding the lists while the dialog is stopped.
        super.onStop();
        LiveData jobFilterData = viewModel.getJobSummaryFilters();
        jobFilterData.removeObserver(townObserver);
        LiveData statusFilterData = viewModel.getJobFilterStatus();
        statusFilterData.removeObserver(statusObserver);
    }

    /**
     * Rebuilds the town list on every town result. Progress is hidden and the models, adapter and
     * town items are cleared first, so an error or any other non-success result leaves the town
     * list empty. On success, towns from every model are flattened in order: models with towns [A,
     * B] and [C] give items A, B, C.
     */
    private final class TownResultHandler implements Function1<Resource<ArrayList<JobFilterModel>>, Unit> {
        TownResultHandler() {}

        @Override
        public Unit invoke(Resource<ArrayList<JobFilterModel>> resource) {
            Resource<ArrayList<JobFilterModel>> resultData = resource;
            toggleProgress(false);
            jobFilterModels.clear();
            townAdapter.clearItems();
            townItems.clear();
            if (resultData instanceof Resource.Success) {
                jobFilterModels.addAll((Collection) ((Resource.Success) resultData).getData());

                for (JobFilterModel jobFilterModel : jobFilterModels) {
                    for (JobFilterModel.Town town : jobFilterModel.getTown()) {
                        String townName = town.getName();
                        townItems.add(new FilterItem(townName, town.getId(), 0, 0, null, false, 60, null));
                    }
                }
                townAdapter.setItemsWithAll(townItems);
            } else if (resultData instanceof Resource.Error) {
                // Errors are reported through showStateError against the activity.
                ApiErrorUtilsKt.showStateError((Resource.Error) resultData, getMContext());
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Turns each status into one FilterItem with its name and id, in response order; an error is
     * reported and leaves the status list empty.
     */
    private final class StatusResultHandler implements Function1<Resource<ArrayList<JobFilterModel.Status>>, Unit> {
        StatusResultHandler() {}

        @Override
        public Unit invoke(Resource<ArrayList<JobFilterModel.Status>> resource) {
            // statuses and statusItems are both cleared first. A second success therefore
            // replaces the old statuses, and the new list is turned into items again.
            Resource<ArrayList<JobFilterModel.Status>> statusResource = resource;
            toggleProgress(false);
            statuses.clear();
            statusItems.clear();
            if (statusResource instanceof Resource.Success) {
                statuses.addAll((Collection) ((Resource.Success) statusResource).getData());

                for (JobFilterModel.Status status : statuses) {
                    statusItems.add(new FilterItem(status.getName(), status.getId(), 0, 0, null, false, 60, null));
                }
                // Logs the item count at error level under the tag "TAG".
                Log.e("TAG", "observeApiData: " + statusItems.size());
                statusAdapter.setFilterItems(statusItems);
            } else if (statusResource instanceof Resource.Error) {
                ApiErrorUtilsKt.showStateError((Resource.Error) statusResource, getMContext());
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Rebuilds the zone and ward lists from jobFilterModels whenever a town check changes;
     * isChecked is not read. Both lists restart with All and General, so wards from an earlier
     * zone never survive a town change. Otherwise zones of each town with that id, in every model,
     * are appended: town 5 with zones 11 and 12 gives All, General, 11, 12.
     */
    @Override
    public void onTownCheckChanged(boolean isChecked, int townId) {
        this.zoneAdapter.clearItems();
        this.zoneItems.clear();
        this.wardAdapter.clearItems();
        this.wardItems.clear();
        BaseRecyclerAdapter baseRecyclerAdapter = this.zoneAdapter;
        String string1 = getMContext().getString(R.string.all);
        baseRecyclerAdapter.addItem(new FilterItem(string1, 0, 0, 0, null, true, 28, null));
        BaseRecyclerAdapter baseRecyclerAdapter2 = this.zoneAdapter;
        String string2 = getMContext().getString(R.string.general);
        baseRecyclerAdapter2.addItem(new FilterItem(string2, 1, 0, 0, null, false, 60, null));

        BaseRecyclerAdapter baseRecyclerAdapter3 = this.wardAdapter;
        String string3 = getMContext().getString(R.string.all);
        baseRecyclerAdapter3.addItem(new FilterItem(string3, 0, 0, 0, null, true, 28, null));

        BaseRecyclerAdapter baseRecyclerAdapter9 = this.wardAdapter;
        String string5 = getMContext().getString(R.string.general);
        baseRecyclerAdapter9.addItem(new FilterItem(string5, 1, 0, 0, null, false, 60, null));


        // Town id 0 adds no zones, leaving only the two head rows.
        if (townId != 0) {
            for (JobFilterModel jobFilterModel : this.jobFilterModels) {
                for (JobFilterModel.Town town : jobFilterModel.getTown()) {
                    if (townId == town.getId()) {
                        for (JobFilterModel.Zone zone : town.getZone()) {
                            BaseRecyclerAdapter baseRecyclerAdapter1 = this.zoneAdapter;
                            int id2 = zone.getId();
                            String zoneName = zone.getName();
                            FilterItem item1 = new FilterItem(zoneName, id2, 0, 0, null, false, 60, null);
                            baseRecyclerAdapter1.addItem(item1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds only the ward list; the zone list is left as is and isChecked is not read. Every
     * town of every model is searched, not only the checked town, and wards of each zone with a
     * matching id are appended: zone 12 with wards 21 and 22 gives All, General, 21, 22.
     */
    @Override
    public void onZoneCheckChanged(boolean isChecked, int zoneId) {
        this.wardAdapter.clearItems();
        this.wardItems.clear();

        BaseRecyclerAdapter baseRecyclerAdapter9 = this.wardAdapter;
        String string5 = getMContext().getString(R.string.all);
        baseRecyclerAdapter9.addItem(new FilterItem(string5, 0, 0, 0, null, true, 28, null));

        BaseRecyclerAdapter baseRecyclerAdapter5 = this.wardAdapter;
        String string6 = getMContext().getString(R.string.general);
        baseRecyclerAdapter5.addItem(new FilterItem(string6, 1, 0, 0, null, false, 60, null));


        if (zoneId != 0 && zoneId != 1) {
            for (JobFilterModel jobFilterModel : this.jobFilterModels) {
                for (JobFilterModel.Town town : jobFilterModel.getTown()) {
                    for (JobFilterModel.Zone zone : town.getZone()) {
                        if (zoneId == zone.getId()) {
                            for (JobFilterModel.Ward ward : zone.getWard()) {
                                BaseRecyclerAdapter baseRecyclerAdapter = this.wardAdapter;
                                int id2 = ward.getId();
                                String name = ward.getName();
                                FilterItem item = new FilterItem(name, id2, 0, 0, null, false, 60, null);
                                baseRecyclerAdapter.addItem(item);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows progress and requests the town data again; TownResultHandler hides progress and
     * replaces the list when the result arrives.
     */
    public final void loadTowns() {
        toggleProgress(true);
        // "0" is passed as the summary filter argument. Its result arrives through the
        // getJobSummaryFilters observer.
        viewModel.getJobSummaryFilter("0");
    }

    /**
     * Shows progress until StatusResultHandler receives the result of loadJobStatusFilter.
     */
    private final void requestData() {
        toggleProgress(true);
        viewModel.loadJobStatusFilter();
    }

    @Override
    public void onGroupSelectionChanged(boolean isChecked) {
        // Device and driver selection is reset when the vehicle selection changed
        if (!StringsKt.equals(getVehicleIds(), getVehicleSelector().getSelectedIds(), true)) {
            // The ids are compared ignoring case; only a real change clears device and driver ids
            // to "0" and stores the new vehicle ids.
            setDeviceIds("0");
            setDriverIds("0");
            setVehicleIds(getVehicleSelector().getSelectedIds());
        }
        // The list adapter is reset and vehicles reloaded whether or not the selection changed.
        getListAdapter().resetItems();
        loadVehicles(true);
    }

    /**
     * Empties the search box and drops its focus after the base dismiss; passing false sets the
     * empty query without submitting it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        FilterBinding binding = this.binding;
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    /**
     * Accessors the inner listener classes use to reach the adapters.
     */
    public final FilterAdapter2 getStatusAdapter() {
        return this.statusAdapter;
    }

    public final CallbackFilterAdapter getTownAdapter() {
        return this.townAdapter;
    }

    public final FilterAdapter2 getWardAdapter() {
        return this.wardAdapter;
    }

    public final LegacyFilterAdapter getZoneAdapter() {
        return this.zoneAdapter;
    }

    /**
     * Checks town, zone, ward and status in that order, stopping at the first empty selection with
     * its own toast, then requires a network. Any failed check returns before dismissing, so the
     * dialog stays open with its selections.
     */
    private final void submitFilter() {

        String town = townAdapter.getSelectedIds();
        String zone = zoneAdapter.getSelectedIds();
        String ward = wardAdapter.getSelectedIds();
        String status = statusAdapter.getSelectedIds();

        // Validate town
        if (Intrinsics.areEqual(town, "")) {
            ExtraUtils.Companion.showToast(
                    getContext(),
                    getContext().getString(R.string.please_select_town)
            );
            return;
        }
        // Validate zone
        if (Intrinsics.areEqual(zone, "")) {
            ExtraUtils.Companion.showToast(
                    getContext(),
                    getContext().getString(R.string.please_select_zone)
            );
            return;
        }
        // Validate ward
        if (Intrinsics.areEqual(ward, "")) {
            ExtraUtils.Companion.showToast(
                    getContext(),
                    getContext().getString(R.string.please_select_ward)
            );
            return;
        }
        // Validate status
        if (Intrinsics.areEqual(status, "")) {
            ExtraUtils.Companion.showToast(
                    getContext(),
                    getContext().getString(R.string.please_select_status)
            );
            return;
        }
        // Network check
        if (!NetworkChecker.INSTANCE.isNetworkAvailable(getContext())) {
            Toast.makeText(
                    getContext(),
                    getContext().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        // Apply filter
        if (listener != null) {
            // Auto-load is switched off and vehicle and device ids are copied from the group and
            // fleet ids before the listener runs; with no listener the dialog still closes and
            // resets.
            this.setAutoLoad(false);
            setVehicleIds(getGroupIds());
            setDeviceIds(getFleetIds());
            listener.onFilterApplied(town, zone, ward, status);
        }
        // The keyboard is hidden before dismissing, and dismiss also empties the search box.
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (this.isShowing()) {
            this.dismiss();
        }
        // Selections are reset only after the listener has received the id strings.
        this.resetSelections();
    }

    /**
     * The base handling may already close the dialog; closeWithFilter still runs its view-model
     * and id updates and dismisses only if still showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeWithFilter();
    }

    /**
     * Closes without applying: onFilterClosed gets true only when auto-load is on and
     * hasAtMostOneEntry is false, then the same id copying and reset as submitFilter follow.
     * Unlike submitFilter it leaves auto-load unchanged.
     */
    private final void closeWithFilter() {
        getViewModel().onFilterClosed(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Every tab switch empties the search box, hides the keyboard and the no-data view, and resets
     * the target adapter's filter before showing it. The town tab also refetches towns each time
     * it is picked, while zones and wards are rebuilt only from stored data by the check
     * callbacks.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FilterBinding binding = this.binding;
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);

        this.binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);



        if (radioGroup.getCheckedRadioButtonId() == R.id.rbTown) {
            loadTowns();
            this.townAdapter.resetFilter();
            this.binding.recyclerView.setAdapter(this.townAdapter);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbZone) {
            this.zoneAdapter.resetFilter();
            this.binding.recyclerView.setAdapter(this.zoneAdapter);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbWard) {
            this.wardAdapter.resetFilter();
            this.binding.recyclerView.setAdapter(this.wardAdapter);
        } else {
            this.statusAdapter.resetFilter();
            this.binding.recyclerView.setAdapter(this.statusAdapter);
        }
    }

    /**
     * Of the TextWatcher methods only onTextChanged does work; the before and after hooks are
     * empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Returns the dialog's own list, not a copy; the handlers clear and refill it in place.
     */
    public final ArrayList<JobFilterModel> getJobFilterModels() {
        return this.jobFilterModels;
    }

    public final ArrayList<JobFilterModel.Status> getStatuses() {
        return this.statuses;
    }

    public final ArrayList<FilterItem> getStatusItems() {
        return this.statusItems;
    }

    public final ArrayList<FilterItem> getTownItems() {
        return this.townItems;
    }

    /**
     * Routes the text to the checked tab's filter like onQueryTextChange, except that a tab other
     * than status, town or zone falls to the ward adapter here.
     */
    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        int checkedId = this.binding.radioGroup.getCheckedRadioButtonId();
        Filter filter;
        if (checkedId == R.id.rbStatus) {
            filter = this.statusAdapter.getFilter();
        } else {
            filter = checkedId == R.id.rbTown ? this.townAdapter.getFilter() : checkedId == R.id.rbZone ? this.zoneAdapter.getFilter() : this.wardAdapter.getFilter();
        }
        filter.filter(query, new FilterResultListener());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Exposed so the inner listeners can read the radio group, search view and no-data view.
     */
    public final FilterBinding getBinding() {
        return this.binding;
    }
}

/*
 * Runs a four-tab filter dialog (company, branch, driver, ADAS event) in which one RecyclerView
 * and one SearchView serve whichever tab the radio group has checked. Picking a company or branch
 * resets the pending driver choice and rebuilds the driver list through filterDriversBySelection.
 * Apply checks that each tab has a non-blank selection and that the device is online, then stores
 * the ids, passes four id strings to applyCallback and takes a snapshot of the ADAS event checks.
 * The navigation icon and Back instead restore the last applied state from the stored ids and that
 * snapshot.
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

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.adapters.AdasEventFilterAdapter;
import app.adapters.DriverFilterAdapter;
import app.binding.FilterDialogBinding10;
import app.dialog2.FilterDialog;
import network.NetworkChecker;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.AdasEventFilterModel;
import welratec.trakzee.models.DriverItem;

import kotlin.jvm.functions.Function4;

public final class AdasEventFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener,
    DriverFilterAdapter.OnChildCheckChangeListener,
    AdasEventFilterAdapter.ChildCheckChangeListener {

    private final FilterDialogBinding10 binding;
    private DriverFilterAdapter driverAdapter;
    private AdasEventFilterAdapter adasEventAdapter;
    /**
     * Every driver passed to setDriverData; filterDriversBySelection only reads it to build the
     * shown subset and never removes entries.
     */
    private ArrayList<DriverItem.Driver> drivers = new ArrayList<>();
    /**
     * The ADAS event objects currently shown and edited; after saveSelection this points to the
     * same list the adapter holds.
     */
    private ArrayList<AdasEventFilterModel> adasEvents = new ArrayList<>();
    /**
     * Separate copies of the event check states at the last apply (or at setAdasEventData), so
     * toggling the shown items leaves it unchanged until the next apply; saveSelection rebuilds
     * the list from it.
     */
    private ArrayList<AdasEventFilterModel> selectedAdasEvents = new ArrayList<>();
    /**
     * Driver ids from the last successful apply, restored by saveSelection; "0" means every driver
     * is checked.
     */
    private String savedDriverIds = "0";
    /**
     * Driver ids chosen in the open dialog but not yet applied, used to re-check drivers whenever
     * filterDriversBySelection rebuilds the list.
     */
    private String pendingDriverIds = "0";

    /**
     * Nullable until setApplyCallback is called; applyFilter skips the call when it is still null.
     */
    private Function4<? super String, ? super String, ? super String, ? super String, Unit> applyCallback;
    public AdasEventFilterDialog(FragmentActivity context) {
        super(context, false, 0, 6, null);
        FilterDialogBinding10 filfinal = FilterDialogBinding10.inflate(LayoutInflater.from(context));
        binding = filfinal;

        setContentView(binding.getRoot());

        SearchView searchView = binding.searchView;
        bindSearchView(searchView);
        binding.searchView.setOnQueryTextListener(new AdasEventFilterDialog.SearchQueryListener());

        binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onMenuItemClick(this, item));
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));

        // The listener must be set before rbCompany is checked below, or the first tab change
        // would not fire and the list would stay empty.
        binding.radioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getMContext());
        binding.recyclerView.setLayoutManager(manager);
        // Single select keeps each stored id string a single integer, which saveSelection and
        // filterDriversBySelection later pass to Integer.parseInt.
        getVehicleSelector().setSingleSelect(true);
        getDriverSelector().setSingleSelect(true);
        driverAdapter = new DriverFilterAdapter(getMContext());
        driverAdapter.setSingleSelect(true);
        adasEventAdapter = new AdasEventFilterAdapter(getMContext());
        getVehicleSelector().setListener(this);
        getDriverSelector().setListener(this);
        driverAdapter.setListener(this);
        adasEventAdapter.setChildCheckChangeListener(this);
        driverAdapter.addFilters(new DriverNameFormatter());
        adasEventAdapter.addFilters(new AdasEventNameFormatter());

        // Checking rbCompany after the reset fires onCheckedChanged, which attaches the company
        // adapter as the first visible list.
        resetSelections();
        binding.rbCompany.setChecked(true);

    }

    /** Told the applied company, branch, driver and ADAS event ids. */
    public final void setApplyCallback(Function4<? super String, ? super String, ? super String, ? super String, Unit> callback) {
        applyCallback = callback;
    }

    /** The drivers the driver tab picks from. */
    public final void setDriverData(ArrayList<DriverItem.Driver> driverData) {
        // Appends rather than replaces, then shows only the drivers that match the current company
        // and branch selection.
        drivers.addAll(driverData);
        filterDriversBySelection();
    }

    /** The ADAS event types, all checked; they are also the state a cancel returns to. */
    public final void setAdasEventData(ArrayList<AdasEventFilterModel> events) {
        // Every event starts checked, and a separate copy of each goes into the snapshot so that a
        // cancel before any apply restores all events checked.
        for (AdasEventFilterModel event : events) {
            event.setCheck(true);
            selectedAdasEvents.add(new AdasEventFilterModel(event.getAdasEventId(), event.getAdasEvent(), true));
        }
        adasEvents = events;
        // The adapter gets its own list object holding the same event objects, so check changes in
        // the adapter show up in adasEvents.
        adasEventAdapter.setItemsWithAll(new ArrayList<>(events));
        onAdasEventCountChanged();
    }

    private static final boolean onMenuItemClick(AdasEventFilterDialog filterDialog3, MenuItem item) {
        if (item.getItemId() == R.id.menu_apply) {
            filterDialog3.applyFilter();
        }
        // Returning false reports the click as not consumed, even after applyFilter has run.
        return false;
    }

    private static final void onNavigationClick(AdasEventFilterDialog filterDialog3, View view) {
        // The navigation icon discards unapplied edits rather than applying them.
        filterDialog3.saveSelection();
    }

    private final void applyFilter() {
        String vehicleId = getVehicleSelector().getSelectedIds();
        // A branch tab whose filtered list is empty yields "" and fails validation with the branch
        // message, even if ids are selected; the driver id on the next line works the same way.
        String deviceIdL = getDriverSelector().getFilteredItems().isEmpty() ? "" : getDriverSelector().getSelectedIds();
        String deviceId = driverAdapter.getFilteredItems().isEmpty() ? "" : driverAdapter.getSelectedDriverIds();
        String adasId = adasEventAdapter.getCheckedIds();
        // When the adapter's first item is checked, the ADAS events are sent as "0" instead of the
        // checked id list.
        if (adasEventAdapter.getItems().size() > 0 && adasEventAdapter.getItems().get(0).isCheck()) {
            adasId = "0";
        }
        // Validation runs company, branch, driver, ADAS event in that order and shows a toast only
        // for the first blank one found; nothing is stored until every check and the online check
        // pass.
        if ("".equals(vehicleId)) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            String message = getContext().getString(R.string.please_select_company);
            helpers.showToast(context, message);
        } else if ("".equals(deviceIdL)) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            String message = getContext().getString(R.string.please_select_branch);
            helpers.showToast(context, message);
        } else if ("".equals(deviceId)) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            String message = getContext().getString(R.string.please_select_driver);
            helpers.showToast(context, message);
        } else if ("".equals(adasId)) {
            ExtraUtils.Helpers helpers = ExtraUtils.Companion;
            Context context = getContext();
            String message = getContext().getString(R.string.please_select_Adas_event);
            helpers.showToast(context, message);
        } else if (NetworkChecker.INSTANCE.isOnline(getContext())) {
            setAutoLoad(false);
            // Both copies take the applied driver ids, so a later cancel and the next refiltering
            // start from the same selection.
            savedDriverIds = deviceId;
            pendingDriverIds = deviceId;
            // Group and fleet ids keep the applied values that saveSelection restores from;
            // vehicle and device ids are the working copies that the selection-change callbacks
            // compare against.
            setGroupIds(vehicleId);
            setFleetIds(deviceIdL);
            setVehicleIds(vehicleId);
            setDeviceIds(deviceIdL);
            Function4<? super String, ? super String, ? super String, ? super String, Unit> callback = applyCallback;
            if (callback != null) {
                callback.invoke(vehicleId, deviceIdL, deviceId, adasId);
            }
            // The snapshot is rebuilt from the current check states, so a later cancel returns to
            // this applied state.
            selectedAdasEvents.clear();
            for (AdasEventFilterModel adasEvent : adasEvents) {
                selectedAdasEvents.add(new AdasEventFilterModel(
                        adasEvent.getAdasEventId(),
                        adasEvent.getAdasEvent(),
                        adasEvent.isCheck()
                ));
            }
            ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
            // The isShowing guard prevents dismissing a dialog that is already closed.
            if (isShowing()) {
                dismiss();
            }
            resetSelections();
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    private final void saveSelection() {
        getViewModel().setValue(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        // Integer.parseInt requires each stored id to be a single integer such as "0" or "12"; a
        // comma-separated list would throw NumberFormatException.
        getVehicleSelector().selectItem(Integer.parseInt(getGroupIds()));
        getDriverSelector().selectItem(Integer.parseInt(getFleetIds()));
        driverAdapter.selectDriver(Integer.parseInt(savedDriverIds));
        setVehicleIds(getGroupIds());
        setDeviceIds(getFleetIds());
        // Discards any driver picks made since the last apply.
        pendingDriverIds = savedDriverIds;
        adasEventAdapter.clearItems();

        // The events are rebuilt as fresh copies so the snapshot objects are never handed to the
        // adapter and stay unchanged by later toggles.
        ArrayList<AdasEventFilterModel> list = new ArrayList<>();
        for (AdasEventFilterModel adasEvent : selectedAdasEvents) {
            list.add(new AdasEventFilterModel(
                    adasEvent.getAdasEventId(),
                    adasEvent.getAdasEvent(),
                    adasEvent.isCheck()
            ));
        }
        adasEventAdapter.setItemsWithAll(list);
        adasEvents.clear();
        // adasEvents and the adapter now share these objects again, as after setAdasEventData.
        adasEvents = list;
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private final void filterDriversBySelection() {
        // The branch and company ids are split on commas; a single id such as "12" becomes a
        // one-element list.
        List selectedBranches = StringsKt.split(getDriverSelector().getSelectedIds(), new String[]{","}, false, 0);
        List selectedCompanies = StringsKt.split(getVehicleSelector().getSelectedIds(), new String[]{","}, false, 0);
        ArrayList<DriverItem.Driver> selectedDrivers = new ArrayList<>();
        for (DriverItem.Driver driver : drivers) {
            // By default drivers are kept by branch. For example, branch "12" keeps only the
            // drivers whose branchId is 12.
            if (selectedBranches.contains(String.valueOf(driver.getBranchId()))) {
                selectedDrivers.add(driver);
            }
        }
        // When both the branch and company ids are "0", every driver is shown. For example,
        // company "5" with branch "0" falls to the next case and keeps the drivers with companyId
        // 5.
        if ("0".equals(getDriverSelector().getSelectedIds()) && "0".equals(getVehicleSelector().getSelectedIds())) {
            selectedDrivers = new ArrayList<>(drivers);
        } else if ("0".equals(getDriverSelector().getSelectedIds())) {
            // All branches selected: narrow the drivers by company instead
            selectedDrivers = new ArrayList<>();
            for (DriverItem.Driver driver : drivers) {
                if (selectedCompanies.contains(String.valueOf(driver.getCompanyId()))) {
                    selectedDrivers.add(driver);
                }
            }
        }
        // A pending value of "0" checks every shown driver.
        if (StringsKt.equals(pendingDriverIds, "0", true)) {
            ArrayList drivers2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedDrivers, 10));
            for (DriverItem.Driver driver : selectedDrivers) {
                driver.setCheck(true);
                drivers2.add(Unit.INSTANCE);
            }
        } else {
            // Otherwise a driver is checked only if its id appears in the pending list. For
            // example, pending "7" checks driver 7 and unchecks the others.
            List deviceIds = StringsKt.split(pendingDriverIds, new String[]{","}, false, 0);
            ArrayList drivers2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedDrivers, 10));
            for (DriverItem.Driver driver : selectedDrivers) {
                driver.setCheck(deviceIds.contains(String.valueOf(driver.getDriverId())));
                drivers2.add(Unit.INSTANCE);
            }
        }
        driverAdapter.updateDrivers(selectedDrivers);
        // This parse has the same single-integer requirement as in saveSelection.
        driverAdapter.selectDriver(Integer.parseInt(pendingDriverIds));
    }

    @Override
    public void onGroupSelectionChanged(boolean autoCheckIfOne) {
        // The driver choice and device ids reset only when the company selection really differs
        // from the stored one (ignoring case), so a repeated callback keeps the picks.
        if (!StringsKt.equals(getVehicleIds(), getVehicleSelector().getSelectedIds(), true)) {
            setDeviceIds("0");
            pendingDriverIds = "0";
            setVehicleIds(getVehicleSelector().getSelectedIds());
        }
        // The driver list is refiltered after the reload, using the possibly reset pending ids.
        loadVehicles(true);
        filterDriversBySelection();
    }

    @Override
    public void onBranchSelectionChanged(boolean autoCheckIfOne) {
        // A real branch change resets only the driver choice; the company ids are left alone.
        if (!StringsKt.equals(getDeviceIds(), getDriverSelector().getSelectedIds(), true)) {
            pendingDriverIds = "0";
            setDeviceIds(getDriverSelector().getSelectedIds());
        }
        // Reload using the parameter's default value
        FilterDialog.loadVehicles$default(this, false, 1, null);
        filterDriversBySelection();
    }

    @Override
    public void onAdasEventCountChanged() {
        // The tab label is followed by the checked count, e.g. " ( 3 )" when three events are
        // checked.
        binding.rbADASEvent.setText(getMContext().getString(R.string.adas_event_name) + " ( " + adasEventAdapter.getCheckedCount() + " )");
    }

    @Override
    public void onChildCheckChanged() {
        // The driver adapter's current picks are kept as pending so the next refiltering re-checks
        // them.
        pendingDriverIds = driverAdapter.getSelectedDriverIds();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the query on every dismiss means the next opening shows unfiltered lists.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed may already close the dialog; saveSelection's isShowing check then
        // skips a second dismiss.
        super.onBackPressed();
        saveSelection();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any search text from the previous tab is dropped and the no-data view hidden before the
        // new tab's adapter is attached.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            // Resetting the filter shows the full list for the chosen tab.
            getVehicleSelector().resetFilter();
            binding.recyclerView.setAdapter(getVehicleSelector());
            if (getVehicleSelector().getSelectedCount() == 1) {
                // When exactly one item is selected, the list scrolls to it; the other tabs do the
                // same with their own adapters.
                binding.recyclerView.smoothScrollToPosition(getVehicleSelector().getFirstSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getDriverSelector().resetFilter();
            binding.recyclerView.setAdapter(getDriverSelector());
            if (getDriverSelector().getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(getDriverSelector().getFirstSelectedPosition());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbDriver) {
            driverAdapter.clearFilter();
            binding.recyclerView.setAdapter(driverAdapter);
            if (driverAdapter.countSelected() == 1) {
                binding.recyclerView.smoothScrollToPosition(driverAdapter.findFirstChecked());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbADASEvent) {
            adasEventAdapter.clearFilter();
            binding.recyclerView.setAdapter(adasEventAdapter);
            if (adasEventAdapter.getCheckedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(adasEventAdapter.getFirstCheckedIndex());
            }
        }
    }

    /**
     * Sends search text to the filter of the tab that is checked at the moment of typing.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {

        }
        @Override
        public boolean onQueryTextSubmit(String query) {
            ExtraUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            Filter filter;
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbCompany:
                    filter = getVehicleSelector().getFilter();
                    break;
                case R.id.rbBranch:
                    filter = getDriverSelector().getFilter();
                    break;
                case R.id.rbDriver:
                    filter = driverAdapter.getFilter();
                    break;
                case R.id.rbADASEvent:
                    filter = adasEventAdapter.getFilter();
                    break;
                // With no known tab checked, the query is consumed without filtering.
                default:
                    return true;
            }
            // Filtering runs asynchronously; the listener gets the match count when it finishes.
            filter.filter(newText, new FilterResultListener());
            return true;
        }

        private final class FilterResultListener implements Filter.FilterListener {
            public FilterResultListener() {}
            @Override
            public void onFilterComplete(int count) {
                // A count of zero shows the no-data view; any match hides it entirely with GONE.
                binding.noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}

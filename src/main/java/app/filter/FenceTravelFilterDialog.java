/*
 * A filter dialog in which the user picks companies, branches, objects and geofences, with a radio
 * group switching one RecyclerView between four selection adapters. Geofences come from the Room
 * database as LiveData, and each emission rebuilds the geofence list with every entry checked.
 * Apply checks that all four selections are non-empty and that a network is available, then sends
 * the id strings to the listener and snapshots the geofence check states into filteredItems.
 * Cancelling by navigation or back copies the saved ids back into the selectors and restores
 * geofence checks from that snapshot. The search box sends its query to the filter of whichever
 * adapter is showing.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.FilterAdapter4;
import app.binding.FilterDialogBinding9;
import app.dialog2.FilterDialog;
import app.filter2.DefaultItemFilterAdapter;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomRadioButton;

import geofence2.GeofenceDetail;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.filter.FilterItem;

import network.NetworkChecker;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.roomdatabase.AppDatabase;

public final class FenceTravelFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, DefaultItemFilterAdapter.SelectionListener, FilterAdapter4.ChildCheckListener {

    private final FilterDialogBinding9 binding;
    private final int filterType;
    private FilterAdapter4 adGeoFence;
    private final OnFilterApplyListener onFilterApplyListener;
    /**
     * The geofence list currently handed to adGeoFence; its items are the ones the adapter's
     * checkboxes change.
     */
    private ArrayList<FilterItem> alertItems;
    /**
     * Separate copies of the geofence check states taken at load or apply time, so revertChanges
     * can undo checks the user made before cancelling.
     */
    private ArrayList<FilterItem> filteredItems;

    public interface OnFilterApplyListener {
        void onApply(String companyId, String branchId, String objectId, String geoId);
    }

    // Kotlin default-argument entry point: bit 4 of the mask means filterType was omitted
    public FenceTravelFilterDialog(FragmentActivity context, OnFilterApplyListener listener, int filterType, int defaultsMask, DefaultConstructorMarker marker) {
       this(context, listener, (defaultsMask & 4) != 0 ? 0 : filterType);
    }

    /**
     * The binding must be inflated and set as content before any listener or adapter below touches
     * its views.
     */
    public FenceTravelFilterDialog(FragmentActivity context,OnFilterApplyListener listener, int filterType) {
        super(context, false, filterType);
        this.onFilterApplyListener = listener;
        this.filterType = filterType;

        alertItems = new ArrayList<>();
        filteredItems = new ArrayList<>();


        binding = FilterDialogBinding9.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        bindSearchView(binding.searchView);
        alertItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
        binding.toolbarLayout.toolbar.setTitle(context.getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);

        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            // Returning false reports the menu click as not consumed even after applying.
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> revertChanges());

        binding.rgGrpFilter.setOnCheckedChangeListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Geofences allow several checks at once, and each check change comes back through
        // onChildCheckChanged to refresh the tab count.
        adGeoFence = new FilterAdapter4(context);
        adGeoFence.setSingleSelect(false);
        adGeoFence.setChildCheckListener(this);

        // The observer is tied to the activity's lifecycle, so every database change re-runs
        // onGeofencesLoaded and discards any checks made since the last emission.
        AppDatabase db = AppDatabase.Companion.getDatabase(VTSApplication.Companion.getInstance());
        LiveData geofences = db.getGeofenceDetailDao().observeAll();

                           geofences.observe(context, new FunctionObserver(new Function1() {
                               @Override
                               public Object invoke(Object o) {
                                   onGeofencesLoaded((List) o);
                                   return Unit.INSTANCE;
                               }

                               public final void onGeofencesLoaded(List<GeofenceDetail> it) {
    ArrayList alItem = new ArrayList();
    for (GeofenceDetail assetsTable : it) {
        FilterItem filterItem = new FilterItem();
        filterItem.setId(assetsTable.getGeofenceId());
        filterItem.setName(assetsTable.getGeoName());
        // Every geofence starts selected, so a fresh load selects all of them; for example, three
        // stored geofences give the label "( 3 )".
        filterItem.setChecked(true);
        alItem.add(filterItem);
    }
    setFilterItems(alItem);
    binding.rbGeoFence.setText(getContext().getString(R.string.geofence_label) + " ( " + adGeoFence.countSelected() + " )");
}

                           }));

        // Lets the geofence filter match search text against each item's name.
        adGeoFence.addFilters(new ItemTextMapper());

        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Changes in the device selector arrive in onChanged, which refreshes the object tab
        // count.
        getDeviceSelector().setSelectionListener(this);
        resetSelections();
        // Checking the company tab fires onCheckedChanged, which attaches the company adapter as
        // the first list shown.
        binding.rbCompany.setChecked(true);
        // Runs once the base dialog reports its selectors loaded, so the counts reflect the loaded
        // selections rather than zeros.
        this.setLoadedCallback(() -> {
            updateLabels();
            return Unit.INSTANCE;
        });
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            ExtraUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            CustomRadioButton rb = (CustomRadioButton) binding.rgGrpFilter.findViewById(binding.rgGrpFilter.getCheckedRadioButtonId());
            Filter filter;
            // Any checked id that is not company, branch or geofence, meaning the object tab,
            // falls through to the device selector's filter.
            int checkedId = binding.rgGrpFilter.getCheckedRadioButtonId();
            if (checkedId == R.id.rbCompany) {
                    filter = getVehicleSelector().getFilter();
                    filter.filter(query, new FilterCompleteListener());
            } else if (checkedId == R.id.rbBranch) {
                    filter = getDriverSelector().getFilter();
                    filter.filter(query, new FilterCompleteListener());
            } else if (checkedId == R.id.rbGeoFence) {
                    filter = adGeoFence.getFilter();
                    filter.filter(query, new FilterCompleteListener());
            } else {
                    filter = getDeviceSelector().getFilter();
                    filter.filter(query, new FilterCompleteListener());
            }
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Shows the empty-state view only when the active filter leaves zero rows.
            binding.noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Checks run in a fixed order (company, branch from the driver selector, vehicle from the
     * device selector, then geofence), and only the first empty one is reported; an empty string
     * means nothing is selected in that list.
     */
    private void applyFilter() {
        String company = getVehicleSelector().getSelectedIds();
        String vehicle = getDeviceSelector().getSelectedIds();
        String driver = getDriverSelector().getSelectedIds();
        String geoFenceIds=adGeoFence.getSelectedIdsString();
        if (Intrinsics.areEqual(company, "")) {
            ExtraUtils.Companion.showToast(getContext(),getContext().getString(R.string.please_select_company));
        } else if (Intrinsics.areEqual(driver, "")) {
            ExtraUtils.Companion.showToast(getContext(),getContext().getString(R.string.please_select_branch));
        } else if (Intrinsics.areEqual(vehicle, "")) {
            ExtraUtils.Companion.showToast(getContext(),getContext().getString(R.string.please_select_vehicle));
        } else if(Intrinsics.areEqual(geoFenceIds, "")){
            ExtraUtils.Companion.showToast(getContext(),getContext().getString(R.string.please_select_geofence));
        }else{
            // Nothing is saved or sent while offline, so the dialog stays open with its current
            // selections.
            if (!NetworkChecker.INSTANCE.isNetworkAvailable(getContext())) {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            } else {
                if (onFilterApplyListener != null) {
                // Stores the chosen ids in the base dialog so revertChanges can copy them back
                // into the selectors after a later cancel.
                setGroupIds(company);
                setFleetIds(driver);
                setTypeIds(vehicle);
                setVehicleIds(company);
                setDeviceIds(driver);
                setDriverIds(vehicle);
                onFilterApplyListener.onApply(company, driver, vehicle,geoFenceIds);
                ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) dismiss();
                    resetSelections();
                    filteredItems.clear();

                    // Copies only name, id and checked state into new objects, so later checkbox
                    // changes on alertItems do not alter the applied snapshot.
                    for (FilterItem item : alertItems) filteredItems.add(new FilterItem(item.getName(), item.getId(), 0, 0, null, item.isChecked(), 28, null));

                }


            }
        }
    }

    /**
     * Auto refresh is re-enabled only when the dialog auto-loads and hasAtMostOneEntry is false.
     */
    private void revertChanges() {
        getViewModel().setAutoRefresh(isAutoLoad() && !ExtraUtils.Companion.hasAtMostOneEntry());
        // Copies the ids saved by the last apply back into the selectors before resetSelections
        // redraws them.
        setVehicleIds(getGroupIds());
        setDriverIds(getTypeIds());
        setDeviceIds(getFleetIds());
        resetSelections();
        ArrayList<FilterItem> list = new ArrayList<>();
        // Rebuilds the geofence list from fresh copies of the snapshot, so edits the user then
        // makes cannot reach filteredItems.
        for (FilterItem item : filteredItems) list.add(new FilterItem(item.getName(), item.getId(), 0, 0, null, item.isChecked(), 28, null));
        setFilterItems(list);
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) dismiss();
    }

    @Override
    public void onChanged() {
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        // Clearing the query after dismissal means the next opening shows the full, unfiltered
        // list.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        // Undoes unapplied edits so closing with back behaves like the navigation cancel button.
        super.onBackPressed();
        revertChanges();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each tab switch drops the previous query, since it was applied to a different adapter's
        // filter.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        ExtraUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        int selectedId = radioGroup.getCheckedRadioButtonId();
        if (selectedId == R.id.rbCompany) {
                // Each branch refreshes its adapter's contents before attaching it, so a tab never
                // shows rows left filtered by an earlier search.
                getVehicleSelector().refreshItems();
                binding.recyclerView.setAdapter(getVehicleSelector());
                FenceTravelFilterDialog dialog = this;
                // Posting delays the scroll until the RecyclerView has laid out the newly attached
                // adapter.
                binding.recyclerView.post(() -> scrollToSelected(dialog));
        } else if (selectedId == R.id.rbBranch) {
                getDriverSelector().refreshList();
                binding.recyclerView.setAdapter(getDriverSelector());
        } else if (selectedId == R.id.rbGeoFence) {
                adGeoFence.clearFilter();
                binding.recyclerView.setAdapter(adGeoFence);
        } else {
                getDeviceSelector().restoreList();
                binding.recyclerView.setAdapter(getDeviceSelector());
        }
    }

    private static final void scrollToSelected(FenceTravelFilterDialog dialog) {
        // Scrolls only when exactly one company is selected; with several, no single row is the
        // target.
        if (dialog.getVehicleSelector().getSelectedCount() == 1) dialog.binding.recyclerView.smoothScrollToPosition(dialog.getVehicleSelector().getSelectedPosition());
    }

    private void updateLabels() {
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleSelector().getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDriverSelector().getSelectedCount() + " )");
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getDeviceSelector().getSelectedCount() + " )");
        binding.rbGeoFence.setText(getContext().getString(R.string.geofence_label) + " ( " + adGeoFence.countSelected()  + " )");
    }

    @Override
    public void onChildCheckChanged(boolean isChecked, int groupPosition, int childPosition) {
        binding.rbGeoFence.setText(getContext().getString(R.string.geofence_label) + " ( " + adGeoFence.countSelected() + " )");
    }
    /**
     * Replaces the geofence list and rebuilds the snapshot from it, so a reload becomes the state
     * that a cancel returns to.
     */
    public final void setFilterItems(ArrayList<FilterItem> alAlertType) {
        alertItems = alAlertType;
        filteredItems.clear();
        // Clears any active query first so the new items are not hidden by an earlier search.
        adGeoFence.clearFilter();
        adGeoFence.setFilterItems(alAlertType);

        for (FilterItem alertItem : alertItems) {
            filteredItems.add(new FilterItem(alertItem.getName(), alertItem.getId(), 0, 0, null, alertItem.isChecked(), 28, null));
        }
    }

}

/*
 * Shows the geofence summary report as a table, loading rows for the chosen company and branch ids
 * through the view model. A GeofenceFilterDialog reports choices to onFilterApplied, which stores
 * the ids and reloads; the branch filter is hidden. Tapping a row opens AddGeofenceActivity in
 * edit mode, and the add menu action opens it too. Both go through one result launcher, so a
 * RESULT_OK reply reloads the table. The launcher is registered as a field while the fragment is
 * constructed and released in onDestroy.
 */
package geofence;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;
import app.filter.GeofenceFilterDialog;
import app.ui2.BaseRecyclerAdapter;
import app.reports.BaseReportFragment;

import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.GeofenceSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity;

public final class GeofenceSummaryFragment extends BaseReportFragment<GeofenceSummaryItem> implements GeofenceFilterDialog.GeofenceFilterListener {
    /**
     * Both start at "0", so the first load can run before any filter is applied.
     */
    private String branchIds = "0", companyIds = "0";
    /**
     * Position of the last option picked in the filter dialog, as reported to onFilterApplied.
     */
    private int filterIndex;
    /**
     * Starts true and nothing here sets it false, so every load sends the full argument set; if it
     * were false, the last five arguments would all be null.
     */
    private boolean defaultFilter = true;

    // Reloads the summary once a geofence was added or edited successfully
    private final ActivityResultLauncher<Intent> addGeofenceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Cancelled or failed results leave the table as it is.
        if (result.getResultCode() == Activity.RESULT_OK) loadData();
    });

    @Nullable
    @Override
    public BaseRecyclerAdapter<GeofenceSummaryItem, ?> getItemAdapter() {
        return null;
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Columns are built from the headers passed in rather than from a fixed list.
        return GeofenceSummaryItem.Companion.getTitleItems(headers);
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.geofence_summary);
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.geofence_summary);
    }

    @Override
    public String getReportGroup() {
        return "Overview";
    }

    @Override
    public String getReportKey() {
        return "geofence_summary";
    }

    @Override
    public String getReportId() {
        return "1205";
    }

    @Override
    public String getModuleId() {
        return "3194";
    }

    @Override
    public String getFilterLabel() {
        return requireActivity().getString(R.string.master_name);
    }

    @Override
    public void loadData() {
        super.loadData();
        // While defaultFilter holds, the request carries mode "Open", module id "3194" (the same
        // value getModuleId returns), group "Overview", the session key and "0".
        getViewModel().loadGeofenceSummaryData(companyIds, branchIds, defaultFilter ? "Open" : null, defaultFilter ? "3194" : null, defaultFilter ? "Overview" : null, defaultFilter ? getSessionHelper().getSessionKey() : null, defaultFilter ? "0" : null);
    }

    @Override
    public void onDestroy() {
        // The result callback is released before the base teardown runs, so the launcher cannot be
        // used after this point.
        addGeofenceLauncher.unregister();
        super.onDestroy();
    }

    @Override
    public void onItemClicked(GeofenceSummaryItem item) {
        Intent intent = new Intent(requireActivity(), AddGeofenceActivity.class);
        intent.putExtra("geofenceItem", item);
        intent.putExtra("isEditMode", true);
        // Launching through the registered launcher rather than startActivity is what lets a
        // successful edit trigger a reload.
        addGeofenceLauncher.launch(intent);
        // Stored search text is cleared and the keyboard hidden from the fragment's root view once
        // the editor is launched.
        getSessionHelper().setSearchText("");
        ExtraUtils.Companion.hideKeyboard(getActivity(), getBinding().getRoot());
    }

    @Override
    public void loadInitial() {
        // No filter is required first: the default "0" ids let data load immediately.
        loadData();
    }

    @Override
    public FilterDialog createLoader() {
        return new GeofenceFilterDialog(requireActivity(), this);
    }

    @Override
    public BaseTableAdapter<GeofenceSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<GeofenceSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public boolean isBranchFilterVisible() {
        // The branch filter is hidden for this report; branchIds keeps either its "0" default or
        // the value from onFilterApplied.
        return false;
    }

    @Override
    public void onFilterApplied(int filterIndex, String companyIds, String branchIds) {
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        // Ids are stored and the menu redrawn before loadData, so the reload uses the new
        // selection.
        requireActivity().invalidateOptionsMenu();
        this.filterIndex = filterIndex;
        loadData();
        logEvent("report_filter", getReportKey());
    }

    // The add action that onOptionsItemSelected answers.
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Base menu items are added first, then the add item is appended.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(com.gentrax.gentrax.R.menu.menu_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            // Without add permission the editor is not opened and showPermissionDenied runs
            // instead.
            if (hasAddPermission()) {
                addGeofenceLauncher.launch(new Intent(requireActivity(), AddGeofenceActivity.class));
            } else {
                showPermissionDenied();
            }
        }
        // The base handler still runs for every item, including the add action handled above.
        return super.onOptionsItemSelected(item);
    }
}

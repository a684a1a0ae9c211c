/*
 * Lists maintenance records in a fixed table, fetched with the session's project, company and
 * branch ids plus the vehicleId field, which starts as "0". FilterDialog2 reports the chosen
 * vehicles through onFilterApplied, which stores them and reloads. The options menu gains a
 * maintenance item and, when that item is visible, a recovery item. Both open
 * MaintenanceDetailActivity through an activity-result launcher registered in the constructor, and
 * a RESULT_OK result triggers another load. Row clicks do nothing, no card adapter is supplied and
 * search is turned off.
 */
package app.report.maintenance;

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

import java.util.ArrayList;
import java.util.List;

import app.adapters.MaintenanceTableAdapter;
import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import app.ui2.BaseRecyclerAdapter;
import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.MaintenanceDetailItem;
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Maintenance detail report; the options menu opens the screen for adding maintenance or recovery entries.
 */
public final class MaintenanceDetailFragment extends BaseReportFragment<MaintenanceDetailItem> implements FilterDialog2.FilterApplyListener {
    /**
     * Static holder with no members; the marker-taking constructor only delegates to the private
     * one.
     */
    public static final Companion Companion = new Companion(null);
    @Nullable
    private String vehicleId = "0";
    @NonNull
    private final ActivityResultLauncher<Intent> activityLauncher;

    public MaintenanceDetailFragment() {
        // Registration happens in the constructor because AndroidX requires result launchers to be
        // registered before the fragment is created. Only RESULT_OK reloads; a cancelled result
        // leaves the table as it is.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                    loadData();
                }
        });
        // Throws if registration returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026mServer()\n        }\n    }");
        this.activityLauncher = registerForActivityResult;
    }

    @Override
    public void loadData() {
        // The base loadData runs before the view model request.
        super.loadData();
        getViewModel().loadMaintenanceData(
                getSessionHelper().getProjectId(), getSessionHelper().getCompanyId(),
                vehicleId, getSessionHelper().getBranchId());
    }

    @Override
    public FilterDialog createAdapter() {
        // This fragment is passed as the listener, so onFilterApplied receives the selection.
        return new FilterDialog2(requireActivity(), this,
                0, false, 0, 28, null);
    }

    @Override
    public String getReportGroup() {
        return "Overview";
    }

    @Override
    public String getTitleText() {
        // Empty title; the visible heading comes from getHeaderTitle.
        return "";
    }

    @Override
    public String getHeaderTitle() {
        return requireActivity().getString(R.string.drawer_001110);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headers, "headers");
        // The server headers are checked for null but not used; the column titles are fixed.
        return MaintenanceDetailItem.Companion.getTitleItems(requireActivity());
    }


    @Override
    public String getReportName() {
        return "maintenance_detail";
    }

    @Override
    public String getReportId() {
        // No report id is supplied for this report.
        return "";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.vehicle);
    }


    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // The whole vehicle id string replaces vehicleId; the company and branch ids are not
        // stored because loadData reads them from the session.
        vehicleId = vehicleIds;
        loadData();
        logEvent("report_filter", getReportName());
    }

    @Override
    public BaseTableAdapter<MaintenanceDetailItem> createTableView(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String cornerText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new MaintenanceTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public BaseRecyclerAdapter<MaintenanceDetailItem, ?> createModel() {
        // No card list adapter is supplied; the table comes from createTableView.
        return null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu,@NonNull MenuInflater inflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The add action sits beside the base menu; menu_add is looked up right after.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
        menu.findItem(R.id.menu_add).setTitle(getString(R.string.maintenance));
        // Recovery, with item id 1, is added only when the add item is visible, so if the add item
        // is hidden neither entry is offered.
        if (menu.findItem(R.id.menu_add).isVisible()) {
            menu.add(0, 1, 0, getString(R.string.recovery));
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy releases the launcher so it delivers no further
        // results.
        this.activityLauncher.unregister();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Item 1 is the recovery entry added in onCreateOptionsMenu
        if (itemId == 1) {
                // Recovery opens the detail screen with addMaintenance set to true.
                Intent intent = new Intent(requireActivity(), MaintenanceDetailActivity.class);
                intent.putExtra("addMaintenance", true);
                this.activityLauncher.launch(intent);
        } else if (itemId == R.id.menu_add) {
                // The maintenance item opens the same screen with addMaintenance set to false.
                Intent intent = new Intent(requireActivity(), MaintenanceDetailActivity.class);
                intent.putExtra("addMaintenance", false);
                activityLauncher.launch(intent);
        }
        // The base handler still runs for every item, including the two handled above, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(@NonNull MaintenanceDetailItem item) {
    }

    @Override
    public String getMenuId() {
        return "001110";
    }


    @Override
    public void initData() {
        // Loads straight away; no filter dialog is shown first.
        loadData();
    }

    /**
     * Maintenance detail does not use a search bar.
     */
    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

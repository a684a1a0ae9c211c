/*
 * Plugs the base-location trip summary into BaseReportFragment by supplying its titles,
 * identifiers, column headers, table adapter and filter dialog. Filter results arrive through
 * onFilterChanged, which stores the chosen vehicle ids, sets the report state to "Filter" and
 * reloads. reloadData then asks the view model for the trip summary over the from and to calendars
 * for those vehicles. A tapped row goes through openItemDetail, which starts the base-location
 * detail screen with the row's item and the active date range.
 */
package app.baselocation;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.FilterDialog;

import app.filter.FilterDialog2;

import kotlin.jvm.internal.Intrinsics;

import app.reports.BaseReportFragment;

import report.overview.adapter.BaseTableAdapter;

import app.reports.ReportItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.BaseLocationTripItem;
import welratec.trakzee.reports.geofanceaddress.baselocationtrip.BaseLocationDetailActivity;

public final class BaseLocationTripFragment extends BaseReportFragment<BaseLocationTripItem> implements FilterDialog2.FilterApplyListener {

    /**
     * Vehicle ids from the most recent filter; this empty string is what gets sent if reloadData
     * runs before any filter has been applied.
     */
    private String selectedVehicleId = "";

    @Override
    public void reloadData() {
        // The parent reload runs before the summary request, which then reads the current
        // calendars and selection.
        super.reloadData();
        getViewModel().loadBaseLocationTripSummary(getFromCalendar(), getToCalendar(), selectedVehicleId);
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.base_location_trip_summery);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…se_location_trip_summery)");
        return string;
    }


    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.base_location_trip_summery);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…se_location_trip_summery)");
        return string;
    }

    @Override
    public void openItemDetail(ReportItem item) {
        // The row payload must be a BaseLocationTripItem; any other type fails the cast with
        // ClassCastException.
        openItemDetail((BaseLocationTripItem) item.getData());
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Header titles come from the item type's companion, built from the given header list with
        // the activity as the context.
        BaseLocationTripItem.Companion companion = BaseLocationTripItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public String getReportId() {
        // Kept separate from the different constant returned by getReportCode.
        return "3008";
    }

    @Override
    public String getMasterLabel() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public String getReportName() {
        return "base_location_trip_summery";
    }

    @Override
    public void onFilterChanged(String companyIds, String branchIds, String vehicleIds) {
        // Null for any of the three ids makes checkNotNullParameter throw; of the three, only
        // vehicleIds is kept.
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        selectedVehicleId = vehicleIds;
        // Invalidating the menu makes the activity rebuild its options for the changed filter
        // before the new data loads.
        requireActivity().invalidateOptionsMenu();
        setReportState("Filter");
        reloadData();
        // Recorded under the report name once the reload has been requested.
        logReportEvent("report_filter", getReportName());
    }

    @Override
    public BaseTableAdapter buildTable(FixTableLayout fixTableLayout,
                                       ArrayList titleItems,
                                       ArrayList bottomTextItems,
                                       String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Each call returns a new adapter over the supplied layout, titles, bottom texts and
        // corner text, all of which must be non-null.
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public FilterDialog2 createTableConfig() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // This fragment is the dialog's listener, so applying a filter calls back into
        // onFilterChanged.
        return new FilterDialog2(requireActivity, this, 0, false, 0, 28, null);
    }
    public void openItemDetail(BaseLocationTripItem item) {
        // Extras use the keys "baseLocationSummeryData", "from", "to" and "datePosition"; the
        // range is sent as epoch milliseconds, and the detail activity must read the same keys.
        startActivity(new Intent(getActivity(), BaseLocationDetailActivity.class)
                .putExtra("baseLocationSummeryData", item)
                .putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis())
                .putExtra("datePosition", getDatePosition()));
        // The report's search text is set to empty right after the launch.
        getReportActivity().setSearchText("");
    }
    @Override
    public String getReportCode() {
        return "3009";
    }
    @Override
    public void showEmptyState() {
        // When a filter is already applied, an empty result shows the empty state instead of asking
        // the user to choose again.
        if (ExtraUtils.Companion.isFilterApplied()) {
            super.showEmptyState();
        } else {
            // When no filter is applied yet, the filter dialog is shown instead, and nothing
            // happens if the dialog is null.
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }
}

/*
 * Fills BaseReportFragment's hooks for the utilization summary: labels, ids, column titles and a
 * UtilizationSummaryTable for the table. loadData asks for getUtilizationSummary rows with the
 * period's calendars and the vehicle filter. applyFilter replaces that filter before reloading. A
 * table click reaches openDetail through the callback given to the table, and openDetail opens
 * UtilizationSummaryMapActivity with the row.
 */
package welratec.trakzee.reports.utilization;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.model.TitleItem;
import report.tables.UtilizationSummaryTable;

import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.UtilizationSummaryItem;

/**
 * Utilization summary report (drawer 2883): each tracking device's engine hours, distances and
 * location, in the columns the user keeps (UtilizationSummaryTable); a row, or its map pin, opens
 * the map at the row's place. The server method is named after the row model
 * (getUtilizationSummary), as no code names it.
 */
public final class UtilizationSummaryFragment extends BaseReportFragment<UtilizationSummaryItem> implements FilterDialog2.FilterApplyListener {

    /** Empty until a filter is applied. */
    private String vehicleFilter = "";

    @Override
    public void loadData() {
        super.loadData();
        // The base loadData runs first. The vehicle ids go as an empty string until a filter is
        // applied.
        getReportViewModel().loadRows("getUtilizationSummary", new Pair<>("from_date", getFromCalendar()),
                new Pair<>("to_date", getToCalendar()), new Pair<>("vehicle_ids", vehicleFilter));
    }

    @Override
    public String getOverviewLabel() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        // The toolbar title comes from the drawer string of this report's id.
        return requireActivity().getString(R.string.drawer_2883);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Column titles are built from the server's headers through the row model.
        return UtilizationSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "utilization_summary";
    }

    @Override
    public String getReportId() {
        return "2883";
    }

    @Override
    public String getMasterLabel() {
        // The first column is labelled with the tracking device name.
        return requireActivity().getString(R.string.tracking_device_name);
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        // Only the vehicle ids are kept; the company and branch ids are dropped. The last action
        // is set before loadData, so the reload runs with it.
        vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public UtilizationSummaryTable createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Passing this::openDetail makes a table click open the same map screen as openDetail.
        return new UtilizationSummaryTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this::openDetail);
    }

    @Override
    public FilterDialog2 createFilterView() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void openDetail(UtilizationSummaryItem item) {
        // The row goes under "utilizationSummaryData", the key UtilizationSummaryMapActivity reads
        // in onCreate.
        startActivity(createIntent(UtilizationSummaryMapActivity.class).putExtra("utilizationSummaryData", item));
    }
}

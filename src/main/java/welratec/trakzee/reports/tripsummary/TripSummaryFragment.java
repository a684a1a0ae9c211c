/*
 * Fills BaseReportFragment's hooks for the trip summary: labels, ids, a plain BaseTableAdapter for
 * the table and a TripSummaryAdapter for the cards. loadData asks for getTripSummary rows with the
 * period's calendars and the vehicle filter. applyFilter replaces that filter before reloading.
 * openDetail hands TripDetailActivity the row, the period in milliseconds and the date position,
 * so the detail opens on the same period.
 */
package welratec.trakzee.reports.tripsummary;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;

import welratec.trakzee.adapters.TripSummaryAdapter;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TripSummaryItem;

/**
 * Trip summary report (drawer 1374): each vehicle's trips in the period, as a table or as the trip
 * summary cards; a row opens the vehicle's trip detail. The server method is named after the row
 * model (getTripSummary), as no code names it.
 */
public final class TripSummaryFragment extends BaseReportFragment<TripSummaryItem> implements FilterDialog2.FilterApplyListener {

    /** Empty until a filter is applied. */
    private String vehicleFilter = "";

    @Override
    public void loadData() {
        super.loadData();
        // The base loadData runs first. The vehicle ids go as an empty string until applyFilter
        // sets them.
        getReportViewModel().loadRows("getTripSummary", new Pair<>("from_date", getFromCalendar()),
                new Pair<>("to_date", getToCalendar()), new Pair<>("vehicle_ids", vehicleFilter));
    }

    @Override
    public Pair<Integer, Integer> shimmerConfig() {
        // While rows load, six placeholders of the trip summary card shimmer layout are shown.
        return new Pair<>(R.layout.lay_trip_summary_card_shimmer_item, 6);
    }

    @Override
    public String getOverviewLabel() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.trip_summary);
    }

    @Override
    public String getHeaderTitle() {
        // The header uses the upper-case trip summary string, a separate resource from the toolbar
        // title.
        return requireActivity().getString(R.string.TRIP_SUMMARY);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Column titles are built from the server's headers through the row model.
        return TripSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "trip_summary";
    }

    @Override
    public String getReportId() {
        return "1374";
    }

    @Override
    public String getMasterLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        // Only the vehicle ids are kept; the company and branch ids are dropped.
        vehicleFilter = vehicleIds;
        // Rebuilding the options menu lets it reflect the new filter.
        requireActivity().invalidateOptionsMenu();
        // The last action is set before loadData, so the reload already runs with "Filter"
        // recorded.
        setLastAction("Filter");
        loadData();
        // The filter event is logged under the report key once the reload has started.
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<TripSummaryItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // A plain table with no row click callback of its own, unlike the utilization table.
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public TripSummaryAdapter createAdapter() {
        return new TripSummaryAdapter();
    }

    @Override
    public FilterDialog2 createFilterView() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void openDetail(TripSummaryItem item) {
        // The period goes as epoch milliseconds from both calendars, together with the date
        // position, so the detail can rebuild the same range.
        startActivity(new Intent(getActivity(), TripDetailActivity.class)
                .putExtra("tripSummaryData", item)
                .putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis())
                .putExtra("datePosition", getDatePosition()));
        // The report's search text is cleared once the detail screen has been started.
        getReportActivity().setSearchText("");
    }
}

package app.reports;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.model.TitleItem;

import app.filter.FilterDialog2;

import welratec.trakzee.models.Header;

/**
 * A summary report whose rows come in the columns the server names (the app has no table model for
 * them, so they are {@link DetailRow}s), filtered by object; a row opens the report's detail screen.
 * Each report gives only its values to the constructor.
 */
public abstract class DetailRowSummaryFragment extends BaseReportFragment<DetailRow> implements FilterDialog2.FilterApplyListener {
    private final String method;
    private final int toolbarTitle;
    private final String reportKey;
    private final String reportId;
    private final int masterLabel;

    /** Empty until a filter is applied. */
    private String vehicleFilter = "";

    /**
     * @param method       the server method of the summary rows
     * @param toolbarTitle the report's title resource
     * @param reportKey    the report's key (logs, exports)
     * @param reportId     the drawer's screen id
     * @param masterLabel  the fixed column's title resource
     */
    protected DetailRowSummaryFragment(String method, int toolbarTitle, String reportKey, String reportId, int masterLabel) {
        this.method = method;
        this.toolbarTitle = toolbarTitle;
        this.reportKey = reportKey;
        this.reportId = reportId;
        this.masterLabel = masterLabel;
    }

    @Override
    public void loadData() {
        super.loadData();
        getReportViewModel().loadRows(method, new Pair<>("from_date", getFromCalendar()),
                new Pair<>("to_date", getToCalendar()), new Pair<>("vehicle_ids", vehicleFilter));
    }

    @Override
    public String getOverviewLabel() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(toolbarTitle);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return DetailRow.titles(headers);
    }

    /** The rows as the server sent them; each column takes the type of its values. */
    @Override
    public ArrayList<DetailRow> parseResponse(Object data) {
        ArrayList<DetailRow> rows = super.parseResponse(data);
        DetailRow.typeColumns(rows);
        return rows;
    }

    @Override
    public String getReportKey() {
        return reportKey;
    }

    @Override
    public String getReportId() {
        return reportId;
    }

    @Override
    public String getMasterLabel() {
        return requireActivity().getString(masterLabel);
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public FilterDialog2 createFilterView() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }
}

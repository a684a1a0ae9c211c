package welratec.trakzee.reports.talladex;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.model.TitleItem;

import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import app.reports.DetailRow;

import welratec.trakzee.models.EngineTempretureSummaryModel;
import welratec.trakzee.models.Header;

/**
 * Engine temperature summary report (drawer 2678): one row per object, in the columns the server
 * names (the app has no table model for it); a row opens the object's engine temperatures with the
 * row as EngineTempretureSummaryModel. The server method is named after that model
 * (getEngineTempretureSummary), as no code names it.
 */
public final class TallaDexSummaryFragment extends BaseReportFragment<DetailRow> implements FilterDialog2.FilterApplyListener {

    /** Empty until a filter is applied. */
    private String vehicleFilter = "";

    @Override
    public void loadData() {
        super.loadData();
        getReportViewModel().loadRows("getEngineTempretureSummary", new Pair<>("from_date", getFromCalendar()),
                new Pair<>("to_date", getToCalendar()), new Pair<>("vehicle_ids", vehicleFilter));
    }

    @Override
    public String getOverviewLabel() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.engine_temperature_summary);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return DetailRow.titles(headers);
    }

    @Override
    public String getReportKey() {
        return "engine_temperature_summary";
    }

    @Override
    public String getReportId() {
        return "2678";
    }

    @Override
    public String getMasterLabel() {
        return requireActivity().getString(R.string.master_object);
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

    @Override
    public void openDetail(DetailRow row) {
        startActivity(createIntent(TallaDexDetailActivity.class)
                .putExtra("TallaDexData", row.as(EngineTempretureSummaryModel.class)));
    }
}

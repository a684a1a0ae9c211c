package app.report.fuelstatus;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.model.TitleItem;

import app.adapters.FuelStatusTableAdapter;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;

import welratec.trakzee.models.FuelStatusItem;
import welratec.trakzee.models.Header;

/**
 * Fuel status report (drawer 1443): each vehicle's tank, fuel level and last data, in the fuel
 * status table's fixed columns (FuelStatusTableAdapter). There is no detail screen for
 * it. The server method is named after the row model (getFuelStatus), as no code names it.
 */
public final class FuelStatusFragment extends BaseReportFragment<FuelStatusItem> implements FilterDialog2.FilterApplyListener {

    /** Empty until a filter is applied. */
    private String vehicleFilter = "";

    @Override
    public void loadData() {
        super.loadData();
        getReportViewModel().loadRows("getFuelStatus", new Pair<>("from_date", getFromCalendar()),
                new Pair<>("to_date", getToCalendar()), new Pair<>("vehicle_ids", vehicleFilter));
    }

    @Override
    public String getOverviewLabel() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.drawer_1443);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return FuelStatusItem.Companion.getTitleItems(requireActivity());
    }

    @Override
    public String getReportKey() {
        return "fuel_status";
    }

    @Override
    public String getReportId() {
        return "1443";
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
    public FuelStatusTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new FuelStatusTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public FilterDialog2 createFilterView() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }
}

/*
 * Supplies the battery temperature report's settings to BaseReportFragment and loads its rows as
 * BatteryBrareRiaItem. loadData asks the report view model for getBatteryBrareRia with the date
 * range and the stored vehicle filter. applyFilter replaces that filter, records the action,
 * reloads, and logs the event under the report key. Rows are drawn by a BatteryTemperatureRow
 * table that holds this fragment as its listener. A row tap therefore reaches openDetail, and a
 * chart icon tap reaches onChartClick.
 */
package welratec.trakzee.reports.batterytemperature;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import report.tables.BatteryTemperatureRow;

import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;

import welratec.trakzee.models.BatteryBrareRiaItem;
import welratec.trakzee.models.Header;

/**
 * Battery temperature summary report (drawer 3508): each vehicle's average, highest and lowest
 * battery temperature; a row opens the vehicle's readings, its chart icon the temperature chart. The
 * server method is named after the row model (getBatteryBrareRia), as no code names it.
 */
public final class BatteryTemperatureSummaryFragment extends BaseReportFragment<BatteryBrareRiaItem>
        implements FilterDialog2.FilterApplyListener, BatteryTemperatureRow.BatteryTemperatureListener {

    /** Empty until a filter is applied. */
    private String vehicleFilter = "";

    @Override
    public void loadData() {
        // The base load runs before the request. Only the dates and the vehicle filter are sent,
        // with no filter-state pair.
        super.loadData();
        getReportViewModel().loadRows("getBatteryBrareRia", new Pair<>("from_date", getFromCalendar()),
                new Pair<>("to_date", getToCalendar()), new Pair<>("vehicle_ids", vehicleFilter));
    }

    @Override
    public String getOverviewLabel() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.battery_temperature_summary);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Column titles come from the row model's companion, built from the server's headers.
        return BatteryBrareRiaItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "battery_temperature_summary";
    }

    @Override
    public String getReportId() {
        return "3508";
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
    public BaseTableAdapter<BatteryBrareRiaItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Passing this as the listener routes the table's row and chart taps back to openDetail
        // and onChartClick.
        return new BatteryTemperatureRow(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public FilterDialog2 createFilterView() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void openDetail(BatteryBrareRiaItem item) {
        // The whole row goes to the detail screen as the BatterySummaryData extra, alongside
        // whatever createIntent adds.
        startActivity(createIntent(BatteryTemperatureDetailActivity.class).putExtra("BatterySummaryData", item));
    }

    @Override
    public void onChartClick(BatteryBrareRiaItem item) {
        // The chart screen is not given the row. Besides what createIntent adds, it receives only
        // the vehicle's id and number as separate extras.
        startActivity(createIntent(BatteryTemperatureChartActivity.class)
                .putExtra("vehicleId", item.getVehicleId())
                .putExtra("vehicleNo", item.getVehicle()));
    }
}

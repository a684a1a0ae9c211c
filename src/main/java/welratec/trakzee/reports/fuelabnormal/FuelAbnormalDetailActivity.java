/*
 * Shows one vehicle's abnormal fuel events as a detail table on BaseReportDetailActivity.
 * readIntentData copies the summary row and date range from the intent into the base class's
 * fields. reloadData then asks the view model for the events using those values. The
 * FuelAbnormalDetailsTable calls back into onItemAction for each row's buttons. The vehicle id is
 * held in the base's column-count field and the vehicle number in its end text, and both the
 * reload and the playback launch read them back.
 */
package welratec.trakzee.reports.fuelabnormal;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.reports.BaseReportDetailActivity;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import report.tables.FuelAbnormalDetailsTable;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.FuelAbnormalDetailsItem;
import welratec.trakzee.models.FuelAbnormalSummaryItem;
import welratec.trakzee.models.Header;

/**
 * The abnormal fuel events of one vehicle of the fuel abnormal summary (its row in the
 * "fuelTripSummaryData" extra), over the summary's dates. A row's map button plays the vehicle's
 * trip back over the event's time.
 */
public final class FuelAbnormalDetailActivity extends BaseReportDetailActivity<FuelAbnormalDetailsItem> implements FuelAbnormalDetailsTable.FuelAbnormalClickListener {

    @Override
    public String getReportId() {
        return "3460";
    }

    @Override
    public String getSummaryReportId() {
        return "3459";
    }

    @Override
    public String getScreenKey() {
        return "fuel_abnormal_detail";
    }

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.fuel_abnormal_detail);
    }

    /**
     * The subtitle, like the report title below, is the vehicle number that readIntentData stored
     * as end text.
     */
    @Override
    public String getToolbarTitle2() {
        return getEndText();
    }

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.master_date_time);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        // Column titles are built by the row model's companion from the server's headers.
        return FuelAbnormalDetailsItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public BaseTableAdapter<FuelAbnormalDetailsItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Passing this makes the activity the table's click listener, so row buttons reach
        // onItemAction.
        return new FuelAbnormalDetailsTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void readIntentData() {
        Serializable extra = getIntent().getSerializableExtra("fuelTripSummaryData");
        // Without the extra nothing is set. The vehicle id, number, dates and date position then
        // keep the base class's values.
        if (extra != null) {
            FuelAbnormalSummaryItem item = (FuelAbnormalSummaryItem) extra;
            // The column-count field carries the vehicle id here. reloadData and the playback
            // intent read it back through getColumnCount.
            setColumnCount(item.getVehicleId());
            setEndText(item.getVehicleNo());
            // Missing from and to extras give 0, the epoch. A missing datePosition gives 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // After the base reload, the vehicle id, date range and base filter state go to the view
        // model's fuel abnormal call.
        getBaseReportViewModel().fetchFuelAbnormalDetail(getColumnCount(), getFromCalendar(), getToCalendar(), getFilterState());
    }

    /** The map button plays the trip back over the event; the chart button has no screen in this app. */
    @Override
    public void onItemAction(FuelAbnormalDetailsItem item, boolean isChart) {
        if (isChart) {
            return;
        }
        // Playback gets the stored vehicle id and number with fromTripDetail set. Its window is
        // the event's own start and end millis, not the report's date range.
        startActivity(new Intent(this, PlaybackActivity.class)
                .putExtra("vehicleId", getColumnCount())
                .putExtra("vehicleNo", getEndText())
                .putExtra("fromTripDetail", true)
                .putExtra("from", item.getStartMillis())
                .putExtra("to", item.getEndMillis()));
    }
}

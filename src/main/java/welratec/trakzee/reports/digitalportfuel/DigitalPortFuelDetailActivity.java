/*
 * Shows the digital-port fuel detail table for one vehicle, opened from a summary screen that
 * passes a DigitalPortTalveBexItem. readIntentData stores the vehicle id as the report key and,
 * parsed to an int, through setColumnCount. It also keeps the vehicle number as the end text and
 * the date range in the inherited calendars. reloadData then asks the shared view model for the
 * detail by getReportKey2(), and rows use the plain BaseTableAdapter. Tapping a row starts
 * PlaybackActivity from those stored values, so readIntentData must have run before any click.
 */
package welratec.trakzee.reports.digitalportfuel;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;

import app.reports.BaseReportDetailActivity;

import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.DigitalPortFuelDetailsItem;
import welratec.trakzee.models.DigitalPortTalveBexItem;

public final class DigitalPortFuelDetailActivity extends BaseReportDetailActivity<DigitalPortFuelDetailsItem> {
    @Override
    public String getToolbarTitle() {
        return getString(R.string.digital_port_fuel_detail);
    }

    @Override
    public String getToolbarTitle2() {
        return getEndText();
    }

    @Override
    public String getScreenKey() {
        return "digital_port_fuel_detail";
    }

    @Override
    public String getSummaryReportId() {
        return "3412";
    }

    @Override
    public String getReportId() {
        return "3435";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.event);
    }

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    /**
     * Returns null, typed Void, so this screen supplies no card adapter of its own.
     */
    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        return DigitalPortFuelDetailsItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public BaseTableAdapter createTable(
            FixTableLayout fixTableLayout,
            ArrayList titleItems,
            ArrayList bottomTextItems,
            String cornerTitle
    ) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerTitle);
    }

    @Override
    public void reloadData() {
        // The request carries only the report key; the date range held in the calendars is not
        // passed here.
        getBaseReportViewModel().loadDigitalPortFuelDetail(getReportKey2());
    }

    @Override
    public void onBackPressed() {
        // Back closes this activity directly with finish() instead of the inherited back handling.
        finish();
    }

    @Override
    public void onItemClick(DigitalPortFuelDetailsItem model) {
        openPlayback(model);
    }

    @Override
    public String getTabName() {
        return "Detail";
    }

    // Opens the playback for the selected vehicle over the report's date range.
    public void openPlayback(DigitalPortFuelDetailsItem item) {
        // A null row does nothing.
        if (item != null) {
            // With location off, the user is asked to turn it on instead of playback.
            if (isLocationEnabled()) {
                // The extras reuse fields filled by readIntentData: the parsed vehicle id comes
                // back from getColumnCount() and the vehicle number from getEndText(). speedUnit
                // and vehicleType come from getExportFrom() and getStartText(), which this class
                // does not set. The range goes as epoch milliseconds.
                Intent intent = new Intent(getApplicationContext(), PlaybackActivity.class)
                        .putExtra("vehicleId", getColumnCount())
                        .putExtra("vehicleNo", getEndText())
                        .putExtra("speedUnit", getExportFrom())
                        .putExtra("vehicleType", getStartText())
                        .putExtra("fromTripDetail", true)
                        .putExtra("from", getFromCalendar().getTimeInMillis())
                        .putExtra("to", getToCalendar().getTimeInMillis());
                startActivity(intent);
            } else {
                enableLocation();
            }
        }
    }

    @Override
    public void readIntentData() {
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("digitalPortTalveBexData");
        // Without the extra nothing here is set, so the key, vehicle and dates keep whatever the
        // base class started with.
        if (serializable != null) {
            // Any other Serializable under this key makes the cast throw ClassCastException.
            DigitalPortTalveBexItem item = (DigitalPortTalveBexItem) serializable;
            // The same id string is the report key here and, two lines on, an int; a non-numeric
            // id throws NumberFormatException before the name and dates are set.
            setReportKey(item.getVehicleId());
            // The vehicle the row's playback plays back.
            setColumnCount(Integer.parseInt(item.getVehicleId()));
            setEndText(item.getVehicleNo());
            // A missing from or to extra sets that calendar to 0, the start of the epoch.
            getFromCalendar().setTimeInMillis(intent.getLongExtra("from", 0));
            getToCalendar().setTimeInMillis(intent.getLongExtra("to", 0));
            // datePosition falls back to 1 when the extra is absent.
            setDatePosition(intent.getIntExtra("datePosition", 1));
        }
    }


}

/*
 * Shows one driver's alert detail within an alert category and date range, opened from the driver
 * alert summary. readIntentData copies the driver id, name, alarm category and company from the
 * passed DriverAlertSummaryModel into fields and sets the inherited calendars and date position.
 * reloadData later sends all of these plus the filter state to the shared view model. Rows show
 * through DriverAlertDetailAdapter and a plain BaseTableAdapter, and row taps do nothing.
 */
package welratec.trakzee.reports.driveralert;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.reports.driveralert.DriverAlertDetailAdapter;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.DriverAlertDetailModel;
import welratec.trakzee.models.DriverAlertSummaryModel;
import welratec.trakzee.models.Header;

import app.reports.BaseReportDetailActivity;

import androidx.core.content.ContextCompat;

public final class DriverAlertDetailActivity extends BaseReportDetailActivity<DriverAlertDetailModel> {

    /**
     * These ids are filled only by readIntentData; they stay 0 if the summary extra is missing,
     * and reloadData sends them as they are.
     */
    private int driverId;
    private int alarmCategoryId;
    private int companyId;
    /**
     * Starts empty so the second toolbar title has a value before the intent is read.
     */
    private String driverName = "";

    @Override
    public String getToolbarTitle() {
        return getString(R.string.driver_alert_detail);
    }

    @Override
    public String getToolbarTitle2() {
        return driverName;
    }

    @Override
    public String getScreenKey() {
        return "drive_alert_detail";
    }

    @Override
    public String getSummaryReportId() {
        return "2329";
    }

    @Override
    public String getReportId() {
        return "2333";
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.alert_generation_time);
    }

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public DriverAlertDetailAdapter createAdapter() {
        // The card adapter is built on this activity.
        return new DriverAlertDetailAdapter(this);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headerItems) {
        return DriverAlertDetailModel.Companion.getTitleItems(this, headerItems);
    }

    @Override
    public void onItemClick(DriverAlertDetailModel model) {
    }

    @Override
    public BaseTableAdapter<DriverAlertDetailModel> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItemArrayList, ArrayList<TitleItem> bottomTitleItemArrayList, String applyText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItemArrayList, bottomTitleItemArrayList, applyText);
    }

    @Override
    public void reloadData() {
        // Unlike key-based reports, the query is built from the separate ids, both calendars and
        // getFilterState(), so all must be set by readIntentData first.
        getBaseReportViewModel().loadDriverAlertDetail(driverId, getFromCalendar(), getToCalendar(), alarmCategoryId, companyId,getFilterState());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Loading placeholder: six copies of the alert detail shimmer card.
        return new Pair<>(R.layout.lay_object_alert_detail_card_shimmer_item, 6);
    }


    @Override
    public void readIntentData() {
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("DriverAlertSummaryData");
        // Without the extra the ids stay 0 and the dates are untouched, yet the header binder
        // below is still applied.
        if (serializable != null) {
            DriverAlertSummaryModel item = (DriverAlertSummaryModel) serializable;
            driverId = item.getDriverId();
            driverName = item.getDriver();
            alarmCategoryId = item.getAlarmCategoryId();
            companyId = item.getCompanyId();
            getFromCalendar().setTimeInMillis(intent.getLongExtra("from", 0));
            getToCalendar().setTimeInMillis(intent.getLongExtra("to", 0));
            setDatePosition(intent.getIntExtra("datePosition", 1));
        }
        // The header colour is set only if the table adapter already exists when the intent is
        // read; otherwise no binder is attached here.
        BaseTableAdapter<DriverAlertDetailModel> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Header cells use the theme font colour.
            tableAdapter.setHeaderBinder((position, textView, imageView, relativeLayout) -> {
                textView.setTextColor(ContextCompat.getColor(DriverAlertDetailActivity.this, R.color.colorThemeFont));
                // The binder is a Kotlin function type, so it must return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
    }


    @Override
    public String getTabName() {
        return "Overview";
    }
}

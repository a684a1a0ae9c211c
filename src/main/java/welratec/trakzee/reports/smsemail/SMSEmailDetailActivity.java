/*
 * Shows the SMS/email alert detail table for one record picked on a summary screen, filling in the
 * hooks that BaseReportDetailActivity calls. readIntentData takes the summary model from the
 * intent and stores its vehicle id, object number, date range and date position in base-class
 * state. reloadData later reads that state back to ask the view model for detail rows. Rows are
 * drawn by an SmsEmailAlertTable, with SMSEmailDetailAdapter as the adapter.
 */
package welratec.trakzee.reports.smsemail;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.adapters.SmsEmailAlertTable;

import welratec.trakzee.adapters.SMSEmailDetailAdapter;

import report.overview.adapter.BaseTableAdapter;


import report.overview.model.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.SMSEmailDetailModel;
import welratec.trakzee.models.SMSEmailSummayModel;

import app.reports.BaseReportDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SMSEmailDetailActivity extends BaseReportDetailActivity<SMSEmailDetailModel> {
    public SMSEmailDetailActivity() {
    }

    @Override
    public String getReportTitle() {
        // Returns the object number that readIntentData stored with setEndText, so it is only
        // filled in after a summary extra has been read.
        return this.getEndText();
    }

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getToolbarTitle() {
        String title = this.getString(R.string.sms_email_detail);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.sms_email_detail)");
        return title;
    }

    @Override
    public String getSubtitle2() {
        // Same value as getReportTitle, so the second subtitle repeats the report title.
        return this.getEndText();
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Column titles come from the model's companion helper, which gets this activity as the
        // context for the given headers.
        return SMSEmailDetailModel.Companion.getTitleItems(this, headers);
    }

    @Override
    public SMSEmailDetailAdapter createAdapter() {
        return new SMSEmailDetailAdapter(this);
    }

    @Override
    public String getScreenKey() {
        return "sms_email_detail";
    }

    @Override
    public void onItemClick(SMSEmailDetailModel item) {
    }

    @Override
    public String getReportId() {
        return "1245";
    }

    @Override
    public String getFirstColumnTitle() {
        String title = this.getString(R.string.master_alert_type);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.master_alert_type)");
        return title;
    }

    @Override
    public BaseTableAdapter<SMSEmailDetailModel> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // Uses the SMS/email table class instead of a plain BaseTableAdapter.
        return new SmsEmailAlertTable(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void reloadData() {
        // The column count passed here holds the vehicle id taken from the summary model in
        // readIntentData, followed by the calendar range and current filter state.
        this.getBaseReportViewModel().fetchSmsEmailDetail(this.getColumnCount(), this.getFromCalendar(), this.getToCalendar(), this.getFilterState());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // First value is the placeholder layout and second is how many copies show while loading,
        // here 6.
        return new Pair(R.layout.lay_smsemail_detail_card_shimmer_item, 6);
    }

    @Override
    public String getSummaryReportId() {
        return "1244";
    }

    @Override
    public void readIntentData() {
        // The summary model is read under the key "travelSummaryData". The cast below throws
        // ClassCastException if another Serializable type was put under that key.
        Serializable serializableExtra = this.getIntent().getSerializableExtra("travelSummaryData");
        if (serializableExtra != null) {
            SMSEmailSummayModel travelSummaryData = (SMSEmailSummayModel) serializableExtra;
            this.setColumnCount(travelSummaryData.getVehicleId());
            this.setEndText(travelSummaryData.getObjectNumber());
            // A missing "from" or "to" extra falls back to 0L, so that calendar is set to the
            // epoch.
            this.getFromCalendar().setTimeInMillis(this.getIntent().getLongExtra("from", 0L));
            this.getToCalendar().setTimeInMillis(this.getIntent().getLongExtra("to", 0L));
            // datePosition falls back to 1 when the extra is absent.
            this.setDatePosition(this.getIntent().getIntExtra("datePosition", 1));
        }

        // Runs whether or not the extra was present, so the binding and its fixTableLayout must
        // already exist when the base class calls readIntentData.
        getBinding().panelTableView.fixTableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(this, R.color.colorThemeFont));
    }
}

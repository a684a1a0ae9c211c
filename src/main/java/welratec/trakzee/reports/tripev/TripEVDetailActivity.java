/*
 * Shows one vehicle's EV trips for a date range as a table and opens trip playback when a row is
 * clicked. readIntentExtras copies the vehicle and range from the launching intent into the base
 * class's shared fields: the vehicle id goes into the column count, the type into the start text,
 * and the number into the end text. reloadData and onItemClick then read those fields, so they
 * must be set first. The vehicle number serves as both the title and the subtitle.
 */
package welratec.trakzee.reports.tripev;

import welratec.trakzee.extra.ExtraUtils;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import app.reports.BaseReportDetailActivity;

import report.overview.adapter.BaseTableAdapter;
import report.tables.TripEVDetailTable;

import report.overview.model.TitleItem;

import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TripEVDetailItem;
import welratec.trakzee.models.TripEVSummaryItem;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

public final class TripEVDetailActivity extends BaseReportDetailActivity<TripEVDetailItem>
        implements TripEVDetailTable.TripEVDetailClickListener {

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        return getString(R.string.trip_detail_summary);
    }

    @Override
    public String getSubtitle() {
        return getEndText();
    }

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return TripEVDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public TripEVDetailTable createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Passes this activity to the table as its click listener, which is how row clicks reach
        // the listener methods below.
        return new TripEVDetailTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public Void createAdapter() {
        // The Void return type allows only null, so no card adapter is built for this report.
        return null;
    }

    @Override
    public void onDetailClick(TripEVDetailItem dataItem) {

    }

    @Override
    public void onItemClick(TripEVDetailItem item) {
        // When offline, only the no-internet dialog is shown and playback is not started.
        if (!ExtraUtils.Companion.isConnected()) {
            showNoInternetDialog();
            return;
        }
        // The extras come from fields that readIntentExtras fills: the vehicle id from the column
        // count, the type from the start text and the number from the end text. They also carry
        // the speed unit and the whole report range as epoch milliseconds, and fromTripDetail
        // marks where the launch came from.
        startActivity(new Intent(getApplicationContext(), PlaybackActivity.class)
                .putExtra("vehicleNo", getEndText())
                .putExtra("vehicleId", getColumnCount())
                .putExtra("speedUnit", getExportFrom())
                .putExtra("vehicleType", getStartText())
                .putExtra("fromTripDetail", true)
                .putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis()));
    }

    @Override
    public String getCornerText() {
        return getString(R.string.start_time);
    }

    @Override
    public String getScreenName() {
        return "trip_detail";
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public String getReportId() {
        return "3507";
    }

    @Override
    public String getSubReportId() {
        return "3506";
    }

    @Override
    public void reloadData() {
        // The vehicle id travels in the column count, and the literal id matches getReportId.
        getBaseReportViewModel().fetchTripEVDetail(getFromCalendar(), getToCalendar(), getColumnCount(), "3507");
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        // Pairs the placeholder card layout with a count of 4 for the loading state.
        return new Pair<>(R.layout.lay_trip_detail_card_shimmer_item, 4);
    }

    @Override
    public void readIntentExtras() {
        // Without this extra no shared field is set, and control goes straight to the header
        // binder.
        Serializable dataItem = getIntent().getSerializableExtra("tripSummaryData");
        if (dataItem != null) {
            TripEVSummaryItem tripSummaryData = (TripEVSummaryItem) dataItem;
            setColumnCount(tripSummaryData.getVehicleId());
            setStartText(tripSummaryData.getVehicleType());
            setEndText(tripSummaryData.getVehicleNo());

            // Text before the first "/" of the speed unit, empty when there is no "/"
            String s = getExportFrom().contains("/") ? getExportFrom().split("/")[0] : "";
            setExportTo(s);


            // Missing from or to extras default to 0, which puts the calendar at the epoch.
            // datePosition defaults to 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        BaseTableAdapter<TripEVDetailItem> baseTableAdapter = this.getTableAdapter();
        // The binder is attached only if the table adapter already exists at this point. Otherwise
        // no binder is set here.
        if (baseTableAdapter != null) {
            // A hand-built Kotlin four-argument function. The arity given to Lambda must stay 4 to
            // match Function4.
            final class HeaderFontColorBinder extends Lambda implements Function4 {
                HeaderFontColorBinder() {
                    super(4);
                }

                public final void setFontColor(int column, TextView textView, ImageView img, View view) {
                    // Only the text colour changes and the other arguments are ignored, so every
                    // header column gets the same theme colour.
                    textView.setTextColor(ContextCompat.getColor(TripEVDetailActivity.this.getApplicationContext(), R.color.colorThemeFont));
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3, Object p4) {
                    // Unboxes the column index and casts the views, so arguments of other types
                    // throw ClassCastException. It returns Unit because a Kotlin function with no
                    // result yields Unit.
                    this.setFontColor(((Number) p1).intValue(), (TextView) p2, (ImageView) p3, (View) p4);
                    return Unit.INSTANCE;
                }
            }
            baseTableAdapter.setHeaderBinder(new HeaderFontColorBinder());
        }

    }
}

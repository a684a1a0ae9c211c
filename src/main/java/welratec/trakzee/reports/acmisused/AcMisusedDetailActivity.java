/*
 * Shows AcMisusedDetailItem rows for one vehicle, opened from a misuse summary row.
 * onFilterChanged reads the summary item, time range and date position from the intent, along with
 * two extra query values, based-on and duration. reloadData runs the base reload and then requests
 * misused details with all of these. Row taps and preview taps open AcMisusedMapActivity for the
 * item. Only the row path first checks that location is enabled.
 */
package welratec.trakzee.reports.acmisused;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.tables.AcMisusedTable;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import app.reports.BaseReportDetailActivity;

import welratec.trakzee.adapters.MisusedDetailAdapter;
import welratec.trakzee.models.AcMisusedDetailItem;
import welratec.trakzee.models.AcMisusedSummaryItem;
import welratec.trakzee.models.Header;

public final class AcMisusedDetailActivity extends BaseReportDetailActivity<AcMisusedDetailItem> implements AcMisusedTable.AcMisusedListener {

    @Override
    public String getSubjectLabel() {
        return getString(R.string.master_no);
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        return getString(R.string.ac_misused_detail);
    }

    @Override
    public String getScreenTitle() {
        // Both titles show the end text, which onFilterChanged sets to the summary's vehicle
        // number.
        return getEndText();
    }

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public String getReportId() {
        return "1363";
    }

    @Override
    public String getReportCode() {
        return "1361";
    }

    @Override
    public String getReportKey() {
        return "ac_misused_detail";
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        return AcMisusedDetailItem.Companion.getTitleItems(this, headers);
    }

    @NonNull
    @Override
    public BaseTableAdapter<AcMisusedDetailItem> createTable(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String bottomTitleText) {
        return new AcMisusedTable(fixTableLayout, titleItems, bottomTextItems, bottomTitleText, this);
    }

    @Override
    public void onRowClick(AcMisusedDetailItem item) {

        // A null item is ignored. If location is off, enableLocation is called and nothing opens,
        // so the user has to tap again once it is on.
        if (item != null) {
            if (isLocationEnabled()) {
                // The from and to extras here carry the item's latitude and longitude, not times.
                startActivity(new Intent(AcMisusedDetailActivity.this, AcMisusedMapActivity.class).putExtra("AcMisusedDetailData", item).putExtra("vehicleId", getColumnCount()).putExtra("vehicleNo", getEndText()).putExtra("from", item.getLat()).putExtra("to", item.getLng()));
            } else {
                enableLocation();
            }
        }
    }

    @Override
    public void onPreviewClick(@NonNull AcMisusedDetailItem item) {
        // Opens the same map screen as onRowClick but skips the location check.
        startActivity(new Intent(AcMisusedDetailActivity.this, AcMisusedMapActivity.class).putExtra("AcMisusedDetailData", item).putExtra("vehicleId", getColumnCount()).putExtra("vehicleNo", getEndText()).putExtra("from", item.getLat()).putExtra("to", item.getLng()));
    }

    @NonNull
    @Override
    public MisusedDetailAdapter createAdapter() {
        return new MisusedDetailAdapter(this);
    }

    @Override
    public void onFilterChanged() {
        Serializable acMisusedSummaryData = getIntent().getSerializableExtra("AcMisusedSummaryData");
        // Only a present summary extra updates the vehicle id, title, calendars and date position.
        // A missing from or to falls back to 0 and a missing datePosition to 1.
        if (acMisusedSummaryData != null) {
            AcMisusedSummaryItem acMisusedSummaryItem = (AcMisusedSummaryItem) acMisusedSummaryData;
            setColumnCount(acMisusedSummaryItem.getVehicleId());
            setEndText(acMisusedSummaryItem.getVehicleNo());

            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // These are read even without a summary extra; getStringExtra gives null when a key is
        // absent, and that null is then passed to loadMisusedDetails.
        basedOn = getIntent().getStringExtra("AcMisusedBasedOn");
        duration = getIntent().getStringExtra("AcMisusedDuration");
    }

    @Override
    public void reloadData() {
        // The base reload runs first, then the misuse-specific request that also carries basedOn
        // and duration.
        super.reloadData();
        getBaseReportViewModel().loadMisusedDetails(getColumnCount(), getStartCalendar(), getEndCalendar(), getFilterState(), basedOn, duration);
    }

    @NonNull
    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        return new Pair<>(R.layout.lay_ac_misused_detail_card_shimmer_item, 4);
    }

    private String basedOn;

    private String duration;

    /**
     * Finishes directly, without going through the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}

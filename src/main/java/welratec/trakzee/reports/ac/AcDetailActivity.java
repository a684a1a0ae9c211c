/*
 * Shows AcDetailItem rows for one vehicle, opened from a summary row. onFilterChanged copies the
 * summary's vehicle id, vehicle number, time range and date position from the launching intent
 * into the base activity's state. reloadData then asks the shared view model for details over that
 * state. Title items, the table and the card adapter come from the item, table and adapter
 * classes. Tapping a row, or its detail button, opens AcDetailMapActivity with the record and its
 * start and reach times.
 */
package welratec.trakzee.reports.ac;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.model.TitleItem;

import app.reports.BaseReportDetailActivity;

import report.overview.adapter.BaseTableAdapter;

import report.tables.AcDetailTable;

import welratec.trakzee.adapters.AcDetailAdapter;
import welratec.trakzee.models.AcDetailItem;
import welratec.trakzee.models.AcSummaryItem;
import welratec.trakzee.models.Header;

public final class AcDetailActivity extends BaseReportDetailActivity<AcDetailItem> implements AcDetailTable.OnItemClickListener {

    @Override
    public String getSubjectLabel() {
        return getString(R.string.status);
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        return getString(R.string.ac_detail);
    }

    @Override
    public String getScreenTitle() {
        // Screen and report titles both show the end text, which onFilterChanged sets to the
        // summary's vehicle number.
        return getEndText();
    }

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public String getReportId() {
        return "1430";
    }

    @Override
    public String getReportCode() {
        return "1429";
    }

    @Override
    public String getReportKey() {
        return "ac_detail";
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        return AcDetailItem.Companion.getTitleItems(this, headers);
    }

    @NonNull
    @Override
    public BaseTableAdapter<AcDetailItem> createTable(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String bottomTitleText) {
        return new AcDetailTable(fixTableLayout, titleItems, bottomTextItems, bottomTitleText, this);
    }

    @Override
    public void onRowClick(AcDetailItem item) {
        // Unlike onDetailClick, this handler accepts a null item, which still opens the map but
        // with null item, from and to extras. The vehicleId extra carries getColumnCount, which
        // holds the summary's vehicle id.
        startActivity(new Intent(AcDetailActivity.this, AcDetailMapActivity.class).putExtra("acDetailData", item).putExtra("vehicleId", getColumnCount()).putExtra("vehicleNo", vehicleNo).putExtra("from", (item != null ? item.getStartMillis() : null)).putExtra("to", (item != null ? item.getReachMillis() : null)));
    }

    @Override
    public void onDetailClick(@NonNull AcDetailItem item) {
        startActivity(new Intent(AcDetailActivity.this, AcDetailMapActivity.class).putExtra("acDetailData", item).putExtra("vehicleId", getColumnCount()).putExtra("vehicleNo", vehicleNo).putExtra("from", (item.getStartMillis())).putExtra("to", (item.getReachMillis())));
    }

    @NonNull
    @Override
    public AcDetailAdapter createAdapter() {
        return new AcDetailAdapter(this);
    }

    @Override
    public void onFilterChanged() {
        Serializable acSummaryData = getIntent().getSerializableExtra("acSummaryData");
        // Without the acSummaryData extra nothing is applied, so the vehicle id, title and
        // calendars keep whatever the base activity already holds.
        if (acSummaryData != null) {
            AcSummaryItem acSummaryItem = (AcSummaryItem) acSummaryData;
            setColumnCount(acSummaryItem.getVehicleId());
            setEndText(acSummaryItem.getVehicleNo());
            vehicleNo = acSummaryItem.getVehicleNo();
            // A missing from or to extra defaults to 0, which puts that calendar at the epoch; a
            // missing datePosition defaults to 1.
            getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
    }

    @Override
    public void reloadData() {
        // The first argument is the vehicle id that onFilterChanged stored through setColumnCount.
        getBaseReportViewModel().loadDetails(getColumnCount(), getStartCalendar(), getEndCalendar(), getFilterState());
    }

    @NonNull
    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        return new Pair<>(R.layout.lay_ac_detail_card_shimmer_item, 4);
    }

    /**
     * Vehicle number sent to the map screen; it stays empty until a summary extra supplies it.
     */
    private String vehicleNo = "";
}

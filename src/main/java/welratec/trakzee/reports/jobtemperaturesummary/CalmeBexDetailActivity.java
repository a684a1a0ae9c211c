/*
 * Shows per-checkpoint temperature detail for one job, using a CalmeBexSummaryItem taken from the
 * "calmeBexSummaryData" extra. onFilterChanged stores the item's pid as the report key and its job
 * name as the end text, and reloadData loads the detail through the view model by getReportKey2().
 * Rows go to both a CalmeBexDetailAdapter and a CalmeBexTable. The table calls back into
 * onMapClick, which opens a map screen for a row once location is enabled.
 */
package welratec.trakzee.reports.jobtemperaturesummary;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.adapters.CalmeBexDetailAdapter;

import report.tables.CalmeBexTable;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.CalmeBexDetailItem;
import welratec.trakzee.models.CalmeBexSummaryItem;

import app.reports.BaseReportDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CalmeBexDetailActivity extends BaseReportDetailActivity<CalmeBexDetailItem> implements CalmeBexTable.CalmeBexListener {
    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        return getString(R.string.check_point_status_temperature);
    }

    @Override
    public String getScreenTitle() {
        // Screen and summary titles share one string resource; only the report title follows the
        // job name kept in the end text.
        return getString(R.string.check_point_status_temperature);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return CalmeBexDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public CalmeBexDetailAdapter createAdapter() {
        return new CalmeBexDetailAdapter(this);
    }

    @Override
    public String getReportKey() {
        return "job_temperature_detail";
    }

    @Override
    public void openDetail(CalmeBexDetailItem item) {
    }

    @Override
    public String getReportId() {
        return "3698";
    }

    @Override
    public String getSubjectLabel() {
        return getString(R.string.check_point);
    }

    @Override
    public BaseTableAdapter<CalmeBexDetailItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // The table is given this activity as its listener, and that is how row taps reach
        // onMapClick.
        return new CalmeBexTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void reloadData() {
        getBaseReportViewModel().loadCalmeBexDetail(getReportKey2());
    }

    @Override
    public String getReportCode() {
        return "3699";
    }

    @Override
    public void onFilterChanged() {
        Object extra = getIntent().getSerializableExtra("calmeBexSummaryData");
        if (extra != null) {
            // The cast expects a CalmeBexSummaryItem, and any other Serializable type throws
            // ClassCastException. Without the extra, the key and end text keep their earlier
            // values.
            CalmeBexSummaryItem item = (CalmeBexSummaryItem) extra;
            setReportKey(item.getPid());
            setEndText(item.getJobName());
        }
    }

    @Override
    public void onMapClick(CalmeBexDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // When location is off, only enableLocation() runs, and no map screen opens on this tap.
        if (isLocationEnabled()) {
            Intent intent = new Intent(this, CalmeBexMapActivity.class);
            // The cast picks the Serializable overload of putExtra. The end text, which holds the
            // job name, is sent under the "vehicleNo" key.
            intent.putExtra("calmeBexDetailData", (Serializable) item).putExtra("vehicleNo", getEndText());
            startActivity(intent);
        } else
            enableLocation();
    }
}

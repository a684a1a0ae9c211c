/*
 * Shows maintenance history detail rows for a company item passed in the intent. readIntentData
 * turns the item's branch id into the column count and uses the company name as the end text. It
 * also sets the export-to value to the part of the export-from value before the first slash, and
 * copies the date range and date position. reloadData then asks the shared view model for rows
 * using that column count, both calendars and the current filter state. No card adapter is
 * created, and row taps do nothing.
 */
package welratec.trakzee.reports.maintenancehistory;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.MaintenanceHistoryDetailItem;
import welratec.trakzee.models.MaintenanceHistoryItem;

import app.reports.BaseReportDetailActivity;

import report.overview.model.TitleItem;

import androidx.core.content.ContextCompat;

public final class MaintenanceHistoryDetailActivity extends BaseReportDetailActivity<MaintenanceHistoryDetailItem> {

    @Override
    public String getReportTitle() {
        return (getEndText());
    }

    /**
     * Returns null, the only value the Void type allows.
     */
    @Override
    public Void createAdapter() {
        return (null);
    }

    /**
     * Left empty, so tapping a row opens no further screen.
     */
    @Override
    public void onRowClick(MaintenanceHistoryDetailItem maintenanceHistoryDetailItem) {

    }

    @Override
    public String getHeaderTitle() {
        return (getEndText());
    }

    @Override
    public BaseTableAdapter<MaintenanceHistoryDetailItem> createTableAdapter(
            FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return (
                new BaseTableAdapter<>(
                        fixTableLayout,
                        titleItems,
                        bottomTextItems,
                        cornerText
                )
        );
    }

    @Override
    public String getScreenName() {
        return "maintenance_history_detail";
    }

    @Override
    public String getReportLabel() {
        String string = getString(R.string.maintenance_history_detail);
        return string;
    }

    @Override
    public String getScreenType() {
        return "Detail";
    }

    @Override
    public String getReportId() {
        return ("2940");
    }

    @Override
    public String getMenuId() {
        return ("2941");
    }

    @Override
    public void readIntentData() {
        Serializable serializableExtra = getIntent().getSerializableExtra("maintenanceHistoryData");
        if (serializableExtra != null) {
            MaintenanceHistoryItem mh = (MaintenanceHistoryItem) serializableExtra;
            String branchId = mh.getBranchId();
            // An empty branch id counts as no branch
            if ("".equals(branchId)) {
                branchId = null;
            }
            // The branch id is parsed as a decimal int, so "12" gives a column count of 12, and
            // null or empty gives 0. Text that is not an int makes Integer.parseInt throw
            // NumberFormatException.
            setColumnCount(branchId != null ? Integer.parseInt(branchId) : 0);
            setEndText(mh.getCompanyName());
            String firstPart;
            // With a slash present, "ab/cd" gives "ab"; without one, the export-to value becomes
            // the empty string.
            if (getExportFrom().contains("/")) {
                String exportFrom = getExportFrom();
                // String.split drops trailing empty parts
                firstPart = exportFrom.split("/")[0];
            } else firstPart = "";
            setExportTo(firstPart);

            // A missing from or to extra gives 0L, so that calendar is set to time zero; a missing
            // position becomes 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // This runs outside the null check, so the vertical header text takes the theme font
        // colour whenever readIntentData runs, even with no extra.
        getBinding().panelTableView.fixTableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(this, R.color.colorThemeFont));
    }


    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return (MaintenanceHistoryDetailItem.Companion.getTitleItems(this, headers));
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Unlike the key-based detail screens, this request is built from the values that
        // readIntentData stored and from the filter state, not from a report key.
        getBaseReportViewModel().loadMaintenanceHistoryDetail(
                getColumnCount(),
                getFromCalendar(),
                getToCalendar(),
                getFilterState()
        );
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the superclass back handling.
        finish();
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.service);
        return string;
    }

}

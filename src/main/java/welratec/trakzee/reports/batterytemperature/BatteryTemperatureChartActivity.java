/*
 * Shows one vehicle's battery temperature readings as a chart above a table, and both are filled
 * from one fetch. onFilterChanged copies the vehicle, the export target and the date range out of
 * the launching intent. reloadData then asks the shared view model for the graph detail of that
 * vehicle and range. When the loaded data is cast to rows, castToList also hands the same list to
 * the BatteryGraphView built by createHeaderView, so the table and the chart show the same
 * readings. The screen builds no card list, and tapping a row opens nothing.
 */
package welratec.trakzee.reports.batterytemperature;

import app.base.BaseChartView;
import app.report.battery.BatteryGraphView;
import app.reports.BaseReportDetailActivity;
import com.welratec.report.overview.FixTableLayout;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;
import app.ui2.BaseRecyclerAdapter;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.models.BatteryGraphModel;
import welratec.trakzee.models.Header;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryTemperatureChartActivity extends BaseReportDetailActivity<BatteryGraphModel> {
    @Override
    public String getReportId() { return "3511"; }

    @Override
    public String getReportKey() { return "battery_temperature_chart_details"; }

    @Override
    public String getReportTitle() { return getEndText(); }

    @Override
    public String getTabTitle() { return "Detail"; }

    @Override
    public String getSummaryTitle() { return getString(com.gentrax.gentrax.R.string.battery_temperature_chart_detail); }

    @Override
    public String getScreenTitle() { return getEndText(); }

    @Override
    public String getReportCode() { return "3508"; }

    @Override
    public void onFilterChanged() {
        // The column count carries the vehicle id from the intent, or 0 when the extra is absent,
        // and reloadData later passes it to the fetch as that vehicle's id.
        setColumnCount(getIntent().getIntExtra("vehicleId", 0));
        // String.valueOf turns a missing extra into the text "null" rather than a null title.
        setEndText(String.valueOf(getIntent().getStringExtra("vehicleNo")));

        String exportTo;
        // Only an export source that contains a slash yields a target. For example, "a/b/" splits
        // into a, b and an empty part; the empty tail is dropped and the target becomes "a".
        // Without a slash the target is empty.
        if (StringsKt.contains(getExportFrom(), "/", false)) {
            List<String> parts = new Regex("/").split(getExportFrom(), 0);
            // Trailing empty parts are dropped before the first part is taken
            Collection<String> trimmed = null;
            if (!parts.isEmpty()) {
                // Walks back from the end to the last non-empty part, so nextIndex() + 1 is the
                // number of leading parts to keep.
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (trimmed == null) {
                trimmed = CollectionsKt.emptyList();
            }
            exportTo = trimmed.toArray(new String[0])[0];
        } else {
            exportTo = "";
        }
        setExportTo(exportTo);

        // Both range bounds arrive as epoch milliseconds, and a missing extra falls back to 0.
        getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
        getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
        setDirty(true);
    }

    @Override
    public String getSubjectLabel() { return getString(com.gentrax.gentrax.R.string.master_no); }

    @Override
    public BaseChartView<?> createHeaderView() { return new BatteryGraphView(this, null, 2, null); }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return BatteryGraphModel.Companion.getTitleItems(this, headers);
    }

    /**
     * Returns null because this screen builds no card list, only the chart and the table.
     */
    @Override
    public BaseRecyclerAdapter<BatteryGraphModel, ?> createAdapter() { return null; }

    @Override
    public void openDetail(BatteryGraphModel model) { }

    @Override
    public BaseTableAdapter<BatteryGraphModel> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /** The loaded readings go to the table and, as nothing else hands them on, to the chart above it. */
    @Override
    public ArrayList<BatteryGraphModel> castToList(Object data) {
        ArrayList<BatteryGraphModel> rows = super.castToList(data);
        if (getHeaderView() instanceof BatteryGraphView) {
            ((BatteryGraphView) getHeaderView()).setData(rows);
        }
        return rows;
    }

    @Override
    public void reloadData() {
        // Fetches with report id "3511" for the vehicle id held in the column count, between the
        // two calendars set in onFilterChanged.
        getBaseReportViewModel().fetchBatteryGraphDetail(getColumnCount(), getStartCalendar(), getEndCalendar(), getReportId());
    }
}

/*
 * Shows one tire's pressure readings as a chart above a table. The data is taken from a model
 * already held in AreaMeasurementCache rather than fetched, since reloadData does nothing.
 * onFilterChanged reads the vehicle, the tire, the export target and the date range from the
 * intent. Then, if the cache holds a TireGraphModel, it hides the loading state, passes the whole
 * model to the TirePressureChartView and adds the model's tire data rows to the table. If the
 * cache is empty, this class gives neither the chart nor the table any data.
 */
package welratec.trakzee.reports.chart.tirepressure;

import app.base.BaseChartView;
import welratec.trakzee.reports.chart.tirepressure.TirePressureChartView;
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
import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.TireData;
import welratec.trakzee.models.TireGraphModel;
import kotlin.jvm.internal.Intrinsics;

public final class TirePressureDetailActivity extends BaseReportDetailActivity<TireData> {
    private String tireId = "";

    @Override
    public String getReportId() {
        return "3510";
    }

    @Override
    public String getReportKey() {
        return "tire_pressure_chart_details";
    }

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
        return getString(com.gentrax.gentrax.R.string.tire_pressure_details);
    }

    @Override
    public String getScreenTitle() {
        return getEndText();
    }

    @Override
    public String getReportCode() {
        return "3513";
    }

    @Override
    public void onFilterChanged() {
        // The column count holds the vehicle id, or 0 when the extra is absent.
        setColumnCount(getIntent().getIntExtra("vehicle_id", 0));
        // String.valueOf makes a missing vehicle number the text "null"; the same holds for the
        // tire id below.
        setEndText(String.valueOf(getIntent().getStringExtra("vehicle_number")));

        tireId = String.valueOf(getIntent().getStringExtra("tire_id"));

        String exportTo;
        // Follows the same rule as the battery chart screen. For "/x/y" the parts are an empty
        // part, x and y; no trailing part is empty, so the target is the leading empty part.
        if (StringsKt.contains(getExportFrom(), "/", false)) {
            List<String> parts = new Regex("/").split(getExportFrom(), 0);
            // Trailing empty parts are dropped before the first part is taken
            Collection<String> trimmed = null;
            if (!parts.isEmpty()) {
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

        // Both range bounds are epoch milliseconds from the intent, and 0 when absent.
        getStartCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
        getEndCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
        setDatePosition(getIntent().getIntExtra("datePosition", 1));

        // The cached model is read on each filter change, and a null model leaves the loading
        // state and both views untouched.
        TireGraphModel data = AreaMeasurementCache.INSTANCE.getTireGraphModel();
        if (data != null) {
            hideLoading();

            // Narrows the header view to the tire chart, so any other view type skips the chart
            // update.
            BaseChartView<?> headerView = getHeaderView();
            if (headerView instanceof TirePressureChartView) {
                headerView = (TirePressureChartView) headerView;
            } else {
                headerView = null;
            }
            TirePressureChartView chartView = (TirePressureChartView) headerView;
            if (chartView != null) {
                chartView.setData(data);
            }

            // The table gets only the model's tire data list, while the chart gets the whole
            // model.
            BaseTableAdapter<TireData> tableAdapter = getTableAdapter();
            if (tableAdapter != null) {
                tableAdapter.addData(data.getTireData());
            }
        }
    }

    @Override
    public String getSubjectLabel() {
        return getString(com.gentrax.gentrax.R.string.master_no);
    }

    @Override
    public BaseChartView<?> createHeaderView() {
        return new TirePressureChartView(this, null);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return TireData.Companion.getTitleItems(this, headers);
    }

    @Override
    public BaseRecyclerAdapter<TireData, ?> createAdapter() {
        return null;
    }

    @Override
    public void openDetail(TireData model) {
    }

    @Override
    public BaseTableAdapter<TireData> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void reloadData() {
    }
}

/*
 * Sets up a load chart report screen on top of BaseReportFragment. It supplies the report key, id
 * and titles, the chart view, the table adapter and the filter dialog. It also turns the fetched
 * answer into chart data and table rows. When the filter dialog is confirmed, the chosen vehicle
 * and data interval ids are stored and loadReport runs. loadReport does the base steps and then
 * asks the view model for the load chart with those ids and the current date range.
 */
package app.report.overview;

import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseChartView;
import app.dialog.LoadingDialog;
import app.report.battery.BatteryChartView;
import app.reports.BaseReportFragment;
import jobfilter.FilterDialog;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TableRowItem;

import welratec.trakzee.models.LoadChartReportItem;

import kotlin.jvm.internal.Intrinsics;

public final class LoadChartFragment extends BaseReportFragment implements FilterDialog.SelectionListener {

    /**
     * Both ids are kept as text and parsed with Integer.parseInt in loadReport. Each is "0" until
     * a filter is confirmed, and non-numeric text would throw there.
     */
    private String vehicleId = "0";
    private String dataIntervalId = "0";

    // ---------------- UI / HEADER ----------------

    @Override
    public String getReportKey() {
        // The same key is logged with the report_filter event after a filter is confirmed.
        return "tire_pressure_chart";
    }

    @Override
    public String getReportId() {
        // getReportCode returns this same id.
        return "3547";
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getPageTitle() {
        String title = requireActivity().getString(R.string.load_chart_label);
        Intrinsics.checkNotNullExpressionValue(title, "requireActivity().getStr\u2026.string.load_chart_label)");
        return title;
    }

    @Override
    public String getToolbarTitle() {
        return getPageTitle();
    }

    @Override
    public void onLoadSelected(TableRowItem row) {
        // The cast means each row delivered here must be a LoadData. Any other TableRowItem throws
        // ClassCastException.
        onLoadSelected((LoadChartReportItem.LoadData) row);
    }

    /**
     * Selecting a row has no further effect here.
     */
    public void onLoadSelected(LoadChartReportItem.LoadData body){ }

    @Override
    public String getDateLabel() {
        return requireActivity().getString(R.string.date);
    }

    @Override
    public ArrayList<LoadChartReportItem.LoadData> extractLoadData(Object data) {

        Intrinsics.checkNotNullParameter(data, "data");
        // The report frame hands the answer over as JSON; it is read as the load chart model here.
        if (data instanceof JsonObject) data = new Gson().fromJson((JsonObject) data, LoadChartReportItem.class);

        // After conversion, data of any other type gets null here and falls through to the base
        // extractLoadData.
        LoadChartReportItem report = data instanceof LoadChartReportItem
                ? (LoadChartReportItem) data
                : null;

        if (report != null) {

            // UPDATE CHART
            BaseChartView<?> adapter = getChartView();
            // The report goes to the chart only when the chart view is a BatteryChartView. The
            // table rows are returned in any case.
            if (adapter instanceof BatteryChartView) {
                ((BatteryChartView) adapter).setData(report);
            }

            // RETURN TABLE DATA
            return report.getLoadData();
        }

        return super.extractLoadData(data);
    }


    @Override
    public ArrayList buildTitleItems(List headers) {

        // LoadData's companion builds the header cells from the headers, with the activity as
        // context.
        return LoadChartReportItem.LoadData.Companion
                .getTitleItems(requireActivity(), headers);
    }


    @Override
    public BaseChartView<?> createChartAdapter() {
        // A new chart view is built on each call, with the activity as its context.
        return new BatteryChartView(requireActivity(),null);
    }

    // ---------------- TABLE FACTORY ----------------

    @Override
    public BaseTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems
            , String cornerText) {
        // A plain BaseTableAdapter filled from the given layout, title items, bottom items and
        // corner text.
        return new BaseTableAdapter<>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
        );
    }

    // ---------------- FILTER ----------------

    @Override
    public FilterDialog createLoader() {
        // This fragment is passed as the dialog's SelectionListener, so confirming the dialog
        // calls onSelectionConfirmed below.
        return new FilterDialog(
                requireActivity(),
                this,
                0,
                4,
                null
        );
    }

    @Override
    public void showProgress() {
        LoadingDialog dialog = getLoadingDialog();
        // When there is no loading dialog, no progress is shown.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void loadReport() {
        // The base steps run before the fetch. The ids are parsed at call time, so the most
        // recently confirmed filter is used.
        super.loadReport();

        getViewModel().fetchLoadChart(
                Integer.parseInt(vehicleId),
                Integer.parseInt(dataIntervalId),
               getFromDate(),
                getToDate(),
                getRequestOptions()
        );
    }

    // ---------------- FILTER CALLBACK ----------------

    @Override
    public void onSelectionConfirmed(String companyIds, String branchIds, String vehicleId, String dataIntervalId) {

        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
        Intrinsics.checkNotNullParameter(dataIntervalId, "dataIntervalId");

        // The ids must be stored before loadReport, which reads them.
        this.vehicleId = vehicleId;
        this.dataIntervalId = dataIntervalId;

        // Asks the activity to rebuild its options menu after the new selection.
        requireActivity().invalidateOptionsMenu();
        // The load is marked as coming from the filter before it is started.
        setLoadSource("Filter");
        loadReport();

        // Logged after the load has been requested, with the key "tire_pressure_chart".
        logEvent("report_filter", getReportKey());

    }

    // ---------------- CONFIG ----------------

    @Override
    public Void getNullPlaceholder() {
        // The Void return type allows null as the only value.
        return null;
    }

    @Override
    public String getReportCode() {
        return "3547";
    }



}

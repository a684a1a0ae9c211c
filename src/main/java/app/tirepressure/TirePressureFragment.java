/*
 * Shows tire-pressure readings as a single-column list of cards built by TpmsAdapter rather than a
 * fixed table. reloadData parses selectedVehicleId to an int and requests readings for the date
 * range and request parameters. processData walks every returned item's wheel groups and copies
 * the item's vehicle id and number onto each wheel. This lets onWheelClick, which the adapter
 * calls with only a wheel, open the detail screen for the right vehicle. The wheel's graph data is
 * handed over through AreaMeasurementCache while the intent carries ids and the range.
 * showEmptyState shows the empty view and then reopens the filter dialog.
 */
package app.tirepressure;

import android.content.Intent;
import android.view.View;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import welratec.trakzee.adapters.TpmsAdapter;

import app.dialog2.FilterDialog;

import app.filter.FilterDialog2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.reports.BaseReportFragment;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TableRowItem;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.models.TPMSItem;
import welratec.trakzee.reports.chart.tirepressure.TirePressureDetailActivity;

public final class TirePressureFragment extends BaseReportFragment<TPMSItem> implements FilterDialog2.FilterApplyListener,
        TpmsAdapter.TpmsWheelClickListener {

    /**
     * Starts as "0" so the first Integer.parseInt in reloadData succeeds; any value stored by
     * onFilterChanged must also parse as an int, or reloadData throws NumberFormatException.
     */
    private String selectedVehicleId = "0";

    @Override
    public void reloadData() {
        super.reloadData();
        int vehicleId = Integer.parseInt(selectedVehicleId);
        // The vehicle id comes first here, ahead of the calendars, followed by the base class's
        // request parameters.
        getViewModel().loadTirePressure(vehicleId, getFromCalendar(), getToCalendar(), getRequestParam());
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // While loading, three placeholder rows of this shimmer layout are shown.
        return new Pair<>(
                R.layout.lay_tire_pressure_shimmer_item,
                3
        );
    }

    @Override
    public ArrayList<TPMSItem> processData(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Data that is already an ArrayList is used directly; otherwise the base class converts
        // it, and a null result falls through to the final return.
        ArrayList listData = data instanceof ArrayList ? (ArrayList) data : super.processData(data);
        if (listData != null) {
            ArrayList result = (ArrayList) listData;
            Iterator items = result.iterator();
            while (true) {
                while (items.hasNext()) {
                    TPMSItem item = (TPMSItem) items.next();
                    Iterator wheelss = item.getTpmsWheels().iterator();
                    while (wheelss.hasNext()) {
                        TPMSItem.TPMSWheel tpmsWheel = (TPMSItem.TPMSWheel) wheelss.next();
                        Iterator wheels = tpmsWheel.getWheels().iterator();
                        while (wheels.hasNext()) {
                            TPMSItem.Wheels wheel = (TPMSItem.Wheels) wheels.next();
                            // Every wheel is stamped with its owning item's vid and vehicle
                            // number; for example, an item with vid 12 and two groups of four
                            // wheels ends with all eight wheels carrying 12, which onWheelClick
                            // later reads.
                            wheel.setVehicleid(item.getVid());
                            wheel.setObjectNo(item.getVehicleNumber());
                        }
                    }
                }
                // The same list, changed in place, is returned once every item has been visited.
                return result;
            }
        }
        return super.processData(data);
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.tire_pressure);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.tire_pressure)");
        return string;
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.tire_pressure);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.tire_pressure)");
        return string;
    }

    public void openItemDetail(TableRowItem item) {
        // The row itself is cast to TPMSItem and passed on.
        openItemDetail((TPMSItem) item);
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // The list is made of cards, so an empty list of column titles is returned and headers are
        // ignored apart from the null check.
        return new ArrayList<>();
    }

    @Override
    public int getSpanCount() {
        // One card per row.
        return 1;
    }

    @Override
    public String getReportId() {
        // The same value is returned by getReportCode.
        return "3513";
    }

    @Override
    public String getMasterLabel() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public String getReportName() {
        return "tire_pressure_chart";
    }

    @Override
    public void onFilterChanged(String companyIds,
                                String branchIds,
                                String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // The id string is stored as-is, and reloadData later parses it as one integer.
        selectedVehicleId = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setReportState("Filter");
        reloadData();
        // Logged under the report name after the reload has been requested.
        logReportEvent("report_filter", getReportName());
    }

    @Override
    public BaseTableAdapter<TPMSItem> buildTable(FixTableLayout fixTableLayout,
                           ArrayList<TitleItem> titleItems,
                           ArrayList<TitleItem> bottomTextItems,
                           String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return null;
    }

    public void openItemDetail(TPMSItem item) {
    }
    @Override
    public String getReportCode() {
        return "3513";
    }

    @Override
    public TpmsAdapter createAdapter() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The fragment passes itself as the wheel-click listener, which routes taps on a wheel to
        // onWheelClick.
        return new TpmsAdapter(requireActivity, this);
    }
    @Override
    public FilterDialog2 createTableConfig() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The fragment is the dialog's apply listener, so confirming the dialog calls
        // onFilterChanged.
        return new FilterDialog2(requireActivity, this, 0, true, 1, 4, null);
    }

    @Override
    public void onWheelClick(int i,
                             TPMSItem.Wheels wheelData) {
        Intrinsics.checkNotNullParameter(wheelData, "wheelData");
        // The wheel's graph data is stored in the cache before the activity starts; the intent
        // itself carries only ids, the object number and the range.
        AreaMeasurementCache.Companion.store(wheelData.getGraphData());
        startActivity(new Intent(requireActivity(), TirePressureDetailActivity.class)
                .putExtra("vehicle_id", wheelData.getVehicleid())
                .putExtra("vehicle_number", wheelData.getObjectNo())
                .putExtra("tire_id", wheelData.getWheelTireId())
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        getReportActivity().setSearchText("");
    }

    @Override
    public void showEmptyState() {
        // The empty view is made visible first, then the filter dialog is shown if one exists,
        // whether or not a filter is already applied.
        setEmptyViewVisibility(View.VISIBLE);
        FilterDialog filterDialog = getFilterDialog();
        if (filterDialog != null) {
            filterDialog.show();
        }
    }
}

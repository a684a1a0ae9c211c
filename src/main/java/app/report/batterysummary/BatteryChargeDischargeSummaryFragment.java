/*
 * Shows the battery charge and discharge history report as a table. It supplies BaseReportFragment
 * with titles, a shimmer layout, a plain table adapter and a vehicle filter dialog.
 * checkAccessAndLoad either loads at once or opens the filter dialog, and applying that filter
 * stores the chosen vehicle ids and reloads. loadData sends the current date range and those ids
 * to the report view model. Picking an item opens its detail screen with the same range.
 * vehicleFilter is the only state kept here.
 */
package app.report.batterysummary;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem;
import welratec.trakzee.reports.batterychargedischarge.BatteryChargeDischargeDetailActivity;

public final class BatteryChargeDischargeSummaryFragment extends BaseReportFragment<BatteryChargeDischargeSummaryItem> implements FilterDialog2.FilterApplyListener {

    /**
     * Vehicle ids from the last applied filter; it is empty until a filter is applied, so a first
     * load sends an empty string.
     */
    private String vehicleFilter = "";

    @Override
    public void loadData() {
        super.loadData();
        // The literal passed here is the same value getReportCode returns, not the "3515" from
        // getReportId.
        getReportViewModel().loadBatteryChargeDischargeSummary(getFromCalendar(), getToCalendar(), vehicleFilter, "3514");
    }

    @Override
    public kotlin.Pair<Integer, Integer> shimmerConfig() {
        return new kotlin.Pair<>(R.layout.lay_trip_summary_card_shimmer_item, 6);
    }

    @Override
    public String getOverviewLabel() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.battery_charge_discharge_history);
    }

    @Override
    public String getHeaderTitle() {
        return requireActivity().getString(R.string.battery_charge_discharge_history);
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        return BatteryChargeDischargeSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "battery_charge_discharge_summary";
    }

    @Override
    public String getReportId() {
        return "3515";
    }

    @Override
    public String getMasterLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        vehicleFilter = vehicleIds;
        // Asks the host activity to recreate its options menu before the reload.
        requireActivity().invalidateOptionsMenu();
        // Must follow the assignment above, because loadData reads vehicleFilter.
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Void createAdapter() {
        // The Void return type admits only null, so no list adapter is created for this report.
        return null;
    }

    @Override
    public FilterDialog2 createFilterView() {
        FragmentActivity requireActivity = requireActivity();
        // 28 marks the last three arguments as defaulted
        return new FilterDialog2(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public void openDetail(final BatteryChargeDischargeSummaryItem item) {
        // Dates are sent as epoch milliseconds (Calendar to Date to long). The item travels as an
        // extra, so its type must be Parcelable or Serializable for putExtra to accept it.
        startActivity(new Intent(getActivity(), BatteryChargeDischargeDetailActivity.class)
                .putExtra("batteryChargeDischargeData", item)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
    }

    @Override
    public String getReportCode() {
        return "3514";
    }

    @Override
    public void checkAccessAndLoad() {
        // Without load access, the filter dialog is shown instead when one exists; with no dialog,
        // this call loads nothing.
        if (ExtraUtils.Companion.canLoadReport()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }
}

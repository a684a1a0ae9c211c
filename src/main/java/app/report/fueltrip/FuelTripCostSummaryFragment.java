/*
 * Shows the fuel trip cost summary report. It gives BaseReportFragment its titles, a shimmer
 * layout, a FuelTripSummaryAdapter and a FuelTripSummaryTable, and passes this fragment to both as
 * their callback. The filter dialog reports vehicle ids and a period id, which onFilterApplied
 * stores before reloading. loadData sends them to the report view model along with the date range
 * and getFilterParam. From an item the user can open a detail screen or a playback screen, and
 * each gets the current date range in epoch milliseconds. The two filter fields are the only state
 * kept here, and they must be set before loadData reads them.
 */
package app.report.fueltrip;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.adapters.FuelTripSummaryAdapter;

import report.tables.FuelTripSummaryTable;

import app.filter.FuelTripFilterDialog;
import app.dialog2.FilterDialog;
import app.reports.BaseReportFragment;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.FuelTripSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.fueltripcostsummary.FuelTripDetailActivity;

public final class FuelTripCostSummaryFragment extends BaseReportFragment<FuelTripSummaryItem> implements FuelTripFilterDialog.ApplyListener, FuelTripSummaryTable.FuelTripClickListener {

    /**
     * Has no initializer, so it stays null until the first onFilterApplied, and a load before that
     * sends null.
     */
    private String vehicleFilter;

    /**
     * Holds the period id as text, so period id 2 becomes "2"; it is empty before any filter is
     * applied.
     */
    private String periodFilter = "";

    @Override
    public void loadData() {
        super.loadData();
        getReportViewModel().loadFuelTripCostSummary(getFromCalendar(), getToCalendar(), vehicleFilter, getFilterParam(), periodFilter);
    }

    @Override
    public kotlin.Pair<Integer, Integer> shimmerConfig() {
        return new kotlin.Pair<>(R.layout.lay_fuel_trip_summary_card_shimmer_item, 4);
    }

    @Override
    public String getOverviewLabel() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.fuel_trip_cost_summary);
    }

    @Override
    public String getHeaderTitle() {
        return requireActivity().getString(R.string.TRIP_FUEL_COST);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return FuelTripSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "fuel_trip_cost_summary";
    }

    @Override
    public String getReportId() {
        return "3288";
    }

    @Override
    public String getMasterLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds, int periodId) {
        vehicleFilter = vehicleIds;
        periodFilter = String.valueOf(periodId);
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        // Both filter fields are assigned above, so this reload requests the new vehicles and
        // period.
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void openPlayback(FuelTripSummaryItem item) {
        // Opens playback for the item's vehicle over the report's date range; fromTripDetail is
        // always true from this screen.
        startActivity(new Intent(getActivity(), PlaybackActivity.class)
                .putExtra("vehicleId", item.getVehicleId())
                .putExtra("vehicleNo", item.getVehicleNo())
                .putExtra("speedUnit", item.getSpedUnit())
                .putExtra("vehicleType", item.getVehicleType())
                .putExtra("fromTripDetail", true)
                .putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis()));
    }

    @Override
    public FuelTripSummaryAdapter createAdapter() {
        // Passing this makes the fragment the adapter's callback, the same object the table
        // receives below.
        return new FuelTripSummaryAdapter(this);
    }

    @Override
    public FuelTripFilterDialog createFilterView() {
        return new FuelTripFilterDialog(requireActivity(), this);
    }

    @Override
    public FuelTripSummaryTable createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // The fragment itself is the FuelTripClickListener, so clicks in the table come back to
        // this class.
        return new FuelTripSummaryTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void openDetail(FuelTripSummaryItem item) {
        startActivity(new Intent(getActivity(), FuelTripDetailActivity.class)
                .putExtra("fuelTripSummaryData", item)
                .putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis())
                .putExtra("datePosition", getDatePosition()));
        // Runs after startActivity, so the search text is cleared as the detail screen opens over
        // this report.
        getReportActivity().setSearchText("");
    }

    @Override
    public String getReportCode() {
        // Differs from the "3288" that getReportId returns; loadData here sends no report code of
        // its own.
        return "3287";
    }

    @Override
    public void checkAccessAndLoad() {
        // Without load access, the filter dialog opens instead when present; otherwise this call
        // does nothing.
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

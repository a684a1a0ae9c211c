/*
 * Shows the EV trip summary report as a table. It supplies BaseReportFragment with titles, a
 * shimmer layout, a plain table adapter and a vehicle filter dialog. Applying the filter stores
 * the vehicle ids, marks "Filter" as the last action and reloads. loadData sends the date range,
 * those ids and the report code to the report view model. Choosing an item opens its detail screen
 * with the current range and then clears the search text.
 */
package app.report.tripev;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.TripEVSummaryItem;
import welratec.trakzee.reports.tripev.TripEVDetailActivity;

public final class TripEVSummaryFragment extends BaseReportFragment<TripEVSummaryItem> implements FilterDialog2.FilterApplyListener {

    /**
     * Empty until a filter is applied, so an unfiltered first load sends an empty string.
     */
    private String vehicleFilter = "";

    @Override
    public void loadData() {
        super.loadData();
        // The literal "3506" matches getReportCode, while getReportId returns "3507".
        getReportViewModel().loadTripEvSummary(getFromCalendar(), getToCalendar(), vehicleFilter, "3506");
    }

    @Override
    public kotlin.Pair<Integer, Integer> shimmerConfig() {
        return new kotlin.Pair<>(
                R.layout.lay_trip_summary_card_shimmer_item, 6
        );
    }

    @Override
    public String getOverviewLabel() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.trip_summary);
    }

    @Override
    public String getHeaderTitle() {
        return requireActivity().getString(R.string.TRIP_SUMMARY);
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        return TripEVSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "trip_ev_summary";
    }

    @Override
    public String getReportId() {
        return "3507";
    }

    @Override
    public String getMasterLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        // Runs after vehicleFilter is stored, because loadData reads it.
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Void createAdapter() {
        // Void allows only null, so this report builds no list adapter.
        return null;
    }

    @Override
    public FilterDialog2 createFilterView() {
        FragmentActivity requireActivity = requireActivity();
        // 28 marks the last three arguments as defaulted
        return new FilterDialog2(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public void openDetail(TripEVSummaryItem item) {
        // The range is sent as epoch milliseconds via Calendar.getTime().getTime(), and the detail
        // screen also gets the current date position.
        startActivity(new Intent(getActivity(), TripEVDetailActivity.class)
                .putExtra("tripSummaryData", item)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
        // Clears the search text only after the detail activity has been started.
        getReportActivity().setSearchText("");
    }

    @Override
    public String getReportCode() {
        return "3506";
    }

    @Override
    public void checkAccessAndLoad() {
        // Without load access, the filter dialog is shown when present, and nothing is loaded
        // here.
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

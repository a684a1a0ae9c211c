/*
 * Configures the fuel economy summary report on BaseReportFragment. It supplies titles, report
 * ids, a plain BaseTableAdapter, a shimmer layout, a request handler and a filter dialog that
 * reports back to this fragment. loadData asks the view model for the summary over the shared
 * calendars, the selected vehicle ids and the selected group ids. When a filter is applied, the
 * vehicle selection is stored, the menu and subtitle are updated, data reloads and the choice is
 * saved as a preference. Tapping a row opens the detail activity with that row and the date range.
 */
package fueleconomy;

import android.content.Intent;

import androidx.annotation.NonNull;

import report.overview.adapter.BaseTableAdapter;
import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import fueleconomy.RequestHandler;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.FuelEconomySummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.fueleconomy.FuelEconomyDetailActivity;

import kotlin.Pair;
import report.overview.model.TitleItem;

public final class FuelEconomyOverviewFragment extends BaseReportFragment<FuelEconomySummaryItem> implements FilterDialog2.FilterApplyListener {

    /**
     * Vehicle ids are sent with each request. The value is "0" until a filter is applied; after
     * that it holds whatever string the filter dialog passed.
     */
    private String selectedVehicleId = "0";

    @Override
    public void loadData() {
        super.loadData();
        getViewModel().getFuelEconomySummary(getStartCalendar(), getEndCalendar(), selectedVehicleId, getSelectedGroupIds());
    }

    @NonNull
    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.fuel_economy_summary);
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.FUEL_ECONOMY_SUMMARY);
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> createTitleItems(@NonNull List<Header> headers) {
        return FuelEconomySummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @NonNull
    @Override
    public String getReportKey() {
        return "fuel_economy_summary";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "3037";
    }

    @Override
    public void loadDataIfAllowed() {
        // Without a connection no request is made, and the filter dialog is shown instead if one
        // exists.
        if (ExtraUtils.Companion.isConnected()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @NonNull
    @Override
    public String getSummaryReportId() {
        return "3036";
    }

    @NonNull
    @Override
    public BaseTableAdapter<FuelEconomySummaryItem> createTableAdapter(
            @NonNull FixTableLayout fixTableLayout,
            @NonNull ArrayList<TitleItem> titleItems,
            @NonNull ArrayList<TitleItem> bottomTextItems,
            @NonNull String cornerText
    ) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @NonNull
    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_fuel_economy_summary_card_shimmer_item, 3);
    }

    @Override
    public boolean isHeaderPinned() {
        return false;
    }

    @NonNull
    @Override
    public String getMasterObjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @NonNull
    @Override
    public RequestHandler createRequestHandler() {
        return new RequestHandler();
    }

    @NonNull
    @Override
    public FilterDialog2 createFilterController() {
        // This fragment is passed as the apply listener, so onFilterApplied below receives the
        // dialog's selection.
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // Stores the vehicle selection for later loadData calls, then refreshes the menu and
        // subtitle before reloading.
        selectedVehicleId = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setSubtitle("Filter");
        loadData();
        // The preference is saved under "report_filter" with this report's key.
        saveFilterPreference("report_filter", getReportKey());
    }

    @Override
    public void openDetailScreen(@NonNull FuelEconomySummaryItem item) {
        startActivity(
                new Intent(getActivity(), FuelEconomyDetailActivity.class)
                        .putExtra("fuelTripSummaryData", item)
                        .putExtra("from", getStartCalendar().getTime().getTime())
                        .putExtra("to", getEndCalendar().getTime().getTime())
                        .putExtra("datePosition", getDatePosition())
        );
        // The stored filter key is cleared right after the detail screen is started.
        getAppPrefs().setFilterKey("");
    }
}

/*
 * Shows the fill/drain summary report, using card shimmer placeholders while loading and a vehicle
 * filter dialog. loadData runs the base load, clears the no-data text, and asks the view model for
 * data using the date range and the stored company, branch and vehicle ids. parseResponse puts the
 * no-data message back once a response arrives. The dialog returns ids through onFilterApplied,
 * which reloads. A row tap opens one of two detail screens, depending on the report mode.
 */
package privator;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.adapters.PrivaTorSummaryAdapter;
import app.binding.ReportBinding;
import app.dialog2.FilterDialog;
import app.filter.VehicleFilterDialog;
import app.reports.BaseReportFragment;
import androidx.fragment.app.FragmentActivity;
import report.overview.adapter.BaseTableAdapter;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.PrivaTorSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.privator.FuelDetailCardActivity;
import welratec.trakzee.reports.privator.PrivaTorDetailActivityNew;
import kotlin.Pair;
import report.overview.model.TitleItem;

public final class PrivaTorSummaryFragment extends BaseReportFragment<PrivaTorSummaryItem> implements VehicleFilterDialog.FilterApplyListener {
    public static final Companion Companion = new Companion();
    /**
     * All three ids start as "0" and are sent as they are until onFilterApplied replaces them.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";
    private String filterStatus = "Open";

    @Override
    public void loadData() {
        super.loadData();
        ((ReportBinding) getBinding()).cardLayout.noDataLayout.tvNoData.setText("");
        getViewModel().loadPrivaTorSummary(getFromCalendar(), getToCalendar(), companyIds, branchIds, vehicleIds);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_fuel_refill_summary_card_shimmer_item, 3);
    }

    @Override
    public ArrayList<PrivaTorSummaryItem> parseResponse(Object data) {
        ((ReportBinding) getBinding()).cardLayout.noDataLayout.tvNoData.setText(getString(R.string.no_data_available));
        return super.parseResponse(data);
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        return new VehicleFilterDialog(requireActivity, this);
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.fill_drain_summary);
        return string;
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.fill_drain_summary);
        return string;
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        PrivaTorSummaryItem.Companion companion = PrivaTorSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public String getReportKey() {
        return "fuel_fill_drain_summary";
    }

    @Override
    public String getReportId() {
        return "2904";
    }

    @Override
    public String getMasterLabel() {
        String string = requireActivity().getString(R.string.master_object);
        return string;
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        this.filterStatus = "Filter";
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<PrivaTorSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public PrivaTorSummaryAdapter createPresenter() {
        return new PrivaTorSummaryAdapter();
    }

    @Override
    public void onItemClick(PrivaTorSummaryItem item) {
        // View type 0 opens the detail screen, any other type the card screen
        startActivity((getViewSettings().getReportMode() == 0 ? new Intent(requireActivity(), PrivaTorDetailActivityNew.class) : new Intent(requireActivity(), FuelDetailCardActivity.class)).putExtra("PrivaTorSummaryData", item).putExtra("from", getFromCalendar().getTimeInMillis()).putExtra("to", getToCalendar().getTimeInMillis()));
        // The session helper's search query is reset to empty each time a row is opened. The
        // from/to values above are the calendars' epoch milliseconds.
        getSessionHelper().setSearchQuery("");
    }

    @Override
    public String getSummaryId() {
        return "2903";
    }

    @Override
    public void loadIfAllowed() {
        if (ExtraUtils.Companion.canLoadWithoutFilter()) {
            loadData();
            return;
        }
        FilterDialog filterDialog = getFilterDialog();
        if (filterDialog != null) {
            filterDialog.show();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

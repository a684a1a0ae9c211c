/*
 * Shows vehicle cost totals in a report table built on BaseReportFragment, with a column label
 * that switches between week and month. initData picks the monthly duration and then either loads
 * at once or opens the filter dialog. ReportFilterDialog calls onApply, which stores the chosen
 * vehicles and duration, sets status to "Filter" and reloads. buildTitleItems saves the server
 * headers in headerList, and each loadData reuses them to rebuild the adapter's column titles
 * before asking the view model for data. Tapping a row in report mode 1 opens a detail screen
 * carrying the item, the date range and the duration.
 */
package app.expense;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import welratec.trakzee.adapters.VehicleCostAdapter;
import app.binding.ReportBinding;
import app.dialog2.FilterDialog;
import app.filter.ReportFilterDialog;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.VehicleCostSummaryItem;
import welratec.trakzee.reports.expense.VehicleCostCardDetail;

public final class VehicleCostReportFragment extends BaseReportFragment<VehicleCostSummaryItem> implements ReportFilterDialog.OnSelectListener {
    /**
     * Vehicle selection from the filter; null until onApply runs, and passed to the view model as
     * it is.
     */
    private String vehicleIds;
    /**
     * Duration id that picks the week or month column label; initData sets it to the monthly id
     * and onApply replaces it.
     */
    private String durationType;
    /**
     * Sent with each request; stays "Open" until the first filter apply sets it to "Filter", and
     * nothing sets it back.
     */
    private String status = "Open";
    /**
     * Headers from the last buildTitleItems call; until then it is empty, so an earlier loadData
     * builds titles from an empty list.
     */
    private List<Header> headerList = new ArrayList<>();

    @Override
    public void loadData() {
        // The base loadData runs first, before the titles are reset and the request is sent.
        super.loadData();
        // Column title follows the selected duration: week for weekly, month otherwise
        String titleValue = kotlin.jvm.internal.Intrinsics.areEqual(durationType, requireActivity().getString(R.string.weekly_id)) ? requireActivity().getString(R.string.week) :
                requireActivity().getString(R.string.month);
        // Throws if the resolved label is null, so null never reaches the title builder.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleValue, "if (durationType == requ…getString(R.string.month)");
        BaseTableAdapter<VehicleCostSummaryItem> tableAdapter = getTableAdapter();
        // The table adapter may not exist yet; then the title refresh is skipped but the data
        // request still goes out.
        if (tableAdapter != null) {
            tableAdapter.setTitles(VehicleCostSummaryItem.Companion.getTitles(requireActivity(), headerList, titleValue));
        }
        // The request combines the filter fields, the session's user id, the status and the
        // duration.
        getViewModel().loadVehicleCost(vehicleIds, getToCalendar().getTimeInMillis(), getToCalendar().getTimeInMillis(), status, getSessionHelper().getUserId(), durationType);
    }

    @Override
    public String getReportId() {
        return "3031";
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_vehicle_cost_summary_card_shimmer_item, 7);
    }

    @Override
    public String getTitleText() {
        return requireActivity().getString(R.string.vehicle_cost);
    }

    @Override
    public String getReportGroup() {
        return "Overview";
    }

    @Override
    public String getHeaderTitle() {
        return requireActivity().getString(R.string.vehicle_cost);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(@NotNull List<Header> headers) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headers, "headers");
        // Kept so later loadData calls can rebuild the titles with the week or month label.
        headerList = headers;
        return VehicleCostSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportName() {
        return "vehicle_cost";
    }

    @Override
    public String getFirstColumnTitle() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public BaseTableAdapter<VehicleCostSummaryItem> createTableView(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList<TitleItem> titleItems, @NotNull ArrayList<TitleItem> bottomTextItems, @NotNull String cornerText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void onApply(@NotNull String companyIds, @NotNull String branchIds, @NotNull String vehicleIds, @NotNull String durationType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(durationType, "durationType");
        this.vehicleIds = vehicleIds;
        this.durationType = durationType;
        // Makes the activity rebuild its options menu for the new filter state.
        requireActivity().invalidateOptionsMenu();
        status = "Filter";
        // The reload comes after the fields are set, so the request and the column titles use the
        // new values.
        loadData();
        logEvent("report_filter", getReportName());
    }

    @Override
    public ReportFilterDialog createAdapter() {
        return new ReportFilterDialog(requireActivity(), this);
    }

    @Override
    public VehicleCostAdapter createModel() {
        return new VehicleCostAdapter();
    }

    @Override
    public void onItemClick(VehicleCostSummaryItem item) {
        // Row clicks do anything only in report mode 1; every other mode ignores them.
        if (getViewMode().getReportMode() == 1) {
            startActivity(new Intent(getActivity(), VehicleCostCardDetail.class).putExtra("vehicleCostDetails", item)
                    .putExtra("from", getFromCalendar().getTime().getTime())
                    .putExtra("to", getToCalendar().getTime().getTime())
                    .putExtra("duration_type", durationType)
                    .putExtra("datePosition", getDatePosition())
            );
            // The saved search text is cleared after the detail screen is launched.
            getSessionHelper().setSearchText("");
        }
    }

    @Override
    public String getMenuId() {
        return "3031";
    }

    @Override
    public void initData() {
        // Monthly is the default, so the column label reads month until a filter picks weekly.
        durationType = getString(R.string.monthly_id);

        if (ExtraUtils.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }

        // The cast throws if the base binding is not a ReportBinding; the header text color is set
        // after loading has started or the dialog is shown.
        ReportBinding fragmentReportBinding = (ReportBinding) getBinding();
        fragmentReportBinding.layoutTable.fixTableLayout.setVerticalHeaderTextColor(
                ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
    }

}

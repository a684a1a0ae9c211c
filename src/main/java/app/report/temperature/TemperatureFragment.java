/*
 * Temperature report screen over MasterBrareRiaItem rows, shown only as a table because
 * createListAdapter returns null. Company, branch and vehicle id strings start at "0". On each
 * load they are sent to getBrareRia together with the session's user and project and the start and
 * end calendars formatted by formatTimestamp. FilterDialog2 calls applyFilter, which stores new
 * ids, reloads and logs a report_filter analytics event. loadOrShowFilter loads at once when
 * ExtraUtils allows loading without a filter, and otherwise shows the filter dialog.
 */
package app.report.temperature;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import app.ui.helpers.ApiErrorUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TableRowProvider;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.MasterBrareRiaItem;
import welratec.trakzee.reports.temperature.TemperatureDetailActivity;

public final class TemperatureFragment extends BaseReportFragment<MasterBrareRiaItem> implements FilterDialog2.FilterApplyListener {
    /**
     * Filter ids sent to getBrareRia; each stays "0" until applyFilter replaces it.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";
    private String status = "Open";

    @Override
    public String getReportName() {
        // Name and title both use the TEMPERATURE_REPORT string; requireActivity throws if the
        // fragment is detached.
        String string = requireActivity().getString(R.string.TEMPERATURE_REPORT);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026tring.TEMPERATURE_REPORT)");
        return string;
    }

    @Override
    public String getReportTitle() {
        String string = requireActivity().getString(R.string.TEMPERATURE_REPORT);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026tring.TEMPERATURE_REPORT)");
        return string;
    }

    @Override
    public String getCornerTitle() {
        String string = requireActivity().getString(R.string.master_vehicle);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026(R.string.master_vehicle)");
        return string;
    }

    @Override
    public String getReportId() {
        return "1611";
    }

    @Override
    public String getReportCategory() {
        return "Overview";
    }

    @Override
    public String getMenuId() {
        return "2669";
    }

    @Override
    public void loadReportData() {
        // Runs the base class's load first, then issues the request. The report id is the literal
        // "1611", the same value getReportId returns, so the two must change together. Vehicle ids
        // come before branch ids in this call, unlike the field order.
        super.loadReportData();
        getReportViewModel().getBrareRia(
                getSessionHelper().getUserId(),
                getSessionHelper().getProjectId(),
                "1611",
                companyIds,
                vehicleIds,
                branchIds,
                ApiErrorUtilsKt.formatTimestamp(getStartCalendar().getTimeInMillis()),
                ApiErrorUtilsKt.formatTimestamp(getEndCalendar().getTimeInMillis())
        );
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        MasterBrareRiaItem.Companion companion = MasterBrareRiaItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public void onRowClick(MasterBrareRiaItem row) {
        openDetail(row);
    }

    @Override
    public Void createListAdapter() {
        return null;
    }

    @Override
    public BaseTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
        );
    }

    @Override
    public String getAnalyticsName() {
        return "temperature_summary";
    }

    @Override
    public void loadOrShowFilter() {
        if (ExtraUtils.Companion.canLoadWithoutFilter()) {
            loadReportData();
        } else {
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new FilterDialog2(requireActivity, this, 0, false, 0, 28, null);
    }

    /**
     * Sends the row under brareRiaData and the current date position under datePosition to the
     * detail screen.
     */
    public void openDetail(MasterBrareRiaItem row) {
        startActivity(new Intent(getActivity(), TemperatureDetailActivity.class).putExtra("brareRiaData", row).putExtra("datePosition", getDatePosition()));
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        status = "Filter";
        loadReportData();
        logAnalyticsEvent("report_filter", getAnalyticsName());
    }
}

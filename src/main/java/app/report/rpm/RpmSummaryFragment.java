/*
 * Shows the RPM summary report inside BaseReportFragment's report screen, loaded for the selected
 * date range and vehicle id. The vehicle id starts at "0" and is replaced whenever the filter
 * dialog reports a selection through onFilterApplied, which then reloads. Opening a row starts
 * RPMSummaryDetailActivity with the date range and that row's vehicle. onFilterChanged loads at
 * once when the filter is ready and otherwise shows the filter dialog.
 */
package app.report.rpm;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RPMSummaryItem;
import welratec.trakzee.reports.rpm.RPMSummaryDetailActivity;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RpmSummaryFragment extends BaseReportFragment<RPMSummaryItem> implements FilterDialog2.FilterApplyListener {

    /**
     * Starts as "0" so loadData has a value before any filter; onFilterApplied overwrites it with
     * the dialog's vehicle ids string.
     */
    private String vehicleId = "0";

    @Override
    public void loadData() {
        super.loadData();
        getPresenter().loadRpmSummary(getStartDate(), getEndDate(), vehicleId);
    }

    @NonNull
    @Override
    public FilterDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Passing this fragment as the listener routes the dialog's result into onFilterApplied.
        return new FilterDialog2(activity, this, 0, false, 0, 28, null);
    }

    @NonNull
    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getSummaryTitle() {
        String string = requireActivity().getString(R.string.rpm_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.rpm_summary)");
        return string;
    }

    @NonNull
    @Override
    public String getScreenTitle() {
        String string = requireActivity().getString(R.string.rpm_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.rpm_summary)");
        return string;
    }

    @NonNull
    @Override
    public ArrayList createTitleItems(@NonNull List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        RPMSummaryItem.Companion companion = RPMSummaryItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return companion.getTitleItems(activity, headers);
    }

    @NonNull
    @Override
    public String getReportKey() {
        // Also used as the label of the analytics event sent after a filter is applied.
        return "rpm_summary";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "1867";
    }

    @NonNull
    @Override
    public String getSubjectLabel() {
        String string = requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Override
    public void onFilterApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // Stored before loadData so the reload uses the new selection; company and branch ids are
        // checked but dropped.
        this.vehicleId = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setStatusText("Filter");
        loadData();
        trackEvent("report_filter", getReportKey());
    }

    @NonNull
    @Override
    public BaseTableAdapter createTable(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList titleItems, @NonNull ArrayList bottomTextItems, @NonNull String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Nullable
    @Override
    public Void createAdapter() {
        // No list adapter is supplied for this report.
        return null;
    }

    @Override
    public void openDetail(@Nullable RPMSummaryItem item) {
        // from and to carry time values from the current start and end dates; with a null item
        // both vehicle extras are null.
        startActivity(new Intent(getActivity(), RPMSummaryDetailActivity.class)
                .putExtra("from", getStartDate().getTime().getTime())
                .putExtra("to", getEndDate().getTime().getTime())
                .putExtra("vehicle_number", item != null ? item.getVehicle() : null)
                .putExtra("vehicle_id", item != null ? Integer.valueOf(item.getVehicleId()) : null)
        );
    }

    @NonNull
    @Override
    public String getReportCode() {
        return "1865";
    }

    @Override
    public void onFilterChanged() {
        // When the filter is not ready, the dialog is shown instead; applying it reaches
        // onFilterApplied, which loads the data.
        if (ExtraUtils.Companion.isFilterReady()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }
}

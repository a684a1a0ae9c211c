/*
 * Shows the geofence history summary inside BaseReportFragment's report screen, with rows from
 * GeofenceSummaryAdapter and a generic BaseTableAdapter table. loadData passes the date range, the
 * stored vehicle ids and the base report mode to the presenter, and onFilterApplied replaces the
 * vehicle ids and reloads. Opening a row starts GeofenceReportDetailActivity with that row and the
 * current date range. onFilterChanged loads at once when the filter is ready and otherwise opens
 * the filter dialog.
 */
package app.report.geofence2;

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

import app.adapters.GeofenceSummaryAdapter;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.GeofenceSummaryReportItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.geofence.GeofenceReportDetailActivity;

import report.overview.model.TitleItem;

import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceSummaryFragment extends BaseReportFragment<GeofenceSummaryReportItem>
        implements FilterDialog2.FilterApplyListener {

    /**
     * Null until a filter is applied; loadData sends it as it is, so a load before any filter
     * carries a null vehicle selection.
     */
    @Nullable
    private String vehicleIds;

    @Override
    public void loadData() {
        super.loadData();
        // The base class's report mode is sent along with the dates and vehicle ids.
        getPresenter().loadGeofenceSummary(getStartDate(), getEndDate(), vehicleIds, getReportMode());
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        return new Pair<>(R.layout.lay_address_summary_card_shimmer_item, 6);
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
        String string = requireActivity().getString(R.string.GEOFENCE_REPORT);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…R.string.GEOFENCE_REPORT)");
        return string;
    }

    @NonNull
    @Override
    public String getScreenTitle() {
        String string = requireActivity().getString(R.string.geofence_history);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr….string.geofence_history)");
        return string;
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> createTitleItems(@NonNull List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        GeofenceSummaryReportItem.Companion companion = GeofenceSummaryReportItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return companion.getTitleItems(activity, headers);
    }

    @NonNull
    @Override
    public String getReportKey() {
        // Also used as the label of the analytics event sent after a filter is applied.
        return "geofence_history_summary";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "2318";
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
        // checked but not kept.
        this.vehicleIds = vehicleIds;
        // Makes the activity rebuild its options menu after the selection changes.
        requireActivity().invalidateOptionsMenu();
        setStatusText("Filter");
        loadData();
        trackEvent("report_filter", getReportKey());
    }

    @NonNull
    @Override
    public BaseTableAdapter<GeofenceSummaryReportItem> createTable(@NonNull FixTableLayout fixTableLayout,
                                                                   @NonNull ArrayList<TitleItem> titleItems,
                                                                   @NonNull ArrayList<TitleItem> bottomTextItems,
                                                                   @NonNull String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @NonNull
    @Override
    public GeofenceSummaryAdapter createAdapter() {
        return new GeofenceSummaryAdapter();
    }

    @Override
    public void openDetail(GeofenceSummaryReportItem item) {
        // The row goes in as an extra, so GeofenceSummaryReportItem must fit one of Intent's
        // putExtra types; from and to carry time values from the current start and end dates, and
        // datePosition the selected date option.
        startActivity(
                new Intent(requireActivity(), GeofenceReportDetailActivity.class)
                        .putExtra("geofenceReportData", item)
                        .putExtra("from", getStartDate().getTime().getTime())
                        .putExtra("to", getEndDate().getTime().getTime())
                        .putExtra("datePosition", getDatePosition())
        );
        getBaseActivity().showLongToast("");
    }

    @NonNull
    @Override
    public String getReportCode() {
        return "2317";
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

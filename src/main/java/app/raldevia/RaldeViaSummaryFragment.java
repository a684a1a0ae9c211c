/*
 * Shows a job-status report whose request depends only on four filter id strings (town, zone,
 * ward, status), not on a date range. loadInitial loads at once or shows the job filter dialog. On
 * every path it then disables refresh and builds the view. Applying the dialog replaces all four
 * ids together, refreshes the options menu and status label, reloads and logs a filter event. A
 * tapped row opens RaldeViaDetailActivity with the item and the base class's date position.
 */
package app.raldevia;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;
import welratec.trakzee.adapters.RaldeViaWasteSummaryAdapter;
import app.dialog2.FilterDialog;
import jobfilter.JobFilterDialog2;
import app.reports.BaseReportFragment;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RaldeViaWasteSummaryItem;
import welratec.trakzee.reports.todaysjobsummary.RaldeViaDetailActivity;

public final class RaldeViaSummaryFragment extends BaseReportFragment<RaldeViaWasteSummaryItem> implements JobFilterDialog2.FilterApplyListener {
    /**
     * All four ids start as "0" and change only together, in onFilterApplied, so a request never
     * mixes old and new selections.
     */
    private String townIds = "0";
    private String zoneIds = "0";
    private String wardIds = "0";
    private String statusIds = "0";

    @Override
    public String getTitle() {
        return requireContext().getString(R.string.todays_job_status);

    }

    @Override
    public void loadData() {
        // Does not call super.loadData, and the start and end calendars are never read; the four
        // stored ids alone define the request.
        getViewModel().fetchLocationStatus(townIds, zoneIds, wardIds, statusIds);
    }

    @Override
    public String getSubtitle() {
        return requireContext().getString(R.string.todays_job_status);
    }

    @Override
    public String getReportId() {
        return "3325";
    }

    @Override
    public String getObjectLabel() {
        return requireContext().getString(R.string.job);
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public FilterDialog createAdapter() {
        // The fragment is passed as the listener, so applying this dialog calls onFilterApplied.
        return new JobFilterDialog2(requireActivity(), this);
    }

    @Override
    public String getReportKey() {
        return "todays_job_summary";
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NonNull List<Header> headers) {
        return RaldeViaWasteSummaryItem.Companion.getTitleItems(requireContext(), headers);
    }

    @NonNull
    @Override
    public BaseTableAdapter<RaldeViaWasteSummaryItem> createTable(@NonNull FixTableLayout fixTableLayout,
                                                                   @NonNull ArrayList<TitleItem> titleItems,
                                                                   @NonNull ArrayList<TitleItem> bottomTextItems,
                                                                   @NonNull String cornerText) {
        return new BaseTableAdapter<>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText);
    }

    @Override
    public void onFilterApplied(@NonNull String townIds, @NonNull String zoneIds, @NonNull String wardIds, @NonNull String statusIds) {
        // The ids must be stored before loadData, because loadData reads the fields rather than
        // these parameters.
        this.townIds = townIds;
        this.zoneIds = zoneIds;
        this.wardIds = wardIds;
        this.statusIds = statusIds;
        // The options menu is invalidated so it is rebuilt after the filter change, and the event
        // is logged only after the reload has been requested.
        requireActivity().invalidateOptionsMenu();
        setStatusLabel("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public RaldeViaWasteSummaryAdapter createDataModel() {
        return new RaldeViaWasteSummaryAdapter();
    }

    @Override
    public void openDetail(RaldeViaWasteSummaryItem item) {
        // The detail screen receives the date position as well as the item, under datePosition and
        // raldeViaSummaryData.
        startActivity(new Intent(getActivity(), RaldeViaDetailActivity.class).putExtra("datePosition", getDatePosition())
                .putExtra("raldeViaSummaryData", item));
    }

    @Override
    public String getSecondaryReportId() {
        return "3236";
    }

    @Override
    public void loadInitial() {
        if (ExtraUtils.Companion.isFilterReady()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) filterDialog.show();
        }
        // Runs after both branches, so refresh is disabled and initView is called even when only
        // the filter dialog was shown.
        setRefreshEnabled(false);
        initView();
    }

}

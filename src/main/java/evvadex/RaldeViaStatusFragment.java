/*
 * Configures a job-status report screen on top of BaseReportFragment. It supplies titles, report
 * ids, the table row adapter, the shimmer layout and a filter dialog, and it fetches data for the
 * start and end calendars through the view model. Table rows call back into this fragment as
 * RaldeViaListener to close a job, open its detail screen or start a trip playback. The progress
 * observer set up in loadDataIfAllowed reloads data on success and shows a retry message on error.
 */
package evvadex;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.base.Resource;
import app.dialog.DialogHelper;
import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import report.tables.RaldeViaSummaryRow;

import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RaldeViaSummaryItem;
import welratec.trakzee.reports.todaysjobstatus.EvvaDexDetailActivity;

import report.overview.model.TitleItem;

public final class RaldeViaStatusFragment extends BaseReportFragment<RaldeViaSummaryItem> implements RaldeViaSummaryRow.RaldeViaListener {

    @Override
    public void loadData() {
        super.loadData();
        // The base call runs first; then the view model is asked for job status between the two
        // shared calendars.
        getViewModel().getRaldeViaStatus(getStartCalendar(), getEndCalendar());
    }

    @NonNull
    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.todays_job_status);
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.todays_job_status);
    }

    @NonNull
    @Override
    public String getReportKey() {
        return "today's_job_status";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "2956";
    }

    @NonNull
    @Override
    public String getSummaryReportId() {
        return "2971";
    }

    @Override
    public void loadDataIfAllowed() {
        // Data is loaded immediately with no connection check. The menu item is hidden, refresh is
        // disabled and filters are reset for this report.
        loadData();
        MenuItem menuItem = getMenuItem();
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
        setRefreshEnabled(false);
        resetFilters();
        // Each progress update hides the loading indicator. A Success result triggers another
        // loadData, an Error shows the try-again message, and any other state only hides loading.
        getViewModel().getProgress().observe(getViewLifecycleOwner(), new FunctionObserver<Resource<Boolean>>(result -> {
            hideLoading();
            if (result instanceof Resource.Success) {
                loadData();
            } else if (result instanceof Resource.Error) {
                showMessage(getString(R.string.try_again));
            }
            return Unit.INSTANCE;
        }));
    }

    @NonNull
    @Override
    public ArrayList<TitleItem> createTitleItems(@NonNull List<Header> headers) {
        return RaldeViaSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @NonNull
    @Override
    public String getMasterObjectLabel() {
        return requireActivity().getString(R.string.job);
    }

    @NonNull
    @Override
    public RaldeViaSummaryRow createTableAdapter(
            @NonNull FixTableLayout fixTableLayout,
            @NonNull ArrayList<TitleItem> titleItems,
            @NonNull ArrayList<TitleItem> bottomTextItems,
            @NonNull String cornerText
    ) {
        return new RaldeViaSummaryRow(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @NonNull
    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    /**
     * No request handler is supplied for this report.
     */
    @Override
    public Void createRequestHandler() {
        return null;
    }

    @NonNull
    @Override
    public FilterDialog createFilterController() {
        // The filter dialog gets null as its listener, and this fragment does not implement an
        // apply callback.
        return new FilterDialog2(requireActivity(), null, 0, false, 0, 28, null);
    }

    @Override
    public void onCloseJob(@NonNull RaldeViaSummaryItem item) {
        // Second part of the close status holds the name shown in the confirmation
        String closeName = CollectionsKt.getOrNull(StringsKt.split(item.getJobCloseStatus(), new String[]{"~~~"}, false, 0), 1);
        // A status such as "open~~~Job A" puts "Job A" into the question. A status with no "~~~"
        // leaves the name blank, but the dialog is still shown.
        DialogHelper.INSTANCE.showSingleButtonDialog(
                requireContext(),
                getString(R.string.close_job),
                getString(R.string.are_you_sure_want_to_close) + " " + (closeName != null ? closeName : "") + " ?",
                getString(R.string.ok),
                true,
                new DialogHelper.ButtonListener() {
                    @Override
                    public void onClick() {
                        // The job id is the text before the first underscore in pId, so "512_3"
                        // gives "512"; an id with no underscore is used whole. The list is then
                        // refreshed after the end request is issued.
                        String jobId = CollectionsKt.firstOrNull(StringsKt.split(item.getPId(), new String[]{"_"}, false, 0));
                        getViewModel().endRunningJob(jobId != null ? jobId : "");
                        refreshData();
                    }
                });
    }

    @Override
    public void openDetailScreen(@NonNull RaldeViaSummaryItem item) {
        // The current range is passed as epoch milliseconds together with the date position.
        startActivity(new Intent(getActivity(), EvvaDexDetailActivity.class)
                .putExtra("overviewScreenIntentData", item)
                .putExtra("from", getStartCalendar().getTime().getTime())
                .putExtra("to", getEndCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition()));
    }

    @Override
    public void onPlayback(@NonNull RaldeViaSummaryItem item) {
        // The shared start and end calendars are overwritten with the row's trip times before the
        // intent reads them, so the fragment's own date range stays changed after playback opens.
        getStartCalendar().setTimeInMillis(item.getStartMillis());
        getEndCalendar().setTimeInMillis(item.getEndMillis());
        startActivity(
                new Intent(requireActivity(), PlaybackActivity.class)
                        .putExtra("vehicleNo", item.getVehicle())
                        .putExtra("vehicleId", item.getObjectId())
                        .putExtra("speedUnit", item.getSpeedUnit())
                        .putExtra("vehicleType", item.getObjectType())
                        .putExtra("fromTripDetail", true)
                        .putExtra("from", getStartCalendar().getTimeInMillis())
                        .putExtra("to", getEndCalendar().getTimeInMillis())
        );
    }
}

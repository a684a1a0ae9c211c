/*
 * Fills the base report frame's hooks for a stoppage summary: table and card adapters, a
 * FilterDialog2 and a detail screen. The filter dialog reports back through applyFilter, which
 * keeps only the vehicle ids and reloads. reloadData sends the dates, the vehicle ids and the
 * frame's request mode to the view model. refreshOrPrompt also installs a row binder on the table
 * adapter that fills the "max_speed" column from each row's item.
 */
package app.stoppage;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.adapters.StopSummaryAdapter;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import app.dialog2.FilterDialog;

import app.filter.FilterDialog2;

import app.reports.BaseReportFragment;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.StopSummaryItem;
import welratec.trakzee.reports.stoppage.StoppageDetailActivity;

public final class StoppageSummaryFragment extends BaseReportFragment<StopSummaryItem> implements FilterDialog2.FilterApplyListener {

    /**
     * The only filter value kept. It stays null until applyFilter runs, so an earlier reloadData
     * sends null vehicle ids.
     */
    private String vehicleIds;

    @Override
    public void reloadData() {
        super.reloadData();
        // The frame's request mode is sent along with the date range and vehicle ids.
        getReportViewModel().loadStoppageSummary(
                getFromDate(),
                getToDate(),
                vehicleIds,
                getRequestMode());
    }

    @Override
    public String getReportKey() {
        return "stoppage_summary";
    }

    @Override
    public String getReportId() {
        return "1218";
    }

    @Override
    public String getAlternateReportId() {
        return "1217";
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.stoppage_summary);
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.STOPPAGE_SUMMARY);
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getFilterLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public BaseTableAdapter<StopSummaryItem> createFixTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems,
            String cornerText
    ) {
        return new BaseTableAdapter<>(
                fixTableLayout,
                titleItems,
                bottomTextItems,
                cornerText
        );
    }

    @Override
    public FilterDialog createTableAdapter() {
        FragmentActivity activity = requireActivity();
        // A fresh dialog is made per call, and it reports back through applyFilter on this
        // fragment.
        return new FilterDialog2(activity, this, 0, false, 0, 28, null);
    }

    @Override
    public StopSummaryAdapter createCardAdapter() {
        return new StopSummaryAdapter();
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return StopSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public void openDetail(StopSummaryItem stopSummaryItem) {
        // The start and end dates go out as epoch milliseconds (Calendar to Date to long), with
        // the date position, so the detail screen gets the same period as the summary.
        startActivity(new Intent(getActivity(), StoppageDetailActivity.class)
                .putExtra("stoppageSummaryData", stopSummaryItem)
                .putExtra("from", getFromDate().getTime().getTime())
                .putExtra("to", getToDate().getTime().getTime())
                .putExtra("datePosition", getDatePosition())
        );
        // The session's detail filter is reset to empty each time a detail screen is opened.
        getSessionHelper().setDetailFilter("");
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayoutSpec() {
        return new Pair<>(R.layout.lay_stoppage_summary_card_shimmer_item, 5);
    }


    @Override
    public void refreshOrPrompt() {
        if (ExtraUtils.Companion.isAutoLoadEnabled()) {
            reloadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }

        // The binder is installed only if the frame already holds a table adapter when this runs;
        // otherwise this call leaves rows unbound.
        BaseTableAdapter<StopSummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Writes each row's max speed into the "max_speed" column.
            tableAdapter.setRowBinder((position, textViews, imageViews) -> {
                BaseTableAdapter<StopSummaryItem> adapter = getTableAdapter();
                // The column is looked up on every bind, against whichever adapter the frame holds
                // at that moment. It is -1 when there is no adapter.
                int columnIndex = adapter != null ? adapter.indexOfTitle("max_speed") : -1;

                // Only indexes above 0 are written. Both -1 (no adapter or no such column) and 0
                // skip the write.
                if (columnIndex > 0) {
                    TextView view = textViews.get(columnIndex);
                    BaseTableAdapter<StopSummaryItem> currentAdapter = getTableAdapter();
                    StopSummaryItem item = currentAdapter != null ? currentAdapter.getItem(position) : null;
                    // With no item at that position, the cell text is set to null, which shows as
                    // empty.
                    view.setText(item != null ? item.getMaxspeed() : null);
                }

                // The binder is a Kotlin function type, so the Java lambda has to return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        // Company and branch ids from the dialog are not kept; only the vehicle ids reach the
        // request.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        trackAction("Filter");
        this.reloadData();
        logEvent("report_filter", getReportKey());
    }
}

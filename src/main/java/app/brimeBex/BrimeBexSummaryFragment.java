/*
 * Configures a table report over BrimeBexItem rows: fixed strings and codes fill the base report's
 * title, naming and logging hooks, and rows are fetched through the report view model for the base
 * fragment's date range. Loading waits for a vehicle selection, because reloadData only queries
 * once vehicleIds is non-null, and vehicleIds is assigned only in onFilterApplied. onLoad
 * therefore usually opens the filter dialog, whose apply callback stores the ids and reloads.
 * onLoad also installs a header binder on the table adapter that sets the text colour of each
 * header cell.
 */
package app.brimeBex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;

import app.filter.FilterDialog2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import app.reports.BaseReportFragment;

import report.overview.adapter.BaseTableAdapter;

import report.tables.BrimeBexRow;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.BrimeBexItem;

public final class BrimeBexSummaryFragment extends BaseReportFragment<BrimeBexItem> implements FilterDialog2.FilterApplyListener {
    /**
     * Null until a filter is applied. While it is null, reloadData still runs the base version but
     * sends no query.
     */
    private String vehicleIds;
    /**
     * Starts as "Open" and is set to "Filter" by onFilterApplied.
     */
    private String filterAction = "Open";

    @Override
    public final void reloadData() {
        super.reloadData();
        String ids = this.vehicleIds;
        // Guards the first load before any selection. The id string goes unchanged to the view
        // model along with the current from and to dates.
        if (ids != null) {
            getReportViewModel()
                .getBrimeBex(
                    getFromDate(),
                    getToDate(),
                    ids
                );
        }
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // Pairs the placeholder card layout with 6, the number of such cards handed to the base
        // fragment.
        return new Pair<>(Integer.valueOf(R.layout.lay_acmisuse_summary_card_shimmer_item), 6);
    }

    @Override
    public Void getFooterModel() {
        return null;
    }

    @Override
    public String getTabName() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.day_wise_distance_summary);
        return string;
    }

    @Override
    public String getSubtitle() {
        String string = requireActivity().getString(R.string.day_wise_distance);
        return string;
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        BrimeBexItem.Companion companion = BrimeBexItem.Companion;
        FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public String getReportName() {
        return "day_wise_distance_summary";
    }

    @Override
    public String getReportCode() {
        // The report code and the report id below return the same value here.
        return "1936";
    }

    @Override
    public String getReportId() {
        return "1936";
    }

    @Override
    public String getMasterLabel() {
        String string = requireActivity().getString(R.string.master_object);
        return string;
    }

    @Override
    public BrimeBexRow buildTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Uses the dedicated BrimeBexRow table rather than the generic BaseTableAdapter that the
        // other reports build.
        return new BrimeBexRow(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public FilterDialog createAdapter() {
        FragmentActivity activity = requireActivity();
        // Passes this fragment as the listener, so onFilterApplied receives the chosen company,
        // branch and vehicle ids.
        return new FilterDialog2(activity, this, 0, false, 0, 28, null);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // The ids must be stored before reloadData, so that the query uses the new selection and
        // passes the null guard.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        filterAction = "Filter";
        reloadData();
        logEvent("report_filter", getReportName());
    }

    @Override
    public void onItemClick(BrimeBexItem item) {
    }

    @Override
    public void onLoad() {
        // Both checks are needed. A saved filter alone cannot load, because vehicleIds is still
        // null on a fresh fragment, so that case falls through to the dialog branch.
        if (ExtraUtils.Companion.hasSavedFilter() && this.vehicleIds != null) {
            reloadData();
        } else {
            FilterDialog adapter = getFilterDialog();
            // getFilterDialog may return null. In that case nothing is shown and nothing loads.
            if (adapter != null) {
                adapter.show();
            }
        }
        BaseTableAdapter<BrimeBexItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Kotlin's Function4 must return Unit, so invoke delegates to bindTextColor and then
            // returns Unit.INSTANCE.
            tableAdapter.setHeaderBinder(new Function4<Integer, TextView, ImageView, View, Unit>() {
                @Override
                public Unit invoke(Integer position, TextView textView, ImageView imageView, View view) {
                    bindTextColor(position, textView, imageView, view);
                    return Unit.INSTANCE;
                }

                public final void bindTextColor(int position, TextView textView, ImageView imageView, View view) {
                    // Position, icon and view are ignored and only the colour is set.
                    // requireActivity throws if the fragment is detached when the binder runs.
                    textView.setTextColor(ContextCompat.getColor(BrimeBexSummaryFragment.this.requireActivity(), R.color.colorThemeFont));
                }
            });
        }
    }
}

/*
 * Configures a summary-only table report over RFIDDataItem rows and supplies a new RfidDataAdapter
 * as the footer model. Rows come from the view model's getRfidSummary, using the base fragment's
 * dates, the selected vehicle ids and the base fragment's request options. onLoad loads at once
 * when a saved filter exists and otherwise opens the filter dialog. Applying a filter stores the
 * ids, logs an event and then reloads. The filter dialog is built with this report's code, parsed
 * as a number from getReportCode.
 */
package app.rfid;

import welratec.trakzee.adapters.RfidDataAdapter;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;

import app.filter.FilterDialog2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.reports.BaseReportFragment;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RFIDDataItem;

public final class RfidSummaryFragment extends BaseReportFragment<RFIDDataItem> implements FilterDialog2.FilterApplyListener {
    /**
     * Null until onFilterApplied runs. reloadData passes it on without a check, so a saved-filter
     * load sends null ids.
     */
    private String vehicleIds;

    @Override
    public final void reloadData() {
        super.reloadData();
        // Of the four reports, this is the only query here that also sends the base fragment's
        // request options.
        getReportViewModel()
            .getRfidSummary(
                getFromDate(),
                getToDate(),
                this.vehicleIds,
                getRequestOptions()
            );
    }

    @Override
    public Pair<Integer, Integer> getShimmerConfig() {
        // Pairs the placeholder card layout with 4 copies.
        return new Pair<>(Integer.valueOf(R.layout.lay_rfid_summary_card_shimmer_item), 4);
    }

    @Override
    public String getTabName() {
        return "Overview";
    }

    @Override
    public boolean isSummaryOnly() {
        // Marks this report as summary-only for the base fragment.
        return true;
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.rfid_summary);
        return string;
    }

    @Override
    public String getSubtitle() {
        String string = requireActivity().getString(R.string.rfid_summary);
        return string;
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        RFIDDataItem.Companion companion = RFIDDataItem.Companion;
        FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public String getReportName() {
        return "rfid_summary";
    }

    @Override
    public String getReportCode() {
        return "1785";
    }

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public String getMasterLabel() {
        String string = requireActivity().getString(R.string.master_object);
        return string;
    }

    @Override
    public BaseTableAdapter<RFIDDataItem> buildTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public RfidDataAdapter getFooterModel() {
        // Builds a new RfidDataAdapter on every call, where the other reports return null.
        return new RfidDataAdapter();
    }

    @Override
    public FilterDialog2 createAdapter() {
        FragmentActivity activity = requireActivity();
        // The report code is parsed into an int for the dialog, so getReportCode must stay numeric
        // or parseInt throws NumberFormatException. The last numeric argument is 24 here, against
        // 28 in the other reports.
        return new FilterDialog2(activity, this, Integer.parseInt(getReportCode()), false, 0, 24, null);
    }

    /**
     * Stores the selection and calls reloadData, so applying a filter fetches new rows.
     */
    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setFilterAction("Filter");
        // The filter event is logged before the reload starts, which is the reverse order from the
        // other reports.
        logEvent("report_filter", getReportName());
        reloadData();
    }

    @Override
    public void onItemClick(RFIDDataItem item) {
    }

    @Override
    public void onLoad() {
        // Loads without checking vehicleIds. Without a saved filter, the dialog is shown instead.
        if (ExtraUtils.Companion.hasSavedFilter()) {
            reloadData();
        } else {
            FilterDialog adapter = getFilterDialog();
            // getFilterDialog may return null. Then no dialog appears and nothing loads.
            if (adapter != null) {
                adapter.show();
            }
        }
    }
}

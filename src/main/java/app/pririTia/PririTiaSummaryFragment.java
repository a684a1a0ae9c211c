/*
 * Configures a table report over PririTiaSummeryItem rows and opens a detail screen when a row is
 * tapped. Rows come from the view model's getPririTiaSummary for the base fragment's date range
 * and the selected vehicle ids. onLoad loads at once when a saved filter exists and otherwise
 * shows the filter dialog, whose apply callback stores the ids and reloads. A tap passes the item,
 * the current date range and the date position to PririTiaDetailActivity as intent extras.
 */
package app.pririTia;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import app.dialog2.FilterDialog;

import app.filter.FilterDialog2;

import java.util.ArrayList;
import java.util.List;

import app.reports.BaseReportFragment;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.PririTiaSummeryItem;
import welratec.trakzee.reports.geofanceaddress.geofencevist.PririTiaDetailActivity;

public final class PririTiaSummaryFragment extends BaseReportFragment<PririTiaSummeryItem> implements FilterDialog2.FilterApplyListener {
    /**
     * Starts empty, so a saved-filter load that runs before any apply sends an empty id string.
     */
    private String vehicleIds = "";

    @Override
    public final void reloadData() {
        super.reloadData();
        getReportViewModel()
            .getPririTiaSummary(
                getFromDate(),
                getToDate(),
                this.vehicleIds
            );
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
        // The title and subtitle both use the same string resource.
        String string = requireActivity().getString(R.string.geofence_visit_summery);
        return string;
    }

    @Override
    public String getSubtitle() {
        String string = requireActivity().getString(R.string.geofence_visit_summery);
        return string;
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        PririTiaSummeryItem.Companion companion = PririTiaSummeryItem.Companion;
        FragmentActivity activity = requireActivity();
        return companion.getTitleItems(activity, headers);
    }

    @Override
    public String getReportName() {
        return "geofence_visit_summary";
    }

    @Override
    public String getReportCode() {
        // The report code differs from the report id returned below.
        return "1432";
    }

    @Override
    public String getReportId() {
        return "1434";
    }

    @Override
    public String getMasterLabel() {
        String string = requireActivity().getString(R.string.master_object);
        return string;
    }

    @Override
    public BaseTableAdapter<PririTiaSummeryItem> buildTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public FilterDialog2 createAdapter() {
        FragmentActivity activity = requireActivity();
        // Passes this fragment as the listener, so the dialog's apply action reaches
        // onFilterApplied.
        return new FilterDialog2(activity, this, 0, false, 0, 28, null);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
        // Stored before reloadData, so the new query uses these ids.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setFilterAction("Filter");
        reloadData();
        logEvent("report_filter", getReportName());
    }

    @Override
    public void onItemClick(PririTiaSummeryItem item) {
        // Both date bounds are sent as milliseconds through getTimeInMillis, along with the date
        // position. Passing the item through putExtra requires its type to be Serializable or
        // Parcelable.
        startActivity(new Intent(getActivity(), PririTiaDetailActivity.class).putExtra("priritiaSummaryData", item).putExtra("from", getFromDate().getTimeInMillis()).putExtra("to", getToDate().getTimeInMillis()).putExtra("datePosition", getDatePosition()));
        // Clears the host activity's search text once the detail screen has been started.
        getHostActivity().setSearchText("");
    }

    @Override
    public void onLoad() {
        // Without a saved filter nothing loads until the dialog's apply callback calls reloadData.
        if (ExtraUtils.Companion.hasSavedFilter()) {
            reloadData();
        } else {
            FilterDialog adapter = getFilterDialog();
            if (adapter != null) {
                adapter.show();
            }
        }
    }
}

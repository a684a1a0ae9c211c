/*
 * Runs the geofence-to-geofence trip summary report: loadData asks the view model for summaries in
 * the base fragment's date range for the currently selected vehicles. Filtering works in two
 * steps. onFilterChanged reloads straight away when the filter is ready, or else shows the filter
 * dialog. That dialog's onApply stores the new vehicle IDs, rebuilds the options menu, sets the
 * action to "Filter", reloads and logs an analytics event. A row tap goes through openDetail to
 * the detail activity, which receives the summary together with the same range and date position.
 */
package app.report.geofence;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TableRowProvider;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.GeofenceToGeofenceSummery;
import welratec.trakzee.reports.geofanceaddress.geofencetogeofence.GeofenceToGeofenceDetailActivity;

/** Geofence-to-geofence summary report host for the table layout. */
public final class GeofenceToGeofenceSummaryFragment extends BaseReportFragment<GeofenceToGeofenceSummery> implements FilterDialog2.FilterApplyListener {
    /**
     * Vehicle selection sent with every load; it is empty until onApply replaces it, so a load
     * before any filter sends "".
     */
    private String vehicleIds = "";
    private String label = "";

    @Override
    public void loadData() {
        // The base load runs first, then the report-specific request with the calendars and the
        // stored vehicle IDs.
        super.loadData();
        getViewModel().getGeofenceToGeofenceSummary(getFromCalendar(), getToCalendar(), vehicleIds);
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.geofence_to_geofence_trip_summery);
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.geofence_to_geofence_trip_summery);
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getReportCode() {
        return "2983";
    }

    @Override
    public String getReportKey() {
        return "geofence_to_geofence_summary";
    }

    @Override
    public String getReportId() {
        return "2984";
    }

    @Override
    public String getSubjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        // The headers from the caller go to the model's companion along with the activity, so the
        // columns can depend on both.
        return GeofenceToGeofenceSummery.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public BaseTableAdapter createTable(
        FixTableLayout fixTableLayout,
        ArrayList titleItems,
        ArrayList bottomTextItems,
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
    public Void createAdapter() {
        return null;
    }

    @Override
    public void onFilterChanged() {
        // When the filter is not ready the dialog is shown instead, and its onApply performs the
        // load; the null check covers getFilterDialog returning no dialog.
        if (ExtraUtils.Companion.isFilterReady()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    @Override
    public void onApply(
        String companyIds,
        String branchIds,
        String vehicleIds) {
        // The IDs are stored before loadData so the reload uses the new selection; company and
        // branch IDs are ignored.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setAction("Filter");
        loadData();
        // Analytics is tagged with the report key, here "geofence_to_geofence_summary".
        sendAnalytics("report_filter", getReportKey());
    }

    @Override
    public void openDetail(GeofenceToGeofenceSummery summery) {
        openSummaryDetail(summery);
    }

    public void openSummaryDetail(GeofenceToGeofenceSummery summery) {
        // from and to are epoch milliseconds from the calendars, so the detail screen gets the
        // same range shown here; the summary travels as an intent extra, so its type must fit a
        // putExtra overload.
        startActivity(
            new Intent(
                getActivity(),
                GeofenceToGeofenceDetailActivity.class
            )
                .putExtra("geofenceToGeofenceSummaryData", summery)
                .putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis())
                .putExtra("datePosition", getDatePosition())
        );
        // The stored sub-action is reset to empty once the detail screen has been started.
        getPreferences().setSubAction("");
    }

    @Override
    public FilterDialog2 createFilterDialog() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }
}

/*
 * Shows alert cards for the chosen dates and filter. createFilterDialog keeps the dialog it builds
 * so that the alert-type request in setupViews, answered on the main thread, can fill it. Applying
 * the filter stores the four id strings, marks the filter state and calls reloadData. reloadData
 * sends the date range, those ids and the filter state as getAlertSummaryCard parameters. Tapping
 * a card starts AlertDetailActivity with the card as its alertData extra.
 */
package welratec.trakzee.reports.alert;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResponse;
import app.base.ApiCallback;
import app.filter.AlertFilterDialog;
import app.reports.BaseReportFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Pair;
import report.overview.model.TitleItem;
import welratec.trakzee.adapters.AlertSummaryAdapter;
import welratec.trakzee.models.AlertSummaryCardItem;
import welratec.trakzee.models.AlertTypeBean;
import welratec.trakzee.models.Header;

/**
 * Alert report (drawer and alert widget 2326): one card per vehicle and alert type
 * (AlertSummaryAdapter); a card opens the alert detail. The rows name no table columns, so the
 * tab shows its cards only.
 */
public final class AlertSummaryFragment extends BaseReportFragment<AlertSummaryCardItem> implements AlertFilterDialog.FilterApplyCallback {
    /** "0" (all) until a filter is applied. */
    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";
    private String typeIds = "0";
    /**
     * This stays null until createFilterDialog runs. The alert-type answer fills it only if it
     * exists by then.
     */
    private AlertFilterDialog filterDialog;

    @Override
    public String getReportId() {
        return "2326";
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.alert);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return new ArrayList<>();
    }

    @Override
    public AlertSummaryAdapter createAdapter() {
        return new AlertSummaryAdapter();
    }

    @Override
    public AlertFilterDialog createFilterDialog() {
        filterDialog = new AlertFilterDialog(requireActivity(), this);
        return filterDialog;
    }

    @Override
    public void setupViews() {
        // The filter's type list: every type the user has, checked.
        getApiService().getAlertTypes(String.valueOf(getSessionHelper().getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ApiResponse<ArrayList<AlertTypeBean>>>(this) {
                    @Override
                    public void onSuccess(ApiResponse<ArrayList<AlertTypeBean>> response) {
                        // If the answer comes before the dialog is built, or carries no data, the
                        // types are not stored anywhere.
                        if (response.getData() != null && filterDialog != null) {
                            for (AlertTypeBean bean : response.getData()) {
                                // Every type starts checked, matching the "0" type filter in force
                                // before any filter is applied.
                                bean.setCheck(true);
                            }
                            filterDialog.setAlertTypes(response.getData());
                        }
                    }
                });
    }

    @Override
    public void onFilterSelected(String company, String branch, String object, String type) {
        companyIds = company;
        branchIds = branch;
        vehicleIds = object;
        typeIds = type;
        // invalidateOptionsMenu makes the activity recreate its options menu after the filter
        // change.
        requireActivity().invalidateOptionsMenu();
        setFilterState("Filter");
        // The four ids are stored before reloadData, which reads them.
        reloadData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Dates come from the base calendars. Each id string is either "0" or the dialog's
        // selection, sent as given.
        getViewModel().loadRows("getAlertSummaryCard", new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()),
                new Pair<>("company_ids", companyIds), new Pair<>("branch_ids", branchIds), new Pair<>("vehicle_ids", vehicleIds),
                new Pair<>("alert_type_ids", typeIds), new Pair<>("filter_state", getFilterState()));
    }

    @Override
    public void openDetailScreen(AlertSummaryCardItem item) {
        // The detail screen gets the whole card under the alertData key rather than an id.
        startActivity(createIntent(AlertDetailActivity.class).putExtra("alertData", item));
    }
}

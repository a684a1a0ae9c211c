/*
 * Shows the ADAS and DMS event summary grouped by driver, and lets the user narrow it to chosen
 * drivers. Each filter change requests the driver list, then either reloads the report at once
 * when a saved filter exists or shows the filter dialog. The driver list is handed to the one
 * DriverFilterDialog kept in a field, which createFilterDialog builds on first use. Applying that
 * dialog stores the driver ids that loadReport sends to the view model with the date range.
 * Tapping a row opens the detail screen with that item and the range.
 */
package app.adas.summary;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import welratec.trakzee.adapters.AdasDmsObjectSummaryAdapter;
import app.base.ApiCallback;
import report.overview.adapter.BaseTableAdapter;
import app.api.ApiResponse;
import app.filter.DriverFilterDialog;
import report.overview.model.TitleItem;
import app.reports.BaseReportFragment;
import app.dialog2.FilterDialog;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.adas.AdasDmsDriverDetail;

public final class AdasDmsDriverSummaryFragment extends BaseReportFragment<AdasDmsObjectSummaryItem> implements DriverFilterDialog.OnFilterApplyListener {
    /**
     * Built lazily and then reused, so the driver list from loadDriverData reaches the same
     * instance the user sees; it stays null until createFilterDialog runs.
     */
    private DriverFilterDialog driverFilterDialog;
    /**
     * Starts empty, so reports loaded before any filter is applied send an empty driver id string;
     * it is replaced on each apply.
     */
    private String driverIds = "";

    @Override
    public void onFilterChanged() {
        // The driver list is requested on every filter change, before the branch, so the dialog
        // gets fresh drivers whether or not it is shown now.
        loadDriverData();
        if (ExtraUtils.Companion.hasSavedFilter()) {
            loadReport();
        } else {
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    private void loadDriverData() {
        // With no connection nothing is requested and the dialog keeps whatever driver list it
        // already has.
        if (isInternetAvailable()) {
            showLoading();
            getApiService().getDriverList(String.valueOf(getSessionHelper().getUserId()), null, null)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiCallback<ApiResponse<DriverItem>>(this) {
                        @Override
                        public void onSuccess(ApiResponse<DriverItem> response) {
                            if (response != null) {
                                DriverItem item = response.getData();
                                if (item != null) {
                                    // The list reaches a dialog only if createFilterDialog has
                                    // already run; when the field is still null the response is
                                    // not kept.
                                    DriverFilterDialog dialog = driverFilterDialog;
                                    if (dialog != null) {
                                        dialog.setDriverData(item.getDriverData());
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void loadReport() {
        super.loadReport();
        // Reads the driverIds field, so callers must store new ids before calling this.
        getReportViewModel().loadAdasDmsDriverSummary(getFromCalendar(), getToCalendar(), driverIds, getReportOptions());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_adas_object_summary_card_shimmer_item, 7);
    }

    @Override
    public FilterDialog createFilterDialog() {
        // Returns the cached dialog so repeated calls never lose the driver list already set on
        // it.
        DriverFilterDialog dialog = this.driverFilterDialog;
        if (dialog != null) {
            return dialog;
        }

        DriverFilterDialog createdDialog = new DriverFilterDialog(requireActivity(), this);
        this.driverFilterDialog = createdDialog;
        return createdDialog;
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.drivers_adas_dms_events);
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.drivers_adas_dms_events);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return AdasDmsObjectSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "adas_dms_driver_summary";
    }

    @Override
    public String getReportId() {
        return "3365";
    }

    @Override
    public String getSubjectLabel() {
        return requireActivity().getString(R.string.master_driver);
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String driverIds) {
        // Only the driver ids are kept; the company and branch ids from the dialog are not used
        // here, and the field must be set before loadReport reads it.
        this.driverIds = driverIds;
        // Tells Android the options menu changed, so it is rebuilt to match the new filter.
        requireActivity().invalidateOptionsMenu();
        setActionSource("Filter");
        loadReport();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<AdasDmsObjectSummaryItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public AdasDmsObjectSummaryAdapter createAdapter() {
        return new AdasDmsObjectSummaryAdapter();
    }

    @Override
    public void openDetail(AdasDmsObjectSummaryItem item) {
        // The range is sent as epoch milliseconds (Calendar to Date to long), together with the
        // selected date preset position.
        startActivity(
                new Intent(getActivity(), AdasDmsDriverDetail.class)
                        .putExtra("adas_dms_object_summary_data", item)
                        .putExtra("from", getFromCalendar().getTime().getTime())
                        .putExtra("to", getToCalendar().getTime().getTime())
                        .putExtra("datePosition", getDatePosition())

        );
        // The saved filter is set to an empty string only after the detail screen has been
        // started.
        getSessionHelper().setSavedFilter("");
    }

    @Override
    public String getReportCode() {
        return "3366";
    }
}

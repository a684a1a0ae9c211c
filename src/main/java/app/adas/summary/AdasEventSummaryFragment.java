/*
 * Shows a summary of ADAS events for a date range, filtered by company, branch, driver, event ids
 * and a status. createFilterDialog builds the dialog, wires its apply callback to store the four
 * id fields and reload, and then starts two separate requests that fill the dialog's driver list
 * and its ADAS event list. loadReport sends those fields, the user id and the range as
 * day-month-year 24-hour strings to the view model. Tapping a row opens the ADAS detail screen
 * with the item and the range in epoch milliseconds.
 */
package app.adas.summary;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import app.api.ApiResponse;
import app.base.ApiCallback;

import report.overview.adapter.BaseTableAdapter;
import app.filter.AdasEventFilterDialog;
import report.overview.model.TitleItem;
import app.reports.BaseReportFragment;
import app.dialog2.FilterDialog;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.ADASSummaryModel;
import welratec.trakzee.models.AdasEventFilterModel;
import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.adas.ADASDetailActivity;

public final class AdasEventSummaryFragment extends BaseReportFragment<ADASSummaryModel.AdasEventSummary> {

    /**
     * The four id fields stay null until the dialog is applied, so earlier loads pass null for
     * each of them.
     */
    private String companyIds;
    private String branchIds;
    private String vehicleIds;
    private String driverIds;
    /**
     * Fixed at "Open"; no code in this class changes it, so every load asks for that status.
     */
    private String status = "Open";

    @Override
    public void loadReport() {
        super.loadReport();
        // Unlike the other summary screens, the range is sent as formatted strings, not Calendar
        // objects, and the user id and report setting come from the session.
        getReportViewModel().getAdasEventSummary(
                getSessionHelper().getUserId(),
                companyIds, branchIds, vehicleIds, driverIds,
                DateRangeHelper.INSTANCE.formatWithPattern("dd-MM-yyyy HH:mm:ss", getFromCalendar().getTime()),
                DateRangeHelper.INSTANCE.formatWithPattern("dd-MM-yyyy HH:mm:ss", getToCalendar().getTime()),
                status, getSessionHelper().getReportSetting());
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.adas_summary);
    }

    @Override
    public String getScreenTitle() {
        return requireActivity().getString(R.string.adas_event);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return ADASSummaryModel.AdasEventSummary.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "adas_event_wise_summary";
    }

    @Override
    public String getReportId() {
        return "2833";
    }

    @Override
    public String getSubjectLabel() {
        return requireActivity().getString(R.string.company);
    }

    @Override
    public FilterDialog createFilterDialog() {
        // A new dialog is made on each call, and both of its lists are fetched again for it.
        AdasEventFilterDialog dialog = new AdasEventFilterDialog(requireActivity());
        // The dialog hands company, branch, driver and ADAS event ids; it has no object tab, so the
        // event ids take the remaining id field.
        dialog.setApplyCallback((companyIds, branchIds, driverIds, adasEventIds) -> {
            this.companyIds = companyIds;
            this.branchIds = branchIds;
            this.driverIds = driverIds;
            this.vehicleIds = adasEventIds;
            // The action source is set before loadReport, and the fields are stored first because
            // loadReport reads them.
            setActionSource("Filter");
            loadReport();
            // The callback is a Kotlin function that returns Unit, so a Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // Called after the callback is set, so the dialog is fully wired before its lists arrive.
        loadFilterData(dialog);
        return dialog;
    }

    /** The dialog's driver and ADAS event lists. */
    private void loadFilterData(AdasEventFilterDialog dialog) {
        // With no connection the dialog is returned with empty lists, because no request is made.
        if (!isInternetAvailable()) {
            return;
        }
        String userId = String.valueOf(getSessionHelper().getUserId());
        // The two requests run separately; each success handler fills only its own list, so one
        // response never waits on the other.
        getApiService().getDriverList(userId, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ApiResponse<DriverItem>>(this) {
                    @Override
                    public void onSuccess(ApiResponse<DriverItem> response) {
                        // A null response or null data leaves the driver list as it was.
                        if (response != null && response.getData() != null) {
                            dialog.setDriverData(response.getData().getDriverData());
                        }
                    }
                });
        getApiService().getAdasEventList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ApiResponse<ArrayList<AdasEventFilterModel>>>(this) {
                    @Override
                    public void onSuccess(ApiResponse<ArrayList<AdasEventFilterModel>> response) {
                        // A null response or null data leaves the event list as it was.
                        if (response != null && response.getData() != null) {
                            dialog.setAdasEventData(response.getData());
                        }
                    }
                });
    }

    @Override
    public BaseTableAdapter<ADASSummaryModel.AdasEventSummary> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public void openDetail(ADASSummaryModel.AdasEventSummary item) {
        // Unlike the other summary screens, this sends no date preset position and does not clear
        // the saved filter.
        startActivity(
                new Intent(requireActivity(), ADASDetailActivity.class)
                        .putExtra("adasSummaryData", item)
                        .putExtra("from", getFromCalendar().getTime().getTime())
                        .putExtra("to", getToCalendar().getTime().getTime())
        );
    }

    @Override
    public String getReportCode() {
        return "2831";
    }

    @Override
    public void onFilterChanged() {
        // No list data is fetched here, because createFilterDialog loads both lists when the
        // dialog is built.
        if (ExtraUtils.Companion.hasSavedFilter()) {
            loadReport();
        } else {
            FilterDialog dialog = getFilterDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}

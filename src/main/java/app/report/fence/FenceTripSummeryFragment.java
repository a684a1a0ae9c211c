/*
 * Shows the geofence trip summary as a fixed table on the shared report screen. FilterDialog2
 * reports the chosen vehicles back through applyFilter, which keeps only the vehicle ids in a
 * field. loadData sends those ids, with the from and to calendars, to the report view model.
 * Unlike the fence travel reports, no fence id is involved. On resume the report loads if a filter
 * is already applied; otherwise the filter dialog is shown first.
 */
package app.report.fence;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;
import app.adapters.SuggestionItem;

import app.binding.ReportBinding;

import app.filter.FilterDialog2;

import app.dialog2.FilterDialog;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.FenceTripSummery;
import welratec.trakzee.models.Header;

import app.reports.BaseReportFragment;

public final class FenceTripSummeryFragment extends BaseReportFragment<FenceTripSummery> implements FilterDialog2.FilterApplyListener, SuggestionItem.SuggestionListener {

    /**
     * Empty until applyFilter runs; a load before that sends an empty string.
     */
    private String vehicleIds = "";

    @NonNull
    @Override
    public FilterDialog2 createViewModel() {
        // This fragment is passed to the dialog as its apply listener, which routes the user's
        // choice to applyFilter.
        return new FilterDialog2(requireActivity(), this, 0, false, 10);
    }

    @NonNull
    @Override
    public String getCategory() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.geofence_trip_summery);
    }

    @NonNull
    @Override
    public String getHeaderTitle() {
        return requireActivity().getString(R.string.geofence_trip_summery);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(@NonNull List<Header> headers) {
        return FenceTripSummery.Companion.getTitleItems(requireActivity(), headers);
    }

    @NonNull
    @Override
    public String getSummaryKey() {
        return "geofence_trip_summery";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "2749";
    }

    @Override
    public String getMasterLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public void applyFilter(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds) {
        // The vehicle ids are written before loadData, which reads the field; the company and
        // branch ids are dropped.
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLoadSource("Filter");
        loadData();
        logEvent("report_filter", getSummaryKey());
    }

    @Override
    public BaseTableAdapter<FenceTripSummery> createTable(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String cornerText) {
        // The SuggestionItem adapter receives this fragment as its SuggestionListener.
        return new SuggestionItem(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void loadData() {
        super.loadData();
        getReportViewModel().loadFenceTripSummery(getFromCalendar(), getToCalendar(), vehicleIds);
    }

    @Override
    public void onResumeLoad() {
        // The shared ExtraUtils flag decides between loading now and showing the filter dialog.
        if (ExtraUtils.Companion.isFilterApplied()) {
            loadData();
        } else {
            FilterDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        ((ReportBinding) getBinding()).reportTable.fixTableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
    }

    @NonNull
    @Override
    public String getReportCode() {
        return "2749";
    }

    @Override
    public void onRowClick(@NonNull FenceTripSummery fenceTripSummeryItem) {

    }

}

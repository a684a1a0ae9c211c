/*
 * Shows the fence-outside-travel report as a fixed table on the shared report screen, with titles,
 * keys and the adapter supplied by these overrides. The fence travel filter dialog calls back into
 * onApply with vehicle and fence ids, which are kept in two fields. loadData later sends them,
 * with the from and to calendars, to loadFenceOutsideTravel on the report view model. Because of
 * that, the ids have to be stored before any reload. Resuming either loads straight away when a
 * filter is applied or opens the filter dialog first.
 */
package app.report.fence;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;
import report.tables.FenceOutsideTable;

import app.binding.ReportBinding;

import app.filter.FenceTravelFilterDialog;

import app.dialog2.FilterDialog;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.FenceOutsideTravel;
import welratec.trakzee.models.Header;

import app.reports.BaseReportFragment;

public final class FenceOutsideTravelFragment extends BaseReportFragment<FenceOutsideTravel> implements FenceTravelFilterDialog.OnFilterApplyListener, FenceOutsideTable.FenceOutsideListener {

    /**
     * These fields hold empty strings until onApply runs, and loadData sends whatever they
     * currently hold.
     */
    private String vehicleIds = "";
    private String geoFenceId = "";

    @NonNull
    @Override
    public FilterDialog createViewModel() {
        // The fragment registers itself as the listener here, so applying the dialog leads to
        // onApply.
        return new FenceTravelFilterDialog(requireActivity(), this, 0, 4, null);
    }

    @NonNull
    @Override
    public String getCategory() {
        return "Overview";
    }

    @NonNull
    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.fence_outside_travel);
    }

    @NonNull
    @Override
    public String getHeaderTitle() {
        return requireActivity().getString(R.string.fence_outside_travel);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(@NonNull List<Header> headers) {
        return FenceOutsideTravel.Companion.getTitleItems(requireActivity(), headers);
    }

    @NonNull
    @Override
    public String getSummaryKey() {
        return "fence_outside_travel_summary";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "2689";
    }

    @Override
    public String getMasterLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public BaseTableAdapter<FenceOutsideTravel> createTable(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String cornerText) {
        return new FenceOutsideTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void onApply(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds, @NonNull String GeoFenceId) {
        // The selection is stored before loadData because loadData reads these fields; the company
        // and branch ids are not kept.
        this.vehicleIds = vehicleIds;
        this.geoFenceId = GeoFenceId;
        // Requests a rebuild of the activity's options menu now that the filter has changed.
        requireActivity().invalidateOptionsMenu();
        setLoadSource("Filter");
        loadData();
        logEvent("report_filter", getSummaryKey());
    }

    @Override
    public void loadData() {
        super.loadData();
        getReportViewModel().loadFenceOutsideTravel(getFromCalendar(), getToCalendar(), vehicleIds, geoFenceId);
    }

    @Override
    public void onResumeLoad() {
        // A shared ExtraUtils flag decides this, so a filter applied on another report leads to a
        // direct load.
        if (ExtraUtils.Companion.isFilterApplied()) {
            loadData();
        }else {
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
        return "2689";
    }

    @Override
    public void onRowClick(@NonNull FenceOutsideTravel insideTravel) {

    }

}

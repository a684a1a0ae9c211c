/*
 * Shows the fence-inside-travel report as a fixed table on the shared report screen, with titles,
 * keys and the table adapter supplied by these overrides. The fence travel filter dialog reports
 * its choice back through onApply, which stores the vehicle and fence ids in two fields. loadData
 * sends those ids, together with the from and to calendars, to the report view model. A filter
 * must therefore be stored before a reload. On resume the report loads at once if a filter is
 * already applied; otherwise the filter dialog is shown first.
 */
package app.report.fence;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;
import report.tables.FenceInsideTable;

import app.binding.ReportBinding;

import app.filter.FenceTravelFilterDialog;

import app.dialog2.FilterDialog;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.FenceInsideTravel;
import welratec.trakzee.models.Header;

import app.reports.BaseReportFragment;

public final class FenceInsideTravelFragment extends BaseReportFragment<FenceInsideTravel> implements FenceTravelFilterDialog.OnFilterApplyListener, FenceInsideTable.FenceInsideListener {

    /**
     * Both ids stay empty until the first onApply, so any load before a filter is chosen sends
     * empty strings.
     */
    private String vehicleIds = "";
    private String geoFenceId = "";

    @NonNull
    @Override
    public FenceTravelFilterDialog createViewModel() {
        // This fragment is passed in as the listener, which is how the dialog's apply action
        // reaches onApply.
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
        return requireActivity().getString(R.string.fence_inside_travel);
    }

    @NonNull
    @Override
    public String getHeaderTitle() {
        return requireActivity().getString(R.string.fence_inside_travel);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(@NonNull List<Header> headers) {
        return FenceInsideTravel.Companion.getTitleItems(requireActivity(), headers);
    }

    @NonNull
    @Override
    public String getSummaryKey() {
        return "fence_inside_travel_summary";
    }

    @NonNull
    @Override
    public String getReportId() {
        return "2686";
    }

    @Override
    public String getMasterLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public BaseTableAdapter<FenceInsideTravel> createTable(@NonNull FixTableLayout fixTableLayout, @NonNull ArrayList<TitleItem> titleItems, @NonNull ArrayList<TitleItem> bottomTextItems, @NonNull String cornerText) {
        return new FenceInsideTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void onApply(@NonNull String companyIds, @NonNull String branchIds, @NonNull String vehicleIds, @NonNull String GeoFenceId) {
        // Only the vehicle and fence ids are kept, and they are written before loadData because
        // loadData reads these fields.
        this.vehicleIds = vehicleIds;
        this.geoFenceId = GeoFenceId;
        // Asks the activity to rebuild its options menu after the filter change.
        requireActivity().invalidateOptionsMenu();
        setLoadSource("Filter");
        loadData();
        logEvent("report_filter", getSummaryKey());
    }

    @Override
    public void loadData() {
        super.loadData();
        getReportViewModel().loadFenceInsideTravel(getFromCalendar(), getToCalendar(), vehicleIds, geoFenceId);
    }

    @Override
    public void onResumeLoad() {
        // The check is on a shared flag in ExtraUtils rather than on this fragment's fields, so a
        // filter applied elsewhere still triggers a direct load.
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
        return "2686";
    }

    @Override
    public void onRowClick(@NonNull FenceInsideTravel insideTravel) {

    }

}

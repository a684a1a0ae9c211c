/*
 * Shows the toll-distance summary as a table, with the base report fragment calling these
 * overrides to fill in data, titles, adapters and dialogs. loadData asks the view model for the
 * summary using the stored company and vehicle ids and the base class's date range. The filter
 * dialog returns new ids through applyFilter, which stores them and reloads. Tapping a row opens
 * the detail screen with that row and the same range.
 */
package dalletra;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import welratec.trakzee.adapters.DalleTraAdapter;
import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.DalleTraItem;
import welratec.trakzee.reports.dalletra.DalleTraDetailActivity;
import report.overview.model.TitleItem;

public final class DalleTraFragment extends BaseReportFragment<DalleTraItem> implements FilterDialog2.FilterApplyListener {
    /**
     * Both ids stay empty until a filter is applied, and loadData sends them as they are, so an
     * unfiltered load passes empty strings.
     */
    private String vehicleIds = "";
    private String companyIds = "";

    /**
     * Reads both id fields and the current from/to calendars each time it runs, so a reload after
     * applyFilter or a date change uses the new values.
     */
    @Override
    public void loadData() {
        getViewModel().loadDalleTraSummary(this.companyIds, this.vehicleIds, getFromCalendar(), getToCalendar());
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.toll_distance_summary);
        return string;
    }

    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.toll_distance);
        return string;
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        DalleTraItem.Companion companion = DalleTraItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public String getReportKey() {
        return "toll_distance_summary";
    }

    @Override
    public String getReportId() {
        return "3466";
    }

    @Override
    public String getMasterLabel() {
        String string = requireActivity().getString(R.string.master_object);
        return string;
    }

    /**
     * The ids are stored before loadData runs because loadData reads them from the fields, and
     * branchIds is not kept. The options menu is invalidated so it is rebuilt for the filtered
     * state, and the event is logged with the report key after the load request.
     */
    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        this.companyIds = companyIds;
        requireActivity().invalidateOptionsMenu();
        setFilterStatus("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<DalleTraItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public DalleTraAdapter createPresenter() {
        return new DalleTraAdapter();
    }

    @Override
    public FilterDialog2 createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        return new FilterDialog2(requireActivity, this, 0, false, 0, 28, null);
    }

    @Override
    public void onItemClick(DalleTraItem item) {
        // The range is sent as milliseconds since the epoch (Calendar.getTime() then
        // Date.getTime()) along with the date position, so the detail screen can rebuild the same
        // period. The row goes in as an extra, which putExtra accepts only for a Parcelable or
        // Serializable type.
        startActivity(new Intent(getActivity(), DalleTraDetailActivity.class).putExtra("tollSummaryData", item).putExtra("from", getFromCalendar().getTime().getTime()).putExtra("to", getToCalendar().getTime().getTime()).putExtra("datePosition", getDatePosition()));
    }

    @Override
    public String getSummaryId() {
        return "3465";
    }

    @Override
    public void loadIfAllowed() {
        if (ExtraUtils.Companion.canLoadWithoutFilter()) {
            loadData();
            return;
        }
        FilterDialog filterDialog = getFilterDialog();
        if (filterDialog != null) {
            filterDialog.show();
        }
    }
}

/*
 * Shows the object summary report as a table through the base report fragment's hooks, using the
 * town label for the master column. loadData runs the base load and then asks the view model for
 * data, using the stored company and vehicle ids and the date range. The filter dialog writes ids
 * back through applyFilter, which reloads at once. Tapping a row opens the object detail screen.
 */
package objectsummary;

import android.content.Context;
import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import welratec.trakzee.adapters.ObjectSummaryAdapter;
import app.dialog2.FilterDialog;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;
import report.overview.adapter.BaseTableAdapter;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.ObjectSummaryItem;
import welratec.trakzee.reports.objectsummary.ObjectDetailActivity;
import report.overview.model.TitleItem;

public final class ObjectSummaryFragment extends BaseReportFragment<ObjectSummaryItem> implements FilterDialog2.FilterApplyListener {
    /**
     * The ids start as "0" instead of empty, and they are sent as they are until a filter replaces
     * them.
     */
    private String vehicleIds = "0";
    private String branchIds = "0";
    private String companyIds = "0";

    @Override
    public void loadData() {
        super.loadData();
        getViewModel().loadObjectSummary(this.companyIds, "0", this.vehicleIds, getFromCalendar(), getToCalendar());
    }

    @Override
    public FilterDialog createFilterDialog() {
        // FilterDialog2 calls back into applyFilter below, which is how the id fields get set.
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getTitle() {
        return requireContext().getString(R.string.object_summary);
    }

    @Override
    public String getToolbarTitle() {
        return requireContext().getString(R.string.object_summary);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return ObjectSummaryItem.Companion.getTitleItems(requireContext(), headers);
    }

    @Override
    public String getReportKey() {
        return "object_summary";
    }

    @Override
    public String getReportId() {
        return "3241";
    }

    @Override
    public String getMasterLabel() {
        return requireContext().getString(R.string.town);
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        this.branchIds = branchIds;
        this.companyIds = companyIds;
        requireActivity().invalidateOptionsMenu();
        setFilterStatus("Filter");
        loadData();
    }

    @Override
    public BaseTableAdapter<ObjectSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public ObjectSummaryAdapter createPresenter() {
        return new ObjectSummaryAdapter();
    }

    @Override
    public void onItemClick(ObjectSummaryItem item) {
        // Only the date position and the row are passed, not the from/to times. The row must be
        // Parcelable or Serializable for putExtra to accept it.
        startActivity(new Intent(getActivity(), ObjectDetailActivity.class).putExtra("datePosition", getDatePosition()).putExtra("objectSummaryData", item));
    }

    @Override
    public String getSummaryId() {
        return "3240";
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

package welratec.trakzee.reports.cyvilix;

import android.content.Intent;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;

import app.adapters.ElockTableAdapter;
import app.filter.FilterDialog2;
import app.reports.BaseReportFragment;

import welratec.trakzee.adapters.CyviLixAdapter;
import welratec.trakzee.models.CyviLixItem;
import welratec.trakzee.models.Header;

/**
 * CyviLix summary report (drawer 3229): the e-lock readings of the period, as a table whose status
 * column shows the lock icon or as the expandable cards; a row opens its place on the map. The
 * server method is named after the row model (getCyviLix), as no code names it.
 */
public final class CyviLixSummaryFragment extends BaseReportFragment<CyviLixItem> implements FilterDialog2.FilterApplyListener {

    /** Empty until a filter is applied. */
    private String vehicleFilter = "";

    @Override
    public void loadData() {
        super.loadData();
        getReportViewModel().loadRows("getCyviLix", new Pair<>("from_date", getFromCalendar()),
                new Pair<>("to_date", getToCalendar()), new Pair<>("vehicle_ids", vehicleFilter));
    }

    @Override
    public String getOverviewLabel() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.cyvilix_summary);
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
        return CyviLixItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public String getReportKey() {
        return "cyvilix_summary";
    }

    @Override
    public String getReportId() {
        return "3229";
    }

    @Override
    public String getDateLabel() {
        return requireActivity().getString(R.string.master_date_time);
    }

    @Override
    public void applyFilter(String companyIds, String branchIds, String vehicleIds) {
        vehicleFilter = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public BaseTableAdapter<CyviLixItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ElockTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public CyviLixAdapter createAdapter() {
        return new CyviLixAdapter(requireActivity());
    }

    @Override
    public FilterDialog2 createFilterView() {
        return new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
    }

    @Override
    public void openDetail(CyviLixItem item) {
        startActivity(new Intent(getActivity(), CyviLixMapActivity.class).putExtra("cyviLixItem", item));
    }
}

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
import app.filter.CompanyBranchStatusFilterDialog;
import app.reports.BaseReportFragment;

import welratec.trakzee.adapters.CyviLixAdapter;
import welratec.trakzee.models.CyviLixItem;
import welratec.trakzee.models.Header;

/**
 * CyviLix summary report (drawer 3229): the e-lock readings of the period, as a table whose status
 * column shows the lock icon or as the expandable cards; a row opens its place on the map. Its filter is
 * the lock/unlock filter (CompanyBranchStatusFilterDialog: companies, branches and lock status). The server method is
 * named after the row model (getCyviLix), as no code names it.
 */
public final class CyviLixSummaryFragment extends BaseReportFragment<CyviLixItem> implements CompanyBranchStatusFilterDialog.OnApplyListener {

    /** Empty until a filter is applied. */
    private String companyFilter = "";
    private String branchFilter = "";
    /** The lock filter's status: 0 all, 4470 locked, 4471 unlocked. */
    private int lockFilter;

    @Override
    public void loadData() {
        super.loadData();
        getReportViewModel().loadRows("getCyviLix", new Pair<>("from_date", getFromCalendar()),
                new Pair<>("to_date", getToCalendar()), new Pair<>("company_ids", companyFilter),
                new Pair<>("branch_ids", branchFilter), new Pair<>("lock_status", lockFilter));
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
    public void apply(String companyIds, String branchIds, int status) {
        companyFilter = companyIds;
        branchFilter = branchIds;
        lockFilter = status;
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
    public CompanyBranchStatusFilterDialog createFilterView() {
        return new CompanyBranchStatusFilterDialog(requireActivity(), this);
    }

    @Override
    public void openDetail(CyviLixItem item) {
        startActivity(new Intent(getActivity(), CyviLixMapActivity.class).putExtra("cyviLixItem", item));
    }
}

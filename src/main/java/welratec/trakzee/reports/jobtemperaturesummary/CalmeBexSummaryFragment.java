package welratec.trakzee.reports.jobtemperaturesummary;

import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.List;

import app.reports.BaseReportFragment;
import jobfilter.JobFilterDialog;
import kotlin.Pair;
import report.overview.model.TitleItem;
import welratec.trakzee.adapters.CalmeBexSummaryAdapter;
import welratec.trakzee.models.CalmeBexSummaryItem;
import welratec.trakzee.models.Header;

/**
 * Job temperature summary (drawer 3699): one card per job (CalmeBexSummaryAdapter), filtered by
 * company, branch, job and temperature port (JobFilterDialog); a card opens the job's check point
 * temperatures. The rows name no table columns, so the tab shows its cards only.
 */
public final class CalmeBexSummaryFragment extends BaseReportFragment<CalmeBexSummaryItem> implements JobFilterDialog.DialogTemperatureFilterResultListener {
    /** "0" (all) until a filter is applied; the port is the dialog's first. */
    private String companyIds = "0";
    private String branchIds = "0";
    private String jobIds = "0";
    private String temperaturePort = "1";

    @Override
    public String getReportId() {
        return "3699";
    }

    @Override
    public String getTabTitle() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.job_temperature_summary);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return new ArrayList<>();
    }

    @Override
    public CalmeBexSummaryAdapter createAdapter() {
        return new CalmeBexSummaryAdapter(requireActivity());
    }

    @Override
    public JobFilterDialog createFilterDialog() {
        return new JobFilterDialog(requireActivity(), this, 0);
    }

    @Override
    public void onFilterResult(String companyId, String branchId, String jobId, String temperaturePortId) {
        this.companyIds = companyId;
        this.branchIds = branchId;
        this.jobIds = jobId;
        this.temperaturePort = temperaturePortId;
        requireActivity().invalidateOptionsMenu();
        setFilterState("Filter");
        reloadData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().loadRows("getCalmeBexSummary", new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()),
                new Pair<>("company_ids", companyIds), new Pair<>("branch_ids", branchIds), new Pair<>("job_ids", jobIds),
                new Pair<>("temperature_port", temperaturePort), new Pair<>("filter_state", getFilterState()));
    }

    @Override
    public void openDetailScreen(CalmeBexSummaryItem item) {
        startActivity(createIntent(CalmeBexDetailActivity.class).putExtra("calmeBexSummaryData", item));
    }
}

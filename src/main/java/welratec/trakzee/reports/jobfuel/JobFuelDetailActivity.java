/*
 * Shows fuel detail rows for one job in a JobFuelTable, with this activity as the table's
 * listener. onFilterChanged reads a JobTalveBexItem from the intent and stores its pid as the
 * report key and its job name as the end text. Once a table adapter exists, it also installs a
 * header binder that recolours the header text. reloadData runs the base reload first and then
 * requests job fuel detail from the view model by getReportKey2().
 */
package welratec.trakzee.reports.jobfuel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import welratec.trakzee.reports.jobfuel.JobFuelTable;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.JobFuelDetailItem;
import welratec.trakzee.models.JobTalveBexItem;

import app.reports.BaseReportDetailActivity;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fuel detail for one job, keyed by the "jobTalveBexData" extra; same flow as the plain job
 * detail, plus header colouring.
 */
public final class JobFuelDetailActivity extends BaseReportDetailActivity<JobFuelDetailItem> implements JobFuelTable.JobFuelListener {

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public String getTabTitle() {
        return "Detail";
    }

    @Override
    public String getSummaryTitle() {
        return getString(R.string.job_fuel_detail);
    }

    @Override
    public String getScreenTitle() {
        return getEndText();
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Column titles come from the JobFuelDetailItem companion, built from the given headers
        // with this activity as context.
        return JobFuelDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public String getReportKey() {
        return "job_fuel_detail";
    }

    @Override
    public void openDetail(JobFuelDetailItem item) {
    }

    @Override
    public String getReportId() {
        return "3308";
    }

    @Override
    public String getSubjectLabel() {
        return getString(R.string.status);
    }

    @Override
    public BaseTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // JobFuelTable gets the same title, bottom and corner inputs as the other report tables,
        // plus this activity as its callback target.
        return new JobFuelTable(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void reloadData() {
        // The base reload runs before the fuel-specific request, so its work always happens first.
        super.reloadData();
        getBaseReportViewModel().loadJobFuelDetail(getReportKey2());
    }

    @Override
    public Pair<Integer, Integer> getShimmerCount() {
        return new Pair(R.layout.lay_stoppage_detail_card_shimmer_item, 4);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public String getReportCode() {
        return "3307";
    }

    @Override
    public void onFilterChanged() {
        // A missing extra leaves the key and title untouched, but the header binder below is still
        // applied.
        Object obj = getIntent().getSerializableExtra("jobTalveBexData");
        if (obj != null) {
            JobTalveBexItem item = (JobTalveBexItem) obj;
            setReportKey(item.getPid());
            setEndText(item.getJobName());
        }

        BaseTableAdapter<JobFuelDetailItem> tableAdapter = getTableAdapter();
        // getTableAdapter() can return null here, and then no binder is installed on this call.
        if (tableAdapter != null) {
            // Header cells use the theme font color
            tableAdapter.setHeaderBinder(
                    (Function4<Integer, TextView, ImageView, View, Unit>) (position, textView, imageView, view) -> {
                        textView.setTextColor(ContextCompat.getColor(JobFuelDetailActivity.this, R.color.colorThemeFont));
                        // Function4 must return a value, so the Kotlin Unit singleton stands in
                        // for a void result.
                        return Unit.INSTANCE;
                    });
        }
    }
}

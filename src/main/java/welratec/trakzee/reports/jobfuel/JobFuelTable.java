package welratec.trakzee.reports.jobfuel;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.models.JobFuelDetailItem;

/**
 * Table adapter for one job's fuel detail rows; it keeps the screen as its listener and installs
 * no row binder of its own.
 */
public final class JobFuelTable extends BaseTableAdapter<JobFuelDetailItem> {

    private final JobFuelListener listener;

    public JobFuelTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, JobFuelListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
    }

    public interface JobFuelListener {
    }
}

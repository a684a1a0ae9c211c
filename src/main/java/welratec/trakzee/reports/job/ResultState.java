package welratec.trakzee.reports.job;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TitleItem;
import welratec.trakzee.models.JobSummaryDetailItem;

/**
 * Table adapter for one job's detail rows; it keeps the screen as its listener and installs no
 * row binder of its own.
 */
public final class ResultState extends BaseTableAdapter<JobSummaryDetailItem> {

    private final ResultListener listener;

    public ResultState(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, ResultListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
    }

    public interface ResultListener {
    }
}

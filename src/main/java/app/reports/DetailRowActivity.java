package app.reports;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import kotlin.Pair;
import report.overview.model.TitleItem;
import welratec.trakzee.models.Header;

/**
 * A detail screen opened by a summary row (of type S) with the row and its date range; the server's
 * detail rows ({@link DetailRow}) fill the table in the columns the screen names. Each screen gives only
 * its values to the constructor.
 */
public abstract class DetailRowActivity<S> extends BaseReportDetailActivity<DetailRow> {
    private final int toolbarTitle;
    private final String reportId;
    private final String summaryReportId;
    private final String screenKey;
    private final String rowExtra;
    private final ToIntFunction<S> rowKey;
    private final Function<S, String> rowName;
    private final String method;
    private final String keyParam;
    private final Object[] columns;

    /**
     * @param toolbarTitle    the summary report's title resource
     * @param rowExtra        the extra holding the summary row
     * @param rowKey          the row's record id, sent to {@code method} as {@code keyParam}
     * @param rowName         the row's name, the screen's title
     * @param method          the server method of the detail rows, sent the record id and the date range
     * @param columns         caption resource, key and column type, three values a column, as
     *                        {@link DetailRow#titles}; the first column's caption is the table's corner text
     */
    protected DetailRowActivity(int toolbarTitle, String reportId, String summaryReportId, String screenKey,
                                String rowExtra, ToIntFunction<S> rowKey, Function<S, String> rowName,
                                String method, String keyParam, Object... columns) {
        this.toolbarTitle = toolbarTitle;
        this.reportId = reportId;
        this.summaryReportId = summaryReportId;
        this.screenKey = screenKey;
        this.rowExtra = rowExtra;
        this.rowKey = rowKey;
        this.rowName = rowName;
        this.method = method;
        this.keyParam = keyParam;
        this.columns = columns;
    }

    @Override
    public String getReportTitle() {
        return getEndText();
    }

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getToolbarTitle() {
        return getString(toolbarTitle);
    }

    @Override
    public String getReportId() {
        return reportId;
    }

    @Override
    public String getSummaryReportId() {
        return summaryReportId;
    }

    @Override
    public String getScreenKey() {
        return screenKey;
    }

    @Override
    public String getFirstColumnTitle() {
        return getString((Integer) columns[0]);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return DetailRow.titles(this, columns);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readIntentExtras() {
        S row = (S) getIntent().getSerializableExtra(rowExtra);
        if (row != null) {
            // the record id is kept as the column count, as the first commit's detail screens keep theirs
            setColumnCount(rowKey.applyAsInt(row));
            setEndText(rowName.apply(row));
        }
        getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
        getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
        setDatePosition(getIntent().getIntExtra("datePosition", 1));
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getBaseReportViewModel().loadRows(method, new Pair<>(keyParam, getColumnCount()),
                new Pair<>("from_date", getFromCalendar()), new Pair<>("to_date", getToCalendar()));
    }
}

package app.reports;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseChartView;
import app.ui2.BaseRecyclerAdapter;
import kotlin.Pair;
import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TableRowProvider;
import report.overview.model.TitleItem;
import welratec.trakzee.models.Header;

/**
 * Describes a report screen: its titles, report identifiers, table columns and adapters.
 */
public interface ReportScreen<T extends TableRowProvider> {

    /** Tab label (e.g., "Overview"). */
    String getTabTitle();

    /** Title of the summary screen. */
    String getSummaryTitle();

    /** Title of the screen. */
    String getScreenTitle();

    /** Launch the detail screen for the given item. */
    void openDetail(T item);

    /** Column definitions for the given headers. */
    ArrayList<TitleItem> getTitleItems(List<Header> headers);

    /** Key of the report (e.g., "sms_email_summary"). */
    String getReportKey();

    /** Report identifier (e.g., "1245", "2333"). */
    String getReportId();

    /** Report code (e.g., "1244"). */
    String getReportCode();

    /** Label of the report's subject (e.g., driver or object). */
    String getSubjectLabel();

    /** Called when filter values change. */
    void onFilterChanged();

    /** Creates the table adapter for the table view. */
    BaseTableAdapter<T> createTable(FixTableLayout boldTable, ArrayList<TitleItem> titleItems,
                                    ArrayList<TitleItem> bottomTextItems, String cornerText);

    /** Creates the RecyclerView adapter for the card view. */
    /** The card list adapter (a BaseRecyclerAdapter), or null for a table-only screen. */
    Object createAdapter();

    /** Chart view shown above the report; none unless the screen gives one. */
    default BaseChartView<?> createHeaderView() {
        return ReportScreenDefaults.createEmptyView(this);
    }

    /** Shimmer placeholder layout and how many to stack while loading. */
    default Pair<Integer, Integer> getShimmerCount() {
        return ReportScreenDefaults.getShimmerLayout(this);
    }

    /** Default values shared by report screens. */
    final class ReportScreenDefaults {

        /** Default: true. */
        public static <T extends TableRowProvider> boolean isEnabled(ReportScreen<T> screen) {
            return true;
        }

        /**
         * Shimmer placeholder layout resource and the number of placeholder views to stack.
         * Default: (R.layout.lay_report_card_shimmer_item, 4).
         */
        public static <T extends TableRowProvider> Pair<Integer, Integer> getShimmerLayout(ReportScreen<T> screen) {
            // The screen argument is never read, so every screen gets the same layout and count
            // here; the driver alert and SMS/email summaries return their own pairs instead.
            return new Pair<>(R.layout.lay_report_card_shimmer_item, 4);
        }

        /** Default: no chart view. */
        public static <T extends TableRowProvider> BaseChartView<?> createEmptyView(ReportScreen<T> screen) {
            // Callers must handle null, which means the screen has no chart view.
            return null;
        }

        /** Default: -1. */
        public static <T extends TableRowProvider> int getDefaultSpan(ReportScreen<T> screen) {
            // The screen argument is ignored, so every screen gets -1.
            return -1;
        }
    }
}

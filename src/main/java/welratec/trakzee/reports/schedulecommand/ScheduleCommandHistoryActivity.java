/*
 * Shows the run history of one schedule command as a table report over the chosen date range. The
 * command id comes from the launching intent when onFilterChanged runs. reloadData then sends that
 * id, the current user id and the two range bounds to the shared report view model. Rows are drawn
 * by ScheduleCommandHistoryTable instead of a list adapter, and the column titles are built from
 * the headers by ScheduleCommandHistoryItem.
 */
package welratec.trakzee.reports.schedulecommand;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ScheduleCommandHistoryTable;
import app.reports.BaseReportDetailActivity;
import app.reports.BaseReportViewModel;
import app.ui2.BaseRecyclerAdapter;

import report.overview.adapter.BaseTableAdapter;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.ScheduleCommandHistoryItem;

import report.overview.model.TitleItem;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleCommandHistoryActivity extends BaseReportDetailActivity<ScheduleCommandHistoryItem> {
   /**
    * Id of the command whose history is requested. It holds 0 until onFilterChanged reads the
    * intent, and it is also 0 when the intent lacks the extra.
    */
   private int scheduleCommandId;

   @Override
   public BaseRecyclerAdapter<ScheduleCommandHistoryItem, ?> createAdapter() {
      // Returns null, so no list adapter is supplied; this report provides its rows view through
      // createTable instead.
      return null;
   }

   @Override
   public BaseTableAdapter<ScheduleCommandHistoryItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
      Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
      Intrinsics.checkNotNullParameter(titleItems, "titleItems");
      Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
      Intrinsics.checkNotNullParameter(cornerText, "cornerText");
      // Every argument was checked as non-null above, so the table is never built with a null
      // title list or corner text.
      return new ScheduleCommandHistoryTable(fixTableLayout, titleItems, bottomTextItems, cornerText);
   }

   @Override
   public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
      Intrinsics.checkNotNullParameter(headers, "headers");
      // Column titles are derived from the headers, so the number and order of columns follow the
      // headers list.
      return ScheduleCommandHistoryItem.Companion.getTitleItems(headers);
   }

   @Override
   public String getReportCode() {
      return "2745";
   }

   @Override
   public String getReportId() {
      return "2752";
   }

   @Override
   public String getReportKey() {
      return "";
   }

   @Override
   public String getReportTitle() {
      return "0";
   }

   @Override
   public String getScreenTitle() {
      String title = this.getString(R.string.history);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.history)");
      return title;
   }

   @Override
   public String getSubjectLabel() {
      String label = this.getString(R.string.object);
      Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.`object`)");
      return label;
   }

   @Override
   public String getSummaryTitle() {
      String title = this.getString(R.string.history);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.history)");
      return title;
   }

   @Override
   public String getTabTitle() {
      return "Detail";
   }

   @Override
   public void onFilterChanged() {
      if (this.getIntent() != null) {
         // getIntExtra returns 0 when the key is missing. A null intent leaves the previous id
         // unchanged.
         this.scheduleCommandId = this.getIntent().getIntExtra("scheduleCommandId", 0);
      }

   }

   @Override
   public void openDetail(ScheduleCommandHistoryItem item) {
   }

   @Override
   public void reloadData() {
      // The base reload runs first, and the history request for this command is issued after it.
      super.reloadData();
      BaseReportViewModel viewModel = this.getBaseReportViewModel();
      int userId = this.getPreferences().getUserId();
      int scheduleCommandId = this.scheduleCommandId;
      DateRangeHelper dateRangeHelper = DateRangeHelper.INSTANCE;
      // Both bounds are formatted with the same 24-hour pattern, which gives 19-character strings
      // holding date, hours, minutes and seconds. The start and end calendars come from the base
      // activity.
      viewModel.loadScheduleHistory(userId, scheduleCommandId, dateRangeHelper.formatWithPattern("yyyy-MM-dd HH:mm:ss", this.getStartCalendar().getTime()), dateRangeHelper.formatWithPattern("yyyy-MM-dd HH:mm:ss", this.getEndCalendar().getTime()));
   }
}

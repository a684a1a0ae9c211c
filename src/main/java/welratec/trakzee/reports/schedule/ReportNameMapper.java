/*
 * Gives the schedule report list its search text by mapping each item to its report name.
 */
package welratec.trakzee.reports.schedule;

import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.models.ScheduleReportDetailItem;

import kotlin.jvm.internal.Intrinsics;

public final class ReportNameMapper implements BaseRecyclerAdapter.TextExtractor<ScheduleReportDetailItem> {
  ReportNameMapper() {
  }

  /**
   * The returned name is the text the recycler adapter filters against.
   */
  @Override
  public String apply(ScheduleReportDetailItem item) {
    Intrinsics.checkNotNullParameter(item, "item");

    return item.getReportName();
  }
}

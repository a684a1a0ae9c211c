/*
 * Displays an RPM summary detail table for one vehicle over a date range. onFilterChanged copies
 * the vehicle id, vehicle number and start and end times from the launching intent into base class
 * state, and reloadData passes those values to the report view model to fetch rows. The remaining
 * overrides give the base report detail activity its keys, titles and a plain table adapter.
 */
package welratec.trakzee.reports.rpm;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import report.overview.adapter.BaseTableAdapter;
import report.overview.model.TableRowItem;
import report.overview.model.TableRowProvider;

import welratec.trakzee.models.RPMDetailSummaryItem;

import app.reports.BaseReportDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RPMSummaryDetailActivity extends BaseReportDetailActivity<RPMDetailSummaryItem> {
  @Override
  public String getReportKey() {
    return "rpm_detail_summary";
  }

  @Override
  public String getReportId() {
    return "1867";
  }

  @Override
  public String getReportCode() {
    return "1865";
  }

  /**
   * The subject column is labelled with the working-date string, not a vehicle label.
   */
  @Override
  public String getSubjectLabel() {
    String string = getString(R.string.from_working_date);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.from_working_date)");
    return string;
  }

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
    String string = getString(R.string.rpm_detail_summary);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.rpm_detail_summary)");
    return string;
  }

  @Override
  public String getScreenTitle() {
    return getEndText();
  }

  @Override
  public BaseTableAdapter createTable(
      FixTableLayout fixTableLayout,
      ArrayList titleItems,
      ArrayList bottomTextItems,
      String cornerText
  ) {
    Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
    Intrinsics.checkNotNullParameter(titleItems, "titleItems");
    Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
    Intrinsics.checkNotNullParameter(cornerText, "cornerText");
    // Uses the base adapter unchanged; cell behaviour comes entirely from BaseTableAdapter.
    BaseTableAdapter adapter = new BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    return adapter;
  }

  @Override
  public ArrayList getTittleItems(List headers) {
    Intrinsics.checkNotNullParameter(headers, "headers");
    return RPMDetailSummaryItem.Companion.getTitleItems(this, headers);
  }

  @Override
  public void reloadData() {
    super.reloadData();
    // The vehicle id stored in the column count slot is sent as a string; for example an id of 42
    // becomes "42".
    getBaseReportViewModel().getRpmDetailSummary(getStartCalendar(), getEndCalendar(), String.valueOf(getColumnCount()));
  }

  @Override
  public void onFilterChanged() {
    // A missing vehicle id extra yields 0, which reloadData then sends as "0".
    setColumnCount(getIntent().getIntExtra("vehicle_id", 0));

    String stringExtra = getIntent().getStringExtra("vehicle_number");

    // A null vehicle number becomes an empty string, so both the report and screen titles show
    // blank.
    setEndText(stringExtra != null ? stringExtra : "");
    Calendar calendar = getStartCalendar();
    // Missing "from" or "to" extras reset the calendars to the epoch start, time 0.
    calendar.setTimeInMillis(getIntent().getLongExtra("from", 0));
    Calendar endCalendar = getEndCalendar();
    endCalendar.setTimeInMillis(getIntent().getLongExtra("to", 0));
  }

  @Override
  public void onDetailItemSelected(RPMDetailSummaryItem item) {
  }

  /**
   * No list adapter is created; rows are shown through the table from createTable.
   */
  @Override
  public Void createAdapter() {
    return null;
  }
}

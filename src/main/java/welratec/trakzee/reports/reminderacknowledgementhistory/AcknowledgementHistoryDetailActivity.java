/*
 * Shows the detail table of an acknowledgement history report for one vehicle. It reads the
 * vehicle, date range, date position and export source from the launching intent in
 * onFilterChanged, then reloadData asks the shared report view model for detail rows using those
 * stored values. The base report detail activity takes its keys, titles and table setup from the
 * overrides here. The vehicle number set as end text doubles as both report title and screen
 * title.
 */
package welratec.trakzee.reports.reminderacknowledgementhistory;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import report.overview.adapter.BaseTableAdapter;
import app.binding.ActivityBaseReportDetailBinding;
import report.overview.model.TableRowProvider;


import welratec.trakzee.models.AcknowledgementHistoryDetailItem;
import welratec.trakzee.models.AcknowledgementHistoryItem;

import app.reports.BaseReportDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgementHistoryDetailActivity extends BaseReportDetailActivity<AcknowledgementHistoryDetailItem> {

  /**
   * The key, id and code strings below are fixed identifiers handed to the base report class; the
   * id and code differ.
   */
  @Override
  public String getReportKey() {
    return "acknowledgement_history_detail";
  }

  @Override
  public String getReportId() {
    return "3028";
  }

  @Override
  public String getReportCode() {
    return "3025";
  }

  @Override
  public String getSubjectLabel() {
    String string = getString(R.string.service);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.service)");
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
    String string = getString(R.string.acknowledgement_history_detail);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.acknowledgement_history_detail)");
    return string;
  }

  @Override
  public String getScreenTitle() {
    return getEndText();
  }

  /**
   * Builds a plain BaseTableAdapter with no subclass behaviour, so row rendering is left to the
   * base adapter.
   */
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
    BaseTableAdapter adapter = new BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    return adapter;
  }

  @Override
  public ArrayList getTittleItems(List headers) {
    Intrinsics.checkNotNullParameter(headers, "headers");
    // Column headers come from the item model's companion, with this activity as the context.
    return AcknowledgementHistoryDetailItem.Companion.getTitleItems(this, headers);
  }

  @Override
  public void reloadData() {
    super.reloadData();
    // The first argument is the vehicle id stored through setColumnCount in onFilterChanged, not a
    // real column count.
    getBaseReportViewModel().getAcknowledgementHistoryDetail(
            getColumnCount(),
            getStartCalendar(),
            getEndCalendar(),
            getFilterState()
    );
  }

  @Override
  public void onFilterChanged() {
    Serializable serializableExtra = getIntent().getSerializableExtra("acknowledgementHistoryData");
    // With no history item in the intent, the vehicle, dates and export target are left unchanged
    // and only the header colour below is applied.
    if (serializableExtra != null) {
      AcknowledgementHistoryItem data = (AcknowledgementHistoryItem) serializableExtra;

      // The vehicle id is kept in the column count slot; reloadData reads it back from there.
      setColumnCount(data.getVehicleId());
      setEndText(data.getVehicleNo());
      String exportTo;
      // Example: an export source of "Reports/Ack/" splits to ["Reports", "Ack", ""], the trailing
      // empty part is dropped, and export target becomes "Reports"; with no "/" the target is the
      // empty string.
      if (StringsKt.contains(getExportFrom(), "/", false)) {
        // First "/" segment, after trailing empty segments are dropped
        List<String> parts = new Regex("/").split(getExportFrom(), 0);
        List<String> trimmed = CollectionsKt.emptyList();
        if (!parts.isEmpty()) {
          ListIterator<String> iterator = parts.listIterator(parts.size());
          while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
              // nextIndex() + 1 after previous() is the count of parts up to and including the
              // last non-empty one.
              trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
              break;
            }
          }
        }
        exportTo = trimmed.toArray(new String[0])[0];
      } else {
        exportTo = "";
      }
      setExportTo(exportTo);
      Calendar calendar = getStartCalendar();
      // A missing "from" or "to" extra falls back to 0, the epoch start.
      calendar.setTimeInMillis(getIntent().getLongExtra("from", 0));
      Calendar calendar1 = getEndCalendar();
      calendar1.setTimeInMillis(getIntent().getLongExtra("to", 0));
      // The date position defaults to 1 when the launcher did not send one.
      setDatePosition(getIntent().getIntExtra("datePosition", 1));
    }

    ((ActivityBaseReportDetailBinding) getBinding()).panelTableView.fixTableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(this, R.color.colorThemeFont));
  }


  public void onDetailItemSelected(AcknowledgementHistoryDetailItem item) {
  }

  /**
   * Returns null because rows go to the table adapter from createTable rather than a separate list
   * adapter.
   */
  @Override
  public Void createAdapter() {
    return null;
  }

  @Override
  public void onBackPressed() {
    // Finishes directly instead of running the default back handling.
    finish();
  }
}

/*
 * Holds one screen's report display mode; Gson maps screen_id and report_mode, and the DAO stores
 * screenId in the id column.
 */
package app.report.viewmode;

import com.google.gson.annotations.SerializedName;

public final class ReportViewMode {


  @SerializedName("screen_id")
  private int screenId;


  @SerializedName("report_mode")
  private int reportMode;


  public final int getReportMode() {
    return reportMode;
  }

  public final void setReportMode(int reportMode) {
    this.reportMode = reportMode;
  }

  public final int getScreenId() {
    return screenId;
  }

  public final void setScreenId(int screenId) {
    this.screenId = screenId;
  }
}

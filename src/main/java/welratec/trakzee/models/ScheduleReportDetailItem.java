package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One scheduled report of the user; it is passed on to the edit screen as "scheduleReportData". */
public final class ScheduleReportDetailItem implements Serializable {

    @SerializedName("schedule_report_id") private int scheduleReportId;
    @SerializedName("report_name") private String reportName = "";

    public String getReportName() {
        return reportName;
    }
}

/*
 * Gson maps one widget response onto these fields, which the getters return unchanged. Each count
 * comes with its own label string, and the on-job and off-job groups each add a percentage. Labels
 * missing from the JSON default to empty strings, and numbers to 0.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * Vehicle running status dashboard widget: the total and how many vehicles are on and off a job.
 */
public final class VehicleRuntimeStatusWidgetBean {

    @SerializedName("widget_header") private String widgetHeader = "";
    @SerializedName("total_label") private String totalLabel = "";
    @SerializedName("total") private int total;
    @SerializedName("on_job_label") private String onJobLabel = "";
    @SerializedName("on_job_value") private int onJobValue;
    /**
     * Percentages are whole ints taken as received. Nothing here derives them from the counts or
     * the total, or checks that they add up.
     */
    @SerializedName("on_job_percentage") private int onJobPercentage;
    @SerializedName("off_job_label") private String offJobLabel = "";
    @SerializedName("off_job_value") private int offJobValue;
    @SerializedName("off_job_percentage") private int offJobPercentage;

    public String getWidgetHeader() {
        return widgetHeader;
    }

    public String getTotalLabel() {
        return totalLabel;
    }

    public int getTotal() {
        return total;
    }

    public String getOnJobLabel() {
        return onJobLabel;
    }

    public int getOnJobValue() {
        return onJobValue;
    }

    public int getOnJobPercentage() {
        return onJobPercentage;
    }

    public String getOffJobLabel() {
        return offJobLabel;
    }

    public int getOffJobValue() {
        return offJobValue;
    }

    public int getOffJobPercentage() {
        return offJobPercentage;
    }
}

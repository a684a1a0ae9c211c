/*
 * Holds one job record that Gson fills from the JSON keys named in its annotations, exposing each
 * value through a getter with no setters or derived values.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One job of an object, shown as a card in the object job detail. */
public final class ObjectDetailItem {

    /**
     * Text fields start as "--": Gson builds the object through its no-argument constructor, so a
     * key absent from the JSON leaves this placeholder.
     */
    @SerializedName("job_name") private String jobName = "--";
    @SerializedName("status") private String status = "--";
    @SerializedName("date") private String date = "--";
    /**
     * Numbers default to zero when their key is absent, so zero also means missing.
     */
    @SerializedName("total_distance") private double totalDistance;
    @SerializedName("job_duration") private String jobDuration = "--";
    /**
     * Checkpoint counts are kept as sent; nothing checks that the visited counts stay within this
     * total.
     */
    @SerializedName("total_check_points") private int totalCheckPoints;
    @SerializedName("visited_points") private int visitedPoints;
    @SerializedName("early_visited_points") private int earlyVisitedPoints;
    @SerializedName("delayed_visited_points") private int delayedVisitedPoints;
    @SerializedName("driver") private String driver = "--";
    @SerializedName("alerts") private int alerts;
    /**
     * Read from its own key, separate from total_distance; neither is derived from the other.
     */
    @SerializedName("job_distance") private double jobDistance;
    /** Distance driven off the job route. */
    @SerializedName("unauthorized_distance") private double unAuthorizedDistance;

    public String getJobName() {
        return jobName;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public String getJobDuration() {
        return jobDuration;
    }

    public int getTotalCheckPoints() {
        return totalCheckPoints;
    }

    public int getVisitedPoints() {
        return visitedPoints;
    }

    public int getEarlyVisitedPoints() {
        return earlyVisitedPoints;
    }

    public int getDelayedVisitedPoints() {
        return delayedVisitedPoints;
    }

    public String getDriver() {
        return driver;
    }

    public int getAlerts() {
        return alerts;
    }

    public double getJobDistance() {
        return jobDistance;
    }

    public double getUnAuthorizedDistance() {
        return unAuthorizedDistance;
    }
}

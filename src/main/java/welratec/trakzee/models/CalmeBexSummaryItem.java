/*
 * A Gson-mapped record for one job in the job temperature summary, carrying its name, status, load
 * status, distance, duration, its start, end and average temperatures, its point counts, its
 * actual start and end times and its odometer readings. Each annotated field takes its value from
 * the JSON key named in its annotation. The last three fields have no annotation, so Gson matches
 * them by their field names. Apart from its accessors, the only logic is the TableRowProvider
 * method, which returns no cells.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;

/**
 * One job of the job temperature summary. The job filter also uses it for its temperature port
 * choices (title and value).
 */
public final class CalmeBexSummaryItem implements Serializable, TableRowProvider {
    /**
     * Display text fields default to "--", and the id and unit fields default to an empty string.
     * Gson creates the object through the implicit no-arg constructor, so a key missing from the
     * JSON keeps its default here.
     */
    @SerializedName("pid") private String pid = "";
    @SerializedName("job_name") private String jobName = "--";
    @SerializedName("status") private String status = "--";
    @SerializedName("object_load_status") private String objectLoadStatus = "--";
    @SerializedName("job_distance") private String jobDistance = "--";
    /**
     * The two unit fields, speedUnit here and temperatureUnit below, start empty rather than "--".
     */
    @SerializedName("speed_unit") private String speedUnit = "";
    @SerializedName("job_duration") private String jobDuration = "--";
    /**
     * Temperatures, distance and duration are kept as strings exactly as received, so this class
     * does no numeric formatting or unit conversion.
     */
    @SerializedName("start_temperature") private String startTemperature = "--";
    @SerializedName("end_temperature") private String endTemperature = "--";
    @SerializedName("average_temperature") private String averageTemperature = "--";
    @SerializedName("temperature_unit") private String temperatureUnit = "";
    /**
     * The three point counts default to 0 and are stored independently, with no check between
     * them. For example, allocated 10, visited 7 and missed 2 are kept unchanged.
     */
    @SerializedName("allocated_points") private int allocatedPoints;
    @SerializedName("visited_points") private int visitedPoints;
    @SerializedName("missed_points") private int missedPoints;
    @SerializedName("actual_start_time") private String actualStartTime = "--";
    @SerializedName("actual_end_time") private String actualEndTime = "--";
    /**
     * Odometer readings are doubles defaulting to 0.0. No distance is computed from them here, and
     * jobDistance is a separate string.
     */
    @SerializedName("start_odometer") private double startOdometer;
    @SerializedName("end_odometer") private double endOdometer;
    private String temperaturePortTitle = "";
    private String temperaturePortValue = "";
    /**
     * Selection flag, false by default. It is not transient, so Java serialization carries it
     * along with the rest of the item.
     */
    private boolean isCheck;

    public String getPid() {
        return pid;
    }

    /**
     * Setters store the argument as given with no null check, so passing null replaces the "--" or
     * empty default with null.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getObjectLoadStatus() {
        return objectLoadStatus;
    }

    public void setObjectLoadStatus(String objectLoadStatus) {
        this.objectLoadStatus = objectLoadStatus;
    }

    public String getJobDistance() {
        return jobDistance;
    }

    public void setJobDistance(String jobDistance) {
        this.jobDistance = jobDistance;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public String getJobDuration() {
        return jobDuration;
    }

    public void setJobDuration(String jobDuration) {
        this.jobDuration = jobDuration;
    }

    public String getStartTemperature() {
        return startTemperature;
    }

    public void setStartTemperature(String startTemperature) {
        this.startTemperature = startTemperature;
    }

    public String getEndTemperature() {
        return endTemperature;
    }

    public void setEndTemperature(String endTemperature) {
        this.endTemperature = endTemperature;
    }

    public String getAverageTemperature() {
        return averageTemperature;
    }

    public void setAverageTemperature(String averageTemperature) {
        this.averageTemperature = averageTemperature;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public int getAllocatedPoints() {
        return allocatedPoints;
    }

    public void setAllocatedPoints(int allocatedPoints) {
        this.allocatedPoints = allocatedPoints;
    }

    public int getVisitedPoints() {
        return visitedPoints;
    }

    public void setVisitedPoints(int visitedPoints) {
        this.visitedPoints = visitedPoints;
    }

    public int getMissedPoints() {
        return missedPoints;
    }

    public void setMissedPoints(int missedPoints) {
        this.missedPoints = missedPoints;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public double getStartOdometer() {
        return startOdometer;
    }

    public void setStartOdometer(double startOdometer) {
        this.startOdometer = startOdometer;
    }

    public double getEndOdometer() {
        return endOdometer;
    }

    public void setEndOdometer(double endOdometer) {
        this.endOdometer = endOdometer;
    }

    public String getTemperaturePortTitle() {
        return temperaturePortTitle;
    }

    public void setTemperaturePortTitle(String temperaturePortTitle) {
        this.temperaturePortTitle = temperaturePortTitle;
    }

    public String getTemperaturePortValue() {
        return temperaturePortValue;
    }

    public void setTemperaturePortValue(String temperaturePortValue) {
        this.temperaturePortValue = temperaturePortValue;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /** The summary shows these rows as cards only (CalmeBexSummaryAdapter): they have no table cells. */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // A new empty list is built on every call, so anything a caller adds to it is not kept by
        // the item.
        return new ArrayList<>();
    }
}

/*
 * Holds one job's detail as Gson decodes it from JSON: the vehicle's identifiers and live
 * position, the list of checkpoints, a planned path and an actual path of coordinates, and a
 * summary block of labels, counts and times. Gson fills every field by reflection through its
 * @SerializedName key, so the setters are not on the decoding path, and their null checks only
 * guard updates made later in code. A field with an initializer keeps that default when its key is
 * absent from the JSON, so most strings start empty and the lists start as empty lists rather than
 * null. All four classes implement Serializable, so a whole item, nested objects included, can go
 * through Java serialization.
 */
package welratec.trakzee.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Root of the decoded response. Its getters return the stored lists and objects themselves, not
 * copies, so a caller that adds to or clears a returned list changes this item's state for every
 * other holder of the same item.
 */
public final class JobDetailItem implements Serializable {

    /**
     * The only root field with no initializer, so it stays null when the JSON has no "vehicles"
     * key. setVehicleDetail also accepts null, so callers of getVehicleDetail have to handle null.
     */
    @SerializedName("vehicles")
    private VehicleDetail vehicleDetail;

    /**
     * Starts as an empty list, so a loop over getCheckpoints does nothing rather than failing when
     * the key is missing. If the JSON carries an explicit null for this key, Gson writes that null
     * into the field and replaces the empty list.
     */
    @SerializedName("checkpoints")
    private ArrayList<Checkpoint> checkpoints = new ArrayList<>();

    /**
     * Planned route points in JSON array order. It shares the Path type with actualPath, so the
     * two lists can be drawn or compared point by point without conversion.
     */
    @SerializedName("path")
    private ArrayList<Path> path = new ArrayList<>();

    /**
     * Mapped from "actual_path". It is kept apart from path, and nothing here links the two lists'
     * lengths or contents.
     */
    @SerializedName("actual_path")
    private ArrayList<Path> actualPath = new ArrayList<>();

    /**
     * Because of this default, getJobDetail returns a JobDetail with its own defaults (empty
     * labels, "0 %" percentages, zero counts and times) when the JSON has no "job_detail" key.
     */
    @SerializedName("job_detail")
    private JobDetail jobDetail = new JobDetail();

    /**
     * Getter method for vehicleDetail
     */
    public final VehicleDetail getVehicleDetail() {
        return this.vehicleDetail;
    }

    /**
     * Getter method for checkpoints
     */
    public final ArrayList<Checkpoint> getCheckpoints() {
        return this.checkpoints;
    }

    /**
     * Setter method for checkpoints
     */
    public final void setCheckpoints(ArrayList<Checkpoint> checkpoints) {
        // Kotlin's Intrinsics.checkNotNullParameter throws NullPointerException, naming the
        // parameter "<set-?>", when given null. So this setter cannot put null into the field,
        // though Gson decoding still can. The list is stored by reference, so later changes the
        // caller makes to it show up here.
        Intrinsics.checkNotNullParameter(checkpoints, "<set-?>");
        this.checkpoints = checkpoints;
    }

    /**
     * Getter method for path
     */
    public final ArrayList<Path> getPath() {
        return this.path;
    }

    /**
     * Setter method for path
     */
    public final void setPath(ArrayList<Path> path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    /**
     * Getter method for actualPath
     */
    public final ArrayList<Path> getActualPath() {
        return this.actualPath;
    }

    /**
     * Setter method for actualPath
     */
    public final void setActualPath(ArrayList<Path> actualPath) {
        Intrinsics.checkNotNullParameter(actualPath, "<set-?>");
        this.actualPath = actualPath;
    }

    /**
     * Getter method for jobDetail
     */
    public final JobDetail getJobDetail() {
        return this.jobDetail;
    }

    /**
     * Setter method for jobDetail
     */
    public final void setJobDetail(JobDetail jobDetail) {
        Intrinsics.checkNotNullParameter(jobDetail, "<set-?>");
        this.jobDetail = jobDetail;
    }

    /**
     * Setter method for vehicleDetail
     */
    public final void setVehicleDetail(VehicleDetail vehicleDetail) {
        // Unlike the other reference setters there is no null check here, which matches the field
        // having no default value.
        this.vehicleDetail = vehicleDetail;
    }

    /**
     * One stop on the job. Its keys are decoded straight from each element of the "checkpoints"
     * array, and the single field without a key mapping, marker, is there for code to attach its
     * own object to the stop.
     */
    public static final class Checkpoint implements Serializable {

        /**
         * Defaults to 0 when absent, so an id of 0 cannot tell a missing key from a real zero.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name = "";

        /**
         * Numeric status beside the text statusLabel. Nothing here keeps the two in step, so code
         * that changes one through its setter has to update the other itself.
         */
        @SerializedName("status")
        private int status;

        @SerializedName("status_label")
        private String statusLabel = "";

        /**
         * Uses the key "lon" below, while Path and VehicleDetail read their longitude from "lng".
         * A change to a JSON key name must be made in each class separately.
         */
        @SerializedName("lat")
        private double lat;

        @SerializedName("lon")
        private double lon;

        @SerializedName("vehicle_number")
        private String vehicleNumber = "";

        /**
         * Both halt values are kept as raw text, and no parsing or comparison between permissible
         * and actual halt happens in this class.
         */
        @SerializedName("permissible_halt")
        private String permissibleHalt = "";

        @SerializedName("actual_halt")
        private String actualHalt = "";

        /**
         * The only string default here that is not empty. A checkpoint whose JSON lacks
         * "collector_name" reads as "--" instead of "".
         */
        @SerializedName("collector_name")
        private String collectorName = "--";

        @SerializedName("point_visited_via")
        private String pointVisitedVia = "";

        /**
         * Defaults to 0. The class never sorts checkpoints by this value, so the list keeps the
         * order of the JSON array.
         */
        @SerializedName("seq_no")
        private int seqNo;

        @SerializedName("location")
        private String location = "";

        private Object marker;

        /**
         * Getter method for id
         */
        public final int getId() {
            return this.id;
        }

        /**
         * Setter method for id
         */
        public final void setId(int id) {
            this.id = id;
        }

        /**
         * Getter method for name
         */
        public final String getName() {
            return this.name;
        }

        /**
         * Setter method for name
         */
        public final void setName(String name) {
            // Same null guard as the root setters: a null name throws NullPointerException here,
            // while a JSON null for "name" still reaches the field through Gson.
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        /**
         * Getter method for status
         */
        public final int getStatus() {
            return this.status;
        }

        /**
         * Setter method for status
         */
        public final void setStatus(int status) {
            this.status = status;
        }

        /**
         * Getter method for statusLabel
         */
        public final String getStatusLabel() {
            return this.statusLabel;
        }

        /**
         * Setter method for statusLabel
         */
        public final void setStatusLabel(String statusLabel) {
            Intrinsics.checkNotNullParameter(statusLabel, "<set-?>");
            this.statusLabel = statusLabel;
        }

        /**
         * Getter method for lat
         */
        public final double getLat() {
            return this.lat;
        }

        /**
         * Setter method for lat
         */
        public final void setLat(double lat) {
            this.lat = lat;
        }

        /**
         * Getter method for lon
         */
        public final double getLon() {
            return this.lon;
        }

        /**
         * Setter method for lon
         */
        public final void setLon(double lon) {
            this.lon = lon;
        }

        /**
         * Getter method for vehicleNumber
         */
        public final String getVehicleNumber() {
            return this.vehicleNumber;
        }

        /**
         * Setter method for vehicleNumber
         */
        public final void setVehicleNumber(String vehicleNumber) {
            Intrinsics.checkNotNullParameter(vehicleNumber, "<set-?>");
            this.vehicleNumber = vehicleNumber;
        }

        /**
         * Getter method for permissibleHalt
         */
        public final String getPermissibleHalt() {
            return this.permissibleHalt;
        }

        /**
         * Setter method for permissibleHalt
         */
        public final void setPermissibleHalt(String permissibleHalt) {
            Intrinsics.checkNotNullParameter(permissibleHalt, "<set-?>");
            this.permissibleHalt = permissibleHalt;
        }

        /**
         * Getter method for actualHalt
         */
        public final String getActualHalt() {
            return this.actualHalt;
        }

        /**
         * Setter method for actualHalt
         */
        public final void setActualHalt(String actualHalt) {
            Intrinsics.checkNotNullParameter(actualHalt, "<set-?>");
            this.actualHalt = actualHalt;
        }

        /**
         * Getter method for collectorName
         */
        public final String getCollectorName() {
            return this.collectorName;
        }

        /**
         * Setter method for collectorName
         */
        public final void setCollectorName(String collectorName) {
            Intrinsics.checkNotNullParameter(collectorName, "<set-?>");
            this.collectorName = collectorName;
        }

        /**
         * Getter method for pointVisitedVia
         */
        public final String getPointVisitedVia() {
            return this.pointVisitedVia;
        }

        /**
         * Setter method for pointVisitedVia
         */
        public final void setPointVisitedVia(String pointVisitedVia) {
            Intrinsics.checkNotNullParameter(pointVisitedVia, "<set-?>");
            this.pointVisitedVia = pointVisitedVia;
        }

        /**
         * Getter method for seqNo
         */
        public final int getSeqNo() {
            return this.seqNo;
        }

        /**
         * Setter method for seqNo
         */
        public final void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        /**
         * Getter method for location
         */
        public final String getLocation() {
            return this.location;
        }

        /**
         * Setter method for location
         */
        public final void setLocation(String location) {
            Intrinsics.checkNotNullParameter(location, "<set-?>");
            this.location = location;
        }

        /**
         * Getter method for marker
         */
        public final Object getMarker() {
            // Returns null until setMarker is called, unless the decoded JSON had a "marker"
            // value.
            return this.marker;
        }

        /**
         * Setter method for marker
         */
        public final void setMarker(Object marker) {
            // Accepts any object, null included, and stores it without any check.
            this.marker = marker;
        }
    }

    /**
     * One coordinate pair, shared by the planned and actual path lists. It has getters only, so
     * its values come only from Gson or Java deserialization, and an instance made with new stays
     * at 0.0, 0.0.
     */
    public static final class Path implements Serializable {

        @SerializedName("lat")
        private double lat;

        @SerializedName("lng")
        private double lng;

        /**
         * Getter method for lat
         */
        public final double getLat() {
            // A point whose "lat" key is missing reads as 0.0, which cannot be told apart from a
            // real zero latitude.
            return this.lat;
        }

        /**
         * Getter method for lng
         */
        public final double getLng() {
            return this.lng;
        }
    }

    /**
     * Summary block for the job, mapped from "job_detail". It mixes ready-made display text (the
     * labels and percentages) with raw numbers (status, counts and times), and none of its values
     * are computed here.
     */
    public static final class JobDetail implements Serializable {

        @SerializedName("name")
        private String name = "";

        @SerializedName("status_label")
        private String statusLabel = "";

        /**
         * Percentages come as preformatted text, so the default is the string "0 %" with a space
         * and a percent sign, not a number. Code that needs arithmetic has to parse this text
         * itself.
         */
        @SerializedName("job_complete_percentage")
        private String jobCompletePercentage = "0 %";

        @SerializedName("checkpoint_visited_percentage")
        private String checkpointVisitedPercentage = "0 %";

        /**
         * Each count below has a matching label string (checkpoints, visited, upcoming, missed).
         * They are separate fields, so changing a count through its setter leaves its label as it
         * was.
         */
        @SerializedName("checkpoints_label")
        private String checkpointsLabel = "";

        @SerializedName("visited_label")
        private String visitedLabel = "";

        @SerializedName("upcoming_label")
        private String upcomingLabel = "";

        @SerializedName("missed_label")
        private String missedLabel = "";

        @SerializedName("zone_label")
        private String zoneLabel = "";

        @SerializedName("zone")
        private String zone = "";

        @SerializedName("ward_label")
        private String wardLabel = "";

        @SerializedName("ward")
        private String ward = "";

        /**
         * Planned start as a long that defaults to 0 when absent. A 0 here can mean the key was
         * missing as well as a real zero value.
         */
        @SerializedName("start_time")
        private long startTime;

        @SerializedName("end_time")
        private long endTime;

        @SerializedName("status")
        private int status;

        /**
         * Named checkpoints but mapped from the singular key "checkpoint", and it holds an int
         * count. It is not the checkpoint list on JobDetailItem, so getCheckpoints returns an int
         * here and an ArrayList on the root.
         */
        @SerializedName("checkpoint")
        private int checkpoints;

        /**
         * The visited, upcoming and missed counts are taken as sent. Nothing here checks that they
         * add up to checkpoints or to the size of the root's checkpoint list.
         */
        @SerializedName("visited")
        private int visited;

        @SerializedName("upcoming")
        private int upcoming;

        @SerializedName("missed")
        private int missed;

        /**
         * Actual start and end times sit beside the planned startTime and endTime, with the same
         * default of 0 when absent.
         */
        @SerializedName("actual_start_time")
        private long actualStartTime;

        @SerializedName("actual_end_time")
        private long actualEndTime;

        /**
         * Defaults to 0, which cannot tell "no alerts" from a missing key.
         */
        @SerializedName("alert_count")
        private int alertCount;

        /**
         * Getter method for name
         */
        public final String getName() {
            // Returns "" rather than null when the key was missing, but a JSON null for "name"
            // makes this return null.
            return this.name;
        }

        /**
         * Setter method for name
         */
        public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        /**
         * Getter method for statusLabel
         */
        public final String getStatusLabel() {
            return this.statusLabel;
        }

        /**
         * Setter method for statusLabel
         */
        public final void setStatusLabel(String statusLabel) {
            Intrinsics.checkNotNullParameter(statusLabel, "<set-?>");
            this.statusLabel = statusLabel;
        }

        /**
         * Getter method for jobCompletePercentage
         */
        public final String getJobCompletePercentage() {
            return this.jobCompletePercentage;
        }

        /**
         * Setter method for jobCompletePercentage
         */
        public final void setJobCompletePercentage(String jobCompletePercentage) {
            Intrinsics.checkNotNullParameter(jobCompletePercentage, "<set-?>");
            this.jobCompletePercentage = jobCompletePercentage;
        }

        /**
         * Getter method for checkpointVisitedPercentage
         */
        public final String getCheckpointVisitedPercentage() {
            return this.checkpointVisitedPercentage;
        }

        /**
         * Setter method for checkpointVisitedPercentage
         */
        public final void setCheckpointVisitedPercentage(String checkpointVisitedPercentage) {
            Intrinsics.checkNotNullParameter(checkpointVisitedPercentage, "<set-?>");
            this.checkpointVisitedPercentage = checkpointVisitedPercentage;
        }

        /**
         * Getter method for checkpointsLabel
         */
        public final String getCheckpointsLabel() {
            return this.checkpointsLabel;
        }

        /**
         * Setter method for checkpointsLabel
         */
        public final void setCheckpointsLabel(String checkpointsLabel) {
            Intrinsics.checkNotNullParameter(checkpointsLabel, "<set-?>");
            this.checkpointsLabel = checkpointsLabel;
        }

        /**
         * Getter method for visitedLabel
         */
        public final String getVisitedLabel() {
            return this.visitedLabel;
        }

        /**
         * Setter method for visitedLabel
         */
        public final void setVisitedLabel(String visitedLabel) {
            Intrinsics.checkNotNullParameter(visitedLabel, "<set-?>");
            this.visitedLabel = visitedLabel;
        }

        /**
         * Getter method for upcomingLabel
         */
        public final String getUpcomingLabel() {
            return this.upcomingLabel;
        }

        /**
         * Setter method for upcomingLabel
         */
        public final void setUpcomingLabel(String upcomingLabel) {
            Intrinsics.checkNotNullParameter(upcomingLabel, "<set-?>");
            this.upcomingLabel = upcomingLabel;
        }

        /**
         * Getter method for missedLabel
         */
        public final String getMissedLabel() {
            return this.missedLabel;
        }

        /**
         * Setter method for missedLabel
         */
        public final void setMissedLabel(String missedLabel) {
            Intrinsics.checkNotNullParameter(missedLabel, "<set-?>");
            this.missedLabel = missedLabel;
        }

        /**
         * Getter method for zoneLabel
         */
        public final String getZoneLabel() {
            return this.zoneLabel;
        }

        /**
         * Setter method for zoneLabel
         */
        public final void setZoneLabel(String zoneLabel) {
            Intrinsics.checkNotNullParameter(zoneLabel, "<set-?>");
            this.zoneLabel = zoneLabel;
        }

        /**
         * Getter method for zone
         */
        public final String getZone() {
            return this.zone;
        }

        /**
         * Setter method for zone
         */
        public final void setZone(String zone) {
            Intrinsics.checkNotNullParameter(zone, "<set-?>");
            this.zone = zone;
        }

        /**
         * Getter method for wardLabel
         */
        public final String getWardLabel() {
            return this.wardLabel;
        }

        /**
         * Setter method for wardLabel
         */
        public final void setWardLabel(String wardLabel) {
            Intrinsics.checkNotNullParameter(wardLabel, "<set-?>");
            this.wardLabel = wardLabel;
        }

        /**
         * Getter method for ward
         */
        public final String getWard() {
            return this.ward;
        }

        /**
         * Setter method for ward
         */
        public final void setWard(String ward) {
            Intrinsics.checkNotNullParameter(ward, "<set-?>");
            this.ward = ward;
        }

        /**
         * Getter method for startTime
         */
        public final long getStartTime() {
            return this.startTime;
        }

        /**
         * Setter method for startTime
         */
        public final void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * Getter method for endTime
         */
        public final long getEndTime() {
            return this.endTime;
        }

        /**
         * Setter method for endTime
         */
        public final void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        /**
         * Getter method for status
         */
        public final int getStatus() {
            return this.status;
        }

        /**
         * Setter method for status
         */
        public final void setStatus(int status) {
            // Stores the value with no range check. Any int the caller passes is kept.
            this.status = status;
        }

        /**
         * Getter method for checkpoints
         */
        public final int getCheckpoints() {
            return this.checkpoints;
        }

        /**
         * Setter method for checkpoints
         */
        public final void setCheckpoints(int checkpoints) {
            this.checkpoints = checkpoints;
        }

        /**
         * Getter method for visited
         */
        public final int getVisited() {
            return this.visited;
        }

        /**
         * Setter method for visited
         */
        public final void setVisited(int visited) {
            this.visited = visited;
        }

        /**
         * Getter method for upcoming
         */
        public final int getUpcoming() {
            return this.upcoming;
        }

        /**
         * Setter method for upcoming
         */
        public final void setUpcoming(int upcoming) {
            this.upcoming = upcoming;
        }

        /**
         * Getter method for missed
         */
        public final int getMissed() {
            return this.missed;
        }

        /**
         * Setter method for missed
         */
        public final void setMissed(int missed) {
            this.missed = missed;
        }

        /**
         * Getter method for actualStartTime
         */
        public final long getActualStartTime() {
            return this.actualStartTime;
        }

        /**
         * Setter method for actualStartTime
         */
        public final void setActualStartTime(long actualStartTime) {
            this.actualStartTime = actualStartTime;
        }

        /**
         * Getter method for actualEndTime
         */
        public final long getActualEndTime() {
            return this.actualEndTime;
        }

        /**
         * Setter method for actualEndTime
         */
        public final void setActualEndTime(long actualEndTime) {
            this.actualEndTime = actualEndTime;
        }

        /**
         * Getter method for alertCount
         */
        public final int getAlertCount() {
            return this.alertCount;
        }

        /**
         * Setter method for alertCount
         */
        public final void setAlertCount(int alertCount) {
            this.alertCount = alertCount;
        }
    }

    /**
     * Live vehicle data mapped from the root's "vehicles" key. It holds the job's ids, the
     * vehicle's identity, its last position and heading, and the time of the last update as text.
     */
    public static final class VehicleDetail implements Serializable {

        /**
         * These three ids come from separate keys ("job_id", "job_actual_id", "job_schedule_id")
         * and each defaults to 0. No relation between them is checked here.
         */
        @SerializedName("job_id")
        private int jobId;

        @SerializedName("job_actual_id")
        private int jobActualId;

        @SerializedName("job_schedule_id")
        private int jobScheduleId;

        /**
         * The Java name visitedCount differs from its key "checkpoint_visited". This count is kept
         * apart from JobDetail's visited field, and nothing here makes the two agree.
         */
        @SerializedName("checkpoint_visited")
        private int visitedCount;

        @SerializedName("vehicle_id")
        private int vehicleId;

        @SerializedName("vehicle_name")
        private String vehicleName = "";

        @SerializedName("speed_unit")
        private String speedUnit = "";

        /**
         * Position uses "lat"/"lng", the same keys as Path, so a vehicle with no location in the
         * JSON reads as 0.0, 0.0.
         */
        @SerializedName("lat")
        private double lat;

        @SerializedName("lng")
        private double lng;

        /**
         * The only float field in these classes; the coordinates are doubles. A decoded value is
         * narrowed to float precision when Gson stores it.
         */
        @SerializedName("angle")
        private float angle;

        @SerializedName("vehicle_status")
        private String vehicleStatus = "";

        @SerializedName("vehicle_type")
        private String vehicleType = "";

        /**
         * Kept as a string, unlike the long time fields in JobDetail, so any time arithmetic on it
         * needs parsing first.
         */
        @SerializedName("last_update_time")
        private String lastUpdateTime = "";

        /**
         * Getter method for jobId
         */
        public final int getJobId() {
            return this.jobId;
        }

        /**
         * Setter method for jobId
         */
        public final void setJobId(int jobId) {
            this.jobId = jobId;
        }

        /**
         * Getter method for jobActualId
         */
        public final int getJobActualId() {
            return this.jobActualId;
        }

        /**
         * Setter method for jobActualId
         */
        public final void setJobActualId(int jobActualId) {
            this.jobActualId = jobActualId;
        }

        /**
         * Getter method for jobScheduleId
         */
        public final int getJobScheduleId() {
            return this.jobScheduleId;
        }

        /**
         * Setter method for jobScheduleId
         */
        public final void setJobScheduleId(int jobScheduleId) {
            this.jobScheduleId = jobScheduleId;
        }

        /**
         * Getter method for visitedCount
         */
        public final int getVisitedCount() {
            return this.visitedCount;
        }

        /**
         * Setter method for visitedCount
         */
        public final void setVisitedCount(int visitedCount) {
            this.visitedCount = visitedCount;
        }

        /**
         * Getter method for vehicleId
         */
        public final int getVehicleId() {
            return this.vehicleId;
        }

        /**
         * Setter method for vehicleId
         */
        public final void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        /**
         * Getter method for vehicleName
         */
        public final String getVehicleName() {
            return this.vehicleName;
        }

        /**
         * Setter method for vehicleName
         */
        public final void setVehicleName(String vehicleName) {
            // Rejects null with NullPointerException, as do the other reference setters in this
            // class.
            Intrinsics.checkNotNullParameter(vehicleName, "<set-?>");
            this.vehicleName = vehicleName;
        }

        /**
         * Getter method for speedUnit
         */
        public final String getSpeedUnit() {
            return this.speedUnit;
        }

        /**
         * Setter method for speedUnit
         */
        public final void setSpeedUnit(String speedUnit) {
            Intrinsics.checkNotNullParameter(speedUnit, "<set-?>");
            this.speedUnit = speedUnit;
        }

        /**
         * Getter method for lat
         */
        public final double getLat() {
            return this.lat;
        }

        /**
         * Setter method for lat
         */
        public final void setLat(double lat) {
            this.lat = lat;
        }

        /**
         * Getter method for lng
         */
        public final double getLng() {
            return this.lng;
        }

        /**
         * Setter method for lng
         */
        public final void setLng(double lng) {
            this.lng = lng;
        }

        /**
         * Getter method for angle
         */
        public final float getAngle() {
            return this.angle;
        }

        /**
         * Setter method for angle
         */
        public final void setAngle(float angle) {
            // Stores the heading unchanged. No normalising into a fixed degree range happens here.
            this.angle = angle;
        }

        /**
         * Getter method for vehicleStatus
         */
        public final String getVehicleStatus() {
            return this.vehicleStatus;
        }

        /**
         * Setter method for vehicleStatus
         */
        public final void setVehicleStatus(String vehicleStatus) {
            Intrinsics.checkNotNullParameter(vehicleStatus, "<set-?>");
            this.vehicleStatus = vehicleStatus;
        }

        /**
         * Getter method for vehicleType
         */
        public final String getVehicleType() {
            return this.vehicleType;
        }

        /**
         * Setter method for vehicleType
         */
        public final void setVehicleType(String vehicleType) {
            Intrinsics.checkNotNullParameter(vehicleType, "<set-?>");
            this.vehicleType = vehicleType;
        }

        /**
         * Getter method for lastUpdateTime
         */
        public final String getLastUpdateTime() {
            return this.lastUpdateTime;
        }

        /**
         * Setter method for lastUpdateTime
         */
        public final void setLastUpdateTime(String lastUpdateTime) {
            Intrinsics.checkNotNullParameter(lastUpdateTime, "<set-?>");
            // The last null-guarded setter. Like the others it stores the caller's string as
            // given, and an empty string is accepted.
            this.lastUpdateTime = lastUpdateTime;
        }
    }
}

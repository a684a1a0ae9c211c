/*
 * Holds one vehicle's playback data as Gson reads it from a JSON payload. It carries summary
 * totals (TripInfo), vehicle settings (VehicleInfo), and lists of stoppages, trips, inactive spans
 * and toll entries, and each trip holds its own path points, idle spans, load events and alerts.
 * Gson builds each object through its no-argument constructor, so keys missing from the payload
 * leave the empty-string, empty-list or zero defaults set there. Classes that are drawn on a map
 * build a LatLng on demand through position() and keep a transient marker slot that only setMarker
 * writes. HeaderValues is a separate immutable holder for per-date counters.
 */
package welratec.trakzee.models;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Playback payload for one vehicle. Fields tagged with SerializedName take their values from the key
 * named in the tag. Untagged fields such as markerType are never filled from the payload; only the
 * setters write them.
 */
public final class TripWisePlaybackItem implements Serializable {

    /**
     * Starts as an empty list from the constructor, and stays empty if the payload has no
     * stoppages key. setStoppages can replace it with any list, including null, which getStoppages
     * then returns.
     */
    @SerializedName("stoppages")
    private ArrayList<Stoppage> stoppages;

    @SerializedName("trips")
    private ArrayList<Trip> trips;

    /**
     * Left null by the constructor, so getTripInfo returns null unless the payload has trip_info
     * or setTripInfo was called. Callers must check for null before reading totals.
     */
    @SerializedName("trip_info")
    private TripInfo tripInfo;

    /**
     * Also null until parsed or set. The default speed limit of 60 in VehicleInfo applies only
     * once an object exists.
     */
    @SerializedName("vehicle_info")
    private VehicleInfo vehicleInfo;

    /**
     * Final with no setter, so Java code cannot swap this list instance. Changes go through the
     * list that getInactive returns.
     */
    @SerializedName("inactive")
    private final ArrayList<Inactive> inactive;

    /**
     * Same rule as inactive: fixed list instance, no setter, and changes go through the getter.
     */
    @SerializedName("toll_info")
    private final ArrayList<TollInfo> tollInfo;
    /**
     * Initialised to empty text and changed through setMarkerType; it has no SerializedName tag.
     */
    private String markerType;

    /**
     * The four lists and markerType start empty, while tripInfo and vehicleInfo stay null until
     * parsing or a setter fills them.
     */
    public TripWisePlaybackItem() {
        this.stoppages = new ArrayList<>();
        this.trips = new ArrayList<>();
        this.inactive = new ArrayList<>();
        this.tollInfo = new ArrayList<>();
        this.markerType = "";
    }

    /**
     * Returns the live list, not a copy. Adding or removing entries through it changes this item,
     * and every other nested getter that returns a list behaves the same way.
     */
    public final ArrayList<Inactive> getInactive() {
        return this.inactive;
    }

    public final String getMarkerType() {
        return this.markerType;
    }

    public final ArrayList<Stoppage> getStoppages() {
        return this.stoppages;
    }

    public final ArrayList<TollInfo> getTollInfo() {
        return this.tollInfo;
    }

    public final TripInfo getTripInfo() {
        return this.tripInfo;
    }

    public final ArrayList<Trip> getTrips() {
        return this.trips;
    }

    public final VehicleInfo getVehicleInfo() {
        return this.vehicleInfo;
    }

    public final void setMarkerType(String markerType) {
        this.markerType = markerType;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list show up
     * here too.
     */
    public final void setStoppages(ArrayList<Stoppage> stoppages) {
        this.stoppages = stoppages;
    }

    public final void setTripInfo(TripInfo tripInfo) {
        this.tripInfo = tripInfo;
    }

    public final void setTrips(ArrayList<Trip> trips) {
        this.trips = trips;
    }

    public final void setVehicleInfo(VehicleInfo vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    /**
     * One span where the vehicle was inactive, with the inactive and active date-time strings,
     * both locations, duration text and coordinates. inactiveNo and marker are written on the Java
     * side through setters.
     */
    public static final class Inactive implements Serializable {
        @SerializedName("active_date_time")
        private final String activeDateTime;
        @SerializedName("active_location")
        private final String activeLocation;
        @SerializedName("duration")
        private final String duration;
        /**
         * Read from the millis key, which Stoppage, TollInfo, Path, Idle and Alert also use for
         * their own time fields. setInactiveMillis can overwrite it after parsing.
         */
        @SerializedName("millis")
        private long inactiveMillis;
        @SerializedName("lat")
        private double lat;
        @SerializedName("lon")
        private double lon;
        /**
         * Transient, so both Gson and Java serialization skip it. After an object is deserialized
         * the marker is null and must be set again with setMarker.
         */
        private transient Object marker;
        @SerializedName("inactive_date_time")
        private final String inactiveDateTime;
        /**
         * Has no SerializedName tag, starts empty and is written through setInactiveNo.
         */
        private String inactiveNo;
        @SerializedName("inactive_location")
        private final String inactiveLocation;

        /**
         * All six String fields start empty, so the getters return empty text rather than null
         * when the payload omits a key. lat, lon and inactiveMillis keep Java's default of zero.
         */
        public Inactive() {
            this.activeDateTime = "";
            this.activeLocation = "";
            this.duration = "";
            this.inactiveDateTime = "";
            this.inactiveLocation = "";
            this.inactiveNo = "";
        }

        public final String getActiveDateTime() {
            return this.activeDateTime;
        }

        public final String getActiveLocation() {
            return this.activeLocation;
        }

        public final String getDuration() {
            return this.duration;
        }

        public final String getInactiveDateTime() {
            return this.inactiveDateTime;
        }

        public final String getInactiveLocation() {
            return this.inactiveLocation;
        }

        public final long getInactiveMillis() {
            return this.inactiveMillis;
        }

        public final String getInactiveNo() {
            return this.inactiveNo;
        }

        public final double getLat() {
            return this.lat;
        }

        public final double getLon() {
            return this.lon;
        }

        public final Object getMarker() {
            return this.marker;
        }

        /**
         * Builds a new LatLng on every call; nothing is cached. LatLng clamps latitude to -90..90
         * and wraps longitude into -180 up to but not including 180, so a stored lon of 190 gives
         * -170. Missing coordinates yield the point 0,0.
         */
        public final LatLng position() {
            return new LatLng(this.lat, this.lon);
        }

        public final void setInactiveMillis(long inactiveMillis) {
            this.inactiveMillis = inactiveMillis;
        }

        public final void setInactiveNo(String inactiveNo) {
            this.inactiveNo = inactiveNo;
        }

        public final void setMarker(Object marker) {
            this.marker = marker;
        }
    }

    /**
     * One toll entry: arrival time in millis, location text, toll number, cost with its currency
     * unit, and coordinates.
     */
    public static final class TollInfo implements Serializable {
        @SerializedName("millis")
        private long arrivalMillis;
        /**
         * Defaults to INR rather than empty text, so a payload lacking currency_unit still reports
         * that unit. This is display text only; no conversion happens here.
         */
        @SerializedName("currency_unit")
        private final String currencyUnit;
        @SerializedName("lat")
        private double lat;
        @SerializedName("location")
        private final String location;
        @SerializedName("lon")
        private double lon;
        /**
         * Transient like the other marker fields, so it is lost across Gson or Java serialization
         * and comes back null.
         */
        private transient Object marker;
        /**
         * Zero when toll_cost is absent, and getTollCost cannot tell that apart from a real cost
         * of zero.
         */
        @SerializedName("toll_cost")
        private double tollCost;
        /**
         * Tagged toll_no yet also writable through setTollNo, so a value from the payload can be
         * overwritten after parsing.
         */
        @SerializedName("toll_no")
        private String tollNo;

        /**
         * Only the three String fields are set here. lat, lon, tollCost and arrivalMillis start at
         * zero until the payload supplies them.
         */
        public TollInfo() {
            this.location = "";
            this.currencyUnit = "INR";
            this.tollNo = "";
        }

        public final long getArrivalMillis() {
            return this.arrivalMillis;
        }

        public final String getCurrencyUnit() {
            return this.currencyUnit;
        }

        public final double getLat() {
            return this.lat;
        }

        public final String getLocation() {
            return this.location;
        }

        public final double getLon() {
            return this.lon;
        }

        public final Object getMarker() {
            return this.marker;
        }

        public final double getTollCost() {
            return this.tollCost;
        }

        public final String getTollNo() {
            return this.tollNo;
        }

        public final LatLng position() {
            return new LatLng(this.lat, this.lon);
        }

        public final void setArrivalMillis(long arrivalMillis) {
            this.arrivalMillis = arrivalMillis;
        }

        public final void setMarker(Object marker) {
            this.marker = marker;
        }

        public final void setTollNo(String tollNo) {
            this.tollNo = tollNo;
        }
    }

    /**
     * Distance figures for a stoppage, all kept as text; nothing here parses them into numbers.
     */
    public static final class DistanceInfo implements Serializable {
        @SerializedName("total_distance")
        private final String totalDistance;
        /**
         * The field named differenceDistance reads key from_last_stop, and the field fromLastStop
         * reads key last_distance. Each getter follows its field, so getFromLastStop returns the
         * last_distance value.
         */
        @SerializedName("from_last_stop")
        private final String differenceDistance;
        @SerializedName("last_distance")
        private final String fromLastStop;

        public DistanceInfo() {
            this.totalDistance = "";
            this.differenceDistance = "";
            this.fromLastStop = "";
        }

        public final String getDifferenceDistance() {
            return this.differenceDistance;
        }

        public final String getFromLastStop() {
            return this.fromLastStop;
        }

        public final String getTotalDistance() {
            return this.totalDistance;
        }
    }

    /**
     * Duration figures for a stoppage, kept as text with no parsing into time values.
     */
    public static final class DurationInfo implements Serializable {
        /**
         * differenceDuration reads from_last_stop, while fromLastStop on the next tag reads
         * last_run. getFromLastStop therefore returns the last_run text, not the from_last_stop
         * one.
         */
        @SerializedName("from_last_stop")
        private final String differenceDuration;
        @SerializedName("last_run")
        private final String fromLastStop;
        @SerializedName("total_duration")
        private final String totalDuration;

        public DurationInfo() {
            this.totalDuration = "";
            this.differenceDuration = "";
            this.fromLastStop = "";
        }

        public final String getDifferenceDuration() {
            return this.differenceDuration;
        }

        public final String getFromLastStop() {
            return this.fromLastStop;
        }

        public final String getTotalDuration() {
            return this.totalDuration;
        }
    }

    /**
     * One stop on the playback, with arrival and departure text, halt text, average and maximum
     * speed, alert count, stop number, coordinates, and nested distance and duration breakdowns.
     */
    public static final class Stoppage implements Serializable {
        @SerializedName("arrival_time")
        private final String arrivalTime;
        @SerializedName("arrival")
        private final String arrival;
        @SerializedName("millis")
        private long arrivalMillis;
        /**
         * Integer fields, like maxSpeed and noOfAlert below. A fractional payload value such as
         * 42.5 makes Gson's parse fail instead of rounding.
         */
        @SerializedName("avg_speed")
        private int avgSpeed;
        @SerializedName("departure")
        private final String departure;
        @SerializedName("departure_time")
        private final String departureTime;
        /**
         * Not final and has a setter. It starts as an empty DistanceInfo, so
         * getDistance().getTotalDistance() gives empty text rather than a null failure when the
         * payload lacks distance. setDistance(null) removes that default.
         */
        @SerializedName("distance")
        private DistanceInfo distance;
        @SerializedName("duration")
        private DurationInfo duration;
        /**
         * A plain string read from each stoppage's own from_last_stop key, separate from the
         * from_last_stop values inside distance and duration.
         */
        @SerializedName("from_last_stop")
        private final String fromLastStop;
        @SerializedName("halt")
        private final String halt;
        @SerializedName("lat")
        private double lat;
        @SerializedName("location")
        private final String location;
        @SerializedName("lon")
        private double lon;
        /**
         * Transient, so Gson and Java serialization drop it, and setMarker must be called again
         * after deserialization.
         */
        private transient Object marker;
        @SerializedName("max_speed")
        private int maxSpeed;
        @SerializedName("no_of_alert")
        private int noOfAlert;
        /**
         * Read from stop_no but also writable through setStopNo, so a parsed value can be
         * replaced.
         */
        @SerializedName("stop_no")
        private String stopNo;
        @SerializedName("total_duration")
        private final String totalDuration;

        /**
         * Nine strings start empty and both nested info objects are created. On a stoppage that is
         * freshly built, or parsed from a payload missing those keys, every object getter except
         * getMarker returns non-null.
         */
        public Stoppage() {
            this.arrivalTime = "";
            this.arrival = "";
            this.departure = "";
            this.departureTime = "";
            this.halt = "";
            this.location = "";
            this.stopNo = "";
            this.totalDuration = "";
            this.fromLastStop = "";
            this.distance = new DistanceInfo();
            this.duration = new DurationInfo();
        }

        public final String getArrival() {
            return this.arrival;
        }

        public final long getArrivalMillis() {
            return this.arrivalMillis;
        }

        public final String getArrivalTime() {
            return this.arrivalTime;
        }

        public final int getAvgSpeed() {
            return this.avgSpeed;
        }

        public final String getDeparture() {
            return this.departure;
        }

        public final String getDepartureTime() {
            return this.departureTime;
        }

        public final DistanceInfo getDistance() {
            return this.distance;
        }

        public final DurationInfo getDuration() {
            return this.duration;
        }

        public final String getFromLastStop() {
            return this.fromLastStop;
        }

        public final String getHalt() {
            return this.halt;
        }

        public final double getLat() {
            return this.lat;
        }

        public final String getLocation() {
            return this.location;
        }

        public final double getLon() {
            return this.lon;
        }

        public final Object getMarker() {
            return this.marker;
        }

        public final int getMaxSpeed() {
            return this.maxSpeed;
        }

        public final int getNoOfAlert() {
            return this.noOfAlert;
        }

        public final String getStopNo() {
            return this.stopNo;
        }

        public final String getTotalDuration() {
            return this.totalDuration;
        }

        public final LatLng position() {
            return new LatLng(this.lat, this.lon);
        }

        public final void setArrivalMillis(long arrivalMillis) {
            this.arrivalMillis = arrivalMillis;
        }

        public final void setDistance(DistanceInfo distance) {
            this.distance = distance;
        }

        public final void setDuration(DurationInfo duration) {
            this.duration = duration;
        }

        public final void setMarker(Object marker) {
            this.marker = marker;
        }

        public final void setStopNo(String stopNo) {
            this.stopNo = stopNo;
        }
    }

    /**
     * Summary totals read from trip_info: alert and trip counts, distance as a whole number, and
     * the time text with running, stop and idle durations, all as text.
     */
    public static final class TripInfo implements Serializable {
        @SerializedName("alerts")
        private int alerts;
        /**
         * Stored as int, unlike Trip.totalDistance, which is a double. A payload value such as
         * 12.7 fails Gson's int parse rather than truncating to 12.
         */
        @SerializedName("distance")
        private int distance;
        @SerializedName("idle_duration")
        private final String idleDuration;
        @SerializedName("running_duration")
        private final String runningDuration;
        @SerializedName("stop_duration")
        private final String stopDuration;
        @SerializedName("time")
        private final String time;
        @SerializedName("trips")
        private int trips;

        /**
         * Only the four strings get defaults; alerts, distance and trips stay zero when their keys
         * are absent.
         */
        public TripInfo() {
            this.time = "";
            this.runningDuration = "";
            this.stopDuration = "";
            this.idleDuration = "";
        }

        public final int getAlerts() {
            return this.alerts;
        }

        public final int getDistance() {
            return this.distance;
        }

        public final String getIdleDuration() {
            return this.idleDuration;
        }

        public final String getRunningDuration() {
            return this.runningDuration;
        }

        public final String getStopDuration() {
            return this.stopDuration;
        }

        public final String getTime() {
            return this.time;
        }

        public final int getTrips() {
            return this.trips;
        }
    }

    /**
     * One trip, holding its tagged payload fields plus the untagged counters alertsCount,
     * distanceCount, timeCount and tripCount and an isExpandable flag, which the code here writes
     * only through setters.
     */
    public static final class Trip implements Serializable {
        @SerializedName("alerts")
        private final ArrayList<Alert> alerts;
        /**
         * Separate from both noOfAlert and alerts.size(). Nothing here keeps the three in step, so
         * a matching value appears only if setAlertsCount is called with it.
         */
        private int alertsCount;
        @SerializedName("avg_speed")
        private int avgSpeed;
        @SerializedName("date")
        private final String date;
        /**
         * A float written by setDistanceCount, separate from the double totalDistance read from
         * the payload. It has the same type as distanceCount in HeaderValues.
         */
        private float distanceCount;
        @SerializedName("driver_info")
        private final String driverInfo;
        @SerializedName("end_date")
        private final String endDate;
        @SerializedName("end_lat")
        private double endLat;
        @SerializedName("end_location")
        private final String endLocation;
        @SerializedName("end_lon")
        private double endLon;
        /**
         * Read from end_millis but also writable through setEndMillis; startMillis follows the
         * same rule.
         */
        @SerializedName("end_millis")
        private long endMillis;
        @SerializedName("end_time")
        private final String endTime;
        @SerializedName("from_last_stop")
        private final String fromLastStop;
        @SerializedName("idle")
        private final ArrayList<Idle> idle;
        private boolean isExpandable;
        /**
         * The only list in Trip that is not final. setLoadEvent may replace it, including with
         * null, which getLoadEvent then returns.
         */
        @SerializedName("load_event")
        private ArrayList<LoadEvent> loadEvent;

        @SerializedName("no_of_alert")
        private int noOfAlert;
        /**
         * The count reported by the payload. It is not derived from idle.size(), so the two can
         * differ.
         */
        @SerializedName("no_of_idle")
        private int noOfIdle;

        /**
         * Keeps the order in which the payload lists the points; nothing here sorts them by
         * millis.
         */
        @SerializedName("path")
        private final ArrayList<Path> path;
        @SerializedName("start_date")
        private final String startDate;
        @SerializedName("start_lat")
        private double startLat;
        @SerializedName("start_location")
        private final String startLocation;
        @SerializedName("start_lon")
        private double startLon;
        @SerializedName("start_millis")
        private long startMillis;
        @SerializedName("start_time")
        private final String startTime;
        private String timeCount;
        @SerializedName("total_distance")
        private double totalDistance;
        @SerializedName("total_duration")
        private final String totalDuration;
        private int tripCount;
        @SerializedName("trip_id")
        private int tripId;

        /**
         * All four lists and all eleven strings start empty. The numeric fields stay zero and
         * isExpandable stays false until the payload or a setter changes them.
         */
        public Trip() {
            this.alerts = new ArrayList<>();
            this.date = "";
            this.driverInfo = "";
            this.endLocation = "";
            this.endDate = "";
            this.endTime = "";
            this.idle = new ArrayList<>();
            this.path = new ArrayList<>();
            this.startLocation = "";
            this.startDate = "";
            this.startTime = "";
            this.totalDuration = "";
            this.fromLastStop = "";
            this.loadEvent = new ArrayList<>();
            this.timeCount = "";
        }

        public final ArrayList<Alert> getAlerts() {
            return this.alerts;
        }

        public final int getAlertsCount() {
            return this.alertsCount;
        }

        public final int getAvgSpeed() {
            return this.avgSpeed;
        }

        public final String getDate() {
            return this.date;
        }

        public final float getDistanceCount() {
            return this.distanceCount;
        }

        public final String getDriverInfo() {
            return this.driverInfo;
        }

        public final String getEndDate() {
            return this.endDate;
        }

        public final double getEndLat() {
            return this.endLat;
        }

        public final String getEndLocation() {
            return this.endLocation;
        }

        public final double getEndLon() {
            return this.endLon;
        }

        public final long getEndMillis() {
            return this.endMillis;
        }

        public final String getEndTime() {
            return this.endTime;
        }

        public final String getFromLastStop() {
            return this.fromLastStop;
        }

        public final ArrayList<Idle> getIdle() {
            return this.idle;
        }

        public final ArrayList<LoadEvent> getLoadEvent() {
            return this.loadEvent;
        }

        public final int getNoOfAlert() {
            return this.noOfAlert;
        }

        public final int getNoOfIdle() {
            return this.noOfIdle;
        }

        public final ArrayList<Path> getPath() {
            return this.path;
        }

        public final String getStartDate() {
            return this.startDate;
        }

        public final double getStartLat() {
            return this.startLat;
        }

        public final String getStartLocation() {
            return this.startLocation;
        }

        public final double getStartLon() {
            return this.startLon;
        }

        public final long getStartMillis() {
            return this.startMillis;
        }

        public final String getStartTime() {
            return this.startTime;
        }

        public final String getTimeCount() {
            return this.timeCount;
        }

        public final double getTotalDistance() {
            return this.totalDistance;
        }

        public final String getTotalDuration() {
            return this.totalDuration;
        }

        public final int getTripCount() {
            return this.tripCount;
        }

        public final int getTripId() {
            return this.tripId;
        }


        /**
         * False by default because the constructor leaves the flag unset; setExpandable is its
         * only writer here.
         */
        public final boolean isExpandable() {
            return this.isExpandable;
        }

        public final void setAlertsCount(int alertsCount) {
            this.alertsCount = alertsCount;
        }

        public final void setDistanceCount(float distanceCount) {
            this.distanceCount = distanceCount;
        }

        public final void setEndMillis(long endMillis) {
            this.endMillis = endMillis;
        }

        public final void setExpandable(boolean isExpandable) {
            this.isExpandable = isExpandable;
        }

        public final void setLoadEvent(ArrayList<LoadEvent> loadEvent) {
            this.loadEvent = loadEvent;
        }

        public final void setStartMillis(long startMillis) {
            this.startMillis = startMillis;
        }

        public final void setTimeCount(String timeCount) {
            this.timeCount = timeCount;
        }

        public final void setTripCount(int tripCount) {
            this.tripCount = tripCount;
        }

        /**
         * One sampled route point of a trip: heading angle, km reading, speed with its unit,
         * status, time, fuel and odometer text, coordinates and a private-mode flag.
         */
        public static final class Path implements Serializable {
            @SerializedName("angle")
            private double angle;
            @SerializedName("odometer")
            private final String odometer;
            @SerializedName("fuel")
            private final String fuel;
            @SerializedName("km")
            private double km;
            @SerializedName("lat")
            private double lat;
            @SerializedName("location")
            private final String location;
            @SerializedName("lon")
            private double lon;
            /**
             * Transient, so it is not carried by Gson or Java serialization and reads null after a
             * round trip.
             */
            private transient Object marker;
            @SerializedName("millis")
            private long millis;
            /**
             * Has no SerializedName tag, starts empty and is written through setDataPointNo.
             */
            private String dataPointNo;
            /**
             * Speed is kept as text together with speedUnit and is not parsed into a number,
             * unlike the int speeds in Stoppage and Trip.
             */
            @SerializedName("speed")
            private final String speed;
            @SerializedName("speed_unit")
            private final String speedUnit;
            @SerializedName("status")
            private final String status;
            @SerializedName("time")
            private final String time;
            /**
             * Read from is_private_mode, false when the key is absent, and writable afterwards
             * through setPrivateMode.
             */
            @SerializedName("is_private_mode")
            private boolean isPrivateMode;

            /**
             * Eight strings start empty. angle, km, lat, lon and millis stay zero if their keys
             * are missing.
             */
            public Path() {
                this.location = "";
                this.speed = "";
                this.speedUnit = "";
                this.status = "";
                this.time = "";
                this.odometer = "";
                this.fuel = "";
                this.dataPointNo = "";
            }

            public final double getAngle() {
                return this.angle;
            }

            public final String getDataPointNo() {
                return this.dataPointNo;
            }

            public final String getFuel() {
                return this.fuel;
            }

            public final double getKm() {
                return this.km;
            }

            public final double getLat() {
                return this.lat;
            }

            public final String getLocation() {
                return this.location;
            }

            public final double getLon() {
                return this.lon;
            }

            public final Object getMarker() {
                return this.marker;
            }

            public final long getMillis() {
                return this.millis;
            }

            public final String getOdometer() {
                return this.odometer;
            }

            public final String getSpeed() {
                return this.speed;
            }

            public final String getSpeedUnit() {
                return this.speedUnit;
            }

            public final String getStatus() {
                return this.status;
            }

            public final String getTime() {
                return this.time;
            }

            public final boolean isPrivateMode() {
                return this.isPrivateMode;
            }

            public final LatLng position() {
                return new LatLng(this.lat, this.lon);
            }

            public final void setDataPointNo(String dataPointNo) {
                this.dataPointNo = dataPointNo;
            }

            public final void setMarker(Object marker) {
                this.marker = marker;
            }

            public final void setPrivateMode(boolean isPrivateMode) {
                this.isPrivateMode = isPrivateMode;
            }
        }

        /**
         * One idle span within a trip, with start and end times as text, duration, location,
         * driver text, coordinates, a reported alert total and its own alert list.
         */
        public static final class Idle implements Serializable {
            @SerializedName("driver_info")
            private final String driverInfo;
            @SerializedName("duration")
            private final String duration;
            @SerializedName("end_date_time")
            private final String endDateTime;
            @SerializedName("end_time")
            private final String endTime;
            @SerializedName("millis")
            private long idleMillis;
            @SerializedName("lat")
            private double lat;
            @SerializedName("location")
            private final String location;
            @SerializedName("lon")
            private double lon;
            private transient Object marker;
            @SerializedName("start_date_time")
            private final String startDateTime;
            @SerializedName("start_time")
            private final String startTime;
            /**
             * Read from total_alert. It is separate from alerts.size() and is not checked against
             * it.
             */
            @SerializedName("total_alert")
            private int totalAlerts;

            @SerializedName("alerts")
            private final ArrayList<Alert> alerts;

            private String idleNo;
            /**
             * Untagged flag, false until setExpandable is called. Unlike marker it is not
             * transient, so Java serialization carries it.
             */
            private boolean isExpandable;

            /**
             * Eight strings, including idleNo, start empty, and alerts becomes a fresh empty list.
             */
            public Idle() {
                this.duration = "";
                this.endDateTime = "";
                this.location = "";
                this.startDateTime = "";
                this.startTime = "";
                this.endTime = "";
                this.driverInfo = "";
                this.alerts = new ArrayList<>();
                this.idleNo = "";
            }

            public final ArrayList<Alert> getAlerts() {
                return this.alerts;
            }

            public final String getDriverInfo() {
                return this.driverInfo;
            }

            public final String getDuration() {
                return this.duration;
            }

            public final String getEndDateTime() {
                return this.endDateTime;
            }

            public final String getEndTime() {
                return this.endTime;
            }

            public final long getIdleMillis() {
                return this.idleMillis;
            }

            public final String getIdleNo() {
                return this.idleNo;
            }

            public final double getLat() {
                return this.lat;
            }

            public final String getLocation() {
                return this.location;
            }

            public final double getLon() {
                return this.lon;
            }

            public final Object getMarker() {
                return this.marker;
            }

            public final String getStartDateTime() {
                return this.startDateTime;
            }

            public final String getStartTime() {
                return this.startTime;
            }

            public final int getTotalAlerts() {
                return this.totalAlerts;
            }

            public final boolean isExpandable() {
                return this.isExpandable;
            }

            public final LatLng position() {
                return new LatLng(this.lat, this.lon);
            }

            public final void setExpandable(boolean isExpandable) {
                this.isExpandable = isExpandable;
            }

            public final void setIdleMillis(long idleMillis) {
                this.idleMillis = idleMillis;
            }

            public final void setIdleNo(String idleNo) {
                this.idleNo = idleNo;
            }

            public final void setMarker(Object marker) {
                this.marker = marker;
            }
        }

        /**
         * One load change within a trip: start and end date and time as text and as millis, start
         * and end weight with their difference, event label and id, load unit, location and
         * coordinates.
         */
        public static final class LoadEvent implements Serializable {
            @SerializedName("duration")
            private final String duration;
            @SerializedName("end_date")
            private final String endDate;
            @SerializedName("end_time")
            private final String endTime;
            @SerializedName("end_time_millis")
            private long endTimeMillis;
            @SerializedName("end_weight")
            private int endWeight;
            @SerializedName("event")
            private final String event;
            @SerializedName("event_id")
            private int eventId;
            /**
             * Uses the latitude and longitude keys, unlike the lat and lon keys of the other point
             * types; position() reads these two fields.
             */
            @SerializedName("latitude")
            private double latitude;
            private String loadNo;
            @SerializedName("load_unit")
            private final String loadUnit;
            @SerializedName("location")
            private final String location;
            @SerializedName("longitude")
            private double longitude;
            private transient Object marker;
            @SerializedName("start_date")
            private final String startDate;
            @SerializedName("start_time")
            private final String startTime;
            @SerializedName("start_time_millis")
            private long startTimeMillis;
            @SerializedName("start_weight")
            private int startWeight;
            /**
             * Read directly from the payload, not computed from startWeight and endWeight. A start
             * of 500 and an end of 800 therefore need not come with a difference of 300.
             */
            @SerializedName("weight_differance")
            private int weightDifference;

            /**
             * Nine strings, including loadNo, start empty. The weight, id, millis and coordinate
             * fields stay zero if their keys are absent.
             */
            public LoadEvent() {
                this.startDate = "";
                this.startTime = "";
                this.endDate = "";
                this.endTime = "";
                this.event = "";
                this.location = "";
                this.duration = "";
                this.loadUnit = "";
                this.loadNo = "";
            }

            public final String getDuration() {
                return this.duration;
            }

            public final String getEndDate() {
                return this.endDate;
            }

            public final String getEndTime() {
                return this.endTime;
            }

            public final long getEndTimeMillis() {
                return this.endTimeMillis;
            }

            public final int getEndWeight() {
                return this.endWeight;
            }

            public final String getEvent() {
                return this.event;
            }

            public final int getEventId() {
                return this.eventId;
            }

            public final double getLatitude() {
                return this.latitude;
            }

            public final String getLoadNo() {
                return this.loadNo;
            }

            public final String getLoadUnit() {
                return this.loadUnit;
            }

            public final String getLocation() {
                return this.location;
            }

            public final double getLongitude() {
                return this.longitude;
            }

            public final Object getMarker() {
                return this.marker;
            }

            public final String getStartDate() {
                return this.startDate;
            }

            public final String getStartTime() {
                return this.startTime;
            }

            public final long getStartTimeMillis() {
                return this.startTimeMillis;
            }

            public final int getStartWeight() {
                return this.startWeight;
            }

            public final int getWeightDifference() {
                return this.weightDifference;
            }

            public final LatLng position() {
                return new LatLng(this.latitude, this.longitude);
            }

            public final void setLoadNo(String loadNo) {
                this.loadNo = loadNo;
            }

            public final void setMarker(Object marker) {
                this.marker = marker;
            }
        }

        /**
         * One alert with date text, millis, category number, type and information text, start and
         * end coordinates, location, a video link, and index and alertNo values set on the Java
         * side.
         */
        public static final class Alert implements Serializable {
            @SerializedName("alert_date")
            private final String alertDate;
            @SerializedName("alert_date_time")
            private final String alertDateTime;
            /**
             * Read from millis, and setAlertMillis can overwrite it after parsing.
             */
            @SerializedName("millis")
            private long alertMillis;
            private String alertNo;
            @SerializedName("category")
            private int category;
            @SerializedName("end_lat")
            private double endLat;
            @SerializedName("end_lon")
            private double endLon;
            @SerializedName("information")
            private final String information;
            /**
             * Untagged int written by setIndex; it stays zero until that is called.
             */
            private int index;
            /**
             * The field named location reads key start_location, which matches the start
             * coordinates that position() uses.
             */
            @SerializedName("start_location")
            private final String location;
            private transient Object marker;
            @SerializedName("start_lat")
            private double startLat;
            @SerializedName("start_lon")
            private double startLon;
            @SerializedName("type")
            private final String type;
            /**
             * Starts empty, so a missing video_url gives empty text rather than null. setVideoUrl
             * can replace it.
             */
            @SerializedName("video_url")
            private String videoUrl;

            public Alert() {
                this.alertDate = "";
                this.alertDateTime = "";
                this.information = "";
                this.location = "";
                this.type = "";
                this.alertNo = "";
                this.videoUrl = "";
            }

            public final String getAlertDate() {
                return this.alertDate;
            }

            public final String getAlertDateTime() {
                return this.alertDateTime;
            }

            public final long getAlertMillis() {
                return this.alertMillis;
            }

            public final String getAlertNo() {
                return this.alertNo;
            }

            public final int getCategory() {
                return this.category;
            }

            public final double getEndLat() {
                return this.endLat;
            }

            public final double getEndLon() {
                return this.endLon;
            }

            public final int getIndex() {
                return this.index;
            }

            public final String getInformation() {
                return this.information;
            }

            public final String getLocation() {
                return this.location;
            }

            public final Object getMarker() {
                return this.marker;
            }

            public final double getStartLat() {
                return this.startLat;
            }

            public final double getStartLon() {
                return this.startLon;
            }

            public final String getType() {
                return this.type;
            }

            public final String getVideoUrl() {
                return this.videoUrl;
            }

            /**
             * Builds the point from the start coordinates. endLat and endLon are available only
             * through their getters and never feed a LatLng here.
             */
            public final LatLng position() {
                return new LatLng(this.startLat, this.startLon);
            }

            public final void setAlertMillis(long alertMillis) {
                this.alertMillis = alertMillis;
            }

            public final void setAlertNo(String alertNo) {
                this.alertNo = alertNo;
            }

            public final void setIndex(int index) {
                this.index = index;
            }

            public final void setMarker(Object marker) {
                this.marker = marker;
            }

            public final void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }

    /**
     * Vehicle settings: units for distance, speed and load, vehicle number and type text, speed
     * limit, id, and whether a load is attached.
     */
    public static final class VehicleInfo implements Serializable {
        @SerializedName("distance_unit")
        private final String distanceUnit;
        @SerializedName("speed_unit")
        private final String speedUnit;
        @SerializedName("vehicle_number")
        private final String vehicleNumber;
        @SerializedName("vehicle_type")
        private final String vehicleType;

        /**
         * Final and defaults to 60 when speed_limit is absent. The number is stored without any
         * unit handling; speedUnit is kept separately.
         */
        @SerializedName("speed_limit")
        private final int speedLimit;

        /**
         * Not final, unlike the other strings in this class, so setLoadUnit can change it after
         * parsing.
         */
        @SerializedName("load_unit")
        private String loadUnit;

        @SerializedName("vehicle_id")
        private int vehicleId;

        /**
         * False when is_load_attached is absent, and setLoadAttached can change it.
         */
        @SerializedName("is_load_attached")
        private boolean isLoadAttached;

        public VehicleInfo() {
            this.distanceUnit = "";
            this.speedUnit = "";
            this.vehicleNumber = "";
            this.vehicleType = "";
            this.speedLimit = 60;
            this.loadUnit = "";
        }

        public final String getDistanceUnit() {
            return this.distanceUnit;
        }

        public final String getLoadUnit() {
            return this.loadUnit;
        }

        public final int getSpeedLimit() {
            return this.speedLimit;
        }

        public final String getSpeedUnit() {
            return this.speedUnit;
        }

        public final int getVehicleId() {
            return this.vehicleId;
        }

        public final String getVehicleNumber() {
            return this.vehicleNumber;
        }

        public final String getVehicleType() {
            return this.vehicleType;
        }

        public final boolean isLoadAttached() {
            return this.isLoadAttached;
        }

        public final void setLoadAttached(boolean isLoadAttached) {
            this.isLoadAttached = isLoadAttached;
        }

        public final void setLoadUnit(String loadUnit) {
            this.loadUnit = loadUnit;
        }
    }

    /**
     * Immutable summary for one trip date: the four counters Trip keeps in its untagged fields,
     * plus the date text. It has no SerializedName tags and, unlike every other nested class here,
     * does not implement Serializable.
     */
    public static final class HeaderValues {
        private final String tripDate;
        private final int tripCount;
        private final float distanceCount;
        private final int alertsCount;
        private final String timeCount;

        /**
         * Delegates to the full constructor with empty text and zero counts, so this form never
         * leaves a null string.
         */
        public HeaderValues() {
            this("", 0, 0.0f, 0, "");
        }

        /**
         * Stores the arguments as given; a null tripDate or timeCount is kept and returned by the
         * getters.
         */
        public HeaderValues(String tripDate, int tripCount, float distanceCount, int alertsCount, String timeCount) {
            this.tripDate = tripDate;
            this.tripCount = tripCount;
            this.distanceCount = distanceCount;
            this.alertsCount = alertsCount;
            this.timeCount = timeCount;
        }

        public final int getAlertsCount() {
            return this.alertsCount;
        }

        public final float getDistanceCount() {
            return this.distanceCount;
        }

        public final String getTimeCount() {
            return this.timeCount;
        }

        public final int getTripCount() {
            return this.tripCount;
        }

        public final String getTripDate() {
            return this.tripDate;
        }
    }
}

/*
 * Holds one sample of a vehicle's fuel drain graph as a plain Gson-mapped bean: a time stamp, two
 * fuel values, speed, and the vehicle's state readings stored as strings. Getters and setters pass
 * values through unchanged. No field carries @Expose, so a Gson built to drop unexposed fields
 * would read and write nothing here. The class does not implement Serializable.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * One point of the fuel drain graph: the fuel by algorithm and raw reading, with the vehicle state
 * at that time.
 */
public final class FuelData {
    /**
     * An absent key leaves militime at 0 and the doubles at 0.0, which look the same as real zero
     * values.
     */
    @SerializedName("militime") private long militime;
    /**
     * algorithm and rawdata are two separate values per point; this class never derives one from
     * the other.
     */
    @SerializedName("algorithm") private double algorithm;
    @SerializedName("rawdata") private double rawdata;
    @SerializedName("speed") private double speed;
    /**
     * Each point carries its own unit string, and nothing here checks it against other points.
     */
    @SerializedName("unit") private String unit = "";
    /** "fill" or "drain" at a point where an event was found, else null. */
    @SerializedName("event") private String event;
    /**
     * Like event, eventValue has no initializer, so both are null whenever the key is missing, and
     * callers must check before using them.
     */
    @SerializedName("event_value") private String eventValue;
    /**
     * The key keeps the is_ prefix while the accessors are isHistoryData and setHistoryData; Gson
     * binds by the key, not by those names.
     */
    @SerializedName("is_history_data") private boolean isHistoryData;
    /**
     * These state fields are strings that default to empty, so any numeric use needs parsing by
     * the caller. An explicit JSON null sets them to null despite the default.
     */
    @SerializedName("ignition") private String ignition = "";
    @SerializedName("gps_port") private String gpsPort = "";
    @SerializedName("pwr") private String pwr = "";
    @SerializedName("object_battery") private String objectBattery = "";
    @SerializedName("device_battery") private String deviceBattery = "";
    @SerializedName("voltage") private String voltage = "";
    @SerializedName("ambient_temperature") private String ambientTemperature = "";
    @SerializedName("fuel_impurity") private String fuelImpurity = "";
    @SerializedName("angle") private String angle = "";
    /**
     * distance here is a string, even though speed above is a double.
     */
    @SerializedName("distance") private String distance = "";
    @SerializedName("location") private String location = "";

    public long getMilitime() {
        return militime;
    }

    public void setMilitime(long militime) {
        this.militime = militime;
    }

    public double getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(double algorithm) {
        this.algorithm = algorithm;
    }

    public double getRawdata() {
        return rawdata;
    }

    public void setRawdata(double rawdata) {
        this.rawdata = rawdata;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEventValue() {
        return eventValue;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public boolean isHistoryData() {
        return isHistoryData;
    }

    public void setHistoryData(boolean isHistoryData) {
        this.isHistoryData = isHistoryData;
    }

    public String getIgnition() {
        return ignition;
    }

    public void setIgnition(String ignition) {
        this.ignition = ignition;
    }

    public String getGpsPort() {
        return gpsPort;
    }

    public void setGpsPort(String gpsPort) {
        this.gpsPort = gpsPort;
    }

    public String getPwr() {
        return pwr;
    }

    public void setPwr(String pwr) {
        this.pwr = pwr;
    }

    public String getObjectBattery() {
        return objectBattery;
    }

    public void setObjectBattery(String objectBattery) {
        this.objectBattery = objectBattery;
    }

    public String getDeviceBattery() {
        return deviceBattery;
    }

    public void setDeviceBattery(String deviceBattery) {
        this.deviceBattery = deviceBattery;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getAmbientTemperature() {
        return ambientTemperature;
    }

    public void setAmbientTemperature(String ambientTemperature) {
        this.ambientTemperature = ambientTemperature;
    }

    public String getFuelImpurity() {
        return fuelImpurity;
    }

    public void setFuelImpurity(String fuelImpurity) {
        this.fuelImpurity = fuelImpurity;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}

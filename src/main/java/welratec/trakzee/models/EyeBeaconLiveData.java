/*
 * Holds one beacon reading that Gson parses from the JSON keys named in the annotations, with
 * plain getters and setters and no logic of its own.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One beacon reading: identity and signal strength. */
public final class EyeBeaconLiveData {
    /**
     * Every field is a String and starts as "--", including major, minor and signal, which look
     * numeric. An object made by the no-argument constructor, or parsed from JSON that lacks a
     * key, therefore holds "--" for that value.
     */
    @SerializedName("beacon_name") private String beaconName = "--";
    @SerializedName("uuid") private String uuid = "--";
    @SerializedName("major") private String major = "--";
    @SerializedName("minor") private String minor = "--";
    @SerializedName("signal") private String signal = "--";
    @SerializedName("range") private String range = "--";

    public String getBeaconName() {
        return beaconName;
    }

    public void setBeaconName(String beaconName) {
        this.beaconName = beaconName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMinor() {
        return minor;
    }

    public void setMinor(String minor) {
        this.minor = minor;
    }

    public String getSignal() {
        return signal;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }
}

/*
 * Maps an event's start and end times from JSON as plain strings. Nothing here parses them or
 * checks that the end follows the start.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Start and end time of a fuel fill or drain event. */
public final class FuelEventDateTime implements Serializable {
    /**
     * An absent key leaves an empty string.
     */
    @SerializedName("start_time") private String startTime = "";
    @SerializedName("end_time") private String endTime = "";

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

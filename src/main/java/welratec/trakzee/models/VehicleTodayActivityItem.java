/*
 * Holds today's activity breakdown from a JSON response: four lists of per-vehicle durations under
 * the keys running, idle, inactive and stop, which Gson reads into ObjectDuration entries.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VehicleTodayActivityItem {

    @Expose
    @SerializedName("running")
    private final ArrayList<ObjectDuration> running = new ArrayList<>();

    @Expose
    @SerializedName("idle")
    private final ArrayList<ObjectDuration> idle = new ArrayList<>();

    @Expose
    @SerializedName("inactive")
    private final ArrayList<ObjectDuration> inactive = new ArrayList<>();

    @Expose
    @SerializedName("stop")
    private final ArrayList<ObjectDuration> stop = new ArrayList<>();

    public final ArrayList<ObjectDuration> getIdle() {
        return this.idle;
    }

    public final ArrayList<ObjectDuration> getInactive() {
        return this.inactive;
    }

    public final ArrayList<ObjectDuration> getRunning() {
        return this.running;
    }
    public final ArrayList<ObjectDuration> getStop() {
        return this.stop;
    }

    /**
     * One vehicle's share of a state: the display text from "duration", a numeric value from
     * "milis", and the "percentage" figure.
     */
    public static final class ObjectDuration {

        @Expose
        @SerializedName("object")
        private final String vehicleName;
        @Expose
        @SerializedName("duration")
        private final String duration;

        @Expose
        @SerializedName("milis")
        private long millis;

        @Expose
        @SerializedName("percentage")
        private double percentage;

        /**
         * Gives the final String fields "" so a record lacking those keys yields empty text rather
         * than null.
         */
        public ObjectDuration() {
            vehicleName = "";
            duration = "";
        }

        public final String getDuration() {
            return this.duration;
        }

        public final long getMillis() {
            return this.millis;
        }

        public final double getPercentage() {
            return this.percentage;
        }

        public final String getVehicleName() {
            return this.vehicleName;
        }

    }

}

package welratec.trakzee.models;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One fuel fill or drain event in the fuel detail cards. */
public final class PrivaTorDetailItem implements Serializable {

    /** "fill" or "drain", in any case. */
    @SerializedName("event_type") private String eventType = "";
    /** Start as "<date> <time>"; the cards group events by the date part. */
    @SerializedName("event_start_date_time") private String eventStartDateTime = "";
    @SerializedName("event_date_time") private FuelEventDateTime eventDateTime = new FuelEventDateTime();
    /** Litres filled or drained. */
    @SerializedName("diff") private String diff = "0";
    @SerializedName("location") private String location = "--";

    public String getEventType() {
        return eventType;
    }

    public String getEventStartDateTime() {
        return eventStartDateTime;
    }

    public FuelEventDateTime getEventDateTime() {
        return eventDateTime;
    }

    public String getDiff() {
        return diff;
    }

    public String getLocation() {
        return location;
    }

    /** Colour resource for the event: the running colour for a fill, the stop colour otherwise. */
    public int getEventColor() {
        return "fill".equalsIgnoreCase(eventType) ? R.color.running : R.color.stop;
    }
}

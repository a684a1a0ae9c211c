/*
 * Holds one ADAS event type for the filter list. Gson fills the id and name from the adas_event_id
 * and adas_event keys; the checked flag has no serialized name, so Gson can only fill it from a
 * key named isCheck.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One ADAS event type in the event filter; id 0 is the "All" entry the adapter adds. */
public final class AdasEventFilterModel {
    @SerializedName("adas_event_id") private int adasEventId;
    @SerializedName("adas_event") private String adasEvent = "";
    /**
     * Starts false unless the three-argument constructor or setCheck sets it.
     */
    private boolean isCheck;

    /**
     * Gson builds items through this constructor, so a missing key leaves its field at the
     * declared default: id 0, empty name, unchecked.
     */
    public AdasEventFilterModel() {
    }

    public AdasEventFilterModel(int adasEventId, String adasEvent, boolean isCheck) {
        this.adasEventId = adasEventId;
        this.adasEvent = adasEvent;
        this.isCheck = isCheck;
    }

    public int getAdasEventId() {
        return adasEventId;
    }

    public void setAdasEventId(int adasEventId) {
        this.adasEventId = adasEventId;
    }

    public String getAdasEvent() {
        return adasEvent;
    }

    public void setAdasEvent(String adasEvent) {
        this.adasEvent = adasEvent;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}

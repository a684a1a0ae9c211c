package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * One live position message from the MQTT broker; LiveTrackingClient only parses messages that
 * carry "latlng".
 */
public final class MqttLiveData {

    @SerializedName("latlng") private String latlng;

    public String getLatlng() {
        return latlng;
    }
}

/*
 * Holds a device's odometer reading, model name and model id as strings, filled from JSON by Gson
 * through the serialized names and read or changed through plain getters and setters.
 */
package welratec.trakzee.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class DeviceItem implements Serializable {
    /**
     * The JSON key odometer fills gpsDeviceDistCal, so the field name and the key differ, and
     * renaming one does not rename the other.
     */
    @SerializedName("odometer")
    private String gpsDeviceDistCal;
    @SerializedName("gps_device_model")
    private String gpsDeviceModel;
    @SerializedName("gps_device_model_id")
    private String gpsDeviceModelId;

    public final String getGpsDeviceDistCal() {
        return this.gpsDeviceDistCal;
    }

    public final String getGpsDeviceModel() {
        return this.gpsDeviceModel;
    }

    public final String getGpsDeviceModelId() {
        return this.gpsDeviceModelId;
    }

    public final void setGpsDeviceDistCal(String gpsDeviceDistCal) {
        this.gpsDeviceDistCal = gpsDeviceDistCal;
    }

    public final void setGpsDeviceModel(String gpsDeviceModel) {
        this.gpsDeviceModel = gpsDeviceModel;
    }

    public final void setGpsDeviceModelId(String gpsDeviceModelId) {
        this.gpsDeviceModelId = gpsDeviceModelId;
    }
}

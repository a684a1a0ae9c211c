/*
 * Holds one device timezone id and its display name, filled from JSON by Gson; both default to
 * empty strings when a key is absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One device timezone option of the add-object screen. */
public final class DeviceTimezoneItem {
    @SerializedName("device_timezone_id") private String deviceTimezoneId = "";
    @SerializedName("device_timezone_name") private String deviceTimezoneName = "";

    public String getDeviceTimezoneId() {
        return deviceTimezoneId;
    }

    public void setDeviceTimezoneId(String deviceTimezoneId) {
        this.deviceTimezoneId = deviceTimezoneId;
    }

    public String getDeviceTimezoneName() {
        return deviceTimezoneName;
    }

    public void setDeviceTimezoneName(String deviceTimezoneName) {
        this.deviceTimezoneName = deviceTimezoneName;
    }
}

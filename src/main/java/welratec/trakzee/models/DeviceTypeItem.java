/*
 * Holds one device model as Gson reads it from JSON: ids, a display name, alphanumeric and camera
 * flags, a channel count and an optional port. Constructors cover the empty case, a seven-value
 * case and a Kotlin-style mask variant that defaults chosen arguments. component1 to component3
 * expose the first three fields by position. The port is read-only and set only by
 * deserialization.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One device model. The add-object screen copies the alphanumeric, camera and channel flags onto
 * its spinner entry.
 */
public final class DeviceTypeItem implements Serializable {
    @SerializedName("device_model_id") private int deviceModelId;
    @SerializedName("device_model") private String deviceModel = "";
    /**
     * Has no SerializedName, so Gson maps it by its own field name.
     */
    private boolean isCheck;
    @SerializedName("device_type_id") private int deviceTypeId;
    @SerializedName("is_alphanumeric") private boolean isAlphanumeric;
    @SerializedName("is_device_type_camera") private boolean isDeviceTypeCamera;
    @SerializedName("no_of_channels") private int noOfChannels;
    /**
     * Boxed so that a missing port stays null instead of becoming 0.
     */
    @SerializedName("port_number") private Integer portNumber;

    public DeviceTypeItem() {
    }

    /**
     * portNumber is not among the arguments, so items built this way keep a null port.
     */
    public DeviceTypeItem(int deviceModelId, String deviceModel, boolean isCheck, int deviceTypeId, boolean isAlphanumeric,
            boolean isDeviceTypeCamera, int noOfChannels) {
        this.deviceModelId = deviceModelId;
        this.deviceModel = deviceModel;
        this.isCheck = isCheck;
        this.deviceTypeId = deviceTypeId;
        this.isAlphanumeric = isAlphanumeric;
        this.isDeviceTypeCamera = isDeviceTypeCamera;
        this.noOfChannels = noOfChannels;
    }

    /** Each set bit of mask (1, 2, 4 ... 64 for the seven arguments in order) takes that argument's default instead. */
    public DeviceTypeItem(int deviceModelId, String deviceModel, boolean isCheck, int deviceTypeId, boolean isAlphanumeric,
            boolean isDeviceTypeCamera, int noOfChannels, int mask, DefaultConstructorMarker marker) {
        // The marker is ignored. Mask 127 sets all seven arguments to their defaults: zeros, an
        // empty name and false flags.
        this((mask & 1) != 0 ? 0 : deviceModelId,
                (mask & 2) != 0 ? "" : deviceModel,
                (mask & 4) != 0 ? false : isCheck,
                (mask & 8) != 0 ? 0 : deviceTypeId,
                (mask & 16) != 0 ? false : isAlphanumeric,
                (mask & 32) != 0 ? false : isDeviceTypeCamera,
                (mask & 64) != 0 ? 0 : noOfChannels);
    }

    public int getDeviceModelId() {
        return deviceModelId;
    }

    public void setDeviceModelId(int deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public boolean isAlphanumeric() {
        return isAlphanumeric;
    }

    public void setAlphanumeric(boolean isAlphanumeric) {
        this.isAlphanumeric = isAlphanumeric;
    }

    public boolean isDeviceTypeCamera() {
        return isDeviceTypeCamera;
    }

    public void setDeviceTypeCamera(boolean isDeviceTypeCamera) {
        this.isDeviceTypeCamera = isDeviceTypeCamera;
    }

    public int getNoOfChannels() {
        return noOfChannels;
    }

    public void setNoOfChannels(int noOfChannels) {
        this.noOfChannels = noOfChannels;
    }

    /**
     * Positional accessors for the first three fields only; the remaining fields have no
     * componentN method.
     */
    public int component1() {
        return deviceModelId;
    }

    public String component2() {
        return deviceModel;
    }

    public boolean component3() {
        return isCheck;
    }

    /** The server port the device model reports to. */
    public Integer getPortNumber() {
        return portNumber;
    }
}

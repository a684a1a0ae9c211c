/*
 * Holds one calibration record with its list of beacons and a string of deleted ids, all mapped
 * through Gson. The three @Expose fields are the ones a Gson set to require @Expose reads and
 * writes, and isProperCalibrate has no such annotation. The masked constructor lets a caller pass
 * only some values: it swaps in a default for each flagged argument and forwards to the
 * four-argument constructor.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * EYE beacon sensor calibration: the beacons of the port and the ids of beacons deleted while
 * editing.
 */
public final class EYEBeaconCalibrationItem implements Serializable {
    @Expose @SerializedName("main_pk") private int eyeBeaconSensorCalibrationId;
    /**
     * Empty when nothing was deleted; this class only stores the string and never splits or joins
     * the ids.
     */
    @Expose @SerializedName("eye_beacon_iframe_deleted_ids") private String eyeBeaconIframeDeletedIds = "";
    /**
     * Starts as an empty list, so beacons can be added to a new item without a null check.
     */
    @Expose @SerializedName("sub_beacon_data") private ArrayList<EYEBeaconItem> listBeaconItems = new ArrayList<>();
    /** Set once the calibration screen has been saved; kept on this side only. */
    private boolean isProperCalibrate;

    /**
     * Keeps the field defaults: id 0, empty deleted ids, an empty beacon list and the flag false.
     */
    public EYEBeaconCalibrationItem() {
    }

    public EYEBeaconCalibrationItem(int eyeBeaconSensorCalibrationId, String eyeBeaconIframeDeletedIds,
            ArrayList<EYEBeaconItem> listBeaconItems, boolean isProperCalibrate) {
        this.eyeBeaconSensorCalibrationId = eyeBeaconSensorCalibrationId;
        this.eyeBeaconIframeDeletedIds = eyeBeaconIframeDeletedIds;
        // The list is stored by reference, so the caller and this item share it and later changes
        // show on both sides.
        this.listBeaconItems = listBeaconItems;
        this.isProperCalibrate = isProperCalibrate;
    }

    /** Each set bit of mask (1, 2, 4, 8 for the four arguments in order) takes that argument's default instead. */
    public EYEBeaconCalibrationItem(int eyeBeaconSensorCalibrationId, String eyeBeaconIframeDeletedIds,
            ArrayList<EYEBeaconItem> listBeaconItems, boolean isProperCalibrate, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) gives id 0 and a fresh empty list, while the passed
        // deleted-ids string and flag are kept; the marker argument is never read.
        this((mask & 1) != 0 ? 0 : eyeBeaconSensorCalibrationId,
                (mask & 2) != 0 ? "" : eyeBeaconIframeDeletedIds,
                (mask & 4) != 0 ? new ArrayList<>() : listBeaconItems,
                (mask & 8) != 0 ? false : isProperCalibrate);
    }

    public int getEyeBeaconSensorCalibrationId() {
        return eyeBeaconSensorCalibrationId;
    }

    public void setEyeBeaconSensorCalibrationId(int eyeBeaconSensorCalibrationId) {
        this.eyeBeaconSensorCalibrationId = eyeBeaconSensorCalibrationId;
    }

    public String getEyeBeaconIframeDeletedIds() {
        return eyeBeaconIframeDeletedIds;
    }

    public void setEyeBeaconIframeDeletedIds(String eyeBeaconIframeDeletedIds) {
        this.eyeBeaconIframeDeletedIds = eyeBeaconIframeDeletedIds;
    }

    public ArrayList<EYEBeaconItem> getListBeaconItems() {
        return listBeaconItems;
    }

    public void setListBeaconItems(ArrayList<EYEBeaconItem> listBeaconItems) {
        this.listBeaconItems = listBeaconItems;
    }

    public boolean isProperCalibrate() {
        return isProperCalibrate;
    }

    public void setProperCalibrate(boolean isProperCalibrate) {
        this.isProperCalibrate = isProperCalibrate;
    }
}

/*
 * Gson mapping of one calibration record: the key, the name and the mode id are @Expose fields
 * that travel in JSON, while isProperCalibrate carries no annotation. Numbers start at 0 and the
 * name starts empty.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** EuroSense sensor calibration: its name and mode. */
public final class EuroSenseCalibrationItem implements Serializable {
    /**
     * Stays 0 until set or parsed; nothing here gives 0 a special meaning.
     */
    @Expose @SerializedName("main_pk") private int mainPK;
    @Expose @SerializedName("euro_sense_name") private String euroSenseName = "";
    /**
     * Stored as a plain int; the class does not check it against any list of modes.
     */
    @Expose @SerializedName("euro_sense_mode_id") private int euroSenseModeId;
    /** Set once the calibration screen has been saved; kept on this side only. */
    private boolean isProperCalibrate;

    public int getMainPK() {
        return mainPK;
    }

    public void setMainPK(int mainPK) {
        this.mainPK = mainPK;
    }

    public String getEuroSenseName() {
        return euroSenseName;
    }

    public void setEuroSenseName(String euroSenseName) {
        this.euroSenseName = euroSenseName;
    }

    public int getEuroSenseModeId() {
        return euroSenseModeId;
    }

    public void setEuroSenseModeId(int euroSenseModeId) {
        this.euroSenseModeId = euroSenseModeId;
    }

    public boolean isProperCalibrate() {
        return isProperCalibrate;
    }

    public void setProperCalibrate(boolean isProperCalibrate) {
        this.isProperCalibrate = isProperCalibrate;
    }
}

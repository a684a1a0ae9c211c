package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * RPM sensor calibration of an object's port: the factor applied to the reading and the RPM range.
 */
public final class RPMCalibration implements Serializable {

    @SerializedName("rpm_calibration_id") private int rpmCalibrationId;
    @SerializedName("rpm_factor") private double rpmFactor;
    @SerializedName("rpm_from") private int rpmFrom;
    @SerializedName("rpm_to") private int rpmTo;
    /** Set once the calibration screen has been saved; kept on this side only. */
    private boolean properCalibrate;

    public RPMCalibration() {
    }

    /** Kotlin-style defaults: each set bit of mask (1, 2, 4, 8, 16) keeps that argument's default. */
    public RPMCalibration(int rpmCalibrationId, double rpmFactor, int rpmFrom, int rpmTo, boolean properCalibrate,
                          int mask, DefaultConstructorMarker marker) {
        this.rpmCalibrationId = (mask & 1) != 0 ? 0 : rpmCalibrationId;
        this.rpmFactor = (mask & 2) != 0 ? 0.0 : rpmFactor;
        this.rpmFrom = (mask & 4) != 0 ? 0 : rpmFrom;
        this.rpmTo = (mask & 8) != 0 ? 0 : rpmTo;
        this.properCalibrate = (mask & 16) != 0 ? false : properCalibrate;
    }

    public int getRpmCalibrationId() {
        return rpmCalibrationId;
    }

    public double getRpmFactor() {
        return rpmFactor;
    }

    public void setRpmFactor(double rpmFactor) {
        this.rpmFactor = rpmFactor;
    }

    public int getRpmFrom() {
        return rpmFrom;
    }

    public void setRpmFrom(int rpmFrom) {
        this.rpmFrom = rpmFrom;
    }

    public int getRpmTo() {
        return rpmTo;
    }

    public void setRpmTo(int rpmTo) {
        this.rpmTo = rpmTo;
    }

    public boolean isProperCalibrate() {
        return properCalibrate;
    }

    public void setProperCalibrate(boolean properCalibrate) {
        this.properCalibrate = properCalibrate;
    }
}

/*
 * Carries one calibration point as read or written by Gson, an id with a litre value and a
 * voltage, through plain accessors.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One manual calibration point: fuel litres at a sensor voltage. */
public final class FuelManualCalibrationItem implements Serializable {
    @Expose @SerializedName("fuel_manual_calibration_iframe_id") private int fuelManualCalibrationIframeId;
    /**
     * Both doubles stay 0.0 when their keys are absent.
     */
    @Expose @SerializedName("fuel_liter") private double fuelLiter;
    @Expose @SerializedName("voltage") private double voltage;

    public int getFuelManualCalibrationIframeId() {
        return fuelManualCalibrationIframeId;
    }

    public void setFuelManualCalibrationIframeId(int fuelManualCalibrationIframeId) {
        this.fuelManualCalibrationIframeId = fuelManualCalibrationIframeId;
    }

    public double getFuelLiter() {
        return fuelLiter;
    }

    public void setFuelLiter(double fuelLiter) {
        this.fuelLiter = fuelLiter;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }
}

package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Analog port used as a digital input: the port reads as on above milivoltGreaterThan. */
public final class AnalogPortConfig implements Serializable {
    @Expose @SerializedName("port_status") private int portStatus;
    @Expose @SerializedName("milivolt_greater_than") private double milivoltGreaterThan;
    /** Set once the calibration screen has been saved; kept on this side only. */
    private boolean isProperCalibrate;

    public int getPortStatus() {
        return portStatus;
    }

    public void setPortStatus(int portStatus) {
        this.portStatus = portStatus;
    }

    public double getMilivoltGreaterThan() {
        return milivoltGreaterThan;
    }

    public void setMilivoltGreaterThan(double milivoltGreaterThan) {
        this.milivoltGreaterThan = milivoltGreaterThan;
    }

    public boolean isProperCalibrate() {
        return isProperCalibrate;
    }

    public void setProperCalibrate(boolean isProperCalibrate) {
        this.isProperCalibrate = isProperCalibrate;
    }
}

/*
 * Gson-mapped calibration point that pairs a voltage with a load. Every field carries @Expose, so
 * each one is still written and read when Gson is built to skip fields without that mark.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One load sensor calibration point: load at a sensor voltage. */
public final class LoadSensorVoltageItem implements Serializable {
    @Expose @SerializedName("load_sensor_iframe_id") private int loadSensorIFrameId;
    /**
     * Both doubles read 0.0 when their key is absent, which looks the same as a real zero reading.
     */
    @Expose @SerializedName("voltage") private double voltage;
    @Expose @SerializedName("load") private double load;

    public int getLoadSensorIFrameId() {
        return loadSensorIFrameId;
    }

    public void setLoadSensorIFrameId(int loadSensorIFrameId) {
        this.loadSensorIFrameId = loadSensorIFrameId;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public double getLoad() {
        return load;
    }

    public void setLoad(double load) {
        this.load = load;
    }
}

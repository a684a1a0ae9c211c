/*
 * Groups the calibration sections of one analog port so Gson can read them from and write them to
 * the server, each under its JSON section key. Each section field starts null, so reading a
 * section's own fields needs a null check first. The nested LoadSensorCalibration and
 * TemperatureCalibration hold table rows plus text of deleted row ids. Every mapped field carries
 * @Expose, so a Gson built to require it writes them, while each isProperCalibrate flag, lacking
 * it, stays out.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Calibration of one analog port, under the same section keys the save payload uses; only the
 * section of the port's sensor is filled.
 */
public final class AnalogCalibrationData implements Serializable {
    /**
     * No initializer, so after parsing, a section whose key the JSON lacks stays null; by default
     * Gson also leaves null fields out when it writes, so a written object carries only the
     * sections that are set.
     */
    @Expose @SerializedName("rpm_calibration") private RPMCalibration rpmCalibration;
    @Expose @SerializedName("fuel_calibration") private FuelCalibration fuelCalibration;
    @Expose @SerializedName("load_sensor_calibration") private LoadSensorCalibration loadSensorCalibration;
    @Expose @SerializedName("temperature_calibration") private TemperatureCalibration temperatureCalibration;
    /**
     * The port-as-digital-input settings sit beside the sensor calibrations and, like them, stay
     * null until parsed or set.
     */
    @Expose @SerializedName("analog_port_config") private AnalogPortConfig analogPortConfig;
    @Expose @SerializedName("humidity_calibration") private HumidityCalibrationItem humidityCalibrationItem;
    /**
     * Gson matches on the JSON key eye_beacon_calibration, not on the field name, so renaming this
     * field or its accessors does not change the payload.
     */
    @Expose @SerializedName("eye_beacon_calibration") private EYEBeaconCalibrationItem eyeBeaconSensorCalibration;
    @Expose @SerializedName("euro_sense_calibration") private EuroSenseCalibrationItem euroSenseCalibrationItem;

    /**
     * Returns the section as held, which is null when none was parsed or set.
     */
    public RPMCalibration getRpmCalibration() {
        return rpmCalibration;
    }

    public void setRpmCalibration(RPMCalibration rpmCalibration) {
        this.rpmCalibration = rpmCalibration;
    }

    public FuelCalibration getFuelCalibration() {
        return fuelCalibration;
    }

    public void setFuelCalibration(FuelCalibration fuelCalibration) {
        this.fuelCalibration = fuelCalibration;
    }

    public LoadSensorCalibration getLoadSensorCalibration() {
        return loadSensorCalibration;
    }

    public void setLoadSensorCalibration(LoadSensorCalibration loadSensorCalibration) {
        this.loadSensorCalibration = loadSensorCalibration;
    }

    public TemperatureCalibration getTemperatureCalibration() {
        return temperatureCalibration;
    }

    public void setTemperatureCalibration(TemperatureCalibration temperatureCalibration) {
        this.temperatureCalibration = temperatureCalibration;
    }

    public AnalogPortConfig getAnalogPortConfig() {
        return analogPortConfig;
    }

    public void setAnalogPortConfig(AnalogPortConfig analogPortConfig) {
        this.analogPortConfig = analogPortConfig;
    }

    public HumidityCalibrationItem getHumidityCalibrationItem() {
        return humidityCalibrationItem;
    }

    public void setHumidityCalibrationItem(HumidityCalibrationItem humidityCalibrationItem) {
        this.humidityCalibrationItem = humidityCalibrationItem;
    }

    public EYEBeaconCalibrationItem getEyeBeaconSensorCalibration() {
        return eyeBeaconSensorCalibration;
    }

    public void setEyeBeaconSensorCalibration(EYEBeaconCalibrationItem eyeBeaconSensorCalibration) {
        this.eyeBeaconSensorCalibration = eyeBeaconSensorCalibration;
    }

    public EuroSenseCalibrationItem getEuroSenseCalibrationItem() {
        return euroSenseCalibrationItem;
    }

    public void setEuroSenseCalibrationItem(EuroSenseCalibrationItem euroSenseCalibrationItem) {
        this.euroSenseCalibrationItem = euroSenseCalibrationItem;
    }

    /**
     * Load sensor calibration: the voltage-to-load rows and the ids of rows deleted while editing.
     */
    public static final class LoadSensorCalibration implements Serializable {
        /**
         * Both ints default to 0 when the JSON has no such key.
         */
        @Expose @SerializedName("load_sensor_calibration_id") private int loadSensorCalibrationId;
        @Expose @SerializedName("load_sensor_unit_id") private int loadSensorUnitId;
        @Expose @SerializedName("load_sensor_unit") private String loadSensorUnit = "";
        /**
         * One string of removed row ids, not a list; it starts as empty text rather than null, so
         * Gson still writes the key when nothing was deleted, unless a setter stores null.
         */
        @Expose @SerializedName("load_sensor_iframe_deleted_ids") private String loadSensorIframeDeletedIds = "";
        /**
         * Starts as an empty list, so the getter gives something to loop over before any row is
         * added, unless parsing or the setter replaces it.
         */
        @Expose @SerializedName("load_sensor_voltage") private ArrayList<LoadSensorVoltageItem> loadSensorVoltage = new ArrayList<>();
        /** Set once the calibration screen has been saved; kept on this side only. */
        private boolean isProperCalibrate;

        public int getLoadSensorCalibrationId() {
            return loadSensorCalibrationId;
        }

        public void setLoadSensorCalibrationId(int loadSensorCalibrationId) {
            this.loadSensorCalibrationId = loadSensorCalibrationId;
        }

        public int getLoadSensorUnitId() {
            return loadSensorUnitId;
        }

        public void setLoadSensorUnitId(int loadSensorUnitId) {
            this.loadSensorUnitId = loadSensorUnitId;
        }

        public String getLoadSensorUnit() {
            return loadSensorUnit;
        }

        public void setLoadSensorUnit(String loadSensorUnit) {
            this.loadSensorUnit = loadSensorUnit;
        }

        public String getLoadSensorIframeDeletedIds() {
            return loadSensorIframeDeletedIds;
        }

        public void setLoadSensorIframeDeletedIds(String loadSensorIframeDeletedIds) {
            this.loadSensorIframeDeletedIds = loadSensorIframeDeletedIds;
        }

        /**
         * Hands out the held list itself, so rows added or removed through it change this
         * calibration directly.
         */
        public ArrayList<LoadSensorVoltageItem> getLoadSensorVoltage() {
            return loadSensorVoltage;
        }

        public void setLoadSensorVoltage(ArrayList<LoadSensorVoltageItem> loadSensorVoltage) {
            this.loadSensorVoltage = loadSensorVoltage;
        }

        public boolean isProperCalibrate() {
            return isProperCalibrate;
        }

        public void setProperCalibrate(boolean isProperCalibrate) {
            this.isProperCalibrate = isProperCalibrate;
        }
    }

    /** Temperature sensor calibration: voltage ranges mapped to temperatures. */
    public static final class TemperatureCalibration implements Serializable {
        @Expose @SerializedName("temperature_calibration_id") private int temperatureCalibrationId;
        /**
         * Like the load sensor's deleted ids, this is a single text value that starts empty rather
         * than null.
         */
        @Expose @SerializedName("temperature_iframe_deleted_ids") private String temperatureIframeDeletedIds = "";
        /**
         * Stored as a double that is 0 when absent; this class only carries it and applies it to
         * no reading.
         */
        @Expose @SerializedName("multiplication_factor") private double multiplicationFactor;
        /**
         * The accessors drop the is prefix (isTemperatureUnit, setTemperatureUnit) while Gson keys
         * on is_temperature_unit; false when absent.
         */
        @Expose @SerializedName("is_temperature_unit") private boolean isTemperatureUnit;
        /**
         * Rows of TemperatureVoltage, starting empty like the load sensor rows and handed out by
         * reference from getTemperature.
         */
        @Expose @SerializedName("temperature") private ArrayList<TemperatureVoltage> temperature = new ArrayList<>();
        /** Set once the calibration screen has been saved; kept on this side only. */
        private boolean isProperCalibrate;

        public int getTemperatureCalibrationId() {
            return temperatureCalibrationId;
        }

        public void setTemperatureCalibrationId(int temperatureCalibrationId) {
            this.temperatureCalibrationId = temperatureCalibrationId;
        }

        public String getTemperatureIframeDeletedIds() {
            return temperatureIframeDeletedIds;
        }

        public void setTemperatureIframeDeletedIds(String temperatureIframeDeletedIds) {
            this.temperatureIframeDeletedIds = temperatureIframeDeletedIds;
        }

        public double getMultiplicationFactor() {
            return multiplicationFactor;
        }

        public void setMultiplicationFactor(double multiplicationFactor) {
            this.multiplicationFactor = multiplicationFactor;
        }

        public boolean isTemperatureUnit() {
            return isTemperatureUnit;
        }

        public void setTemperatureUnit(boolean isTemperatureUnit) {
            this.isTemperatureUnit = isTemperatureUnit;
        }

        public ArrayList<TemperatureVoltage> getTemperature() {
            return temperature;
        }

        public void setTemperature(ArrayList<TemperatureVoltage> temperature) {
            this.temperature = temperature;
        }

        public boolean isProperCalibrate() {
            return isProperCalibrate;
        }

        public void setProperCalibrate(boolean isProperCalibrate) {
            this.isProperCalibrate = isProperCalibrate;
        }
    }
}

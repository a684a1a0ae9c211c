/*
 * Carries one port's fuel sensor calibration as a mutable bean that Gson maps to and from JSON
 * through the key on each field. Every getter returns its field as is, and every setter stores its
 * argument without checks. Nothing here validates ranges, ties flags to the values they seem to
 * guard, or rejects null. When the Gson instance is built to drop unexposed fields, only the
 * @Expose fields are written. Java serialization through Serializable copies every non-transient
 * field, the unexposed flag included.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** Fuel sensor calibration of a port, under the keys of the save payload. */
public final class FuelCalibration implements Serializable {
    @Expose @SerializedName("fuel_calibration_id") private int fuelCalibrationId;
    @Expose @SerializedName("sensor_output_unit_id") private int sensorOutputUnitId;
    /**
     * The key says unit name while the field and accessors say output name; the key decides what
     * Gson reads and writes. The empty default holds only when the key is absent, since an
     * explicit JSON null sets the field to null.
     */
    @Expose @SerializedName("sensor_output_unit_name") private String sensorOutputName = "";
    @Expose @SerializedName("conversion_factor") private double conversionFactor;
    /**
     * Capacity and conversion factor are plain doubles. A zero left by an absent key is stored
     * like any other value, and nothing here divides by them.
     */
    @Expose @SerializedName("tank_capacity") private double tankCapacity;
    /**
     * The class does not link this flag to blindAreaTop and blindAreaBottom: both are stored and
     * serialized whatever the flag holds.
     */
    @Expose @SerializedName("consider_blind_area") private boolean considerBlindArea;
    @Expose @SerializedName("blind_area_top") private double blindAreaTop;
    @Expose @SerializedName("blind_area_bottom") private double blindAreaBottom;
    /**
     * The field keeps the is prefix, and Gson binds it by the key, not by the accessor names
     * isFuelCalculationFormula and setFuelCalculationFormula. The formula string is kept and sent
     * whether this flag is true or false.
     */
    @Expose @SerializedName("is_fuel_calculation_formula") private boolean isFuelCalculationFormula;
    @Expose @SerializedName("formula") private String formula = "";
    /**
     * Fill and drain thresholds are independent doubles with no sign or range check, so a negative
     * value is stored as given.
     */
    @Expose @SerializedName("fill_difference") private double fillDifference;
    @Expose @SerializedName("drain_difference") private double drainDifference;
    @Expose @SerializedName("consider_stop_data") private boolean considerStopData;
    @Expose @SerializedName("detect_drain_in_motion") private boolean detectDrainInMotion;
    @Expose @SerializedName("consider_out_of_range_value") private boolean considerOutOfRangeValue;
    @Expose @SerializedName("consider_power_port") private boolean considerPowerPort;
    /**
     * Any int is accepted here. The class gives its values no meaning and does not tie it to the
     * reading or list fields below.
     */
    @Expose @SerializedName("calibration_type") private int calibrationType;
    /**
     * A single string rather than a list. This class neither builds nor parses it, so its format
     * is up to the code that fills it.
     */
    @Expose @SerializedName("fuel_manual_calibration_deleted_ids") private String fuelManualCalibrationDeletedIds = "";
    /**
     * Empty, half and full readings are stored separately, with no check that they rise in order;
     * equal or reversed values are kept as given.
     */
    @Expose @SerializedName("empty_tank_reading") private double emptyTankReading;
    @Expose @SerializedName("half_tank_reading") private double halfTankReading;
    @Expose @SerializedName("full_tank_reading") private double fullTankReading;
    /**
     * The key is the bare word range. Like the other doubles, it stays 0 when the key is missing.
     */
    @Expose @SerializedName("range") private double range;
    /**
     * The codes and counts in these int fields are not range-checked here; zero is what an absent
     * key leaves.
     */
    @Expose @SerializedName("fuel_calculation_algorithm") private int fuelCalculationAlgorithm;
    @Expose @SerializedName("data_bunch") private int dataBunch;
    @Expose @SerializedName("consecutive_fill_time") private int consecutiveFillTime;
    @Expose @SerializedName("consecutive_drain_time") private int consecutiveDrainTime;
    @Expose @SerializedName("ignore_initial_movement_data") private boolean ignoreInitialMovementData;
    @Expose @SerializedName("minimum_stoppage_duration_to_detect_drain") private int minimumStoppageDurationToDetectDrain;
    /**
     * Each sensor id travels with its own name field, and setting one does not update the other,
     * so callers must keep each pair consistent.
     */
    @Expose @SerializedName("sensor_brand_id") private int sensorBrandId;
    @Expose @SerializedName("sensor_brand_name") private String sensorBrandName = "";
    @Expose @SerializedName("sensor_model_id") private int sensorModelId;
    @Expose @SerializedName("sensor_model_name") private String sensorModelName = "";
    @Expose @SerializedName("sensor_type_id") private int sensorTypeId;
    @Expose @SerializedName("sensor_type_name") private String sensorTypeName = "";
    /**
     * Serial number, pin and installation date are plain strings: nothing here trims, parses or
     * checks their format.
     */
    @Expose @SerializedName("sensor_serial_number") private String sensorSerialNumber = "";
    @Expose @SerializedName("sensor_pin") private String sensorPin = "";
    @Expose @SerializedName("sensor_date_of_installation") private String sensorDateOfInstallation = "";
    /**
     * Starts as an empty list, so a payload without this key yields an empty list rather than
     * null. A JSON null still replaces it with null.
     */
    @Expose @SerializedName("fuel_manual_calibration_data") private ArrayList<FuelManualCalibrationItem> fuelManualCalibrationData = new ArrayList<>();
    /** Set once the calibration screen has been saved; kept on this side only. */
    private boolean isProperCalibrate;

    public int getFuelCalibrationId() {
        return fuelCalibrationId;
    }

    public void setFuelCalibrationId(int fuelCalibrationId) {
        this.fuelCalibrationId = fuelCalibrationId;
    }

    public int getSensorOutputUnitId() {
        return sensorOutputUnitId;
    }

    public void setSensorOutputUnitId(int sensorOutputUnitId) {
        this.sensorOutputUnitId = sensorOutputUnitId;
    }

    public String getSensorOutputName() {
        return sensorOutputName;
    }

    public void setSensorOutputName(String sensorOutputName) {
        this.sensorOutputName = sensorOutputName;
    }

    public double getConversionFactor() {
        return conversionFactor;
    }

    public void setConversionFactor(double conversionFactor) {
        this.conversionFactor = conversionFactor;
    }

    public double getTankCapacity() {
        return tankCapacity;
    }

    public void setTankCapacity(double tankCapacity) {
        this.tankCapacity = tankCapacity;
    }

    /**
     * Boolean accessors here mix get and is prefixes. This matters only to Java callers, since
     * Gson reads the fields directly.
     */
    public boolean getConsiderBlindArea() {
        return considerBlindArea;
    }

    public void setConsiderBlindArea(boolean considerBlindArea) {
        this.considerBlindArea = considerBlindArea;
    }

    public double getBlindAreaTop() {
        return blindAreaTop;
    }

    public void setBlindAreaTop(double blindAreaTop) {
        this.blindAreaTop = blindAreaTop;
    }

    public double getBlindAreaBottom() {
        return blindAreaBottom;
    }

    public void setBlindAreaBottom(double blindAreaBottom) {
        this.blindAreaBottom = blindAreaBottom;
    }

    public boolean isFuelCalculationFormula() {
        return isFuelCalculationFormula;
    }

    public void setFuelCalculationFormula(boolean isFuelCalculationFormula) {
        this.isFuelCalculationFormula = isFuelCalculationFormula;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public double getFillDifference() {
        return fillDifference;
    }

    public void setFillDifference(double fillDifference) {
        this.fillDifference = fillDifference;
    }

    public double getDrainDifference() {
        return drainDifference;
    }

    public void setDrainDifference(double drainDifference) {
        this.drainDifference = drainDifference;
    }

    public boolean getConsiderStopData() {
        return considerStopData;
    }

    public void setConsiderStopData(boolean considerStopData) {
        this.considerStopData = considerStopData;
    }

    public boolean getDetectDrainInMotion() {
        return detectDrainInMotion;
    }

    public void setDetectDrainInMotion(boolean detectDrainInMotion) {
        this.detectDrainInMotion = detectDrainInMotion;
    }

    public boolean getConsiderOutOfRangeValue() {
        return considerOutOfRangeValue;
    }

    public void setConsiderOutOfRangeValue(boolean considerOutOfRangeValue) {
        this.considerOutOfRangeValue = considerOutOfRangeValue;
    }

    public boolean getConsiderPowerPort() {
        return considerPowerPort;
    }

    public void setConsiderPowerPort(boolean considerPowerPort) {
        this.considerPowerPort = considerPowerPort;
    }

    public int getCalibrationType() {
        return calibrationType;
    }

    public void setCalibrationType(int calibrationType) {
        this.calibrationType = calibrationType;
    }

    public String getFuelManualCalibrationDeletedIds() {
        return fuelManualCalibrationDeletedIds;
    }

    public void setFuelManualCalibrationDeletedIds(String fuelManualCalibrationDeletedIds) {
        this.fuelManualCalibrationDeletedIds = fuelManualCalibrationDeletedIds;
    }

    public double getEmptyTankReading() {
        return emptyTankReading;
    }

    public void setEmptyTankReading(double emptyTankReading) {
        this.emptyTankReading = emptyTankReading;
    }

    public double getHalfTankReading() {
        return halfTankReading;
    }

    public void setHalfTankReading(double halfTankReading) {
        this.halfTankReading = halfTankReading;
    }

    public double getFullTankReading() {
        return fullTankReading;
    }

    public void setFullTankReading(double fullTankReading) {
        this.fullTankReading = fullTankReading;
    }

    public double getRange() {
        return range;
    }

    public void setRange(double range) {
        this.range = range;
    }

    public int getFuelCalculationAlgorithm() {
        return fuelCalculationAlgorithm;
    }

    public void setFuelCalculationAlgorithm(int fuelCalculationAlgorithm) {
        this.fuelCalculationAlgorithm = fuelCalculationAlgorithm;
    }

    public int getDataBunch() {
        return dataBunch;
    }

    public void setDataBunch(int dataBunch) {
        this.dataBunch = dataBunch;
    }

    public int getConsecutiveFillTime() {
        return consecutiveFillTime;
    }

    public void setConsecutiveFillTime(int consecutiveFillTime) {
        this.consecutiveFillTime = consecutiveFillTime;
    }

    public int getConsecutiveDrainTime() {
        return consecutiveDrainTime;
    }

    public void setConsecutiveDrainTime(int consecutiveDrainTime) {
        this.consecutiveDrainTime = consecutiveDrainTime;
    }

    public boolean getIgnoreInitialMovementData() {
        return ignoreInitialMovementData;
    }

    public void setIgnoreInitialMovementData(boolean ignoreInitialMovementData) {
        this.ignoreInitialMovementData = ignoreInitialMovementData;
    }

    public int getMinimumStoppageDurationToDetectDrain() {
        return minimumStoppageDurationToDetectDrain;
    }

    public void setMinimumStoppageDurationToDetectDrain(int minimumStoppageDurationToDetectDrain) {
        this.minimumStoppageDurationToDetectDrain = minimumStoppageDurationToDetectDrain;
    }

    public int getSensorBrandId() {
        return sensorBrandId;
    }

    public void setSensorBrandId(int sensorBrandId) {
        this.sensorBrandId = sensorBrandId;
    }

    public String getSensorBrandName() {
        return sensorBrandName;
    }

    public void setSensorBrandName(String sensorBrandName) {
        this.sensorBrandName = sensorBrandName;
    }

    public int getSensorModelId() {
        return sensorModelId;
    }

    public void setSensorModelId(int sensorModelId) {
        this.sensorModelId = sensorModelId;
    }

    public String getSensorModelName() {
        return sensorModelName;
    }

    public void setSensorModelName(String sensorModelName) {
        this.sensorModelName = sensorModelName;
    }

    public int getSensorTypeId() {
        return sensorTypeId;
    }

    public void setSensorTypeId(int sensorTypeId) {
        this.sensorTypeId = sensorTypeId;
    }

    public String getSensorTypeName() {
        return sensorTypeName;
    }

    public void setSensorTypeName(String sensorTypeName) {
        this.sensorTypeName = sensorTypeName;
    }

    public String getSensorSerialNumber() {
        return sensorSerialNumber;
    }

    public void setSensorSerialNumber(String sensorSerialNumber) {
        this.sensorSerialNumber = sensorSerialNumber;
    }

    public String getSensorPin() {
        return sensorPin;
    }

    public void setSensorPin(String sensorPin) {
        this.sensorPin = sensorPin;
    }

    public String getSensorDateOfInstallation() {
        return sensorDateOfInstallation;
    }

    public void setSensorDateOfInstallation(String sensorDateOfInstallation) {
        this.sensorDateOfInstallation = sensorDateOfInstallation;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items changes this object and what
     * it serializes next.
     */
    public ArrayList<FuelManualCalibrationItem> getFuelManualCalibrationData() {
        return fuelManualCalibrationData;
    }

    /**
     * Stores the given reference as is. Passing null makes the getter return null, and later
     * changes to the passed list show up here.
     */
    public void setFuelManualCalibrationData(ArrayList<FuelManualCalibrationItem> fuelManualCalibrationData) {
        this.fuelManualCalibrationData = fuelManualCalibrationData;
    }

    public boolean isProperCalibrate() {
        return isProperCalibrate;
    }

    /**
     * Nothing in this class sets the flag; it changes only through this setter.
     */
    public void setProperCalibrate(boolean isProperCalibrate) {
        this.isProperCalibrate = isProperCalibrate;
    }
}

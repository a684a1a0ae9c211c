/*
 * Holds one port record that Gson fills from the JSON keys named in @SerializedName. Identity and
 * property fields are read-only, while the port name, checked state and calibration have setters
 * so a screen can change them. Serializable lets the record travel between screens in an Intent or
 * Bundle.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One port of an object's device as saved with the object: which property it carries, which port it
 * is allocated to, and its calibration.
 */
public final class PortSpecification implements Serializable {

    @SerializedName("device_port_specification_id") private int devicePortSpecificationId;
    /**
     * Kept as text, unlike the numeric device-level id above; it uses the same key as the field in
     * PortSpecificationItem.
     */
    @SerializedName("model_port_specification_id") private String modelPortSpecificationId = "";
    @SerializedName("property_name") private String propertyName = "";
    @SerializedName("property_category") private String propertyCategory = "";
    /** Kind of port; it selects the calibration section (3 fuel, 5 temperature, 107 RPM, ...). */
    @SerializedName("port_allocation_id") private int portAllocationId;
    @SerializedName("port_name") private String portName = "";
    /**
     * Read from the JSON key is_checked; false when the key is missing.
     */
    @SerializedName("is_checked") private boolean checked;
    /**
     * Has no initializer, so it stays null until the JSON carries calibration or
     * setAnalogCalibrationData is called; callers must check for null.
     */
    @SerializedName("analog_calibration_data") private AnalogCalibrationData analogCalibrationData;

    public int getDevicePortSpecificationId() {
        return devicePortSpecificationId;
    }

    public String getModelPortSpecificationId() {
        return modelPortSpecificationId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyCategory() {
        return propertyCategory;
    }

    public int getPortAllocationId() {
        return portAllocationId;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public AnalogCalibrationData getAnalogCalibrationData() {
        return analogCalibrationData;
    }

    public void setAnalogCalibrationData(AnalogCalibrationData analogCalibrationData) {
        this.analogCalibrationData = analogCalibrationData;
    }
}

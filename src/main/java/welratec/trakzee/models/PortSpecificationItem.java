package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One property a device model can report (for example fuel or temperature), offered in the object's
 * sensor list.
 */
public final class PortSpecificationItem {

    @SerializedName("model_port_specification_id") private String modelPortSpecificationId = "";
    @SerializedName("property_name") private String propertyName = "";
    /** "Analog" or "Digital". */
    @SerializedName("property_category") private String propertyCategory = "";
    /** The sensor kind the object's port carries (107 RPM, 252 eye beacon, 3 fuel, 236 load, 5 temperature, 259 humidity). */
    @SerializedName("port_allocation_id") private int portAllocationId;
    /** The ports the device model offers for this property, picked from by the row's Select. */
    @SerializedName("port_allocation_data") private ArrayList<PortAllocationDataEntity> portAllocationData = new ArrayList<>();
    /** True while the sensor's checkbox is ticked. */
    private boolean clickable;
    /** Port picked for this property; null until one is chosen. */
    private PortAllocationDataEntity selectedPortAllocationDataEntity;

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

    public ArrayList<PortAllocationDataEntity> getPortAllocationData() {
        return portAllocationData;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public PortAllocationDataEntity getSelectedPortAllocationDataEntity() {
        return selectedPortAllocationDataEntity;
    }

    public void setSelectedPortAllocationDataEntity(PortAllocationDataEntity selectedPortAllocationDataEntity) {
        this.selectedPortAllocationDataEntity = selectedPortAllocationDataEntity;
    }

    /** A port the property can be allocated to. */
    public static final class PortAllocationDataEntity implements Serializable {
        @SerializedName("port_name") private String portName = "";

        public String getPortName() {
            return portName;
        }

        public void setPortName(String portName) {
            this.portName = portName;
        }
    }
}

package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One fuel type option; label is shown and value is sent. */
public final class FuelConsumptionFuelTypeItem {
    @SerializedName("label") private String label = "";
    @SerializedName("value") private String value = "";

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

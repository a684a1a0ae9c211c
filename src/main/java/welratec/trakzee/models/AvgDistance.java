/*
 * Read-only label, unit and value strings, filled from the JSON keys of the same names. The
 * constructor sets empty strings, so any key missing from the JSON stays empty.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

public final class AvgDistance {

    @SerializedName("unit")
    private final String unit;

    @SerializedName("value")
    private final String value;

    @SerializedName("label")
    private final String label;

    public AvgDistance() {
        label = "";
        unit = "";
        value = "";
    }

    public final String getLabel() {
        return label;
    }

    public final String getUnit() {
        return unit;
    }

    public final String getValue() {
        return value;
    }
}

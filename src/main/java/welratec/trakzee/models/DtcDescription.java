/*
 * Holds one label and value pair of a trouble code's description, mapped by Gson from label and
 * value; both stay at their defaults when a key is absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One label and value line of a DTC description. */
public final class DtcDescription implements Serializable {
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

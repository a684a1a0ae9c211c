package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One OBD/TPMS entry of the vehicle tooltip. In the parameter list it shows name and value; as the
 * tooltip's OBD or TPMS block it is a widget category (id) with a label.
 */
public final class ObdParameterData implements Serializable {

    @SerializedName("id") private int id;
    @SerializedName("label") private String label;
    @SerializedName("name") private String name = "";
    @SerializedName("value") private String value = "";

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

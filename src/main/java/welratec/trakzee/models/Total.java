package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** Total shown in the middle of the fleet status pie: a value and its label. */
public final class Total {

    /** Number as the server sent it; only its text is shown. */
    @SerializedName("value") private Number value = 0;
    @SerializedName("label") private String label = "";

    public Number getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}

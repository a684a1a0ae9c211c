package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One sensor reading in the vehicle tooltip. */
public final class SensorData implements Serializable {

    /** Sensor key, such as "ac" or "health_monitor". */
    @SerializedName("label") private String label = "";
    /** Port icon name. */
    @SerializedName("image") private String image = "";
    /** Raw state; it picks the icon and the text colour. */
    @SerializedName("value") private int value;
    /** Reading as shown. */
    @SerializedName("value_text") private String valueText = "--";

    public String getLabel() {
        return label;
    }

    public String getImage() {
        return image;
    }

    public int getValue() {
        return value;
    }

    public String getValueText() {
        return valueText;
    }
}

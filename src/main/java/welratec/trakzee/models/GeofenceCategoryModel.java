/*
 * Gson-mapped category record with an integer value, a name, and fill and stroke colour strings;
 * it has only getters and setters and no logic of its own.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * One geofence category; value is its id, and the colours are applied to a geofence drawn in it.
 */
public final class GeofenceCategoryModel {
    /**
     * Stays 0 when the value key is missing, while the text fields fall back to empty strings.
     */
    @SerializedName("value") private int value;
    @SerializedName("name") private String name = "";
    @SerializedName("fill_color") private String fillColor = "";
    @SerializedName("stroke_color") private String strokeColor = "";

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }
}

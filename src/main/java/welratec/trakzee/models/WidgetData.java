/*
 * Models one dashboard widget value as Gson reads it, with its unit, labels and an optional table.
 * Every field except table starts non-null and keeps that value when its key is missing: lists are
 * empty and value is "0".
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One value of a dashboard widget with its labels; a clickable value opens its table. */
public final class WidgetData {

    @SerializedName("value") private String value = "0";
    @SerializedName("unit") private String unit = "";
    @SerializedName("labels") private ArrayList<String> labels = new ArrayList<>();
    @SerializedName("extra_value") private ArrayList<String> extraValue = new ArrayList<>();
    @SerializedName("labels_key_value") private ArrayList<LabelsKeyValue> labelsKeyValue = new ArrayList<>();
    /** Icon name. */
    @SerializedName("image") private String image = "";
    /**
     * False when the key is missing, so a value is only clickable when the JSON says so.
     */
    @SerializedName("is_clickable") private boolean clickable;
    /**
     * Null when the JSON has no "table" key, because this field has no initial value.
     */
    @SerializedName("table") private Table table;

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public ArrayList<String> getExtraValue() {
        return extraValue;
    }

    public ArrayList<LabelsKeyValue> getLabelsKeyValue() {
        return labelsKeyValue;
    }

    public String getImage() {
        return image;
    }

    public boolean isClickable() {
        return clickable;
    }

    public Table getTable() {
        return table;
    }
}

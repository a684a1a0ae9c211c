/*
 * Holds one chart point parsed by Gson, whose @SerializedName annotations map the JSON keys x, y1,
 * y2, color, extra_value and table_y1 onto the fields; the getters and setters read and write them
 * directly. Text fields start empty, so a key missing from the JSON leaves "" rather than null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * One bar or slice of a widget chart; tableY1 is the table the dashboard opens for the y1 value.
 */
public final class ChartValue {
    @SerializedName("x") private String x = "";
    /**
     * y1 and y2 stay 0 when their keys are absent from the JSON.
     */
    @SerializedName("y1") private float y1;
    @SerializedName("y2") private float y2;
    @SerializedName("color") private String color = "";
    @SerializedName("extra_value") private String extraValue = "";
    /**
     * No default here, so this stays null when the JSON has no table_y1 key.
     */
    @SerializedName("table_y1") private Table tableY1;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public float getY1() {
        return y1;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }

    public float getY2() {
        return y2;
    }

    public void setY2(float y2) {
        this.y2 = y2;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public Table getTableY1() {
        return tableY1;
    }

    public void setTableY1(Table tableY1) {
        this.tableY1 = tableY1;
    }
}

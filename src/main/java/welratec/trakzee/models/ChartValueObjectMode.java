/*
 * Gson maps the JSON keys x and y1 onto the two fields; a missing x stays "" and a missing y1
 * stays 0.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One bar of an object mode chart. */
public final class ChartValueObjectMode {
    @SerializedName("x") private String x = "";
    @SerializedName("y1") private float y1;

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
}

package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One cell of a dashboard table. A clickable cell opens its sub table, its form, a position on the
 * map or the vehicle, whichever it carries.
 */
public final class TableData implements Serializable {

    /** Icon name, shown instead of the value when isIcon is set. */
    @SerializedName("icon") private String icon = "";
    @SerializedName("is_clickable") private boolean clickable;
    @SerializedName("is_icon") private boolean showIcon;
    /** A click opens the cell's table. */
    @SerializedName("is_sub_table") private boolean subTable;
    /** A click opens the cell's form. */
    @SerializedName("is_form") private boolean from;
    @SerializedName("value") private String value = "";
    /** Vehicle id of a vehicle cell. */
    @SerializedName("id") private int id;
    @SerializedName("lat") private double lat;
    @SerializedName("lng") private double lng;
    @SerializedName("table") private Table table;
    @SerializedName("form_data") private FormData formData;

    /** Used by Gson. */
    private TableData() {
    }

    /**
     * Kotlin-style signature of the dashboard callers. The first, seventh and eighth arguments are
     * not kept (no cell of this app uses them; callers pass null, false and null), and mask bits
     * 512, 1024 and 2048 (arguments 10 to 12) zero the id, lat and lng.
     */
    public TableData(String key, String icon, boolean clickable, boolean isIcon, boolean subTable, boolean from,
                     boolean unused, String unusedText, String value, int id, double lat, double lng,
                     int mask, DefaultConstructorMarker marker) {
        this.icon = icon;
        this.clickable = clickable;
        this.showIcon = isIcon;
        this.subTable = subTable;
        this.from = from;
        this.value = value;
        this.id = (mask & 512) != 0 ? 0 : id;
        this.lat = (mask & 1024) != 0 ? 0.0 : lat;
        this.lng = (mask & 2048) != 0 ? 0.0 : lng;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isIcon() {
        return showIcon;
    }

    public boolean isSubTable() {
        return subTable;
    }

    public boolean isFrom() {
        return from;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public Table getTable() {
        return table;
    }

    public FormData getFormData() {
        return formData;
    }
}

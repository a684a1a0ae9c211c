/*
 * Holds one timestamped reading of a report (time, temperature, AC status, ignition, speed and
 * location), filled by Gson, and renders it as six table cells. Companion.getTitleItems returns
 * the six matching columns. Neither side carries keys, so cells and columns match only by
 * position. A change to the order or count in getTableRowData must be made in getTitleItems as
 * well. Unlike MasterTemperatureDetailItem, no column state is shared between calls or instances.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MasterTemperatureDetailSummaryItem implements Serializable, TableRowProvider {
    public static final Companion Companion = new Companion(null);

    /** Static form of Companion.getTitleItems, for Kotlin callers. */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        return Companion.getTitleItems(context);
    }
    /**
     * Filled from the JSON name "start_location", not "location".
     */
    @SerializedName("start_location")
    @Expose
    private String location = "";
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName("ignition_status")
    @Expose
    private String ignitionStatus = "";
    @SerializedName("speed")
    @Expose
    private double speed;
    /**
     * Has no getter or setter; only getTableRowData reads it.
     */
    @SerializedName("date_n_time")
    @Expose
    private String dateTime = "";
    @SerializedName("temperature_unit")
    @Expose
    private String temperatureUnit = "";
    @SerializedName("temperature_value")
    @Expose
    private double temperatureValue;
    /**
     * Public and null until assigned; getAcStatus throws in that case, which makes getTableRowData
     * throw for such a row.
     */
    @SerializedName("ac_status")
    @Expose
    public String acStatus;

    public final String getLocation() {
        return location;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLng() {
        return lng;
    }

    public final String getIgnitionStatus() {
        return ignitionStatus;
    }

    public final double getSpeed() {
        return speed;
    }

    public final String getTemperatureUnit() {
        return temperatureUnit;
    }

    public final double getTemperatureValue() {
        return temperatureValue;
    }

    public final String getAcStatus() {
        String str = acStatus;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("acStatus");
        return null;
    }

    public final void setLocation(String location) {
        // Each String setter throws on null before assigning.
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final void setIgnitionStatus(String ignitionStatus) {
        Intrinsics.checkNotNullParameter(ignitionStatus, "<set-?>");
        this.ignitionStatus = ignitionStatus;
    }

    public final void setSpeed(double speed) {
        this.speed = speed;
    }

    public final void setTemperatureUnit(String temperatureUnit) {
        Intrinsics.checkNotNullParameter(temperatureUnit, "<set-?>");
        this.temperatureUnit = temperatureUnit;
    }

    public final void setTemperatureValue(double temperatureValue) {
        this.temperatureValue = temperatureValue;
    }

    public final void setAcStatus(String acStatus) {
        Intrinsics.checkNotNullParameter(acStatus, "<set-?>");
        this.acStatus = acStatus;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Six cells in column order: time, temperature, AC status, ignition, speed and location. A
        // temperature of 4.5 with unit "C" becomes "4.5C", and a speed of 60.0 becomes "60.0".
        // Only the location cell carries a link built from lat and lng.
        return CollectionsKt.arrayListOf(new TableRowData(dateTime), new TableRowData(temperatureValue + temperatureUnit), new TableRowData(getAcStatus()), new TableRowData(ignitionStatus), new TableRowData(String.valueOf(speed)), new TableRowData(location, ExtraUtils.Companion.buildGoogleMapsLink(location, Double.valueOf(lat), Double.valueOf(lng))));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new list on each call, with six columns whose order must match the cells in
         * getTableRowData.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            String string = context.getString(R.string.master_time);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_time)");
            titleItems.add(new TitleItem(string, 0, false, 0, null, null, false, 126, null));
            String string2 = context.getString(R.string.master_temperature_value);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026master_temperature_value)");
            titleItems.add(new TitleItem(string2, 0, false, 8388613, null, null, false, 118, null));
            String string3 = context.getString(R.string.master_ac_status);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.master_ac_status)");
            titleItems.add(new TitleItem(string3, 0, false, 0, null, null, false, 126, null));
            String string4 = context.getString(R.string.master_ignition_status);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.master_ignition_status)");
            titleItems.add(new TitleItem(string4, 0, false, 0, null, null, false, 126, null));
            String string5 = context.getString(R.string.master_speed);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.master_speed)");
            titleItems.add(new TitleItem(string5, 0, false, 8388613, null, null, false, 118, null));
            String string6 = context.getString(R.string.master_location);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.master_location)");
            titleItems.add(new TitleItem(string6, 200, false, 8388611, null, null, false, 116, null));
            return titleItems;
        }
    }
}

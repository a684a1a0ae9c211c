/*
 * Holds one fuel event row of a report, filled from JSON by Gson's SerializedName mapping, and
 * turns it into table cells. Companion.getTitleItems builds the column headers and getTableRowData
 * builds one row; the two lists must keep the same order and length, nine entries, because each
 * header lines up with the cell at the same index. The fuel and distance getters replace blank or
 * "--" values with "0.00", while event, time and location pass through as stored.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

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

/**
 * Implements TableRowProvider so a report table can ask each instance for its cells; the headers
 * come from the static side, not from an instance.
 */
public final class EventWiseFuelUsageDetailModel implements TableRowProvider {

    /**
     * Single shared Companion instance; the null argument selects its public constructor, which
     * delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /** Same as Companion.getTitleItems, for callers that use the class name. */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        return Companion.getTitleItems(context);
    }
    /**
     * Fuel and distance readings arrive as strings and default to empty, so until JSON or a setter
     * supplies a value the getters report "0.00".
     */
    @Expose
    @SerializedName("distance_covered")
    private String distanceCovered = "";
    @Expose
    @SerializedName("fuel_usage")
    private String fuelUsage = "";
    @Expose
    @SerializedName("ending_fuel")
    private String endingFuel = "";
    @Expose
    @SerializedName("pilfrage_volume")
    private String pilfrageVolume = "";
    @Expose
    @SerializedName("refill_volume")
    private String refillVolume = "";
    @Expose
    @SerializedName("start_fuel")
    private String startFuel = "";
    /**
     * Text fields default to "--" and are shown as stored, so a missing location, time or event
     * appears as "--" rather than "0.00".
     */
    @Expose
    @SerializedName("location")
    private String location = "--";
    @Expose
    @SerializedName("event_time")
    private String eventTime = "--";
    @Expose
    @SerializedName("event")
    private String event = "--";

    @SerializedName("lat")
    private double lat = 0.0;

    @SerializedName("lng")
    private double lng = 0.0;


    /**
     * A missing reading becomes "0.00": "" and "--" give "0.00", while "12.5" comes back
     * unchanged; a value such as " " is not empty and is returned as is. The other fuel getters
     * follow the same rule.
     */
    public final String getDistanceCovered() {
        return !distanceCovered.isEmpty() && !distanceCovered.equalsIgnoreCase("--") ? distanceCovered : "0.00";
    }

    public final String getEndingFuel() {
        return !endingFuel.isEmpty() && !endingFuel.equalsIgnoreCase("--") ? endingFuel : "0.00";
    }

    public final String getEvent() {
        return event;
    }

    public final String getEventTime() {
        return eventTime;
    }

    public final String getFuelUsage() {
        return !fuelUsage.isEmpty() && !fuelUsage.equalsIgnoreCase("--") ? fuelUsage : "0.00";
    }

    public final double getLat() {
        return lat;
    }

    public final double getLng() {
        return lng;
    }


    public final String getLocation() {
        return location;
    }

    public final String getPilfrageVolume() {
        return !pilfrageVolume.isEmpty() && !pilfrageVolume.equalsIgnoreCase("--") ? pilfrageVolume : "0.00";
    }

    public final String getRefillVolume() {
        return !refillVolume.isEmpty() && !refillVolume.equalsIgnoreCase("--") ? refillVolume : "0.00";
    }

    public final String getStartFuel() {
        return !startFuel.isEmpty() && !startFuel.equalsIgnoreCase("--") ? startFuel : "0.00";
    }


    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Cells follow the header order from getTitleItems. Only the location cell carries a
        // second value, the result of ExtraUtils.Companion.formatLocation given the raw text and
        // lat/lng boxed as Double. The numeric cells go through the getters so blanks show as
        // "0.00", whereas event, time and location read the fields directly.
        return CollectionsKt.arrayListOf(new TableRowData[]{new TableRowData(this.event),
                new TableRowData(this.eventTime),
                new TableRowData(this.location, ExtraUtils.Companion.formatLocation(this.location, Double.valueOf(lat), Double.valueOf(lng))),
                new TableRowData(getStartFuel()), new TableRowData(getRefillVolume()), new TableRowData(getPilfrageVolume()),
                new TableRowData(getEndingFuel()), new TableRowData(getFuelUsage()), new TableRowData(getDistanceCovered())});
    }

    /**
     * Each String setter rejects null through Intrinsics.checkNotNullParameter, which throws
     * before the field changes, keeping the non-null values the getters rely on when they call
     * isEmpty.
     */
    public final void setDistanceCovered(String distanceCovered) {
        Intrinsics.checkNotNullParameter(distanceCovered, "<set-?>");
        this.distanceCovered = distanceCovered;
    }

    public final void setEndingFuel(String endingFuel) {
        Intrinsics.checkNotNullParameter(endingFuel, "<set-?>");
        this.endingFuel = endingFuel;
    }

    public final void setEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "<set-?>");
        this.event = event;
    }

    public final void setEventTime(String eventTime) {
        Intrinsics.checkNotNullParameter(eventTime, "<set-?>");
        this.eventTime = eventTime;
    }

    public final void setFuelUsage(String fuelUsage) {
        Intrinsics.checkNotNullParameter(fuelUsage, "<set-?>");
        this.fuelUsage = fuelUsage;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    public final void setPilfrageVolume(String pilfrageVolume) {
        Intrinsics.checkNotNullParameter(pilfrageVolume, "<set-?>");
        this.pilfrageVolume = pilfrageVolume;
    }

    public final void setRefillVolume(String refillVolume) {
        Intrinsics.checkNotNullParameter(refillVolume, "<set-?>");
        this.refillVolume = refillVolume;
    }

    public final void setStartFuel(String startFuel) {
        Intrinsics.checkNotNullParameter(startFuel, "<set-?>");
        this.startFuel = startFuel;
    }

    /**
     * Static holder for the header builder, which needs a Context for string resources rather than
     * an instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the nine headers in the order getTableRowData emits cells: event, time, location,
         * then the six fuel and distance columns. Each label comes from a string resource and is
         * checked non-null before use. Adding or moving a column here needs the same change in
         * getTableRowData, or headers and cells fall out of line.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TitleItem> arrayList = new ArrayList<>();
            String string = context.getString(R.string.event);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.event)");
            arrayList.add(new TitleItem(string, 0, false, 0, null, null, false, 126, null));
            String string2 = context.getString(R.string.event_time);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.event_time)");
            arrayList.add(new TitleItem(string2, 200, false, 0, null, null, false, 124, null));
            String string3 = context.getString(R.string.location);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.location)");
            // From location onward the fourth argument is nonzero, and all six fuel and distance
            // headers share one value that differs from location's.
            arrayList.add(new TitleItem(string3, 200, false, 8388611, null, null, false, 116, null));
            String string4 = context.getString(R.string.start_fuel);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.start_fuel)");
            arrayList.add(new TitleItem(string4, 80, false, 8388613, null, null, false, 116, null));
            String string5 = context.getString(R.string.refill_volume);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.refill_volume)");
            arrayList.add(new TitleItem(string5, 80, false, 8388613, null, null, false, 116, null));
            String string6 = context.getString(R.string.pilferage_volume);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.pilferage_volume)");
            arrayList.add(new TitleItem(string6, 120, false, 8388613, null, null, false, 116, null));
            String string7 = context.getString(R.string.ending_volume);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.ending_volume)");
            arrayList.add(new TitleItem(string7, 120, false, 8388613, null, null, false, 116, null));
            String string8 = context.getString(R.string.fuel_usage);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.fuel_usage)");
            arrayList.add(new TitleItem(string8, 120, false, 8388613, null, null, false, 116, null));
            String string9 = context.getString(R.string.distance_covered);
            Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.string.distance_covered)");
            arrayList.add(new TitleItem(string9, 120, false, 8388613, null, null, false, 116, null));
            return arrayList;
        }
    }
}

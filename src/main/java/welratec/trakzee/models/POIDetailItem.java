/*
 * Holds one point-of-interest visit for a report table. Gson fills the annotated fields from JSON,
 * and the class acts as a TableRowProvider whose getTableRowData yields four cells in a fixed
 * order. Companion.getTitleItem builds the four matching column headers from string resources.
 * Rows line up with those headers by position, not by key. The fields poiNo and isExpand have no
 * JSON name and are set locally. Because the class is Serializable, every field also travels
 * through Java serialization.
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class POIDetailItem implements Serializable, TableRowProvider {
    public static final Companion Companion = new Companion(null);

    private boolean isExpand;

    /**
     * Not mapped from JSON. It defaults to empty and becomes the first table cell, so a row shows
     * an empty number until setPoiNo is called.
     */
    private String poiNo = "";

    @Expose
    @SerializedName(value = "arrival_time")
    private String arrivalTime = "";

    @Expose
    @SerializedName(value = "arrival_time_millies")
    private long arrivalTimeMillies;

    /**
     * Public and without an initial value, so it stays null when the JSON lacks departure_time.
     * getDepartureTime then throws instead of returning null.
     */
    @Expose
    @SerializedName(value = "departure_time")
    public String departureTime;

    @Expose
    @SerializedName(value = "departure_time_millies")
    private long departureTimeMillies;

    @Expose
    @SerializedName(value = "driver_name")
    private String driver = "";

    /**
     * Same null rule as departureTime, but this field feeds the last table cell, so building a row
     * for an item without a duration throws.
     */
    @Expose
    @SerializedName(value = "duration")
    public String duration;

    @Expose
    @SerializedName(value = "end_date")
    private String endDate = "";


    @SerializedName(value = "lat")
    private double lat;


    @SerializedName(value = "lon")
    private double lon;

    @Expose
    @SerializedName(value = "start_date")
    private String startDate = "";

    @Expose
    @SerializedName(value = "location")
    private String location = "";

    public final String getArrivalTime() {
        return this.arrivalTime;
    }

    public final long getArrivalTimeMillies() {
        return this.arrivalTimeMillies;
    }

    /**
     * Returns the field when it is set. When it is null, Intrinsics throws
     * UninitializedPropertyAccessException naming departureTime, so the trailing return is never
     * reached.
     */
    public final String getDepartureTime() {
        String str = this.departureTime;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("departureTime");
        return null;
    }

    public final long getDepartureTimeMillies() {
        return this.departureTimeMillies;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final String getDuration() {
        String str = this.duration;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("duration");
        return null;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final double getLat() {
        return this.lat;
    }

    public final String getLocation() {
        return this.location;
    }

    public final double getLon() {
        return this.lon;
    }

    public final String getPoiNo() {
        return this.poiNo;
    }

    /**
     * Cells are positional: poiNo, startDate, endDate and duration fill the four columns of
     * Companion.getTitleItem in that order, so a change to one list must be mirrored in the other.
     * Example: poiNo "3", start "10:00", end "10:30" and duration "30 min" give those four strings
     * left to right. arrivalTime, departureTime, driver and location never appear in the row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        return CollectionsKt.arrayListOf(new TableRowData[]{
                new TableRowData(this.poiNo),
                new TableRowData(this.startDate),
                new TableRowData(this.endDate),
                new TableRowData(getDuration())});
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    /**
     * Each String setter rejects null through checkNotNullParameter, which throws, so a field
     * assigned this way keeps a non-null value.
     */
    public final void setDepartureTime(String departureTime) {
        Intrinsics.checkNotNullParameter(departureTime, "<set-?>");
        this.departureTime = departureTime;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final void setPoiNo(String poiNo) {
        Intrinsics.checkNotNullParameter(poiNo, "<set-?>");
        this.poiNo = poiNo;
    }

    public final void setArrivalTime(String arrivalTime) {
        Intrinsics.checkNotNullParameter(arrivalTime, "<set-?>");
        this.arrivalTime = arrivalTime;
    }

    public final void setArrivalTimeMillies(long arrivalTimeMillies) {
        this.arrivalTimeMillies = arrivalTimeMillies;
    }

    public final void setDepartureTimeMillies(long departureTimeMillies) {
        this.departureTimeMillies = departureTimeMillies;
    }

    public final void setDriver(String driver) {
        Intrinsics.checkNotNullParameter(driver, "<set-?>");
        this.driver = driver;
    }

    public final void setDuration(String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    public final void setEndDate(String endDate) {
        Intrinsics.checkNotNullParameter(endDate, "<set-?>");
        this.endDate = endDate;
    }

    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    public final void setStartDate(String startDate) {
        Intrinsics.checkNotNullParameter(startDate, "<set-?>");
        this.startDate = startDate;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    /**
     * The static Companion field holds the instance that callers use. The public constructor
     * taking a DefaultConstructorMarker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a new list on every call, unlike POIItem and SyroNixItem, whose titles live in a
         * shared static list, so the caller owns the result. The four labels resolve through c in
         * the same order as the cells of getTableRowData.
         */
        public final ArrayList<TitleItem> getTitleItem(Context c) {
            Intrinsics.checkNotNullParameter(c, "c");
            ArrayList<TitleItem> arrayList = new ArrayList<>();
            String string = c.getString(R.string.master_poi_no);
            Intrinsics.checkNotNullExpressionValue(string, "c.getString(R.string.master_poi_no)");
            arrayList.add(new TitleItem(string, 80, false, 0, null, null, false, 124, null));
            String string2 = c.getString(R.string.master_poi_arrival_time);
            Intrinsics.checkNotNullExpressionValue(string2, "c.getString(R.string.master_poi_arrival_time)");
            arrayList.add(new TitleItem(string2, 200, false, 0, null, null, false, 124, null));
            String string3 = c.getString(R.string.master_poi_departure_time);
            Intrinsics.checkNotNullExpressionValue(string3, "c.getString(R.string.master_poi_departure_time)");
            arrayList.add(new TitleItem(string3, 200, false, 0, null, null, false, 124, null));
            String string4 = c.getString(R.string.master_poi_duration);
            Intrinsics.checkNotNullExpressionValue(string4, "c.getString(R.string.master_poi_duration)");
            arrayList.add(new TitleItem(string4, 0, false, 0, null, null, false, 126, null));
            return arrayList;
        }
    }
}

/*
 * Holds one stop of a trip read from a Gson payload and turns it into a table row whose columns
 * the user can choose. The companion's getTitleItems clears and refills the class-wide alTitleItem
 * list from the chosen headers, always putting the stop-number column first. Every instance's
 * getTableRowData then reads that same list to decide which cells to return and in what order.
 * getTitleItems must therefore run before rows are built; until it does, the list is empty and
 * each row comes back empty.
 */
package welratec.trakzee.models;

import android.content.Context;
import android.view.Gravity;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StoppageDetailItem implements Serializable, TableRowProvider {

    /**
     * These values are the keys that pair a title with a cell: getTitleItems compares them with
     * Header names and getTableRowData with cell keys, so a column shows only when both sides
     * carry the same constant.
     */
    public static final String STOPNO = "stop_no";
    public static final String PARKING = "park_time";
    public static final String ARRIVAL = "arrival_time";
    public static final String DEPARTURE = "started_at2";
    public static final String LOCATION = "location";

    public static final Companion Companion = new Companion(null);

    /**
     * The string fields start as "" in the constructor, so a key missing from the payload leaves
     * empty text rather than null.
     */
    @SerializedName("LOCATION")
    private String location;

    /**
     * The coordinates are passed, together with location, to ExtraUtils.Companion.getAddress when
     * the location cell is built.
     */
    @SerializedName("LAT")
    private double lat;

    @SerializedName("LON")
    private double lon;

    @SerializedName("DURATION")
    private String duration;

    @SerializedName("MILLISECOND")
    private long millisecond;

    @SerializedName("DISTANCE")
    private double distance;

    private boolean isExpand;

    @SerializedName("PARKING")
    private String parking;

    @SerializedName("MAXSPEED")
    private String maxspeed;

    @SerializedName("DEPARTURE")
    private String departure;

    @SerializedName("ARRIVAL")
    private String arrival;

    @SerializedName("DEPARTUREDATE")
    private String departureDate;

    @SerializedName("DEPARTURETIME")
    private String departureTime;

    @SerializedName("ARRIVALDATE")
    private String arrivalDate;

    @SerializedName("ARRIVALTIME")
    private String arrivalTime;

    @SerializedName("NOOFALERT")
    private String noOfAlert;

    @SerializedName("STOPNO")
    private String stopNo;

    @SerializedName("duration_unit")
    private String durationUnit;

    /**
     * The stop-number cell shows stopNoTemp, not the stopNo string. It has no serialized name, so
     * it stays 0, giving the text "0", until setStopNoTemp is called.
     */
    private int stopNoTemp;

    /**
     * Shared by every instance: getTitleItems clears and refills it, setAlTitleItem replaces it,
     * and each getTableRowData reads it. Being static, it is not part of an item's Java
     * serialization.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Gives every String field a non-null starting value. The String setters keep that rule,
     * because each rejects null through Intrinsics.checkNotNullParameter.
     */
    public StoppageDetailItem() {
        this.location = "";
        this.duration = "";
        this.parking = "";
        this.maxspeed = "";
        this.departure = "";
        this.arrival = "";
        this.departureDate = "";
        this.departureTime = "";
        this.arrivalDate = "";
        this.arrivalTime = "";
        this.noOfAlert = "";
        this.stopNo = "";
        this.durationUnit = "";
    }

    public final String getArrival() {
        return this.arrival;
    }

    public final void setArrival(String arrival) {
        Intrinsics.checkNotNullParameter(arrival, "<set-?>");
        this.arrival = arrival;
    }

    public final String getArrivalDate() {
        return this.arrivalDate;
    }

    public final void setArrivalDate(String arrivalDate) {
        Intrinsics.checkNotNullParameter(arrivalDate, "<set-?>");
        this.arrivalDate = arrivalDate;
    }

    public final String getArrivalTime() {
        return this.arrivalTime;
    }

    public final void setArrivalTime(String arrivalTime) {
        Intrinsics.checkNotNullParameter(arrivalTime, "<set-?>");
        this.arrivalTime = arrivalTime;
    }

    public final String getDeparture() {
        return this.departure;
    }

    public final void setDeparture(String departure) {
        Intrinsics.checkNotNullParameter(departure, "<set-?>");
        this.departure = departure;
    }

    public final String getDepartureDate() {
        return this.departureDate;
    }

    public final void setDepartureDate(String departureDate) {
        Intrinsics.checkNotNullParameter(departureDate, "<set-?>");
        this.departureDate = departureDate;
    }

    public final String getDepartureTime() {
        return this.departureTime;
    }

    public final void setDepartureTime(String departureTime) {
        Intrinsics.checkNotNullParameter(departureTime, "<set-?>");
        this.departureTime = departureTime;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    public final String getDurationUnit() {
        return this.durationUnit;
    }

    public final void setDurationUnit(String durationUnit) {
        Intrinsics.checkNotNullParameter(durationUnit, "<set-?>");
        this.durationUnit = durationUnit;
    }

    public final double getLat() {
        return this.lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    public final double getLon() {
        return this.lon;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final String getMaxspeed() {
        return this.maxspeed;
    }

    public final void setMaxspeed(String maxspeed) {
        Intrinsics.checkNotNullParameter(maxspeed, "<set-?>");
        this.maxspeed = maxspeed;
    }

    public final long getMillisecond() {
        return this.millisecond;
    }

    public final void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public final String getNoOfAlert() {
        return this.noOfAlert;
    }

    public final void setNoOfAlert(String noOfAlert) {
        Intrinsics.checkNotNullParameter(noOfAlert, "<set-?>");
        this.noOfAlert = noOfAlert;
    }

    public final String getParking() {
        return this.parking;
    }

    public final void setParking(String parking) {
        Intrinsics.checkNotNullParameter(parking, "<set-?>");
        this.parking = parking;
    }

    public final String getStopNo() {
        return this.stopNo;
    }

    public final void setStopNo(String stopNo) {
        Intrinsics.checkNotNullParameter(stopNo, "<set-?>");
        this.stopNo = stopNo;
    }

    public final int getStopNoTemp() {
        return this.stopNoTemp;
    }

    public final void setStopNoTemp(int stopNoTemp) {
        this.stopNoTemp = stopNoTemp;
    }

    public final boolean isExpand() {
        return this.isExpand;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    /**
     * Builds all five cells whatever columns are chosen, each tagged with its key so that
     * getTableRowData can pick among them. Arrival and departure join date and time with one
     * space, so with both parts unset the text is a single space. Only the location cell passes a
     * second argument, worked out from location, lat and lon.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        // mask 2 leaves the second constructor argument at its default
        return CollectionsKt.arrayListOf(
                new TableRowData(String.valueOf(stopNoTemp), null, STOPNO, 2, null)
                , new TableRowData(parking, null, PARKING, 2, null)
                , new TableRowData(arrivalDate + " " + arrivalTime, null, ARRIVAL, 2, null)
                , new TableRowData(departureDate + " " + departureTime, null, DEPARTURE, 2, null)
                , new TableRowData(location, ExtraUtils.Companion.getAddress(location, lat, lon), LOCATION
                ));
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // keeps only the cells whose keys match the current title columns, in title order
        ArrayList<TableRowData> alRowData = new ArrayList();
        // The row depends on the last getTitleItems call made for this class, not on anything held
        // by this instance.
        ArrayList<String> allKey = (ArrayList<String>) alTitleItem.stream().map(TitleItem::getKey).collect(Collectors.toList());
        ArrayList<TableRowData> alCustomizeReport = createTableRowData();
        // allKey1 matches alCustomizeReport index for index, so indexOf on it finds the cell for a
        // title key; a key listed twice among the titles yields the same cell object twice.
        ArrayList<String> allKey1 = (ArrayList<String>) alCustomizeReport.stream().map(TableRowData::getKey).collect(Collectors.toList());

        // Example: titles keyed stop_no, location, arrival_time give the stop-number, location and
        // arrival cells in that order; the parking and departure cells are dropped because no
        // title carries their keys.
        for (String key : allKey) {
            if (allKey1.contains(key)) {
                TableRowData tableRowData = alCustomizeReport.get(allKey1.indexOf(key));
                alRowData.add(tableRowData);
            }
        }
        return alRowData;
    }

    /**
     * Static-side helpers reached through the single Companion field, which is built by passing
     * null to the marker constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Rebuilds the shared title list in place and returns that same list object, so a caller
         * holding an earlier result sees it change on the next call.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");

            getAlTitleItem().clear();

            // The stop-number title is always first and appears even when no header names it. It
            // is built here with its own arguments rather than taken from createTitleItem.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_stop_no), 0, false, 0, STOPNO, ColumnType.INT, true, 14, null));
            ArrayList<String> allKey = alCustomizedReportItem.stream().map(Header::getName).collect(Collectors.toCollection(ArrayList::new));
            // ArrayList.remove(Object) drops only the first stop_no among the header names. This
            // keeps a single listing from adding the stop column a second time; a second listing
            // would add createTitleItem's stop title.
            allKey.remove(STOPNO);
            // This local list hides the static field of the same name, so the shared list is
            // reached here only through getAlTitleItem.
            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            ArrayList<String> allKey1 = alTitleItem.stream().map(TitleItem::getKey).collect(Collectors.toCollection(ArrayList::new));

            // Header order sets column order, and names with no matching title are skipped. For
            // example, headers [location, stop_no, park_time, foo] leave [location, park_time,
            // foo] after the removal and give the columns stop number, location, parking.
            for (String key : allKey) {
                if (allKey1.contains(key)) {
                    TitleItem titleItem = alTitleItem.get(allKey1.indexOf(key));
                    getAlTitleItem().add(titleItem);
                }
            }
            return getAlTitleItem();
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return alTitleItem;
        }

        /**
         * Swaps in another list object for every instance; later getTitleItems calls clear and
         * refill whichever list is set.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> titleItems) {
            Intrinsics.checkNotNullParameter(titleItems, "<set-?>");
            alTitleItem = titleItems;
        }

        /**
         * Returns a new list of five candidate titles on each call, one per key constant, in a
         * fixed order. getTitleItems uses it only as a lookup by key, so this order does not
         * decide column order.
         */
        public final ArrayList<TitleItem> createTitleItem(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            ArrayList<TitleItem> alTitleItem = new ArrayList();
            String title = context.getString(R.string.master_stop_no);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.master_stop_no)");
            alTitleItem.add(new TitleItem(title, 120, false, 0, STOPNO, ColumnType.INT, false, 76, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.last_stop), 0, false, 0, PARKING, null, false, 110, null));
            title = context.getString(R.string.master_arrival);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.master_arrival)");
            alTitleItem.add(new TitleItem(title, 200, false, Gravity.END, ARRIVAL, null, false, 100, null));
            title = context.getString(R.string.master_departure);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.master_departure)");
            alTitleItem.add(new TitleItem(title, 200, false, 0, DEPARTURE, null, false, 108, null));
            alTitleItem.add(new TitleItem(context.getString(R.string.master_location), 200, false, 0, LOCATION, null, false, 108, null));
            return alTitleItem;
        }

    }
}

/*
 * Holds one row of a temperature detail report, filled by Gson from the JSON names in the
 * @SerializedName annotations, and turns it into table cells. Companion.getTitleItems builds the
 * report's columns and stores them in the static alTitleItem list. getTableRowData later reads
 * that same list to choose and order this row's cells. The two meet only through the string keys
 * shared by TitleItem and TableRowData. getTitleItems must therefore run before rows are built,
 * and every instance sees whichever column set was built last.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MasterTemperatureDetailItem implements Serializable, TableRowProvider {
    public static final Companion Companion = new Companion(null);

    /** Static form of Companion.getTitleItems, for Kotlin callers. */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
        return Companion.getTitleItems(context, alCustomizedReportItem);
    }
    /**
     * These keys tie each column to its cell; they match the JSON field names and the keys used in
     * createTableRowData and createTitleItem.
     */
    public static final String AVERAGE_HUMIDITY = "average_humidity";
    public static final String AVG_TEMPERATURE = "average_temperature";
    public static final String DATE = "date";
    public static final String DISTANCE = "distance";
    public static final String MIN_TEMPERATURE = "min_temperature";
    public static final String MAX_TEMPERATURE = "max_temperature";
    public static final String START_LOCATION = "start_location";
    public static final String END_LOCATION = "end_location";
    public static final String MIN_HUMIDITY = "min_humidity";
    public static final String MAX_HUMIDITY = "max_humidity";
    /**
     * Shared by all instances and replaced or refilled by Companion; while it is empty,
     * getTableRowData returns no cells for any row.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    @SerializedName("temprature_detail_summary_pk")
    @Expose
    private String entityId = "";
    @SerializedName("port_id")
    @Expose
    private int portId;
    /**
     * Public and left null until Gson or a setter assigns it; getPortName throws rather than
     * return null.
     */
    @SerializedName("port_name")
    @Expose
    public String portName;
    @SerializedName("temperature_unit")
    @Expose
    private String temperatureUnit = "";
    @SerializedName("distance_unit")
    @Expose
    private String distanceUnit = "";
    @SerializedName("date")
    @Expose
    private String date = "";
    @SerializedName("distance")
    @Expose
    private double distance;
    @SerializedName("average_temperature")
    @Expose
    private double avgTemp;
    @SerializedName("min_temperature")
    @Expose
    private double minTemp;
    @SerializedName("max_temperature")
    @Expose
    private double maxTemp;
    @SerializedName("average_humidity")
    @Expose
    private String avgHumidity = "";
    @SerializedName("min_humidity")
    @Expose
    private String minHumidity = "";
    @SerializedName("max_humidity")
    @Expose
    private String maxHumidity = "";
    /**
     * Like portName, these start null, so a row whose JSON lacks start_location or end_location
     * throws as soon as createTableRowData reads it.
     */
    @SerializedName("start_location")
    @Expose
    public String startLocation;
    @SerializedName("end_location")
    @Expose
    public String endLocation;
    /**
     * The four coordinates are read only to build the location cells' links.
     */
    @SerializedName("start_lat")
    private double startLat;
    @SerializedName("start_lng")
    private double startLng;
    @SerializedName("end_lat")
    private double endLat;
    @SerializedName("end_lng")
    private double endLng;

    public final String getEntityId() {
        return entityId;
    }

    public final int getPortId() {
        return portId;
    }

    /**
     * Throws UninitializedPropertyAccessException when portName was never set, so callers never
     * receive null.
     */
    public final String getPortName() {
        String str = portName;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("portName");
        return null;
    }

    public final String getTemperatureUnit() {
        return temperatureUnit;
    }

    public final String getDistanceUnit() {
        return distanceUnit;
    }

    public final String getDate() {
        return date;
    }

    public final double getDistance() {
        return distance;
    }

    public final double getAvgTemp() {
        return avgTemp;
    }

    public final double getMinTemp() {
        return minTemp;
    }

    public final double getMaxTemp() {
        return maxTemp;
    }

    public final String getAvgHumidity() {
        return avgHumidity;
    }

    public final String getMinHumidity() {
        return minHumidity;
    }

    public final String getMaxHumidity() {
        return maxHumidity;
    }

    public final String getStartLocation() {
        String str = startLocation;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("startLocation");
        return null;
    }

    public final String getEndLocation() {
        String str = endLocation;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("endLocation");
        return null;
    }

    public final double getStartLat() {
        return startLat;
    }

    public final double getStartLng() {
        return startLng;
    }

    public final double getEndLat() {
        return endLat;
    }

    public final double getEndLng() {
        return endLng;
    }

    public final void setEntityId(String entityId) {
        // Each String setter throws on a null argument before assigning, so these fields stay
        // non-null once set.
        Intrinsics.checkNotNullParameter(entityId, "<set-?>");
        this.entityId = entityId;
    }

    public final void setPortId(int portId) {
        this.portId = portId;
    }

    public final void setPortName(String portName) {
        Intrinsics.checkNotNullParameter(portName, "<set-?>");
        this.portName = portName;
    }

    public final void setTemperatureUnit(String temperatureUnit) {
        Intrinsics.checkNotNullParameter(temperatureUnit, "<set-?>");
        this.temperatureUnit = temperatureUnit;
    }

    public final void setDistanceUnit(String distanceUnit) {
        Intrinsics.checkNotNullParameter(distanceUnit, "<set-?>");
        this.distanceUnit = distanceUnit;
    }

    public final void setDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.date = str;
    }

    public final void setDistance(double d) {
        this.distance = d;
    }

    public final void setAvgTemp(double avgTemp) {
        this.avgTemp = avgTemp;
    }

    public final void setMinTemp(double minTemp) {
        this.minTemp = minTemp;
    }

    public final void setMaxTemp(double maxTemp) {
        this.maxTemp = maxTemp;
    }

    public final void setAvgHumidity(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.avgHumidity = str;
    }

    public final void setMinHumidity(String minHumidity) {
        Intrinsics.checkNotNullParameter(minHumidity, "<set-?>");
        this.minHumidity = minHumidity;
    }

    public final void setMaxHumidity(String maxHumidity) {
        Intrinsics.checkNotNullParameter(maxHumidity, "<set-?>");
        this.maxHumidity = maxHumidity;
    }

    public final void setStartLocation(String startLocation) {
        Intrinsics.checkNotNullParameter(startLocation, "<set-?>");
        this.startLocation = startLocation;
    }

    public final void setEndLocation(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.endLocation = str;
    }

    public final void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public final void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public final void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public final void setEndLng(double endLng) {
        this.endLng = endLng;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // Builds a fresh filtered list on each call; the cells from createTableRowData are not
        // kept.
        ArrayList<TableRowData> alTableElements = new ArrayList<>();
        Iterable<TitleItem> titleItems = alTitleItem;
        // Collects the column keys in the order set by Companion.getTitleItems, which decides the
        // final cell order.
        ArrayList<String> alHeaderNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
        for (TitleItem it : titleItems) {
            alHeaderNames.add(it.getKey());
        }
        // Every cell is built even if its column is hidden, so the location getters can throw here
        // even when neither location column is shown.
        ArrayList<TableRowData> alItemElements = createTableRowData();

        ArrayList<String> alHeaderNames2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alItemElements, 10));
        for (TableRowData it2 : alItemElements) {
            alHeaderNames2.add(it2.getKey());
        }
        // Only cells whose key matches a selected column are kept, in column order
        for (String headerName : alHeaderNames) {
            // indexOf takes the first cell with that key; a column key repeated in alTitleItem
            // yields the same cell twice. For columns [date, max_temperature, distance], the
            // result is the date, max temperature and distance cells, in that order.
            if (alHeaderNames2.contains(headerName)) {
                int headerIndex = alHeaderNames2.indexOf(headerName);
                alTableElements.add(alItemElements.get(headerIndex));
            }
        }
        // Empty when getTitleItems was never called or matched no keys.
        return alTableElements;
    }

    /**
     * Cell order here does not matter, because getTableRowData reorders by key. For example,
     * distance 12.5 with unit "km" becomes "12.5 km", while temperatures get no space, so 21.0
     * with unit "C" becomes "21.0C". Only the two location cells carry a link, built by ExtraUtils
     * from the name and coordinates.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(new TableRowData(getDate(), null, "date", 2, null), new TableRowData(getDistance() + " " + getDistanceUnit(), null, "distance", 2, null), new TableRowData(getAvgTemp() + getTemperatureUnit(), null, "average_temperature", 2, null), new TableRowData(getMinTemp() + getTemperatureUnit(), null, "min_temperature", 2, null), new TableRowData(getMaxTemp() + getTemperatureUnit(), null, "max_temperature", 2, null), new TableRowData(getStartLocation(), ExtraUtils.Companion.buildGoogleMapsLink(getStartLocation(), Double.valueOf(getStartLat()), Double.valueOf(getStartLng())), START_LOCATION), new TableRowData(getEndLocation(), ExtraUtils.Companion.buildGoogleMapsLink(getEndLocation(), Double.valueOf(getEndLat()), Double.valueOf(getEndLng())), END_LOCATION), new TableRowData(getMinHumidity(), null, "min_humidity", 2, null), new TableRowData(getMaxHumidity(), null, "max_humidity", 2, null), new TableRowData(getAvgHumidity(), null, "average_humidity", 2, null));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Direct access to the static column list that getTableRowData reads.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return MasterTemperatureDetailItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            MasterTemperatureDetailItem.alTitleItem = list;
        }

        /**
         * Rebuilds the shared column list: a date column first, then the known columns named in
         * alCustomizedReportItem, in that list's order. For the headers [max_humidity, date,
         * distance], the result is [date, max_humidity, distance].
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clears the list in place, so any list returned by an earlier call changes too.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alTitleItem = getAlTitleItem();
            String string = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_object)");
            // The date column is always added first and labelled with R.string.master_object,
            // whatever the customized list holds.
            alTitleItem.add(new TitleItem(string, 0, false, 0, "date", null, false, 110, null));
            ArrayList<String> alCustomizedReportHeaders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            for (Header it : alCustomizedReportItem) {
                alCustomizedReportHeaders.add(it.getName());
            }
            // Removes the first "date" so the date column is not added twice; a second "date" in
            // the input would still pass through.
            alCustomizedReportHeaders.remove("date");
            // A fresh set of the ten known columns is built on each call and only used for lookup.
            ArrayList<TitleItem> alOfficialHeaders = createTitleItem(context);
            ArrayList<String> alOfficialHeaderNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alOfficialHeaders, 10));
            for (TitleItem it2 : alOfficialHeaders) {
                alOfficialHeaderNames.add(it2.getKey());
            }
            // Names with no known column are dropped silently; a name given twice adds its column
            // twice.
            for (String it3 : alCustomizedReportHeaders) {
                if (alOfficialHeaderNames.contains(it3)) {
                    getAlTitleItem().add(alOfficialHeaders.get(alOfficialHeaderNames.indexOf(it3)));
                }
            }

            // Returns the shared static list itself, not a copy.
            return getAlTitleItem();
        }

        /**
         * Defines one column per cell key, with its label from string resources. Distance and the
         * three temperatures are typed ColumnType.DOUBLE; the humidity columns have no type
         * because their values are strings.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            String string = context.getString(R.string.master_date);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_date)");
            titleItems.add(new TitleItem(string, 160, false, 0, MasterTemperatureDetailItem.DATE, null, false, 108, null));
            String string2 = context.getString(R.string.master_distance);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.master_distance)");
            titleItems.add(new TitleItem(string2, 0, false, 8388613, MasterTemperatureDetailItem.DISTANCE, ColumnType.DOUBLE, false, 70, null));
            String string3 = context.getString(R.string.master_average_temperature);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.master_average_temperature)");
            titleItems.add(new TitleItem(string3, 160, false, 8388613, MasterTemperatureDetailItem.AVG_TEMPERATURE, ColumnType.DOUBLE, false, 68, null));
            String string4 = context.getString(R.string.master_min_temperature);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.master_min_temperature)");
            titleItems.add(new TitleItem(string4, 160, false, 8388613, MasterTemperatureDetailItem.MIN_TEMPERATURE, ColumnType.DOUBLE, false, 68, null));
            String string5 = context.getString(R.string.master_max_temperature);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.master_max_temperature)");
            titleItems.add(new TitleItem(string5, 160, false, 8388613, MasterTemperatureDetailItem.MAX_TEMPERATURE, ColumnType.DOUBLE, false, 68, null));
            String string6 = context.getString(R.string.master_start_location);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.master_start_location)");
            titleItems.add(new TitleItem(string6, 200, false, 8388611, MasterTemperatureDetailItem.START_LOCATION, null, false, 100, null));
            String string7 = context.getString(R.string.master_end_location);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.master_end_location)");
            titleItems.add(new TitleItem(string7, 200, false, 8388611, MasterTemperatureDetailItem.END_LOCATION, null, false, 100, null));
            String string8 = context.getString(R.string.avg_humidity);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.avg_humidity)");
            titleItems.add(new TitleItem(string8, 0, false, 8388613, MasterTemperatureDetailItem.AVERAGE_HUMIDITY, null, false, 102, null));
            String string9 = context.getString(R.string.min_humidity);
            Intrinsics.checkNotNullExpressionValue(string9, "context.getString(R.string.min_humidity)");
            titleItems.add(new TitleItem(string9, 0, false, 8388613, MasterTemperatureDetailItem.MIN_HUMIDITY, null, false, 102, null));
            String string10 = context.getString(R.string.max_humidity);
            Intrinsics.checkNotNullExpressionValue(string10, "context.getString(R.string.max_humidity)");
            titleItems.add(new TitleItem(string10, 0, false, 8388613, MasterTemperatureDetailItem.MAX_HUMIDITY, null, false, 102, null));
            return titleItems;
        }
    }

}

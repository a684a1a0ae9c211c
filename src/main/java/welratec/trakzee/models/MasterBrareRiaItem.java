/*
 * Holds one temperature-summary record mapped from JSON by Gson and turns it into report table
 * cells, each tagged with a column name string. The column set and order live in a static title
 * list shared by every instance. Companion.getTitleItems clears and refills that list from a list
 * of Header names. getTableRowData builds all nine cells for this record and returns only those
 * whose column appears in the list, in the list's order. The list starts empty, so getTableRowData
 * returns nothing until getTitleItems or setAlTitleItem has run, and refilling the list changes
 * the columns every instance reports afterwards.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MasterBrareRiaItem implements Serializable, TableRowProvider {

    /**
     * Column keys shared by the cells and the title items. Matching is by exact string equality,
     * so each spelling here must stay identical to the column names in createTitleItem and to the
     * Header names, or that column drops out of the report.
     */
    public static final String VEHICLE = "vehicle_info";
    public static final String AVERAGE_TEMPERATURE = "average_temperature";
    public static final String MIN_TEMPERATURE = "min_temprature";
    public static final String MAX_TEMPERATURE = "max_temprature";
    public static final String PORT = "port";
    public static final String HUMIDITY_PORT_NAME = "humidity_port_name";
    public static final String START_LOCATION = "start_location";
    public static final String END_LOCATION = "end_location";
    public static final String DISTANCE = "distance";

    public static final Companion Companion = new Companion(null);

    /**
     * Shared by every instance. It starts empty and is only replaced or refilled through the
     * Companion.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @Expose
    @SerializedName("port_id")
    private int portId;

    @Expose
    @SerializedName("average_temperature")
    private double avgTemp;

    @Expose
    @SerializedName("max_temprature")
    private double maxTemp;

    @Expose
    @SerializedName("min_temprature")
    private double minTemp;

    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("temprature_summary_pk")
    private String entityId = "";

    @Expose
    @SerializedName("temperature_unit")
    private String temperatureUnit = "";

    @Expose
    @SerializedName("port")
    private String portName = "";

    @Expose
    @SerializedName("end_location")
    private String endLocation = "";

    @Expose
    @SerializedName("start_location")
    private String startLocation = "";

    @Expose
    @SerializedName("distance_unit")
    private String distanceUnit = "";

    @Expose
    @SerializedName("object_name")
    private String objectName = "";

    @Expose
    @SerializedName("vehicle_info")
    private String vehicleInfo = "";

    @Expose
    @SerializedName("object_id")
    private String objectId = "";

    @Expose
    @SerializedName("humidity_port_name")
    private String humidityPortName = "";

    @SerializedName("start_lat")
    private double startLat;

    @SerializedName("start_lng")
    private double startLng;

    @SerializedName("end_lat")
    private double endLat;

    @SerializedName("end_lng")
    private double endLng;

    /**
     * Builds one cell per known column in a fixed order. This order does not reach the output,
     * since getTableRowData looks cells up by column name. Numbers are concatenated with their
     * unit: avgTemp 21.5 with unit °C gives 21.5°C, and distance 12.0 with km gives 12.0 km. A
     * whole double still prints its .0. The two location cells also carry location data built from
     * the place name and its coordinates.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(
                new TableRowData(vehicleInfo,null, VEHICLE, 2, null),
                new TableRowData(avgTemp + temperatureUnit,null, AVERAGE_TEMPERATURE, 2, null),
                new TableRowData(minTemp + temperatureUnit,null, MIN_TEMPERATURE, 2, null),
                new TableRowData(maxTemp + temperatureUnit,null, MAX_TEMPERATURE, 2, null),
                new TableRowData(distance + " " + distanceUnit,null,DISTANCE, 2, null),
                new TableRowData(startLocation, ExtraUtils.Companion.getLocationData(startLocation,startLat,startLng), START_LOCATION),
                new TableRowData(endLocation, ExtraUtils.Companion.getLocationData(endLocation,endLat,endLng), END_LOCATION),
                new TableRowData(humidityPortName,null, HUMIDITY_PORT_NAME, 2, null),
                new TableRowData(portName,null, PORT, 2, null)
                );
    }

    public double getAvgTemp() {
        return avgTemp;
    }

    public double getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getHumidityPortName() {
        return humidityPortName;
    }

    public double getMaxTemp() {
        return maxTemp;
    }

    public double getMinTemp() {
        return minTemp;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public int getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public String getStartLocation() {
        return startLocation;
    }

    /**
     * Returns a new list on each call; the shared title list is read but not changed.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> al = new ArrayList();
        ArrayList<String> arrayColumnName1 = new ArrayList();
        Iterator titleIterator = alTitleItem.iterator();

        while(titleIterator.hasNext()) {
            TitleItem titleItem = (TitleItem)titleIterator.next();
            arrayColumnName1.add(titleItem.getColumnName());
        }

        ArrayList<TableRowData> data = createTableRowData();
        // Names are collected in the same order as data, so an index into arrayColumnName2 is also
        // the index of that cell in data.
        ArrayList<String> arrayColumnName2 = new ArrayList();
        Iterator dataIterator = data.iterator();

        while(dataIterator.hasNext()) {
            TableRowData rowData = (TableRowData)dataIterator.next();
            arrayColumnName2.add(rowData.getColumnName());
        }

        titleIterator = arrayColumnName1.iterator();

        // keep only the rows whose column is among the selected titles, in title order
        while(titleIterator.hasNext()) {
            final String columnName = (String)titleIterator.next();
            // A title with no matching cell is skipped, and a title listed twice yields the same
            // cell twice, because indexOf finds the first match. For example, titles vehicle_info,
            // distance, port give the vehicle, distance and port cells in that order.
            if (arrayColumnName2.contains(columnName)) {
                al.add(data.get(arrayColumnName2.indexOf(columnName)));
            }
        }

        return al;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public void setAvgTemp(double avgTemp) {
        this.avgTemp = avgTemp;
    }

    /**
     * An int argument widens to double, so 5 is stored as 5.0.
     */
    public void setDistance(int massage) {
        this.distance = massage;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceUnit(String distanceUnit) {
        // Null is rejected with an exception here. Gson writes fields directly and does not pass
        // through these setters.
        Intrinsics.checkNotNullParameter(distanceUnit, "<set-?>");
        this.distanceUnit = distanceUnit;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
    }

    public void setEndLocation(String endLocation) {
        Intrinsics.checkNotNullParameter(endLocation, "<set-?>");
        this.endLocation = endLocation;
    }

    public void setEntityId(String entityId) {
        Intrinsics.checkNotNullParameter(entityId, "<set-?>");
        this.entityId = entityId;
    }

    public void setHumidityPortName(String humidityPortName) {
        Intrinsics.checkNotNullParameter(humidityPortName, "<set-?>");
        this.humidityPortName = humidityPortName;
    }

    public void setMaxTemp(double maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMinTemp(double minTemp) {
        this.minTemp = minTemp;
    }

    public void setObjectId(String objectId) {
        Intrinsics.checkNotNullParameter(objectId, "<set-?>");
        this.objectId = objectId;
    }

    public void setObjectName(String objectName) {
        Intrinsics.checkNotNullParameter(objectName, "<set-?>");
        this.objectName = objectName;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public void setPortName(String portName) {
        Intrinsics.checkNotNullParameter(portName, "<set-?>");
        this.portName = portName;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public void setStartLocation(String startLocation) {
        Intrinsics.checkNotNullParameter(startLocation, "<set-?>");
        this.startLocation = startLocation;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        Intrinsics.checkNotNullParameter(temperatureUnit, "<set-?>");
        this.temperatureUnit = temperatureUnit;
    }

    public void setVehicleInfo(String vehicleInfo) {
        Intrinsics.checkNotNullParameter(vehicleInfo, "<set-?>");
        this.vehicleInfo = vehicleInfo;
    }

    /**
     * Holds the code that reads and chooses the shared title list. The public constructor ignores
     * its marker argument and exists so the static Companion field can be created with null.
     */
    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared list itself, so a caller who changes it changes what every instance
         * reports.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return alTitleItem;
        }

        /**
         * Stores the caller's list by reference. Later getTitleItems calls clear and refill that
         * same list object.
         */
        public void setAlTitleItem( ArrayList<TitleItem> list) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            alTitleItem = list;
        }

        /**
         * Creates a fresh title for every column the record can show, each with a label localized
         * through context, so context must resolve these string resources. Positions in this list
         * do not decide display order, because getTitleItems picks titles by column name.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alData1 = new ArrayList();
            String label = context.getString(R.string.master_object);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.master_object)");
            alData1.add(new TitleItem(label,0,false,0,"vehicle_info",null,true,46,null));
            label = context.getString(R.string.master_average_temperature);
            // One DOUBLE column type is reused for the average, minimum and maximum temperature
            // titles and the distance title. The location, port, humidity and vehicle titles pass
            // null.
            ColumnType columnType = ColumnType.DOUBLE;

            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.master_average_temperature)");
            alData1.add(new TitleItem(label,0,false,0,AVERAGE_TEMPERATURE,columnType,false,78,null));
            label = context.getString(R.string.master_min_temperature);

            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.master_min_temperature)");
            alData1.add(new TitleItem(label,0,false,0,"min_temprature",columnType,false,78,null));
            label = context.getString(R.string.master_max_temperature);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.master_max_temperature)");
            alData1.add(new TitleItem(label,0,false,0,"max_temprature",columnType,false,78,null));

            label = context.getString(R.string.master_distance);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.master_distance)");
            alData1.add(new TitleItem(label,0,false,0,"distance",columnType,false,78,null));

            label = context.getString(R.string.master_start_location);
            Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.master_start_location)");
            alData1.add(new TitleItem(label,200,false,8388611,"start_location",null,false,100,null));
            label = context.getString(R.string.master_end_location);
            Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.master_end_location)");
            alData1.add(new TitleItem(label,200,false,8388611,"end_location",null,false,100,null));
            label = context.getString(R.string.master_port);
            Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.master_port)");
            alData1.add(new TitleItem(label,200,false,8388611,"port",null,false,100,null));

            label = context.getString(R.string.humidity);
            Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.humidity)");
            // Removes every % character from the humidity label, matched case-sensitively; for
            // example, a label Humidity % becomes Humidity followed by a space.
            String title = StringsKt.replace(label, "%", "", false);
            alData1.add(new TitleItem(title,0,false,0,"humidity_port_name",null,false,110,null));
            return alData1;
        }

        /**
         * Rebuilds the shared title list in place and returns that same list. The vehicle title
         * always comes first, followed by one title for each header name that matches a known
         * column, in header order. Unknown names are dropped. For example, headers port,
         * vehicle_info, distance give vehicle, port, distance.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context,  List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clearing first discards the previous selection even when the header list is empty;
            // that case leaves only the vehicle title.
            getAlTitleItem().clear();
            getAlTitleItem().add(new TitleItem(context.getString(R.string.master_object),0,false,
                    0,"vehicle_info",null,false,110,null));
            Iterable headers = alCustomizedReportItem;
            // Presized to the number of headers, since a List reports its size.
            Collection headerNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            Iterator iterator = headers.iterator();

            while(iterator.hasNext()) {
                Object header = iterator.next();
                headerNames.add(((Header)header).getName());
            }

            ArrayList<String> columnNames1 = (ArrayList)headerNames;
            // the vehicle column is always added first, above
            columnNames1.remove("vehicle_info");
            ArrayList<TitleItem> data = createTitleItem(context);
            Collection titleNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));

            iterator = data.iterator();

            while(iterator.hasNext()) {
                Object titleItem = iterator.next();
                titleNames.add(((TitleItem)titleItem).getColumnName());
            }

            ArrayList<String> columnNames2 = (ArrayList)titleNames;
            iterator = columnNames1.iterator();

            while(iterator.hasNext()) {
                String names = (String)iterator.next();
                // A header name that appears twice adds the same TitleItem object twice.
                if (columnNames2.contains(names)) {
                    getAlTitleItem().add(data.get(columnNames2.indexOf(names)));
                }
            }

            return getAlTitleItem();
        }
    }
}

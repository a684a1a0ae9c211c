/*
 * Carries one trip row of a vehicle report, read from JSON by Gson, and supplies its table titles
 * and cells. getTitleItems and getTableRowData do not call each other but must agree: both list
 * the same seven keys in the same order. Unlike the job report rows, no shared title list filters
 * the cells, so every instance always returns all seven.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import report.overview.model.ColumnType;
import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;
import report.overview.model.TitleItem;

/**
 * One row of the vehicle utilization detail (VehicleUtilizationDetailActivity, which names it
 * JobStatus): a trip of the vehicle with its own from/to, which the row hands to the playback. The
 * response itself is one of these carrying the rows in itemList.
 */
public final class JobStatus implements Serializable, TableRowProvider {

    @SerializedName("vehicle_no") private String vehicleNo = "";
    /**
     * Numbers missing from the JSON stay 0 and strings stay empty, because the declared
     * initializers run before Gson fills the object.
     */
    @SerializedName("count") private int count;
    @SerializedName("driver_name") private String driverName = "";
    @SerializedName("address") private String address = "";
    @SerializedName("location") private String location = "";
    @SerializedName("start_time") private String startTime = "";
    @SerializedName("distance") private double distance;
    @SerializedName("vehicle_id") private int vehicleId;
    @SerializedName("speed_unit") private String speedUnit = "";
    @SerializedName("vehicle_type") private String vehicleType = "";
    /**
     * from and to never become cells; only their getters expose them.
     */
    @SerializedName("from") private long from;
    @SerializedName("to") private long to;
    /**
     * Starts empty, so getItemList gives an empty list rather than null when the response has no
     * items key.
     */
    @SerializedName("items") private ArrayList<JobStatus> itemList = new ArrayList<>();

    /** The columns in the order the screen's sort cases number them (0 vehicle ... 6 distance). */
    public static ArrayList<TitleItem> getTitleItems(Context context) {
        ArrayList<TitleItem> titles = new ArrayList<>();
        // The vehicle key here is "vehicle_no", the same string its cell uses; the numeric and
        // ColumnType arguments go to TitleItem as written.
        titles.add(new TitleItem(context.getString(R.string.vehicle), "vehicle_no"));
        titles.add(new TitleItem(context.getString(R.string.count), 120, "count", ColumnType.INT));
        titles.add(new TitleItem(context.getString(R.string.driver), 160, "driver_name"));
        titles.add(new TitleItem(context.getString(R.string.address), 200, "address"));
        titles.add(new TitleItem(context.getString(R.string.location), 160, "location"));
        titles.add(new TitleItem(context.getString(R.string.start_time), 160, "start_time"));
        titles.add(new TitleItem(context.getString(R.string.master_distance), 120, "distance", ColumnType.DOUBLE));
        return titles;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // A new list on each call, in the same order as getTitleItems, so the cell at index i
        // belongs under title i.
        ArrayList<TableRowData> cells = new ArrayList<>();
        cells.add(new TableRowData(vehicleNo, "vehicle_no"));
        // Numbers become text with String.valueOf: count 0 gives "0", and a distance of 12.5 gives
        // "12.5" while 3 gives "3.0".
        cells.add(new TableRowData(String.valueOf(count), "count"));
        cells.add(new TableRowData(driverName, "driver_name"));
        cells.add(new TableRowData(address, "address"));
        cells.add(new TableRowData(location, "location"));
        cells.add(new TableRowData(startTime, "start_time"));
        cells.add(new TableRowData(String.valueOf(distance), "distance"));
        return cells;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getCount() {
        return count;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getStartTime() {
        return startTime;
    }

    public double getDistance() {
        return distance;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public long getFrom() {
        return from;
    }

    public long getTo() {
        return to;
    }

    public ArrayList<JobStatus> getItemList() {
        return itemList;
    }
}

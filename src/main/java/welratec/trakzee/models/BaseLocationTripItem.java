/*
 * Holds one base-location trip read from JSON by its Gson field names and turns it into a table
 * row for the report view. The nested Companion builds column titles from a customized report's
 * header names and stores them in the static title list. getTableRowData then keeps only the cells
 * whose keys appear in that list, in the list's order. Titles must therefore be built through
 * getTitleItems before rows are read. Because the list is static, one rebuild changes the columns
 * of every row of this type at once.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import report.overview.model.ColumnType;
import report.overview.model.TableRowData;
import report.overview.model.TableRowProvider;
import report.overview.model.TitleItem;

/** One trip of a vehicle from or to its base location. */
public final class BaseLocationTripItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Kept for identification only: createTableRowData never turns it into a cell, so no column
     * shows it.
     */
    @SerializedName("vehicle_id") private int vehicleId;
    /**
     * Each text field starts as "--", and a cell shows that value when the field is never filled
     * in.
     */
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("start_time") private String startTime = "--";
    @SerializedName("start_location") private String startLocation = "--";
    @SerializedName("end_time") private String endTime = "--";
    @SerializedName("end_location") private String endLocation = "--";
    @SerializedName("distance") private String distance = "--";
    @SerializedName("duration") private String duration = "--";

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Title keys are copied into a plain string list so the loop below can look them up with
        // contains and indexOf.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // A new cell list is built on every call from the current field values, so a setter change
        // shows the next time the row is read.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // The loop runs over titles, not cells, which sets the column order. With titles
        // vehicle_info, distance, start_time the row is vehicleNo, distance, startTime, and the
        // other four cells are dropped.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                // indexOf returns the first match, so a title key listed twice yields the same
                // cell object twice.
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(startTime, START_TIME),
                new TableRowData(startLocation, START_LOCATION),
                new TableRowData(endTime, END_TIME),
                new TableRowData(endLocation, END_LOCATION),
                new TableRowData(distance, DISTANCE),
                new TableRowData(duration, DURATION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String VEHICLE = "vehicle_info";
    public static final String START_TIME = "start_time";
    public static final String START_LOCATION = "start_location";
    public static final String END_TIME = "end_time";
    public static final String END_LOCATION = "end_location";
    public static final String DISTANCE = "distance";
    public static final String DURATION = "duration";

    /**
     * This is the only instance, since the constructor is private, and callers reach the static
     * title list through it.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, VEHICLE));
            text = context.getString(R.string.master_start_time);
            // The width number and column type are handed to TitleItem as given; the vehicle entry
            // above passes neither.
            alResultTitleItem.add(new TitleItem(text, 200, START_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.master_start_location);
            alResultTitleItem.add(new TitleItem(text, 200, START_LOCATION));
            text = context.getString(R.string.end_time);
            alResultTitleItem.add(new TitleItem(text, 200, END_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.master_end_location);
            alResultTitleItem.add(new TitleItem(text, 200, END_LOCATION));
            text = context.getString(R.string.distance);
            alResultTitleItem.add(new TitleItem(text, 100, DISTANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.duration);
            alResultTitleItem.add(new TitleItem(text, 100, DURATION, ColumnType.DURATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // Returns the live static list, not a copy, so clearing it or adding to it changes
            // what every row reads.
            return BaseLocationTripItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Replaces the shared list reference, and a later getTitleItems call clears and
            // refills whichever list was set here.
            BaseLocationTripItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the vehicle column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // The list is cleared in place instead of being replaced, so any reference taken
            // earlier through getAlTitleItem sees the rebuilt titles.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_object);
            // The fixed first column is a separate TitleItem built with a true flag, not the
            // vehicle entry from createTitleItem.
            getAlTitleItem().add(new TitleItem(text, VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // remove(Object) drops only the first vehicle_info name, so a header list that names
            // the vehicle once does not add the fixed column a second time.
            alCustomizedItem.remove(VEHICLE);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: the names distance, vehicle_info, start_time, speed give the titles
            // vehicle, distance, start time. vehicle_info was removed and speed matches no key. An
            // empty header list leaves only the vehicle column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    // The added TitleItem comes from the list built on this call, so each rebuild
                    // makes new title objects with freshly loaded strings.
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}

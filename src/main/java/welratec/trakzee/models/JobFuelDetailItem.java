/*
 * Holds one job fuel detail record read from JSON and turns it into a table row whose columns are
 * chosen at run time. Companion.getTitleItems must run first: it rebuilds the static alTitleItem
 * from the customized report headers. After that, every getTableRowData call on any instance
 * filters and orders its cells by that list. Titles and cells meet only on the string keys
 * declared below, so a header name becomes a column only when it equals one of them. Because the
 * list is static, building titles for one screen changes the rows of every instance until it is
 * rebuilt.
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

/** One job run of the job fuel detail. */
public final class JobFuelDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Gson fills these by the JSON names shown, and a key absent from the response keeps the "--"
     * placeholder, which then shows as the cell text. All six fields are strings, so distance and
     * consumption reach the table as text even though their titles declare DOUBLE columns.
     */
    @SerializedName("status") private String status = "--";
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("start_time") private String startTime = "--";
    @SerializedName("end_time") private String endTime = "--";
    @SerializedName("distance") private String distance = "--";
    @SerializedName("fuel_consumption") private String fuelConsumption = "--";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(String fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    /**
     * Returns only the cells whose key matches a current title, in title order; an empty title
     * list gives an empty row.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        // Keys are copied into plain string lists so that contains and indexOf can match them;
        // with six columns each lookup is a short linear scan.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walking the titles rather than the cells is what fixes the order. Example: titles
        // [status, distance, vehicle_info] give cells [status, distance, vehicleNo], and the
        // start, end and consumption cells are dropped. indexOf takes the first match, so a key
        // repeated in the titles repeats its cell.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(status, STATUS),
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(startTime, START_TIME),
                new TableRowData(endTime, END_TIME),
                new TableRowData(distance, DISTANCE),
                new TableRowData(fuelConsumption, FUEL_CONSUMPTION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String STATUS = "status";
    /**
     * The vehicle column key is "vehicle_info", not the JSON name "vehicle_no"; a header must use
     * this key for the vehicle column to appear.
     */
    public static final String VEHICLE = "vehicle_info";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String DISTANCE = "distance";
    public static final String FUEL_CONSUMPTION = "fuel_consumption";

    /**
     * Callers reach the title methods through this single static field.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.status);
            // getTitleItems removes "status" from the header names before picking, so this entry
            // is normally never chosen; the status title it uses is built separately with the
            // boolean form of TitleItem.
            alResultTitleItem.add(new TitleItem(text, STATUS));
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, 160, VEHICLE));
            text = context.getString(R.string.master_start_time);
            alResultTitleItem.add(new TitleItem(text, 200, START_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.end_time);
            alResultTitleItem.add(new TitleItem(text, 200, END_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.distance);
            alResultTitleItem.add(new TitleItem(text, 100, DISTANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.consumption);
            alResultTitleItem.add(new TitleItem(text, 120, FUEL_CONSUMPTION, ColumnType.DOUBLE));
            return alResultTitleItem;
        }

        /**
         * Returns the live static list, not a copy, so any change made through it alters what
         * every row shows.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return JobFuelDetailItem.alTitleItem;
        }

        /**
         * Replaces the shared reference; a list obtained earlier no longer follows later rebuilds,
         * which clear and fill the new list instead.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            JobFuelDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the status column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place keeps the same list object, so a list returned by an earlier call
            // is emptied and refilled as well.
            getAlTitleItem().clear();
            String text = context.getString(R.string.status);
            // Added before looking at the headers, so an empty header list still yields one
            // column: [status].
            getAlTitleItem().add(new TitleItem(text, STATUS, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // List.remove(Object) drops only the first "status"; a second occurrence would match
            // the status entry of the full list and add a second status column.
            alCustomizedItem.remove(STATUS);
            // Built anew on each call from the given Context, so titles follow its current string
            // resources.
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: header names [distance, status, odometer, vehicle_info] become [distance,
            // odometer, vehicle_info] after the removal; odometer has no key and is skipped,
            // giving titles [status, distance, vehicle_info]. A null header list throws when its
            // size is read above.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}

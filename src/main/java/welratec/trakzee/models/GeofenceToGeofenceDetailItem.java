/*
 * Models one geofence-to-geofence trip read by Gson and turns it into a report table row. The
 * Companion builds the column titles into one static list. Each instance's getTableRowData filters
 * and orders its cells by that list's keys, so getTitleItems must run before rows are drawn, and a
 * later call reorders every row at once. Keys tie the two sides together: a title and a cell
 * become a column only when they share one of the key constants.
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

/**
 * One trip of a vehicle from one geofence to another; tripNo is numbered by the detail screen.
 */
public final class GeofenceToGeofenceDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * String.valueOf turns this into the cell text, so a trip that was never numbered shows as 0.
     */
    private int tripNo;
    /**
     * Like the other text fields, this stays "--" when the JSON omits the key, since Gson runs the
     * field initializers through the default constructor.
     */
    @SerializedName("from_geofence") private String fromGeofence = "--";
    @SerializedName("from_time") private String fromTime = "--";
    @SerializedName("from_millis") private long fromMillis;
    @SerializedName("to_geofence") private String toGeofence = "--";
    @SerializedName("to_time") private String toTime = "--";
    @SerializedName("to_millis") private long toMillis;
    @SerializedName("distance") private String distance = "--";
    @SerializedName("duration") private String duration = "--";

    public int getTripNo() {
        return tripNo;
    }

    public void setTripNo(int tripNo) {
        this.tripNo = tripNo;
    }

    public String getFromGeofence() {
        return fromGeofence;
    }

    public void setFromGeofence(String fromGeofence) {
        this.fromGeofence = fromGeofence;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public long getFromMillis() {
        return fromMillis;
    }

    public void setFromMillis(long fromMillis) {
        this.fromMillis = fromMillis;
    }

    public String getToGeofence() {
        return toGeofence;
    }

    public void setToGeofence(String toGeofence) {
        this.toGeofence = toGeofence;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public long getToMillis() {
        return toMillis;
    }

    public void setToMillis(long toMillis) {
        this.toMillis = toMillis;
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
        // The keys are collected into plain lists so that contains and indexOf can find a cell by
        // its key.
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // The cells are rebuilt from the current fields on every call, so a setter's change shows
        // in the next row fetched.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Walking the titles rather than the cells sets the order: with titles trip_no, distance,
        // from_time the row holds the tripNo, distance and fromTime cells in that order.
        for (String item : alTitle) {
            if (alRow.contains(item)) {
                // indexOf gives the first cell with the key; the keys in createTableRowData are
                // all distinct, so there is exactly one.
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /** Each cell's key must equal a title key, or the cell never appears. */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(String.valueOf(tripNo), TRIP_NO),
                new TableRowData(fromGeofence, FROM_GEOFENCE),
                new TableRowData(fromTime, FROM_TIME),
                new TableRowData(toGeofence, TO_GEOFENCE),
                new TableRowData(toTime, TO_TIME),
                new TableRowData(distance, DISTANCE),
                new TableRowData(duration, DURATION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String TRIP_NO = "trip_no";
    public static final String FROM_GEOFENCE = "from_geofence";
    public static final String FROM_TIME = "from_time";
    public static final String TO_GEOFENCE = "to_geofence";
    public static final String TO_TIME = "to_time";
    public static final String DISTANCE = "distance";
    public static final String DURATION = "duration";

    /**
     * This is the only instance, since the constructor is private; callers reach the title helpers
     * through it.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            // getString resolves the text in the context's current locale, so the titles follow
            // the language in use when they are built.
            text = context.getString(R.string.master_no);
            alResultTitleItem.add(new TitleItem(text, TRIP_NO, ColumnType.INT));
            text = context.getString(R.string.strat_fence);
            alResultTitleItem.add(new TitleItem(text, 160, FROM_GEOFENCE));
            text = context.getString(R.string.master_start_time);
            alResultTitleItem.add(new TitleItem(text, 200, FROM_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.end_fence);
            alResultTitleItem.add(new TitleItem(text, 160, TO_GEOFENCE));
            text = context.getString(R.string.end_time);
            alResultTitleItem.add(new TitleItem(text, 200, TO_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.distance);
            alResultTitleItem.add(new TitleItem(text, 100, DISTANCE, ColumnType.DOUBLE));
            text = context.getString(R.string.duration);
            alResultTitleItem.add(new TitleItem(text, 100, DURATION, ColumnType.DURATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return GeofenceToGeofenceDetailItem.alTitleItem;
        }

        /**
         * This swaps out the shared list itself; getTitleItems then clears and fills the new one.
         * A null here makes both getTitleItems and getTableRowData throw.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            GeofenceToGeofenceDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the trip no column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clearing in place keeps the same list object, so a list returned by an earlier call
            // changes along with it.
            getAlTitleItem().clear();
            String text = context.getString(R.string.master_no);
            getAlTitleItem().add(new TitleItem(text, 0, false, 0, TRIP_NO, ColumnType.INT, true, 14, null));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // This drops the trip number from the chosen names so that the fixed column added
            // above is not added a second time.
            alCustomizedItem.remove(TRIP_NO);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // The customized order wins: the names distance, foo, from_geofence give the columns
            // trip no, distance and from geofence, and foo is skipped.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            // This returns the shared list itself, not a copy, so changing it changes what every
            // row reads.
            return getAlTitleItem();
        }
    }
}

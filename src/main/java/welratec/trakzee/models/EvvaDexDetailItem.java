/*
 * Carries one job checkpoint read from JSON and turns it into a table row whose cells follow a
 * column list chosen by the report. Companion.getTitleItems rebuilds the static title list from
 * the customized report headers, and getTableRowData then matches each instance's cells to that
 * list by key, so titles must be built before rows are read. Because the list is static, every
 * instance sees the same columns. The coordinates feed no cell.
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

/** One checkpoint of a job in today's job status detail, with its place for the map. */
public final class EvvaDexDetailItem implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The string fields keep "--" when the JSON lacks their key, since Gson creates the object
     * through its no-argument constructor, so an absent value shows as a dash.
     */
    @SerializedName("check_point") private String checkPoint = "--";
    @SerializedName("status") private String status = "--";
    @SerializedName("arrival_time") private String arrivalTime = "--";
    @SerializedName("departure_time") private String departureTime = "--";
    @SerializedName("location") private String location = "--";
    /**
     * Coordinates read 0.0 when the JSON leaves them out, the same as a real zero.
     */
    @SerializedName("lat") private double lat;
    @SerializedName("lon") private double lon;

    public String getCheckPoint() {
        return checkPoint;
    }

    public void setCheckPoint(String checkPoint) {
        this.checkPoint = checkPoint;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Picks this item's cells in the order of the shared title keys: a title with no matching cell
     * is skipped, and a cell whose key has no title is dropped. While the title list is empty, the
     * row is empty too.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        // Built fresh on each call, so a setter's change shows the next time the row is read.
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Looping over titles rather than cells makes cells follow column order; for example
        // titles check_point, location, status yield the cells checkPoint, location, status in
        // that order, though createTableRowData lists status second.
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
                new TableRowData(checkPoint, CHECK_POINT),
                new TableRowData(status, STATUS),
                new TableRowData(arrivalTime, ARRIVAL_TIME),
                new TableRowData(departureTime, DEPARTURE_TIME),
                new TableRowData(location, LOCATION),
                new TableRowData("", SHOW_MAP)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String CHECK_POINT = "check_point";
    public static final String STATUS = "status";
    public static final String ARRIVAL_TIME = "arrival_time";
    public static final String DEPARTURE_TIME = "departure_time";
    public static final String LOCATION = "location";
    public static final String SHOW_MAP = "show_map";

    /**
     * The one Companion instance; its private constructor means all title work goes through this
     * field.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.check_points);
            alResultTitleItem.add(new TitleItem(text, CHECK_POINT));
            text = context.getString(R.string.status);
            alResultTitleItem.add(new TitleItem(text, 120, STATUS));
            text = context.getString(R.string.master_arrival);
            alResultTitleItem.add(new TitleItem(text, 200, ARRIVAL_TIME, ColumnType.TIME));
            text = context.getString(R.string.master_departure);
            alResultTitleItem.add(new TitleItem(text, 200, DEPARTURE_TIME, ColumnType.TIME));
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
            text = context.getString(R.string.map);
            alResultTitleItem.add(new TitleItem(text, 100, SHOW_MAP));
            return alResultTitleItem;
        }

        /**
         * Returns the shared list itself, so a caller that edits it changes the columns every row
         * uses.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return EvvaDexDetailItem.alTitleItem;
        }

        /**
         * Swaps in a new list; getTableRowData reads the field on each call and sees it, while
         * lists handed out earlier still point at the old one.
         */
        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            EvvaDexDetailItem.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the check point column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Clears in place instead of making a new list, so a list returned by an earlier call
            // is emptied and refilled as well.
            getAlTitleItem().clear();
            String text = context.getString(R.string.check_points);
            getAlTitleItem().add(new TitleItem(text, CHECK_POINT, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Drops the check point name so it is not added twice; List.remove(Object) takes out
            // only the first match, so a header list naming it twice still adds one more copy.
            alCustomizedItem.remove(CHECK_POINT);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            // Example: headers location, status, check_point, foo leave picks location, status,
            // foo; foo has no column, so the titles are check point, location, status. Empty
            // headers give only the check point column.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}

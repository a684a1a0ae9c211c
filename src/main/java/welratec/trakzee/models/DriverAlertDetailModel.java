/*
 * Holds one driver alert read from JSON and turns it into table cells for a report whose columns
 * the user can customize. The static Companion builds the column titles from a header list into
 * one list shared by every instance. getTableRowData then picks each row's cells by matching those
 * title keys. getTitleItems must therefore run before rows are built, or rows come out empty. The
 * alert time column is always first and the rest follow the header order.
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

/** One alert of a driver in the driver alert detail. */
public final class DriverAlertDetailModel implements Serializable, TableRowProvider {
    /**
     * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
     * show columns once titles have been built.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Gson creates the object through the no-argument constructor, so a key missing from the JSON
     * keeps the "--" placeholder, which is what the cell then shows.
     */
    @SerializedName("alert_generation_time") private String alertGenerationTime = "--";
    @SerializedName("alert_name") private String alertName = "--";
    /**
     * Read from vehicle_no, but its cell is keyed VEHICLE, "vehicle_info", so the header list must
     * name vehicle_info for this value to appear.
     */
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("location") private String location = "--";

    public String getAlertGenerationTime() {
        return alertGenerationTime;
    }

    public void setAlertGenerationTime(String alertGenerationTime) {
        this.alertGenerationTime = alertGenerationTime;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alTableRowData = new ArrayList<>();
        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }
        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }
        // Cells follow title order, not createTableRowData order: titles [alert_generation_time,
        // location] give the cells [alertGenerationTime, location]. A cell with no title is
        // dropped, and a title with no cell adds nothing.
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
                new TableRowData(alertGenerationTime, ALERT_TIME),
                new TableRowData(alertName, ALERT_NAME),
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(location, LOCATION)
        ));
    }

    /** Column keys shared by titles and cells, matched against the customized report names. */
    public static final String ALERT_TIME = "alert_generation_time";
    public static final String ALERT_NAME = "alert_name";
    public static final String VEHICLE = "vehicle_info";
    public static final String LOCATION = "location";

    /**
     * Sole instance, since the constructor is private; its methods act on the static title list
     * shared by all rows.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every column this report can show, in default order; getTitleItems picks from this by key. */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            String text;
            text = context.getString(R.string.alert_generation_time);
            alResultTitleItem.add(new TitleItem(text, ALERT_TIME, ColumnType.DATE_TIME));
            text = context.getString(R.string.alert);
            alResultTitleItem.add(new TitleItem(text, 160, ALERT_NAME));
            text = context.getString(R.string.master_object);
            alResultTitleItem.add(new TitleItem(text, 160, VEHICLE));
            text = context.getString(R.string.location);
            alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            // Returns the live shared list, not a copy, so a caller holding it sees every later
            // rebuild.
            return DriverAlertDetailModel.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            DriverAlertDetailModel.alTitleItem = alTitleItem;
        }

        /**
         * Rebuilds the shared title list: the alert time column always comes first, then the other
         * columns in the order the customized report lists them; unknown names are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // If alCustomizedReportItem is null, its size call below throws after this clear and
            // the first add, leaving only the alert time column.
            getAlTitleItem().clear();
            String text = context.getString(R.string.alert_generation_time);
            // Built here with its own arguments rather than taken from createTitleItem, so editing
            // the alert time entry there does not change this first column.
            getAlTitleItem().add(new TitleItem(text, 0, false, 0, ALERT_TIME, ColumnType.DATE_TIME, true, 14, null));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // Keeps the fixed first column from being added twice. List.remove(Object) drops only
            // the first match, so a header list naming alert_generation_time twice still yields a
            // second time column.
            alCustomizedItem.remove(ALERT_TIME);
            ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
            for (TitleItem item : alAllTitleItem) {
                alTitle.add(item.getKey());
            }
            for (String item : alCustomizedItem) {
                // Example: headers [location, alert_name, speed] give titles [alert time,
                // location, alert name]; speed has no key in createTitleItem and is skipped.
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}

/*
 * Holds one alert read from the server by Gson and turns it into a table row. The column list
 * lives in the static alTitleItem, which every instance shares. Companion.getTitleItems rebuilds
 * it from the report's headers, and each getTableRowData then orders this item's cells by it.
 * getTitleItems therefore has to run before any rows are built, and calling it again changes the
 * columns of every row.
 */
package app.alertstatus;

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
import welratec.trakzee.models.Header;

/**
 * One alert of the alert status report: the alert, its vehicle and type, and the reason and
 * comment a user gave it (the status sheet of AlertStatusFragment edits them).
 */
public final class AlertStatusItem implements Serializable, TableRowProvider {
    /** Filled by getTitleItems and read by getTableRowData, as in the other report rows. */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Gson creates the object through the implicit no-argument constructor, so these initial
     * values remain for any key the reply leaves out.
     */
    @SerializedName("alert_id") private String alertId = "";
    @SerializedName("alert_type_id") private int alertTypeId;
    @SerializedName("alert_type") private String alertType = "--";
    @SerializedName("vehicle_id") private String vehicleId = "";
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("alert_time") private String alertTime = "--";
    @SerializedName("location") private String location = "--";
    @SerializedName("reason_id") private int reasonId;
    @SerializedName("reason") private String reasonName = "";
    @SerializedName("comment") private String comment = "";
    @SerializedName("status_color") private String statusColor = "";

    public String getAlertId() {
        return alertId;
    }

    public int getAlertTypeId() {
        return alertTypeId;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public int getReasonId() {
        return reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public String getComment() {
        return comment;
    }

    public String getStatusColor() {
        return statusColor;
    }

    /** The cells of the current titles, in title order. */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        // All cells are built first. Then, for each title, the cell with the same key is taken,
        // and a title without a matching cell adds nothing. Example: the titles vehicle_info,
        // location and comment give the vehicle number, the location and the comment, in that
        // order.
        ArrayList<TableRowData> cells = createTableRowData();
        ArrayList<TableRowData> row = new ArrayList<>();
        for (TitleItem title : alTitleItem) {
            for (TableRowData cell : cells) {
                if (cell.getKey().equals(title.getKey())) {
                    row.add(cell);
                    // The break stops after the first matching key, so each title yields at most
                    // one cell.
                    break;
                }
            }
        }
        return row;
    }

    private ArrayList<TableRowData> createTableRowData() {
        // An empty reason or comment is shown as "--", the same placeholder the other text fields
        // start with.
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(alertType, ALERT_TYPE),
                new TableRowData(alertTime, ALERT_TIME),
                new TableRowData(location, LOCATION),
                new TableRowData(reasonName.isEmpty() ? "--" : reasonName, REASON),
                new TableRowData(comment.isEmpty() ? "--" : comment, COMMENT)
        ));
    }

    /**
     * These keys tie each TitleItem to its TableRowData. A header's name has to equal one of them
     * to select a column.
     */
    public static final String VEHICLE = "vehicle_info";
    public static final String ALERT_TYPE = "alert_type";
    public static final String ALERT_TIME = "alert_time";
    public static final String LOCATION = "location";
    public static final String REASON = "reason";
    /** The column OverviewTableAdapter puts its comment icon in. */
    public static final String COMMENT = "comment";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Lists the optional columns with the width each one passes to TitleItem; only the alert
         * time column is marked as a date-time column.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            return new ArrayList<>(Arrays.asList(
                    new TitleItem(context.getString(R.string.alert_type), 150, ALERT_TYPE),
                    new TitleItem(context.getString(R.string.alert_date_time), 170, ALERT_TIME, ColumnType.DATE_TIME),
                    new TitleItem(context.getString(R.string.location), 220, LOCATION),
                    new TitleItem(context.getString(R.string.reason), 150, REASON),
                    new TitleItem(context.getString(R.string.comment), 120, COMMENT)
            ));
        }

        /**
         * The vehicle column first, then the columns the customized report lists, in its order;
         * names this report has no column for are skipped.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // The list is cleared first so that repeated calls do not append the same columns
            // again.
            alTitleItem.clear();
            // The vehicle column is added whatever the headers say. Because createTitleItem has no
            // vehicle_info entry, a header of that name cannot add a second one.
            alTitleItem.add(new TitleItem(context.getString(R.string.master_object), VEHICLE, true));
            ArrayList<TitleItem> all = createTitleItem(context);
            // Column order follows the headers, not createTitleItem. A name listed twice in the
            // headers adds its column twice, and an empty header list leaves only the vehicle
            // column.
            for (Header header : headers) {
                for (TitleItem title : all) {
                    if (title.getKey().equals(header.getName())) {
                        alTitleItem.add(title);
                    }
                }
            }
            // The shared static list itself is returned, so a later call also changes a list the
            // caller still holds.
            return alTitleItem;
        }
    }
}

/*
 * Holds one temperature port reading parsed from JSON and turns it into table cells for a report
 * grid. The column layout lives in the static alTitleItem list, which every instance shares.
 * Companion.getTitleItems rebuilds that list from the user's chosen headers, and getTableRowData
 * then reads it to pick and order this row's cells. getTitleItems must therefore run before any
 * row is built. Until it does, the list is empty and every row comes out with no cells.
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

/** Current reading of one temperature port of a vehicle in the temperature status summary. */
public final class TemperatureStatusItem implements Serializable, TableRowProvider {

    /**
     * Shared by all instances and replaced as a whole by setAlTitleItem. getTitleItems clears and
     * refills whichever list is held here, so a list passed to the setter is emptied by the next
     * rebuild.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * String fields start as "--", so a key absent from the response still yields a placeholder
     * cell instead of an empty one.
     */
    @SerializedName("vehicle") private String vehicle = "--";
    @SerializedName("temperature_port") private String temperaturePort = "--";
    @SerializedName("temperature") private String temperature = "--";
    @SerializedName("status") private String status = "--";
    @SerializedName("date_time") private String dateTime = "--";
    @SerializedName("location") private String location = "--";

    /**
     * Builds every cell, then walks the title keys in order and keeps the cell whose key matches.
     * Cells therefore follow column order, and a title with no matching cell is dropped rather
     * than left blank. For example, titles [vehicle, status, temperature] give the cells vehicle,
     * status and temperature in that order.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        final ArrayList<TableRowData> alTableRowData = new ArrayList<>();

        List<String> alTitle = new ArrayList<>(alTitleItem.size());
        for (TitleItem item : alTitleItem) {
            alTitle.add(item.getKey());
        }

        ArrayList<TableRowData> alRowItem = createTableRowData();
        List<String> alRow = new ArrayList<>(alRowItem.size());
        for (TableRowData item : alRowItem) {
            alRow.add(item.getKey());
        }

        for (String item : alTitle) {
            // indexOf returns the first cell with that key. The six keys are distinct, so each
            // title matches at most one cell.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * One cell per JSON field, each tagged with the column key that getTableRowData matches
     * against the title keys.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(vehicle, VEHICLE),
                new TableRowData(temperaturePort, TEMPERATURE_PORT),
                new TableRowData(temperature, TEMPERATURE),
                new TableRowData(status, STATUS),
                new TableRowData(dateTime, DATE_TIME),
                new TableRowData(location, LOCATION)
        ));
    }

    /**
     * Column keys; getTitleItems compares them to Header names, and getTableRowData compares them
     * to title keys. Changing one keeps that column out of the layout for headers that still use
     * the old name.
     */
    public static final String VEHICLE = "vehicle";
    public static final String TEMPERATURE_PORT = "temperature_port";
    public static final String TEMPERATURE = "temperature";
    public static final String STATUS = "status";
    public static final String DATE_TIME = "date_time";
    public static final String LOCATION = "location";

    /**
     * The single instance, since the constructor is private; callers reach the column helpers
     * through it.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Every column this report can show, in default order; getTitleItems picks from this by
         * key.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
            alResultTitleItem.add(new TitleItem(context.getString(R.string.object), VEHICLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.temperature_port), 160, TEMPERATURE_PORT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_temperature_value), 200, TEMPERATURE, ColumnType.DOUBLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.status), 120, STATUS));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_date_time), 200, DATE_TIME, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_location), 200, LOCATION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return TemperatureStatusItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            TemperatureStatusItem.alTitleItem = arrayList;
        }

        /**
         * Clears the shared layout and puts the vehicle column first. It then appends the known
         * columns in the order the headers name them and ignores any unknown name. For example,
         * headers [status, vehicle, location, x] give [vehicle, status, location].
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();

            // Built here with an extra true argument, unlike createTitleItem's vehicle entry, so
            // the first column is always this object.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.object), VEHICLE, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // List.remove drops only the first vehicle name, so the pinned column is not repeated.
            // A second vehicle name in the headers would still add createTitleItem's entry.
            alCustomizedItem.remove(VEHICLE);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // A name that appears twice in the headers adds the same TitleItem twice.
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}

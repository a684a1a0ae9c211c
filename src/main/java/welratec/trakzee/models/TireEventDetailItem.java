/*
 * Holds one tire event parsed from JSON, exposes its fields through getters, and turns it into
 * table cells. The static alTitleItem list, shared by every instance, decides which cells appear
 * and in what order. Companion.getTitleItems rebuilds that list from the customized report
 * headers, and getTableRowData reads it. The class-level getTitleItems forwards to the companion,
 * so both calls fill the same list. Rows built before the layout is filled come out empty.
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

/** One event of a tire (fitted, removed, inspected, ...) in the tire event detail. */
public final class TireEventDetailItem implements Serializable, TableRowProvider {

    /**
     * Shared by every instance. It is empty until getTitleItems or setAlTitleItem fills it, and
     * rebuilt in place on each getTitleItems call.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    @SerializedName("event") private String event = "--";
    @SerializedName("event_date") private String eventDate = "--";
    @SerializedName("event_by") private String eventBy = "--";
    /**
     * Defaults to "0" rather than "--", so a missing mileage shows as zero in its DOUBLE column.
     */
    @SerializedName("mileage") private String mileage = "0";
    /**
     * Available through its getter but never turned into a cell, so no column ever shows the unit.
     */
    @SerializedName("mileage_unit") private String mileageUnit = "";
    /**
     * Its cell is keyed VEHICLE, whose value is "vehicle_no", matching both the JSON name and the
     * header name.
     */
    @SerializedName("vehicle_no") private String vehicleNo = "--";
    @SerializedName("description") private String description = "--";

    public String getEvent() {
        return event;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventBy() {
        return eventBy;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMileageUnit() {
        return mileageUnit;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getDescription() {
        return description;
    }

    /** Same as Companion.getTitleItems, for callers that use the class name. */
    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
        return Companion.getTitleItems(context, alCustomizedReportItem);
    }

    /**
     * Collects title keys, builds all six cells, then adds the cell matching each title in title
     * order. For example, titles [event, description, mileage] yield event, description, mileage.
     * A title key with no cell, or a cell with no title, is left out.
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
            // contains followed by indexOf finds the first cell with that key. The keys are
            // distinct, so there is one match at most.
            if (alRow.contains(item)) {
                alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
            }
        }
        return alTableRowData;
    }

    /**
     * Each cell carries the column key that getTableRowData matches. mileageUnit has no entry
     * here.
     */
    private ArrayList<TableRowData> createTableRowData() {
        return new ArrayList<>(Arrays.asList(
                new TableRowData(event, EVENT),
                new TableRowData(eventDate, EVENT_DATE),
                new TableRowData(eventBy, EVENT_BY),
                new TableRowData(mileage, MILEAGE),
                new TableRowData(vehicleNo, VEHICLE),
                new TableRowData(description, DESCRIPTION)
        ));
    }

    /**
     * Keys compared with Header names and title keys. Their values, not the constant names, decide
     * the matches.
     */
    public static final String EVENT = "event";
    public static final String EVENT_DATE = "event_date";
    public static final String EVENT_BY = "event_by";
    public static final String MILEAGE = "mileage";
    /**
     * Named VEHICLE but holding "vehicle_no". Headers must use "vehicle_no" to show this column.
     */
    public static final String VEHICLE = "vehicle_no";
    public static final String DESCRIPTION = "description";

    /**
     * The single instance, since the constructor is private. Both getTitleItems entry points run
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
            alResultTitleItem.add(new TitleItem(context.getString(R.string.event), EVENT));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.event_time), 200, EVENT_DATE, ColumnType.DATE_TIME));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.event_by), 160, EVENT_BY));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.mileage), 200, MILEAGE, ColumnType.DOUBLE));
            // The object column uses VEHICLE, so it is picked when a header is named "vehicle_no".
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_object), 160, VEHICLE));
            alResultTitleItem.add(new TitleItem(context.getString(R.string.master_description), 200, DESCRIPTION));
            return alResultTitleItem;
        }

        public ArrayList<TitleItem> getAlTitleItem() {
            return TireEventDetailItem.alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            TireEventDetailItem.alTitleItem = arrayList;
        }

        /**
         * Rebuilds the shared title list: the event column always comes first, then the other
         * columns in the order the customized report lists them.
         */
        public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // The list is emptied in place, so an earlier return value of this method is emptied
            // too.
            getAlTitleItem().clear();

            // The first column is this event entry with a true flag. createTitleItem's event entry
            // lacks that argument and is skipped by the removal below.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.event), EVENT, true));
            List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
            for (Header item : alCustomizedReportItem) {
                alCustomizedItem.add(item.getName());
            }
            // List.remove takes out only the first event name. A second one would add
            // createTitleItem's event column as well.
            alCustomizedItem.remove(EVENT);

            ArrayList<TitleItem> alTitleItem = createTitleItem(context);
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }

            // Columns follow header order, not createTitleItem order. For example, headers
            // [mileage, event, event_by] give [event, mileage, event_by].
            for (String item : alCustomizedItem) {
                if (alTitle.contains(item)) {
                    getAlTitleItem().add(alTitleItem.get(alTitle.indexOf(item)));
                }
            }
            return getAlTitleItem();
        }
    }
}

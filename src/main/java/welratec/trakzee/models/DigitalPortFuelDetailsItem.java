/*
 * Models one digital port fuel event parsed from JSON by Gson and presents it as a table row. The
 * companion keeps one static column list shared by all instances. getTitleItems rebuilds that list
 * from customized report headers, with the event column first and the known columns after it in
 * header order. getTableRowData then builds this event's cells and keeps only those whose key is
 * in that list, in its order. So the list has to be filled before rows are asked for, and while it
 * is empty each row is empty.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import report.overview.model.ColumnType;

public final class DigitalPortFuelDetailsItem implements Serializable, TableRowProvider {
    /**
     * Each constant is both the JSON key of a field and the column key that pairs a title with its
     * cell, so editing one changes parsing and table matching together.
     */
    public static final String DURATION_SHOW = "duration_show";
    public static final String END_TIME = "end_time";
    public static final String EVENT_NAME = "event_name";
    public static final String EVENT_START_TIME = "event_start_time";
    public static final String FUEL_CONSUMPTION_SHOW = "fuel_consumption_show";
    public static final String INACTIVE_DURATION = "inactive_duration";
    public static final Companion Companion = new Companion(null);
    /**
     * Column list shared by every instance, rebuilt in place by getTitleItems or replaced by
     * setAlTitleItem. getTableRowData reads it on every call.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    /**
     * Field names differ from their keys here: duration_show fills duration, end_time fills
     * eventEndTime and fuel_consumption_show fills consumption. A key missing from the JSON leaves
     * the empty initial value in place.
     */
    @SerializedName(DURATION_SHOW)
    private String duration = "";
    @SerializedName(END_TIME)
    private String eventEndTime = "";
    @SerializedName(EVENT_NAME)
    private String eventName = "";
    @SerializedName(EVENT_START_TIME)
    private String eventStartTime = "";
    @SerializedName(FUEL_CONSUMPTION_SHOW)
    private String consumption = "";
    @SerializedName(INACTIVE_DURATION)
    private String inactiveDuration = "";

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a new catalog of all six columns on each call, in fixed order, with titles from
         * string resources, without touching the shared list. Only the consumption column passes
         * ColumnType.DOUBLE, though its cell value is still the string from JSON.
         */
        public final ArrayList<TitleItem> createTitleItem(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            String eventTitle = context.getString(R.string.event);
            Intrinsics.checkNotNullExpressionValue(eventTitle, "context.getString(R.string.event)");
            titleItems.add(new TitleItem(eventTitle, 0, false, 0, DigitalPortFuelDetailsItem.EVENT_NAME, null, false, 110, null));
            String startTimeTitle = context.getString(R.string.master_event_start_time);
            Intrinsics.checkNotNullExpressionValue(startTimeTitle, "context.getString(R.stri….master_event_start_time)");
            titleItems.add(new TitleItem(startTimeTitle, 0, false, 0, DigitalPortFuelDetailsItem.EVENT_START_TIME, null, false, 110, null));
            String endTimeTitle = context.getString(R.string.master_event_end_time);
            Intrinsics.checkNotNullExpressionValue(endTimeTitle, "context.getString(R.string.master_event_end_time)");
            titleItems.add(new TitleItem(endTimeTitle, 0, false, 0, DigitalPortFuelDetailsItem.END_TIME, null, false, 110, null));
            String durationTitle = context.getString(R.string.duration);
            Intrinsics.checkNotNullExpressionValue(durationTitle, "getString(R.string.duration)");
            titleItems.add(new TitleItem(durationTitle, 200, false, 0, DigitalPortFuelDetailsItem.DURATION_SHOW, null, false, 108, null));
            String inactiveTitle = context.getString(R.string.inactive);
            Intrinsics.checkNotNullExpressionValue(inactiveTitle, "context.getString(R.string.inactive)");
            titleItems.add(new TitleItem(inactiveTitle, 0, false, 0, DigitalPortFuelDetailsItem.INACTIVE_DURATION, null, false, 110, null));
            String consumptionTitle = context.getString(R.string.consumption);
            Intrinsics.checkNotNullExpressionValue(consumptionTitle, "getString(R.string.consumption)");
            titleItems.add(new TitleItem(consumptionTitle, 200, false, 0, DigitalPortFuelDetailsItem.FUEL_CONSUMPTION_SHOW, ColumnType.DOUBLE, false, 76, null));
            return titleItems;
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return DigitalPortFuelDetailsItem.alTitleItem;
        }

        /**
         * Refills the shared list in place and returns that same object. Example: headers
         * event_start_time, fuel_consumption_show, event_name and speed give event, start time,
         * consumption. event_name is removed from the header keys since the event column is
         * already first, and speed matches no catalog key.
         */
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clearing first keeps a repeated call from appending to the previous columns.
            getAlTitleItem().clear();
            ArrayList<TitleItem> alTitleItem = getAlTitleItem();
            String eventTitle = context.getString(R.string.event);
            Intrinsics.checkNotNullExpressionValue(eventTitle, "context.getString(R.string.event)");
            // Placed ahead of the header loop, so the event column leads even when the headers
            // leave event_name out.
            alTitleItem.add(new TitleItem(eventTitle, 0, false, 0, DigitalPortFuelDetailsItem.EVENT_NAME, null, false, 110, null));
            ArrayList<String> reportKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            for (Header header : alCustomizedReportItem) {
                reportKeys.add(header.getName());
            }
            // remove(Object) takes out only the first event_name. A repeated one, like any
            // repeated header name, would add that catalog column again.
            reportKeys.remove(DigitalPortFuelDetailsItem.EVENT_NAME);
            ArrayList<TitleItem> allTitleItems = createTitleItem(context);
            ArrayList<String> allTitleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
            for (TitleItem titleItem : allTitleItems) {
                allTitleKeys.add(titleItem.getKey());
            }
            // Columns follow the order of the customized report
            for (String key : reportKeys) {
                // Catalog keys are distinct, so indexOf returns the single match. Unknown names
                // are skipped.
                if (allTitleKeys.contains(key)) {
                    Companion companion = DigitalPortFuelDetailsItem.Companion;
                    companion.getAlTitleItem().add(allTitleItems.get(allTitleKeys.indexOf(key)));
                }
            }
            return getAlTitleItem();
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            Intrinsics.checkNotNullParameter(alTitleItem, "<set-?>");
            DigitalPortFuelDetailsItem.alTitleItem = alTitleItem;
        }
    }

    /**
     * Builds six cells in catalog order, none with a link. Being public, it gives every cell
     * regardless of the selected columns; consumption.toString() returns the same String.
     */
    public final ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(new TableRowData(eventName, null, EVENT_NAME, 2, null), new TableRowData(eventStartTime, null, EVENT_START_TIME, 2, null), new TableRowData(eventEndTime, null, END_TIME, 2, null), new TableRowData(duration, null, DURATION_SHOW, 2, null), new TableRowData(inactiveDuration, null, INACTIVE_DURATION, 2, null), new TableRowData(consumption.toString(), null, FUEL_CONSUMPTION_SHOW, 2, null));
    }

    public final String getConsumption() {
        return consumption;
    }

    public final String getDuration() {
        return duration;
    }

    public final String getEventEndTime() {
        return eventEndTime;
    }

    public final String getEventName() {
        return eventName;
    }

    public final String getEventStartTime() {
        return eventStartTime;
    }

    public final String getInactiveDuration() {
        return inactiveDuration;
    }

    // Keeps only the rows that have a title column, in the order of the title columns
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> rowData = new ArrayList<>();
        // Read at call time, so cells follow whatever getTitleItems last built.
        ArrayList<TitleItem> titleItems = Companion.getAlTitleItem();
        ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
        for (TitleItem titleItem : titleItems) {
            titleKeys.add(titleItem.getKey());
        }
        ArrayList<TableRowData> createTableRowData = createTableRowData();
        ArrayList<String> rowKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(createTableRowData, 10));
        for (TableRowData tableRowData : createTableRowData) {
            rowKeys.add(tableRowData.getKey());
        }
        // Example: with columns event and consumption, the result holds eventName then
        // consumption, and the time and duration cells are dropped.
        for (String key : titleKeys) {
            if (rowKeys.contains(key)) {
                rowData.add(createTableRowData.get(rowKeys.indexOf(key)));
            }
        }
        return rowData;
    }

    /**
     * The Kotlin runtime check throws on null, so setters never store null. Gson writes fields
     * reflectively and does not go through the setters.
     */
    public final void setConsumption(String consumption) {
        Intrinsics.checkNotNullParameter(consumption, "<set-?>");
        this.consumption = consumption;
    }

    public final void setDuration(String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    public final void setEventEndTime(String eventEndTime) {
        Intrinsics.checkNotNullParameter(eventEndTime, "<set-?>");
        this.eventEndTime = eventEndTime;
    }

    public final void setEventName(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "<set-?>");
        this.eventName = eventName;
    }

    public final void setEventStartTime(String eventStartTime) {
        Intrinsics.checkNotNullParameter(eventStartTime, "<set-?>");
        this.eventStartTime = eventStartTime;
    }

    public final void setInactiveDuration(String inactiveDuration) {
        Intrinsics.checkNotNullParameter(inactiveDuration, "<set-?>");
        this.inactiveDuration = inactiveDuration;
    }
}

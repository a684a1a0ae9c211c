/*
 * Models a digital port report parsed from JSON by Gson: a date plus a list of events, each
 * holding on and off times, locations, coordinates and durations. Each event also supplies its own
 * table row, whose cells are filtered and ordered by one static column list shared by all events.
 * The companion's getTitleItems fills that list from a customized set of report headers, with the
 * status column first and the known columns after it in header order. getTitleItems has to run
 * before getTableRowData, because rows follow whatever the shared list holds at the time and come
 * back empty while it is empty.
 */
package welratec.trakzee.models;

import android.content.Context;

import androidx.core.view.GravityCompat;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outer entry of the report. Gson fills date from DATE and events from EVENTS, and a key missing
 * from the JSON leaves the field at its initial empty value, since the implicit no-arg constructor
 * runs the initializers.
 */
public final class DigitalPortDetailItem implements Serializable {
    @SerializedName("DATE")
    private String date = "";
    @SerializedName("EVENTS")
    private ArrayList<Events> events = new ArrayList<>();

    public final String getDate() {
        return date;
    }

    public final ArrayList<Events> getEvents() {
        return events;
    }

    public final void setDate(String date) {
        // The Kotlin runtime check throws when given null, so these setters never store null; Gson
        // sets fields reflectively and does not go through them.
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setEvents(ArrayList<Events> events) {
        Intrinsics.checkNotNullParameter(events, "<set-?>");
        this.events = events;
    }

    /**
     * One port event. As a TableRowProvider it hands a table its cells through getTableRowData,
     * which depends on the column list the companion keeps.
     */
    public static final class Events implements Serializable, TableRowProvider {
        /**
         * Column keys shared by the title items and the row cells: getTableRowData pairs a title
         * with its cell only by equal key strings, so both sides must use the same constant.
         * PORT_STATUS, ON_DURATION and OFF_DURATION also serve as JSON keys.
         */
        public static final String END_ADDRESS = "end_address";
        public static final String END_TIME = "end_time";
        public static final String INACTIVE = "inactive_duration";
        public static final String OFF_DURATION = "off_duration";
        public static final String ON_DURATION = "on_duration";
        public static final String PORT_STATUS = "port_status";
        public static final String START_ADDRESS = "start_address";
        public static final String START_TIME = "start_time";
        public static final Companion Companion = new Companion(null);
        /**
         * One column list for every Events instance, rebuilt in place by getTitleItems or replaced
         * by setAlTitleItem. Because getTableRowData reads it on each call, changing it changes
         * the cells of all events at once.
         */
        private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
        @SerializedName("end_lat")
        private double endLat;
        @SerializedName("end_lng")
        private double endLng;
        @SerializedName("DURATION")
        private String duration = "";
        /**
         * Starts as -- rather than empty, as offTime does, and keeps that text when the JSON has
         * no such key.
         */
        @SerializedName("driver")
        private String driver = "--";
        @Expose
        @SerializedName("PORT")
        private String port = "";
        @SerializedName(ON_DURATION)
        private String onDuration = "";
        @SerializedName(OFF_DURATION)
        private String offDuration = "";
        /**
         * Defaults to true, so an event whose JSON lacks is_off_event counts as an off event.
         */
        @Expose
        @SerializedName("is_off_event")
        private boolean isOffEvent = true;
        @SerializedName("ON_LOCATION")
        private String onLocation = "";
        /**
         * ON_TIME and on_time are separate keys because Gson matches names case-sensitively:
         * ON_TIME fills onTime, shown in the start time cell, while on_time fills onTimeDuration,
         * which no table cell reads. OFF_TIME and off_time split the same way.
         */
        @SerializedName("ON_TIME")
        private String onTime = "";
        @SerializedName("on_time")
        private String onTimeDuration = "";
        @SerializedName("OFF_TIME")
        private String offTime = "--";
        @SerializedName("OFF_LOCATION")
        private String offLocation = "";
        @SerializedName("off_time")
        private String offTimeDuration = "";
        @SerializedName("inactive_time")
        private String inactiveTime = "";
        @Expose
        @SerializedName(PORT_STATUS)
        private String portStatus = "";
        /**
         * Coordinates are 0.0 when absent. The start and end pairs go with onLocation and
         * offLocation into the map links of the two address cells.
         */
        @SerializedName("start_lat")
        private double startLat;
        @SerializedName("start_lng")
        private double startLng;

        /**
         * Column helpers reached through the static Companion field. Each method works either on
         * the shared Events.alTitleItem or on a fresh catalog.
         */
        public static final class Companion {
            private Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Returns a new list with all eight columns on each call, in fixed order, with titles
             * read from string resources. getTitleItems uses it only as a catalog to pick from,
             * and this method leaves the shared list alone.
             */
            public final ArrayList<TitleItem> createTitleItem(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                String statusTitle = context.getString(R.string.status);
                Intrinsics.checkNotNullExpressionValue(statusTitle, "context.getString(R.string.status)");
                titleItems.add(new TitleItem(statusTitle, 0, false, 0, PORT_STATUS, null, false, 110, null));
                String startTimeTitle = context.getString(R.string.master_event_start_time);
                Intrinsics.checkNotNullExpressionValue(startTimeTitle, "context.getString(R.stri….master_event_start_time)");
                titleItems.add(new TitleItem(startTimeTitle, 200, false, 0, START_TIME, null, false, 108, null));
                String startAddressTitle = context.getString(R.string.master_event_start_address);
                Intrinsics.checkNotNullExpressionValue(startAddressTitle, "context.getString(R.stri…ster_event_start_address)");
                titleItems.add(new TitleItem(startAddressTitle, 200, false, GravityCompat.START, START_ADDRESS, null, false, 100, null));
                String endTimeTitle = context.getString(R.string.master_event_end_time);
                Intrinsics.checkNotNullExpressionValue(endTimeTitle, "context.getString(R.string.master_event_end_time)");
                titleItems.add(new TitleItem(endTimeTitle, 200, false, 0, END_TIME, null, false, 108, null));
                String endAddressTitle = context.getString(R.string.master_event_end_address);
                Intrinsics.checkNotNullExpressionValue(endAddressTitle, "context.getString(R.stri…master_event_end_address)");
                titleItems.add(new TitleItem(endAddressTitle, 200, false, GravityCompat.START, END_ADDRESS, null, false, 100, null));
                String inactiveTitle = context.getString(R.string.inactive_time);
                Intrinsics.checkNotNullExpressionValue(inactiveTitle, "context.getString(R.string.inactive_time)");
                titleItems.add(new TitleItem(inactiveTitle, 200, false, 0, INACTIVE, null, false, 108, null));
                String onDurationTitle = context.getString(R.string.on_duration);
                Intrinsics.checkNotNullExpressionValue(onDurationTitle, "context.getString(R.string.on_duration)");
                titleItems.add(new TitleItem(onDurationTitle, 160, false, 0, ON_DURATION, null, false, 108, null));
                String offDurationTitle = context.getString(R.string.off_duration);
                Intrinsics.checkNotNullExpressionValue(offDurationTitle, "context.getString(R.string.off_duration)");
                titleItems.add(new TitleItem(offDurationTitle, 160, false, 0, OFF_DURATION, null, false, 108, null));
                return titleItems;
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return Events.alTitleItem;
            }

            /**
             * Rebuilds the shared column list in place and returns that same object, so a
             * reference taken earlier sees the new columns too. Example: headers named
             * on_duration, port_status, start_time and speed yield status, on duration, start
             * time. port_status is dropped from the header keys because status is already placed,
             * and speed has no catalog entry.
             */
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
                // Clearing first keeps repeated calls from stacking columns on top of the previous
                // ones.
                getAlTitleItem().clear();
                ArrayList<TitleItem> alTitleItem = getAlTitleItem();
                String statusTitle = context.getString(R.string.status);
                Intrinsics.checkNotNullExpressionValue(statusTitle, "context.getString(R.string.status)");
                // Added before the header loop, so status is first even when the headers omit
                // port_status. This entry is built here with its own arguments, not taken from the
                // catalog.
                alTitleItem.add(new TitleItem(statusTitle, 0, false, 0, PORT_STATUS, null, true, 46, null));
                ArrayList<String> reportKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
                for (Header header : alCustomizedReportItem) {
                    reportKeys.add(header.getName());
                }
                // ArrayList.remove(Object) drops only the first port_status, so a second one in
                // the headers would add the catalog's status entry as an extra column. Other
                // repeated names likewise add a column twice.
                reportKeys.remove(PORT_STATUS);
                ArrayList<TitleItem> allTitleItems = createTitleItem(context);
                ArrayList<String> allTitleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTitleItems, 10));
                for (TitleItem titleItem : allTitleItems) {
                    allTitleKeys.add(titleItem.getKey());
                }
                // Columns follow the order of the customized report
                for (String key : reportKeys) {
                    // Catalog keys are distinct, so indexOf finds the one matching entry. Header
                    // names with no catalog key are skipped without error.
                    if (allTitleKeys.contains(key)) {
                        Companion companion = Events.Companion;
                        companion.getAlTitleItem().add(allTitleItems.get(allTitleKeys.indexOf(key)));
                    }
                }
                return getAlTitleItem();
            }

            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                Intrinsics.checkNotNullParameter(alTitleItem, "<set-?>");
                Events.alTitleItem = alTitleItem;
            }
        }

        /**
         * Builds one cell per catalog column from this event. The start and end time cells show
         * onTime and offTime, and the two address cells carry a map link built from the location
         * text and the start or end coordinates; the other cells pass no link. Fields such as
         * driver, port, duration and isOffEvent never reach a cell.
         */
        private final ArrayList<TableRowData> createTableRowData() {
            return CollectionsKt.arrayListOf(new TableRowData(portStatus, null, PORT_STATUS, 2, null), new TableRowData(onTime, null, START_TIME, 2, null), new TableRowData(onLocation, ExtraUtils.Companion.buildGoogleMapsLink(onLocation, Double.valueOf(startLat), Double.valueOf(startLng)), START_ADDRESS), new TableRowData(offTime, null, END_TIME, 2, null), new TableRowData(offLocation, ExtraUtils.Companion.buildGoogleMapsLink(offLocation, Double.valueOf(endLat), Double.valueOf(endLng)), END_ADDRESS), new TableRowData(onDuration, null, ON_DURATION, 2, null), new TableRowData(offDuration, null, OFF_DURATION, 2, null), new TableRowData(inactiveTime, null, INACTIVE, 2, null));
        }

        public final String getDriver() {
            return driver;
        }

        public final String getDuration() {
            return duration;
        }

        public final double getEndLat() {
            return endLat;
        }

        public final double getEndLng() {
            return endLng;
        }

        public final String getInactiveTime() {
            return inactiveTime;
        }

        public final String getOffDuration() {
            return offDuration;
        }

        public final String getOffLocation() {
            return offLocation;
        }

        public final String getOffTime() {
            return offTime;
        }

        public final String getOffTimeDuration() {
            return offTimeDuration;
        }

        public final String getOnDuration() {
            return onDuration;
        }

        public final String getOnLocation() {
            return onLocation;
        }

        public final String getOnTime() {
            return onTime;
        }

        public final String getOnTimeDuration() {
            return onTimeDuration;
        }

        public final String getPort() {
            return port;
        }

        public final String getPortStatus() {
            return portStatus;
        }

        public final double getStartLat() {
            return startLat;
        }

        public final double getStartLng() {
            return startLng;
        }

        // Keeps only the rows that have a title column, in the order of the title columns
        @Override
        public ArrayList<TableRowData> getTableRowData() {
            ArrayList<TableRowData> rowData = new ArrayList<>();
            // Read at call time, so cells follow whatever getTitleItems last built. Before any
            // call the list is empty, and so is the result.
            ArrayList<TitleItem> titleItems = Companion.getAlTitleItem();
            ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
            for (TitleItem titleItem : titleItems) {
                titleKeys.add(titleItem.getKey());
            }
            // Cells are rebuilt from the current field values on every call, not cached.
            ArrayList<TableRowData> createTableRowData = createTableRowData();
            ArrayList<String> rowKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(createTableRowData, 10));
            for (TableRowData tableRowData : createTableRowData) {
                rowKeys.add(tableRowData.getKey());
            }
            // Example: with columns status, on duration and start time, the result holds
            // portStatus, onDuration and onTime in that order, and the address cells are left out.
            for (String key : titleKeys) {
                if (rowKeys.contains(key)) {
                    rowData.add(createTableRowData.get(rowKeys.indexOf(key)));
                }
            }
            return rowData;
        }

        public final boolean isOffEvent() {
            return isOffEvent;
        }

        public final void setDriver(String driver) {
            Intrinsics.checkNotNullParameter(driver, "<set-?>");
            this.driver = driver;
        }

        public final void setDuration(String duration) {
            Intrinsics.checkNotNullParameter(duration, "<set-?>");
            this.duration = duration;
        }

        public final void setEndLat(double endLat) {
            this.endLat = endLat;
        }

        public final void setEndLng(double endLng) {
            this.endLng = endLng;
        }

        public final void setInactiveTime(String inactiveTime) {
            Intrinsics.checkNotNullParameter(inactiveTime, "<set-?>");
            this.inactiveTime = inactiveTime;
        }

        public final void setOffDuration(String offDuration) {
            Intrinsics.checkNotNullParameter(offDuration, "<set-?>");
            this.offDuration = offDuration;
        }

        public final void setOffEvent(boolean isOffEvent) {
            this.isOffEvent = isOffEvent;
        }

        public final void setOffLocation(String offLocation) {
            Intrinsics.checkNotNullParameter(offLocation, "<set-?>");
            this.offLocation = offLocation;
        }

        public final void setOffTime(String offTime) {
            Intrinsics.checkNotNullParameter(offTime, "<set-?>");
            this.offTime = offTime;
        }

        public final void setOffTimeDuration(String offTimeDuration) {
            Intrinsics.checkNotNullParameter(offTimeDuration, "<set-?>");
            this.offTimeDuration = offTimeDuration;
        }

        public final void setOnDuration(String onDuration) {
            Intrinsics.checkNotNullParameter(onDuration, "<set-?>");
            this.onDuration = onDuration;
        }

        public final void setOnLocation(String onLocation) {
            Intrinsics.checkNotNullParameter(onLocation, "<set-?>");
            this.onLocation = onLocation;
        }

        public final void setOnTime(String onTime) {
            Intrinsics.checkNotNullParameter(onTime, "<set-?>");
            this.onTime = onTime;
        }

        public final void setOnTimeDuration(String onTimeDuration) {
            Intrinsics.checkNotNullParameter(onTimeDuration, "<set-?>");
            this.onTimeDuration = onTimeDuration;
        }

        public final void setPort(String port) {
            Intrinsics.checkNotNullParameter(port, "<set-?>");
            this.port = port;
        }

        public final void setPortStatus(String portStatus) {
            Intrinsics.checkNotNullParameter(portStatus, "<set-?>");
            this.portStatus = portStatus;
        }

        public final void setStartLat(double startLat) {
            this.startLat = startLat;
        }

        public final void setStartLng(double startLng) {
            this.startLng = startLng;
        }
    }
}

/*
 * Gson-mapped ADAS event detail: a list of events, each of which can serve as a row of the detail
 * table. Companion.getTitleItems builds the column titles into one static list shared by every
 * event. Each event's getTableRowData then keeps only its own cells whose keys match those titles,
 * in title order. getTitleItems must therefore run before rows are read, and rebuilding the titles
 * changes the columns of every row at once.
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

/** ADAS event-wise detail of one driver: the events the detail table lists. */
public final class ADASDetailModel implements Serializable {
    /**
     * Starts empty, so a new instance or a JSON object without the key gives an empty list. An
     * explicit JSON null still sets the field to null.
     */
    @SerializedName("adas_event_detail") private ArrayList<AdasEventDetail> adasEventDetail = new ArrayList<>();

    public ArrayList<AdasEventDetail> getAdasEventDetail() {
        return adasEventDetail;
    }

    public void setAdasEventDetail(ArrayList<AdasEventDetail> adasEventDetail) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show here.
        this.adasEventDetail = adasEventDetail;
    }

    /** One ADAS event with where and when it happened and its captured image and video. */
    public static final class AdasEventDetail implements Serializable, TableRowProvider {
        /**
         * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so rows only
         * show columns once titles have been built.
         */
        private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

        /**
         * Text fields default to "--", which the table shows when the key is absent from the JSON.
         * An explicit JSON null still replaces the default with null.
         */
        @SerializedName("vehicle_number") private String vehicleNumber = "--";
        @SerializedName("event_name") private String eventName = "--";
        @SerializedName("event_start_time") private String eventStartTime = "--";
        @SerializedName("event_end_time") private String eventEndTime = "--";
        @SerializedName("location") private String location = "--";
        /**
         * Coordinates stay 0.0 when the JSON omits them.
         */
        @SerializedName("lat") private double lat;
        @SerializedName("lng") private double lng;
        /**
         * The image and video paths default to empty rather than "--". They are never table cells.
         */
        @SerializedName("image_path") private String imagePath = "";
        @SerializedName("video_path") private String videoPath = "";

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public void setVehicleNumber(String vehicleNumber) {
            this.vehicleNumber = vehicleNumber;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getEventStartTime() {
            return eventStartTime;
        }

        public void setEventStartTime(String eventStartTime) {
            this.eventStartTime = eventStartTime;
        }

        public String getEventEndTime() {
            return eventEndTime;
        }

        public void setEventEndTime(String eventEndTime) {
            this.eventEndTime = eventEndTime;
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

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        /**
         * Returns only the cells whose key matches a current title, in title order; an empty title
         * list gives an empty row.
         */
        @Override
        public ArrayList<TableRowData> getTableRowData() {
            ArrayList<TableRowData> alTableRowData = new ArrayList<>();
            // Collects the title keys once, so the loop below can look up each column by key.
            List<String> alTitle = new ArrayList<>(alTitleItem.size());
            for (TitleItem item : alTitleItem) {
                alTitle.add(item.getKey());
            }
            ArrayList<TableRowData> alRowItem = createTableRowData();
            List<String> alRow = new ArrayList<>(alRowItem.size());
            for (TableRowData item : alRowItem) {
                alRow.add(item.getKey());
            }
            // Output follows title order, not cell order. For example, titles [vehicle_number,
            // event_name, show_map] give the vehicle, then the event name, then the empty map
            // cell. A title with no matching cell is skipped.
            for (String item : alTitle) {
                if (alRow.contains(item)) {
                    // indexOf returns the first cell with that key. This is enough because
                    // createTableRowData uses each key once.
                    alTableRowData.add(alRowItem.get(alRow.indexOf(item)));
                }
            }
            return alTableRowData;
        }

        /** Each cell's key must equal a title key, or the cell never appears. */
        private ArrayList<TableRowData> createTableRowData() {
            // A fresh list is built on every call, so the cells reflect the current field values.
            // The map column's cell has empty text. Coordinates and media paths have no cell.
            return new ArrayList<>(Arrays.asList(
                    new TableRowData(eventName, EVENT_NAME),
                    new TableRowData(vehicleNumber, VEHICLE),
                    new TableRowData(eventStartTime, EVENT_START_TIME),
                    new TableRowData(eventEndTime, EVENT_END_TIME),
                    new TableRowData(location, LOCATION),
                    new TableRowData("", SHOW_MAP)
            ));
        }

        /** Column keys shared by titles and cells, matched against the customized report names. */
        public static final String EVENT_NAME = "event_name";
        public static final String VEHICLE = "vehicle_number";
        public static final String EVENT_START_TIME = "event_start_time";
        public static final String EVENT_END_TIME = "event_end_time";
        public static final String LOCATION = "location";
        public static final String SHOW_MAP = "show_map";

        /**
         * The single instance through which callers reach the shared title list and its builders.
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            /** Every column this report can show, in default order; getTitleItems picks from this by key. */
            private ArrayList<TitleItem> createTitleItem(Context context) {
                // Built anew on every call with the strings of the given context, so titles follow
                // that context's language.
                ArrayList<TitleItem> alResultTitleItem = new ArrayList<>();
                String text;
                text = context.getString(R.string.event);
                alResultTitleItem.add(new TitleItem(text, EVENT_NAME, true));
                text = context.getString(R.string.master_object);
                alResultTitleItem.add(new TitleItem(text, 160, VEHICLE));
                text = context.getString(R.string.master_event_start_time);
                alResultTitleItem.add(new TitleItem(text, 200, EVENT_START_TIME, ColumnType.DATE_TIME));
                text = context.getString(R.string.master_event_end_time);
                alResultTitleItem.add(new TitleItem(text, 200, EVENT_END_TIME, ColumnType.DATE_TIME));
                text = context.getString(R.string.location);
                alResultTitleItem.add(new TitleItem(text, 200, LOCATION));
                text = context.getString(R.string.map);
                alResultTitleItem.add(new TitleItem(text, 100, SHOW_MAP));
                return alResultTitleItem;
            }

            public ArrayList<TitleItem> getAlTitleItem() {
                // Returns the shared list itself, so any change a caller makes affects the columns
                // of every event.
                return AdasEventDetail.alTitleItem;
            }

            public void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                // Replaces the list for all events. A later getTitleItems call clears and refills
                // whatever list is set here.
                AdasEventDetail.alTitleItem = alTitleItem;
            }

            /**
             * Rebuilds the shared title list: the object column (the screen's label names it) always
             * comes first, then the other columns in the order the customized report lists them;
             * unknown names are skipped.
             */
            public ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
                // Clears in place, so a list obtained earlier from getAlTitleItem sees the new
                // titles too. A null customized list throws NullPointerException further down at
                // size().
                getAlTitleItem().clear();
                String text = context.getString(R.string.master_object);
                // The object column is added first with its own fixed settings, whatever the
                // customized report says.
                getAlTitleItem().add(new TitleItem(text, 160, false, 0, VEHICLE, null, true, 44, null));
                List<String> alCustomizedItem = new ArrayList<>(alCustomizedReportItem.size());
                for (Header item : alCustomizedReportItem) {
                    alCustomizedItem.add(item.getName());
                }
                // Drops the first VEHICLE name so the object column is not added a second time
                // below.
                alCustomizedItem.remove(VEHICLE);
                ArrayList<TitleItem> alAllTitleItem = createTitleItem(context);
                List<String> alTitle = new ArrayList<>(alAllTitleItem.size());
                for (TitleItem item : alAllTitleItem) {
                    alTitle.add(item.getKey());
                }
                // For example, names [event_name, vehicle_number, location, speed] lose
                // vehicle_number above. speed has no column and is skipped, so the titles become
                // object, event, location.
                for (String item : alCustomizedItem) {
                    if (alTitle.contains(item)) {
                        getAlTitleItem().add(alAllTitleItem.get(alTitle.indexOf(item)));
                    }
                }
                // Returns the shared list, not a copy.
                return getAlTitleItem();
            }
        }
    }
}

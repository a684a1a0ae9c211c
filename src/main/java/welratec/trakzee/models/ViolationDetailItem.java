/*
 * Represents one violation event from JSON (date, time, event type, location text, coordinates,
 * duration and object status) and turns it into a report table row. The column list lives in a
 * static alTitleItem shared by all instances. The Companion's getTitleItems fills that list from
 * the customized headers, and getTableRowData then picks and orders this event's cells by matching
 * keys. Rows built before any columns are set come out empty, and rebuilding the columns changes
 * the rows of every instance.
 */
package welratec.trakzee.models;

import android.content.Context;

import androidx.core.view.GravityCompat;

import com.gentrax.gentrax.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.ExtraUtils;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;

public final class ViolationDetailItem implements Serializable, TableRowProvider {

    /**
     * Keys shared by the title items and the row cells; a cell appears only under a column whose
     * key equals its own.
     */
    public static final String DATETIME = "date_time";
    public static final String DURATION = "duration";
    public static final String EVENT_TYPE = "event_type";
    public static final String LOCATION = "location";
    public static final String OBJECT_STATUS = "object_status";

    /**
     * String fields start as "", so missing keys give empty text; lat and lon stay 0.0 when
     * absent.
     */
    @SerializedName("location")
    private String location = "";
    @SerializedName("duration")
    private String duration = "";
    @SerializedName("time")
    private String time = "";
    @SerializedName("date")
    private String date = "";
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    /**
     * Filled from the "event_name" key, while the numeric "event_type_id" goes into eventId.
     */
    @SerializedName("event_name")
    private String eventType = "";
    @SerializedName("event_type_id")
    private int eventId;
    @SerializedName("object_status")
    private String objectStatus = "";

    private boolean isExpand;

    /**
     * Builds five cells. The date/time cell joins date and time with one space, so date "D" and
     * time "T" give "D T", and an empty time leaves a trailing space. The location cell uses a
     * shorter TableRowData constructor whose second argument is what
     * ExtraUtils.Companion.getAddress returns for the location text and the boxed coordinates.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        return CollectionsKt.arrayListOf(
                (new TableRowData(date + " " + time, null, DATETIME,2,null)),
                (new TableRowData(eventType, null, EVENT_TYPE,2,null)),
                (new TableRowData(location, ExtraUtils.Companion.getAddress(location, Double.valueOf(lat), Double.valueOf(lon)), LOCATION)),
                (new TableRowData(duration, null, DURATION,2,null)),
                (new TableRowData(objectStatus, null, OBJECT_STATUS,2,null))
        );
    }


    public final String getDate() {
        return date;
    }

    public final String getDuration() {
        return duration;
    }


    public final int getEventId() {
        return eventId;
    }

    public final String getEventType() {
        return eventType;
    }

    public final double getLat() {
        return lat;
    }

    public final String getLocation() {
        return location;
    }

    public final double getLon() {
        return lon;
    }

    public final String getObjectStatus() {
        return objectStatus;
    }

    /**
     * Makes a new LatLng on each call from the current lat and lon, so a later setLat or setLon
     * does not change a value already returned.
     */
    public final LatLng getPosition() {
        return new LatLng(lat, lon);
    }

    // Keeps only the cells whose key matches a current title column, in title order.
    @Override
    public final ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> alFinalItem = new ArrayList<>();
        // Uses the static columns stored by Companion.getTitleItems or setAlTitleItem; with none
        // stored, the row is empty.
        Iterator it = alTitleItem.iterator();
        ArrayList<String> keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitleItem, 10));
        while (it.hasNext()) {
            keys.add(((TitleItem) it.next()).getKey());
        }
        ArrayList<TableRowData> rowItem = createTableRowData();
        it = rowItem.iterator();
        ArrayList<String> ks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rowItem, 10));
        while (it.hasNext()) {
            ks.add(((TableRowData) it.next()).getKey());
        }
        // Title order drives the output: titles [date_time, location, duration] give the
        // date/time, location and duration cells, and the event type and status cells are dropped.
        // A key listed twice adds the same cell twice, since indexOf returns the first match.
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (ks.contains(key)) {
                alFinalItem.add(rowItem.get(ks.indexOf(key)));
            }
        }
        return alFinalItem;
    }

    public final String getTime() {
        return time;
    }


    public final boolean isExpand() {
        return isExpand;
    }

    public final void setDate(String date) {
        this.date = date;
    }


    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setEventId(int eventId) {
        this.eventId = eventId;
    }


    public final void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final void setObjectStatus(String objectStatus) {
        this.objectStatus = objectStatus;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public static final Companion Companion = new Companion();

    /**
     * Shared by all instances; getTitleItems refills it in place, while setAlTitleItem replaces
     * it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Makes the five selectable columns with localized titles on every call; only those named
         * in the headers survive getTitleItems.
         */
        private final ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> alItem = new ArrayList<>();
            String title = context.getString(R.string.master_date_time);
            alItem.add((new TitleItem(title, 80, false, 0, DATETIME, null, false, 108,null)));
            title = context.getString(R.string.event_type);
            alItem.add((new TitleItem(title, 200, false, 0, EVENT_TYPE, null, false, 108,null)));
            title = context.getString(R.string.location);
            alItem.add((new TitleItem(title, 200, false, GravityCompat.END, LOCATION, null, false, 100,null)));
            title = context.getString(R.string.duration);
            alItem.add((new TitleItem(title, 0, false, 0, DURATION, null, false, 110,null)));

            title = context.getString(R.string.object_status);
            alItem.add((new TitleItem(title, 0, false, 17, OBJECT_STATUS, null, false, 102  ,null)));

            return alItem;
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return ViolationDetailItem.alTitleItem;
        }

        // The date/time column always comes first; the other columns follow the customized report order.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> alCustomizedReportItem) {
            // Empties the shared list in place, so references returned earlier see the rebuilt
            // columns.
            getAlTitleItem().clear();
            String title = context.getString(R.string.master_idle_order);
            // The date/time column is always first, built here with its own title string and
            // settings instead of the date/time entry from createTitleItem.
            getAlTitleItem().add((new TitleItem(title, 0, false, 0, DATETIME, null, true, 46,null)));

            Iterator it = alCustomizedReportItem.iterator();
            ArrayList<String> alName = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            while (it.hasNext()) {
                alName.add(((Header) it.next()).getName());
            }
            // Removes only the first "date_time" name; a second one in the headers would still
            // match createTitleItem's entry and add another date/time column.
            alName.remove(DATETIME);

            ArrayList<TitleItem> alItem = createTitleItem(context);
            it = alItem.iterator();
            ArrayList<String> valueList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alItem, 10));
            while (it.hasNext()) {
                valueList.add(((TitleItem) it.next()).getKey());
            }
            // Header order sets column order, and unknown names are skipped. Example: headers
            // [duration, date_time, event_type] give date/time, duration, event type.
            Iterator<String> nameIterator = alName.iterator();
            while (nameIterator.hasNext()) {
                String name = nameIterator.next();
                if (valueList.contains(name)) {
                    getAlTitleItem().add(alItem.get(valueList.indexOf(name)));
                }
            }

            return getAlTitleItem();
        }

        /**
         * Swaps in a new shared list; later getTableRowData calls on every instance read it.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            ViolationDetailItem.alTitleItem = arrayList;
        }

    }
}

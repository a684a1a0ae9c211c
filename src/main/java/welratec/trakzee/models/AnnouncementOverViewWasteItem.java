/*
 * Holds one announcement record read from JSON by Gson and turns it into cells for an overview
 * table whose columns can be customized. getTitleItems first rebuilds the static alTitleItem list.
 * That list starts with a fixed column keyed announcement_datetime, followed by the customized
 * headers that match a known key, in header order. getTableRowData then reads that same static
 * list and returns this record's cells in column order, so it returns an empty list until
 * getTitleItems has filled it. Because the column list is static, all instances share one column
 * layout at a time.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

import com.google.gson.annotations.Expose;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;

import report.overview.model.TitleItem;

import welratec.trakzee.extra.VTSApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Java serialization writes only instance fields, so the static column list is never saved with a
 * record.
 */
public final class AnnouncementOverViewWasteItem implements TableRowProvider, Serializable {
    /**
     * Each field takes the JSON key named in its SerializedName. A key absent from the JSON keeps
     * the initial value, so strings default to empty and days to "1".
     */
    @SerializedName("announcement_id")
    @Expose
    private int announcementId;

    @SerializedName("message")
    @Expose
    private String message = "";

    @SerializedName("receiver_user_level")
    @Expose
    private String receiverUserLevel = "";

    @SerializedName("receiver")
    @Expose
    private String receiver = "";

    @SerializedName("announcement_time")
    @Expose
    private String announcementTime = "";

    @SerializedName("priority")
    @Expose
    private String priority = "";

    @SerializedName("announcement_via")
    @Expose
    private String announcementVia = "";

    @SerializedName("receiver_names")
    @Expose
    private ArrayList<String> receiverNames = new ArrayList<>();

    @SerializedName("start_date")
    @Expose
    private long startDate;

    @SerializedName("end_date")
    @Expose
    private long endDate;

    @SerializedName("days")
    @Expose
    private String days = "1";

    @SerializedName("schedule_type")
    @Expose
    private int scheduleType;

    public final int getAnnouncementId() {
        return announcementId;
    }

    public final String getMessage() {
        return message;
    }

    public final String getAnnouncementTime() {
        return announcementTime;
    }

    public final String getPriority() {
        return priority;
    }

    public final String getAnnouncementVia() {
        return announcementVia;
    }

    public final String getDays() {
        return days;
    }

    public final ArrayList<String> getReceiverNames() {
        return receiverNames;
    }

    public final String getReceiverUserLevel() {
        return receiverUserLevel;
    }

    public final String getReceiver() {
        return receiver;
    }

    public final long getStartDate() {
        return startDate;
    }

    public final long getEndDate() {
        return endDate;
    }

    public final int getScheduleType() {
        return scheduleType;
    }

    public final void setAnnouncementId(int announcementId) {
        this.announcementId = announcementId;
    }

    public final void setAnnouncementTime(String announcementTime) {
        // Kotlin's Intrinsics check throws on a null argument, so none of the String or list
        // setters can store null.
        Intrinsics.checkNotNullParameter(announcementTime, "<set-?>");
        this.announcementTime = announcementTime;
    }

    public final void setAnnouncementVia(String announcementVia) {
        Intrinsics.checkNotNullParameter(announcementVia, "<set-?>");
        this.announcementVia = announcementVia;
    }

    public final void setDays(String days) {
        Intrinsics.checkNotNullParameter(days, "<set-?>");
        this.days = days;
    }

    public final void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public final void setPriority(String priority) {
        Intrinsics.checkNotNullParameter(priority, "<set-?>");
        this.priority = priority;
    }

    public final void setReceiver(String receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<set-?>");
        this.receiver = receiver;
    }

    public final void setReceiverNames(ArrayList<String> receiverNames) {
        Intrinsics.checkNotNullParameter(receiverNames, "<set-?>");
        this.receiverNames = receiverNames;
    }

    public final void setReceiverUserLevel(String receiverUserLevel) {
        Intrinsics.checkNotNullParameter(receiverUserLevel, "<set-?>");
        this.receiverUserLevel = receiverUserLevel;
    }

    public final void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public final void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * Builds one cell for each of the seven displayable columns, each keyed with the same constant
     * its column uses. The message text goes under SUBJECT, whose value is "message", and
     * scheduleType becomes its decimal string, so 3 becomes "3". The order here does not set the
     * display order, because getTableRowData reorders the cells by column key.
     */
    private final ArrayList<TableRowData> createTableRowData() {
        ArrayList<TableRowData> rowData = CollectionsKt.arrayListOf(
                new TableRowData(this.announcementTime, null, ANNOUNCEMENT_TIME, 2, null),
                new TableRowData(this.message, null, SUBJECT, 2, null),
                new TableRowData(this.announcementVia, null, ANNOUNCEMENT_VIA, 2, null),
                new TableRowData(this.receiverUserLevel, null, RECEIVER_USER_LEVEL, 2, null),
                new TableRowData(this.receiver, null, RECEIVER, 2, null),
                new TableRowData(String.valueOf(this.scheduleType), null, EDIT_SCHEDULE, 2, null),
                new TableRowData(this.priority, null, PRIORITY, 2, null));
        return rowData;
    }

    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> rows = new ArrayList<>();
        // Reads the shared column layout; if getTitleItems has not run yet, the list is empty and
        // no rows come back.
        ArrayList<TitleItem> titleItems = alTitleItem;
        ArrayList titleKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
        Iterator<TitleItem> titleIterator = titleItems.iterator();
        while (titleIterator.hasNext()) {
            titleKeys.add(titleIterator.next().getKey());
        }
        ArrayList<TableRowData> tableRowData = createTableRowData();
        // Parallel key list in which index i names the cell at index i of tableRowData, so indexOf
        // maps a key back to its cell.
        ArrayList data = new ArrayList(CollectionsKt.collectionSizeOrDefault(tableRowData, 10));
        Iterator<TableRowData> rowIterator = tableRowData.iterator();
        while (rowIterator.hasNext()) {
            data.add(rowIterator.next().getKey());
        }
        // Rows follow the order of the current title columns; keys without a row are skipped
        Iterator keyIterator = titleKeys.iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            // Example: column keys [announcement_datetime, priority, receiver] give the time,
            // priority and receiver cells in that order. A key that appears twice yields its cell
            // twice, and cells whose key has no column, such as announcement_via here, are
            // dropped.
            if (data.contains(key)) {
                rows.add(tableRowData.get(data.indexOf(key)));
            }
        }
        return rows;
    }

    /**
     * The public constructor ignores its DefaultConstructorMarker and delegates to the private
     * one; it is what creates the Companion field below.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fresh list with one TitleItem per known key. Labels are read from the
         * application context's string resources each time this is called. Only the edit_schedule
         * column is given a column type, INT, which fits the numeric scheduleType cell.
         */
        private final ArrayList<TitleItem> createTitleItem() {
            Context mContext2 = VTSApplication.Companion.getInstance();
            ArrayList<TitleItem> titleItemList = new ArrayList<>();
            String announcementTime = mContext2.getString(R.string.announcement_time);
            Intrinsics.checkNotNullExpressionValue(announcementTime, "getString(R.string.announcement_time)");
            titleItemList.add(new TitleItem(announcementTime, 160, false, 17, "announcement_datetime", null, true, 36, null));

            String subject = mContext2.getString(R.string.subject);
            Intrinsics.checkNotNullExpressionValue(subject, "context.getString(R.string.subject)");
            titleItemList.add(new TitleItem(subject, 0, false, 8388611, SUBJECT, null, false, 102, null));

            String announcementVia = mContext2.getString(R.string.announcement_via);
            Intrinsics.checkNotNullExpressionValue(announcementVia, "context.getString(R.string.announcement_via)");
            titleItemList.add(new TitleItem(announcementVia, 160, false, 8388611, "announcement_via", null, false, 100, null));

            String receiverUserLevel = mContext2.getString(R.string.receiver_user_level);
            Intrinsics.checkNotNullExpressionValue(receiverUserLevel, "context.getString(R.string.receiver_user_level)");
            titleItemList.add(new TitleItem(receiverUserLevel, 0, false, 8388611, "receiver_user_level", null, false, 102, null));

            String receiver = mContext2.getString(R.string.receiver);
            Intrinsics.checkNotNullExpressionValue(receiver, "context.getString(R.string.receiver)");
            titleItemList.add(new TitleItem(receiver, 0, false, 0, "receiver", null, false, 106, null));

            String editSchedule = mContext2.getString(R.string.edit_schedule);
            ColumnType columnType = ColumnType.INT;
            Intrinsics.checkNotNullExpressionValue(editSchedule, "getString(R.string.edit_schedule)");
            titleItemList.add(new TitleItem(editSchedule, 0, false, 0, "edit_schedule", columnType, false, 74, null));

            String announcementPriority = mContext2.getString(R.string.announcement_priority);
            Intrinsics.checkNotNullExpressionValue(announcementPriority, "context.getString(R.string.announcement_priority)");
            titleItemList.add(new TitleItem(announcementPriority, 0, false, 0, "priority", null, false, 110, null));

            return titleItemList;
        }

        /**
         * Returns the static list itself, not a copy, so callers share the live column layout.
         */
        public final ArrayList<TitleItem> getAlTitleItem() {
            return AnnouncementOverViewWasteItem.alTitleItem;
        }

        public final ArrayList<TitleItem> getTitleItems(List<Header> alCustomizedReportItem) {
            Intrinsics.checkNotNullParameter(alCustomizedReportItem, "alCustomizedReportItem");
            // Clears and refills the shared list in place, so a list returned by an earlier call
            // changes as well.
            getAlTitleItem().clear();
            // The fixed first column is labeled with the master_object string but keyed
            // announcement_datetime, so the announcement time cell lands under it.
            getAlTitleItem().add(new TitleItem(VTSApplication.Companion.getInstance().getString(R.string.master_object), 0, false, 0, "announcement_datetime", null, true, 46, null));
            ArrayList<String> alFieldsName = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            Iterator<Header> headerIterator = alCustomizedReportItem.iterator();
            while (headerIterator.hasNext()) {
                alFieldsName.add(headerIterator.next().getName());
            }
            // The first column is always added above, so it is not taken from the customized list
            alFieldsName.remove("announcement_datetime");
            ArrayList<TitleItem> titleItem = createTitleItem();
            ArrayList alKey = new ArrayList(CollectionsKt.collectionSizeOrDefault(titleItem, 10));
            Iterator titleIterator = titleItem.iterator();
            while (titleIterator.hasNext()) {
                alKey.add(((TitleItem) titleIterator.next()).getKey());
            }
            Iterator<String> fieldIterator = alFieldsName.iterator();
            while (fieldIterator.hasNext()) {
                String fieldName = fieldIterator.next();
                // Example: headers [priority, announcement_datetime, receiver, unknown] give the
                // columns [master_object, priority, receiver], and unknown is skipped. remove
                // drops only the first announcement_datetime, so a second copy in the headers
                // would match here and add another time column. Any other repeated name also adds
                // its column again.
                if (alKey.contains(fieldName)) {
                    getAlTitleItem().add(titleItem.get(alKey.indexOf(fieldName)));
                }
            }
            return getAlTitleItem();
        }

        /**
         * Replaces the shared list object, so a later getTitleItems clears and fills this new list
         * instead of the old one.
         */
        public final void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            AnnouncementOverViewWasteItem.alTitleItem = arrayList;
        }
    }

    /**
     * Shared column layout for all instances; getTitleItems and setAlTitleItem write it and
     * getTableRowData reads it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    public static final Companion Companion = new Companion(null);

    /** Kotlin callers reach the Companion through this static. */
    public static ArrayList<TitleItem> getTitleItems(List<Header> alCustomizedReportItem) {
        return Companion.getTitleItems(alCustomizedReportItem);
    }

    /**
     * A column only appears when its key equals a Header name and a createTitleItem key, and a
     * cell only when its key equals a column key.
     */
    public static final String ANNOUNCEMENT_TIME = "announcement_datetime";
    public static final String SUBJECT = "message";
    public static final String ANNOUNCEMENT_VIA = "announcement_via";
    public static final String RECEIVER = "receiver";
    public static final String RECEIVER_USER_LEVEL = "receiver_user_level";
    public static final String EDIT_SCHEDULE = "edit_schedule";
    public static final String PRIORITY = "priority";
}

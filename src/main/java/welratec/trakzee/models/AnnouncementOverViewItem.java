/*
 * Holds one row of an announcement overview table, read from JSON through Gson, and turns it into
 * cells whose order follows a static column list shared by all instances. The Companion's
 * getTitleItems clears and refills that list from the user's customized headers, always putting a
 * SUBJECT-keyed column first. getTableRowData on each item then reads the same list and emits its
 * cells in matching key order. Column titles come from the Context returned by VTSApplication, so
 * no Context is passed in. getTitleItems must run before getTableRowData, or the rows come back
 * empty.
 */
package welratec.trakzee.models;

import android.content.Context;
import android.view.Gravity;

import com.gentrax.gentrax.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import report.overview.model.ColumnType;

import report.overview.model.TableRowProvider;

import report.overview.model.TableRowData;
import report.overview.model.TitleItem;

import welratec.trakzee.extra.VTSApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnnouncementOverViewItem implements TableRowProvider, Serializable {
    /**
     * Column keys are matched against Header.getName() values and link a TitleItem to its
     * TableRowData cell. SUBJECT's key is "message", the same text as the JSON name of the message
     * field, yet its cell carries the subject field.
     */
    public static final String ANNOUNCEMENT_TIME = "announcement_datetime";
    public static final String ANNOUNCEMENT_VIA = "announcement_via";
    public static final String RECEIVER_USER_LEVEL = "receiver_user_level";
    public static final String RECEIVER = "receiver";
    public static final String SUBJECT = "message";
    public static final String VIEW = "anno_message_view";
    public static final String EDIT_SCHEDULE = "edit_schedule";
    public static final String PRIORITY = "priority";

    @Expose
    @SerializedName("announcement_id")
    private int announcementId;

    @Expose
    @SerializedName("message")
    private String message = "";

    @Expose
    @SerializedName("announcement_time")
    private String announcementTime = "";

    @Expose
    @SerializedName("announcement_via")
    private String announcementVia = "";

    @Expose
    @SerializedName("priority")
    private String priority = "";

    @Expose
    @SerializedName("receiver_user_level")
    private String receiverUserLevel = "";

    @Expose
    @SerializedName("receiver")
    private String receiver = "";

    /**
     * receiverNames, startDate, endDate, days, announcementId, summary and messageUrl never become
     * table cells. days defaults to "1" when the JSON omits it.
     */
    @Expose
    @SerializedName("receiver_names")
    private ArrayList<String> receiverNames = new ArrayList<>();

    @Expose
    @SerializedName("start_date")
    private long startDate;

    @Expose
    @SerializedName("end_date")
    private long endDate;

    @Expose
    @SerializedName("days")
    private String days = "1";

    @Expose
    @SerializedName("schedule_type")
    private int scheduleType;

    @SerializedName("subject")
    private String subject = "";

    @SerializedName("summary")
    private String summary = "";

    @SerializedName("message_url")
    private String messageUrl = "";

    public final int getAnnouncementId() {
        return announcementId;
    }

    public final String getMessage() {
        return message;
    }

    public final String getAnnouncementTime() {
        return announcementTime;
    }

    public final String getAnnouncementVia() {
        return announcementVia;
    }

    public final String getPriority() {
        return priority;
    }

    public final String getReceiverUserLevel() {
        return receiverUserLevel;
    }

    public final String getReceiver() {
        return receiver;
    }

    public final ArrayList<String> getReceiverNames() {
        return receiverNames;
    }

    public final long getStartDate() {
        return startDate;
    }

    public final long getEndDate() {
        return endDate;
    }

    public final String getDays() {
        return days;
    }

    public final int getScheduleType() {
        return scheduleType;
    }

    public final String getSubject() {
        return subject;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getMessageUrl() {
        return messageUrl;
    }

    public final void setAnnouncementId(int announcementId) {
        this.announcementId = announcementId;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setAnnouncementTime(String announcementTime) {
        this.announcementTime = announcementTime;
    }

    public final void setAnnouncementVia(String announcementVia) {
        this.announcementVia = announcementVia;
    }

    public final void setPriority(String priority) {
        this.priority = priority;
    }

    public final void setReceiverUserLevel(String receiverUserLevel) {
        this.receiverUserLevel = receiverUserLevel;
    }

    public final void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public final void setReceiverNames(ArrayList<String> receiverNames) {
        this.receiverNames = receiverNames;
    }

    public final void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public final void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public final void setDays(String days) {
        this.days = days;
    }

    public final void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    // The trailing mask and marker select the default value of the second argument.
    private ArrayList<TableRowData> createTableRowData() {
        // Builds one cell per column key, with the message text under VIEW and the subject under
        // SUBJECT. Order here does not decide display order, since getTableRowData picks cells by
        // key.
        ArrayList<TableRowData> al = new ArrayList<>();
        al.add(new TableRowData(subject, null, SUBJECT, 2, null));
        al.add(new TableRowData(message, null, VIEW, 2, null));
        al.add(new TableRowData(announcementTime, null, ANNOUNCEMENT_TIME, 2, null));
        al.add(new TableRowData(announcementVia, null, ANNOUNCEMENT_VIA, 2, null));
        al.add(new TableRowData(receiverUserLevel, null, RECEIVER_USER_LEVEL, 2, null));
        al.add(new TableRowData(receiver, null, RECEIVER, 2, null));
        // scheduleType is turned into text for the INT-typed edit-schedule column; for example, 3
        // becomes "3".
        al.add(new TableRowData(String.valueOf(scheduleType), null, EDIT_SCHEDULE, 2, null));
        al.add(new TableRowData(priority, null, PRIORITY, 2, null));
        return al;
    }

    /**
     * Emits cells in the order of the shared alTitleItem. It collects the title keys, builds all
     * eight cells, and for each title key adds the first cell with that key, skipping keys that
     * have none. For titles [message, priority, receiver] the result is subject, priority and
     * receiver. With the initial empty list the result is empty, and a null list set through
     * setAlTitleItem makes the loop throw NullPointerException.
     */
    @Override
    public ArrayList<TableRowData> getTableRowData() {
        ArrayList<TableRowData> al = new ArrayList<>();
        ArrayList<String> titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alTitleItem, 10));
        for (Object item : alTitleItem) {
            titleKeys.add(((TitleItem) item).getKey());
        }

        ArrayList<TableRowData> tableRowData = createTableRowData();
        ArrayList<String> keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tableRowData, 10));
        for (Object item : tableRowData) {
            TableRowData row = (TableRowData) item;
            keys.add(row.getKey());
        }

        for (String key : titleKeys) {
            if (keys.contains(key)) {
                al.add(tableRowData.get(keys.indexOf(key)));
            }
        }
        return al;
    }

    public static final Companion Companion = new Companion(null);

    /** Kotlin callers reach the Companion through this static. */
    public static ArrayList<TitleItem> getTitleItems(List<Header> alCustomizedReportItem) {
        return Companion.getTitleItems(alCustomizedReportItem);
    }
    /**
     * Static and shared by every instance. getTitleItems clears and refills this same list object,
     * so a list returned earlier changes on the next call unless setAlTitleItem has replaced it.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            AnnouncementOverViewItem.alTitleItem = alTitleItem;
        }

        // The trailing mask and marker select which arguments keep their default values.
        private ArrayList<TitleItem> createTitleItem() {
            // Builds fresh column definitions on each call as a lookup table for getTitleItems,
            // with titles localized through the Context returned by VTSApplication. Only the
            // edit-schedule column is typed ColumnType.INT.
            Context context = VTSApplication.Companion.getInstance();
            ArrayList<TitleItem> al = new ArrayList<>();
            String subjectTitle = context.getString(R.string.subject);
            al.add(new TitleItem(subjectTitle, 0, false, Gravity.START, SUBJECT, null, false, 102, null));
            String viewTitle = context.getString(R.string.view);
            al.add(new TitleItem(viewTitle, 80, false, Gravity.CENTER, VIEW, null, false, 100, null));
            String announcementTimeTitle = context.getString(R.string.announcement_time);
            al.add(new TitleItem(announcementTimeTitle, 160, false, Gravity.CENTER, ANNOUNCEMENT_TIME, null, true, 36, null));
            String announcementViaTitle = context.getString(R.string.announcement_via);
            al.add(new TitleItem(announcementViaTitle, 160, false, Gravity.START, ANNOUNCEMENT_VIA, null, false, 100, null));
            String receiverUserLevelTitle = context.getString(R.string.receiver_user_level);
            al.add(new TitleItem(receiverUserLevelTitle, 0, false, Gravity.START, RECEIVER_USER_LEVEL, null, false, 102, null));
            String receiverTitle = context.getString(R.string.receiver);
            al.add(new TitleItem(receiverTitle, 0, false, 0, RECEIVER, null, false, 106, null));
            String editScheduleTitle = context.getString(R.string.edit_schedule);
            al.add(new TitleItem(editScheduleTitle, 0, false, 0, EDIT_SCHEDULE, ColumnType.INT, false, 74, null));
            String priorityTitle = context.getString(R.string.announcement_priority);
            al.add(new TitleItem(priorityTitle, 0, false, 0, PRIORITY, null, false, 110, null));
            return al;
        }

        /**
         * Rebuilds the shared column list. A column keyed SUBJECT but titled with the
         * master_object string always comes first, then one column per header name that matches a
         * createTitleItem key, in header order; unknown names are dropped. For headers [priority,
         * message, receiver, foo] the keys become [priority, receiver, foo], and the result is
         * that leading column, then priority, then receiver. The returned list is alTitleItem
         * itself.
         */
        public final ArrayList<TitleItem> getTitleItems(List<Header> alCustomizedReportItem) {
            getAlTitleItem().clear();
            ArrayList<TitleItem> titleItemList = getAlTitleItem();
            String objectTitle = VTSApplication.Companion.getInstance().getString(R.string.master_object);
            titleItemList.add(new TitleItem(objectTitle, 0, false, 0, SUBJECT, null, true, 46, null));
            ArrayList<String> keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(alCustomizedReportItem, 10));
            for (Object item : alCustomizedReportItem) {
                Header header = (Header) item;
                keys.add(header.getName());
            }

            // Removing "message" keeps the leading column from being added again from
            // createTitleItem's SUBJECT entry. Only the first occurrence is removed, so a name
            // listed twice still yields a second subject column, and any repeated header adds the
            // same TitleItem object twice.
            keys.remove(SUBJECT);
            ArrayList<TitleItem> titleItems = createTitleItem();

            ArrayList<String> remainingTitleItemKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleItems, 10));
            for (Object item : titleItems) {
                TitleItem titleItem = (TitleItem) item;
                remainingTitleItemKeys.add(titleItem.getKey());
            }

            for (String key : keys) {
                if (remainingTitleItemKeys.contains(key)) {
                    getAlTitleItem().add(titleItems.get(remainingTitleItemKeys.indexOf(key)));
                }
            }
            return getAlTitleItem();
        }
    }
}

/*
 * Mutable request body, filled through setters and written to JSON by Gson under the serialized
 * names. Every string defaults to empty and receiverData to an empty list, so unset fields go out
 * as empty values rather than null. Receiver groups are added by changing the list that
 * getReceiverData returns, since that list has no setter.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An announcement to send, or (mode 3) the request for the announcement list. AnnouncementViewModel
 * turns it into the JSON of the save request, with the image at fileAbsolutePath attached when
 * there is one.
 */
public final class SaveAnnouncementItem {

    /** What the request does; 3 lists the announcements. */
    @SerializedName("mode") private int mode;
    /** User structure level of the sender. */
    @SerializedName("user_level_id") private int userLevelId;
    /**
     * Stays 0 unless setAnnouncementId is called.
     */
    @SerializedName("announcement_id") private int announcementId;
    /**
     * The strings from here through endDate are sent exactly as given; nothing in this class
     * checks their content or format.
     */
    @SerializedName("priority") private String priority = "";
    @SerializedName("announcement_via") private String announcementVia = "";
    @SerializedName("subject") private String subject = "";
    @SerializedName("summary") private String summary = "";
    @SerializedName("message") private String message = "";
    @SerializedName("schedule") private String schedule = "";
    @SerializedName("days") private String days = "";
    /**
     * Start and end dates are plain strings; nothing here checks their format or that the start
     * comes before the end.
     */
    @SerializedName("start_date") private String startDate = "";
    @SerializedName("end_date") private String endDate = "";
    /**
     * There is no setter, so callers add ReceiverData entries to this same list, which is then
     * serialized with the rest.
     */
    @SerializedName("receiver_data") private ArrayList<ReceiverData> receiverData = new ArrayList<>();
    /** Path of the image to attach; empty for none. */
    private String fileAbsolutePath = "";

    /**
     * Getters and setters are plain field access with no validation, so each value is serialized
     * exactly as it was set.
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getUserLevelId() {
        return userLevelId;
    }

    public void setUserLevelId(int userLevelId) {
        this.userLevelId = userLevelId;
    }

    public int getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(int announcementId) {
        this.announcementId = announcementId;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getAnnouncementVia() {
        return announcementVia;
    }

    public void setAnnouncementVia(String announcementVia) {
        this.announcementVia = announcementVia;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the field itself, so entries added to it become part of the request.
     */
    public ArrayList<ReceiverData> getReceiverData() {
        return receiverData;
    }

    public String getFileAbsolutePath() {
        return fileAbsolutePath;
    }

    /**
     * Pass an empty string to send the request without an image.
     */
    public void setFileAbsolutePath(String fileAbsolutePath) {
        this.fileAbsolutePath = fileAbsolutePath;
    }

    /** One group of receivers: the receiver kind and the ids picked in it. */
    public static final class ReceiverData {
        /**
         * The receiver kind is free text; no set of allowed values is enforced here.
         */
        @SerializedName("receiver") private String receiver = "";
        /** Comma-separated ids. */
        @SerializedName("ids") private String ids = "";

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getIds() {
            return ids;
        }

        /**
         * The caller must join the ids with commas itself; nothing here splits or checks them.
         */
        public void setIds(String ids) {
            this.ids = ids;
        }
    }
}

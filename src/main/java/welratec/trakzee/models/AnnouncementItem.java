/*
 * Holds one announcement as mapped from JSON by Gson, plus a local isExpand flag that no
 * annotation names.
 */
package welratec.trakzee.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AnnouncementItem implements Serializable {
    @Expose
    @SerializedName("announcement_id")
    private int announcementId;

    @Expose
    @SerializedName("is_read")
    private boolean isRead = false;

    @Expose
    @SerializedName("millis")
    private long millis;

    @Expose
    @SerializedName("message")
    private String message = "";

    /**
     * Text fields start empty, so a JSON object missing them yields "" rather than null.
     */
    @SerializedName("subject")
    private String subject = "";

    @SerializedName("summary")
    private String summary = "";

    @SerializedName("message_url")
    private String messageUrl = "";
    private boolean isExpand;

    public final int getAnnouncementId() {
        return announcementId;
    }

    public final boolean isRead() {
        return isRead;
    }

    public final long getMillis() {
        return millis;
    }

    public final String getMessage() {
        return message;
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

    public final boolean isExpand() {
        return isExpand;
    }

    public final void setAnnouncementId(int announcementId) {
        this.announcementId = announcementId;
    }

    public final void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public final void setMillis(long millis) {
        this.millis = millis;
    }

    public final void setMessage(String message) {
        this.message = message;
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

    public final void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}

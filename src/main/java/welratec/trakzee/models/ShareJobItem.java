package welratec.trakzee.models;

import java.io.Serializable;

import q7.c_2;

/**
 * Result of sharing a job; all four values are Strings defaulting to empty, including the
 * statuses, so callers compare text rather than booleans.
 */
public final class ShareJobItem implements Serializable {
    @c_2("link")
    private String link = "";
    @c_2("email_status")
    private String emailStatus = "";
    @c_2("sms_status")
    private String smsStatus = "";
    @c_2("chat_status")
    private String chatStatus = "";

    public final String getChatStatus() {
        return this.chatStatus;
    }

    public final String getEmailStatus() {
        return this.emailStatus;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getSmsStatus() {
        return this.smsStatus;
    }

    public final void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }

    public final void setEmailStatus(String emailStatus) {
        this.emailStatus = emailStatus;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setSmsStatus(String smsStatus) {
        this.smsStatus = smsStatus;
    }
}

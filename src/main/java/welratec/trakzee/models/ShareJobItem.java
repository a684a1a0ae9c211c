/*
 * Gson-mapped result of a share request: a link plus email, SMS and chat status strings, each
 * starting empty so an absent key reads as "" rather than null; setters let the fields be filled
 * or changed after parsing.
 */
package welratec.trakzee.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ShareJobItem implements Serializable {
    @SerializedName("link")
    private String link = "";
    @SerializedName("email_status")
    private String emailStatus = "";
    @SerializedName("sms_status")
    private String smsStatus = "";
    /**
     * Of the two share models shown, only this one reads chat_status; the location model has just
     * the other three keys.
     */
    @SerializedName("chat_status")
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

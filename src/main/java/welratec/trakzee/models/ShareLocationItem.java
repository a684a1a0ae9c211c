/*
 * Gson-mapped result of a location share: the link plus its email and SMS status strings. Each
 * field starts as an empty string, so keys absent from the JSON read as "", while an explicit JSON
 * null still sets the field to null.
 */
package welratec.trakzee.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ShareLocationItem implements Serializable {
    @SerializedName("link")
    private String link = "";
    @SerializedName("email_status")
    private String emailStatus = "";
    @SerializedName("sms_status")
    private String smsStatus = "";

    public final String getEmailStatus() {
        return this.emailStatus;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getSmsStatus() {
        return this.smsStatus;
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

package welratec.trakzee.models;

import java.io.Serializable;

import q7.c_2;

/**
 * Same shape as the job share result minus the chat status; fields default to empty so a missing
 * key reads as "".
 */
public final class ShareLocationItem implements Serializable {
    @c_2("link")
    private String link = "";
    @c_2("email_status")
    private String emailStatus = "";
    @c_2("sms_status")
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

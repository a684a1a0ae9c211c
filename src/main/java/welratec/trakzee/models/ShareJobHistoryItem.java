/*
 * Gson-mapped record of one past share, holding three delivery flags and the date, mobile number
 * and email it went to; setters let code build or edit entries outside parsing.
 */
package welratec.trakzee.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ShareJobHistoryItem implements Serializable {
    @SerializedName("email_status")
    private boolean isEmail;
    @SerializedName("sms_status")
    private boolean isSms;
    @SerializedName("social_media_status")
    private boolean socialMediaStatus;
    /**
     * Strings start empty, so a missing key reads as "", but an explicit JSON null still
     * overwrites them with null.
     */
    @SerializedName("datetime")
    private String date = "";
    @SerializedName("mobile_number")
    private String mobile = "";
    @SerializedName("email")
    private String email = "";

    public final String getDate() {
        return this.date;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final boolean getSocialMediaStatus() {
        return this.socialMediaStatus;
    }

    public final boolean isEmail() {
        return this.isEmail;
    }

    public final boolean isSms() {
        return this.isSms;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    /**
     * This overload sets the isEmail flag, not the email address, even though it shares its name
     * with the String setter above.
     */
    public final void setEmail(boolean isEmail) {
        this.isEmail = isEmail;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setSms(boolean isSms) {
        this.isSms = isSms;
    }

    public final void setSocialMediaStatus(boolean socialMediaStatus) {
        this.socialMediaStatus = socialMediaStatus;
    }
}

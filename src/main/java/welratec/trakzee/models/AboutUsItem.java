/*
 * Gson-mapped About Us settings: a visibility flag and three contact strings. The strings default
 * to empty, and the flag defaults to false.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/**
 * Contact details shown in the About Us sheet; showAboutUs hides the sheet content when false.
 */
public final class AboutUsItem {
    /**
     * Stays false when the key is missing, so the content is hidden unless the response sends
     * true.
     */
    @SerializedName("show_about_us") private boolean showAboutUs;
    /**
     * The empty defaults mean a missing key yields "" rather than null. An explicit JSON null
     * still sets null.
     */
    @SerializedName("email") private String email = "";
    @SerializedName("mobile_no") private String mobileNo = "";
    @SerializedName("website") private String website = "";

    public boolean getShowAboutUs() {
        return showAboutUs;
    }

    public void setShowAboutUs(boolean showAboutUs) {
        this.showAboutUs = showAboutUs;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}

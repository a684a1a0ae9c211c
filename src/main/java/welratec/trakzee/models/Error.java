package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One error code of a vehicle health issue: a title and the line under it. */
public final class Error implements Serializable {
    @SerializedName("title") private String title = "";
    @SerializedName("subtitle") private String subtitle = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}

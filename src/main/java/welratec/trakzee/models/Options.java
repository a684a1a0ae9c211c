package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One action offered in the vehicle tooltip (location options list). */
public final class Options implements Serializable {

    @SerializedName("id") private int id;
    @SerializedName("name") private String name = "";
    @SerializedName("image") private String image;
    /** "true" when the option may be shown; any other text hides it. */
    @SerializedName("is_showable") private String isShowable = "false";

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getIsShowable() {
        return isShowable;
    }
}

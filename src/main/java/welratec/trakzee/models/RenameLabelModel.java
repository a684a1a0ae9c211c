package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** A label the user has renamed: the label key and the text to show for it. */
public final class RenameLabelModel {

    @SerializedName("name") private String name = "";
    @SerializedName("value") private String value = "";

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

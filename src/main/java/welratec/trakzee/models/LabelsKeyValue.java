package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** One label and value of a dashboard value widget; key is translated before it is shown. */
public final class LabelsKeyValue {
    @SerializedName("key") private String key = "";
    @SerializedName("value") private String value = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a dashboard table form: its label, hint, default and the checks the entry must pass.
 */
public final class TableFormItem implements Serializable {

    @SerializedName("label") private String label = "";
    @SerializedName("hint") private String hint = "";
    @SerializedName("default_value") private String defaultValue = "";
    /** Minimum length of a text entry, or earliest date (epoch ms) of a date entry; 0 for none. */
    @SerializedName("min") private long min;
    /** Maximum length or latest date, like min; 0 for none. */
    @SerializedName("max") private long max;
    /** Characters the field accepts; 0 for no limit. */
    @SerializedName("max_length") private int maxLength;
    /** Codes of the checks to apply. */
    @SerializedName("validation") private ArrayList<Integer> validation = new ArrayList<>();

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public long getMin() {
        return min;
    }

    public long getMax() {
        return max;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public ArrayList<Integer> getValidation() {
        return validation;
    }
}

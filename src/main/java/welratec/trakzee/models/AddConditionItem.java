package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One condition of a scheduled command, shown as text in the condition list. */
public final class AddConditionItem implements Serializable {
    @SerializedName("condition") private String condition = "";

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}

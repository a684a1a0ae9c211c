package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One error code (DTC) of a vehicle health issue: a title and the line under it, and the code's
 * detail (its description lines, symptoms and possible causes) that its detail screen shows.
 */
public final class Error implements Serializable {
    @SerializedName("title") private String title = "";
    @SerializedName("subtitle") private String subtitle = "";
    @SerializedName("description") private ArrayList<DtcDescription> description = new ArrayList<>();
    @SerializedName("symptoms") private ArrayList<String> symptoms = new ArrayList<>();
    @SerializedName("causes") private ArrayList<String> causes = new ArrayList<>();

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

    /** The code's detail as the DTC detail screen reads it ("dtcThirdLevel"); missing lists read as empty. */
    public DtcVehicleItem.DtcData.DtcSecondLevel.DtcThirdLevel toDtcThirdLevel() {
        DtcVehicleItem.DtcData.DtcSecondLevel.DtcThirdLevel level = new DtcVehicleItem.DtcData.DtcSecondLevel.DtcThirdLevel();
        level.setTitle(title);
        level.setDescription(description != null ? description : new ArrayList<>());
        level.setSymptoms(symptoms != null ? symptoms : new ArrayList<>());
        level.setCauses(causes != null ? causes : new ArrayList<>());
        return level;
    }
}

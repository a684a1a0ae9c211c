package app.rent;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A vehicle model of the rent filter. The getVehicleModel reply's data is one of these holding
 * the list of models in items; each model has an id, a name and whether it is checked.
 */
public final class VehicleModel {
    @SerializedName(value = "vehicle_model_id", alternate = {"id"})
    private int id;

    @SerializedName(value = "vehicle_model", alternate = {"name", "vehicle_model_name"})
    private String name;

    @SerializedName(value = "is_selected", alternate = {"selected", "is_checked"})
    private boolean isChecked;

    @SerializedName(value = "items", alternate = {"vehicle_models", "data"})
    private ArrayList<VehicleModel> items = new ArrayList<>();

    public VehicleModel() {
    }

    public VehicleModel(int id, String name, boolean isChecked) {
        this.id = id;
        this.name = name;
        this.isChecked = isChecked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /** Same as setChecked. */
    public void setSelected(boolean selected) {
        isChecked = selected;
    }

    public ArrayList<VehicleModel> getItems() {
        return items != null ? items : new ArrayList<>();
    }
}

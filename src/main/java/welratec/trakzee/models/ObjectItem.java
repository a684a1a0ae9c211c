package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One object type (category) for the add/edit object screen, with the brands and models it offers.
 */
public final class ObjectItem {

    @SerializedName("category_id") private int categoryId;
    @SerializedName("vehicle_type") private String vehicleType;
    /** Model id used when a type is picked by default; null when the server sends none. */
    @SerializedName("vehicle_type_id") private String vehicleTypeId;
    @SerializedName("image_url") private String imageUrl;
    /** Brands of this type; each brand carries its models in vehicleModel. */
    @SerializedName("vehicle_brand") private ArrayList<SpinnerItem> vehicleBrand = new ArrayList<>();

    public int getCategoryId() {
        return categoryId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<SpinnerItem> getVehicleBrand() {
        return vehicleBrand;
    }
}

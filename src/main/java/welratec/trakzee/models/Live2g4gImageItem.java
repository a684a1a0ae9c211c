/*
 * Gson-mapped holder of a vehicle's image list; the list starts empty, so an absent images key
 * still gives a list.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Latest camera images of a 2G/4G camera vehicle. */
public final class Live2g4gImageItem {
    @SerializedName("images") private ArrayList<Image> images = new ArrayList<>();

    public ArrayList<Image> getImages() {
        return images;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }
}

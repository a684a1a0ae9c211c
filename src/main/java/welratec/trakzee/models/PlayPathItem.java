package welratec.trakzee.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/** One point of a path as the server sends it in "PATH" arrays. */
public final class PlayPathItem {

    @SerializedName("lat") private double lat;
    @SerializedName("lon") private double lon;

    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }
}

package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One entry of a vehicle's option menu (drawer list or options dialog); the id tells the receiver
 * which action was picked.
 */
public final class OptionMenuItem implements Serializable {

    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    /** Icon name, mapped to a drawable by ImageHelper.getOptionIconResId. */
    @SerializedName("image") private String image;

    public OptionMenuItem() {
    }

    /** Kotlin-style defaults: bit 2 of mask leaves name null, bit 3 leaves image null. */
    public OptionMenuItem(int id, String name, String image, int mask, DefaultConstructorMarker marker) {
        this.id = id;
        this.name = (mask & 2) != 0 ? null : name;
        this.image = (mask & 4) != 0 ? null : image;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}

/*
 * Immutable icon and value strings read by Gson; either may be null.
 */
package welratec.trakzee.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ObdParametersIcon implements Serializable {
    @SerializedName("icon")
    private final String icon;
    @SerializedName("value")
    private final String value;

    public ObdParametersIcon() {
        // Mask 3 sets both bit 1 and bit 2, so the no-argument form yields a null icon and a null
        // value.
        this(null, null, 3, null);
    }

    public ObdParametersIcon(String icon, String value) {
        this.icon = icon;
        this.value = value;
    }

    // mask bits 1 and 2 default icon and value to null
    public ObdParametersIcon(String icon, String value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : icon, (mask & 2) != 0 ? null : value);
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getValue() {
        return this.value;
    }
}

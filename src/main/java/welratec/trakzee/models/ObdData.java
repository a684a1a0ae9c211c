/*
 * Immutable value for one diagnostic reading as Gson maps it: code, name, value text, a percentage
 * and a list of Range entries. The main constructor checks code, name and value for null but not
 * range, so range can be null unless the masked constructor substitutes an empty list.
 */
package welratec.trakzee.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ObdData implements Serializable {
    @SerializedName("code")
    private final String code;
    @SerializedName("name")
    private final String name;
    @SerializedName("percentage")
    private final double percentage;
    @SerializedName("range")
    private final ArrayList<Range> range;
    @SerializedName("value")
    private final String value;

    public ObdData(String code, String name, double percentage, ArrayList<Range> range, String value) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.code = code;
        this.name = name;
        this.percentage = percentage;
        this.range = range;
        this.value = value;
    }

    // bit 8 of the mask selects an empty range list
    public ObdData(String code, String name, double percentage, ArrayList range, String value, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is read, and the marker is ignored. Mask 8 gives a new empty list whatever
        // range was passed; mask 0 keeps the passed range, null included.
        this(code, name, percentage, (mask & 8) != 0 ? new ArrayList() : range, value);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final double getPercentage() {
        return this.percentage;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show through this object.
     */
    public final ArrayList<Range> getRange() {
        return this.range;
    }

    public final String getValue() {
        return this.value;
    }
}

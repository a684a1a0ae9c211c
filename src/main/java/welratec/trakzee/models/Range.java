/*
 * An immutable value read from JSON, made of a numeric band from min to max, a percentage, and the
 * strings type and typeLangwise.
 */
package welratec.trakzee.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are final and there are no setters, so a Range never changes after it is created.
 */
public final class Range implements Serializable {
    @SerializedName("max")
    private final double max;

    @SerializedName("min")
    private final double min;

    @SerializedName("percentage")
    private final double percentage;

    @SerializedName("type")
    private final String type;

    @SerializedName("type_langwise")
    private final String typeLangwise;

    /**
     * Only the two strings are null-checked, throwing on null. min, max and percentage are stored
     * unchecked, so a min above max is accepted. Gson builds classes without a no-arg constructor
     * without calling any constructor, so these checks are skipped for a Range that Gson creates.
     */
    public Range(double max, double min, double percentage, String type, String typeLangwise) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(typeLangwise, "typeLangwise");
        this.max = max;
        this.min = min;
        this.percentage = percentage;
        this.type = type;
        this.typeLangwise = typeLangwise;
    }

    public final double getMax() {
        return this.max;
    }

    public final double getMin() {
        return this.min;
    }

    public final double getPercentage() {
        return this.percentage;
    }

    public final String getType() {
        return this.type;
    }

    public final String getTypeLangwise() {
        return this.typeLangwise;
    }
}

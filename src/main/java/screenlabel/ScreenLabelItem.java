/*
 * Immutable value holding one screen label row, with an integer id and screen id plus non-null
 * label and value strings, and equality and hashing over all four fields.
 */
package screenlabel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen Label model class to store custom local database
 */
public final class ScreenLabelItem {
    private final int id;
    private final int screenId;
    private final String label;
    private final String value;

    public ScreenLabelItem() {
        // A mask of 15 sets all four bits (1, 2, 4, 8), so every parameter takes its default and
        // the item becomes (0, 0, "", "").
        this(0, 0, null, null, 15, null);
    }

    public ScreenLabelItem(
        int id,
        int screenId,
        String label,
        String value) {
        // label and value must be non-null, because checkNotNullParameter throws on null.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = id;
        this.screenId = screenId;
        this.label = label;
        this.value = value;
    }

    // Default-argument constructor: each set bit in mask substitutes the default for that parameter
    public ScreenLabelItem(int id, int screenId, String label, String value, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 replaces only label with "" and keeps the passed id, screenId and
        // value.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : screenId, (mask & 4) != 0 ? "" : label, (mask & 8) != 0 ? "" : value);
    }

    public final int getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getScreenId() {
        return this.screenId;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ScreenLabelItem))
            return false;
        ScreenLabelItem item = (ScreenLabelItem)other;
        // Fields are compared in declaration order, ints first; equals and hashCode use the same
        // four fields, so equal items hash alike.
        if (this.id != item.id)
            return false;
        if (this.screenId != item.screenId)
            return false;
        if (!Intrinsics.areEqual(this.label, item.label))
            return false;
        return Intrinsics.areEqual(this.value, item.value);
    }

    @Override
    public int hashCode() {
        // Combines the four fields with multiplier 31; for id 1, screenId 2 and empty label and
        // value the result is ((1*31+2)*31+0)*31+0 = 31713.
        return ((this.id * 31 + this.screenId) * 31 + this.label.hashCode()) * 31 + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "ScreenLabelItem(id=" + this.id + ", screenId=" + this.screenId + ", label=" +
            this.label + ", value=" + this.value + ")";
    }
}

/*
 * Immutable Gson-mapped record of a name, value, message and sorting key. A second constructor
 * fills in defaults for the message and the sorting key from a bit mask.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValueNameData {
    @SerializedName("name")
    private final String name;
    @SerializedName("value")
    private final String value;
    @SerializedName("message")
    private final String message;
    @SerializedName("sorting_key")
    private final int sortingKey;

    /**
     * Rejects a null name, value or message with an exception; sortingKey has no range check.
     */
    public ValueNameData(String name, String value, String message, int sortingKey) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(message, "message");
        this.name = name;
        this.value = value;
        this.message = message;
        this.sortingKey = sortingKey;
    }

    // Bits 4 and 8 of the mask select the defaults for message and sortingKey.
    public ValueNameData(String name, String value, String message, int sortingKey, int mask, DefaultConstructorMarker marker) {
        // For example, mask 12 sets both bits and gives message "" and sortingKey 0, while mask 4
        // keeps the passed sortingKey. Name and value always pass through unchanged.
        this(name, value, (mask & 4) != 0 ? "" : message, (mask & 8) != 0 ? 0 : sortingKey);
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSortingKey() {
        return this.sortingKey;
    }

    public final String getValue() {
        return this.value;
    }
}

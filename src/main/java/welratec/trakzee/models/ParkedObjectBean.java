/*
 * Carries the id and display number of one parked object, as read from JSON by Gson.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class ParkedObjectBean {

    @Expose
    @SerializedName(value = "object_id")
    private int objectId;

    /**
     * Defaults to empty rather than null, and setObjectNumber rejects null by throwing.
     */
    @Expose
    @SerializedName(value = "object_number")
    private String objectNumber = "";

    public final int getObjectId() {
        return this.objectId;
    }

    public final String getObjectNumber() {
        return this.objectNumber;
    }

    public final void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public final void setObjectNumber(String objectNumber) {
        Intrinsics.checkNotNullParameter(objectNumber, "<set-?>");
        this.objectNumber = objectNumber;
    }
}

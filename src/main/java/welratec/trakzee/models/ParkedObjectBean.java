package welratec.trakzee.models;

import q7.ColumnInfo;
import q7.Expose;

import wc.Intrinsics;

/**
 * An object ID and number pair. objectId is 0 and objectNumber is "" until they are set.
 */
public final class ParkedObjectBean {

    @Expose
    @ColumnInfo(value = "object_id")
    private int objectId;

    @Expose
    @ColumnInfo(value = "object_number")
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
        // Null is rejected, so objectNumber is never null after this call.
        Intrinsics.checkNotNullParameter(objectNumber, "<set-?>");
        this.objectNumber = objectNumber;
    }
}

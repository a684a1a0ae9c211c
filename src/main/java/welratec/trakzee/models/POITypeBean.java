/*
 * Holds one point-of-interest type: an id and a name read from JSON, plus a local selection flag
 * that the first two constructors set to true.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class POITypeBean {
    /**
     * Not mapped from JSON. getIsCheck and isCheck both read it, and setCheck and setIsCheck both
     * write it, so the two pairs are interchangeable.
     */
    private boolean isCheck;

    @Expose
    @SerializedName(value = "poi_type")
    private String poiType;

    @Expose
    @SerializedName(value = "poi_type_id")
    private int poiTypeId;

    /**
     * Gson uses a no-argument constructor when one is present, so parsed types start selected and
     * keep an empty name when the JSON lacks poi_type.
     */
    public POITypeBean() {
        this.poiType = "";
        this.isCheck = true;
    }

    public POITypeBean(int poiTypeId, String typeName) {
        Intrinsics.checkNotNullParameter(typeName, "typeName");
        this.poiType = typeName;
        this.isCheck = true;
        this.poiTypeId = poiTypeId;
    }

    /**
     * Of the three constructors, only this one can create a type that starts unchecked.
     */
    public POITypeBean(int poiTypeId, String typeName, boolean isCheck) {
        Intrinsics.checkNotNullParameter(typeName, "typeName");
        this.poiTypeId = poiTypeId;
        this.poiType = typeName;
        this.isCheck = isCheck;
    }

    public final boolean getIsCheck() {
        return this.isCheck;
    }

    public final String getPoiType() {
        return this.poiType;
    }

    public final int getPoiTypeId() {
        return this.poiTypeId;
    }

    public final boolean isCheck() {
        return this.isCheck;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final void setPoiType(String poiType) {
        Intrinsics.checkNotNullParameter(poiType, "<set-?>");
        this.poiType = poiType;
    }

    public final void setPoiTypeId(int poiTypeId) {
        this.poiTypeId = poiTypeId;
    }
}

/*
 * Models an expense category with its list of sub-types, read from JSON, plus a selection flag
 * that has no JSON name of its own.
 */
package welratec.trakzee.models;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseCategoryTypeItem implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("sub_type")
    private ArrayList<DefaultItem> subType = new ArrayList<>();
    @SerializedName("name")
    private String name = "";
    private boolean isCheck = true;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this item.
     */
    public final ArrayList<DefaultItem> getSubType() {
        return subType;
    }

    public final boolean isCheck() {
        return isCheck;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName( String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    /**
     * Rejects null by throwing; the given list is stored as is, not copied.
     */
    public final void setSubType( ArrayList<DefaultItem> subType) {
        Intrinsics.checkNotNullParameter(subType, "<set-?>");
        this.subType = subType;
    }
}

/*
 * Holds a general id and name entry that Gson fills from JSON. An entry can nest a list of further
 * DefaultItem entries and carry a type id, a type name and a code. Its constructors cover the
 * empty, the id and name, and the fully specified cases. One of them takes a Kotlin-style bit mask
 * that chooses which arguments fall back to defaults.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Generic id-name entry used by pickers and filters. Expense types also carry their sub types, and
 * reminder types their type.
 */
public final class DefaultItem implements Serializable {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name = "";
    /**
     * Has no SerializedName, so Gson matches it by the field name itself rather than by a
     * snake_case key.
     */
    private boolean isCheck;
    /**
     * Nests the same type, so a sub type can in turn hold sub types; it starts as an empty list
     * rather than null when the JSON omits it.
     */
    @SerializedName("sub_type") private ArrayList<DefaultItem> subType = new ArrayList<>();
    @SerializedName("show_sub_type") private boolean showSubType;
    @SerializedName("type_name") private String typeName = "";
    @SerializedName("type_id") private int typeId;
    @SerializedName("code") private String code = "";

    public DefaultItem() {
    }

    public DefaultItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Stores the subType reference as passed, so the caller and this item share one list.
     */
    public DefaultItem(int id, String name, boolean isCheck, ArrayList<DefaultItem> subType, boolean showSubType,
            String typeName, int typeId, String code) {
        this.id = id;
        this.name = name;
        this.isCheck = isCheck;
        this.subType = subType;
        this.showSubType = showSubType;
        this.typeName = typeName;
        this.typeId = typeId;
        this.code = code;
    }

    /**
     * Each set bit of mask (1, 2, 4 ... 128 for the eight arguments in order) takes that argument's
     * default instead; callers pass 252 to give only id and name.
     */
    public DefaultItem(int id, String name, boolean isCheck, ArrayList<DefaultItem> subType, boolean showSubType,
            String typeName, int typeId, String code, int mask, DefaultConstructorMarker marker) {
        // The marker argument is ignored; only mask matters. For example, mask 1 gives id 0 and
        // keeps every other argument, and mask 255 sets all eight arguments to their defaults,
        // including a fresh empty subType list.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? false : isCheck,
                (mask & 8) != 0 ? new ArrayList<>() : subType,
                (mask & 16) != 0 ? false : showSubType,
                (mask & 32) != 0 ? "" : typeName,
                (mask & 64) != 0 ? 0 : typeId,
                (mask & 128) != 0 ? "" : code);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public ArrayList<DefaultItem> getSubType() {
        return subType;
    }

    public void setSubType(ArrayList<DefaultItem> subType) {
        this.subType = subType;
    }

    public boolean getShowSubType() {
        return showSubType;
    }

    public void setShowSubType(boolean showSubType) {
        this.showSubType = showSubType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Carries one admin as Gson reads it from the admin_id, admin_name and is_inventory keys. It is
 * Serializable so Java serialization can copy it whole.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One admin in the admin pickers; isInventory tells whether objects of this admin come from
 * inventory.
 */
public final class AdminItem implements Serializable {
    /**
     * The id is a string, not a number, and defaults to empty when the key is absent.
     */
    @SerializedName("admin_id") private String adminId = "";
    @SerializedName("admin_name") private String adminName = "";
    /**
     * False when is_inventory is absent from the JSON.
     */
    @SerializedName("is_inventory") private boolean isInventory;

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public boolean isInventory() {
        return isInventory;
    }

    public void setInventory(boolean isInventory) {
        this.isInventory = isInventory;
    }
}

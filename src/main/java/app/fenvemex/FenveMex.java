/*
 * Mutable record of one screen's sort choice. A new instance sorts ascending by an empty key until
 * its setters change it.
 */
package app.fenvemex;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sort setting of one report screen, stored in the report_sort table.
 */
public final class FenveMex {
    /**
     * Gson reads and writes this field as screen_id, and the DAO stores it in the id column.
     */
    @com.google.gson.annotations.SerializedName("screen_id")
    private int screenId;
    private String keyItem = "";
    private boolean isAsc = true;

    public final String getKeyItem() {
        return keyItem;
    }

    public final int getScreenId() {
        return screenId;
    }

    public final boolean isAsc() {
        return isAsc;
    }

    public final void setAsc(boolean asc) {
        isAsc = asc;
    }

    public final void setKeyItem(String keyItem) {
        // A null key throws here, so the field is never set to null.
        Intrinsics.checkNotNullParameter(keyItem, "<set-?>");
        this.keyItem = keyItem;
    }

    public final void setScreenId(int screenId) {
        this.screenId = screenId;
    }
}

/*
 * Carries one maintenance mode: an id and a name filled by Gson from mode_id and mode_name, plus a
 * checked flag that the JSON mapping does not name and that only setChecked changes.
 */
package welratec.trakzee.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceModeItem implements Serializable {

    @Expose
    @SerializedName("mode_id")
    private int modeId;
    @Expose
    @SerializedName("mode_name")
    private String modeName = "";
    private boolean isChecked;

    public final int getModeId() {
        return modeId;
    }

    public final String getModeName() {
        return modeName;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public final void setModeName(String modeName) {
        Intrinsics.checkNotNullParameter(modeName, "<set-?>");
        this.modeName = modeName;
    }
}

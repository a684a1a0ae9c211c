package welratec.trakzee.models;

import java.io.Serializable;

import q7.a_2;
import q7.c_2;

import wc.l_2;

/**
 * Named JSON fields are mode_id and mode_name; isChecked has no annotation and holds selection
 * state on the client only.
 */
public final class MaintenanceModeItem implements Serializable {

    @a_2
    @c_2("mode_id")
    private int modeId;
    @a_2
    @c_2("mode_name")
    private String modeName = "";
    /**
     * Starts false on every new instance.
     */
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
        l_2.g(modeName, "<set-?>");
        this.modeName = modeName;
    }
}

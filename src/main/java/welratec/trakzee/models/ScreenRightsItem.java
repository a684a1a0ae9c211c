package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** What the user may do on one screen; the list is stored as JSON in the preferences at login. */
public final class ScreenRightsItem {

    @SerializedName("screenId") private int screenId;
    @SerializedName("isModify") private boolean modify;
    @SerializedName("isView") private boolean view;
    @SerializedName("isAddDelete") private boolean addDelete;

    public int getScreenId() {
        return screenId;
    }

    public boolean isModify() {
        return modify;
    }

    public boolean isView() {
        return view;
    }

    public boolean isAddDelete() {
        return addDelete;
    }
}

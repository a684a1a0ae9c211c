/*
 * Gson-mapped user entry with an id and a name, plus a boolean checked flag that no JSON key is
 * named for.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserBean {
    @Expose
    @SerializedName("username")
    private String username = "";
    @Expose
    @SerializedName("userid")
    private String userid = "";
    private boolean isChecked;

    public final String getUserid() {
        return this.userid;
    }

    public final String getUsername() {
        return this.username;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setUserid(String userid) {
        Intrinsics.checkNotNullParameter(userid, "<set-?>");
        this.userid = userid;
    }

    public final void setUsername(String username) {
        Intrinsics.checkNotNullParameter(username, "<set-?>");
        this.username = username;
    }
}

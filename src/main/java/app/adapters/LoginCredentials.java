/*
 * Holds a user id, user name and password as non-null strings, with getters for the password and
 * user name.
 */
package app.adapters;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCredentials {
    private String password;
    private String userId;
    private String userName;

    public LoginCredentials() {
        // Mask 7 sets all three default bits, so each field starts as an empty string.
        this(null, null, null, 7, null);
    }

    public LoginCredentials(String userid, String userName, String password) {
        Intrinsics.checkNotNullParameter(userid, "userid");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        this.userId = userid;
        this.userName = userName;
        this.password = password;
    }

    public LoginCredentials(String userid, String userName, String password, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 replaces userid, bit 2 userName and bit 4 password with an empty string before the
        // checked constructor runs.
        this((mask & 1) != 0 ? "" : userid, (mask & 2) != 0 ? "" : userName, (mask & 4) != 0 ? "" : password);
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUserName() {
        return this.userName;
    }
}

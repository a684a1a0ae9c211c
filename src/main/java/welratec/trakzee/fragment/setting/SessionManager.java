package welratec.trakzee.fragment.setting;

import android.content.Context;

import welratec.trakzee.extra.TrackPreferences;

/**
 * Ends the logged-in user's session on this device when the user disconnects from the server.
 * The user's stored data is removed; the server choice is cleared separately by the caller.
 */
public final class SessionManager {
    private final TrackPreferences preferences;

    public SessionManager(Context context) {
        this.preferences = new TrackPreferences(context);
    }

    /** Removes the logged-in user's data (token, ids, rights ...). */
    public void clearSession() {
        preferences.clearLogin();
    }

    /** Same as clearSession. */
    public void clear() {
        clearSession();
    }
}

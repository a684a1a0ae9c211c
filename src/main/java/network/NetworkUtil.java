package network;

import android.content.Context;

/**
 * Internet check used by the job filter dialog; the check itself is NetworkChecker's.
 */
public final class NetworkUtil {
    public static final NetworkUtil INSTANCE = new NetworkUtil();

    private NetworkUtil() {
    }

    public final boolean isInternetAvailable(Context context) {
        return NetworkChecker.isConnected(context);
    }
}

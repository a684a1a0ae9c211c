package network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.gentrax.gentrax.R;

/**
 * Connectivity and location checks. All checks are static; INSTANCE, instance and Companion are
 * the same object, kept for callers that reach the checks through an instance.
 */
public final class NetworkChecker {
    public static final NetworkChecker INSTANCE = new NetworkChecker();
    public static final NetworkChecker instance = INSTANCE;
    public static final NetworkChecker Companion = INSTANCE;

    private NetworkChecker() {
    }

    /** True when the active network is connected and can reach the internet. */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Same as {@link #isConnected(Context)}. */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /** Same as {@link #isConnected(Context)}. */
    public static boolean isOnline(Context context) {
        return isConnected(context);
    }

    /** Same as {@link #isConnected(Context)}. */
    public static boolean isInternetAvailable(Context context) {
        return isConnected(context);
    }

    /** True when the GPS or the network location provider is switched on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Opens the system location settings so the user can switch location on. */
    public static void promptEnableLocation(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** Tells the user there is no internet connection, with a shortcut to the network settings. */
    public static void showConnectivityDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.no_internet))
                .setPositiveButton(activity.getString(R.string.settings), (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)))
                .setNegativeButton(activity.getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .show();
    }
}

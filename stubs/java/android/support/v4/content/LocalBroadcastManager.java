/*
 * Stand-in for the old support library's LocalBroadcastManager (android.support.v4), which the Paho
 * Android service 1.1.1 jar (MqttService, MqttAndroidClient) calls. An Android build rewrites that
 * name to androidx (Jetifier); this build has no such step, so this class hands every call to
 * androidx.localbroadcastmanager.content.LocalBroadcastManager.
 */
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class LocalBroadcastManager {
    private final androidx.localbroadcastmanager.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(androidx.localbroadcastmanager.content.LocalBroadcastManager manager) {
        this.manager = manager;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager(androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context));
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}

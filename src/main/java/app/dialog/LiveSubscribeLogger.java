/*
 * Logs under the "MQTT" tag whether a subscribe request succeeded or failed, and ignores the token
 * and the exception.
 */
package app.dialog;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public final class LiveSubscribeLogger implements IMqttActionListener {
    LiveSubscribeLogger() {}

    @Override
    public void onFailure(IMqttToken token, Throwable exception) {
        Log.d("MQTT", "Subscribe Fail");
    }

    @Override
    public void onSuccess(IMqttToken token) {
        Log.d("MQTT", "Subscribe");
    }
}

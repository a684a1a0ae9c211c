/*
 * Connects to a broker whose address and credentials come from JSON settings read from
 * TrackPreferences. A Paho client is created only when those settings parse and MQTT is enabled;
 * otherwise connect, publish and subscribe do nothing and isConnected returns false. After a
 * successful connect, a session id is stored, the listener's onConnected runs, and then a message
 * callback is installed. That callback parses every non-null payload as
 * ApiResponse<SnapShotResponse> and passes it to onSnapshot. Callers choose their own topics for
 * publish and subscribe.
 */
package app.dialog;

import android.content.Context;
import android.util.Log;

import app.api.ApiResponse;

import com.google.gson.Gson;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.MqttInfo;
import welratec.trakzee.models.SnapShotResponse;

public final class MqttClient {

    public static final Companion Companion = new Companion(null);
    private static String tag = MqttClient.class.getSimpleName();
    /**
     * Holds the same object as listener; the callbacks use listener.
     */
    private final ConnectionListener callback;
    private MqttConnectOptions connectOptions;
    /**
     * Reset to false by connect() and passed to onConnectionStatus when the connection is lost.
     */
    private boolean connecting;
    private final Context context;
    private ConnectionListener listener;
    private String clientId;
    private MqttAndroidClient pahoClient;
    /**
     * Stays "" until a connect succeeds, and a new UUID replaces it on each success.
     */
    private String sessionId;

    public interface ConnectionListener {
        void onConnected();

        void onConnectionFailed(Throwable th);

        void onConnectionStatus(boolean connecting);

        void onSnapshot(ApiResponse<SnapShotResponse> apiResponse);
    }

    public MqttClient(Context context, ConnectionListener onConnectionCallback) {
        this.sessionId = "";

        this.context = context;
        this.callback = onConnectionCallback;
        this.listener = onConnectionCallback;
        TrackPreferences instance = TrackPreferences.Companion.getInstance(context);
        // Gson returns null for missing settings text, and either that or MQTT being disabled
        // leaves pahoClient null.
        MqttInfo mqttInfo = new Gson().fromJson(instance.getRabbitMqttInfo(), MqttInfo.class);
        if (mqttInfo != null && instance.isMqttEnable()) {
            // -Dfleet.mqtt.address points the client at another broker (the start command's local one).
            String serverAddress = System.getProperty("fleet.mqtt.address", mqttInfo.getServerIp() + ":" + mqttInfo.getServerPort());
            this.clientId = org.eclipse.paho.client.mqttv3.MqttClient.generateClientId();
            this.pahoClient = new MqttAndroidClient(context, "tcp://" + serverAddress, this.clientId);
            this.connectOptions = new MqttConnectOptions();
            MqttConnectOptions options = this.connectOptions;
            String username = mqttInfo.getUsername();
            // One empty fallback stands in for a missing username and, reassigned only when a
            // password exists, for a missing password, which gives an empty char array.
            String fallback = "";
            if (username == null) {
                username = fallback;
            }
            options.setUserName(username);
            MqttConnectOptions options2 = this.connectOptions;
            if (options2 != null) {
                String password = mqttInfo.getPassword();
                if (password != null) {
                    fallback = password;
                }
                char[] charArray = fallback.toCharArray();
                options2.setPassword(charArray);
            }
        }
    }

    // Accessors used by the anonymous callbacks.
    public static final boolean isConnecting(MqttClient mqttClient) {
        return mqttClient.connecting;
    }

    public static final MqttAndroidClient getClient(MqttClient mqttClient) {
        return mqttClient.pahoClient;
    }

    public static final ConnectionListener getCallback(MqttClient mqttClient) {
        return mqttClient.listener;
    }

    public static final String getTag() {
        return MqttClient.tag;
    }

    public static final void registerMessageCallback(MqttClient mqttClient) {
        mqttClient.installMessageCallback();
    }

    /**
     * Installed only from the connect success path, after the listener's onConnected has returned.
     */
    private final void installMessageCallback() {
        MqttAndroidClient client = this.pahoClient;
        if (client != null) {
            client.setCallback(new MqttCallback() {
                @Override
                public void messageArrived(String topic, MqttMessage mqttMessage) {
                    Log.d(MqttClient.getTag(), "Message Arrived");
                    if (mqttMessage != null) {
                        byte[] payload = mqttMessage.getPayload();
                        if (payload != null) {
                            MqttClient mqttClient = MqttClient.this;
                            String json = StringsKt.decodeToString(payload);
                            // SnapShotTypeToken carries the full generic type, so Gson builds the
                            // nested SnapShotResponse rather than a plain map. Malformed JSON
                            // makes Gson throw out of messageArrived before the listener is
                            // called.
                            ApiResponse snapShotResponse = (ApiResponse) new Gson().fromJson(json, new SnapShotTypeToken().getType());
                            MqttClient.getCallback(mqttClient).onSnapshot(snapShotResponse);
                            Log.d(MqttClient.getTag(), json);
                        }
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken deliveryToken) {

                }

                @Override
                public void connectionLost(Throwable th) {
                    // A null cause logs "Connection Lostnull".
                    Log.d(MqttClient.getTag(), "Connection Lost" + (th != null ? th.getLocalizedMessage() : null));
                    if (MqttClient.getClient(MqttClient.this) != null) {
                        MqttClient mqttClient = MqttClient.this;
                        MqttClient.getCallback(mqttClient).onConnectionStatus(MqttClient.isConnecting(mqttClient));
                    }
                }
            });
        }
    }

    public final void connect() {
        try {
            this.connecting = false;
            MqttAndroidClient client = this.pahoClient;
            IMqttToken token = client != null ? client.connect(this.connectOptions) : null;
            if (token != null) {
                token.setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        MqttClient mqttClient = MqttClient.this;
                        String uuid = UUID.randomUUID().toString();
                        // The session id is set before onConnected, so the listener can read it
                        // through getSessionId.
                        mqttClient.setSessionId(uuid);
                        Log.d(MqttClient.getTag(), "Connection Success");
                        MqttClient.getCallback(MqttClient.this).onConnected();
                        MqttClient.registerMessageCallback(MqttClient.this);
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable th) {
                        if (th != null) {
                            th.printStackTrace();
                        }
                        Log.d(MqttClient.getTag(), "Connection Fail");
                        MqttClient.getCallback(MqttClient.this).onConnectionFailed(th);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Synchronous failures, such as an invalid connect option, also reach
            // onConnectionFailed. An asynchronous failure reaches it through the token listener
            // instead.
            this.listener.onConnectionFailed(e);
        }
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final boolean isConnected() {
        MqttAndroidClient client = this.pahoClient;
        if (client != null) {
            return client.isConnected();
        }
        return false;
    }

    /**
     * Unlike the tracking client, MqttException from Paho propagates to the caller. With no
     * client, the call only logs.
     */
    public final void publish(String topicName, String payload) throws MqttException {
        Log.d("MQTT", "Publish Message");
        byte[] bytes = payload.getBytes(Charsets.UTF_8);
        MqttMessage mqttMessage = new MqttMessage(bytes);
        MqttAndroidClient client = this.pahoClient;
        if (client != null) {
            client.publish(topicName, mqttMessage);
        }
    }

    public final void setSessionId(String str) {
        this.sessionId = str;
    }

    public final void subscribe(String topicName) throws MqttException {
        MqttAndroidClient client = this.pahoClient;
        if (client != null) {
            // Subscribes at QoS 1; the result is only logged.
            client.subscribe(topicName, 1, this.context, new SubscribeLogger());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

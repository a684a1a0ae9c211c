/*
 * Tracks one vehicle over MQTT. connect() opens the connection; on success a new session id is
 * stored, a message callback is installed, a "start" request is published to "/config" and the
 * topic "v_<vehicleId>" is subscribed. Incoming payloads with a "latlng" key are parsed into
 * MqttLiveData and passed to the listener. disconnect() publishes "stop", disposes the timer if
 * one is set, then unsubscribes, and the unsubscribe result triggers the disconnect and close.
 * Paho calls are asynchronous, so results arrive in action listeners, and the static accessors let
 * those anonymous listeners reach private state.
 */
package app.dialog;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import welratec.trakzee.models.MqttLiveData;

public final class LiveTrackingClient {

    public static final Companion Companion = new Companion(null);
    private static String tag = LiveTrackingClient.class.getSimpleName();
    private String clientId;
    private MqttConnectOptions connectOptions;
    private final Context context;
    /**
     * Reset to false by connect() and set to true only after a disconnect completes. It is passed
     * to the listener when the connection is lost.
     */
    private boolean disconnected;
    /**
     * Built once in the constructor. Each invocation publishes one keepalive, and only while the
     * client is connected.
     */
    private Function0<Unit> keepAliveAction;
    private final LiveTrackingListener listener;
    private final String password;
    private MqttAndroidClient pahoClient;
    /**
     * Holds the same object as listener. The anonymous callbacks read this one through
     * getCallback.
     */
    private LiveTrackingListener callback;

    /**
     * Used both as the subscribe topic and as the "topic" field of every published request;
     * vehicle 42 gives "v_42".
     */
    private String topic;

    private io.reactivex.rxjava3.disposables.Disposable trackingTimer;
    private final String userName;

    private final String serverUri;
    /**
     * Stays "" until a connect succeeds, so any request built before then carries an empty
     * session_id.
     */
    private String sessionId;
    private final int vehicleId;

    public interface LiveTrackingListener {
        void onConnectionStatus(boolean disconnected);

        void onLiveData(MqttLiveData mqttLiveData);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public LiveTrackingClient(Context context, String serverUrl, String userName, String password, int vehicleId, LiveTrackingListener onConnectionCallback) {
        this.sessionId = "";
        this.context = context;
        this.serverUri = serverUrl;
        this.userName = userName;
        this.password = password;
        this.vehicleId = vehicleId;
        this.listener = onConnectionCallback;
        this.topic = "v_" + vehicleId;
        this.callback = onConnectionCallback;
        // Paho generates a random id, so each instance is a separate client to the broker.
        this.clientId = org.eclipse.paho.client.mqttv3.MqttClient.generateClientId();
        this.pahoClient = new MqttAndroidClient(context, "tcp://" + serverUrl, this.clientId);
        this.connectOptions = new MqttConnectOptions();
        MqttConnectOptions options = this.connectOptions;
        options.setUserName(userName);
        MqttConnectOptions options2 = this.connectOptions;
        if (options2 != null) {
            // A null password throws NullPointerException here, before the keepalive action is
            // built.
            char[] charArray = password.toCharArray();
            options2.setPassword(charArray);
        }
        initKeepAlive();
    }

    // Accessors used by the anonymous callbacks.
    public static final void disconnectAfterUnsubscribe(LiveTrackingClient liveTrackingClient) {
        // Reached from both outcomes of the unsubscribe request.
        liveTrackingClient.disconnectClient();
    }

    public static final boolean isDisconnected(LiveTrackingClient liveTrackingClient) {
        return liveTrackingClient.disconnected;
    }

    public static final MqttAndroidClient getClient(LiveTrackingClient liveTrackingClient) {
        return liveTrackingClient.pahoClient;
    }

    public static final LiveTrackingListener getCallback(LiveTrackingClient liveTrackingClient) {
        return liveTrackingClient.callback;
    }

    public static final String getTag() {
        return LiveTrackingClient.tag;
    }

    public static final void onConnected(LiveTrackingClient liveTrackingClient) {
        // Reached from the connect success listener, after the session id has been stored.
        liveTrackingClient.subscribeAndStart();
    }

    public static final void sendAction(LiveTrackingClient liveTrackingClient, String action) {
        liveTrackingClient.publishAction(action);
    }

    public static final void setDisconnected(LiveTrackingClient liveTrackingClient, boolean disconnected) {
        liveTrackingClient.disconnected = disconnected;
    }

    /**
     * Disconnects asynchronously. On success it marks the instance disconnected, unregisters the
     * client from the Android service and closes it. On failure it only logs, and the flag keeps
     * its old value. A synchronous exception from disconnect() is printed and swallowed.
     */
    private final void disconnectClient() {
        try {
            MqttAndroidClient client = this.pahoClient;
            IMqttToken token = client != null ? client.disconnect() : null;
            if (token != null) {
                token.setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        Log.d("MQTT", "Disconnect Client");
                        LiveTrackingClient.setDisconnected(LiveTrackingClient.this, true);
                        MqttAndroidClient mqttClient = LiveTrackingClient.getClient(LiveTrackingClient.this);
                        if (mqttClient != null) {
                            mqttClient.unregisterResources();
                            mqttClient.close();
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable th) {
                        Log.d("MQTT", "Fail Disconnect Client");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The switch on hashCode is paired with an equals check in each case, so another string with
     * the same hash falls through to the default. For vehicle 7, action "start" and session s, the
     * result is
     * {"vehicle_id":7,"topic":"v_7","type":"live","track_type":"singlevehicle","action":"start","session_id":"s"}.
     * "stop" and any other action take the same shape.
     */
    private final JSONObject buildMessage(String topic, String action, String sessionId) throws JSONException {
        switch (action.hashCode()) {
            case -1745954712:
                if (action.equals("keepalive")) {
                    // Keepalive carries the vehicle id as an array and no action key.
                    JSONObject keepAlive = new JSONObject();
                    JSONArray vehicleIds = new JSONArray();
                    vehicleIds.put(this.vehicleId);
                    keepAlive.put("vehicle_id", vehicleIds);
                    keepAlive.put("topic", topic);
                    // Keepalive is the only request whose "type" is not "live".
                    keepAlive.put("type", "keepalive");
                    keepAlive.put("track_type", "singlevehicle");
                    keepAlive.put("session_id", sessionId);
                    return keepAlive;
                }
                break;
            case 3540994:
                if (action.equals("stop")) {
                    return new JSONObject().put("vehicle_id", this.vehicleId).put("topic", topic).put("type", "live").put("track_type", "singlevehicle").put("action", action).put("session_id", sessionId);
                }
                break;
            case 109757538:
                if (action.equals("start")) {
                    return new JSONObject().put("vehicle_id", this.vehicleId).put("topic", topic).put("type", "live").put("track_type", "singlevehicle").put("action", action).put("session_id", sessionId);
                }
                break;
        }
        // publishAction drops unknown actions before calling here, so in this class only the three
        // known actions reach this method.
        return new JSONObject().put("vehicle_id", this.vehicleId).put("topic", topic).put("type", "live").put("track_type", "singlevehicle").put("action", action).put("session_id", sessionId);
    }

    /**
     * Wraps the keepalive in a Kotlin Function0 returning Unit, which is exposed through
     * getKeepAliveAction so outside code can run it on demand.
     */
    private final void initKeepAlive() {
        final class KeepAliveAction extends Lambda implements Function0 {
            KeepAliveAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                keepAlive();
                return Unit.INSTANCE;
            }

            public final void keepAlive() {
                // Skips publishing while not connected, so a call between sessions sends nothing.
                if (LiveTrackingClient.this.isConnected()) {
                    LiveTrackingClient.sendAction(LiveTrackingClient.this, "keepalive");
                }
            }
        }

        this.keepAliveAction = new KeepAliveAction();
    }

    /**
     * The message callback is set before the subscribe, so messages on the vehicle topic have a
     * handler once the subscription is live. "start" goes out before the subscribe. An exception
     * at any step skips the steps after it and is only printed.
     */
    private final void subscribeAndStart() {
        try {
            MqttAndroidClient client = this.pahoClient;
            if (client != null) {
                client.setCallback(new MqttCallback() {
                    @Override
                    public void messageArrived(String topic, MqttMessage mqttMessage) throws JSONException {
                        Log.d(LiveTrackingClient.getTag(), "Message Arrived");
                        if (mqttMessage != null) {
                            byte[] payload = mqttMessage.getPayload();
                            if (payload != null) {
                                LiveTrackingClient liveTrackingClient = LiveTrackingClient.this;
                                // The payload bytes are decoded as UTF-8.
                                String json = StringsKt.decodeToString(payload);
                                // The text is parsed twice: first as a JSONObject to check for
                                // "latlng", then by Gson into the model. A payload that is not a
                                // JSON object throws JSONException out of messageArrived. A
                                // payload without "latlng" is only logged.
                                if (new JSONObject(json).has("latlng")) {
                                    MqttLiveData mqttLiveData = new Gson().fromJson(json, MqttLiveData.class);
                                    LiveTrackingClient.getCallback(liveTrackingClient).onLiveData(mqttLiveData);
                                }
                                Log.d(LiveTrackingClient.getTag(), json);
                            }
                        }
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken deliveryToken) {
                    }

                    @Override
                    public void connectionLost(Throwable th) {
                        // The cause text is appended with no separator; a null cause logs
                        // "Connection Lostnull".
                        Log.d(LiveTrackingClient.getTag(), "Connection Lost" + (th != null ? th.getLocalizedMessage() : null));
                        if (LiveTrackingClient.getClient(LiveTrackingClient.this) != null) {
                            LiveTrackingClient liveTrackingClient = LiveTrackingClient.this;
                            // Passes the current disconnected flag, which connect() set to false,
                            // rather than a fixed value.
                            LiveTrackingClient.getCallback(liveTrackingClient).onConnectionStatus(LiveTrackingClient.isDisconnected(liveTrackingClient));
                        }
                    }
                });
            }
            publishAction("start");
            subscribeTopic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only "keepalive", "stop" and "start" are published; any other string returns without sending
     * or logging the body. Each branch builds the JSON twice, once for the bytes sent and once for
     * the log line. The message uses MqttMessage's default QoS and retain settings.
     */
    private final void publishAction(String action) {
        Log.d("MQTT", "Publish Message");
        try {
            switch (action.hashCode()) {
                case -1745954712:
                    if (action.equals("keepalive")) {
                        String jSONObject = buildMessage(this.topic, action, this.sessionId).toString();
                        byte[] bytes = jSONObject.getBytes(Charsets.UTF_8);
                        MqttMessage mqttMessage = new MqttMessage(bytes);
                        MqttAndroidClient client = this.pahoClient;
                        if (client != null) {
                            // Every request goes to the shared "/config" topic; the vehicle
                            // appears only inside the JSON body.
                            client.publish("/config", mqttMessage);
                        }
                        Log.d("MQTT", buildMessage(this.topic, action, this.sessionId).toString());
                        return;
                    }
                    return;
                case 3540994:
                    if (action.equals("stop")) {
                        String jSONObject2 = buildMessage(this.topic, action, this.sessionId).toString();
                        byte[] bytes2 = jSONObject2.getBytes(Charsets.UTF_8);
                        MqttMessage mqttMessage2 = new MqttMessage(bytes2);
                        MqttAndroidClient client2 = this.pahoClient;
                        if (client2 != null) {
                            client2.publish("/config", mqttMessage2);
                        }
                        Log.d("MQTT", buildMessage(this.topic, action, this.sessionId).toString());
                        return;
                    }
                    return;
                case 109757538:
                    if (action.equals("start")) {
                        String jSONObject3 = buildMessage(this.topic, action, this.sessionId).toString();
                        byte[] bytes3 = jSONObject3.getBytes(Charsets.UTF_8);
                        MqttMessage mqttMessage3 = new MqttMessage(bytes3);
                        MqttAndroidClient client3 = this.pahoClient;
                        if (client3 != null) {
                            client3.publish("/config", mqttMessage3);
                        }
                        Log.d("MQTT", buildMessage(this.topic, action, this.sessionId).toString());
                        return;
                    }
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void subscribeTopic() {
        try {
            MqttAndroidClient client = this.pahoClient;
            if (client != null) {
                // Subscribes at QoS 1 and passes the context as the user context. The result is
                // only logged.
                client.subscribe(this.topic, 1, this.context, new LiveSubscribeLogger());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void unsubscribe() {
        try {
            MqttAndroidClient client = this.pahoClient;
            if (client != null) {
                // Both outcomes of the unsubscribe lead to disconnectClient. If unsubscribe itself
                // throws, the exception is printed and no disconnect follows.
                client.unsubscribe(this.topic, this.context, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        Log.d("MQTT", "Unsubscribe");
                        LiveTrackingClient.disconnectAfterUnsubscribe(LiveTrackingClient.this);
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable th) {
                        Log.d("MQTT", "Fail Unsubscribe");
                        LiveTrackingClient.disconnectAfterUnsubscribe(LiveTrackingClient.this);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the disconnected flag before connecting. With no client, the token is null and no
     * listener is attached. A synchronous failure is printed and swallowed, and the listener is
     * not told.
     */
    public final void connect() {
        try {
            this.disconnected = false;
            MqttAndroidClient client = this.pahoClient;
            IMqttToken token = client != null ? client.connect(this.connectOptions) : null;
            if (token != null) {
                token.setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        LiveTrackingClient liveTrackingClient = LiveTrackingClient.this;
                        // Each successful connect gets a fresh UUID, and it is stored before
                        // onConnected so the "start" request carries it.
                        String uuid = UUID.randomUUID().toString();
                        LiveTrackingClient.setSessionId(liveTrackingClient, uuid);
                        Log.d(LiveTrackingClient.getTag(), "Connection Success");
                        LiveTrackingClient.onConnected(LiveTrackingClient.this);
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable th) {
                        if (th != null) {
                            th.printStackTrace();
                        }
                        Log.d(LiveTrackingClient.getTag(), "Connection Fail");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void disconnect() {
        // "stop" is sent first, while the client is still connected and subscribed; unsubscribe,
        // and through it the disconnect, comes last.
        publishAction("stop");
        io.reactivex.rxjava3.disposables.Disposable disposable = this.trackingTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        unsubscribe();
    }

    public final Function0<Unit> getKeepAliveAction() {
        return this.keepAliveAction;
    }

    public final boolean isConnected() {
        try {
            MqttAndroidClient client = this.pahoClient;
            if (client != null) {
                // Any exception from the client is printed and reported as not connected.
                return client.isConnected();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final void setSessionId(LiveTrackingClient liveTrackingClient, String sessionId) {
        // Called from the connect success listener.
        liveTrackingClient.sessionId = sessionId;
    }
}

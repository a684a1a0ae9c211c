/*
 * Starts a mosquitto broker on a free loopback port and wires Robolectric so that the app's Paho
 * Android client binds to a real MqttService. A plain Paho MqttClient then plays the fleet server.
 * The test checks that the app publishes a start request naming vehicle 11 and its topic. It then
 * checks that a retained position on that topic reaches the listener, and that a message without a
 * position does not. Each wait is a polling loop that idles the main looper between short timed
 * polls, so work posted to the looper can run.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.models.MqttLiveData;

/** Live updates of one vehicle: the app's Paho client against a real mosquitto broker on loopback. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingClientTest {
    /**
     * The broker child process, started before each test and destroyed after it.
     */
    private Process broker;
    private int port;

    @Before
    public void startBroker() throws Exception {
        // Binding port 0 lets the OS pick a free port. The socket closes at the end of the try so
        // the broker can take that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        File conf = File.createTempFile("mosquitto", ".conf");
        // The broker listens only on loopback and admits clients without checking credentials, so
        // the user and password the app client passes need no broker setup.
        Files.writeString(conf.toPath(), "listener " + port + " 127.0.0.1\nallow_anonymous true\n");
        // The absolute path is used when it is executable; otherwise the process lookup falls back
        // to PATH.
        String mosquitto = new File("/usr/sbin/mosquitto").canExecute() ? "/usr/sbin/mosquitto" : "mosquitto";
        broker = new ProcessBuilder(mosquitto, "-c", conf.getPath()).redirectErrorStream(true).start();
        // Waits up to 100 × 50 ms, about 5 s, for the broker to accept a connection. If it never
        // does, the loop simply ends and the test goes on.
        for (int i = 0; i < 100; i++) {
            try (java.net.Socket ignored = new java.net.Socket("127.0.0.1", port)) {
                break;
            } catch (java.io.IOException e) {
                Thread.sleep(50);
            }
        }
        // Android binds MqttAndroidClient to the manifest's MqttService; Robolectric hands over the service's binder.
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the service, and the next lines register its binder so that binding
        // with this intent hands back that binder.
        MqttService service = Robolectric.setupService(MqttService.class);
        Intent bind = new Intent().setClassName(app, MqttService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MqttService.class), service.onBind(bind));
    }

    @After
    public void stopBroker() {
        broker.destroy();
    }

    @Test
    public void aPositionPublishedOnTheVehiclesTopicReachesTheListener() throws Exception {
        LinkedBlockingQueue<MqttLiveData> updates = new LinkedBlockingQueue<>();
        // The server side, kept in memory only.
        MqttClient server = new MqttClient("tcp://127.0.0.1:" + port, "fleet-server", new MemoryPersistence());
        server.connect();
        LinkedBlockingQueue<String> config = new LinkedBlockingQueue<>();
        // Subscribing before the app client connects means its start request, which is not
        // retained, cannot be published before anyone listens for it.
        server.subscribe("/config", (topic, message) -> config.add(new String(message.getPayload())));

        // The broker address is given without a scheme, followed by the user, the password and
        // vehicle id 11. The listener queues every live update it receives.
        LiveTrackingClient client = new LiveTrackingClient(RuntimeEnvironment.getApplication(), "127.0.0.1:" + port,
                "demo", "secret", 11, new LiveTrackingClient.LiveTrackingListener() {
                    @Override
                    public void onConnectionStatus(boolean disconnected) {
                    }

                    @Override
                    public void onLiveData(MqttLiveData data) {
                        updates.add(data);
                    }
                });
        client.connect();
        String start = null;
        // Up to 100 rounds of idling plus a 50 ms poll, about 5 s, until the start request
        // arrives.
        for (int i = 0; i < 100 && start == null; i++) {
            ShadowLooper.idleMainLooper();
            start = config.poll(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the client asks the server to start streaming", start);
        JSONObject request = new JSONObject(start);
        assertEquals("start", request.getString("action"));
        assertEquals(11, request.getInt("vehicle_id"));
        // The topic is "v_" followed by the vehicle id, 11.
        assertEquals("v_11", request.getString("topic"));

        // Retained, so the broker hands it over however late the client's subscription lands.
        server.publish("v_11", "{\"latlng\":\"23.0301,72.5802\",\"speed\":40}".getBytes(), 1, true);
        MqttLiveData update = null;
        for (int i = 0; i < 100 && update == null; i++) {
            ShadowLooper.idleMainLooper();
            update = updates.poll(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the vehicle's new position arrives", update);
        assertEquals("23.0301,72.5802", update.getLatlng());
        // Default QoS, not retained; it has a speed but no latlng.
        server.publish("v_11", new MqttMessage("{\"speed\":0}".getBytes()));
        // About 300 ms of idling gives this message time to arrive, because the check that follows
        // can only prove absence after that wait.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        assertTrue("a message without a position is not passed on", updates.isEmpty());
        server.disconnect();
    }
}

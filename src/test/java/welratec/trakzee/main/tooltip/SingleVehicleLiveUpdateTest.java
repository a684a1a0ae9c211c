/*
 * Checks that the single-vehicle map follows live positions sent over MQTT. Before each test, a
 * broker process is started on a free loopback port. The MQTT service is bound into Robolectric,
 * and preferences select the OSM map, enable MQTT and point it at the broker. The test connects
 * its own client as the fleet server and waits for the screen's message on /config. It then
 * publishes a new position on the vehicle's topic and waits for the map marker to move. The broker
 * is destroyed after each test.
 */
package welratec.trakzee.main.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import app.map.MapProvider;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.LiveTrackingModel;

/** The single-vehicle map follows the vehicle: a position published over MQTT (mosquitto on loopback) moves its marker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class SingleVehicleLiveUpdateTest {
    private Process broker;
    private int port;

    @Before
    public void startBroker() throws Exception {
        // Port 0 lets the system pick a free port; closing the socket releases it so the broker
        // can bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // The broker listens only on loopback at the chosen port and accepts clients without
        // credentials.
        File conf = File.createTempFile("mosquitto", ".conf");
        Files.writeString(conf.toPath(), "listener " + port + " 127.0.0.1\nallow_anonymous true\n");
        // Uses the fixed path when that file is executable; otherwise the command is looked up on
        // the PATH.
        String mosquitto = new File("/usr/sbin/mosquitto").canExecute() ? "/usr/sbin/mosquitto" : "mosquitto";
        broker = new ProcessBuilder(mosquitto, "-c", conf.getPath()).redirectErrorStream(true).start();
        // Tries to connect up to 100 times, 50 ms apart, until the broker accepts. If it never
        // does, the loop just ends and the client connect in the test fails.
        for (int i = 0; i < 100; i++) {
            try (java.net.Socket ignored = new java.net.Socket("127.0.0.1", port)) {
                break;
            } catch (java.io.IOException e) {
                Thread.sleep(50);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not start services when bindService is called, so the shadow
        // application is told to hand this service's binder to any bind for MqttService.
        MqttService service = Robolectric.setupService(MqttService.class);
        Intent bind = new Intent().setClassName(app, MqttService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MqttService.class), service.onBind(bind));
        TrackPreferences prefs = TrackPreferences.getInstance(app);
        prefs.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        prefs.setMqttEnable(true);
        // The broker address is stored as JSON, with the port written as a string.
        prefs.setRabbitMqttInfo("{\"serverIp\":\"127.0.0.1\",\"serverPort\":\"" + port + "\",\"username\":\"demo\",\"password\":\"secret\"}");
    }

    @After
    public void stopBroker() {
        broker.destroy();
    }

    /**
     * Returns the first Marker among the map's overlays, or null if there is none. The test treats
     * that marker as the vehicle's.
     */
    private static Marker vehicleMarker(SingleVehicleActivity activity) {
        for (Overlay overlay : ((MapView) activity.getMapView()).getOverlays()) {
            if (overlay instanceof Marker) return (Marker) overlay;
        }
        return null;
    }

    @Test
    public void aPublishedPositionMovesTheVehiclesMarker() throws Exception {
        // Subscribes to /config before the activity exists, so the screen's first message is not
        // missed.
        MqttClient server = new MqttClient("tcp://127.0.0.1:" + port, "fleet-server", new MemoryPersistence());
        server.connect();
        LinkedBlockingQueue<String> config = new LinkedBlockingQueue<>();
        server.subscribe("/config", (topic, message) -> config.add(new String(message.getPayload())));
        LiveTrackingModel vehicle = new LiveTrackingModel(11, "GJ05 AB 1234", false, "", false, "RUNNING");
        vehicle.setLat(21.17);
        vehicle.setLon(72.83);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity.class)
                .putExtra("openTooltipModel", vehicle);
        SingleVehicleActivity activity = Robolectric.buildActivity(SingleVehicleActivity.class, intent).setup().get();
        String start = null;
        // Polls the queue up to 100 times, 50 ms each, idling the main looper between polls so the
        // screen's MQTT work can run.
        for (int i = 0; i < 100 && start == null; i++) {
            ShadowLooper.idleMainLooper();
            start = config.poll(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the screen asks the server to stream the vehicle", start);
        Marker marker = vehicleMarker(activity);
        assertNotNull(marker);
        // Before any update, the marker sits at the latitude given in the intent.
        assertEquals(21.17, marker.getPosition().getLatitude(), 1e-6);

        // Publishes to v_ followed by vehicle id 11, with QoS 1 and the retained flag, so a
        // subscriber that arrives after the publish still gets it. latlng holds latitude and
        // longitude separated by a comma.
        server.publish("v_11", "{\"latlng\":\"21.1800,72.8400\",\"speed\":40}".getBytes(), 1, true);
        // The loop exits only on an exact double match of 21.18; the assertions after it allow a
        // tolerance of 1e-6.
        for (int i = 0; i < 100 && marker.getPosition().getLatitude() != 21.18; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(21.18, marker.getPosition().getLatitude(), 1e-6);
        assertEquals(72.84, marker.getPosition().getLongitude(), 1e-6);
        server.disconnect();
    }
}

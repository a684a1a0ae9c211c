/*
 * Opens the single-vehicle screen for vehicle 13 and checks the camera widget's buttons. The
 * tooltip lists a camera category with no widgets, and the camera features come from the later
 * tooltipOptions answer. The dispatcher serves the tooltip at once and the options answer after a
 * delay. openVehicle waits for both requests and then idles long enough for the delayed answer to
 * be bound. Each test picks the options answer through the options field before opening the
 * vehicle.
 */
package welratec.trakzee.main.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity;
import welratec.trakzee.models.LiveTrackingModel;
import welratec.trakzee.models.SingleVehicleOptionItem;

/**
 * The single vehicle screen loads the vehicle's options with its tooltip: the camera widget shows the
 * buttons of the camera features the options list, and a button opens its camera screen for this vehicle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class SingleVehicleCameraTest {
    /**
     * Tooltip for vehicle 13 with no options, a location widget, and camera category 78 with an
     * empty widget list.
     */
    private static final String TOOLTIP = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":{"
            + "\"vehicle_info\":{\"vehicle_id\":13,\"imei_no\":356000000000013,\"vehicle_status\":\"RUNNING\"},\"options\":[],"
            + "\"widget_data\":[{\"category_id\":60,\"label\":\"Vehicle\",\"widgets\":[{\"widget_id\":1,\"key_item\":\"location\","
            + "\"label\":\"Location\",\"value\":\"SG Highway\"}]},{\"category_id\":78,\"label\":\"Camera\",\"widgets\":[]}]}}";
    /**
     * Options answer with video data: two channels and two camera features, Live streaming and
     * Snapshot.
     */
    private static final String CAMERA = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":{\"options\":[],\"config_data\":{},"
            + "\"video_data\":{\"streaming_server_ip\":\"127.0.0.1\",\"camera_type_name\":\"mdvr\",\"total_chanel\":2,"
            + "\"channel_list\":[{\"channel_no\":1,\"channel_name\":\"Front\"},{\"channel_no\":2,\"channel_name\":\"Cabin\"}],"
            + "\"camera_feature\":[{\"feature_id\":4109,\"feature_name\":\"Live streaming\"},{\"feature_id\":4110,\"feature_name\":\"Snapshot\"}]}}}";
    /**
     * Options answer without video_data; the camera buttons must stay hidden.
     */
    private static final String NO_CAMERA = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":{\"options\":[],\"config_data\":{}}}";
    private MockWebServer server;
    /**
     * Read by the dispatcher when the options request arrives, so a test must set it before
     * openVehicle.
     */
    private String options = CAMERA;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String method = request.getRequestUrl().queryParameter("method");
                if ("getTrackingWidgets".equals(method)) return new MockResponse().setBody(TOOLTIP);
                // The options come after the tooltip, so the camera widget is bound again when they do.
                if ("tooltipOptions".equals(method)) return new MockResponse().setBody(options).setBodyDelay(300, TimeUnit.MILLISECONDS);
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        // Only categories 60 and 78 are arranged, which keeps the camera widget in the panel.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).saveArrangementConfig(
                "[{\"category_id\":60,\"category_name\":\"Vehicle\",\"widget\":[1]},{\"category_id\":78,\"category_name\":\"Camera\",\"widget\":[]}]");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    private SingleVehicleActivity openVehicle() throws Exception {
        LiveTrackingModel vehicle = new LiveTrackingModel(13, "GJ01 AB 1003", false, "", false, "RUNNING");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity.class).putExtra("openTooltipModel", vehicle);
        SingleVehicleActivity activity = Robolectric.buildActivity(SingleVehicleActivity.class, intent).setup().get();
        // Polls up to 40 times, 50 ms apart, until the server has seen at least two requests, the
        // tooltip and the options request. Counting a request does not mean its delayed answer has
        // arrived.
        for (int i = 0; i < 40 && server.getRequestCount() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The options answer comes 300 ms after the tooltip's.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return activity;
    }

    @Test
    public void theLiveStreamingButtonOpensTheVehiclesLiveVideo() throws Exception {
        SingleVehicleActivity activity = openVehicle();
        // The live button is shown and labelled with the feature's name from the answer. The
        // history playback button stays gone, since the feature list has no such entry.
        View live = activity.findViewById(R.id.btnLiveStreaming);
        assertEquals(View.VISIBLE, live.getVisibility());
        assertEquals("Live streaming", ((TextView) activity.findViewById(R.id.tvLiveStreaming)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btnHistoryPlayback).getVisibility());
        live.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveVideoPortraitActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(13, opened.getIntExtra("vehicleId", 0));
        assertEquals(356000000000013L, opened.getLongExtra("imeiNo", 0));
        // The started screen gets the whole options item; its video data keeps both channels.
        SingleVehicleOptionItem model = (SingleVehicleOptionItem) opened.getSerializableExtra("toolTipModel");
        assertEquals(2, model.getVideoData().getChannelList().size());
    }

    @Test
    public void aVehicleWithoutVideoDataShowsNoCameraButtons() throws Exception {
        options = NO_CAMERA;
        SingleVehicleActivity activity = openVehicle();
        // The button exists in the layout but is hidden when the answer has no video data.
        assertTrue(activity.findViewById(R.id.btnLiveStreaming) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.btnLiveStreaming).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnSnapshot).getVisibility());
    }
}

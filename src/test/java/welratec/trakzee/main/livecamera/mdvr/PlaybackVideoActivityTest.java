/*
 * Opens the history playback file list of channel 01, with ReportScreenRule answering
 * setStreamingStatus and videoHistoryFileList, and presses the first file's play button. With
 * location on, the play press must send a history request bounded by the file's own times and open
 * LiveVideoLandscapeActivity on an RTMP URL built from the stream server, IMEI, channel and start
 * time. With location off, the location settings screen opens instead.
 */
package welratec.trakzee.main.livecamera.mdvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportScreenRule;
import welratec.trakzee.models.SingleVehicleOptionItem;

/**
 * History playback's recorded files: the camera's file list for a channel, and a file's play button
 * asking for that recording and opening the player on its stream.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackVideoActivityTest {
    @Rule
    public final ReportScreenRule server = new ReportScreenRule();

    /**
     * Sets both the location switch and the GPS provider to the same value before the screen
     * starts, because the play button's path depends on them.
     */
    private PlaybackVideoActivity openFiles(boolean locationOn) throws Exception {
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setLocationEnabled(locationOn);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn);
        // REQUEST_ID 41 comes back from each setStreamingStatus call. The file list holds one
        // ten-minute file on channel 1 whose from_time and to_time lie inside the intent's from
        // and to range.
        server.answer("setStreamingStatus", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"REQUEST_ID\":41}}")
                .answer("videoHistoryFileList", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"FILE_LIST\":[{\"channel_id\":1,\"filename\":\"ch01_0900.mp4\","
                        + "\"duration\":\"00:10:00\",\"from_date_time\":\"13-12-2026 09:00:00\",\"to_date_time\":\"13-12-2026 09:10:00\","
                        + "\"from_time\":1797152400,\"to_time\":1797153000}]}}");
        // The streaming server address includes a port, which is expected to appear unchanged in
        // the player URL.
        SingleVehicleOptionItem options = new Gson().fromJson("{\"options\":[],\"video_data\":{\"streaming_server_ip\":\"10.1.1.5:1935\","
                + "\"storage_server_ip\":\"10.1.1.6\",\"camera_type_name\":\"mdvr\"}}", SingleVehicleOptionItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackVideoActivity.class)
                .putExtra("vehicle_id", 13).putExtra("imeiNo", 356000000000013L).putExtra("from", 1797150000L).putExtra("to", 1797160000L)
                .putExtra("channelName", "Channel 01").putExtra("channelNumber", "01").putExtra("toolTipModel", options);
        PlaybackVideoActivity screen = Robolectric.buildActivity(PlaybackVideoActivity.class, intent).setup().get();
        // Returns only after the file list has been requested, so the first row can be clicked.
        server.awaitRequest("videoHistoryFileList");
        return screen;
    }

    /**
     * Clicks play on the first file row and lets the main looper finish the resulting work.
     */
    private static void play(PlaybackVideoActivity screen) throws InterruptedException {
        RecyclerView files = screen.findViewById(R.id.recyclerView);
        files.getChildAt(0).findViewById(R.id.btnPlay).performClick();
        ReportScreenRule.idle();
    }

    @Test
    public void aRecordedFilesPlayButtonOpensThePlayerOnItsStream() throws Exception {
        PlaybackVideoActivity screen = openFiles(true);
        play(screen);

        String asked = server.sent.get("setStreamingStatus");
        // The bounds come from the file (1797152400 to 1797153000), not from the intent's wider
        // 1797150000 to 1797160000 range.
        assertTrue(asked, asked.contains("type=history&") && asked.contains("from_time=1797152400") && asked.contains("to_time=1797153000")
                && asked.contains("channel_number=01"));
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveVideoLandscapeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("rtmp://10.1.1.5:1935/live/live_356000000000013_01_00_1797152400", player.getStringExtra("channelUrl"));
        assertEquals("Channel 01", player.getStringExtra("channelName"));
    }

    @Test
    public void withLocationOffTheFileIsNotAskedForAndLocationSettingsOpen() throws Exception {
        PlaybackVideoActivity screen = openFiles(false);
        play(screen);

        // The recorded setStreamingStatus text is the history_list one, not a history request, and
        // the next started activity is the location settings action.
        assertTrue(server.sent.get("setStreamingStatus").contains("type=history_list"));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }
}

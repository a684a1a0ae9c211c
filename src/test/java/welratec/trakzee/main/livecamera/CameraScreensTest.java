/*
 * Runs the MDVR camera screens of a vehicle with Robolectric, using a ReportScreenRule that serves
 * canned answers by API method name and hands back the text of requests it received. Vehicles are
 * built by parsing video_data JSON into SingleVehicleOptionItem and are passed in as the
 * toolTipModel extra along with the vehicle id and IMEI. The tests cover the live video stream
 * requests and their stop call, and that recycled player rows stay bound to their own channel.
 * They also check that a snapshot row opens LiveImageActivity for its channel and that the channel
 * picker's result puts All first.
 */
package welratec.trakzee.main.livecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.adapters.ChannelAdapter;
import cn.nodemedia.NodePlayer;
import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportScreenRule;
import welratec.trakzee.main.livecamera.mdvr.LiveImageActivity;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoChannelListActivity;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity;
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity;
import welratec.trakzee.models.SingleVehicleOptionItem;
import welratec.trakzee.models.VideoData;

/**
 * The MDVR camera screens of a vehicle with two channels: live video asks the server for each
 * channel's stream and shows a player per channel, and stops them all on back; the snapshot list
 * opens a channel's snapshot; the channel picker answers the list with "All" first.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {
    /**
     * Serves the answers registered with answer(method, body) and records requests for
     * awaitRequest.
     */
    @Rule
    public final ReportScreenRule server = new ReportScreenRule();

    /**
     * Two channels, numbered 1 and 2, with loopback server addresses.
     */
    private static SingleVehicleOptionItem vehicleWithTwoChannels() {
        return new Gson().fromJson("{\"options\":[],\"config_data\":{},\"video_data\":{\"streaming_server_ip\":\"127.0.0.1\","
                + "\"storage_server_ip\":\"127.0.0.1\",\"camera_type_name\":\"mdvr\",\"total_chanel\":2,"
                + "\"channel_list\":[{\"channel_no\":1,\"channel_name\":\"Front\"},{\"channel_no\":2,\"channel_name\":\"Cabin\"}]}}",
                SingleVehicleOptionItem.class);
    }

    /**
     * Shared launch intent: vehicle id 5, IMEI 861234 as a long, and the two-channel vehicle.
     */
    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("vehicleId", 5).putExtra("imeiNo", 861234L)
                .putExtra("toolTipModel", vehicleWithTwoChannels());
    }

    @Test
    public void liveVideoShowsAPlayerPerChannelAndStopsThemOnBack() throws Exception {
        server.answer("setStreamingStatus", "{\"RESULT\":\"SUCCESS\",\"DATA\":{}}")
                .answer("stopMdvrLiveVideo", "{\"RESULT\":\"SUCCESS\",\"DATA\":{}}");
        LiveVideoPortraitActivity screen = Robolectric.buildActivity(LiveVideoPortraitActivity.class, open(LiveVideoPortraitActivity.class)).setup().get();
        String asked = server.awaitRequest("setStreamingStatus");
        // Channel numbers go out zero-padded to two digits, so channel 2 becomes 02.
        assertTrue(asked, asked.contains("channel_number=02") && asked.contains("imei_no=861234"));
        RecyclerView players = screen.findViewById(R.id.rvLiveVideo);
        assertEquals(2, players.getAdapter().getItemCount());

        screen.onBackPressed();
        String stop = server.awaitRequest("stopMdvrLiveVideo");
        // The stop call names both channels in one comma-joined parameter, accepted either
        // URL-encoded or not.
        assertTrue(stop, stop.contains("channel=01%2C02") || stop.contains("channel=01,02"));
    }

    /** Scrolled down and back up, each row's player is the one of its own channel. */
    @Test
    public void rowsScrolledBackPlayTheirOwnChannel() throws Exception {
        server.answer("setStreamingStatus", "{\"RESULT\":\"SUCCESS\",\"DATA\":{}}");
        StringBuilder channels = new StringBuilder();
        // Builds 12 channel objects numbered 1 to 12, with a comma before each one except the
        // first.
        for (int i = 1; i <= 12; i++) channels.append(i == 1 ? "" : ",").append("{\"channel_no\":").append(i).append('}');
        SingleVehicleOptionItem vehicle = new Gson().fromJson("{\"options\":[],\"config_data\":{},\"video_data\":{\"streaming_server_ip\":"
                + "\"127.0.0.1\",\"total_chanel\":12,\"channel_list\":[" + channels + "]}}", SingleVehicleOptionItem.class);
        LiveVideoPortraitActivity screen = Robolectric.buildActivity(LiveVideoPortraitActivity.class,
                open(LiveVideoPortraitActivity.class).putExtra("toolTipModel", vehicle)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvLiveVideo);
        ReportScreenRule.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
        // A 400-pixel-high list cannot show all 12 rows. Scrolling 5000 pixels down and back up
        // therefore recycles view holders and rebinds them to other positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.scrollBy(0, 5000);
        list.scrollBy(0, -5000);
        // Reads the adapter's private players list by reflection, since the adapter does not
        // expose it.
        java.lang.reflect.Field field = ChannelAdapter.class.getDeclaredField("players");
        field.setAccessible(true);
        for (int i = 0; i < list.getChildCount(); i++) {
            ChannelAdapter.PlayerViewHolder row = (ChannelAdapter.PlayerViewHolder) list.getChildViewHolder(list.getChildAt(i));
            ArrayList<String> urls = new ArrayList<>();
            for (NodePlayer player : (ArrayList<NodePlayer>) field.get(list.getAdapter())) {
                // Matches players to a row by view identity, so a player left attached to a
                // recycled row would add a second URL.
                if (player.getPlayerView() == row.getPlayerView()) urls.add(player.getInputUrl());
            }
            // Position 0 expects _01_ and position 11 expects _12_ in the player's input URL.
            String channel = String.format("_%02d_", row.getBindingAdapterPosition() + 1);
            assertTrue(channel + " " + urls, urls.size() == 1 && urls.get(0).contains(channel));
        }
    }

    @Test
    public void snapshotListOpensTheChosenChannel() throws Exception {
        LiveVideoSnapshotActivity screen = Robolectric.buildActivity(LiveVideoSnapshotActivity.class, open(LiveVideoSnapshotActivity.class)).setup().get();
        ReportScreenRule.idle();
        RecyclerView channels = screen.findViewById(R.id.recyclerView);
        // Measuring with zero specs followed by an explicit layout gives the list a size, so it
        // creates child rows that can be clicked.
        channels.measure(0, 0);
        channels.layout(0, 0, 1080, 1920);
        assertEquals(2, channels.getAdapter().getItemCount());
        // The second row is channel 2, so the snapshot intent must carry 02.
        channels.getChildAt(1).findViewById(R.id.tvChannelName).performClick();
        Intent snapshot = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveImageActivity.class.getName(), snapshot.getComponent().getClassName());
        assertEquals("02", snapshot.getStringExtra("channelNumber"));
    }

    @Test
    public void channelPickerAnswersTheListWithAllFirst() throws Exception {
        // Two channels, 01 and 02, given to the picker through the liveVideoList extra.
        ArrayList<VideoData> list = new ArrayList<>();
        for (String number : new String[] {"01", "02"}) {
            VideoData channel = new VideoData();
            channel.setChannelNumber(number);
            channel.setChannelTitle("Channel " + number);
            list.add(channel);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVideoChannelListActivity.class).putExtra("liveVideoList", list);
        LiveVideoChannelListActivity screen = Robolectric.buildActivity(LiveVideoChannelListActivity.class, intent).setup().get();
        View apply = screen.findViewById(R.id.btnApply);
        apply.performClick();
        // The picker answers with result code 1001 and a channelList extra.
        assertEquals(1001, shadowOf(screen).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<VideoData> answered = (ArrayList<VideoData>) shadowOf(screen).getResultIntent().getSerializableExtra("channelList");
        // The two channels plus the All entry, which comes first.
        assertEquals(3, answered.size());
        assertEquals(screen.getString(R.string.all), answered.get(0).getChannelTitle());
    }
}

/*
 * Exercises the ADAS report tabs and the screens they open under Robolectric, with each server
 * answer scripted by method name on the ReportScreenRule. A test answers the tab's customization
 * and data, opens the tab by its screen id, and waits for its request and rows. It then taps the
 * first row with real touch events and passes the started intent to openDetail. openDetail builds
 * that activity and waits for its own request. The detail's rows are read through rowsOf, and the
 * detail's handlers are called directly to check which screen they start and with which extras.
 */
package report.adas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.adas.summary.AdasDmsObjectSummaryFragment;
import app.adas.summary.AdasEventSummaryFragment;
import com.gentrax.gentrax.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportScreenRule;
import welratec.trakzee.main.livecamera.VideoPlayerActivity;
import welratec.trakzee.models.ADASDetailModel;
import welratec.trakzee.models.AdasDmsObjectDetailItem;
import welratec.trakzee.reports.adas.ADASDetailActivity;
import welratec.trakzee.reports.adas.ADASDetailMapActivity;
import welratec.trakzee.reports.adas.ADASImageVideoActivity;
import welratec.trakzee.reports.adas.AdasDmsDriverDetail;

/**
 * The ADAS report tabs from the report screen by their screen ids: the server's rows, a row's tap
 * opening the detail screen, the detail's rows, and what a detail row opens (map, image, video).
 */
@RunWith(RobolectricTestRunner.class)
public class AdasReportsTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    private static String column(String name, int index) {
        // Builds one shown header entry whose caption equals its name. For example,
        // column("video", 2) gives name and caption video at index 2.
        return "{\"name\":\"" + name + "\",\"caption\":\"" + name + "\",\"showable\":true,\"index\":" + index + "}";
    }

    private void answer(String columns, String method, String data) {
        // The customization answer lists the given columns, and the data answer wraps data as
        // DATA, so data may be an array or an object. answer is called again before each detail so
        // the customization then carries the detail's columns.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[" + columns + "]}}")
                .answer(method, "{\"RESULT\":\"SUCCESS\",\"DATA\":" + data + "}");
    }

    /** Touches the first row's left cell as a user does (the table takes taps by touch), and returns the activity it started. */
    private static Intent tapFirstRow(Fragment tab) {
        // Reads from the fixed left column's RecyclerView. Its first child must already be laid
        // out, so the tab's rows have to be shown before this is called.
        RecyclerView left = tab.requireView().findViewById(R.id.leftViews);
        View row = left.getChildAt(0);
        // Aims at the row's centre in the RecyclerView's own coordinates, which are the ones
        // dispatchTouchEvent takes.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point reads as a tap, not as a drag or a
        // long press.
        left.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        left.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        try {
            // peek leaves the intent queued so getNextStartedActivity below can take it. An
            // interrupted wait becomes a test failure.
            ReportScreenRule.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The detail table's left column once its rows are laid out (at most about a minute). */
    private static List<String> rowsOf(Activity screen, int count) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        // Runs the looper until at least count rows are in the left column. The column is read
        // again after the wait so the result holds every row laid out by then.
        ReportScreenRule.idleUntil(() -> ReportScreenRule.leftColumn(root).size() >= count);
        return ReportScreenRule.leftColumn(root);
    }

    private <A extends Activity> A openDetail(Class<A> type, Intent intent, String method) throws Exception {
        // setClass points the tapped row's intent at the type being built and keeps its extras, so
        // the detail gets the row data the tab put there.
        A activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        // Returns only after the detail has sent its data request.
        report.awaitRequest(method);
        return activity;
    }

    @Test
    public void objectSummaryRowOpensItsEventsAndAnEventsVideoPlays() throws Exception {
        answer(column("vehicle_info", 0) + "," + column("adas_event_count", 1),
                "getAdasDmsObjectSummary", "[{\"vehicle_id\":5,\"vehicle_no\":\"GJ-5\",\"entity_id\":\"77\",\"vehicle_ids\":\"5\",\"adas_event_count\":3,\"dms_event_count\":1}]");
        AdasDmsObjectSummaryFragment tab = ReportScreenRule.openTab("3363", AdasDmsObjectSummaryFragment.class);
        // The extra condition waits for the rows as well as the request, so the left column is
        // read only after the answer is shown.
        report.awaitRequest("getAdasDmsObjectSummary", () -> !ReportScreenRule.leftColumn(tab).isEmpty());
        // The left column shows the summary row's vehicle_no.
        assertEquals(List.of("GJ-5"), ReportScreenRule.leftColumn(tab));
        Intent detail = tapFirstRow(tab);
        assertEquals(AdasDmsDriverDetail.class.getName(), detail.getComponent().getClassName());

        // New answers carry the detail's three columns and one event that has a video address and
        // a position.
        answer(column("event_time", 0) + "," + column("event_name", 1) + "," + column("video", 2),
                "getAdasDmsObjectDetail", "[{\"event_time\":\"10-12-2026 09:15\",\"event_name\":\"Drowsiness\",\"driver\":\"Ravi\","
                        + "\"video_url\":\"http://127.0.0.1/adas-video.mp4\",\"lat\":23.0,\"lon\":72.5}]");
        AdasDmsDriverDetail screen = openDetail(AdasDmsDriverDetail.class, detail, "getAdasDmsObjectDetail");
        // The summary row's entity_id, 77, appears in the detail's request, which shows the tap
        // passed the row on.
        assertTrue(report.sent.get("getAdasDmsObjectDetail").contains("\"entity_id\":\"77\""));
        assertEquals(List.of("10-12-2026 09:15"), rowsOf(screen, 1));

        // The handler is called on the adapter's first item directly, not through a tapped cell.
        AdasDmsObjectDetailItem event = screen.getTableAdapter().getItem(0);
        screen.onVideoAction(event, "play");
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // The player gets the event's address unchanged, under the videoUrl extra.
        assertEquals("http://127.0.0.1/adas-video.mp4", video.getStringExtra("videoUrl"));
        // Without a valid address nothing plays.
        event.setVideoUrl("not a url");
        // The first player intent was already taken above, so a null here shows this call started
        // nothing.
        screen.onVideoAction(event, "play");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** An event the server sends with no video (video_url null) still gets its row, with "--" for the video. */
    @Test
    public void anEventWithoutVideoStillShowsItsRow() throws Exception {
        // Only two columns are given and video is second, so index 1 of the row data below is the
        // video cell.
        answer(column("event_time", 0) + "," + column("video", 1),
                "getAdasDmsObjectDetail", "[{\"event_time\":\"10-12-2026 09:15\",\"video_url\":null}]");
        // An empty intent is enough: the detail still sends its request and shows the row without
        // any summary extras.
        AdasDmsDriverDetail screen = openDetail(AdasDmsDriverDetail.class, new Intent(), "getAdasDmsObjectDetail");
        assertEquals(List.of("10-12-2026 09:15"), rowsOf(screen, 1));
        assertEquals("--", screen.getTableAdapter().getItem(0).getTableRowData().get(1).getValue());
    }

    @Test
    public void eventSummaryRowOpensItsEventsAndAnEventsMap() throws Exception {
        answer(column("driver_name", 0) + "," + column("total_events", 1),
                "getAdasEventSummary", "[{\"pid\":\"p-9\",\"driver\":\"Ravi\",\"vehicle_no\":\"GJ-5\",\"total_events\":2}]");
        AdasEventSummaryFragment tab = ReportScreenRule.openTab("2831", AdasEventSummaryFragment.class);
        // Waits for the summary's rows as well as its request before the left column is read.
        report.awaitRequest("getAdasEventSummary", () -> !ReportScreenRule.leftColumn(tab).isEmpty());
        assertEquals(List.of("Ravi"), ReportScreenRule.leftColumn(tab));
        // The summary's fixed corner title is the driver string, above a left column of driver
        // names.
        assertEquals(tab.getString(R.string.driver), ReportScreenRule.cornerTitle(tab.requireView()));
        Intent detail = tapFirstRow(tab);
        assertEquals(ADASDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The detail data is an object holding an adas_event_detail array. The first event has an
        // image path and a video path; the second has only a position and a place.
        answer(column("event_name", 0) + "," + column("location", 1) + "," + column("show_map", 2),
                "getAdasEventDetail", "{\"adas_event_detail\":[{\"event_name\":\"Lane departure\",\"vehicle_number\":\"GJ-5\",\"location\":\"Ring Road\",\"lat\":23.0,\"lng\":72.5,"
                        + "\"image_path\":\"http://127.0.0.1/lane.png\",\"video_path\":\"rtmp://127.0.0.1/adas/1\"},"
                        + "{\"event_name\":\"Collision warning\",\"vehicle_number\":\"GJ-5\",\"location\":\"SG Highway\",\"lat\":23.1,\"lng\":72.6}]}");
        ADASDetailActivity screen = openDetail(ADASDetailActivity.class, detail, "getAdasEventDetail");
        // The summary row's pid, p-9, is sent with the detail request.
        assertTrue(report.sent.get("getAdasEventDetail").contains("\"pid\":\"p-9\""));
        // The left column shows each event's vehicle_number, under the object corner title, and
        // not the event_name the customization lists first.
        assertEquals(List.of("GJ-5", "GJ-5"), rowsOf(screen, 2));
        assertEquals(screen.getString(R.string.object), ReportScreenRule.cornerTitle(screen.getWindow().getDecorView()));

        // The second event, which has no image or video, is the one opened on the map.
        ADASDetailModel.AdasEventDetail event = screen.getTableAdapter().getItem(1);
        screen.openEventMap(event);
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(ADASDetailMapActivity.class.getName(), map.getComponent().getClassName());
        // The whole event reaches the map as a Serializable under adasDetailData, so its place
        // arrives with it.
        assertEquals("SG Highway", ((ADASDetailModel.AdasEventDetail) map.getSerializableExtra("adasDetailData")).getLocation());

        // A row opens the event's image, or its video where the event has no image.
        screen.onEventClick(screen.getTableAdapter().getItem(0));
        // The first event has an image path, so the shared image/video screen opens in image mode.
        Intent image = shadowOf(screen).getNextStartedActivity();
        assertEquals(ADASImageVideoActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("image", image.getStringExtra("imageVideoType"));
        // The image screen is titled with the event's vehicle and the driver, in its own toolbar.
        ADASImageVideoActivity shown = Robolectric.buildActivity(ADASImageVideoActivity.class, image).setup().get();
        // The title comes from the event's vehicle_number, and the subtitle from the summary's
        // driver.
        assertEquals("GJ-5", shown.getSupportActionBar().getTitle());
        assertEquals("Ravi", shown.getToolbar().getSubtitle());
        // The second event has no video path either, yet it gets video mode: an event without an
        // image is sent as video here.
        screen.onEventClick(event);
        assertEquals("video", shadowOf(screen).getNextStartedActivity().getStringExtra("imageVideoType"));
    }
}

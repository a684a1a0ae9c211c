/*
 * Drives the job share history screen under Robolectric against a local mock server. The server
 * answers getShareJobHistory with two share rows, unless the request body names the 2026-01-05
 * range; then it answers an empty list. The test opens the screen for vehicle 7 and job 55, waits
 * for the first request, and checks its body and the two-row list. It then hands a date-picker
 * result straight to the activity and checks the second request and the empty view. The dispatcher
 * thread fills a shared list of request bodies and the test thread reads it, so settle polls the
 * list's size.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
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
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;

/** Job share history: the shares of a job in the chosen range; choosing another range asks again. */
@RunWith(RobolectricTestRunner.class)
public class JobShareHistoryActivityTest {
    private MockWebServer server;
    /**
     * Bodies of getShareJobHistory requests in arrival order. The server's dispatcher thread adds
     * to it, which is why the add is synchronized. The test thread reads entries by index.
     */
    private final List<String> bodies = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other method gets a FAIL answer and is not recorded, so the size of bodies
                // counts only history requests.
                if (!request.getPath().contains("method=getShareJobHistory"))
                    return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
                String body = request.getBody().readUtf8();
                synchronized (bodies) { bodies.add(body); }
                // Two rows for any range except one whose body contains 2026-01-05, which gets an
                // empty DATA array; that is how the reload for the new range shows up as an empty
                // list.
                String rows = body.contains("2026-01-05") ? "" : "{\"email_status\":\"Sent\",\"sms_status\":\"Sent\",\"datetime\":\"12-12-2026 08:30\",\"email\":\"a@b.c\"},"
                        + "{\"email_status\":\"Fail\",\"sms_status\":\"Sent\",\"datetime\":\"12-12-2026 09:30\",\"email\":\"d@e.f\"}";
                return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"\",\"DATA\":[" + rows + "]}");
            }
        });
        server.start();
        // The mock server's address becomes the base URL before the client provider is reset.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        // A logged-in user (id 101) is saved before any activity is built.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication())
                .saveLoginData(101, "demo", "secret", "Asia/Kolkata", "24", 4, false, "", "", "", "", 0, false, 0, "");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    /**
     * Waits until at least count history bodies have arrived, for at most 100 rounds of idling
     * plus a 50 ms sleep (about 5 s). It then idles ten more rounds of 30 ms so the answer can be
     * handled on the main thread.
     */
    private void settle(int count) throws Exception {
        for (int i = 0; i < 100 && bodies.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
    }

    @Test
    public void showsTheSharesOfTheJobAndReloadsForAnotherRange() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), JobShareHistoryActivity.class)
                .putExtra("vehicleId", "7").putExtra("job_id", "55");
        JobShareHistoryActivity activity = Robolectric.buildActivity(JobShareHistoryActivity.class, start).setup().get();
        settle(1);
        String first = bodies.get(0);
        // The first body carries the intent's vehicle and job ids as strings, and a date value
        // ending in 00:00:00, so the default range starts at midnight.
        assertTrue(first, first.contains("\"vehicle_id\":\"7\"") && first.contains("\"job_id\":\"55\"") && first.contains(" 00:00:00\""));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // With rows present, the empty view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.emptyView).getVisibility());

        // Tapping the date filter panel starts a picker for a result; the test answers that
        // request itself instead of driving the picker.
        activity.getBinding().panelDateFilter.getRoot().performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        Calendar from = Calendar.getInstance();
        // From is 5 January 2026 at 00:00:00 in the default time zone; the clone keeps those
        // fields, and only its hour is moved to 23.
        from.set(2026, Calendar.JANUARY, 5, 0, 0, 0);
        Calendar to = (Calendar) from.clone();
        to.set(Calendar.HOUR_OF_DAY, 23);
        // The result carries from and to in milliseconds plus datePosition 5, the shape the screen
        // reads back from its picker.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("from", from.getTimeInMillis()).putExtra("to", to.getTimeInMillis()).putExtra("datePosition", 5));
        settle(2);
        String second = bodies.get(1);
        // The second body sends the chosen range as yyyy-MM-dd HH:mm:ss, and that same date string
        // makes the dispatcher answer with no rows.
        assertTrue(second, second.contains("\"from_date\":\"2026-01-05 00:00:00\"") && second.contains("\"to_date\":\"2026-01-05 23:00:00\""));
        // After the reload the list holds nothing and the empty view becomes VISIBLE.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }
}

/*
 * Runs the lock/unlock detail against its own MockWebServer rather than the report rule. The
 * dispatcher records each request body under its method name and answers every method with a
 * column header, except getLockUnlockDetail, which gets one event. The test points the API base
 * URL at the server, launches the detail for entity "5", switches its selection and polls for
 * responses. It then lays out the card list and checks the fields of the first card. stopServer
 * shuts the server down and restores the base URL after each test.
 */
package welratec.trakzee.reports.lockunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.LockUnlockSummaryItem;

/** The lock/unlock detail of a tapped vehicle shows its events as cards (LockUnlockAdapter's bindItem). */
@RunWith(RobolectricTestRunner.class)
public class LockUnlockDetailActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * A ConcurrentHashMap is used because the dispatcher writes from the server's thread while the
     * test reads on the main thread. A later request for the same method replaces the earlier
     * body.
     */
    private final Map<String, String> sent = new ConcurrentHashMap<>();

    @After
    public void stopServer() throws Exception {
        // The server is shut down and TestBaseUrl restored after each test, so later tests do not
        // keep pointing at this server.
        server.shutdown();
        TestBaseUrl.restore();
    }

    @Test
    public void theVehiclesEventsAreShownAsCards() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The whole path is replaced by the letters after "method=". A path without
                // "method=" is left unchanged and is used as the key as it stands.
                String method = request.getPath().replaceAll(".*method=([A-Za-z]+).*", "$1");
                sent.put(method, request.getBody().readUtf8());
                // Every method other than getLockUnlockDetail, including the customization
                // request, gets the header answer.
                return new MockResponse().setBody(method.equals("getLockUnlockDetail")
                        ? "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"date_time\":\"01-12-2026 10:00\",\"status\":\"Lock\",\"duration\":\"01:30\",\"location\":\"Gate 2\"}]}"
                        : "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"date_time\",\"caption\":\"Time\",\"showable\":true,\"index\":0}]}}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        // The reset comes after the base URL changes, so the calls that follow are made with the
        // server's URL in place.
        ApiClientProvider.Companion.reset();
        // User id 101 is written before the activity is built.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserId(101);
        LockUnlockSummaryItem vehicle = new LockUnlockSummaryItem();
        vehicle.setEntityId("5");
        vehicle.setVehicle("TRK-5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockUnlockDetailActivity.class).putExtra("lockUnlockData", vehicle);
        LockUnlockDetailActivity detail = Robolectric.buildActivity(LockUnlockDetailActivity.class, intent).setup().get();
        // Called with 1 before the wait, so the cards checked below come from the list as it
        // stands after this selection.
        detail.updateColumnSelection(1);
        // 40 rounds of 50 ms give about 2 seconds. Each round runs the posted main-looper work and
        // then sleeps, so responses arriving on other threads get delivered.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // String.valueOf turns a missing request into "null" instead of a NullPointerException,
        // and the message shows the body. "\"5\"" expects the entity id to go out as a quoted
        // string.
        assertTrue(String.valueOf(sent.get("getLockUnlockDetail")), String.valueOf(sent.get("getLockUnlockDetail")).contains("\"5\""));
        RecyclerView cards = detail.findViewById(R.id.cardRecyclerView);
        // measure(0, 0) measures both dimensions unspecified. The layout at 480x1600 then attaches
        // the cards.
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 1600);
        View card = cards.getChildAt(0);
        // The card appends " hrs" to the duration, so "01:30" shows as "01:30 hrs".
        assertEquals("01:30 hrs", ((TextView) card.findViewById(R.id.tvDuration)).getText().toString());
        assertEquals("Gate 2", ((TextView) card.findViewById(R.id.tvLocation)).getText().toString());
        // The map container of this card is expected to be hidden.
        assertEquals(View.GONE, card.findViewById(R.id.mapContainer).getVisibility());
    }
}

/*
 * Tests for three report detail activities, each started with a summary row as a Serializable
 * extra. Each asks the server for its detail method and fills the RecyclerView with id leftViews.
 * The MockWebServer serves one shared getReportCustomization header list, one body per detail
 * method, and FAIL for anything else. open() moves recorded requests into the requests list until
 * the named method appears. bodyOf then searches that list, so it only sees requests collected by
 * an earlier open() call.
 */
package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.DriverAlertSummaryModel;
import welratec.trakzee.models.ImmobilizeItem;
import welratec.trakzee.models.SMSEmailSummayModel;
import welratec.trakzee.reports.driveralert.DriverAlertDetailActivity;
import welratec.trakzee.reports.immobilize.ImmobilizeDetailActivity;
import welratec.trakzee.reports.smsemail.SMSEmailDetailActivity;

/** The detail screens of the report frame load the tapped summary row's records and show them. */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailScreensTest {
    private MockWebServer server;
    /**
     * Filled only by open(), in arrival order, across all three screens in the test.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.contains("method=getReportCustomization")) {
                    // One header list serves all three screens: each screen's column names appear
                    // with indexes that restart at 0 per group, for example action 0 and status 1,
                    // then alert_generation_time 0 and alert_name 1.
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
                            + "{\"name\":\"action\",\"showable\":true,\"index\":0},"
                            + "{\"name\":\"status\",\"showable\":true,\"index\":1},"
                            + "{\"name\":\"alert_generation_time\",\"showable\":true,\"index\":0},"
                            + "{\"name\":\"alert_name\",\"showable\":true,\"index\":1},"
                            + "{\"name\":\"alert_type\",\"showable\":true,\"index\":0},"
                            + "{\"name\":\"alert_time\",\"showable\":true,\"index\":1},"
                            + "{\"name\":\"sms\",\"showable\":true,\"index\":2},"
                            + "{\"name\":\"mobile_no\",\"showable\":true,\"index\":3},"
                            + "{\"name\":\"email\",\"showable\":true,\"index\":4},"
                            + "{\"name\":\"email_id\",\"showable\":true,\"index\":5}]}}");
                }
                if (path.contains("method=getImmobilizeDetail")) {
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":["
                            + "{\"action\":\"Immobilize\",\"status\":\"Done\"},{\"action\":\"Mobilize\",\"status\":\"Pending\"}]}");
                }
                if (path.contains("method=getDriverAlertDetail")) {
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":["
                            + "{\"alert_generation_time\":\"2026-12-01 10:00:00\",\"alert_name\":\"Harsh braking\"}]}");
                }
                if (path.contains("method=getSmsEmailDetail")) {
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"DATA\":["
                            + "{\"alert_type\":\"Overspeed\",\"is_sms\":true,\"mobile_no\":\"100200300\"}]}");
                }
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserId(101);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    private <A extends Activity> A open(Class<A> type, String key, Serializable row, String method) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, row);
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        boolean asked = false;
        // Each round idles the main looper and then drains every waiting request, each poll
        // blocking up to 20 ms. The loop stops once the named method has been seen, or after 100
        // rounds.
        for (int i = 0; i < 100 && !asked; i++) {
            ShadowLooper.idleMainLooper();
            RecordedRequest request;
            while ((request = server.takeRequest(20, TimeUnit.MILLISECONDS)) != null) {
                requests.add(request);
                // The |= keeps the flag set once the method has been seen, even while later
                // requests keep being drained.
                asked |= request.getPath().contains("method=" + method);
            }
        }
        // A further 20 rounds of idling and 50 ms sleeps, about 1 s, let the reply arrive and the
        // adapter bind its rows.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return activity;
    }

    private static List<String> firstColumn(Activity activity) {
        RecyclerView left = activity.findViewById(R.id.leftViews);
        List<String> texts = new ArrayList<>();
        // Reads only the child views attached to the RecyclerView, not every adapter item; with
        // two or three rows these are the same.
        for (int i = 0; i < left.getChildCount(); i++) {
            // Each row is expected to hold a TextView with id android.R.id.text1.
            texts.add(((TextView) left.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return texts;
    }

    private String bodyOf(String method) {
        for (RecordedRequest request : requests) {
            // Returns the first matching request's body; reading the Okio buffer consumes it, so
            // reading the same request again yields an empty string.
            if (request.getPath().contains("method=" + method)) return request.getBody().readUtf8();
        }
        // Fails the test when no collected request used the method.
        throw new AssertionError(method + " was not asked");
    }

    @Test
    public void theDetailScreensShowTheRecordsOfTheTappedRow() throws Exception {
        ImmobilizeItem vehicle = new ImmobilizeItem();
        vehicle.setPId("11");
        vehicle.setVehicleNo("GJ-01");
        ImmobilizeDetailActivity immobilize = open(ImmobilizeDetailActivity.class, "immobilizeSummaryData", vehicle,
                "getImmobilizeDetail");
        // The summary row's id "11", set as a string, has to reach the request body as the quoted
        // string "11".
        assertTrue(bodyOf("getImmobilizeDetail").contains("\"11\""));
        assertEquals(List.of("Immobilize", "Mobilize"), firstColumn(immobilize));

        DriverAlertSummaryModel driver = new DriverAlertSummaryModel();
        driver.setDriverId(7);
        driver.setDriver("Ravi");
        DriverAlertDetailActivity alerts = open(DriverAlertDetailActivity.class, "DriverAlertSummaryData", driver,
                "getDriverAlertDetail");
        // The driver id 7 has to reach the request body as a number.
        assertTrue(bodyOf("getDriverAlertDetail").contains("\"driver_id\":7"));
        assertEquals(List.of("2026-12-01 10:00:00"), firstColumn(alerts));

        // Gson fills the summary row from these JSON keys.
        SMSEmailSummayModel sent = new Gson().fromJson("{\"vehicle_id\":5,\"object_number\":\"GJ-05\"}",
                SMSEmailSummayModel.class);
        SMSEmailDetailActivity sms = open(SMSEmailDetailActivity.class, "travelSummaryData", sent, "getSmsEmailDetail");
        // The SMS/email request body has to carry a column_count of 5.
        assertTrue(bodyOf("getSmsEmailDetail").contains("\"column_count\":5"));
        assertEquals(List.of("Overspeed"), firstColumn(sms));
    }
}

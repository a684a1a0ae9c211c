package welratec.trakzee.reports.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.List;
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
import welratec.trakzee.models.JobSummaryItem;

/** The job detail of a tapped job summary row loads that job's records (by its pid) into the table. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> sent = new ConcurrentHashMap<>();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("fleet.base.url");
    }

    @Test
    public void theTappedJobsRecordsAreShown() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String method = request.getPath().replaceAll(".*method=([A-Za-z]+).*", "$1");
                sent.put(method, request.getBody().readUtf8());
                return new MockResponse().setBody(method.equals("getJobDetail")
                        ? "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"status\":\"Completed\",\"vehicle_no\":\"GJ-7\"},{\"status\":\"Missed\",\"vehicle_no\":\"GJ-8\"}]}"
                        : "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"status\",\"caption\":\"Status\",\"showable\":true,\"index\":0},"
                        + "{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":1}]}}");
            }
        });
        server.start();
        System.setProperty("fleet.base.url", server.url("/").toString());
        ApiClientProvider.Companion.reset();
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserId(101);
        JobSummaryItem job = new JobSummaryItem();
        job.setPid("J-42");
        job.setJobName("Morning round");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("jobSummaryData", job);
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 60 && !sent.containsKey("getJobDetail"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(sent.get("getJobDetail")), String.valueOf(sent.get("getJobDetail")).contains("J-42"));
        assertEquals("Morning round", detail.getReportTitle());
        RecyclerView left = detail.findViewById(R.id.leftViews);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < left.getChildCount(); i++) {
            texts.add(((TextView) left.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        assertEquals(List.of("Completed", "Missed"), texts);
    }
}

/*
 * Runs the immobilize summary tab inside a real ReportActivity for screen 2394, against a
 * MockWebServer. The server's dispatcher serves fixed headers, a rows body that each test sets,
 * and a FAIL answer for any other method. openReport pumps the main looper until the summary
 * request shows up among the drained requests kept in seen, then idles further so the answer is
 * rendered. The tests then read the left column, sort by tapping a title, tap a row, check the
 * empty state, and print the report to PDF to read back the text it draws.
 */
package report.immobilize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.ImmobilizeItem;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.immobilize.ImmobilizeDetailActivity;

/** A report overview (immobilize summary) in the report screen, against a server the test answers. */
@RunWith(RobolectricTestRunner.class)
public class ImmobilizeSummaryFragmentTest {
    /**
     * The PDF test expects Object, Immobilize and Mobilize as the table's titles.
     */
    private static final String HEADERS = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":["
            + "{\"name\":\"vehicle_info\",\"caption\":\"Object\",\"showable\":true,\"index\":0},"
            + "{\"name\":\"immobilize_count\",\"caption\":\"Immobilize\",\"showable\":true,\"index\":1},"
            + "{\"name\":\"mobilize_count\",\"caption\":\"Mobilize\",\"showable\":true,\"index\":2},"
            + "{\"name\":\"location\",\"caption\":\"Location\",\"showable\":true,\"index\":3}]}}";
    private MockWebServer server;
    /**
     * Set by each test before openReport. The dispatcher reads it when the summary is requested,
     * so it must be assigned first.
     */
    private String rows;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Methods are matched by the method=... text in the request path.
                if (path.contains("method=getReportCustomization")) return new MockResponse().setBody(HEADERS);
                if (path.contains("method=getImmobilizeSummary")) return new MockResponse().setBody(rows);
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        // The base URL is set before ApiClientProvider is reset, and the tests rely on the app's
        // requests reaching this server.
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        // Stores user 101 and project 1 in the app's preferences before any activity is built.
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserId(101);
        prefs.setSelectedProjectId(1);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Restores the base URL after the server is shut down.
        TestBaseUrl.restore();
    }

    private ReportActivity openReport() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("screenId", "2394");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // Up to 100 rounds of 50 ms, about 5 seconds, until the summary request has been seen.
        for (int i = 0; i < 100 && !answered("getImmobilizeSummary"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A recorded request does not mean its answer is on screen yet, so 20 more rounds, about 1
        // second, follow.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return activity;
    }

    private final List<String> seen = new ArrayList<>();

    private boolean answered(String method) throws InterruptedException {
        RecordedRequest request;
        // Drains every queued request, waiting 1 ms each time. Requests taken off the queue are
        // gone from it, so seen keeps them for later calls and for failure messages.
        while ((request = server.takeRequest(1, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) {
            seen.add(request.getPath());
        }
        for (String path : seen) if (path.contains("method=" + method)) return true;
        return false;
    }

    /**
     * Finds the tab among the activity's fragments by type, failing the test when none matches.
     */
    private static ImmobilizeSummaryFragment tab(ReportActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImmobilizeSummaryFragment) return (ImmobilizeSummaryFragment) fragment;
        }
        throw new AssertionError("the immobilize summary tab is not shown");
    }

    /**
     * Texts of text1 in each row the left RecyclerView has attached. Rows not laid out are not
     * counted.
     */
    private static List<String> firstColumn(View root) {
        RecyclerView left = root.findViewById(R.id.leftViews);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < left.getChildCount(); i++) {
            texts.add(((TextView) left.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return texts;
    }

    /**
     * Depth-first search for the first TextView whose text equals text. It returns null when none
     * does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void rowsFromTheServerAreShownSortedOnATitleTapAndARowOpensItsDetail() throws Exception {
        // GJ-01 has 5 immobilizes and GJ-02 has 2, so an ascending sort on that column puts GJ-02
        // first.
        rows = "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                + "{\"pid\":\"11\",\"vehicle_no\":\"GJ-01\",\"immobilize_count\":5,\"mobilize_count\":1},"
                + "{\"pid\":\"12\",\"vehicle_no\":\"GJ-02\",\"immobilize_count\":2,\"mobilize_count\":7}]}";
        ReportActivity activity = openReport();
        assertTrue(seen.toString(), answered("getImmobilizeSummary"));
        View root = tab(activity).requireView();
        assertEquals(List.of("GJ-01", "GJ-02"), firstColumn(root));

        // Tapping the "Immobilize" title sorts by that column, ascending first.
        View title = withText(root.findViewById(R.id.titleView), activity.getString(R.string.immobilize));
        // The loop after this climbs from the title's text to the first ancestor with a click
        // listener, and that ancestor gets the click.
        assertNotNull(title);
        while (!title.hasOnClickListeners()) title = (View) title.getParent();
        title.performClick();
        // Advances the looper by 200 ms so the re-sorted rows are laid out before reading.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("GJ-02", "GJ-01"), firstColumn(root));

        RecyclerView left = root.findViewById(R.id.leftViews);
        View row = left.getChildAt(1);
        // Touches 5 px inside the second row, which is GJ-01 with pid 11 after the sort. The down
        // and up are 50 ms apart, in the left list's coordinates.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        left.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        left.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(ImmobilizeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the whole row under immobilizeSummaryData, and pid 11 shows it is the
        // tapped GJ-01 row.
        assertEquals("11", ((ImmobilizeItem) detail.getSerializableExtra("immobilizeSummaryData")).getPId());
    }

    @Test
    public void noRowsShowTheEmptyState() throws Exception {
        // A successful answer with an empty DATA array.
        rows = "{\"RESULT\":\"SUCCESS\",\"DATA\":[]}";
        ReportActivity activity = openReport();
        View root = tab(activity).requireView();
        TextView empty = root.findViewById(R.id.noDataView);
        // The no-data view must be shown, with the no_data text and an empty left column.
        assertTrue(empty.isShown());
        assertEquals(activity.getString(R.string.no_data), empty.getText().toString());
        assertEquals(0, firstColumn(root).size());
    }

    /**
     * Runs with native graphics mode. The long name checks that a value wrapped over several lines
     * in the PDF comes out whole once the drawn strings are joined.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfHoldsTheTableTitlesAndALongValueWhole() throws Exception {
        String name = "MH-12-RT-1001 Heavy Tanker Trailer of the Western Region Depot Fleet Extension Line";
        rows = "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"pid\":\"11\",\"vehicle_no\":\"" + name
                + "\",\"immobilize_count\":5,\"mobilize_count\":1}]}";
        ReportActivity activity = openReport();
        shadowOf(activity).clickMenuItem(R.id.menu_pdf);

        // Takes the first file in the Reports folder under the app's external files.
        File pdf = new File(activity.getExternalFilesDir(null), "Reports").listFiles()[0];
        // Reads the PDF as ISO-8859-1, so each byte maps to one char. It then collects, in drawing
        // order, each string that a Tj text operator draws.
        Matcher shown = Pattern.compile("\\((.*)\\) Tj").matcher(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1));
        List<String> texts = new ArrayList<>();
        while (shown.find()) texts.add(shown.group(1));
        // After the report title and filter line: the table's three titles, then the row, its long name wrapped.
        assertEquals("Object Immobilize Mobilize " + name + " 5 1", String.join(" ", texts.subList(2, texts.size())));
    }
}

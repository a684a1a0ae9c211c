/*
 * Drives PrivaTorGraphActivity under Robolectric with a canned getFuelLevelChartData answer served
 * by ReportScreenRule, then reads the CombinedChart's line and bar data sets to see what is drawn
 * and what is hidden. open() is the shared start: it registers the answer, builds the activity and
 * waits for the request before any test reads the chart. The tests find series by their position
 * in the chart data: line sets are algorithm, raw data, speed, events and history, and bar sets
 * are ignition, GPS and power. The axis test builds DateTimeAxisFormatter directly under a fixed
 * date pattern and the UTC zone, and restores the zone afterwards.
 */
package welratec.trakzee.reports.privator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import com.gentrax.gentrax.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;

/**
 * The fuel graph of one vehicle: its ports from the server, the series its checkboxes show, the
 * reset on another port, the bars' height and the time axis labels.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivaTorGraphActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own rule with its own
     * answers and recorded requests.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /** Port 1: ignition on with power off at point 0, an off point with a fill event; port 2: one point. */
    private static final String ANSWER = "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"fuel_unit\":\"L\",\"speed_unit\":\"km/h\",\"maxspeed\":87.6,\"fuel_info\":["
            + "{\"port_id\":1,\"port_name\":\"Tank A\",\"fuel_data\":["
            + "{\"militime\":1797033600000,\"algorithm\":50,\"rawdata\":51,\"speed\":40,\"ignition\":\"ON\",\"gps_port\":\"Off\",\"pwr\":\"Off\"},"
            + "{\"militime\":1797037200000,\"algorithm\":80,\"rawdata\":79,\"speed\":0,\"ignition\":\"Off\",\"gps_port\":\"On\",\"pwr\":\"On\",\"event\":\"fill\",\"event_value\":\"30 L\"}]},"
            + "{\"port_id\":2,\"port_name\":\"Tank B\",\"fuel_data\":["
            + "{\"militime\":1797033600000,\"algorithm\":20,\"rawdata\":21,\"speed\":0,\"ignition\":\"Off\",\"gps_port\":\"On\",\"pwr\":\"On\"}]}]}}";

    private PrivaTorGraphActivity open() throws InterruptedException {
        // The answer is registered before setup() so it is in place when the activity sends its
        // request while being set up.
        report.answer("getFuelLevelChartData", ANSWER);
        // The range from "from" to "to" is 86,399,000 ms, one day less one second; vehicleId is
        // the value checked in the request body below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivaTorGraphActivity.class)
                .putExtra("vehicleId", 5001).putExtra("vehicleNumber", "GJ-1")
                .putExtra("from", 1797033600000L).putExtra("to", 1797119999000L);
        PrivaTorGraphActivity graph = Robolectric.buildActivity(PrivaTorGraphActivity.class, intent).setup().get();
        // awaitRequest returns the body that was sent, so this proves the intent's vehicleId
        // reaches the server as a JSON number.
        assertTrue(report.awaitRequest("getFuelLevelChartData").contains("\"vehicle_id\":5001"));
        return graph;
    }

    /**
     * Returns the line half of the combined chart; callers index its sets by position, so a change
     * in the order the activity adds them breaks these tests.
     */
    private static LineData lines(PrivaTorGraphActivity graph) {
        return ((CombinedChart) graph.findViewById(R.id.lineChartFuelDrain)).getData().getLineData();
    }

    /**
     * Clicks the view so the checkbox toggles through its own click handling, as a tap would.
     */
    private static void check(PrivaTorGraphActivity graph, int id) {
        graph.findViewById(id).performClick();
    }

    @Test
    public void graphListsThePortsAndItsCheckboxesShowTheSeries() throws Exception {
        PrivaTorGraphActivity graph = open();
        Spinner ports = graph.findViewById(R.id.spFuelPort);
        assertEquals(View.VISIBLE, ports.getVisibility());
        // ANSWER holds two entries in fuel_info, so the spinner offers two ports.
        assertEquals(2, ports.getAdapter().getCount());
        // The label joins the fixed word with the answer's fuel_unit "L".
        assertEquals("Fuel (L)", ((TextView) graph.findViewById(R.id.tvFuelLabel)).getText().toString());
        // algorithm, raw data, speed, events, history: only the algorithm line (and its events) show
        LineData lines = lines(graph);
        // Port 1 is shown first and has two points, hence two entries on the algorithm line.
        assertEquals(2, lines.getDataSetByIndex(0).getEntryCount());
        assertTrue(lines.getDataSetByIndex(0).isVisible());
        assertFalse(lines.getDataSetByIndex(1).isVisible());
        // The events set has one entry because only port 1's second point carries an "event".
        assertEquals(1, lines.getDataSetByIndex(3).getEntryCount());
        // The bar legend stays hidden while no bar series is switched on.
        assertEquals(View.GONE, graph.findViewById(R.id.layBarLegend).getVisibility());

        // Raw data, ignition and power are switched on; GPS stays off, which is why bar set 1 is
        // still hidden below.
        check(graph, R.id.chkFuelRawData);
        check(graph, R.id.chkIgnition);
        check(graph, R.id.chkPwr);
        assertTrue(lines.getDataSetByIndex(1).isVisible());
        BarData bars = ((CombinedChart) graph.findViewById(R.id.lineChartFuelDrain)).getData().getBarData();
        assertTrue(bars.getDataSetByIndex(0).isVisible());
        assertFalse(bars.getDataSetByIndex(1).isVisible());
        assertEquals(View.VISIBLE, graph.findViewById(R.id.layBarLegend).getVisibility());
        // The expected text is compared exactly, double space included.
        assertEquals("Ignition Summary And  Power", ((TextView) graph.findViewById(R.id.tvBarLegend)).getText().toString());
    }

    /** Ignition and GPS bars reach the rounded top speed while On; power bars while the power is off. */
    @Test
    public void barsAreRaisedToTheTopSpeedWhileOn() throws Exception {
        // maxspeed 87.6 rounds to 88, the height every raised bar takes.
        BarData bars = ((CombinedChart) open().findViewById(R.id.lineChartFuelDrain)).getData().getBarData();
        // ignition, gps, power; point 0 then point 1
        assertEquals(88f, bars.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(0f, bars.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        // GPS runs the other way round: "Off" at point 0 gives zero, "On" at point 1 gives 88.
        assertEquals(0f, bars.getDataSetByIndex(1).getEntryForIndex(0).getY(), 0f);
        assertEquals(88f, bars.getDataSetByIndex(1).getEntryForIndex(1).getY(), 0f);
        // Power bars are raised while pwr is "Off": point 0 (Off) gives 88, point 1 (On) gives
        // zero.
        assertEquals(88f, bars.getDataSetByIndex(2).getEntryForIndex(0).getY(), 0f);
        assertEquals(0f, bars.getDataSetByIndex(2).getEntryForIndex(1).getY(), 0f);
    }

    /** Picking the same port keeps the toggles; another port reloads with only the algorithm line. */
    @Test
    public void anotherPortResetsTheTogglesToTheAlgorithmLine() throws Exception {
        PrivaTorGraphActivity graph = open();
        Spinner ports = graph.findViewById(R.id.spFuelPort);
        check(graph, R.id.chkSpeed);
        // Calling the listener directly lets the test pick position 0, the port already shown.
        graph.onItemSelected(ports, null, 0, 0);
        assertTrue(lines(graph).getDataSetByIndex(2).isVisible());
        // The speed axis label shows together with the speed line.
        assertEquals(View.VISIBLE, graph.findViewById(R.id.tvSpeedLabel).getVisibility());

        // Position 1 is "Tank B", whose single point replaces port 1's two on the algorithm line.
        graph.onItemSelected(ports, null, 1, 1);
        assertEquals(1, lines(graph).getDataSetByIndex(0).getEntryCount());
        assertTrue(lines(graph).getDataSetByIndex(0).isVisible());
        assertFalse(lines(graph).getDataSetByIndex(2).isVisible());
        assertEquals(View.GONE, graph.findViewById(R.id.tvSpeedLabel).getVisibility());
        // The reset applies to the checkboxes as well as to the series, so they stay in step.
        assertTrue(((CheckBox) graph.findViewById(R.id.chkFuelAlgorithm)).isChecked());
        assertFalse(((CheckBox) graph.findViewById(R.id.chkSpeed)).isChecked());
    }

    /** The first label and a change of day show the date, other labels the time. */
    @Test
    public void timeAxisShowsTheDateWhereTheDayChanges() {
        // The formatter takes its date pattern from the preferences, so the pattern is fixed here
        // to make the expected labels exact.
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserDateFormat("dd-MM-yyyy");
        // The default zone is process-wide; it is saved and forced to UTC so the labels don't
        // depend on the machine's zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // 12 Dec 00:00, 01:00, 02:00, then 13 Dec 01:00 (UTC)
            ArrayList<String> millis = new ArrayList<>(List.of("1797033600000", "1797037200000", "1797040800000", "1797123600000"));
            // The axis value is used as an index into this list of epoch milliseconds held as
            // strings.
            PrivaTorGraphActivity.DateTimeAxisFormatter axis = new PrivaTorGraphActivity.DateTimeAxisFormatter(millis, prefs);
            assertEquals("12-12-2026", axis.getAxisLabel(0f, null));
            // Only the prefix is checked, as the label may carry more after the hour and minute.
            assertTrue(axis.getAxisLabel(1f, null).startsWith("01:00"));
            assertTrue(axis.getAxisLabel(2f, null).startsWith("02:00"));
            assertEquals("13-12-2026", axis.getAxisLabel(3f, null));
            // Index 4 lies past the list's four entries and yields an empty label.
            assertEquals("", axis.getAxisLabel(4f, null));
        } finally {
            // Restored in finally so a failed assertion can't leave UTC in place for later tests.
            TimeZone.setDefault(zone);
        }
    }
}

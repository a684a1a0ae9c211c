/*
 * Checks that applying filters to the vehicle utilization fragment sends a summary request
 * carrying the filter ids, and that the returned row's values appear as text in the fragment's
 * views. A rule supplies a single canned summary row; the test hosts the fragment in the bottom
 * navigation activity, calls the filter callback directly, waits for the request, then lays the
 * view out and collects every TextView's text.
 */
package app.vehicle.utilization;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;
import welratec.trakzee.main.BottomNavigationActivity;

/** The vehicle utilization summary: applying filters loads the rows from the server into the table. */
@RunWith(RobolectricTestRunner.class)
public class VehicleUtilizationFragmentTest {
    /**
     * One item whose nine fields are each checked later as shown text; numbers are given as JSON
     * numbers, so 1520.5 and 75.0 must appear in that exact printed form.
     */
    @Rule
    public final ReportScreenRule server = new ReportScreenRule()
            .answer("getVehicleUtilizationSummary", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"items\":[{\"company_name\":\"North Co\","
                    + "\"branch_name\":\"North branch\",\"vehicle_model\":\"Tata 407\",\"total_vehicles\":12,\"utilized_vehicles\":9,"
                    + "\"running_duration\":\"41:15\",\"idle_duration\":\"03:20\",\"distance\":1520.5,\"utilization_percent\":75.0}]}}");

    /**
     * Walks the tree depth first and appends the text of every TextView, buttons included since
     * they extend TextView, in the order the views are reached.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void appliedFiltersLoadTheSummaryRowsIntoTheTable() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        VehicleUtilizationFragment fragment = new VehicleUtilizationFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the filter
        // callback below.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, fragment).commitNow();
        // What the filter dialog's apply passes on: the chosen objects, branches and vehicle models.
        fragment.onFiltersApplied("11,12", "5", "3");

        // The request string is returned for the method and used as the failure message so a
        // missing parameter can be read off it.
        String path = server.awaitRequest("getVehicleUtilizationSummary");
        // The commas and colons are percent-encoded: "11%2C12" is "11,12", and "00%3A00%3A00" is a
        // time of 00:00:00 somewhere in the query.
        assertTrue(path, path.contains("user_id=101") && path.contains("vehicle_ids=11%2C12") && path.contains("branch_ids=5")
                && path.contains("vehicle_model_ids=3") && path.contains("action=Filter") && path.contains("00%3A00%3A00"));
        View root = fragment.requireView();
        // A real 1080 by 1920 pass is forced so that list rows created only during layout exist;
        // without it the walk could find no row texts.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        // Counts such as 12 and 9 are compared as strings, so any formatting such as "12 vehicles"
        // would fail the check.
        for (String value : List.of("North Co", "North branch", "Tata 407", "12", "9", "41:15", "03:20", "1520.5", "75.0")) {
            assertTrue(value + " not in " + shown, shown.contains(value));
        }
    }
}

/*
 * Runs the Add Object list under Robolectric with two canned objects and checks its left column.
 * It then taps the second row and the pending KYC cell, and reads the intent each tap started, in
 * that order. Each read of getNextStartedActivity takes one intent off the queue, so the KYC check
 * sees only the intent its own click started. withText finds the pending cell by its shown text,
 * because the test never looks up that cell by id.
 */
package welratec.trakzee.reports.addobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.main.KYCVerificationActivity;

/** Add Object's list: its rows, a row opening the object to edit by vehicle_id, a pending KYC cell opening the verification. */
@RunWith(RobolectricTestRunner.class)
public class ObjectOverviewFragmentTest {
    /**
     * The test registers the JSON that each named request returns through this rule, and it opens
     * the tab under test through the same rule.
     */
    @Rule
    public final ReportScreenRule report = new ReportScreenRule();

    /**
     * Searches depth-first: a view is checked before its children, and children are checked left
     * to right, so the first matching TextView in layout order wins. It returns null when nothing
     * matches, so the performClick further down then fails with a NullPointerException rather than
     * a clear assertion.
     */
    private static View withText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled or spanned text still matches
        // when its characters are equal.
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
    public void rowOpensObjectToEditAndPendingKycOpensVerification() throws Exception {
        // The setting is written before openTab, so anything the tab reads of it while it loads
        // already sees KYC turned on.
        TrackPreferences.getInstance(RuntimeEnvironment.getApplication()).setKycEnable(true);
        // Row 101 has kyc_status 2 and row 102 has kyc_status 0. The KYC assertion below expects
        // the first cell showing the pending text to belong to 102.
        report.answer("getReportCustomization", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"header\":[{\"name\":\"device_name\",\"caption\":\"Object\",\"showable\":true,\"index\":0},{\"name\":\"kyc\",\"caption\":\"KYC\",\"showable\":true,\"index\":1}]}}")
                .answer("getAddObjectOverview", "{\"RESULT\":\"SUCCESS\",\"DATA\":[{\"vehicle_id\":\"101\",\"object_name\":\"Truck 7\",\"kyc_status\":2},{\"vehicle_id\":\"102\",\"object_name\":\"Van 12\",\"kyc_status\":0}]}");
        ObjectOverviewFragment tab = ReportScreenRule.openTab("2253", ObjectOverviewFragment.class);
        View root = tab.requireView();
        // The order matches the DATA array, so the second child of the left list is Van 12,
        // vehicle 102.
        assertEquals(List.of("Truck 7", "Van 12"), ReportScreenRule.leftColumn(tab));

        RecyclerView left = root.findViewById(R.id.leftViews);
        // Index 1 is the second attached row, Van 12.
        View row = left.getChildAt(1);
        // getLeft and getTop are relative to the list, and that is the coordinate space
        // dispatchTouchEvent on the list expects. The extra 5 px keeps the point inside the row.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        // The down and up events use the same point 50 ms apart, which the list sees as a short
        // tap rather than a drag or a long press.
        left.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        left.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent edit = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(AddObjectDetailActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives vehicle_id as the String "102", while the KYC screen below
        // receives it as an int.
        assertEquals("102", edit.getStringExtra("vehicle_id"));

        withText(root, tab.getString(R.string.pending)).performClick();
        Intent kyc = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(KYCVerificationActivity.class.getName(), kyc.getComponent().getClassName());
        // getIntExtra falls back to 0, so an extra stored as a String would read back as 0 and
        // fail here.
        assertEquals(102, kyc.getIntExtra("vehicle_id", 0));
    }
}

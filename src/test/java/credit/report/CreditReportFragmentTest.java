/*
 * Checks that opening the credit report fragment asks the server for credits with the "Open"
 * action and a midnight time, and that the adapter then holds one item per credit returned. The
 * rule answers with two entries, and the adapter is read from a private field by reflection.
 */
package credit.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;
import welratec.trakzee.main.BottomNavigationActivity;

/** The credit report: the credits of today from the server, one table row each. */
@RunWith(RobolectricTestRunner.class)
public class CreditReportFragmentTest {
    /**
     * Two entries, so the adapter below must report two items.
     */
    @Rule
    public final ReportScreenRule server = new ReportScreenRule()
            .answer("getCredit", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                    + "{\"credit_date\":\"01-12-2026\",\"credited_amount\":100.0,\"wallet_amount\":250.0,\"name\":\"demo\"},"
                    + "{\"credit_date\":\"02-12-2026\",\"credited_amount\":40.0,\"wallet_amount\":290.0,\"name\":\"demo\"}]}");

    @Test
    public void todaysCreditsFillTheTable() throws Exception {
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        CreditReportFragment fragment = new CreditReportFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, fragment).commitNow();

        // The first load, with no filter applied, is expected to send action=Open rather than
        // Filter, plus a time encoded as 00%3A00%3A00.
        String path = server.awaitRequest("getCredit");
        assertTrue(path, path.contains("user_id=101") && path.contains("action=Open") && path.contains("00%3A00%3A00"));
        // The field is looked up by the name "adapter"; renaming it in the fragment makes this
        // throw NoSuchFieldException.
        java.lang.reflect.Field table = CreditReportFragment.class.getDeclaredField("adapter");
        table.setAccessible(true);
        // Holds only after the reply is handled; one item per entry in the canned DATA array.
        assertEquals(2, ((RecyclerView.Adapter<?>) table.get(fragment)).getItemCount());
    }
}

/*
 * A single Robolectric test: ReportScreenRule answers getCredit with two credit rows, openTab
 * shows the report screen for code "2459" with its CreditReportFragment, and the test checks that
 * getCredit was asked and that the left column lists each row's credit_date in reply order.
 */
package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import credit.report.CreditReportFragment;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import report.ReportScreenRule;

/** The drawer's credit report (screen 2459, not a report tab) opens in the report screen with the server's credits. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityCreditTest {
    @Rule
    public final ReportScreenRule report = new ReportScreenRule()
            .answer("getCredit", "{\"RESULT\":\"SUCCESS\",\"DATA\":["
                    + "{\"credit_date\":\"01-12-2026\",\"credited_amount\":100.0,\"name\":\"demo\"},"
                    + "{\"credit_date\":\"02-12-2026\",\"credited_amount\":40.0,\"name\":\"demo\"}]}");

    @Test
    public void theCreditReportShowsTheServersCredits() throws Exception {
        // "2459" selects the credit screen, not a report tab.
        CreditReportFragment shown = ReportScreenRule.openTab("2459", CreditReportFragment.class);
        // The failure message lists every method the rule recorded, so a missed call shows what
        // was asked instead.
        assertTrue(report.sent.keySet().toString(), report.sent.containsKey("getCredit"));
        assertEquals(List.of("01-12-2026", "02-12-2026"), ReportScreenRule.leftColumn(shown));
    }
}

/*
 * Opens the tab for screen 2737 through ReportScreenRule and checks a successful and a failed
 * getRentOverviewData load. In the first test, the request must carry the user id and action as
 * key=value text, and the two rows must fill the left column in reply order. Clicking the last
 * cell of the first row must then show the downloading toast. In the second test, the reply is not
 * JSON and the left column must stay empty. No customization reply is registered in either test,
 * yet the first expects company names in the left column.
 */
package app.report.rentoverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowToast;
import report.ReportScreenRule;

/**
 * The rent overview (drawer screen 2737 of the "vor" app, hosted by the report screen): the
 * server's rows, a row's invoice download cell, and a failed load leaving the table empty.
 */
@RunWith(RobolectricTestRunner.class)
public class RentOverviewFragmentTest {
    @Rule
    public final ReportScreenRule server = new ReportScreenRule();

    @Test
    public void theServersRowsAreShownAndTheInvoiceDownloads() throws Exception {
        // Rows sit under DATA.rent_overview_summary; only the first row has an
        // invoice_attachment_path.
        server.answer("getRentOverviewData", "{\"RESULT\":\"SUCCESS\",\"DATA\":{\"rent_overview_summary\":["
                + "{\"company_name\":\"Asha Rentals\",\"invoice_no\":12,\"vehicle\":\"GJ-6\",\"invoice_download\":\"Download\","
                + "\"invoice_attachment_path\":\"https://fleet.example/invoices/12.pdf\"},"
                + "{\"company_name\":\"Blue Cranes\",\"invoice_no\":15,\"vehicle\":\"GJ-9\",\"invoice_download\":\"Download\"}]}}");
        // No filter is applied here; the awaited load is the one made on opening.
        RentOverviewFragment tab = ReportScreenRule.openTab("2737", RentOverviewFragment.class);
        String sent = server.awaitRequest("getRentOverviewData");
        // Matched as key=value text, not as JSON keys as in the other report tests.
        assertTrue(sent, sent.contains("user_id=101") && sent.contains("action=Open"));
        // The two company names, expected in the order the reply lists them.
        assertEquals(List.of("Asha Rentals", "Blue Cranes"), ReportScreenRule.leftColumn(tab));

        RecyclerView body = tab.requireView().findViewById(R.id.recyclerView);
        ViewGroup row = (ViewGroup) body.getChildAt(0);
        // The download cell is the row's last child.
        View download = row.getChildAt(row.getChildCount() - 1).findViewById(android.R.id.text1);
        assertEquals("Download", ((TextView) download).getText().toString());
        // The click is on the first row, the one with an attachment path, and must post the
        // downloading toast.
        download.performClick();
        assertEquals(tab.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadLeavesTheTableEmpty() throws Exception {
        // A body that cannot be parsed as JSON stands for a failed load.
        server.answer("getRentOverviewData", "not json");
        RentOverviewFragment tab = ReportScreenRule.openTab("2737", RentOverviewFragment.class);
        server.awaitRequest("getRentOverviewData");
        // Nothing from the failed reply may reach the left column.
        assertEquals(List.of(), ReportScreenRule.leftColumn(tab));
    }
}

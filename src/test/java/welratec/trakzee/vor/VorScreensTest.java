/*
 * Exercises the VOR dashboard, vehicle list and invoice screens against canned answers held in one
 * ReportScreenRule. The rule also records what each screen sent, keyed by request name, in
 * server.sent. Each test registers its answers before building its screen, then waits with
 * awaitRequest for the calls it needs before reading views. The two save tests share savedInvoice,
 * which loads an invoice, picks a new return date and confirms Save; they differ only in what they
 * check afterwards.
 */
package welratec.trakzee.vor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.gentrax.gentrax.R;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import report.ReportScreenRule;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.vor.activity.InvoiceActivity;
import welratec.trakzee.vor.activity.VorVehicleActivity;
import welratec.trakzee.vor.fragment.DashboardVor;

/**
 * The VOR screens: the dashboard (hosted by the main screen as it hosts its tabs, since this app's
 * name is not "vor") with its counts and graphs, its loads going on past a failed one; the vehicle
 * list's available and on-rent tabs; an on-rent invoice's bill and charges, its rent date picked again.
 */
@RunWith(RobolectricTestRunner.class)
public class VorScreensTest {
    /**
     * JUnit builds a new rule for every test, so answers and recorded requests never carry over
     * from one test to the next.
     */
    @Rule
    public final ReportScreenRule server = new ReportScreenRule();

    /**
     * Leaves the DATA value open, so each answer appends its data and one more closing brace. For
     * example, OK + {"status":{}}} gives {"RESULT":"SUCCESS","DATA":{"status":{}}}, where the last
     * brace closes the outer object.
     */
    private static final String OK = "{\"RESULT\":\"SUCCESS\",\"DATA\":";

    @Test
    public void dashboardShowsTheCountsAndGoesOnPastAFailedLoad() throws Exception {
        // The location-wise answer is not JSON at all, so that one load fails while the others
        // succeed.
        server.answer("getVorDashboardData", OK + "{\"status\":{\"available\":4,\"rent\":2}}}")
                .answer("getVorLocationWiseData", "not json")
                .answer("getVorVehicleUtilization", OK + "[{\"vehicle_model\":\"Crane\",\"utilization\":75.0}]}")
                .answer("getVorInvoiceData", OK + "[{\"week_days\":\"Mon\",\"invoice\":1200.0}]}")
                .answer("getVorRentData", OK + "[{\"week_days\":\"Mon\",\"rent\":300.0}]}");
        // The main screen is built first, and the dashboard fragment is placed in its nav_host.
        BottomNavigationActivity main = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        DashboardVor dashboard = new DashboardVor();
        // commitNow attaches the fragment at once, so its view exists and its loads can start
        // before the awaits below.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, dashboard).commitNow();
        server.awaitRequest("getVorDashboardData");
        // The location-wise answer fails; its fallback lets the chain ask the other three.
        server.awaitRequest("getVorRentData");
        // server.sent is keyed by request name, so both keys being present means both requests
        // went out.
        assertTrue(server.sent.containsKey("getVorVehicleUtilization") && server.sent.containsKey("getVorInvoiceData"));
        // The status counts 4 and 2 from the dashboard answer appear as text in tvAvailable and
        // tvOnRent.
        assertEquals("4", ((TextView) dashboard.requireView().findViewById(R.id.tvAvailable)).getText().toString());
        assertEquals("2", ((TextView) dashboard.requireView().findViewById(R.id.tvOnRent)).getText().toString());
        // With no location-wise rows the first tab shows its empty message; the utilization tab,
        // which has rows, shows its graph.
        ReportScreenRule.idle();
        View empty = dashboard.requireView().findViewById(R.id.emptyMessage);
        assertEquals(View.VISIBLE, empty.getVisibility());
        androidx.viewpager.widget.ViewPager pager = dashboard.requireView().findViewById(R.id.viewPager);
        // Index 1 is the utilization tab. The idle call after it lets the pager build that page
        // before it is looked up.
        pager.setCurrentItem(1);
        ReportScreenRule.idle();
        // getRegisteredFragment(1) is the utilization graph page. Its own emptyMessage is hidden
        // because the utilization answer has one row.
        View graph = ((app.ui.GraphPagerAdapter<?>) pager.getAdapter()).getRegisteredFragment(1).requireView();
        assertEquals(View.GONE, graph.findViewById(R.id.emptyMessage).getVisibility());

        dashboard.requireView().findViewById(R.id.viewOnRent).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(VorVehicleActivity.class.getName(), list.getComponent().getClassName());
        // The on-rent tile opens the vehicle list with vorStatusType 1. The default of 0 makes a
        // missing extra fail.
        assertEquals(1, list.getIntExtra("vorStatusType", 0));
    }

    @Test
    public void vehicleListShowsAvailableAndOnRentVehicles() throws Exception {
        // vehicle_data holds one Available vehicle and one Rent vehicle. vehicle_data_on_rent
        // repeats GJ-6 with its invoice number 12.
        server.answer("getVorDashboardAndVehicleData", OK + "{\"status\":{\"available\":1,\"rent\":1},"
                + "\"vehicle_data\":[{\"vehicle_id\":5,\"vehicle_no\":\"GJ-5\",\"company_id\":3,\"travel_status\":\"Available\"},"
                + "{\"vehicle_id\":6,\"vehicle_no\":\"GJ-6\",\"company_id\":3,\"travel_status\":\"Rent\"}],"
                + "\"vehicle_data_on_rent\":[{\"vehicle_id\":6,\"vehicle_no\":\"GJ-6\",\"company_id\":3,\"invoice_no\":12,\"travel_status\":\"Rent\"}]}}");
        VorVehicleActivity screen = Robolectric.buildActivity(VorVehicleActivity.class).setup().get();
        server.awaitRequest("getVorDashboardAndVehicleData");
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Each tab title is its string followed by the count in brackets, so available 1 gives the
        // available string plus " [1]".
        assertEquals(screen.getString(R.string.available) + " [1]", tabs.getTabAt(0).getText().toString());
        assertEquals(screen.getString(R.string.on_rent) + " [1]", tabs.getTabAt(1).getText().toString());
        // Only GJ-5 appears in the first tab, although vehicle_data also holds GJ-6, whose
        // travel_status is Rent.
        assertEquals(List.of("GJ-5"), ReportScreenRule.leftColumn(screen.getSupportFragmentManager().getFragments().get(0)));
    }

    /** A checked vehicle stays checked when the table is sorted: Place order sends that vehicle, not the one now in its row. */
    @Test
    public void aCheckedVehicleKeepsItsCheckWhenTheTableIsSorted() throws Exception {
        // Two Available vehicles whose locations differ, so sorting by location can change their
        // row order.
        server.answer("getVorDashboardAndVehicleData", OK + "{\"status\":{\"available\":2,\"rent\":0},"
                + "\"vehicle_data\":[{\"vehicle_id\":5,\"vehicle_no\":\"GJ-5\",\"company_id\":3,\"location\":\"Ahmedabad\",\"travel_status\":\"Available\"},"
                + "{\"vehicle_id\":7,\"vehicle_no\":\"GJ-7\",\"company_id\":3,\"location\":\"Vadodara\",\"travel_status\":\"Available\"}]}}");
        VorVehicleActivity screen = Robolectric.buildActivity(VorVehicleActivity.class).setup().get();
        server.awaitRequest("getVorDashboardAndVehicleData");
        app.vor.fragment.VorAvailableVehicleFragment available = (app.vor.fragment.VorAvailableVehicleFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Checks row 0, which is GJ-5, through the adapter's checked map rather than a tap, before
        // any sorting.
        available.getAdapter().getCheckedMap().put(0, true);
        // Two taps on the location title leave GJ-7 (Vadodara) in row 0, so a check kept by row
        // position would now point at GJ-7.
        ReportScreenRule.tapTitle(available.requireView(), screen.getString(R.string.master_location));
        ReportScreenRule.tapTitle(available.requireView(), screen.getString(R.string.master_location));
        assertEquals(List.of("GJ-7", "GJ-5"), ReportScreenRule.leftColumn(available));

        // Place order is the fragment's button, and the vehicle it sends must still be GJ-5.
        available.requireView().findViewById(R.id.button).performClick();
        assertEquals("GJ-5", shadowOf(screen).getNextStartedActivity().getStringExtra("vehicle_number"));
    }

    @Test
    public void invoiceShowsTheBillAndTheChargesOfItsDates() throws Exception {
        // The bill gives invoice 12, a daily type, vehicle 6, and rent and return times. The
        // charges answer gives 2360.0 including tax, which is 2000.0 in charges plus 360.0 in tax.
        server.answer("getInvoiceBillData", OK + "{\"invoice_number\":12,\"name\":\"Asha Rentals\",\"email\":\"asha@example.com\",\"type\":\"daily\","
                        + "\"vehicle_id\":\"6\",\"rent_time\":\"01-12-2026 14:30:00\",\"return_time\":\"05-12-2026 09:00:00\",\"initial_payment\":500.0}}")
                .answer("getChargesOfRent", OK + "{\"charge_incl_tax\":2360.0,\"invoice_data\":{\"charges\":2000.0,\"tax\":360.0}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putExtra("vehicle_id", "6").putExtra("vehicle_number", "GJ-6").putExtra("invoice", 12);
        InvoiceActivity screen = Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
        server.awaitRequest("getInvoiceBillData");
        // The charges request follows the bill, and its body is checked below for the invoice and
        // vehicle ids as key=value pairs.
        String charges = server.awaitRequest("getChargesOfRent");
        assertTrue(charges, charges.contains("invoice_id=12") && charges.contains("vehicle_ids=6"));
        // The customer name from the bill answer is read through the detail text view's
        // getValueText.
        assertEquals("Asha Rentals", ((com.welratec.report.detail.componentes.ReportDetailTextView) screen.findViewById(R.id.tvName)).getValueText());
        // Total amount shows the served charge_incl_tax, 2360.0.
        assertEquals("2360.0", ((com.welratec.report.detail.componentes.ReportDetailEditText) screen.findViewById(R.id.etTotalAmount)).getValueText());

        // The rent date picked again keeps its time in the user's 24-hour format.
        com.welratec.report.detail.componentes.ReportDetailTextView rent = screen.findViewById(R.id.tvRentTime);
        // Tapping the value text opens the date dialog for the rent time.
        rent.getValueTextView().performClick();
        // Drops the earlier charges request from the record, so the awaitRequest below waits for
        // the request sent after the date is confirmed.
        server.sent.remove("getChargesOfRent");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog unchanged must give back the served value exactly, 14:30:00
        // included.
        assertEquals("01-12-2026 14:30:00", rent.getValueText());
        // Confirming the date fetches the charges again.
        server.awaitRequest("getChargesOfRent");
    }

    @Test
    public void invoiceSaveSendsTheInvoiceWithItsPdf() throws Exception {
        savedInvoice();
        // generateVorInvoice is the save request. Its multipart body carries the PDF as the data
        // part, named Invoice12.pdf after invoice number 12.
        String sent = server.awaitRequest("generateVorInvoice");
        // The PDF is checked as raw text: its %PDF- header, its %%EOF trailer, and Tj text lines
        // for the name, the 2360.0 total and the return time picked in savedInvoice.
        assertTrue(sent, sent.contains("name=\"data\"; filename=\"Invoice12.pdf\"") && sent.contains("%PDF-")
                && sent.contains("(Name: Asha Rentals) Tj") && sent.contains("(Total amount: 2360.0) Tj") && sent.contains("%%EOF") && sent.contains("(Return Time: 07-12-2026 09:00:00) Tj"));
    }

    @Test
    public void invoiceSavePdfStartsTheChooserForTheInvoicesFile() throws Exception {
        InvoiceActivity screen = savedInvoice();
        server.awaitRequest("generateVorInvoice");
        // After the save, the latest dialog holds btnSavePdf, and tapping it starts a chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSavePdf).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT. Its data is the provider's content
        // URI for Invoice12.pdf under files.
        assertEquals("content://com.gentrax.gentrax.provider/files/Invoice12.pdf",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString());
    }

    /** An on-rent invoice saved, with Yes on the outside-vehicles question. */
    private InvoiceActivity savedInvoice() throws Exception {
        // Besides the fields the bill test uses, this answer fills contact, address, durations,
        // distance, difference and logo id. generateVorInvoice gets a SUCCESS answer with empty
        // DATA.
        server.answer("getInvoiceBillData", OK + "{\"invoice_number\":12,\"name\":\"Asha Rentals\",\"email\":\"asha@example.com\",\"contact_no\":\"98\","
                        + "\"address\":\"Ring Road\",\"type\":\"daily\",\"vehicle_id\":\"6\",\"vehicle_name\":\"GJ-6\",\"vehicle_data\":\"\","
                        + "\"rent_time\":\"01-12-2026 14:30:00\",\"return_time\":\"05-12-2026 09:00:00\",\"initial_rent_duration\":\"4 days\","
                        + "\"duration\":\"4 days\",\"travel_duration\":\"18 h\",\"travel_distance\":\"420 km\",\"initial_payment\":500.0,"
                        + "\"difference_amount\":1860.0,\"company_logo_image_id\":0}}")
                .answer("getChargesOfRent", OK + "{\"charge_incl_tax\":2360.0,\"invoice_data\":{\"charges\":2000.0,\"tax\":360.0}}}")
                .answer("generateVorInvoice", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"\",\"DATA\":{}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putExtra("vehicle_id", "6").putExtra("vehicle_number", "GJ-6").putExtra("invoice", 12);
        InvoiceActivity screen = Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
        // Waits for the first charges request before a new return date is picked.
        server.awaitRequest("getChargesOfRent");
        // The return date picked again: the charges are fetched for it and the PDF shows it.
        java.util.Calendar c = java.util.Calendar.getInstance(); c.set(2026, 11, 7, 9, 0, 0);
        // The same calendar is passed as both ends of the range.
        screen.onDateRangeSelected(c, c);
        server.awaitRequest("getChargesOfRent");
        // Runs whatever is queued on the main looper before Save is clicked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // Save, then Yes on the outside-vehicles question: the invoice goes up with its PDF as the "data" part.
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Callers still await generateVorInvoice themselves, since the Yes click only starts the
        // upload.
        return screen;
    }
}

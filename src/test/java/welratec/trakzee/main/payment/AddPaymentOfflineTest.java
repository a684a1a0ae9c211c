/*
 * Runs PaymentActivity's offline payment form against a MockWebServer. Its dispatcher answers each
 * API method with fixed data and keeps the last request per method in sent, as path plus body.
 * Opening the screen starts a chain: the admins lead to the resellers request, then the company,
 * then the payment info that fills the form. The tests check that each step carries the id picked
 * in the step before. Submitting without a vehicle sends no request. Vehicles ticked on the
 * selection screen arrive as a comma-joined id list in getBillingAmount. The payment stays pending
 * throughout.
 */
package welratec.trakzee.main.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.payment2.PaymentViewModel;
import androidx.navigation.fragment.NavHostFragment;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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
import org.robolectric.shadows.ShadowToast;
import welratec.trakzee.extra.TrackPreferences;

/** The offline (prepaid) payment form: the admin, reseller and company chain loads the payment info; nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class AddPaymentOfflineTest {
    private MockWebServer server;
    /**
     * Method name to the path and body of its latest request. A concurrent map is used because the
     * server thread writes while the test thread reads.
     */
    private final Map<String, String> sent = new ConcurrentHashMap<>();
    private TrackPreferences prefs;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Keeps only the letters after method=, so a path such as /?method=getAdmins&x=1
                // gives getAdmins. A path without method= does not match and stays whole, which
                // falls through to the FAIL default.
                String method = path.replaceAll(".*method=([A-Za-z]+).*", "$1");
                sent.put(method, path + " " + request.getBody().readUtf8());
                switch (method) {
                    case "getAdmins": return ok("[{\"admin_id\":\"1\",\"admin_name\":\"Admin One\"}]");
                    case "getResellers": return ok("[{\"reseller_id\":\"2\",\"reseller_name\":\"Reseller Two\"}]");
                    case "getCompany": return ok("[{\"company_id\":\"3\",\"company_name\":\"Fleet Co\"}]");
                    // A bill of 118.0 made up of 100.0 plus 18.0 tax. Offline methods 9 and 10,
                    // where 10 is Cash, are used by the second test.
                    case "getPaymentInfo": return ok("{\"name\":\"Asha\",\"email\":\"asha@example.com\",\"mobile_no\":\"9876543210\","
                            + "\"billing_history_id\":55,\"bill_amount\":118.0,\"amount\":100.0,\"total_tax\":18.0,"
                            + "\"duration\":[{\"id\":\"12\",\"name\":\"1 Year\"}],"
                            + "\"payment_method_offline\":[{\"id\":9,\"name\":\"Cheque\"},{\"id\":10,\"name\":\"Cash\"}]}");
                    // Three vehicles over two groups: 5001 and 5002 expired, and 5003 soon to
                    // expire.
                    case "getPaymentVehicle": return ok("{\"expired_vehicle\":[{\"vehicle_id\":5001,\"vehicle_no\":\"GJ01 AB 1001\",\"expiry_date\":\"05-05-2026\"},"
                            + "{\"vehicle_id\":5002,\"vehicle_no\":\"GJ01 AB 1002\",\"expiry_date\":\"20-05-2026\"}],"
                            + "\"soon_to_be_expired_vehicle\":[{\"vehicle_id\":5003,\"vehicle_no\":\"GJ01 AB 1003\",\"expiry_date\":\"10-07-2026\"}],"
                            + "\"sufficient_vehicle\":[]}");
                    // The second bill amount, 236.0, lets the test tell when the form has taken
                    // the new amount.
                    case "getBillingAmount": return ok("{\"bill_amount\":236.0,\"amount\":200.0,\"total_tax\":36.0,"
                            + "\"project_wise_pricing\":[],\"taxes_and_charges\":[]}");
                    default: return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
                }
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        Context app = RuntimeEnvironment.getApplication();
        prefs = TrackPreferences.getInstance(app);
        prefs.saveLoginData(101, "demo", "secret", "UTC", "24", 1, false, "", "", "", "", 0, false, 0, "");
        // Payment type 2 with a pending payment is what the test relies on to reach the offline
        // form; the pending flag is checked again at the end of each test.
        prefs.setPaymentType(2);
        prefs.setPaymentPending(true);
    }

    /**
     * Wraps data in the SUCCESS envelope the client reads.
     */
    private static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"\",\"DATA\":" + data + "}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    @Test
    public void theSelectorChainLoadsThePaymentInfoAndSubmittingWithoutAVehicleSendsNothing() throws Exception {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // Waits up to 80 rounds of 50 ms for the end of the chain, then drains 20 more rounds so
        // the answers reach the views.
        for (int i = 0; i < 80 && !sent.containsKey("getPaymentInfo"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_navigation);
        AddPaymentOfflineFragment form = (AddPaymentOfflineFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(form);
        // Reseller request carries the first admin's id, and the payment info request carries the
        // company id, which shows each step fed the next.
        assertTrue(sent.get("getResellers").contains("admin_id=1"));
        assertTrue(sent.get("getPaymentInfo").contains("\"company_id\":\"3\""));
        assertEquals("Fleet Co", ((ReportDetailTextView) form.requireView().findViewById(R.id.tvCompany)).getValueText());
        assertEquals("1 Year", ((ReportDetailTextView) form.requireView().findViewById(R.id.tvDuration)).getValueText());
        assertEquals("Asha", ((ReportDetailEditText) form.requireView().findViewById(R.id.etName)).getValueText());
        assertEquals("118.0", ((ReportDetailTextView) form.requireView().findViewById(R.id.tvBillAmount)).getValueText());

        // Request count before submit. An unchanged count after the click proves nothing was sent.
        int before = server.getRequestCount();
        form.requireView().findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.add_payment_vehicle), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getRequestCount());
        assertTrue(prefs.isPaymentPending());
    }

    @Test
    public void vehiclesTickedOnTheSelectionScreenReachTheBillAmountRequest() throws Exception {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        idleUntil(() -> sent.containsKey("getPaymentInfo"));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_navigation);
        AddPaymentOfflineFragment form = (AddPaymentOfflineFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Sets the offline method directly on the activity-scoped view model; 10 is Cash in the
        // served list.
        new ViewModelProvider(activity).get(PaymentViewModel.class).getPaymentMethodId().setValue(10); // Cash picked
        ((ReportDetailTextView) form.requireView().findViewById(R.id.tvVehicle)).getValueTextView().performClick();
        // Clicking the Vehicle row navigates to the selection screen. The test waits until that
        // fragment has a view.
        idleUntil(() -> selection(host) != null);
        SelectObjectPaymentFragment select = selection(host);
        assertNotNull("the Vehicle row opens the vehicle selection", select);
        idleUntil(() -> sent.containsKey("getPaymentVehicle") && select.requireView().findViewById(R.id.cbVehicle) != null);
        assertTrue(sent.get("getPaymentVehicle").contains("\"company_id\":\"3\""));

        // Confirming with nothing ticked shows the same add-vehicle toast as the form.
        select.requireView().findViewById(R.id.btnConfirm).performClick();
        assertEquals(activity.getString(R.string.add_payment_vehicle), ShadowToast.getTextOfLatestToast());
        RecyclerView list = select.requireView().findViewById(R.id.rvVehicles);
        // Ticks every visible vehicle except GJ01 AB 1002. That leaves 5001 and 5003, so the bill
        // request must send 5001,5003 and the row must read 2 selected.
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.cbVehicle);
            if (box != null && !box.getText().toString().equals("GJ01 AB 1002")) box.performClick();
        }
        select.requireView().findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> sent.containsKey("getBillingAmount"));
        // Waits until the form shows the 236.0 returned by getBillingAmount.
        idleUntil(() -> "236.0".equals(((ReportDetailTextView) form.requireView().findViewById(R.id.tvBillAmount)).getValueText()));

        assertTrue(sent.get("getBillingAmount"), sent.get("getBillingAmount").contains("\"vehicle_id\":\"5001,5003\""));
        assertEquals("2 selected", ((ReportDetailTextView) form.requireView().findViewById(R.id.tvVehicle)).getValueText());
        assertTrue(prefs.isPaymentPending());
    }

    /**
     * Finds the vehicle selection fragment in the nav host once its view exists, or returns null
     * while it does not.
     */
    private static SelectObjectPaymentFragment selection(NavHostFragment host) {
        for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof SelectObjectPaymentFragment && f.getView() != null) return (SelectObjectPaymentFragment) f;
        }
        return null;
    }

    /**
     * Polls done for up to 80 rounds of 50 ms, idling the main looper each time, and then always
     * drains 10 more rounds of 20 ms.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}

/*
 * Drives the sign-up flow against a MockWebServer whose dispatcher answers by API method name and
 * records each request under that name. startServer points the API base URL at the server, and
 * stopServer points it back. Each test sets imeiAnswer, submits an IMEI through SignUpActivity,
 * and then follows the started intents into RegistrationActivity and LoginActivity. settle is what
 * makes the asynchronous calls observable: it pumps the main looper until the expected method has
 * been recorded. Only then are the recorded bodies, toasts and next intents checked.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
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

/** Signing up: a device IMEI the server knows leads to the registration form, which registers the user and goes to login. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * DATA object for a known IMEI, wrapped into imeiAnswer by the success test; the intent to
     * RegistrationActivity is expected to follow from it.
     */
    private static final String SIGN_UP = "{\"admin_entity_id\":1,\"country\":91,\"gps_device_model_id\":5,"
            + "\"reseller_entity_id\":2,\"sim_card\":9988,\"state\":7,\"themeid\":\"1\",\"user_id\":44,\"zone_name\":\"Asia/Kolkata\","
            + "\"device_type\":\"gps\",\"is_kyc_enable\":false,\"projects\":[{\"projectId\":37,\"name\":\"Fleet\"}]}";
    private MockWebServer server;
    /**
     * Written on the server's dispatch thread and read on the test thread, hence the concurrent
     * map; a second call to the same method replaces the earlier entry.
     */
    private final Map<String, String> sent = new ConcurrentHashMap<>();
    /**
     * Read by the dispatcher for every IMEI check, so each test must assign it before calling
     * submitImei.
     */
    private String imeiAnswer;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The whole path is replaced by the captured letters, e.g.
                // "/x?method=addInventoryCompanyObject&a=1" becomes "addInventoryCompanyObject"; a
                // path without method= does not match and is kept whole as the key.
                String method = path.replaceAll(".*method=([A-Za-z]+).*", "$1");
                // Path and body are joined so that a parameter can be found whether it went in the
                // query or in the form body; readUtf8 drains the body, so it is read only here.
                sent.put(method, path + " " + request.getBody().readUtf8());
                if (method.equals("checkInventoryIMEIAvailability")) return new MockResponse().setBody(imeiAnswer);
                if (method.equals("addInventoryCompanyObject")) {
                    return new MockResponse().setBody("{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"DATA\":{\"vehicle_id\":9,\"user_id\":45}}");
                }
                // Every other method gets a FAIL result, so an unexpected call cannot pass for a
                // success.
                return new MockResponse().setBody("{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        // The reset comes after the URL switch; the tests rely on later API calls reaching this
        // server.
        ApiClientProvider.Companion.reset();
        Context app = RuntimeEnvironment.getApplication();
        // GPS is marked enabled in the shadow LocationManager before any activity is built.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    /**
     * First loop waits up to 80 × 50 ms = 4 s for the method to be recorded, idling the main
     * looper each pass so posted work runs; the second adds 20 × 50 ms = 1 s so the response
     * callback on the main thread finishes; a call that never arrives fails later at the
     * assertions, not here.
     */
    private void settle(String method) throws Exception {
        for (int i = 0; i < 80 && !sent.containsKey(method); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * setup takes the activity through create, start and resume before the IMEI is typed and
     * submitted.
     */
    private SignUpActivity submitImei(String imei) throws Exception {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etImei)).setText(imei);
        activity.findViewById(R.id.btnSubmit).performClick();
        settle("checkInventoryIMEIAvailability");
        return activity;
    }

    @Test
    public void aKnownImeiOpensRegistrationWhichRegistersAndGoesToLogin() throws Exception {
        imeiAnswer = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"\",\"DATA\":" + SIGN_UP + "}";
        SignUpActivity signUp = submitImei("356938035643809");
        // The IMEI must reach the server as the imei_no parameter.
        assertTrue(sent.get("checkInventoryIMEIAvailability").contains("imei_no=356938035643809"));
        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());

        // The registration screen is built from the very intent SignUpActivity started, so
        // whatever extras it carries reach the form.
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class, next).setup().get();
        ((ReportDetailEditText) form.findViewById(R.id.objectName)).setValueText("Truck 9");
        ((ReportDetailEditText) form.findViewById(R.id.name)).setValueText("Asha");
        ((ReportDetailEditText) form.findViewById(R.id.userName)).setValueText("asha@example.com");
        ((ReportDetailEditText) form.findViewById(R.id.mobileNumber)).setValueText("9876543210");
        ((ReportDetailEditText) form.findViewById(R.id.password)).setValueText("secret1");
        ((ReportDetailEditText) form.findViewById(R.id.retypePassword)).setValueText("secret1");
        form.findViewById(R.id.btnRegisterUser).performClick();
        settle("addInventoryCompanyObject");

        String body = sent.get("addInventoryCompanyObject");
        assertTrue(body.contains("imei_no=356938035643809"));
        // The @ of the user name arrives form-encoded as %40.
        assertTrue(body.contains("user_name=asha%40example.com"));
        assertEquals(form.getString(R.string.registration_success), ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(form).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void anUnknownImeiShowsTheServersMessageAndStays() throws Exception {
        // A FAIL answer must surface its MSG as a toast and start no activity.
        imeiAnswer = "{\"RESULT\":\"FAIL\",\"MSG\":\"IMEI not in inventory\"}";
        SignUpActivity signUp = submitImei("111");
        assertEquals("IMEI not in inventory", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}

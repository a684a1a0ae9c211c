/*
 * Covers the other screens the login screen starts: the payment screen, when doLogin answers with
 * a user whose payment has expired, and sign-up, from its link. The server object is created for
 * every test, but only the payment test configures and starts it. stopServer shuts it down and
 * restores the base URL after each test either way.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import app.api.ApiClientProvider;
import app.api.TestBaseUrl;
import com.gentrax.gentrax.R;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import welratec.trakzee.main.payment.PaymentActivity;

/** What the login screen opens besides the main screen: sign-up, and the payment screen when the payment has expired. */
@RunWith(RobolectricTestRunner.class)
public class LoginOpenersTest {
    /**
     * Created per test instance; started only in the test that sends a login.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        TestBaseUrl.restore();
    }

    @Test
    public void aUserWhosePaymentExpiredGetsThePaymentScreen() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every non-login path gets FAIL. doLogin returns a user with is_payment_expire
                // true, payment_type 1 and an empty screeninfo.
                return new MockResponse().setBody(!request.getPath().contains("method=doLogin") ? "{\"RESULT\":\"FAIL\",\"MSG\":\"no data\"}"
                        : "{\"RESULT\":\"SUCCESS\",\"MSG\":\"ok\",\"LNGCODE\":\"en-US\",\"DATA\":[{\"userid\":101,\"username\":\"demo\","
                        + "\"timezone\":\"Asia/Kolkata\",\"is_payment_expire\":true,\"payment_type\":1,\"screeninfo\":[]}]}");
            }
        });
        server.start();
        TestBaseUrl.use(server.url("/").toString());
        ApiClientProvider.Companion.reset();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText("demo");
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret");
        activity.findViewById(R.id.btn_login).performClick();
        Intent next = null;
        // Polls for a started activity rather than for a request, up to 100 rounds of 50 ms. If
        // none appears, next stays null and the assertion below cannot read its component.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSignUpLinkOpensSignUp() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No server answer is involved: the sign-up link starts its activity directly on the
        // click.
        activity.findViewById(R.id.tv_sign_up).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks the post-paid payment form under Robolectric against fixed server answers. The
 * payment-info answer fills the form. The Select control opens a dialog listing the server's
 * payment types, and one of them is picked. Submit must then send the redirect request and move
 * navigation to the confirmation destination. The preferences are written before the activity is
 * built, and the pending flag set there is expected to still be set at the end.
 */
package welratec.trakzee.main.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import com.gentrax.gentrax.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import report.ReportScreenRule;
import welratec.trakzee.extra.TrackPreferences;

/** The post-paid payment form: the server's payment type picked, Submit opens the payment page; nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class AddPaymentPostPaidTest {
    /**
     * Each named server method gets a fixed body. The values checked later in the submit request
     * come from here: billing_history_id 55 and the only payment type's id, 4.
     */
    @Rule
    public final ReportScreenRule server = new ReportScreenRule()
            .answer("getPaymentInfo", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"\",\"DATA\":{\"name\":\"Asha\",\"email\":\"asha@example.com\","
                    + "\"mobile_no\":\"9876543210\",\"billing_history_id\":55,\"bill_amount\":118.0,\"amount\":100.0,"
                    + "\"payment_type\":[{\"id\":4,\"name\":\"Online gateway\"}]}}")
            .answer("redirectToOnlinePayment", "{\"RESULT\":\"SUCCESS\",\"MSG\":\"\",\"DATA\":{\"payment_redirect_url\":\"http://127.0.0.1:1/pay\"}}");

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null if nothing in the subtree matches. contentEquals compares against the CharSequence,
     * so styled text still matches on its characters.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * A label is often a plain TextView inside a clickable row, so the search climbs parents until
     * one is clickable. assertNotNull uses the text as its message, so a missing label is named in
     * the failure.
     */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void submitWithThePaymentTypeOpensThePaymentPageAndStaysUnpaid() throws Exception {
        // The type and the pending flag must be stored before the activity is built, because its
        // setup runs inside buildActivity().setup().
        TrackPreferences prefs = TrackPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setPaymentType(1);
        prefs.setPaymentPending(true);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // Blocks until the payment-info request has been made, so the form is bound before it is
        // searched.
        server.awaitRequest("getPaymentInfo");
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.payment_navigation);
        View form = host.requireView();

        // Select opens the type dialog; idling lets the dialog be shown before the search below.
        tap(form, activity.getString(R.string.select));
        ReportScreenRule.idle();
        View types = null;
        // Several dialogs may have been shown during the test. Only one that is still showing and
        // holds the type's name is taken; if more than one matches, the last wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), "Online gateway") != null) types = dialog.getWindow().getDecorView();
        }
        assertNotNull(types);
        // a user's tap comes a while after the start (the list ignores taps within half a second)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(types, "Online gateway");
        // The click goes straight to the button by id, because its label text is not looked up
        // here.
        form.findViewById(R.id.submitButton).performClick();

        // awaitRequest returns the sent body. It must carry the picked type id 4 as
        // payment_method, duration_id 0, and the billing id 55 from the info answer.
        String sent = server.awaitRequest("redirectToOnlinePayment");
        assertTrue(sent, sent.contains("\"payment_method\":4") && sent.contains("\"duration_id\":0") && sent.contains("\"billing_history_id\":55"));
        // Submitting moves the nav graph to the confirmation destination.
        assertEquals(R.id.paymentConfirmationFragment, host.getNavController().getCurrentDestination().getId());
        // The flag written at the start is still set after the redirect request.
        assertTrue(prefs.isPaymentPending());
    }
}

/*
 * Exercises the device filter dialog on top of the shared filter test base. With the fleet kept
 * and two device models answered, the dialog must request them for reseller "0", list "All" plus
 * both models, and refuse to apply when only "All" is tapped. After a search narrows the list to
 * one model, applying must hand back the object ids and that model's id. A FAIL answer must
 * surface the server's message as a toast and leave the list empty.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gentrax.gentrax.R;
import java.util.Arrays;
import java.util.List;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The device filter: device types load through AddObjectViewModel, search, select, apply. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFilterDialogTest extends FilterDialogTestBase {
    /**
     * Set by the apply callback; it stays null while the dialog refuses to apply.
     */
    private String[] applied;

    @Test
    public void deviceTypesLoadAndTheSearchedTypeIsHandedBack() throws Exception {
        // Level 3 of the kept fleet supplies the object ids that apply hands back.
        keepFleet();
        answers.put("getGpsDeviceModel", ok("[{\"device_model_id\":7,\"device_model\":\"GT06\"},{\"device_model_id\":9,\"device_model\":\"TK103\"}]"));
        DeviceFilterDialog dialog = new DeviceFilterDialog(activity, (objects, types) -> applied = new String[] {objects, types});
        dialog.show();
        settle();

        // The first request the server received is the device model load.
        RecordedRequest request = server.takeRequest();
        assertEquals("getGpsDeviceModel", request.getRequestUrl().queryParameter("method"));
        assertEquals("0", request.getRequestUrl().queryParameter("reseller_id"));
        assertEquals(List.of("All", "GT06", "TK103"), shown(dialog));

        tap(dialog, "All");
        apply(dialog);
        // Tapping "All" alone is treated as having no device type chosen, so a toast is shown and
        // the callback is never called.
        assertEquals(activity.getString(R.string.please_select_device_type), ShadowToast.getTextOfLatestToast());
        assertNull(applied);

        // "tk1" matches only TK103, since the filter matches regardless of case.
        search(dialog, "tk1");
        assertEquals(List.of("TK103"), shown(dialog));
        tap(dialog, "TK103");
        apply(dialog);

        // No object was chosen, so all three level-3 ids are handed back; "9" is TK103's
        // device_model_id.
        assertEquals(Arrays.asList("11,12,13", "9"), Arrays.asList(applied));
    }

    @Test
    public void aFailedLoadShowsTheServersMessage() throws Exception {
        keepFleet();
        answers.put("getGpsDeviceModel", "{\"RESULT\":\"FAIL\",\"MSG\":\"No device model found\"}");
        DeviceFilterDialog dialog = new DeviceFilterDialog(activity, (objects, types) -> applied = new String[] {objects, types});
        dialog.show();
        settle();

        // The server's MSG is shown as it stands.
        assertEquals("No device model found", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), shown(dialog));
    }
}

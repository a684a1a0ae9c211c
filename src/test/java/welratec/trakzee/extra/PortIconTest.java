package welratec.trakzee.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.gentrax.gentrax.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The port icons of the status columns (Temperature Report detail, object status, AC detail) are looked up by
 * port and state: an ON port and an OFF port get different icons, whatever the state's case, and a missing
 * state ("--") gets the default icon.
 */
@RunWith(RobolectricTestRunner.class)
public class PortIconTest {
    @Test
    public void onAndOffPortsShowDifferentIcons() {
        ImageHelper icons = new ImageHelper(RuntimeEnvironment.getApplication());
        for (String port : new String[] {"ac", "ignition", "power", "gps"}) {
            int on = icons.getPortIconResId(port, "ON");
            int off = icons.getPortIconResId(port, "Off");
            assertNotEquals(port, on, off);
            assertNotEquals(port, R.drawable.port_default, on);
            assertNotEquals(port, R.drawable.port_default, off);
        }
        assertEquals(R.drawable.port_default, icons.getPortIconResId("ac", "--"));
    }
}

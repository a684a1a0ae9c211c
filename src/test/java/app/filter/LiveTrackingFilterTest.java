/*
 * Feeds LiveTrackingFilterDialog a table of vehicle checks keyed by vehicle id, then checks the
 * table handed back after one vehicle is unticked in the object tab. saveAndNotify runs before
 * show, loading the three checks, and the search narrows the object rows before the tap.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gentrax.gentrax.R;
import java.util.Hashtable;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import welratec.trakzee.models.FilterLiveTrackingCheck;

/** The live tracking vehicle filter: companies, branches and the vehicles of the chosen status. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingFilterTest extends FilterDialogTestBase {
    /**
     * The table the callback receives; its checked entries are the vehicles left chosen.
     */
    private Hashtable<Integer, FilterLiveTrackingCheck> applied;
    /**
     * The callback's second argument, which apply is expected to pass as true.
     */
    private boolean submitted;

    @Test
    public void theVehiclesLeftCheckedAreHandedBackToTheMap() throws Exception {
        keepFleet();
        Hashtable<Integer, FilterLiveTrackingCheck> vehicles = new Hashtable<>();
        // Every vehicle starts checked; 11 and 12 are running and 13 is stopped.
        vehicles.put(11, new FilterLiveTrackingCheck("11", true, "running"));
        vehicles.put(12, new FilterLiveTrackingCheck("12", true, "running"));
        vehicles.put(13, new FilterLiveTrackingCheck("13", true, "stop"));
        LiveTrackingFilterDialog dialog = new LiveTrackingFilterDialog(activity, (checks, submit) -> {
            applied = checks;
            submitted = submit;
        });
        dialog.saveAndNotify(vehicles, null);
        dialog.show();
        settle();

        tab(dialog, R.id.rbObject);
        assertEquals(3, shown(dialog).size());
        search(dialog, "GJ01");
        assertEquals(List.of("GJ01 AB 1001", "GJ01 AB 1002"), shown(dialog));
        tap(dialog, "GJ01 AB 1002");
        apply(dialog);

        assertTrue(submitted);
        assertTrue(applied.get(11).isChecked());
        // Only vehicle 12, the tapped plate, is unchecked; 11 and 13 keep true.
        assertFalse(applied.get(12).isChecked());
        assertTrue(applied.get(13).isChecked());
    }
}

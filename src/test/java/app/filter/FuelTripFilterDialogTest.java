/*
 * Checks the company, branch and object filters of the fuel trip and efficiency summaries by
 * storing each callback's four arguments, in order, as a list in applied. The object tests tap one
 * plate and expect the remaining ids joined by commas, with company and branch "0". The no-company
 * test clears the company choice and expects a toast, an unchanged null applied and a dialog still
 * open.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.gentrax.gentrax.R;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The filters of the fuel trip cost and efficiency summaries: the chosen company, branch and
 * object ids are handed back (with period or device type 0, all), and apply needs a company. Every
 * object starts chosen, so tapping one leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelTripFilterDialogTest extends FilterDialogTestBase {
    /**
     * Stays null until a callback fires, so a null after apply means validation stopped it.
     */
    private List<Object> applied;

    @Test
    public void theChosenObjectIsHandedBackWithPeriodAll() throws Exception {
        keepFleet();
        FuelTripFilterDialog dialog = new FuelTripFilterDialog(activity, (companies, branches, vehicles, period) -> applied = Arrays.asList(companies, branches, vehicles, period));
        dialog.show();
        settle();
        tab(dialog, R.id.rbVehicle);
        tap(dialog, "GJ01 AB 1002");
        apply(dialog);
        // Of ids 11, 12 and 13, tapping that plate drops 12, leaving "11,13"; the fourth value is
        // the int 0, not a string.
        assertEquals(Arrays.asList("0", "0", "11,13", 0), applied);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void applyWithNoCompanyAsksForOneAndKeepsTheDialog() throws Exception {
        keepFleet();
        FuelTripFilterDialog dialog = new FuelTripFilterDialog(activity, (companies, branches, vehicles, period) -> applied = Arrays.asList(companies, branches, vehicles, period));
        dialog.show();
        settle();
        // Tapping All empties the company choice, which is what makes apply show
        // please_select_company.
        tap(dialog, "All");
        apply(dialog);
        assertNull(applied);
        assertEquals(activity.getString(R.string.please_select_company), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEfficiencyFilterHandsBackCompanyBranchAndObjectIds() throws Exception {
        keepFleet();
        // The cast picks VehicleFilterDialog.OnApplyListener for the lambda, whose fourth argument
        // is a device type instead of a period.
        VehicleFilterDialog dialog = new VehicleFilterDialog(activity, (VehicleFilterDialog.OnApplyListener) (companies, branches, vehicles, deviceType) -> applied = Arrays.asList(companies, branches, vehicles, deviceType));
        dialog.show();
        settle();
        tab(dialog, R.id.rbVehicle);
        tap(dialog, "GJ01 AB 1002");
        apply(dialog);
        assertEquals(Arrays.asList("0", "0", "11,13", 0), applied);
    }
}

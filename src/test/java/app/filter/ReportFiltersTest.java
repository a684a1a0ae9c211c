/*
 * Covers the driver, tire, company and device report filters, each built with a callback that
 * stores its arguments in applied. Server answers are registered in answers before show, and extra
 * companies or branches are appended to the grouped items after keepFleet so a test can shape the
 * lists. Several tests check that the driver list follows the branch and company choices,
 * including a branch id that shares a digit with another branch's id. Two dialogs are applied with
 * two of three companies, reopened and dismissed with back to check the applied ids survive.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gentrax.gentrax.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.DriverItem;

/** The report filters: drivers by branch, and tire brand/model. */
@RunWith(RobolectricTestRunner.class)
public class ReportFiltersTest extends FilterDialogTestBase {
    /**
     * Arguments of the last apply; applyTwoCompaniesThenGoBack resets it so each dialog's result
     * is checked on its own.
     */
    private Object[] applied;

    @Test
    public void driversOfTheChosenBranchLoadAndTheSearchedDriverIsHandedBack() throws Exception {
        keepFleet();
        // Drivers 71 and 72 belong to branch 5 of company 1, driver 73 to branch 6 of company 2.
        answers.put("getDriverFilter", ok("{\"driver\":[{\"driver_id\":71,\"driver_name\":\"Ravi Patel\",\"branch_id\":5,\"company_id\":1},"
                + "{\"driver_id\":72,\"driver_name\":\"Sunil Shah\",\"branch_id\":5,\"company_id\":1},"
                + "{\"driver_id\":73,\"driver_name\":\"Amit Desai\",\"branch_id\":6,\"company_id\":2}]}"));
        FilterDialog6 dialog = new FilterDialog6(activity, (companies, branches, drivers) -> applied = new Object[] {companies, branches, drivers}, 0);
        dialog.show();
        settle();

        tab(dialog, R.id.rbBranch);
        // Tapping All clears the branch choice, so this first apply must fail with
        // please_select_branch.
        tap(dialog, activity.getString(R.string.all));
        apply(dialog);
        assertEquals(activity.getString(R.string.please_select_branch), ShadowToast.getTextOfLatestToast());
        assertNull(applied);

        // Picking that branch leaves only drivers 71 and 72 in the driver tab, after the All row.
        tap(dialog, "North branch");
        tab(dialog, R.id.rbDriver);
        assertEquals(List.of("All", "Ravi Patel", "Sunil Shah"), shown(dialog));
        search(dialog, "ravi");
        assertEquals(List.of("Ravi Patel"), shown(dialog));
        tap(dialog, "Ravi Patel");
        apply(dialog);

        // All ids, not names: company "0", branch "5" and driver "71".
        assertEquals(Arrays.asList("0", "5", "71"), Arrays.asList(applied));
    }

    @Test
    public void tireModelsLoadAndTheChosenModelIsHandedBack() throws Exception {
        keepFleet();
        // Brand and model answers each begin with an All row of id 0.
        answers.put("getTireBrandFilter", ok("[{\"tire_brand_id\":\"0\",\"tire_brand_name\":\"All\"},{\"tire_brand_id\":\"3\",\"tire_brand_name\":\"Michelin\"}]"));
        answers.put("getTireModelFilter", ok("[{\"id\":0,\"name\":\"All\"},{\"id\":41,\"name\":\"Pilot Sport 4\"},{\"id\":42,\"name\":\"Turanza T005\"}]"));
        TireFilterDialog dialog = new TireFilterDialog(activity, (company, branch, brand, model) -> applied = new Object[] {company, branch, brand, model});
        dialog.show();
        settle();

        tab(dialog, R.id.rbTireModel);
        assertEquals(List.of("All", "Pilot Sport 4", "Turanza T005"), shown(dialog));
        search(dialog, "tura");
        tap(dialog, "Turanza T005");
        apply(dialog);

        // Company and branch come back as strings, brand and model as ints: brand 0 and model 2,
        // which matches the chosen model's position in the unfiltered list (All 0, then 1 and 2)
        // rather than its id 42.
        assertEquals(Arrays.asList("0", "0", 0, 2), Arrays.asList(applied));
    }

    @Test
    public void severalDriversApplyAndCloseWithoutACrash() throws Exception {
        keepFleet();
        DriverFilterDialog dialog = new DriverFilterDialog(activity, (companies, branches, drivers) -> applied = new Object[] {companies, branches, drivers});
        ArrayList<DriverItem.Driver> drivers = new ArrayList<>();
        for (int id : new int[] {71, 72}) {
            DriverItem.Driver driver = new DriverItem.Driver();
            driver.setDriverId(id);
            driver.setDriverName("Driver " + id);
            driver.setBranchId(5);
            driver.setCompanyId(1);
            drivers.add(driver);
        }
        // The drivers go straight to the dialog through setDriverData, with no server answer.
        dialog.setDriverData(drivers);
        dialog.show();
        settle();
        apply(dialog);
        // With nothing tapped, both drivers go back joined as "71,72".
        assertEquals(Arrays.asList("0", "0", "71,72"), Arrays.asList(applied));

        // Showing again and pressing back after an apply must not throw; no assertion follows, so
        // any exception fails the test.
        dialog.show();
        settle();
        dialog.onBackPressed();
        settle();
    }

    @Test
    public void onlyDriversOfTheChosenBranchShowWhenItsIdHoldsAnotherBranchsDigits() throws Exception {
        keepFleet();
        // Adds a branch with id 15 under company 1 to the list under key 2; its id contains the
        // digit 5 of the other branch.
        VTSApplication.Companion.getInstance().getGroupedItems().get(2).add(new FilterItem("East branch", 15, 1, 0, null, true));
        answers.put("getDriverFilter", ok("{\"driver\":[{\"driver_id\":71,\"driver_name\":\"Ravi Patel\",\"branch_id\":5,\"company_id\":1},"
                + "{\"driver_id\":74,\"driver_name\":\"Kiran Mehta\",\"branch_id\":15,\"company_id\":1}]}"));
        FilterDialog6 dialog = new FilterDialog6(activity, (companies, branches, drivers) -> applied = new Object[] {companies, branches, drivers}, 0);
        dialog.show();
        settle();

        tab(dialog, R.id.rbBranch);
        // All is tapped first to clear the branch choice, so the added branch ends up the only one
        // chosen and only driver 74 may show.
        tap(dialog, activity.getString(R.string.all));
        tap(dialog, "East branch");
        tab(dialog, R.id.rbDriver);
        assertEquals(List.of("All", "Kiran Mehta"), shown(dialog));
    }

    @Test
    public void twoOfThreeCompaniesApplyAndBackKeepsThemWithoutACrash() throws Exception {
        keepFleet();
        // A third company, id 3, so choosing two of three gives the comma list "1,2" rather than
        // everything.
        VTSApplication.Companion.getInstance().getGroupedItems().get(1).add(new FilterItem("East Co", 3, 0, 0, null, true));
        DriverItem.Driver driver = new DriverItem.Driver();
        driver.setDriverId(71);
        driver.setDriverName("Ravi Patel");
        driver.setBranchId(5);
        driver.setCompanyId(1);
        // The fourth listener argument, the rating, is dropped so applied has the same three
        // fields as the other driver dialog.
        ValmeDorFilterDialog valmeDor = new ValmeDorFilterDialog(activity, (companies, branches, drivers, rating) -> applied = new Object[] {companies, branches, drivers});
        valmeDor.addDriverData(new ArrayList<>(List.of(driver)));
        applyTwoCompaniesThenGoBack(valmeDor);
        DriverFilterDialog driverFilter = new DriverFilterDialog(activity, (companies, branches, drivers) -> applied = new Object[] {companies, branches, drivers});
        driverFilter.setDriverData(new ArrayList<>(List.of(driver)));
        applyTwoCompaniesThenGoBack(driverFilter);
    }

    /** Applies North Co and South Co, reopens the dialog and goes back: the comma list stays chosen. */
    private void applyTwoCompaniesThenGoBack(app.dialog2.FilterDialog dialog) throws Exception {
        // Cleared first so the assertion below reads this dialog's result, not the one from the
        // previous call.
        applied = null;
        dialog.show();
        settle();
        tab(dialog, R.id.rbCompany);
        tap(dialog, activity.getString(R.string.all));
        tap(dialog, "North Co");
        tap(dialog, "South Co");
        apply(dialog);
        // The first callback argument is the company list.
        assertEquals("1,2", applied[0]);

        dialog.show();
        settle();
        dialog.onBackPressed();
        settle();
        assertEquals("1,2", dialog.getVehicleSelector().getSelectedIds());
    }

    @Test
    public void chosenCompanyAndDeviceTypeAreHandedBack() throws Exception {
        keepFleet();
        answers.put("getGpsDeviceModel", ok("[{\"device_model_id\":7,\"device_model\":\"GT06\"},{\"device_model_id\":9,\"device_model\":\"TK103\"}]"));
        CompanyDeviceFilterDialog dialog = new CompanyDeviceFilterDialog(activity);
        dialog.setOnApplyListener((company, deviceType) -> {
            applied = new Object[] {company, deviceType};
            // The listener is a Kotlin function type, so the lambda has to return
            // kotlin.Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        settle();
        tap(dialog, "North Co");
        tab(dialog, R.id.rbDeviceType);
        tap(dialog, "TK103");
        apply(dialog);
        // Company 1 and device model 9: ids from the answers, not the names tapped.
        assertEquals(Arrays.asList("1", "9"), Arrays.asList(applied));
    }

    @Test
    public void driversOfEveryCheckedCompanyShowWhenAllBranchesAreChecked() throws Exception {
        keepFleet();
        answers.put("getDriverFilter", ok("{\"driver\":[{\"driver_id\":71,\"driver_name\":\"Ravi Patel\",\"branch_id\":5,\"company_id\":1},"
                + "{\"driver_id\":73,\"driver_name\":\"Amit Desai\",\"branch_id\":6,\"company_id\":2}]}"));
        FilterDialog6 dialog = new FilterDialog6(activity, (companies, branches, drivers) -> applied = new Object[] {companies, branches, drivers}, 0);
        dialog.show();
        settle();

        tab(dialog, R.id.rbDriver);
        // Before any company is narrowed, drivers of both companies show.
        assertEquals(List.of("All", "Ravi Patel", "Amit Desai"), shown(dialog));
        tab(dialog, R.id.rbCompany);
        tap(dialog, activity.getString(R.string.all));
        tap(dialog, "North Co");
        tab(dialog, R.id.rbDriver);
        // All then one company leaves only company 1 checked, which drops driver 73 of company 2
        // even though every branch stays checked.
        assertEquals(List.of("All", "Ravi Patel"), shown(dialog));
    }
}

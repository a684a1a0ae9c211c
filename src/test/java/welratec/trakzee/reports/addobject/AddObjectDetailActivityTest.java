/*
 * Tests the add and edit object screen against canned server answers. On open the screen loads the
 * admin, reseller, company and branch lists, among others, and the open helper waits for the
 * branch request before a test acts. Saves go through the menu item and are judged by the latest
 * toast and by the JSON object in the posted object_data field. One test works the Profile panel's
 * fuel-type picker and checks the stored documents, one walks each validation in turn, and one
 * edits a loaded object that the server rejects. Two cover inventory admins whose IMEI must be
 * confirmed by the server before the save posts.
 */
package welratec.trakzee.reports.addobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import app.binding.ObjectGeneralPanelBinding;
import app.ui2.SensorSelectionDialog;
import report.ReportScreenRule;
import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.models.AttachmentItem;
import welratec.trakzee.models.SpinnerItem;
import welratec.trakzee.roomdatabase.AppDatabase;

/** Add and edit object: the form's checks, the fuel type picked on Profile, what save posts, and the documents kept in Room. */
@RunWith(RobolectricTestRunner.class)
public class AddObjectDetailActivityTest {
    /**
     * The rule answers each request by name with the JSON registered on it; the answers method
     * below registers the defaults before every test.
     */
    @Rule
    public final ReportScreenRule server = new ReportScreenRule();

    /**
     * Every success answer starts with this text, with an empty MSG; each answer appends its DATA
     * value and the closing brace.
     */
    private static final String OK = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"\",\"DATA\":";

    @Before
    public void answers() {
        // Stores a rights entry for screenId 2253 with modify, view and add/delete all true,
        // before any screen is built.
        welratec.trakzee.extra.TrackPreferences.getInstance(RuntimeEnvironment.getApplication())
                .setRestrictScreenRights("[{\"screenId\":2253,\"isModify\":true,\"isView\":true,\"isAddDelete\":true}]");
        // Each list holds a single row, which the form fills in: admin 1, reseller 2, company 4,
        // branch 5 and device model 7, the same ids the add test expects in the posted object; the
        // inventory tests replace the admin answer with one where is_inventory is true.
        server.answer("getAdmin", OK + "[{\"admin_id\":\"1\",\"admin_name\":\"Main admin\",\"is_inventory\":false}]}")
                .answer("getResellers", OK + "[{\"reseller_id\":\"2\",\"reseller_name\":\"City reseller\"}]}")
                .answer("getCompanies", OK + "[{\"company_id\":\"4\",\"company_name\":\"Demo logistics\"}]}")
                .answer("getBranch", OK + "[{\"branch_id\":\"5\",\"branch_name\":\"North branch\"}]}")
                .answer("getGpsDeviceModel", OK + "[{\"device_model_id\":7,\"device_model\":\"GT06\",\"is_alphanumeric\":false}]}")
                .answer("getTimeZoneData", OK + "[{\"device_timezone_id\":\"0\",\"device_timezone_name\":\"UTC+00:00\"}]}")
                .answer("getUnitData", OK + "{\"distance_counter\":[{\"name\":\"GPS\",\"value\":\"latlng\"}],\"unit_of_distance\":[{\"name\":\"Kilometer\",\"value\":\"km\"}],\"speed_detection\":[{\"name\":\"GPS speed\",\"value\":\"gps\"}]}}")
                .answer("getStatusOfGpsModel", OK + "{\"is_command_available\":false}}")
                .answer("portSpecification", OK + "[]}")
                .answer("getFuelTypes", OK + "[{\"label\":\"CNG\",\"value\":\"3\"},{\"label\":\"LPG\",\"value\":\"5\"}]}")
                .answer("addEditObjectDetail", OK + "{\"vehicle_id\":21}}");
    }

    /**
     * Starts the screen and blocks until the branch list has been requested, so the branch field
     * is filled before the test reads it.
     */
    private AddObjectDetailActivity open(Intent intent) throws InterruptedException {
        AddObjectDetailActivity activity = Robolectric.buildActivity(AddObjectDetailActivity.class, intent).setup().get();
        server.awaitRequest("getBranch");
        return activity;
    }

    private static Intent addIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), AddObjectDetailActivity.class);
    }

    /**
     * Puts the text straight into the field's inner EditText, standing in for typing.
     */
    private static void type(com.welratec.report.detail.componentes.ReportDetailEditText field, String text) {
        field.getValueEditText().setText(text);
    }

    /**
     * Clicks the save menu item, runs the queued main-thread work and returns the latest toast,
     * which is the validation message when a check fails; if this save shows no toast, an earlier
     * toast is still the one returned.
     */
    private String save(AddObjectDetailActivity activity) throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        ReportScreenRule.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Taps a row of the latest dialog's list; the list is laid out by hand so its holders exist,
     * and the clock is moved on 600 ms first, as in the announcement tests, so that the tap is not
     * swallowed.
     */
    private static void pick(int position) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void addObject_postsTheFormAndKeepsItsDocumentsInRoom() throws Exception {
        AddObjectDetailActivity activity = open(addIntent());
        ObjectGeneralPanelBinding panel = activity.getBinding().panelObjectGeneral;
        assertEquals("North branch", panel.rdTvBranch.getValueText());
        AttachmentItem document = new AttachmentItem();
        document.setDocumentTypeName("Insurance");
        document.setExpiryDate("31-12-2027");
        ArrayList<AttachmentItem> documents = new ArrayList<>();
        documents.add(document);
        // The documents reach the screen through the static cache rather than through the form,
        // and the save later stores them under the new object's id.
        AreaMeasurementCache.setDocuments(documents);

        // Profile: the fuel type picker lists the server's types by their labels; the one picked is kept.
        activity.findViewById(R.id.viewProfile).performClick();
        ReportScreenRule.idle();
        ReportDetailTextView fuelType = activity.findViewById(R.id.fuelType);
        // The picker is a SensorSelectionDialog whose adapter holds SpinnerItems; their texts are
        // the labels, not the values 3 and 5.
        fuelType.getOnValueTextViewClick().invoke();
        SensorSelectionDialog picker = (SensorSelectionDialog) ShadowDialog.getLatestDialog();
        List<String> shown = new ArrayList<>();
        for (SpinnerItem item : picker.getAdapter().getItems()) shown.add(item.getSpinnerText());
        assertEquals(List.of("CNG", "LPG"), shown);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Position 1 is the second fuel type, LPG.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("LPG", fuelType.getValueText());
        save(activity); // the profile's save keeps it in the object and goes back to the form
        assertEquals("LPG", activity.getViewModel().getAddEditObjectItem().getFuelType());

        type(panel.rdEtObjectName, "Truck 21");
        type(panel.rdEtImeiNumber, "356938035643809");
        save(activity);
        String sent = server.awaitRequest("addEditObjectDetail");
        // The body is form-encoded: the 12 characters of "object_data=" are skipped and everything
        // after them is decoded, so the value is taken to run to the end of the body.
        String body = URLDecoder.decode(sent.substring(sent.indexOf("object_data=") + 12), StandardCharsets.UTF_8.name());
        JSONObject object = new JSONObject(body);
        assertEquals("Truck 21", object.getString("name"));
        // The IMEI is posted as a JSON number; it is read as a long because 15 digits overflow an
        // int.
        assertEquals(356938035643809L, object.getLong("imei_no"));
        assertEquals(1, object.getInt("admin_id"));
        assertEquals(2, object.getInt("reseller_id"));
        assertEquals(4, object.getInt("company_id"));
        assertEquals(5, object.getInt("branch_id"));
        assertEquals(7, object.getInt("device_model_id"));
        // A new object is posted with vehicle_id 0; the 21 of the answer only shows up afterwards,
        // in the stored documents.
        assertEquals(0, object.getInt("vehicle_id"));
        assertEquals(activity.getString(R.string.object_added_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The new object's documents are stored (with its id) for the upload service.
        String stored = "";
        // Polls Room with raw SQL on attachment_detail, at most 100 times and 50 ms apart, until a
        // row appears; the first row's vehicle id, name and expiry date are joined with spaces.
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            Cursor cursor = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase()
                    .query("SELECT vehicle_id, document_name, attachment_expire_date FROM attachment_detail");
            if (cursor.moveToFirst()) stored = cursor.getInt(0) + " " + cursor.getString(1) + " " + cursor.getString(2);
            cursor.close();
            Thread.sleep(50);
        }
        // 21 is the vehicle_id of the add answer, so the document was stored after the server
        // replied.
        assertEquals("21 Insurance 31-12-2027", stored);
    }

    @Test
    public void save_checksEmptyAndWrongFieldsBeforeSending() throws Exception {
        AddObjectDetailActivity activity = open(addIntent());
        ObjectGeneralPanelBinding panel = activity.getBinding().panelObjectGeneral;

        // Each save stops at the first failing check, in this order: empty name, empty IMEI, an
        // LBS radius of 5001 (one above the 5000 that passes), and then a SIM number equal to the
        // secondary one apart from letter case.
        assertEquals(activity.getString(R.string.add_object_name_validation), save(activity));
        type(panel.rdEtObjectName, "Truck 21");
        assertEquals(activity.getString(R.string.add_object_imei_validation), save(activity));
        type(panel.rdEtImeiNumber, "356938035643809");
        type(panel.rdEtLbsDetectionRadius, "5001");
        assertEquals(activity.getString(R.string.add_object_lbs_radius_validation), save(activity));
        type(panel.rdEtLbsDetectionRadius, "5000");
        type(panel.rdEtSimNumber, "ab12");
        type(panel.rdEtSecondarySimNumber, "AB12");
        assertEquals(activity.getString(R.string.sim_number_and_secondary_sim_number_validation), save(activity));
        // None of these failed saves may have posted the object.
        assertFalse(server.sent.containsKey("addEditObjectDetail"));
    }

    @Test
    public void editObject_loadsTheObjectAndReportsADuplicateImei() throws Exception {
        // The detail answer describes object 21; the save answer is a FAIL, after which the
        // duplicate-IMEI toast is expected.
        server.answer("getObjectDetail", OK + "{\"vehicle_id\":21,\"admin_id\":1,\"admin_name\":\"Main admin\",\"reseller_id\":2,\"reseller_name\":\"City reseller\","
                + "\"company_id\":4,\"company_name\":\"Demo logistics\",\"branch_id\":5,\"branch_name\":\"North branch\",\"name\":\"Truck 21\","
                + "\"device_model_id\":7,\"device_model\":\"GT06\",\"imei_no\":356938035643809,\"sim_number\":\"9000\"}}")
                .answer("addEditObjectDetail", "{\"RESULT\":\"FAIL\",\"MSG\":\"2\"}");
        // The screen gets a vehicle_id extra, so it requests the object's detail with
        // object_id=21; the branch wait of the open helper is not used here.
        AddObjectDetailActivity activity = Robolectric.buildActivity(AddObjectDetailActivity.class, addIntent().putExtra("vehicle_id", "21")).setup().get();
        assertTrue(server.awaitRequest("getObjectDetail").contains("object_id=21"));
        ObjectGeneralPanelBinding panel = activity.getBinding().panelObjectGeneral;
        assertEquals("Truck 21", panel.rdEtObjectName.getValueText());
        assertEquals("Demo logistics", panel.rdTvCompany.getValueText());

        save(activity);
        String sent = server.awaitRequest("addEditObjectDetail");
        JSONObject object = new JSONObject(URLDecoder.decode(sent.substring(sent.indexOf("object_data=") + 12), StandardCharsets.UTF_8.name()));
        // The edit posts the loaded id 21, where an add posts 0.
        assertEquals(21, object.getInt("vehicle_id"));
        assertEquals(activity.getString(R.string.add_object_duplicate_imei), ShadowToast.getTextOfLatestToast());
        // After the rejected save the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addObject_inventoryAdminSavesOnceThePickedImeiIsConfirmed() throws Exception {
        // Stores login data before the screen opens; the sixth value is 1 here and 4 in the
        // level-four test.
        welratec.trakzee.extra.TrackPreferences.getInstance(RuntimeEnvironment.getApplication())
                .saveLoginData(101, "demo", "secret", "UTC", "24", 1, false, "", "", "", "", 0, false, 77, "");
        // Two resellers let the second row be picked; it has one sub reseller with one stock IMEI
        // of model 9, and the availability answer also names model 9, which the saved object must
        // carry.
        server.answer("getAdmin", OK + "[{\"admin_id\":\"1\",\"admin_name\":\"Main admin\",\"is_inventory\":true}]}")
                .answer("getResellers", OK + "[{\"reseller_id\":\"2\",\"reseller_name\":\"City reseller\"},{\"reseller_id\":\"6\",\"reseller_name\":\"Town reseller\"}]}")
                .answer("subReseller", OK + "[{\"sub_reseller_id\":\"3\",\"sub_reseller_name\":\"East sub reseller\"}]}")
                .answer("subResellerImeiDevice", OK + "{\"imei_number\":[{\"imei_number\":\"356938035643809\",\"sim_number\":\"9988\",\"device_model_id\":9,\"device_model_name\":\"GT09\",\"port_number\":\"5023\"}]}}")
                .answer("checkInventoryIMEIAvailability", OK + "{\"gps_device_model_id\":9,\"sim_card\":9988,\"device_type\":\"GT09\"}}");
        AddObjectDetailActivity activity = open(addIntent());
        ObjectGeneralPanelBinding panel = activity.getBinding().panelObjectGeneral;
        panel.rdTvReseller.getOnValueTextViewClick().invoke();
        pick(1); // Town reseller: its sub reseller and that one's stock IMEIs load
        server.awaitRequest("subResellerImeiDevice");
        // Here the IMEI is a picker: row 0 is the single stock IMEI, and picking it sends that
        // IMEI for the availability check.
        panel.rdTvImeiNumber.getOnValueTextViewClick().invoke();
        pick(0);
        assertTrue(server.awaitRequest("checkInventoryIMEIAvailability").contains("imei_no=356938035643809"));
        type(panel.rdEtObjectName, "Truck 21");

        save(activity); // before the confirmed IMEI was kept, save only moved the focus and sent nothing
        String sent = server.awaitRequest("addEditObjectDetail");
        assertTrue(sent.contains("object_data="));
        JSONObject object = new JSONObject(URLDecoder.decode(sent.substring(sent.indexOf("object_data=") + 12), StandardCharsets.UTF_8.name()));
        // The posted IMEI and model 9 come from the picked stock row and its confirmation, not
        // from the default model 7 list.
        assertEquals(356938035643809L, object.getLong("imei_no"));
        assertEquals(9, object.getInt("device_model_id"));
    }

    @Test
    public void addObject_levelFourInventoryAdminGetsTheSubResellerOnLoadAndSaves() throws Exception {
        welratec.trakzee.extra.TrackPreferences.getInstance(RuntimeEnvironment.getApplication())
                .saveLoginData(101, "demo", "secret", "UTC", "24", 4, false, "", "", "", "", 0, false, 77, "");
        server.answer("getAdmin", OK + "[{\"admin_id\":\"1\",\"admin_name\":\"Main admin\",\"is_inventory\":true}]}")
                .answer("subReseller", OK + "[{\"sub_reseller_id\":\"3\",\"sub_reseller_name\":\"East sub reseller\"}]}")
                .answer("subResellerImeiDevice", OK + "{\"imei_number\":[]}}")
                .answer("checkInventoryIMEIAvailability", OK + "{\"gps_device_model_id\":7,\"sim_card\":9988,\"device_type\":\"GT06\"}}");
        AddObjectDetailActivity activity = open(addIntent()); // no reseller or sub-reseller row: the loaded reseller's sub-reseller is taken
        // At this level the stock IMEI load happens during open with no pick, and its answer is
        // empty.
        server.awaitRequest("subResellerImeiDevice");
        ObjectGeneralPanelBinding panel = activity.getBinding().panelObjectGeneral;
        type(panel.rdEtObjectName, "Truck 21");
        // With an empty stock list the IMEI is typed rather than picked.
        type(panel.rdEtImeiNumber, "356938035643809");

        // The first save must not stop on the sub-reseller check; it leads to the availability
        // request, and the second save then posts the object.
        assertNotEquals(activity.getString(R.string.add_object_sub_reseller_validation), save(activity));
        server.awaitRequest("checkInventoryIMEIAvailability");
        save(activity);
        assertTrue(server.awaitRequest("addEditObjectDetail").contains("object_data="));
    }
}

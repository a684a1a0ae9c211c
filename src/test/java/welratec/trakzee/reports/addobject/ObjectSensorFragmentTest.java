/*
 * Drives the Sensors section of AddObjectDetailActivity for object 101 against canned server
 * answers. Each test first registers its own portSpecification and getObjectDetail answers, and
 * addEditObjectDetail where the save is read. It then calls openSensors, which grants rights,
 * launches the activity, waits for the port request and lays out the ports list. The activity
 * field set there is shared state that the later helpers use, so openSensors must run before them.
 * savedObject returns to the object page, saves, and parses the object_data form field of the
 * captured request.
 */
package welratec.trakzee.reports.addobject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import report.ReportScreenRule;

/** Add Object's Sensors: the RPM port's settings open its editor, and the object's save sends what was set there and the port picked by a row's Select. */
@RunWith(RobolectricTestRunner.class)
public class ObjectSensorFragmentTest {
    @Rule
    public final ReportScreenRule server = new ReportScreenRule();

    /**
     * Leaves the DATA value open, so every use appends the data and one extra closing brace for
     * the outer object. For example, OK + "{\"vehicle_id\":101}}" closes both the data object and
     * the outer object.
     */
    private static final String OK = "{\"RESULT\":\"SUCCESS\",\"MSG\":\"\",\"DATA\":";

    /**
     * Null until openSensors has run. savedObject and the view lookups in the tests depend on it.
     */
    private AddObjectDetailActivity activity;

    @Test
    public void rpmSettingsAreSavedWithTheObject() throws Exception {
        // The stored RPM calibration has rpm_to 3000, rpm_from 600 and rpm_factor 1.5. The test
        // types 3200, so a saved 3200 can only have come from the editor.
        server.answer("portSpecification", OK + "[{\"model_port_specification_id\":\"32\",\"property_name\":\"RPM\",\"property_category\":\"Analog\",\"port_allocation_id\":107}]}")
                .answer("getObjectDetail", OK + "{\"vehicle_id\":101,\"admin_id\":1,\"reseller_id\":2,\"company_id\":3,\"branch_id\":4,\"name\":\"Truck 7\","
                        + "\"device_model_id\":7,\"device_model\":\"GT06\",\"imei_no\":356938035643801,\"port_specification\":[{\"model_port_specification_id\":\"32\","
                        + "\"property_name\":\"RPM\",\"port_allocation_id\":107,\"is_checked\":true,\"analog_calibration_data\":{\"rpm_calibration\":{\"rpm_factor\":1.5,\"rpm_from\":600,\"rpm_to\":3000}}}]}}")
                .answer("addEditObjectDetail", OK + "{\"vehicle_id\":101}}");
        // Row 0 is the only port, RPM. Its settings button opens the editor, whose inputs are then
        // looked up on the activity.
        openSensors().getChildAt(0).findViewById(R.id.btnPortSetting).performClick();
        ReportScreenRule.idle();
        ((ReportDetailEditText) activity.findViewById(R.id.rpmToInput)).getValueEditText().setText("3200");
        // Save is pressed while the RPM editor is open. savedObject then presses back, saves
        // again, and reads the request it awaits.
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        ReportScreenRule.idle();
        JSONObject object = savedObject();
        // Follows port_specification[0].analog_calibration_data.rpm_calibration, the same nesting
        // the stored object used.
        JSONObject rpm = object.getJSONArray("port_specification").getJSONObject(0).getJSONObject("analog_calibration_data").getJSONObject("rpm_calibration");
        assertEquals(3200, rpm.getInt("rpm_to"));
        // vehicle_id 101 in the save shows that the existing object is being edited rather than a
        // new one added.
        assertEquals(101, object.getInt("vehicle_id"));
    }

    @Test
    public void pickedPortAllocationIsSavedWithTheObject() throws Exception {
        pickAxleLoadPort();
        // ADC-4 is the second of the two port_allocation_data entries, the one pickAxleLoadPort
        // taps at position 1.
        assertEquals("ADC-4", savedObject().getJSONArray("port_specification").getJSONObject(0).getString("port_name"));
    }

    @Test
    public void untickedAndRetickedPortIsSavedWithoutItsPick() throws Exception {
        RecyclerView ports = pickAxleLoadPort();
        // The first click unticks the port ticked in pickAxleLoadPort. The idle between clicks
        // lets that change settle before the port is ticked again.
        ports.getChildAt(0).findViewById(R.id.cbSensor).performClick();
        ReportScreenRule.idle();
        ports.getChildAt(0).findViewById(R.id.cbSensor).performClick();
        // After the retick the label is back to "Select", so the earlier ADC-4 pick has not been
        // kept.
        assertEquals("Select", ((TextView) ports.getChildAt(0).findViewById(R.id.tvPortName)).getText().toString());
        // The saved port keeps its entry but with an empty port_name, not ADC-4.
        assertEquals("", savedObject().getJSONArray("port_specification").getJSONObject(0).getString("port_name"));
    }

    @Test
    public void eyeBeaconSettingsListTheStoredAndAddedBeacons() throws Exception {
        // The stored eye beacon calibration holds one sub beacon, Pallet A. The Add dialog
        // supplies the second beacon, and the stored one is expected to come first.
        server.answer("portSpecification", OK + "[{\"model_port_specification_id\":\"44\",\"property_name\":\"Pallet beacons\",\"property_category\":\"Analog\",\"port_allocation_id\":252}]}")
                .answer("getObjectDetail", OK + "{\"vehicle_id\":101,\"admin_id\":1,\"reseller_id\":2,\"company_id\":3,\"branch_id\":4,\"name\":\"Reefer 3\","
                        + "\"device_model_id\":7,\"device_model\":\"GT06\",\"imei_no\":356938035643801,\"port_specification\":[{\"model_port_specification_id\":\"44\","
                        + "\"property_name\":\"Pallet beacons\",\"port_allocation_id\":252,\"is_checked\":true,\"analog_calibration_data\":{\"eye_beacon_calibration\":"
                        + "{\"main_pk\":77,\"sub_beacon_data\":[{\"beacon_iframe_pk\":771,\"beacon_name\":\"Pallet A\",\"name_space_id\":\"ns-0042\"}]}}}]}}");
        openSensors().getChildAt(0).findViewById(R.id.btnPortSetting).performClick();
        ReportScreenRule.idle();
        RecyclerView beacons = activity.findViewById(R.id.rvBeacons);
        assertEquals("Pallet A", beaconNames(beacons));

        activity.findViewById(R.id.btnAdd).performClick();
        // getLatestDialog returns the dialog shown most recently, which is the one the Add button
        // just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etBeaconName)).setText("Pallet B");
        ((EditText) dialog.findViewById(R.id.etNameSpaceId)).setText("ns-0043");
        // The idle after Save lets the list take the new beacon before beaconNames lays it out
        // again.
        dialog.findViewById(R.id.btnSave).performClick();
        ReportScreenRule.idle();
        assertEquals("Pallet A,Pallet B", beaconNames(beacons));
    }

    /** Object 101 opened to edit by a user who may change objects, then its Sensors: the ports list, laid out. */
    private RecyclerView openSensors() throws Exception {
        // Rights for screen 2253 with modify, view and add/delete all set are written before the
        // activity is built, so the editor opens with editing allowed.
        welratec.trakzee.extra.TrackPreferences.getInstance(RuntimeEnvironment.getApplication())
                .setRestrictScreenRights("[{\"screenId\":2253,\"isModify\":true,\"isView\":true,\"isAddDelete\":true}]");
        // Device model 7 (GT06) matches the device_model_id in each getObjectDetail answer, and
        // is_command_available is false.
        server.answer("getGpsDeviceModel", OK + "[{\"device_model_id\":7,\"device_model\":\"GT06\",\"is_alphanumeric\":false}]}")
                .answer("getStatusOfGpsModel", OK + "{\"is_command_available\":false}}");
        // vehicle_id is passed as the String "101".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddObjectDetailActivity.class).putExtra("vehicle_id", "101");
        // setup() takes the activity through create, start and resume and makes it visible.
        activity = Robolectric.buildActivity(AddObjectDetailActivity.class, intent).setup().get();
        // Blocks until the port request has gone out. This is why each test must register its
        // portSpecification answer before calling openSensors.
        server.awaitRequest("portSpecification");
        activity.findViewById(R.id.viewSensors).performClick();
        ReportScreenRule.idle();
        RecyclerView ports = activity.findViewById(R.id.rvSensors);
        // The list is measured and laid out by hand at 480x800, so its rows are attached as
        // children and getChildAt(0) finds the first port.
        ports.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        ports.layout(0, 0, 480, 800);
        return ports;
    }

    /** Object 101 without ports, its Sensors: Axle load ticked and its Select's second port, ADC-4, picked; the ports list. */
    private RecyclerView pickAxleLoadPort() throws Exception {
        // The object has an empty port_specification, so Axle load starts unticked. Its Select
        // offers ADC-3 and ADC-4.
        server.answer("portSpecification", OK + "[{\"model_port_specification_id\":\"42\",\"property_name\":\"Axle load\",\"property_category\":\"Analog\",\"port_allocation_id\":236,"
                        + "\"port_allocation_data\":[{\"port_name\":\"ADC-3\"},{\"port_name\":\"ADC-4\"}]}]}")
                .answer("getObjectDetail", OK + "{\"vehicle_id\":101,\"admin_id\":1,\"reseller_id\":2,\"company_id\":3,\"branch_id\":4,\"name\":\"Truck 7\","
                        + "\"device_model_id\":7,\"device_model\":\"GT06\",\"imei_no\":356938035643801,\"port_specification\":[]}}")
                .answer("addEditObjectDetail", OK + "{\"vehicle_id\":101}}");
        RecyclerView ports = openSensors();
        View axleLoad = ports.getChildAt(0);
        // The port is ticked before its name is tapped. The untick test shows that the pick
        // depends on the tick.
        axleLoad.findViewById(R.id.cbSensor).performClick();
        axleLoad.findViewById(R.id.tvPortName).performClick();
        RecyclerView allocations = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The dialog's list is laid out the same way, so findViewHolderForAdapterPosition(1) has a
        // row to return.
        allocations.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        allocations.layout(0, 0, 480, 800);
        // Advances the main looper clock by 500 ms and runs the tasks that fall due, so delayed
        // work in the dialog finishes before its row is tapped.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        allocations.findViewHolderForAdapterPosition(1).itemView.performClick();
        ReportScreenRule.idle();
        return ports;
    }

    /** Back on the object, its Save: the object the save sends. */
    private JSONObject savedObject() throws Exception {
        // Back leaves the sensor page for the object page, where menu_save is handled.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ReportScreenRule.idle();
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        String sent = server.awaitRequest("addEditObjectDetail");
        // The body is form encoded. The 12 characters of "object_data=" are skipped and the rest
        // is URL-decoded and parsed, so object_data must be the last field or the JSON parse
        // fails.
        return new JSONObject(URLDecoder.decode(sent.substring(sent.indexOf("object_data=") + 12), StandardCharsets.UTF_8.name()));
    }

    /** The beacon names the list shows, in order. */
    private static String beaconNames(RecyclerView list) {
        // The list is laid out again before each read, so rows added since the last read are
        // attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        StringBuilder names = new StringBuilder();
        // Only attached children are counted, so only rows that fit in the 800 px are named. The
        // result is comma-joined, for example "Pallet A,Pallet B".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (i > 0) names.append(',');
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.tvBeaconName)).getText());
        }
        return names.toString();
    }
}

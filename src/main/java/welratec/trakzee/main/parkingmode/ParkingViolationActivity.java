/*
 * Shows a parking-violation alert screen that lists vehicles and lets the user mute the alert,
 * exit, or view the vehicles on the map. Vehicles come from the launching intent and from
 * parkingData broadcasts received while the activity is started. Each new vehicle joins the shared
 * vehicles list, and updateViews pushes that list to the adapter and restarts the alert. Either
 * button reports the list through submitViolations, then clears it and finishes. A successful
 * reply removes the reported ids from the stored parking ids.
 */
package welratec.trakzee.main.parkingmode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ParkingDetailAdapter;
import app.api.ApiResponse;
import app.ui2.BaseActivity;
import app.binding.ActivityParkingViolationBinding;
import app.base.ApiCallback;
import app.base.ParamsBuilder;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;

import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.models.ParkingDetailItem;

public final class ParkingViolationActivity extends BaseActivity<ActivityParkingViolationBinding> implements CompoundButton.OnCheckedChangeListener {
    private ParkingDetailAdapter adapter;
    /**
     * Set to true once the list has held a vehicle and never set back to false, so each later
     * updateViews re-enables the mute switch and restarts the alert.
     */
    private boolean hasVehicles;
    /**
     * Adds the vehicle a broadcast reports unless its id is 0 or is already listed. For example,
     * with vehicle 7 listed, a broadcast for 7 leaves the list unchanged while one for 9 appends
     * it; the list is redrawn in both cases.
     */
    private final BroadcastReceiver parkingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            if (intent != null) {
                action = intent.getAction();
            } else {
                action = null;
            }
            // A null intent gives a null action, which fails this test, so the broadcast is
            // ignored.
            if (action != null && action.equals("parkingData")) {
                int intExtra = intent.getIntExtra("parking_vehicle_id", 0);
                String stringExtra = intent.getStringExtra("parking_vehicle_number");
                if (stringExtra == null) {
                    stringExtra = "";
                }
                ArrayList<Integer> vehicleIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vehicles, 10));
                for (ParkingDetailItem item : vehicles) {
                    vehicleIds.add(item.getVehicleId());
                }
                if (!vehicleIds.contains(intExtra) && intExtra != 0) {
                    vehicles.add(new ParkingDetailItem(intExtra, stringExtra));
                }
                if (adapter != null) {
                    ParkingDetailAdapter parkingDetailAdapter = adapter;
                    if (parkingDetailAdapter != null) {
                        // The adapter is cleared before updateViews, which passes the whole list
                        // to setItems.
                        parkingDetailAdapter.clearItems();
                    }
                    updateViews();
                }
            }
        }
    };
    /**
     * Vehicles shown on screen and sent to the server. init replaces it with an empty list, the
     * intent and broadcasts add to it, and it is emptied right after submitting.
     */
    private ArrayList<ParkingDetailItem> vehicles = new ArrayList<>();

    public ParkingViolationActivity() {
        super(ParkingViolationInflater.INSTANCE);
    }

    private static final void onCancelClick(ParkingViolationActivity parkingViolationActivity, View view) {
        Intrinsics.checkNotNullParameter(parkingViolationActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        parkingViolationActivity.handleAction(view);
    }

    private static final void onMapButtonClick(ParkingViolationActivity parkingViolationActivity, View view) {
        Intrinsics.checkNotNullParameter(parkingViolationActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        parkingViolationActivity.handleAction(view);
    }

    /**
     * Pushes the list to the adapter. Once any vehicle has been seen, it enables and unchecks the
     * mute switch and restarts the alert by stopping it and then playing it.
     */
    private final void updateViews() {
        if (this.vehicles.size() > 0) {
            this.hasVehicles = true;
        }
        ParkingDetailAdapter parkingDetailAdapter = this.adapter;
        if (parkingDetailAdapter != null) {
            parkingDetailAdapter.setItems(this.vehicles);
        }
        if (this.hasVehicles) {
            ((ActivityParkingViolationBinding) getBinding()).switchMute.setEnabled(true);
            ((ActivityParkingViolationBinding) getBinding()).switchMute.setChecked(false);
            getPermissionHelper().stopAlert();
            getPermissionHelper().playAlert();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so broadcasts arrive only while the screen
        // is started. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from within the app.
        ContextCompat.registerReceiver(this, this.parkingReceiver, new IntentFilter("parkingData"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(this.parkingReceiver);
    }

    /**
     * Sends the stored fcm key, the project id and the vehicle list as a JSON array. When location
     * is off it calls enableLocation instead and sends nothing.
     */
    private final void submitViolations() {
        if (isLocationEnabled()) {
            // The list is cleared right after submitting, so keep the submitted vehicles for the response
            ArrayList<ParkingDetailItem> submittedVehicles = new ArrayList<>(this.vehicles);
            ParamsBuilder.Companion companion = ParamsBuilder.Companion;
            // vehicle_data is built from the list as it stands when this method runs, which is
            // before handleAction clears it.
            getVtsService().setParking(companion.build(new Pair<>("fcm_key", getPreferences().getFcmKey()), new Pair<>("project_id", AreaMeasurementCache.INSTANCE.getProjectId()), new Pair<>("vehicle_data", companion.toJsonArray(this.vehicles, 0, null)))).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ApiResponse<JsonObject>>(this) {
                @Override
                public void onSuccess(ApiResponse<JsonObject> response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    // A failed response shows its message as a toast and leaves the stored parking
                    // ids unchanged.
                    if (!response.isSuccess()) {
                        ParkingViolationActivity.this.showToast(response.getMessage());
                        return;
                    }
                    ArrayList<String> remainingIds = new ArrayList<>();
                    ArrayList<Integer> submittedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(submittedVehicles, 10));
                    for (ParkingDetailItem item : submittedVehicles) {
                        submittedIds.add(item.getVehicleId());
                    }
                    // Keeps only the stored ids that were not submitted; stored ids are strings,
                    // parsed to ints for the comparison. For example, stored "3", "7", "9" with
                    // vehicles 3 and 9 submitted leaves "7".
                    for (String vehicleId : ParkingViolationActivity.this.getPreferences().getParkingVehicleIds()) {
                        if (!submittedIds.contains(Integer.parseInt(vehicleId))) {
                            remainingIds.add(vehicleId);
                        }
                    }
                    ParkingViolationActivity.this.getPreferences().setParkingVehicleIds(remainingIds);
                }
            });
        } else {
            enableLocation();
        }
    }

    /**
     * Checking the mute switch disables it and stops the alert, so the user cannot unmute it from
     * here. The setChecked(false) in updateViews reaches this method with false and does nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
        if (isChecked) {
            ((ActivityParkingViolationBinding) getBinding()).switchMute.setEnabled(false);
            getPermissionHelper().stopAlert();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Show over the lock screen, turn the screen on and keep it on
        getWindow().addFlags(6815872);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPermissionHelper().stopAlert();
    }

    private final void init() {
        getWindow().setFlags(512, 512);
        getPermissionHelper().initAlert();
        this.vehicles = new ArrayList<>();
        this.adapter = new ParkingDetailAdapter();
        ((ActivityParkingViolationBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityParkingViolationBinding) getBinding()).recyclerView.setAdapter(this.adapter);
        ((ActivityParkingViolationBinding) getBinding()).switchMute.setOnCheckedChangeListener(this);
        ParkingViolationActivity activity = this;
        ((ActivityParkingViolationBinding) getBinding()).btnExit.setOnClickListener(view -> onCancelClick(activity, view));
        ((ActivityParkingViolationBinding) getBinding()).btnViewOnMap.setOnClickListener(view -> onMapButtonClick(activity, view));
        // The intent's vehicle is added only when its id is nonzero; a missing number becomes an
        // empty string.
        if (getIntent() != null) {
            int intExtra = getIntent().getIntExtra("parking_vehicle_id", 0);
            String stringExtra = getIntent().getStringExtra("parking_vehicle_number");
            if (stringExtra == null) {
                stringExtra = "";
            }
            if (intExtra != 0) {
                this.vehicles.add(new ParkingDetailItem(intExtra, stringExtra));
            }
        }
        // Draws the initial list and, when it holds a vehicle, starts the alert.
        ParkingDetailAdapter parkingDetailAdapter = this.adapter;
        if (parkingDetailAdapter != null) {
            if (parkingDetailAdapter != null) {
                parkingDetailAdapter.clearItems();
            }
            updateViews();
        }
    }

    /**
     * Handles the exit and map buttons; any other view id returns at once. Both buttons need
     * location enabled; otherwise they call enableLocation and return, leaving the screen open and
     * the list unsent. After either button the alert stops, the list is submitted and cleared, and
     * the activity finishes.
     */
    private final void handleAction(View view) {
        int id = view.getId();
        if (id == R.id.btnExit) {
            if (!isLocationEnabled()) {
                enableLocation();
                return;
            }
            getPermissionHelper().stopAlert();
        } else if (id == R.id.btnViewOnMap) {
            // The ids are copied into an int array for the violationObjectId extra before the list
            // is cleared below.
            ArrayList vehicleList = new ArrayList(this.vehicles);
            int size = vehicleList.size();
            int[] vehicleIds = new int[size];
            for (int i = 0; i < size; i++) {
                vehicleIds[i] = ((ParkingDetailItem) vehicleList.get(i)).getVehicleId();
            }
            if (!isLocationEnabled()) {
                enableLocation();
                return;
            }
            getPermissionHelper().stopAlert();
            startActivity(new Intent(this, BottomNavigationActivity.class).addFlags(67108864).putExtra("isFromViolation", true).putExtra("violationObjectId", vehicleIds));
        } else {
            return;
        }
        submitViolations();
        this.vehicles.clear();
        finish();
    }
}

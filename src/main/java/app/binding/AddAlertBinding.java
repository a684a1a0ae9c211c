/*
 * Binds the views of the activity_add_alert layout to typed, final fields, so callers reach each
 * widget and each included sub-layout without repeated lookups. Callers get an instance through
 * inflate, which inflates the layout and hands its root to bind, or they call bind directly on a
 * view tree that already exists. bind looks up every required id in a fixed order and wraps each
 * included panel in that panel's own binding class. It throws a NullPointerException naming the
 * first id it cannot find, so no half-filled binding is ever returned. Once built, the object
 * holds no mutable state of its own, and getRoot returns the LinearLayout under which bind found
 * every other field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Instances come only from the static factories, since the constructor is private. Every public
 * field is final and assigned once, so a binding always refers to the single view tree it was
 * created from. Holding a binding keeps that whole tree reachable for as long as the reference
 * lives.
 */
public final class AddAlertBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is kept private and exposed only through getRoot, which
     * returns it with its concrete LinearLayout type rather than as a plain View.
     */
    private final LinearLayout rootView;
    /**
     * Like every field here, this is non-null in any instance that exists, because bind throws
     * before it reaches the constructor if the view with this id is absent. Callers therefore need
     * no null checks on these fields.
     */
    public final AppBarLayout appBarLayout5;
    public final NestedScrollView nsv;
    /**
     * Fields typed as a Binding class wrap an included sub-layout rather than a single view. bind
     * finds the include's root view by id and passes it to that binding's own bind, so the widgets
     * inside the panel are reached through the nested binding's fields, one level further down.
     */
    public final PanelAbnormalHaltBinding panelAbnormalHalt;
    /**
     * This is the only panel-named field that is a plain view rather than a binding. It is a
     * ViewFlipper, which shows one child at a time. It is found under the id panel_addview, and
     * the underscore is dropped in the field name.
     */
    public final ViewFlipper panelAddview;
    public final PanelAirConditionBinding panelAirCondition;
    public final PanelBatteryThreshHoldBinding panelBatteryThreshHold;
    public final PanelChargerBinding panelCharger;
    public final PanelDeportFromPoiBinding panelDeportFromPoi;
    /**
     * The type here is ReportDetailRadioButtonBinding rather than a Panel-prefixed binding. The
     * layout included under panelDoor is therefore handled by that class, and code reading this
     * field works with that class's members.
     */
    public final ReportDetailRadioButtonBinding panelDoor;
    public final PanelElockStateBinding panelElockState;
    public final PanelEngineBinding panelEngine;
    public final PanelEnterInGeofenceBinding panelEnterInGeofence;
    public final PanelExternalLowBatteryBinding panelExternalLowBattery;
    public final PanelEyeSensorBinding panelEyeSensor;
    public final PanelFenceOverStayBinding panelFenceOverStay;
    public final PanelFreeWheelingBinding panelFreeWheeling;
    public final PanelFuelBinding panelFuel;
    public final PanelGSensorBinding panelGSensor;
    public final PanelGeofenceOvercrowdingBinding panelGeofenceOvercrowding;
    public final PanelHarshBrakingBinding panelHarshBraking;
    /**
     * The field name follows the id, but the type comes from the binding class used in bind, here
     * IdleSettingBinding. panelTravelDistance and panelUnauthorisedHalt differ the same way, so
     * the type cannot be predicted from the field name.
     */
    public final IdleSettingBinding panelIdle;
    public final PanelIncorrectIgnitionBinding panelIncorrectIgnition;
    public final PanelJobRouteDeviationBinding panelJobRouteDeviation;
    public final PanelLocationBinding panelLocation;
    public final PanelLowBatteryBinding panelLowBattery;
    public final PanelNightDrivingBinding panelNightDriving;
    public final PanelNonStopDriveBinding panelNonStopDrive;
    public final PanelOverSpeedBinding panelOverSpeed;
    public final PanelOverStayBinding panelOverStay;
    public final PanelPoiOverStayBinding panelPoiOverStay;
    public final PanelPowerBinding panelPower;
    public final PanelRFIDBinding panelRFID;
    public final PanelSecurityBinding panelSecurity;
    public final PanelServiceBinding panelService;
    public final PanelShipEngineBinding panelShipEngine;
    public final PanelStateBorderBinding panelStateBorder;
    public final PanelTankLidBinding panelTankLid;
    public final PanelTemperatureBinding panelTemperature;
    public final PanelTireBinding panelTire;
    public final TravelDistanceBinding panelTravelDistance;
    public final PanelUnAuthorizedMovementBinding panelUnAuthorizedMovement;
    public final PanelUnAuthorizedOverstayBinding panelUnAuthorizedOverstay;
    public final HaltDurationBinding panelUnauthorisedHalt;
    public final PanelUnderweightAndOverweightBinding panelUnderweightAndOverweight;
    public final PanelZoneOverSpeedingBinding panelZoneOverSpeeding;
    public final PanelZoneOvertimeBinding panelZoneOvertime;
    /**
     * From here on, each field is a single view from the report detail component classes, stored
     * directly as found with no nested binding around it. Several fields share one type, so only
     * the id used in bind decides which view lands in which field.
     */
    public final ReportDetailRadioButton rdAlertBasedOn;
    public final ReportDetailCheckBox rdChkAction;
    public final ReportDetailEditText rdDuration;
    public final ReportDetailEditText rdEtAlertName;
    public final ReportDetailEditText rdEtText;
    public final ReportDetailRadioButton rdNoOfAlert;
    public final ReportDetailRadioButton rdNoOfAlertCondition;
    public final ReportDetailEditText rdNoOfAlertDuration;
    public final ReportDetailTextView rdNotificationSound;
    public final ReportDetailRadioButton rdOpelAlertBasedOn;
    public final ReportDetailTextView rdTvAlertType;
    public final ReportDetailTextView rdTvBranch;
    public final ReportDetailTextView rdTvCompany;
    public final ReportDetailTextView rdTvEmail;
    public final ReportDetailTextView rdTvEyeSensor;
    public final ReportDetailTextView rdTvNotification;
    public final ReportDetailTextView rdTvObject;
    public final ReportDetailTextView rdTvSms;
    public final ReportDetailTextView rdTvValidDays;
    public final ReportDetailTextView rdTvValidEndTime;
    public final ReportDetailTextView rdTvValidStartTime;
    /**
     * The rdt prefix fields have the same ReportDetailTextView type as the rdTv ones. They are
     * looked up the same way and differ only by id.
     */
    public final ReportDetailTextView rdtObjectGroup;
    public final ReportDetailTextView rdtObjectType;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null. The
     * parameter order must match the argument order in the call at the end of bind exactly. Many
     * neighbouring parameters share a type, such as ReportDetailTextView or
     * ReportDetailRadioButton, so swapping two of them would still compile but would wire the
     * wrong view to a field.
     */
    private AddAlertBinding(LinearLayout rootView, AppBarLayout appBarLayout5,
            NestedScrollView nsv, PanelAbnormalHaltBinding panelAbnormalHalt,
            ViewFlipper panelAddview, PanelAirConditionBinding panelAirCondition,
            PanelBatteryThreshHoldBinding panelBatteryThreshHold, PanelChargerBinding panelCharger,
            PanelDeportFromPoiBinding panelDeportFromPoi, ReportDetailRadioButtonBinding panelDoor,
            PanelElockStateBinding panelElockState, PanelEngineBinding panelEngine,
            PanelEnterInGeofenceBinding panelEnterInGeofence,
            PanelExternalLowBatteryBinding panelExternalLowBattery,
            PanelEyeSensorBinding panelEyeSensor, PanelFenceOverStayBinding panelFenceOverStay,
            PanelFreeWheelingBinding panelFreeWheeling, PanelFuelBinding panelFuel,
            PanelGSensorBinding panelGSensor,
            PanelGeofenceOvercrowdingBinding panelGeofenceOvercrowding,
            PanelHarshBrakingBinding panelHarshBraking, IdleSettingBinding panelIdle,
            PanelIncorrectIgnitionBinding panelIncorrectIgnition,
            PanelJobRouteDeviationBinding panelJobRouteDeviation,
            PanelLocationBinding panelLocation, PanelLowBatteryBinding panelLowBattery,
            PanelNightDrivingBinding panelNightDriving, PanelNonStopDriveBinding panelNonStopDrive,
            PanelOverSpeedBinding panelOverSpeed, PanelOverStayBinding panelOverStay,
            PanelPoiOverStayBinding panelPoiOverStay, PanelPowerBinding panelPower,
            PanelRFIDBinding panelRFID, PanelSecurityBinding panelSecurity,
            PanelServiceBinding panelService, PanelShipEngineBinding panelShipEngine,
            PanelStateBorderBinding panelStateBorder, PanelTankLidBinding panelTankLid,
            PanelTemperatureBinding panelTemperature, PanelTireBinding panelTire,
            TravelDistanceBinding panelTravelDistance,
            PanelUnAuthorizedMovementBinding panelUnAuthorizedMovement,
            PanelUnAuthorizedOverstayBinding panelUnAuthorizedOverstay,
            HaltDurationBinding panelUnauthorisedHalt,
            PanelUnderweightAndOverweightBinding panelUnderweightAndOverweight,
            PanelZoneOverSpeedingBinding panelZoneOverSpeeding,
            PanelZoneOvertimeBinding panelZoneOvertime, ReportDetailRadioButton rdAlertBasedOn,
            ReportDetailCheckBox rdChkAction, ReportDetailEditText rdDuration,
            ReportDetailEditText rdEtAlertName, ReportDetailEditText rdEtText,
            ReportDetailRadioButton rdNoOfAlert, ReportDetailRadioButton rdNoOfAlertCondition,
            ReportDetailEditText rdNoOfAlertDuration, ReportDetailTextView rdNotificationSound,
            ReportDetailRadioButton rdOpelAlertBasedOn, ReportDetailTextView rdTvAlertType,
            ReportDetailTextView rdTvBranch, ReportDetailTextView rdTvCompany,
            ReportDetailTextView rdTvEmail, ReportDetailTextView rdTvEyeSensor,
            ReportDetailTextView rdTvNotification, ReportDetailTextView rdTvObject,
            ReportDetailTextView rdTvSms, ReportDetailTextView rdTvValidDays,
            ReportDetailTextView rdTvValidEndTime, ReportDetailTextView rdTvValidStartTime,
            ReportDetailTextView rdtObjectGroup, ReportDetailTextView rdtObjectType) {
        // These are plain assignments with no checks or copies. Each field refers to the very view
        // object bind found, so changes made through a field act on the live view tree shown on
        // screen.
        this.rootView = rootView;
        this.appBarLayout5 = appBarLayout5;
        this.nsv = nsv;
        this.panelAbnormalHalt = panelAbnormalHalt;
        this.panelAddview = panelAddview;
        this.panelAirCondition = panelAirCondition;
        this.panelBatteryThreshHold = panelBatteryThreshHold;
        this.panelCharger = panelCharger;
        this.panelDeportFromPoi = panelDeportFromPoi;
        this.panelDoor = panelDoor;
        this.panelElockState = panelElockState;
        this.panelEngine = panelEngine;
        this.panelEnterInGeofence = panelEnterInGeofence;
        this.panelExternalLowBattery = panelExternalLowBattery;
        this.panelEyeSensor = panelEyeSensor;
        this.panelFenceOverStay = panelFenceOverStay;
        this.panelFreeWheeling = panelFreeWheeling;
        this.panelFuel = panelFuel;
        this.panelGSensor = panelGSensor;
        this.panelGeofenceOvercrowding = panelGeofenceOvercrowding;
        this.panelHarshBraking = panelHarshBraking;
        this.panelIdle = panelIdle;
        this.panelIncorrectIgnition = panelIncorrectIgnition;
        this.panelJobRouteDeviation = panelJobRouteDeviation;
        this.panelLocation = panelLocation;
        this.panelLowBattery = panelLowBattery;
        this.panelNightDriving = panelNightDriving;
        this.panelNonStopDrive = panelNonStopDrive;
        this.panelOverSpeed = panelOverSpeed;
        this.panelOverStay = panelOverStay;
        this.panelPoiOverStay = panelPoiOverStay;
        this.panelPower = panelPower;
        this.panelRFID = panelRFID;
        this.panelSecurity = panelSecurity;
        this.panelService = panelService;
        this.panelShipEngine = panelShipEngine;
        this.panelStateBorder = panelStateBorder;
        this.panelTankLid = panelTankLid;
        this.panelTemperature = panelTemperature;
        this.panelTire = panelTire;
        this.panelTravelDistance = panelTravelDistance;
        this.panelUnAuthorizedMovement = panelUnAuthorizedMovement;
        this.panelUnAuthorizedOverstay = panelUnAuthorizedOverstay;
        this.panelUnauthorisedHalt = panelUnauthorisedHalt;
        this.panelUnderweightAndOverweight = panelUnderweightAndOverweight;
        this.panelZoneOverSpeeding = panelZoneOverSpeeding;
        this.panelZoneOvertime = panelZoneOvertime;
        this.rdAlertBasedOn = rdAlertBasedOn;
        this.rdChkAction = rdChkAction;
        this.rdDuration = rdDuration;
        this.rdEtAlertName = rdEtAlertName;
        this.rdEtText = rdEtText;
        this.rdNoOfAlert = rdNoOfAlert;
        this.rdNoOfAlertCondition = rdNoOfAlertCondition;
        this.rdNoOfAlertDuration = rdNoOfAlertDuration;
        this.rdNotificationSound = rdNotificationSound;
        this.rdOpelAlertBasedOn = rdOpelAlertBasedOn;
        this.rdTvAlertType = rdTvAlertType;
        this.rdTvBranch = rdTvBranch;
        this.rdTvCompany = rdTvCompany;
        this.rdTvEmail = rdTvEmail;
        this.rdTvEyeSensor = rdTvEyeSensor;
        this.rdTvNotification = rdTvNotification;
        this.rdTvObject = rdTvObject;
        this.rdTvSms = rdTvSms;
        this.rdTvValidDays = rdTvValidDays;
        this.rdTvValidEndTime = rdTvValidEndTime;
        this.rdTvValidStartTime = rdTvValidStartTime;
        this.rdtObjectGroup = rdtObjectGroup;
        this.rdtObjectType = rdtObjectType;
    }

    /**
     * This satisfies the ViewBinding contract. The covariant LinearLayout return type lets callers
     * use layout-specific methods on the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddAlertBinding inflate(LayoutInflater inflater) {
        // A null parent is acceptable here because attachToParent is false, so the parent.addView
        // call below is never reached. The caller must place the returned root into a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it to turn the root's layout attributes into layout
     * params suited to that parent, while attaching is handled separately below. parent must be
     * non-null whenever attachToParent is true, or the addView call throws a NullPointerException.
     */
    public static AddAlertBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false in this call, because with true the inflater would return
        // the parent instead of the layout root, and bind needs the layout root to search from and
        // to cast to LinearLayout.
        View root = inflater.inflate(com.gentrax.gentrax.R.layout.activity_add_alert, parent, false);
        // The root is added before bind runs. If an id turns out to be missing, bind throws after
        // the root has already become a child of parent, and nothing here removes it again.
        if (attachToParent) {
            // The single-argument addView appends the root after any children parent already has.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all the required ids, for example a root inflated
     * elsewhere. The view itself must be a LinearLayout, because the cast happens only at
     * construction. Lookups stop at the first absent id, so with both nsv and rdTvSms missing, the
     * exception names nsv.
     */
    public static AddAlertBinding bind(View rootView) {
        // Leaving this block early means the view with the current id was not found.
        int id;
        // id is declared outside the labeled block so its last value survives the break and can be
        // turned into a name after the block. Each lookup assigns id before searching, so on a
        // break it always holds the id that failed.
        missingId: {
            id = com.gentrax.gentrax.R.id.appBarLayout5;
            // findChildViewById is generic in its return type, so the target type is inferred from
            // the variable. If a view with this id exists but is of another class, this assignment
            // throws ClassCastException instead of yielding null.
            AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id was found under rootView. break leaves the
            // whole labeled block, skipping every later lookup and the constructor call.
            if (appBarLayout5 == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.panelAbnormalHalt;
            // Included layouts are first fetched as plain View, because only their root is needed
            // here, to be handed to the nested binding.
            View panelAbnormalHalt = ViewBindings.findChildViewById(rootView, id);
            if (panelAbnormalHalt == null) {
                break missingId;
            }
            // The nested bind runs at once, before the next id is checked. Any exception it throws
            // propagates straight out of this method, so the missing-id handling at the end is not
            // used for failures inside an included layout.
            PanelAbnormalHaltBinding binding_panelAbnormalHalt = PanelAbnormalHaltBinding.bind(panelAbnormalHalt);

            id = com.gentrax.gentrax.R.id.panel_addview;
            // The id resource is named panel_addview while the local and the field use
            // panelAddview. Renaming the id in the layout means changing this reference too.
            ViewFlipper panelAddview = ViewBindings.findChildViewById(rootView, id);
            if (panelAddview == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.panelAirCondition;
            View panelAirCondition = ViewBindings.findChildViewById(rootView, id);
            if (panelAirCondition == null) {
                break missingId;
            }
            // A panel is wrapped even if it is hidden, because a lookup by id finds views whatever
            // their visibility. bind requires each panel to exist in the tree, not to be shown.
            PanelAirConditionBinding binding_panelAirCondition = PanelAirConditionBinding.bind(panelAirCondition);

            id = com.gentrax.gentrax.R.id.panelBatteryThreshHold;
            View panelBatteryThreshHold = ViewBindings.findChildViewById(rootView, id);
            if (panelBatteryThreshHold == null) {
                break missingId;
            }
            PanelBatteryThreshHoldBinding binding_panelBatteryThreshHold = PanelBatteryThreshHoldBinding.bind(panelBatteryThreshHold);

            id = com.gentrax.gentrax.R.id.panelCharger;
            View panelCharger = ViewBindings.findChildViewById(rootView, id);
            if (panelCharger == null) {
                break missingId;
            }
            PanelChargerBinding binding_panelCharger = PanelChargerBinding.bind(panelCharger);

            id = com.gentrax.gentrax.R.id.panelDeportFromPoi;
            View panelDeportFromPoi = ViewBindings.findChildViewById(rootView, id);
            if (panelDeportFromPoi == null) {
                break missingId;
            }
            PanelDeportFromPoiBinding binding_panelDeportFromPoi = PanelDeportFromPoiBinding.bind(panelDeportFromPoi);

            id = com.gentrax.gentrax.R.id.panelDoor;
            View panelDoor = ViewBindings.findChildViewById(rootView, id);
            if (panelDoor == null) {
                break missingId;
            }
            // The include under panelDoor is passed to ReportDetailRadioButtonBinding.bind, so
            // that layout must contain whatever that binding class requires.
            ReportDetailRadioButtonBinding binding_panelDoor = ReportDetailRadioButtonBinding.bind(panelDoor);

            id = com.gentrax.gentrax.R.id.panelElockState;
            View panelElockState = ViewBindings.findChildViewById(rootView, id);
            if (panelElockState == null) {
                break missingId;
            }
            PanelElockStateBinding binding_panelElockState = PanelElockStateBinding.bind(panelElockState);

            id = com.gentrax.gentrax.R.id.panelEngine;
            View panelEngine = ViewBindings.findChildViewById(rootView, id);
            if (panelEngine == null) {
                break missingId;
            }
            PanelEngineBinding binding_panelEngine = PanelEngineBinding.bind(panelEngine);

            id = com.gentrax.gentrax.R.id.panelEnterInGeofence;
            View panelEnterInGeofence = ViewBindings.findChildViewById(rootView, id);
            if (panelEnterInGeofence == null) {
                break missingId;
            }
            PanelEnterInGeofenceBinding binding_panelEnterInGeofence = PanelEnterInGeofenceBinding.bind(panelEnterInGeofence);

            id = com.gentrax.gentrax.R.id.panelExternalLowBattery;
            View panelExternalLowBattery = ViewBindings.findChildViewById(rootView, id);
            if (panelExternalLowBattery == null) {
                break missingId;
            }
            PanelExternalLowBatteryBinding binding_panelExternalLowBattery = PanelExternalLowBatteryBinding.bind(panelExternalLowBattery);

            id = com.gentrax.gentrax.R.id.panelEyeSensor;
            View panelEyeSensor = ViewBindings.findChildViewById(rootView, id);
            if (panelEyeSensor == null) {
                break missingId;
            }
            PanelEyeSensorBinding binding_panelEyeSensor = PanelEyeSensorBinding.bind(panelEyeSensor);

            id = com.gentrax.gentrax.R.id.panelFenceOverStay;
            View panelFenceOverStay = ViewBindings.findChildViewById(rootView, id);
            if (panelFenceOverStay == null) {
                break missingId;
            }
            PanelFenceOverStayBinding binding_panelFenceOverStay = PanelFenceOverStayBinding.bind(panelFenceOverStay);

            id = com.gentrax.gentrax.R.id.panelFreeWheeling;
            View panelFreeWheeling = ViewBindings.findChildViewById(rootView, id);
            if (panelFreeWheeling == null) {
                break missingId;
            }
            PanelFreeWheelingBinding binding_panelFreeWheeling = PanelFreeWheelingBinding.bind(panelFreeWheeling);

            id = com.gentrax.gentrax.R.id.panelFuel;
            View panelFuel = ViewBindings.findChildViewById(rootView, id);
            if (panelFuel == null) {
                break missingId;
            }
            PanelFuelBinding binding_panelFuel = PanelFuelBinding.bind(panelFuel);

            id = com.gentrax.gentrax.R.id.panelGSensor;
            View panelGSensor = ViewBindings.findChildViewById(rootView, id);
            if (panelGSensor == null) {
                break missingId;
            }
            PanelGSensorBinding binding_panelGSensor = PanelGSensorBinding.bind(panelGSensor);

            id = com.gentrax.gentrax.R.id.panelGeofenceOvercrowding;
            View panelGeofenceOvercrowding = ViewBindings.findChildViewById(rootView, id);
            if (panelGeofenceOvercrowding == null) {
                break missingId;
            }
            PanelGeofenceOvercrowdingBinding binding_panelGeofenceOvercrowding = PanelGeofenceOvercrowdingBinding.bind(panelGeofenceOvercrowding);

            id = com.gentrax.gentrax.R.id.panelHarshBraking;
            View panelHarshBraking = ViewBindings.findChildViewById(rootView, id);
            if (panelHarshBraking == null) {
                break missingId;
            }
            PanelHarshBrakingBinding binding_panelHarshBraking = PanelHarshBrakingBinding.bind(panelHarshBraking);

            id = com.gentrax.gentrax.R.id.panelIdle;
            View panelIdle = ViewBindings.findChildViewById(rootView, id);
            if (panelIdle == null) {
                break missingId;
            }
            IdleSettingBinding binding_panelIdle = IdleSettingBinding.bind(panelIdle);

            id = com.gentrax.gentrax.R.id.panelIncorrectIgnition;
            View panelIncorrectIgnition = ViewBindings.findChildViewById(rootView, id);
            if (panelIncorrectIgnition == null) {
                break missingId;
            }
            PanelIncorrectIgnitionBinding binding_panelIncorrectIgnition = PanelIncorrectIgnitionBinding.bind(panelIncorrectIgnition);

            id = com.gentrax.gentrax.R.id.panelJobRouteDeviation;
            View panelJobRouteDeviation = ViewBindings.findChildViewById(rootView, id);
            if (panelJobRouteDeviation == null) {
                break missingId;
            }
            PanelJobRouteDeviationBinding binding_panelJobRouteDeviation = PanelJobRouteDeviationBinding.bind(panelJobRouteDeviation);

            id = com.gentrax.gentrax.R.id.panelLocation;
            View panelLocation = ViewBindings.findChildViewById(rootView, id);
            if (panelLocation == null) {
                break missingId;
            }
            PanelLocationBinding binding_panelLocation = PanelLocationBinding.bind(panelLocation);

            id = com.gentrax.gentrax.R.id.panelLowBattery;
            View panelLowBattery = ViewBindings.findChildViewById(rootView, id);
            if (panelLowBattery == null) {
                break missingId;
            }
            PanelLowBatteryBinding binding_panelLowBattery = PanelLowBatteryBinding.bind(panelLowBattery);

            // The lookups follow the field order, not the position of views in the layout. Moving
            // a block changes only which id is reported when several are missing, and which nested
            // bind runs first.
            id = com.gentrax.gentrax.R.id.panelNightDriving;
            View panelNightDriving = ViewBindings.findChildViewById(rootView, id);
            if (panelNightDriving == null) {
                break missingId;
            }
            PanelNightDrivingBinding binding_panelNightDriving = PanelNightDrivingBinding.bind(panelNightDriving);

            id = com.gentrax.gentrax.R.id.panelNonStopDrive;
            View panelNonStopDrive = ViewBindings.findChildViewById(rootView, id);
            if (panelNonStopDrive == null) {
                break missingId;
            }
            PanelNonStopDriveBinding binding_panelNonStopDrive = PanelNonStopDriveBinding.bind(panelNonStopDrive);

            id = com.gentrax.gentrax.R.id.panelOverSpeed;
            View panelOverSpeed = ViewBindings.findChildViewById(rootView, id);
            if (panelOverSpeed == null) {
                break missingId;
            }
            PanelOverSpeedBinding binding_panelOverSpeed = PanelOverSpeedBinding.bind(panelOverSpeed);

            id = com.gentrax.gentrax.R.id.panelOverStay;
            View panelOverStay = ViewBindings.findChildViewById(rootView, id);
            if (panelOverStay == null) {
                break missingId;
            }
            PanelOverStayBinding binding_panelOverStay = PanelOverStayBinding.bind(panelOverStay);

            id = com.gentrax.gentrax.R.id.panelPoiOverStay;
            View panelPoiOverStay = ViewBindings.findChildViewById(rootView, id);
            if (panelPoiOverStay == null) {
                break missingId;
            }
            PanelPoiOverStayBinding binding_panelPoiOverStay = PanelPoiOverStayBinding.bind(panelPoiOverStay);

            id = com.gentrax.gentrax.R.id.panelPower;
            View panelPower = ViewBindings.findChildViewById(rootView, id);
            if (panelPower == null) {
                break missingId;
            }
            PanelPowerBinding binding_panelPower = PanelPowerBinding.bind(panelPower);

            id = com.gentrax.gentrax.R.id.panelRFID;
            View panelRFID = ViewBindings.findChildViewById(rootView, id);
            if (panelRFID == null) {
                break missingId;
            }
            PanelRFIDBinding binding_panelRFID = PanelRFIDBinding.bind(panelRFID);

            id = com.gentrax.gentrax.R.id.panelSecurity;
            View panelSecurity = ViewBindings.findChildViewById(rootView, id);
            if (panelSecurity == null) {
                break missingId;
            }
            PanelSecurityBinding binding_panelSecurity = PanelSecurityBinding.bind(panelSecurity);

            id = com.gentrax.gentrax.R.id.panelService;
            View panelService = ViewBindings.findChildViewById(rootView, id);
            if (panelService == null) {
                break missingId;
            }
            PanelServiceBinding binding_panelService = PanelServiceBinding.bind(panelService);

            id = com.gentrax.gentrax.R.id.panelShipEngine;
            View panelShipEngine = ViewBindings.findChildViewById(rootView, id);
            if (panelShipEngine == null) {
                break missingId;
            }
            PanelShipEngineBinding binding_panelShipEngine = PanelShipEngineBinding.bind(panelShipEngine);

            id = com.gentrax.gentrax.R.id.panelStateBorder;
            View panelStateBorder = ViewBindings.findChildViewById(rootView, id);
            if (panelStateBorder == null) {
                break missingId;
            }
            PanelStateBorderBinding binding_panelStateBorder = PanelStateBorderBinding.bind(panelStateBorder);

            id = com.gentrax.gentrax.R.id.panelTankLid;
            View panelTankLid = ViewBindings.findChildViewById(rootView, id);
            if (panelTankLid == null) {
                break missingId;
            }
            PanelTankLidBinding binding_panelTankLid = PanelTankLidBinding.bind(panelTankLid);

            id = com.gentrax.gentrax.R.id.panelTemperature;
            View panelTemperature = ViewBindings.findChildViewById(rootView, id);
            if (panelTemperature == null) {
                break missingId;
            }
            PanelTemperatureBinding binding_panelTemperature = PanelTemperatureBinding.bind(panelTemperature);

            id = com.gentrax.gentrax.R.id.panelTire;
            View panelTire = ViewBindings.findChildViewById(rootView, id);
            if (panelTire == null) {
                break missingId;
            }
            PanelTireBinding binding_panelTire = PanelTireBinding.bind(panelTire);

            id = com.gentrax.gentrax.R.id.panelTravelDistance;
            View panelTravelDistance = ViewBindings.findChildViewById(rootView, id);
            if (panelTravelDistance == null) {
                break missingId;
            }
            TravelDistanceBinding binding_panelTravelDistance = TravelDistanceBinding.bind(panelTravelDistance);

            id = com.gentrax.gentrax.R.id.panelUnAuthorizedMovement;
            View panelUnAuthorizedMovement = ViewBindings.findChildViewById(rootView, id);
            if (panelUnAuthorizedMovement == null) {
                break missingId;
            }
            PanelUnAuthorizedMovementBinding binding_panelUnAuthorizedMovement = PanelUnAuthorizedMovementBinding.bind(panelUnAuthorizedMovement);

            id = com.gentrax.gentrax.R.id.panelUnAuthorizedOverstay;
            View panelUnAuthorizedOverstay = ViewBindings.findChildViewById(rootView, id);
            if (panelUnAuthorizedOverstay == null) {
                break missingId;
            }
            PanelUnAuthorizedOverstayBinding binding_panelUnAuthorizedOverstay = PanelUnAuthorizedOverstayBinding.bind(panelUnAuthorizedOverstay);

            id = com.gentrax.gentrax.R.id.panelUnauthorisedHalt;
            View panelUnauthorisedHalt = ViewBindings.findChildViewById(rootView, id);
            if (panelUnauthorisedHalt == null) {
                break missingId;
            }
            // HaltDurationBinding wraps the include under panelUnauthorisedHalt. As with panelIdle
            // and panelTravelDistance, the wrapper class is not derived from the id.
            HaltDurationBinding binding_panelUnauthorisedHalt = HaltDurationBinding.bind(panelUnauthorisedHalt);

            id = com.gentrax.gentrax.R.id.panelUnderweightAndOverweight;
            View panelUnderweightAndOverweight = ViewBindings.findChildViewById(rootView, id);
            if (panelUnderweightAndOverweight == null) {
                break missingId;
            }
            PanelUnderweightAndOverweightBinding binding_panelUnderweightAndOverweight = PanelUnderweightAndOverweightBinding.bind(panelUnderweightAndOverweight);

            id = com.gentrax.gentrax.R.id.panelZoneOverSpeeding;
            View panelZoneOverSpeeding = ViewBindings.findChildViewById(rootView, id);
            if (panelZoneOverSpeeding == null) {
                break missingId;
            }
            PanelZoneOverSpeedingBinding binding_panelZoneOverSpeeding = PanelZoneOverSpeedingBinding.bind(panelZoneOverSpeeding);

            id = com.gentrax.gentrax.R.id.panelZoneOvertime;
            View panelZoneOvertime = ViewBindings.findChildViewById(rootView, id);
            if (panelZoneOvertime == null) {
                break missingId;
            }
            // This is the last included layout. Nothing is stored in fields until the constructor
            // runs, so a failure at any later step discards every nested binding built so far and
            // leaves no partial object behind.
            PanelZoneOvertimeBinding binding_panelZoneOvertime = PanelZoneOvertimeBinding.bind(panelZoneOvertime);

            // The remaining lookups target the custom view classes directly and keep each view as
            // found, without a wrapper.
            id = com.gentrax.gentrax.R.id.rdAlertBasedOn;
            ReportDetailRadioButton rdAlertBasedOn = ViewBindings.findChildViewById(rootView, id);
            if (rdAlertBasedOn == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdChkAction;
            ReportDetailCheckBox rdChkAction = ViewBindings.findChildViewById(rootView, id);
            if (rdChkAction == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdDuration;
            ReportDetailEditText rdDuration = ViewBindings.findChildViewById(rootView, id);
            if (rdDuration == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdEtAlertName;
            ReportDetailEditText rdEtAlertName = ViewBindings.findChildViewById(rootView, id);
            if (rdEtAlertName == null) {
                break missingId;
            }

            // rdEtText shares the ReportDetailEditText type with rdDuration, rdEtAlertName and
            // rdNoOfAlertDuration. Pairing each id with its own variable matters, because a mix-up
            // between them would still compile.
            id = com.gentrax.gentrax.R.id.rdEtText;
            ReportDetailEditText rdEtText = ViewBindings.findChildViewById(rootView, id);
            if (rdEtText == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdNoOfAlert;
            ReportDetailRadioButton rdNoOfAlert = ViewBindings.findChildViewById(rootView, id);
            if (rdNoOfAlert == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdNoOfAlertCondition;
            ReportDetailRadioButton rdNoOfAlertCondition = ViewBindings.findChildViewById(rootView, id);
            if (rdNoOfAlertCondition == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdNoOfAlertDuration;
            ReportDetailEditText rdNoOfAlertDuration = ViewBindings.findChildViewById(rootView, id);
            if (rdNoOfAlertDuration == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdNotificationSound;
            ReportDetailTextView rdNotificationSound = ViewBindings.findChildViewById(rootView, id);
            if (rdNotificationSound == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdOpelAlertBasedOn;
            ReportDetailRadioButton rdOpelAlertBasedOn = ViewBindings.findChildViewById(rootView, id);
            if (rdOpelAlertBasedOn == null) {
                break missingId;
            }

            // Every lookup from here to rdtObjectType yields a ReportDetailTextView, so only the
            // id keeps these views apart.
            id = com.gentrax.gentrax.R.id.rdTvAlertType;
            ReportDetailTextView rdTvAlertType = ViewBindings.findChildViewById(rootView, id);
            if (rdTvAlertType == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdTvBranch;
            ReportDetailTextView rdTvBranch = ViewBindings.findChildViewById(rootView, id);
            if (rdTvBranch == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdTvCompany;
            ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
            if (rdTvCompany == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdTvEmail;
            ReportDetailTextView rdTvEmail = ViewBindings.findChildViewById(rootView, id);
            if (rdTvEmail == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdTvEyeSensor;
            ReportDetailTextView rdTvEyeSensor = ViewBindings.findChildViewById(rootView, id);
            if (rdTvEyeSensor == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdTvNotification;
            ReportDetailTextView rdTvNotification = ViewBindings.findChildViewById(rootView, id);
            if (rdTvNotification == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdTvObject;
            ReportDetailTextView rdTvObject = ViewBindings.findChildViewById(rootView, id);
            if (rdTvObject == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdTvSms;
            ReportDetailTextView rdTvSms = ViewBindings.findChildViewById(rootView, id);
            if (rdTvSms == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdTvValidDays;
            ReportDetailTextView rdTvValidDays = ViewBindings.findChildViewById(rootView, id);
            if (rdTvValidDays == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdTvValidEndTime;
            ReportDetailTextView rdTvValidEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rdTvValidEndTime == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdTvValidStartTime;
            ReportDetailTextView rdTvValidStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rdTvValidStartTime == null) {
                break missingId;
            }

            id = com.gentrax.gentrax.R.id.rdtObjectGroup;
            ReportDetailTextView rdtObjectGroup = ViewBindings.findChildViewById(rootView, id);
            if (rdtObjectGroup == null) {
                break missingId;
            }

            // This is the final check. Reaching the return below proves that every required id was
            // present under rootView.
            id = com.gentrax.gentrax.R.id.rdtObjectType;
            ReportDetailTextView rdtObjectType = ViewBindings.findChildViewById(rootView, id);
            if (rdtObjectType == null) {
                break missingId;
            }

            // The cast to LinearLayout comes only after all lookups have passed. A root of another
            // class therefore gets through every search and then fails with ClassCastException
            // rather than with the missing-id exception.
            return new AddAlertBinding((LinearLayout) rootView, appBarLayout5, nsv,
                    binding_panelAbnormalHalt, panelAddview, binding_panelAirCondition,
                    binding_panelBatteryThreshHold, binding_panelCharger, binding_panelDeportFromPoi,
                    binding_panelDoor, binding_panelElockState, binding_panelEngine,
                    binding_panelEnterInGeofence, binding_panelExternalLowBattery,
                    binding_panelEyeSensor, binding_panelFenceOverStay, binding_panelFreeWheeling,
                    binding_panelFuel, binding_panelGSensor, binding_panelGeofenceOvercrowding,
                    binding_panelHarshBraking, binding_panelIdle, binding_panelIncorrectIgnition,
                    binding_panelJobRouteDeviation, binding_panelLocation, binding_panelLowBattery,
                    binding_panelNightDriving, binding_panelNonStopDrive, binding_panelOverSpeed,
                    binding_panelOverStay, binding_panelPoiOverStay, binding_panelPower,
                    binding_panelRFID, binding_panelSecurity, binding_panelService,
                    binding_panelShipEngine, binding_panelStateBorder, binding_panelTankLid,
                    binding_panelTemperature, binding_panelTire, binding_panelTravelDistance,
                    binding_panelUnAuthorizedMovement, binding_panelUnAuthorizedOverstay,
                    binding_panelUnauthorisedHalt, binding_panelUnderweightAndOverweight,
                    binding_panelZoneOverSpeeding, binding_panelZoneOvertime, rdAlertBasedOn,
                    rdChkAction, rdDuration, rdEtAlertName, rdEtText, rdNoOfAlert,
                    rdNoOfAlertCondition, rdNoOfAlertDuration, rdNotificationSound,
                    rdOpelAlertBasedOn, rdTvAlertType, rdTvBranch, rdTvCompany, rdTvEmail,
                    rdTvEyeSensor, rdTvNotification, rdTvObject, rdTvSms, rdTvValidDays,
                    rdTvValidEndTime, rdTvValidStartTime, rdtObjectGroup, rdtObjectType);
        }
        // Reached only through a break, with id still holding the failed lookup's resource id.
        // getResourceName turns it into the full package:type/entry form, for example one ending
        // in id/nsv when the scroll view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so callers never receive a binding with
        // absent views. concat joins the fixed prefix with the resource name to form the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

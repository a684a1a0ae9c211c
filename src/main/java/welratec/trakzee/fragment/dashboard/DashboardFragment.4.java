package welratec.trakzee.fragment.dashboard;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.vehicle.map.IndexCallback;

import app.binding.FragmentDashboardCustomizeBinding;

import app.dialog2.FilterDialog;
import app.filter.JobFilterDialog;

import app.ui.helpers.DashboardHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.base.Resource;

import app.ui2.BaseBindingFragment;
import app.ui2.TollTaxWidgetView;
import app.ui.WorkEfficiencyWidgetView;

import welratec.trakzee.models.ActiveCyviLixBean;
import welratec.trakzee.models.AdasDmsEventItem;
import welratec.trakzee.models.DashboardFleetUsageBean;
import welratec.trakzee.models.DashboardSOCBean;
import welratec.trakzee.models.DashboardStatusBean;
import welratec.trakzee.models.DistanceClassificationBean;
import welratec.trakzee.models.ElockBatteryStatusBean;
import welratec.trakzee.models.ElockViolationBean;
import welratec.trakzee.models.FuelPriceItem;
import welratec.trakzee.models.JobStatusItem;
import welratec.trakzee.models.JobWithMostMissedPointsItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.TollTaxWidgetBean;
import welratec.trakzee.models.VehicleHaltAreaWidgetBean;
import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetRightsItem;

import app.dashboard.DashboardViewModel;
import app.dashboard.MainViewModel;

import app.dashboard.widgets.ActiveCyviLixWidget;
import app.dashboard.widgets.AdasDmsWidgetView;
import app.dashboard.widgets.AlertReportWidgetView;
import app.dashboard.widgets.AlertWidgetView;
import welratec.trakzee.widget.AverageDriveTimeWidget;
import app.dashboard.widgets.ChartWidgetView;
import app.dashboard.widgets.ChartWidgetView2;
import welratec.trakzee.widget.CostDistributionWidget;
import app.dashboard.widgets.DashboardBarChartWidget;
import app.dashboard.widgets.DistanceWidgetView;
import app.dashboard.widgets.ElockBatteryWidgetView;
import app.dashboard.widgets.ElockViolationWidget;
import app.dashboard.widgets.FleetIdleWidgetView;
import app.dashboard.widgets.FleetStatusPieWidget;
import app.dashboard.widgets.FleetStatusView;
import app.dashboard.widgets.FleetUsageWidgetView;
import app.dashboard.widgets.FuelPriceWidget;
import app.dashboard.widgets.FuelVsDistanceWidgetView;
import welratec.trakzee.widget.JobInformationWidgetView;
import app.dashboard.widgets.JobMissedPointsView;
import app.dashboard.widgets.LabelValueWidget;
import app.dashboard.widgets.ObjectModeChartWidget;
import app.dashboard.widgets.ObjectModeFilterWidget;
import app.dashboard.widgets.ProgressWidgetView;
import app.dashboard.widgets.RuntimeStatusWidgetView;
import app.dashboard.widgets.SingleValueWidgetView;
import app.dashboard.widgets.SocChartView;
import app.dashboard.widgets.TableWidgetView;
import app.dashboard.widgets.VehicleHaltAreaWidget;
import app.dashboard.widgets.WidgetCardView;
import app.dashboard.widgets.WidgetListView;
import app.dashboard.widgets.WidgetListView2;

/**
 * Fragment that hosts the customizable dashboard. It listens for filter, job filter and index
 * callbacks, and routes each view model stream to its widget.
 */
public final class DashboardFragment extends BaseBindingFragment<FragmentDashboardCustomizeBinding>
        implements FilterDialog.FilterListener, JobFilterDialog.JobFilterListener, IndexCallback {
    /**
     * Singleton companion holder, created once when the class is initialized.
     */
    public static final Companion Companion = new Companion(null);
    private VehicleHaltAreaWidget vehicleHaltAreaWidget;
    private RuntimeStatusWidgetView vehicleRunningStatusWidget;
    private AlertReportWidgetView fleetFuelWidget;
    private AlertWidgetView mAlertCountWidget;
    /**
     * Stays 0 until something in this class assigns it.
     */
    private long lastUpdatedTime;
    private FilterDialog filterDialog;
    /**
     * Starts at 0, the default for an int field.
     */
    private int selectedPosition;
    private MainViewModel mainViewModel;
    private DashboardHelper dashboardHelper;
    private JobFilterDialog jobFilterDialog;
    private ObjectModeFilterWidget inactiveDevicesWidgets;
    private ObjectModeFilterWidget deviceVsProjectWidgets;
    private ObjectModeChartWidget webMobileUsageWidget;
    private ObjectModeChartWidget scheduleReportStatusWidget;
    private ObjectModeChartWidget applicationUsageWidget;
    private TableWidgetView objectModeWidget;
    private DashboardBarChartWidget smsLogWidget;
    private DashboardBarChartWidget emailLogWidget;
    private ObjectModeChartWidget variableExpenseWidget;
    private ObjectModeChartWidget fixedExpenseWidget;
    private CostDistributionWidget costDistributionWidget;
    private FuelVsDistanceWidgetView fuelVsDistanceWidget;
    private ActiveCyviLixWidget activeCyviLixWidget;
    private ElockBatteryWidgetView elockBatteryStatusWidget;
    private ElockViolationWidget elockViolationWidget;
    private WorkEfficiencyWidgetView workEfficiencyWidget;
    private AdasDmsWidgetView adasEventWidget;
    private AdasDmsWidgetView dmsEventWidget;
    private TollTaxWidgetView tollTaxWidget;
    private ProgressWidgetView stateOfHealthWidget;
    private ProgressWidgetView batteryTemperatureWidget;
    private ChartWidgetView2 topFiveFaultInBatteryWidgetData;
    private ChartWidgetView2 fleetBatteryStatusWidgetData;
    private ChartWidgetView2 speedVsDistanceWidgetData;
    private WidgetCardView overWeightObjectWidget;
    private WidgetCardView underWeightObjectWidget;
    private ChartWidgetView2 objectWithMaxLoadWidget;
    private ChartWidgetView2 objectWithLeastLoadWidget;
    private LabelValueWidget loadInTransitWidget;
    private FleetStatusPieWidget jobStatusWidget;
    private FleetStatusPieWidget jobStartingStatusWidget;
    private DashboardViewModel mDashboardViewModel;
    private FleetStatusPieWidget checkPointStatusWidget;
    private JobMissedPointsView jobWithMostMissedPointsWidgets;
    private JobMissedPointsView jobWithMostAlertsWidgets;
    private JobMissedPointsView progressOfJobsMissedPointsWidgets;
    private SingleValueWidgetView unwantedFleetUsageWidgets;
    /**
     * Created empty, so readers never get null before filters are loaded.
     */
    private ArrayList<WidgetRightsItem.WidgetDateFilter> widgetDateFilters = new ArrayList<>();
    /**
     * True until first load handling clears it.
     */
    private boolean isFirstLoad = true;
    /**
     * Final and not assigned at its declaration, so it must be set during construction.
     */
    private final ActivityResultLauncher<Intent> customizeLauncher;
    /**
     * Final and set during construction like the customize launcher.
     */
    private final ActivityResultLauncher<Intent> detailLauncher;

    /**
     * Holds nothing and only exists so the static Companion field can be created.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is never read. It only gives this constructor a signature separate
         * from the private one it delegates to.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Binds every dashboard live data to the widget that shows it.
    private final void observeDashboardData() {
        // Arrangement is applied before any observer is attached, so every widget getter below
        // should find its view already laid out when the first cached value arrives.
        applyWidgetArrangement(true);

        // Observers use the view lifecycle owner, so they are dropped when the view is destroyed
        // and attached again on the next view. This method must only run after the view exists.
        mDashboardViewModel.getDashboardStatus().observe(getViewLifecycleOwner(), result -> {
            // Reload is set on every emission, including states that are neither Success nor
            // Error, and before the result type is checked. Moving it inside the Success branch
            // would change reload behaviour for failed and pending loads.
            setReload(this, true);
            // Only Success and Error are handled in every observer in this method. Any other
            // Resource state is ignored and leaves the widget showing its previous data.
            if (result instanceof Resource.Success) {
                getStatusDashboardWidget(this).setData(((Resource.Success<DashboardStatusBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                // Errors never clear the widget, so the last successful data stays on screen next
                // to the error.
                showServerError();
            }
        });

        // Fleet usage has no reload or progress side effect, unlike the status and runtime
        // observers.
        mDashboardViewModel.getFleetUsage().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFleetUsageDashboardWidget(this).setData(((Resource.Success<DashboardFleetUsageBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getFleetIdle().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFleetIdleDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getJobInformation().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getJobInformationWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        // Idle, stoppage, geofence, harsh driving, panic, towing, power cut, temperature, fuel
        // fill, fuel drain, ignition and door alerts all write into the one widget returned by
        // getAlertDashboardWidget. Whichever live data emits last sets what is shown. The order of
        // registration here does not decide it.
        mDashboardViewModel.getIdleAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getStoppageAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getGeofenceAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getHarshBrakingAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getHarshAccelerationAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getHarshCorneringAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        // Maintenance reminder and overspeed both feed getReminderDashboardWidget, so the later
        // emission replaces the earlier one.
        mDashboardViewModel.getMaintenanceReminder().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getReminderDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getOverspeedLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getReminderDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getFleetFuel().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFleetFuelWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getDistanceClassification().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getDistanceClassificationWidget(this).setData(((Resource.Success<DistanceClassificationBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getObjectModeData().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // The integer is passed through unchanged to the table widget. Each table binding
                // in this method uses a different value, so copying a block without changing it
                // would make two widgets bind with the same value.
                getObjectModeWidget(this).bindTableData(((Resource.Success<WidgetBean>) result).getData(), 19);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getMoreVehicleAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getMoreVehicleAlertWidget(this).bindTableData(((Resource.Success<WidgetBean>) result).getData(), 18);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getMoreDriverAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getMoreDriverAlertWidget(this).bindTableData(((Resource.Success<WidgetBean>) result).getData(), 17);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getPanicAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getTowingAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getPowerCutAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getTemperatureAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getFuelFillAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getFuelDrainAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getAverageDriveTime().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAverageDriveTimeWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getDriverBehaviour().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // This static call takes the view as its first argument. The trailing mask 2 with
                // null is Kotlin's default-argument form. With bit 2 set, the value passed in that
                // position is not used and the parameter's default applies. Changing 0 here has no
                // effect unless the mask is changed too.
                ChartWidgetView.bindWidgetDefaults(getDriverBehaviourWidget(this), ((Resource.Success<WidgetBean>) result).getData(), 0, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getSmsLog().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Same default-argument form: mask 2 makes the argument in that position take its
                // default, so 32 is ignored. The false flag is passed as given.
                DashboardBarChartWidget.bindDataDefaults(getSmsLogWidget(this), ((Resource.Success<ObjectModeBean>) result).getData(), false, 32, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getEmailLog().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Mask 2 here too, so the argument in that position falls back to its default and
                // the value 33 is ignored.
                DashboardBarChartWidget.bindDataDefaults(getEmailLogWidget(this), ((Resource.Success<ObjectModeBean>) result).getData(), false, 33, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getViolationLog().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Mask 2 here too, so the argument in that position falls back to its default and
                // the value 34 is ignored.
                DashboardBarChartWidget.bindDataDefaults(getViolationLogWidget(this), ((Resource.Success<ObjectModeBean>) result).getData(), false, 34, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getDataFrequency().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Mask 2 here too, so the argument in that position falls back to its default and
                // the value 36 is ignored.
                DashboardBarChartWidget.bindDataDefaults(getDataFrequencyWidget(this), ((Resource.Success<ObjectModeBean>) result).getData(), false, 36, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getWebMobileUsage().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // The color array is read from resources on every successful emission, not cached.
                // Its length should match the series the widget draws for this data.
                int[] colors = getResources().getIntArray(com.gentrax.gentrax.R.array.WebVsMobile);
                getWebMobileUsageWidget(this).bindChartData(((Resource.Success<ObjectModeBean>) result).getData(), colors, 37);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getInactiveDevices().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getInactiveDevicesWidgets(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), 30);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getDevicesVsProject().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getDeviceVsProjectWidgets(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), 39);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getObjectType().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getObjectTypeWidget(this).bindTableData(((Resource.Success<WidgetBean>) result).getData(), 29);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getFaultyDevice().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Mask 2 here too, so the argument in that position falls back to its default and
                // the value 31 is ignored.
                DashboardBarChartWidget.bindDataDefaults(getFaultyDeviceWidget(this), ((Resource.Success<ObjectModeBean>) result).getData(), false, 31, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getModelWiseDevice().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getModelWiseDeviceWidget(this).bindTableData(((Resource.Success<WidgetBean>) result).getData(), 27);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getAdasEvent().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAdasEventWidget(this).bindData(((Resource.Success<AdasDmsEventItem>) result).getData(), 121);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getDmsEvent().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getDmsEventWidget(this).bindData(((Resource.Success<AdasDmsEventItem>) result).getData(), 122);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getScheduleReportStatus().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Colors are loaded per emission from a separate array resource for this chart.
                int[] colors = getResources().getIntArray(com.gentrax.gentrax.R.array.ScheduleReportStatus);
                getScheduleReportStatusWidget(this).bindChartData(((Resource.Success<ObjectModeBean>) result).getData(), colors, 35);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getApplicationUsage().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                int[] colors = getResources().getIntArray(com.gentrax.gentrax.R.array.ApplicationUsage);
                getApplicationUsageWidget(this).bindChartData(((Resource.Success<ObjectModeBean>) result).getData(), colors, 38);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getFleetWorkLoad().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // The boolean flag is passed only in this binding. The other ObjectModeBean
                // bindings in this method take no such flag.
                getFleetWorkLoadWidget(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), true, 15);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getSocLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getSocWidget(this).bindData(((Resource.Success<DashboardSOCBean>) result).getData(), 87);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getVariableExpense().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                int[] colors = getResources().getIntArray(com.gentrax.gentrax.R.array.VariableExpense);
                getVariableExpenseWidget(this).bindChartData(((Resource.Success<ObjectModeBean>) result).getData(), colors, 40);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getFixedExpense().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                int[] colors = getResources().getIntArray(com.gentrax.gentrax.R.array.FixedExpense);
                getFixedExpenseWidget(this).bindChartData(((Resource.Success<ObjectModeBean>) result).getData(), colors, 41);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getCostDistribution().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getCostDistributionWidget(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), 42);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        // The view model getter is named like a widget but returns the live data for this chart.
        mDashboardViewModel.getFuelVsDistanceWidget().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFuelVsDistanceWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        // Elock status, battery and violation each drive their own widget field, so they do not
        // overwrite one another.
        mDashboardViewModel.getCyviLixLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getActiveCyviLixWidget(this).setData(((Resource.Success<ActiveCyviLixBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getElockBatteryStatus().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getElockBatteryStatusWidget(this).setData(((Resource.Success<ElockBatteryStatusBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getElockViolation().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Default-argument form with mask 2, so the 0 in that position is ignored.
                ElockViolationWidget.bindDataDefaults(getElockViolationWidget(this), ((Resource.Success<ElockViolationBean>) result).getData(), 0, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getWorkEfficiency().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Default-argument form with mask 2, so the 0 in that position is ignored.
                WorkEfficiencyWidgetView.bindDataDefaults(getWorkEfficiencyWidget(this), ((Resource.Success<WidgetBean>) result).getData(), 0, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getFuelPrice().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFuelPriceWidget(this).setData(((Resource.Success<FuelPriceItem>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getTollTax().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getTollTaxWidget(this).setData(((Resource.Success<TollTaxWidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getStateOfHealth().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Mask 2 here applies to the second parameter, which is the false flag, so the
                // default is used instead of false.
                ProgressWidgetView.bindWidgetDefaults(getStateOfHealthWidget(this), ((Resource.Success<WidgetBean>) result).getData(), false, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getBatteryTemperature().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Mask 2 here applies to the second parameter, so the false flag is replaced by
                // the parameter's default.
                ProgressWidgetView.bindWidgetDefaults(getBatteryTemperatureWidget(this), ((Resource.Success<WidgetBean>) result).getData(), false, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getTopFiveFaultInBattery().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // The chart integer is passed through unchanged. Each ChartWidgetView2 binding
                // uses its own value.
                getTopFiveFaultInBatteryWidgetData(this).bindChartData(((Resource.Success<WidgetBean>) result).getData(), 160);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getFleetBatteryStatus().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFleetBatteryStatusWidgetData(this).bindChartData(((Resource.Success<WidgetBean>) result).getData(), 158);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getSpeedVsDistance().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getSpeedVsDistanceWidgetData(this).bindChartData(((Resource.Success<WidgetBean>) result).getData(), 159);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getIgnitionAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getDoorAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getOverWeightObject().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Over-weight and under-weight widgets are separate WidgetCardView instances with
                // their own integers.
                getOverWeightObjectWidget(this).bind(((Resource.Success<WidgetBean>) result).getData(), 163);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getUnderWeightObject().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getUnderWeightObjectWidget(this).bind(((Resource.Success<WidgetBean>) result).getData(), 164);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getObjectWithMaxLoad().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getObjectWithMaxLoadWidget(this).bindChartData(((Resource.Success<WidgetBean>) result).getData(), 165);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getObjectWithLeastLoad().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getObjectWithLeastLoadWidget(this).bindChartData(((Resource.Success<WidgetBean>) result).getData(), 166);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getLoadInTransit().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getLoadInTransitWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getJobStatus().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Mask 2 makes the passed false unused, and the parameter's default applies.
                FleetStatusPieWidget.bindWidgetDefaults(getJobStatusWidget(this), ((Resource.Success<JobStatusItem>) result).getData(), false, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getJobStartingStatus().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Mask 2 makes the passed false unused, and the parameter's default applies.
                FleetStatusPieWidget.bindWidgetDefaults(getJobStartingStatusWidget(this), ((Resource.Success<JobStatusItem>) result).getData(), false, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getCheckPointStatus().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // This call is made directly, not through the static defaults form, so the true
                // flag is passed as given.
                getCheckPointStatusWidget(this).bindWidget(((Resource.Success<JobStatusItem>) result).getData(), true);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getJobWithMostMissedPoints().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Default-argument form with mask 2, so the 0 is not used.
                JobMissedPointsView.bindDataDefaults(getJobWithMostMissedPointsWidgets(this), ((Resource.Success<JobWithMostMissedPointsItem>) result).getData(), 0, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getJobWithMostAlerts().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Default-argument form with mask 2, so the 0 is not used.
                JobMissedPointsView.bindDataDefaults(getJobWithMostAlertsWidgets(this), ((Resource.Success<JobWithMostMissedPointsItem>) result).getData(), 0, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getProgressOfJobsMissedPoints().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Default-argument form with mask 2, so the 0 is not used.
                JobMissedPointsView.bindDataDefaults(getProgressOfJobsMissedPointsWidgets(this), ((Resource.Success<JobWithMostMissedPointsItem>) result).getData(), 0, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getUnwantedFleetUsage().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Default-argument form with mask 2, so the 0 is not used.
                SingleValueWidgetView.bindDataDefaults(getUnwantedFleetUsageWidgets(this), ((Resource.Success<WidgetBean>) result).getData(), 0, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getVehicleRuntimeStatus().observe(getViewLifecycleOwner(), result -> {
            // Progress is hidden on every emission of this live data, before the type check,
            // including non-final states. This is the only observer here that hides progress, so
            // other widgets can still be loading after it disappears.
            hideProgress();
            if (result instanceof Resource.Success) {
                getVehicleRunningStatusWidget(this).setData(((Resource.Success<VehicleRuntimeStatusWidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        // Halt area data goes to its own widget and does not affect the progress state.
        mDashboardViewModel.getVehicleHaltArea().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getVehicleHaltAreaWidget(this).setData(((Resource.Success<VehicleHaltAreaWidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        mDashboardViewModel.getAlertCount().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // The alert count widget binds through bind with its own integer, which is passed
                // through unchanged.
                getAlertCountWidget(this).bind(((Resource.Success<WidgetBean>) result).getData(), 255);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });
    }

    /**
     * Static accessor for the private field, used by the observers through the fragment. It
     * returns whatever the field holds, so it is null until the widget is assigned.
     */
    public static final FuelVsDistanceWidgetView getFuelVsDistanceWidget(DashboardFragment fragment) {
        return fragment.fuelVsDistanceWidget;
    }
}

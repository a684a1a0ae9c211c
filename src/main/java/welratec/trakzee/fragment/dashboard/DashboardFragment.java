/*
 * Builds a dashboard whose widgets are views, each held in its own field; an arrangement saved as
 * JSON in preferences decides which views are added to the container and in what order. Each added
 * widget's data is loaded over the range of its saved date filter. LiveData observers pass each
 * Success to its view and each Error to showServerError. A widget's date filter position in the
 * shared AreaMeasurementCache list drives the picker, whose result updates that entry and reloads
 * only that widget. Pull-to-refresh, the edit screen and the vehicle filter dialog recreate and
 * rebind all widgets, and a timer reloads fleet status.
 */
package welratec.trakzee.fragment.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.lifecycle.ViewModelProvider;

import app.base.Resource;
import app.binding.FragmentDashboardCustomizeBinding;
import app.dashboard.DashboardViewModel;
import app.dashboard.ElapsedTimerViewModel;
import app.dashboard.MainViewModel;
import app.dashboard.widgets.ActiveCyviLixWidget;
import app.dashboard.widgets.AdasDmsWidgetView;
import app.dashboard.widgets.AlertReportWidgetView;
import app.dashboard.widgets.AlertWidgetView;
import app.dashboard.widgets.ChartWidgetView;
import app.dashboard.widgets.ChartWidgetView2;
import app.dashboard.widgets.ChartWidgetView3;
import app.dashboard.widgets.DashboardBarChartWidget;
import app.dashboard.widgets.DashboardWidgetView;
import app.dashboard.widgets.DistanceWidgetView;
import app.dashboard.widgets.ElockBatteryWidgetView;
import app.dashboard.widgets.ElockViolationWidget;
import app.dashboard.widgets.FleetIdleWidgetView;
import app.dashboard.widgets.FleetStatusPieView;
import app.dashboard.widgets.FleetStatusPieWidget;
import app.dashboard.widgets.FleetStatusView;
import app.dashboard.widgets.FleetUsageWidgetView;
import app.dashboard.widgets.FuelPriceWidget;
import app.dashboard.widgets.FuelVsDistanceWidgetView;
import app.dashboard.widgets.JobMissedPointsView;
import app.dashboard.widgets.LabelValueWidget;
import app.dashboard.widgets.SubWidgetListView;
import app.dashboard.widgets.ObjectModeChartWidget;
import app.dashboard.widgets.ObjectModeFilterWidget;
import app.dashboard.widgets.ProgressWidgetView;
import app.dashboard.widgets.RuntimeStatusWidgetView;
import app.dashboard.widgets.SingleValueWidgetView;
import app.dashboard.widgets.SocChartView;
import app.dashboard.widgets.TableWidgetView;
import app.dashboard.widgets.VehicleHaltAreaWidget;
import app.dashboard.widgets.WidgetListView;
import app.filter.FilterDialog2;
import app.filter.JobFilterDialog;
import app.ui2.BaseBindingFragment;
import app.ui2.TollTaxWidgetView;
import app.ui2.WidgetCardView;
import app.vehicle.map.IndexCallback;

import com.gentrax.gentrax.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.main.DashboardWidgetEditActivity;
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
import welratec.trakzee.models.WidgetArrangementItem;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetRightsItem;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

/**
 * This is the dashboard screen. It owns one field per widget view, builds the widgets from the
 * saved arrangement, routes each view model stream to its widget, and acts as the listener for
 * the filter dialog, the job filter dialog and the widgets' date filter buttons (IndexCallback).
 */
public final class DashboardFragment extends BaseBindingFragment<FragmentDashboardCustomizeBinding> implements FilterDialog2.FilterApplyListener, JobFilterDialog.ApplyListener, IndexCallback {

    /**
     * Single static Companion instance, created once when the class is loaded, through the marker
     * constructor with a null marker.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Minimum gap between two pull-to-refresh reloads, compared in onSwipeRefresh against
     * System.currentTimeMillis() minus lastRefreshTime. Example: after a reload at t = 0 s, a
     * swipe at t = 20 s only stops the spinner, while a swipe at t = 31 s reloads. Because
     * lastRefreshTime starts at 0, the first swipe always reloads.
     */
    private static final long REFRESH_COOLDOWN_MS = 30_000L;

    /**
     * Fragment-scoped view model that holds the widgets' LiveData and the company, branch,
     * vehicle, town, zone and ward ids set by the two onApply methods. It is assigned in
     * setupViews, so every method here that touches it needs setupViews to have run first.
     */
    private DashboardViewModel dashboardViewModel;
    /**
     * Obtained from the activity's ViewModelProvider, so this instance is shared with the hosting
     * activity and with any other fragment that asks the same provider.
     */
    private MainViewModel activityViewModel;
    /**
     * Source of the ticks that drive the fleet status reload. Writing 0 to its elapsedSeconds
     * LiveData makes the startTimer observer run at once, which onSwipeRefresh, reloadWidgets and
     * the vehicle filter onApply all do after a rebuild.
     */
    private ElapsedTimerViewModel timerViewModel;

    /**
     * Every widget field below is replaced by initViewModels on each rebuild. The observers read
     * them through the static getters when data arrives, so a result reaches the instance the
     * field holds at that moment and not one already removed from the container.
     */
    private FleetStatusView statusDashboardWidget;
    private FleetUsageWidgetView fleetUsageDashboardWidget;
    private FleetIdleWidgetView fleetIdleDashboardWidget;
    /**
     * One list view that every alert sub widget writes into, from the named alert streams and from
     * each per-id alertData stream registered in bindWidget. bindWidget hands it the ids of the
     * permitted, checked sub widgets through applyWidgetIds.
     */
    private WidgetListView alertDashboardWidget;
    /**
     * Fed by two streams, the maintenance reminder and the overspeed data, each calling setData on
     * this same instance.
     */
    private SubWidgetListView reminderDashboardWidget;
    private ProgressWidgetView jobInformationWidget;
    private AlertReportWidgetView fleetFuelWidget;
    private DistanceWidgetView distanceClassificationWidget;
    /**
     * objectModeWidget, moreVehicleAlertWidget, moreDriverAlertWidget, objectTypeWidget and
     * modelWiseDeviceWidget are all TableWidgetView. All except objectModeWidget receive this
     * fragment as their IndexCallback; objectModeWidget is built with a null AttributeSet instead.
     */
    private TableWidgetView objectModeWidget;
    private TableWidgetView moreVehicleAlertWidget;
    private TableWidgetView moreDriverAlertWidget;
    private DashboardWidgetView averageDriveTimeWidget;
    private ChartWidgetView driverBehaviourWidget;
    private DashboardBarChartWidget smsLogWidget;
    private DashboardBarChartWidget emailLogWidget;
    private DashboardBarChartWidget violationLogWidget;
    private DashboardBarChartWidget dataFrequencyWidget;
    private ChartWidgetView3 webMobileUsageWidget;
    private ObjectModeChartWidget inactiveDevicesWidgets;
    private ObjectModeChartWidget deviceVsProjectWidgets;
    private TableWidgetView objectTypeWidget;
    private DashboardBarChartWidget faultyDeviceWidget;
    private TableWidgetView modelWiseDeviceWidget;
    private ChartWidgetView3 applicationUsageWidget;
    private ChartWidgetView3 scheduleReportStatusWidget;
    private DashboardBarChartWidget fleetWorkLoadWidget;
    private SocChartView socWidget;
    private ChartWidgetView3 variableExpenseWidget;
    private ChartWidgetView3 fixedExpenseWidget;
    private ObjectModeFilterWidget costDistributionWidget;
    private FuelVsDistanceWidgetView fuelVsDistanceWidget;
    private ActiveCyviLixWidget activeCyviLixWidget;
    private ElockBatteryWidgetView elockBatteryStatusWidget;
    private ElockViolationWidget elockViolationWidget;
    /**
     * This WidgetCardView is the imported app.ui2 class. overWeightObjectWidget and
     * underWeightObjectWidget below use a class of the same simple name from
     * app.dashboard.widgets, which is why those two are written out in full.
     */
    private WidgetCardView workEfficiencyWidget;
    private AdasDmsWidgetView adasEventWidget;
    private AdasDmsWidgetView dmsEventWidget;
    private FuelPriceWidget fuelPriceWidget;
    private TollTaxWidgetView tollTaxWidget;
    /**
     * stateOfHealthWidget and batteryTemperatureWidget are both FleetStatusPieView and are bound
     * through bindData$default, with the boolean left at its declared default.
     */
    private FleetStatusPieView stateOfHealthWidget;
    private FleetStatusPieView batteryTemperatureWidget;
    private ChartWidgetView2 topFiveFaultInBatteryWidgetData;
    private ChartWidgetView2 fleetBatteryStatusWidgetData;
    private ChartWidgetView2 speedVsDistanceWidgetData;
    private app.dashboard.widgets.WidgetCardView overWeightObjectWidget;
    private app.dashboard.widgets.WidgetCardView underWeightObjectWidget;
    private ChartWidgetView2 objectWithMaxLoadWidget;
    private ChartWidgetView2 objectWithLeastLoadWidget;
    private LabelValueWidget loadInTransitWidget;
    /**
     * Three FleetStatusPieWidget fields. Only checkPointStatusWidget is bound with an extra true
     * argument in observeDashboardData.
     */
    private FleetStatusPieWidget jobStatusWidget;
    private FleetStatusPieWidget jobStartingStatusWidget;
    private FleetStatusPieWidget checkPointStatusWidget;
    /**
     * Three JobMissedPointsView fields. Only progressOfJobsMissedPointsWidgets receives this
     * fragment as its IndexCallback; the other two use the default-argument constructor.
     */
    private JobMissedPointsView jobWithMostMissedPointsWidgets;
    private JobMissedPointsView jobWithMostAlertsWidgets;
    private JobMissedPointsView progressOfJobsMissedPointsWidgets;
    private SingleValueWidgetView unwantedFleetUsageWidgets;
    private VehicleHaltAreaWidget vehicleHaltAreaWidget;
    private RuntimeStatusWidgetView vehicleRunningStatusWidget;
    private AlertWidgetView alertCountWidget;

    /**
     * Created again on every onResume, so it is null until the first onResume. onFilterClick skips
     * show() in that case.
     */
    private FilterDialog2 filterDialog;
    /**
     * Read and written only through getJobFilterDialog and setJobFilterDialog.
     */
    private JobFilterDialog jobFilterDialog;

    /**
     * Epoch milliseconds of the last pull-to-refresh that actually reloaded; 0 until then.
     */
    private long lastRefreshTime;

    /**
     * Chosen in onIndexChanged and read back in onDatePickerResult. Both calls index
     * AreaMeasurementCache's date filter list with it. That list must therefore not be rebuilt
     * while the picker is open, because a rebuild renumbers the positions.
     */
    private int selectedDatePosition;

    /**
     * Fragment-local copy of the widget date filters, matched to entries by widget id. Replaced in
     * setupViews with the list from app preferences.
     */
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters;
    /**
     * Set true by the constructor; read and written only through isFirstLoad and setFirstLoad.
     */
    private boolean firstLoad;

    /**
     * Set at the start and by each fleet status emission; the timer reloads the fleet status
     * widget when it is set (the arrangement leaves the fleet status load to the timer).
     */
    private boolean reload = true;

    /**
     * Both launchers are final and set once in the constructor: registerForActivityResult must run
     * before the fragment reaches the CREATED state. They are unregistered in onDestroy.
     */
    private final ActivityResultLauncher<Intent> filterLauncher;
    private final ActivityResultLauncher<Intent> datePickerLauncher;

    /**
     * Companion has no members. The DefaultConstructorMarker overload only forwards to the private
     * constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public DashboardFragment() {
        super(InflateBindingFunction.INSTANCE);
        // These initial values make both fields usable before setupViews replaces dateFilters with
        // the saved list.
        this.firstLoad = true;
        this.dateFilters = new ArrayList<>();
        // Local alias of this for the launcher lambdas, which hand it to the static result
        // handlers.
        final DashboardFragment dashboardFragment = this;
        // Results of the widget edit screen started by onEditClick arrive here and are passed to
        // onFilterLauncherResult.
        this.filterLauncher = registerForActivityResult(new StartActivityForResult(), result -> onFilterLauncherResult(dashboardFragment, result));
        // A second launcher, so that date-picker results are routed apart from filter results.
        this.datePickerLauncher = registerForActivityResult(new StartActivityForResult(), result -> onDatePickerResult(dashboardFragment, result));
    }

    @Override
    protected String getScreenName() {
        // Same constant screen name for every instance of this fragment.
        return "dashboard";
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        // The date filter list is a shared static cache, so entries from an earlier dashboard
        // instance would survive without this clear. Clearing it first keeps the indexes passed
        // to onIndexChanged matched to this instance's widgets.
        AreaMeasurementCache.Companion.getDateFilterList().clear();

        this.activityViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Fragment-scoped, so the same DashboardViewModel and its LiveData are returned again if
        // the fragment's view is recreated while the fragment itself lives on.
        this.dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        // Also fragment-scoped, so the elapsedSeconds stream persists across view recreation like
        // the dashboard view model.
        timerViewModel = new ViewModelProvider(this).get(ElapsedTimerViewModel.class);

        // Widgets must exist before observeDashboardData, whose first step binds the arrangement
        // into the container and starts each widget's load.
        initViewModels();

        // Must come before observeDashboardData. applyWidgetArrangement, called from there, looks
        // up each widget's saved filter in this list to choose its option and range.
        this.dateFilters = getAppPrefs().getDashboardDateFilters();

        observeDashboardData();

        // Each listener forwards to a static handler with this fragment as its first argument.
        this.getBinding().refreshLayout.setOnRefreshListener(() -> onSwipeRefresh(this));
        this.getBinding().ivEditWidget.setOnClickListener(view -> onEditClick(this, view));
        this.getBinding().ivFilter.setOnClickListener(view -> onFilterClick(this, view));
        this.getBinding().ivAnnouncement.setOnClickListener(view -> onAnnouncementsClick(this, view));
        // Started last, after the arrangement is bound. Because reload starts true, the first tick
        // it delivers while connected loads the fleet status widget.
        startTimer();
    }

    /**
     * Builds a fresh instance of every dashboard widget. Constructors given this receive the
     * fragment as their date filter callback; the others take only the context. Must run while
     * the fragment is attached, because requireActivity throws otherwise.
     */
    private void initViewModels() {
        // Built with the (Context, AttributeSet) form and no IndexCallback; only the status click
        // is wired.
        statusDashboardWidget = new FleetStatusView(requireActivity(), null);
        // A status tap opens Object Status for that status, with the dashboard's navigation arguments.
        statusDashboardWidget.setOnStatusClick(status -> {
            // Opens ReportActivity with a fixed screenId extra plus the arguments of the generated
            // dashboard-to-object-status action, built from true, "0" and the tapped status.
            startActivity(new Intent(requireActivity(), welratec.trakzee.reports.ReportActivity.class).putExtra("screenId", "2347")
                    .putExtras(DashboardFragmentDirections.Companion.actionDashboardFragmentToObjectStatus(true, "0", status).getArguments()));
            // The click handler is a Kotlin function type, so the Java lambda must return
            // kotlin.Unit.
            return kotlin.Unit.INSTANCE;
        });
        // Passing this makes the fragment the widget's IndexCallback, whose onIndexChanged opens
        // the date picker for the position the widget reports.
        fleetUsageDashboardWidget = new FleetUsageWidgetView(requireActivity(), this);
        fleetIdleDashboardWidget = new FleetIdleWidgetView(requireActivity(), this);
        // The (context, null, 2, null) form calls Kotlin's synthetic default-arguments
        // constructor. Mask 2 sets bit 1, so the second parameter, the AttributeSet, takes its
        // default and the null passed is ignored.
        alertDashboardWidget = new WidgetListView(requireActivity(), null, 2, null);
        reminderDashboardWidget = new SubWidgetListView(requireActivity(), null);
        jobInformationWidget = new ProgressWidgetView(requireActivity(), this);
        fleetFuelWidget = new AlertReportWidgetView(requireActivity(), this);
        distanceClassificationWidget = new DistanceWidgetView(requireActivity(), this);
        // The cast selects the (Context, AttributeSet) constructor; a bare null could not choose
        // between it and the overload taking the callback.
        objectModeWidget = new TableWidgetView(requireActivity(), (AttributeSet) null);
        moreVehicleAlertWidget = new TableWidgetView(requireActivity(), this);
        moreDriverAlertWidget = new TableWidgetView(requireActivity(), this);
        averageDriveTimeWidget = new DashboardWidgetView(requireActivity(), null);
        driverBehaviourWidget = new ChartWidgetView(requireActivity(), this);
        // Several widgets share the same view class (for example the DashboardBarChartWidget
        // logs), so each field is a separate instance and none may be reused for another slot.
        smsLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        emailLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        violationLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        dataFrequencyWidget = new DashboardBarChartWidget(requireActivity(), this);
        webMobileUsageWidget = new ChartWidgetView3(requireActivity(), this);
        inactiveDevicesWidgets = new ObjectModeChartWidget(requireActivity(), null);
        deviceVsProjectWidgets = new ObjectModeChartWidget(requireActivity(), null);
        objectTypeWidget = new TableWidgetView(requireActivity(), this);
        faultyDeviceWidget = new DashboardBarChartWidget(requireActivity(), this);
        modelWiseDeviceWidget = new TableWidgetView(requireActivity(), this);
        applicationUsageWidget = new ChartWidgetView3(requireActivity(), this);
        scheduleReportStatusWidget = new ChartWidgetView3(requireActivity(), this);
        fleetWorkLoadWidget = new DashboardBarChartWidget(requireActivity(), this);
        // Default-arguments form again: mask 2 leaves the AttributeSet at its default.
        socWidget = new SocChartView(requireActivity(), null, 2, null);
        variableExpenseWidget = new ChartWidgetView3(requireActivity(), this);
        fixedExpenseWidget = new ChartWidgetView3(requireActivity(), this);
        costDistributionWidget = new ObjectModeFilterWidget(requireActivity(), this);
        fuelVsDistanceWidget = new FuelVsDistanceWidgetView(requireActivity(), this);
        activeCyviLixWidget = new ActiveCyviLixWidget(requireActivity(), null);
        elockBatteryStatusWidget = new ElockBatteryWidgetView(requireActivity(), null);
        elockViolationWidget = new ElockViolationWidget(requireActivity(), this);
        // The app.ui2 WidgetCardView, built through the default-arguments constructor and later
        // bound through bindWidget$default.
        workEfficiencyWidget = new WidgetCardView(requireActivity(), null, 2, null);
        adasEventWidget = new AdasDmsWidgetView(requireActivity(), null, 2, null);
        dmsEventWidget = new AdasDmsWidgetView(requireActivity(), null, 2, null);
        fuelPriceWidget = new FuelPriceWidget(requireActivity(), this);
        tollTaxWidget = new TollTaxWidgetView(requireActivity(), null, 2, null);
        stateOfHealthWidget = new FleetStatusPieView(requireActivity(), null, 2, null);
        batteryTemperatureWidget = new FleetStatusPieView(requireActivity(), null, 2, null);
        topFiveFaultInBatteryWidgetData = new ChartWidgetView2(requireActivity(), this);
        // Unlike the other ChartWidgetView2 fields, fleet battery status gets no IndexCallback;
        // the cast picks the AttributeSet overload.
        fleetBatteryStatusWidgetData = new ChartWidgetView2(requireActivity(), (AttributeSet) null);
        speedVsDistanceWidgetData = new ChartWidgetView2(requireActivity(), this);
        // The fully qualified name selects app.dashboard.widgets.WidgetCardView, which takes the
        // fragment as callback, not the imported app.ui2 class.
        overWeightObjectWidget = new app.dashboard.widgets.WidgetCardView(requireActivity(), this);
        underWeightObjectWidget = new app.dashboard.widgets.WidgetCardView(requireActivity(), this);
        objectWithMaxLoadWidget = new ChartWidgetView2(requireActivity(), this);
        objectWithLeastLoadWidget = new ChartWidgetView2(requireActivity(), this);
        loadInTransitWidget = new LabelValueWidget(requireActivity(), this);
        jobStatusWidget = new FleetStatusPieWidget(requireActivity(), null);
        jobStartingStatusWidget = new FleetStatusPieWidget(requireActivity(), null);
        checkPointStatusWidget = new FleetStatusPieWidget(requireActivity(), null);
        jobWithMostMissedPointsWidgets = new JobMissedPointsView(requireActivity(), null, 2, null);
        jobWithMostAlertsWidgets = new JobMissedPointsView(requireActivity(), null, 2, null);
        // The only JobMissedPointsView given the fragment as IndexCallback, matching its case 117
        // in onDatePickerResult.
        progressOfJobsMissedPointsWidgets = new JobMissedPointsView(requireActivity(), this);
        unwantedFleetUsageWidgets = new SingleValueWidgetView(requireActivity(), this);
        vehicleHaltAreaWidget = new VehicleHaltAreaWidget(requireActivity(), null);
        vehicleRunningStatusWidget = new RuntimeStatusWidgetView(requireActivity(), null, 2, null);
        alertCountWidget = new AlertWidgetView(requireActivity(), null, 2, null);
    }

    /**
     * Registers one observer per view model stream, all tied to the view lifecycle owner. They are
     * removed when the view is destroyed and deliver only while the view is at least started.
     */
    private final void observeDashboardData() {
        // Binding runs before the observers are attached. LiveData gives a newly attached observer
        // its latest value, so a result posted before this point still reaches the widget.
        applyWidgetArrangement(true);

        dashboardViewModel.getDashboardStatus().observe(getViewLifecycleOwner(), result -> {
            // Set on every emission, whatever its state, so the next timer tick loads again.
            // Example: a tick at 0 s loads and clears the flag, the answer at 2 s sets it, and the
            // tick at 30 s loads again. With no answer by 30 s, that tick skips the load.
            setReload(this, true);
            // Only Success and Error are handled in these observers; any other Resource value
            // leaves the widget untouched.
            if (result instanceof Resource.Success) {
                // The cast is unchecked, so the stream's data must really be a
                // DashboardStatusBean, or the implicit cast before setData throws
                // ClassCastException.
                getStatusDashboardWidget(this).setData(((Resource.Success<DashboardStatusBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                // Errors from every stream go to the same inherited showServerError, and no
                // setData call is made on the widget.
                showServerError();
            }
        });

        dashboardViewModel.getFleetUsage().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFleetUsageDashboardWidget(this).setData(((Resource.Success<DashboardFleetUsageBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getFleetIdle().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFleetIdleDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getJobInformation().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getJobInformationWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        // Idle, stoppage, geofence, harsh driving, panic, towing, power cut, temperature, fuel
        // fill, fuel drain, ignition and door alerts all write into the one widget returned by
        // getAlertDashboardWidget. The loads fill each alert widget's own live data, observed in
        // bindWidget; the shared live data observed here is not filled.
        dashboardViewModel.getIdleAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Each of the named alert observers hands its bean to the same
                // alertDashboardWidget, one setData call per emission.
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getStoppageAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getGeofenceAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getHarshBrakingAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getHarshAccelerationAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getHarshCorneringAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getMaintenanceReminder().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // The maintenance reminder here and the overspeed stream below both call setData
                // on reminderDashboardWidget.
                getReminderDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getOverspeedLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getReminderDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getFleetFuel().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFleetFuelWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getDistanceClassification().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getDistanceClassificationWidget(this).setData(((Resource.Success<DistanceClassificationBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getObjectModeData().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // The number passed to each bind call equals the widget's id in getWidgetView, 19
                // here for objectModeWidget. A new widget needs that id in both places, and a case
                // in onDatePickerResult if it has a date filter.
                getObjectModeWidget(this).bindTableData(((Resource.Success<WidgetBean>) result).getData(), 19);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getMoreVehicleAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // 18 and 17 are moreVehicleAlertWidget and moreDriverAlertWidget in getWidgetView,
                // and also cases 18 and 17 of the date picker switch.
                getMoreVehicleAlertWidget(this).bindTableData(((Resource.Success<WidgetBean>) result).getData(), 18);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getMoreDriverAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getMoreDriverAlertWidget(this).bindTableData(((Resource.Success<WidgetBean>) result).getData(), 17);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getPanicAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getTowingAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getPowerCutAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getTemperatureAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getFuelFillAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getFuelDrainAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getAverageDriveTime().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Average drive time takes only its bean through setData; it has no widget id
                // argument.
                getAverageDriveTimeWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getDriverBehaviour().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // 28 is the driver behaviour id in getWidgetView and in the date picker switch.
                getDriverBehaviourWidget(this).bindWidget(((Resource.Success<WidgetBean>) result).getData(), 28);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getSmsLog().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Bar charts take the bean, a boolean and their widget id. The SMS, email,
                // violation and data frequency charts pass false; fleet workload below passes
                // true.
                getSmsLogWidget(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), false, 32);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getEmailLog().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getEmailLogWidget(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), false, 33);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getViolationLog().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getViolationLogWidget(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), false, 34);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getDataFrequency().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getDataFrequencyWidget(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), false, 36);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getWebMobileUsage().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Colours come from a resource int array read on each Success, so editing the
                // WebVsMobile array changes this chart's colours. Fragment.getResources needs the
                // fragment attached, which holds while the view is started.
                int[] colors = getResources().getIntArray(com.gentrax.gentrax.R.array.WebVsMobile);
                getWebMobileUsageWidget(this).bindChartData(((Resource.Success<ObjectModeBean>) result).getData(), colors, 37);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getInactiveDevices().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // ObjectModeChartWidget takes only the bean and its id, 30 here and 39 for devices
                // versus project.
                getInactiveDevicesWidgets(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), 30);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getDevicesVsProject().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getDeviceVsProjectWidgets(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), 39);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getObjectType().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // 29 and 27 are the object type and model-wise device tables; neither has a case
                // in the date picker switch.
                getObjectTypeWidget(this).bindTableData(((Resource.Success<WidgetBean>) result).getData(), 29);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getFaultyDevice().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFaultyDeviceWidget(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), false, 31);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getModelWiseDevice().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getModelWiseDeviceWidget(this).bindTableData(((Resource.Success<WidgetBean>) result).getData(), 27);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getAdasEvent().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // 121 and 122 are the ADAS and DMS ids in getWidgetView; both views are
                // AdasDmsWidgetView.
                getAdasEventWidget(this).bindData(((Resource.Success<AdasDmsEventItem>) result).getData(), 121);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getDmsEvent().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getDmsEventWidget(this).bindData(((Resource.Success<AdasDmsEventItem>) result).getData(), 122);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getScheduleReportStatus().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                int[] colors = getResources().getIntArray(com.gentrax.gentrax.R.array.ScheduleReportStatus);
                // Each chart of this kind reads its own colour array: ScheduleReportStatus here,
                // ApplicationUsage, VariableExpense and FixedExpense below.
                getScheduleReportStatusWidget(this).bindChartData(((Resource.Success<ObjectModeBean>) result).getData(), colors, 35);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getApplicationUsage().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                int[] colors = getResources().getIntArray(com.gentrax.gentrax.R.array.ApplicationUsage);
                getApplicationUsageWidget(this).bindChartData(((Resource.Success<ObjectModeBean>) result).getData(), colors, 38);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getFleetWorkLoad().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // The only bar chart bound with true; the log charts above pass false.
                getFleetWorkLoadWidget(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), true, 15);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getSocLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // 87 is the SOC id in getWidgetView.
                getSocWidget(this).bindData(((Resource.Success<DashboardSOCBean>) result).getData(), 87);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getVariableExpense().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                int[] colors = getResources().getIntArray(com.gentrax.gentrax.R.array.VariableExpense);
                // 40 and 41 are the variable and fixed expense charts; in the date picker switch
                // both reload through loadWidgetData with trailing 0 and 1.
                getVariableExpenseWidget(this).bindChartData(((Resource.Success<ObjectModeBean>) result).getData(), colors, 40);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getFixedExpense().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                int[] colors = getResources().getIntArray(com.gentrax.gentrax.R.array.FixedExpense);
                getFixedExpenseWidget(this).bindChartData(((Resource.Success<ObjectModeBean>) result).getData(), colors, 41);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getCostDistribution().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // 42 is cost distribution. It shares loadWidgetData with the two expense charts
                // and is picked there by the trailing 2.
                getCostDistributionWidget(this).bindData(((Resource.Success<ObjectModeBean>) result).getData(), 42);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getFuelVsDistanceWidget().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFuelVsDistanceWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getCyviLixLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Cyvilix and e-lock battery data are bound by setData without a widget id.
                getActiveCyviLixWidget(this).setData(((Resource.Success<ActiveCyviLixBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getElockBatteryStatus().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getElockBatteryStatusWidget(this).setData(((Resource.Success<ElockBatteryStatusBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getElockViolation().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // 102 is the e-lock violation id, also a case in the date picker switch.
                getElockViolationWidget(this).bindData(((Resource.Success<ElockViolationBean>) result).getData(), 102);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getWorkEfficiency().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // bindWidget$default is Kotlin's static default-arguments helper: receiver, bean,
                // the 0 placeholder, mask 2 and the marker. Bit 1 of the mask makes the second
                // parameter take its default, so the 0 is not used.
                WidgetCardView.bindWidget$default(getWorkEfficiencyWidget(this), ((Resource.Success<WidgetBean>) result).getData(), 0, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getFuelPrice().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFuelPriceWidget(this).setData(((Resource.Success<FuelPriceItem>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getTollTax().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getTollTaxWidget(this).setData(((Resource.Success<TollTaxWidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getStateOfHealth().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Same helper form: mask 2 leaves the boolean at its declared default, so the
                // false passed is ignored.
                FleetStatusPieView.bindData$default(getStateOfHealthWidget(this), ((Resource.Success<WidgetBean>) result).getData(), false, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getBatteryTemperature().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                FleetStatusPieView.bindData$default(getBatteryTemperatureWidget(this), ((Resource.Success<WidgetBean>) result).getData(), false, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getTopFiveFaultInBattery().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // 160, 158 and 159 are the ids of these three ChartWidgetView2 charts in
                // getWidgetView. Only 160 and 159 also have cases in the date picker switch.
                getTopFiveFaultInBatteryWidgetData(this).bindChartData(((Resource.Success<WidgetBean>) result).getData(), 160);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getFleetBatteryStatus().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getFleetBatteryStatusWidgetData(this).bindChartData(((Resource.Success<WidgetBean>) result).getData(), 158);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getSpeedVsDistance().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getSpeedVsDistanceWidgetData(this).bindChartData(((Resource.Success<WidgetBean>) result).getData(), 159);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getIgnitionAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getDoorAlert().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getOverWeightObject().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // 163 and 164 identify the over- and under-weight cards; these are bound through
                // bind, not bindWidget.
                getOverWeightObjectWidget(this).bind(((Resource.Success<WidgetBean>) result).getData(), 163);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getUnderWeightObject().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getUnderWeightObjectWidget(this).bind(((Resource.Success<WidgetBean>) result).getData(), 164);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getObjectWithMaxLoad().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // 165 and 166 match the max and least load charts, each with its own case in the
                // date picker switch.
                getObjectWithMaxLoadWidget(this).bindChartData(((Resource.Success<WidgetBean>) result).getData(), 165);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getObjectWithLeastLoad().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getObjectWithLeastLoadWidget(this).bindChartData(((Resource.Success<WidgetBean>) result).getData(), 166);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getLoadInTransit().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Load in transit takes only its bean through setData.
                getLoadInTransitWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getJobStatus().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Job status and job starting status take only the JobStatusItem; checkpoint
                // status below adds true.
                getJobStatusWidget(this).bindWidget(((Resource.Success<JobStatusItem>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getJobStartingStatus().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getJobStartingStatusWidget(this).bindWidget(((Resource.Success<JobStatusItem>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getCheckPointStatus().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                getCheckPointStatusWidget(this).bindWidget(((Resource.Success<JobStatusItem>) result).getData(), true);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getJobWithMostMissedPoints().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Mask 2 again: the 0 stands for the second parameter, which keeps its default.
                JobMissedPointsView.bindData$default(getJobWithMostMissedPointsWidgets(this), ((Resource.Success<JobWithMostMissedPointsItem>) result).getData(), 0, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getJobWithMostAlerts().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                JobMissedPointsView.bindData$default(getJobWithMostAlertsWidgets(this), ((Resource.Success<JobWithMostMissedPointsItem>) result).getData(), 0, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getProgressOfJobsMissedPoints().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                JobMissedPointsView.bindData$default(getProgressOfJobsMissedPointsWidgets(this), ((Resource.Success<JobWithMostMissedPointsItem>) result).getData(), 0, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getUnwantedFleetUsage().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Same default-arguments form, with the 0 ignored because of mask 2.
                SingleValueWidgetView.bindData$default(getUnwantedFleetUsageWidgets(this), ((Resource.Success<WidgetBean>) result).getData(), 0, 2, null);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getVehicleRuntimeStatus().observe(getViewLifecycleOwner(), result -> {
            // Runs before the type check on every emission of this stream, whether Success, Error
            // or any other state. No other observer here calls hideLoading.
            hideLoading();
            if (result instanceof Resource.Success) {
                getVehicleRunningStatusWidget(this).setData(((Resource.Success<VehicleRuntimeStatusWidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getVehicleHaltArea().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // Halt area data is bound by setData; its date picker case 131 reloads it without
                // a range.
                getVehicleHaltAreaWidget(this).setData(((Resource.Success<VehicleHaltAreaWidgetBean>) result).getData());
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });

        dashboardViewModel.getAlertCount().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof Resource.Success) {
                // 255 is the alert count id in getWidgetView.
                getAlertCountWidget(this).bindWidget(((Resource.Success<WidgetBean>) result).getData(), 255);
            } else if (result instanceof Resource.Error) {
                showServerError();
            }
        });
    }

    /**
     * Static, so the constructor's lambda can call it with the captured fragment; it reads and
     * writes the fragment's private state directly.
     */
    private static final void onDatePickerResult(DashboardFragment fragment, ActivityResult result) {
        // Needs RESULT_OK and a result Intent; a cancelled picker changes neither the calendars
        // nor the filter.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // A missing from or to extra defaults to the current time, so that calendar is set to
            // now.
            fragment.getStartCalendar().setTimeInMillis(result.getData().getLongExtra("from", Calendar.getInstance().getTimeInMillis()));
            fragment.getEndCalendar().setTimeInMillis(result.getData().getLongExtra("to", Calendar.getInstance().getTimeInMillis()));
            // 1 is the fallback option, which getDateFilterLabel shows as today.
            int datePositionFilter = result.getData().getIntExtra("datePosition", 1);
            // selectedDatePosition is the index into the cached widget date filter list (the index
            // each widget got in bindWidget); the switch below picks the widget by the filter's
            // widget id (4, 3, 36, 503 and so on).
            WidgetRightsItem.WidgetDateFilter dateFilter = AreaMeasurementCache.getDateFilterList().get(fragment.selectedDatePosition);
            // bindWidget cached the same objects that dateFilters holds, so these setters also
            // change the matching dateFilters entry as long as that list has not been reread
            // since.
            dateFilter.setDefaultDateFilter(datePositionFilter);
            dateFilter.setStartDateTime(fragment.getStartCalendar().getTimeInMillis());
            dateFilter.setEndDateTime(fragment.getEndCalendar().getTimeInMillis());
            // Each case reloads one widget with the new option and range, shows its loading state
            // and relabels it. Most also record the choice through saveFeatureFlag. Example:
            // option 7 for widget id 3 calls loadIdleWidget(7, start, end) and labels
            // fleetIdleDashboardWidget with the last 7 days string. An id with no case still has
            // its filter updated and stored below, but nothing is reloaded.
            switch (dateFilter.getWidgetId()) {
                case 4:
                    fragment.dashboardViewModel.loadJobWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.jobInformationWidget.showLoading();
                    // The third argument shows the filter only when the entry's getDateFilter() is
                    // not empty, the same rule bindWidget uses.
                    fragment.jobInformationWidget.setSelectedFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    // getDefaultDateFilter() now equals datePositionFilter, so both labels built
                    // in this case are the same string.
                    fragment.saveFeatureFlag("dashboard_job_information", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 3:
                    fragment.dashboardViewModel.loadIdleWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    // The widget classes name these steps differently (showLoading or showLoader,
                    // setSelectedFilter, showFilter, setFilterValue and so on), so each case calls
                    // its own pair.
                    fragment.fleetIdleDashboardWidget.showLoading();
                    fragment.fleetIdleDashboardWidget.setSelectedFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_fleet_idle", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 36:
                    fragment.dashboardViewModel.loadDataFrequency(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.dataFrequencyWidget.showLoading();
                    fragment.dataFrequencyWidget.showFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_data_frequency", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 89:
                    fragment.dashboardViewModel.loadFuelVsDistanceWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.fuelVsDistanceWidget.showLoading();
                    fragment.fuelVsDistanceWidget.setSelectedFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_fuel_vs_distance", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 13:

                    // Fleet fuel reloads only when getDefaultFilter() is 0. For any other value
                    // the request and the loading state are skipped, and only the label changes.
                    if(dateFilter.getDefaultFilter() == 0) {
                        fragment.dashboardViewModel.fetchFuelWidget(
                                dateFilter.getDefaultDateFilter(),
                                dateFilter.getDefaultFilter(),
                                fragment.getStartCalendar(),
                                fragment.getEndCalendar()
                        );
                        fragment.fleetFuelWidget.showLoading();
                    }
                    fragment.fleetFuelWidget.setFilterValue(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_fleet_fuel", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 115:
                    fragment.dashboardViewModel.loadJobStatusWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    // Pie widgets use showLoader and onFilterChanged; 115 and 119 pass the range,
                    // 503 below does not.
                    fragment.jobStatusWidget.showLoader();
                    fragment.jobStatusWidget.onFilterChanged(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_job_status", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 2:
                    fragment.dashboardViewModel.loadFleetUsagesWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    // Fleet usage uses showLoader and showFilterLabel, the same pair
                    // setWidgetFilter uses for it.
                    fragment.fleetUsageDashboardWidget.showLoader();
                    fragment.fleetUsageDashboardWidget.showFilterLabel(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_fleet_usage", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 118:
                    fragment.dashboardViewModel.loadTodayJobMostAlertData(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.jobWithMostAlertsWidgets.showLoading();
                    // Both JobMissedPointsView cases, 118 here and 117 below, relabel through
                    // setFilter.
                    fragment.jobWithMostAlertsWidgets.setFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_today_job_with_most_alert", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 160:
                    fragment.dashboardViewModel.loadTopFaultInBattery(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.topFiveFaultInBatteryWidgetData.showLoading();
                    fragment.topFiveFaultInBatteryWidgetData.setFilterValue(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_top_five_fault_in_battery_widget_id", fragment.getDateFilterLabel(datePositionFilter));
                    break;

                case 159:
                    fragment.dashboardViewModel.loadSpeedVsDistance(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.speedVsDistanceWidgetData.showLoading();
                    fragment.speedVsDistanceWidgetData.setFilterValue(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_speed_vs_distance", fragment.getDateFilterLabel(datePositionFilter));
                    break;


                case 165:
                    fragment.dashboardViewModel.loadObjectWithMaxLoad(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    // The two load charts, 165 and 166, mirror each other apart from the loader
                    // called.
                    fragment.objectWithMaxLoadWidget.showLoading();
                    fragment.objectWithMaxLoadWidget.setFilterValue(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_object_with_max_load", fragment.getDateFilterLabel(datePositionFilter));
                    break;


                case 166:
                    fragment.dashboardViewModel.loadObjectWithLeastLoad(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    fragment.objectWithLeastLoadWidget.showLoading();
                    fragment.objectWithLeastLoadWidget.setFilterValue(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_object_with_least_load", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 119:
                    fragment.dashboardViewModel.loadCheckPointStatus(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    fragment.checkPointStatusWidget.showLoader();
                    fragment.checkPointStatusWidget.onFilterChanged(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_job_checkpoint_status", fragment.getDateFilterLabel(datePositionFilter));
                    break;

                case 117:
                    fragment.dashboardViewModel.loadMissedPointsProgress(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    fragment.progressOfJobsMissedPointsWidgets.showLoading();
                    fragment.progressOfJobsMissedPointsWidgets.setFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_progress_of_jobs_missed_point", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 18:
                    fragment.dashboardViewModel.loadMoreVehicleAlert(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    // Table widgets reload through their own loaders and relabel through
                    // setFilterValue.
                    fragment.moreVehicleAlertWidget.showLoading();
                    fragment.moreVehicleAlertWidget.setFilterValue(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_object_with_more_alerts", fragment.getDateFilterLabel(datePositionFilter));
                    break;

                case 17:

                    fragment.dashboardViewModel.loadMoreDriverAlert(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.moreDriverAlertWidget.showLoading();
                    fragment.moreDriverAlertWidget.setFilterValue(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_driver_with_more_alerts", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 16:
                    fragment.dashboardViewModel.loadDistanceClassification(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.distanceClassificationWidget.showLoading();
                    // Distance classification relabels through setFilterValue with the same three
                    // values as the other cases.
                    fragment.distanceClassificationWidget.setFilterValue(
                            fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()),
                            !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_distance_classification", fragment.getDateFilterLabel(datePositionFilter));
                    break;


                case 503:
                    // loadJobStartingStatus takes no dates, so the chosen range changes only the
                    // label and the stored filter.
                    fragment.dashboardViewModel.loadJobStartingStatus();
                    fragment.jobStartingStatusWidget.showLoader();
                    fragment.jobStartingStatusWidget.onFilterChanged(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_job_starting_status", fragment.getDateFilterLabel(datePositionFilter));
                    break;

                case 28:
                    fragment.dashboardViewModel.loadDriverBehaviorWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    // Driver behaviour uses showLoader and showFilterLabel, like fleet usage.
                    fragment.driverBehaviourWidget.showLoader();
                    fragment.driverBehaviourWidget.showFilterLabel(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_driving_behavior", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 32:
                    fragment.dashboardViewModel.loadSmsLog(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.smsLogWidget.showLoading();
                    // The three log charts, 32, 33 and 34, relabel through showFilter, as the data
                    // frequency chart does.
                    fragment.smsLogWidget.showFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_sms_log", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 33:
                    fragment.dashboardViewModel.fetchEmailLogData(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.emailLogWidget.showLoading();
                    fragment.emailLogWidget.showFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_email_log", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 34:
                    fragment.dashboardViewModel.loadViolationLog(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.violationLogWidget.showLoading();
                    fragment.violationLogWidget.showFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_violation_log", fragment.getDateFilterLabel(datePositionFilter));
                    break;

                case 40:
                    // Variable expense, fixed expense and cost distribution share loadWidgetData;
                    // the trailing 0, 1 or 2 selects which.
                    fragment.dashboardViewModel.loadWidgetData(dateFilter.getDefaultDateFilter(), fragment.getStartCalendar(), fragment.getEndCalendar(), 0);
                    fragment.variableExpenseWidget.showLoading();
                    fragment.variableExpenseWidget.setFilterValue(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_variable_expense", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 41:
                    fragment.dashboardViewModel.loadWidgetData(dateFilter.getDefaultDateFilter(), fragment.getStartCalendar(), fragment.getEndCalendar(), 1);
                    fragment.fixedExpenseWidget.showLoading();
                    fragment.fixedExpenseWidget.setFilterValue(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_fixed_expense", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 42:
                    fragment.dashboardViewModel.loadWidgetData(dateFilter.getDefaultDateFilter(), fragment.getStartCalendar(), fragment.getEndCalendar(), 2);
                    // Cost distribution calls showWidget where the other cases call a loading
                    // method.
                    fragment.costDistributionWidget.showWidget();
                    fragment.costDistributionWidget.setFilterValue(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_cost_distribution", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 102:
                    fragment.dashboardViewModel.fetchElockViolationData(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    fragment.elockViolationWidget.showLoading();

                    fragment.elockViolationWidget.setFilterValue(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    // E-lock violation, fuel price, running status, halt area and toll tax make no
                    // saveFeatureFlag call.
                    break;
                case 15:
                    fragment.dashboardViewModel.loadFleetWorkLoadWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    // Fleet workload relabels through showFilter like the other
                    // DashboardBarChartWidget cases.
                    fragment.fleetWorkLoadWidget.showLoading();
                    fragment.fleetWorkLoadWidget.showFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_fleet_workload", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 103:
                    fragment.dashboardViewModel.fetchFuelPriceWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    fragment.fuelPriceWidget.showLoading();
                    fragment.fuelPriceWidget.setFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    // Group visibility follows the chosen option, as bindWidget does with the
                    // saved one.
                    fragment.fuelPriceWidget.setGroupVisibility(datePositionFilter);
                    break;

                case 120:
                    fragment.dashboardViewModel.loadUnwantedFleetUsage(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    // Unwanted usage relabels through setSelectedFilter, as in setWidgetFilter.
                    fragment.unwantedFleetUsageWidgets.showLoading();
                    fragment.unwantedFleetUsageWidgets.setSelectedFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_unwanted_usage", fragment.getDateFilterLabel(datePositionFilter));
                    break;

                case 130:
                    // Running status and halt area reload without the chosen range and without
                    // relabelling.
                    fragment.dashboardViewModel.loadVehicleRunningStatus();
                    fragment.vehicleRunningStatusWidget.showLoading();
                    break;

                case 131:
                    fragment.dashboardViewModel.loadVehicleHaltArea();
                    fragment.vehicleHaltAreaWidget.showWidget();
                    break;

                case 132:
                    fragment.dashboardViewModel.loadTollTaxWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    // Toll tax uses showLoader and onFilterSelected, the pair setWidgetFilter also
                    // uses for it.
                    fragment.tollTaxWidget.showLoader();
                    fragment.tollTaxWidget.onFilterSelected(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    break;
            }

            // Finds the first dateFilters entry with the same widget id. set needs one to exist;
            // this holds while dateFilters still contains the id that bindWidget cached the filter
            // under.
            int filterIndex = -1;
            for (int i = 0; i < fragment.dateFilters.size(); i++) {
                WidgetRightsItem.WidgetDateFilter filterItem = fragment.dateFilters.get(i);
                if (filterItem.getWidgetId() == dateFilter.getWidgetId()) {
                    filterIndex = i;
                    break;
                }
            }
            // Stores the updated filter in the fragment's list. The refresh paths later replace
            // this list with getDashboardDateFilters().
            fragment.dateFilters.set(filterIndex, dateFilter);
        }
    }

    // Pull-to-refresh: reloads the widgets at most once per cooldown period.
    private static void onSwipeRefresh(DashboardFragment fragment) {
        // The comparison is strict, so a swipe exactly 30,000 ms after the last reload is still
        // skipped.
        if (System.currentTimeMillis() - fragment.lastRefreshTime > REFRESH_COOLDOWN_MS) {
            // Empties the shared cache first so the rebuilt widgets do not reuse values computed
            // before the refresh.
            AreaMeasurementCache.Companion.getCache().clear();
            // Rereads the date filters from preferences before the widgets are recreated.
            fragment.dateFilters = fragment.getAppPrefs().getDashboardDateFilters();
            // Recreates every widget object; the arrangement below binds the new ones.
            fragment.initViewModels();
            // Recorded only when a reload runs, so skipped swipes do not extend the cooldown.
            fragment.lastRefreshTime = System.currentTimeMillis();
            // Resets the elapsed-seconds counter so the timer observer reloads the fleet status.
            fragment.timerViewModel.getElapsedSeconds().setValue(0L);
            fragment.applyWidgetArrangement(true);
        }
        // Always stops the refresh indicator, including when the cooldown skipped the reload.
        fragment.getBinding().refreshLayout.setRefreshing(false);
    }

    private static void onEditClick(DashboardFragment fragment, View view) {
        // The edit screen's result returns through filterLauncher to onFilterLauncherResult.
        fragment.filterLauncher.launch(new Intent(fragment.requireActivity(), DashboardWidgetEditActivity.class));
    }

    private static void onFilterClick(DashboardFragment fragment, View view) {
        // Insets are applied to the fragment's root view before the dialog opens.
        ExtraUtils.Companion.applyWindowInsets(fragment.requireActivity(), fragment.getBinding().getRoot());
        FilterDialog2 dialog = fragment.filterDialog;
        if (dialog != null) {
            dialog.show();
        }
        // Recorded on every tap, even when the dialog does not exist yet.
        fragment.saveFeatureFlag("dashboard", "dashboard_filter");
    }

    private static void onAnnouncementsClick(DashboardFragment fragment, View view) {
        // Started by class name, so no compile-time reference to that activity is needed. The name
        // must match an activity declared in the manifest, or startActivity throws
        // ActivityNotFoundException.
        fragment.startActivity(new Intent().setClassName(fragment.requireActivity(), "welratec.trakzee.main.AnnouncementsActivity"));
    }

    private static final void onFilterLauncherResult(DashboardFragment fragment, ActivityResult result) {
        // Only Activity.RESULT_OK (-1) triggers a reload; a cancelled edit screen leaves the
        // widgets as they are.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            // A result with no Intent, or without the isReloadWidget extra, gives false and
            // nothing is rebuilt.
            fragment.reloadWidgets(intent != null && intent.getBooleanExtra("isReloadWidget", false));
        }
    }

    /**
     * After the widget edit screen: with isReloadWidget the widgets are built again from the
     * saved arrangement and date filters.
     */
    private void reloadWidgets(boolean isReloadWidget) {
        if (isReloadWidget) {
            // Preferences first, then new widget objects, then the arrangement that binds them and
            // reads these filters. The zero tick comes last, so the status widget the timer shows
            // is the new instance.
            this.dateFilters = getAppPrefs().getDashboardDateFilters();
            initViewModels();
            applyWidgetArrangement(true);
            timerViewModel.getElapsedSeconds().setValue(0L);
        }
    }

    /**
     * Every caller in this class passes true; with false the method does nothing.
     */
    private void applyWidgetArrangement(boolean isPullToRefresh) {
        // Rebuilds the dashboard only when a saved arrangement exists; with an empty arrangement
        // string nothing is cleared, so the views already in the container stay on screen.
        if (isPullToRefresh && !getAppPrefs().getWidgetArrangementJson().isEmpty()) {
            // Clears the container before binding so that each refresh re-adds the widgets once.
            getBinding().widgetContainer.removeAllViews();
            // The date filter indexes handed to the widgets are positions in this list.
            AreaMeasurementCache.getDateFilterList().clear();
            // The anonymous TypeToken subclass keeps the generic ArrayList<WidgetArrangementItem>
            // type, so Gson builds items of that class.
            Type contentListType = new TypeToken<ArrayList<WidgetArrangementItem>>() {}.getType();
            ArrayList<WidgetArrangementItem> allWidgetArrangement = new Gson().fromJson(getAppPrefs().getWidgetArrangementJson(), contentListType);
            // Gson returns null for JSON that is only null. At this point the container and the
            // cache are already cleared, so the dashboard is left empty.
            if (allWidgetArrangement == null) {
                return;
            }
            // The sort is stable, so items with equal index keep their saved order. Example:
            // indexes 3, 1, 2 bind as 1, 2, 3.
            if (allWidgetArrangement.size() > 1) {
                // Orders the widgets by their stored index so they are bound top to bottom.
                CollectionsKt.sortWith(allWidgetArrangement, (first, second) -> ComparisonsKt.compareValues(first.getIndex(), second.getIndex()));
            }
            ArrayList<WidgetArrangementItem> items = new ArrayList<>();
            // Keeps only widgets that are both permitted (rights) and switched on (check).
            for (WidgetArrangementItem data : allWidgetArrangement) {
                if (data.isRights() && data.isCheck()) {
                    items.add(data);
                }
            }
            // Binding order fixes both the on-screen order and the cache positions: the first
            // widget with a saved filter gets position 0, the next one 1.
            for (WidgetArrangementItem item : items) {
                bindWidget(item);
            }
        }
    }

    /**
     * Adds one arranged widget to the container and starts its load with its saved date filter.
     * A category with sub widgets is the alert list: it shows the permitted, checked sub widgets
     * and loads each of them. The fleet status widget is loaded by the timer.
     */
    private void bindWidget(WidgetArrangementItem item) {
        ArrayList<WidgetArrangementItem> subWidgets = item.getSubWidget();
        // A sub category whose sub list is null falls through to the single-widget path under its
        // own id.
        if (item.isSubCategory() && subWidgets != null) {
            ArrayList<Integer> widgetIds = new ArrayList<>();
            for (WidgetArrangementItem subWidget : subWidgets) {
                if (subWidget.isRights() && subWidget.isCheck()) {
                    widgetIds.add(subWidget.getWidgetId());
                }
            }
            // With no permitted, checked sub widget the alert list is not added at all.
            if (widgetIds.isEmpty()) {
                return;
            }
            alertDashboardWidget.applyWidgetIds(widgetIds);
            addWidget(alertDashboardWidget);
            for (Integer widgetId : widgetIds) {
                // Each alert widget has its own LiveData, observed once per view.
                dashboardViewModel.alertData(widgetId).removeObservers(getViewLifecycleOwner());
                dashboardViewModel.alertData(widgetId).observe(getViewLifecycleOwner(), result -> {
                    if (result instanceof Resource.Success) {
                        getAlertDashboardWidget(this).setData(((Resource.Success<WidgetBean>) result).getData());
                    } else if (result instanceof Resource.Error) {
                        showServerError();
                    }
                });
                // Alert sub widgets always load with option 1 and the fragment's current start and
                // end calendars; they get no entry in the date filter cache.
                dashboardViewModel.loadWidget(widgetId, 1, getStartCalendar(), getEndCalendar());
            }
            return;
        }
        int widgetId = item.getWidgetId();
        View widget = getWidgetView(widgetId);
        // Ids that have no view in getWidgetView are skipped without adding anything.
        if (widget == null) {
            return;
        }
        addWidget(widget);
        if (widgetId == DashboardViewModel.FLEET_STATUS) {
            // Fleet status returns right after being added, so it gets no date filter entry and no
            // loadWidget call.
            return;
        }
        WidgetRightsItem.WidgetDateFilter dateFilter = null;
        // The first entry with the same widget id wins.
        for (WidgetRightsItem.WidgetDateFilter filter : dateFilters) {
            if (filter.getWidgetId() == widgetId) {
                dateFilter = filter;
                break;
            }
        }
        // Defaults when no filter is saved: option 1, from the start of today to now. Example:
        // with no saved filter at 14:00, the load covers 00:00 to 14:00 of today.
        int filterType = 1;
        Calendar fromDate = DateRangeHelper.INSTANCE.startOfToday();
        Calendar toDate = Calendar.getInstance();
        if (dateFilter != null) {
            filterType = dateFilter.getDefaultDateFilter();
            // Example: a saved option 7 maps to lastSevenDays and the first two calendars become
            // from and to. A list shorter than two keeps today's defaults.
            ArrayList<Calendar> range = getDateRangeCalendars(filterType);
            if (range.size() > 1) {
                fromDate = range.get(0);
                toDate = range.get(1);
            }
            // The position is the list size before the add, which is the index of the entry added
            // next. For example, the third cached widget gets 2, and that index is what
            // setWidgetFilter hands to the widget.
            int position = AreaMeasurementCache.getDateFilterList().size();
            AreaMeasurementCache.getDateFilterList().add(dateFilter);
            // The filter is shown only when the saved entry's getDateFilter() is not empty.
            setWidgetFilter(widget, position, getDateFilterLabel(filterType), !dateFilter.getDateFilter().isEmpty());
        }
        // Fuel price group visibility is set even without a saved filter, using option 1.
        if (widget instanceof FuelPriceWidget) {
            ((FuelPriceWidget) widget).setGroupVisibility(filterType);
        }
        // One load per widget, with the option and range chosen above.
        dashboardViewModel.loadWidget(widgetId, filterType, fromDate, toDate);
    }

    private void addWidget(View widget) {
        // addView throws IllegalStateException for a view that already has a parent, so a view
        // already attached is left where it is.
        if (widget.getParent() == null) {
            getBinding().widgetContainer.addView(widget);
        }
    }

    /** The view of a widget id, or null for an id this screen has no widget for. */
    private View getWidgetView(int widgetId) {
        // A new widget needs its id here, in the matching bind call of observeDashboardData and,
        // if it has a date filter, a case in onDatePickerResult.
        switch (widgetId) {
            case 1: return statusDashboardWidget;
            case 2: return fleetUsageDashboardWidget;
            case 3: return fleetIdleDashboardWidget;
            case 4: return jobInformationWidget;
            case 13: return fleetFuelWidget;
            case 15: return fleetWorkLoadWidget;
            case 16: return distanceClassificationWidget;
            case 17: return moreDriverAlertWidget;
            case 18: return moreVehicleAlertWidget;
            case 19: return objectModeWidget;
            case 27: return modelWiseDeviceWidget;
            case 28: return driverBehaviourWidget;
            case 29: return objectTypeWidget;
            case 30: return inactiveDevicesWidgets;
            case 31: return faultyDeviceWidget;
            case 32: return smsLogWidget;
            case 33: return emailLogWidget;
            case 34: return violationLogWidget;
            case 35: return scheduleReportStatusWidget;
            case 36: return dataFrequencyWidget;
            case 37: return webMobileUsageWidget;
            case 38: return applicationUsageWidget;
            case 39: return deviceVsProjectWidgets;
            case 40: return variableExpenseWidget;
            case 41: return fixedExpenseWidget;
            case 42: return costDistributionWidget;
            case 87: return socWidget;
            case 89: return fuelVsDistanceWidget;
            case 102: return elockViolationWidget;
            case 103: return fuelPriceWidget;
            case 115: return jobStatusWidget;
            case 117: return progressOfJobsMissedPointsWidgets;
            case 118: return jobWithMostAlertsWidgets;
            case 119: return checkPointStatusWidget;
            case 120: return unwantedFleetUsageWidgets;
            case 121: return adasEventWidget;
            case 122: return dmsEventWidget;
            case 130: return vehicleRunningStatusWidget;
            case 131: return vehicleHaltAreaWidget;
            case 132: return tollTaxWidget;
            case 158: return fleetBatteryStatusWidgetData;
            case 159: return speedVsDistanceWidgetData;
            case 160: return topFiveFaultInBatteryWidgetData;
            case 163: return overWeightObjectWidget;
            case 164: return underWeightObjectWidget;
            case 165: return objectWithMaxLoadWidget;
            case 166: return objectWithLeastLoadWidget;
            case 255: return alertCountWidget;
            case 503: return jobStartingStatusWidget;
            default: return null;
        }
    }

    /** Gives a widget its date filter index and label (each widget class names this its own way). */
    private void setWidgetFilter(View widget, int index, String label, boolean visible) {
        // The first matching instanceof wins; a view of a class not listed gets no filter index or
        // label.
        if (widget instanceof ProgressWidgetView) {
            ((ProgressWidgetView) widget).setSelectedFilter(index, label, visible);
        } else if (widget instanceof FleetIdleWidgetView) {
            ((FleetIdleWidgetView) widget).setSelectedFilter(index, label, visible);
        } else if (widget instanceof FuelVsDistanceWidgetView) {
            ((FuelVsDistanceWidgetView) widget).setSelectedFilter(index, label, visible);
        } else if (widget instanceof SingleValueWidgetView) {
            ((SingleValueWidgetView) widget).setSelectedFilter(index, label, visible);
        } else if (widget instanceof DashboardBarChartWidget) {
            ((DashboardBarChartWidget) widget).showFilter(index, label, visible);
        } else if (widget instanceof AlertReportWidgetView) {
            ((AlertReportWidgetView) widget).setFilterValue(index, label, visible);
        } else if (widget instanceof ChartWidgetView2) {
            ((ChartWidgetView2) widget).setFilterValue(index, label, visible);
        } else if (widget instanceof TableWidgetView) {
            ((TableWidgetView) widget).setFilterValue(index, label, visible);
        } else if (widget instanceof DistanceWidgetView) {
            ((DistanceWidgetView) widget).setFilterValue(index, label, visible);
        } else if (widget instanceof ChartWidgetView3) {
            ((ChartWidgetView3) widget).setFilterValue(index, label, visible);
        } else if (widget instanceof ObjectModeFilterWidget) {
            ((ObjectModeFilterWidget) widget).setFilterValue(index, label, visible);
        } else if (widget instanceof ElockViolationWidget) {
            ((ElockViolationWidget) widget).setFilterValue(index, label, visible);
        } else if (widget instanceof FleetStatusPieWidget) {
            ((FleetStatusPieWidget) widget).onFilterChanged(index, label, visible);
        } else if (widget instanceof FleetUsageWidgetView) {
            ((FleetUsageWidgetView) widget).showFilterLabel(index, label, visible);
        } else if (widget instanceof ChartWidgetView) {
            ((ChartWidgetView) widget).showFilterLabel(index, label, visible);
        } else if (widget instanceof JobMissedPointsView) {
            ((JobMissedPointsView) widget).setFilter(index, label, visible);
        } else if (widget instanceof FuelPriceWidget) {
            ((FuelPriceWidget) widget).setFilter(index, label, visible);
        } else if (widget instanceof TollTaxWidgetView) {
            ((TollTaxWidgetView) widget).onFilterSelected(index, label, visible);
        } else if (widget instanceof FleetStatusPieView) {
            ((FleetStatusPieView) widget).applyFilter(index, label, visible);
        } else if (widget instanceof AlertWidgetView) {
            ((AlertWidgetView) widget).setSelectedFilter(index, label, visible);
        } else if (widget instanceof app.dashboard.widgets.WidgetCardView) {
            ((app.dashboard.widgets.WidgetCardView) widget).setFilterState(index, label, visible);
        } else if (widget instanceof LabelValueWidget) {
            ((LabelValueWidget) widget).setFilter(index, label, visible);
        }
    }

    // Every timer tick reloads the fleet status widget if a reload is pending, then clears the tick.
    private void startTimer() {
        // Tied to the view lifecycle, so ticks are handled only while the view is started.
        timerViewModel.getElapsedSeconds().observe(getViewLifecycleOwner(), l -> {
            // Null is the consumed state written below. Writing it notifies this observer again,
            // which then returns here.
            if (l == null) return;
            // While offline, the tick value is left unconsumed and no load starts until a later
            // value arrives while connected.
            if (isNetworkConnected()) {
                if (DashboardFragment.isReload(this)) {
                    dashboardViewModel.loadFleetStatusWidget();
                    // show() is called on whichever status widget instance the field holds at this
                    // moment.
                    statusDashboardWidget.show();
                    DashboardFragment.setReload(this, false);
                }
                timerViewModel.getElapsedSeconds().setValue(null);
            }
        });
        // The second argument, 30000, equals REFRESH_COOLDOWN_MS in value.
        timerViewModel.startTimer(0L, 30000L);
    }

    /** The vehicle filter dialog's result: company, branch and vehicle ids. */
    @Override
    public void onApply(String companyIds, String branchIds, String vehicleIds) {
        // The new ids go into the view model before the rebuild, so the loads the rebuild starts
        // come after the change. The next onResume passes them to the new dialog through
        // setFilterIds.
        dashboardViewModel.setCompanyId(companyIds);
        dashboardViewModel.setBranchId(branchIds);
        dashboardViewModel.setVehicleId(vehicleIds);
        initViewModels();
        applyWidgetArrangement(true);
        // The zero tick asks the timer observer to reload the fleet status widget if its reload
        // flag is set.
        timerViewModel.getElapsedSeconds().setValue(0L);
    }

    /** The job filter dialog's result: town, zone and ward ids (the status is not used here). */
    @Override
    public void onApply(String townIds, String zoneIds, String wardIds, String statusIds) {
        // Town, zone and ward ids are stored before the running status reload that follows.
        dashboardViewModel.setTownId(townIds);
        dashboardViewModel.setZoneId(zoneIds);
        dashboardViewModel.setWardId(wardIds);
        RuntimeStatusWidgetView oldRunningStatusWidget = vehicleRunningStatusWidget;
        // Only the running status widget is recreated; every other widget keeps its instance.
        vehicleRunningStatusWidget = new RuntimeStatusWidgetView(requireActivity(), null);
        // The new instance takes the old one's place in the container, if the old one was shown.
        int runningStatusIndex = getBinding().widgetContainer.indexOfChild(oldRunningStatusWidget);
        if (runningStatusIndex >= 0) {
            getBinding().widgetContainer.removeViewAt(runningStatusIndex);
            getBinding().widgetContainer.addView(vehicleRunningStatusWidget, runningStatusIndex);
        }
        // Requested before the inherited refreshData runs.
        dashboardViewModel.loadVehicleRunningStatus();
        refreshData();
    }

    @Override
    public void onDestroy() {
        // The launchers are unregistered only at onDestroy, not when the view is destroyed.
        super.onDestroy();
        // After this, neither launcher can be launched again.
        filterLauncher.unregister();
        datePickerLauncher.unregister();
    }

    @Override
    public void onPause() {
        // Pull-to-refresh is turned off while the screen is not in the foreground.
        super.onPause();
        // Stops swipes from reaching onSwipeRefresh until onResume enables the layout again.
        this.getBinding().refreshLayout.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new dialog on every resume. The trailing 28 is a Kotlin default-arguments mask with
        // bits 2, 3 and 4 set, so the three parameters after the listener take their defaults and
        // the 0, false, 0 passed are placeholders.
        filterDialog = new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
        // Seeds the dialog with the view model's current company, branch and vehicle ids, the ones
        // set by the last vehicle filter apply.
        filterDialog.setFilterIds(dashboardViewModel.getCompanyId(), dashboardViewModel.getBranchId(), dashboardViewModel.getVehicleId());
        this.getBinding().refreshLayout.setEnabled(true);
    }

    @Override
    public void onIndexChanged(int index) {
        // The index is a position in the cached date filter list (given to the widget in
        // bindWidget); an out-of-range index throws.
        selectedDatePosition = index;
        // The extras seed the picker with the current calendars and with this entry's date filter
        // and option.
        Intent intent = new Intent(getContext(), ReportDateDialogFilter.class);
        // getTime().getTime() is the calendar's instant in epoch milliseconds, the form
        // onDatePickerResult reads back with getLongExtra.
        intent.putExtra("from", getStartCalendar().getTime().getTime());
        intent.putExtra("to", getEndCalendar().getTime().getTime());
        intent.putExtra("showTime", false);
        intent.putExtra("showInterval", false);
        intent.putExtra("playbackDateRange", false);
        intent.putExtra("dashboardDateRange", AreaMeasurementCache.Companion.getDateFilterList().get(selectedDatePosition).getDateFilter());
        intent.putExtra("isFromSingleVehicle", false);
        // Sends the entry's current option; onDatePickerResult reads the same key back, with 1 as
        // fallback.
        intent.putExtra("datePosition", AreaMeasurementCache.Companion.getDateFilterList().get(selectedDatePosition).getDefaultDateFilter());
        // The result comes back through datePickerLauncher.
        datePickerLauncher.launch(intent);
    }

    // Maps a date filter option to the range tag understood by DateRangeHelper.
    private final ArrayList<Calendar> getDateRangeCalendars(int filterOption) {
        // Returns the calendars that DateRangeHelper builds for a tag; bindWidget uses index 0 as
        // from and index 1 as to.
        String rangeTag;
        // Option 6 and every value not listed, including 0 (custom), resolve to "lastMonth".
        switch (filterOption) {
            case 1:
                rangeTag = "today";
                break;
            case 2:
                rangeTag = "yesterday";
                break;
            case 3:
                rangeTag = "thisWeekSunToday";
                break;
            case 4:
                rangeTag = "lastWeekMonSun";
                break;
            case 5:
                rangeTag = "thisMonth";
                break;
            case 6:
            default:
                rangeTag = "lastMonth";
                break;
            // 7 still reaches this case even though it comes after default, because a switch jumps
            // by value, not by position.
            case 7:
                rangeTag = "lastSevenDays";
                break;
        }
        return DateRangeHelper.INSTANCE.rangeEndsForTag(rangeTag);
    }

    // Display label for a date filter option; 0 is the custom range.
    private final String getDateFilterLabel(int filterOption) {
        // These option numbers must stay aligned with getDateRangeCalendars, so that the label
        // shown matches the range fetched.
        switch (filterOption) {
            // Example: option 6, and any value not listed such as 9, falls to default and shows
            // the last month string.
            case 0:
                return getString(R.string.custom);
            case 1:
                return getString(R.string.today);
            case 2:
                return getString(R.string.yestrd);
            case 3:
                return getString(R.string.this_week_sun_today);
            case 4:
                return getString(R.string.last_week_mon_sunday);
            case 5:
                return getString(R.string.this_month);
            case 7:
                return getString(R.string.last_7_days);
            default:
                return getString(R.string.last_month);
        }
    }

    /**
     * Maps 0 to the alert string, 1 to the report string and any other value to the last month
     * string.
     */
    private final String getAlertReportLabel(int option) {
        switch (option) {
            case 0:
                return getString(R.string.alert);
            case 1:
                return getString(R.string.report);
            default:
                return getString(R.string.last_month);
        }
    }

    // Static accessors to the fragment's private state for its callbacks and listeners.
    public static final ArrayList getDateFilters(DashboardFragment fragment) {
        return fragment.dateFilters;
    }

    public static final boolean isFirstLoad(DashboardFragment fragment) {
        return fragment.firstLoad;
    }

    public static final void setFirstLoad(DashboardFragment fragment, boolean firstLoad) {
        fragment.firstLoad = firstLoad;
    }

    /**
     * The timer observer and the fleet status observer pass the reload flag back and forth through
     * these two.
     */
    public static final boolean isReload(DashboardFragment fragment) {
        return fragment.reload;
    }

    public static final void setReload(DashboardFragment fragment, boolean reload) {
        fragment.reload = reload;
    }

    public static final JobFilterDialog getJobFilterDialog(DashboardFragment fragment) {
        return fragment.jobFilterDialog;
    }

    public static final void setJobFilterDialog(DashboardFragment fragment, JobFilterDialog dialog) {
        fragment.jobFilterDialog = dialog;
    }

    /**
     * Each getter reads the field when called, so after a rebuild it returns the new widget.
     */
    public static final FleetStatusView getStatusDashboardWidget(DashboardFragment fragment) {
        return fragment.statusDashboardWidget;
    }

    public static final FleetUsageWidgetView getFleetUsageDashboardWidget(DashboardFragment fragment) {
        return fragment.fleetUsageDashboardWidget;
    }

    public static final FleetIdleWidgetView getFleetIdleDashboardWidget(DashboardFragment fragment) {
        return fragment.fleetIdleDashboardWidget;
    }

    /**
     * Called by every alert observer, both the named streams and the per-id streams registered in
     * bindWidget.
     */
    public static final WidgetListView getAlertDashboardWidget(DashboardFragment fragment) {
        return fragment.alertDashboardWidget;
    }

    /**
     * Used by both the maintenance reminder and the overspeed observers.
     */
    public static final SubWidgetListView getReminderDashboardWidget(DashboardFragment fragment) {
        return fragment.reminderDashboardWidget;
    }

    public static final ProgressWidgetView getJobInformationWidget(DashboardFragment fragment) {
        return fragment.jobInformationWidget;
    }

    public static final AlertReportWidgetView getFleetFuelWidget(DashboardFragment fragment) {
        return fragment.fleetFuelWidget;
    }

    public static final DistanceWidgetView getDistanceClassificationWidget(DashboardFragment fragment) {
        return fragment.distanceClassificationWidget;
    }

    public static final TableWidgetView getObjectModeWidget(DashboardFragment fragment) {
        return fragment.objectModeWidget;
    }

    public static final TableWidgetView getMoreVehicleAlertWidget(DashboardFragment fragment) {
        return fragment.moreVehicleAlertWidget;
    }

    public static final TableWidgetView getMoreDriverAlertWidget(DashboardFragment fragment) {
        return fragment.moreDriverAlertWidget;
    }

    public static final DashboardWidgetView getAverageDriveTimeWidget(DashboardFragment fragment) {
        return fragment.averageDriveTimeWidget;
    }

    public static final ChartWidgetView getDriverBehaviourWidget(DashboardFragment fragment) {
        return fragment.driverBehaviourWidget;
    }

    public static final DashboardBarChartWidget getSmsLogWidget(DashboardFragment fragment) {
        return fragment.smsLogWidget;
    }

    public static final DashboardBarChartWidget getEmailLogWidget(DashboardFragment fragment) {
        return fragment.emailLogWidget;
    }

    public static final DashboardBarChartWidget getViolationLogWidget(DashboardFragment fragment) {
        return fragment.violationLogWidget;
    }

    public static final DashboardBarChartWidget getDataFrequencyWidget(DashboardFragment fragment) {
        return fragment.dataFrequencyWidget;
    }

    public static final ChartWidgetView3 getWebMobileUsageWidget(DashboardFragment fragment) {
        return fragment.webMobileUsageWidget;
    }

    public static final ObjectModeChartWidget getInactiveDevicesWidgets(DashboardFragment fragment) {
        return fragment.inactiveDevicesWidgets;
    }

    public static final ObjectModeChartWidget getDeviceVsProjectWidgets(DashboardFragment fragment) {
        return fragment.deviceVsProjectWidgets;
    }

    public static final TableWidgetView getObjectTypeWidget(DashboardFragment fragment) {
        return fragment.objectTypeWidget;
    }

    public static final DashboardBarChartWidget getFaultyDeviceWidget(DashboardFragment fragment) {
        return fragment.faultyDeviceWidget;
    }

    public static final TableWidgetView getModelWiseDeviceWidget(DashboardFragment fragment) {
        return fragment.modelWiseDeviceWidget;
    }

    public static final ChartWidgetView3 getApplicationUsageWidget(DashboardFragment fragment) {
        return fragment.applicationUsageWidget;
    }

    public static final ChartWidgetView3 getScheduleReportStatusWidget(DashboardFragment fragment) {
        return fragment.scheduleReportStatusWidget;
    }

    public static final DashboardBarChartWidget getFleetWorkLoadWidget(DashboardFragment fragment) {
        return fragment.fleetWorkLoadWidget;
    }

    public static final SocChartView getSocWidget(DashboardFragment fragment) {
        return fragment.socWidget;
    }

    public static final ChartWidgetView3 getVariableExpenseWidget(DashboardFragment fragment) {
        return fragment.variableExpenseWidget;
    }

    public static final ChartWidgetView3 getFixedExpenseWidget(DashboardFragment fragment) {
        return fragment.fixedExpenseWidget;
    }

    public static final ObjectModeFilterWidget getCostDistributionWidget(DashboardFragment fragment) {
        return fragment.costDistributionWidget;
    }

    public static final FuelVsDistanceWidgetView getFuelVsDistanceWidget(DashboardFragment fragment) {
        return fragment.fuelVsDistanceWidget;
    }

    public static final ActiveCyviLixWidget getActiveCyviLixWidget(DashboardFragment fragment) {
        return fragment.activeCyviLixWidget;
    }

    public static final ElockBatteryWidgetView getElockBatteryStatusWidget(DashboardFragment fragment) {
        return fragment.elockBatteryStatusWidget;
    }

    public static final ElockViolationWidget getElockViolationWidget(DashboardFragment fragment) {
        return fragment.elockViolationWidget;
    }

    /**
     * Returns the app.ui2 WidgetCardView; the over- and under-weight getters below return the
     * app.dashboard.widgets class of the same simple name.
     */
    public static final WidgetCardView getWorkEfficiencyWidget(DashboardFragment fragment) {
        return fragment.workEfficiencyWidget;
    }

    public static final AdasDmsWidgetView getAdasEventWidget(DashboardFragment fragment) {
        return fragment.adasEventWidget;
    }

    public static final AdasDmsWidgetView getDmsEventWidget(DashboardFragment fragment) {
        return fragment.dmsEventWidget;
    }

    public static final FuelPriceWidget getFuelPriceWidget(DashboardFragment fragment) {
        return fragment.fuelPriceWidget;
    }

    public static final TollTaxWidgetView getTollTaxWidget(DashboardFragment fragment) {
        return fragment.tollTaxWidget;
    }

    public static final FleetStatusPieView getStateOfHealthWidget(DashboardFragment fragment) {
        return fragment.stateOfHealthWidget;
    }

    public static final FleetStatusPieView getBatteryTemperatureWidget(DashboardFragment fragment) {
        return fragment.batteryTemperatureWidget;
    }

    public static final ChartWidgetView2 getTopFiveFaultInBatteryWidgetData(DashboardFragment fragment) {
        return fragment.topFiveFaultInBatteryWidgetData;
    }

    public static final ChartWidgetView2 getFleetBatteryStatusWidgetData(DashboardFragment fragment) {
        return fragment.fleetBatteryStatusWidgetData;
    }

    public static final ChartWidgetView2 getSpeedVsDistanceWidgetData(DashboardFragment fragment) {
        return fragment.speedVsDistanceWidgetData;
    }

    public static final app.dashboard.widgets.WidgetCardView getOverWeightObjectWidget(DashboardFragment fragment) {
        return fragment.overWeightObjectWidget;
    }

    public static final app.dashboard.widgets.WidgetCardView getUnderWeightObjectWidget(DashboardFragment fragment) {
        return fragment.underWeightObjectWidget;
    }

    public static final ChartWidgetView2 getObjectWithMaxLoadWidget(DashboardFragment fragment) {
        return fragment.objectWithMaxLoadWidget;
    }

    public static final ChartWidgetView2 getObjectWithLeastLoadWidget(DashboardFragment fragment) {
        return fragment.objectWithLeastLoadWidget;
    }

    public static final LabelValueWidget getLoadInTransitWidget(DashboardFragment fragment) {
        return fragment.loadInTransitWidget;
    }

    public static final FleetStatusPieWidget getJobStatusWidget(DashboardFragment fragment) {
        return fragment.jobStatusWidget;
    }

    /**
     * Its date picker case, 503, reloads it through loadJobStartingStatus, which takes no dates.
     */
    public static final FleetStatusPieWidget getJobStartingStatusWidget(DashboardFragment fragment) {
        return fragment.jobStartingStatusWidget;
    }

    public static final FleetStatusPieWidget getCheckPointStatusWidget(DashboardFragment fragment) {
        return fragment.checkPointStatusWidget;
    }

    public static final JobMissedPointsView getJobWithMostMissedPointsWidgets(DashboardFragment fragment) {
        return fragment.jobWithMostMissedPointsWidgets;
    }

    public static final JobMissedPointsView getJobWithMostAlertsWidgets(DashboardFragment fragment) {
        return fragment.jobWithMostAlertsWidgets;
    }

    public static final JobMissedPointsView getProgressOfJobsMissedPointsWidgets(DashboardFragment fragment) {
        return fragment.progressOfJobsMissedPointsWidgets;
    }

    public static final SingleValueWidgetView getUnwantedFleetUsageWidgets(DashboardFragment fragment) {
        return fragment.unwantedFleetUsageWidgets;
    }

    public static final VehicleHaltAreaWidget getVehicleHaltAreaWidget(DashboardFragment fragment) {
        return fragment.vehicleHaltAreaWidget;
    }

    /**
     * After a job filter apply this returns the replacement RuntimeStatusWidgetView created in
     * that onApply.
     */
    public static final RuntimeStatusWidgetView getVehicleRunningStatusWidget(DashboardFragment fragment) {
        return fragment.vehicleRunningStatusWidget;
    }

    /**
     * Alert count widget, id 255 in getWidgetView.
     */
    public static final AlertWidgetView getAlertCountWidget(DashboardFragment fragment) {
        return fragment.alertCountWidget;
    }
}

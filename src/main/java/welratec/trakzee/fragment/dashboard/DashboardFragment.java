package welratec.trakzee.fragment.dashboard;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.FragmentDashboardCustomizeBinding;

import app.vehicle.map.IndexCallback;

import com.gentrax.gentrax.R;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.dashboard.ElapsedTimerViewModel;

import app.filter.FilterDialog2;
import app.filter.JobFilterDialog;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui2.BaseBindingFragment;
import app.ui2.TollTaxWidgetView;
import app.ui2.WidgetCardView;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.models.WidgetRightsItem;

import app.dashboard.DashboardViewModel;
import app.dashboard.MainViewModel;

import app.dashboard.widgets.ActiveCyviLixWidget;
import app.dashboard.widgets.AdasDmsWidgetView;
import app.dashboard.widgets.AlertReportWidgetView;
import app.dashboard.widgets.AlertWidgetView;
import app.dashboard.widgets.ChartWidgetView;
import app.dashboard.widgets.ChartWidgetView2;
import app.dashboard.widgets.ChartWidgetView3;
import welratec.trakzee.widget.CostDistributionWidget;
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
import welratec.trakzee.widget.MapWidgetView;
import app.dashboard.widgets.ObjectModeChartWidget;
import app.dashboard.widgets.ObjectModeFilterWidget;
import app.dashboard.widgets.ProgressWidgetView;
import app.dashboard.widgets.RuntimeStatusWidgetView;
import app.dashboard.widgets.SingleValueWidgetView;
import app.dashboard.widgets.SocChartView;
import app.dashboard.widgets.TableWidgetView;
import app.dashboard.widgets.VehicleHaltAreaWidget;
import app.dashboard.widgets.WidgetListView;

/**
 * This is the dashboard screen. It owns one field per widget view and also acts as the listener
 * for the filter dialog, the job filter dialog and index callbacks.
 */
public final class DashboardFragment extends BaseBindingFragment<FragmentDashboardCustomizeBinding> implements FilterDialog2.FilterApplyListener, JobFilterDialog.ApplyListener, IndexCallback {

    public static final Companion Companion = new Companion(null);
    private AlertWidgetView alertWidget;
    private CostDistributionWidget costDistributionWidget;
    private RuntimeStatusWidgetView vehicleRunningStatusWidget;
    private MapWidgetView mapWidget;
    private FuelVsDistanceWidgetView fuelVsDistanceWidget;
    private DashboardWidgetView summaryWidget;
    private ActiveCyviLixWidget activeCyviLixWidget;
    private long lastRefreshTime;
    private ChartWidgetView3 fleetDistanceWidget;
    private FilterDialog2 filterDialog;
    private ChartWidgetView3 fixedExpenseWidget;
    private ChartWidgetView3 variableExpenseWidget;
    private int selectedDatePosition;
    private AlertReportWidgetView alertReportWidget;
    private MainViewModel activityViewModel;
    private FuelPriceWidget fuelPriceWidget;
    private ElapsedTimerViewModel timerViewModel;
    private TableWidgetView speedWidget;
    private TableWidgetView idleWidget;
    private JobFilterDialog jobFilterDialog;
    private TableWidgetView moreVehicleAlertWidget;
    private TableWidgetView moreDriverAlertWidget;
    private AdasDmsWidgetView adasEventWidget;
    private AdasDmsWidgetView dmsEventWidget;
    private DashboardBarChartWidget violationLogWidget;
    private DashboardBarChartWidget emailLogWidget;
    private DashboardBarChartWidget smsLogWidget;
    private ChartWidgetView3 applicationUsageWidget;
    private TableWidgetView kpisWidget;
    private ChartWidgetView3 speedChartWidget;
    private TableWidgetView unwantedFleetUsageWidget;
    private ProgressWidgetView jobInformationWidget;
    private DashboardBarChartWidget deviceLogWidget;
    private DashboardBarChartWidget notificationLogWidget;
    private WidgetListView alertDashboardWidget;
    private ChartWidgetView fuelChartWidget;
    private ElockBatteryWidgetView elockBatteryWidget;
    private ElockViolationWidget elockViolationWidget;
    private SocChartView socChartWidget;
    private TollTaxWidgetView tollTaxWidget;
    private JobMissedPointsView jobMissedPointsWidget;
    private JobMissedPointsView jobWithMostAlertsWidget;
    private LabelValueWidget labelValueWidget;
    private WidgetCardView gaugeWidget;
    private ChartWidgetView2 fleetBatteryStatusWidget;
    private ChartWidgetView2 badgeWidget;
    private FleetStatusPieWidget checkPointStatusWidget;
    private FleetStatusPieWidget jobStatusWidget;
    private FleetStatusPieWidget vehicleStatusPieWidget;
    private FleetStatusPieView alarmWidget;
    private FleetStatusPieView batteryTemperatureWidget;
    private FleetStatusPieWidget driverStatusWidget;
    private FleetStatusPieWidget deviceStatusWidget;
    private VehicleHaltAreaWidget vehicleHaltAreaWidget;
    private ObjectModeChartWidget objectModeChartWidget;
    private ObjectModeChartWidget vehicleModeChartWidget;
    private DashboardViewModel dashboardViewModel;
    private ObjectModeChartWidget driverModeChartWidget;
    private FleetStatusView statusDashboardWidget;
    private SingleValueWidgetView alertCounterWidget;
    private FleetUsageWidgetView fleetUsageDashboardWidget;
    private SingleValueWidgetView reportCounterWidget;
    private FleetIdleWidgetView fleetIdleWidget;
    private SingleValueWidgetView vehicleCounterWidget;
    private DistanceWidgetView distanceWidget;
    private ObjectModeFilterWidget objectModeFilterWidget;
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters;
    private boolean firstLoad;
    /**
     * Both launchers are final and set once in the constructor; they cannot be registered again
     * later in the lifecycle.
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
        // The base class inflates FragmentDashboardCustomizeBinding through this function object.
        super(InflateBindingFunction.INSTANCE);
        // This stays true until setFirstLoad clears it, which lets callbacks tell the first data
        // load apart from later refreshes.
        this.firstLoad = true;
        // The list starts empty rather than null, so callers of getDateFilters can iterate before
        // any filters arrive.
        this.dateFilters = new ArrayList();
        final DashboardFragment dashboardFragment = this;
        // registerForActivityResult must run before the fragment reaches the CREATED state, or
        // AndroidX throws IllegalStateException. That is why both launchers are registered in the
        // constructor and kept in final fields. The result is handed to a static handler together
        // with this fragment.
        ActivityResultLauncher<Intent> filterResultLauncher = registerForActivityResult(new StartActivityForResult(), result -> onFilterLauncherResult(dashboardFragment, result));
        this.filterLauncher = filterResultLauncher;
        // This is a second launcher, so that date-picker results are routed apart from filter
        // results even though both use the same StartActivityForResult.
        ActivityResultLauncher<Intent> datePickerResultLauncher = registerForActivityResult(new StartActivityForResult(), result -> onDatePickerResult(dashboardFragment, result));
        this.datePickerLauncher = datePickerResultLauncher;
    }

    // Static accessors to the fragment's private state for its callbacks and listeners.
    public static final ArrayList getDateFilters(DashboardFragment fragment) {
        return fragment.dateFilters;
    }

    public static final FleetStatusPieWidget getCheckPointStatusWidget(DashboardFragment fragment) {
        return fragment.checkPointStatusWidget;
    }

    public static final AlertWidgetView getAlertWidget(DashboardFragment fragment) {
        return fragment.alertWidget;
    }

    public static final FleetStatusPieView getBatteryTemperatureWidget(DashboardFragment fragment) {
        return fragment.batteryTemperatureWidget;
    }

    public static final DashboardBarChartWidget getEmailLogWidget(DashboardFragment fragment) {
        return fragment.emailLogWidget;
    }

    public static final ObjectModeFilterWidget getObjectModeFilterWidget(DashboardFragment fragment) {
        return fragment.objectModeFilterWidget;
    }

    public static final AlertReportWidgetView getAlertReportWidget(DashboardFragment fragment) {
        return fragment.alertReportWidget;
    }

    public static final DashboardBarChartWidget getDeviceLogWidget(DashboardFragment fragment) {
        return fragment.deviceLogWidget;
    }

    public static final ChartWidgetView2 getBadgeWidget(DashboardFragment fragment) {
        return fragment.badgeWidget;
    }

    public static final CostDistributionWidget getCostDistributionWidget(DashboardFragment fragment) {
        return fragment.costDistributionWidget;
    }

    public static final ObjectModeChartWidget getDriverModeChartWidget(DashboardFragment fragment) {
        return fragment.driverModeChartWidget;
    }

    public static final MapWidgetView getMapWidget(DashboardFragment fragment) {
        return fragment.mapWidget;
    }

    public static final WidgetListView getAlertDashboardWidget(DashboardFragment fragment) {
        return fragment.alertDashboardWidget;
    }

    public static final TableWidgetView getMoreVehicleAlertWidget(DashboardFragment fragment) {
        return fragment.moreVehicleAlertWidget;
    }

    public static final TableWidgetView getMoreDriverAlertWidget(DashboardFragment fragment) {
        return fragment.moreDriverAlertWidget;
    }

    public static final DashboardBarChartWidget getViolationLogWidget(DashboardFragment fragment) {
        return fragment.violationLogWidget;
    }

    public static final AdasDmsWidgetView getDmsEventWidget(DashboardFragment fragment) {
        return fragment.dmsEventWidget;
    }

    public static final TollTaxWidgetView getTollTaxWidget(DashboardFragment fragment) {
        return fragment.tollTaxWidget;
    }

    public static final ActiveCyviLixWidget getActiveCyviLixWidget(DashboardFragment fragment) {
        return fragment.activeCyviLixWidget;
    }

    public static final boolean isFirstLoad(DashboardFragment fragment) {
        return fragment.firstLoad;
    }

    public static final JobMissedPointsView getJobWithMostAlertsWidget(DashboardFragment fragment) {
        return fragment.jobWithMostAlertsWidget;
    }

    /**
     * This keeps the dialog instance, so that getJobFilterDialog can return the same dialog later
     * instead of building a new one.
     */
    public static final void setJobFilterDialog(DashboardFragment fragment, JobFilterDialog dialog) {
        fragment.jobFilterDialog = dialog;
    }

    public static final FuelPriceWidget getFuelPriceWidget(DashboardFragment fragment) {
        return fragment.fuelPriceWidget;
    }

    /**
     * Callers set this to false once the first load has been handled, after which isFirstLoad
     * reports later loads as refreshes.
     */
    public static final void setFirstLoad(DashboardFragment fragment, boolean firstLoad) {
        fragment.firstLoad = firstLoad;
    }

    public static final ElockViolationWidget getElockViolationWidget(DashboardFragment fragment) {
        return fragment.elockViolationWidget;
    }

    // Maps a date filter option to the range tag understood by DateRangeHelper.
    private final ArrayList<Calendar> getDateRangeCalendars(int i) {
        String str;
        // Option 6 and every value not listed, including 0 (custom), resolve to "lastMonth". Case
        // 7 comes after default, but that does not matter, because Java matches switch labels by
        // value, not by position. A value of 7 still maps to "lastSevenDays".
        switch (i) {
            case 1:
                str = "today";
                break;
            case 2:
                str = "yesterday";
                break;
            case 3:
                str = "thisWeekSunToday";
                break;
            case 4:
                str = "lastWeekMonSun";
                break;
            case 5:
                str = "thisMonth";
                break;
            case 6:
            default:
                str = "lastMonth";
                break;
            case 7:
                str = "lastSevenDays";
                break;
        }
        // The tag strings must match what DateRangeHelper.rangeEndsForTag accepts. The returned
        // list holds the Calendar ends of the chosen range.
        return DateRangeHelper.INSTANCE.rangeEndsForTag(str);
    }

    public static final SocChartView getSocChartWidget(DashboardFragment fragment) {
        return fragment.socChartWidget;
    }

    // Display label for a date filter option; 0 is the custom range.
    private final String getDateFilterLabel(int i) {
        // These option numbers must stay aligned with getDateRangeCalendars, so that the label
        // shown matches the range fetched. Option 6 and unknown values both show the last-month
        // label here, just as they fall to "lastMonth" there.
        switch (i) {
            case 0:
                // This is the only place where 0 gets its own meaning. getDateRangeCalendars has
                // no case 0, so the calendars for a custom range have to come from somewhere other
                // than that method.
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

    public static final TableWidgetView getIdleWidget(DashboardFragment fragment) {
        return fragment.idleWidget;
    }

    /**
     * Maps the alert/report toggle to its label: 0 is alert and 1 is report. Any other value falls
     * back to the last-month label.
     */
    private final String getAlertReportLabel(int i) {
        switch (i) {
            case 0:
                return getString(R.string.alert);
            case 1:
                return getString(R.string.report);
            default:
                return getString(R.string.last_month);
        }
    }

    public static final TableWidgetView getKpisWidget(DashboardFragment fragment) {
        return fragment.kpisWidget;
    }

    private static final void onFilterLauncherResult(DashboardFragment fragment, ActivityResult result) {
        // Only Activity.RESULT_OK (-1) triggers a reload; a cancelled or failed filter screen
        // leaves the widgets as they are. The "isReloadWidget" extra defaults to false, so a
        // result that omits it still goes through reloadWidgets, but with false.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            fragment.reloadWidgets(intent.getBooleanExtra("isReloadWidget", false));
        }
    }

    public static final JobFilterDialog getJobFilterDialog(DashboardFragment fragment) {
        return fragment.jobFilterDialog;
    }
}

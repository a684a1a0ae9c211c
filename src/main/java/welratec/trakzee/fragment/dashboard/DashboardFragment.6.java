package welratec.trakzee.fragment.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import app.vehicle.map.IndexCallback;

import app.dashboard.DashboardViewModel;
import app.dashboard.MainViewModel;

import java.util.ArrayList;

import app.ui2.BaseBindingFragment;
import app.ui2.TollTaxWidgetView;
import app.ui2.WidgetCardView;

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
import app.dashboard.widgets.JobListWidgetView;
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
import app.dashboard.widgets.WidgetListView;
import app.dashboard.widgets.WidgetListView2;

import app.binding.FragmentDashboardCustomizeBinding;

import app.filter.FilterDialog2;
import app.filter.JobFilterDialog;
import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.models.WidgetRightsItem;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.dashboard.ElapsedTimerViewModel;

/**
 * Dashboard screen that builds every widget view, wires the toolbar actions and opens the date
 * picker for a widget. It receives filter results from FilterDialog2 and JobFilterDialog, and
 * index changes from widgets that were handed "this" as their callback.
 */
public final class DashboardFragment extends BaseBindingFragment<FragmentDashboardCustomizeBinding> implements FilterDialog2.FilterApplyListener, JobFilterDialog.ApplyListener, IndexCallback {

    private DashboardViewModel dashboardViewModel;

    private MainViewModel activityViewModel;
    private ElapsedTimerViewModel timerViewModel;

    private FleetStatusView statusDashboardWidget;
    private FleetIdleWidgetView fleetIdleDashboardWidget;
    private FleetUsageWidgetView fleetUsageDashboardWidget;
    private ProgressWidgetView jobInformationWidget;

    private WidgetListView alertDashboardWidget;
    private WidgetListView2 chartWidget;
    private AlertReportWidgetView fleetFuelWidget;
    private DistanceWidgetView distanceClassificationWidget;
    private TableWidgetView speedWidget;
    private TableWidgetView moreVehicleAlertWidget;
    private TableWidgetView moreDriverAlertWidget;
    private DashboardWidgetView chartAdapter;
    private ChartWidgetView driverBehaviourWidget;

    private DashboardBarChartWidget smsLogWidget;
    private DashboardBarChartWidget emailLogWidget;
    private DashboardBarChartWidget violationLogWidget;
    private DashboardBarChartWidget dataFrequencyWidget;

    private ObjectModeChartWidget fuelChartAdapter;
    private ObjectModeChartWidget detailCard;
    private ChartWidgetView3 speedChartData;
    private ChartWidgetView3 applicationUsageWidget;
    private ChartWidgetView3 chartWidget3;
    private TableWidgetView cameraAdapter;
    private DashboardBarChartWidget deviceAdapter;
    private TableWidgetView idleAdapter;
    private DashboardBarChartWidget fleetWorkLoadWidget;
    private SocChartView chartDataWidget;

    private ChartWidgetView3 variableExpenseWidget;
    private ChartWidgetView3 fixedExpenseWidget;
    private ObjectModeFilterWidget costDistributionWidget;
    private FuelVsDistanceWidgetView fuelVsDistanceWidget;

    private VehicleHaltAreaWidget vehicleHaltAreaWidget;
    private RuntimeStatusWidgetView vehicleRunningStatusWidget;
    private AlertWidgetView alertCountWidget;

    private WidgetCardView alertCounter;
    private AdasDmsWidgetView adasEventWidget;
    private AdasDmsWidgetView dmsEventWidget;

    private FuelPriceWidget fuelPriceWidget;
    private TollTaxWidgetView tollTaxWidget;

    private FleetStatusPieView alarmWidget;
    private FleetStatusPieView batteryTemperatureWidget;

    private ChartWidgetView2 cardAdapter;
    private ChartWidgetView2 fleetBatteryStatusWidget;
    private ChartWidgetView2 badgeWidget;
    private JobMissedPointsView jobWithMostAlertsWidget;
    private JobMissedPointsView checkPointWidget;
    private ChartWidgetView2 objectWithMaxLoadWidget;
    private ChartWidgetView2 objectWithLeastLoadWidget;
    private SingleValueWidgetView fleetChart;

    private LabelValueWidget leastLoadAdapter;
    private LabelValueWidget degreeProgress;
    private LabelValueWidget gaugeProgress;

    private FleetStatusPieWidget jobStatusWidget;
    private FleetStatusPieWidget checkPointStatusWidget;
    private FleetStatusPieWidget workLoadAdapter;

    private ElockViolationWidget elockViolationWidget;
    private ElockBatteryWidgetView elockBatteryWidget;
    private ActiveCyviLixWidget activeCyviLixWidget;
    private JobListWidgetView jobListWidget;

    /**
     * Index into AreaMeasurementCache's date filter list for the widget whose date range is being
     * edited. onIndexChanged sets it before the picker opens, so the picker's result can be
     * matched back to that widget.
     */
    private int selectedDatePosition = 0;

    /**
     * Replaced in setupViews with the list from app preferences. The empty list only covers the
     * time before setupViews runs.
     */
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new ArrayList<>();
    private boolean firstLoad = true;

    private FilterDialog2 filterDialog;

    /**
     * Both launchers are final and are unregistered in onDestroy. They must be created before the
     * fragment is created, because registering later is rejected by the activity result API.
     */
    private final ActivityResultLauncher<Intent> filterLauncher;
    private final ActivityResultLauncher<Intent> datePickerLauncher;

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        // The date filter list is a shared companion-level cache, so entries from an earlier
        // dashboard instance would survive without this clear. Clearing it first keeps the indexes
        // passed to onIndexChanged matched to this instance's widgets.
        AreaMeasurementCache.Companion.getDateFilterList().clear();

        // Scoped to the activity, so this model is shared with the host and other fragments. The
        // next two are scoped to this fragment and are discarded along with it.
        this.activityViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        this.dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        timerViewModel = new ViewModelProvider(this).get(ElapsedTimerViewModel.class);

        // Widgets built with (context, null, 2, null) use only the context. Widgets built with
        // (context, this) get this fragment as their callback and can therefore trigger
        // onIndexChanged.
        this.statusDashboardWidget = new FleetStatusView(requireActivity(), null, 2, null);
        this.fleetUsageDashboardWidget = new FleetUsageWidgetView(requireActivity(), this);
        this.fleetIdleDashboardWidget = new FleetIdleWidgetView(requireActivity(), this);

        this.alertDashboardWidget = new WidgetListView(requireActivity(), null, 2, null);
        this.chartWidget = new WidgetListView2(requireActivity(), null, 2, null);
        this.jobInformationWidget = new ProgressWidgetView(requireActivity(), this);
        this.fleetFuelWidget = new AlertReportWidgetView(requireActivity(), this);
        this.distanceClassificationWidget = new DistanceWidgetView(requireActivity(), this);
        this.speedWidget = new TableWidgetView(requireActivity(), null, 2, null);

        this.moreVehicleAlertWidget = new TableWidgetView(requireActivity(), this);
        this.moreDriverAlertWidget = new TableWidgetView(requireActivity(), this);

        this.chartAdapter = new DashboardWidgetView(requireActivity(), null, 2, null);
        this.driverBehaviourWidget = new ChartWidgetView(requireActivity(), this);

        this.smsLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        this.emailLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        this.violationLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        this.dataFrequencyWidget = new DashboardBarChartWidget(requireActivity(), this);

        this.speedChartData = new ChartWidgetView3(requireActivity(), this);
        this.fuelChartAdapter = new ObjectModeChartWidget(requireActivity(), null, 2, null);
        this.detailCard = new ObjectModeChartWidget(requireActivity(), null, 2, null);

        this.cameraAdapter = new TableWidgetView(requireActivity(), this);
        this.deviceAdapter = new DashboardBarChartWidget(requireActivity(), this);
        this.idleAdapter = new TableWidgetView(requireActivity(), this);

        this.applicationUsageWidget = new ChartWidgetView3(requireActivity(), this);
        this.chartWidget3 = new ChartWidgetView3(requireActivity(), this);
        this.fleetWorkLoadWidget = new DashboardBarChartWidget(requireActivity(), this);
        this.chartDataWidget = new SocChartView(requireActivity(), null, 2, null);

        this.variableExpenseWidget = new ChartWidgetView3(requireActivity(), this);
        this.fixedExpenseWidget = new ChartWidgetView3(requireActivity(), this);
        this.costDistributionWidget = new ObjectModeFilterWidget(requireActivity(), this);
        this.fuelVsDistanceWidget = new FuelVsDistanceWidgetView(requireActivity(), this);

        this.vehicleHaltAreaWidget = new VehicleHaltAreaWidget(requireActivity(), null, 2, null);
        this.vehicleRunningStatusWidget = new RuntimeStatusWidgetView(requireActivity(), null, 2, null);
        this.alertCountWidget = new AlertWidgetView(requireActivity(), null, 2, null);

        this.alertCounter = new WidgetCardView(requireActivity(), null, 2, null);

        this.adasEventWidget = new AdasDmsWidgetView(requireActivity(), null, 2, null);
        this.dmsEventWidget = new AdasDmsWidgetView(requireActivity(), null, 2, null);

        this.fuelPriceWidget = new FuelPriceWidget(requireActivity(), this);
        this.tollTaxWidget = new TollTaxWidgetView(requireActivity(), null, 2, null);

        this.alarmWidget = new FleetStatusPieView(requireActivity(), null, 2, null);
        this.batteryTemperatureWidget = new FleetStatusPieView(requireActivity(), null, 2, null);

        this.cardAdapter = new ChartWidgetView2(requireActivity(), this);
        this.fleetBatteryStatusWidget = new ChartWidgetView2(requireActivity(), null, 2, null);
        this.badgeWidget = new ChartWidgetView2(requireActivity(), this);
        this.jobWithMostAlertsWidget = new JobMissedPointsView(requireActivity(), null, 2, null);
        this.checkPointWidget = new JobMissedPointsView(requireActivity(), null, 2, null);
        this.objectWithMaxLoadWidget = new ChartWidgetView2(requireActivity(), this);
        this.objectWithLeastLoadWidget = new ChartWidgetView2(requireActivity(), this);
        this.fleetChart = new SingleValueWidgetView(requireActivity(), null, 2, null);
        this.leastLoadAdapter = new LabelValueWidget(requireActivity(), null, 2, null);
        this.degreeProgress = new LabelValueWidget(requireActivity(), null, 2, null);
        this.gaugeProgress = new LabelValueWidget(requireActivity(), null, 2, null);

        this.jobStatusWidget = new FleetStatusPieWidget(requireActivity(), null, 2, null);
        this.checkPointStatusWidget = new FleetStatusPieWidget(requireActivity(), null, 2, null);
        this.workLoadAdapter = new FleetStatusPieWidget(requireActivity(), this);
        this.elockViolationWidget = new ElockViolationWidget(requireActivity(), this);
        this.elockBatteryWidget = new ElockBatteryWidgetView(requireActivity(), null, 2, null);
        this.activeCyviLixWidget = new ActiveCyviLixWidget(requireActivity(), null, 2, null);
        this.jobListWidget = new JobListWidgetView(requireActivity(), null, 2, null);

        // This runs after all widgets exist and before observeDashboardData. Observers that fire
        // at once can then find both the widgets and the saved date filters in place.
        this.dateFilters = getAppPrefs().getDashboardDateFilters();

        // Observation starts before the listeners and the timer. Data delivered right away is
        // therefore bound before the user can refresh.
        observeDashboardData();

        ((FragmentDashboardCustomizeBinding) this.getBinding()).refreshLayout.setOnRefreshListener(() ->
                refreshDashboard(this));
        ((FragmentDashboardCustomizeBinding) this.getBinding()).ivEditWidget.setOnClickListener((view) ->
                openWidgetEdit(this, view));
        ((FragmentDashboardCustomizeBinding) this.getBinding()).ivFilter.setOnClickListener((view) ->
                openFilter(this, view));
        ((FragmentDashboardCustomizeBinding) this.getBinding()).ivAnnouncement.setOnClickListener((view) ->
                openAnnouncements(this, view));
        // The timer starts last, once the view models, widgets and listeners are all set up.
        startTimer();
    }

    @Override
    public void onDestroy() {
        // The launchers are unregistered only at onDestroy, not when the view is destroyed. They
        // must stay usable for as long as the fragment can still receive results.
        super.onDestroy();
        filterLauncher.unregister();
        datePickerLauncher.unregister();
    }

    @Override
    public void onPause() {
        // Pull-to-refresh is turned off while the screen is not in the foreground, so no refresh
        // can start in the background. onResume turns it back on.
        super.onPause();
        ((FragmentDashboardCustomizeBinding) this.getBinding()).refreshLayout.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new dialog is made on every resume, so it always starts from the view model's current
        // company, branch and vehicle IDs.
        filterDialog = new FilterDialog2(requireActivity(), this, 0, false, 0, 28, null);
        // These IDs are read again on each resume, so filters applied while the screen was away
        // show up as the dialog's starting selection.
        filterDialog.setFilterIds(dashboardViewModel.getCompanyId(), dashboardViewModel.getBranchId(), dashboardViewModel.getVehicleId());
        ((FragmentDashboardCustomizeBinding) this.getBinding()).refreshLayout.setEnabled(true);
    }

    @Override
    public void onIndexChanged(int index) {
        // The index is stored before the list lookups below. Both extras read the same entry, so
        // the index must be valid for the cache list, which was cleared in setupViews and must
        // have been refilled by then. An out-of-range index throws.
        selectedDatePosition = index;
        Intent intent = new Intent(getContext(), ReportDateDialogFilter.class);
        // Times are passed as epoch milliseconds taken from the current start and end calendars.
        intent.putExtra("from", getStartCalendar().getTime().getTime());
        intent.putExtra("to", getEndCalendar().getTime().getTime());
        // With time, interval and playback range all turned off, the picker works in date-only
        // dashboard mode.
        intent.putExtra("showTime", false);
        intent.putExtra("showInterval", false);
        intent.putExtra("playbackDateRange", false);
        // "dashboardDateRange" carries the selected entry's current filter. "datePosition" below
        // carries that same entry's default filter.
        intent.putExtra("dashboardDateRange", AreaMeasurementCache.Companion.getDateFilterList().get(selectedDatePosition).getDateFilter());
        intent.putExtra("isFromSingleVehicle", false);
        intent.putExtra("datePosition", AreaMeasurementCache.Companion.getDateFilterList().get(selectedDatePosition).getDefaultDateFilter());
        // The result comes back through datePickerLauncher, and selectedDatePosition tells which
        // widget it belongs to.
        datePickerLauncher.launch(intent);
    }

    /**
     * Holder with a private constructor. The public overload only forwards to it and ignores its
     * marker argument.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

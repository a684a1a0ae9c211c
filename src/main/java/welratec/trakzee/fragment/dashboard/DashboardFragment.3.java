package welratec.trakzee.fragment.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.vehicle.map.IndexCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.ui2.AlertCounterWidgetView;
import app.ui2.TollTaxWidgetView;
import app.ui2.BaseBindingFragment;

import app.dashboard.widgets.AdasDmsWidgetView;
import app.dashboard.widgets.ActiveCyviLixWidget;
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
import app.dashboard.widgets.FleetUsageWidgetView;
import app.dashboard.widgets.FuelPriceWidget;
import app.dashboard.widgets.FuelVsDistanceWidgetView;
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

import app.binding.FragmentDashboardCustomizeBinding;

import app.dialog2.FilterDialog;
import app.filter.JobFilterDialog;

import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.main.AnnouncementsActivity;
import welratec.trakzee.main.DashboardWidgetEditActivity;
import welratec.trakzee.models.WidgetArrangementItem;
import welratec.trakzee.models.WidgetRightsItem;

import app.dashboard.ElapsedTimerViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

/**
 * Dashboard screen that builds its widgets, arranges them from the saved arrangement and acts as
 * the apply listener for the filter and job filter dialogs.
 */
public final class DashboardFragment extends BaseBindingFragment<FragmentDashboardCustomizeBinding> implements FilterDialog.ApplyListener, JobFilterDialog.ApplyListener, IndexCallback {
    private FleetUsageWidgetView fleetUsageDashboardWidget;
    private FleetIdleWidgetView fleetIdleDashboardWidget;
    private WidgetListView alertDashboardWidget;
    private WidgetListView2 chartWidget;
    private ProgressWidgetView jobInformationWidget;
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
    private ChartWidgetView3 speedChartData;
    private ObjectModeChartWidget fuelChartAdapter;
    private ObjectModeChartWidget detailCard;
    private TableWidgetView cameraAdapter;
    private DashboardBarChartWidget deviceAdapter;
    private TableWidgetView idleAdapter;
    private ChartWidgetView3 applicationUsageWidget;
    private ChartWidgetView3 usageChartWidget;
    private DashboardBarChartWidget fleetWorkLoadWidget;
    private SocChartView chartDataWidget;
    private ChartWidgetView3 variableExpenseWidget;
    private ChartWidgetView3 fixedExpenseWidget;
    private ObjectModeFilterWidget costDistributionWidget;
    private FuelVsDistanceWidgetView fuelVsDistanceWidget;
    private ActiveCyviLixWidget activeCyviLixWidget;
    private ElockBatteryWidgetView barChartAdapter;
    private ElockViolationWidget elockViolationWidget;
    private AlertCounterWidgetView alertCounter;
    private AdasDmsWidgetView adasEventWidget;
    private AdasDmsWidgetView dmsEventWidget;
    private FuelPriceWidget fuelPriceWidget;
    private TollTaxWidgetView tollTaxWidget;
    private FleetStatusPieView alarmWidget;
    private FleetStatusPieView batteryTemperatureWidget;
    private ChartWidgetView2 cardAdapter;
    private ChartWidgetView2 fleetBatteryStatusWidget;
    private ChartWidgetView2 badgeWidget;
    private WidgetCardView gaugeWidget;
    private WidgetCardView listGridAdapter;
    private ChartWidgetView2 objectWithMaxLoadWidget;
    private ChartWidgetView2 objectWithLeastLoadWidget;
    private LabelValueWidget dialWidget;
    private FleetStatusPieWidget jobStatusWidget;
    private FleetStatusPieWidget footerAdapter;
    private FleetStatusPieWidget checkPointStatusWidget;
    private JobMissedPointsView fleetWidget;
    private JobMissedPointsView jobWithMostAlertsWidgets;
    private JobMissedPointsView historyAdapter;
    private SingleValueWidgetView unwantedFleetUsageWidgets;
    private VehicleHaltAreaWidget vehicleHaltAreaWidget;
    private RuntimeStatusWidgetView vehicleRunningStatusWidget;
    private AlertWidgetView alertCountWidget;
    private FilterDialog progressDialog;
    private ElapsedTimerViewModel timerViewModel;
    /**
     * Wall-clock time of the last accepted refresh; zero until the first one, so the first swipe
     * always passes the cooldown check.
     */
    private long lastRefreshTime;
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new ArrayList<>();
    private final ActivityResultLauncher<Intent> filterLauncher;

    /**
     * Minimum gap between two pull-to-refresh reloads, in milliseconds.
     */
    private static final long REFRESH_COOLDOWN_MS = 30_000L;

    public static final class Companion {
        private Companion() {}
    }

    // Pull-to-refresh: reloads the widgets at most once per cooldown period
    private static void onSwipeRefresh(DashboardFragment fragment) {
        // Refreshes only if more than 30 seconds (30_000 ms) have passed since the last one; for
        // example, a swipe 12 seconds after the previous refresh reloads nothing and just stops
        // the spinner.
        if (System.currentTimeMillis() - fragment.lastRefreshTime > REFRESH_COOLDOWN_MS) {
            // Empties the shared area measurement cache first so the rebuilt widgets do not reuse
            // values computed before the refresh.
            AreaMeasurementCache.Companion.getCache().clear();
            // Rereads the date filters from preferences before the widgets are recreated, so new
            // widgets start with the current saved filters.
            fragment.dateFilters = fragment.getAppPrefs().getDateFilters();
            // Recreates every widget object; the old instances are dropped and the arrangement
            // below binds the new ones.
            fragment.initViewModels();
            fragment.lastRefreshTime = System.currentTimeMillis(); // Update last refresh time
            // Resets the elapsed-seconds counter to zero so the displayed time since refresh
            // restarts together with the new data.
            fragment.timerViewModel.getElapsedSeconds().setValue(0L);
            fragment.applyWidgetArrangement(true); // Pull-to-refresh
        }
        // Always stops the refresh indicator, including when the cooldown skipped the reload, so
        // the spinner never stays visible.
        fragment.getBinding().swipeRefresh.setRefreshing(false);
    }

    private static void onEditClick(DashboardFragment fragment, View view) {
        // Opens the widget edit screen through the result launcher, so the fragment receives the
        // result when that screen closes.
        fragment.filterLauncher.launch(new Intent(fragment.requireActivity(), DashboardWidgetEditActivity.class));
    }

    private static void onFilterClick(DashboardFragment fragment, View view) {
        // Applies window insets to the root view before the dialog opens.
        ExtraUtils.Companion.applyWindowInsets(fragment.requireActivity(), fragment.getBinding().getRoot());
        FilterDialog dialog = fragment.progressDialog;
        // The filter dialog may not exist yet; the click then shows nothing, but the feature use
        // is still recorded below.
        if (dialog != null) {
            dialog.show();
        }
        fragment.saveFeatureFlag("dashboard", "dashboard_filter");
    }

    private static void onAnnouncementsClick(DashboardFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireActivity(), AnnouncementsActivity.class));
    }

    /**
     * Builds a fresh instance of every dashboard widget. Constructors given this receive the
     * fragment as a callback; the others use the (context, null, 2, null) form. Must run while the
     * fragment is attached, because requireActivity throws otherwise.
     */
    private void initViewModels() {

        fleetUsageDashboardWidget = new FleetUsageWidgetView(requireActivity(), this);
        fleetIdleDashboardWidget = new FleetIdleWidgetView(requireActivity(), this);
        alertDashboardWidget = new WidgetListView(requireActivity(), null, 2, null);
        chartWidget = new WidgetListView2(requireActivity(), null, 2, null);
        jobInformationWidget = new ProgressWidgetView(requireActivity(), this);
        fleetFuelWidget = new AlertReportWidgetView(requireActivity(), this);
        distanceClassificationWidget = new DistanceWidgetView(requireActivity(), this);
        speedWidget = new TableWidgetView(requireActivity(), null, 2, null);
        moreVehicleAlertWidget = new TableWidgetView(requireActivity(), this);
        moreDriverAlertWidget = new TableWidgetView(requireActivity(), this);
        chartAdapter = new DashboardWidgetView(requireActivity(), null, 2, null);
        driverBehaviourWidget = new ChartWidgetView(requireActivity(), this);

        smsLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        emailLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        violationLogWidget = new DashboardBarChartWidget(requireActivity(), this);
        dataFrequencyWidget = new DashboardBarChartWidget(requireActivity(), this);
        // Several widgets share the same view class (for example four DashboardBarChartWidget
        // logs), so each field is a separate instance and none may be reused for another slot.
        speedChartData = new ChartWidgetView3(requireActivity(), this);//line chart
        fuelChartAdapter = new ObjectModeChartWidget(requireActivity(), null, 2, null);
        detailCard = new ObjectModeChartWidget(requireActivity(), null, 2, null);
        cameraAdapter = new TableWidgetView(requireActivity(), this);
        deviceAdapter = new DashboardBarChartWidget(requireActivity(), this);
        idleAdapter = new TableWidgetView(requireActivity(), this);
        applicationUsageWidget = new ChartWidgetView3(requireActivity(), this);//line chart
        usageChartWidget = new ChartWidgetView3(requireActivity(), this);//line chart
        fleetWorkLoadWidget = new DashboardBarChartWidget(requireActivity(), this);
        chartDataWidget = new SocChartView(requireActivity(), null, 2, null);
        variableExpenseWidget = new ChartWidgetView3(requireActivity(), this);//line chart
        fixedExpenseWidget = new ChartWidgetView3(requireActivity(), this);//line chart
        costDistributionWidget = new ObjectModeFilterWidget(requireActivity(), this);
        fuelVsDistanceWidget = new FuelVsDistanceWidgetView(requireActivity(), this);
        activeCyviLixWidget = new ActiveCyviLixWidget(requireActivity(), null, 2, null);
        barChartAdapter = new ElockBatteryWidgetView(requireActivity(), null, 2, null);
        elockViolationWidget = new ElockViolationWidget(requireActivity(), null, 2, null);
        alertCounter = new AlertCounterWidgetView(requireActivity(), null, 2, null);
        adasEventWidget = new AdasDmsWidgetView(requireActivity(), null, 2, null);
        dmsEventWidget = new AdasDmsWidgetView(requireActivity(), null, 2, null);
        fuelPriceWidget = new FuelPriceWidget(requireActivity(), this);
        tollTaxWidget = new TollTaxWidgetView(requireActivity(), null, 2, null);
        alarmWidget = new FleetStatusPieView(requireActivity(), null, 2, null);
        batteryTemperatureWidget = new FleetStatusPieView(requireActivity(), null, 2, null);
        cardAdapter = new ChartWidgetView2(requireActivity(), this);
        fleetBatteryStatusWidget = new ChartWidgetView2(requireActivity(), null, 2, null);
        badgeWidget = new ChartWidgetView2(requireActivity(), this);
        gaugeWidget = new WidgetCardView(requireActivity(), null, 2, null);
        listGridAdapter = new WidgetCardView(requireActivity(), null, 2, null);
        objectWithMaxLoadWidget = new ChartWidgetView2(requireActivity(), this);
        objectWithLeastLoadWidget = new ChartWidgetView2(requireActivity(), this);
        dialWidget = new LabelValueWidget(requireActivity(), null, 2, null);
        jobStatusWidget = new FleetStatusPieWidget(requireActivity(), null, 2, null);
        footerAdapter = new FleetStatusPieWidget(requireActivity(), null, 2, null);
        checkPointStatusWidget = new FleetStatusPieWidget(requireActivity(), null, 2, null);
        fleetWidget = new JobMissedPointsView(requireActivity(), null, 2, null);
        jobWithMostAlertsWidgets = new JobMissedPointsView(requireActivity(), null, 2, null);
        historyAdapter = new JobMissedPointsView(requireActivity(), this);
        unwantedFleetUsageWidgets = new SingleValueWidgetView(requireActivity(), this);
        vehicleHaltAreaWidget = new VehicleHaltAreaWidget(requireActivity(), null, 2, null);
        vehicleRunningStatusWidget = new RuntimeStatusWidgetView(requireActivity(), null, 2, null);
        alertCountWidget = new AlertWidgetView(requireActivity(), null, 2, null);
    }

    private void applyWidgetArrangement(boolean isPullToRefresh) {

        // Rebuilds the dashboard only when called from pull-to-refresh and a saved arrangement
        // exists; with an empty arrangement string nothing is cleared, so the views already in the
        // container stay on screen.
        if (isPullToRefresh && !getAppPrefs().getWidgetArrangementJson().isEmpty()) {
            // Clears the container before binding so that each refresh re-adds the widgets once
            // instead of stacking a second copy under the old ones.
            getBinding().widgetContainer.removeAllViews();
            Type contentListType = new TypeToken<ArrayList<WidgetArrangementItem>>() {}.getType();
            // The saved preference holds a JSON array of arrangement items; the TypeToken keeps
            // the generic element type so Gson builds WidgetArrangementItem objects rather than
            // untyped maps.
            ArrayList<WidgetArrangementItem> allWidgetArrangement = new Gson().fromJson(getAppPrefs().getWidgetArrangementJson(), contentListType);

            // Lists of zero or one item are already in order, so sorting is only done for two or
            // more entries.
            if (allWidgetArrangement.size() > 1) {
                // Orders the widgets by their stored index so they are bound top to bottom in that
                // order; compareValues treats a null index as smaller than any value instead of
                // throwing.
                CollectionsKt.sortWith(allWidgetArrangement, (first, second) -> ComparisonsKt.compareValues(first.getIndex(), second.getIndex()));
            }
            ArrayList<WidgetArrangementItem> items = new ArrayList<>();

            // Keeps only widgets that are both permitted (rights) and switched on (check); an item
            // missing either flag is never bound, whatever its index.
            for (WidgetArrangementItem data : allWidgetArrangement) {
                if (data.isRights() && data.isCheck()) {
                    items.add(data);
                }
            }
            // Binding follows the sorted index order, so the order of this list decides the
            // on-screen order of the widgets.
            for (WidgetArrangementItem item : items) {
                bindWidget(item);
            }
        }
    }
}

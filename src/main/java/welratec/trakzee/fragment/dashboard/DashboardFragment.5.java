package welratec.trakzee.fragment.dashboard;

import app.vehicle.map.IndexCallback;

import app.binding.FragmentDashboardCustomizeBinding;

import app.filter.FilterDialog2;
import app.filter.JobFilterDialog;

import app.dashboard.ElapsedTimerViewModel;

import app.ui2.BaseBindingFragment;
import app.ui2.TollTaxWidgetView;

import app.dashboard.DashboardViewModel;

import app.dashboard.widgets.ActiveCyviLixWidget;
import app.dashboard.widgets.AdasDmsWidgetView;
import app.dashboard.widgets.AlertWidgetView;
import app.dashboard.widgets.ChartWidgetView2;
import app.dashboard.widgets.ChartWidgetView3;
import app.dashboard.widgets.DashboardBarChartWidget;
import app.dashboard.widgets.FleetStatusPieView;
import app.dashboard.widgets.FleetStatusPieWidget;
import app.dashboard.widgets.FleetStatusView;
import app.dashboard.widgets.JobMissedPointsView;
import app.dashboard.widgets.LabelValueWidget;
import app.dashboard.widgets.ObjectModeChartWidget;
import app.dashboard.widgets.ProgressWidgetView;
import app.dashboard.widgets.RuntimeStatusWidgetView;
import app.dashboard.widgets.SocChartView;
import app.dashboard.widgets.TableWidgetView;
import app.dashboard.widgets.WidgetCardView;
import app.dashboard.widgets.WidgetListView2;

public final class DashboardFragment extends BaseBindingFragment<FragmentDashboardCustomizeBinding>
        implements FilterDialog2.FilterApplyListener, JobFilterDialog.ApplyListener, IndexCallback {
    private DashboardViewModel dashboardViewModel;
    private ElapsedTimerViewModel timerViewModel;

    private JobMissedPointsView jobWithMostAlertsWidgets;
    private JobMissedPointsView historyAdapter;
    private JobMissedPointsView fleetWidget;
    private FleetStatusPieWidget footerAdapter;
    private FleetStatusPieWidget jobStatusWidget;
    private ProgressWidgetView jobInformationWidget;
    private LabelValueWidget dialWidget;
    private TableWidgetView idleAdapter, cameraAdapter, moreVehicleAlertWidget, moreDriverAlertWidget, speedWidget;
    private RuntimeStatusWidgetView vehicleRunningStatusWidget;
    private DashboardBarChartWidget smsLogWidget;
    private SocChartView chartDataWidget;
    private ChartWidgetView2 objectWithMaxLoadWidget, objectWithLeastLoadWidget, badgeWidget;
    private ChartWidgetView3 chartWidget3;
    private FleetStatusView statusDashboardWidget;
    private ObjectModeChartWidget fuelChartAdapter;
    private AlertWidgetView alertCountWidget;
    private FleetStatusPieView alarmWidget;
    private WidgetCardView gaugeWidget;
    private ActiveCyviLixWidget activeCyviLixWidget;
    private AdasDmsWidgetView adasEventWidget;
    private TollTaxWidgetView tollTaxWidget;
    private WidgetListView2 chartWidget;

    public static final class Companion {
        private Companion() {}
    }

    // Every timer tick reloads the fleet status widget if a reload is pending, then clears the tick.
    private void startTimer() {
        timerViewModel.getElapsedSeconds().observe(getViewLifecycleOwner(), l -> {
            if (l == null) return;
            // With no connection the tick is not cleared, so the pending reload stays set and runs
            // on the first tick after the network returns.
            if (isNetworkConnected()) {
                if (DashboardFragment.isReload(this)) {
                    dashboardViewModel.loadFleetStatusWidget();
                    statusDashboardWidget.show();
                    // The flag is dropped only after the load is started, so each pending reload
                    // produces exactly one request.
                    DashboardFragment.setReload(this, false);
                }
                // Clearing the value to null stops the observer from acting on a leftover tick;
                // the null guard at the top ignores this cleared state.
                timerViewModel.getElapsedSeconds().m(null);
            }
        });
        // Polls on a 30000 ms period starting at 0, so the first tick fires at once and the fleet
        // status widget reloads at most every 30 seconds.
        timerViewModel.startTimer(0L, 30000L);
    }

    @Override
    protected String getScreenName() {
        return "dashboard";
    }

    @Override
    public void applyVehicleFilter(String companyIds, String branchIds, String vehicleIds) {
        // The three vehicle filter ids are forwarded in the order received.
        dashboardViewModel.setFromDate(companyIds);
        dashboardViewModel.setToDate(branchIds);
        dashboardViewModel.setVehicleId(vehicleIds);
        initViewModels();
        // Widgets are rearranged only after the new filter values are set, so each widget loads
        // with the applied filter.
        applyWidgetArrangement(true);
        // Pushing 0 straight into the elapsed value triggers the observer at once instead of
        // waiting up to 30 seconds for the next tick.
        timerViewModel.getElapsedSeconds().m(0L);
    }

    @Override
    public void onApply(String townIds, String zoneIds, String wardIds, String statusIds) {
        dashboardViewModel.setBranchId(townIds);
        dashboardViewModel.setBranchId2(zoneIds);
        dashboardViewModel.setUserId(wardIds);
        // A new widget instance replaces the old one before its data is reloaded, so results from
        // the old filter are not reused.
        vehicleRunningStatusWidget = new RuntimeStatusWidgetView(requireActivity(), null);
        dashboardViewModel.loadVehicleRunningStatus();
        refreshData();
    }
}

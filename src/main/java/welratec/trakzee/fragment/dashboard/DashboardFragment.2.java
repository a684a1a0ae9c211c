package welratec.trakzee.fragment.dashboard;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.FragmentDashboardCustomizeBinding;

import app.dashboard.DashboardViewModel;

import app.filter.FilterDialog2;
import app.filter.JobFilterDialog;

import app.vehicle.map.IndexCallback;

import java.util.ArrayList;
import java.util.Calendar;

import app.ui2.BaseBindingFragment;
import app.ui2.TollTaxWidgetView;

import app.dashboard.widgets.ChartWidgetView;
import app.dashboard.widgets.FleetUsageWidgetView;
import app.dashboard.widgets.JobMissedPointsView;
import app.dashboard.widgets.ElockViolationWidget;
import app.dashboard.widgets.FuelPriceWidget;
import app.dashboard.widgets.FuelVsDistanceWidgetView;
import app.dashboard.widgets.SingleValueWidgetView;
import app.dashboard.widgets.DashboardBarChartWidget;
import app.dashboard.widgets.AlertReportWidgetView;
import app.dashboard.widgets.ChartWidgetView2;
import app.dashboard.widgets.ChartWidgetView3;
import app.dashboard.widgets.TableWidgetView;
import app.dashboard.widgets.VehicleHaltAreaWidget;
import app.dashboard.widgets.ObjectModeFilterWidget;
import app.dashboard.widgets.FleetIdleWidgetView;
import app.dashboard.widgets.RuntimeStatusWidgetView;
import app.dashboard.widgets.ProgressWidgetView;
import app.dashboard.widgets.DistanceWidgetView;
import app.dashboard.widgets.FleetStatusPieWidget;
import app.dashboard.widgets.FleetFuelWidget;

import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.extra.AreaMeasurementCache;
import welratec.trakzee.models.WidgetRightsItem;

/**
 * Dashboard screen that hosts the widget views and reloads a single widget when its date range
 * changes. Each widget field is tied to one widget id in the date picker result switch.
 */
public final class DashboardFragment extends BaseBindingFragment<FragmentDashboardCustomizeBinding>
        implements FilterDialog2.FilterApplyListener, JobFilterDialog.ApplyListener, IndexCallback {

    private DashboardViewModel dashboardViewModel;
    /**
     * Index into the cached widget date filter list for the widget whose picker is open. The
     * picker result handler also uses it as the widget id in its switch.
     */
    private int selectedDatePosition;

    private TableWidgetView speedWidget;
    private TableWidgetView moreVehicleAlertWidget;
    private TableWidgetView moreDriverAlertWidget;

    private AlertReportWidgetView alertReportWidget;
    private FleetFuelWidget fleetFuelWidget;
    private ChartWidgetView driverBehaviourWidget;

    private DistanceWidgetView distanceClassificationWidget;
    private ChartWidgetView2 topFiveFaultInBatteryWidgetData;
    private ChartWidgetView2 speedVsDistanceWidgetData;
    private FleetStatusPieWidget jobStartingStatusWidget;

    private DashboardBarChartWidget smsLogWidget;
    private DashboardBarChartWidget emailLogWidget;
    private DashboardBarChartWidget violationLogWidget;
    private DashboardBarChartWidget dataFrequencyWidget;
    private DashboardBarChartWidget fleetWorkLoadWidget;

    private ChartWidgetView3 variableExpenseWidget;
    private ChartWidgetView3 fixedExpenseWidget;
    private ObjectModeFilterWidget costDistributionWidget;

    private FuelVsDistanceWidgetView fuelVsDistanceWidget;
    private ElockViolationWidget elockViolationWidget;
    private FuelPriceWidget fuelPriceWidget;
    private TollTaxWidgetView tollTaxWidget;

    private ChartWidgetView2 objectWithMaxLoadWidget;
    private ChartWidgetView2 objectWithLeastLoadWidget;
    private FleetStatusPieWidget jobStatusWidget;
    private FleetStatusPieWidget checkPointStatusWidget;
    private ProgressWidgetView jobInformationWidget;
    private FleetIdleWidgetView fleetIdleDashboardWidget;
    private JobMissedPointsView jobWithMostAlertsWidgets;
    private FleetUsageWidgetView fleetUsageDashboardWidget;
    private JobMissedPointsView progressOfJobsMissedPointsWidgets;
    private SingleValueWidgetView unwantedFleetUsageWidgets;
    private VehicleHaltAreaWidget vehicleHaltAreaWidget;
    private RuntimeStatusWidgetView vehicleRunningStatusWidget;

    /**
     * Fragment-local copy of the widget date filters, matched to entries by widget id. The picker
     * result handler replaces entries in place and never adds any, so every widget id it can
     * receive has to be present here first.
     */
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new ArrayList<>();

    private boolean firstLoad = true;

    /**
     * Receives the date picker result. final, so it is assigned once at construction.
     */
    private final ActivityResultLauncher<Intent> datePickerLauncher;

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Applies the date range picked for the selected widget and reloads that widget.
    private static final void onDatePickerResult(DashboardFragment fragment, ActivityResult result) {
        // A cancelled picker, or a result with no data Intent, leaves the calendars, the cached
        // filter and dateFilters untouched.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // If "from" or "to" is missing, the current time is used for that end. With neither
            // extra present, both calendars land on the same instant and the range is empty rather
            // than failing.
            fragment.getStartCalendar().setTimeInMillis(result.getData().getLongExtra("from", Calendar.getInstance().getTimeInMillis()));
            fragment.getEndCalendar().setTimeInMillis(result.getData().getLongExtra("to", Calendar.getInstance().getTimeInMillis()));
            // A missing "datePosition" falls back to 1. That value is written into the filter and
            // used for the saved label, so a result without it still changes the stored default.
            int datePositionFilter = result.getData().getIntExtra("datePosition", 1);
            // selectedDatePosition serves two roles here. It is the index into the cached widget
            // date filter list, and below it is also the switch key that picks the widget (4, 3,
            // 36, 503 and so on). It must be set before the picker is launched, and the cache list
            // must be long enough, or get() throws.
            WidgetRightsItem.WidgetDateFilter dateFilter = AreaMeasurementCache.INSTANCE.getWidgetDateFilters().get(fragment.selectedDatePosition);
            // The filter object is changed in place, so the same instance held in the cache sees
            // the new default and range before any load call reads it back through
            // getDefaultDateFilter().
            dateFilter.setDefaultDateFilter(datePositionFilter);
            dateFilter.setStartDateTime(fragment.getStartCalendar().getTimeInMillis());
            dateFilter.setEndDateTime(fragment.getEndCalendar().getTimeInMillis());
            // Each case follows the same order. It starts the load with the updated filter and the
            // shared start/end calendars, shows loading on that widget, refreshes the widget's
            // date chip, then saves the chosen label under the widget's key. The load is started
            // before showLoading, so a widget that has no view field for the active layout fails
            // only after the request has been sent. An unknown id matches no case, so only the
            // cache and dateFilters are updated.
            switch (fragment.selectedDatePosition) {
                case 4:
                    fragment.dashboardViewModel.loadJobWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.jobInformationWidget.showLoading();
                    // The third argument to updateDateFilter is true only when the filter's own
                    // date option list is non-empty. It is computed the same way in every case.
                    fragment.jobInformationWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    // The saved label comes from datePositionFilter, while the chip label comes
                    // from dateFilter.getDefaultDateFilter(). These are the same value only
                    // because setDefaultDateFilter ran above, so that call has to stay before this
                    // switch.
                    fragment.saveFeatureFlag("dashboard_job_information", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 3:
                    fragment.dashboardViewModel.loadIdleWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.fleetIdleDashboardWidget.showLoading();
                    fragment.fleetIdleDashboardWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_fleet_idle", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 36:
                    fragment.dashboardViewModel.loadDataFrequency(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.dataFrequencyWidget.showLoading();
                    fragment.dataFrequencyWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_data_frequency", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 89:
                    fragment.dashboardViewModel.loadFuelVsDistanceWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.fuelVsDistanceWidget.showLoading();
                    fragment.fuelVsDistanceWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_fuel_vs_distance", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 13:

                    // The fuel widget is only reloaded and set to loading when its secondary
                    // filter is 0. For any other value, only its date chip and the saved label
                    // change, and its current data stays on screen until something else reloads
                    // it.
                    if(dateFilter.getDefaultFilter() == 0) {
                        // Unlike the other loaders, this one also receives getDefaultFilter().
                        // Inside this branch that value is always 0.
                        fragment.dashboardViewModel.fetchFuelWidget(
                                dateFilter.getDefaultDateFilter(),
                                dateFilter.getDefaultFilter(),
                                fragment.getStartCalendar(),
                                fragment.getEndCalendar()
                        );
                        fragment.fleetFuelWidget.showLoading();
                    }
                    fragment.fleetFuelWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_fleet_fuel", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 115:
                    fragment.dashboardViewModel.loadJobStatusWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.jobStatusWidget.showLoading();
                    fragment.jobStatusWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_job_status", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 2:
                    fragment.dashboardViewModel.loadFleetUsagesWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.fleetUsageDashboardWidget.showLoading();
                    fragment.fleetUsageDashboardWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_fleet_usage", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 118:
                    fragment.dashboardViewModel.loadTodayJobMostAlertData(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.jobWithMostAlertsWidgets.showLoading();
                    fragment.jobWithMostAlertsWidgets.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_today_job_with_most_alert", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 160:
                    fragment.dashboardViewModel.loadTopFaultInBattery(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.topFiveFaultInBatteryWidgetData.showLoading();
                    fragment.topFiveFaultInBatteryWidgetData.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_top_five_fault_in_battery_widget_id", fragment.getDateFilterLabel(datePositionFilter));
                    break;

                case 159:
                    fragment.dashboardViewModel.loadSpeedVsDistance(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.speedVsDistanceWidgetData.showLoading();
                    fragment.speedVsDistanceWidgetData.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_speed_vs_distance", fragment.getDateFilterLabel(datePositionFilter));
                    break;


                case 165:
                    fragment.dashboardViewModel.loadObjectWithMaxLoad(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    fragment.objectWithMaxLoadWidget.showLoading();
                    fragment.objectWithMaxLoadWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_object_with_max_load", fragment.getDateFilterLabel(datePositionFilter));
                    break;


                case 166:
                    fragment.dashboardViewModel.loadObjectWithLeastLoad(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    fragment.objectWithLeastLoadWidget.showLoading();
                    fragment.objectWithLeastLoadWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_object_with_least_load", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 119:
                    fragment.dashboardViewModel.loadCheckPointStatus(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    fragment.checkPointStatusWidget.showLoading();
                    fragment.checkPointStatusWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_job_checkpoint_status", fragment.getDateFilterLabel(datePositionFilter));
                    break;

                case 117:
                    fragment.dashboardViewModel.loadMissedPointsProgress(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    fragment.progressOfJobsMissedPointsWidgets.showLoading();
                    fragment.progressOfJobsMissedPointsWidgets.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_progress_of_jobs_missed_point", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 18:
                    fragment.dashboardViewModel.loadMoreVehicleAlert(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    fragment.moreVehicleAlertWidget.showLoading();
                    fragment.moreVehicleAlertWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_object_with_more_alerts", fragment.getDateFilterLabel(datePositionFilter));
                    break;

                case 17:

                    fragment.dashboardViewModel.loadMoreDriverAlert(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.moreDriverAlertWidget.showLoading();
                    fragment.moreDriverAlertWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_driver_with_more_alerts", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 16:
                    fragment.dashboardViewModel.loadDistanceClassification(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.distanceClassificationWidget.showLoading();
                    fragment.distanceClassificationWidget.updateDateFilter(
                            fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()),
                            !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_distance_classification", fragment.getDateFilterLabel(datePositionFilter));
                    break;


                case 503:
                    // Job starting status is reloaded without the date filter or calendars, even
                    // though its chip and saved label still change. The range the user picked does
                    // not reach this load call.
                    fragment.dashboardViewModel.loadJobStartingStatus();
                    fragment.jobStartingStatusWidget.showLoading();
                    fragment.jobStartingStatusWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_job_starting_status", fragment.getDateFilterLabel(datePositionFilter));
                    break;

                case 28:
                    fragment.dashboardViewModel.loadDriverBehaviorWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.driverBehaviourWidget.showLoading();
                    fragment.driverBehaviourWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_driving_behavior", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 32:
                    fragment.dashboardViewModel.loadSmsLog(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.smsLogWidget.showLoading();
                    fragment.smsLogWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_sms_log", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 33:
                    fragment.dashboardViewModel.fetchEmailLogData(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.emailLogWidget.showLoading();
                    fragment.emailLogWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_email_log", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 34:
                    fragment.dashboardViewModel.loadViolationLog(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.violationLogWidget.showLoading();
                    fragment.violationLogWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_violation_log", fragment.getDateFilterLabel(datePositionFilter));
                    break;

                case 40:
                    // The three expense widgets share loadWidgetData and differ only in the last
                    // argument. Variable expense passes 0, fixed expense passes 1 (case 41) and
                    // cost distribution passes 2 (case 42). The view model has to tell the three
                    // results apart by that number.
                    fragment.dashboardViewModel.loadWidgetData(dateFilter.getDefaultDateFilter(), fragment.getStartCalendar(), fragment.getEndCalendar(), 0);
                    fragment.variableExpenseWidget.showLoading();
                    fragment.variableExpenseWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_variable_expense", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 41:
                    fragment.dashboardViewModel.loadWidgetData(dateFilter.getDefaultDateFilter(), fragment.getStartCalendar(), fragment.getEndCalendar(), 1);
                    fragment.fixedExpenseWidget.showLoading();
                    fragment.fixedExpenseWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_fixed_expense", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 42:
                    fragment.dashboardViewModel.loadWidgetData(dateFilter.getDefaultDateFilter(), fragment.getStartCalendar(), fragment.getEndCalendar(), 2);
                    fragment.costDistributionWidget.showLoading();
                    fragment.costDistributionWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_cost_distribution", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 102:
                    fragment.dashboardViewModel.fetchElockViolationData(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    // The e-lock violation case saves no feature flag, so the chosen range is kept
                    // only in the cache and dateFilters.
                    fragment.elockViolationWidget.showLoading();

                    fragment.elockViolationWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    break;
                case 15:
                    fragment.dashboardViewModel.loadFleetWorkLoadWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.fleetWorkLoadWidget.showLoading();
                    fragment.fleetWorkLoadWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_fleet_workload", fragment.getDateFilterLabel(datePositionFilter));
                    break;
                case 103:
                    fragment.dashboardViewModel.fetchFuelPriceWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );

                    fragment.fuelPriceWidget.showLoading();
                    fragment.fuelPriceWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    // The fuel price widget also receives the raw picker position, so it can keep
                    // its own selection in step. No feature flag is saved for it.
                    fragment.fuelPriceWidget.setSelectedDatePosition(datePositionFilter);
                    break;

                case 120:
                    fragment.dashboardViewModel.loadUnwantedFleetUsage(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    fragment.unwantedFleetUsageWidgets.showLoading();
                    fragment.unwantedFleetUsageWidgets.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    fragment.saveFeatureFlag("dashboard_unwanted_usage", fragment.getDateFilterLabel(datePositionFilter));
                    break;

                case 130:
                    // Running status and halt area, here and in case 131, take no date arguments.
                    // They update neither a date chip nor a saved label, and they only refresh,
                    // but the cached filter above has already taken the new range.
                    fragment.dashboardViewModel.loadVehicleRunningStatus();
                    fragment.vehicleRunningStatusWidget.showLoading();
                    break;

                case 131:
                    fragment.dashboardViewModel.loadVehicleHaltArea();
                    fragment.vehicleHaltAreaWidget.showLoading();
                    break;

                case 132:
                    fragment.dashboardViewModel.loadTollTaxWidget(
                            dateFilter.getDefaultDateFilter(),
                            fragment.getStartCalendar(),
                            fragment.getEndCalendar()
                    );
                    // Toll tax, like e-lock and fuel price, refreshes its chip but saves no
                    // feature flag.
                    fragment.tollTaxWidget.showLoading();
                    fragment.tollTaxWidget.updateDateFilter(fragment.selectedDatePosition, fragment.getDateFilterLabel(dateFilter.getDefaultDateFilter()), !dateFilter.getDateFilter().isEmpty());
                    break;
            }

            // Searches by widget id rather than by selectedDatePosition, because
            // selectedDatePosition indexes the cache's filter list and dateFilters may be ordered
            // differently. Only the first match is used; a duplicate widget id later in the list
            // is left unchanged.
            int filterIndex = -1;
            for (int i = 0; i < fragment.dateFilters.size(); i++) {
                WidgetRightsItem.WidgetDateFilter filterItem = fragment.dateFilters.get(i);
                if (filterItem.getWidgetId() == dateFilter.getWidgetId()) {
                    filterIndex = i;
                    break;
                }
            }
            // Stores the updated filter back into this fragment's list at the slot whose widget id
            // matches. If no entry matches, filterIndex stays -1 and set() throws
            // IndexOutOfBoundsException, so dateFilters must already hold an entry for every
            // widget id that can reach this path.
            fragment.dateFilters.set(filterIndex, dateFilter);
        }
    }

}

/*
 * Turns widget ids into server requests and publishes each result as a Resource on a
 * MutableLiveData the dashboard observes. loadWidget sends ids 40 to 42 to loadWidgetData and
 * every other id to fetch with its Slot from slots. An id not in that map instead gets a per-id
 * LiveData from alertData(widgetId), read as WidgetBean. fetch launches on viewModelScope, reads
 * the six filter fields as it builds the request, parses the reply with Gson into the slot's
 * class, and turns any failure into Resource.Error. The named load and fetch methods each fix one
 * id and call through loadWidget, except fetchFuelWidget, which calls fetch directly.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.util.Calendar
import welratec.trakzee.models.ActiveCyviLixBean
import welratec.trakzee.models.AdasDmsEventItem
import welratec.trakzee.models.DashboardFleetUsageBean
import welratec.trakzee.models.DashboardSOCBean
import welratec.trakzee.models.DashboardStatusBean
import welratec.trakzee.models.DistanceClassificationBean
import welratec.trakzee.models.ElockBatteryStatusBean
import welratec.trakzee.models.ElockViolationBean
import welratec.trakzee.models.FuelPriceItem
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.VehicleHaltAreaWidgetBean
import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean
import welratec.trakzee.models.WidgetBean

/**
 * The dashboard's data: one LiveData per widget, filled by the server's getDashboardData for the
 * widget's id (the expense widgets use getDashboardExpense). Every request carries the vehicle
 * filter (company, branch, vehicle) and the job filter (town, zone, ward) set by the screen, the
 * widget's date filter option and its range in epoch milliseconds.
 */
class DashboardViewModel : BaseViewModel() {

    /** Vehicle filter from the filter dialog; empty means all. */
    var companyId: String = ""
    var branchId: String = ""
    /**
     * Setting these fields starts no request; they are read only when a later load builds its
     * parameters, so widgets must be reloaded after a filter changes.
     */
    var vehicleId: String = ""

    /** Job filter from the job filter dialog; empty means all. */
    var townId: String = ""
    var zoneId: String = ""
    /**
     * Only fetch sends town_id, zone_id and ward_id; loadWidgetData leaves them out, so the
     * expense widgets ignore the job filter.
     */
    var wardId: String = ""

    /**
     * One Gson instance, reused by every fetch to turn the reply's JSON into the slot's class.
     */
    private val gson = Gson()

    /**
     * Each widget LiveData starts with no value, and a load sets it only when it finishes, to
     * Success or Error; no loading state is posted before the request.
     */
    val dashboardStatus = MutableLiveData<Resource<DashboardStatusBean>>()
    val fleetUsage = MutableLiveData<Resource<DashboardFleetUsageBean>>()
    val fleetIdle = MutableLiveData<Resource<WidgetBean>>()
    val jobInformation = MutableLiveData<Resource<WidgetBean>>()

    /**
     * The alert widgets of the alert list (idle, stoppage, geofence, harsh driving, panic, towing,
     * power cut, temperature, fuel fill/drain, ignition, door) all land in one list view that keys
     * them by the widget id the server puts in each WidgetBean. Each loads into its own LiveData
     * ([alertData] by widget id), as a LiveData keeps only its last value; the shared one below is
     * not filled.
     */
    val alertData = MutableLiveData<Resource<WidgetBean>>()
    /**
     * Filled lazily: an id gets its LiveData the first time alertData(id) is called and keeps it
     * for the ViewModel's lifetime.
     */
    private val alertDataById = HashMap<Int, MutableLiveData<Resource<WidgetBean>>>()
    /**
     * getOrPut returns the stored LiveData when present. So alertData(7), called first to observe
     * and later by loadWidget, yields the same object both times, and the observer sees the
     * result.
     */
    fun alertData(widgetId: Int) = alertDataById.getOrPut(widgetId) { MutableLiveData() }
    val idleAlert get() = alertData
    val stoppageAlert get() = alertData
    val geofenceAlert get() = alertData
    val harshBrakingAlert get() = alertData
    val harshAccelerationAlert get() = alertData
    val harshCorneringAlert get() = alertData
    val panicAlert get() = alertData
    val towingAlert get() = alertData
    val powerCutAlert get() = alertData
    val temperatureAlert get() = alertData
    val fuelFillAlert get() = alertData
    val fuelDrainAlert get() = alertData
    val ignitionAlert get() = alertData
    val doorAlert get() = alertData

    val maintenanceReminder = MutableLiveData<Resource<WidgetBean>>()
    val overspeedLiveData = MutableLiveData<Resource<WidgetBean>>()
    val fleetFuel = MutableLiveData<Resource<WidgetBean>>()
    val distanceClassification = MutableLiveData<Resource<DistanceClassificationBean>>()
    val objectModeData = MutableLiveData<Resource<WidgetBean>>()
    val moreVehicleAlert = MutableLiveData<Resource<WidgetBean>>()
    val moreDriverAlert = MutableLiveData<Resource<WidgetBean>>()
    val averageDriveTime = MutableLiveData<Resource<WidgetBean>>()
    val driverBehaviour = MutableLiveData<Resource<WidgetBean>>()
    val smsLog = MutableLiveData<Resource<ObjectModeBean>>()
    val emailLog = MutableLiveData<Resource<ObjectModeBean>>()
    val violationLog = MutableLiveData<Resource<ObjectModeBean>>()
    val dataFrequency = MutableLiveData<Resource<ObjectModeBean>>()
    val webMobileUsage = MutableLiveData<Resource<ObjectModeBean>>()
    val inactiveDevices = MutableLiveData<Resource<ObjectModeBean>>()
    val devicesVsProject = MutableLiveData<Resource<ObjectModeBean>>()
    val objectType = MutableLiveData<Resource<WidgetBean>>()
    val faultyDevice = MutableLiveData<Resource<ObjectModeBean>>()
    val modelWiseDevice = MutableLiveData<Resource<WidgetBean>>()
    val adasEvent = MutableLiveData<Resource<AdasDmsEventItem>>()
    val dmsEvent = MutableLiveData<Resource<AdasDmsEventItem>>()
    val scheduleReportStatus = MutableLiveData<Resource<ObjectModeBean>>()
    val applicationUsage = MutableLiveData<Resource<ObjectModeBean>>()
    val fleetWorkLoad = MutableLiveData<Resource<ObjectModeBean>>()
    val socLiveData = MutableLiveData<Resource<DashboardSOCBean>>()
    /**
     * The three expense LiveData are filled only by loadWidgetData, never through slots.
     */
    val variableExpense = MutableLiveData<Resource<ObjectModeBean>>()
    val fixedExpense = MutableLiveData<Resource<ObjectModeBean>>()
    val costDistribution = MutableLiveData<Resource<ObjectModeBean>>()
    val fuelVsDistanceWidget = MutableLiveData<Resource<WidgetBean>>()
    val cyviLixLiveData = MutableLiveData<Resource<ActiveCyviLixBean>>()
    val elockBatteryStatus = MutableLiveData<Resource<ElockBatteryStatusBean>>()
    val elockViolation = MutableLiveData<Resource<ElockViolationBean>>()
    val workEfficiency = MutableLiveData<Resource<WidgetBean>>()
    val fuelPrice = MutableLiveData<Resource<FuelPriceItem>>()
    val tollTax = MutableLiveData<Resource<TollTaxWidgetBean>>()
    val stateOfHealth = MutableLiveData<Resource<WidgetBean>>()
    val batteryTemperature = MutableLiveData<Resource<WidgetBean>>()
    val topFiveFaultInBattery = MutableLiveData<Resource<WidgetBean>>()
    val fleetBatteryStatus = MutableLiveData<Resource<WidgetBean>>()
    val speedVsDistance = MutableLiveData<Resource<WidgetBean>>()
    val overWeightObject = MutableLiveData<Resource<WidgetBean>>()
    val underWeightObject = MutableLiveData<Resource<WidgetBean>>()
    val objectWithMaxLoad = MutableLiveData<Resource<WidgetBean>>()
    val objectWithLeastLoad = MutableLiveData<Resource<WidgetBean>>()
    val loadInTransit = MutableLiveData<Resource<WidgetBean>>()
    /**
     * jobStatus, checkPointStatus and jobStartingStatus (ids 115, 119 and 503) share the
     * JobStatusItem type but have separate LiveData, so their results never overwrite each other.
     */
    val jobStatus = MutableLiveData<Resource<JobStatusItem>>()
    val jobStartingStatus = MutableLiveData<Resource<JobStatusItem>>()
    val checkPointStatus = MutableLiveData<Resource<JobStatusItem>>()
    val jobWithMostMissedPoints = MutableLiveData<Resource<JobWithMostMissedPointsItem>>()
    val jobWithMostAlerts = MutableLiveData<Resource<JobWithMostMissedPointsItem>>()
    val progressOfJobsMissedPoints = MutableLiveData<Resource<JobWithMostMissedPointsItem>>()
    val unwantedFleetUsage = MutableLiveData<Resource<WidgetBean>>()
    val vehicleRuntimeStatus = MutableLiveData<Resource<VehicleRuntimeStatusWidgetBean>>()
    val vehicleHaltArea = MutableLiveData<Resource<VehicleHaltAreaWidgetBean>>()
    val alertCount = MutableLiveData<Resource<WidgetBean>>()

    /** A widget's LiveData and the type its data is read as. */
    private class Slot<T>(val liveData: MutableLiveData<Resource<T>>, val type: Class<T>)

    /** Widget id -> where its data goes (ids as the screen and the widgets use them). */
    private val slots: Map<Int, Slot<*>> = mapOf(
        FLEET_STATUS to Slot(dashboardStatus, DashboardStatusBean::class.java),
        2 to Slot(fleetUsage, DashboardFleetUsageBean::class.java),
        3 to Slot(fleetIdle, WidgetBean::class.java),
        4 to Slot(jobInformation, WidgetBean::class.java),
        13 to Slot(fleetFuel, WidgetBean::class.java),
        15 to Slot(fleetWorkLoad, ObjectModeBean::class.java),
        16 to Slot(distanceClassification, DistanceClassificationBean::class.java),
        17 to Slot(moreDriverAlert, WidgetBean::class.java),
        18 to Slot(moreVehicleAlert, WidgetBean::class.java),
        19 to Slot(objectModeData, WidgetBean::class.java),
        27 to Slot(modelWiseDevice, WidgetBean::class.java),
        28 to Slot(driverBehaviour, WidgetBean::class.java),
        29 to Slot(objectType, WidgetBean::class.java),
        30 to Slot(inactiveDevices, ObjectModeBean::class.java),
        31 to Slot(faultyDevice, ObjectModeBean::class.java),
        32 to Slot(smsLog, ObjectModeBean::class.java),
        33 to Slot(emailLog, ObjectModeBean::class.java),
        34 to Slot(violationLog, ObjectModeBean::class.java),
        35 to Slot(scheduleReportStatus, ObjectModeBean::class.java),
        36 to Slot(dataFrequency, ObjectModeBean::class.java),
        37 to Slot(webMobileUsage, ObjectModeBean::class.java),
        38 to Slot(applicationUsage, ObjectModeBean::class.java),
        39 to Slot(devicesVsProject, ObjectModeBean::class.java),
        87 to Slot(socLiveData, DashboardSOCBean::class.java),
        89 to Slot(fuelVsDistanceWidget, WidgetBean::class.java),
        102 to Slot(elockViolation, ElockViolationBean::class.java),
        103 to Slot(fuelPrice, FuelPriceItem::class.java),
        115 to Slot(jobStatus, JobStatusItem::class.java),
        117 to Slot(progressOfJobsMissedPoints, JobWithMostMissedPointsItem::class.java),
        118 to Slot(jobWithMostAlerts, JobWithMostMissedPointsItem::class.java),
        119 to Slot(checkPointStatus, JobStatusItem::class.java),
        120 to Slot(unwantedFleetUsage, WidgetBean::class.java),
        121 to Slot(adasEvent, AdasDmsEventItem::class.java),
        122 to Slot(dmsEvent, AdasDmsEventItem::class.java),
        130 to Slot(vehicleRuntimeStatus, VehicleRuntimeStatusWidgetBean::class.java),
        131 to Slot(vehicleHaltArea, VehicleHaltAreaWidgetBean::class.java),
        132 to Slot(tollTax, TollTaxWidgetBean::class.java),
        158 to Slot(fleetBatteryStatus, WidgetBean::class.java),
        159 to Slot(speedVsDistance, WidgetBean::class.java),
        160 to Slot(topFiveFaultInBattery, WidgetBean::class.java),
        163 to Slot(overWeightObject, WidgetBean::class.java),
        164 to Slot(underWeightObject, WidgetBean::class.java),
        165 to Slot(objectWithMaxLoad, WidgetBean::class.java),
        166 to Slot(objectWithLeastLoad, WidgetBean::class.java),
        255 to Slot(alertCount, WidgetBean::class.java),
        JOB_STARTING_STATUS to Slot(jobStartingStatus, JobStatusItem::class.java)
    )

    /**
     * Loads one widget by its id. An id with no LiveData in [slots] is a widget of the alert list,
     * whose data goes to [alertData] of that id.
     */
    fun loadWidget(widgetId: Int, filterType: Int, fromDate: Calendar?, toDate: Calendar?) {
        // loadWidget(41, f, null, null) goes to loadWidgetData with kind 1, so fixedExpense gets
        // the result. Id 5 is absent from slots, so its data is parsed as WidgetBean into
        // alertData(5). Id 16 uses its slot and is parsed as DistanceClassificationBean.
        when (widgetId) {
            // loadWidgetData takes non-null Calendars, so the same defaults fetch uses are applied
            // here: today's midnight and now.
            VARIABLE_EXPENSE -> loadWidgetData(filterType, fromDate ?: todayStart(), toDate ?: Calendar.getInstance(), 0)
            FIXED_EXPENSE -> loadWidgetData(filterType, fromDate ?: todayStart(), toDate ?: Calendar.getInstance(), 1)
            COST_DISTRIBUTION -> loadWidgetData(filterType, fromDate ?: todayStart(), toDate ?: Calendar.getInstance(), 2)
            else -> fetch(widgetId, slots[widgetId] ?: Slot(alertData(widgetId), WidgetBean::class.java), filterType, fromDate, toDate)
        }
    }

    /**
     * Generic in T so that a slot's LiveData and class agree and the parsed value can be set on
     * that LiveData. The extra pairs are spread after the common keys, letting one widget add its
     * own key, as fuel_filter does.
     */
    private fun <T> fetch(
        widgetId: Int,
        slot: Slot<T>,
        filterType: Int,
        fromDate: Calendar?,
        toDate: Calendar?,
        vararg extra: Pair<String, Any?>
    ) {
        // A null start means today at 00:00:00.000 in the device's time zone, and a null end means
        // now. Called at 14:30, the range runs from that day's midnight to 14:30, both sent as
        // epoch milliseconds.
        val from = fromDate ?: todayStart()
        val to = toDate ?: Calendar.getInstance()
        // viewModelScope runs on the main thread, which setting value needs, and ties the request
        // to the ViewModel's lifetime.
        viewModelScope.launch {
            try {
                // Every call sends a fresh request. Two calls for the same widget are not ordered,
                // so whichever finishes last sets the LiveData.
                val response = api().getDashboardData(
                    buildParams(
                        "widget_id" to widgetId,
                        "filter_type" to filterType,
                        "from_date" to from.timeInMillis,
                        "to_date" to to.timeInMillis,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId,
                        "town_id" to townId,
                        "zone_id" to zoneId,
                        "ward_id" to wardId,
                        *extra
                    )
                )
                // Read once into a local so the null checks and the parse see the same value.
                val data = response.data
                // Three cases fail before parsing: a reply not marked successful, no data, or data
                // that is JSON null. Each becomes an Error carrying the server's message.
                if (!response.isSuccess || data == null || data.isJsonNull) {
                    slot.liveData.value = Resource.Error(IllegalStateException(response.message))
                    // return@launch leaves only this coroutine, skipping the parse below.
                    return@launch
                }
                // Gson fills slot.type from the JSON; a shape that does not fit throws
                // JsonSyntaxException, which the catch below turns into an Error.
                slot.liveData.value = Resource.Success(gson.fromJson(data, slot.type))
            } catch (e: Exception) {
                // Catches network, server and parse exceptions alike; the stack trace is printed
                // and the exception itself travels in the Error.
                e.printStackTrace()
                slot.liveData.value = Resource.Error(e)
            }
        }
    }

    /**
     * Routes the named wrappers through loadWidget so they get its expense and alert-list handling
     * rather than calling fetch directly.
     */
    private fun load(widgetId: Int, filterType: Int, fromDate: Calendar?, toDate: Calendar?) =
        loadWidget(widgetId, filterType, fromDate, toDate)

    /**
     * Sends filter type 0 and null dates, so the range is today from midnight to now.
     */
    fun loadFleetStatusWidget() = load(FLEET_STATUS, 0, null, null)
    /**
     * Wrappers with dates pass non-null Calendars, so fetch's defaults never apply to them. Each
     * fixed id here has an entry in slots, so none falls back to the alert list.
     */
    fun loadFleetUsagesWidget(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(2, filterType, fromDate, toDate)
    fun loadIdleWidget(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(3, filterType, fromDate, toDate)
    fun loadJobWidget(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(4, filterType, fromDate, toDate)
    fun loadFleetWorkLoadWidget(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(15, filterType, fromDate, toDate)
    fun loadDistanceClassification(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(16, filterType, fromDate, toDate)
    fun loadMoreDriverAlert(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(17, filterType, fromDate, toDate)
    fun loadMoreVehicleAlert(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(18, filterType, fromDate, toDate)
    fun loadDriverBehaviorWidget(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(28, filterType, fromDate, toDate)
    fun loadSmsLog(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(32, filterType, fromDate, toDate)
    fun fetchEmailLogData(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(33, filterType, fromDate, toDate)
    fun loadViolationLog(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(34, filterType, fromDate, toDate)
    fun loadDataFrequency(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(36, filterType, fromDate, toDate)
    fun loadFuelVsDistanceWidget(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(89, filterType, fromDate, toDate)
    fun fetchElockViolationData(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(102, filterType, fromDate, toDate)
    fun fetchFuelPriceWidget(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(103, filterType, fromDate, toDate)
    fun loadJobStatusWidget(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(115, filterType, fromDate, toDate)
    fun loadMissedPointsProgress(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(117, filterType, fromDate, toDate)
    fun loadTodayJobMostAlertData(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(118, filterType, fromDate, toDate)
    fun loadCheckPointStatus(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(119, filterType, fromDate, toDate)
    fun loadUnwantedFleetUsage(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(120, filterType, fromDate, toDate)
    /**
     * 130 and 131, like 1 and 503, take no filter from the caller: they use type 0 and today's
     * range.
     */
    fun loadVehicleRunningStatus() = load(130, 0, null, null)
    fun loadVehicleHaltArea() = load(131, 0, null, null)
    fun loadTollTaxWidget(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(132, filterType, fromDate, toDate)
    fun loadSpeedVsDistance(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(159, filterType, fromDate, toDate)
    fun loadTopFaultInBattery(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(160, filterType, fromDate, toDate)
    fun loadObjectWithMaxLoad(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(165, filterType, fromDate, toDate)
    fun loadObjectWithLeastLoad(filterType: Int, fromDate: Calendar, toDate: Calendar) = load(166, filterType, fromDate, toDate)
    fun loadJobStartingStatus() = load(JOB_STARTING_STATUS, 0, null, null)

    /** The fleet fuel widget also sends its own second filter (fuel type selection). */
    fun fetchFuelWidget(filterType: Int, fuelFilter: Int, fromDate: Calendar, toDate: Calendar) =
        fetch(13, slots.getValue(13), filterType, fromDate, toDate, "fuel_filter" to fuelFilter)

    /**
     * The expense widgets: kind 0 variable expense, 1 fixed expense, 2 cost distribution, each
     * into its own LiveData.
     */
    fun loadWidgetData(filterType: Int, fromDate: Calendar, toDate: Calendar, kind: Int) {
        // Chooses the LiveData and the widget_type string sent to the server. Any kind other than
        // 0 or 1, such as 2 or 7, falls to cost distribution with fleet_expense.
        val (target, widgetType) = when (kind) {
            0 -> variableExpense to "variable_expense"
            1 -> fixedExpense to "fix_expense"
            else -> costDistribution to "fleet_expense"
        }
        // Launched like fetch, on the main thread and tied to the ViewModel's lifetime; the chosen
        // target is captured before launch.
        viewModelScope.launch {
            try {
                // The expense request carries widget_type instead of widget_id and omits town,
                // zone and ward.
                val response = api().getDashboardExpense(
                    buildParams(
                        "from_date" to fromDate.timeInMillis,
                        "to_date" to toDate.timeInMillis,
                        "filter_type" to filterType,
                        "widget_type" to widgetType,
                        "company_id" to companyId,
                        "branch_id" to branchId,
                        "vehicle_id" to vehicleId
                    )
                )
                val data = response.data
                // The reply's data is stored as returned, with no Gson step and no JSON-null
                // check; success needs only the flag and non-null data.
                target.value = if (response.isSuccess && data != null) Resource.Success(data)
                else Resource.Error(IllegalStateException(response.message))
            } catch (e: Exception) {
                e.printStackTrace()
                // Every exception, network failures included, ends as an Error on the chosen
                // expense LiveData.
                target.value = Resource.Error(e)
            }
        }
    }

    /**
     * Built from the current time in the default time zone with the time-of-day fields zeroed; at
     * 09:45 it gives 00:00:00.000 of the same date.
     */
    private fun todayStart(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Ids 40, 41 and 42 are handled only by loadWidget's expense branch and have no entry in
     * slots; 1 and 503 are slot keys referenced by name.
     */
    companion object {
        const val FLEET_STATUS = 1
        const val VARIABLE_EXPENSE = 40
        const val FIXED_EXPENSE = 41
        const val COST_DISTRIBUTION = 42
        /**
         * Used by loadJobStartingStatus with filter 0 and no dates, so the range is today's.
         */
        const val JOB_STARTING_STATUS = 503
    }
}

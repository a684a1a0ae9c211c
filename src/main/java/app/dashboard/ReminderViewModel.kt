package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiResponse
import app.base.BaseViewModel
import app.base.Resource
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.launch
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleData
import java.util.Calendar

/**
 * The reminder screens' view model, shared by ReminderActivity's fragments (the reminder form and
 * its vehicle list) and by the acknowledge screen. It holds the reminder being edited, the user's
 * vehicles, and the answers of the reminder calls.
 */
class ReminderViewModel : BaseViewModel() {

    /** The odometer, engine hours and days of a vehicle on the acknowledge date. */
    class ReminderData {
        @SerializedName("odometer")
        var odometer: Double = 0.0

        @SerializedName("engine_hour")
        var engineHour: Double = 0.0

        @SerializedName("days")
        var days: Int = 0
    }

    /** The reminder being added or edited. */
    val reminderOverview = MutableLiveData<ReminderOverviewItem>()

    /** The user's vehicles, from the filter items of the main screen. */
    val vehicleDataList = MutableLiveData<ArrayList<VehicleData>>()

    /** True while the vehicle list is in its edit mode. */
    val savingState = MutableLiveData<Boolean>()

    val adminData = MutableLiveData<Resource<ArrayList<SpinnerItem>>>()
    val considerationTypes = MutableLiveData<Resource<ArrayList<SpinnerItem>>>()
    /** The server's message of a saved reminder, or the failure. */
    val saveResult = MutableLiveData<Resource<String>>()
    private val ackResult = MutableLiveData<Resource<ReminderData>>()
    private val acknowledgeResult = MutableLiveData<Resource<JsonObject>>()

    /** The vehicle picked in the vehicle list. */
    lateinit var vehicleData: VehicleData
    var isHourMode: Boolean = false
    private var distanceMode = false
    private var editMode = false

    fun setDistanceMode(notify: Boolean) {
        distanceMode = notify
    }

    fun isDistanceMode(): Boolean = distanceMode

    fun isNotifyEnabled(): Boolean = distanceMode

    fun setEditMode(edit: Boolean) {
        editMode = edit
    }

    fun isEditMode(): Boolean = editMode

    /** Every vehicle of the user's companies; the raw filter tree marks none as picked. */
    fun setFilterItems(items: ArrayList<FilterItems>) {
        val vehicles = ArrayList<VehicleData>()
        items.forEach { group -> group.vehicleData?.let { vehicles.addAll(it) } }
        vehicleDataList.value = vehicles
    }

    fun getAckResult(): MutableLiveData<Resource<ReminderData>> = ackResult

    fun getAcknowledgeResult(): MutableLiveData<Resource<JsonObject>> = acknowledgeResult

    fun fetchAdminData() = load(adminData) { api.getReminderAdminData(params()) }

    fun fetchReminderConsiderationType() = load(considerationTypes) { api.getReminderConsiderationType(params()) }

    /** The vehicle's readings on [date] (in the user's date format), for acknowledging [item]. */
    fun fetchReminderData(item: ReminderStatusReportItem, date: String) = load(ackResult) {
        api.getReminderData(params("reminder_id" to item.reminderId, "vehicle_id" to item.vehicleId, "date" to date))
    }

    fun setAcknowledgeReminder(item: ReminderStatusReportItem, calendar: Calendar) = load(acknowledgeResult) {
        api.setAcknowledgeReminder(
            params(
                "reminder_id" to item.reminderId,
                "vehicle_id" to item.vehicleId,
                "acknowledge_date" to DateRangeHelper.formatMillis(prefs.dateFormat, calendar.timeInMillis),
                "odometer" to item.distance,
                "engine_hour" to item.hour
            )
        )
    }

    /** Saves [item] (a new reminder when its id is 0) with its vehicles and the vehicles deleted from it. */
    fun saveReminder(item: ReminderOverviewItem) = viewModelScope.launch {
        val body = params()
        com.google.gson.Gson().toJsonTree(item).asJsonObject.entrySet().forEach { (key, value) -> body.add(key, value) }
        saveResult.value = try {
            val response = api.saveReminder(body)
            if (response.isSuccess) Resource.Success(response.message) else Resource.Error(IllegalStateException(response.message))
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    private fun <T> load(target: MutableLiveData<Resource<T>>, call: suspend () -> ApiResponse<T>) {
        viewModelScope.launch {
            target.value = try {
                toResult(call())
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }
    }
}

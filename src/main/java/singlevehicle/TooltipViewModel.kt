/*
 * Holds the state behind a vehicle tooltip screen and runs its server calls. Each load or command
 * method starts a coroutine in viewModelScope, calls the API with parameters built from its
 * arguments and the stored user and project ids, and publishes the outcome to its own LiveData as
 * Resource.Success or Resource.Error. The widget-arrangement part works in a fixed order:
 * loadWidgetRights fills rightsItems from preferences and marks checked widgets and indices, the
 * UI changes those flags, then saveTooltipArrangement serializes them through
 * buildArrangementConfig. Only the tooltip request keeps its Job, so callers can reach or cancel
 * it.
 */
package singlevehicle

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiResponse
import app.base.BaseViewModel
import app.base.ParamsBuilder
import app.base.Resource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import welratec.trakzee.models.ConfigData
import welratec.trakzee.models.EyeBeaconListItem
import welratec.trakzee.models.JobDetailBean
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TooltipItem
import welratec.trakzee.models.TooltipWidgetArrangementItem
import welratec.trakzee.models.TooltipWidgetRightsItem
import welratec.trakzee.models.VideoData
import java.util.concurrent.CancellationException

/**
 * viewModelScope runs on the main dispatcher, so every coroutine here can assign LiveData.value
 * directly rather than calling postValue.
 */
class TooltipViewModel : BaseViewModel() {
    val tooltip = MutableLiveData<Resource<TooltipBean>>()
    val vehicleOptions = MutableLiveData<Resource<SingleVehicleOptionItem>>()
    /**
     * Starts as an empty item so readers never see null before options are loaded.
     */
    var vehicleOption: SingleVehicleOptionItem = SingleVehicleOptionItem(
        arrayListOf(), VideoData(), ConfigData()
    )
    val jobDetail = MutableLiveData<Resource<JobDetailBean>>()
    val commandResult = MutableLiveData<Resource<ApiResponse<JsonObject>>>()
    val sortResult = MutableLiveData<Resource<String>>()
    val torleVo = MutableLiveData<Resource<JobDetailItem>>()

    private val eyebeacon = MutableLiveData<Resource<EyeBeaconListItem>>()
    /**
     * Read-only view of eyebeacon; only loadEyeBeacon writes the value.
     */
    val eyeBeaconData: LiveData<Resource<EyeBeaconListItem>> = eyebeacon

    val saveResult = MutableLiveData<Resource<JsonObject>>()
    var initialized = false

    private val tooltipItems = MutableLiveData<TooltipItem>()
    /**
     * Replaced wholesale by each loadWidgetRights call, and edited in place through its items'
     * isCheck flags before a save.
     */
    var rightsItems = ArrayList<TooltipWidgetRightsItem>()
        private set

    private var toolTipJob: Job? = null

    /**
     * Gson needs a TypeToken subclass to keep the generic element type at runtime, since List type
     * arguments are erased; each token below serves one parse or serialization.
     */
    private class RightsListToken : TypeToken<ArrayList<TooltipWidgetRightsItem>>()
    private class SavedArrangementListToken : TypeToken<ArrayList<TooltipWidgetArrangementItem>>()
    private class IntegerListToken : TypeToken<ArrayList<Int>>()
    private class ArrangementListToken : TypeToken<ArrayList<TooltipWidgetArrangementItem>>()

    /**
     * Sends the current checked state as JSON plus a comma-separated id list, for example "1,3".
     */
    fun saveTooltipArrangement() {
        viewModelScope.launch {
            try {
                val (jsonStr, widgetIds) = buildArrangementConfig()

                val response = api().addMobileTrakzeeModifiedUserToolTipConfig(
                    buildParams(
                        "mobile_config_json" to jsonStr,
                        "mobile_widget_sequence" to TextUtils.join(",", widgetIds)
                    )
                )

                if (response.isSuccess()) {
                    // The JSON is stored locally only after the server accepts it, so the next
                    // loadWidgetRights restores what the server holds.
                    prefs().saveArrangementConfig(jsonStr)
                    response.data?.let { saveResult.value = Resource.Success(it) }
                } else {
                    saveResult.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveResult.value = Resource.Error(e)
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread. Any exception is printed and swallowed, leaving
     * rightsItems as far as it got.
     */
    fun loadWidgetRights() {
        try {
            val rightsJson = prefs().rightsJson()
            rightsItems = Gson().fromJson(rightsJson, RightsListToken().type) as ArrayList<TooltipWidgetRightsItem>

            // Widgets 46 and 47 are never offered in category 60
            for (i in rightsItems) {
                if (i.categoryId == 60) {
                    // Walking the indices backwards lets removeAt drop items without shifting the
                    // positions still to be visited.
                    for (j in i.widget.indices.reversed()) {
                        if (i.widget[j].widgetId == 46 ||
                            i.widget[j].widgetId == 47
                        ) {
                            i.widget.removeAt(j)
                        }
                    }
                    // Only the first category with id 60 is filtered.
                    break
                }
            }

            val arrangementJson = prefs().arrangementJson()
            val arrangementList = Gson().fromJson<ArrayList<TooltipWidgetArrangementItem>>(
                arrangementJson,
                SavedArrangementListToken().type
            )

            // Checked ids come from the saved arrangement when it has entries; otherwise the
            // separate stored id list is used.
            val checkedWidgetIds = if (arrangementList.size > 0) {
                ArrayList<Int>().also { ids ->
                    arrangementList.forEach { item -> ids.addAll(ArrayList(item.widget)) }
                }
            } else {
                Gson().fromJson(prefs().widgetIdsJson(), IntegerListToken().type) as ArrayList<Int>
            }

            // Move the saved categories to the end, in their saved order
            if (arrangementList.size > 0) {
                // associateBy keeps the last item when a categoryId repeats.
                val dbMap = rightsItems.associateBy { it.categoryId }

                val reordered = ArrayList<TooltipWidgetRightsItem>().apply {
                    // Follows the saved order; saved categories missing from the rights list are
                    // skipped.
                    arrangementList.forEach { savedItem ->
                        dbMap[savedItem.categoryId]?.let { add(it) }
                    }
                }

                // Each saved category is pulled out and appended in turn. With rights [A, B, C]
                // and saved [C, A]: after C the list is [A, B, C], after A it is [B, C, A].
                // Unsaved categories keep their relative order at the front.
                reordered.forEach { ordered ->
                    rightsItems.removeAll(rightsItems.filter { it.categoryId == ordered.categoryId })
                    rightsItems.add(ordered)
                }
            }

            rightsItems.forEachIndexed { index, rightsItem ->
                rightsItem.widget.forEach { it.isCheck = it.widgetId in checkedWidgetIds }
                // Marks a category checked when at least one of its widgets is checked, else
                // false.
                rightsItem.isCheck = rightsItem.widget.firstOrNull { it.isCheck }?.isCheck ?: false
                // index records the final position, which IndexComparator sorts on.
                rightsItem.index = index
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Publishes the whole response wrapper on success rather than only its data.
     */
    fun applyElockUnlockCommand(vehicleId: Int, imeiNo: Long, command: String) {
        viewModelScope.launch {
            try {
                val response = api().sendElockCommand(
                    ParamsBuilder.build(
                        "user_id" to prefs().userId(),
                        "vehicle_id" to vehicleId,
                        "project_id" to prefs().projectId(),
                        "imei_no" to imeiNo,
                        "command" to command
                    )
                )
                // A successful status with null data still counts as an error.
                if (response.isSuccess() && response.data != null) {
                    commandResult.value = Resource.Success(response)
                } else {
                    commandResult.value = Resource.Error(
                        IllegalStateException(response.message)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                commandResult.value = Resource.Error(e)
            }
        }
    }

    /**
     * Returns the arrangement JSON together with every checked widget id, in category order.
     */
    fun buildArrangementConfig(): Pair<String, List<Int>> {
        val payloadList = ArrayList<TooltipWidgetArrangementItem>()

        val checkedOrdered = rightsItems
            .filter { it.isCheck }
            .sortedWith(IndexComparator())

        // Every category is written, including those with no checked widgets, which get an empty
        // widget list. For category 5 with widgets 1 (checked) and 2, and category 7 with widget 3
        // (checked), the payload is [{5,[1]},{7,[3]}] and the ids are [1, 3].
        rightsItems.forEach { rights ->
            payloadList.add(
                TooltipWidgetArrangementItem().apply {
                    categoryId = rights.categoryId
                    categoryName = rights.categoryName
                    // Only the ids of checked widgets are kept, in the category's current widget
                    // order.
                    widget = rights.widget
                        .filter { it.isCheck }
                        .mapTo(ArrayList()) { it.widgetId }
                }
            )
        }

        val allCheckedIds = arrayListOf<Int>().also { ids ->
            payloadList.forEach { item -> ids.addAll(ArrayList(item.widget)) }
        }

        // Serialized with the same element type loadWidgetRights parses, so the stored string
        // reads back as a list of arrangement items.
        val jsonStr = Gson().toJsonTree(payloadList, ArrangementListToken().type)
            .asJsonArray.toString()

        return jsonStr to allCheckedIds
    }

    /**
     * Orders rights items by ascending index.
     */
    private class IndexComparator : Comparator<TooltipWidgetRightsItem> {
        override fun compare(o1: TooltipWidgetRightsItem, o2: TooltipWidgetRightsItem): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    fun loadEyeBeacon(vehicleId: Int, imei: Long) {
        viewModelScope.launch {
            try {
                val response = api().beaconData(
                    buildParams(
                        "vehicle_id" to vehicleId,
                        "imei" to imei
                    )
                )
                // toResult converts the response into the Resource that is published.
                eyebeacon.value = toResult(response)
            } catch (e: Exception) {
                e.printStackTrace()
                eyebeacon.value = Resource.Error(e)
            }
        }
    }

    /**
     * Returns the Job of the most recent loadVehicleToolTipData call, or null if it has never run.
     */
    fun getToolTipJob(): Job? {
        return toolTipJob
    }

    /**
     * Sends the job identifiers and visited point ids, and publishes the response data to torleVo.
     */
    fun getTorleVoDetail(
        jobId: Int, jobScheduleId: Int, jobActualID: Int, statusId: Int, vehicleID: Int, mVisitedPointIds: String
    ) {
        viewModelScope.launch {
            try {
                val response = api().getSwmLiveTrackingJobData(
                    buildParams(
                        "user_id" to prefs().userId(),
                        "project_id" to prefs().projectId(),
                        "job_id" to jobId,
                        "job_schedule_id" to jobScheduleId,
                        "job_actual_id" to jobActualID,
                        "status_id" to statusId,
                        "vehicle_id" to vehicleID,
                        "visited_point_ids" to mVisitedPointIds
                    )
                )
                val data = response.data
                // Success needs both a success status and non-null data; otherwise the server
                // message becomes the error.
                if (response.isSuccess() && data != null) {
                    torleVo.value = Resource.Success(data)
                } else {
                    torleVo.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                torleVo.value = Resource.Error(e)
            }
        }
    }

    fun loadJobDetail(vehicleId: Int) {
        viewModelScope.launch {
            try {
                // Only the vehicle id is sent; user and project ids are not added here.
                val response = api().getJobTabData(buildParams("vehicle_id" to vehicleId))
                val data = response.data
                if (response.isSuccess() && data != null) {
                    jobDetail.value = Resource.Success(data)
                } else {
                    jobDetail.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                jobDetail.value = Resource.Error(e)
            }
        }
    }

    fun loadVehicleMoreOptions(vehicId: Int) {
        viewModelScope.launch {
            try {
                val response = api().tooltipOptions(buildParams("vehicle_id" to vehicId))
                // Only vehicleOptions is set here; vehicleOption is not updated from the result.
                vehicleOptions.value = toResult(response)
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleOptions.value = Resource.Error(e)
            }
        }
    }

    fun loadVehicleToolTipData(vehId: Int, categoryId: String?, vehicleData: JsonObject?) {
        // Each call replaces the stored Job reference; the earlier job is not cancelled here.
        toolTipJob = viewModelScope.launch {
            try {
                // The map is built with placeholders first, and absent values are removed
                // afterwards, which needs buildParams to return a mutable map. A null vehicleData
                // turns into the string "null" here before it is removed.
                val params = buildParams(
                    "vehicle_id" to vehId,
                    "category_id" to (categoryId ?: ""),
                    "vehicle_data" to (vehicleData.toString())
                )
                // Values that were not given are left out of the request
                if (categoryId == null) params.remove("category_id")
                if (vehicleData == null) params.remove("vehicle_data")

                val response = api().getTrackingWidgets(params)
                val data = response.data
                // A response without vehicleInfo is treated as an error even when its status is
                // success.
                if (response.isSuccess() && data != null && data.vehicleInfo != null) {
                    tooltip.value = Resource.Success(data)
                } else {
                    tooltip.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On the JVM the coroutine cancellation exception is this class, so a cancelled
                // tooltip job publishes nothing instead of an error.
                if (e !is CancellationException) {
                    tooltip.value = Resource.Error(e)
                }
            }
        }
    }

    /**
     * codeList is sent as given; the caller supplies it already formatted.
     */
    fun saveSortedObdParameter(codeList: String) {
        viewModelScope.launch {
            try {
                val response = api().setSortedObdConfig(
                    buildParams(
                        "user_id" to prefs().userId(),
                        "project_id" to prefs().projectId(),
                        "obd_sort_ids" to codeList
                    )
                )
                if (response.isSuccess() && response.data != null) {
                    // Success carries the server message, or an empty string when there is none.
                    sortResult.value = Resource.Success(response.message ?: "")
                } else {
                    sortResult.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                sortResult.value = Resource.Error(e)
            }
        }
    }
}

/*
 * Loads everything the report screens show from the mobile service: a report's columns, its rows
 * and detail records, a few status actions, and the lists of the filter dialogs. Most report loads
 * go through loadRows. It turns the caller's named values into a JSON body, formatting any
 * Calendar as text, posts it as the named server method on an IO thread and publishes the wrapped
 * answer on resultLiveData, so all those loads share one LiveData and observers keep whichever
 * answer came last. Loads that need a typed answer go through loadTyped, and the filter lists go
 * through loadFilter, each into its own LiveData so they do not replace the report rows. The
 * loaders set LiveData only after returning to viewModelScope's main thread, and most of them
 * publish thrown and server-reported failures as Resource.Error instead of throwing to the caller.
 * The companion's rowsOf then turns the published JSON into the row type that a screen's class
 * gives its generic superclass.
 */
package app.reports

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.api.ApiClientProvider
import app.api.ApiResponse
import app.api.MobileServiceApi
import app.base.BaseViewModel
import app.base.ParamsBuilder
import app.base.Resource
import app.base.ResponseMapperKt
import app.fenvemex.FenveMex
import app.filter.FilterItem
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DriverFilterItem
import welratec.trakzee.models.GeofenceMapDetail
import welratec.trakzee.models.Header
import welratec.trakzee.models.JobFilterItem
import welratec.trakzee.models.JobFilterModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Locale

/**
 * The report screens' view model, shared by the tabs of one report activity and by the detail
 * screens. It loads a report's columns (getReportCustomization) and its rows: every load method
 * posts the report's server method with the stored user and project and the caller's values,
 * and publishes the answer on [getLocationSummaryLive]; the screens turn its data into their row
 * models ([rowsOf]).
 */
class BaseReportViewModel : BaseViewModel() {

    /** The report calls: "vts/mobileservice?method=<name>" with a JSON body. */
    interface ReportApi {
        /**
         * Both methods post to this one path and differ only in the method query value and the
         * body form. report sends the JsonObject as the request body, while announcement sends a
         * multipart request with one part. For example, report("getIdleDetail", body) requests
         * vts/mobileservice?method=getIdleDetail.
         */
        @POST("vts/mobileservice")
        suspend fun report(@Query("method") method: String, @Body params: JsonObject): ApiResponse<JsonElement>

        /** setAnnouncementData takes its values as one JSON text part (as AnnouncementViewModel posts it). */
        @Multipart
        @POST("vts/mobileservice")
        suspend fun announcement(@Query("method") method: String, @Part("announcement_data") data: RequestBody): ApiResponse<JsonElement>
    }

    /**
     * Written only by loadCustomizedReportData, and each answer replaces the last. If columns for
     * two reports are requested back to back, observers keep whichever answer came back later,
     * which is not necessarily the later request.
     */
    private val headers = MutableLiveData<Resource<ArrayList<Header>>>()
    /** The rows of the report last loaded (or the answer of the last upload), wrapped as a ReportItem. */
    val resultLiveData = MutableLiveData<Resource<ReportItem>>()

    /**
     * A getter, not a stored value. Each access calls getClient with prefs.baseUrl, prefs.userId
     * and prefs.selectedProjectId as they are at that moment and creates the Retrofit proxy again.
     * A change of server, user or project in prefs therefore applies to the next request without
     * rebuilding the view model.
     */
    private val reportApi: ReportApi
        get() = ApiClientProvider.getClient(prefs.baseUrl, prefs.userId, prefs.selectedProjectId)
            .create(ReportApi::class.java)

    /** The columns of the report last asked for. */
    fun getHeaders(): MutableLiveData<Resource<ArrayList<Header>>> = headers

    /** The rows of the report last loaded; data holds the server's JSON. */
    fun getLocationSummaryLive(): MutableLiveData<Resource<ReportItem>> = resultLiveData

    /** The app's service for the calls the report loaders make themselves. */
    fun getTRepository(): MobileServiceApi = api

    /** Loads the columns the user keeps for report [reportId] ([tabTitle] is its screen type). */
    fun loadCustomizedReportData(reportId: String, tabTitle: String) {
        // viewModelScope resumes on the main thread, which is where MutableLiveData.value may be
        // set.
        viewModelScope.launch {
            try {
                // The body holds the language code from prefs, the report id as screen_id and the
                // screen type lowercased. Locale.ENGLISH keeps that lowercase the same on every
                // device: "Summary" becomes "summary", whereas under a Turkish default locale
                // "DETAIL" would become "detaıl" with a dotless i.
                val response = api.getReportCustomization(
                    params(
                        "language_code" to prefs.getLanguageCode(),
                        "screen_id" to reportId,
                        "type" to tabTitle.lowercase(Locale.ENGLISH)
                    )
                )
                // data may be null when the answer carries none, and header is then read as null
                // too.
                val list = response.data?.header
                // Success needs both a successful answer and a non-null header list. A successful
                // answer without a header list is published as an Error carrying response.message,
                // the same as a server-reported failure.
                headers.value = if (response.isSuccess && list != null) {
                    // Every header in the list gets the numeric report id as screenId. reportId
                    // "42" gives 42, while a non-numeric id such as "abc" gives 0 instead of
                    // throwing.
                    list.forEach { it.screenId = reportId.toIntOrNull() ?: 0 }
                    Resource.Success(list)
                } else {
                    Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                // Anything thrown while calling or reading the answer, such as a network or parse
                // failure, ends here as an Error, so the failure reaches observers instead of
                // escaping the coroutine.
                headers.value = Resource.Error(e)
            }
        }
    }

    /** Saves the column sort the user chose for a report. */
    fun updateFenveMex(sort: FenveMex) {
        // Dispatchers.IO keeps the database write off the main thread. Nothing is published when
        // it finishes, so a caller that reads the sort back right after this call may not see it
        // yet.
        viewModelScope.launch(Dispatchers.IO) {
            database.getFenveMexDao().upsert(sort)
        }
    }

    /**
     * Posts report method [method] with the stored user and project and [values]; calendars go as
     * "yyyy-MM-dd HH:mm:ss" text.
     */
    fun loadRows(method: String, vararg values: Pair<String, Any?>) {
        // Each call gets a fresh body, so loads started back to back never share or overwrite each
        // other's parameters.
        val body = params()
        // Pairs are added in the order given. JsonObject.add replaces a property of the same name,
        // so if a name is passed twice, or params() already put that name in the body, the value
        // added last is the one sent.
        for ((name, value) in values) {
            // A Calendar is formatted here, on the calling thread, before the request is launched,
            // so changing that Calendar afterwards does not alter this request. Any other type,
            // null included, goes to ParamsBuilder.toJson unchanged. For example, a Long of
            // milliseconds or a Date under from_date is not formatted like a Calendar.
            val sent: Any? = if (value is Calendar) DateRangeHelper.formatDateTimeSeconds(value) else value
            body.add(name, ParamsBuilder.toJson(sent))
        }
        // reportApi is read inside the lambda, so the client is built on the IO thread at the
        // moment the request runs, using prefs as they are then.
        launchRows { reportApi.report(method, body) }
    }

    /**
     * Shared by loadRows and save, so every answer it handles lands on resultLiveData.
     */
    private fun launchRows(call: suspend () -> ApiResponse<JsonElement>) {
        viewModelScope.launch {
            try {
                // Only the call runs on Dispatchers.IO. Execution returns to the main thread
                // before the LiveData is set, which setValue requires.
                val response = withContext(Dispatchers.IO) { call() }
                // Whatever toWrappedResult makes of the answer replaces the previous value. All
                // loadRows callers share this LiveData and earlier loads are not cancelled. With
                // two loads in flight, observers are left with the one that answered last,
                // whichever was started first.
                resultLiveData.value = ResponseMapperKt.toWrappedResult(response)
            } catch (e: Exception) {
                // A thrown failure becomes an Error on the same LiveData, and observers are not
                // told which report method it came from.
                resultLiveData.value = Resource.Error(e)
            }
        }
    }

    // Today's job status closes a running job; [getProgress] tells when the close is done.
    private val progress = MutableLiveData<Resource<Boolean>>()

    /**
     * Read-only view of progress; only endRunningJob writes it.
     */
    fun getProgress(): LiveData<Resource<Boolean>> = progress

    fun endRunningJob(jobId: String) {
        // The body carries job_id on top of whatever params() supplies.
        val body = params()
        body.add("job_id", ParamsBuilder.toJson(jobId))
        viewModelScope.launch {
            try {
                // Uses the same report path as loadRows, but the answer goes to progress rather
                // than resultLiveData, so rows already shown for a report are not replaced by this
                // call.
                val response = withContext(Dispatchers.IO) { reportApi.report("endRunningJob", body) }
                // Success publishes true without looking at the answer's data. A server-reported
                // failure becomes an Error with the server's message.
                progress.value = if (response.isSuccess) Resource.Success(true) else Resource.Error(IllegalStateException(response.message))
            } catch (e: Exception) {
                progress.value = Resource.Error(e)
            }
        }
    }

    // The alert status sheet loads the reasons of an alert type and saves a reason
    // and comment for an alert; [getStringStatus] gives the save's answer.
    private val spinnerItems = MutableLiveData<Resource<ArrayList<welratec.trakzee.models.SpinnerItem>>>()
    /**
     * Written only by addAlertComment; the reasons list goes to spinnerItems instead.
     */
    private val stringStatus = MutableLiveData<Resource<String>>()

    fun getSpinnerItems(): LiveData<Resource<ArrayList<welratec.trakzee.models.SpinnerItem>>> = spinnerItems

    fun getStringStatus(): LiveData<Resource<String>> = stringStatus

    /**
     * The anonymous TypeToken subclass keeps the element type ArrayList<SpinnerItem> available at
     * run time. With ArrayList::class.java alone, Gson could not know the element type and would
     * not build SpinnerItem objects.
     */
    fun loadStatusReasons(alertTypeId: Int) =
        loadTyped(spinnerItems, object : TypeToken<ArrayList<welratec.trakzee.models.SpinnerItem>>() {}.type, "getAlertStatusReasons", "alert_type_id" to alertTypeId)

    fun addAlertComment(comment: String, alertId: String, reasonId: Int, alertTypeId: Int, reason: String, isAddingComment: Boolean, considerComment: Boolean, vehicleId: String) {
        // All eight values go into the body on every call, so false flags and the reason text are
        // sent explicitly rather than left out.
        val body = params("comment" to comment, "alert_id" to alertId, "reason_id" to reasonId, "alert_type_id" to alertTypeId, "reason" to reason,
            "is_adding_comment" to isAddingComment, "consider_comment" to considerComment, "vehicle_id" to vehicleId)
        viewModelScope.launch {
            // The whole try/catch is one expression, so exactly one Resource is assigned per call,
            // on the main thread.
            stringStatus.value = try {
                val response = withContext(Dispatchers.IO) { reportApi.report("addAlertComment", body) }
                // On success, the server's message text, not its data, becomes the published
                // status.
                if (response.isSuccess) Resource.Success(response.message) else Resource.Error(IllegalStateException(response.message))
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }
    }

    /** The abnormal fuel events of vehicle [vehicleId] (FuelAbnormalDetailActivity). */
    fun fetchFuelAbnormalDetail(vehicleId: Any?, startCalendar: Any?, endCalendar: Any?, filterState: Any?) =
        loadRows("getFuelAbnormalDetail", "vehicle_id" to vehicleId, "from_date" to startCalendar, "to_date" to endCalendar, "filter_state" to filterState)

    // part reportsB: the tire status screen observes its rows here besides the frame's list (the
    // frame shows the rows of fetchTireStatus), and clears the report status text after a load.
    private val tireStatusData = MutableLiveData<Resource<ArrayList<welratec.trakzee.models.TireStatusItem>>>()
    /**
     * Public and writable. updateStatus sets it with setValue, which must happen on the main
     * thread, so call updateStatus from there.
     */
    val reportStatus = MutableLiveData<String>()
    fun getTireStatusData(): LiveData<Resource<ArrayList<welratec.trakzee.models.TireStatusItem>>> = tireStatusData
    fun updateStatus(status: String) {
        reportStatus.value = status
    }

    // ---- the reports ----

    fun fetchBatteryGraphDetail(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, reportId: Any?) =
        loadRows("getBatteryGraphDetail", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "report_id" to reportId)

    /**
     * Like the other wrappers in this section, it only names the server method and the keys. The
     * parameters are Any?, so the compiler accepts any value, and only Calendars get the special
     * formatting in loadRows.
     */
    fun fetchBatteryTemperatureDetail(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, reportId: Any?) =
        loadRows("getBatteryTemperatureDetail", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "report_id" to reportId)

    /**
     * No values are passed, so the body is exactly what params() builds.
     */
    fun fetchData() =
        loadRows("getData")

    fun fetchDigitalPortDetail(columnCount: Any?, portNo: Any?, startCalendar: Any?, endCalendar: Any?, filterState: Any?) =
        loadRows("getDigitalPortDetail", "column_count" to columnCount, "port_no" to portNo, "from_date" to startCalendar, "to_date" to endCalendar, "filter_state" to filterState)

    fun fetchDriverAlertSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, reportParams: Any?) =
        loadRows("getDriverAlertSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "report_params" to reportParams)

    /**
     * A detail load with a single key. report_key2 goes through toJson as passed, since it is not
     * a Calendar.
     */
    fun fetchEvvaDexDetail(reportKey2: Any?) =
        loadRows("getEvvaDexDetail", "report_key2" to reportKey2)

    fun fetchExpenseOverview(item: Any?) =
        loadRows("getExpenseOverview", "item" to item)

    fun fetchExpenseSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, reportParams: Any?) =
        loadRows("getExpenseSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "report_params" to reportParams)

    fun fetchFuelAbnormalSummary(startCalendar: Any?, endCalendar: Any?, vehicleFilter: Any?, filterParams: Any?) =
        loadRows("getFuelAbnormalSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_filter" to vehicleFilter, "filter_params" to filterParams)

    fun fetchFuelConsumptionSummary(startCalendar: Any?, endCalendar: Any?, selectedCompanyIds: Any?, selectedBranchIds: Any?, selectedVehicleIds: Any?) =
        loadRows("getFuelConsumptionSummary", "from_date" to startCalendar, "to_date" to endCalendar, "selected_company_ids" to selectedCompanyIds, "selected_branch_ids" to selectedBranchIds, "selected_vehicle_ids" to selectedVehicleIds)

    fun fetchImmobilizeSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?) =
        loadRows("getImmobilizeSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds)

    fun fetchLoadChart(vehicleId: Any?, dataIntervalId: Any?, startCalendar: Any?, endCalendar: Any?, requestOptions: Any?) =
        loadRows("getLoadChart", "vehicle_id" to vehicleId, "data_interval_id" to dataIntervalId, "from_date" to startCalendar, "to_date" to endCalendar, "request_options" to requestOptions)

    fun fetchLocationStatus(townIds: Any?, zoneIds: Any?, wardIds: Any?, statusIds: Any?) =
        loadRows("getLocationStatus", "town_ids" to townIds, "zone_ids" to zoneIds, "ward_ids" to wardIds, "status_ids" to statusIds)

    fun fetchObjectChargingPattern(startCalendar: Any?, endCalendar: Any?, selectedVehicleIds: Any?, reportId: Any?) =
        loadRows("getObjectChargingPattern", "from_date" to startCalendar, "to_date" to endCalendar, "selected_vehicle_ids" to selectedVehicleIds, "report_id" to reportId)

    fun fetchObjectTirePressureSummary(startCalendar: Any?, endCalendar: Any?, vehicleFilter: Any?) =
        loadRows("getObjectTirePressureSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_filter" to vehicleFilter)

    /**
     * Posts the same getReport method as loadReport, but with vehicle, maintenance and status
     * filters instead of dates. The server method name alone therefore does not tell which key set
     * a request carries.
     */
    fun fetchReport(vehicleFilter: Any?, maintenanceFilter: Any?, statusFilter: Any?) =
        loadRows("getReport", "vehicle_filter" to vehicleFilter, "maintenance_filter" to maintenanceFilter, "status_filter" to statusFilter)

    fun fetchReportData(startCalendar: Any?, endCalendar: Any?, selectedCompanyIds: Any?, selectedBranchIds: Any?, selectedTypeIds: Any?) =
        loadRows("getReportData", "from_date" to startCalendar, "to_date" to endCalendar, "selected_company_ids" to selectedCompanyIds, "selected_branch_ids" to selectedBranchIds, "selected_type_ids" to selectedTypeIds)

    fun fetchSmsEmailDetail(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, filterState: Any?) =
        loadRows("getSmsEmailDetail", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "filter_state" to filterState)

    fun fetchSmsEmailSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, reportParams: Any?) =
        loadRows("getSmsEmailSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "report_params" to reportParams)

    fun fetchStoppageDetail(startCalendar: Any?, endCalendar: Any?, columnCount: Any?, filterState: Any?) =
        loadRows("getStoppageDetail", "from_date" to startCalendar, "to_date" to endCalendar, "column_count" to columnCount, "filter_state" to filterState)

    /**
     * getSummary is also posted by loadSummary with dates and ids. Both publish on resultLiveData,
     * so switching between them replaces the rows.
     */
    fun fetchSummary(companyFilter: Any?, branchFilter: Any?, vehicleFilter: Any?) =
        loadRows("getSummary", "company_filter" to companyFilter, "branch_filter" to branchFilter, "vehicle_filter" to vehicleFilter)

    fun fetchTemperatureDailyDetail(startCalendar: Any?, endCalendar: Any?, reportKey2: Any?, reportId: Any?) =
        loadRows("getTemperatureDailyDetail", "from_date" to startCalendar, "to_date" to endCalendar, "report_key2" to reportKey2, "report_id" to reportId)

    fun fetchTireEvents(columnCount: Any?) =
        loadRows("getTireEvents", "column_count" to columnCount)

    /**
     * Each page load replaces resultLiveData's value rather than adding to it, so earlier pages
     * are not kept here.
     */
    fun fetchTireStatus(selectedCompanyIds: Any?, selectedBranchIds: Any?, selectedYear: Any?, currentPage: Any?) =
        loadRows("getTireStatus", "selected_company_ids" to selectedCompanyIds, "selected_branch_ids" to selectedBranchIds, "selected_year" to selectedYear, "current_page" to currentPage)

    fun fetchTireStatusNew(selectedCompanyIds: Any?, selectedBranchIds: Any?, selectedYear: Any?, selectedMonth: Any?) =
        loadRows("getTireStatusNew", "selected_company_ids" to selectedCompanyIds, "selected_branch_ids" to selectedBranchIds, "selected_year" to selectedYear, "selected_month" to selectedMonth)

    fun fetchTripDetail(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, filterState: Any?) =
        loadRows("getTripDetail", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "filter_state" to filterState)

    fun fetchTripEVDetail(startCalendar: Any?, endCalendar: Any?, columnCount: Any?, reportId: Any?) =
        loadRows("getTripEVDetail", "from_date" to startCalendar, "to_date" to endCalendar, "column_count" to columnCount, "report_id" to reportId)

    fun getAcknowledgementHistoryDetail(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, filterState: Any?) =
        loadRows("getAcknowledgementHistoryDetail", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "filter_state" to filterState)

    /**
     * Kept apart from resultLiveData, so loading one ADAS row's events does not replace the
     * summary rows already published.
     */
    private val eventLiveData = MutableLiveData<Resource<ADASDetailModel>>()
    private val dmsObjectLiveData = MutableLiveData<Resource<ArrayList<AdasDmsObjectDetailItem>>>()

    /** The events of one ADAS summary row, loaded by [loadEventDetails]. */
    fun getEventLiveData(): LiveData<Resource<ADASDetailModel>> = eventLiveData

    /**
     * ADASDetailModel is not generic, so its Class is enough for Gson. Compare loadDmsDetails,
     * which needs a TypeToken for its list.
     */
    fun loadEventDetails(pId: String, filterState: String) =
        loadTyped(eventLiveData, ADASDetailModel::class.java, "getAdasEventDetail", "pid" to pId, "filter_state" to filterState)

    /** The ADAS/DMS events of one object or driver, loaded by [loadDmsDetails]. */
    fun getDmsObjectLiveData(): LiveData<Resource<ArrayList<AdasDmsObjectDetailItem>>> = dmsObjectLiveData

    /**
     * startCalendar and endCalendar are typed Calendar here, so both always go as formatted text.
     */
    fun loadDmsDetails(startCalendar: Calendar, endCalendar: Calendar, entityId: String, filterState: String, vehicleIds: String) =
        loadTyped(dmsObjectLiveData, object : TypeToken<ArrayList<AdasDmsObjectDetailItem>>() {}.type, "getAdasDmsObjectDetail",
            "from_date" to startCalendar, "to_date" to endCalendar, "entity_id" to entityId, "filter_state" to filterState, "vehicle_ids" to vehicleIds)

    /** Posts report method [method] like [loadRows] and publishes its data read as [type] on [target]. */
    private fun <R> loadTyped(target: MutableLiveData<Resource<R>>, type: Type, method: String, vararg values: Pair<String, Any?>) {
        // Builds the body the same way as loadRows, step for step. A change to key handling or
        // calendar formatting there has to be repeated here.
        val body = params()
        for ((name, value) in values) {
            val sent: Any? = if (value is Calendar) DateRangeHelper.formatDateTimeSeconds(value) else value
            body.add(name, ParamsBuilder.toJson(sent))
        }
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { reportApi.report(method, body) }
                // response.data is read once into a local, so the null check and the parse use the
                // same value.
                val data = response.data
                // Success needs a successful answer with data, which a fresh Gson then parses as
                // type. fromJson is unchecked against R, so the caller must pass a type matching
                // the LiveData; for example, loadEventDetails pairs eventLiveData with
                // ADASDetailModel::class.java.
                target.value = if (response.isSuccess && data != null) Resource.Success(Gson().fromJson<R>(data, type))
                else Resource.Error(IllegalStateException(response.message))
            } catch (e: Exception) {
                // A JSON shape that does not fit the type throws a JsonSyntaxException and is
                // published here as an Error, like a network failure.
                target.value = Resource.Error(e)
            }
        }
    }

    /**
     * user_id is passed explicitly. By the rule in loadRows, it replaces any user_id that params()
     * already put in the body.
     */
    fun getAdasEventSummary(userId: Any?, companyIds: Any?, branchIds: Any?, vehicleIds: Any?, driverIds: Any?, startCalendar: Any?, endCalendar: Any?, status: Any?, reportSetting: Any?) =
        loadRows("getAdasEventSummary", "user_id" to userId, "company_ids" to companyIds, "branch_ids" to branchIds, "vehicle_ids" to vehicleIds, "driver_ids" to driverIds, "from_date" to startCalendar, "to_date" to endCalendar, "status" to status, "report_setting" to reportSetting)

    /**
     * The signature lists vehicleIds before branchIds, but the body adds branch_ids first. Callers
     * passing arguments by position must follow the signature, not the key order.
     */
    fun getBrareRia(userId: Any?, projectId: Any?, reportId: Any?, companyIds: Any?, vehicleIds: Any?, branchIds: Any?, startCalendar: Any?, endCalendar: Any?) =
        loadRows("getBrareRia", "user_id" to userId, "project_id" to projectId, "report_id" to reportId, "company_ids" to companyIds, "branch_ids" to branchIds, "vehicle_ids" to vehicleIds, "from_date" to startCalendar, "to_date" to endCalendar)

    fun getBrimeBex(startCalendar: Any?, endCalendar: Any?, ids: Any?) =
        loadRows("getBrimeBex", "from_date" to startCalendar, "to_date" to endCalendar, "ids" to ids)

    fun getDashboardData(filterValue: Any?, sinceValue: Any?, vehicleIds: Any?) =
        loadRows("getDashboardData", "filter_value" to filterValue, "since_value" to sinceValue, "vehicle_ids" to vehicleIds)

    fun getEngineTemperaturesDetail(selectedVehicleId: Any?, startCalendar: Any?, endCalendar: Any?, objectVehicleId: Any?, redirectScreenId: Any?, status: Any?, timeZone: Any?) =
        loadRows("getEngineTemperaturesDetail", "selected_vehicle_id" to selectedVehicleId, "from_date" to startCalendar, "to_date" to endCalendar, "object_vehicle_id" to objectVehicleId, "redirect_screen_id" to redirectScreenId, "status" to status, "time_zone" to timeZone)

    fun getEventWiseFuelUsageDetail(selectedVehicleId: Any?, startCalendar: Any?, endCalendar: Any?, vehicleId: Any?, status: Any?, timeZone: Any?) =
        loadRows("getEventWiseFuelUsageDetail", "selected_vehicle_id" to selectedVehicleId, "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_id" to vehicleId, "status" to status, "time_zone" to timeZone)

    fun getEventWiseFuelUsageSummary(userId: Any?, startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, filterType: Any?, sessionKey: Any?) =
        loadRows("getEventWiseFuelUsageSummary", "user_id" to userId, "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "filter_type" to filterType, "session_key" to sessionKey)

    fun getFuelEconomySummary(startCalendar: Any?, endCalendar: Any?, selectedVehicleId: Any?, selectedGroupIds: Any?) =
        loadRows("getFuelEconomySummary", "from_date" to startCalendar, "to_date" to endCalendar, "selected_vehicle_id" to selectedVehicleId, "selected_group_ids" to selectedGroupIds)

    fun getFuelUsageDetail(userId: Any?, vehicleId: Any?, startCalendar: Any?, endCalendar: Any?, status: Any?, sessionToken: Any?) =
        loadRows("getFuelUsageDetail", "user_id" to userId, "vehicle_id" to vehicleId, "from_date" to startCalendar, "to_date" to endCalendar, "status" to status, "session_token" to sessionToken)

    fun getFuelUsageSummary(userId: Any?, startCalendar: Any?, endCalendar: Any?, selectedId: Any?, status: Any?, projectId: Any?) =
        loadRows("getFuelUsageSummary", "user_id" to userId, "from_date" to startCalendar, "to_date" to endCalendar, "selected_id" to selectedId, "status" to status, "project_id" to projectId)

    /**
     * The arrival and departure times go as given; a Long of milliseconds stays a number, because
     * only Calendars are formatted. The answer lands on resultLiveData, which getGeofenceMapDetail
     * maps. That mapping reads whatever is published there, so a later load of another report
     * would also be read as a GeofenceMapDetail. Each getGeofenceMapDetail call returns a new
     * mapped LiveData, so observe one and keep it.
     */
    fun getGeofenceMapDetails(vehicleId: Any?, geofenceId: Any?, arrivalTimeMillies: Any?, departureTimeMillies: Any?) =
        loadRows("getGeofenceMapDetails", "vehicle_id" to vehicleId, "geofence_id" to geofenceId, "arrival_time_millies" to arrivalTimeMillies, "departure_time_millies" to departureTimeMillies)

    /** The answer of [getGeofenceMapDetails] read as the visit's fence and path. */
    fun getGeofenceMapDetail(): LiveData<Resource<GeofenceMapDetail>> = resultLiveData.map { state ->
        when (state) {
            is Resource.Success -> Resource.Success(Gson().fromJson(state.data.data as JsonElement, GeofenceMapDetail::class.java))
            is Resource.Error -> Resource.Error(state.exception, state.message)
            else -> Resource.Loading
        }
    }

    fun getGeofenceToGeofenceSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?) =
        loadRows("getGeofenceToGeofenceSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds)

    /**
     * getJobSummary and loadJobSummary post the same server method. This one adds town, zone and
     * ward ids, while the other sends only dates, jobs, companies and branches.
     */
    fun getJobSummary(companyIds: Any?, branchIds: Any?, townIds: Any?, zoneIds: Any?, wardIds: Any?, jobIds: Any?, startCalendar: Any?, endCalendar: Any?) =
        loadRows("getJobSummary", "company_ids" to companyIds, "branch_ids" to branchIds, "town_ids" to townIds, "zone_ids" to zoneIds, "ward_ids" to wardIds, "job_ids" to jobIds, "from_date" to startCalendar, "to_date" to endCalendar)

    /** The announcement list: the announcement save call in mode 3 for the sender's user level. */
    fun save(item: welratec.trakzee.models.SaveAnnouncementItem) {
        // Of the item, only mode and userLevelId are read. params(...).toString() turns the JSON
        // object into its text form for the single part.
        val data = params("mode" to item.mode, "sender_user_structure_level" to item.userLevelId).toString()
        // The part goes as text/plain under announcement_data. The answer is wrapped like report
        // rows and replaces resultLiveData's value, so any rows published there are replaced by
        // the save's answer.
        launchRows { reportApi.announcement("setAnnouncementData", data.toRequestBody("text/plain".toMediaTypeOrNull())) }
    }

    fun getPaymentOverview(invoiceIds: Any?, adminId: Any?, resellerId: Any?, companyId: Any?, startCalendar: Any?, endCalendar: Any?) =
        loadRows("getPaymentOverview", "invoice_ids" to invoiceIds, "admin_id" to adminId, "reseller_id" to resellerId, "company_id" to companyId, "from_date" to startCalendar, "to_date" to endCalendar)

    fun getPririTiaSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?) =
        loadRows("getPririTiaSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds)

    /**
     * Only the two dates go in, each formatted if it is a Calendar.
     */
    fun getRaldeViaStatus(startCalendar: Any?, endCalendar: Any?) =
        loadRows("getRaldeViaStatus", "from_date" to startCalendar, "to_date" to endCalendar)

    fun getRfidSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, requestOptions: Any?) =
        loadRows("getRfidSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "request_options" to requestOptions)

    fun getRpmDetailSummary(startCalendar: Any?, endCalendar: Any?, columnCount: Any?) =
        loadRows("getRpmDetailSummary", "from_date" to startCalendar, "to_date" to endCalendar, "column_count" to columnCount)

    fun getTemperatureDetail(userId: Any?, companyId: Any?, reportKey2: Any?, reportId: Any?) =
        loadRows("getTemperatureDetail", "user_id" to userId, "company_id" to companyId, "report_key2" to reportKey2, "report_id" to reportId)

    fun getTemperatureDetailSummary(userId: Any?, companyId: Any?, reportKey2: Any?, reportId: Any?) =
        loadRows("getTemperatureDetailSummary", "user_id" to userId, "company_id" to companyId, "report_key2" to reportKey2, "report_id" to reportId)

    fun getTireEventDetail(tireId: Any?, filterState: Any?) =
        loadRows("getTireEventDetail", "tire_id" to tireId, "filter_state" to filterState)

    fun getTirePressureDetail(startCalendar: Any?, endCalendar: Any?, objectIds: Any?) =
        loadRows("getTirePressureDetail", "from_date" to startCalendar, "to_date" to endCalendar, "object_ids" to objectIds)

    fun getWorkHourVsFuelMileage(startCalendar: Any?, endCalendar: Any?, filterValue: Any?) =
        loadRows("getWorkHourVsFuelMileage", "from_date" to startCalendar, "to_date" to endCalendar, "filter_value" to filterValue)

    /**
     * Inside this method, reportStatus is the parameter sent as report_status, shadowing the
     * reportStatus LiveData field. Reaching the field here would need this.reportStatus.
     */
    fun loadAcMisusedSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, reportStatus: Any?, limitType: Any?, duration: Any?) =
        loadRows("getAcMisusedSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "report_status" to reportStatus, "limit_type" to limitType, "duration" to duration)

    fun loadAcknowledgementHistory(startCalendar: Any?, endCalendar: Any?, selectedVehicleId: Any?) =
        loadRows("getAcknowledgementHistory", "from_date" to startCalendar, "to_date" to endCalendar, "selected_vehicle_id" to selectedVehicleId)

    fun loadAdasDmsDriverSummary(startCalendar: Any?, endCalendar: Any?, driverIds: Any?, reportOptions: Any?) =
        loadRows("getAdasDmsDriverSummary", "from_date" to startCalendar, "to_date" to endCalendar, "driver_ids" to driverIds, "report_options" to reportOptions)

    fun loadAdasDmsObjectSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, reportOptions: Any?) =
        loadRows("getAdasDmsObjectSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "report_options" to reportOptions)

    fun loadAlertStatus(startCalendar: Any?, endCalendar: Any?, typeIds: Any?, reportId: Any?) =
        loadRows("getAlertStatus", "from_date" to startCalendar, "to_date" to endCalendar, "type_ids" to typeIds, "report_id" to reportId)

    fun loadAlternateVoltageDetail(vehicleId: Any?, startCalendar: Any?, endCalendar: Any?, objectVehicleId: Any?, redirectScreenId: Any?, status: Any?, reportObjectNumber: Any?) =
        loadRows("getAlternateVoltageDetail", "vehicle_id" to vehicleId, "from_date" to startCalendar, "to_date" to endCalendar, "object_vehicle_id" to objectVehicleId, "redirect_screen_id" to redirectScreenId, "status" to status, "report_object_number" to reportObjectNumber)

    fun loadAnalogDataDetail(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, aiPortId: Any?, filterState: Any?) =
        loadRows("getAnalogDataDetail", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "ai_port_id" to aiPortId, "filter_state" to filterState)

    fun loadBaseLocationTripSummary(startCalendar: Any?, endCalendar: Any?, selectedVehicleId: Any?) =
        loadRows("getBaseLocationTripSummary", "from_date" to startCalendar, "to_date" to endCalendar, "selected_vehicle_id" to selectedVehicleId)

    fun loadBatteryChargeDischargeDetail(startCalendar: Any?, endCalendar: Any?, columnCount: Any?, reportId: Any?) =
        loadRows("getBatteryChargeDischargeDetail", "from_date" to startCalendar, "to_date" to endCalendar, "column_count" to columnCount, "report_id" to reportId)

    fun loadBatteryChargeDischargeSummary(startCalendar: Any?, endCalendar: Any?, vehicleFilter: Any?, reportId: Any?) =
        loadRows("getBatteryChargeDischargeSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_filter" to vehicleFilter, "report_id" to reportId)

    /** The AC on/off records of one vehicle ([columnCount] holds its id). */
    fun loadDetails(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, filterState: Any?) =
        loadRows("getAcDetail", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "filter_state" to filterState)

    fun loadBatteryFaultDetail(startCalendar: Any?, endCalendar: Any?, columnCount: Any?, reportId: Any?) =
        loadRows("getBatteryFaultDetail", "from_date" to startCalendar, "to_date" to endCalendar, "column_count" to columnCount, "report_id" to reportId)

    fun loadBatteryFaultSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, reportId: Any?) =
        loadRows("getBatteryFaultSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "report_id" to reportId)

    fun loadCalmeBexDetail(reportKey2: Any?) =
        loadRows("getCalmeBexDetail", "report_key2" to reportKey2)

    fun loadCategoryWiseExpenseSummary(selectedVehicleIds: Any?, selectedExpenseCategoryId: Any?, selectedExpenseTypeId: Any?, selectedSubTypeId: Any?, startCalendar: Any?, endCalendar: Any?) =
        loadRows("getCategoryWiseExpenseSummary", "selected_vehicle_ids" to selectedVehicleIds, "selected_expense_category_id" to selectedExpenseCategoryId, "selected_expense_type_id" to selectedExpenseTypeId, "selected_sub_type_id" to selectedSubTypeId, "from_date" to startCalendar, "to_date" to endCalendar)

    fun loadCheckPointStatus(entityId: Any?) =
        loadRows("getCheckPointStatus", "entity_id" to entityId)

    fun loadDalleTraSummary(companyIds: Any?, vehicleIds: Any?, startCalendar: Any?, endCalendar: Any?) =
        loadRows("getDalleTraSummary", "company_ids" to companyIds, "vehicle_ids" to vehicleIds, "from_date" to startCalendar, "to_date" to endCalendar)

    fun loadDigitalPortFuelDetail(reportKey2: Any?) =
        loadRows("getDigitalPortFuelDetail", "report_key2" to reportKey2)

    fun loadDigitalPortTalveBex(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, reportOptions: Any?) =
        loadRows("getDigitalPortTalveBex", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "report_options" to reportOptions)

    fun loadDriverAlertDetail(driverId: Any?, startCalendar: Any?, endCalendar: Any?, alarmCategoryId: Any?, companyId: Any?, filterState: Any?) =
        loadRows("getDriverAlertDetail", "driver_id" to driverId, "from_date" to startCalendar, "to_date" to endCalendar, "alarm_category_id" to alarmCategoryId, "company_id" to companyId, "filter_state" to filterState)

    fun loadDriverJobDetail(reportKey2: Any?) =
        loadRows("getDriverJobDetail", "report_key2" to reportKey2)

    fun loadEfficiencySummary(startCalendar: Any?, endCalendar: Any?, selectedVehicleIds: Any?) =
        loadRows("getEfficiencySummary", "from_date" to startCalendar, "to_date" to endCalendar, "selected_vehicle_ids" to selectedVehicleIds)

    fun loadExpenseDetail(vehicleId: Any?, categoryId: Any?, startCalendar: Any?, endCalendar: Any?) =
        loadRows("getExpenseDetail", "vehicle_id" to vehicleId, "category_id" to categoryId, "from_date" to startCalendar, "to_date" to endCalendar)

    fun loadFenceInsideTravel(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, geoFenceId: Any?) =
        loadRows("getFenceInsideTravel", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "geo_fence_id" to geoFenceId)

    fun loadFenceOutsideTravel(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, geoFenceId: Any?) =
        loadRows("getFenceOutsideTravel", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "geo_fence_id" to geoFenceId)

    fun loadFenceTripSummery(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?) =
        loadRows("getFenceTripSummery", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds)

    fun loadFuelEventDetails(userId: Any?, vehicleIdText: Any?, startCalendar: Any?, endCalendar: Any?, status: Any?, language: Any?) =
        loadRows("getFuelEventDetails", "user_id" to userId, "vehicle_id_text" to vehicleIdText, "from_date" to startCalendar, "to_date" to endCalendar, "status" to status, "language" to language)

    fun loadFuelEventSummary(datePosition: Any?, startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, status: Any?, selectedFilterIds: Any?) =
        loadRows("getFuelEventSummary", "date_position" to datePosition, "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "status" to status, "selected_filter_ids" to selectedFilterIds)

    fun loadFuelTripCostSummary(startCalendar: Any?, endCalendar: Any?, vehicleFilter: Any?, filterParam: Any?, periodFilter: Any?) =
        loadRows("getFuelTripCostSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_filter" to vehicleFilter, "filter_param" to filterParam, "period_filter" to periodFilter)

    fun loadGeofenceReportDetail(startCalendar: Any?, endCalendar: Any?, columnCount: Any?, geofenceId: Any?, filterState: Any?) =
        loadRows("getGeofenceReportDetail", "from_date" to startCalendar, "to_date" to endCalendar, "column_count" to columnCount, "geofence_id" to geofenceId, "filter_state" to filterState)

    fun loadGeofenceSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, reportMode: Any?) =
        loadRows("getGeofenceSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "report_mode" to reportMode)

    fun loadGeofenceSummaryData(companyIds: Any?, branchIds: Any?, action: Any?, screenId: Any?, screenType: Any?, sessionKey: Any?, recordId: Any?) =
        loadRows("getGeofenceSummaryData", "company_ids" to companyIds, "branch_ids" to branchIds, "action" to action, "screen_id" to screenId, "screen_type" to screenType, "session_key" to sessionKey, "record_id" to recordId)

    fun loadGeofenceToGeofenceDetail(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, filterState: Any?) =
        loadRows("getGeofenceToGeofenceDetail", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "filter_state" to filterState)

    fun loadIdleDetail(startCalendar: Any?, endCalendar: Any?, columnCount: Any?, filterState: Any?) =
        loadRows("getIdleDetail", "from_date" to startCalendar, "to_date" to endCalendar, "column_count" to columnCount, "filter_state" to filterState)

    fun loadIgnitionDetail(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, filterState: Any?) =
        loadRows("getIgnitionDetail", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "filter_state" to filterState)

    fun loadIgnitionSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, reportOptions: Any?) =
        loadRows("getIgnitionSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "report_options" to reportOptions)

    fun loadImmobilizeDetail(reportKey2: Any?) =
        loadRows("getImmobilizeDetail", "report_key2" to reportKey2)

    fun loadInactiveDetail(startCalendar: Any?, endCalendar: Any?, columnCount: Any?, filterState: Any?) =
        loadRows("getInactiveDetail", "from_date" to startCalendar, "to_date" to endCalendar, "column_count" to columnCount, "filter_state" to filterState)

    fun loadJobDetail(reportKey2: Any?) =
        loadRows("getJobDetail", "report_key2" to reportKey2)

    fun loadJobFuelDetail(reportKey2: Any?) =
        loadRows("getJobFuelDetail", "report_key2" to reportKey2)

    fun loadJobSummary(startCalendar: Any?, endCalendar: Any?, jobIds: Any?, companyIds: Any?, branchIds: Any?) =
        loadRows("getJobSummary", "from_date" to startCalendar, "to_date" to endCalendar, "job_ids" to jobIds, "company_ids" to companyIds, "branch_ids" to branchIds)

    fun loadJobTalveBex(startCalendar: Any?, endCalendar: Any?, selectedJobIds: Any?) =
        loadRows("getJobTalveBex", "from_date" to startCalendar, "to_date" to endCalendar, "selected_job_ids" to selectedJobIds)

    fun loadJobWasteDetail(entityId: Any?) =
        loadRows("getJobWasteDetail", "entity_id" to entityId)

    fun loadLoadingUnloadingDetail(reportKey2: Any?) =
        loadRows("getLoadingUnloadingDetail", "report_key2" to reportKey2)

    fun loadLoadingUnloadingSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?) =
        loadRows("getLoadingUnloadingSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds)

    fun loadLockUnlockData(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?) =
        loadRows("getLockUnlockData", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds)

    fun loadLockUnlockDetail(reportKey2: Any?) =
        loadRows("getLockUnlockDetail", "report_key2" to reportKey2)

    fun loadMaintenanceData(projectId: Any?, companyId: Any?, vehicleId: Any?, branchId: Any?) =
        loadRows("getMaintenanceData", "project_id" to projectId, "company_id" to companyId, "vehicle_id" to vehicleId, "branch_id" to branchId)

    fun loadMaintenanceHistoryDetail(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, filterState: Any?) =
        loadRows("getMaintenanceHistoryDetail", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "filter_state" to filterState)

    fun loadMisusedDetails(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, filterState: Any?, basedOn: Any?, duration: Any?) =
        loadRows("getMisusedDetails", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "filter_state" to filterState, "based_on" to basedOn, "duration" to duration)

    fun loadMiteToDetail(reportKey2: Any?) =
        loadRows("getMiteToDetail", "report_key2" to reportKey2)

    fun loadMiteToSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?) =
        loadRows("getMiteToSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds)

    fun loadObjectSummary(companyIds: Any?, reportId: Any?, vehicleIds: Any?, startCalendar: Any?, endCalendar: Any?) =
        loadRows("getObjectSummary", "company_ids" to companyIds, "report_id" to reportId, "vehicle_ids" to vehicleIds, "from_date" to startCalendar, "to_date" to endCalendar)

    fun loadPririTiaDetail(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, filterState: Any?) =
        loadRows("getPririTiaDetail", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "filter_state" to filterState)

    fun loadPrivaTorSummary(startCalendar: Any?, endCalendar: Any?, companyIds: Any?, branchIds: Any?, vehicleIds: Any?) =
        loadRows("getPrivaTorSummary", "from_date" to startCalendar, "to_date" to endCalendar, "company_ids" to companyIds, "branch_ids" to branchIds, "vehicle_ids" to vehicleIds)

    fun loadRagScore(startCalendar: Any?, endCalendar: Any?, ragScoreIds: Any?, companyIds: Any?, branchIds: Any?, selectedFilter: Any?) =
        loadRows("getRagScore", "from_date" to startCalendar, "to_date" to endCalendar, "rag_score_ids" to ragScoreIds, "company_ids" to companyIds, "branch_ids" to branchIds, "selected_filter" to selectedFilter)

    fun loadReminderStatus(userId: Any?, statusIds: Any?, maintenanceIds: Any?, startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, action: Any?, subAction: Any?) =
        loadRows("getReminderStatus", "user_id" to userId, "status_ids" to statusIds, "maintenance_ids" to maintenanceIds, "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "action" to action, "sub_action" to subAction)

    /**
     * Posts getReport like fetchReport, here with dates, column_count, alert_type_id and
     * filter_state.
     */
    fun loadReport(startCalendar: Any?, endCalendar: Any?, columnCount: Any?, alertTypeId: Any?, filterState: Any?) =
        loadRows("getReport", "from_date" to startCalendar, "to_date" to endCalendar, "column_count" to columnCount, "alert_type_id" to alertTypeId, "filter_state" to filterState)

    fun loadRpmStatus(vehicleId: Any?) =
        loadRows("getRpmStatus", "vehicle_id" to vehicleId)

    fun loadRpmSummary(startCalendar: Any?, endCalendar: Any?, vehicleId: Any?) =
        loadRows("getRpmSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_id" to vehicleId)

    fun loadScheduleCommands(companyId: Any?, typeId: Any?, commandId: Any?, status: Any?, userId: Any?) =
        loadRows("getScheduleCommands", "company_id" to companyId, "type_id" to typeId, "command_id" to commandId, "status" to status, "user_id" to userId)

    fun loadScheduleHistory(userId: Any?, scheduleCommandId: Any?, startCalendar: Any?, endCalendar: Any?) =
        loadRows("getScheduleHistory", "user_id" to userId, "schedule_command_id" to scheduleCommandId, "from_date" to startCalendar, "to_date" to endCalendar)

    fun loadSendCommandSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, deviceTypeIds: Any?) =
        loadRows("getSendCommandSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "device_type_ids" to deviceTypeIds)

    fun loadStoppageSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, requestMode: Any?) =
        loadRows("getStoppageSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds, "request_mode" to requestMode)

    fun loadSummary(startCalendar: Any?, endCalendar: Any?, ids: Any?) =
        loadRows("getSummary", "from_date" to startCalendar, "to_date" to endCalendar, "ids" to ids)

    fun loadSystemLog(selectedVehicleIds: Any?, action: Any?) =
        loadRows("getSystemLog", "selected_vehicle_ids" to selectedVehicleIds, "action" to action)

    fun loadTemperatureStatus(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?) =
        loadRows("getTemperatureStatus", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds)

    fun loadTireEventSummary(companyId: Any?, branchIds: Any?, selectedPosition: Any?, status: Any?) =
        loadRows("getTireEventSummary", "company_id" to companyId, "branch_ids" to branchIds, "selected_position" to selectedPosition, "status" to status)

    fun loadTirePressure(vehicleId: Any?, startCalendar: Any?, endCalendar: Any?, requestParam: Any?) =
        loadRows("getTirePressure", "vehicle_id" to vehicleId, "from_date" to startCalendar, "to_date" to endCalendar, "request_param" to requestParam)

    fun loadTripEvSummary(startCalendar: Any?, endCalendar: Any?, vehicleFilter: Any?, reportId: Any?) =
        loadRows("getTripEvSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_filter" to vehicleFilter, "report_id" to reportId)

    /**
     * Sends pid and filter_state like loadEventDetails, but the answer goes to resultLiveData as
     * rows rather than to a typed LiveData.
     */
    fun loadValmeDorDetail(pid: Any?, filterState: Any?) =
        loadRows("getValmeDorDetail", "pid" to pid, "filter_state" to filterState)

    fun loadValmeDorSummary(companyIds: Any?, branchIds: Any?, driverIds: Any?, rating: Any?, startCalendar: Any?, endCalendar: Any?, requestMode: Any?) =
        loadRows("getValmeDorSummary", "company_ids" to companyIds, "branch_ids" to branchIds, "driver_ids" to driverIds, "rating" to rating, "from_date" to startCalendar, "to_date" to endCalendar, "request_mode" to requestMode)

    /**
     * No from_date is sent. The two end values go as to_date and to_date2, each formatted on its
     * own if it is a Calendar.
     */
    fun loadVehicleCost(vehicleIds: Any?, endCalendar: Any?, endCalendar2: Any?, status: Any?, userId: Any?, durationType: Any?) =
        loadRows("getVehicleCost", "vehicle_ids" to vehicleIds, "to_date" to endCalendar, "to_date2" to endCalendar2, "status" to status, "user_id" to userId, "duration_type" to durationType)

    fun loadViolationDetail(columnCount: Any?, startCalendar: Any?, endCalendar: Any?, filterState: Any?) =
        loadRows("getViolationDetail", "column_count" to columnCount, "from_date" to startCalendar, "to_date" to endCalendar, "filter_state" to filterState)

    fun loadWorkHourDetail(startCalendar: Any?, endCalendar: Any?, columnCount: Any?) =
        loadRows("getWorkHourDetail", "from_date" to startCalendar, "to_date" to endCalendar, "column_count" to columnCount)

    fun loadWorkHourSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?) =
        loadRows("getWorkHourSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds)

    /**
     * Java callers that leave the filter state out go through the companion's
     * loadEvParameterSummary$default, which sends "Open" in its place.
     */
    fun loadEvParameterSummary(startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?, parameterIds: Any?, dataIntervalIds: Any?, filterState: Any?) =
        loadRows("getEvParameterSummary", "from_date" to startCalendar, "to_date" to endCalendar, "vehicle_ids" to vehicleIds,
            "parameter_ids" to parameterIds, "data_interval_ids" to dataIntervalIds, "filter_state" to filterState)

    // ---- the filter dialogs' lists (app/filter, jobfilter) ----

    private val jobFilters = MutableLiveData<Resource<ArrayList<JobFilterItem>>>()
    /**
     * jobFilterData and jobSummaryFilters are filled from the same getJobSummaryFilter call but by
     * different loaders. Two dialogs can therefore hold different companies' trees at once.
     */
    private val jobFilterData = MutableLiveData<Resource<ArrayList<JobFilterModel>>>()
    private val jobSummaryFilters = MutableLiveData<Resource<ArrayList<JobFilterModel>>>()
    private val jobFilterStatus = MutableLiveData<Resource<ArrayList<JobFilterModel.Status>>>()
    private val driverFilter = MutableLiveData<Resource<DriverFilterItem>>()
    private val defaultItems = MutableLiveData<Resource<ArrayList<DefaultItem>>>()
    /**
     * trackedItemList receives tire models already turned into FilterItem rows by
     * loadTireModelFilter.
     */
    private val trackedItemList = MutableLiveData<Resource<ArrayList<FilterItem>>>()

    /** The jobs of the user's companies, grouped by company (job filter). */
    fun getJobFilters(): LiveData<Resource<ArrayList<JobFilterItem>>> = jobFilters

    /** The town/zone/ward tree asked for by [loadJobFilter]. */
    fun getJobFilterData(): LiveData<Resource<ArrayList<JobFilterModel>>> = jobFilterData

    /** The town/zone/ward tree asked for by [getJobSummaryFilter]. */
    fun getJobSummaryFilters(): LiveData<Resource<ArrayList<JobFilterModel>>> = jobSummaryFilters

    /** The job statuses the filters offer. */
    fun getJobFilterStatus(): LiveData<Resource<ArrayList<JobFilterModel.Status>>> = jobFilterStatus

    /** The drivers of the driver filter tab. */
    fun getDriverFilter(): LiveData<Resource<DriverFilterItem>> = driverFilter

    /** The EV parameter faults of the EV parameter filter. */
    fun getDefaultItems(): LiveData<Resource<ArrayList<DefaultItem>>> = defaultItems

    /** The tire models of the tire filter. */
    fun getTrackedItemList(): LiveData<Resource<ArrayList<FilterItem>>> = trackedItemList

    /** Loads the jobs of [companyIds] (null: of all the user's companies). */
    fun loadJobFilters(companyIds: String?) =
        loadFilter(jobFilters) { api.getJobFilter(if (companyIds == null) params() else params("company_ids" to companyIds)) }

    /** Loads the town/zone/ward tree of the companies [companyIds] into [getJobFilterData]. */
    fun loadJobFilter(companyIds: String?) =
        loadFilter(jobFilterData) { api.getJobSummaryFilter(params("company_id" to companyIds)) }

    /** Loads the town/zone/ward tree of company [companyId] ("0": all) into [getJobSummaryFilters]. */
    fun getJobSummaryFilter(companyId: String?) =
        loadFilter(jobSummaryFilters) { api.getJobSummaryFilter(params("company_id" to companyId)) }

    /** Loads the job statuses into [getJobFilterStatus]. */
    fun loadJobStatusFilter() =
        loadFilter(jobFilterStatus) { api.getJobStatusFilter(params()) }

    /** Same as [loadJobStatusFilter]. */
    fun getJobStatusFilter() = loadJobStatusFilter()

    /**
     * Like every loadFilter caller, this publishes on its own LiveData, so driver and job filters
     * loading together do not replace each other. By contrast, loadJobFilters above leaves
     * company_ids out entirely when companyIds is null. loadJobFilter and getJobSummaryFilter
     * always hand company_id to params, null or not.
     */
    fun loadDriverFilter() =
        loadFilter(driverFilter) { api.getDriverFilter(params()) }

    /**
     * The EV parameter faults go to defaultItems as whatever toResult makes of the answer.
     */
    fun loadEvParameterFaultList() =
        loadFilter(defaultItems) { api.getEvParameterFaultList(params()) }

    /** Refills the application's tire brand list (of company [companyId], null: all). */
    fun loadTireBrandFilter(companyId: String?) {
        viewModelScope.launch {
            try {
                // A null company leaves company_id out of the body instead of sending a null
                // value.
                val body = if (companyId == null) params() else params("company_id" to companyId)
                val response = withContext(Dispatchers.IO) { api.getTireBrandFilter(body) }
                val brands = response.data
                // The application's list changes only on a successful answer with data. On failure
                // the previous brands stay in place, and no LiveData reports the outcome.
                if (response.isSuccess && brands != null) {
                    VTSApplication.getInstance().setTireBrandFilterItems(brands)
                }
            } catch (e: Exception) {
                // Failures are only printed, so callers get no Error to observe.
                e.printStackTrace()
            }
        }
    }

    /** Loads the tire models, as filter rows, into [getTrackedItemList]. */
    fun loadTireModelFilter() {
        viewModelScope.launch {
            // The try/catch is assigned as one expression, so one value is set per call, on the
            // main thread.
            trackedItemList.value = try {
                val response = withContext(Dispatchers.IO) { api.getTireModelFilter(params()) }
                val models = response.data
                if (response.isSuccess && models != null) {
                    // Each model becomes a FilterItem from its name and id, and the other four
                    // constructor arguments are the same fixed values for every row. map keeps the
                    // server's order.
                    Resource.Success(ArrayList(models.map { FilterItem(it.name, it.id, 0, 0, null, false) }))
                } else {
                    Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }
    }

    /** Runs [call] and publishes its answer (or failure) on [target]. */
    private fun <T> loadFilter(target: MutableLiveData<Resource<T>>, call: suspend () -> ApiResponse<T>) {
        // The call runs on IO. The outcome of toResult, or the thrown exception as an Error, is
        // then set on target back on the main thread.
        viewModelScope.launch {
            target.value = try {
                toResult(withContext(Dispatchers.IO) { call() })
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }
    }

    companion object {
        /** The call the Java screens make with the filter state left out ("Open"). */
        @JvmStatic
        fun `loadEvParameterSummary$default`(model: BaseReportViewModel, startCalendar: Any?, endCalendar: Any?, vehicleIds: Any?,
                                            parameterIds: Any?, dataIntervalIds: Any?, filterState: Any?, mask: Int, marker: Any?) =
            model.loadEvParameterSummary(startCalendar, endCalendar, vehicleIds, parameterIds, dataIntervalIds,
                if (mask and 32 != 0) "Open" else filterState)

        /**
         * The rows in [data] (the server's JSON, or rows already made) as the row model of
         * [screen], read from the type argument its class gives to [base].
         */
        @JvmStatic
        fun <T> rowsOf(data: Any?, screen: Any, base: Class<*>): ArrayList<T> {
            // A list already built is returned as the same object. The cast is unchecked, so its
            // elements are not checked against T.
            @Suppress("UNCHECKED_CAST")
            if (data is ArrayList<*>) return data as ArrayList<T>
            // null, a String or any other non-JSON value gives an empty list rather than an error.
            if (data !is JsonElement) return arrayListOf()
            // If the row type cannot be found from the screen's class, the result is an empty
            // list.
            val rowType = rowTypeOf(screen.javaClass, base) ?: return arrayListOf()
            // One wrapping level is removed. {"data":[...]} yields the array and a bare [...] is
            // used as is, but {"data":{"data":[...]}} leaves an object and ends below as an empty
            // list.
            val json = if (data.isJsonObject && data.asJsonObject.has("data")) data.asJsonObject.get("data") else data
            // An object without data, or data that is not an array, gives an empty list instead of
            // a Gson failure.
            if (!json.isJsonArray) return arrayListOf()
            // TypeToken.getParameterized builds ArrayList<rowType> at run time, so Gson creates
            // row objects, not maps. A row that does not match the row type still throws here,
            // because rowsOf does not catch it.
            return Gson().fromJson(json, TypeToken.getParameterized(ArrayList::class.java, rowType).type)
        }

        /**
         * Walks up from the screen's class to the class whose direct superclass is base, then
         * reads the first type argument that class gives base.
         */
        private fun rowTypeOf(type: Class<*>, base: Class<*>): Type? {
            var current: Class<*>? = type
            // Example: given class TripScreen : ReportScreen<TripRow>() and class TripScreenExtra
            // : TripScreen(), starting at TripScreenExtra the loop stops at TripScreen. If base is
            // not an ancestor, current runs out to null.
            while (current != null && current.superclass != base) current = current.superclass
            // A superclass written without type arguments is not a ParameterizedType, so the
            // result is null, as it is when no class was found.
            val generic = current?.genericSuperclass as? ParameterizedType ?: return null
            // For ReportScreen<TripRow> this gives TripRow; firstOrNull covers a type with no
            // arguments.
            return generic.actualTypeArguments.firstOrNull()
        }
    }
}

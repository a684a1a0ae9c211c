/*
 * Drives the login screen and the data loaded right after sign-in. A login obtains a push token if
 * none is stored, calls the login API and, on success, copies the first returned profile into
 * prefs and the local database before loading labels and widget rights. Each outcome is published
 * through a LiveData field set from viewModelScope, whose coroutines run on the main dispatcher
 * where LiveData values may be set. Label, privacy policy and region loads can also be started on
 * their own.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClientProvider
import app.api.ConfigResponse
import app.base.BaseViewModel
import app.base.ParamsBuilder
import app.base.Resource
import app.base.ResponseMapperKt.toResult
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import welratec.trakzee.main.TimerLogger
import kotlinx.coroutines.launch
import screenlabel.ScreenLabel
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.RegionData
import welratec.trakzee.models.WidgetRightsItem
import java.util.Locale

class LoginViewModel : BaseViewModel() {
    /**
     * Carries the raw login response together with its result tag ("SUCCESS", "BLOCK" or
     * "UPDATE"), so observers must read the second element to tell a real sign-in from a blocked
     * or update-required account.
     */
    val loginResult = MutableLiveData<Resource<Pair<ConfigResponse<ArrayList<LoginBean>>, String>>>()
    val widgetRights = MutableLiveData<Resource<WidgetRightsItem>>()
    val dashboardLabelState = MutableLiveData<Resource<Boolean>>()
    val regions = MutableLiveData<Resource<ArrayList<RegionData>>>()
    val privacyPolicy = MutableLiveData<Resource<String>>()

    /**
     * Holds the server's message from the last successful login, which may be null.
     */
    var errorMessage: String? = null

    /**
     * Runs last in the post-login chain; a failed request, a null payload and a thrown exception
     * all end as Resource.Error, so observers always receive one result.
     */
    private suspend fun getUserDashboardWidgetsRights() {
        try {
            val response = api.userDashboardWidgetRights(params())
            if (response.isSuccess) {
                val rights = response.data
                if (rights != null) {
                    widgetRights.value = Resource.Success(rights)
                } else {
                    widgetRights.value = Resource.Error(IllegalStateException(response.message))
                }
            } else {
                widgetRights.value = Resource.Error(IllegalStateException(response.message))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            widgetRights.value = Resource.Error(e)
        }
    }

    /**
     * Replaces the stored screen labels for screen 3015 with the headers from the customization
     * report; failures are only logged, so callers carry on without an updated label set.
     */
    private suspend fun getUserDashboardLabel() {
        try {
            val params = ParamsBuilder.build(
                "user_id" to prefs.userId,
                "project_id" to prefs.selectedProjectId,
                "screen_id" to "3015",
                "language_code" to prefs.appLanguage,
                "type" to "Overview".lowercase()
            )
            val response = api.getReportCustomization2(params)
            when (val result = toResult(response)) {
                is Resource.Success -> {
                    val list = ArrayList<ScreenLabel>()
                    // A null header list leaves the list empty, and that empty list is still
                    // passed to deleteInsertTransaction.
                    result.data.header?.forEach { header ->
                        list.add(
                            ScreenLabel(
                                0,
                                "3015".toInt(),
                                header.name,
                                header.caption
                            )
                        )
                    }
                    database.screenLabelDao.deleteInsertTransaction(list)
                }

                is Resource.Error -> {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chains label loading and widget rights in one coroutine, so widget rights are requested only
     * after both label calls finish.
     */
    private fun loadUserLabelData() {
        viewModelScope.launch {
            try {
                getUserDashboardLabel()
                val response = api.getUserDefinedLabels(prefs.userId.toString())
                if (response.isSuccess) {
                    val labels = response.data
                    if (labels != null)
                        VTSApplication.getInstance().updateRenameLabels(labels)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Sits outside the try so widget rights are still fetched when either label call
            // throws.
            getUserDashboardWidgetsRights()
        }
    }

    /**
     * The device id, push token and selected project come from prefs, so doLogin must have settled
     * the push token before this runs.
     */
    private fun performLoginOperation(username: String, password: String, utils: ExtraUtils) {
        viewModelScope.launch {
            try {
                val response =
                    api.doLogin(username, password, prefs.fcmToken, prefs.deviceId, prefs.selectedProjectId)
                when (response.result) {
                    "SUCCESS" -> {
                        // Only the first element of a non-empty list is used; a "SUCCESS" result
                        // with a null or empty list is reported as an error.
                        val res = response.data as ArrayList<LoginBean>?

                        if (res != null && res.size > 0) {
                            val data = res[0]

                            AreaMeasurementCache.savePrivacyPolicyUrl("${data.privacypolicyurl}")
                            prefs.portInfo = data.portinfo
                            prefs.defaultReportView = data.defaultReportView
                            prefs.reportViewOption = data.reportViewOption
                            prefs.paymentType = data.paymentType
                            prefs.paymentMode = data.paymentMode
                            prefs.gatewayCategoryId = data.gatewayCategoryId
                            prefs.rechargeFor = data.rechargeFor
                            prefs.tariffPlanId = data.tariffPlanId
                            prefs.currencyUnit = data.currencyUnit
                            prefs.paymentExpire = data.isPaymentExpire
                            prefs.smooth = data.isSmooth
                            prefs.helpVideo = data.isHelpVideo
                            prefs.showTodayPath = data.showTodayPath
                            prefs.showChangePassword = data.isShowChangePassword
                            prefs.dataStorageDays = data.dataStorageDays
                            prefs.saveLoginData(
                                data.userid,
                                data.username,
                                password,
                                data.timeZone,
                                data.timeformat,
                                data.userLevel,
                                data.showSupportDetail,
                                data.supportName,
                                data.supportEmail,
                                data.supportMobile,
                                data.supportWhatsAppNumber,
                                data.supportLogo,
                                data.enableSecurityPin,
                                data.adminEntityId,
                                data.subUserOf
                            )

                            // Appends "0000" to the server's screen list before it is stored; when
                            // screeninfo is null nothing is added and null is stored.
                            data.screeninfo?.add("0000")
                            prefs.screenRights = data.screeninfo
                            prefs.scheduleScreen = data.scheduleScreenList
                            prefs.kycEnable = data.isKycEnable
                            prefs.showDeleteAccountButton = data.showDeleteButton
                            prefs.showObjectListSettings = data.showObjectListSettings
                            // These helpers write prefs that the later steps in this block rely
                            // on; an exception in any of them, such as malformed userrights JSON,
                            // skips the rest and reaches the catch as Resource.Error.
                            saveUserRightsSettings(data)
                            saveMapSettings(data, utils)
                            saveProjectSettings(data)

                            prefs.restrictScreenRights = Gson().toJson(data.screenRights)
                            saveMqttSettings(data)

                            data.serverIp?.let { prefs.ipAddress = it }


                            database.reportViewModeDao.insertAll(data.reportViewMode)
                            // Runs only after the server IP and all other login prefs have been
                            // written.
                            ApiClientProvider.refreshClient()
                            response.lngCode?.let { saveLanguage(it) }
                            errorMessage = response.message
                            // Success is published before label loading starts, so the observer
                            // can react to the login while labels and widget rights load in the
                            // following coroutine.
                            loginResult.value = Resource.Success(Pair(response, "SUCCESS"))
                            loadUserLabelData()
                        } else {
                            loginResult.value = Resource.Error(IllegalStateException(response.message ?: ""))
                        }
                    }

                    "BLOCK" -> {
                        // Blocked and update-required accounts are delivered as Success with their
                        // tag and leave the stored login data untouched.
                        loginResult.value = Resource.Success(Pair(response, "BLOCK"))
                    }

                    "UPDATE" -> {
                        loginResult.value = Resource.Success(Pair(response, "UPDATE"))
                    }

                    else -> {
                        loginResult.value = Resource.Error(IllegalStateException(response.message ?: ""))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loginResult.value = Resource.Error(e)
            }

        }
    }

    /**
     * The map JSON is stored only when present, but restoreMapProvider runs either way, so a null
     * maps field leaves the previously saved provider data in use.
     */
    private fun saveMapSettings(data: LoginBean, utils: ExtraUtils) {
        // Save map data
        if (data.maps != null) {
            val googleMapData: String = Gson().toJson(data.maps)
            prefs.mapProviderData = googleMapData
        }

        utils.restoreMapProvider()

    }

    private fun saveProjectSettings(data: LoginBean) {
        // Save projects data
        val projects = Gson().toJson(data.projects)
        if (data.projects != null) {
            prefs.projects = projects
        }

        prefs.selectedProjectId = data.selectedProject
        // The server's selected screen is stored as a string, for example 5 becomes "5".
        prefs.startUpPosition = data.selectedScreen.toString()

        // Build-specific fixed project
        if ("fleetapp".equals("partner", true)) {
            prefs.selectedProjectId = 47
        }
    }


    private fun saveMqttSettings(data: LoginBean) {
        prefs.mqttEnable = data.isMqttInfoEnable
        data.mqttInfo?.let { rabbitMqttInfo ->
            val rabbitmqInfo: String = Gson().toJson(rabbitMqttInfo)
            prefs.rabbitMqttInfo = rabbitmqInfo
        }
    }

    /**
     * The date format falls back to "dd-MM-yyyy" and is always written; companyRights ("0" when
     * its key is absent) is written only when userrights is present, otherwise the earlier value
     * stays.
     */
    private fun saveUserRightsSettings(data: LoginBean) {
        // User rights
        var userDateFormat = "dd-MM-yyyy"
        data.userrights?.let { jsonElement ->
            if (jsonElement.asJsonObject.has("sUserDateFormate")) {
                userDateFormat = jsonElement.asJsonObject.get("sUserDateFormate").asString
            }
            var companyRights = "0"
            if (jsonElement.asJsonObject.has("sCompanyRigts")) {
                companyRights = jsonElement.asJsonObject.get("sCompanyRigts").asString
            }

            prefs.companyRights = companyRights
        }

        prefs.userDateFormat = userDateFormat
    }


    /**
     * Keeps only the part before the first hyphen and maps "he" and "id" to "iw" and "in", so
     * "he-IL" is stored as "iw" and "pt-BR" as "pt".
     */
    private fun saveLanguage(lngCode: String) {
        try {
            var lang = lngCode
            val split = lngCode.split("-")
            if (split.size > 1) {
                lang = split[0]
            }
            if (lang.lowercase(Locale.ENGLISH) == "he") lang = "iw"
            else if (lang.lowercase(Locale.ENGLISH) == "id") lang = "in"

            prefs.appLanguage = lang
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Public version of the label chain that reports its own outcome through dashboardLabelState
     * and does not go on to fetch widget rights.
     */
    fun loadLabelAndDashboardLabelData() {
        viewModelScope.launch {
            try {
                getUserDashboardLabel()
                val response = api.getUserDefinedLabels(prefs.userId.toString())
                if (response.isSuccess) {
                    val labels = response.data
                    if (labels != null)
                        VTSApplication.getInstance().updateRenameLabels(labels)
                    // Success is reported even when the response carries no labels, as long as the
                    // request itself succeeded.
                    dashboardLabelState.value = Resource.Success(true)
                } else {
                    dashboardLabelState.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                dashboardLabelState.value = Resource.Error(IllegalStateException(e))
            }
            // Resetting to null after each result means observers see Success or Error followed by
            // null and must ignore the null.
            dashboardLabelState.value = null
        }

    }

    /**
     * A stored push token skips Firebase and logs in at once; otherwise the login waits for token
     * retrieval to finish.
     */
    fun doLogin(username: String, password: String, utils: ExtraUtils) {
        try {
            TimerLogger.log("doLogin")

            //region FCM token retrieval
            if (prefs.fcmToken.isEmpty()) {
                // The complete listener returns early on failure and leaves that case to the
                // failure listener, so a login starts whether or not the token is obtained.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@addOnCompleteListener
                    }
                    val token = task.result
                    prefs.fcmToken = token
                    performLoginOperation(username, password, utils)
                }
                FirebaseMessaging.getInstance().token.addOnFailureListener { e ->
                    e.printStackTrace()
                    if (prefs.fcmToken.isEmpty()) {
                        // When no token could be fetched, "FCM_ISSUE" is stored in its place so
                        // the login request and later attempts still have a non-empty token.
                        prefs.fcmToken = "FCM_ISSUE"
                    }
                    performLoginOperation(username, password, utils)
                }
            } else {
                performLoginOperation(username, password, utils)
            }
            //endregion
        } catch (e: Exception) {
            e.printStackTrace()
            // Catches only errors thrown while registering the listeners; failures inside
            // performLoginOperation are reported by its own coroutine.
            loginResult.value = Resource.Error(e)
        }

    }

    fun loadPrivacyPolicy() {
        viewModelScope.launch {
            try {
                val packageName = "com.example.tracker"
                // The package name is fixed rather than read from the running app, so every build
                // requests the same policy entry.
                val params = params("package_name" to packageName)
                val response = api.getPrivacyPolicyUrl(params)
                privacyPolicy.value = toResult(response)
            } catch (e: Exception) {
                e.printStackTrace()
                privacyPolicy.value = Resource.Error(IllegalStateException(e))
            }
            // Cleared once delivered, so the profile shown again does not open the page again.
            privacyPolicy.value = null
        }

    }

    fun loadRegions() {
        viewModelScope.launch {
            try {
                val params = params("package_name" to "com.example.tracker")
                val response = api.getRegion(params)
                // Unlike the label and policy loads, this value is not reset afterwards, so a new
                // observer receives the last region result again.
                regions.value = toResult(response)
            } catch (e: Exception) {
                e.printStackTrace()
                regions.value = Resource.Error(IllegalStateException(e))
            }
        }

    }
}

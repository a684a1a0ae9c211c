/*
 * Declares, for Retrofit, the requests the app makes to one server endpoint, where the "method"
 * query parameter in each path picks the operation, plus a few calls to URLs the caller gives.
 * Retrofit builds each request from the annotations: a JSON body from @Body, url-encoded @Field
 * values, multipart @Part values, or @Query parameters, with null values left out. Suspend
 * functions return the decoded reply inside a coroutine and throw on a non-2xx HTTP status.
 * Observable functions send nothing until they are subscribed. logout returns a Call that the
 * caller executes or enqueues once. The nested Defaults object lets Java code reach VtsService's
 * IMEI check with or without a sub-reseller id.
 */
package app.api

import app.base.RequestParams
import app.dashboard.JobStatus
import app.dashboard.LanguageItem
import app.rent.RentOverviewItem
import app.rent.VehicleModel
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url
import talmerio.TalmeRioItem
import welratec.trakzee.extra.apilog.ParamsBatch
import welratec.trakzee.models.AboutUsItem
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.JobFilterItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.ShareJobHistoryItem
import welratec.trakzee.models.TireBrandFilterItem
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.AnnouncementItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.ChartBatteryUsage
import welratec.trakzee.models.CitizenAnnouncementItemNew
import welratec.trakzee.models.CommandHistory
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.CreditItem
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.ExpenseCategoryTypeItem
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.models.EyeBeaconListItem
import welratec.trakzee.models.FuelAndTollExtraItem
import welratec.trakzee.models.FuelConsumptionFuelTypeItem
import welratec.trakzee.models.FuelDrainGraphModel
import welratec.trakzee.models.FuelSensorDropDownItem
import welratec.trakzee.models.InventoryIMEIData
import welratec.trakzee.models.JobDetailBean
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.ObjectItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.ParkingObjectBean
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.RaldeViaSummaryItem
import welratec.trakzee.models.RegionData
import welratec.trakzee.models.RenameLabelModel
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SearchedPlaceBean
import welratec.trakzee.models.SearchedPlaceCoordinatesBean
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.UnitItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.models.VehicleUtilizationItem
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.models.VorInvoiceModel
import welratec.trakzee.models.VorLocationWiseModel
import welratec.trakzee.models.VorRentDataModel
import welratec.trakzee.models.VorVehicleUtilizationModel
import welratec.trakzee.models.WidgetRightsItem

/**
 * The fleet server's mobile service, as used by fragments, view models, dialogs, the FCM receiver
 * and the API-log worker. Every call goes to "vts/mobileservice?method=<name>"; the client built
 * by ApiClientProvider adds the user, project, package and version to each request.
 *
 * Requests whose callers build a parameter object (ParamsBuilder, createParams, buildParams,
 * RequestParams) post it as a JSON body. Reads with plain arguments send them as query
 * parameters; writes with plain arguments post them as form fields.
 */
interface MobileServiceApi {
    // part:reportsA1 (its helper adds methods below)
    // part:reportsA2 (its helper adds methods below)
    // part:reportsB (its helper adds methods below)
    @POST("vts/mobileservice?method=getReminderAdminData")
    suspend fun getReminderAdminData(@Body params: JsonObject): ApiResponse<ArrayList<welratec.trakzee.models.SpinnerItem>>

    /**
     * Like the other reminder calls, this one carries all its arguments in the JsonObject body.
     * The only fixed part of the request is the method name in the path.
     */
    @POST("vts/mobileservice?method=getReminderConsiderationType")
    suspend fun getReminderConsiderationType(@Body params: JsonObject): ApiResponse<ArrayList<welratec.trakzee.models.SpinnerItem>>

    /**
     * The reply's data is decoded into the nested ReminderViewModel.ReminderData class, so its
     * keys must match that class's fields.
     */
    @POST("vts/mobileservice?method=getReminderData")
    suspend fun getReminderData(@Body params: JsonObject): ApiResponse<app.dashboard.ReminderViewModel.ReminderData>

    /**
     * Data is left as a raw JsonObject, so the caller reads whatever keys it needs from it.
     */
    @POST("vts/mobileservice?method=setAcknowledgeReminder")
    suspend fun setAcknowledgeReminder(@Body params: JsonObject): ApiResponse<JsonObject>

    @POST("vts/mobileservice?method=saveReminder")
    suspend fun saveReminder(@Body params: JsonObject): ApiResponse<JsonObject>

    // part:admin1 (its helper adds methods below)
    // part:admin2 (its helper adds methods below)
    // part:camera-vor (its helper adds methods below)
    // part:playback (its helper adds methods below)
    /** The vehicles near one vehicle (find nearby), each with its distance. */
    @POST("vts/mobileservice?method=getFindNearByVehicle")
    suspend fun getFindNearByVehicle(@Body params: JsonObject): ApiResponse<ArrayList<welratec.trakzee.models.FindNearByVehicle>>
    // part:privator1 (its helper adds methods below)
    // part:privator2 (its helper adds methods below)
    // part:adas (its helper adds methods below)
    /** The ADAS event types of the ADAS event summary's filter (no code names the method; the name is invented). */
    @GET("vts/mobileservice?method=getAdasEventList")
    fun getAdasEventList(@Query("user_id") userId: String?): Observable<ApiResponse<ArrayList<welratec.trakzee.models.AdasEventFilterModel>>>
    // part:fixes (its helper adds methods below)
    // part:poi (its helper adds methods below)
    // part:ux (its helper adds methods below)
    // part:reportsA3 (its helper adds methods below)
    // part:vor (its helper adds methods below)
    // part:settings3 (its helper adds methods below)
    // part:camera (its helper adds methods below)

    @POST("vts/mobileservice?method=getJobFilter")
    suspend fun getJobFilter(@Body params: JsonObject): ApiResponse<ArrayList<JobFilterItem>>

    /**
     * The rights come back as a raw JsonObject rather than a model, so the caller picks out the
     * keys it needs.
     */
    @POST("vts/mobileservice?method=getShareLocationRights")
    suspend fun getShareLocationRights(@Body params: JsonObject): ApiResponse<JsonObject>

    @POST("vts/mobileservice?method=getTireBrandFilter")
    suspend fun getTireBrandFilter(@Body params: JsonObject): ApiResponse<ArrayList<TireBrandFilterItem>>

    @POST("vts/mobileservice?method=getFilterData")
    suspend fun getFilterData(@Body params: JsonObject): ApiResponse<ArrayList<FilterItems>>

    /**
     * Each geofence stays a raw JsonObject; no model binds its field names here.
     */
    @POST("vts/mobileservice?method=getGeofenceData")
    suspend fun getGeofenceData(@Body params: JsonObject): ApiResponse<ArrayList<JsonObject>>

    /**
     * The Kotlin name is plural but the path sends getGeofenceGroup. Only the path string decides
     * which server method runs.
     */
    @POST("vts/mobileservice?method=getGeofenceGroup")
    suspend fun getGeofenceGroups(@Body params: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * The path's method name differs from the Kotlin name. screen_id is non-null and always sent.
     * The list elements are typed nullable, so Kotlin callers have to handle null entries.
     */
    @GET("vts/mobileservice?method=getSyroNixFilterData")
    suspend fun getPoiTypes(@Query("screen_id") screenId: String): ApiResponse<ArrayList<POITypeBean?>>

    @POST("vts/mobileservice?method=getAboutUs")
    suspend fun getAboutUs(@Body params: JsonObject): ApiResponse<AboutUsItem>

    @POST("vts/mobileservice?method=getShareJobHistory")
    suspend fun getShareJobHistory(@Body params: JsonObject): ApiResponse<ArrayList<ShareJobHistoryItem>>

    // ---- filter dialogs (BaseReportViewModel) ----

    @POST("vts/mobileservice?method=getJobSummaryFilter")
    suspend fun getJobSummaryFilter(@Body params: JsonObject): ApiResponse<ArrayList<welratec.trakzee.models.JobFilterModel>>

    /**
     * Returns the nested JobFilterModel.Status items, not JobFilterModel itself as
     * getJobSummaryFilter does.
     */
    @POST("vts/mobileservice?method=getJobStatusFilter")
    suspend fun getJobStatusFilter(@Body params: JsonObject): ApiResponse<ArrayList<welratec.trakzee.models.JobFilterModel.Status>>

    /**
     * Unlike the neighbouring filters, the data is a single DriverFilterItem object, not a list.
     */
    @POST("vts/mobileservice?method=getDriverFilter")
    suspend fun getDriverFilter(@Body params: JsonObject): ApiResponse<welratec.trakzee.models.DriverFilterItem>

    @POST("vts/mobileservice?method=getEvParameterFaultList")
    suspend fun getEvParameterFaultList(@Body params: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    @POST("vts/mobileservice?method=getTireModelFilter")
    suspend fun getTireModelFilter(@Body params: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    // ---- screens (fragments) ----

    @GET("vts/mobileservice?method=getAlertTypes")
    fun getAlertTypes(@Query("user_id") userId: String?): Observable<ApiResponse<ArrayList<AlertTypeBean>>>

    @GET("vts/mobileservice?method=getDriverList")
    fun getDriverList(
        @Query("user_id") userId: String?,
        @Query("company_id") companyId: String?,
        @Query("branch_id") branchId: String?
    ): Observable<ApiResponse<DriverItem>>

    /**
     * The Int user id goes out as its decimal text. from_date and to_date are non-null and always
     * present; company_ids and action are dropped when null.
     */
    @GET("vts/mobileservice?method=getRentOverviewData")
    fun getRentOverviewData(
        @Query("user_id") userId: Int,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("company_ids") companyIds: String?,
        @Query("action") action: String?
    ): Observable<ApiResponse<RentOverviewItem>>

    /**
     * The vehicle, branch and model ids each travel as one string argument, and any of them that
     * is null is left out of the query.
     */
    @GET("vts/mobileservice?method=getVehicleUtilizationSummary")
    fun getVehicleUtilizationSummary(
        @Query("user_id") userId: String?,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("vehicle_ids") vehicleIds: String?,
        @Query("branch_ids") branchIds: String?,
        @Query("vehicle_model_ids") vehicleModelIds: String?,
        @Query("action") action: String?
    ): Observable<ApiResponse<VehicleUtilizationItem>>

    /**
     * Both user_id and company_id are Int here, so they are always sent. action is dropped when
     * null.
     */
    @GET("vts/mobileservice?method=getCredit")
    fun getCredit(
        @Query("user_id") userId: Int,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("action") action: String?,
        @Query("company_id") companyId: Int
    ): Observable<ApiResponse<ArrayList<CreditItem>>>

    /**
     * The data is typed as a nullable list, so callers have to handle a reply whose data is null.
     */
    @GET("vts/mobileservice?method=getDebitSummary")
    fun getDebitSummary(
        @Query("user_id") userId: String?,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("action") action: String?,
        @Query("sub_action") subAction: String?
    ): Observable<ApiResponse<ArrayList<DebitSummaryItem>?>>

    /** The screen parameters are sent only with the first load; later polls pass null for them. */
    @GET("vts/mobileservice?method=getLiveTrackingData")
    fun getLiveTrackingData(
        @Query("user_id") userId: String?,
        @Query("action") action: String?,
        @Query("screen_id") screenId: String?,
        @Query("screen_type") screenType: String?,
        @Query("company_code") companyCode: String?,
        @Query("record_id") recordId: String?
    ): Observable<ApiResponse<LiveTrackingItems>>

    /**
     * A cold Observable: the body is posted only when a subscriber attaches, and once per
     * subscription.
     */
    @POST("vts/mobileservice?method=saveTooltipCustomization")
    fun saveTooltipCustomization(@Body params: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Sent as url-encoded form fields. app_name, action, screen_id, screen_type and
     * is_force_logout are always present, while null user_id, access_token or timezone values are
     * omitted. Because the return type is a Call, each Call object can be executed or enqueued
     * only once.
     */
    @FormUrlEncoded
    @POST("vts/mobileservice?method=logout")
    fun logout(
        @Field("user_id") userId: String?,
        @Field("access_token") accessToken: String?,
        @Field("app_name") appName: String,
        @Field("action") action: String,
        @Field("screen_id") screenId: String,
        @Field("screen_type") screenType: String,
        @Field("timezone") timezone: String?,
        @Field("is_force_logout") isForceLogout: Int
    ): Call<DataListResponse>

    /**
     * The VOR invoice, location-wise, rent and utilization reads take the same three query values
     * and differ only in the method name and the model list they decode.
     */
    @GET("vts/mobileservice?method=getVorInvoiceData")
    fun getVorInvoiceData(
        @Query("user_id") userId: String?,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorInvoiceModel>>>

    @GET("vts/mobileservice?method=getVorLocationWiseData")
    fun getVorLocationWiseData(
        @Query("user_id") userId: String?,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorLocationWiseModel>>>

    @GET("vts/mobileservice?method=getVorRentData")
    fun getVorRentData(
        @Query("user_id") userId: String?,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorRentDataModel>>>

    @GET("vts/mobileservice?method=getVorVehicleUtilization")
    fun getVorVehicleUtilization(
        @Query("user_id") userId: String?,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorVehicleUtilizationModel>>>

    /**
     * Takes the same nullable screen parameters as getLiveTrackingData, but with account_id in
     * place of company_code. Each null one is left out of the query.
     */
    @GET("vts/mobileservice?method=getVorDashboardData")
    fun getVorDashboardData(
        @Query("user_id") userId: String?,
        @Query("action") action: String?,
        @Query("screen_id") screenId: String?,
        @Query("screen_type") screenType: String?,
        @Query("account_id") accountId: String?,
        @Query("record_id") recordId: String?
    ): Observable<ApiResponse<VorDashboardAndVehicleModel>>

    /**
     * user_id and record_id are Int, so they are always sent. The String arguments, including
     * fcm_key, are dropped when null.
     */
    @GET("vts/mobileservice?method=getParkingMapObjectData")
    fun getParkingMapObjectData(
        @Query("user_id") userId: Int,
        @Query("fcm_key") fcmKey: String?,
        @Query("action") action: String?,
        @Query("screen_id") screenId: String?,
        @Query("screen_type") screenType: String?,
        @Query("company_code") companyCode: String?,
        @Query("record_id") recordId: Int
    ): Observable<ApiResponse<ArrayList<ParkingObjectBean>>>

    /**
     * The reply's data is decoded as RequestParams, the same type that updateFcmToken posts as a
     * body.
     */
    @POST("vts/mobileservice?method=setParking")
    fun setParking(@Body params: JsonObject): Observable<ApiResponse<RequestParams>>

    /**
     * Unlike its Observable neighbours, this is a suspend function, so it has to be called from a
     * coroutine.
     */
    @POST("vts/mobileservice?method=getVehicleList")
    suspend fun getVehicleList(@Body params: JsonObject): ApiResponse<ArrayList<TalmeRioItem>>

    @GET("vts/mobileservice?method=getObjectTypes")
    fun getObjectTypes(@Query("user_id") userId: String?): Observable<ApiResponse<ArrayList<ObjectItem>>>

    // ---- dialogs, tooltip panel, FCM receiver, API-log worker ----

    @POST("vts/mobileservice?method=getLive2g4gImages")
    fun getLive2g4gImages(@Body params: JsonObject): Observable<ApiResponse<Live2g4gImageItem>>

    /**
     * Takes no arguments of its own. The request carries only the fixed method name in its path.
     */
    @GET("vts/mobileservice?method=getVehicleModel")
    fun getVehicleModel(): Observable<ApiResponse<VehicleModel>>

    /**
     * Observable form for Java callers (the device filter dialog). The user id is a CharSequence
     * so that this overload and the suspend one below, which view models call, can both exist.
     */
    @GET("vts/mobileservice?method=getGpsDeviceModel")
    fun getGpsDeviceModel(
        @Query("user_id") userId: CharSequence?,
        @Query("reseller_id") resellerId: String?,
        @Query("sub_reseller_id") subResellerId: String?
    ): Observable<ApiResponse<ArrayList<DeviceTypeItem>>>

    /** Posts to the full URL given by the caller. */
    @POST
    suspend fun postData(@Url url: String, @Body body: ParamsBatch): ApiResponse<JsonObject>

    /**
     * Posts a RequestParams object rather than a JsonObject. The converter serializes its fields
     * into the JSON body.
     */
    @POST("vts/mobileservice?method=updateFcmToken")
    suspend fun updateFcmToken(@Body params: RequestParams): ApiResponse<JsonObject>

    /** The streaming server's status page, which answers in XML. */
    @Headers("Accept: application/xml")
    @GET
    fun getChannelStatusXml(@Url url: String): Observable<ChannelStatusXML>

    // ---- view models (coroutines) ----

    @POST("vts/mobileservice?method=getPaymentInfo")
    suspend fun getPaymentInfo(@Body params: JsonObject): ApiResponse<PaymentInfo>

    @POST("vts/mobileservice?method=getPaymentVehicle")
    suspend fun getPaymentVehicle(@Body params: JsonObject): ApiResponse<PaymentVehicleItem>

    /**
     * The same server method as getResellers2. This version takes the user id as a nullable
     * String, which is dropped when null.
     */
    @GET("vts/mobileservice?method=getResellers")
    suspend fun getResellers(
        @Query("user_id") userId: String?,
        @Query("admin_id") adminId: String?
    ): ApiResponse<ArrayList<ResellerItem>>

    @POST("vts/mobileservice?method=redirectToOnlinePayment")
    suspend fun redirectToOnlinePayment(@Body params: JsonObject): ApiResponse<JsonObject>

    /**
     * The path sends getAdmins; getAdmin further down is a different server method that decodes
     * the same AdminItem list.
     */
    @GET("vts/mobileservice?method=getAdmins")
    suspend fun getAdmins(@Query("user_id") userId: String?): ApiResponse<ArrayList<AdminItem>>

    @POST("vts/mobileservice?method=getBillingAmount")
    suspend fun getBillingAmount(@Body params: JsonObject): ApiResponse<JsonObject>

    /**
     * A different server method from getCompanies, but it decodes the same CompanyDataItem list.
     */
    @GET("vts/mobileservice?method=getCompany")
    suspend fun getCompany(
        @Query("user_id") userId: String?,
        @Query("admin_id") adminId: String?,
        @Query("reseller_id") resellerId: String?
    ): ApiResponse<ArrayList<CompanyDataItem>>

    /**
     * The chart data decodes straight into FuelDrainGraphModel.
     */
    @POST("vts/mobileservice?method=getFuelLevelChartData")
    suspend fun getFuelLevelChartData(@Body params: JsonObject): ApiResponse<FuelDrainGraphModel>

    @POST("vts/mobileservice?method=getUserCustomization")
    suspend fun getUserCustomization(@Body params: JsonObject): ApiResponse<JsonObject>

    /**
     * Pairs with getUserCustomization: both post a JsonObject and return the data as a raw
     * JsonObject.
     */
    @POST("vts/mobileservice?method=saveUserCustomization")
    suspend fun saveUserCustomization(@Body params: JsonObject): ApiResponse<JsonObject>

    /**
     * The reply decodes straight into SearchedPlaceCoordinatesBean, not inside an ApiResponse.
     * Both arguments are non-null, so both are always sent.
     */
    @GET("vts/mobileservice?method=getPlaceCoordinates")
    suspend fun getPlaceCoordinates(
        @Query("place_id") placeId: String,
        @Query("place_name") placeName: String
    ): SearchedPlaceCoordinatesBean

    /**
     * Like getPlaceCoordinates, the whole reply is the bean, with no status/message wrapper around
     * it.
     */
    @GET("vts/mobileservice?method=getSearchedPlace")
    suspend fun getSearchedPlace(@Query("place_name") placeName: String): SearchedPlaceBean

    /** Calls the server method the caller names, for the generic table forms. */
    @POST("vts/mobileservice")
    suspend fun callService(@Query("method") methodName: String, @Body params: JsonObject): ApiResponse<JsonObject>

    @POST("vts/mobileservice?method=userDashboardWidgetRights")
    suspend fun userDashboardWidgetRights(@Body params: JsonObject): ApiResponse<WidgetRightsItem>

    /** Same server method as getReportCustomization; the login screen reads the dashboard labels from it. */
    @POST("vts/mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization2(@Body params: JsonObject): ApiResponse<ReportCustomization>

    /**
     * The user's report customization, decoded into ReportCustomization.
     */
    @POST("vts/mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization(@Body params: JsonObject): ApiResponse<ReportCustomization>

    @GET("vts/mobileservice?method=getUserDefinedLabels")
    suspend fun getUserDefinedLabels(@Query("user_id") userId: String?): ApiResponse<ArrayList<RenameLabelModel>>

    /**
     * The credentials go as url-encoded form fields in the body, not in the URL. fcm_key and
     * device_id are left out when null. The reply is a ConfigResponse holding LoginBean items
     * rather than an ApiResponse.
     */
    @FormUrlEncoded
    @POST("vts/mobileservice?method=doLogin")
    suspend fun doLogin(
        @Field("user_name") username: String,
        @Field("password") password: String,
        @Field("fcm_key") fcmToken: String?,
        @Field("device_id") deviceId: String?,
        @Field("project_id") projectId: Int
    ): ConfigResponse<ArrayList<LoginBean>>

    /**
     * The data is a plain string rather than an object.
     */
    @POST("vts/mobileservice?method=getPrivacyPolicyUrl")
    suspend fun getPrivacyPolicyUrl(@Body params: JsonObject): ApiResponse<String>

    @POST("vts/mobileservice?method=getRegion")
    suspend fun getRegion(@Body params: JsonObject): ApiResponse<ArrayList<RegionData>>

    @POST("vts/mobileservice?method=getDeviceCommunicationLog")
    suspend fun getDeviceCommunicationLog(@Body params: JsonObject): ApiResponse<ArrayList<CommandHistory>>

    /**
     * The data decodes as RequestParams, like setParking and setUserLanguages.
     */
    @POST("vts/mobileservice?method=getSendCommandResponse")
    suspend fun getSendCommandResponse(@Body params: JsonObject): ApiResponse<RequestParams>

    @POST("vts/mobileservice?method=getTpmsTabData")
    suspend fun getTpmsTabData(@Body params: JsonObject): ApiResponse<TPMSItem>

    /**
     * The query names, not the Kotlin parameter names, are what the server receives. The value
     * passed as appName goes out as screen_id, and token goes out as language_code, which is
     * dropped when null.
     */
    @GET("vts/mobileservice?method=getHelpVideo")
    suspend fun getHelpVideo(
        @Query("user_id") userId: Int,
        @Query("project_id") trakzeeDeviceIdentifier: Int,
        @Query("screen_id") appName: Int,
        @Query("language_code") token: String?
    ): ApiResponse<JsonObject>

    /**
     * The coroutine form, which takes an Int user id; the Observable form above takes a
     * CharSequence.
     */
    @GET("vts/mobileservice?method=getGpsDeviceModel")
    suspend fun getGpsDeviceModel(
        @Query("user_id") userId: Int,
        @Query("reseller_id") resellerId: String?,
        @Query("sub_reseller_id") subResellerId: String?
    ): ApiResponse<ArrayList<DeviceTypeItem>>

    @GET("vts/mobileservice?method=getTimeZoneData")
    suspend fun getTimeZoneData(@Query("user_id") userId: Int): ApiResponse<ArrayList<DeviceTimezoneItem>>

    @GET("vts/mobileservice?method=getUnitData")
    suspend fun getUnitData(@Query("user_id") userId: Int): ApiResponse<UnitItem>

    /**
     * Takes an Int user id, so user_id is always present in the query.
     */
    @GET("vts/mobileservice?method=getAdmin")
    suspend fun getAdmin(@Query("user_id") userId: Int): ApiResponse<ArrayList<AdminItem>>

    /** Same server method as getResellers. */
    @GET("vts/mobileservice?method=getResellers")
    suspend fun getResellers2(
        @Query("user_id") userId: Int,
        @Query("admin_id") adminId: String?
    ): ApiResponse<ArrayList<ResellerItem>>

    /**
     * reseller_id and admin_id are left out of the query when null; user_id is always sent.
     */
    @GET("vts/mobileservice?method=subReseller")
    suspend fun subReseller(
        @Query("user_id") userId: Int,
        @Query("admin_id") adminId: String?,
        @Query("reseller_id") resellerId: String?
    ): ApiResponse<ArrayList<SubResellerItem>>

    /**
     * Only the sub-reseller id is sent. If it is null, the request carries nothing beyond the
     * method name.
     */
    @GET("vts/mobileservice?method=subResellerImeiDevice")
    suspend fun subResellerImeiDevice(@Query("sub_reseller_id") subResellerId: String?): ApiResponse<InventoryIMEIData>

    /**
     * There are two getCompanies overloads. Kotlin picks by argument types: this one sends a GET
     * with query parameters and decodes CompanyDataItem. The next one posts a JSON body and
     * decodes DefaultItem.
     */
    @GET("vts/mobileservice?method=getCompanies")
    suspend fun getCompanies(
        @Query("user_id") userId: Int,
        @Query("reseller_id") resellerId: String?,
        @Query("sub_reseller_id") subResellerId: String?
    ): ApiResponse<ArrayList<CompanyDataItem>>

    /**
     * Posts the same server method name as the GET overload above, but the reply is read as plain
     * DefaultItem entries.
     */
    @POST("vts/mobileservice?method=getCompanies")
    suspend fun getCompanies(@Body params: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * getBranch and getBranches further down are different server methods with the same arguments
     * and the same BranchItem result.
     */
    @GET("vts/mobileservice?method=getBranch")
    suspend fun getBranch(
        @Query("user_id") userId: Int,
        @Query("company_id") companyId: String?
    ): ApiResponse<ArrayList<BranchItem>>

    @POST("vts/mobileservice?method=getSensorDetail")
    suspend fun getSensorDetail(@Body params: JsonObject): ApiResponse<FuelSensorDropDownItem>

    @POST("vts/mobileservice?method=getFuelTypes")
    suspend fun getFuelTypes(@Body params: JsonObject): ApiResponse<ArrayList<FuelConsumptionFuelTypeItem>>

    /**
     * A null model id means no gps_device_model_id parameter is sent.
     */
    @GET("vts/mobileservice?method=getStatusOfGpsModel")
    suspend fun getStatusOfGpsModel(@Query("gps_device_model_id") gpsDeviceModelId: String?): ApiResponse<StatusOfGPSModel>

    /**
     * The expression and its context travel in the JSON body; the verdict comes back as a raw
     * JsonObject.
     */
    @POST("vts/mobileservice?method=validateExpression")
    suspend fun validateExpression(@Body params: JsonObject): ApiResponse<JsonObject>

    /** Same server method as VtsService.checkInventoryIMEIAvailability, used by the sign-up screen. */
    @GET("vts/mobileservice?method=checkInventoryIMEIAvailability")
    suspend fun checkInventoryImeiAvailability(
        @Query("imei_no") imei: Long,
        @Query("sub_reseller_id") subResellerId: String?
    ): ApiResponse<SignUpItem>

    /**
     * Both ids are Int, so both query parameters are always sent.
     */
    @GET("vts/mobileservice?method=getObjectDetail")
    suspend fun getObjectDetail(
        @Query("user_id") userId: Int,
        @Query("object_id") objectId: Int
    ): ApiResponse<AddEditObjectItem>

    /**
     * objectData is sent as one url-encoded field. Whatever structure it has is encoded by the
     * caller into that single string.
     */
    @FormUrlEncoded
    @POST("vts/mobileservice?method=addEditObjectDetail")
    suspend fun addEditObjectDetail(
        @Field("user_id") userId: Int,
        @Field("object_data") objectData: String
    ): ApiResponse<JsonObject>

    @POST("vts/mobileservice?method=getDocumentTypes")
    suspend fun getDocumentTypes(@Body params: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Posts the JSON body and returns its data as a raw JsonObject.
     */
    @POST("vts/mobileservice?method=clearToken")
    suspend fun clearToken(@Body params: JsonObject): ApiResponse<JsonObject>

    @GET("vts/mobileservice?method=getMobiGpsImeiNumber")
    suspend fun getMobiGpsImeiNumber(@Query("user_id") userId: Int): ApiResponse<JsonObject>

    /**
     * device_type_id is dropped when null.
     */
    @GET("vts/mobileservice?method=portSpecification")
    suspend fun portSpecification(
        @Query("user_id") userId: Int,
        @Query("device_type_id") deviceTypeId: String?
    ): ApiResponse<ArrayList<PortSpecificationItem>>

    /**
     * The items decode into the nested ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem
     * type, not the outer class.
     */
    @POST("vts/mobileservice?method=getExpenseSubTypeDetail")
    suspend fun getExpenseSubTypeDetail(
        @Body params: JsonObject
    ): ApiResponse<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>

    /** The announcement goes as a JSON text part, with its optional image as the "data" file part. */
    @Multipart
    @POST("vts/mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(
        @Part("announcement_data") announcementData: RequestBody,
        @Part file: MultipartBody.Part?
    ): ApiResponse<String?>

    /**
     * Both the list and its elements are typed nullable, as in the other announcement reads, so
     * callers have to handle null at both levels.
     */
    @POST("vts/mobileservice?method=getAnnouncementsFor")
    suspend fun getAnnouncementsFor(@Body params: JsonObject): ApiResponse<ArrayList<AnnouncementForItem?>?>

    @POST("vts/mobileservice?method=getAnnouncementData")
    suspend fun getAnnouncementData(@Body params: JsonObject): ApiResponse<ArrayList<AnnouncementItem?>?>

    @POST("vts/mobileservice?method=getAnnouncementDropdownData")
    suspend fun getAnnouncementDropdownData(@Body params: JsonObject): ApiResponse<ArrayList<AddAnnouncementItemNew?>?>

    /**
     * A dropdown source for announcements, decoded into CitizenAnnouncementItemNew entries that
     * may be null.
     */
    @POST("vts/mobileservice?method=getCitizienAnnouncementDropDown")
    suspend fun getCitizienAnnouncementDropDown(@Body params: JsonObject): ApiResponse<ArrayList<CitizenAnnouncementItemNew?>?>

    /** Callers that leave out the screen parameters get those of a plain update. */
    @FormUrlEncoded
    @POST("vts/mobileservice?method=changePassword")
    suspend fun changePassword(
        @Field("driver_id") driverId: Int,
        @Field("driver_name") driverName: String?,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String,
        @Field("action") action: String = "Update",
        @Field("screen_id") screenId: String = "0",
        @Field("screen_type") screenType: String = "Overview",
        @Field("user_id") userId: Int
    ): ApiResponse<JsonObject>

    @POST("vts/mobileservice?method=updateScreenProject")
    suspend fun updateScreenProject(@Body params: JsonObject): ApiResponse<JsonObject>

    @POST("vts/mobileservice?method=deleteUserData")
    suspend fun deleteUserData(@Body params: JsonObject): ApiResponse<JsonObject>

    @POST("vts/mobileservice?method=getUserLanguage")
    suspend fun getUserLanguage(@Body params: JsonObject): ApiResponse<ArrayList<LanguageItem>>

    @POST("vts/mobileservice?method=setUserMapType")
    suspend fun setUserMapType(@Body params: JsonObject): ApiResponse<JsonObject>

    /**
     * Returns its data as RequestParams rather than a raw JsonObject.
     */
    @POST("vts/mobileservice?method=setUserLanguages")
    suspend fun setUserLanguages(@Body params: JsonObject): ApiResponse<RequestParams>

    @POST("vts/mobileservice?method=addModifiedUserDashboardConfig")
    suspend fun addModifiedUserDashboardConfig(@Body params: JsonObject): ApiResponse<JsonObject>

    @POST("vts/mobileservice?method=getBatteryLevelChartData")
    suspend fun getBatteryLevelChartData(@Body params: JsonObject): ApiResponse<ChartBatteryUsage>

    /**
     * The vehicles decode into VehicleItems entries.
     */
    @POST("vts/mobileservice?method=userVehicle")
    suspend fun userVehicle(@Body params: JsonObject): ApiResponse<ArrayList<VehicleItems>>

    /**
     * The path sends getBranches, a different server method from getBranch, though the arguments
     * and result type are the same.
     */
    @GET("vts/mobileservice?method=getBranches")
    suspend fun getBranches(
        @Query("user_id") userId: Int,
        @Query("company_id") companyId: String?
    ): ApiResponse<ArrayList<BranchItem>>

    @POST("vts/mobileservice?method=getExpenseTypes")
    suspend fun getExpenseTypes(@Body params: JsonObject): ApiResponse<ArrayList<ExpenseCategoryTypeItem>>

    /**
     * Saves an expense. Text fields go as plain-text parts, numbers as they are; the bill image or
     * document, when there is one, is the "data" file part.
     */
    @Multipart
    @POST("vts/mobileservice?method=addExpense")
    suspend fun addExpense(
        @Part("user_id") userId: Int,
        @Part("project_id") projectId: Int,
        @Part("saving_type") savingType: Int,
        @Part("company_id") companyId: RequestBody,
        @Part("branch_id") branchId: RequestBody,
        @Part("object_id") objectId: RequestBody,
        @Part("category_id") categoryId: Int,
        @Part("type_id") typeId: Int,
        @Part("sub_type_id") subTypeId: Int,
        @Part("sub_type_name") subTypeName: RequestBody,
        @Part("amount") amount: Double,
        @Part("description") description: RequestBody,
        @Part("from_date") fromDate: Long,
        @Part("to_date") toDate: Long,
        @Part("work_hour") workHour: Int,
        @Part("odometer") odometer: Double,
        @Part("filled_liter") filledLiter: Double,
        @Part("expense_id") expenseId: Int,
        @Part("reference_number") referenceNumber: RequestBody,
        @Part("fuel_source_id") fuelSourceId: Int,
        @Part("fuel_source_name") fuelSourceName: RequestBody,
        @Part("fuel_type_id") fuelTypeId: Int,
        @Part("location_address") locationAddress: RequestBody,
        @Part("attachment_name") attachmentName: RequestBody?,
        @Part("path") path: RequestBody?,
        @Part file: MultipartBody.Part?
    ): ApiResponse<ExpenseOverViewItem>

    /**
     * The data is typed nullable, so a reply without it gives null to the caller.
     */
    @POST("vts/mobileservice?method=getFuelAndTollExtraData")
    suspend fun getFuelAndTollExtraData(@Body params: JsonObject): ApiResponse<FuelAndTollExtraItem?>

    @POST("vts/mobileservice?method=getFuelSources")
    suspend fun getFuelSources(@Body params: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /** Same server method as getFuelTypes, read as plain id/name items for the expense form. */
    @POST("vts/mobileservice?method=getFuelTypes")
    suspend fun getFuelTypes2(@Body params: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    @POST("vts/mobileservice?method=addMobileTrakzeeModifiedUserToolTipConfig")
    suspend fun addMobileTrakzeeModifiedUserToolTipConfig(@Body params: JsonObject): ApiResponse<JsonObject>

    /**
     * The command details travel in the JSON body; the result comes back as a raw JsonObject.
     */
    @POST("vts/mobileservice?method=sendElockCommand")
    suspend fun sendElockCommand(@Body params: JsonObject): ApiResponse<JsonObject>

    @POST("vts/mobileservice?method=beaconData")
    suspend fun beaconData(@Body params: JsonObject): ApiResponse<EyeBeaconListItem>

    @POST("vts/mobileservice?method=getSwmLiveTrackingJobData")
    suspend fun getSwmLiveTrackingJobData(@Body params: JsonObject): ApiResponse<JobDetailItem>

    /**
     * The job tab's data decodes into JobDetailBean, while getSwmLiveTrackingJobData decodes
     * JobDetailItem.
     */
    @POST("vts/mobileservice?method=getJobTabData")
    suspend fun getJobTabData(@Body params: JsonObject): ApiResponse<JobDetailBean>

    @POST("vts/mobileservice?method=tooltipOptions")
    suspend fun tooltipOptions(@Body params: JsonObject): ApiResponse<SingleVehicleOptionItem>

    @POST("vts/mobileservice?method=getTrackingWidgets")
    suspend fun getTrackingWidgets(@Body params: JsonObject): ApiResponse<TooltipBean>

    @POST("vts/mobileservice?method=setSortedObdConfig")
    suspend fun setSortedObdConfig(@Body params: JsonObject): ApiResponse<JsonObject>

    /** One dashboard widget's data, chosen by "widget_id"; its shape depends on the widget. */
    @POST("vts/mobileservice?method=getDashboardData")
    suspend fun getDashboardData(@Body params: JsonObject): ApiResponse<com.google.gson.JsonElement>

    /**
     * The dashboard expense widget reads a fixed ObjectModeBean, unlike getDashboardData's
     * free-form element.
     */
    @POST("vts/mobileservice?method=getDashboardExpense")
    suspend fun getDashboardExpense(@Body params: JsonObject): ApiResponse<ObjectModeBean>

    @POST("vts/mobileservice?method=getSwmTodayJobSummary")
    suspend fun getSwmTodayJobSummary(@Body params: JsonObject): ApiResponse<ArrayList<RaldeViaSummaryItem>>

    /**
     * Default-argument bridges for Java callers, which cannot leave out Kotlin default
     * arguments. Bit 2 of the mask marks the sub-reseller id as left out.
     */
    object Defaults {
        // @JvmStatic makes this a static method of Defaults for Java. @JvmName gives it the JVM
        // name checkInventoryIMEIAvailability$default; the dollar sign is escaped in the Kotlin
        // string.
        @JvmStatic
        @JvmName("checkInventoryIMEIAvailability\$default")
        fun checkInventoryIMEIAvailabilityDefault(
            service: VtsService,
            imei: Long,
            subResellerId: String?,
            mask: Int,
            marker: Any?
        ): Observable<ApiResponse<SignUpItem>> {
            // Any non-null marker is rejected with an exception before a request is made.
            if (marker != null) {
                throw UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: checkInventoryIMEIAvailability"
                )
            }
            // In Kotlin the infix "and" binds tighter than "!=", so this tests (mask and 2) != 0.
            // A mask of 2 or 3 takes the first branch, and a mask of 0 or 1 takes the second.
            return if (mask and 2 != 0) {
                // Calls VtsService with the IMEI alone, so subResellerId is ignored here even if
                // it is non-null.
                service.checkInventoryIMEIAvailability(imei)
            } else {
                // Passes subResellerId as given, including null.
                service.checkInventoryIMEIAvailability(imei, subResellerId)
            }
        }
    }
}

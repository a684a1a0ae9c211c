/*
 * Declares the Retrofit endpoints of the fleet server's mobile service: each method's annotations
 * decide how its arguments travel, and its return type decides how the caller waits for the reply.
 * @Query arguments are appended after the method parameter already in the relative path, @Field
 * arguments become a URL-encoded form body, @Body JsonObjects and the Int and Double parts of
 * generateVorInvoice are written by the Gson request converter in MyRetrofit, and RequestBody
 * parts are sent as they are. Observable and Single returns come from the RxJava 3 call adapter,
 * suspend functions hand the decoded body to a coroutine, and Call returns must be executed or
 * enqueued by the caller. Every request, including the two full-URL status reads, passes through
 * MyRetrofit's AuthInterceptor. Replies are decoded by lenient Gson, except for
 * getChannelStatusXml, whose Accept header routes it to Simple XML.
 */
package app.api

import app.base.RequestParams
import welratec.trakzee.models.JobStatus
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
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
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DebitDetailItem
import welratec.trakzee.models.GeofenceBean
import welratec.trakzee.models.GeofenceCategoryModel
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.InvoiceDataModel
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.models.MaintenanceModeItem
import welratec.trakzee.models.POIDataBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.PrivaTorWithGraphItem
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.models.VorGenerateInvoiceItem

/**
 * The fleet server's mobile service as the activities use it (BaseActivity.getVtsService, built
 * by MyRetrofit). Every call goes to "vts/mobileservice?method=<name>"; MyRetrofit adds the user,
 * project, package and version to each request.
 *
 * Requests whose callers build a parameter object (ParamsBuilder) post it as a JSON body. Reads
 * with plain arguments send them as query parameters; writes with plain arguments post them as
 * form fields.
 */
interface VtsService {
    // part:reportsA1 (its helper adds methods below)
    // part:reportsA2 (its helper adds methods below)
    // part:reportsB (its helper adds methods below)
    // part:admin1 (its helper adds methods below)
    @POST("vts/mobileservice?method=addEditAlert")
    fun addEditAlert(@Body params: JsonObject): Observable<ApiResponse<JsonObject>>

    // part:admin2 (its helper adds methods below)
    @POST("vts/mobileservice?method=addScheduleCommand")
    fun addScheduleCommand(@Body params: JsonObject): Observable<ApiResponse<JsonObject>>
    // part:camera-vor (its helper adds methods below)
    // part:playback (its helper adds methods below)
    // part:privator1 (its helper adds methods below)
    // part:privator2 (its helper adds methods below)
    // part:adas (its helper adds methods below)
    // part:fixes (its helper adds methods below)
    // part:poi (its helper adds methods below)
    // part:ux (its helper adds methods below)
    // part:reportsA3 (its helper adds methods below)
    // part:vor (its helper adds methods below)
    // part:settings3 (its helper adds methods below)
    // part:camera (its helper adds methods below)

    // ---- commands ----

    @POST("vts/mobileservice?method=sendCommand")
    fun sendCommand(@Body params: JsonObject): Observable<ApiResponse<JsonObject>>

    @GET("vts/mobileservice?method=getCommandStatus")
    fun getCommandStatus(
        @Query("user_id") userId: Int,
        @Query("vehicle_id") vehicleId: Int
    ): Single<ApiResponse<StatusCommandBean>>

    /**
     * type is sent exactly as the caller passes it; nothing here limits it to known values. The
     * reply's data is decoded as a list of HistoryBean, so an object where a list is expected
     * fails the Single with a Gson error.
     */
    @GET("vts/mobileservice?method=getImmobilizeAndSecurityHistory2")
    fun getImmobilizeAndSecurityHistory2(
        @Query("user_id") userId: Int,
        @Query("vehicle_id") vehicleId: Int,
        @Query("type") type: String
    ): Single<ApiResponse<ArrayList<HistoryBean>>>

    /**
     * The JsonObject is written as the body by the Gson converter without being remapped. The
     * field names the server reads are therefore whatever the caller's builder put in it.
     */
    @POST("vts/mobileservice?method=getEngineParameter")
    fun getEngineParameter(@Body params: JsonObject): Observable<ApiResponse<HealthIssueItem>>

    /**
     * The reply's data stays a raw JsonObject, so callers read its fields by name, and a missing
     * field only shows up when they look it up.
     */
    @POST("vts/mobileservice?method=setParking")
    fun setParking(@Body params: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * The data is typed as Any, so Gson decodes it into generic maps, lists, strings or numbers.
     * It suits callers that only check whether the call succeeded.
     */
    @POST("vts/mobileservice?method=markAnnouncementRead")
    fun markAnnouncementRead(@Body params: JsonObject): Observable<ApiResponse<Any>>

    // ---- sign-up and session ----

    /** Checks that a device IMEI is in the inventory; sign-up leaves out the sub-reseller. */
    @GET("vts/mobileservice?method=checkInventoryIMEIAvailability")
    fun checkInventoryIMEIAvailability(
        @Query("imei_no") imei: Long,
        @Query("sub_reseller_id") subResellerId: String? = "0"
    ): Observable<ApiResponse<SignUpItem>>

    @FormUrlEncoded
    @POST("vts/mobileservice?method=addInventoryCompanyObject")
    suspend fun addInventoryCompanyObject(
        @Field("user_id") userId: Int,
        @Field("imei_no") imeiNo: Long,
        @Field("admin_entity_id") adminEntityId: Int,
        @Field("reseller_entity_id") resellerEntityId: Int,
        @Field("object_name") objectName: String,
        @Field("name") name: String,
        @Field("user_name") userName: String,
        @Field("password") password: String,
        @Field("mobile_no") mobileNumber: String,
        @Field("country") country: Int,
        @Field("state") state: Int,
        @Field("zone_name") zoneName: String?,
        @Field("sim_card") simCard: Long,
        @Field("gps_device_model_id") gpsDeviceModelId: Int
    ): ApiResponse<JsonObject>

    /**
     * Returns a plain Call, so the caller must execute or enqueue it; nothing runs until then.
     * When accessToken or timezone is null, Retrofit leaves that field out of the form rather than
     * sending an empty value.
     */
    @FormUrlEncoded
    @POST("vts/mobileservice?method=logout")
    fun logout(
        @Field("user_id") userId: Int,
        @Field("access_token") accessToken: String?,
        @Field("app_name") appName: String,
        @Field("action") action: String,
        @Field("screen_id") screenId: String,
        @Field("screen_type") screenType: String,
        @Field("timezone") timezone: String?,
        @Field("is_force_logout") isForceLogout: Int
    ): Call<DataListResponse>

    /**
     * A null languageCode drops the language_code parameter from the URL. project_id here is
     * separate from the ProjectId the interceptor adds, so both appear in the request.
     */
    @GET("vts/mobileservice?method=getHelpVideo")
    fun getHelpVideo(
        @Query("user_id") userId: Int,
        @Query("project_id") projectId: Int,
        @Query("screen_id") screenId: Int,
        @Query("language_code") languageCode: String?
    ): Observable<ApiResponse<JsonObject>>

    /** Same server method as getHelpVideo, read through ApiResult by the geofence screen. */
    @GET("vts/mobileservice?method=getHelpVideo")
    fun getHelpVideoUrl(
        @Query("user_id") userId: String?,
        @Query("project_id") projectId: Int,
        @Query("screen_id") screenId: Int,
        @Query("language_code") languageCode: String?
    ): Observable<ApiResult<JsonObject>>

    // ---- trips, paths and playback ----

    @GET("vts/mobileservice?method=getTripWisePlayback")
    fun getTripWisePlayback(
        @Query("user_id") userId: String?,
        @Query("vehicle_id") vehicleId: Int,
        @Query("project_id") projectId: Int,
        @Query("from_date") fromDate: Long,
        @Query("to_date") toDate: Long,
        @Query("is_trip_wise") isTripWise: String
    ): Observable<ApiResponse<TripWisePlaybackItem>>

    /**
     * Unlike getTripWisePlayback, which takes its range as Long values, this takes the dates as
     * strings and sends them unchanged. Their format is the caller's responsibility.
     */
    @GET("vts/mobileservice?method=getPathData")
    fun getPathData(
        @Query("user_id") userId: Int,
        @Query("vehicle_id") vehicleId: Int,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ): Observable<ApiResponse<PathDataModel>>

    /**
     * Another Call-based read, decoded into DataListResponse rather than ApiResponse. If userId is
     * null, user_id is omitted and only the interceptor's UserId identifies the user.
     */
    @GET("vts/mobileservice?method=getTripPath")
    fun getTripPath(
        @Query("user_id") userId: String?,
        @Query("vehicle_id") vehicleId: Int,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ): Call<DataListResponse>

    // ---- reports ----

    @GET("vts/mobileservice?method=getDebitDetail")
    fun getDebitDetail(
        @Query("user_id") userId: String?,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<DebitDetailItem>?>>

    /**
     * The reply is decoded as a list of ScheduleReportDetailItem. The three values go out in the
     * URL as screen_id, user_id and project_id, in that order.
     */
    @GET("vts/mobileservice?method=getScheduleReportDetails")
    fun getScheduleReportDetails(
        @Query("screen_id") screenId: Int,
        @Query("user_id") userId: String?,
        @Query("project_id") projectId: Int
    ): Observable<ApiResponse<ArrayList<ScheduleReportDetailItem>>>

    /**
     * A suspend call with a JSON body. The caller gets the decoded ApiResponse, or an exception
     * for a non-2xx reply or a failed connection.
     */
    @POST("vts/mobileservice?method=getPrivaTorDetail")
    suspend fun getPrivaTorDetail(@Body params: JsonObject): ApiResponse<PrivaTorWithGraphItem>

    /**
     * A null filterType drops filter_type from the URL; every other parameter is always sent. For
     * example, groupId 0 is sent as group_id=0, not left out, because only null values are
     * skipped.
     */
    @GET("vts/mobileservice?method=getVehicleUtilizationDetail")
    fun getVehicleUtilizationDetail(
        @Query("user_id") userId: Int,
        @Query("group_id") groupId: Int,
        @Query("vehicle_id") vehicleId: Int,
        @Query("vehicle_type") vehicleType: Int,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("filter_type") filterType: String?,
        @Query("project_id") projectId: Int
    ): Observable<ApiResponse<JobStatus>>

    // ---- maintenance ----

    @POST("vts/mobileservice?method=addEditMaintenance")
    fun addEditMaintenance(@Body params: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * When companyId is null, company_id is omitted and the request carries only user_id plus the
     * interceptor's parameters.
     */
    @GET("vts/mobileservice?method=getBranches")
    fun getBranches(
        @Query("user_id") userId: String?,
        @Query("company_id") companyId: String?
    ): Observable<ApiResponse<ArrayList<BranchItem>>>

    /**
     * The reply's data is decoded as a list of CompanyDataItem, the same element type that
     * companyRights and getCompanyList return.
     */
    @GET("vts/mobileservice?method=getCompanyData")
    fun getCompanyData(@Query("user_id") userId: String?): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * POST with a JSON body even though it only reads, because its parameters are built as a
     * JsonObject. The reply is a list of MaintenanceModeItem.
     */
    @POST("vts/mobileservice?method=getMaintenanceModes")
    fun getMaintenanceModes(@Body params: JsonObject): Observable<ApiResponse<ArrayList<MaintenanceModeItem>>>

    /**
     * Same pattern as getMaintenanceModes: a JsonObject body in, with the data decoded as a list
     * of VehicleItems.
     */
    @POST("vts/mobileservice?method=getVehicles")
    fun getVehicles(@Body params: JsonObject): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * The status comes back as an untyped JsonObject, so its shape is checked only where callers
     * read it.
     */
    @POST("vts/mobileservice?method=getVehicleMaintenanceStatus")
    fun getVehicleMaintenanceStatus(@Body params: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * The date comes back inside a raw JsonObject; nothing here parses it into a date type.
     */
    @POST("vts/mobileservice?method=getLastMaintenanceDate")
    fun getLastMaintenanceDate(@Body params: JsonObject): Observable<ApiResponse<JsonObject>>

    // ---- geofences ----

    @FormUrlEncoded
    @POST("vts/mobileservice?method=insertUpdateGeofence")
    fun insertUpdateGeofence(
        @Field("user_id") userId: String?,
        @Field("geo_name") geofenceName: String?,
        @Field("description") description: String?,
        @Field("tolerance") tolerance: String?,
        @Field("coordinates") coordinates: String?,
        @Field("geo_type") geofenceType: String?,
        @Field("radius") radius: String?,
        @Field("geofence_id") geofenceId: String?,
        @Field("company_id") companyId: String?,
        @Field("action") action: String,
        @Field("color") color: String?,
        @Field("group_id") groupId: Int,
        @Field("group_name") groupName: String?,
        @Field("audit_action") auditAction: String,
        @Field("user_name") userName: String?,
        @Field("record_id") recordId: String?,
        @Field("category_id") categoryId: String?
    ): Single<ApiResult<Any>>

    /** The delete form of insertUpdateGeofence: shape fields empty, action "delete". */
    @FormUrlEncoded
    @POST("vts/mobileservice?method=deleteGeofenceRecord")
    fun deleteGeofenceRecord(
        @Field("user_id") userId: String?,
        @Field("geo_name") geofenceName: String,
        @Field("description") description: String,
        @Field("tolerance") tolerance: String,
        @Field("coordinates") coordinates: String,
        @Field("geo_type") geofenceType: String,
        @Field("radius") radius: String,
        @Field("geofence_id") geofenceId: String?,
        @Field("company_id") companyId: String,
        @Field("action") action: String,
        @Field("color") color: String,
        @Field("group_id") groupId: Int,
        @Field("group_name") groupName: String,
        @Field("audit_action") auditAction: String,
        @Field("screen_id") screenId: String,
        @Field("screen_type") screenType: String,
        @Field("user_name") userName: String?,
        @Field("record_id") recordId: String,
        @Field("category_id") categoryId: String?
    ): Single<ApiResult<Any>>

    /**
     * Unlike most reads here, this one wraps its reply in ApiResult rather than ApiResponse.
     * Callers must unwrap it with ApiResult's accessors.
     */
    @GET("vts/mobileservice?method=getGeofenceDetail")
    fun getGeofenceDetail(
        @Query("user_id") userId: String?,
        @Query("geofence_id") geofenceId: String
    ): Observable<ApiResult<GeofenceBean>>

    /**
     * recordId is an Int here, while most other methods take record_id as a String. Either way it
     * is sent as its decimal text, for example 42 as record_id=42.
     */
    @GET("vts/mobileservice?method=getCompanyList")
    fun getCompanyList(
        @Query("user_id") userId: String?,
        @Query("screen_id") screenId: String,
        @Query("action") action: String,
        @Query("screen_type") screenType: String,
        @Query("user_name") userName: String?,
        @Query("record_id") recordId: Int
    ): Observable<ApiResult<ArrayList<CompanyDataItem>>>

    /**
     * The categories come back in an ApiResult wrapper, as a list of GeofenceCategoryModel.
     */
    @GET("vts/mobileservice?method=getGeofenceCategories")
    fun getGeofenceCategories(@Query("user_id") userId: String?): Observable<ApiResult<ArrayList<GeofenceCategoryModel>>>

    // ---- points of interest ----

    @FormUrlEncoded
    @POST("vts/mobileservice?method=addPoiData")
    fun addPoiData(
        @Field("company_id") companyId: String?,
        @Field("poi_type_id") poiTypeId: String?,
        @Field("poi_name") poiName: String?,
        @Field("description") description: String?,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String,
        @Field("radius") radius: String,
        @Field("action") action: String,
        @Field("poi_id") poiId: String?,
        @Field("reseller_id") resellerId: String?,
        @Field("audit_action") auditAction: String,
        @Field("record_id") recordId: String?
    ): Single<ApiResponse<Any>>

    /**
     * Sends only the action and the two ids, where addPoiData posts the full POI form. A null
     * poiId or recordId leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("vts/mobileservice?method=deletePoiData")
    fun deletePoiData(
        @Field("action") action: String,
        @Field("poi_id") poiId: String?,
        @Field("record_id") recordId: String?
    ): Single<ApiResponse<Any>>

    /**
     * resellerId is a non-null Int, so reseller_id is always present, even when it is 0.
     */
    @GET("vts/mobileservice?method=companyRights")
    fun companyRights(
        @Query("user_id") userId: String?,
        @Query("reseller_id") resellerId: Int
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * With a null poiId the request goes out without poi_id at all, and the server's reply decides
     * what follows.
     */
    @GET("vts/mobileservice?method=getPoiDetail")
    fun getPoiDetail(@Query("poi_id") poiId: String?): Observable<ApiResponse<POIDataBean>>

    /**
     * The data type is a nullable list, so an absent or null data field reaches the caller as null
     * instead of failing decoding.
     */
    @GET("vts/mobileservice?method=getSyroNixFilterData")
    fun getSyroNixFilterData(@Query("screen_id") screenId: String): Observable<ApiResponse<ArrayList<POITypeBean>?>>

    // ---- cameras and video ----

    @POST("vts/mobileservice?method=getCameraImages")
    fun getCameraImages(@Body params: JsonObject): Observable<ApiResponse<Live2g4gImageItem>>

    /** Live streams: one request per channel. */
    @GET("vts/mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Query("vehicle_id") vehicleId: Int,
        @Query("type") type: String,
        @Query("channel_number") channelNumber: String?,
        @Query("storage_server") storageServer: String?,
        @Query("camera_type_name") cameraTypeName: String?,
        @Query("imei_no") imei: Long,
        @Query("user_id") userId: String?
    ): Observable<ApiResponse<RequestParams>>

    /** Recorded video: the same request with the time range of the recording. */
    @GET("vts/mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Query("vehicle_id") vehicleId: Int,
        @Query("type") type: String,
        @Query("from_time") fromTime: Long,
        @Query("to_time") toTime: Long,
        @Query("channel_number") channelNumber: String?,
        @Query("storage_server") storageServer: String?,
        @Query("camera_type_name") cameraTypeName: String?,
        @Query("imei_no") imei: Long,
        @Query("user_id") userId: String?
    ): Observable<ApiResponse<JsonObject>>

    /**
     * The mode flags are passed as strings and sent unchanged. A null accountId drops account_id
     * from the URL, while imei_no and vehicle_id are always present.
     */
    @GET("vts/mobileservice?method=stopMdvrLiveVideo")
    fun stopMdvrLiveVideo(
        @Query("account_id") accountId: String?,
        @Query("action") action: String,
        @Query("imei_no") imeiNo: Long,
        @Query("vehicle_id") vehicleId: Int,
        @Query("channel") channel: String,
        @Query("is_foreground_mode") isForegroundMode: String
    ): Observable<ApiResponse<RequestParams>>

    /**
     * The reply stays a raw JsonObject, so the file list is read by field name in the caller.
     */
    @GET("vts/mobileservice?method=videoHistoryFileList")
    fun videoHistoryFileList(
        @Query("request_id") requestId: Int,
        @Query("user_id") userId: String?
    ): Observable<ApiResponse<JsonObject>>

    /**
     * A null playbackAction or channelNumber is left out of the URL, so the same method can serve
     * requests with or without those values.
     */
    @GET("vts/mobileservice?method=getDashCamLiveVideo")
    fun getDashCamLiveVideo(
        @Query("vehicle_id") vehicleId: Int,
        @Query("command") command: String,
        @Query("camera_type_name") cameraTypeName: String?,
        @Query("imei_no") imei: Long,
        @Query("channel_number") channelNumber: String?,
        @Query("playback_action") playbackAction: String?
    ): Observable<ApiResponse<JsonObject>>

    /** The streaming server's JSON status page at the full URL given. */
    @GET
    fun getPlaybackUrl(@Url url: String): Observable<JsonObject>

    /** The streaming server's status page, which answers in XML. */
    @Headers("Accept: application/xml")
    @GET
    fun getChannelStatusXml(@Url url: String): Observable<ChannelStatusXML>

    // ---- vehicle rent and invoices ----

    @GET("vts/mobileservice?method=getVorDashboardAndVehicleData")
    fun getVorDashboardAndVehicleData(
        @Query("user_id") userId: String?,
        @Query("action") action: String,
        @Query("screen_id") screenId: String,
        @Query("screen_type") screenType: String,
        @Query("global_customer_id") globalCustomerId: String?,
        @Query("record_id") recordId: String
    ): Observable<ApiResponse<VorDashboardAndVehicleModel>>

    /**
     * vehicleIds is a single string, so several vehicles must already be joined into one value by
     * the caller. Retrofit sends it as one vehicle_ids parameter.
     */
    @GET("vts/mobileservice?method=getInvoiceBillData")
    fun getInvoiceBillData(
        @Query("user_id") userId: String?,
        @Query("invoice_id") invoiceId: Int,
        @Query("vehicle_ids") vehicleIds: String
    ): Observable<ApiResponse<InvoiceDataModel>>

    /**
     * Non-string values are sent through their string form, because MyRetrofit's converter factory
     * provides no string converter. For example, isInvoice false becomes is_invoice=false,
     * initialPayment 1500.0 becomes initial_payment=1500.0, and invoiceId 0 is still sent as
     * invoice_id=0.
     */
    @GET("vts/mobileservice?method=getChargesOfRent")
    fun getChargesOfRent(
        @Query("user_id") userId: String?,
        @Query("vehicle_ids") vehicleIds: String,
        @Query("type") type: String,
        @Query("is_invoice") isInvoice: Boolean,
        @Query("invoice_id") invoiceId: Int,
        @Query("return_date_time") returnDateTime: String,
        @Query("rent_date_time") rentDateTime: String,
        @Query("return_date") returnDate: String,
        @Query("initial_payment") initialPayment: Double,
        @Query("remark") remark: String
    ): Observable<ApiResponse<VehicleRentItem>>

    /**
     * Sent as form fields in the POST body, so the email address stays out of the URL. invoice_id
     * is always included.
     */
    @FormUrlEncoded
    @POST("vts/mobileservice?method=sendEmailInvoice")
    fun sendEmailInvoice(
        @Field("user_id") userId: String?,
        @Field("email") email: String,
        @Field("invoice_id") invoiceId: Int
    ): Observable<ApiResponse<JsonObject>>

    /** Uploads the invoice: text fields as plain-text parts, amounts as numbers, the PDF as "data". */
    @Multipart
    @POST("vts/mobileservice?method=generateVorInvoice")
    fun generateVorInvoice(
        @Part("invoice_id") invoiceId: Int,
        @Part("rent_date_time") rentDateTime: RequestBody,
        @Part("return_date_time") returnDateTime: RequestBody,
        @Part("total_amount") totalAmount: Double,
        @Part("request_parameter") requestParameter: RequestBody,
        @Part("company_logo_image_id") companyLogoImageId: Int,
        @Part("address") address: RequestBody,
        @Part("initial_rent_duration") initialRentDuration: RequestBody,
        @Part("tax") tax: Double,
        @Part("type") type: RequestBody,
        @Part("travel_duration") travelDuration: RequestBody,
        @Part("charges") charges: Double,
        @Part("contact_no") contactNo: RequestBody,
        @Part("difference_amount") differenceAmount: Double,
        @Part("name") name: RequestBody,
        @Part("initial_payment") initialPayment: Double,
        @Part("vehicle_count") vehicleCount: Int,
        @Part("email") email: RequestBody,
        @Part("travel_distance") travelDistance: RequestBody,
        @Part("vehicle_name") vehicleName: RequestBody,
        @Part pdf: MultipartBody.Part?,
        @Part("duration") duration: RequestBody
    ): Observable<ApiResponse<VorGenerateInvoiceItem>>
}

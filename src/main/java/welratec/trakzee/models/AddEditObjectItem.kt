/*
 * Holds every field of one tracked object's add or edit form as a single mutable record. Gson
 * reads it from JSON and writes it back, with each property bound to a snake_case key through
 * @SerializedName. Every constructor parameter has a default, so Kotlin emits a no-arg
 * constructor. Gson starts from those defaults and overwrites only the keys that are present, so a
 * response lacking underweight_tolerance keeps 25.0. The class is java.io.Serializable, so Java
 * serialization of the whole object succeeds only if the PortSpecification and AttachmentItem list
 * elements are serializable too.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import java.io.Serializable
import welratec.trakzee.models.AttachmentItem
import java.util.ArrayList

data class AddEditObjectItem(
    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0,

    @Expose
    @SerializedName("admin_id")
    var adminId: Int = 0,

    @Expose
    @SerializedName("admin_name")
    var adminName: String = "",

    @Expose
    @SerializedName("is_inventory")
    var isInventory: Boolean = false,

    @Expose
    @SerializedName("reseller_id")
    var resellerId: Int = 0,

    @Expose
    @SerializedName("reseller_name")
    var resellerName: String = "",

    @Expose
    @SerializedName("sub_reseller_id")
    var subResellerId: Int = 0,

    @Expose
    @SerializedName("sub_reseller_name")
    var subResellerName: String = "",

    @Expose
    @SerializedName("company_id")
    var companyId: Int = 0,

    @Expose
    @SerializedName("company_name")
    var companyName: String = "",


    @Expose
    @SerializedName("branch_id")
    var branchId: Int = 0,

    @Expose
    @SerializedName("branch_name")
    var branchName: String = "",

    @Expose
    @SerializedName("name")
    var name: String = "",

    @Expose
    @SerializedName("device_model_id")
    var deviceModelId: Int = 0,

    @Expose
    @SerializedName("device_model")
    var deviceModel: String = "",

    @Expose
    @SerializedName("imei_no")
    var imeiNumber: Long = 0,

    @Expose
    @SerializedName("sim_number")
    var simNumber: String = "",

    @Expose
    @SerializedName("secondary_sim_number")
    var secondarySimNumber: String = "",

    @Expose
    @SerializedName("device_sim_card_id")
    var deviceSimCardId: Int = 0,

    @Expose
    @SerializedName("device_secondary_sim_card_id")
    var deviceSecondarySimCardId: Int = 0,

    @Expose
    @SerializedName("image_url")
    var imageUrl: String = "",

    @Expose
    @SerializedName("timezone_name")
    var timezoneName: String = "",

    @Expose
    @SerializedName("timezone_value")
    var timezoneValue: String = "",

    @Expose
    @SerializedName("distance_counter_name")
    var distanceCounterName: String = "",

    @Expose
    @SerializedName("distance_counter_value")
    var distanceCounterValue: String = "",

    @Expose
    @SerializedName("unit_of_distance_name")
    var unitOfDistanceName: String = "",

    @Expose
    @SerializedName("unit_of_distance_value")
    var unitOfDistanceValue: String = "",

    @Expose
    @SerializedName("speed_detection_name")
    var speedDetectionName: String = "",

    @Expose
    @SerializedName("speed_detection_value")
    var speedDetectionValue: String = "",


    @Expose
    @SerializedName("gps_odometer")
    var gpsOdometer: Double = 0.0,

    @Expose
    @SerializedName("relative_odometer")
    var relativeOdometer: Double = 0.0,

    @Expose
    @SerializedName("lbs_detection_radius")
    var lbsDetectionRadius: Int = 0,

    @Expose
    @SerializedName("plate_number")
    var plateNumber: String = "",

    @Expose
    @SerializedName("vehicle_brand_model_id")
    var vehicleBrandModelId: Int = 1,

    @Expose
    @SerializedName("vehicle_model_id")
    var vehicleModelId: Int = 1,

    @Expose
    @SerializedName("object_type")
    var objectType: String = "",

    @Expose
    @SerializedName("category_id")
    var categoryId: Int = 0,

    @Expose
    @SerializedName("manufacture_date")
    var manufactureDate: String = "",

    @Expose
    @SerializedName("purchase_date")
    var purchaseDate: String = "",

    @Expose
    @SerializedName("installation_date")
    var installationDate: String = "",

    @Expose
    @SerializedName("mileage_based_on_distance")
    var mileageBasedOnDistance: Double = 0.0,

    @Expose
    @SerializedName("mileage_based_on_duration")
    var mileageBasedOnDuration: Double = 0.0,

    @Expose
    @SerializedName("registration_number")
    var registrationNumber: String = "",

    @Expose
    @SerializedName("vin_no")
    var vinNo: String = "",

    @Expose
    @SerializedName("engine_no")
    var engineNo: String = "",

    var subAccountId: String? = "",

    @Expose
    @SerializedName("port_specification")
    var alPortSpecification: ArrayList<PortSpecification> = arrayListOf(),

    @Expose
    @SerializedName("document")
    var documents: ArrayList<AttachmentItem> = arrayListOf(),

    @Expose
    @SerializedName("port_number")
    var portNumber: Int? = null,

    @Expose
    @SerializedName("vehicle_brand_id")
    var vehicleBrandId: Int = 1,

    @Expose
    @SerializedName("vehicle_brand")
    var vehicleBrand: String = "",

    @Expose
    @SerializedName("vehicle_model")
    var vehicleModel: String = "",

    @Expose
    @SerializedName("weight_sensor")
    var weightSensor: Boolean = false,

    @Expose
    @SerializedName("vehicle_empty_weight")
    var vehicleEmptyWeight: Double = 0.0,

    @Expose
    @SerializedName("vehicle_full_weight")
    var vehicleFullWeight: Double = 0.0,

    @Expose
    @SerializedName("load_capacity")
    var loadCapacity: Double = 0.0,

    @Expose
    @SerializedName("underweight_tolerance")
    var underWeightTolerance: Double = 25.0,

    @Expose
    @SerializedName("overweight_tolerance")
    var overWeightTolerance: Double = 10.0,

    @Expose
    @SerializedName("loading_unloading_tolerance")
    var loadingUnloadingTolerance: Double = 5.0,

    @Expose
    @SerializedName("is_gsensor_consider")
    var gSensor: Boolean = false,

    @Expose
    @SerializedName("axis_x_value")
    var axisX: String = "0",

    @Expose
    @SerializedName("axis_y_value")
    var axisY: String = "0",

    @Expose
    @SerializedName("axis_z_value")
    var axisZ: String = "0",
    
    @Expose
    @SerializedName("device_id")
    var deviceId: String = "",

    @Expose
    @SerializedName("recorderId")
    var recorderId: String = "",

    @Expose
    @SerializedName("fuel_type")
    var fuelType: String = "",

    @Expose
    @SerializedName("is_device_type_camera")
    var isDeviceTypeCamera: Boolean = false,

    @Expose
    @SerializedName("no_of_channel")
    var noOfChannels: Int = 0,

    @Expose
    @SerializedName("adas_value")
    var adas: Int = 0,

    @Expose
    @SerializedName("dms_value")
    var dms: Int = 0,
    ) : Serializable

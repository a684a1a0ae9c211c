/*
 * Models a grouping of vehicles into three lists, filled by Gson from the JSON keys named in each
 * SerializedName. Every entry in each list is a VehicleDetail.
 */
package welratec.trakzee.models

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a new
 * instance starts with three empty lists.
 */
data class PaymentVehicleItem(
    @Expose @SerializedName("expired_vehicle") var expiredVehicle: ArrayList<VehicleDetail> = arrayListOf(),
    @Expose @SerializedName("soon_to_be_expired_vehicle") var soonToBeExpiredVehicle: ArrayList<VehicleDetail> = arrayListOf(),
    @Expose @SerializedName("sufficient_vehicle") var sufficientVehicle: ArrayList<VehicleDetail> = arrayListOf()
) : Serializable {

    /**
     * VehicleDetail is Serializable too, because Java serialization of the outer lists requires
     * their elements to be serializable.
     */
    data class VehicleDetail(
        @Expose @SerializedName("vehicle_id") var vehicleId: Int = 0,
        @Expose @SerializedName("vehicle_no") var vehicleNo: String = "",
        @Expose @SerializedName("expiry_date") var expiryDate: String = "",
        @Expose @SerializedName("project_id") var projectId: String = "",
        @Expose @SerializedName("imei_no") var imeiNo: String = "",
    ): Serializable
}

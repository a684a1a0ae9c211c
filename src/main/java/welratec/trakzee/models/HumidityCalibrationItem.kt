/*
 * Describes a humidity calibration for Gson and Java serialization: a multiplication factor plus a
 * list of voltage-to-humidity ranges.
 */
package welratec.trakzee.models

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HumidityCalibrationItem(
    @Expose
    @SerializedName("humidity_calibration_id")
    var humidityCalibrationId: Int = 0,
    @Expose
    @SerializedName("humidity_iframe_deleted_ids")
    var deletedIframeIds: String = "",
    @Expose
    @SerializedName("multiplication_factor")
    var multiplicationFactor: Double = 0.0,
    @Expose
    @SerializedName("connection_type")
    var connectedTypeId: Int = -1,
    @Expose
    @SerializedName("is_humidity_unit")
    var isHumidityUnit: Boolean = false,
    @Expose
    @SerializedName("humidity")
    var humidity: ArrayList<HumidityVoltage> = arrayListOf(),
    var isProperCalibrate: Boolean = false
) : Serializable

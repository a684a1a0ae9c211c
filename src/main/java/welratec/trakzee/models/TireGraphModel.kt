/*
 * Holds one vehicle's tire data list plus the fuel, speed and temperature units and maximum speed.
 * Gson maps it from JSON keys, and it can be passed as Serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Non-null Kotlin types do not stop Gson from leaving a field null when its key is absent.
 */
data class TireGraphModel(
    @SerializedName("tire_data")
    val tireData: ArrayList<TireData>,
    @SerializedName("fuel_unit")
    val fuelUnit: String,
    @SerializedName("maxspeed")
    val maxspeed: Float,
    @SerializedName("speed_unit")
    val speedUnit: String,
    @SerializedName("temperarture_unit")
    val temperartureUnit: String,
    @SerializedName("vehicle_no")
    val vehicleNo: String
) : Serializable

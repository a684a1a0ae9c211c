package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One battery reading of the battery level chart. The chart screen also adds marker points of its
 * own with isChargingStart set, 1 ms after the reading where charging begins.
 */
data class ChartBatteryValue(
    @SerializedName("battery_percent")
    var batteryPercent: String = "0",
    @SerializedName("millis")
    var millis: Long = 0,
    @SerializedName("is_charging")
    var isCharging: Boolean = false,
    var isChargingStart: Boolean = false
) : Serializable

/*
 * Maps one voltage range, voltageFrom to voltageTo, onto an integer humidity value.
 */
package welratec.trakzee.models

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * temperatureIframeId reads and writes the humidity_iframe_id key. Being Serializable lets it be
 * serialized inside HumidityCalibrationItem's list.
 */
data class HumidityVoltage(
    @Expose
    @SerializedName("humidity_iframe_id")
    var temperatureIframeId: Int = 0,
    @Expose @SerializedName("voltage_from") var voltageFrom: Int = 0,
    @Expose @SerializedName("voltage_to") var voltageTo: Int = 0,
    @Expose @SerializedName("humidity") var humidity: Int = 0
) : Serializable

package app.base

import app.filter3.FilterParams
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import welratec.trakzee.models.ParkingDetailItem

/**
 * Builds the JSON bodies the API takes from name/value pairs.
 */
class ParamsBuilder {

    companion object {
        private val gson = Gson()

        /**
         * One JSON object with a member per pair, in order; a later pair with the same name
         * replaces the earlier one. Numbers, booleans, text and JSON go in as they are, null as
         * JSON null, anything else as its Gson form.
         */
        fun build(vararg pairs: Pair<String, Any?>): JsonObject {
            val params = JsonObject()
            for ((name, value) in pairs) {
                params.add(name, toJson(value))
            }
            return params
        }

        /** Same as [build]. */
        fun buildParams(vararg pairs: Pair<String, Any?>): JsonObject = build(*pairs)

        /** Same as [build]. */
        fun createParams(vararg pairs: Pair<String, Any?>): JsonObject = build(*pairs)

        /**
         * The "vehicle_data" list of the parking requests: one entry per vehicle in [vehicles],
         * and, when [filter] is given, one entry for the vehicle [vehicleId] at the filter's
         * position (minValue/maxValue carry latitude/longitude, isEnabled the parking mode).
         */
        fun createListParam(
            vehicles: ArrayList<ParkingDetailItem>,
            vehicleId: Int = 0,
            filter: FilterParams? = null
        ): JsonArray {
            val list = JsonArray()
            for (vehicle in vehicles) {
                val entry = JsonObject()
                entry.addProperty("vehicle_id", vehicle.vehicleId)
                list.add(entry)
            }
            if (filter != null) {
                val entry = JsonObject()
                entry.addProperty("vehicle_id", vehicleId)
                entry.addProperty("lat", filter.minValue)
                entry.addProperty("lng", filter.maxValue)
                entry.addProperty("parking_mode", if (filter.isEnabled) 1 else 0)
                list.add(entry)
            }
            return list
        }

        /** Same as [createListParam]. */
        @JvmOverloads
        fun toJsonArray(
            vehicles: ArrayList<ParkingDetailItem>,
            vehicleId: Int = 0,
            filter: FilterParams? = null
        ): JsonArray = createListParam(vehicles, vehicleId, filter)

        internal fun toJson(value: Any?): JsonElement = when (value) {
            null -> JsonNull.INSTANCE
            is JsonElement -> value
            is Number -> gson.toJsonTree(value)
            is Boolean -> gson.toJsonTree(value)
            is CharSequence -> gson.toJsonTree(value.toString())
            is Char -> gson.toJsonTree(value.toString())
            else -> gson.toJsonTree(value)
        }
    }
}

/*
 * Holds three lists of name and value string pairs read under the JSON keys distance_counter,
 * unit_of_distance and speed_detection; the nested UnitEntity is the pair, and both are
 * Serializable.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnitItem(
    @Expose
    @SerializedName("distance_counter")
    val distanceCounterEntity: List<UnitEntity>,

    @Expose
    @SerializedName("unit_of_distance")
    val unitOfDistanceEntity: List<UnitEntity>,

    @Expose
    @SerializedName("speed_detection")
    val speedDetectionEntity: List<UnitEntity>
) : Serializable {
    data class UnitEntity(
        @Expose
        @SerializedName("name")
        val name: String,

        @Expose
        @SerializedName("value")
        val value: String
    ) : Serializable
}

package welratec.trakzee.models

import q7.a_2
import q7.c_2
import java.io.Serializable

data class UnitItem(
    @a_2
    @c_2("distance_counter")
    val distanceCounterEntity: List<UnitEntity>,

    @a_2
    @c_2("unit_of_distance")
    val unitOfDistanceEntity: List<UnitEntity>,

    @a_2
    @c_2("speed_detection")
    val speedDetectionEntity: List<UnitEntity>
) : Serializable {
    /**
     * name and value are both non-null Strings.
     */
    data class UnitEntity(
        @a_2
        @c_2("name")
        val name: String,

        @a_2
        @c_2("value")
        val value: String
    ) : Serializable
}

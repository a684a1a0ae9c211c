/*
 * Holds an x and y coordinate pair, each defaulting to 0.0.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("x") val x: Double = 0.0,
    @SerializedName("y") val y: Double = 0.0
)

/*
 * Holds a spatial reference's wkid and latestWkid, both 0 when absent.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class SpatialReference (
	@SerializedName("latestWkid") val latestWkid: Int = 0,
	@SerializedName("wkid") val wkid: Int = 0
)

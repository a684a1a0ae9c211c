package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * The answer of getGeofenceMapDetails: the geofence of one visit (its shape and colours) and the path
 * driven inside it.
 */
class GeofenceMapDetail(
    @SerializedName("geofence_data") val geofenceData: GeofenceData = GeofenceData()
) {
    /** The fence: its type (1 = circle, else polygon), radius (region), corner points and the path. */
    class GeofenceData(
        @SerializedName("geofence_type_id") val geofenceTypeId: Int = 0,
        @SerializedName("region") val region: String = "0",
        @SerializedName("geofence_point") val geofencePoint: List<Point> = emptyList(),
        @SerializedName("fill_color") val fillColor: String? = null,
        @SerializedName("stroke_color") val strokeColor: String? = null,
        @SerializedName("path") val path: List<PlayPathItem> = emptyList()
    )

    class Point(
        @SerializedName("latitude") val latitude: Double = 0.0,
        @SerializedName("longitude") val longitude: Double = 0.0
    )
}

package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * Candidate positions of a picked place suggestion. Each location's geometry holds the longitude
 * in x and the latitude in y; locations is null when the response has none.
 */
data class SearchedPlaceCoordinatesBean(
    @SerializedName("locations") val locations: ArrayList<LocationsItem>? = null,
) {
    data class LocationsItem(
        @SerializedName("feature") val feature: Feature = Feature(),
    )

    data class Feature(
        @SerializedName("geometry") val geometry: Geometry = Geometry(),
    )
}

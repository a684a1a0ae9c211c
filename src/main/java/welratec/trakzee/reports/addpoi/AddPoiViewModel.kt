package welratec.trakzee.reports.addpoi

import androidx.lifecycle.ViewModel

/**
 * The add/edit POI form as the user fills it in, kept across configuration changes: the POI being
 * edited (null when adding), its company, reseller and type, the placed point, the texts and the
 * map zoom.
 */
class AddPoiViewModel : ViewModel() {
    private var poiId: String? = null
    private var companyId = ""
    private var resellerId = "0"
    private var poiTypeId = "0"
    private var latitude = ""
    private var longitude = ""
    private var placeName = ""
    private var description = ""
    private var zoomLevel = 15.6

    fun getPoiId() = poiId
    fun setPoiId(value: String?) { poiId = value }
    fun getCompanyId() = companyId
    fun setCompanyId(value: String) { companyId = value }
    fun getResellerId() = resellerId
    fun setResellerId(value: String) { resellerId = value }
    fun getPoiTypeId() = poiTypeId
    fun setPoiTypeId(value: String) { poiTypeId = value }
    fun getLatitude() = latitude
    fun setLatitude(value: String) { latitude = value }
    fun getLongitude() = longitude
    fun setLongitude(value: String) { longitude = value }
    fun getPlaceName() = placeName
    fun setPlaceName(value: String) { placeName = value }
    fun getDescription() = description
    fun setDescription(value: String) { description = value }
    fun getZoomLevel() = zoomLevel
    fun setZoomLevel(value: Double) { zoomLevel = value }
}

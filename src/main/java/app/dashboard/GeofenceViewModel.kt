package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.models.GeofenceBean
import welratec.trakzee.models.GeofenceDataBean

/**
 * Geofence state shared by the screens of one activity: the stored geofences drawn on the maps
 * (filled by BaseActivity.loadGeofences), and the geofence being added or edited on the add
 * geofence screen, kept here so it survives configuration changes.
 */
class GeofenceViewModel : ViewModel() {

    private val geofences = MutableLiveData<ArrayList<GeofenceDataBean>>()

    fun getGeofences(): MutableLiveData<ArrayList<GeofenceDataBean>> = geofences

    fun getGeofenceLiveData(): LiveData<ArrayList<GeofenceDataBean>> = geofences

    fun getGeofenceData(): LiveData<ArrayList<GeofenceDataBean>> = geofences

    // ------------------------------------------------------------ geofence being edited

    private var companyId = ""
    private var companyName = ""
    private var groupId = ""
    private var groupName = ""
    private var categoryId = ""
    private var categoryName = ""
    private var tolerance = ""
    private var description = ""
    private var geofenceName = ""
    private var fillColor = "#803388ff"
    private var strokeColor = "#3388ff"
    private var geofenceType = 0
    private var region = "10.0"
    private var geofencePoints = ArrayList<GeofenceBean.GeofencePoint>()
    private var searchedLocation: LatLng? = null
    private var zoomLevel = 0.0
    private var geofenceDrawn = false
    private var detailLoaded = false
    private var reset = false
    private var selectionChanged = false

    fun getCompanyId() = companyId
    fun setCompanyId(value: String) { companyId = value }
    fun getCompanyName() = companyName
    fun setCompanyName(value: String) { companyName = value }
    fun getGroupId() = groupId
    fun setGroupId(value: String) { groupId = value }
    fun getGroupName() = groupName
    fun setGroupName(value: String) { groupName = value }
    fun getCategoryId() = categoryId
    fun setCategoryId(value: String) { categoryId = value }
    fun getCategoryName() = categoryName
    fun setCategoryName(value: String) { categoryName = value }
    fun getTolerance() = tolerance
    fun setTolerance(value: String) { tolerance = value }
    fun getDescription() = description
    fun setDescription(value: String) { description = value }
    fun getGeofenceName() = geofenceName
    fun setGeofenceName(value: String) { geofenceName = value }
    fun getFillColor() = fillColor
    fun setFillColor(value: String) { fillColor = value }
    fun getStrokeColor() = strokeColor
    fun setStrokeColor(value: String) { strokeColor = value }
    fun getGeofenceType() = geofenceType
    fun setGeofenceType(value: Int) { geofenceType = value }

    /** Radius of a circle geofence in metres, as text ("10.0" until set). */
    fun getRegion() = region
    fun setRegion(value: String) { region = value }

    fun getGeofencePoints() = geofencePoints
    fun setGeofencePoints(value: ArrayList<GeofenceBean.GeofencePoint>) { geofencePoints = value }

    /** The place picked in the search, shown when the map opens again. */
    fun getSearchedLocation() = searchedLocation
    fun setSearchedLocation(value: LatLng?) { searchedLocation = value }

    fun setZoomLevel(value: Double) { zoomLevel = value }

    fun isGeofenceDrawn() = geofenceDrawn
    fun setGeofenceDrawn(value: Boolean) { geofenceDrawn = value }

    /** True once the saved geofence of the edit screen has been applied. */
    fun isDetailLoaded() = detailLoaded
    fun setDetailLoaded(value: Boolean) { detailLoaded = value }

    fun isReset() = reset
    fun setReset(value: Boolean) { reset = value }

    /** True once the user changed a selection, so leaving asks to discard the changes. */
    fun setSelectionChanged(value: Boolean) { selectionChanged = value }
}

package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import app.filter.FilterItem
import com.google.gson.JsonObject
import geofence2.GeofenceDetail
import geofence2.GeofencePoint
import kotlinx.coroutines.launch
import screenlabel.ScreenLabel
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.AboutUsItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.ShareJobHistoryItem

/**
 * The activity-wide data of the main screens: the cached filter tree and tire brands (kept in
 * VTSApplication), the stored geofences and screen labels, the share-location rights, the
 * geofence groups and POI types of the filters, the about-us details and the job share history.
 * Each load publishes a [Resource]; the caches are refilled only on success.
 */
class MainViewModel : BaseViewModel() {

    /** Shared on/off flag of the support screens (the show-support switch). */
    private val loading = MutableLiveData<Boolean>()

    private val shareLocationRights = MutableLiveData<Resource<JsonObject>>()
    private val geofenceGroups = MutableLiveData<Resource<ArrayList<DefaultItem>>>()
    private val shareJobHistory = MutableLiveData<Resource<ArrayList<ShareJobHistoryItem>>>()
    private val companyData = MutableLiveData<Resource<ArrayList<CompanyDataItem>>>()

    /** POI types for the POI type filter. */
    val poiTypes = MutableLiveData<Resource<ArrayList<POITypeBean?>>>()

    /** Set each time the filter tree is in the application (the live map filters its vehicles by it). */
    val filterTreeLoaded = MutableLiveData<Boolean>()

    /** Labels of the dashboard screen, read from the database. */
    val screenLabels = MutableLiveData<List<ScreenLabel>>()

    /** About-us details; loaded on the first read. */
    private val aboutUs: MutableLiveData<Resource<AboutUsItem>> by lazy {
        MutableLiveData<Resource<AboutUsItem>>().also { fetchAboutUs(it) }
    }

    fun getLoading(): MutableLiveData<Boolean> = loading

    fun getShareLocationRights(): LiveData<Resource<JsonObject>> = shareLocationRights

    fun getGeofenceGroups(): LiveData<Resource<ArrayList<DefaultItem>>> = geofenceGroups

    fun getShareJobHistory(): LiveData<Resource<ArrayList<ShareJobHistoryItem>>> = shareJobHistory

    fun getCompanyData(): LiveData<Resource<ArrayList<CompanyDataItem>>> = companyData

    fun getAboutUs(): LiveData<Resource<AboutUsItem>> = aboutUs

    /** Loads the filter tree when the application has none yet (first screen after start). */
    fun initialize() {
        if (VTSApplication.getInstance().filterItems.isEmpty()) {
            fetchFilterData()
        }
    }

    /** Whether the user may share a vehicle's location ("is_share_location" in the data). */
    fun fetchShareLocationRights() {
        viewModelScope.launch {
            try {
                shareLocationRights.value = toResult(api.getShareLocationRights(params()))
            } catch (e: Exception) {
                e.printStackTrace()
                shareLocationRights.value = Resource.Error(e)
            }
        }
    }

    /** Fills the application's tire brand cache. */
    fun fetchTireBrandFilterTypes() {
        viewModelScope.launch {
            try {
                val response = api.getTireBrandFilter(params())
                val brands = response.data
                if (response.isSuccess && brands != null) {
                    VTSApplication.getInstance().setTireBrandFilterItems(brands)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The companies of the user. */
    fun fetchCompanyData() {
        viewModelScope.launch {
            try {
                companyData.value = toResult(api.getCompany(prefs.userId.toString(), "0", "0"))
            } catch (e: Exception) {
                e.printStackTrace()
                companyData.value = Resource.Error(e)
            }
        }
    }

    /** Refills the application's filter tree (companies with their vehicles). */
    fun fetchFilterData() {
        viewModelScope.launch {
            try {
                val response = api.getFilterData(params())
                val items = response.data
                if (response.isSuccess && items != null) {
                    VTSApplication.getInstance().setFilterItems(items)
                    groupFilterItems(items)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Keeps the tree as the filter dialogs read it: companies (1), their branches (2) and vehicles (3). */
    private suspend fun groupFilterItems(items: ArrayList<FilterItems>) {
        val companies = ArrayList<FilterItem>()
        val branches = ArrayList<FilterItem>()
        val vehicles = ArrayList<FilterItem>()
        for (company in items) {
            companies.add(FilterItem(company.companyName, company.companyId, 0, company.vehicleData.size, null, true))
            api.getBranches(prefs.userId, company.companyId.toString()).data?.mapTo(branches) {
                FilterItem(it.branchName, it.branchId.toIntOrNull() ?: 0, company.companyId, 0, null, true)
            }
            company.vehicleData.mapTo(vehicles) { FilterItem(it.vehicleNo, it.vehicleId, company.companyId, 0, it.status, true).apply { branchId = it.branchId } }
        }
        VTSApplication.getInstance().groupedItems.apply { put(1, companies); put(2, branches); put(3, vehicles) }
        filterTreeLoaded.value = true
    }

    /** Reloads the user's renamed labels, which depend on the selected application. */
    fun loadInitialData() {
        viewModelScope.launch {
            try {
                val response = api.getUserDefinedLabels(prefs.userId.toString())
                val labels = response.data
                if (response.isSuccess && labels != null) {
                    VTSApplication.getInstance().updateRenameLabels(labels)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Publishes the stored labels of the dashboard screen. */
    fun loadScreenLabelsFromDatabase() {
        viewModelScope.launch {
            try {
                screenLabels.value = database.screenLabelDao.loadLabels(DASHBOARD_SCREEN_ID)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Replaces the stored geofences and their points with the server's. Each geofence comes as
     * geofence_id, geoname, geotype, region, fill_color, stroke_color and geopoint (lat, lon).
     */
    fun fetchGeofenceData() {
        viewModelScope.launch { refreshData() }
    }

    /** Suspends until the stored geofences are replaced (see [fetchGeofenceData]); the caller's scope runs it. */
    suspend fun refreshData() {
        try {
            val response = api.getGeofenceData(params())
            val list = response.data
            if (!response.isSuccess || list == null) return
            val detailDao = database.geofenceDetailDao
            val pointDao = database.geofencePointDao
            detailDao.deleteAll()
            pointDao.deleteAll()
            for (item in list) {
                val geofenceId = item.intOf("geofence_id")
                val detail = GeofenceDetail(
                    geofenceId,
                    item.textOf("geoname"),
                    item.intOf("geotype"),
                    item.doubleOf("region"),
                    item.textOf("fill_color"),
                    item.textOf("stroke_color"),
                    false
                )
                detailDao.insert(detail)
                val points = ArrayList<GeofencePoint>()
                val array = item.get("geopoint")
                if (array != null && array.isJsonArray) {
                    for (element in array.asJsonArray) {
                        if (!element.isJsonObject) continue
                        val point = element.asJsonObject
                        points.add(GeofencePoint(0, geofenceId, point.doubleOf("lat"), point.doubleOf("lon")))
                    }
                }
                if (points.isNotEmpty()) {
                    pointDao.insertAll(points)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Geofence groups of one company. */
    fun fetchGeofenceGroups(companyId: Int) {
        viewModelScope.launch {
            try {
                geofenceGroups.value = toResult(api.getGeofenceGroups(params("company_id" to companyId)))
            } catch (e: Exception) {
                e.printStackTrace()
                geofenceGroups.value = Resource.Error(e)
            }
        }
    }

    /** POI types for the POI type filter. */
    fun fetchPoiFilterData() {
        viewModelScope.launch {
            try {
                poiTypes.value = toResult(api.getPoiTypes(POI_SCREEN_ID))
            } catch (e: Exception) {
                e.printStackTrace()
                poiTypes.value = Resource.Error(e)
            }
        }
    }

    /** Shares of one job of a vehicle between two "yyyy-MM-dd HH:mm:ss" times. */
    fun fetchJobHistory(vehicleId: String?, jobId: String?, startDate: String?, endDate: String?) {
        viewModelScope.launch {
            try {
                val body = params(
                    "vehicle_id" to vehicleId,
                    "job_id" to jobId,
                    "from_date" to startDate,
                    "to_date" to endDate
                )
                shareJobHistory.value = toResult(api.getShareJobHistory(body))
            } catch (e: Exception) {
                e.printStackTrace()
                shareJobHistory.value = Resource.Error(e)
            }
        }
    }

    private fun fetchAboutUs(target: MutableLiveData<Resource<AboutUsItem>>) {
        viewModelScope.launch {
            try {
                target.value = toResult(api.getAboutUs(params()))
            } catch (e: Exception) {
                e.printStackTrace()
                target.value = Resource.Error(e)
            }
        }
    }

    private fun JsonObject.textOf(name: String): String {
        val value = get(name)
        return if (value == null || value.isJsonNull) "" else value.asString
    }

    private fun JsonObject.intOf(name: String): Int = textOf(name).toDoubleOrNull()?.toInt() ?: 0

    private fun JsonObject.doubleOf(name: String): Double = textOf(name).toDoubleOrNull() ?: 0.0

    companion object {
        private const val DASHBOARD_SCREEN_ID = 3015
        private const val POI_SCREEN_ID = "1199"
    }
}

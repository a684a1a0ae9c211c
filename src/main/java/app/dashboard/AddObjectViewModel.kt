/*
 * Backs the add and edit object screen. Each public fetch method launches a coroutine in
 * viewModelScope and calls one api() endpoint, using ids from session() or from the caller. It
 * stores the outcome as a Resource in its own MutableLiveData, and any thrown exception becomes
 * Resource.Error. The screen observes these through the matching get...LiveData accessors, and the
 * get...SpinnerItems methods turn whatever Success value is held at that moment into SpinnerItem
 * lists. The reseller, sub-reseller, company and branch lookups take ids of the level above as
 * parameters, and a few public vars hold form state that the screen reads and writes directly.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import app.api.ApiResponse
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.FuelCalibration
import welratec.trakzee.models.FuelConsumptionFuelTypeItem
import welratec.trakzee.models.FuelSensorDropDownItem
import welratec.trakzee.models.InventoryIMEIData
import welratec.trakzee.models.PortSpecification
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.SubAccountModel
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.UnitItem

/**
 * Gets api(), session(), requestParams() and the toResult conversion from BaseViewModel. Fetches
 * are fire and forget, so repeated calls can run at the same time, and whichever finishes last
 * sets the LiveData.
 */
class AddObjectViewModel : BaseViewModel() {
    /** The Resource form of a response these LiveData hold (BaseViewModel.toResult). */
    @JvmName("toResource")
    private fun <T> ApiResponse<T>.toResult(): Resource<T> = toResult(this)

    /**
     * Filled from init when the session is logged in, and again on each getHelpVideoData call.
     */
    private val helpVideoLiveData = MutableLiveData<Resource<JsonObject>>()

    private val deviceTimezoneLiveData = MutableLiveData<Resource<ArrayList<DeviceTimezoneItem>>>()

    private val unitLiveData = MutableLiveData<Resource<UnitItem>>()

    private val adminLiveData = MutableLiveData<Resource<ArrayList<AdminItem>>>()

    private val resellerLiveData = MutableLiveData<Resource<ArrayList<ResellerItem>>>()

    private val subResellerLiveData = MutableLiveData<Resource<ArrayList<SubResellerItem>>>()

    /**
     * Holds one InventoryIMEIData whose imeiNumber list feeds getInventoryImeiSpinnerItems.
     */
    private val inventoryImeiLiveData = MutableLiveData<Resource<InventoryIMEIData>>()

    private val companyLiveData = MutableLiveData<Resource<ArrayList<CompanyDataItem>>>()

    private val branchLiveData = MutableLiveData<Resource<ArrayList<BranchItem>>>()

    private val subAccountLiveData = MutableLiveData<Resource<ArrayList<SubAccountModel>>>()

    private val deviceTypeLiveData = MutableLiveData<Resource<ArrayList<DeviceTypeItem>>>()

    /**
     * Written only by getMobiGpsImeiNumber.
     */
    private val gpsImeiLiveData = MutableLiveData<Resource<JsonObject>>()

    /**
     * Written by getPortSpecificationData. getAnalogPortSpinnerItems reads portSpecificationItems
     * instead, not this LiveData.
     */
    private val portSpecificationLiveData = MutableLiveData<Resource<ArrayList<PortSpecificationItem>>>()

    private val defaultItemLiveData = MutableLiveData<Resource<ArrayList<DefaultItem>>>()

    /**
     * Receives the result of checkInventoryImeiAvailability, the only method here that writes it.
     */
    private val signUpLiveData = MutableLiveData<Resource<SignUpItem>>()

    private val statusOfGpsLiveData = MutableLiveData<Resource<StatusOfGPSModel>>()

    private val addEditObjectDataLiveData = MutableLiveData<Resource<AddEditObjectItem>>()

    private val addEditObjectLiveData = MutableLiveData<Resource<JsonObject>>()

    /**
     * One response feeds six spinner getters: load sensor unit, EuroSense mode, sensor type,
     * sensor brand, sensor output unit, and sensor models per brand.
     */
    private val fuelSensorDropDownLiveData = MutableLiveData<Resource<FuelSensorDropDownItem>>()

    /**
     * Holds a result only for a moment, because validateFuelFormula resets it to null right after
     * setting it.
     */
    private val formulaValidationLiveData = MutableLiveData<Resource<JsonObject>>()

    /**
     * Form state that no method of this class reads or writes. It lives on the ViewModel so it
     * survives configuration changes together with the fetched lists.
     */
    var addEditObjectItem = AddEditObjectItem()

    /**
     * Source list for getAnalogPortSpinnerItems. Nothing here copies portSpecificationLiveData
     * into it, so the caller must fill it.
     */
    var portSpecificationItems = ArrayList<PortSpecificationItem>()

    /**
     * Runs on construction. When the session is not logged in, no help video is requested and
     * helpVideoLiveData has no value until getHelpVideoData is called.
     */
    init {
        if (session().isLoggedIn)
            getHelpVideoData()
    }

    fun getHelpVideoData() {
        // Every fetch below follows this pattern. viewModelScope runs on the main thread, so
        // setting value directly is allowed, and the coroutine is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            try {
                val response = api().getHelpVideo(
                    userId = session().userId,
                    trakzeeDeviceIdentifier = AreaMeasurementCache.cachedId(),
                    appName = "2249".toInt(),
                    token = session().token
                )
                helpVideoLiveData.value = response.toResult()
            } catch (exception: Exception) {
                // Any exception from the call or the conversion ends up here, so observers get
                // Resource.Error instead of the coroutine failing.
                exception.printStackTrace()
                helpVideoLiveData.value = Resource.Error(exception)
            }
        }
    }

    /**
     * The result lands in deviceTypeLiveData, which getDeviceTypeSpinnerItems reads.
     */
    fun getGpsDeviceModelData(resellerId: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                val response = api().getGpsDeviceModel(session().userId, resellerId, subResellerId)
                deviceTypeLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                deviceTypeLiveData.value = Resource.Error(exception)
            }
        }
    }

    /**
     * The result feeds getDeviceTimezoneSpinnerItems.
     */
    fun getDeviceTimezone() {
        viewModelScope.launch {
            try {
                val response = api().getTimeZoneData(session().userId)
                deviceTimezoneLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                deviceTimezoneLiveData.value = Resource.Error(exception)
            }
        }
    }

    /**
     * A single UnitItem result feeds getSpeedDetectionSpinnerItems, getUnitOfDistanceSpinnerItems
     * and getDistanceCounterSpinnerItems.
     */
    fun getUnitData() {
        viewModelScope.launch {
            try {
                val response = api().getUnitData(session().userId)
                unitLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                unitLiveData.value = Resource.Error(exception)
            }
        }
    }

    fun getAdminData() {
        viewModelScope.launch {
            try {
                val response = api().getAdmin(session().userId)
                adminLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                adminLiveData.value = Resource.Error(exception)
            }
        }
    }

    /**
     * Scoped by adminId. Each call replaces the previous reseller list, so the reseller spinner
     * items follow the latest admin whose call finished last.
     */
    fun getResellerData(adminId: String) {
        viewModelScope.launch {
            try {
                val response = api().getResellers2(session().userId, adminId)
                resellerLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                resellerLiveData.value = Resource.Error(exception)
            }
        }
    }

    /**
     * Needs both the admin and reseller ids.
     */
    fun getSubResellerData(adminId: String, resellerId: String) {
        viewModelScope.launch {
            try {
                val response = api().subReseller(session().userId, adminId, resellerId)
                subResellerLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                subResellerLiveData.value = Resource.Error(exception)
            }
        }
    }

    /**
     * Unlike the other lookups, it sends no user id, only the sub-reseller id.
     */
    fun getSubResellerImeiDeviceData(subResellerId: String) {
        viewModelScope.launch {
            try {
                val response = api().subResellerImeiDevice(subResellerId)
                inventoryImeiLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                inventoryImeiLiveData.value = Resource.Error(exception)
            }
        }
    }

    /**
     * Companies are filtered by both reseller and sub-reseller ids.
     */
    fun getCompanyData(resellerId: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                val response = api().getCompanies(session().userId, resellerId, subResellerId)
                companyLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                companyLiveData.value = Resource.Error(exception)
            }
        }
    }

    fun getBranchData(companyId: String) {
        viewModelScope.launch {
            try {
                val response = api().getBranch(session().userId, companyId)
                branchLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                branchLiveData.value = Resource.Error(exception)
            }
        }
    }

    fun getFuelSensorDropDownData() {
        viewModelScope.launch {
            try {
                // requestParams() is called with no extra pairs.
                val response = api().getSensorDetail(requestParams())
                fuelSensorDropDownLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                fuelSensorDropDownLiveData.value = Resource.Error(exception)
            }
        }
    }

    private val fuelConsumptionTypesLiveData = MutableLiveData<Resource<ArrayList<FuelConsumptionFuelTypeItem>>>()

    /**
     * Returns the MutableLiveData itself, so callers can also write to it. The same holds for
     * every get...LiveData accessor below.
     */
    fun getFuelConsumptionTypesLiveData() = fuelConsumptionTypesLiveData

    fun getFuelConsumptionFuelTypes() {
        viewModelScope.launch {
            try {
                val response = api().getFuelTypes(requestParams())
                // postValue applies the Resource on a later main-thread pass. Reading value right
                // after this line still returns the previous Resource, and if two posts happen
                // before that pass, only the last is delivered.
                fuelConsumptionTypesLiveData.postValue(response.toResult())
            } catch (exception: Exception) {
                exception.printStackTrace()
                fuelConsumptionTypesLiveData.postValue(Resource.Error(exception))
            }
        }
    }

    /**
     * Builds fuel type options from the last posted result; the value becomes the item's id
     * (the first SpinnerItem argument) and the label the text the picker shows.
     */
    fun getFuelConsumptionSpinnerItems(): ArrayList<SpinnerItem> {
        return (fuelConsumptionTypesLiveData.value as? Resource.Success)?.let {
            // Example: a fuel type with value 3 and label Diesel becomes SpinnerItem(3, Diesel).
            // While the LiveData is empty or not Success, the elvis branch returns an empty list.
            it.data.map { item ->
                SpinnerItem(item.value, item.label)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    /**
     * Sends only the device model id, with no session values.
     */
    fun getStatusOfGpsModelCommand(gpsDeviceModeId: String){
        viewModelScope.launch {
            try {
                val response = api().getStatusOfGpsModel(gpsDeviceModeId)
                statusOfGpsLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                statusOfGpsLiveData.value = Resource.Error(exception)
            }
        }
    }

    fun getFormulaValidationLiveData() = formulaValidationLiveData

    /**
     * The result is set and then at once replaced by null. Active observers see the Resource and
     * then null, while an observer attaching later sees only null, so observers must ignore null
     * values.
     */
    fun validateFuelFormula(formula: String) {
        viewModelScope.launch {
            try {
                val response = api().validateExpression(requestParams("formula" to formula))
                // Success needs both isSuccess and non-null data. An isSuccess response with null
                // data becomes Resource.Error carrying the response message.
                if (response.isSuccess && response.data != null) {
                    // data is read again after the null check, which is why !! is used here.
                    formulaValidationLiveData.value = Resource.Success(response.data!!)
                } else {
                    formulaValidationLiveData.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                formulaValidationLiveData.value = Resource.Error(exception)
            }
            // Clear the result so it is delivered only once
            formulaValidationLiveData.value = null
        }
    }

    /**
     * The numeric id is turned into text with toString. Example: id 4 named Litres gives
     * SpinnerItem("4", Litres).
     */
    fun getLoadSensorUnitSpinnerItems(): ArrayList<SpinnerItem> {
        return (fuelSensorDropDownLiveData.value as? Resource.Success)?.let {
            it.data.loadSensorUnit.map { item ->
                SpinnerItem(item.id.toString(), item.name)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    /**
     * Stays null until the screen assigns it, since no method here sets it.
     */
    var fuelCalibration: FuelCalibration? = null

    /**
     * Unlike most fetches, this one builds Success or Error itself from isSuccess and data instead
     * of calling toResult.
     */
    fun checkInventoryImeiAvailability(imeiNumber: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                // toLong throws NumberFormatException for empty or non-digit input, or for values
                // above Long.MAX_VALUE. The catch below turns that into Resource.Error, and no
                // request is made.
                val response = api().checkInventoryImeiAvailability(imeiNumber.toLong(), subResellerId)
                // Writes the parsed number into the returned data before the success check, so a
                // Success carries the typed IMEI as a Long. Leading zeros are lost: "0123" becomes
                // 123.
                response.data?.imeiNumber = imeiNumber.toLong()
                if (response.isSuccess && response.data != null) {
                    signUpLiveData.value = Resource.Success(response.data!!)
                } else {
                    signUpLiveData.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                signUpLiveData.value = Resource.Error(exception)
            }
        }
    }

    fun getAddEditObjectDataLiveData() = addEditObjectDataLiveData

    /**
     * Loads an existing object for editing into addEditObjectDataLiveData.
     */
    fun getObjectDetailData(objectId: Int) {
        viewModelScope.launch {
            try {
                val response = api().getObjectDetail(session().userId, objectId)
                addEditObjectDataLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                addEditObjectDataLiveData.value = Resource.Error(exception)
            }
        }
    }

    fun getAddEditObjectLiveData() = addEditObjectLiveData

    /**
     * objectData is sent unchanged. Only the server's reply, not the input, goes to
     * addEditObjectLiveData.
     */
    fun addEditObjectData(objectData: String) {
        viewModelScope.launch {
            try {
                val response = api().addEditObjectDetail(session().userId, objectData)
                addEditObjectLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                addEditObjectLiveData.value = Resource.Error(exception)
            }
        }
    }

    /**
     * The document type list is stored in defaultItemLiveData.
     */
    fun getObjectDocumentType() {
        viewModelScope.launch {
            try {
                val response = api().getDocumentTypes(requestParams())
                defaultItemLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                defaultItemLiveData.value = Resource.Error(exception)
            }
        }
    }

    fun getHelpVideoLiveData() = helpVideoLiveData

    fun getUnitLiveData() = unitLiveData

    fun getResellerLiveData() = resellerLiveData

    fun getAdminLiveData() = adminLiveData

    fun getSubResellerLiveData() = subResellerLiveData

    fun getInventoryImeiLiveData() = inventoryImeiLiveData

    fun getCompanyLiveData() = companyLiveData

    fun getBranchLiveData() = branchLiveData

    fun getDeviceTimezoneLiveData() = deviceTimezoneLiveData

    fun getDeviceTypeLiveData() = deviceTypeLiveData

    fun getGpsImeiLiveData() = gpsImeiLiveData

    fun getPortSpecificationLiveData() = portSpecificationLiveData

    fun getDefaultItemLiveData() = defaultItemLiveData

    fun getSignUpLiveData() = signUpLiveData

    fun getStatusOfGpsLiveData() = statusOfGpsLiveData

    fun getFuelSensorDropDownLiveData() = fuelSensorDropDownLiveData

    /**
     * Like every spinner getter here, this returns an empty list while the LiveData has no value
     * or holds a non-Success Resource. Example: an admin with id A1 and name North maps to
     * SpinnerItem(A1, North).
     */
    fun getAdminSpinnerItems(): ArrayList<SpinnerItem> {
        return (adminLiveData.value as? Resource.Success)?.let {
            it.data.map { item ->
                SpinnerItem(item.adminId, item.adminName)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    fun getResellerSpinnerItems(): ArrayList<SpinnerItem> {
        return (resellerLiveData.value as? Resource.Success)?.let {
            it.data.map { item ->
                SpinnerItem(item.resellerId, item.resellerName)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    fun getSubResellerSpinnerItems(): ArrayList<SpinnerItem> {
        return (subResellerLiveData.value as? Resource.Success)?.let {
            it.data.map { item ->
                SpinnerItem(item.subResellerId, item.subResellerName)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    /**
     * The item's id is the SIM number and its label is the IMEI number, so the selected id is the
     * SIM, not the IMEI.
     */
    fun getInventoryImeiSpinnerItems(): ArrayList<SpinnerItem> {
        return (inventoryImeiLiveData.value as? Resource.Success)?.let {
            it.data.imeiNumber.map { item ->
                SpinnerItem(item.simNumber, item.imeiNumber)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    fun getCompanySpinnerItems(): ArrayList<SpinnerItem> {
        return (companyLiveData.value as? Resource.Success)?.let {
            it.data.map { item ->
                SpinnerItem(item.companyId, item.companyName)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    fun getBranchSpinnerItems(): ArrayList<SpinnerItem> {
        return (branchLiveData.value as? Resource.Success)?.let {
            it.data.map { item ->
                SpinnerItem(item.branchId, item.branchName)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    /**
     * Besides id and label, it copies the alphanumeric, camera and channel-count fields onto each
     * item so the screen can read them from the selected entry.
     */
    fun getDeviceTypeSpinnerItems(): ArrayList<SpinnerItem> {
        return (deviceTypeLiveData.value as? Resource.Success)?.let {
            it.data.map { item ->
                SpinnerItem(item.deviceModelId.toString(), item.deviceModel).apply {
                    isAlphanumeric = item.isAlphanumeric
                    isDeviceTypeCamera = item.isDeviceTypeCamera
                    noOfChannels = item.noOfChannels
                }
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    fun getDeviceTimezoneSpinnerItems(): ArrayList<SpinnerItem> {
        return (deviceTimezoneLiveData.value as? Resource.Success)?.let {
            it.data.map { item ->
                SpinnerItem(item.deviceTimezoneId, item.deviceTimezoneName)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    fun getEuroSenseModeSpinnerItems(): ArrayList<SpinnerItem> {
        return (fuelSensorDropDownLiveData.value as? Resource.Success)?.let {
            it.data.euroSenseMode.map { item ->
                SpinnerItem(item.id.toString(), item.name)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    fun getSensorTypeSpinnerItems(): ArrayList<SpinnerItem> {
        return (fuelSensorDropDownLiveData.value as? Resource.Success)?.let {
            it.data.sensorType.map { item ->
                SpinnerItem(item.id.toString(), item.name)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    fun getSensorBrandSpinnerItems(): ArrayList<SpinnerItem> {
        return (fuelSensorDropDownLiveData.value as? Resource.Success)?.let {
            it.data.sensorBrand.map { item ->
                SpinnerItem(item.id.toString(), item.name)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    /**
     * Looks up a sensorBrand whose id equals the sensorType argument and maps that brand's
     * sensorModel list. When no brand matches or its model list is null, the result is empty.
     */
    fun getSensorModelSpinnerItems(sensorType: Int): ArrayList<SpinnerItem> {
        return (fuelSensorDropDownLiveData.value as? Resource.Success)?.let {
            it.data.sensorBrand.find { item ->
                item.id == sensorType
            }?.sensorModel?.map { item ->
                SpinnerItem(item.id.toString(), item.name)
            }?.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    fun getSensorOutputUnitSpinnerItems(): ArrayList<SpinnerItem> {
        return (fuelSensorDropDownLiveData.value as? Resource.Success)?.let {
            it.data.sensorOutputUnit.map { item ->
                SpinnerItem(item.id.toString(), item.name)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    /**
     * Speed detection, unit of distance and distance counter all come from the same UnitItem, so
     * one getUnitData call fills all three.
     */
    fun getSpeedDetectionSpinnerItems(): ArrayList<SpinnerItem> {
        return (unitLiveData.value as? Resource.Success)?.let {
            it.data.speedDetectionEntity.map { item ->
                SpinnerItem(item.value, item.name)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    fun getUnitOfDistanceSpinnerItems(): ArrayList<SpinnerItem> {
        return (unitLiveData.value as? Resource.Success)?.let {
            it.data.unitOfDistanceEntity.map { item ->
                SpinnerItem(item.value, item.name)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    fun getDistanceCounterSpinnerItems(): ArrayList<SpinnerItem> {
        return (unitLiveData.value as? Resource.Success)?.let {
            it.data.distanceCounterEntity.map { item ->
                SpinnerItem(item.value, item.name)
            }.toCollection(ArrayList())
        } ?: arrayListOf()
    }

    /**
     * The range is inclusive, so lastNumber 3 gives four items 0, 1, 2 and 3. A negative
     * lastNumber gives an empty list.
     */
    fun getNumberSpinnerItems(lastNumber: Int): ArrayList<SpinnerItem> {
        val item = ArrayList<SpinnerItem>()
        for (i in 0..lastNumber) {
            item.add(SpinnerItem(i))
        }
        return item
    }

    private val clearTokenLiveData = MutableLiveData<Resource<JsonObject>>()

    fun getClearTokenLiveData() = clearTokenLiveData

    /**
     * The imei is passed to requestParams as a Long under the key imei.
     */
    fun clearTokenMobiGps(imei: Long) {
        viewModelScope.launch {
            try {
                val response = api().clearToken(requestParams("imei" to imei))
                clearTokenLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                clearTokenLiveData.value = Resource.Error(exception)
            }
        }
    }

    /**
     * Sends only the session user id. The result goes to gpsImeiLiveData.
     */
    fun getMobiGpsImeiNumber() {
        viewModelScope.launch {
            try {
                val response = api().getMobiGpsImeiNumber(session().userId)
                gpsImeiLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                gpsImeiLiveData.value = Resource.Error(exception)
            }
        }
    }

    /**
     * Port specifications are fetched per device type id into portSpecificationLiveData.
     */
    fun getPortSpecificationData(deviceTypeId: String) {
        viewModelScope.launch {
            try {
                val response = api().portSpecification(session().userId, deviceTypeId)
                portSpecificationLiveData.value = response.toResult()
            } catch (exception: Exception) {
                exception.printStackTrace()
                portSpecificationLiveData.value = Resource.Error(exception)
            }
        }
    }

    /**
     * Keeps only entries whose propertyCategory equals Analog exactly, with case counting. It maps
     * each to SpinnerItem(modelPortSpecificationId, propertyName).
     */
    fun getAnalogPortSpinnerItems(): ArrayList<SpinnerItem> {
        return portSpecificationItems.filter { it.propertyCategory == "Analog" }.map { item ->
            SpinnerItem(item.modelPortSpecificationId, item.propertyName)
        }.toCollection(ArrayList())
    }

    /**
     * Starts at 0, and no method here changes it.
     */
    var selectedIndex = 0

    /**
     * A HashSet, so adding an id twice keeps one copy. getSelectedIds returns the set itself, so
     * callers change it in place.
     */
    private val selectedIds = HashSet<Int>()
    fun getSelectedIds() = selectedIds


    /**
     * Starts as an empty PortSpecification, and no method here replaces it.
     */
    var portSpecification = PortSpecification()

    /**
     * Starts empty, and no method here fills it. The device type spinner reads deviceTypeLiveData
     * instead.
     */
    var deviceTypeItems = ArrayList<DeviceTypeItem>()
}

package welratec.trakzee.reports.addobject

import android.content.Intent
import android.os.Build
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import app.base.Resource
import app.binding.ActivityAddObjectDetailBinding
import com.gentrax.gentrax.R
import app.dashboard.AddObjectViewModel
import app.dialog.DialogHelper
import helpers.showStateError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui2.BaseActivity
import app.ui2.FilterDialog3
import app.ui2.SensorSelectionDialog
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.InventoryIMEIData
import welratec.trakzee.service.ObjectDocumentSyncService
import java.util.Hashtable

class AddObjectDetailActivity : BaseActivity<ActivityAddObjectDetailBinding>(), View.OnClickListener, SensorSelectionDialog.QrScanClickListener {
    private var isImeiEditable = false
    private var isCommandAvailable = false
    private lateinit var scanLauncher: ActivityResultLauncher<Intent>
    private var dataSource: FilterDialog3? = null
    private lateinit var htAdminItem: Hashtable<String, AdminItem>
    private var selectedId: String? = "0"
    private var singleChoiceDialog: SensorSelectionDialog? = null
    private var isEditMode = false
    private var isReady = false
    private var isViewOnly = false
    private var isSuccessStatus = false
    private var saveMenuItem: MenuItem? = null
    private var videoUrl = ""
    private val viewModel by lazy { ViewModelProvider(this)[AddObjectViewModel::class.java] }

    /**
     * Observes the view model's live data and updates the screen
     * on success and error results.
     */
    private fun observeViewModel() {
        viewModel.getHelpVideoLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.has("video_url")) {
                        videoUrl = it.data.get("video_url").asString
                        // The help menu item is shown only when a non-empty video URL is returned;
                        // a response without the key leaves it as it was.
                        saveMenuItem?.setVisible(videoUrl.isNotEmpty())
                    }
                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getDeviceTimezoneLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.isNotEmpty()) {
                        // Selected index 0 means a new object, so it starts at value "0" shown as
                        // "UTC+00:00". Any other index keeps the timezone already stored on the
                        // item.
                        val setValue = if (viewModel.getSelectedIndex() == 0) {
                            "0"
                        } else {
                            viewModel.getAddEditObjectItem().timezoneValue
                        }
                        val unSetValue = if (viewModel.getSelectedIndex() == 0) {
                            "UTC+00:00"
                        } else {
                            viewModel.getAddEditObjectItem().timezoneName
                        }

                        applyTimezone(setValue, unSetValue)
                    } else {
                        binding.panelObjectGeneral.tvTimezone.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getUnitLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.distanceCounterEntity.isNotEmpty()) {
                        // Each unit list takes its first entry as the default for a new object. In
                        // edit mode the stored value and name are kept, and the lists only need to
                        // be non-empty.
                        val setValue = if (viewModel.getSelectedIndex() == 0) {
                            it.data.distanceCounterEntity[0].value
                        } else {
                            viewModel.getAddEditObjectItem().distanceCounterValue
                        }
                        val unSetValue = if (viewModel.getSelectedIndex() == 0) {
                            it.data.distanceCounterEntity[0].name
                        } else {
                            viewModel.getAddEditObjectItem().distanceCounterName
                        }
                        applyDistanceCounter(setValue, unSetValue)
                    } else {
                        binding.panelObjectGeneral.tvDistanceCounter.setValueText(getString(R.string.no_record_found))
                    }
                    if (it.data.unitOfDistanceEntity.isNotEmpty()) {
                        val setValue1 = if (viewModel.getSelectedIndex() == 0) {
                            it.data.unitOfDistanceEntity[0].value
                        } else {
                            viewModel.getAddEditObjectItem().unitOfDistanceValue
                        }
                        val unSetValue1 = if (viewModel.getSelectedIndex() == 0) {
                            it.data.unitOfDistanceEntity[0].name
                        } else {
                            viewModel.getAddEditObjectItem().unitOfDistanceName
                        }
                        applyUnitOfDistance(setValue1, unSetValue1)
                    } else {
                        binding.panelObjectGeneral.tvUnitOfDistance.setValueText(getString(R.string.no_record_found))
                    }
                    if (it.data.speedDetectionEntity.isNotEmpty()) {
                        val setValue2 = if (viewModel.getSelectedIndex() == 0) {
                            it.data.speedDetectionEntity[0].value
                        } else {
                            viewModel.getAddEditObjectItem().speedDetectionValue
                        }
                        val unSetValue2 = if (viewModel.getSelectedIndex() == 0) {
                            it.data.speedDetectionEntity[0].name
                        } else {
                            viewModel.getAddEditObjectItem().speedDetectionName
                        }
                        applySpeedDetection(setValue2, unSetValue2)
                    } else {
                        binding.panelObjectGeneral.tvSpeedDetection.setValueText(getString(R.string.no_record_found))
                    }

                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getAdminLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    val items = it.data
                    // Every admin is indexed by adminId, so a later pick can be looked up by id; a
                    // repeated adminId keeps only the last item.
                    for (i in items.indices) htAdminItem.put(items[i].adminId, items[i])
                    if (items.isNotEmpty()) {
                        isViewOnly = items[0].isInventory
                        applyAdmin(items[0].adminId, items[0].adminName)
                        // The reseller request uses the adminId that applyAdmin has just stored,
                        // so applyAdmin must run first. Lower levels are reset to 0 so no ids left
                        // from the previous admin reach the next requests.
                        viewModel.getResellerData(viewModel.getAddEditObjectItem().adminId.toString())
                        viewModel.getAddEditObjectItem().subResellerId = 0
                        viewModel.getAddEditObjectItem().companyId = 0
                        viewModel.getAddEditObjectItem().branchId = 0
                        showLoading()

                    } else {
                        // With no admin, each lower level is posted an empty success. Their
                        // observers then show "no record found" and clear the lower levels in
                        // turn, so the whole chain is emptied without any network call.
                        viewModel.getResellerLiveData().value = Resource.Success(arrayListOf())
                        viewModel.getSubResellerLiveData().value = Resource.Success(arrayListOf())
                        viewModel.getCompanyLiveData().value = Resource.Success(arrayListOf())
                        viewModel.getBranchLiveData().value = Resource.Success(arrayListOf())
                        binding.panelObjectGeneral.tvAdmin.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.tvReseller.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.tvSubReseller.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.tvCompany.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.tvBranch.setValueText(getString(R.string.no_record_found))
                    }
                    // Runs after both branches, so it fires whether or not any admin came back.
                    onAdminDataLoaded()

                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getResellerLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.isNotEmpty()) {
                        applyReseller(it.data[0].resellerId, it.data[0].resellerName)
                        // When isReady is set, a new reseller pick cascades to sub-resellers,
                        // whose observer then loads inventory IMEIs, companies and device models;
                        // before that, companies and device models are loaded straight from the
                        // reseller and sub-reseller ids already on the item.
                        if (isReady) {
                            viewModel.getSubResellerData(
                                viewModel.getAddEditObjectItem().adminId.toString(),
                                viewModel.getAddEditObjectItem().resellerId.toString()
                            )
                            viewModel.getAddEditObjectItem().companyId = 0
                            viewModel.getAddEditObjectItem().branchId = 0
                        } else {
                            viewModel.getCompanyData(
                                viewModel.getAddEditObjectItem().resellerId.toString(),
                                viewModel.getAddEditObjectItem().subResellerId.toString()
                            )
                            showLoading()
                            viewModel.getGpsDeviceModelData(
                                viewModel.getAddEditObjectItem().resellerId.toString(),
                                viewModel.getAddEditObjectItem().subResellerId.toString()
                            )
                        }
                        showLoading()
                    } else {
                        // An empty reseller list clears the levels below it the same way an empty
                        // admin list does. Inventory IMEIs are left untouched here.
                        viewModel.getSubResellerLiveData().value = Resource.Success(arrayListOf())
                        viewModel.getCompanyLiveData().value = Resource.Success(arrayListOf())
                        viewModel.getBranchLiveData().value = Resource.Success(arrayListOf())
                        binding.panelObjectGeneral.tvReseller.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.tvSubReseller.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.tvCompany.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.tvBranch.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getSubResellerLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.isNotEmpty()) {
                        applySubReseller(it.data[0].subResellerId, it.data[0].subResellerName)
                        viewModel.getInventoryImeiData(
                            viewModel.getAddEditObjectItem().subResellerId.toString()
                        )
                        // Resets the chosen inventory IMEI to "0" because the IMEI list is
                        // reloaded for the new sub-reseller. The edit-object observer sets it back
                        // to the stored IMEI for inventory objects.
                        selectedId = "0"
                        showLoading()
                        viewModel.getCompanyData(
                            viewModel.getAddEditObjectItem().resellerId.toString(),
                            viewModel.getAddEditObjectItem().subResellerId.toString()
                        )
                        showLoading()
                        viewModel.getGpsDeviceModelData(
                            viewModel.getAddEditObjectItem().resellerId.toString(),
                            viewModel.getAddEditObjectItem().subResellerId.toString()
                        )
                        showLoading()

                    } else {
                        // Posting an empty InventoryIMEIData lets the IMEI observer run its reset,
                        // which in add mode blanks the IMEI and SIM fields.
                        viewModel.getInventoryImeiLiveData().value = Resource.Success(InventoryIMEIData())
                        viewModel.getCompanyLiveData().value = Resource.Success(arrayListOf())
                        viewModel.getBranchLiveData().value = Resource.Success(arrayListOf())
                        binding.panelObjectGeneral.tvInventoryImei.setValueText(getString(R.string.imei_no))
                        binding.panelObjectGeneral.tvSubReseller.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.tvCompany.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.tvBranch.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getInventoryImeiLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    inventoryIMEIData = it.data
                    // In edit mode the saved IMEI and SIM numbers are kept; only a new object gets
                    // blank fields when the IMEI list reloads.
                    if (!isEditMode) {
                        binding.panelObjectGeneral.tvInventoryImei.setValueText(getString(R.string.imei_no))
                        binding.panelObjectGeneral.etImeiNumber.setValueText("")
                        binding.panelObjectGeneral.etSimNumber.setValueText("")
                        binding.panelObjectGeneral.etSecondarySimNumber.setValueText("")
                    }
                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getCompanyLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.isNotEmpty()) {
                        applyCompany(it.data[0].companyId, it.data[0].companyName)
                        viewModel.getBranchData(viewModel.getAddEditObjectItem().companyId.toString())
                        showLoading()
                    } else {
                        viewModel.getBranchLiveData().value = Resource.Success(arrayListOf())
                        binding.panelObjectGeneral.tvCompany.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.tvBranch.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getBranchLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.isNotEmpty()) {
                        applyBranch(it.data[0].branchId, it.data[0].branchName)
                    } else {
                        binding.panelObjectGeneral.tvBranch.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getDeviceTypeLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    viewModel.setDeviceTypeItems(it.data)
                    // The "0" model id stands for the "General" type. For a new object it is
                    // preferred over the first list entry whenever the list holds it.
                    val isGeneralAvailable = it.data.any { item -> item.deviceModelId.toString().equals("0", true) }
                    if (it.data.isNotEmpty()) {
                        if (viewModel.getSelectedIndex() == 0) {
                            if (isGeneralAvailable) {
                                applyDeviceType(
                                    "0", "General",
                                    it.data.find { item -> item.deviceModelId.toString() == "0" }?.isAlphanumeric ?: false
                                )
                            } else {
                                applyDeviceType(
                                    it.data[0].deviceModelId.toString(),
                                    it.data[0].deviceModel, it.data[0].isAlphanumeric, isCamera = it.data[0].isDeviceTypeCamera
                                )
                            }
                            // Both follow-up requests read deviceModelId after applyDeviceType has
                            // stored it, so they must run after it.
                            viewModel.getStatusOfGpsData(viewModel.getAddEditObjectItem().deviceModelId.toString())
                            viewModel.getPortSpecificationData(viewModel.getAddEditObjectItem().deviceModelId.toString())
                        } else {
                            // Edit mode keeps the stored model. The alphanumeric and camera flags
                            // come from the spinner list, and default to false when the id is not
                            // in it.
                            val setValue = viewModel.getAddEditObjectItem().deviceModelId.toString()
                            val unSetValue = viewModel.getAddEditObjectItem().deviceModel
                            applyDeviceType(
                                setValue, unSetValue,
                                viewModel.getSpinnerItemsList().find { it.spinnerId == viewModel.getAddEditObjectItem().deviceModelId.toString() }?.isAlphanumeric ?: false, false,
                                viewModel.getSpinnerItemsList().find { it.spinnerId == viewModel.getAddEditObjectItem().deviceModelId.toString() }?.isDeviceTypeCamera ?: false
                            )

                            viewModel.getStatusOfGpsData(viewModel.getAddEditObjectItem().deviceModelId.toString())
                        }
                        // The port is looked up by the current deviceModelId; if no entry matches,
                        // the text shows "null" after the server IP.
                        binding.panelObjectGeneral.tvPortNumber.setValueText(getPreferences().getServerIp() + " : " + viewModel.getDeviceTypeItems().find { item -> item.deviceModelId == viewModel.getAddEditObjectItem().deviceModelId }?.portNumber)
                    } else {
                        binding.panelObjectGeneral.tvDeviceType.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getGpsImeiLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.has("imei_no")) {
                        // The IMEI is read as a Long, so the field shows its decimal digits and
                        // any leading zeros are dropped.
                        val value = it.data.get("imei_no").asLong
                        binding.panelObjectGeneral.etImeiNumber.setValueText(value.toString())
                        viewModel.getAddEditObjectItem().imeiNumber = value
                    }

                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getPortSpecificationLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    viewModel.setPortSpecificationItems(it.data)
                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getDefaultItemLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // Default items are stored before the document screen opens, so that screen
                    // can read them from preferences.
                    getPreferences().setDefaultItems(it.data)
                    scanLauncher.launch(
                        Intent(this, ObjectDocumentActivity::class.java)
                            .putExtra("objectItem", viewModel.getAddEditObjectItem())
                    )
                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getSignUpLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // Tracks whether the last sign-up call worked; an error resets it to false.
                    isSuccessStatus = true
                    binding.panelObjectGeneral.etImeiNumber.setValueText(it.data.imeiNumber.toString())
                    binding.panelObjectGeneral.etSimNumber.setValueText(it.data.simCard.toString())
                    // The device type is only reapplied when the returned model differs. Model 214
                    // then gets a generated IMEI, while other models query GPS status, the same
                    // split used when an object is loaded.
                    if (viewModel.getAddEditObjectItem().deviceModelId != it.data.gpsDeviceModelId) {
                        applyDeviceType(
                            it.data.gpsDeviceModelId.toString(),
                            it.data.deviceType, false
                        )
                        if (viewModel.getAddEditObjectItem().deviceModelId == 214) {
                            viewModel.generateImeiNumber()
                            showLoading()
                        } else {
                            viewModel.getStatusOfGpsData(viewModel.getAddEditObjectItem().deviceModelId.toString())
                        }
                        viewModel.getPortSpecificationData(viewModel.getAddEditObjectItem().deviceModelId.toString())
                    }
                    binding.panelObjectGeneral.tvDeviceType.setValueText(it.data.deviceType)
                }

                is Resource.Error -> {
                    isSuccessStatus = false
                    showStateError(it, this)
                }
            }
        }
        viewModel.getStatusOfGpsLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    isCommandAvailable = it.data.isCommandAvailable
                    // The send-command button follows SIM length: shown for 10 to 19 characters,
                    // for example 12, and hidden for 9 or 20. Its visibility only changes when the
                    // IMEI is editable.
                    if (isImeiEditable && binding.panelObjectGeneral.etSimNumber.getValueText() != null) {
                        if (binding.panelObjectGeneral.etSimNumber.getValueText()?.length!! in 10..19) {
                            binding.btnSendCommand.visibility = View.VISIBLE
                        } else binding.btnSendCommand.visibility = View.GONE
                    }
                }

                is Resource.Error -> {
                    // A failed status request only disables commands and shows no error to the
                    // user.
                    isCommandAvailable = false
                }
            }
        }
        viewModel.getAddEditObjectDataLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    viewModel.setAddEditObjectItem(it.data)
                    isViewOnly = viewModel.getAddEditObjectItem().isInventory
                    // Clear-token is only offered when editing a model 214 object.
                    binding.btnClearToken.visibility = if (isEditMode && viewModel.getAddEditObjectItem().deviceModelId == 214) View.VISIBLE else View.GONE
                    it.data.alPortSpecification.forEach { portSpecification ->
                        viewModel.getSelectedIds().add(portSpecification.analogCalibrationData?.humidityCalibrationItem?.connectedTypeId ?: 0)
                    }
                    markCalibrationsAsProper()
                    // Loaded documents are marked selected and cached in AreaMeasurementCache,
                    // which the save path reads back.
                    viewModel.getAddEditObjectItem().documents.forEach { it2 ->
                        it2.setSelected(true)
                    }
                    // Model 214 skips the GPS status request here.
                    if (viewModel.getAddEditObjectItem().deviceModelId != 214) {
                        viewModel.getStatusOfGpsData(viewModel.getAddEditObjectItem().deviceModelId.toString())
                    }
                    AreaMeasurementCache.setDocuments(viewModel.getAddEditObjectItem().documents)
                    binding.tvDocument.text = getString(R.string.documents) + " (" + AreaMeasurementCache.getDocuments().size + ")"

                    binding.panelObjectGeneral.tvPortNumber.setValueText(getPreferences().getServerIp() + " : " + (it.data.portNumber ?: "0"))
                    viewModel.getGpsDeviceModelData(viewModel.getAddEditObjectItem().resellerId.toString(), viewModel.getAddEditObjectItem().subResellerId.toString())
                    showLoading()

                    setObjectData()

                    if (viewModel.getAddEditObjectItem().isInventory) {
                        viewModel.getInventoryImeiData(viewModel.getAddEditObjectItem().subResellerId.toString())
                        // For inventory objects the current IMEI stays selected after the
                        // inventory IMEI list reloads.
                        selectedId = viewModel.getAddEditObjectItem().imeiNumber.toString()
                        showLoading()
                    }
                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
        viewModel.getAddEditObjectLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (viewModel.getSelectedIndex() == 0) {
                        // A new object's id comes from the response, or 0 when there is none. Each
                        // document is tagged with it before sync, and cached documents, when there
                        // are any, replace the item's own list first.
                        val vehicleId = if (it.data.has("vehicle_id")) it.data.get("vehicle_id").asInt else 0
                        if (AreaMeasurementCache.getDocuments().isNotEmpty()) {
                            viewModel.getAddEditObjectItem().documents = AreaMeasurementCache.getDocuments()
                        }
                        viewModel.getAddEditObjectItem().documents.forEach { it2 ->
                            it2.setVehicleId(vehicleId)
                        }
                    }
                    showToast(
                        getString(
                            if (viewModel.getSelectedIndex() == 0) R.string.object_added_successfully
                            else R.string.object_updated_successfully
                        )
                    )
                    // Launch on the IO dispatcher, then start the document sync service
                    CoroutineScope(Dispatchers.IO).launch(block = AddObjectDocumentsCoroutine(this))

                    // From Android O on, a background start needs startForegroundService, and the
                    // service must then call startForeground soon after.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(Intent(this, ObjectDocumentSyncService::class.java))
                    } else {
                        startService(Intent(this, ObjectDocumentSyncService::class.java))
                    }

                    setResult(RESULT_OK)
                    finish()
                }

                is Resource.Error -> {
                    // The server reports a save failure as a string code. Only "4" closes the
                    // screen; the other codes leave it open so the user can correct the input.
                    when (it.code) {
                        "1" -> {
                            showServerError()
                        }

                        "2" -> {
                            // Model 214 offers to generate a new IMEI number
                            if (viewModel.getAddEditObjectItem().deviceModelId == 214) {
                                // Inside the "2" branch this check always holds.
                                if (it.code.equals("2", true)) {
                                    DialogHelper.showConfirmDialog(this,
                                        getString(R.string.add_object_duplicate_imei),
                                        getString(R.string.generate_new_imei_number_message),
                                        getString(R.string.yes),
                                        getString(R.string.no),
                                        false,
                                        AddObjectDialogCallback(this)
                                    )
                                }
                            } else {
                                showToast(getString(R.string.add_object_duplicate_imei))
                            }
                        }

                        "3" -> {
                            showToast(getString(R.string.add_object_duplicate_sim))
                        }

                        "5" -> {
                            showToast(getString(R.string.add_object_duplicate_secondary_sim))
                        }

                        "4" -> {
                            showToast(getString(R.string.object_not_found_in_stystem))
                            finish()
                        }

                        "6" -> {
                            showToast(getString(R.string.duplicate_name))
                        }

                        "7" -> {
                            showToast(getString(R.string.duplicate_plat_number))
                        }

                        "8" -> {
                            showToast(getString(R.string.you_can_can_update_mobi_gps_imei_no))
                        }

                        "9" -> {
                            showToast(getString(R.string.duplicate_device_id))
                        }

                        else -> {
                            showServerError()
                        }
                    }
                }
            }
        }
        viewModel.getClearTokenLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    showToast(getString(R.string.token_clear))
                }

                is Resource.Error -> {
                    showStateError(it, this)
                }
            }
        }
    }

    companion object
}

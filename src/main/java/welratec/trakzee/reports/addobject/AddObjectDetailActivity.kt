package welratec.trakzee.reports.addobject

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.gentrax.gentrax.R
import app.dashboard.AddObjectViewModel
import app.binding.ActivityAddObjectDetailBinding
import helpers.isAlphanumeric
import java.util.Hashtable
import com.google.zxing.integration.android.IntentIntegrator
import app.ui2.BaseActivity
import app.ui2.FilterDialog3
import app.ui2.SensorSelectionDialog
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.InventoryIMEIData
import welratec.trakzee.models.SpinnerItem

class AddObjectDetailActivity : BaseActivity<ActivityAddObjectDetailBinding>(ActivityAddObjectDetailBinding::inflate),
    SensorSelectionDialog.QrScanClickListener,
    View.OnClickListener {

    private val addObjectViewModel: AddObjectViewModel by viewModels()
    private lateinit var adminItems: Hashtable<String, AdminItem>
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        updateDocumentsCount(result)
    }

    // Reads the scanned IMEI and either picks it from the inventory list or checks its availability
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val result = IntentIntegrator.parseActivityResult(
            activityResult.resultCode,
            activityResult.data
        )

        result?.let {
            // A null content means the scanner returned without a code, which is treated as a
            // cancel rather than an error.
            val message = if (it.contents == null) {
                "Scan Cancelled"
            } else {
                try {
                    // A non-numeric scan, or one too long for a Long, throws here and is reported
                    // as an invalid IMEI; leading zeros are dropped by the round trip through
                    // Long.
                    val imei = it.contents.toString().toLong()
                    // With commands available the IMEI is looked up in the loaded inventory list;
                    // otherwise the server is asked whether this reseller's inventory holds it.
                    if (isCommandAvailable) {
                        selectImeiItem(imei.toString())
                    } else {
                        addObjectViewModel.checkInventoryImeiAvailability(
                            imei.toString(),
                            addObjectViewModel.addEditObjectItem.subResellerId.toString()
                        )
                        showLoading()
                    }
                    // Leaving the let here skips the toast, so a valid scan shows no message;
                    // loading feedback comes from showLoading instead.
                    return@let
                } catch (e: Exception) {
                    (getString(R.string.invalid_imei_number))
                }
            }
            showToast(message)
        }
    }

    private lateinit var singleChoiceDialog: SensorSelectionDialog


    private var isAdminSelected = false
    private var isCommandAvailable = false
    private var isImeiEditable = false
    private var isEditMode = false
    private var isDeviceIdVisible = false
    private var isAdasDmsChecked = false
    private lateinit var inventoryImeiData: InventoryIMEIData

    private fun applyReseller(id: String, name: String) {
        // Throws if the id is not an integer string.
        addObjectViewModel.addEditObjectItem.resellerId = id.toInt()
        addObjectViewModel.addEditObjectItem.resellerName = name
        binding.panelObjectGeneral.tvReseller.setValueText(name)
    }

    private fun applySpeedDetection(value: String, name: String?) {
        addObjectViewModel.addEditObjectItem.speedDetectionValue = value
        addObjectViewModel.addEditObjectItem.speedDetectionName = name
        binding.panelObjectGeneral.tvSpeedDetection.setValueText(name)
    }

    private fun applySubAccount(accountId: String) {
        addObjectViewModel.addEditObjectItem.subAccountId = accountId
    }

    private fun applySubReseller(id: String, name: String) {
        // Throws if the id is not an integer string; this id is later sent with IMEI availability
        // checks.
        addObjectViewModel.addEditObjectItem.subResellerId = id.toInt()
        addObjectViewModel.addEditObjectItem.subResellerName = name
        binding.panelObjectGeneral.tvSubReseller.setValueText(name)
    }

    private fun selectImeiItem(imeiNumber: String) {
        val selectedImeiItem: SpinnerItem? = addObjectViewModel.inventoryImeiSpinnerItems.find {
            it.spinnerText.equals(imeiNumber, true)
        }
        val simNumber = inventoryImeiData.imeiNumber.find {
            it.imeiNumber.equals(imeiNumber, true)
        }
        // When no spinner entry matches, nothing is changed and only a toast is shown; matching
        // ignores case.
        selectedImeiItem?.let {
            selectedId = selectedImeiItem.spinnerId
            binding.panelObjectGeneral.etImeiNumber.setValueText(selectedImeiItem.spinnerText)
            binding.panelObjectGeneral.etDeviceId.setValueText(simNumber?.deviceId ?: "")
            binding.panelObjectGeneral.etRecorderId.setValueText(simNumber?.recorderId ?: "")
            binding.panelObjectGeneral.tvImeiSpinner.setValueText(selectedImeiItem.spinnerText)
            binding.panelObjectGeneral.etSimNumber.setValueText(selectedImeiItem.spinnerId)
            // Model-dependent data is reloaded only when the scanned device's model differs from
            // the current one; a missing inventory entry compares as model 0.
            if (addObjectViewModel.addEditObjectItem.deviceModelId != (simNumber?.deviceModelId?:0)) {
                setDeviceModelSelection(
                    simNumber?.deviceModelId.toString(),
                    simNumber?.deviceModelName.toString(),
                    false
                )
                // Model 214 loads GPS IMEI numbers instead of port specifications.
                if (addObjectViewModel.addEditObjectItem.deviceModelId == 214) {
                    addObjectViewModel.loadGpsImeiNumber()
                    showLoading()
                } else {
                    addObjectViewModel.getPortSpecificationData(addObjectViewModel.addEditObjectItem.deviceModelId.toString())
                }
                addObjectViewModel.getStatusOfGpsModelCommand(addObjectViewModel.addEditObjectItem.deviceModelId.toString())

                // Availability is checked against the sub-reseller, so subResellerId must be set
                // before an IMEI is picked.
                addObjectViewModel.checkInventoryImeiAvailability(
                    imeiNumber,
                    addObjectViewModel.addEditObjectItem.subResellerId.toString()
                )
                showLoading()
            }
            // Throws if the IMEI appears in the spinner items but not in inventoryImeiData,
            // because simNumber is then null.
            binding.panelObjectGeneral.tvDeviceModel.setValueText(simNumber?.deviceModelName!!)
            binding.panelObjectGeneral.tvPortNumber.setValueText("${preferences.portLabel} : ${simNumber.portNumber}")
            singleChoiceDialog.dismiss()
        } ?: showToast(getString(R.string.no_imei_number_found))
    }

    // Opens the given address in an external viewer
    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }


    private var saveMenuItem: MenuItem? = null

    private var appBarConfiguration: androidx.navigation.ui.AppBarConfiguration? = null

    private var selectedPosition = 0
    private var isLoaded = false



    private var dataSource: FilterDialog3? = null
    private var lastSelectedValue = ""
    private var selectedId = "0"

    companion object

    private var searchText = ""

    private fun validateAndSave() {
        binding.panelObjectGeneral.etName.valueText?.let {
            addObjectViewModel.addEditObjectItem.name =
                binding.panelObjectGeneral.etName.valueText!!
        }

        // An empty IMEI field is stored as 0 so the IMEI check below can catch it; non-digit text
        // would throw here.
        if (binding.panelObjectGeneral.etImeiNumber.valueText != null && binding.panelObjectGeneral.etImeiNumber.valueText!!.length > 0) {
            addObjectViewModel.addEditObjectItem.imeiNumber =
                binding.panelObjectGeneral.etImeiNumber.valueText!!.toLong()
        } else {
            addObjectViewModel.addEditObjectItem.imeiNumber = 0
        }

        // Device and recorder ids keep their previous value when the field is empty rather than
        // being cleared.
        if (binding.panelObjectGeneral.etDeviceId.valueText != null &&
            binding.panelObjectGeneral.etDeviceId.valueText!!.length > 0
        ) {
            addObjectViewModel.addEditObjectItem.deviceId =
                binding.panelObjectGeneral.etDeviceId.valueText.toString()
        }

        if (binding.panelObjectGeneral.etRecorderId.valueText != null &&
            binding.panelObjectGeneral.etRecorderId.valueText!!.length > 0
        ) {
            addObjectViewModel.addEditObjectItem.recorderId =
                binding.panelObjectGeneral.etRecorderId.valueText.toString()
        }

        binding.panelObjectGeneral.etSimNumber.valueText
            ?.let {
                addObjectViewModel.addEditObjectItem.simNumber =
                    binding.panelObjectGeneral.etSimNumber.valueText!!
            }
        binding.panelObjectGeneral.etSecondarySimNumber.valueText?.let {
            addObjectViewModel.addEditObjectItem.secondarySimNumber =
                binding.panelObjectGeneral.etSecondarySimNumber.valueText!!
        }


        if (binding.panelObjectGeneral.etOdometer.valueText != null && binding.panelObjectGeneral.etOdometer.valueText!!.length > 0) {
            // At index 0 the single odometer value is written to both GPS and relative odometers;
            // otherwise only the one named by the source field, GPS or not, is updated.
            if (addObjectViewModel.selectedIndex == 0) {
                addObjectViewModel.addEditObjectItem.gpsOdometer =
                    binding.panelObjectGeneral.etOdometer.valueText!!.toDouble()
                addObjectViewModel.addEditObjectItem.relativeOdometer =
                    binding.panelObjectGeneral.etOdometer.valueText!!.toDouble()
            } else {
                // The source label is compared ignoring case, and it must not be null at this
                // point.
                if (binding.panelObjectGeneral.tvOdometerSource.valueText!!.equals("GPS", true)) {
                    addObjectViewModel.addEditObjectItem.gpsOdometer =
                        binding.panelObjectGeneral.etOdometer.valueText!!.toDouble()
                } else {
                    addObjectViewModel.addEditObjectItem.relativeOdometer =
                        binding.panelObjectGeneral.etOdometer.valueText!!.toDouble()
                }
            }
        }

        // Non-numeric radius text throws here; an empty field keeps the previous radius.
        if (binding.panelObjectGeneral.etLbsRadius.valueText != null && binding.panelObjectGeneral.etLbsRadius.valueText!!.length > 0) {
            addObjectViewModel.addEditObjectItem.lbsDetectionRadius =
                binding.panelObjectGeneral.etLbsRadius.valueText!!.toInt()
        }

        val addItem = addObjectViewModel.addEditObjectItem
        val simNumber = addItem.simNumber
        val secondarySimNumber = addItem.secondarySimNumber
        // Primary and secondary SIM clash only when both are filled and equal ignoring case, e.g.
        // "ab12" and "AB12"; two empty numbers pass.
        val isPrimarySimSecondarySim = simNumber.isNotEmpty() && (secondarySimNumber.isNotEmpty()) && simNumber.equals(secondarySimNumber, true)

        // Checks run in this order and only the first failing one is shown, so hierarchy
        // selections are reported before field errors.
        val message = when {
            addItem.adminId == 0 -> getString(R.string.add_object_admin_validation)
            addItem.resellerId == 0 -> getString(R.string.add_object_reseller_validation)
            addItem.companyId == 0 -> getString(R.string.add_object_company_validation)
            addItem.branchId == 0 -> getString(R.string.add_object_branch_validation)
            addItem.name.isEmpty() -> getString(R.string.add_object_name_validation)

            // Device id and IMEI are alternatives: a visible device id field makes it required and
            // the IMEI optional, otherwise an IMEI of 0 is rejected.
            isDeviceIdVisible && addItem.deviceId.isEmpty() -> getString(R.string.add_object_device_id_validation)

            isDeviceIdVisible && addItem.recorderId.isNotEmpty() && !addItem.recorderId.isAlphanumeric() -> {
                getString(R.string.add_object_recorder_id_validation)
            }

            // ADAS and DMS may not share the same non-zero value when that option is checked; 0
            // means unselected and is allowed for both.
            isAdasDmsChecked && addItem.adas != 0 && addItem.dms != 0 && (addItem.adas == addItem.dms) -> {
                getString(R.string.msg_validation_adas_dms_selection)
            }
            !isDeviceIdVisible && addItem.imeiNumber == 0L -> {
                getString(R.string.add_object_imei_validation)
            }

            // Radius above 5000 is rejected; 5000 itself passes.
            addItem.lbsDetectionRadius > 5000 -> getString(R.string.add_object_lbs_radius_validation)
            isPrimarySimSecondarySim -> {
                getString(R.string.sim_number_and_secondary_sim_number_validation)
            }
            else -> null
        }

        if (message != null) {
            showToast(message)
            return
        }else {
            saveObject()
        }
    }

}

package welratec.trakzee.reports.addobject

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.binding.ActivityAddObjectDetailBinding
import com.gentrax.gentrax.R
import java.util.ArrayList
import java.util.Hashtable
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.SpinnerItem
import app.ui2.BaseActivity
import app.ui2.FilterDialog3
import app.ui2.SensorSelectionDialog

class AddObjectDetailActivity : BaseActivity<ActivityAddObjectDetailBinding>(), View.OnClickListener,
    SensorSelectionDialog.QrScanClickListener {

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private lateinit var mSingleChoiceDialog: SensorSelectionDialog
    private var adminItems: Hashtable<String, AdminItem>? = null

    private var isAdminSelected = false
    private var isCommandAvailable = false
    private var isImeiEditable = false
    private var isDeviceIdVisible = false
    private var isAdasDmsChecked = false
    private var selectedPosition: Int = 0
    private var isLoaded = false
    private var saveMenuItem: MenuItem? = null
    private var dataSource: FilterDialog3? = null
    private var lastSelectedValue: String = ""
    private var selectedId: String = "0"
    private var searchText = ""

    /**
     * Save here starts a scan request and clears isCommandAvailable. It does not call saveObject.
     */
    private fun onSaveClick(view: View) {
        onScanRequested()
        isCommandAvailable = false
    }


    /**
     * Gaining focus resets isImeiEditable to false, so any edit made after an earlier check has to
     * be checked again before saving. On focus loss, the inventory availability check runs only on
     * the admin path and only when the field holds text. An empty field triggers no request and
     * shows no loader.
     */
    private fun onImeiFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            isImeiEditable = false
        } else {
            if (isAdminSelected) {
                if (!binding.panelObjectGeneral.rdEtImeiNumber.valueText.isNullOrEmpty()) {
                    // The sub-reseller id is sent as text. saveObject refuses to reach this path
                    // while that id is 0.
                    addObjectViewModel.checkInventoryImeiAvailability(
                        binding.panelObjectGeneral.rdEtImeiNumber.valueText?.toString() ?: "",
                        addObjectViewModel.addEditObjectItem.subResellerId.toString()
                    )
                    showLoading()
                }
            }
        }
    }


    /**
     * A null position shows nothing, though the title has already been set on the shared dialog.
     */
    private fun showSingleChoiceDialog(
        itemList: ArrayList<SpinnerItem>,
        position: String?,
        title: String?
    ) {
        mSingleChoiceDialog.setDialogTitle(title)
        position?.let {
            mSingleChoiceDialog.setSpinnerItems(itemList, position)
            mSingleChoiceDialog.show()
        }
    }


    /**
     * Called when the admin choice changes. It picks which of the read-only and editable IMEI
     * views is shown. The sub-reseller value is reset to the no-record text in both branches, so
     * an earlier choice is never left on screen.
     */
    private fun updateRecordViews() {
        if (isAdminSelected) {

            // Role 4 edits the IMEI directly and gets the IMEI options. Role 5 and every other
            // role see the IMEI read-only. Only the other roles see the sub-reseller row.
            when (preferences.getUserRole()) {
                4 -> {
                    binding.panelObjectGeneral.rdTvImeiNumber.visibility = View.GONE
                    binding.panelObjectGeneral.rdEtImeiNumber.visibility = View.VISIBLE
                    binding.panelObjectGeneral.imeiOptionsView.visibility = View.VISIBLE
                    binding.panelObjectGeneral.rdTvSubReseller.visibility = View.GONE
                }

                5 -> {
                    binding.panelObjectGeneral.rdTvImeiNumber.visibility = View.VISIBLE
                    binding.panelObjectGeneral.rdEtImeiNumber.visibility = View.GONE
                    binding.panelObjectGeneral.imeiOptionsView.visibility = View.GONE
                    binding.panelObjectGeneral.rdTvSubReseller.visibility = View.GONE
                }

                else -> {
                    binding.panelObjectGeneral.rdTvImeiNumber.visibility = View.VISIBLE
                    binding.panelObjectGeneral.rdEtImeiNumber.visibility = View.GONE
                    binding.panelObjectGeneral.imeiOptionsView.visibility = View.GONE
                    binding.panelObjectGeneral.rdTvSubReseller.visibility = View.VISIBLE
                }
            }
            // On the admin path the device model cannot be changed. Otherwise it is re-enabled.
            binding.panelObjectGeneral.rdTvDeviceModel.setDisabled(true, true)
            binding.panelObjectGeneral.rdTvSubReseller.setValueText(getString(R.string.no_record_found))
        } else {
            binding.panelObjectGeneral.rdTvDeviceModel.setDisabled(false, false)
            binding.panelObjectGeneral.rdTvSubReseller.visibility = View.GONE
            binding.panelObjectGeneral.rdTvImeiNumber.visibility = View.GONE
            binding.panelObjectGeneral.rdEtImeiNumber.visibility = View.VISIBLE
            binding.panelObjectGeneral.rdTvSubReseller.setValueText(getString(R.string.no_record_found))

            binding.panelObjectGeneral.imeiOptionsView.visibility = View.GONE
        }
    }

    private fun saveObject() {
        if (isAdminSelected) {
            // A sub-reseller id of 0 means none has been chosen. The admin path stops here with a
            // toast before any request is sent.
            if (addObjectViewModel.addEditObjectItem.subResellerId == 0) {
                showToast(getString(R.string.add_object_sub_reseller_validation))
                return
            }
            // With the admin path and the first IMEI option selected, saving waits until the IMEI
            // has been confirmed editable. It re-runs the focus-loss check instead of saving, so
            // the user has to press save again once that check passes.
            if (addObjectViewModel.selectedIndex == 0 && !isImeiEditable) {
                // Toggling the focus lets the IMEI field's focus listener run its check
                binding.panelObjectGeneral.rdEtImeiNumber.valueEditText?.requestFocus()
                binding.panelObjectGeneral.rdEtImeiNumber.valueEditText?.clearFocus()
                return
            }
        }
        // Only one request is sent per call. showLoading follows it, so the loader is expected to
        // be dismissed by whatever observes the save result.
        addObjectViewModel.addEditObjectData(
            buildObjectJson(addObjectViewModel.addEditObjectItem)
        )
        showLoading()
    }

    /**
     * id must be an integer string. A non-numeric id throws before the name is stored, so the item
     * and label stay unchanged.
     */
    private fun setAdminSelection(id: String, name: String) {
        addObjectViewModel.addEditObjectItem.adminId = id.toInt()
        addObjectViewModel.addEditObjectItem.adminName = name
        binding.panelObjectGeneral.rdTvAdmin.setValueText(name)
    }

    /**
     * Same rule as setAdminSelection: id must parse as an Int.
     */
    private fun setBranchSelection(id: String, name: String) {
        addObjectViewModel.addEditObjectItem.branchId = id.toInt()
        addObjectViewModel.addEditObjectItem.branchName = name
        binding.panelObjectGeneral.rdTvBranch.setValueText(name)
    }

    /**
     * Same rule as setAdminSelection: id must parse as an Int.
     */
    private fun setCompanySelection(id: String, name: String) {
        addObjectViewModel.addEditObjectItem.companyId = id.toInt()
        addObjectViewModel.addEditObjectItem.companyName = name
        binding.panelObjectGeneral.rdTvCompany.setValueText(name)
    }

    /**
     * Fills the form from addEditObjectItem for an existing object. The ownership fields (admin,
     * reseller, sub-reseller, company, branch) are always disabled at the end, whatever the
     * inventory state.
     */
    private fun bindObjectDetails() {
        binding.panelObjectGeneral.rdTvAdmin.setValueText(addObjectViewModel.addEditObjectItem.adminName)
        binding.panelObjectGeneral.rdTvReseller.setValueText(addObjectViewModel.addEditObjectItem.resellerName)

        // For non-inventory objects, the device model decides which identifier is editable. An
        // alphanumeric model shows device and recorder id, and a non-alphanumeric one shows the
        // IMEI field. If no model matches the id, all three fields are hidden.
        if (!addObjectViewModel.addEditObjectItem.isInventory) {
            binding.panelObjectGeneral.rdTvSubReseller.visibility = View.GONE
            binding.panelObjectGeneral.rdTvImeiNumber.visibility = View.GONE
            binding.panelObjectGeneral.rdTvSubReseller.setValueText(addObjectViewModel.addEditObjectItem.subResellerName)
            binding.panelObjectGeneral.rdEtDeviceId.visibility =
                if (addObjectViewModel.getDeviceTypeModels()
                        .find { it.spinnerId == addObjectViewModel.addEditObjectItem.deviceModelId.toString() }?.isAlphanumeric == true
                ) View.VISIBLE else View.GONE
            binding.panelObjectGeneral.rdEtRecorderId.visibility =
                if (addObjectViewModel.getDeviceTypeModels()
                        .find { it.spinnerId == addObjectViewModel.addEditObjectItem.deviceModelId.toString() }?.isAlphanumeric == true
                ) View.VISIBLE else View.GONE
            binding.panelObjectGeneral.rdEtImeiNumber.visibility =
                if (addObjectViewModel.getDeviceTypeModels()
                        .find { it.spinnerId == addObjectViewModel.addEditObjectItem.deviceModelId.toString() }?.isAlphanumeric?.not() == true
                ) View.VISIBLE else View.GONE
        } else {
            // Inventory objects show the IMEI read-only and lock the device model. Roles 4 and 5
            // never see the sub-reseller row here.
            when (preferences.getUserRole()) {
                4, 5 -> {
                    binding.panelObjectGeneral.rdTvSubReseller.visibility = View.GONE
                }

                else -> {
                    binding.panelObjectGeneral.rdTvSubReseller.visibility = View.VISIBLE
                }
            }
            binding.panelObjectGeneral.rdTvImeiNumber.visibility = View.VISIBLE
            binding.panelObjectGeneral.rdTvDeviceModel.setDisabled(true, true)
            binding.panelObjectGeneral.rdEtImeiNumber.visibility = View.GONE
            binding.panelObjectGeneral.rdEtDeviceId.visibility = View.GONE
            binding.panelObjectGeneral.rdEtRecorderId.visibility = View.GONE
            binding.panelObjectGeneral.rdTvSubReseller.setValueText(addObjectViewModel.addEditObjectItem.subResellerName)
        }
        binding.panelObjectGeneral.imeiOptionsView.visibility = View.GONE

        binding.panelObjectGeneral.rdTvCompany.setValueText(addObjectViewModel.addEditObjectItem.companyName)
        binding.panelObjectGeneral.rdTvBranch.setValueText(addObjectViewModel.addEditObjectItem.branchName)
        binding.panelObjectGeneral.rdEtObjectName.setValueText(addObjectViewModel.addEditObjectItem.name)
        binding.panelObjectGeneral.rdTvDeviceModel.setValueText(addObjectViewModel.addEditObjectItem.deviceModel)

        binding.panelObjectGeneral.rdEtImeiNumber.setValueText(addObjectViewModel.addEditObjectItem.imeiNumber.toString())
        binding.panelObjectGeneral.rdTvImeiNumber.setValueText(addObjectViewModel.addEditObjectItem.imeiNumber.toString())
        binding.panelObjectGeneral.rdEtSimNumber.setValueText(addObjectViewModel.addEditObjectItem.simNumber)
        binding.panelObjectGeneral.rdEtSecondarySimNumber.setValueText(addObjectViewModel.addEditObjectItem.secondarySimNumber)
        binding.panelObjectGeneral.rdTvTimezone.setValueText(addObjectViewModel.addEditObjectItem.timezoneName)
        binding.panelObjectGeneral.rdTvDistanceCounter.setValueText(addObjectViewModel.addEditObjectItem.distanceCounterName)
        binding.panelObjectGeneral.rdTvUnitOfDistance.setValueText(addObjectViewModel.addEditObjectItem.unitOfDistanceName)
        binding.panelObjectGeneral.rdTvSpeedDetection.setValueText(addObjectViewModel.addEditObjectItem.speedDetectionName)
        binding.panelObjectGeneral.rdEtLbsDetectionRadius.setValueText(addObjectViewModel.addEditObjectItem.lbsDetectionRadius.toString())
        binding.panelObjectGeneral.rdEtDeviceId.setValueText(addObjectViewModel.addEditObjectItem.deviceId)
        binding.panelObjectGeneral.rdEtRecorderId.setValueText(addObjectViewModel.addEditObjectItem.recorderId)

        // The odometer field shows the GPS odometer for "latlng" and the relative odometer for
        // "odometer", matched case-insensitively. Any other value leaves the field unchanged.
        if (addObjectViewModel.addEditObjectItem.distanceCounterValue.equals("latlng", true)) {
            binding.panelObjectGeneral.rdEtOdometer.setValueText(addObjectViewModel.addEditObjectItem.gpsOdometer.toString())

        } else if (addObjectViewModel.addEditObjectItem.distanceCounterValue.equals("odometer", true)) {
            binding.panelObjectGeneral.rdEtOdometer.setValueText(addObjectViewModel.addEditObjectItem.relativeOdometer.toString())
        }
        binding.panelObjectGeneral.rdTvAdmin.setDisabled(true, true)
        binding.panelObjectGeneral.rdTvReseller.setDisabled(true, true)
        binding.panelObjectGeneral.rdTvSubReseller.setDisabled(true, true)
        binding.panelObjectGeneral.rdTvCompany.setDisabled(true, true)
        binding.panelObjectGeneral.rdTvBranch.setDisabled(true, true)

        addObjectViewModel.getStatusOfGpsModelCommand(addObjectViewModel.addEditObjectItem.deviceModelId.toString())
        // If the model id is not in the device type list, this falls back to false, so the
        // channel, ADAS and DMS rows are hidden.
        val deviceTypeAdasDmsModel =
            addObjectViewModel.getDeviceTypeModels().find { it.spinnerId == addObjectViewModel.addEditObjectItem.deviceModelId.toString() }?.isDeviceTypeCamera
                ?: false
        binding.panelObjectGeneral.rdTvNoOfChannels.visibility = if (deviceTypeAdasDmsModel) View.VISIBLE else View.GONE
        binding.panelObjectGeneral.rdTvAdas.visibility =
            if (deviceTypeAdasDmsModel) View.VISIBLE else View.GONE
        binding.panelObjectGeneral.rdTvDms.visibility =
            if (deviceTypeAdasDmsModel) View.VISIBLE else View.GONE

        binding.panelObjectGeneral.rdTvNoOfChannels.setValueText(addObjectViewModel.addEditObjectItem.noOfChannels.toString())
        binding.panelObjectGeneral.rdTvAdas.setValueText(addObjectViewModel.addEditObjectItem.adas.toString())
        binding.panelObjectGeneral.rdTvDms.setValueText(addObjectViewModel.addEditObjectItem.dms.toString())


    }

    private fun setTimezoneSelection(props: String, name: String) {
        addObjectViewModel.addEditObjectItem.timezoneValue = props
        addObjectViewModel.addEditObjectItem.timezoneName = name
        binding.panelObjectGeneral.rdTvTimezone.setValueText(name)
    }

    /**
     * props must be an integer string, or toInt throws NumberFormatException before anything
     * changes. isIMEIVisible switches the form to device id and recorder id in place of the IMEI
     * field. The identifier layout is rebuilt only when no admin is selected.
     */
    private fun setDeviceModelSelection(
        props: String, name: String, isIMEIVisible: Boolean, isScanReq: Boolean, isAdasDms: Boolean
    ) {
        isDeviceIdVisible = isIMEIVisible
        addObjectViewModel.addEditObjectItem.deviceModelId = props.toInt()
        addObjectViewModel.addEditObjectItem.deviceModel = name
        binding.panelObjectGeneral.rdTvDeviceModel.setValueText(name)
        if (!isAdminSelected) {
            // A model that needs scanning clears every entered identifier and zeroes the channel,
            // ADAS and DMS counts in both the view and the item, so values from the old model are
            // not saved.
            if (isScanReq) {
                binding.panelObjectGeneral.rdEtImeiNumber.setValueText("")
                binding.panelObjectGeneral.rdEtDeviceId.setValueText("")
                binding.panelObjectGeneral.rdEtRecorderId.setValueText("")
                binding.panelObjectGeneral.rdTvNoOfChannels.setValueText("0")
                addObjectViewModel.addEditObjectItem.noOfChannels = 0
                binding.panelObjectGeneral.rdTvAdas.setValueText("0")
                addObjectViewModel.addEditObjectItem.adas = 0
                binding.panelObjectGeneral.rdTvDms.setValueText("0")
                addObjectViewModel.addEditObjectItem.dms = 0
            }
            binding.panelObjectGeneral.rdEtDeviceId.visibility =
                if (isIMEIVisible) View.VISIBLE else View.GONE
            binding.panelObjectGeneral.rdEtRecorderId.visibility =
                if (isIMEIVisible) View.VISIBLE else View.GONE
            binding.panelObjectGeneral.rdEtImeiNumber.visibility =
                if (isIMEIVisible.not()) View.VISIBLE else View.GONE
        }
        // The ADAS/DMS rows follow the new model on both the admin and non-admin paths.
        isAdasDmsChecked = isAdasDms
        binding.panelObjectGeneral.rdTvNoOfChannels.visibility = if (isAdasDms) View.VISIBLE else View.GONE
        binding.panelObjectGeneral.rdTvAdas.visibility = if (isAdasDms) View.VISIBLE else View.GONE
        binding.panelObjectGeneral.rdTvDms.visibility = if (isAdasDms) View.VISIBLE else View.GONE
    }
}

/*
 * Drives a form that creates or edits a tracked object. The vehicle_id extra picks add mode (0) or
 * edit mode, and LiveData observers fill a chain of pickers: admin, reseller, sub-reseller,
 * company, branch, device model, IMEI and unit settings. Each observer takes the first entry and
 * requests the next level. One shared SensorSelectionDialog serves all pickers, and the
 * selectedPosition field tells its callback which field a choice belongs to. Flags such as
 * isAdminSelected, isImeiEditable and isCommandAvailable carry state between observers, the IMEI
 * focus listener and the barcode scan result. Saving copies and checks the fields, builds a JSON
 * body with port calibrations and documents, and on success starts the document sync before
 * finishing.
 */
package welratec.trakzee.reports.addobject

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.base.Resource
import app.binding.ActivityAddObjectDetailBinding
import app.dashboard.AddObjectViewModel
import app.dialog.DialogHelper
import app.ui.helpers.StringUtilsKt
import app.ui.helpers.NavControllerUtilsKt
import app.ui.helpers.ApiErrorUtilsKt
import app.ui2.BaseActivity
import app.ui2.FilterDialog3
import app.ui2.SensorSelectionDialog
import app.vehicle.map.StringPairCallback
import com.gentrax.gentrax.R
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import java.util.ArrayList
import java.util.Hashtable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.AnalogPortConfig
import welratec.trakzee.models.EYEBeaconCalibrationItem
import welratec.trakzee.models.EuroSenseCalibrationItem
import welratec.trakzee.models.InventoryIMEIData
import welratec.trakzee.models.PortSpecification
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.service.ObjectDocumentSyncService

/**
 * This screen adds or edits an object. Each dropdown choice updates addEditObjectItem and reloads the
 * dependent lists below it in the hierarchy.
 */
class AddObjectDetailActivity : BaseActivity<ActivityAddObjectDetailBinding>(ActivityAddObjectDetailBinding::inflate),
    SensorSelectionDialog.QrScanClickListener,
    View.OnClickListener {
    // ---- from AddObjectDetailActivity.kt


    val viewModel: AddObjectViewModel by viewModels()
    /**
     * Maps each admin id, as the string the dialog returns, to its AdminItem. The admin observer
     * fills it from every admin it receives, and the admin picker reads isInventory from here when
     * the user switches admin.
     */
    private lateinit var adminItems: Hashtable<String, AdminItem>
    /**
     * Starts the document screen opened by the default-item observer. When that screen returns,
     * the document count label is rebuilt from the cache whatever the result code is.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        updateDocumentsCount(result)
    }

    // Reads the scanned IMEI and either picks it from the inventory list or checks its availability
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        val result = IntentIntegrator.parseActivityResult(
            activityResult.resultCode,
            activityResult.data
        )

        // The block yields the toast text. A successfully parsed scan returns from the block
        // early, so only a cancelled scan or unparsable contents reach the toast below.
        result?.let {
            val message = if (it.contents == null) {
                "Scan Cancelled"
            } else {
                // The scanned contents must parse as a Long. For example, "123456789012345"
                // passes, while "ABC123" throws, is caught, and gives the invalid-IMEI message.
                try {
                    val imei = it.contents.toString().toLong()
                    // onScanRequested sets this flag and onSaveClick clears it right after
                    // launching. The GPS command status observer also overwrites it. The branch
                    // taken therefore depends on whichever of these ran last before the scan
                    // returned.
                    if (isCommandAvailable) {
                        // The text goes through Long and back to a String before matching, so
                        // leading zeros are dropped: "0123" is looked up as "123" in the inventory
                        // spinner list.
                        selectImeiItem(imei.toString())
                    } else {
                        // The server checks the IMEI against the current sub-reseller id. Its
                        // answer arrives in getSignUpLiveData, whose observer fills the IMEI and
                        // SIM fields and sets isImeiEditable.
                        viewModel.checkInventoryImeiAvailability(
                            imei.toString(),
                            viewModel.addEditObjectItem.subResellerId.toString()
                        )
                        showLoading()
                    }
                    return@let
                } catch (e: Exception) {
                    (getString(R.string.invalid_imei_number))
                }
            }
            showToast(message)
        }
    }

    /**
     * Shared by every single-choice picker on the form. It is created in init, so nothing may use
     * it before init runs. Its one callback decides what a choice means from selectedPosition.
     */
    private lateinit var singleChoiceDialog: SensorSelectionDialog


    /**
     * True when the chosen admin, or the loaded object, keeps inventory. It switches the IMEI
     * input between the inventory picker and free text, sends reseller choices on to
     * sub-resellers, and makes saveObject require a sub-reseller and a confirmed IMEI.
     */
    private var isAdminSelected = false
    /**
     * Read by the scan result. It chooses between picking the scanned IMEI from the loaded
     * inventory list and asking the server whether it is available.
     */
    private var isCommandAvailable = false
    /**
     * Set true only by a successful availability check. It is cleared when the IMEI field gains
     * focus, when an inventory IMEI is picked, or when the check fails. It also gates the
     * send-command button.
     */
    private var isImeiEditable = false
    /**
     * Set in init when selectedIndex is non-zero. It stops the inventory observer from blanking
     * the IMEI and SIM fields of an object that was loaded for editing.
     */
    private var isEditMode = false
    /**
     * Copied from the model's isAlphanumeric flag in setDeviceModelSelection. When true,
     * validation requires a device id and checks the recorder id. When false, it requires a
     * non-zero IMEI instead.
     */
    private var isDeviceIdVisible = false
    /**
     * Set from the model's camera flag. Only when it is true does validation compare the ADAS and
     * DMS channel choices.
     */
    private var isAdasDmsChecked = false
    /**
     * Replaced on every inventory result. selectImeiItem reads device id, recorder id, model and
     * port from the entry whose IMEI matches.
     */
    private lateinit var inventoryImeiData: InventoryIMEIData

    /**
     * Writes the reseller into both the item and the label so they stay in step. The id must be
     * numeric, since toInt throws otherwise. Dependent ids are not reset here; the callers do
     * that.
     */
    private fun applyReseller(id: String, name: String) {
        viewModel.addEditObjectItem.resellerId = id.toInt()
        viewModel.addEditObjectItem.resellerName = name
        binding.panelObjectGeneral.rdTvReseller.setValueText(name)
    }

    /**
     * A null name is stored as an empty string on the item, but it is passed to the label
     * unchanged.
     */
    private fun applySpeedDetection(value: String, name: String?) {
        viewModel.addEditObjectItem.speedDetectionValue = value
        viewModel.addEditObjectItem.speedDetectionName = name ?: ""
        binding.panelObjectGeneral.rdTvSpeedDetection.setValueText(name)
    }

    /**
     * Only the id is kept. buildObjectJson sends it as sub_user, and only in add mode.
     */
    private fun applySubAccount(accountId: String) {
        viewModel.addEditObjectItem.subAccountId = accountId
    }

    /**
     * Same pattern as applyReseller. The label is updated here, while the inventory and company
     * reloads are started by the callers.
     */
    private fun applySubReseller(id: String, name: String) {
        viewModel.addEditObjectItem.subResellerId = id.toInt()
        viewModel.addEditObjectItem.subResellerName = name
        binding.panelObjectGeneral.rdTvSubReseller.setValueText(name)
    }

    /**
     * Matches the IMEI text, ignoring case, against two lists. The spinner list gives the id used
     * for selectedId and the SIM field. inventoryImeiData gives device id, recorder id, model and
     * port. With no spinner match, only a toast is shown and no field changes.
     */
    private fun selectImeiItem(imeiNumber: String) {
        val selectedImeiItem: SpinnerItem? = viewModel.getInventoryImeiSpinnerItems().find {
            it.spinnerText.equals(imeiNumber, true)
        }
        // May be null when the inventory data has no entry for this IMEI. The device and recorder
        // ids then fall back to empty text.
        val simNumber = inventoryImeiData.imeiNumber.find {
            it.imeiNumber.equals(imeiNumber, true)
        }
        selectedImeiItem?.let {
            // A newly picked IMEI has to pass the availability check again before saving.
            isImeiEditable = false
            // The same spinner id goes into selectedId, so the IMEI picker preselects it next
            // time, and into the SIM number field below.
            selectedId = selectedImeiItem.spinnerId
            binding.panelObjectGeneral.rdEtImeiNumber.setValueText(selectedImeiItem.spinnerText)
            binding.panelObjectGeneral.rdEtDeviceId.setValueText(simNumber?.deviceId ?: "")
            binding.panelObjectGeneral.rdEtRecorderId.setValueText(simNumber?.recorderId ?: "")
            binding.panelObjectGeneral.rdTvImeiNumber.setValueText(selectedImeiItem.spinnerText)
            binding.panelObjectGeneral.rdEtSimNumber.setValueText(selectedImeiItem.spinnerId)
            // Model-dependent data is reloaded only when the inventory entry's model differs from
            // the current one; an entry with no model compares as 0. Passing false for
            // isIMEIVisible shows the IMEI field rather than device id and recorder id, but only
            // when no inventory admin is selected.
            if (viewModel.addEditObjectItem.deviceModelId != (simNumber?.deviceModelId?:0)) {
                setDeviceModelSelection(
                    simNumber?.deviceModelId.toString(),
                    simNumber?.deviceModelName.toString(),
                    false
                )
                // Model 214 gets its IMEI from getMobiGpsImeiNumber and skips the port request at
                // this point. Every other model loads its port specifications.
                if (viewModel.addEditObjectItem.deviceModelId == 214) {
                    viewModel.getMobiGpsImeiNumber()
                    showLoading()
                } else {
                    viewModel.getPortSpecificationData(viewModel.addEditObjectItem.deviceModelId.toString())
                }
                viewModel.getStatusOfGpsModelCommand(viewModel.addEditObjectItem.deviceModelId.toString())

                // The availability check is sent only in this model-changed branch. When the model
                // is unchanged, isImeiEditable stays false until some later check succeeds.
                viewModel.checkInventoryImeiAvailability(
                    imeiNumber,
                    viewModel.addEditObjectItem.subResellerId.toString()
                )
                showLoading()
            }
            // Reads the model name with !!, so an IMEI shown in the spinner list is expected to
            // also appear in inventoryImeiData.
            binding.panelObjectGeneral.rdTvDeviceModel.setValueText(simNumber?.deviceModelName!!)
            // Here the port label uses preferences.portLabel with the inventory entry's port. The
            // device-model paths build it from serverIp instead.
            binding.panelObjectGeneral.rdTvPort.setValueText("${preferences.portLabel} : ${simNumber.portNumber}")
            // Runs on the scan path as well as the picker path. Dismissing a dialog that is not
            // showing has no effect.
            singleChoiceDialog.dismiss()
        } ?: showToast(getString(R.string.no_imei_number_found))
    }

    // Opens the given address in an external viewer
    private fun openUrl(url: String) {
        // onOptionsItemSelected calls this only after videoUrl passes the http or https check.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }


    /**
     * Holds the menu_help item found in onCreateOptionsMenu. The help-video observer shows it only
     * when a non-empty video URL arrives, and does nothing while the menu has not been created
     * yet.
     */
    private var saveMenuItem: MenuItem? = null

    /**
     * Built in init with an empty set of top-level destinations, so the action bar treats no
     * destination as top level.
     */
    private var appBarConfiguration: androidx.navigation.ui.AppBarConfiguration? = null

    /**
     * The picker code the shared dialog callback switches on: 0 admin, 1 reseller, 2 sub-reseller,
     * 3 company, 4 branch, 5 device model, 6 IMEI, 7 timezone, 8 distance counter, 9 unit of
     * distance, 10 speed detection, 11 channels, 12 ADAS, 13 DMS.
     */
    private var selectedPosition = 0
    /**
     * Read by the serial-number watcher and the reseller observer. While it is false, the watcher
     * does nothing, and reseller results load companies directly unless an inventory admin is
     * selected.
     */
    private var isLoaded = false



    private var dataSource: FilterDialog3? = null
    private var lastSelectedValue = ""
    /**
     * The id the IMEI picker preselects. It is "0" after a sub-reseller change, the picked spinner
     * id after a choice, and the stored IMEI when an inventory object loads.
     */
    private var selectedId = "0"


    private var searchText = ""

    /**
     * Copies the text fields into addEditObjectItem, then checks rules in a fixed order and shows
     * only the first failing message. saveObject runs only when every rule passes. An empty device
     * id or recorder id field leaves the item's previous value, while an empty IMEI field sets it
     * to 0.
     */
    private fun validateAndSave() {
        binding.panelObjectGeneral.rdEtObjectName.valueText?.let {
            viewModel.addEditObjectItem.name =
                binding.panelObjectGeneral.rdEtObjectName.valueText!!
        }

        // The IMEI text is converted with toLong, so it must be numeric and within Long range when
        // it reaches this point.
        if (binding.panelObjectGeneral.rdEtImeiNumber.valueText != null && binding.panelObjectGeneral.rdEtImeiNumber.valueText!!.length > 0) {
            viewModel.addEditObjectItem.imeiNumber =
                binding.panelObjectGeneral.rdEtImeiNumber.valueText!!.toLong()
        } else {
            viewModel.addEditObjectItem.imeiNumber = 0
        }

        if (binding.panelObjectGeneral.rdEtDeviceId.valueText != null &&
            binding.panelObjectGeneral.rdEtDeviceId.valueText!!.length > 0
        ) {
            viewModel.addEditObjectItem.deviceId =
                binding.panelObjectGeneral.rdEtDeviceId.valueText.toString()
        }

        if (binding.panelObjectGeneral.rdEtRecorderId.valueText != null &&
            binding.panelObjectGeneral.rdEtRecorderId.valueText!!.length > 0
        ) {
            viewModel.addEditObjectItem.recorderId =
                binding.panelObjectGeneral.rdEtRecorderId.valueText.toString()
        }

        binding.panelObjectGeneral.rdEtSimNumber.valueText
            ?.let {
                viewModel.addEditObjectItem.simNumber =
                    binding.panelObjectGeneral.rdEtSimNumber.valueText!!
            }
        binding.panelObjectGeneral.rdEtSecondarySimNumber.valueText?.let {
            viewModel.addEditObjectItem.secondarySimNumber =
                binding.panelObjectGeneral.rdEtSecondarySimNumber.valueText!!
        }


        // In add mode the single reading is stored as both the GPS and the relative odometer. In
        // edit mode it goes to the GPS odometer only when the counter label reads "GPS", ignoring
        // case, and otherwise to the relative one. Text that does not parse, such as "12.5.3",
        // keeps the old values.
        if (binding.panelObjectGeneral.rdEtOdometer.valueText != null && binding.panelObjectGeneral.rdEtOdometer.valueText!!.length > 0) {
            if (viewModel.selectedIndex == 0) {
                viewModel.addEditObjectItem.gpsOdometer =
                    binding.panelObjectGeneral.rdEtOdometer.valueText!!.toDoubleOrNull() ?: viewModel.addEditObjectItem.gpsOdometer
                viewModel.addEditObjectItem.relativeOdometer =
                    binding.panelObjectGeneral.rdEtOdometer.valueText!!.toDoubleOrNull() ?: viewModel.addEditObjectItem.relativeOdometer
            } else {
                if (binding.panelObjectGeneral.rdTvDistanceCounter.valueText!!.equals("GPS", true)) {
                    viewModel.addEditObjectItem.gpsOdometer =
                        binding.panelObjectGeneral.rdEtOdometer.valueText!!.toDoubleOrNull() ?: viewModel.addEditObjectItem.gpsOdometer
                } else {
                    viewModel.addEditObjectItem.relativeOdometer =
                        binding.panelObjectGeneral.rdEtOdometer.valueText!!.toDoubleOrNull() ?: viewModel.addEditObjectItem.relativeOdometer
                }
            }
        }

        // The radius is parsed here and limited below: 5000 passes and 5001 shows the radius
        // message.
        if (binding.panelObjectGeneral.rdEtLbsDetectionRadius.valueText != null && binding.panelObjectGeneral.rdEtLbsDetectionRadius.valueText!!.length > 0) {
            viewModel.addEditObjectItem.lbsDetectionRadius =
                binding.panelObjectGeneral.rdEtLbsDetectionRadius.valueText!!.toInt()
        }

        val addItem = viewModel.addEditObjectItem
        val simNumber = addItem.simNumber
        val secondarySimNumber = addItem.secondarySimNumber
        // Both SIM numbers must be non-empty to clash, and the match ignores case. "98765" twice
        // fails, while two empty fields pass.
        val isPrimarySimSecondarySim = simNumber.isNotEmpty() && (secondarySimNumber.isNotEmpty()) && simNumber.equals(secondarySimNumber, true)

        // The admin, reseller, company and branch ids are checked here, with 0 meaning unselected.
        // The sub-reseller is checked separately in saveObject, and only for inventory admins.
        val message = when {
            addItem.adminId == 0 -> getString(R.string.add_object_admin_validation)
            addItem.resellerId == 0 -> getString(R.string.add_object_reseller_validation)
            addItem.companyId == 0 -> getString(R.string.add_object_company_validation)
            addItem.branchId == 0 -> getString(R.string.add_object_branch_validation)
            addItem.name.isEmpty() -> getString(R.string.add_object_name_validation)

            // With device id input shown, a device id is required. A recorder id may be blank, but
            // when given it must pass StringUtilsKt.isAlphanumeric.
            isDeviceIdVisible && addItem.deviceId.isEmpty() -> getString(R.string.add_object_device_id_validation)

            isDeviceIdVisible && addItem.recorderId.isNotEmpty() && !StringUtilsKt.isAlphanumeric(addItem.recorderId) -> {
                getString(R.string.add_object_recorder_id_validation)
            }

            // For camera models, two non-zero channel choices must differ. ADAS 2 with DMS 2
            // fails, while ADAS 2 with DMS 0 passes because zero means unset.
            isAdasDmsChecked && addItem.adas != 0 && addItem.dms != 0 && (addItem.adas == addItem.dms) -> {
                getString(R.string.msg_validation_adas_dms_selection)
            }
            // An IMEI of 0 is rejected only when the device id input is hidden. Device-id models
            // may save without an IMEI.
            !isDeviceIdVisible && addItem.imeiNumber == 0L -> {
                getString(R.string.add_object_imei_validation)
            }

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


    // ---- from AddObjectDetailActivity.2.kt


    // Builds the calibration payload for the port's allocation id; unknown ids give an empty object.
    private fun buildPortCalibrationJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        // Each allocation id maps to one key: 107 rpm_calibration, 3 fuel_calibration, 236
        // load_sensor_calibration, 5 temperature_calibration, 187 and 206 analog_port_config, 259
        // humidity_calibration, 252 eye_beacon_calibration, 258 euro_sense_calibration.
        // markCalibrationsAsProper switches on the same ids, so a new sensor type needs both
        // places changed.
        when (port.portAllocationId) {
            107 -> {
                obj.put("rpm_calibration", buildRpmCalibrationJson(port))
            }

            3 -> {
                obj.put("fuel_calibration", buildFuelCalibrationJson(port))
            }

            236 -> {
                obj.put("load_sensor_calibration", buildLoadSensorCalibrationJson(port))
            }

            5 -> {
                obj.put("temperature_calibration", buildTemperatureCalibrationJson(port))
            }

            187, 206 -> {
                obj.put("analog_port_config", buildAnalogPortConfigJson(port))
            }

            259 -> {
                // Unlike the other branches this goes through Gson and re-parses the string; when
                // the humidity item is null an empty section is sent instead.
                obj.put("humidity_calibration", port.analogCalibrationData?.humidityCalibrationItem?.let { JSONObject(Gson().toJson(it)) } ?: JSONObject())
            }

            252 -> {
                obj.put("eye_beacon_calibration", buildEyeBeaconCalibrationJson(port))
            }

            258 -> {
                obj.put("euro_sense_calibration", buildEuroSenseCalibrationJson(port))
            }
        }
        return obj
    }

    /**
     * Returns an empty object when the port has no rpm data. The caller still puts it under
     * rpm_calibration, so the key is present but empty.
     */
    private fun buildRpmCalibrationJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        val data = port.analogCalibrationData?.rpmCalibration ?: return obj
        obj.put("rpm_calibration_id", data.rpmCalibrationId)
        obj.put("rpm_factor", data.rpmFactor)
        obj.put("rpm_from", data.rpmFrom)
        obj.put("rpm_to", data.rpmTo)
        return obj
    }

    /**
     * Copies every fuel calibration field under a snake_case key in the order the server body
     * lists them. Values are put as they are, including the deleted-ids field, with no conversion.
     */
    private fun buildFuelCalibrationJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        val data = port.analogCalibrationData?.fuelCalibration ?: return obj
        obj.put("fuel_calibration_id", data.fuelCalibrationId)
        obj.put("sensor_output_unit_id", data.sensorOutputUnitId)
        obj.put("sensor_output_unit_name", data.sensorOutputName)
        obj.put("conversion_factor", data.conversionFactor)
        obj.put("tank_capacity", data.tankCapacity)
        obj.put("consider_blind_area", data.considerBlindArea)
        obj.put("blind_area_top", data.blindAreaTop)
        obj.put("blind_area_bottom", data.blindAreaBottom)
        obj.put("is_fuel_calculation_formula", data.isFuelCalculationFormula)
        obj.put("formula", data.formula)
        obj.put("fill_difference", data.fillDifference)
        obj.put("drain_difference", data.drainDifference)
        obj.put("consider_stop_data", data.considerStopData)
        obj.put("detect_drain_in_motion", data.detectDrainInMotion)
        obj.put("consider_out_of_range_value", data.considerOutOfRangeValue)
        obj.put("consider_power_port", data.considerPowerPort)
        obj.put("calibration_type", data.calibrationType)
        obj.put("fuel_manual_calibration_deleted_ids", data.fuelManualCalibrationDeletedIds)
        obj.put("empty_tank_reading", data.emptyTankReading)
        obj.put("half_tank_reading", data.halfTankReading)
        obj.put("full_tank_reading", data.fullTankReading)
        obj.put("range", data.range)
        obj.put("fuel_calculation_algorithm", data.fuelCalculationAlgorithm)
        obj.put("data_bunch", data.dataBunch)
        obj.put("consecutive_fill_time", data.consecutiveFillTime)
        obj.put("consecutive_drain_time", data.consecutiveDrainTime)
        obj.put("ignore_initial_movement_data",data.ignoreInitialMovementData)
        obj.put(
            "minimum_stoppage_duration_to_detect_drain",
            data.minimumStoppageDurationToDetectDrain
        )
        obj.put("sensor_brand_id", data.sensorBrandId)
        obj.put("sensor_brand_name", data.sensorBrandName)
        obj.put("sensor_model_id", data.sensorModelId)
        obj.put("sensor_model_name", data.sensorModelName)
        obj.put("sensor_type_id", data.sensorTypeId)
        obj.put("sensor_type_name", data.sensorTypeName)
        obj.put("sensor_serial_number", data.sensorSerialNumber)
        obj.put("sensor_pin", data.sensorPin)
        obj.put("sensor_date_of_installation", data.sensorDateOfInstallation)

        // One entry per manual calibration point, kept in list order. An empty list still sends an
        // empty array under fuel_manual_calibration_data.
        val manualDataArray = JSONArray()
        data.fuelManualCalibrationData.forEach { item ->
            val manualObj = JSONObject()
            manualObj.put("fuel_manual_calibration_iframe_id", item.fuelManualCalibrationIframeId)
            manualObj.put("fuel_liter", item.fuelLiter)
            manualObj.put("voltage", item.voltage)
            manualDataArray.put(manualObj)
        }
        obj.put("fuel_manual_calibration_data", manualDataArray)

        return obj
    }

    /**
     * Same shape as the fuel builder: scalar fields, then a load_sensor_voltage array of voltage
     * and load pairs, empty when there are no points.
     */
    private fun buildLoadSensorCalibrationJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        val data = port.analogCalibrationData?.loadSensorCalibration ?: return obj
        obj.put("load_sensor_calibration_id", data.loadSensorCalibrationId)
        obj.put("load_sensor_unit_id", data.loadSensorUnitId)
        obj.put("load_sensor_unit", data.loadSensorUnit)
        obj.put("load_sensor_iframe_deleted_ids", data.loadSensorIframeDeletedIds)

        val voltageArray = JSONArray()
        data.loadSensorVoltage.forEach { voltage ->
            val voltageObj = JSONObject()
            voltageObj.put("load_sensor_iframe_id", voltage.loadSensorIFrameId)
            voltageObj.put("voltage", voltage.voltage)
            voltageObj.put("load", voltage.load)
            voltageArray.put(voltageObj)
        }
        obj.put("load_sensor_voltage", voltageArray)
        return obj
    }

    /**
     * Returns an empty object when the port carries no temperature calibration.
     */
    private fun buildTemperatureCalibrationJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        val data = port.analogCalibrationData?.temperatureCalibration ?: return obj

        // Basic temperature calibration fields
        obj.put("temperature_calibration_id", data.temperatureCalibrationId)
        obj.put("temperature_iframe_deleted_ids", data.temperatureIframeDeletedIds)
        obj.put("multiplication_factor", data.multiplicationFactor)
        obj.put("is_temperature_unit", data.isTemperatureUnit)

        // Temperature voltage array
        val temperatureArray = JSONArray()
        // Each band sends its voltage_from and voltage_to bounds with the temperature for that
        // band, in list order.
        data.temperature.forEach { temp ->
            val tempObj = JSONObject()
            tempObj.put("temperature_iframe_id", temp.temperatureIframeId)
            tempObj.put("voltage_from", temp.voltageFrom)
            tempObj.put("voltage_to", temp.voltageTo)
            tempObj.put("temperature", temp.temperature)
            temperatureArray.put(tempObj)
        }
        obj.put("temperature", temperatureArray)

        return obj
    }

    /**
     * Only the port status and the millivolt threshold are sent for analog ports.
     */
    private fun buildAnalogPortConfigJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        val data: AnalogPortConfig = port.analogCalibrationData?.analogPortConfig ?: return obj
        obj.put("port_status", data.portStatus)
        obj.put("milivolt_greater_than", data.milivoltGreaterThan)
        return obj
    }

    /**
     * The calibration's own id goes under main_pk, not an _id key. Each beacon goes into
     * sub_beacon_data with its iframe key, name and namespace id.
     */
    private fun buildEyeBeaconCalibrationJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        val data: EYEBeaconCalibrationItem =
            port.analogCalibrationData?.eyeBeaconSensorCalibration ?: return obj

        obj.put("main_pk", data.eyeBeaconSensorCalibrationId)
        obj.put("eye_beacon_iframe_deleted_ids", data.eyeBeaconIframeDeletedIds)
        val subObjArray = JSONArray()
        data.listBeaconItems.forEach { item ->
            val itemObj = JSONObject()
            itemObj.put("beacon_iframe_pk", item.eyeBeaconIFrameId)
            itemObj.put("beacon_name", item.beaconName)
            itemObj.put("name_space_id", item.nameSpaceId)
            subObjArray.put(itemObj)
        }
        obj.put("sub_beacon_data", subObjArray)
        return obj
    }

    /**
     * Sends only the main_pk, name and mode id of the stored item.
     */
    private fun buildEuroSenseCalibrationJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        val data: EuroSenseCalibrationItem =
            port.analogCalibrationData?.euroSenseCalibrationItem ?: return obj

        obj.put("main_pk", data.mainPK)
        obj.put("euro_sense_name", data.euroSenseName)
        obj.put("euro_sense_mode_id", data.euroSenseModeId)
        return obj
    }

    /**
     * Registered in init as the destination listener. The controller and bundle arguments are not
     * read.
     */
    private fun updateTitleOnDestinationChanged(
        navController: NavController,
        navDestination: NavDestination, bundle: Bundle?
    ) {
        // Only the home fragment retitles the bar; other destinations keep whatever title they set
        // themselves. The object's sections and form show on the home fragment only.
        findViewById<View>(R.id.homeContent).visibility =
            if (navDestination.id == R.id.addObjectHomeFragment) View.VISIBLE else View.GONE
        if (navDestination.id == R.id.addObjectHomeFragment) {
            val title = getString(
                if (viewModel.selectedIndex == 0) R.string.add_object
                else R.string.edit_object
            )
            setActionBarTitle(title)
        }
    }

    /**
     * Counts cached documents not flagged deleted. For example, 3 cached with 1 deleted shows the
     * documents string followed by " (2)". The result passed in is not read.
     */
    private fun updateDocumentsCount(
        result: ActivityResult
    ) {
        val documentsCount =
            AreaMeasurementCache.getDocuments().filter { !it.isDeleted() }.size
        binding.tvDocument.text =
            getString(R.string.documents) + " (" + documentsCount + ")"
    }


    // ---- from AddObjectDetailActivity.3.kt


    private lateinit var mSingleChoiceDialogUnused: SensorSelectionDialog
    /**
     * Kept apart from singleChoiceDialog, so picking a sub-account does not touch selectedPosition
     * or the shared callback.
     */
    private lateinit var mSubAccountDialog: SensorSelectionDialog
    /**
     * Holds the checked sub-account id so the dialog can re-check it when reopened.
     */
    private var subAccountId = ""
    private var imeiNo = ""

    /**
     * Called from onCreate after super.onCreate and after selectedIndex is set, because several
     * steps branch on selectedIndex. It creates both dialogs, hides hierarchy pickers by role,
     * starts the first lookups, registers observers, then wires every picker and the serial
     * watcher.
     */
    private fun init() {
        appBarConfiguration = AppBarConfiguration(setOf())

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // With an empty top-level set, the navigation UI shows Up on every destination, including
        // the start one.
        setupActionBarWithNavController(navController, appBarConfiguration!!)
        navHostFragment.navController
            .addOnDestinationChangedListener { controller, destination, arguments ->
                updateTitleOnDestinationChanged(controller, destination, arguments)
            }

        binding.panelObjectGeneral.rdEtLbsDetectionRadius.getValueEditText()?.setImeOptions(EditorInfo.IME_ACTION_DONE)

        // Both the dialog and the containers below must exist before observers or picker clicks
        // run, since those read them.
        singleChoiceDialog = SensorSelectionDialog(this, R.style.FullScreenDialogFilter)
        adminItems = Hashtable()
        inventoryImeiData = InventoryIMEIData()
        //first check in case of admin login
        when {
            preferences.userRole == 2 ||
                    (preferences.parentUserType.equals("admin", true) && preferences.userRole == 5)
            -> {
                binding.panelObjectGeneral.rdTvAdmin.visibility = View.GONE
            }

            preferences.userRole == 3 ||
                    (preferences.parentUserType.equals("reseller", true) && preferences.userRole == 5)
            -> {
                binding.panelObjectGeneral.rdTvAdmin.visibility = View.GONE
                binding.panelObjectGeneral.rdTvReseller.visibility = View.GONE
            }

            preferences.userRole == 4 -> {
                binding.panelObjectGeneral.rdTvAdmin.visibility = View.GONE
                binding.panelObjectGeneral.rdTvReseller.visibility = View.GONE
                binding.panelObjectGeneral.rdTvSubReseller.visibility = View.GONE
                binding.panelObjectGeneral.rdTvCompany.visibility = View.GONE
            }

            preferences.userRole == 5 -> {
                binding.panelObjectGeneral.rdTvAdmin.visibility = View.GONE
                binding.panelObjectGeneral.rdTvReseller.visibility = View.GONE
                binding.panelObjectGeneral.rdTvSubReseller.visibility = View.GONE
            }
        }

        // Each request is paired with a showLoading, and every observer calls hideLoading when its
        // result arrives.
        viewModel.getDeviceTimezone()
        showLoading()
        viewModel.getUnitData()
        showLoading()
        // Sent with the reseller and sub-reseller ids held at this moment, before the add branch
        // below zeroes them. The reseller, sub-reseller and edit observers request the model list
        // again once those ids are known.
        viewModel.getGpsDeviceModelData(
            viewModel.addEditObjectItem.resellerId.toString(),
            viewModel.addEditObjectItem.subResellerId.toString()
        )

        // Add mode loads admins and zeroes the dependent ids, and the admin observer then cascades
        // down. Edit mode loads the stored object, and its observer binds the form.
        if (viewModel.selectedIndex == 0) {
            setActionBarTitle(getString(R.string.add_object))
            binding.tvDocument.text = "${getString(R.string.documents)} (0)"
            viewModel.getAdminData()
            viewModel.addEditObjectItem.resellerId = 0
            viewModel.addEditObjectItem.subResellerId = 0
            viewModel.addEditObjectItem.companyId = 0
            viewModel.addEditObjectItem.branchId = 0
        } else {
            setActionBarTitle(getString(R.string.edit_object))
            isEditMode = true
            viewModel.getObjectDetailData(viewModel.selectedIndex)
        }

        showLoading()
        // LiveData hands any value already set to an observer once the activity is active, so
        // registering after the requests does not drop results.
        observeViewModel()

        // Each picker sets selectedPosition before opening the shared dialog, and preselects from
        // the id currently on the item.
        binding.panelObjectGeneral.rdTvAdmin.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 0
            showSingleChoiceDialog(
                viewModel.getAdminSpinnerItems(),
                viewModel.addEditObjectItem.adminId.toString(),
                getString(R.string.admin)
            )
        }
        binding.panelObjectGeneral.rdTvReseller.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 1
            showSingleChoiceDialog(
                viewModel.getResellerSpinnerItems(),
                viewModel.addEditObjectItem.resellerId.toString(),
                getString(R.string.reseller)
            )
        }
        binding.panelObjectGeneral.rdTvSubReseller.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 2
            showSingleChoiceDialog(
                viewModel.getSubResellerSpinnerItems(),
                viewModel.addEditObjectItem.subResellerId.toString(),
                getString(R.string.sub_reseller)
            )
        }
        // This is the only picker that enables scanning. It preselects from selectedId rather than
        // from objectData.
        binding.panelObjectGeneral.rdTvImeiNumber.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(true)
            selectedPosition = 6
            showSingleChoiceDialog(
                viewModel.getInventoryImeiSpinnerItems(),
                selectedId,
                getString(R.string.imei_no)
            )
        }
        binding.panelObjectGeneral.rdTvCompany.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 3
            showSingleChoiceDialog(
                viewModel.getCompanySpinnerItems(),
                viewModel.addEditObjectItem.companyId.toString(),
                getString(R.string.company)
            )
        }
        binding.panelObjectGeneral.rdTvBranch.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 4
            showSingleChoiceDialog(
                viewModel.getBranchSpinnerItems(),
                viewModel.addEditObjectItem.branchId.toString(),
                getString(R.string.branch)
            )
        }
        binding.panelObjectGeneral.rdTvDeviceModel.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 5
            showSingleChoiceDialog(
                viewModel.getDeviceTypeSpinnerItems(),
                viewModel.addEditObjectItem.deviceModelId.toString(),
                getString(R.string.device_type)
            )
        }
        // The channel choices come from the current model's noOfChannels. A model missing from the
        // list gives getNumberSpinnerItems(0).
        binding.panelObjectGeneral.rdTvNoOfChannels.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 11
            val deviceModelSpecification =
                viewModel.getDeviceTypeSpinnerItems()
                    .find { it.spinnerId == viewModel.addEditObjectItem.deviceModelId.toString() }
            val getNoOfChannels = deviceModelSpecification?.noOfChannels
            showSingleChoiceDialog(
                viewModel.getNumberSpinnerItems(
                    (getNoOfChannels ?: 0)
                ),
                viewModel.addEditObjectItem.noOfChannels.toString(),
                getString(R.string.no_of_channels)
            )
        }
        // ADAS and DMS offer numbers up to the chosen channel count. Changing the count resets
        // both to 0 in the callback.
        binding.panelObjectGeneral.rdTvAdas.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 12
            showSingleChoiceDialog(
                viewModel.getNumberSpinnerItems(viewModel.addEditObjectItem.noOfChannels),
                viewModel.addEditObjectItem.adas.toString(),
                getString(R.string.select_adas)
            )
        }
        binding.panelObjectGeneral.rdTvDms.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 13
            showSingleChoiceDialog(
                viewModel.getNumberSpinnerItems(viewModel.addEditObjectItem.noOfChannels),
                viewModel.addEditObjectItem.dms.toString(),
                getString(R.string.select_dms)
            )
        }
        // The timezone, distance counter, unit and speed pickers preselect by the stored value
        // string, not by an id.
        binding.panelObjectGeneral.rdTvTimezone.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 7
            showSingleChoiceDialog(
                viewModel.getDeviceTimezoneSpinnerItems(),
                viewModel.addEditObjectItem.timezoneValue,
                getString(R.string.device_time_zone)
            )
        }

        binding.panelObjectGeneral.rdTvDistanceCounter.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 8
            showSingleChoiceDialog(
                viewModel.getDistanceCounterSpinnerItems(),
                viewModel.addEditObjectItem.distanceCounterValue,
                getString(R.string.distance_counter)
            )
        }
        binding.panelObjectGeneral.rdTvUnitOfDistance.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 9
            showSingleChoiceDialog(
                viewModel.getUnitOfDistanceSpinnerItems(),
                viewModel.addEditObjectItem.unitOfDistanceValue,
                getString(R.string.unit_of_distance)
            )
        }
        binding.panelObjectGeneral.rdTvSpeedDetection.setOnValueTextViewClick {
            singleChoiceDialog.setQrButtonVisible(false)
            selectedPosition = 10
            showSingleChoiceDialog(
                viewModel.getSpeedDetectionSpinnerItems(),
                viewModel.addEditObjectItem.speedDetectionValue,
                getString(R.string.speed_detection)
            )
        }
        mSubAccountDialog = SensorSelectionDialog(this, R.style.FullScreenDialogFilter)

        // A choice stores the id for the next opening, shows the name and writes the id to the
        // item. Nothing is reloaded.
        mSubAccountDialog.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(checkId: String, checkName: String) {
                //change checked state
                subAccountId = checkId
                binding.panelObjectGeneral.rdTvSubAccount.setValueText(checkName)
                applySubAccount(checkId)
            }
        })
        mSubAccountDialog.setTitle(getString(R.string.sub_account))

        binding.panelObjectGeneral.rdTvSubAccount.setOnValueTextViewClick {
            // A null adapter counts as zero items, so the dialog opens only when it already holds
            // entries.
            if (mSubAccountDialog.adapter?.itemCount ?: 0 > 0) {
                mSubAccountDialog.setCheckId(subAccountId)
                mSubAccountDialog.show()
            }
        }

        // Cases 0 to 3 return early when the same id is picked again, which leaves the dependent
        // lists alone; otherwise they fall through to the showLoading at the end. Cases 4 to 13
        // return before it.
        singleChoiceDialog.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(checkId: String, checkName: String) {
                when (selectedPosition) {
                    0 -> {
                        // Ids are compared as strings. The stored Int is turned into text and
                        // matched to the dialog's id, ignoring case.
                        if (viewModel.addEditObjectItem.adminId.toString().equals(checkId, true)) {
                            return
                        }
                        setAdminSelection(checkId, checkName)
                        // If the admin is not in adminItems, isAdminSelected keeps the value it
                        // had for the previous admin.
                        if (adminItems.containsKey(checkId)) {
                            // Only an admin found in adminItems updates the flag. An unknown id
                            // keeps the previous admin's value.
                            isAdminSelected = adminItems[checkId]?.isInventory ?: false
                        }
                        // An inventory admin hides device id and recorder id here, before
                        // updateRecordViews switches the IMEI input type.
                        binding.panelObjectGeneral.rdEtDeviceId.visibility =
                            if (isAdminSelected) View.GONE else View.VISIBLE
                        binding.panelObjectGeneral.rdEtRecorderId.visibility =
                            if (isAdminSelected) View.GONE else View.VISIBLE
                        updateRecordViews()
                        // The reseller observer picks the first reseller and goes on down the
                        // chain. The ids zeroed below are filled again as those results arrive.
                        viewModel.getResellerData(viewModel.addEditObjectItem.adminId.toString())

                        viewModel.addEditObjectItem.subResellerId = 0
                        viewModel.addEditObjectItem.companyId = 0
                        viewModel.addEditObjectItem.branchId = 0
                    }

                    1 -> {
                        if (viewModel.addEditObjectItem.resellerId.toString().equals(checkId, true)) {
                            return
                        }
                        applyReseller(checkId, checkName)

                        // An inventory admin's next level is sub-resellers. Otherwise companies
                        // are loaded straight from the reseller, using whatever subResellerId the
                        // item holds.
                        if (isAdminSelected) {
                            viewModel.getSubResellerData(
                                viewModel.addEditObjectItem.adminId.toString(),
                                viewModel.addEditObjectItem.resellerId.toString()
                            )
                            viewModel.addEditObjectItem.companyId = 0
                            viewModel.addEditObjectItem.branchId = 0
                        } else {
                            viewModel.getCompanyData(
                                viewModel.addEditObjectItem.resellerId.toString(),
                                viewModel.addEditObjectItem.subResellerId.toString()
                            )
                            showLoading()
                            // Company id and name are cleared, while the branch id is left for the
                            // company observer's cascade.
                            viewModel.addEditObjectItem.companyId = 0
                            viewModel.addEditObjectItem.companyName = ""
                        }
                    }

                    2 -> {
                        if (viewModel.addEditObjectItem.subResellerId.toString().equals(checkId, true)) {
                            return
                        }
                        applySubReseller(
                            checkId,
                            checkName
                        )
                        // A new sub-reseller reloads both the IMEI inventory and the companies.
                        // selectedId goes back to "0" so the IMEI picker has no preselection.
                        viewModel.getSubResellerImeiDeviceData(
                            viewModel.addEditObjectItem.subResellerId.toString()
                        )
                        selectedId = "0"
                        showLoading()
                        viewModel.getCompanyData(
                            viewModel.addEditObjectItem.resellerId.toString(),
                            viewModel.addEditObjectItem.subResellerId.toString()
                        )
                        showLoading()
                    }

                    3 -> {
                        if (viewModel.addEditObjectItem.companyId.toString().equals(checkId, true)) {
                            return
                        }
                        // A new company reloads branches. The branch observer then selects the
                        // first branch or shows the no-record text.
                        setCompanySelection(checkId, checkName)
                        viewModel.getBranchData(viewModel.addEditObjectItem.companyId.toString())
                    }

                    4 -> {
                        setBranchSelection(checkId, checkName)
                        return
                    }

                    5 -> {
                        // Model-dependent data changes only when the id differs. Port specs are
                        // cleared, and the camera and alphanumeric flags come from the spinner
                        // entry, false if it is missing. The default isScanReq clears entered
                        // identifiers and channels for non-inventory admins.
                        if (!viewModel.addEditObjectItem.deviceModelId.toString().equals(checkId, true)) {
                            viewModel.addEditObjectItem.alPortSpecification.clear()
                            val isDeviceTypeCamera =
                                viewModel.getDeviceTypeSpinnerItems()
                                    .find { it.spinnerId == checkId }?.isDeviceTypeCamera ?: false
                            val isAlphanumeric =
                                viewModel.getDeviceTypeSpinnerItems()
                                    .find { it.spinnerId == checkId }?.isAlphanumeric ?: false
                            setDeviceModelSelection(
                                checkId,
                                checkName, isAlphanumeric, isAdasDms = isDeviceTypeCamera
                            )
                            // Device model 214 takes a separate request instead of an editable field
                            if (viewModel.addEditObjectItem.deviceModelId == 214) {
                                viewModel.getMobiGpsImeiNumber()
                                showLoading()
                            } else {
                                // The IMEI field is re-enabled for every model other than 214,
                                // which gets its IMEI from the separate request above.
                                binding.panelObjectGeneral.rdEtImeiNumber.valueEditText.isEnabled = true
                                viewModel.getStatusOfGpsModelCommand(
                                    viewModel.addEditObjectItem.deviceModelId.toString()
                                )
                            }
                            viewModel.getPortSpecificationData(
                                viewModel.addEditObjectItem.deviceModelId.toString()
                            )
                        }
                        // Interpolating a missing model prints "null" as the port. The label is
                        // rebuilt even when the same model was picked again.
                        binding.panelObjectGeneral.rdTvPort.setValueText("${preferences.serverIp} : ${
                            viewModel.deviceTypeItems.firstOrNull {
                                it.deviceModelId ==
                                        viewModel.addEditObjectItem.deviceModelId
                            }?.portNumber
                        }")
                        binding.panelObjectGeneral.rdTvDeviceModel.setValueText(checkName)
                        return
                    }

                    6 -> {
                        // Picking an IMEI clears the port specifications and keeps its id in
                        // selectedId, so reopening the IMEI picker preselects it.
                        viewModel.addEditObjectItem.alPortSpecification.clear()
                        selectedId = checkId
                        selectImeiItem(checkName)
                        return
                    }

                    7 -> {
                        setTimezoneSelection(checkId, checkName)
                        return
                    }

                    8 -> {
                        updateOdometer(checkId, checkName)
                        return
                    }


                    9 -> {
                        updateDistanceUnit(checkId, checkName)
                        return
                    }

                    10 -> {
                        applySpeedDetection(checkId, checkName)
                        return
                    }

                    // Channel names are numbers, so toInt reads the count. ADAS and DMS reset to 0
                    // because their options depend on the count.
                    11 -> {
                        binding.panelObjectGeneral.rdTvNoOfChannels.setValueText(checkName)
                        viewModel.addEditObjectItem.noOfChannels = checkName.toInt()
                        binding.panelObjectGeneral.rdTvAdas.setValueText("0")
                        viewModel.addEditObjectItem.adas = 0
                        binding.panelObjectGeneral.rdTvDms.setValueText("0")
                        viewModel.addEditObjectItem.dms = 0
                        return
                    }

                    // The choice's name is taken as the channel number. The DMS case below works
                    // the same way.
                    12 -> {
                        binding.panelObjectGeneral.rdTvAdas.setValueText(checkName)
                        viewModel.addEditObjectItem.adas = checkName.toInt()
                        return
                    }

                    13 -> {
                        binding.panelObjectGeneral.rdTvDms.setValueText(checkName)
                        viewModel.addEditObjectItem.dms = checkName.toInt()
                        return
                    }

                    else -> return
                }
                showLoading()
            }
        })

        // Only onTextChanged acts; the other two callbacks are left empty.
        binding.panelObjectGeneral.rdEtSerialNumber.getValueEditText()?.addTextChangedListener(
            object : TextWatcher {

                override fun afterTextChanged(editable: Editable) {
                }

                override fun beforeTextChanged(
                    sequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // Nothing happens until isLoaded is set. After that, the serial group is shown
                    // only for lengths 10 to 19: 12 characters shows it, while 9 or 20 hide it.
                    if (isLoaded) {
                        if (sequence?.length!! > 9 && sequence.length < 20) {
                            binding.panelObjectGeneral.groupSerialNumber.visibility = View.VISIBLE
                        } else {
                            binding.panelObjectGeneral.groupSerialNumber.visibility = View.GONE
                        }
                    }
                }
            })
    }


    // ---- from AddObjectDetailActivity.4.kt


    private fun buildObjectJson(addEditObjectItem: AddEditObjectItem): String {
        // vehicle_id carries selectedIndex, so 0 marks a new object and any other value names the
        // object being updated. Every field is put as stored, without conversion.
        val jsonObject = JSONObject()

        jsonObject.put("vehicle_id", viewModel.selectedIndex)
        jsonObject.put("admin_id", addEditObjectItem.adminId)
        jsonObject.put("admin_name", addEditObjectItem.adminName)
        jsonObject.put("reseller_id", addEditObjectItem.resellerId)
        jsonObject.put("reseller_name", addEditObjectItem.resellerName)
        jsonObject.put("company_id", addEditObjectItem.companyId)
        jsonObject.put("company_name", addEditObjectItem.companyName)
        jsonObject.put("branch_id", addEditObjectItem.branchId)
        jsonObject.put("branch_name", addEditObjectItem.branchName)
        jsonObject.put("name", addEditObjectItem.name)
        jsonObject.put("device_model_id", addEditObjectItem.deviceModelId)
        jsonObject.put("device_model", addEditObjectItem.deviceModel)

        jsonObject.put("imei_no", addEditObjectItem.imeiNumber)
        jsonObject.put("sim_number", addEditObjectItem.simNumber)
        jsonObject.put("secondary_sim_number", addEditObjectItem.secondarySimNumber)
        jsonObject.put("device_sim_card_id", addEditObjectItem.deviceSimCardId)
        jsonObject.put(
            "device_secondary_sim_card_id", addEditObjectItem.deviceSecondarySimCardId
        )

        jsonObject.put("timezone_name", addEditObjectItem.timezoneName)
        jsonObject.put("timezone_value", addEditObjectItem.timezoneValue)
        jsonObject.put("distance_counter_name", addEditObjectItem.distanceCounterName)
        jsonObject.put(
            "distance_counter_value", addEditObjectItem.distanceCounterValue
        )
        jsonObject.put(
            "unit_of_distance_name", addEditObjectItem.unitOfDistanceName
        )
        jsonObject.put(
            "unit_of_distance_value", addEditObjectItem.unitOfDistanceValue
        )
        jsonObject.put("speed_detection_name", addEditObjectItem.speedDetectionName)
        jsonObject.put("speed_detection_value", addEditObjectItem.speedDetectionValue)

        jsonObject.put("gps_odometer", addEditObjectItem.gpsOdometer)
        jsonObject.put("relative_odometer", addEditObjectItem.relativeOdometer)
        jsonObject.put("lbs_detection_radius", addEditObjectItem.lbsDetectionRadius)

        jsonObject.put("plate_number", addEditObjectItem.plateNumber)
        jsonObject.put("vehicle_model_id", addEditObjectItem.vehicleModelId)

        jsonObject.put("object_type", addEditObjectItem.objectType)
        jsonObject.put("image_url", addEditObjectItem.imageUrl)

        jsonObject.put("manufacture_date", addEditObjectItem.manufactureDate)
        jsonObject.put("purchase_date", addEditObjectItem.purchaseDate)
        jsonObject.put("installation_date", addEditObjectItem.installationDate)
        jsonObject.put(
            "mileage_based_on_distance", addEditObjectItem.mileageBasedOnDistance
        )
        jsonObject.put(
            "mileage_based_on_duration", addEditObjectItem.mileageBasedOnDuration
        )

        jsonObject.put("registration_number", addEditObjectItem.registrationNumber)
        jsonObject.put("vin_no", addEditObjectItem.vinNo)
        jsonObject.put("engine_no", addEditObjectItem.engineNo)

        jsonObject.put("weight_sensor", addEditObjectItem.weightSensor)
        jsonObject.put("vehicle_empty_weight", addEditObjectItem.vehicleEmptyWeight)
        jsonObject.put("vehicle_full_weight", addEditObjectItem.vehicleFullWeight)
        jsonObject.put("load_capacity", addEditObjectItem.loadCapacity)
        jsonObject.put(
            "underweight_tolerance", addEditObjectItem.underWeightTolerance
        )
        jsonObject.put(
            "overweight_tolerance", addEditObjectItem.overWeightTolerance
        )
        jsonObject.put(
            "loading_unloading_tolerance", addEditObjectItem.loadingUnloadingTolerance
        )
        jsonObject.put("device_id", addEditObjectItem.deviceId)

        jsonObject.put("is_gsensor_consider", addEditObjectItem.gSensor)
        jsonObject.put("axis_x_value", addEditObjectItem.axisX)
        jsonObject.put("axis_y_value", addEditObjectItem.axisY)
        jsonObject.put("axis_z_value", addEditObjectItem.axisZ)

        // The sub-account is sent only when adding. An update never sends sub_user.
        if (viewModel.selectedIndex == 0) {
            jsonObject.put("sub_user", addEditObjectItem.subAccountId)
        }

        // Ids of saved documents that were marked for deletion
        jsonObject.put(
            "deleted_document_ids",
            TextUtils.join(",", addEditObjectItem.documents.filter { it.isDeleted && it.isSaved }
                .map { it.id })
        )
        // Sent for saved documents flagged as updated, each with its id, dates and name. An empty
        // issue date goes out as "--". The deleted ids above are joined with commas, so ids 4 and
        // 9 give "4,9", and an empty list gives "".
        jsonObject.put(
            "update_document_date", JSONArray().apply {
                addEditObjectItem.documents.filter { it.isSaved && it.isUpdated }
                    .map {
                        JSONObject().apply {
                            put("id", it.id)
                            put(
                                "issue_date",
                                if (it.issueDate == "") "--" else it.issueDate
                            )
                            put("expiry_date", it.expiryDate)
                            put("document_name", it.documentName)
                        }
                    }
                    .forEach { put(it) }
            })

        // Every port in alPortSpecification is sent, checked or not, with its is_checked flag.
        // Each also carries the calibration section that buildPortCalibrationJson picks for its
        // allocation id.
        addEditObjectItem.alPortSpecification.map {
            JSONObject().apply {
                put("device_port_specification_id", it.devicePortSpecificationId)
                put("property_name", it.propertyName)
                put("property_category", it.propertyCategory)
                put("model_port_specification_id", it.modelPortSpecificationId)
                put("port_allocation_id", it.portAllocationId)
                put("port_name", it.portName)
                put("is_checked", it.isChecked)
                put("analog_calibration_data", buildPortCalibrationJson(it))
            }
        }.also { array ->
            jsonObject.put("port_specification", JSONArray(array))
        }
        // The camera flag is worked out again at save time from the spinner list, and is false
        // when the model is not in it.
        val isDeviceTypeCamera =
            viewModel.getDeviceTypeSpinnerItems().find { it.spinnerId == addEditObjectItem.deviceModelId.toString() }
                ?.isDeviceTypeCamera ?: false
        jsonObject.put("is_device_type_camera", isDeviceTypeCamera)
        jsonObject.put("no_of_channel", addEditObjectItem.noOfChannels)
        jsonObject.put("adas_value", addEditObjectItem.adas)
        jsonObject.put("dms_value", addEditObjectItem.dms)
        return jsonObject.toString()
    }


    // ---- from AddObjectDetailActivity.5.kt

    private var isSuccessStatus = false
    private var videoUrl = ""

    /**
     * Observes the view model's live data and updates the screen
     * on success and error results.
     */
    private fun observeViewModel() {
        // The help video URL shows or hides the help item. If the menu is not built yet,
        // saveMenuItem is null and nothing changes.
        viewModel.getHelpVideoLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.has("video_url")) {
                        videoUrl = it.data.get("video_url").asString
                        saveMenuItem?.setVisible(videoUrl.isNotEmpty())
                    }
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        viewModel.getDeviceTimezoneLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.isNotEmpty()) {
                        // Add mode applies value "0" named "UTC+00:00" rather than the first list
                        // entry. Edit mode re-applies the stored timezone once the list exists.
                        val setValue = if (viewModel.selectedIndex == 0) {
                            "0"
                        } else {
                            viewModel.addEditObjectItem.timezoneValue
                        }
                        val unSetValue = if (viewModel.selectedIndex == 0) {
                            "UTC+00:00"
                        } else {
                            viewModel.addEditObjectItem.timezoneName
                        }

                        setTimezoneSelection(setValue, unSetValue)
                    } else {
                        binding.panelObjectGeneral.rdTvTimezone.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        viewModel.getUnitLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // Add mode takes the first entry of each list. Edit mode re-applies the stored
                    // value and name. An empty list puts the no-record text on that label only.
                    if (it.data.distanceCounterEntity.isNotEmpty()) {
                        val distanceCounterValue = if (viewModel.selectedIndex == 0) {
                            it.data.distanceCounterEntity[0].value
                        } else {
                            viewModel.addEditObjectItem.distanceCounterValue
                        }
                        val distanceCounterName = if (viewModel.selectedIndex == 0) {
                            it.data.distanceCounterEntity[0].name
                        } else {
                            viewModel.addEditObjectItem.distanceCounterName
                        }
                        // updateOdometer also moves the current field text into the other reading.
                        // For example, with "latlng" and an empty field, the relative odometer
                        // becomes 0.
                        updateOdometer(distanceCounterValue, distanceCounterName)
                    } else {
                        binding.panelObjectGeneral.rdTvDistanceCounter.setValueText(getString(R.string.no_record_found))
                    }
                    if (it.data.unitOfDistanceEntity.isNotEmpty()) {
                        val distanceUnitValue = if (viewModel.selectedIndex == 0) {
                            it.data.unitOfDistanceEntity[0].value
                        } else {
                            viewModel.addEditObjectItem.unitOfDistanceValue
                        }
                        val distanceUnitName = if (viewModel.selectedIndex == 0) {
                            it.data.unitOfDistanceEntity[0].name
                        } else {
                            viewModel.addEditObjectItem.unitOfDistanceName
                        }
                        updateDistanceUnit(distanceUnitValue, distanceUnitName)
                    } else {
                        binding.panelObjectGeneral.rdTvUnitOfDistance.setValueText(getString(R.string.no_record_found))
                    }
                    if (it.data.speedDetectionEntity.isNotEmpty()) {
                        val speedDetectionValue = if (viewModel.selectedIndex == 0) {
                            it.data.speedDetectionEntity[0].value
                        } else {
                            viewModel.addEditObjectItem.speedDetectionValue
                        }
                        val speedDetectionName = if (viewModel.selectedIndex == 0) {
                            it.data.speedDetectionEntity[0].name
                        } else {
                            viewModel.addEditObjectItem.speedDetectionName
                        }
                        applySpeedDetection(speedDetectionValue, speedDetectionName)
                    } else {
                        binding.panelObjectGeneral.rdTvSpeedDetection.setValueText(getString(R.string.no_record_found))
                    }

                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        // Every admin received is recorded in adminItems. The first one is selected, its
        // isInventory sets isAdminSelected, and resellers are requested.
        viewModel.getAdminLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    val items = it.data
                    for (i in items.indices) adminItems.put(items[i].adminId, items[i])
                    if (items.isNotEmpty()) {
                        isAdminSelected = items[0].isInventory
                        setAdminSelection(items[0].adminId, items[0].adminName)
                        viewModel.getResellerData(viewModel.addEditObjectItem.adminId.toString())
                        viewModel.addEditObjectItem.subResellerId = 0
                        viewModel.addEditObjectItem.companyId = 0
                        viewModel.addEditObjectItem.branchId = 0
                        showLoading()

                    } else {
                        // Setting empty successes drives each lower observer through its empty
                        // branch. The labels are also set directly here.
                        viewModel.getResellerLiveData().value = Resource.Success(arrayListOf())
                        viewModel.getSubResellerLiveData().value = Resource.Success(arrayListOf())
                        viewModel.getCompanyLiveData().value = Resource.Success(arrayListOf())
                        viewModel.getBranchLiveData().value = Resource.Success(arrayListOf())
                        binding.panelObjectGeneral.rdTvAdmin.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.rdTvReseller.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.rdTvSubReseller.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.rdTvCompany.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.rdTvBranch.setValueText(getString(R.string.no_record_found))
                    }
                    // Runs after isAdminSelected is settled, so the IMEI and sub-reseller widgets
                    // match the selected admin.
                    updateRecordViews()

                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        // The first reseller is always selected. An empty list empties the lower levels and labels
        // them as having no record.
        viewModel.getResellerLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.isNotEmpty()) {
                        applyReseller(it.data[0].resellerId, it.data[0].resellerName)
                        // When isLoaded is set or the admin keeps inventory (as in the reseller
                        // picker), the reseller cascades to sub-resellers, whose observer then
                        // loads inventory IMEIs, companies and device models; otherwise companies
                        // and device models are loaded straight from the reseller and
                        // sub-reseller ids already on the item.
                        if (isLoaded || isAdminSelected) {
                            viewModel.getSubResellerData(
                                viewModel.addEditObjectItem.adminId.toString(),
                                viewModel.addEditObjectItem.resellerId.toString()
                            )
                            viewModel.addEditObjectItem.companyId = 0
                            viewModel.addEditObjectItem.branchId = 0
                        } else {
                            viewModel.getCompanyData(
                                viewModel.addEditObjectItem.resellerId.toString(),
                                viewModel.addEditObjectItem.subResellerId.toString()
                            )
                            showLoading()
                            viewModel.getGpsDeviceModelData(
                                viewModel.addEditObjectItem.resellerId.toString(),
                                viewModel.addEditObjectItem.subResellerId.toString()
                            )
                        }
                        showLoading()
                    } else {
                        viewModel.getSubResellerLiveData().value = Resource.Success(arrayListOf())
                        viewModel.getCompanyLiveData().value = Resource.Success(arrayListOf())
                        viewModel.getBranchLiveData().value = Resource.Success(arrayListOf())
                        binding.panelObjectGeneral.rdTvReseller.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.rdTvSubReseller.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.rdTvCompany.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.rdTvBranch.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        // The first sub-reseller is selected, then three loads follow: IMEI inventory, companies
        // and device models. An empty list swaps in empty inventory, company and branch results.
        viewModel.getSubResellerLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.isNotEmpty()) {
                        applySubReseller(it.data[0].subResellerId, it.data[0].subResellerName)
                        viewModel.getSubResellerImeiDeviceData(
                            viewModel.addEditObjectItem.subResellerId.toString()
                        )
                        selectedId = "0"
                        showLoading()
                        viewModel.getCompanyData(
                            viewModel.addEditObjectItem.resellerId.toString(),
                            viewModel.addEditObjectItem.subResellerId.toString()
                        )
                        showLoading()
                        viewModel.getGpsDeviceModelData(
                            viewModel.addEditObjectItem.resellerId.toString(),
                            viewModel.addEditObjectItem.subResellerId.toString()
                        )
                        showLoading()

                    } else {
                        viewModel.getInventoryImeiLiveData().value = Resource.Success(InventoryIMEIData())
                        viewModel.getCompanyLiveData().value = Resource.Success(arrayListOf())
                        viewModel.getBranchLiveData().value = Resource.Success(arrayListOf())
                        binding.panelObjectGeneral.rdTvImeiNumber.setValueText(getString(R.string.imei_no))
                        binding.panelObjectGeneral.rdTvSubReseller.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.rdTvCompany.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.rdTvBranch.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        viewModel.getInventoryImeiLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    inventoryImeiData = it.data
                    // In add mode each inventory reload blanks the IMEI and SIM inputs, so a new
                    // sub-reseller drops an IMEI picked earlier.
                    if (!isEditMode) {
                        binding.panelObjectGeneral.rdTvImeiNumber.setValueText(getString(R.string.imei_no))
                        binding.panelObjectGeneral.rdEtImeiNumber.setValueText("")
                        binding.panelObjectGeneral.rdEtSimNumber.setValueText("")
                        binding.panelObjectGeneral.rdEtSecondarySimNumber.setValueText("")
                    }
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        // Picks the first company and requests its branches. An empty list posts empty branches
        // and labels both fields as having no record.
        viewModel.getCompanyLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.isNotEmpty()) {
                        setCompanySelection(it.data[0].companyId, it.data[0].companyName)
                        viewModel.getBranchData(viewModel.addEditObjectItem.companyId.toString())
                        showLoading()
                    } else {
                        viewModel.getBranchLiveData().value = Resource.Success(arrayListOf())
                        binding.panelObjectGeneral.rdTvCompany.setValueText(getString(R.string.no_record_found))
                        binding.panelObjectGeneral.rdTvBranch.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        viewModel.getBranchLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    if (it.data.isNotEmpty()) {
                        setBranchSelection(it.data[0].branchId, it.data[0].branchName)
                    } else {
                        binding.panelObjectGeneral.rdTvBranch.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        // deviceTypeItems is kept for the port label lookups. In add mode every delivery
        // re-selects the default, so a later reload replaces an earlier model choice. Model id 0
        // is preferred and labelled with the literal "General"; otherwise the first entry is used.
        viewModel.getDeviceTypeLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    viewModel.deviceTypeItems = it.data
                    val isGeneralAvailable = it.data.any { item -> item.deviceModelId.toString().equals("0", true) }
                    if (it.data.isNotEmpty()) {
                        if (viewModel.selectedIndex == 0) {
                            if (isGeneralAvailable) {
                                setDeviceModelSelection(
                                    "0", "General",
                                    it.data.find { item -> item.deviceModelId.toString() == "0" }?.isAlphanumeric ?: false
                                )
                            } else {
                                setDeviceModelSelection(
                                    it.data[0].deviceModelId.toString(),
                                    it.data[0].deviceModel, it.data[0].isAlphanumeric, isAdasDms = it.data[0].isDeviceTypeCamera
                                )
                            }
                            viewModel.getStatusOfGpsModelCommand(viewModel.addEditObjectItem.deviceModelId.toString())
                            viewModel.getPortSpecificationData(viewModel.addEditObjectItem.deviceModelId.toString())
                        } else {
                            // Edit mode re-applies the stored model with isScanReq false. The
                            // loaded IMEI and device ids stay, while visibility and camera fields
                            // follow the list entry.
                            val setValue = viewModel.addEditObjectItem.deviceModelId.toString()
                            val unSetValue = viewModel.addEditObjectItem.deviceModel
                            setDeviceModelSelection(
                                setValue, unSetValue,
                                viewModel.getDeviceTypeSpinnerItems().find { it.spinnerId == viewModel.addEditObjectItem.deviceModelId.toString() }?.isAlphanumeric ?: false, false,
                                viewModel.getDeviceTypeSpinnerItems().find { it.spinnerId == viewModel.addEditObjectItem.deviceModelId.toString() }?.isDeviceTypeCamera ?: false
                            )

                            viewModel.getStatusOfGpsModelCommand(viewModel.addEditObjectItem.deviceModelId.toString())
                            // The Sensors screen lists the stored model's ports.
                            viewModel.getPortSpecificationData(viewModel.addEditObjectItem.deviceModelId.toString())
                        }
                        // An unmatched model shows "null" as the port after the server address.
                        binding.panelObjectGeneral.rdTvPort.setValueText(preferences.serverIp + " : " + viewModel.deviceTypeItems.find { item -> item.deviceModelId == viewModel.addEditObjectItem.deviceModelId }?.portNumber)
                    } else {
                        binding.panelObjectGeneral.rdTvDeviceModel.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        viewModel.getGpsImeiLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // The IMEI is written only when the response has imei_no. Otherwise the field
                    // and the item keep their values.
                    if (it.data.has("imei_no")) {
                        val value = it.data.get("imei_no").asLong
                        binding.panelObjectGeneral.rdEtImeiNumber.setValueText(value.toString())
                        viewModel.addEditObjectItem.imeiNumber = value
                    }

                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        viewModel.getPortSpecificationLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // Ports are stored for the Sensors screen. The Sensors button refuses to
                    // navigate while this list is empty.
                    viewModel.portSpecificationItems = it.data
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        viewModel.getDefaultItemLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // The default items are saved to preferences before the document screen opens.
                    // That screen receives the whole item under objectItem.
                    preferences.setDefaultItems(it.data)
                    resultLauncher.launch(
                        Intent(this, ObjectDocumentActivity::class.java)
                            .putExtra("objectItem", viewModel.addEditObjectItem)
                    )
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        viewModel.getSignUpLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // The response supplies the IMEI and SIM shown. A different model is applied
                    // with isIMEIVisible false and reloads ports, plus the command status or the
                    // model-214 IMEI request.
                    isSuccessStatus = true
                    // The IMEI is confirmed, so saveObject may now send the object.
                    isImeiEditable = true
                    binding.panelObjectGeneral.rdEtImeiNumber.setValueText(it.data.imeiNumber.toString())
                    binding.panelObjectGeneral.rdEtSimNumber.setValueText(it.data.simCard.toString())
                    if (viewModel.addEditObjectItem.deviceModelId != it.data.gpsDeviceModelId) {
                        setDeviceModelSelection(
                            it.data.gpsDeviceModelId.toString(),
                            it.data.deviceType, false
                        )
                        if (viewModel.addEditObjectItem.deviceModelId == 214) {
                            viewModel.getMobiGpsImeiNumber()
                            showLoading()
                        } else {
                            viewModel.getStatusOfGpsModelCommand(viewModel.addEditObjectItem.deviceModelId.toString())
                        }
                        viewModel.getPortSpecificationData(viewModel.addEditObjectItem.deviceModelId.toString())
                    }
                    binding.panelObjectGeneral.rdTvDeviceModel.setValueText(it.data.deviceType)
                }

                is Resource.Error -> {
                    // A failed check clears both flags. saveObject then keeps asking for a
                    // confirmed IMEI for new inventory objects.
                    isSuccessStatus = false
                    isImeiEditable = false
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        viewModel.getStatusOfGpsLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // The send-command button changes only when the IMEI is confirmed and the SIM
                    // field has text. It shows for lengths 10 to 19: 12 characters shows it, 9
                    // hides it. An error clears the flag and leaves the button alone.
                    isCommandAvailable = it.data.isCommandAvailable
                    if (isImeiEditable && binding.panelObjectGeneral.rdEtSimNumber.getValueText() != null) {
                        if (binding.panelObjectGeneral.rdEtSimNumber.getValueText()?.length!! in 10..19) {
                            binding.panelObjectGeneral.btnSendCommand.visibility = View.VISIBLE
                        } else binding.panelObjectGeneral.btnSendCommand.visibility = View.GONE
                    }
                }

                is Resource.Error -> {
                    isCommandAvailable = false
                }
            }
        }
        viewModel.getAddEditObjectDataLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // The loaded item replaces the whole working copy. isAdminSelected is set
                    // before bindObjectDetails reads it, and before later pickers rely on it.
                    viewModel.addEditObjectItem = it.data
                    isAdminSelected = viewModel.addEditObjectItem.isInventory
                    binding.btnClearToken.visibility = if (isEditMode && viewModel.addEditObjectItem.deviceModelId == 214) View.VISIBLE else View.GONE
                    // Adds one value per port to the view model's selected ids: the humidity
                    // connected type, or 0 when the port has none.
                    it.data.alPortSpecification.forEach { portSpecification ->
                        viewModel.getSelectedIds().add(portSpecification.analogCalibrationData?.humidityCalibrationItem?.connectedTypeId ?: 0)
                    }
                    markCalibrationsAsProper()
                    // Loaded documents are marked selected and put into the shared cache. This
                    // label counts every cached document, while updateDocumentsCount skips deleted
                    // ones.
                    viewModel.addEditObjectItem.documents.forEach { document ->
                        document.setSelected(true)
                    }
                    if (viewModel.addEditObjectItem.deviceModelId != 214) {
                        viewModel.getStatusOfGpsModelCommand(viewModel.addEditObjectItem.deviceModelId.toString())
                    }
                    AreaMeasurementCache.setDocuments(viewModel.addEditObjectItem.documents)
                    binding.tvDocument.text = getString(R.string.documents) + " (" + AreaMeasurementCache.getDocuments().size + ")"

                    // A null port number shows "0". The model list reload after it lets the device
                    // type observer re-apply the stored model.
                    binding.panelObjectGeneral.rdTvPort.setValueText(preferences.serverIp + " : " + (it.data.portNumber ?: "0"))
                    viewModel.getGpsDeviceModelData(viewModel.addEditObjectItem.resellerId.toString(), viewModel.addEditObjectItem.subResellerId.toString())
                    showLoading()

                    bindObjectDetails()

                    // Inventory objects reload the sub-reseller's IMEI inventory and preselect the
                    // stored IMEI in the picker.
                    if (viewModel.addEditObjectItem.isInventory) {
                        viewModel.getSubResellerImeiDeviceData(viewModel.addEditObjectItem.subResellerId.toString())
                        selectedId = viewModel.addEditObjectItem.imeiNumber.toString()
                        showLoading()
                    }
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
        viewModel.getAddEditObjectLiveData().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // In add mode the new vehicle_id, or 0 when missing, is stamped onto the
                    // documents. The cached list is used instead when it is not empty.
                    if (viewModel.selectedIndex == 0) {
                        val vehicleId = if (it.data.has("vehicle_id")) it.data.get("vehicle_id").asInt else 0
                        if (AreaMeasurementCache.getDocuments().isNotEmpty()) {
                            viewModel.addEditObjectItem.documents = AreaMeasurementCache.getDocuments()
                        }
                        viewModel.addEditObjectItem.documents.forEach { document ->
                            document.setVehicleId(vehicleId)
                        }
                    }
                    showToast(
                        getString(
                            if (viewModel.selectedIndex == 0) R.string.object_added_successfully
                            else R.string.object_updated_successfully
                        )
                    )
                    // Launch on the IO dispatcher, then start the document sync service
                    CoroutineScope(Dispatchers.IO).launch { AddObjectDocumentsCoroutine(this@AddObjectDetailActivity)() }

                    // From Android O, a background start uses startForegroundService, and the
                    // started service must then call startForeground soon after.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(Intent(this, ObjectDocumentSyncService::class.java))
                    } else {
                        startService(Intent(this, ObjectDocumentSyncService::class.java))
                    }

                    // The caller gets RESULT_OK before the screen closes.
                    setResult(RESULT_OK)
                    finish()
                }

                is Resource.Error -> {
                    // The error message holds a server code. "1" and unknown codes show the server
                    // error, "4" also closes the screen, and the rest show their duplicate toasts.
                    // Code "2" with model 214 asks through AddObjectDialogCallback instead of
                    // showing a toast.
                    when (it.message) {
                        "1" -> {
                            showServerError()
                        }

                        "2" -> {
                            // Model 214 offers to generate a new IMEI number
                            if (viewModel.addEditObjectItem.deviceModelId == 214) {
                                if (it.message.equals("2", true)) {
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
                    // Only a toast follows. The form and the item are left unchanged.
                    showToast(getString(R.string.token_clear))
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(it, this)
                }
            }
        }
    }


    // ---- from AddObjectDetailActivity.6.kt





    private fun onSaveClick(view: View) {
        // Starts the barcode scanner through onScanRequested, which sets isCommandAvailable, then
        // clears the flag. A scan started here therefore goes to the availability check unless a
        // status result sets the flag again first.
        onScanRequested()
        isCommandAvailable = false
    }


    /**
     * Gaining focus drops any earlier confirmation. Losing focus checks a non-empty IMEI with the
     * server, but only for inventory admins.
     */
    private fun onImeiFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            isImeiEditable = false
        } else {
            if (isAdminSelected) {
                if (!binding.panelObjectGeneral.rdEtImeiNumber.valueText.isNullOrEmpty()) {
                    viewModel.checkInventoryImeiAvailability(
                        binding.panelObjectGeneral.rdEtImeiNumber.valueText?.toString() ?: "",
                        viewModel.addEditObjectItem.subResellerId.toString()
                    )
                    showLoading()
                }
            }
        }
    }


    /**
     * position is the id to preselect, not an index. A null position sets the title but never
     * opens the dialog.
     */
    private fun showSingleChoiceDialog(
        itemList: ArrayList<SpinnerItem>,
        position: String?,
        title: String?
    ) {
        singleChoiceDialog.setTitle(title ?: "")
        position?.let {
            singleChoiceDialog.setSpinnerItems(itemList, position)
            singleChoiceDialog.show()
        }
    }


    /**
     * Inventory admin with role 4: typed IMEI plus the options view, sub-reseller hidden. Role 5:
     * IMEI picker, sub-reseller hidden. Other roles: IMEI picker and sub-reseller shown. Without
     * an inventory admin, the IMEI is typed and sub-reseller hidden. Both paths reset the
     * sub-reseller label until its observer fills it.
     */
    private fun updateRecordViews() {
        if (isAdminSelected) {

            when (preferences.userRole) {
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
            binding.panelObjectGeneral.rdTvDeviceModel.updateValueTextState(true, true)
            binding.panelObjectGeneral.rdTvSubReseller.setValueText(getString(R.string.no_record_found))
        } else {
            binding.panelObjectGeneral.rdTvDeviceModel.updateValueTextState(false, false)
            binding.panelObjectGeneral.rdTvSubReseller.visibility = View.GONE
            binding.panelObjectGeneral.rdTvImeiNumber.visibility = View.GONE
            binding.panelObjectGeneral.rdEtImeiNumber.visibility = View.VISIBLE
            binding.panelObjectGeneral.rdTvSubReseller.setValueText(getString(R.string.no_record_found))

            binding.panelObjectGeneral.imeiOptionsView.visibility = View.GONE
        }
    }

    /**
     * Inventory admins must have a sub-reseller. In add mode an unconfirmed IMEI stops the save,
     * so the user must save again once the check succeeds. Edit mode skips the IMEI confirmation.
     */
    private fun saveObject() {
        if (isAdminSelected) {
            if (viewModel.addEditObjectItem.subResellerId == 0) {
                showToast(getString(R.string.add_object_sub_reseller_validation))
                return
            }
            if (viewModel.selectedIndex == 0 && !isImeiEditable) {
                // Toggling the focus lets the IMEI field's focus listener run its check
                binding.panelObjectGeneral.rdEtImeiNumber.valueEditText?.requestFocus()
                binding.panelObjectGeneral.rdEtImeiNumber.valueEditText?.clearFocus()
                return
            }
        }
        viewModel.addEditObjectData(
            buildObjectJson(viewModel.addEditObjectItem)
        )
        showLoading()
    }

    /**
     * The three setters keep the item's id and name and the label in step. Their ids must be
     * numeric for toInt.
     */
    private fun setAdminSelection(id: String, name: String) {
        viewModel.addEditObjectItem.adminId = id.toInt()
        viewModel.addEditObjectItem.adminName = name
        binding.panelObjectGeneral.rdTvAdmin.setValueText(name)
    }

    private fun setBranchSelection(id: String, name: String) {
        viewModel.addEditObjectItem.branchId = id.toInt()
        viewModel.addEditObjectItem.branchName = name
        binding.panelObjectGeneral.rdTvBranch.setValueText(name)
    }

    private fun setCompanySelection(id: String, name: String) {
        viewModel.addEditObjectItem.companyId = id.toInt()
        viewModel.addEditObjectItem.companyName = name
        binding.panelObjectGeneral.rdTvCompany.setValueText(name)
    }

    /**
     * Fills the form from the loaded item. The visibility checks read the device type list, and
     * when the model is not found there, device id, recorder id and the typed IMEI are all hidden.
     */
    private fun bindObjectDetails() {
        binding.panelObjectGeneral.rdTvAdmin.setValueText(viewModel.addEditObjectItem.adminName)
        binding.panelObjectGeneral.rdTvReseller.setValueText(viewModel.addEditObjectItem.resellerName)

        if (!viewModel.addEditObjectItem.isInventory) {
            binding.panelObjectGeneral.rdTvSubReseller.visibility = View.GONE
            binding.panelObjectGeneral.rdTvImeiNumber.visibility = View.GONE
            binding.panelObjectGeneral.rdTvSubReseller.setValueText(viewModel.addEditObjectItem.subResellerName)
            binding.panelObjectGeneral.rdEtDeviceId.visibility =
                if (viewModel.getDeviceTypeSpinnerItems()
                        .find { it.spinnerId == viewModel.addEditObjectItem.deviceModelId.toString() }?.isAlphanumeric == true
                ) View.VISIBLE else View.GONE
            binding.panelObjectGeneral.rdEtRecorderId.visibility =
                if (viewModel.getDeviceTypeSpinnerItems()
                        .find { it.spinnerId == viewModel.addEditObjectItem.deviceModelId.toString() }?.isAlphanumeric == true
                ) View.VISIBLE else View.GONE
            binding.panelObjectGeneral.rdEtImeiNumber.visibility =
                if (viewModel.getDeviceTypeSpinnerItems()
                        .find { it.spinnerId == viewModel.addEditObjectItem.deviceModelId.toString() }?.isAlphanumeric?.not() == true
                ) View.VISIBLE else View.GONE
        } else {
            when (preferences.userRole) {
                4, 5 -> {
                    binding.panelObjectGeneral.rdTvSubReseller.visibility = View.GONE
                }

                else -> {
                    binding.panelObjectGeneral.rdTvSubReseller.visibility = View.VISIBLE
                }
            }
            binding.panelObjectGeneral.rdTvImeiNumber.visibility = View.VISIBLE
            binding.panelObjectGeneral.rdTvDeviceModel.updateValueTextState(true, true)
            binding.panelObjectGeneral.rdEtImeiNumber.visibility = View.GONE
            binding.panelObjectGeneral.rdEtDeviceId.visibility = View.GONE
            binding.panelObjectGeneral.rdEtRecorderId.visibility = View.GONE
            binding.panelObjectGeneral.rdTvSubReseller.setValueText(viewModel.addEditObjectItem.subResellerName)
        }
        binding.panelObjectGeneral.imeiOptionsView.visibility = View.GONE

        binding.panelObjectGeneral.rdTvCompany.setValueText(viewModel.addEditObjectItem.companyName)
        binding.panelObjectGeneral.rdTvBranch.setValueText(viewModel.addEditObjectItem.branchName)
        binding.panelObjectGeneral.rdEtObjectName.setValueText(viewModel.addEditObjectItem.name)
        binding.panelObjectGeneral.rdTvDeviceModel.setValueText(viewModel.addEditObjectItem.deviceModel)

        binding.panelObjectGeneral.rdEtImeiNumber.setValueText(viewModel.addEditObjectItem.imeiNumber.toString())
        binding.panelObjectGeneral.rdTvImeiNumber.setValueText(viewModel.addEditObjectItem.imeiNumber.toString())
        binding.panelObjectGeneral.rdEtSimNumber.setValueText(viewModel.addEditObjectItem.simNumber)
        binding.panelObjectGeneral.rdEtSecondarySimNumber.setValueText(viewModel.addEditObjectItem.secondarySimNumber)
        binding.panelObjectGeneral.rdTvTimezone.setValueText(viewModel.addEditObjectItem.timezoneName)
        binding.panelObjectGeneral.rdTvDistanceCounter.setValueText(viewModel.addEditObjectItem.distanceCounterName)
        binding.panelObjectGeneral.rdTvUnitOfDistance.setValueText(viewModel.addEditObjectItem.unitOfDistanceName)
        binding.panelObjectGeneral.rdTvSpeedDetection.setValueText(viewModel.addEditObjectItem.speedDetectionName)
        binding.panelObjectGeneral.rdEtLbsDetectionRadius.setValueText(viewModel.addEditObjectItem.lbsDetectionRadius.toString())
        binding.panelObjectGeneral.rdEtDeviceId.setValueText(viewModel.addEditObjectItem.deviceId)
        binding.panelObjectGeneral.rdEtRecorderId.setValueText(viewModel.addEditObjectItem.recorderId)

        // The field shows the GPS reading for "latlng" and the relative one for "odometer". Any
        // other counter leaves the field as it was.
        if (viewModel.addEditObjectItem.distanceCounterValue.equals("latlng", true)) {
            binding.panelObjectGeneral.rdEtOdometer.setValueText(viewModel.addEditObjectItem.gpsOdometer.toString())

        } else if (viewModel.addEditObjectItem.distanceCounterValue.equals("odometer", true)) {
            binding.panelObjectGeneral.rdEtOdometer.setValueText(viewModel.addEditObjectItem.relativeOdometer.toString())
        }
        binding.panelObjectGeneral.rdTvAdmin.updateValueTextState(true, true)
        binding.panelObjectGeneral.rdTvReseller.updateValueTextState(true, true)
        binding.panelObjectGeneral.rdTvSubReseller.updateValueTextState(true, true)
        binding.panelObjectGeneral.rdTvCompany.updateValueTextState(true, true)
        binding.panelObjectGeneral.rdTvBranch.updateValueTextState(true, true)

        viewModel.getStatusOfGpsModelCommand(viewModel.addEditObjectItem.deviceModelId.toString())
        // Camera-only fields show when the stored model's list entry is marked as a camera, and
        // are hidden when the model is not in the list.
        val deviceTypeAdasDmsModel =
            viewModel.getDeviceTypeSpinnerItems().find { it.spinnerId == viewModel.addEditObjectItem.deviceModelId.toString() }?.isDeviceTypeCamera
                ?: false
        binding.panelObjectGeneral.rdTvNoOfChannels.visibility = if (deviceTypeAdasDmsModel) View.VISIBLE else View.GONE
        binding.panelObjectGeneral.rdTvAdas.visibility =
            if (deviceTypeAdasDmsModel) View.VISIBLE else View.GONE
        binding.panelObjectGeneral.rdTvDms.visibility =
            if (deviceTypeAdasDmsModel) View.VISIBLE else View.GONE

        binding.panelObjectGeneral.rdTvNoOfChannels.setValueText(viewModel.addEditObjectItem.noOfChannels.toString())
        binding.panelObjectGeneral.rdTvAdas.setValueText(viewModel.addEditObjectItem.adas.toString())
        binding.panelObjectGeneral.rdTvDms.setValueText(viewModel.addEditObjectItem.dms.toString())


    }

    private fun setTimezoneSelection(props: String, name: String) {
        viewModel.addEditObjectItem.timezoneValue = props
        viewModel.addEditObjectItem.timezoneName = name
        binding.panelObjectGeneral.rdTvTimezone.setValueText(name)
    }

    /**
     * isIMEIVisible true shows device id and recorder id and hides the IMEI field. These
     * visibility changes, and the clearing done by isScanReq, apply only when no inventory admin
     * is selected. isDeviceIdVisible and the camera fields are always updated.
     */
    private fun setDeviceModelSelection(
        props: String, name: String, isIMEIVisible: Boolean, isScanReq: Boolean = true, isAdasDms: Boolean = false
    ) {
        isDeviceIdVisible = isIMEIVisible
        viewModel.addEditObjectItem.deviceModelId = props.toInt()
        viewModel.addEditObjectItem.deviceModel = name
        binding.panelObjectGeneral.rdTvDeviceModel.setValueText(name)
        if (!isAdminSelected) {
            if (isScanReq) {
                binding.panelObjectGeneral.rdEtImeiNumber.setValueText("")
                binding.panelObjectGeneral.rdEtDeviceId.setValueText("")
                binding.panelObjectGeneral.rdEtRecorderId.setValueText("")
                binding.panelObjectGeneral.rdTvNoOfChannels.setValueText("0")
                viewModel.addEditObjectItem.noOfChannels = 0
                binding.panelObjectGeneral.rdTvAdas.setValueText("0")
                viewModel.addEditObjectItem.adas = 0
                binding.panelObjectGeneral.rdTvDms.setValueText("0")
                viewModel.addEditObjectItem.dms = 0
            }
            binding.panelObjectGeneral.rdEtDeviceId.visibility =
                if (isIMEIVisible) View.VISIBLE else View.GONE
            binding.panelObjectGeneral.rdEtRecorderId.visibility =
                if (isIMEIVisible) View.VISIBLE else View.GONE
            binding.panelObjectGeneral.rdEtImeiNumber.visibility =
                if (isIMEIVisible.not()) View.VISIBLE else View.GONE
        }
        isAdasDmsChecked = isAdasDms
        binding.panelObjectGeneral.rdTvNoOfChannels.visibility = if (isAdasDms) View.VISIBLE else View.GONE
        binding.panelObjectGeneral.rdTvAdas.visibility = if (isAdasDms) View.VISIBLE else View.GONE
        binding.panelObjectGeneral.rdTvDms.visibility = if (isAdasDms) View.VISIBLE else View.GONE
    }

    // ---- from AddObjectDetailActivity.7.kt


    // Inventory IMEI data







    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, where the binding views the listeners need already exist.
        setupToolbar()
        binding.viewProfile.setOnClickListener(this)
        binding.viewSensors.setOnClickListener(this)
        binding.viewDeviceActivation.setOnClickListener(this)
        binding.viewDocument.setOnClickListener(this)
        binding.btnClearToken.setOnClickListener(this)
        binding.panelObjectGeneral.rdEtOdometer.getValueEditText()?.keyListener =
            DigitsKeyListener.getInstance("0123456789.")
        // A missing or unparsable vehicle id falls back to 0
        viewModel.selectedIndex = (
            try {
                // Sets add or edit mode before init reads it. "42" opens object 42 for editing,
                // while a missing extra or "abc" becomes 0, which means add.
                intent.getStringExtra("vehicle_id")?.toInt() ?: 0
            } catch (e: Exception) {
                0
            }
        )
        init()
        binding.panelObjectGeneral.saveButton.setOnClickListener { view ->
            onSaveClick(view)
        }
        binding.panelObjectGeneral.rdEtImeiNumber.getValueEditText()?.setOnFocusChangeListener { view, hasFocus ->
            onImeiFocusChanged(view, hasFocus)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_object, menu)
        menu?.findItem(R.id.menu_add)?.isVisible = false
        menu?.findItem(R.id.menu_apply)?.isVisible = false
        // The help item is kept for the video observer. The save item's visibility comes from the
        // second value of getScreenRights for its code.
        saveMenuItem = menu?.findItem(R.id.menu_help)
        menu?.findItem(R.id.menu_save)?.isVisible = getScreenRights("2253").second
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> {
                // An empty or non-web videoUrl fails both checks and shows the invalid-URL toast
                // instead of opening.
                if (!URLUtil.isHttpsUrl(videoUrl) && !URLUtil.isHttpUrl(videoUrl)) {
                    showToast(getString(R.string.invalid_url))
                } else {
                    openUrl(videoUrl)
                }
            }

            R.id.menu_save -> {
                // Save works only on the home fragment. The keyboard is hidden before validation
                // shows any message.
                val destination = findNavController(R.id.navHostFragment).currentDestination
                if (destination != null && destination.id == R.id.addObjectHomeFragment) {
                    setResult(RESULT_OK)
                    ExtraUtils.hideKeyboard(this, binding.root)
                    validateAndSave()
                }
            }
        }
        return false
    }

    override fun onDestroy() {
        // Clears the shared document cache so the next object screen starts with no documents. The
        // result launcher is unregistered too.
        AreaMeasurementCache.getInstance().clear()
        resultLauncher.unregister()
        super.onDestroy()
    }

    override fun onScanRequested() {
        // Set before launching so that a scan from the IMEI picker dialog picks from the loaded
        // inventory list.
        isCommandAvailable = true
        val integrator = IntentIntegrator(this)
        integrator.setPrompt("Scan a barcode")
        integrator.setOrientationLocked(true)
        integrator.setBeepEnabled(true)
        integrator.setBarcodeImageEnabled(true)
        scanLauncher.launch(integrator.createScanIntent())
    }

    /*****
     * OnClick Listener for buttons
     * @param view
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.viewProfile -> {
                StringUtilsKt.navigateCatchingErrors(findNavController(R.id.navHostFragment), R.id.action_addObjectHomeFragment_to_objectProfileFragment, null)
            }

            R.id.viewSensors -> {
                // The Sensors screen opens only after port specifications have loaded for the
                // current model.
                if (viewModel.portSpecificationItems.size > 0) {
                    NavControllerUtilsKt.navigateIfDestinationExists(findNavController(R.id.navHostFragment), AddObjectHomeDirections.companion.actionToObjectSensor())
                } else {
                    showToast(getString(R.string.no_port_found))
                }
            }

            R.id.viewDeviceActivation -> {
                // The SIM text and the hierarchy and model ids are passed as strings.
                val intent = Intent(this, DeviceActivationActivity::class.java).apply {
                    putExtra("simNumber", binding.panelObjectGeneral.rdEtSimNumber.getValueText())
                    putExtra(
                        "adminId",
                        viewModel.addEditObjectItem.adminId.toString()
                    )
                    putExtra(
                        "resellerId",
                        viewModel.addEditObjectItem.resellerId.toString()
                    )
                    putExtra(
                        "companyId",
                        viewModel.addEditObjectItem.companyId.toString()
                    )
                    putExtra(
                        "gpsDeviceModelTypeId ",
                        viewModel.addEditObjectItem.deviceModelId.toString()
                    )
                }
                startActivity(intent)
            }

            R.id.viewDocument -> {
                // The document screen opens only after the default-item observer receives the
                // document types.
                viewModel.getObjectDocumentType()
                showLoading()
            }

            R.id.btnClearToken -> {
                viewModel.clearTokenMobiGps(viewModel.addEditObjectItem.imeiNumber)
                showLoading()
            }
        }
    }

    // Keeps the entered reading for the previous counter and shows the stored reading of the selected one
    private fun updateOdometer(
        value: String,
        valueText: String
    ) {
        // Switching to "latlng" with "1500" typed stores 1500 as the relative odometer and shows
        // the GPS reading. "odometer" does the reverse. Text that does not parse stores 0, and
        // other values change only the labels.
        viewModel.addEditObjectItem.distanceCounterValue = value
        viewModel.addEditObjectItem.distanceCounterName = valueText
        binding.panelObjectGeneral.rdTvDistanceCounter.setValueText(valueText)
        when {
            value.equals("latlng", ignoreCase = true) -> {
                viewModel.addEditObjectItem
                    .relativeOdometer = binding.panelObjectGeneral.rdEtOdometer.getValueText()?.toDoubleOrNull() ?: 0.toDouble()
                binding.panelObjectGeneral.rdEtOdometer.setValueText(
                    viewModel.addEditObjectItem.gpsOdometer.toString()
                )
            }
            value.equals("odometer", ignoreCase = true) -> {
                viewModel.addEditObjectItem
                    .gpsOdometer = binding.panelObjectGeneral.rdEtOdometer.getValueText()?.toDoubleOrNull() ?: 0.toDouble()
                binding.panelObjectGeneral.rdEtOdometer.setValueText(
                    viewModel.addEditObjectItem.relativeOdometer.toString()
                )
            }
            else -> {

            }
        }
    }
    private fun updateDistanceUnit(
        value: String,
        valueText: String
    ){
        viewModel.addEditObjectItem.unitOfDistanceValue = value
        viewModel.addEditObjectItem.unitOfDistanceName = valueText
        binding.panelObjectGeneral.rdTvUnitOfDistance.setValueText(valueText)
    }


    /**
     * Called after an object loads, so its stored calibrations count as already done. It switches
     * on the same allocation ids as buildPortCalibrationJson, and a port with no data for its id
     * is skipped.
     */
    private fun markCalibrationsAsProper() {

        viewModel.addEditObjectItem.alPortSpecification.forEach {

            when(it.getPortAllocationId()) {
                // Fuel
                3 -> {
                    it.getAnalogCalibrationData()?.fuelCalibration?.setProperCalibrate(true)


                }

                // Temperature
                5 -> {
                    it.getAnalogCalibrationData()?.temperatureCalibration?.setProperCalibrate(true)
                }


                107 -> {
                    it.getAnalogCalibrationData()?.rpmCalibration?.setProperCalibrate(true)
                }


                // Analog
                187, 206 -> {
                    it.getAnalogCalibrationData()?.analogPortConfig?.setProperCalibrate(true)

                }



                // Load Sensor
                236 -> {
                    it.getAnalogCalibrationData()?.loadSensorCalibration?.setProperCalibrate(true)
                }



                252 -> {
                    it.getAnalogCalibrationData()?.eyeBeaconSensorCalibration?.setProperCalibrate(true)
                }


                // EUROSENSE
                258 -> {
                    it.getAnalogCalibrationData()?.euroSenseCalibrationItem?.setProperCalibrate(true)

                }


                // HUMIDITY
                259 -> {
                    // The humidity item is flagged through its property instead of a setter.
                    it.getAnalogCalibrationData()?.humidityCalibrationItem?.isProperCalibrate = true
                }
            }
        }
    }


    companion object
}

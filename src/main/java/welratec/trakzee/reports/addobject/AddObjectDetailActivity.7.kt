package welratec.trakzee.reports.addobject

import android.content.Intent
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.findNavController
import com.gentrax.gentrax.R
import app.binding.ActivityAddObjectDetailBinding
import helpers.navigateCatchingErrors
import helpers.navigateIfDestinationExists
import com.journeyapps.barcodescanner.ScanOptions
import app.ui2.BaseActivity
import app.ui2.SensorSelectionDialog
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.InventoryIMEIData

class AddObjectDetailActivity : BaseActivity<ActivityAddObjectDetailBinding>(),
    View.OnClickListener, SensorSelectionDialog.QrScanClickListener {

    // Inventory IMEI data
    private var inventoryImeiData: InventoryIMEIData? = null

    private var singleChoiceDialog: SensorSelectionDialog? = null

    private var isEditMode = false
    private var isAdminSelected = false
    private var isCommandAvailable = false

    private var saveMenuItem: MenuItem? = null

    private var lastSelectedValue: String = ""
    /**
     * "0" is the starting selection until a choice is made.
     */
    private var selectedId: String = "0"

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var scanLauncher: ActivityResultLauncher<Intent>

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        binding.viewProfile.setOnClickListener(this)
        binding.viewSensors.setOnClickListener(this)
        binding.viewDeviceActivation.setOnClickListener(this)
        binding.viewDocument.setOnClickListener(this)
        binding.btnClearToken.setOnClickListener(this)
        binding.panelObjectGeneral.odometer.getValueEditText()?.keyListener =
            DigitsKeyListener.getInstance("0123456789.")
        // A missing or unparsable vehicle id falls back to 0
        getAddObjectViewModel().setVehicleId(
            try {
                // A non-numeric extra throws NumberFormatException from toInt, which the catch
                // turns into 0.
                intent.getStringExtra("vehicle_id")?.toInt() ?: 0
            } catch (e: Exception) {
                0
            }
        )
        init()
        binding.panelObjectGeneral.saveButton.setOnClickListener { view ->
            onSaveClick(this, view)
        }
        binding.panelObjectGeneral.imeiNumber.getValueEditText()?.setOnFocusChangeListener { view, hasFocus ->
            onImeiFocusChanged(this, view, hasFocus)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_object, menu)
        menu?.findItem(R.id.menu_add)?.isVisible = false
        menu?.findItem(R.id.menu_apply)?.isVisible = false
        saveMenuItem = menu?.findItem(R.id.menu_help)
        // The save item is visible only when the second value returned by checkRights for "2253"
        // is true.
        menu?.findItem(R.id.menu_save)?.isVisible = checkRights("2253").second
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> {
                // Only http or https values are opened. Any other value shows the invalid-URL
                // toast instead of launching a browser.
                if (!URLUtil.isHttpsUrl(lastSelectedValue) && !URLUtil.isHttpUrl(lastSelectedValue)) {
                    showToast(getString(R.string.invalid_url))
                } else {
                    openUrl(lastSelectedValue)
                }
            }

            R.id.menu_save -> {
                val destination = findNavController(R.id.navHostFragment).currentDestination
                // Save only acts while the home fragment is the current destination. From any
                // other screen in the nav host, the menu item does nothing.
                if (destination != null && destination.id == R.id.addObjectHomeFragment) {
                    // RESULT_OK is set before validation runs, so the caller receives it even if
                    // validateAndSave rejects the input.
                    setResult(RESULT_OK)
                    ExtraUtils.hideKeyboard(this, binding.root)
                    validateAndSave()
                }
            }
        }
        // Returning false leaves every item unconsumed, so the selection still propagates to other
        // handlers.
        return false
    }

    override fun onDestroy() {
        // The shared area cache is cleared on every destroy, including configuration changes, so
        // it does not outlive this screen's data.
        AreaMeasurementCache.getInstance().clear()
        // The result launcher is unregistered here so it stops receiving results after this
        // activity is gone.
        resultLauncher.unregister()
        super.onDestroy()
    }

    override fun onScanRequested() {
        // The flag is set before the scanner launches, so it is already true when the scan result
        // is delivered.
        isCommandAvailable = true
        val integrator = ScanOptions(this)
        integrator.k("Scan a barcode")
        integrator.i(true)
        integrator.h(true)
        integrator.j(true)
        scanLauncher.launch(integrator.c())
    }

    /*****
     * OnClick Listener for buttons
     * @param view
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.viewProfile -> {
                findNavController(R.id.navHostFragment).navigateCatchingErrors(
                    R.id.action_addObjectHomeFragment_to_objectProfileFragment
                )
            }

            R.id.viewSensors -> {
                // The sensor screen opens only when at least one port specification is loaded.
                // Otherwise a toast explains why nothing happened.
                if (getAddObjectViewModel().getPortSpecificationItems().size > 0) {
                    findNavController(R.id.navHostFragment).navigateIfDestinationExists(
                        AddObjectHomeDirections.actionAddObjectHomeFragmentToPortSpecificationFragment()
                    )
                } else {
                    showToast(getString(R.string.no_port_found))
                }
            }

            R.id.viewDeviceActivation -> {
                val intent = Intent(this, DeviceActivationActivity::class.java).apply {
                    putExtra("simNumber", binding.panelObjectGeneral.simNumber.getValueText())
                    putExtra(
                        "adminId",
                        getAddObjectViewModel().getAddEditObjectItem().getAdminId().toString()
                    )
                    putExtra(
                        "resellerId",
                        getAddObjectViewModel().getAddEditObjectItem().getResellerId().toString()
                    )
                    putExtra(
                        "companyId",
                        getAddObjectViewModel().getAddEditObjectItem().getCompanyId().toString()
                    )
                    putExtra(
                        "gpsDeviceModelTypeId ",
                        getAddObjectViewModel().getAddEditObjectItem().getDeviceModelId().toString()
                    )
                }
                startActivity(intent)
            }

            R.id.viewDocument -> {
                getAddObjectViewModel().getObjectDocumentType()
                showLoading()
            }

            R.id.btnClearToken -> {
                // The token is cleared for the IMEI held in the model item, not the text currently
                // in the IMEI field.
                getAddObjectViewModel().clearTokenMobiGps(getAddObjectViewModel().getAddEditObjectItem().getImeiNumber())
                showLoading()
            }
        }
    }

    // Keeps the entered reading for the previous counter and shows the stored reading of the selected one
    private fun updateOdometer(
        value: String,
        valueText: String
    ) {
        // The counter's value and display name are stored before the readings are swapped, so the
        // model and the label stay in step.
        getAddObjectViewModel().getAddEditObjectItem().setDistanceCounterValue(value)
        getAddObjectViewModel().getAddEditObjectItem().setDistanceCounterName(valueText)
        binding.panelObjectGeneral.distanceCounter.setValueText(valueText)
        when {
            // Switching counters swaps readings. On "latlng", the odometer field's current text is
            // stored as the relative odometer and the stored GPS odometer is shown. On "odometer",
            // it is the other way round. Text that does not parse is stored as 0.0. Example: the
            // field shows 1200 and stored GPS is 800. Choosing latlng stores 1200 as relative and
            // shows 800. Choosing odometer again stores 800 as GPS and shows 1200.
            value.equals("latlng", ignoreCase = true) -> {
                getAddObjectViewModel().getAddEditObjectItem()
                    .setRelativeOdometer(binding.panelObjectGeneral.odometer.getValueText()?.toDoubleOrNull() ?: 0.toDouble())
                binding.panelObjectGeneral.odometer.setValueText(
                    getAddObjectViewModel().getAddEditObjectItem().getGpsOdometer().toString()
                )
            }
            value.equals("odometer", ignoreCase = true) -> {
                getAddObjectViewModel().getAddEditObjectItem()
                    .setGpsOdometer(binding.panelObjectGeneral.odometer.getValueText()?.toDoubleOrNull() ?: 0.toDouble())
                binding.panelObjectGeneral.odometer.setValueText(
                    getAddObjectViewModel().getAddEditObjectItem().getRelativeOdometer().toString()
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
        // The unit's value and display name are kept together in the model, and the name is what
        // the field shows.
        getAddObjectViewModel().getAddEditObjectItem().setUnitOfDistanceValue(value)
        getAddObjectViewModel().getAddEditObjectItem().setUnitOfDistanceName(valueText)
        binding.panelObjectGeneral.unitOfDistance.setValueText(valueText)
    }


    private fun markCalibrationsAsProper() {

        getAddObjectViewModel().getAddEditObjectItem().getAlPortSpecification().forEach {

            // The port allocation id picks which calibration is marked proper. Ids not listed here
            // are left as they are, and ports with no analog calibration data are skipped.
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
                    it.getAnalogCalibrationData()?.humidityCalibrationItem?.setProperCalibrate(true)
                }
            }
        }
    }
}

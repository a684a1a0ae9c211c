package welratec.trakzee.reports.addobject

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.binding.ActivityAddObjectDetailBinding
import com.gentrax.gentrax.R
import com.google.gson.Gson
import app.dashboard.AddObjectViewModel
import org.json.JSONArray
import org.json.JSONObject
import app.ui2.BaseActivity
import app.ui2.SensorSelectionDialog
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.models.AnalogPortConfig
import welratec.trakzee.models.EYEBeaconCalibrationItem
import welratec.trakzee.models.EuroSenseCalibrationItem
import welratec.trakzee.models.PortSpecification

class AddObjectDetailActivity : BaseActivity<ActivityAddObjectDetailBinding>(), View.OnClickListener,
    SensorSelectionDialog.QrScanClickListener {
    private val addObjectViewModel by viewModels<AddObjectViewModel>()
    private var lastSelectedValue = ""

    // Builds the calibration payload for the port's allocation id; unknown ids give an empty object.
    private fun buildPortCalibrationJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        // Each allocation id writes at most one calibration key, so the payload holds a single
        // section; a port whose id has no branch here sends an empty object rather than failing.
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

            // Ports 187 and 206 share the same analog port config shape, so both serialize through
            // one builder under the same key.
            187, 206 -> {
                obj.put("analog_port_config", buildAnalogPortConfigJson(port))
            }

            259 -> {
                // Unlike the other branches this goes through Gson and re-parses the string; when
                // the humidity item is null Gson yields "null", which JSONObject cannot parse, so
                // this branch throws instead of producing an empty section.
                obj.put("humidity_calibration", JSONObject(Gson().toJson(port.analogCalibrationData?.humidityCalibrationItem)))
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

    private fun buildRpmCalibrationJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        // A missing rpm section returns an empty object, so the caller still puts the key with an
        // empty value instead of omitting it.
        val data = port.analogCalibrationData?.rpmCalibration ?: return obj
        obj.put("rpm_calibration_id", data.rpmCalibrationId)
        obj.put("rpm_factor", data.rpmFactor)
        obj.put("rpm_from", data.rpmFrom)
        obj.put("rpm_to", data.rpmTo)
        return obj
    }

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
        // The deleted ids travel alongside the manual rows so entries removed during editing can
        // be dropped on the receiving side; the rows below hold only what remains.
        obj.put("fuel_manual_calibration_deleted_ids", data.fuelManualCalibrationDeletedIds)
        obj.put("empty_tank_reading", data.emptyTankReading)
        obj.put("half_tank_reading", data.halfTankReading)
        obj.put("full_tank_reading", data.fullTankReading)
        obj.put("range", data.range)
        obj.put("fuel_calculation_algorithm", data.fuelCalculationAlgorithm)
        obj.put("data_bunch", data.dataBunch)
        obj.put("consecutive_fill_time", data.consecutiveFillTime)
        obj.put("consecutive_drain_time", data.consecutiveDrainTime)
        // Put calls accept any value, so a field added to the model is only sent once a matching
        // line is added here; key names must match the receiving side exactly.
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

        // The array is always written, empty when there are no manual rows, so the key is present
        // whenever fuel calibration data exists.
        val manualDataArray = JSONArray()
        // Rows keep their list order, which matters if the receiver treats the pairs of litres and
        // voltage as an ordered curve.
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

    private fun buildLoadSensorCalibrationJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        val data = port.analogCalibrationData?.loadSensorCalibration ?: return obj
        obj.put("load_sensor_calibration_id", data.loadSensorCalibrationId)
        obj.put("load_sensor_unit_id", data.loadSensorUnitId)
        obj.put("load_sensor_unit", data.loadSensorUnit)
        obj.put("load_sensor_iframe_deleted_ids", data.loadSensorIframeDeletedIds)

        // Each row pairs a voltage with a load; an empty list still sends an empty array under
        // load_sensor_voltage.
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
        // Each row maps a voltage range (from, to) to one temperature, kept in list order.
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

    private fun buildAnalogPortConfigJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        val data: AnalogPortConfig = port.analogCalibrationData?.analogPortConfig ?: return obj
        obj.put("port_status", data.portStatus)
        obj.put("milivolt_greater_than", data.milivoltGreaterThan)
        return obj
    }

    private fun buildEyeBeaconCalibrationJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        val data: EYEBeaconCalibrationItem =
            port.analogCalibrationData?.eyeBeaconSensorCalibration ?: return obj

        // This builder and the euro sense one both use main_pk as the key for their own
        // calibration id, so the key alone does not tell the sections apart; the outer key does.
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

    private fun buildEuroSenseCalibrationJson(port: PortSpecification): JSONObject {
        val obj = JSONObject()
        val data: EuroSenseCalibrationItem =
            port.analogCalibrationData?.euroSenseCalibrationItem ?: return obj

        obj.put("main_pk", data.mainPK)
        obj.put("euro_sense_name", data.euroSenseName)
        obj.put("euro_sense_mode_id", data.euroSenseModeId)
        return obj
    }

    private fun updateTitleOnDestinationChanged(
        navController: NavController,
        navDestination: NavDestination, bundle: Bundle?
    ) {
        // Only the home fragment retitles the bar; other destinations keep whatever title they set
        // themselves.
        if (navDestination.id == R.id.addObjectHomeFragment) {
            val title = getString(
                if (addObjectViewModel.getSelectedIndex() == 0) R.string.add_object
                else R.string.edit_object
            )
            setActionBarTitle(title)
        }
    }

    private fun updateDocumentsCount(
        result: ActivityResult
    ) {
        // Documents flagged as deleted stay in the cache until saved, so they are left out of the
        // count; for example three cached documents with one deleted show "(2)".
        val documentsCount =
            AreaMeasurementCache.getDocuments().filter { !it.isDeleted() }.size
        binding.tvDocument.text =
            getString(R.string.documents) + " (" + documentsCount + ")"
    }

}

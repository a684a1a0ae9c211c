/*
 * Edits one port's analog calibration table, chosen by the port allocation id of the view model's
 * portSpecification. The sensors screen sets that port, and gives it calibration data, before
 * navigating here. setupViews copies the calibrations, shows one input per label and binds the
 * matching adapter. Add row turns the shown inputs into numbers for addRow. saveCalibration puts
 * the copy back on the port. data and portAllocationId are read from the view model on each use.
 */
package welratec.trakzee.reports.addobject.sensor

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.adapters.FuelCalibrationAdapter
import app.adapters.HumidityVoltageAdapter
import app.adapters.SensorVoltageAdapter
import app.adapters.TemperatureVoltageAdapter
import app.binding.FragmentSensorCalibrationBinding
import app.dashboard.AddObjectViewModel
import app.ui2.BaseBindingFragment
import com.gentrax.gentrax.R
import com.google.gson.Gson
import welratec.trakzee.models.AnalogCalibrationData
import welratec.trakzee.models.FuelCalibration
import welratec.trakzee.models.FuelManualCalibrationItem
import welratec.trakzee.models.HumidityCalibrationItem
import welratec.trakzee.models.HumidityVoltage
import welratec.trakzee.models.LoadSensorVoltageItem
import welratec.trakzee.models.TemperatureVoltage

/**
 * The calibration list of the view model's portSpecification, by its port allocation id: fuel (3,
 * litres and voltage), load (236, voltage and load), temperature (5) and humidity (259) (voltage
 * from, voltage to and the value), each in its adapter. Rows are added from the inputs and removed
 * with the row's button; like the RPM screen, the edits go to a copy that Save puts on the port.
 */
class SensorCalibrationFragment : BaseBindingFragment<FragmentSensorCalibrationBinding>(FragmentSensorCalibrationBinding::inflate) {

    private val viewModel by activityViewModels<AddObjectViewModel>()

    override val screenName = "object_sensor"

    private val gson = Gson()
    private val data: AnalogCalibrationData
        get() = viewModel.portSpecification.analogCalibrationData
    private val portAllocationId: Int
        get() = viewModel.portSpecification.portAllocationId

    /**
     * These are the start-up values for a port with no calibration of that kind yet. Only the one
     * matching the port is shown or saved.
     */
    private var fuel = FuelCalibration()
    private var load = AnalogCalibrationData.LoadSensorCalibration()
    private var temperature = AnalogCalibrationData.TemperatureCalibration()
    private var humidity = HumidityCalibrationItem()

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        // Copies through a JSON round trip, so leaving without Save leaves the port untouched.
        data.fuelCalibration?.let { fuel = gson.fromJson(gson.toJson(it), FuelCalibration::class.java) }
        data.loadSensorCalibration?.let { load = gson.fromJson(gson.toJson(it), AnalogCalibrationData.LoadSensorCalibration::class.java) }
        data.temperatureCalibration?.let { temperature = gson.fromJson(gson.toJson(it), AnalogCalibrationData.TemperatureCalibration::class.java) }
        data.humidityCalibrationItem?.let { humidity = gson.fromJson(gson.toJson(it), HumidityCalibrationItem::class.java) }
        // Any id other than 3, 236 and 5 gets the humidity labels, so 259 and unlisted ids share
        // that branch here and in every when below.
        val labels = when (portAllocationId) {
            3 -> listOf(R.string.fuel_liter, R.string.voltage)
            236 -> listOf(R.string.voltage, R.string.load_label)
            5 -> listOf(R.string.voltage_from, R.string.voltage_to, R.string.temperature)
            else -> listOf(R.string.voltage_from, R.string.voltage_to, R.string.humidity)
        }
        val inputs = listOf(binding.firstInput, binding.secondInput, binding.thirdInput)
        // Two labels hide the third input. For example, fuel shows litres and voltage, while
        // temperature shows all three.
        inputs.forEachIndexed { i, input ->
            input.visibility = if (i < labels.size) View.VISIBLE else View.GONE
            if (i < labels.size) input.setLabelText(getString(labels[i]))
        }
        binding.rvCalibration.adapter = when (portAllocationId) {
            3 -> FuelCalibrationAdapter(requireContext()).apply {
                setItems(fuel.fuelManualCalibrationData)
                // Deleting a row updates the copy's deleted-id list first, then drops the row.
                // Both reach the port only on Save.
                setOnItemClick { item, _ -> fuel.fuelManualCalibrationDeletedIds = deleted(fuel.fuelManualCalibrationDeletedIds, item.fuelManualCalibrationIframeId); remove(fuel.fuelManualCalibrationData, item) }
            }
            236 -> SensorVoltageAdapter(requireContext()).apply {
                setItems(load.loadSensorVoltage)
                // Suppose the load ids are "12" and a saved row 15 is deleted: deleted gives
                // "12,15". Starting from an empty string it gives "15", because the filter drops
                // the blank part.
                setPositionClickListener { item, _ -> load.loadSensorIframeDeletedIds = deleted(load.loadSensorIframeDeletedIds, item.loadSensorIFrameId); remove(load.loadSensorVoltage, item) }
            }
            5 -> TemperatureVoltageAdapter(requireContext()).apply {
                setVoltages(temperature.temperature)
                setOnItemClick { item, _ -> temperature.temperatureIframeDeletedIds = deleted(temperature.temperatureIframeDeletedIds, item.temperatureIframeId); remove(temperature.temperature, item) }
            }
            else -> HumidityVoltageAdapter(requireContext()).apply {
                setItems(humidity.humidity)
                setPositionClickListener { item, _ -> humidity.deletedIframeIds = deleted(humidity.deletedIframeIds, item.temperatureIframeId); remove(humidity.humidity, item) }
            }
        }
        // take(labels.size) skips the hidden input. A blank field or a null valueText reaches
        // addRow as null, and addRow then shows the number message.
        binding.btnAddRow.setOnClickListener { addRow(inputs.take(labels.size).map { it.valueText?.trim()?.let(::readNumber) }) }
    }

    /** A field's number; the temperature and humidity rows hold whole numbers, so their fields take whole numbers only. */
    private fun readNumber(text: String): Double? =
        if (portAllocationId == 3 || portAllocationId == 236) text.toDoubleOrNull() else text.toIntOrNull()?.toDouble()

    /** The saved row ids the server drops, comma separated; a row not saved yet (id 0) adds none. */
    private fun deleted(ids: String, id: Int): String = if (id <= 0) ids else listOf(ids, id.toString()).filter { it.isNotEmpty() }.joinToString(",")

    private fun <T> remove(list: ArrayList<T>, item: T) {
        list.remove(item)
        // The list belongs to the copy, so the port keeps the row until Save. The whole adapter is
        // redrawn afterwards.
        binding.rvCalibration.adapter?.notifyDataSetChanged()
    }

    /** Checks the inputs (numbers; voltage to above voltage from) and adds the row. */
    private fun addRow(values: List<Double?>) {
        // All shown fields must read as numbers. For example, "12.5" passes for fuel and load but
        // is null for temperature and humidity, which take whole numbers.
        if (values.any { it == null }) {
            showMessage(getString(R.string.calibration_number_validation))
            return
        }
        val v = values.map { it!! }
        // Only the three-value kinds have a voltage range. From 2 to 2, or from 2 to 1.5, is
        // refused; from 2 to 3 passes.
        if (v.size == 3 && v[1] <= v[0]) {
            showMessage(getString(R.string.calibration_voltage_range_validation))
            return
        }
        when (portAllocationId) {
            3 -> fuel.fuelManualCalibrationData.add(FuelManualCalibrationItem().apply { fuelLiter = v[0]; voltage = v[1] })
            236 -> load.loadSensorVoltage.add(LoadSensorVoltageItem().apply { voltage = v[0]; this.load = v[1] })
            // New rows carry id 0, so deleting one before saving adds nothing to the deleted ids.
            5 -> temperature.temperature.add(TemperatureVoltage(0, v[0].toInt(), v[1].toInt(), v[2].toInt()))
            else -> humidity.humidity.add(HumidityVoltage(0, v[0].toInt(), v[1].toInt(), v[2].toInt()))
        }
        // Clears every input, the hidden one too, ready for the next row.
        listOf(binding.firstInput, binding.secondInput, binding.thirdInput).forEach { it.setValueText("") }
        binding.rvCalibration.adapter?.notifyDataSetChanged()
    }

    /** Puts the edited list on the port (a list needs a row) and goes back to the sensors. */
    private fun saveCalibration() {
        val rows = when (portAllocationId) {
            3 -> fuel.fuelManualCalibrationData.size
            236 -> load.loadSensorVoltage.size
            5 -> temperature.temperature.size
            else -> humidity.humidity.size
        }
        // An empty list is refused, and the port keeps the calibration it had.
        if (rows == 0) {
            showMessage(getString(R.string.calibration_rows_validation))
            return
        }
        when (portAllocationId) {
            // The copy is flagged as calibrated, then becomes the port's calibration, which the
            // object's save sends with the port.
            3 -> data.fuelCalibration = fuel.apply { setProperCalibrate(true) }
            236 -> data.loadSensorCalibration = load.apply { setProperCalibrate(true) }
            5 -> data.temperatureCalibration = temperature.apply { setProperCalibrate(true) }
            else -> data.humidityCalibrationItem = humidity.apply { isProperCalibrate = true }
        }
        // Goes back to the sensors list only after a save that passed.
        findNavController().navigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            saveCalibration()
            return true
        }
        // Other items are left unhandled here rather than passed to the base class.
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Save is the only action this screen answers, so the add and apply items are hidden.
        menu.findItem(R.id.menu_apply)?.isVisible = false
        menu.findItem(R.id.menu_add)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }
}

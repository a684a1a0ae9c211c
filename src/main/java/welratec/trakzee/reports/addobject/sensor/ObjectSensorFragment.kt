package welratec.trakzee.reports.addobject.sensor

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.adapters.PortSpecificationAdapter
import app.binding.FragmentObjectSensorBinding
import app.dashboard.AddObjectViewModel
import app.ui2.BaseBindingFragment
import app.ui2.SensorSelectionDialog
import com.gentrax.gentrax.R
import com.google.gson.Gson
import welratec.trakzee.models.AnalogCalibrationData
import welratec.trakzee.models.PortSpecification
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.SpinnerItem

/**
 * The object's Sensors screen: the ports of the device model (portSpecificationItems) through
 * PortSpecificationAdapter. A row's checkbox marks the object's port as used; its settings button
 * makes that port the view model's portSpecification and opens the port's editor. Both change the
 * object's port_specification list, which the object's save sends.
 */
class ObjectSensorFragment : BaseBindingFragment<FragmentObjectSensorBinding>(FragmentObjectSensorBinding::inflate) {

    private val viewModel by activityViewModels<AddObjectViewModel>()

    override val screenName = "object_sensor"

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        val adapter = PortSpecificationAdapter()
        // A row shows the object's own state of that port (ticked when the object uses it) and the
        // allocation the object's answer stores for it.
        viewModel.portSpecificationItems.forEach { item ->
            findPort(item)?.let {
                item.isClickable = it.isChecked
                if (it.portName.isNotEmpty()) item.selectedPortAllocationDataEntity = PortSpecificationItem.PortAllocationDataEntity().apply { portName = it.portName }
            }
        }
        adapter.setOnPortEnabledChangeListener { item, _, isChecked ->
            if (isChecked || findPort(item) != null) portOf(item).isChecked = isChecked
            if (!isChecked) findPort(item)?.portName = ""
        }
        // Select picks the port among those the device model offers for the property; the pick is the port's port_name.
        adapter.setOnAllocateClickListener { item, pos ->
            SensorSelectionDialog(requireActivity(), R.style.FullScreenDialogFilter).apply {
                setTitle(item.propertyName)
                setSpinnerItems(ArrayList(item.portAllocationData.map { SpinnerItem(it.portName, it.portName) }), item.selectedPortAllocationDataEntity?.portName ?: "")
                setIntegration { portName, _ ->
                    item.selectedPortAllocationDataEntity = item.portAllocationData.first { it.portName == portName }
                    portOf(item).portName = portName
                    adapter.notifyItemChanged(pos)
                }
                show()
            }
        }
        adapter.setOnSettingsClickListener { item ->
            val port = portOf(item)
            // The editors keep what is set in the port's calibration data.
            if (port.analogCalibrationData == null) port.analogCalibrationData = AnalogCalibrationData()
            viewModel.portSpecification = port
            val action = when (port.portAllocationId) {
                107 -> R.id.action_objectSensorFragment_to_rpmSensorFragment
                252 -> R.id.action_objectSensorFragment_to_eyeBeaconSensorFragment
                3, 236, 5, 259 -> R.id.action_objectSensorFragment_to_sensorCalibrationFragment
                else -> 0
            }
            if (action == 0) showMessage(getString(R.string.sensor_no_settings))
            else findNavController().navigate(action)
        }
        binding.rvSensors.adapter = adapter
        adapter.replaceItems(viewModel.portSpecificationItems)
    }

    private fun findPort(item: PortSpecificationItem): PortSpecification? =
        viewModel.addEditObjectItem.alPortSpecification.find { it.modelPortSpecificationId == item.modelPortSpecificationId }

    /** The object's port for this row; a port the object does not have yet is added from the row. */
    private fun portOf(item: PortSpecificationItem): PortSpecification = findPort(item)
        ?: Gson().fromJson(Gson().toJson(item), PortSpecification::class.java).also {
            it.isChecked = item.isClickable
            viewModel.addEditObjectItem.alPortSpecification.add(it)
        }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_add)?.isVisible = false
        menu.findItem(R.id.menu_apply)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }
}

package welratec.trakzee.main.tooltip

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseMapActivity
import app.base.Resource
import app.binding.ActivitySingleVehicleBinding
import app.binding.MainViewBinding
import app.dialog.LiveTrackingClient
import app.ui2.VehicleTooltipPanel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import singlevehicle.TooltipViewModel
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.main.BootActivity
import welratec.trakzee.main.BuzzerActivity
import welratec.trakzee.main.TooltipWidgetDetailActivity
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.models.MqttLiveData
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.WidgetTooltipData
import widget.adapters.LocationOptionAdapter
import widget.adapters.WidgetTooltipAdapter

/**
 * One vehicle's screen, opened with the vehicle in the "openTooltipModel" extra: the vehicle on the
 * map and its tooltip panel (VehicleTooltipPanel) with the widgets the server sends for it.
 */
class SingleVehicleActivity :
    BaseMapActivity<ActivitySingleVehicleBinding>(ActivitySingleVehicleBinding::inflate),
    WidgetTooltipAdapter.TooltipWidgetClickListener, LocationOptionAdapter.OnLocationOptionClickListener {

    private var vehicle: LiveTrackingModel? = null
    var currentLatLng: LatLng? = null
    private var markerInfo: Any? = null
    private lateinit var tooltipPanel: VehicleTooltipPanel
    private var liveClient: LiveTrackingClient? = null
    private var tooltipBean: TooltipBean? = null
    private val viewModel by lazy { ViewModelProvider(this)[TooltipViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicle = intent.getSerializableExtra("openTooltipModel") as? LiveTrackingModel
        // Options 3 and 4 of the panel need one of two rights; the geofence and POI add rights are taken.
        tooltipPanel = VehicleTooltipPanel(
            this, MainViewBinding.inflate(layoutInflater, binding.root, true),
            getUserPermissions("3194").third, getUserPermissions("3193").third
        )
        tooltipPanel.setWidgetDetailListener { onWidgetSelected(it) }
        // The panel's boot (immobilize) and buzzer cards open their command screens for this vehicle.
        tooltipPanel.setTImmobilizeSwitchListener { openCommand(BootActivity::class.java) }
        tooltipPanel.setBuzzerListener { openCommand(BuzzerActivity::class.java) }
        viewModel.tooltip.observe(this) { result ->
            when (result) {
                is Resource.Success -> tooltipPanel.setTooltipData(result.data.also { tooltipBean = it })
                is Resource.Error -> showServerError()
                else -> {}
            }
        }
        vehicle?.let { viewModel.loadVehicleToolTipData(it.vehicleId, null, null) }
        startLiveUpdates()
    }

    /** Follows the vehicle over MQTT (the broker the login's mqtt info names); each position moves its marker. */
    private fun startLiveUpdates() {
        val vehicle = vehicle ?: return
        val info = Gson().fromJson(getPreferences().getRabbitMqttInfo(), MqttInfo::class.java)
        if (info == null || !getPreferences().isMqttEnable()) return
        val address = System.getProperty("fleet.mqtt.address", info.serverIp + ":" + info.serverPort)
        liveClient = LiveTrackingClient(this, address, info.username ?: "", info.password ?: "", vehicle.vehicleId,
            object : LiveTrackingClient.LiveTrackingListener {
                override fun onConnectionStatus(z: Boolean) {}

                override fun onLiveData(mqttLiveData: MqttLiveData) {
                    val latLng = mqttLiveData.latlng?.split(",") ?: return
                    val previous = currentLatLng ?: return
                    vehicle.lat = latLng[0].trim().toDouble()
                    vehicle.lon = latLng[1].trim().toDouble()
                    currentLatLng = LatLng(vehicle.lat, vehicle.lon)
                    lifecycleScope.launch { updateVehicleSuspend(vehicle, previous) }
                }
            }).also { it.connect() }
    }

    private fun openCommand(screen: Class<*>) {
        val info = tooltipBean?.vehicleInfo ?: return
        startActivity(Intent(this, screen).putExtra("imeiNo", info.imeiNo.toString()).putExtra("vehicleId", info.vehicleId)
            .putExtra("vehicleNumber", vehicle?.vehicleNumber ?: ""))
    }

    override fun onDestroy() {
        liveClient?.disconnect()
        super.onDestroy()
    }

    override fun onMapInitialized() {
        val vehicle = vehicle ?: return
        val position = LatLng(vehicle.lat, vehicle.lon)
        currentLatLng = position
        markerInfo = addMarker(
            position,
            ImageHelper(this).createRotatedVehicleMarker(vehicle.vehicleType, vehicle.vehicleStatus, vehicle.vehicleNumber, vehicle.angle.toFloat())
        )
        moveToLocation(position)
    }

    /** Moves the vehicle's marker to the vehicle's position; [distance] is how far it moved, in metres. */
    private fun showMarkerInfo(vehicle: Any, distance: Double, markerInfo: Any?) {
        val model = vehicle as? LiveTrackingModel ?: return
        val position = LatLng(model.lat, model.lon)
        if (markerInfo != null && distance > 0) {
            updateMarkerPosition(markerInfo, position, ImageHelper(this).createRotatedVehicleMarker(model.vehicleType, model.vehicleStatus, model.vehicleNumber, model.angle.toFloat()))
        }
        currentLatLng = position
    }

    override fun onWidgetSelected(widgetData: WidgetTooltipData) {
        startActivity(Intent(this, TooltipWidgetDetailActivity::class.java).putExtra("tooltipWidgetData", widgetData))
    }

    override fun onJobSelected(widgetData: WidgetTooltipData, jobId: String) {
        onWidgetSelected(widgetData)
    }

    /** The first commit does not show what the location options do, so a tap does nothing here. */
    override fun onOptionClick(id: Int) {
    }

    private suspend fun updateVehicleSuspend(vehicle: Any, previousLatLng: LatLng) {
        // The distance is computed on the Default dispatcher, off the main thread. withContext
        // then resumes on the caller's context before the marker info is shown.
        val distance = withContext(Dispatchers.Default) {
            getDistance(currentLatLng!!, previousLatLng)
        }
        this.showMarkerInfo(vehicle, distance, markerInfo)
    }
}

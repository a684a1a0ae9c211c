package welratec.trakzee.main.tooltip

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseMapActivity
import app.base.Resource
import app.binding.ActivitySingleVehicleBinding
import app.binding.MainViewBinding
import app.dialog.LiveTrackingClient
import app.ui2.VehicleTooltipPanel
import app.vehicleoptions.VehicleOptionsDialog
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import singlevehicle.TooltipViewModel
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.main.BatteryUsageActivity
import welratec.trakzee.main.BootActivity
import welratec.trakzee.main.BuzzerActivity
import welratec.trakzee.main.JobDetailWasteActivity
import welratec.trakzee.main.JobShareHistoryActivity
import welratec.trakzee.main.OBDParameterActivity
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.main.TPMSActivity
import welratec.trakzee.main.TooltipWidgetDetailActivity
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.singlevehicle.EyeBeaconLiveDataActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.reports.schedulecommand.SendCommandHistoryActivity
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
    /** Set by the options dialog's follow: each live position then moves the map to the vehicle. */
    private var following = false
    private val viewModel by lazy { ViewModelProvider(this)[TooltipViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicle = intent.getSerializableExtra("openTooltipModel") as? LiveTrackingModel
        // Options 3 and 4 of the panel need one of two rights; the geofence and POI add rights are taken.
        tooltipPanel = VehicleTooltipPanel(
            this, MainViewBinding.inflate(layoutInflater, binding.root, true),
            getUserPermissions("3194").third, getUserPermissions("3193").third
        )
        // The battery usage card (detail listener) and the battery level card (click listener) open the battery screen.
        tooltipPanel.setWidgetDetailListener { openBatteryUsage(it) }
        tooltipPanel.setWidgetClickListener { openBatteryUsage(it) }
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
        // The camera widget reads the vehicle's options (its video data); the tooltip is bound again once they come.
        viewModel.vehicleOptions.observe(this) { result ->
            if (result is Resource.Success) {
                viewModel.vehicleOption = result.data
                tooltipBean?.let { tooltipPanel.setTooltipData(it) }
            }
        }
        tooltipPanel.setCameraListener { openCamera(it) }
        vehicle?.let { viewModel.loadVehicleMoreOptions(it.vehicleId) }
        vehicle?.let { viewModel.loadVehicleToolTipData(it.vehicleId, null, null) }
        startLiveUpdates()
        findViewById<View>(R.id.btnVehicleOptions).setOnClickListener {
            VehicleOptionsDialog({ onVehicleOption(it.id) }, true, false, true).show(supportFragmentManager, "vehicleOptions")
        }
    }

    /** The options dialog's ids: 1 follow, 19 widget settings, 20 send command (the vehicle's sent command history, by day). */
    fun onVehicleOption(id: Int) {
        when (id) {
            1 -> {
                following = true
                currentLatLng?.let { moveToLocation(it) }
            }
            19 -> startActivity(Intent(this, TooltipWidgetArrangementActivity::class.java))
            20 -> startActivity(Intent(this, SendCommandHistoryActivity::class.java)
                .putExtra("vehicleId", (tooltipBean?.vehicleInfo?.vehicleId ?: vehicle?.vehicleId ?: 0).toString()))
        }
    }

    /** Follows the vehicle over MQTT (the broker the login's mqtt info names); each position moves its marker. */
    private fun startLiveUpdates() {
        val vehicle = vehicle ?: return
        val info = Gson().fromJson(getPreferences().getRabbitMqttInfo(), MqttInfo::class.java)
        if (info == null || !getPreferences().isMqttEnable()) return
        val address = System.getProperty("fleet.mqtt.address", info.serverIp + ":" + info.serverPort)
        liveClient = LiveTrackingClient(this, address, info.username ?: "", info.password ?: "", vehicle.vehicleId,
            object : LiveTrackingClient.LiveTrackingListener {
                override fun onConnectionStatus(disconnected: Boolean) {}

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

    /**
     * The camera widget's feature ids: 4109 MDVR live video, 4112 dash cam live video, 4110/4113 snapshots,
     * 4111 history playback (the trip playback, whose video panel lists the recorded channels).
     */
    private fun openCamera(featureId: Int) {
        val info = tooltipBean?.vehicleInfo ?: return
        val screen = when (featureId) {
            4109 -> LiveVideoPortraitActivity::class.java
            4112 -> DashCamVideoActivity::class.java
            4110, 4113 -> LiveVideoSnapshotActivity::class.java
            4111 -> PlaybackActivity::class.java
            else -> return
        }
        val today = java.util.Calendar.getInstance().apply { set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0) }
        startActivity(Intent(this, screen).putExtra("vehicleId", info.vehicleId).putExtra("imeiNo", info.imeiNo)
            .putExtra("toolTipModel", viewModel.vehicleOption).putExtra("vehicleNo", vehicle?.vehicleNumber ?: "")
            .putExtra("vehicleType", vehicle?.vehicleType).putExtra("from", today.timeInMillis).putExtra("to", System.currentTimeMillis()))
    }

    private fun openBatteryUsage(data: WidgetTooltipData) {
        val info = tooltipBean?.vehicleInfo ?: return
        startActivity(Intent(this, BatteryUsageActivity::class.java).putExtra("vehicle_id", info.vehicleId)
            .putExtra("vehicle_number", vehicle?.vehicleNumber ?: "").putExtra("imeiNo", info.imeiNo)
            .putExtra("tooltipWidgetData", data))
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
        if (following) moveToLocation(position)
        currentLatLng = position
    }

    /** A row of the panel's shared list; the OBD and TPMS rows carry the id of the tooltip's obd_data / tpms_data. */
    override fun onWidgetSelected(widgetData: WidgetTooltipData) {
        val bean = tooltipBean
        when {
            bean?.obdData != null && widgetData.categoryId == bean.obdData?.id -> startActivity(
                Intent(this, OBDParameterActivity::class.java).putExtra("ObdParameterItem", bean)
                    .putExtra("ObdParameterTitle", widgetData.label))
            bean?.tpmsData != null && widgetData.categoryId == bean.tpmsData?.id -> startActivity(
                Intent(this, TPMSActivity::class.java).putExtra("vehicleId", bean.vehicleInfo?.vehicleId ?: vehicle?.vehicleId ?: 0))
            // The eye beacon row (117, its value the beacon count of widget 256): the beacons' live data.
            widgetData.categoryId == 117 && bean != null -> startActivity(
                Intent(this, EyeBeaconLiveDataActivity::class.java).putExtra("ObdParameterItem", bean)
                    .putExtra("vehicleId", bean.vehicleInfo?.vehicleId ?: vehicle?.vehicleId ?: 0))
            // The job row (69): its running job (the job_id value) on the waste job's live map.
            widgetData.categoryId == 69 -> startActivity(
                Intent(this, JobDetailWasteActivity::class.java)
                    .putExtra("job_id", widgetData.widgets?.firstOrNull { it.keyItem == "job_id" }?.value?.toIntOrNull() ?: 0)
                    .putExtra("vehicleId", bean?.vehicleInfo?.vehicleId ?: vehicle?.vehicleId ?: 0))
            else -> startActivity(Intent(this, TooltipWidgetDetailActivity::class.java).putExtra("tooltipWidgetData", widgetData))
        }
    }

    /** The job row's schedule: the share history of that job on this vehicle. */
    override fun onJobSelected(widgetData: WidgetTooltipData, jobId: String) {
        startActivity(Intent(this, JobShareHistoryActivity::class.java)
            .putExtra("vehicleId", (vehicle?.vehicleId ?: 0).toString()).putExtra("job_id", jobId))
    }

    /**
     * A tooltip option; the option's image names its icon (ic_tooltip_option_<image>), and the
     * find-nearby option (find_near_by) opens find nearby with this vehicle's tooltip.
     */
    override fun onOptionClick(id: Int) {
        val bean = tooltipBean ?: return
        val option = bean.options.firstOrNull { it.id == id } ?: return
        if (option.image.equals("find_near_by", true)) {
            startActivity(Intent(this, FindNearByActivity::class.java).putExtra("toolTipModel", bean))
        }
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

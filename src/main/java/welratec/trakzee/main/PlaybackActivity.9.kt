package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import app.dashboard.PlaybackViewModel
import app.ui2.MarkerListenerHost
import app.ui2.PlaybackSettingsDialog
import app.adapters.PlaybackTripAdapter
import app.base.BaseMapActivity
import app.binding.ActivityPlaybackBinding
import com.google.gson.JsonParser
import toan.android.floatingactionmenu.FloatingActionsMenu
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlayPathItem
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import java.util.Hashtable

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener,
                         PlaybackSettingsDialog.ClickListener, MarkerListenerHost.MarkerAlertListener,
                         SeekBar.OnSeekBarChangeListener, PlaybackTripAdapter.OnPlaybackClickListener,
                         TabLayout.d {

    private lateinit var playbackSetting: PlaybackSettingItem
    private lateinit var headerValues: Hashtable<String, TripWisePlaybackItem.HeaderValues>
    private lateinit var alLatLng: ArrayList<LatLng>
    private lateinit var markerDetails: ArrayList<PlayBackMarkerDetail<*>>
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapter
    private lateinit var imageHelper: ImageHelper
    private var haltThreshold = 0
    private var idleMinDuration = 0
    private var speedLimit = 0
    private var defaultSpeedLimit = 0
    private lateinit var currentMarkerDetail: PlaybackSettingsDialog
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isPlaying = false
    private var vehicleId = 0
    private var imeiNo: Long = 0
    private var fromTripDetail = false
    private var vehicleType: String? = null
    private var statusText = ""
    private var currentLatLng2: LatLng? = null
    private var vehicleOption: SingleVehicleOptionItem? = null
    private var tripWisePlaybackItem: TripWisePlaybackItem? = null
    private var alertCount = 0
    private var alertIndex = 0
    private var idleCount = 0
    private lateinit var playbackViewModel: PlaybackViewModel
    private var playPathItems = ArrayList<PlayPathItem>()
    private var markerDetails2 = ArrayList<PlayBackMarkerDetail<*>>()
    private var dataPointDetails = ArrayList<PlayBackMarkerDetail<*>>()
    private var flagMarkers = ArrayList<Any>()
    private var alertMarkers = ArrayList<Any>()
    private var alarmMarkers = ArrayList<Any>()
    private var alertItems = ArrayList<Any>()
    private var isSpeedAboveLimit = true
    private var applySpeed = true
    private var datePosition = 1
    private var speedMultiplier = 4
    private var speedUnit = "km/h"
    private var showStoppage = true
    private var showAlerts = true
    private var isFollowing = true
    private var showDataPoints = true
    private var showIdle = true
    private var showInactive = true
    private var showToll = true
    private var showLoad = true
    private var speedIconRes = R.drawable.four_x_speed
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupToolbar()
        // Full screen: hide the status bar
        if (Build.VERSION.SDK_INT >= 30) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        playbackViewModel = ViewModelProvider(this).get(
            PlaybackViewModel::class.java
        )
        playbackSetting = PlaybackSettingItem()
        // The static instance is set before data loading starts so that code reaching it through
        // the companion finds this activity.
        instance = this
        getIntent()?.let {
            vehicleId = it.getIntExtra("vehicleId", 0)
            imeiNo = it.getLongExtra("imeiNo", 0)
            vehicleType = it.getStringExtra("vehicleType")
            statusText = it.getStringExtra("vehicleNo") ?: ""
            speedUnit = it.getStringExtra("speedUnit") ?: getString(R.string.km_hrs)
            // Missing "from" or "to" extras fall back to 0, which sets the calendars to the epoch.
            endCalendar.timeInMillis = it.getLongExtra("to", 0)
            startCalendar.timeInMillis = it.getLongExtra("from", 0)
            binding.panelPlaybackHeader.toolbarPlayback.tvToolbarTitle.text = statusText
            binding.panelPlaybackLandscape.tvLandscapeTitle.text = statusText
            updateDateLabels()
            // A missing "datePosition" extra defaults to 1, the same as the field's initial value.
            datePosition = getIntent().getIntExtra("datePosition", 1)
            fromTripDetail = it.getBooleanExtra("fromTripDetail", false)
            // "toolTipModel" is read only when not opened from a trip detail; outside that case
            // the cast throws if the extra is missing or of another type.
            if (!fromTripDetail) {
                vehicleOption = it.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            }
            // The date arrows are hidden for trip detail playback, as its range comes from the
            // caller.
            binding.panelPlaybackBottomSheet.ivStartDateTimeArrow.isGone = fromTripDetail
            binding.panelPlaybackBottomSheet.ivEndDateTimeArrow.isGone = fromTripDetail
        }
        // Applies the current orientation layout at start, using the same path as a later
        // rotation.
        resources.configuration.apply { onConfigurationChanged(this) }
        VTSApplication.getInstance().inject(this)
        alLatLng = ArrayList()
        hideTripPanel()
        imageHelper = ImageHelper(this)
        playPathItems = ArrayList()
        markerDetails2 = ArrayList()
        dataPointDetails = ArrayList()
        flagMarkers = ArrayList()
        alertMarkers = ArrayList()
        alarmMarkers = ArrayList()
        alertItems = ArrayList()
        headerValues = Hashtable()
        markerDetails = ArrayList()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.panelPlaybackBottomSheet.layoutBottomSheet)
        bottomSheetBehavior?.Y(BottomSheetListener())
        tripWisePlaybackAdapter = PlaybackTripAdapter(this, this, speedUnit)
        binding.panelPlaybackBottomSheet.rvTripWisePlayback.layoutManager = LinearLayoutManager(this)
        binding.panelPlaybackBottomSheet.rvTripWisePlayback.adapter = tripWisePlaybackAdapter
        // Padding is computed after layout, once the peek view has a measured height.
        binding.panelPlaybackBottomSheet.layoutSheetPeek.post { updatePaddingFromSheet(this@PlaybackActivity) }
        currentMarkerDetail = PlaybackSettingsDialog(this, R.style.FullScreenDialogFilter, speedUnit)
        currentMarkerDetail.setListener(this)
        setActionBarTitle(getString(R.string.route_preview))
        setToolbarColor(R.color.colorStoppage)
        setHomeIndicator(R.drawable.ic_back_white)
        setTitleColor(R.color.colorWhite)

        // Collapsed menus show the current speed icon, expanded ones a close icon
        binding.panelPlaybackControl.fabSpeedMenu.setOnFloatingActionsMenuUpdateListener(object :
            FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun a() {
                binding.panelPlaybackControl.fabSpeedMenu.setIcon(
                    ContextCompat.getDrawable(this@PlaybackActivity, getSpeedIconRes(this@PlaybackActivity))!!
                )
            }

            override fun b() {
                binding.panelPlaybackControl.fabSpeedMenu.setIcon(
                    ContextCompat.getDrawable(this@PlaybackActivity, R.drawable.ic_close_fab)!!
                )
            }
        })
        binding.panelPlaybackControl.fabSpeedMenuHorizontal.setOnFloatingActionsMenuUpdateListener(object :
            FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun a() {
                binding.panelPlaybackControl.fabSpeedMenuHorizontal.setIcon(
                    ContextCompat.getDrawable(this@PlaybackActivity, getSpeedIconRes(this@PlaybackActivity))!!
                )
            }

            override fun b() {
                binding.panelPlaybackControl.fabSpeedMenuHorizontal.setIcon(
                    ContextCompat.getDrawable(this@PlaybackActivity, R.drawable.ic_close_fab)!!
                )
            }
        })
        binding.panelPlaybackLandscape.btnLandscapeSettings.setOnClickListener(this)
        binding.panelPlaybackBottomSheet.btnSheetToggle.setOnClickListener(this)
        binding.panelPlaybackHeader.btnHeaderSettings.setOnClickListener(this)
        binding.panelPlaybackHeader.btnHeaderMapType.setOnClickListener(this)
        binding.panelPlaybackControl.btnPlaybackToggle.setOnClickListener(this)
        binding.panelPlaybackControl.btnPlaybackReset.setOnClickListener(this)
        binding.panelPlaybackBottomSheet.layoutStartDateTime.setOnClickListener(this)
        binding.panelPlaybackBottomSheet.layoutEndDateTime.setOnClickListener(this)
        binding.panelPlaybackLandscape.btnLandscapeMapType.setOnClickListener(this)
        binding.panelPlaybackControl.fabSpeedMenu.setOnClickListener(this)
        binding.panelPlaybackControl.fabSpeedMenuHorizontal.setOnClickListener(this)
        binding.panelPlaybackControl.seekBarPlayback.setOnSeekBarChangeListener(this)
        binding.btnAreaMeasurement.setOnClickListener(this)
        setupStickyHeader()
        binding.panelPlaybackHeader.toolbarPlayback.ivToolbarAction.setOnClickListener { onMeasurementButtonClick(this, it) }
        // The raw settings JSON goes to the view model before it is parsed here, so both hold the
        // same saved values.
        playbackViewModel.setPlaybackSettingsJson(getPreferences().getPlaybackSetting())
        // Restore the saved playback settings
        JsonParser.parseString(getPreferences().getPlaybackSetting()).asObject().apply {
            if (has("show_stoppage")) {
                showStoppage = get("show_stoppage").getAsBoolean()
                playbackSetting.showStoppage = showStoppage
                // "stoppage" is read only when "show_stoppage" is present, so a threshold saved
                // without its flag is ignored and stays 0.
                if (has("stoppage")) {
                    haltThreshold = get("stoppage").getAsInt()
                    playbackSetting.stoppage = haltThreshold
                }
            }
            if (has("apply_speed")) {
                applySpeed = get("apply_speed").getAsBoolean()
                playbackSetting.applySpeed = applySpeed
                if (has("speed")) {
                    speedLimit = get("speed").getAsInt()
                    playbackSetting.speed = speedLimit
                    // The saved speed also becomes the default limit, kept apart from speedLimit
                    // so later edits can be compared with it.
                    defaultSpeedLimit = speedLimit
                }
                if (has("speed_type")) {
                    get("speed_type").getAsInt().apply {
                        // Any nonzero speed_type means above the limit; 0 means below.
                        isSpeedAboveLimit = this != 0
                        playbackSetting.speedType = this
                    }
                }
            }
            if (has("show_alert")) {
                showAlerts = get("show_alert").getAsBoolean()
                playbackSetting.showAlert = showAlerts
            }
            if (has("show_idle")) {
                showIdle = get("show_idle").getAsBoolean()
                playbackSetting.showIdle = showIdle
                // "idle" is read only alongside "show_idle", in the same way as the stoppage
                // threshold.
                if (has("idle")) {
                    idleMinDuration = get("idle").getAsInt()
                    playbackSetting.idle = idleMinDuration
                }
            }
            if (has("show_inactive")) {
                showInactive = get("show_inactive").getAsBoolean()
                playbackSetting.showInactive = showInactive
            }
            if (has("show_toll")) {
                showToll = get("show_toll").getAsBoolean()
                playbackSetting.showToll = showToll
            }
            if (has("show_route")) {
                // show_route drives isFollowing, whether the map follows the marker.
                isFollowing = get("show_route").getAsBoolean()
                playbackSetting.showRoute = isFollowing
            }
            if (has("show_datapoints")) {
                showDataPoints = get("show_datapoints").getAsBoolean()
                playbackSetting.showdatapoints = showDataPoints
            }
            if (has("show_load")) {
                showLoad = get("show_load").getAsBoolean()
                playbackSetting.showLoad = showLoad
            }
            // The filled settings item is published only after all keys are applied, so observers
            // see one complete state.
            playbackViewModel.getPlaybackSettingItem().m(playbackSetting)
        }
        // Data is fetched only after the settings are restored, since the thresholds and filters
        // above shape what is shown.
        fetchPlaybackData()
        binding.panelPlaybackBottomSheet.tabLayout.h(this)
    }

    override fun onDestroy() {
        // The launcher is released before the base class tears down.
        activityLauncher.c()
        super.onDestroy()
    }

    fun onFabClick(view: View) {
        // Each multiplier has a portrait and a horizontal button that share one branch; an unknown
        // id keeps the current speed but still runs the steps below.
        when (view.id) {
            R.id.fab_1x, R.id.fab_1x_Horizontal -> {
                speedMultiplier = 1
                speedIconRes = R.drawable.one_x_speed
            }

            R.id.fab_2x, R.id.fab_2x_Horizontal -> {
                speedMultiplier = 2
                speedIconRes = R.drawable.two_x_speed
            }

            R.id.fab_3x, R.id.fab_3x_Horizontal -> {
                speedMultiplier = 3
                speedIconRes = R.drawable.three_x_speed
            }

            R.id.fab_4x, R.id.fab_4x_Horizontal -> {
                speedMultiplier = 4
                speedIconRes = R.drawable.four_x_speed
            }

            R.id.fab_5x, R.id.fab_5x_Horizontal -> {
                speedMultiplier = 5
                speedIconRes = R.drawable.five_x_speed
            }

            R.id.fab_6x, R.id.fab_6x_Horizontal -> {
                speedMultiplier = 6
                speedIconRes = R.drawable.six_x_speed
            }
        }
        // Both speed menus are collapsed on every choice, since either may be the open one
        // depending on orientation.
        binding.panelPlaybackControl.fabSpeedMenu.m()
        binding.panelPlaybackControl.fabSpeedMenuHorizontal.m()
        // Playback is stopped and then restarted only if it was running, so a new multiplier takes
        // effect at once without resuming a paused playback.
        stopPlayback()
        // isPlaying is left unchanged by stopPlayback here, which is what lets the previous state
        // be restored.
        if (isPlaying) startPlayback()
        logEvent("playback_speed", speedMultiplier.toString() + "X")
    }

    /**
     * Every progress change moves the marker, whether it came from the user or from the playback
     * itself.
     */
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekToPosition(progress)
    }

    /**
     * Dragging the seek bar pauses the playback so the timer does not move the position while the
     * user scrubs; isPlaying is kept so release can resume.
     */
    override fun onStartTrackingTouch(bar: SeekBar?) {
        stopPlayback()
    }

    /**
     * Playback resumes after scrubbing only if it was running before the touch began.
     */
    override fun onStopTrackingTouch(bar: SeekBar?) {
        if (isPlaying) startPlayback()
    }

    /**
     * The area measurement button is hidden while an alert marker is shown.
     */
    override fun onAlertClick(index: Int) {
        binding.btnAreaMeasurement.isGone = true
        // Only the first alert detail with this index is shown; if none matches, nothing happens.
        markerDetails2.find {
            // The type match ignores case.
            it.type.equals("typeAlert", true) && it.alertDetail.index == index
        }?.also { showMarker(it) }
    }

    companion object {
        lateinit var instance: PlaybackActivity
    }

    inner class BottomSheetListener : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheetView: View, slideOffset: Float) {}

        // The area measurement button is hidden while the sheet is dragged or expanded
        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            when (newState) {
                // When the sheet is disabled nothing changes; otherwise dragging or expanding
                // hides the button.
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED -> if (!isBottomSheetEnabled(this@PlaybackActivity)) return else binding.btnAreaMeasurement.isGone = true
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // The app bar is expanded on collapse even when the sheet is disabled, before
                    // the early return.
                    binding.panelPlaybackBottomSheet.appBarLayout.setExpanded(true)
                    if (!isBottomSheetEnabled(this@PlaybackActivity))
                        return
                    else
                        binding.btnAreaMeasurement.isGone = false
                }
            }
        }
    }
}

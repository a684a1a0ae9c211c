/*
 * Shows one waste-collection job on a map with a draggable bottom sheet of job figures and
 * checkpoints, and keeps it current by polling. After the map is ready, a timer's ticks trigger
 * TooltipViewModel requests, gated by the ready flag so only one is outstanding. The first
 * successful result hides the loading shimmer, fills the sheet, places markers and paths and
 * frames the camera. Later results remove the checkpoint markers and path overlays and redraw
 * them, while the flags and vehicle marker are kept and moved. Tapping a checkpoint switches the
 * screen to a checkpoint pager until back is pressed.
 */
package welratec.trakzee.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.adapters.CheckpointAdapter
import app.adapters.CheckpointPagerAdapter
import app.base.BaseMapActivity
import app.base.Resource
import app.binding.ActivityJobWasteDetailBinding
import app.binding.PathOptionsBinding
import androidx.core.view.isVisible
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gentrax.gentrax.R
import app.dashboard.ElapsedTimerViewModel
import singlevehicle.TooltipViewModel
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.JobDetailItem

class JobDetailWasteActivity :
    BaseMapActivity<ActivityJobWasteDetailBinding>(ActivityJobWasteDetailBinding::inflate),
    CheckpointAdapter.OnCheckpointClickListener {
    companion object {
    }

    /**
     * Wraps the job-detail panel. It is set in onCreate, so everything that uses it must run after
     * that.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var checkpointListAdapter: CheckpointAdapter
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var vehicleMarker: Any? = null
    /**
     * Markers for the current checkpoints. They are removed and rebuilt on every refresh, while
     * the start, end and vehicle markers are created once and reused.
     */
    private var checkpointMarkers: ArrayList<Any>? = null
    private var actualPathOverlay: Any? = null
    private var planPathOverlay: Any? = null
    private var vehicleId: Int = 0
    private var jobId = 0
    /**
     * Together with jobId, statusId, vehicleId and visitedPointIds, these values come from the
     * launching intent and are sent unchanged with every detail request. -1 is used when the extra
     * is absent.
     */
    private var scheduleId = -1
    private var actualId = -1
    private var statusId: Int = 0
    private var visitedPointIds = ""
    private lateinit var tooltipViewModel: TooltipViewModel
    private lateinit var checkpointListViewpagerAdapter: CheckpointPagerAdapter
    /**
     * True when no detail request is outstanding. It is cleared when a request is sent and set
     * again by any emission of torleVo, so timer ticks that arrive during a request are skipped.
     */
    private var ready = true
    private lateinit var timerViewModel: ElapsedTimerViewModel
    private var jobDetailItem: JobDetailItem? = null

    /**
     * True while the checkpoint pager is shown instead of the job toolbar. onBackPressed reads it
     * to decide whether to return to the job view or close the activity.
     */
    private var showingDetail = false

    /**
     * Toggle states chosen in the path-options dialog. They last for the life of the activity, so
     * each refresh redraws only the paths that are switched on.
     */
    private var planPathOn = true
    private var actualPathOn = true


    private fun setSheetState(peekHeight: Int) {
        bottomSheetBehavior.setPeekHeight(peekHeight, true)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
    /**
     * Switches between two layouts. With detail true, the job toolbar is shown and the map is
     * padded below it and above the sheet's peek. With detail false, the back button and
     * checkpoint pager are shown and the map is padded above the pager.
     */
    private fun setDetailMode(detail: Boolean) {
        binding.panelVehicleToolbar.root.isVisible = detail
        binding.btnBackDetail.isVisible = !detail
        findViewById<View>(R.id.backLabel).isVisible = !detail

        binding.viewpagerCheckpoints.isVisible = !detail

        if (detail) {
            val toolbarHeight =
                binding.panelVehicleToolbar.root.height
            setMapPadding(
                0, toolbarHeight,
                0, bottomSheetBehavior.peekHeight)

            setFragmentPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.multiple_map_scale_top_margin),
                0,
                0
            )

        } else {
            // The pager was just made visible, so its height is read only after the next layout
            // pass. Read any earlier, it could still be zero.
            binding.viewpagerCheckpoints.post {

                setMapPadding(
                    0, 0,
                    0, binding.viewpagerCheckpoints.height)
            }

            setFragmentPadding(0, resources.getDimensionPixelSize(R.dimen.job_detail_map_scale_top_margin), 0, 0)
        }

    }
    /**
     * Runs only for the first successful result. It fills the sheet, attaches the pager adapter
     * and draws everything once. drawTrail then frames the camera on the planned path's points. A
     * null item only clears jobDetailItem.
     */
    private fun showJobDetail(item: JobDetailItem?) {
        jobDetailItem = item
        item?.let {
            bindJobDetail(it)

            binding.viewpagerCheckpoints.apply {
                adapter = checkpointListViewpagerAdapter
                clipToPadding = false
                clipChildren = false
                offscreenPageLimit = 3

            }
            bindCheckpoints(it.checkpoints)
            if (planPathOn) drawPlanPath(it.path)
            bindPaths(it.vehicleDetail, it.actualPath)

            drawTrail(it.path)

        }

    }




    /**
     * Sizes the collapsed sheet to the given content height and lifts the playback button above
     * it. For example, a margin of 16px and a peek of 400px give a bottom margin of 416px. The
     * map's padding is also recomputed so nothing sits under the sheet.
     */
    private fun applyPlaybackLayout(peekHeight: Int) {

        bottomSheetBehavior.peekHeight = peekHeight

        val lp = binding.btnPlayback.layoutParams as ConstraintLayout.LayoutParams

        val margin =
            resources.getDimension(R.dimen.tooltip_playback_button_margin).toInt()

        lp.setMargins(
            0,
            0,
            margin,
            margin + bottomSheetBehavior.peekHeight
        )

        binding.btnPlayback.layoutParams = lp
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val toolbarHeight =
            binding.panelVehicleToolbar.root.height
        setMapPadding(
            0, toolbarHeight,
            0, bottomSheetBehavior.peekHeight)
    }
    /**
     * Builds a fresh bottom-sheet dialog each time it opens. Its toggles are preset from
     * planPathOn and actualPathOn before the listeners are attached, so presetting them does not
     * redraw anything.
     */
    private fun showPathOptionsDialog() {
        val dialog = PathOptionsBinding.inflate(layoutInflater)
        val bs = BottomSheetDialog(this, R.style.ReportBottomSheetDialog)
        bs.setContentView(dialog.root)

        // ---- Plan path toggle ----
        dialog.planPathToggle.check(if (planPathOn) R.id.rbPlanPathOn else R.id.rbPlanPathOff)
        // ---- Actual path toggle ----
        dialog.actualPathToggle.check(if (actualPathOn) R.id.rbActualPathOn else R.id.rbActualPathOff)
        // A toggle group reports the button being unchecked as well as the one being checked. Only
        // the checked event is handled, and unknown ids leave the state untouched.
        dialog.planPathToggle.addOnButtonCheckedListener { group, id, checked ->
            if (!checked) return@addOnButtonCheckedListener
            planPathOn = when (id) {
                R.id.rbPlanPathOn -> true
                R.id.rbPlanPathOff -> false
                else -> return@addOnButtonCheckedListener
            }
            // The old overlay is always removed first, so choosing "on" while already on redraws
            // the path instead of stacking a second polyline. Without loaded data, only the flag
            // changes.
            planPathOverlay?.let { removePolyline(it) }
            planPathOverlay = null
            if (planPathOn) jobDetailItem?.let { drawPlanPath(it.path) }

        }
        dialog.actualPathToggle.addOnButtonCheckedListener { group, id, checked ->
            if (!checked) return@addOnButtonCheckedListener
            actualPathOn = when (id) {
                R.id.rbActualPathOn -> true
                R.id.rbActualPathOff -> false
                else -> return@addOnButtonCheckedListener
            }
            actualPathOverlay?.let { removePolyline(it) }
            actualPathOverlay = null
            if (actualPathOn) jobDetailItem?.let { drawActualPath(it.actualPath) }

        }
        bs.show()
    }
    /**
     * The shimmer's height is known only after layout, hence the post. The sheet's peek then
     * matches the placeholder until real content replaces it.
     */
    private fun showDetailLoading() {

        binding.panelJobDetails.loadingShimmer
            .visibility = View.VISIBLE

        binding.panelJobDetails.detailContent
            .visibility = View.GONE
        binding.panelJobDetails.loadingShimmer.post {
            applyPlaybackLayout(binding.panelJobDetails.loadingShimmer.height)
        }

        binding.panelJobDetails.loadingShimmer.startShimmer()
    }
    /**
     * Reverses showDetailLoading and re-measures the peek from the real content's height once it
     * is laid out.
     */
    private fun hideDetailLoading() {

        binding.panelJobDetails.loadingShimmer
            .visibility = View.GONE

        binding.panelJobDetails.detailContent
            .visibility = View.VISIBLE
        binding.panelJobDetails.detailContent.post {
            applyPlaybackLayout(binding.panelJobDetails.detailContent.height)
        }
        binding.panelJobDetails.loadingShimmer.stopShimmer()
    }

    /**
     * Copies the job summary into the toolbar and sheet, then hands the same checkpoint list to
     * both the sheet list and the pager. That shared list is what keeps pager positions and list
     * positions aligned with jobDetailItem.checkpoints.
     */
    private fun bindJobDetail(it: JobDetailItem) {

        it.jobDetail?.let { job ->

            val isPlaybackVisible = job.status == 1 && vehicleId != 0
            binding.btnPlayback.visibility =
                if (isPlaybackVisible) View.VISIBLE else View.GONE
            findViewById<View>(R.id.btnPlaybackLabel).isVisible = isPlaybackVisible

            binding.panelVehicleToolbar.tvJobName.text = job.name
            binding.panelVehicleToolbar.tvStatusLabel.text = job.statusLabel
            // Status 2 gets the square-cornered background and the visible sub-detail strip
            // beneath it. All other statuses get the rounded background and the strip is hidden.
            binding.panelVehicleToolbar.panelJobStatus
                .setBackgroundResource(
                    if (job.status == 2) R.drawable.bg_job_detail_toolbar
                    else R.drawable.bg_job_detail_toolbar_round
                )
            binding.panelVehicleToolbar.panelJobSubDetail
                .setBackgroundResource(R.drawable.bg_job_toolbar_sub_detail)

            binding.panelVehicleToolbar.panelJobSubDetail
                .isVisible = job.status == 2
            // The background drawables are tinted by status. For example, status 0 uses
            // colorJobFailed for the panel and colorDarkJobFailed for the strip.
            binding.panelVehicleToolbar.panelJobStatus.background.setTint(
                ContextCompat.getColor(
                    this@JobDetailWasteActivity,
                    getStatusColor(job.status)
                )
            )

            binding.panelVehicleToolbar.panelJobSubDetail.background.setTint(
                ContextCompat.getColor(
                    this@JobDetailWasteActivity,
                    getDarkStatusColor(job.status)
                )
            )

            binding.panelVehicleToolbar.tvVisitedPercentage.text =
                job.checkpointVisitedPercentage
            binding.panelVehicleToolbar.tvCompletePercentage.text =
                job.jobCompletePercentage
            binding.panelVehicleToolbar.tvAlertCount.text =
                job.alertCount.toString()
            // Start and end times use the user's date format followed by a 12- or 24-hour time
            // pattern, chosen from the device setting at bind time.
            binding.panelJobDetails.tvStartTime.text =
                DateRangeHelper.formatMillis(
                    preferences.getDateFormat() + " " +
                            ExtraUtils.Helpers.getTimePattern(
                                ExtraUtils.Helpers.is24HourFormat()
                            ),
                    job.startTime
                )

            binding.panelJobDetails.tvEndTime.text =
                DateRangeHelper.formatMillis(
                    preferences.getDateFormat() + " " +
                            ExtraUtils.Helpers.getTimePattern(
                                ExtraUtils.Helpers.is24HourFormat()
                            ),
                    job.endTime
                )
            binding.panelJobDetails.tvCheckpointsLabel.text = job.checkpointsLabel
            binding.panelJobDetails.tvCheckpointsCount.text = job.checkpoints.toString()

            binding.panelJobDetails.tvVisitedLabel.text = job.visitedLabel
            binding.panelJobDetails.tvVisitedCount.text = job.visited.toString()

            binding.panelJobDetails.tvUpcomingLabel.text = job.upcomingLabel
            binding.panelJobDetails.tvUpcomingCount.text = job.upcoming.toString()

            binding.panelJobDetails.tvMissedLabel.text = job.missedLabel
            binding.panelJobDetails.tvMissedCount.text = job.missed.toString()

            binding.panelJobDetails.tvZoneLabel.text = job.zoneLabel
            binding.panelJobDetails.tvZone.text = job.zone

            binding.panelJobDetails.tvWardLabel.text = job.wardLabel
            binding.panelJobDetails.tvWard.text = job.ward
        }

        checkpointListAdapter.setCheckpoints(it.checkpoints)
        checkpointListViewpagerAdapter.setCheckpoints(it.checkpoints)
    }


    /**
     * Replaces checkpointMarkers with a new list without removing any markers already on the map.
     * The refresh path removes the old ones before calling this. Each marker carries its
     * checkpoint as data, which the info-window callback later matches.
     */
    private fun bindCheckpoints(checkpoints: ArrayList<JobDetailItem.Checkpoint>) {
        checkpointMarkers = arrayListOf()
        checkpoints.forEach { cp ->
            val marker = addBitmapMarker(
                LatLng(cp.lat, cp.lon),
                ImageHelper(this).getDrawableBitmap(
                    getCheckpointIcon(cp.status)
                ),
                data = cp
            )
            checkpointMarkers?.add(marker)
        }
    }

    /**
     * An empty actual path places no flags. Otherwise the start flag goes on the first point, once
     * only, and the end flag goes on the last point and is moved on later calls. The vehicle
     * marker is created on first data and only repositioned afterwards.
     */
    private fun bindPaths(
        vehicleDetail: JobDetailItem.VehicleDetail?,
        actualPath: ArrayList<JobDetailItem.Path>
    ) {

        if (actualPath.isNotEmpty()) {


            actualPath.first().let {
                val startPoint = LatLng(it.lat, it.lng)
                // The start flag is placed once and never moved
                if (startMarker == null) {
                    startMarker = addBitmapMarker(
                        startPoint,
                        getFlagBitmap(R.drawable.ic_start_flag),
                        0.5f,
                        0.5f,
                        0f
                    )
                }

            }
            actualPath.last().let {
                val endPoint = LatLng(it.lat, it.lng)

                endMarker?.let { marker ->
                    changeMarkerPosition(
                        marker,
                        endPoint,
                        getFlagBitmap(R.drawable.ic_end_flag)
                    )
                } ?: apply {
                    endMarker = addBitmapMarker(
                        endPoint,
                        getFlagBitmap(R.drawable.ic_end_flag),
                        0.5f,
                        0.5f
                    )
                }


            }


        }

        vehicleDetail?.let {
            val currentPoint = LatLng(it.lat, it.lng)

            vehicleMarker?.let { marker ->
                updateMarkerPosition(
                    marker,
                    currentPoint,
                    ImageHelper(this).getVehicleMapIconResId(
                        it.vehicleType,
                        it.vehicleStatus
                    )
                )
            } ?: apply {
                vehicleMarker = addMarker(
                    currentPoint,
                    ImageHelper(this).getVehicleMapIconResId(it.vehicleType, it.vehicleStatus),
                    0.5f,
                    0.5f,
                    if (ExtraUtils.Helpers.isAllowedObjectName(it.vehicleType)) 0f else it.angle
                )
            }
        }

        // Only a new polyline is added here. Removing the previous actual-path overlay is left to
        // the callers: the refresh branch and the options dialog.
        if (actualPathOn) drawActualPath(
            actualPath
        )

    }

    /**
     * Despite the parameter name, this only fits the camera to the given points, using 150 as the
     * first argument. It draws nothing.
     */
    private fun drawTrail(actualPath: ArrayList<JobDetailItem.Path>) {
        val latLngList = actualPath.map {
            LatLng(it.lat, it.lng)
        }
        boundCamera(150, latLngList, false)

    }

    /**
     * Keeps the returned overlay handle so it can be removed when the path is toggled off or
     * refreshed.
     */
    private fun drawActualPath(
        trail: ArrayList<JobDetailItem.Path>
    ) {
        val latLngList = trail.map {
            LatLng(it.lat, it.lng)
        }
        actualPathOverlay = addPolyLine(R.color.colorJobPath, 10, latLngList)

    }

    /**
     * The planned path uses the styled polyline at width 15, against the actual path's plain width
     * 10, so the two can be told apart where they overlap.
     */
    private fun drawPlanPath(item: ArrayList<JobDetailItem.Path>) {
        val latlng = item.map {
            LatLng(it.lat, it.lng)
        }


        planPathOverlay =
            addStyledPolyline(R.color.colorPrivateMode, 15, latlng)


    }

    /**
     * Rasterises a vector or other drawable at its intrinsic size so it can be used as a bitmap
     * marker. If the resource cannot be loaded, a blank 20x20 bitmap is returned instead.
     */
    private fun getFlagBitmap(resId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(this.applicationContext, resId)
        var bitmap =
            Bitmap.createBitmap(
                20, 20,
                Bitmap.Config.ARGB_8888
            )
        if (drawable != null) {
            bitmap =
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

    /**
     * Maps checkpoint status to an icon: 1 visited, 2 upcoming, 0 missed. Any other value gets the
     * generic checkpoint icon.
     */
    private fun getCheckpointIcon(type: Int): Int {
        return when (type) {

            1 -> R.drawable.ic_job_checkpoint_visited
            2 -> R.drawable.ic_job_checkpoint_upcoming
            0 -> R.drawable.ic_job_checkpoint_missed
            else -> R.drawable.ic_job_checkpoints
        }
    }

    /**
     * Status codes match getCheckpointIcon's order: 1 completed, 2 in progress, 0 failed. Anything
     * else is treated as upcoming.
     */
    @ColorRes
    private fun getStatusColor(value: Int): Int {
        return when (value) {

            1 -> R.color.colorJobCompleted
            2 -> R.color.colorJobInProgress
            0 -> R.color.colorJobFailed
            else -> R.color.colorJobUpcoming
        }
    }

    /**
     * Darker variant for the status sub-detail strip, using the same status mapping as
     * getStatusColor.
     */
    @ColorRes
    private fun getDarkStatusColor(value: Int): Int {
        return when (value) {
            1 -> R.color.colorDarkJobCompleted
            2 -> R.color.colorDarkJobInProgress
            0 -> R.color.colorDarkJobFailed
            else -> R.color.colorDarkJobUpcoming
        }
    }

    /**
     * Supplies the layout container id that BaseMapActivity asks for.
     */
    override fun getFragmentContainerId(): Int {
        return R.id.map_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Missing extras fall back to defaults. A vehicleId of 0 hides the alert and distance
        // groups here and the playback button in bindJobDetail.
        if (intent != null) {
            jobId = intent.getIntExtra("job_id", 0)
            scheduleId = intent.getIntExtra("job_schedule_id", -1)
            actualId = intent.getIntExtra("job_actual_id", -1)
            statusId = intent.getIntExtra("status_id", 0)
            visitedPointIds = intent.getStringExtra("visited_point_ids").orEmpty()
            vehicleId = intent.getIntExtra("vehicleId", 0)
        }

        binding.panelVehicleToolbar.alertGroup.isVisible = vehicleId != 0
        binding.panelVehicleToolbar.groupTotalDistance.isVisible = vehicleId != 0


        // The activity itself is the click listener for the sheet's checkpoint list, which leads
        // to onItemClick.
        checkpointListAdapter = CheckpointAdapter(this, this)
        checkpointListViewpagerAdapter = CheckpointPagerAdapter(this)
        tooltipViewModel = ViewModelProvider(this).get(TooltipViewModel::class.java)

        timerViewModel =
            ViewModelProvider(this).get(ElapsedTimerViewModel::class.java)

        binding.panelJobDetails.rvCheckpoints.adapter = checkpointListAdapter
        bottomSheetBehavior = BottomSheetBehavior.from(binding.panelJobDetails.panelJobDetailTooltip)

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheetView: View, newState: Int) {
                // Scrolls the detail content back to the top whenever the sheet collapses, so
                // reopening it starts from the summary.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.panelJobDetails.scrollDetail.scrollTo(0, 0)
                }

            }

            override fun onSlide(bottomSheetView: View, slideOffset: Float) {
            }
        })
        // Shows the shimmer immediately. No data is requested until onMapInitialized starts the
        // timer.
        showDetailLoading()
        // The flag is cleared before the back call, so onBackPressed takes the super branch and
        // the close button always leaves the activity, even from the checkpoint pager.
        binding.panelVehicleToolbar.btnClose.setOnClickListener {
            if (showingDetail) {
                showingDetail = false
            }
            onBackPressed()
        }


        binding.btnBackDetail.setOnClickListener {
            onBackPressed()
        }

        binding.viewpagerCheckpoints.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Pager positions index into jobDetailItem.checkpoints because both adapters are
                // filled from that list in bindJobDetail. The map pans to the selected checkpoint.
                // Nothing happens for an empty list.
                jobDetailItem?.apply {
                    if (checkpoints.size > 0)
                        moveToLocation(
                            LatLng(
                                checkpoints[position].lat,
                                checkpoints[position].lon
                            )
                        )
                }
            }

        })

        binding.panelOptions.btnOptions.setOnClickListener {
            showPathOptionsDialog()
        }

        binding.btnPlayback.setOnClickListener {

            // Playback needs loaded data. Vehicle fields and the actual start and end times are
            // passed as nullable extras, and the whole item travels as "toolTipModel".
            val tooltip = jobDetailItem ?: return@setOnClickListener

            startActivity(
                Intent(this, PlaybackJobActivity::class.java)
                    .putExtra("vehicleId", tooltip.vehicleDetail?.vehicleId)
                    .putExtra("vehicleNo", tooltip.vehicleDetail?.vehicleName)
                    .putExtra("speedUnit", tooltip.vehicleDetail?.speedUnit)
                    .putExtra("vehicleType", tooltip.vehicleDetail?.vehicleType)
                    .putExtra("fromTripDetail", true).putExtra(
                        "from",
                        tooltip.jobDetail?.actualStartTime
                    )
                    .putExtra(
                        "to",
                        tooltip.jobDetail?.actualEndTime
                    )
                    .putExtra("toolTipModel", tooltip)
            )


        }
    }

    /**
     * Collapses the sheet to zero peek and shows the pager. The page change is posted so it runs
     * after the pager becomes visible, and its page callback then pans the map.
     */
    override fun onItemClick(position: Int, checkpoint: JobDetailItem.Checkpoint) {
        showingDetail = true

        setSheetState(0)
        setDetailMode(false)

        binding.viewpagerCheckpoints.post {
            binding.viewpagerCheckpoints.setCurrentItem(position, true)
        }
    }



    /**
     * Polling starts only here, after the map exists, so marker and polyline calls in the
     * observers have a map to draw on. The timer is started with 0 and 30000 before the observers
     * are registered.
     */
    override fun onMapInitialized() {
        timerViewModel.startTimer(0L, 30000L)
        setDetailMode(true)
        // Marker taps are handled only for checkpoint markers while data is loaded. indexOf gives
        // -1 if the tapped checkpoint is not in the current list.
        setInfoWindowCallback { _, data ->
            val model = jobDetailItem ?: return@setInfoWindowCallback

            if (data is JobDetailItem.Checkpoint) {

                val index = model.checkpoints.indexOf(data)

                showingDetail = true

                setSheetState(0)
                setDetailMode(false)

                binding.viewpagerCheckpoints.post {
                    binding.viewpagerCheckpoints.setCurrentItem(index, true)
                }
            }
        }

        tooltipViewModel.torleVo.observe(this, Observer {
            // Set on every emission, success or not, so polling resumes after an error.
            ready = true

            when (it) {
                is Resource.Success -> {
                    // A non-null previous item means the first load has already happened. This
                    // branch refreshes in place: it removes the checkpoint markers and both paths,
                    // then rebinds without re-framing the camera or touching the pager adapter.
                    val jobPrev = jobDetailItem

                    if (jobPrev != null) {

                        jobDetailItem = it.data

                        planPathOverlay?.also {
                            removePolyline(it)
                        }
                        actualPathOverlay?.also {
                            removePolyline(it)
                        }

                        checkpointMarkers?.also { markers ->
                            markers.forEachIndexed { _, it ->
                                removeMarker(it)
                            }
                        }

                        jobDetailItem?.also { data ->
                            bindJobDetail(data)
                            bindCheckpoints(data.checkpoints)
                            bindPaths(data.vehicleDetail, data.actualPath)
                            // The actual path is redrawn inside bindPaths, and the plan path is
                            // redrawn here. Each happens only if its toggle is on.
                            if (planPathOn) drawPlanPath(data.path)
                        }
                    } else {

                        hideDetailLoading()

                        showJobDetail(it.data)
                    }


                }

                is Resource.Error -> {
                    // Errors leave the current map and sheet as they are. If the first load fails,
                    // the shimmer stays until a later success.
                    showStateError(
                        it,
                        this@JobDetailWasteActivity
                    )
                }

                else -> {

                }
            }
        })


        // Each non-null tick sends a request only when the previous one has finished. Writing null
        // back makes the observer fire again with null, which the null check ignores. Ticks are
        // ignored while location is disabled.
        timerViewModel.elapsedSeconds.observe(this, Observer {
            if (it != null) {

                if (isLocationEnabled()) {

                    if (ready) {
                        tooltipViewModel.getTorleVoDetail(
                            jobId,
                            scheduleId,
                            actualId,
                            statusId,
                            vehicleId,
                            visitedPointIds
                        )
                        ready = false
                    }

                    timerViewModel.elapsedSeconds.value = null
                }
            }
        })
    }

    /**
     * From the checkpoint pager, back restores the job view. It sizes the sheet to the detail
     * content, shows the toolbar and fits the camera to the planned path. From the job view, back
     * behaves as usual.
     */
    override fun onBackPressed() {
        if (showingDetail) {
            setSheetState(binding.panelJobDetails.detailContent.height)
            setDetailMode(true)
            jobDetailItem?.path?.let {
                val latLngList = it.map {
                    LatLng(it.lat, it.lng)
                }
                boundCamera(150, latLngList, true)
            }
            showingDetail = false

        } else {
            super.onBackPressed()
        }
    }
}

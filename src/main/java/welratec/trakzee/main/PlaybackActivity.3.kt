package welratec.trakzee.main

import welratec.trakzee.adapters.PlaybackAdapter
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.base.BaseMapActivity
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import app.binding.ActivityPlaybackBinding
import app.dialog.MarkerAlertDialog
import app.dialog.PlaybackFilterDialog
import app.ui.helpers.DateTimeHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener,
    PlaybackFilterDialog.ClickListener, MarkerAlertDialog.MarkerAlertListener,
    SeekBar.OnSeekBarChangeListener,
    PlaybackAdapter.OnPlaybackClickListener,
    TabLayout.OnTabSelectedListener {

    private lateinit var alLatLng: ArrayList<LatLng>
    private var marker: Any? = null
    private lateinit var imageHelper: ImageHelper
    private var haltThreshold: Int = 0
    private var currentIndex: Int = 0
    private var currentMarkerDetail: PlaybackFilterDialog? = null
    private var currentProgress: Int = 0
    private var angle = 0f
    private var anchorOffset = 0f
    private var isPlaying: Boolean = false
    private var vehicleType: String? = null
    private var currentLatLng: LatLng? = null
    private var currentLatLng2: LatLng? = null
    private lateinit var tripWisePlaybackItem: TripWisePlaybackItem
    private var inactiveCount: Int = 0
    private var alertCount: Int = 0
    private var alertIndex: Int = 0
    private var idleCount: Int = 0
    private var dataPointCount: Int = 0
    private var dateFormatter: DateTimeHelper? = null
    private var routePaths: ArrayList<TripWisePlaybackItem.Trip.Path> = arrayListOf()
    private var markerDetails2: ArrayList<PlayBackMarkerDetail<*>> = arrayListOf()
    private var dataPointDetails: ArrayList<PlayBackMarkerDetail<*>> = arrayListOf()
    private var alertMarkerDetails: ArrayList<PlayBackMarkerDetail<*>> = arrayListOf()
    private var flagMarkers: ArrayList<Any?> = arrayListOf()
    private var alertMarkers: ArrayList<Any?> = arrayListOf()
    private var alarmMarkers: ArrayList<Any?> = arrayListOf()
    private var inactiveMarkers: ArrayList<Any?> = arrayListOf()
    private var filteredItems: ArrayList<Any?> = arrayListOf()
    private var cameraMarkers: ArrayList<Any?> = arrayListOf()
    private var extraMarkers: ArrayList<Any?> = arrayListOf()
    private val latLngHistory = ArrayList<LatLng>()
    private var speedUnit: String = "km/h"
    private var showStoppage: Boolean = true
    private var showAlerts: Boolean = true
    private var isFollowing: Boolean = true
    private var showDataPoints: Boolean = true
    private var showIdle: Boolean = true
    private var showInactive: Boolean = true
    private var showToll: Boolean = true
    private var showLoad: Boolean = true
    private var speedIconRes: Int = R.drawable.four_x_speed
    private var currentStatus: String = ""
    private var totalDuration: String = ""

    companion object {
        lateinit var instance: PlaybackActivity
    }

    private fun seekToPosition(i: Int) {
        if (routePaths.size > 0) {
            // Stops once the requested index equals the path count or the stored progress is
            // already past the last path, so neither index below can go out of range.
            if (i == routePaths.size || currentProgress >= routePaths.size) return
            val km = routePaths[0].km
            // The path shown is read at the old progress before it is replaced by i, so each call
            // draws the previous step's point while the seek bar shows the new one.
            val path = routePaths[this.currentProgress]
            this.currentProgress = i
            // The listener is detached while progress is set from code so this update does not
            // come back in as a user seek; it is attached again right after.
            binding.layPlaybackControl.seekBar.setOnSeekBarChangeListener(null)
            binding.layPlaybackControl.seekBar.progress = this.currentProgress
            binding.layPlaybackControl.seekBar.setOnSeekBarChangeListener(this)
            val position = LatLng(path.lat, path.lon)
            if (Utility.isAllowedObjectName(vehicleType)) {
                angle = 0f
            } else {
                anchorOffset = 0.5f
                angle = path.angle.toFloat()
                // without a heading, turn the marker along the bearing from the previous position
                if (angle == 0f && currentLatLng != null && currentLatLng !== position) {
                    Log.e("new Angle", "" + Utility.distanceBetween(currentLatLng, position))
                    angle = Utility.distanceBetween(currentLatLng, position)
                }
            }
            binding.layPlaybackControl.tvTime.text =
                DateUtility.formatMillis(
                    if (Utility.is24HourFormat()) "hh:mm" else "h:mm a",
                    path.millis
                ).lowercase(Locale.getDefault())
            binding.layPlaybackControl.tvSpeed.text = path.speed
            binding.layPlaybackControl.tvSpeedUnit.text = speedUnit
            binding.layPlaybackControl.tvDate.text = DateUtility.formatMillis("dd-MM-yyyy", path.millis)
            // Distance is the path's km minus the first path's km, so it counts from the trip
            // start: km 12.40 at the start and 15.75 here shows "3.35".
            binding.layPlaybackControl.tvDistance.text = String.format("%.2f", path.km - km)
            // The distance unit is the part of the speed unit before the slash, so "km/h" gives
            // "km".
            binding.layPlaybackControl.tvDistanceUnit.text = speedUnit.split("/")[0]
            currentLatLng = position
            // On the last path the previous position is dropped, so a later call has no earlier
            // point to take a bearing from.
            if ((routePaths.size - 1) == this.currentProgress) {
                currentLatLng = null
            }
            if (marker == null) {
                // Whether the marker is new or moved, the saved position and status always come
                // from the first path, not from the one being shown.
                currentLatLng2 = routePaths[0].position()
                currentStatus = routePaths[0].status
                marker = addMarker(
                    path.position(),
                    imageHelper.getVehicleMapIconResId(vehicleType, path.status),
                    anchorOffset,
                    anchorOffset
                )
            } else {
                currentLatLng2 = routePaths[0].position()
                currentStatus = routePaths[0].status
                changeMarkerPosition(
                    marker!!,
                    path.position(),
                    imageHelper.getVehicleMapIconResId(vehicleType, path.status),
                    angle
                )
            }
            // The camera does not move at progress 0, which leaves the whole-route framing in
            // place at the start.
            if (this.currentProgress != 0) {
                moveCameraTo(position)
            }
        }
    }

    private fun disableSeekBar() {
        binding.layPlaybackControl.seekBar.isEnabled = false
        binding.layPlaybackControl.seekBar.progress = this.currentProgress
    }

    /**
     * Resets every piece of playback state and rebuilds the route from list. The start and end
     * flag entries read list's first and last elements, so an empty list throws there; the catch
     * below turns that into a toast and clears loading.
     */
    private fun setPlaybackItem(
        item: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip?,
        list: ArrayList<TripWisePlaybackItem.Trip.Path>, z: Boolean
    ) {
        try {
            binding.layPlaybackControl.seekBar.isEnabled = true
            // Progress goes back to 0 with the listener detached, so this reset does not start a
            // seek.
            this.currentProgress = 0
            binding.layPlaybackControl.seekBar.setOnSeekBarChangeListener(null)
            binding.layPlaybackControl.seekBar.progress = this.currentProgress
            binding.layPlaybackControl.seekBar.setOnSeekBarChangeListener(this)
            this.latLngHistory.clear()
            clearMarkers()
            currentLatLng = null
            alLatLng.clear()
            markerDetails2.clear()
            dataPointDetails.clear()
            alertMarkerDetails.clear()
            routePaths.clear()
            routePaths.addAll(list)

            for (item2 in routePaths) {
                alLatLng.add(item2.position())
            }
            // addTripMarkers fills markerDetails2 before the sort, so the details end up in time
            // order ahead of the flags added next.
            addTripMarkers(item, trip, z)
            markerDetails2.sortWith(compareBy { it.millis })
            // The start flag goes in at index 0 after the sort, so it always comes first, whatever
            // its time.
            markerDetails2.add(
                0, PlayBackMarkerDetail(
                    routePaths[0].millis,
                    "typeFlag",
                    1,
                    routePaths[0],
                    "start"
                )
            )
            // The end flag's number is the list size before it is added, which matches the index
            // it lands on.
            markerDetails2.add(
                PlayBackMarkerDetail(
                    routePaths[routePaths.size - 1].millis,
                    "typeFlag",
                    markerDetails2.size,
                    routePaths[routePaths.size - 1], "end"
                )
            )
            // alertMarkerDetails is a copy of the full sorted list including both flags, taken
            // after the flags are added.
            alertMarkerDetails.addAll(markerDetails2)
            setRouteVisible(isFollowing)
            processAlertMarkers(showAlerts)
            setInactiveVisible(showIdle)
            // Each setter is called with the flag held for a different category: idle gets
            // showInactive, inactive gets showIdle, load gets showToll and event markers get
            // showLoad. applyFilters below receives them in a different order.
            setIdleVisible(showInactive)
            setLoadVisible(showToll)
            setEventMarkersVisible(showLoad)
            // Data point markers are only built when z is true.
            if (z) {
                updateDataPointMarkers(showDataPoints)
            }
            drawMarkers()
            applyFilters(
                showAlerts,
                showIdle,
                showInactive,
                showDataPoints,
                showToll,
                showLoad,
                haltThreshold
            )

            // The camera is fitted to every route point with a 150 padding before the marker is
            // placed on the first path.
            boundCamera(150, alLatLng, true)
            if (currentMarkerDetail != null) {
                currentMarkerDetail!!.setLoadEventVisible(
                    item.vehicleInfo?.isLoadAttached ?: false
                )
            }
            if (routePaths.size > 0) {
                val path = routePaths[0]
                var km = routePaths[0].km
                anchorOffset =
                    if (Utility.isAllowedObjectName(vehicleType)) 0.0f else 0.5f
                // Allowed object types keep no heading and a 0 anchor; all others use the path
                // angle and a centred anchor.
                angle = if (!Utility.isAllowedObjectName(vehicleType)) path.angle.toFloat() else 0.0f
                // A "laptop" vehicle type, matched without regard to case, is centred even when it
                // is an allowed object.
                if (vehicleType != null && vehicleType!!.contains("laptop", true)) {
                    anchorOffset = 0.5f
                }
                if (marker == null) {
                    currentLatLng2 = path.position()
                    currentStatus = path.status
                    marker = addMarker(
                        path.position(),
                        imageHelper.getVehicleMapIconResId(vehicleType, path.status),
                        anchorOffset,
                        anchorOffset
                    )
                } else {
                    currentLatLng2 = path.position()
                    currentStatus = path.status
                    changeMarkerPosition(
                        marker!!,
                        path.position(),
                        imageHelper.getVehicleMapIconResId(vehicleType, path.status),
                        angle
                    )
                }
                // Unlike the seek display, this time label is not lowercased.
                binding.layPlaybackControl.tvTime.text =
                    DateUtility.formatMillis(
                        if (Utility.is24HourFormat()) "hh:mm" else "h:mm a",
                        path.millis
                    )
                binding.layPlaybackControl.tvSpeed.text = path.speed
                binding.layPlaybackControl.tvSpeedUnit.text = speedUnit
                binding.layPlaybackControl.tvDate.text = DateUtility.formatMillis("dd-MM-yyyy", path.millis)
                binding.layPlaybackControl.tvDistance.text = String.format("%.2f", path.km - km)
                binding.layPlaybackControl.tvDistanceUnit.text = speedUnit.split("/")[0]
            }
            // The maximum is the last index, so a 10-point route gives a seek bar from 0 to 9.
            binding.layPlaybackControl.seekBar.max = routePaths.size - 1
        } catch (e: Exception) {
            setLoading(false)
            showToast("error set play back" + e.message)
            e.printStackTrace()
        }
    }

    private fun updateDateLabels() {
        binding.layDateSelection.tvFromDate.text = DateUtility.formatWithPattern(
            sessionHelper.datePattern,
            startCalendar.time
        )
        binding.layDateSelection.tvFromTime.text =
            DateUtility.formatWithPattern(
                Utility.getTimePattern(Utility.is24HourFormat()),
                startCalendar.time
            )
        binding.layDateSelection.tvToDate.text = DateUtility.formatWithPattern(
            sessionHelper.datePattern,
            endCalendar.time
        )
        binding.layDateSelection.tvToTime.text =
            DateUtility.formatWithPattern(
                Utility.getTimePattern(Utility.is24HourFormat()),
                endCalendar.time
            )
    }

    /**
     * Removes every marker group from the map and empties each list, so no old marker reference is
     * kept for a new trip.
     */
    private fun clearMarkers() {
        if (flagMarkers.size > 0) {
            for (marker in flagMarkers) {
                removeMarker(marker)
            }
            flagMarkers.clear()
        }
        if (alertMarkers.size > 0) {
            for (marker in alertMarkers) {
                removeMarker(marker)
            }
            alertMarkers.clear()
        }
        if (alarmMarkers.size > 0) {
            for (marker in alarmMarkers) {
                removeMarker(marker)
            }
            alarmMarkers.clear()
        }
        if (inactiveMarkers.size > 0) {
            for (marker in inactiveMarkers) {
                removeMarker(marker)
            }
            inactiveMarkers.clear()
        }
        if (filteredItems.size > 0) {
            for (marker in filteredItems) {
                removeMarker(marker)
            }
            filteredItems.clear()
        }
        if (cameraMarkers.size > 0) {
            for (marker in cameraMarkers) {
                removeMarker(marker)
            }
            cameraMarkers.clear()
        }
        if (extraMarkers.size > 0) {
            for (marker in extraMarkers) {
                removeMarker(marker)
            }
            extraMarkers.clear()
        }
        flushPendingMarkers()
    }

    private fun updateNavigationIcons() {
        // On the last entry "next" is dimmed and "previous" is active. Early return keeps the
        // shared "next" tint below from undoing that.
        if (currentIndex == (markerDetails2.size - 1)) {
            binding.layMarkerDetail.ivNext.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.report_divider_color
                )
            )
            binding.layMarkerDetail.ivPrevious.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.colorTrakzeeLogo
                )
            )
            return
        } else if (currentIndex == 0) {
            binding.layMarkerDetail.ivPrevious.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.report_divider_color
                )
            )
        } else {
            binding.layMarkerDetail.ivPrevious.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.colorTrakzeeLogo
                )
            )
        }
        binding.layMarkerDetail.ivNext.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.colorTrakzeeLogo
            )
        )
    }

    /**
     * Reads "H:MM" as total minutes, e.g. "2:30" gives 150. Bad or short input is logged and gives
     * 0.
     */
    private fun parseMinutes(s: String): Int {
        var result = 0
        try {
            val p = s.split(":")
            result = (p[0].toInt()) * 60 + (p[1].toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun loadTripMarkers() {
        try {
            // Trip entries take the current list size as their number, so numbering carries on
            // from entries already in markerDetails2.
            tripWisePlaybackItem.trips.forEach {
                markerDetails2.add(
                    PlayBackMarkerDetail(
                        it.startMillis,
                        "typeTrip",
                        markerDetails2.size,
                        it, ""
                    )
                )
            }
            // Fires the selection handler again for the tab already selected, so the view is
            // refreshed with the new entries.
            binding.layDateSelection.tabLayout.getTabAt(
                binding.layDateSelection.tabLayout.selectedTabPosition
            )?.let { onTabSelected(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds first to totalDuration as clock times in UTC, e.g. "01:45" + "00:30" gives "02:15".
     * Sums of 24 hours or more wrap around, and totalDuration is only read here, not changed.
     */
    @Throws(ParseException::class)
    private fun addTimeStrings(first: String?): String {
        val outputFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        if (totalDuration == "") {
            totalDuration = "00:00"
        }
        val time1 = outputFormat.parse(totalDuration)
        val time2 = outputFormat.parse(first)
        val totalMillis = time1.time + time2.time
        val result = Date(totalMillis)
        return outputFormat.format(result)
    }

    private fun processAlertMarkers(show: Boolean) {
        try {
            // Alert markers are built only once. When they already exist the call just shows or
            // hides them, and when hidden with none built nothing is created.
            if (alertMarkers.size > 0) {
                for (alertMarkerLine in alertMarkers) {
                    setMarkerVisibility(alertMarkerLine, show)
                }
            } else if (markerDetails2.size > 0 && show) {
                setLoading(true)
                for (i in 0 until markerDetails2.size) {
                    val markerDetail = markerDetails2[i]
                    if (markerDetail.type.equals("typeAlert", true)) {
                        addAlertMarker(markerDetail)
                    }
                }
                setLoading(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error alert" + e.message)
        }
    }
}

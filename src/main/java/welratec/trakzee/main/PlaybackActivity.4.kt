package welratec.trakzee.main

import app.adapters.PlaybackTripAdapter
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.SeekBar
import app.base.BaseMapActivity
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import app.binding.ActivityPlaybackBinding
import app.ui2.MarkerListenerHost
import app.ui2.PlaybackSettingsDialog
import java.util.Hashtable
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.TripWisePlaybackItem.HeaderValues
import app.dashboard.PlaybackViewModel

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener, PlaybackSettingsDialog.ClickListener, MarkerListenerHost.MarkerAlertListener, SeekBar.OnSeekBarChangeListener, PlaybackTripAdapter.OnPlaybackClickListener, TabLayout.OnTabSelectedListener {

    private lateinit var tripWisePlaybackItem: TripWisePlaybackItem
    private lateinit var dateFormatter: PlaybackViewModel

    private var alMarkerDetail = ArrayList<PlayBackMarkerDetail<*>>()
    private var alDataPointMarkerDetail = ArrayList<PlayBackMarkerDetail<*>>()
    private var routePaths = ArrayList<TripWisePlaybackItem.Trip.Path>()

    private var cameraMarkers = ArrayList<Any>()
    private var alarmMarkers = ArrayList<Any>()
    private var extraMarkers = ArrayList<Any>()
    private var inactiveMarkers= ArrayList<Any>()
    private var alertItems = ArrayList<Any>()
    private val latLngHistory = ArrayList<LatLng>()

    private var markerRadius = 0
    private var inactiveCount = 0
    private var pointCount = 0
    private var alertCount = 0
    private var idleCount = 0
    private var loadCount = 0

    private var isSpeedAboveLimit = true
    private var showStoppage = true
    private var showIdle = true
    private var showInactive = true

    private var currentPrivateMode = false
    private var currentLatLng: LatLng? = null
    private var anchorOffset = 0f
    private var currentStatus = ""
    private var currentFilterName = ""

    private fun buildDateWiseTripData(){
        // With no trips the existing table is kept as it is, not cleared.
        if (tripWisePlaybackItem.trips.size > 0) {
            htDateWiseTripData.clear()

            var totalDistance = tripWisePlaybackItem.trips[0].totalDistance.toFloat()
            var alertCount = tripWisePlaybackItem.trips[0].alerts.size
            var tripCount = 1

            // Trip 0 seeds the running totals above, so its iteration only sets the duration
            // label; trips after it either join the current day group or close it.
            for (k in tripWisePlaybackItem.trips.indices) {
                if (k == 0) {
                    currentFilterName = addTimeStrings(tripWisePlaybackItem.trips[k].totalDuration)
                    continue
                }
                // Grouping compares each trip only with its neighbour, so trips of one date must
                // be adjacent in the list; a date that reappears after another date overwrites the
                // earlier header under the same key.
                if (tripWisePlaybackItem.trips[k].startDate == tripWisePlaybackItem.trips[k - 1].startDate) {
                    tripCount++
                    totalDistance += tripWisePlaybackItem.trips[k].totalDistance.toFloat()
                    alertCount += tripWisePlaybackItem.trips[k].alerts.size
                    currentFilterName = addTimeStrings(tripWisePlaybackItem.trips[k].totalDuration)
                } else {
                    // A finished group is keyed by its last trip's start day, formatted from
                    // startMillis, while the header itself carries the raw startDate string.
                    val key = DateRangeHelper.formatMillis(
                        "dd-MM-yyyy",
                        tripWisePlaybackItem.trips[k - 1].startMillis
                    )
                    htDateWiseTripData[key] = HeaderValues(
                        tripWisePlaybackItem.trips[k - 1].startDate,
                        tripCount,
                        totalDistance,
                        alertCount,
                        currentFilterName
                    )
                    // The label for a new group starts from the first trip of that group only, not
                    // from the previous group's value.
                    currentFilterName = ""
                    currentFilterName = addTimeStrings(tripWisePlaybackItem.trips[k].totalDuration)
                    tripCount = 1

                    totalDistance = tripWisePlaybackItem.trips[k].totalDistance.toFloat()
                    alertCount = tripWisePlaybackItem.trips[k].alerts.size
                }
            }
            // The loop only writes a group when the date changes, so the final group is stored
            // here. With three trips on dates A, A, B the table ends as A with 2 trips and B with
            // 1 trip.
            val lastKey = DateRangeHelper.formatMillis(
                "dd-MM-yyyy",
                tripWisePlaybackItem.trips[tripWisePlaybackItem.trips.size - 1].startMillis
            )
            htDateWiseTripData[lastKey] = HeaderValues(
                tripWisePlaybackItem.trips[tripWisePlaybackItem.trips.size - 1].startDate,
                tripCount,
                totalDistance,
                alertCount,
                currentFilterName
            )
        }
    }

    private var pathColor = Color.BLUE
    private lateinit var htDateWiseTripData: Hashtable<String, HeaderValues>
    private var speedLimit = 0
    private var idleMinDuration = 0
    private var speedIconRes = R.drawable.four_x_speed

    private var alertIndex = 0
    private fun updateDataPointMarkers(isVisible: Boolean) {
        try {
            // Markers are created only once. Later calls just toggle the existing ones, and hiding
            // before any exist does nothing.
            if (cameraMarkers.size > 0) {
                for (marker in cameraMarkers) {
                    setMarkerVisibility(marker, isVisible)
                }
            } else {
                if (alDataPointMarkerDetail.size > 0) {
                    if (isVisible) {
                        setLoading(true)
                        for (i in alDataPointMarkerDetail.indices) {
                            if (alDataPointMarkerDetail[i].type.equals(
                                    "typeDataPoint",
                                    true
                                )
                            ) {
                                addDataPointMarker(alDataPointMarkerDetail[i])
                            }
                        }
                        setLoading(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error data point " + e.message)
        }
    }

    private fun drawGeofences(geofenceDataBeans: ArrayList<GeofenceDataBean>?) {
        try {
            // A null list throws here, and the catch below swallows it, so nothing is drawn. An
            // exception in one geofence also stops all the geofences after it.
            for (geofenceBean in geofenceDataBeans!!) {
                val geofenceType = geofenceBean.geotype
                val name = geofenceBean.region
                val latLngs = ArrayList<LatLng>()

                for (point in geofenceBean.geopoint) {
                    latLngs.add(LatLng(point.lat, point.lon))
                }

                drawGeoShape(
                    latLngs,
                    name,
                    geofenceType,
                    geofenceBean.fillColor,
                    geofenceBean.strokeColor
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideTripPanel() {
        binding.btnAreaMeasurement.visibility =
            if (getSessionHelper().getProjectId() == 37) View.VISIBLE else View.GONE
    }

    private fun addTripMarkers(playback: TripWisePlaybackItem, currentTrip: TripWisePlaybackItem.Trip?, potentialOnly: Boolean) {
        // The counters are reset on every call, yet alMarkerDetail is never cleared here, so
        // repeated calls append after earlier entries and numbering restarts at 1.
        markerRadius = 0
        alertCount = 0
        alertIndex = 0
        inactiveCount = 0
        pointCount = 0
        idleCount = 0
        loadCount = 0

        // When potentialOnly is true, stoppages, inactive periods and tolls are skipped, but
        // alerts, idle, path and load markers are still added below.
        if (!potentialOnly && playback.stoppages.size > 0) {
            // The list is sorted in place before trimming, so the first and last entries are the
            // earliest and latest arrivals.
            playback.stoppages.sortWith(compareBy { it.arrivalMillis })

            val firstArrivalMillis = playback.stoppages[0].arrivalMillis
            val lastArrivalMillis = playback.stoppages[playback.stoppages.size - 1].arrivalMillis

            // routePaths must hold at least one point here, or indexing fails. A stop whose
            // arrival is at or before the first path point is dropped, and likewise the last stop
            // if it arrives at or after the final point.
            if (firstArrivalMillis <= routePaths[0].millis) {
                playback.stoppages.removeAt(0)
            }

            // lastArrivalMillis was read before the first removal. With a single stop that matches
            // both checks, the first removal empties the list and this removal then fails on an
            // empty list.
            if (lastArrivalMillis >= routePaths[routePaths.size - 1].millis) {
                playback.stoppages.removeAt(playback.stoppages.size - 1)
            }

            // Stops are numbered from 1 in arrival order after the trimming, so the numbers stay
            // gapless.
            for (i in playback.stoppages.indices) {
                val markerCount = markerRadius + 1
                playback.stoppages[i].stopNo = markerCount.toString()
                // Each detail records alMarkerDetail.size before it is added, so the stored index
                // is its own position in the list.
                val detail = PlayBackMarkerDetail(
                    playback.stoppages[i].arrivalMillis,
                    "typeStop",
                    alMarkerDetail.size,
                    playback.stoppages[i],
                    playback.stoppages[i].stopNo
                )
                alMarkerDetail.add(detail)
                markerRadius = markerCount
            }
        }

        if (!potentialOnly && playback.inactive.size > 0) {
            playback.inactive.sortWith(compareBy { it.inactiveMillis })
            for (i in playback.inactive.indices) {
                inactiveCount++
                playback.inactive[i].inactiveNo = inactiveCount.toString()

                alMarkerDetail.add(
                    PlayBackMarkerDetail(
                        playback.inactive[i].inactiveMillis,
                        "typeInactive",
                        alMarkerDetail.size,
                        playback.inactive[i],
                        playback.inactive[i].inactiveNo
                    )
                )
            }
        }

        if (!potentialOnly && playback.tollInfo.size > 0) {
            playback.tollInfo.sortWith(compareBy { it.arrivalMillis })
            for (i in playback.tollInfo.indices) {
                pointCount++
                playback.tollInfo[i].tollNo = pointCount.toString()

                alMarkerDetail.add(
                    PlayBackMarkerDetail(
                        playback.tollInfo[i].arrivalMillis,
                        "typeToll",
                        alMarkerDetail.size,
                        playback.tollInfo[i],
                        playback.tollInfo[i].tollNo
                    )
                )
            }
        }


        // A null trip means every trip is processed, and alert numbers keep counting up across
        // trips because alertCount is shared.
        if (currentTrip == null) {
            for (trip in playback.trips) {
                addAlertMarkers(trip)
                addIdleMarkers(trip)
                addPathMarkers(trip)
                addLoadMarkers(trip)
            }
        } else {
            addAlertMarkers(currentTrip)
            addIdleMarkers(currentTrip)
            addPathMarkers(currentTrip)
            addLoadMarkers(currentTrip)
        }
    }

    private fun addAlertMarkers(trip: TripWisePlaybackItem.Trip) {
        trip.alerts.sortWith(compareBy { it.alertMillis })

        // Each alert stores its index before the add, matching the position its detail takes in
        // alMarkerDetail.
        for (i in trip.alerts.indices) {
            alertCount++
            trip.alerts[i].alertNo = alertCount.toString()
            trip.alerts[i].index = alMarkerDetail.size

            alMarkerDetail.add(
                PlayBackMarkerDetail(
                    trip.alerts[i].alertMillis,
                    "typeAlert",
                    alMarkerDetail.size,
                    trip.alerts[i],
                    trip.alerts[i].alertNo
                )
            )
        }

        // Alerts nested in idle periods continue the same numbering as the trip's own alerts, so
        // the two sequences never repeat a number within one call.
        for (idle in trip.idle) {
            idle.alerts.sortWith(compareBy { it.alertMillis })

            for (i in idle.alerts.indices) {
                alertCount++
                idle.alerts[i].alertNo = alertCount.toString()
                idle.alerts[i].index = alMarkerDetail.size

                alMarkerDetail.add(
                    PlayBackMarkerDetail(
                        idle.alerts[i].alertMillis,
                        "typeAlert",
                        alMarkerDetail.size,
                        idle.alerts[i],
                        idle.alerts[i].alertNo
                    )
                )
            }
        }
    }

    private fun setIdleVisible(isVisible: Boolean) {
        try {
            // Idle markers are always removed and rebuilt, unlike the other layers, which only
            // toggle visibility. That lets a changed idleMinDuration take effect and renumber the
            // markers.
            if (alarmMarkers.size > 0) {
                for (marker in alarmMarkers) {
                    removeMarker(marker)
                }

                alarmMarkers.clear()
            }

            if (alMarkerDetail.size > 0) {
                if (isVisible) {
                    setLoading(true)
                    var idleNo = 0

                    for (i in alMarkerDetail.indices) {
                        if (alMarkerDetail[i].type.equals(
                                "typeIdle",
                                true
                            )
                        ) {
                            // Only idle periods that last at least idleMinDuration seconds get a
                            // marker. idleNo counts only the ones shown, so the numbers stay
                            // consecutive.
                            if (ExtraUtils.durationSeconds(alMarkerDetail[i].idleItem.duration) >= idleMinDuration) {
                                idleNo = idleNo + 1
                                alMarkerDetail[i].idleItem.idleNo = idleNo.toString()

                                addIdleMarker(alMarkerDetail[i])
                            }
                        }
                    }
                    setLoading(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error idle" + e.message)
        }
    }

    private fun setInactiveVisible(isVisible: Boolean) {
        try {
            // If markers already exist they are toggled; otherwise they are created on the first
            // request to show them.
            if (inactiveMarkers.size > 0) {
                for (marker in inactiveMarkers) {
                    setMarkerVisibility(marker, isVisible)
                }
            } else {
                if (alMarkerDetail.size > 0) {
                    if (isVisible) {
                        setLoading(true)
                        for (i in alMarkerDetail.indices) {
                            if (alMarkerDetail[i].type.equals(
                                    "typeInactive",
                                    true
                                )
                            ) {
                                addInactiveMarker(alMarkerDetail[i])
                            }
                        }
                        setLoading(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error inactive " + e.message)
        }
    }
    
    private fun setLoadVisible(loadVisible: Boolean) {
        try {
            // Works the same way as the inactive layer: toggle if the markers exist, otherwise
            // build them only when they are being made visible.
            if (extraMarkers.size > 0) {
                for (marker in extraMarkers) {
                    setMarkerVisibility(marker, loadVisible)
                }
            } else {
                if (alMarkerDetail.size > 0) {
                    if (loadVisible) {
                        setLoading(true)
                        for (i in alMarkerDetail.indices) {
                            if (alMarkerDetail[i].type.equals(
                                    "typeLoad",
                                    true
                                )
                            ) {
                                addLoadEventMarker(alMarkerDetail[i])
                            }
                        }
                        setLoading(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error in load marker" + e.message)
        }
    }

    private fun drawSpeedPathPoint(path: TripWisePlaybackItem.Trip.Path) {
        try {
            val position = LatLng(path.lat, path.lon)

            // Before any current position is set, points only build up in the history, so the
            // first segment starts from real coordinates.
            if (currentLatLng == null) {
                latLngHistory.add(position)
            }

            // In this mode, speeds at or above the limit are drawn red and others blue. The other
            // mode draws green at or below the limit and blue above it, so a speed equal to the
            // limit falls in the highlighted colour in both modes.
            if (isSpeedAboveLimit) {
                if (path.speed.toInt() >= speedLimit) {
                    if (currentLatLng != null) {
                        // The colour only changes at a boundary. The buffered run is flushed as
                        // one polyline in the old colour, together with a connecting segment,
                        // before the new colour starts.
                        if (pathColor != Color.RED) {
                            if (latLngHistory.size != 0) {

                                val polyline = drawRouteLine(currentLatLng!!, position, pathColor, 6)
                                alertItems.add(polyline)

                                val polyline2 = addPolyLine(pathColor, 6, latLngHistory)
                                alertItems.add(polyline2)

                                latLngHistory.clear()
                            }
                        }

                        // A run of same-coloured points is only buffered. It is drawn when the
                        // colour next changes, so the trailing run stays in latLngHistory.
                        pathColor = Color.RED
                        latLngHistory.add(position)
                    }
                } else {
                    if (currentLatLng != null) {
                        if (pathColor != Color.BLUE) {
                            if (latLngHistory.size != 0) {

                                val polyline = drawRouteLine(currentLatLng!!, position, pathColor, 6)
                                alertItems.add(polyline)

                                val polyline2 = addPolyLine(pathColor, 6, latLngHistory)
                                alertItems.add(polyline2)

                                latLngHistory.clear()
                            }
                        }

                        pathColor = Color.BLUE
                        latLngHistory.add(position)
                    }
                }
            } else {
                if (path.speed.toInt() <= speedLimit) {
                    if (currentLatLng != null) {
                        if (pathColor != Color.GREEN) {
                            if (latLngHistory.size != 0) {

                                val polyline = drawRouteLine(currentLatLng!!, position, pathColor, 6)
                                alertItems.add(polyline)

                                val polyline2 = addPolyLine(pathColor, 6, latLngHistory)
                                alertItems.add(polyline2)

                                latLngHistory.clear()
                            }
                        }

                        pathColor = Color.GREEN
                        latLngHistory.add(position)
                    }
                } else {
                    if (currentLatLng != null) {
                        if (pathColor != Color.BLUE) {
                            if (latLngHistory.size != 0) {

                                val polyline = drawRouteLine(currentLatLng!!, position, pathColor, 6)
                                alertItems.add(polyline)

                                val polyline2 = addPolyLine(pathColor, 6, latLngHistory)
                                alertItems.add(polyline2)

                                latLngHistory.clear()
                            }
                        }

                        pathColor = Color.BLUE
                        latLngHistory.add(position)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", "error in polyline", e)
        }
    }

    private fun drawPrivatePathPoint(path: TripWisePlaybackItem.Trip.Path) {
        try {
            val position = LatLng(path.lat, path.lon)

            if (currentLatLng == null) {
                latLngHistory.add(position)
            }

            if (currentLatLng != null) {
                if (path.isPrivateMode) {
                    // The styled segment and the buffered run are both drawn only when this point
                    // and currentPrivateMode are both private. Otherwise the point just joins the
                    // buffer.
                    if (currentPrivateMode) {
                        val polyline = addRouteLineStyled(
                            currentLatLng!!,
                            position,
                            R.color.colorPrivateMode,
                            20
                        )
                        alertItems.add(polyline)

                        val polyline2 = addPolyLine(pathColor, 6, latLngHistory)
                        alertItems.add(polyline2)

                        latLngHistory.clear()
                    }
                }

                latLngHistory.add(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", "error in polyline", e)
        }
    }

    private fun setRouteVisible(setVisible: Boolean) {
        try {
            // The route is drawn only once. After that, every item in alertItems is toggled
            // through updateMarkerDraggable rather than drawn again.
            if (alertItems.size > 0) {
                for (item in alertItems) {
                    updateMarkerDraggable(item, setVisible)
                }
            } else {
                drawPlaybackPaths(setVisible)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error route" + e.message)
        }
    }

    companion object {
        /**
         * Assigned elsewhere. Reading it before assignment throws, and it holds onto the last
         * activity that set it.
         */
        lateinit var instance: PlaybackActivity
    }
}

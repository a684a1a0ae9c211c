package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.adapters.PlaybackTripAdapter
import app.base.BaseMapActivity
import app.binding.ActivityPlaybackBinding
import app.ui2.MarkerListenerHost
import app.ui2.PlaybackSettingsDialog
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import app.ui.helpers.getCurrencySymbol
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlayPathItem
import welratec.trakzee.models.TripWisePlaybackItem

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener,
    PlaybackSettingsDialog.ClickListener, MarkerListenerHost.MarkerAlertListener,
    SeekBar.OnSeekBarChangeListener, PlaybackTripAdapter.OnPlaybackClickListener, TabLayout.OnTabSelectedListener {
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var isPlaying: Boolean = false
    private var vehicleId: Int = 0
    private var playBackMarkerNumber: String? = null
    private var currentLatLng: LatLng? = null
    private lateinit var tripWisePlaybackItem: TripWisePlaybackItem
    private var selectedIndex: Int = 0
    private var seekProgress: Int = 0
    /**
     * seekProgress and seekMax hold the seek bar state alongside isPlaying, but they are not read
     * in this method.
     */
    private var seekMax: Int = 0
    private var isFirstLoad: Boolean = true
    private var playPathItems = ArrayList<PlayPathItem>()
    private var tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var routePaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var markerDetails2 = ArrayList<PlayBackMarkerDetail<*>>()
    private var dataPointDetails = ArrayList<PlayBackMarkerDetail<*>>()
    private var alertMarkerDetails = ArrayList<PlayBackMarkerDetail<*>>()
    private var alarmMarkers = ArrayList<Any?>()
    private var inactiveMarkers = ArrayList<Any?>()
    private var filteredItems = ArrayList<Any?>()
    private var extraMarkers = ArrayList<Any?>()
    private var speedUnit: String = "km/h"
    private var isAutoFollow: Boolean = true

    companion object {
        /**
         * The activity stores its most recent instance here. Reading it before it has been
         * assigned throws.
         */
        lateinit var instance: PlaybackActivity
    }

    // Fills the detail card for the selected playback marker and moves the map to its position.
    private fun showDetail(details: PlayBackMarkerDetail<*>) {
        // While markerDetails2 is empty, the whole card is left untouched, including the action
        // bar title and the camera.
        if (markerDetails2.count() > 0) {
            // A single drawable is fetched per call and tinted per marker type. Each branch
            // assigns it to the count or toll view, and if it cannot be loaded, that view keeps
            // its previous background.
            val shape = ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)
            binding.layPlaybackStoppage.layDuration.visibility = View.VISIBLE
            // The title starts as the route preview text. The data-point branch replaces it with
            // that point's formatted time.
            val title = getString(R.string.route_preview)
            setActionBarTitle(title)
            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
            binding.layPlaybackStoppage.ivMapView.visibility = View.VISIBLE
            binding.layPlaybackStoppage.ivMapView.setOnClickListener { showMapView(this, it) }
            binding.layPlaybackStoppage.ivListView.setOnClickListener { showListView(this, it) }

            // These buttons are hidden first so that a card left over from an earlier alert does
            // not keep its video actions.
            binding.layPlaybackStoppage.btnAlertVideo.visibility = View.GONE
            binding.layPlaybackStoppage.btnVideoPlayer.visibility = View.GONE

            // These two views start hidden on every call. Most branches then make the count
            // visible, and only the load branch shows the load icon. INVISIBLE keeps their space
            // in the layout.
            binding.layPlaybackStoppage.ivLoadEvent.visibility = View.INVISIBLE
            binding.layPlaybackStoppage.tvCount.visibility = View.INVISIBLE
            try {
                val latLngs =
                    when (details.type) {
                        "typeStop" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            binding.layPlaybackStoppage.layStoppage.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.VISIBLE
                            val d = details.stopItem
                            val stopNo = details.stopItem.stopNo
                            binding.layPlaybackStoppage.tvLocation.setText(d.location)
                            binding.layPlaybackStoppage.tvStartTime.setText(d.arrival)
                            binding.layPlaybackStoppage.tvEndTime.setText(d.departure)
                            binding.layPlaybackStoppage.tvCount.text = stopNo

                            if (shape != null) {
                                shape.setTint(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_highlight
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = shape
                            }
                            binding.layPlaybackStoppage.tvType.setText(getString(R.string.parking) + " - ")
                            binding.layPlaybackStoppage.tvDuration.setText(d.halt)

                            binding.layPlaybackStoppage.tvType.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_highlight
                                )
                            )

                            // Units come from the trip's vehicle info. If that info is null, the
                            // template prints "null" after the number.
                            binding.layPlaybackStoppage.tvAvgSpeed.setText("${d.avgSpeed} ${tripWisePlaybackItem.vehicleInfo?.speedUnit}")
                            binding.layPlaybackStoppage.tvMaxSpeed.setText("${d.maxSpeed} ${tripWisePlaybackItem.vehicleInfo?.speedUnit}")
                            binding.layPlaybackStoppage.tvAlertCount.setText("${d.noOfAlert}")
                            binding.layPlaybackStoppage.tvTotalDistance.setText("${d.distance.totalDistance} ${tripWisePlaybackItem.vehicleInfo?.distanceUnit}")
                            binding.layPlaybackStoppage.tvLastStopDistance.setText("${d.distance.fromLastStop} ${tripWisePlaybackItem.vehicleInfo?.distanceUnit}")
                            binding.layPlaybackStoppage.tvDifferenceDistance.setText("${d.distance.differenceDistance} ${tripWisePlaybackItem.vehicleInfo?.distanceUnit}")
                            // Durations always get a literal "hrs" suffix, whatever the value's
                            // own format.
                            binding.layPlaybackStoppage.tvLastStopDuration.setText("${d.duration.fromLastStop} hrs")
                            binding.layPlaybackStoppage.tvTotalDuration.setText("${d.duration.totalDuration} hrs")
                            binding.layPlaybackStoppage.tvDifferenceDuration.setText("${d.duration.differenceDuration} hrs")


                            binding.layPlaybackStoppage.ivStopNavigation.visibility = View.VISIBLE
                            // The click handler captures this stop's item, so it opens the stop
                            // that was selected when the card was filled.
                            binding.layPlaybackStoppage.ivStopNavigation.setOnClickListener { openStopInMaps(d, this, it) }
                            d.position()
                        }
                        "typeAlert" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            binding.layPlaybackStoppage.layStoppage.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE
                            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
                            val d = details.alertDetail
                            val alertNo = d.alertNo
                            if (shape != null) {
                                shape.setTint(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.alert_red
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = shape
                            }

                            binding.layPlaybackStoppage.tvCount.text = alertNo
                            binding.layPlaybackStoppage.tvLocation.setText(d.location)
                            binding.layPlaybackStoppage.tvDuration.setText("")
                            // Private-mode alerts, and alerts of category 85 or 86, show their
                            // information text in the type slot. All other alerts show their type
                            // name there.
                            val alertType =
                                if (d.type.equals(
                                        "Private_mode",
                                        true
                                    )
                                ) {
                                    d.information
                                } else if (d.category == 85 || d.category == 86) {
                                    d.information
                                } else {
                                    d.type
                                }
                            binding.layPlaybackStoppage.tvType.setText(alertType)
                            binding.layPlaybackStoppage.tvStartTime.setText("--")
                            binding.layPlaybackStoppage.tvEndTime.setText(d.alertDateTime)

                            binding.layPlaybackStoppage.tvType.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.alert_red
                                )
                            )
                            // The video layout is only made visible here and is never hidden in
                            // this method. The video buttons are hidden near the top of every call
                            // but are not shown again in this branch.
                            if (!d.videoUrl.isBlank()) {
                                binding.layPlaybackStoppage.layVideo.visibility = View.VISIBLE
                                binding.layPlaybackStoppage.btnAlertVideo.setOnClickListener { openAlertVideoUrl(this, d, it) }
                                binding.layPlaybackStoppage.btnVideoPlayer.setOnClickListener { openVideoPlayer(this, d, it) }
                            }
                            d.position()
                        }
                        "typeIdle" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            // Unlike the stop branch, idle markers do not set layStoppage here, so
                            // its visibility is whatever the previous selection left.
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE
                            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE

                            val it = details.idleItem
                            if (shape != null) {
                                shape.setTint(ContextCompat.getColor(this, R.color.idle))
                                binding.layPlaybackStoppage.tvCount.background = shape
                            }

                            binding.layPlaybackStoppage.tvCount.text = it.idleNo
                            binding.layPlaybackStoppage.tvLocation.setText(it.location)
                            binding.layPlaybackStoppage.tvType.setText(getString(R.string.idling) + " - ")
                            binding.layPlaybackStoppage.tvDuration.setText(it.duration)
                            binding.layPlaybackStoppage.tvStartTime.setText(it.startDateTime)
                            binding.layPlaybackStoppage.tvEndTime.setText(it.endDateTime)

                            binding.layPlaybackStoppage.tvType.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.idle
                                )
                            )
                            it.position()
                        }
                        "typeInactive" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            // The inactive branch also leaves layStopDetail and layMoreInfo as
                            // they were. layMoreInfo was already hidden at the top of the method.
                            binding.layPlaybackStoppage.layStoppage.visibility = View.VISIBLE

                            val it = details.inactiveItem
                            if (shape != null) {
                                shape.setTint(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.inactive_color
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = shape
                            }

                            binding.layPlaybackStoppage.tvCount.text = it.inactiveNo
                            binding.layPlaybackStoppage.tvStartTime.setText(it.inactiveDateTime)
                            binding.layPlaybackStoppage.tvEndTime.setText(it.activeDateTime)
                            binding.layPlaybackStoppage.tvLocation.setText(it.inactiveLocation)
                            binding.layPlaybackStoppage.tvType.setText(getString(R.string.inactive) + " - ")
                            binding.layPlaybackStoppage.tvDuration.setText(it.duration)

                            binding.layPlaybackStoppage.tvType.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.inactive_color
                                )
                            )
                            it.position()
                        }
                        "typeFlag" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            binding.layPlaybackStoppage.layStoppage.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE
                            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
                            val it = details.flagItem
                            binding.layPlaybackStoppage.tvLocation.setText(it.location)
                            if (shape != null) {
                                shape.setTint(ContextCompat.getColor(this, R.color.running))
                                binding.layPlaybackStoppage.tvCount.background = shape
                            }

                            binding.layPlaybackStoppage.tvType.setTextColor(ContextCompat.getColor(this, R.color.running))
                            // INVISIBLE rather than GONE keeps the duration row's space, so the
                            // card keeps the same height for flags.
                            binding.layPlaybackStoppage.layDuration.visibility = View.INVISIBLE
                            binding.layPlaybackStoppage.tvStartTime.text = it.time
                            binding.layPlaybackStoppage.tvEndTime.text = "--"
                            // A null flagName throws here and is swallowed by the catch. That
                            // happens after the start and end text have already been set to the
                            // defaults above. Only the word "start", in any case, picks the
                            // start-flag icon; every other name gets the end-flag icon.
                            if (details.flagName!!.lowercase(Locale.getDefault())
                                    .equals("start", true)
                            ) {
                                binding.layPlaybackStoppage.tvStartTime.text = it.time
                                binding.layPlaybackStoppage.tvEndTime.text = "--"
                                // setBackgroundResource replaces the tinted shape set a few lines
                                // above, so for flags the tint never shows.
                                binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.ic_start_flag)
                            } else {
                                binding.layPlaybackStoppage.tvStartTime.text = "--"
                                binding.layPlaybackStoppage.tvEndTime.text = it.time
                                binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.ic_end_flag)
                            }
                            // The flag icon itself is the marker, so the count text is cleared
                            // rather than showing a number.
                            binding.layPlaybackStoppage.tvCount.text = ""
                            it.position()
                        }
                        "typeDataPoint" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE
                            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
                            val it = details.dataPointItem
                            val dateFormat =
                                if (ExtraUtils.isTwentyFourHour()) "hh:mm" else "h:mm a"
                            val format = "dd-MM-yyyy $dateFormat"
                            val dataTime = DateRangeHelper.formatMillis(format, it.millis)
                            setActionBarTitle(dataTime)
                            binding.layPlaybackStoppage.tvStatus.text = it.status
                            binding.layPlaybackStoppage.odometerView.value = it.odometer
                            binding.layPlaybackStoppage.tvSpeed.text = it.speed
                            binding.layPlaybackStoppage.tvSpeedUnit.text = speedUnit
                            // This is the distance covered since the first route point, not an
                            // odometer reading. For example, it.km 152.346 minus routePaths[0].km
                            // 140.1 gives "12.25". String.format uses the default locale, so the
                            // decimal separator may be a comma. If routePaths is empty, this
                            // indexing throws, the catch takes over, and the camera does not move.
                            val distance = String.format("%.2f", it.km - routePaths[0].km)
                            binding.layPlaybackStoppage.tvDistance.text = distance
                            // The distance unit is whatever comes before the slash in speedUnit,
                            // so "km/h" shows as "km". A speedUnit without a slash is shown whole.
                            binding.layPlaybackStoppage.tvDistanceUnit.text =
                                speedUnit.split("/")[0]
                            // The empty check and the blank check overlap; together with "--" they
                            // cover the values that mean no fuel reading.
                            if (it.fuel.isNotEmpty() && !it.fuel.isBlank() && it.fuel != "--") {
                                binding.layPlaybackStoppage.layFuel.visibility = View.VISIBLE
                                binding.layPlaybackStoppage.tvFuel.text = it.fuel
                                binding.layPlaybackStoppage.tvFuelUnit.visibility = View.GONE
                                // A single token means the fuel text carries no unit of its own,
                                // so the separate unit label is shown. Text like "12 L" keeps the
                                // label hidden.
                                val array = it.fuel.split(" ")
                                if (array.size == 1) {
                                    binding.layPlaybackStoppage.tvFuelUnit.visibility = View.VISIBLE
                                }
                            } else {
                                binding.layPlaybackStoppage.layFuel.visibility = View.GONE
                            }

                            binding.layPlaybackStoppage.tvDataPointLocation.text = it.location
                            it.position()
                        }
                        "typeToll" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layStoppage.visibility = View.GONE
                            // Toll cards hide the shared location row and show their own toll
                            // location. Later branches never restore layLocation, so it stays
                            // hidden afterwards.
                            binding.layPlaybackStoppage.layLocation.visibility = View.GONE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE
                            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
                            val d = details.tollItem
                            if (shape != null) {
                                shape.setTint(ContextCompat.getColor(this, R.color.toll_color))
                                // Toll markers tint tvTollNo instead of tvCount, because the toll
                                // layout has its own number view.
                                binding.layPlaybackStoppage.tvTollNo.background = shape
                            }
                            binding.layPlaybackStoppage.tvTollNo.text = d.tollNo
                            binding.layPlaybackStoppage.tvTollLocation.text = d.location
                            binding.layPlaybackStoppage.tvTollCost.text =
                                "${getCurrencySymbol(d.currencyUnit)}${d.tollCost}"
                            d.position()
                        }
                        "typeLoad" -> {
                            binding.layPlaybackStoppage.ivLoadEvent.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            binding.layPlaybackStoppage.layStoppage.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE
                            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
                            val loadEvent = details.loadEvent
                            binding.layPlaybackStoppage.tvLocation.setText(loadEvent.location)
                            val startTime =
                                "${loadEvent.startDate} ${loadEvent.startTime} - (${loadEvent.startWeight} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"
                            val endTime =
                                "${loadEvent.endDate} ${loadEvent.endTime} - (${loadEvent.endWeight} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"
                            binding.layPlaybackStoppage.tvStartTime.text = startTime
                            binding.layPlaybackStoppage.tvEndTime.text = endTime
                            // The event is lowercased in the English locale so that the comparison
                            // with "loading" does not depend on the device language. Any other
                            // event gets the unloading icon.
                            if (loadEvent.event.lowercase(Locale.ENGLISH) == "loading") {
                                binding.layPlaybackStoppage.tvCount.background =
                                    ContextCompat.getDrawable(this, R.drawable.ic_loading)
                            } else {
                                binding.layPlaybackStoppage.tvCount.background =
                                    ContextCompat.getDrawable(this, R.drawable.ic_unloading)
                            }
                            // The type label shows the event text as it came, not lowercased.
                            binding.layPlaybackStoppage.tvType.text = "${details.loadEvent.event} - "
                            binding.layPlaybackStoppage.tvDuration.text =
                                "${loadEvent.duration}(${loadEvent.weightDifference} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"
                            binding.layPlaybackStoppage.tvType.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorLoadEvent
                                )
                            )
                            loadEvent.position()
                        }
                        else -> null
                    }
                // Most branches end by returning the marker's position, and that becomes latLngs.
                // An unknown type gives null, so the !! throws here and the catch below swallows
                // it, leaving the camera where it was. The same applies to any exception thrown
                // inside a branch. Which of the two camera calls runs depends only on whether the
                // current zoom is above 15.6.
                if (getCurrentZoom() > 15.6) moveCamera(latLngs!!) else moveToLocation(latLngs!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}

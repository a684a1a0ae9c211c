/*
 * Shows one report item on a map. setupViews reads the item from the fragment arguments under the
 * key "Item" and stores it, and updateMapContent draws it later. updateMapContent chooses the
 * drawing by the item's runtime type. Single-location items get one marker, a camera move and a
 * scroll limit around that point. Trip, fuel trip, inactive, ignition and AC items get start and
 * end markers joined by a polyline, a scroll limit over the point list and a camera fitted to it.
 * The item lives in the nullable itemValue, so setItem must run before updateMapContent, or
 * getItem throws.
 */
package app.ui.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.ui2.BaseMapFragment
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import app.binding.FragmentMapCardBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.ValmeDorDetailItem
import welratec.trakzee.models.CyviLixItem
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.LoadingUnloadingDetailItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.RaldeViaDetailItem
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.ViolationDetailItem
import java.util.Locale

/**
 * T is only bounded by Any, so one fragment class serves every report type, and the real type is
 * resolved at draw time by the is-checks in updateMapContent rather than by T.
 */
class CardMapFragment<T : Any>:
    BaseMapFragment<FragmentMapCardBinding>(FragmentMapCardBinding::inflate) {

    /**
     * Reads itemValue on every call. Before setItem has run it is null, and this throws
     * UninitializedPropertyAccessException instead of returning null, so callers never see a
     * missing item as a value.
     */
    fun getItem() : T {
        return itemValue ?: throw UninitializedPropertyAccessException("lateinit property item has not been initialized")
    }
    /**
     * Replaces any earlier item. A later updateMapContent draws whatever was stored last.
     */
    fun setItem(item : T) {
        itemValue = item
    }

    /**
     * Tells the base map fragment which view in the inflated FragmentMapCardBinding layout holds
     * the map.
     */
    override fun getMapLayoutId(): Int {
        return R.id.map_container
    }

    /**
     * Public wrapper so setupViews and outside callers can start the base class map setup without
     * calling setupMapFragment directly.
     */
    fun setupMap(){
        setupMapFragment()
    }

    override fun getScreenName(): String = ""

    override fun updateMapContent() {
        // Runs before the type dispatch, so the map type is applied even when a branch returns
        // early or the item matches no branch.
        setMapType()

        // Both vals are declared without a value. Kotlin allows each branch to assign them at most
        // once, and branches that do not need one leave it unassigned.
        val latLngList: List<LatLng>
        val lastLocation: LatLng

        // Branches are tested top to bottom and the first matching type wins. An item of any type
        // not listed reaches else, and nothing beyond the map type is set.
        when(getItem()){

            is ValmeDorDetailItem.ValmeDorDetail -> {
                // Single-point pattern, repeated by several later branches: marker with arguments
                // 1f, 1f, 0.5f, a camera move to the same position, then setScrollLimit with no
                // list, that point and false.
                addMarker(
                    (getItem() as ValmeDorDetailItem.ValmeDorDetail).position,
                    createMarkerIcon(R.drawable.ic_map_normal_marker), 1f,1f,0.5f)

                moveCamera((getItem() as ValmeDorDetailItem.ValmeDorDetail).position)
                lastLocation = (getItem() as ValmeDorDetailItem.ValmeDorDetail).position
                // The point-based call form. The path branches instead pass a list, null and true.
                setScrollLimit(null, lastLocation, false)
            }

            is LockUnlockDetailItem -> {
                addMarker(
                    (getItem() as LockUnlockDetailItem).position,
                    createMarkerIcon(R.drawable.ic_report_map_icon), 1f,1f,0.5f)

                moveCamera((getItem() as LockUnlockDetailItem).position)
                lastLocation = (getItem() as LockUnlockDetailItem).position
                setScrollLimit(null, lastLocation, false)
            }

            is AcMisusedDetailItem -> {
                addMarker(
                    (getItem() as AcMisusedDetailItem).position,
                    createMarkerIcon(R.drawable.ic_trip_report_end), 1f,1f,0.5f)

                moveCamera((getItem() as AcMisusedDetailItem).position)
                lastLocation = (getItem() as AcMisusedDetailItem).position
                setScrollLimit(null, lastLocation, false)
            }

            is IdleDetailItem -> {
                // Unlike the other position branches, this one uses marker arguments 0.5f, 0.5f,
                // 0f.
                addMarker(
                    (getItem() as IdleDetailItem).position,
                    createMarkerIcon(R.drawable.ic_report_idle_map_icon), 0.5f, 0.5f, 0f)

                moveCamera((getItem() as IdleDetailItem).position)
                // Issued after moveCamera, so the last camera instruction for an idle item centres
                // on the position at zoom 13f.
                moveCameraWithZoom((getItem() as IdleDetailItem).position, 13f)
                lastLocation = (getItem() as IdleDetailItem).position
                setScrollLimit(null, lastLocation, false)
            }

            is TripListItem.TripData -> {

                // Keeps only the position of each path element, in path order. For a three-point
                // path, index 0 gets the start marker, index 2 gets the end marker, and the
                // polyline passes through all three.
                latLngList = (getItem() as TripListItem.TripData).path.map { list -> list.position }
                // An empty path returns before any marker, line or camera change, so only the map
                // type from the top of the method is applied.
                if (latLngList.isNotEmpty()){
                    addMarker(
                        latLngList[0],
                        createMarkerIcon(R.drawable.ic_report_running_map_icon),0.5f, 0.5f, 0f
                    )

                    // The line is drawn in the report path color with width 5. It is added between
                    // the start and end markers.
                    addPolyLine(ContextCompat.getColor(requireActivity(), R.color.report_path_color), 5, latLngList)

                    // With a one-point path, index size - 1 is 0, so the end marker lands on the
                    // same spot as the start marker.
                    addMarker(
                        latLngList[latLngList.size - 1],
                        createMarkerIcon(R.drawable.ic_report_map_icon),0.5f, 0.5f, 0f
                    )

                    // The scroll limit is set from the whole list before the camera is fitted to
                    // it.
                    setScrollLimit(latLngList, null, true)
                    // If boundCamera throws, the stack trace is printed and the method ends
                    // normally, so the markers and line already added stay on the map.
                    try {
                        boundCamera(150, latLngList, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    return
                }
            }
            is StoppageDetailItem -> {

                // Stoppage items carry separate lat and lon fields, so each use builds its own
                // LatLng from them.
                val position = LatLng(
                    (getItem() as StoppageDetailItem).lat, (getItem() as StoppageDetailItem).lon)

                addMarker(
                    position,
                    createMarkerIcon(R.drawable.ic_report_stoppage_map_pin),0.5f, 0.5f, 0f)

                // Zooms to 13f, like the idle branch, instead of using plain moveCamera.
                moveCameraWithZoom(LatLng(
                    (getItem() as StoppageDetailItem).lat,
                    (getItem() as StoppageDetailItem).lon),13f)

                lastLocation = LatLng(
                    (getItem() as StoppageDetailItem).lat, (getItem() as StoppageDetailItem).lon)
                setScrollLimit(null, lastLocation, false)
            }

            is InactiveDetailItem -> {
                // Assigning an ArrayList smart-casts the List-typed val, which makes add
                // available. The list always holds exactly two points: from, then to.
                latLngList = arrayListOf()
                // Each of the four coordinates is unwrapped with !!, so a null in any of them
                // throws NullPointerException before anything is drawn.
                latLngList.add(
                    LatLng(
                        (getItem() as InactiveDetailItem).fromLat!!.toDouble(),
                        (getItem() as InactiveDetailItem).fromLon!!.toDouble()
                    )
                )
                latLngList.add(
                    LatLng(
                        (getItem() as InactiveDetailItem).toLat!!.toDouble(),
                        (getItem() as InactiveDetailItem).toLon!!.toDouble()
                    )
                )

                if (latLngList.isNotEmpty()){
                    addMarker(
                        latLngList[0],
                        createMarkerIcon(R.drawable.ic_inactive_report_start_location),0.5f, 0.5f, 0f
                    )

                    // The inactive path color is also used by the ignition and AC branches below.
                    addPolyLine(ContextCompat.getColor(
                        requireActivity(), R.color.report_inactive_path_color),
                        5,
                        latLngList)

                    addMarker(
                        latLngList[latLngList.size - 1],
                        createMarkerIcon(R.drawable.ic_inactive_report_end_location),0.5f, 0.5f, 0f
                    )

                    setScrollLimit(latLngList, null, true)
                    try {
                        boundCamera(150, latLngList, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    return
                }
            }

            is POIDetailItem -> {
                addMarker(
                    LatLng(
                        (getItem() as POIDetailItem).lat,
                        (getItem() as POIDetailItem).lon
                    ),
                    createMarkerIcon(R.drawable.ic_report_map_icon), 1f,1f,0.5f)

                moveCamera(LatLng(
                    (getItem() as POIDetailItem).lat,
                    (getItem() as POIDetailItem).lon))
                lastLocation = LatLng(
                    (getItem() as POIDetailItem).lat,
                    (getItem() as POIDetailItem).lon)
                setScrollLimit(null, lastLocation, false)
            }

            is IgnitionDetailItem -> {
                // Same two-point build as the inactive branch, from start and end coordinates that
                // are read directly, with no null unwrapping.
                latLngList = arrayListOf()
                latLngList.add(
                    LatLng(
                        (getItem() as IgnitionDetailItem).startLat,
                        (getItem() as IgnitionDetailItem).startLng
                    )
                )
                latLngList.add(
                    LatLng(
                        (getItem() as IgnitionDetailItem).endLat,
                        (getItem() as IgnitionDetailItem).endLng
                    )
                )

                if (latLngList.isNotEmpty()){
                    // The start point uses the ignition start icon and the end point the analog
                    // ignition icon. Scroll limit and camera fitting follow the trip pattern.
                    addMarker(
                        latLngList[0],
                        createMarkerIcon(R.drawable.ic_ignition_start),0.5f, 0.5f, 0f
                    )

                    addPolyLine(ContextCompat.getColor(
                        requireActivity(), R.color.report_inactive_path_color),
                        5,
                        latLngList)

                    addMarker(
                        latLngList[latLngList.size - 1],
                        createMarkerIcon(R.drawable.ic_analog_report_ignition),0.5f, 0.5f, 0f
                    )
                    setScrollLimit(latLngList, null, true)
                    try {
                        boundCamera(150, latLngList, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    return
                }
            }

            is ViolationDetailItem -> {
                addMarker(
                    LatLng(
                        (getItem() as ViolationDetailItem).lat,
                        (getItem() as ViolationDetailItem).lon
                    ),
                    createMarkerIcon(R.drawable.ic_report_map_icon), 1f,1f,0.5f)

                moveCamera(LatLng(
                    (getItem() as ViolationDetailItem).lat,
                    (getItem() as ViolationDetailItem).lon))
                lastLocation = LatLng(
                    (getItem() as ViolationDetailItem).lat,
                    (getItem() as ViolationDetailItem).lon)
                setScrollLimit(null, lastLocation, false)
            }

            is CyviLixItem -> {
                addMarker(
                    LatLng(
                        (getItem() as CyviLixItem).lat,
                        (getItem() as CyviLixItem).lon
                    ),
                    createMarkerIcon(R.drawable.ic_report_map_icon), 1f,1f,0.5f)

                moveCamera(LatLng(
                    (getItem() as CyviLixItem).lat,
                    (getItem() as CyviLixItem).lon))
                lastLocation = LatLng(
                    (getItem() as CyviLixItem).lat,
                    (getItem() as CyviLixItem).lon)
                setScrollLimit(null, lastLocation, false)
            }

            is AdasDmsObjectDetailItem -> {
                addMarker(
                    LatLng(
                        (getItem() as AdasDmsObjectDetailItem).lat,
                        (getItem() as AdasDmsObjectDetailItem).lon
                    ),
                    createMarkerIcon(R.drawable.ic_map_normal_marker), 1f, 1f, 0.5f
                )

                moveCamera(LatLng(
                    (getItem() as AdasDmsObjectDetailItem).lat,
                    (getItem() as AdasDmsObjectDetailItem).lon
                ))
                lastLocation = LatLng(
                    (getItem() as AdasDmsObjectDetailItem).lat,
                    (getItem() as AdasDmsObjectDetailItem).lon
                )
                setScrollLimit(null, lastLocation, false)
            }

            is AcDetailItem -> {
                // Start and end coordinates of the AC item. The first becomes the AC-on marker and
                // the last the AC-off marker.
                latLngList = arrayListOf()
                latLngList.add(
                    LatLng(
                        (getItem() as AcDetailItem).startLat,
                        (getItem() as AcDetailItem).startLng
                    )
                )
                latLngList.add(
                    LatLng(
                        (getItem() as AcDetailItem).endLat,
                        (getItem() as AcDetailItem).endLng
                    )
                )

                if (latLngList.isNotEmpty()){
                    addMarker(
                        latLngList[0],
                        createMarkerIcon(R.drawable.ic_ac_on_report),0.5f, 0.5f, 0f
                    )

                    addPolyLine(ContextCompat.getColor(
                        requireActivity(), R.color.report_inactive_path_color),
                        5,
                        latLngList)

                    addMarker(
                        latLngList[latLngList.size - 1],
                        createMarkerIcon(R.drawable.ic_off_ac_report),0.5f, 0.5f, 0f
                    )
                    setScrollLimit(latLngList, null, true)
                    try {
                        boundCamera(150, latLngList, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    return
                }
            }

            is FuelTripListItem.TripData -> {

                // Same flow as the trip branch, but reading the FuelTripListItem path.
                latLngList = (getItem() as FuelTripListItem.TripData).path.map { list -> list.position }
                if (latLngList.isNotEmpty()){
                    addMarker(
                        latLngList[0],
                        createMarkerIcon(R.drawable.ic_report_running_map_icon),0.5f, 0.5f, 0f
                    )

                    addPolyLine(ContextCompat.getColor(requireActivity(), R.color.report_path_color), 5, latLngList)

                    addMarker(
                        latLngList[latLngList.size - 1],
                        createMarkerIcon(R.drawable.ic_report_map_icon),0.5f, 0.5f, 0f
                    )

                    setScrollLimit(latLngList, null, true)
                    try {
                        boundCamera(150, latLngList, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    return
                }
            }

            is LoadingUnloadingDetailItem -> {
                // The marker bitmap comes from ImageHelper instead of createMarkerIcon, with the
                // flag selecting the loading form.
                addMarker(
                    LatLng(
                        (getItem() as LoadingUnloadingDetailItem).lat,
                        (getItem() as LoadingUnloadingDetailItem).lon
                    ),
                    ImageHelper(requireActivity()).createLoadingMarker(
                        (getItem() as LoadingUnloadingDetailItem).event.lowercase(Locale.ENGLISH) == "loading"), 1f, 1f, 0.5f
                )

                moveCamera(LatLng(
                    (getItem() as LoadingUnloadingDetailItem).lat,
                    (getItem() as LoadingUnloadingDetailItem).lon
                ))
                lastLocation = LatLng(
                    (getItem() as LoadingUnloadingDetailItem).lat,
                    (getItem() as LoadingUnloadingDetailItem).lon
                )
                setScrollLimit(null, lastLocation, false)
            }

            is RaldeViaDetailItem -> {
                addMarker(
                    LatLng(
                        (getItem() as RaldeViaDetailItem).lat,
                        (getItem() as RaldeViaDetailItem).lon
                    ),
                    createMarkerIcon(R.drawable.ic_report_stoppage_map_pin), 1f, 1f, 0.5f
                )

                moveCamera(LatLng(
                    (getItem() as RaldeViaDetailItem).lat,
                    (getItem() as RaldeViaDetailItem).lon
                ))
                lastLocation = LatLng(
                    (getItem() as RaldeViaDetailItem).lat,
                    (getItem() as RaldeViaDetailItem).lon
                )
                setScrollLimit(null, lastLocation, false)
            }

            else -> {
                // Types not listed above are ignored.
                return
            }
        }
    }

    // Renders the drawable into a bitmap; falls back to a blank 20x20 bitmap when the drawable is missing
    private fun createMarkerIcon(drawableId: Int): Bitmap {
        // Resolves the drawable against the host activity, so this needs the fragment to be
        // attached.
        val drawable = ContextCompat.getDrawable(requireActivity(), drawableId)
        val bitmap = drawable?.let {
            // The bitmap takes the drawable's intrinsic size, so a 48 by 64 drawable yields a 48
            // by 64 ARGB_8888 bitmap, and transparent parts stay transparent on the map.
            Bitmap.createBitmap(
                it.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            ).apply {
                val canvas = Canvas(this)
                // Bounds set to the full canvas make the drawable fill the bitmap exactly when
                // drawn.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        return bitmap ?: Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
    }


    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        // Map setup is started before the item is read from the arguments.
        setupMap()

        // Reads the argument stored under "Item". T is erased at runtime, so the following cast
        // does not check the type itself; updateMapContent dispatches on the actual class.
        val receivedItem = requireArguments().getSerializable("Item")

        // Update the value of the property
        setItem(receivedItem as T)
    }

    override fun onPause() {
        super.onPause()
        // Only logs the pause, under the tag "onPause", after the base class handling.
        Log.i("onPause", "onPause")
    }

    /**
     * Null until setItem runs. All reads go through getItem.
     */
    private var itemValue: T? = null
}

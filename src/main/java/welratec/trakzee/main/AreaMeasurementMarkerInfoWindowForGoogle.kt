package welratec.trakzee.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.gentrax.gentrax.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.welratec.report.detail.widget.CustomTextView

/**
 * Info window of the area measurement marker on a Google map: the area and perimeter set by
 * [setAreaInfo], in the same layout the OSM window uses.
 */
class AreaMeasurementMarkerInfoWindowForGoogle(context: Context) : GoogleMap.InfoWindowAdapter {

    private val view: View =
        LayoutInflater.from(context).inflate(R.layout.lay_area_measurement_info_window, null)
    private var areaText = ""
    private var perimeterText = ""

    fun setAreaInfo(area: String, perimeter: String) {
        areaText = area
        perimeterText = perimeter
    }

    override fun getInfoWindow(marker: Marker): View {
        view.findViewById<CustomTextView>(R.id.tvInfoWindowArea)?.text = areaText
        view.findViewById<CustomTextView>(R.id.tvInfoWindowPerimeter)?.text = perimeterText
        return view
    }

    override fun getInfoContents(marker: Marker): View? = null
}

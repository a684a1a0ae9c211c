/*
 * Shows area and perimeter text in an osmdroid map info window and forwards taps on it to an
 * optional listener. setAreaInfo only stores the strings, and onOpen copies them into the views,
 * so values set while the window is open appear at the next open.
 */
package app.ui2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gentrax.gentrax.R
import com.welratec.report.detail.widget.CustomTextView
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.MapView

class AreaInfoWindow(layoutResId: Int, mapView: MapView) : InfoWindow(layoutResId, mapView) {

    /**
     * Both views are looked up once, at construction, and the !! throws if the layout lacks either
     * id.
     */
    private val areaView: CustomTextView =
        mView.findViewById<CustomTextView>(R.id.tvInfoWindowArea)!!
    private val perimeterView: CustomTextView =
        mView.findViewById<CustomTextView>(R.id.tvInfoWindowPerimeter)!!
    private var areaText: String = ""
    private var perimeterText: String = ""
    private var clickListener: (() -> Unit)? = null

    override fun onClose() {
    }

    override fun onOpen(item: Any?) {
        val layout = mView.findViewById<ConstraintLayout>(R.id.layAreaMeasurementInfoWindow)
        // Registered again on every open; if the layout id is absent, taps go unhandled.
        layout?.setOnClickListener(::onLayoutClick)
        areaView.text = areaText
        perimeterView.text = perimeterText
    }

    fun setAreaInfo(area: String, perimeter: String) {
        areaText = area
        perimeterText = perimeter
    }

    fun setClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }

    private fun onLayoutClick(view: View) {
        clickListener?.invoke()
    }
}

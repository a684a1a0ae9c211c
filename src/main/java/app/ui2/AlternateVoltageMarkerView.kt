/*
 * Shows a chart marker for a voltage report graph. When a point is highlighted, refreshContent
 * writes the point's x value as RPM, its y value as voltage and the time from the entry's attached
 * graph data into the marker layout. getOffset then places the marker centred above the touched
 * point.
 */
package app.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import app.binding.MarkerRpmVoltageBinding
import com.gentrax.gentrax.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import welratec.trakzee.models.AlternateVoltageDetailModel

@SuppressLint("ViewConstructor")
class AlternateVoltageMarkerView(context: Context, layoutResource: Int, bitMap: Bitmap, private val xDelta: Int, private val yDelta: Int) : ChartMarker(context, layoutResource,bitMap) {
    /**
     * A negative x of half the width centres the marker on the point, and a negative y of the full
     * height lifts it so its bottom edge sits on the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        try {
            // Binds the layout that MarkerView inflated into this marker, so the text set here shows.
            val view = MarkerRpmVoltageBinding.bind(getChildAt(0))
            view.tvRpmLabel.text = context.getString(R.string.rpm)+" :"
            view.tvVoltageLabel.text = context.getString(R.string.voltage)
            // Throws ClassCastException if the entry carries other or no data. The catch below
            // swallows it, so the marker keeps its old text and super is never called.
            val graphData = e.data as AlternateVoltageDetailModel.ReportGraphData
            // trimIndent strips the raw string's surrounding newlines and indent, leaving only the
            // number, e.g. an x of 1500.0 shows as "1500.0".
            view.tvRpm.text = """
                ${e.x}
            """.trimIndent()
            view.tvVoltage.text = """
                ${e.y}
            """.trimIndent()
            view.tvTime.text = (graphData.time)
            // Called only after every text is set, so the parent works with the filled layout.
            super.refreshContent(e, highlight)
            invalidate()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

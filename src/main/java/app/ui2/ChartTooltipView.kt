/*
 * Supplies a marker for MPAndroidChart charts that shows a label and a content line for the
 * highlighted entry. Both texts are picked from string arrays by an index taken from the entry,
 * chosen by the integer and float modes. The marker is offset so it sits centered above the
 * touched point.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import com.gentrax.gentrax.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import welratec.trakzee.widget.DashboardLabelTextView
import kotlin.math.roundToInt

class ChartTooltipView(
    context: Context,
    layoutId: Int,
    value: Array<String>,
    tooltipValueArray: ArrayList<String>,
    bitmap: Bitmap,
    isInteger: Boolean,
    isFloat: Boolean = false
) :
    ChartMarker(context, layoutId, bitmap) {
    private lateinit var values: Array<String>
    private lateinit var tooltipValues: ArrayList<String>
    private var integerIndex = false
    private var floatIndex = false

    override fun getOffset(): MPPointF {
        // Integer division halves the width, so a width of 121 gives an x offset of -60.
        return MPPointF(-(getWidth() / 2).toFloat(), -getHeight().toFloat())
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val tv = findViewById<DashboardLabelTextView>(R.id.tvValue)
        val tvContent = findViewById<DashboardLabelTextView>(R.id.tvContent)
        if (values.isNotEmpty()) {
            // Float mode wins when both flags are true, and the entry's data must then be a Float
            // (an Int in integer mode), or the cast throws. Example: data 2.5f rounds to index 3,
            // while in the default mode x 2.9 truncates to index 2.
            tv.text = if (floatIndex) {
                values[(e.data as Float).roundToInt()]
            } else if (integerIndex) {
                values[e.data as Int]
            } else {
                values[e.x.toInt()]
            }
        }
        if (tooltipValues.size > 0) {
            tvContent.text = if (floatIndex) {
                tooltipValues[(e.data as Float).roundToInt()]
            } else if (integerIndex) {
                // Integer mode shows the raw y value instead of a tooltipValues entry, so y 4
                // displays as 4.0.
                e.y.toString()
            } else {
                tooltipValues[e.x.toInt()]
            }
        }
        super.refreshContent(e, highlight)
    }

    /**
     * values and tooltipValues are lateinit but always assigned here, before refreshContent can
     * read them.
     */
    init {
        this.values = value
        integerIndex = isInteger
        this.floatIndex = isFloat
        this.tooltipValues = tooltipValueArray
    }
}

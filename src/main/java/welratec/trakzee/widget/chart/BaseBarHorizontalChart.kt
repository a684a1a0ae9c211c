package welratec.trakzee.widget.chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * A bar chart with one labelled bar per value: [formatterArray] holds the label of each bar, in the
 * order the bars are shown (the vehicle cost charts: one bar per period).
 */
class BaseBarHorizontalChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BarChart(context, attrs) {

    /** The label of each bar, by position. */
    var formatterArray: Array<String> = arrayOf()

    /**
     * Shows [values] as bars in [color]. [reverse] shows them last to first; [autoScaleYAxis] lets
     * the value axis follow the data instead of starting at zero.
     */
    /** Set by the fuel summary cards, whose chart holds one bar per value in a single series. */
    var singleCurve: Boolean = false

    /** Shows [values] as one series of bars, bar i in colors[i] (the fuel summary cards' drain and fill). */
    fun setChartData(values: List<Float>, colors: List<Int>) {
        val dataSet = BarDataSet(values.mapIndexed { index, value -> BarEntry(index.toFloat(), value) }, "")
        dataSet.setColors(colors)
        xAxis.setValueFormatter(IndexAxisValueFormatter(formatterArray))
        axisLeft.setAxisMinimum(0f)
        setData(BarData(dataSet))
        invalidate()
    }

    fun showChartData(values: List<Float>, color: Int, autoScaleYAxis: Boolean = false, reverse: Boolean = false) {
        val shown = if (reverse) values.reversed() else values
        val dataSet = BarDataSet(shown.mapIndexed { index, value -> BarEntry(index.toFloat(), value) }, "")
        dataSet.setColor(color)
        xAxis.setValueFormatter(IndexAxisValueFormatter(formatterArray))
        if (autoScaleYAxis) axisLeft.resetAxisMinimum() else axisLeft.setAxisMinimum(0f)
        setData(BarData(dataSet))
        invalidate()
    }
}

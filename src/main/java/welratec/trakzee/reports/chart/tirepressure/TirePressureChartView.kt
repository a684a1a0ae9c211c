/*
 * Draws the line chart of a tire's pressure detail, with pressure and temperature as two series on
 * one x axis. setData walks the graph model's rows in order and uses each row's index as x. A
 * point therefore lines up with its table row even when another row's value is skipped.
 */
package welratec.trakzee.reports.chart.tirepressure

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.base.BaseChartView
import com.gentrax.gentrax.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import welratec.trakzee.models.TireData
import welratec.trakzee.models.TireGraphModel

/**
 * The chart above a tire's pressure detail: its pressure and temperature readings, one point per
 * row of the table below it.
 */
class TirePressureChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseChartView<TireGraphModel>(context, attrs) {

    private val chart = LineChart(context)

    init {
        chart.getDescription().setEnabled(false)
        // The height is 240 dp converted to pixels by screen density. For example, at density 2.0
        // the chart is 480 px tall.
        addView(chart, LayoutParams(LayoutParams.MATCH_PARENT, (240 * resources.displayMetrics.density).toInt()))
    }

    override fun setData(data: TireGraphModel) {
        val pressure = ArrayList<Entry>()
        val temperature = ArrayList<Entry>()
        data.tireData.forEachIndexed { index, row ->
            // The readings come as text; a row without a number leaves a gap.
            for (cell in row.tableRowData) {
                // A value whose text reads 32.5 becomes 32.5f. A null or non-numeric value skips
                // the cell. Keys other than pressure and temperature match no branch and are
                // ignored.
                val value = cell.value?.toFloatOrNull() ?: continue
                when (cell.key) {
                    TireData.PRESSURE -> pressure.add(Entry(index.toFloat(), value))
                    TireData.TEMPERATURE -> temperature.add(Entry(index.toFloat(), value))
                }
            }
        }
        val pressureSet = LineDataSet(pressure, context.getString(R.string.tire_pressure))
        // The legend joins the localized temperature label and the model's unit with a space.
        val temperatureSet = LineDataSet(temperature, "${context.getString(R.string.temperature)} ${data.temperartureUnit}")
        pressureSet.setColor(Color.BLUE)
        temperatureSet.setColor(Color.RED)
        // Both series are replaced together, and invalidate then redraws the chart with them.
        chart.data = LineData(pressureSet, temperatureSet)
        chart.invalidate()
    }
}

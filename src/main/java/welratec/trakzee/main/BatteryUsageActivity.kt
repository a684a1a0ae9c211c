/*
 * Shows a vehicle's battery tooltip screen with two charts: a stacked running/idle bar chart, and
 * a battery-level bar chart overlaid with a charging band. Running/idle labels and chart data come
 * from a serialized WidgetTooltipData passed in the intent. Battery levels come from
 * BatteryChartViewModel through an observer. The configure methods set axis styling, and the
 * populate methods then clear each chart and load data, so configuration must come first.
 * TimeAxisFormatter and BatteryMarkerView turn bar indices into time labels and touched entries
 * into marker text.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.binding.ActivityTooltipWidgetBatteryUsageBinding
import app.base.Resource
import app.dashboard.BatteryChartViewModel
import app.dashboard.widgets.DashboardBarChartWidget
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import app.ui2.BaseActivity
import app.ui2.ChartMarker
import app.ui2.VehicleTooltipPanel
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.gentrax.gentrax.R
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt
import app.dashboard.widgets.AxisValueFormatter
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.models.ChartBatteryUsage
import welratec.trakzee.models.ChartBatteryValue
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets
import welratec.trakzee.widget.DashboardLabelTextView

/**
 * The view binding holds chartBatteryUsage, the running/idle stack, and chartBatteryLevel, the
 * battery percentage. Each chart has its own configure and populate pair.
 */
class BatteryUsageActivity : BaseActivity<ActivityTooltipWidgetBatteryUsageBinding>
    (ActivityTooltipWidgetBatteryUsageBinding::inflate) {
    private var vehicleId = 0
    private var imei = 0L
    private val viewModel: BatteryChartViewModel by viewModels()
    private var vehicleNumber = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to 0 for the id and an empty string for the number.
        vehicleId = intent.getIntExtra("vehicle_id", 0)
        vehicleNumber = intent.getStringExtra("vehicle_number") ?: ""
        imei = intent.getLongExtra("imeiNo",0)
        // The caller must put a WidgetTooltipData under this key, because a missing or different
        // extra makes the non-null cast throw here.
        val data  =  intent.getSerializableExtra("tooltipWidgetData") as WidgetTooltipData

        // A null widgets list skips the loop. Widgets are matched by keyItem, so unknown keys are
        // ignored and a repeated key overwrites the texts set by an earlier one.
        data.widgets?.forEach { widget ->
            if(widget.keyItem == "running"){
                binding.tvRunningLabel.text = widget.label
                binding.tvRunningValue.text = "${widget.value} ${widget.unit}"
            }
            if(widget.keyItem == "idle"){
                binding.tvIdleLabel.text = widget.label
                binding.tvIdleValue.text = "${widget.value} ${widget.unit}"
            }
            if(widget.keyItem =="battery_chart"){
                binding.tvBatteryUsageLabel.text  = widget.yLabel
                // Axis setup runs before any data is loaded, and it runs even when chartData is
                // empty.
                configureRunningIdleChart()
                // An empty chartData hides the chart and shows tvNoData in its place.
                if(widget.chartData.isNotEmpty()){
                    populateRunningIdleChart(widget.chartData)
                    binding.chartBatteryUsage.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE
                }else{
                    binding.chartBatteryUsage.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                }
            }
        }
        binding.tvTitle.text = data.label
        binding.ivWidgetIcon.setImageResource(ExtraUtils.getWidgetIcon(data.categoryId,data.widgetStatusValue))
        binding.ivBack.setOnClickListener { onBackPressed() }

        // The request is started before the observer is attached, and the loading indicator stays
        // up until the first resource arrives.
        viewModel.loadBatteryChart(vehicleId)
        showLoading()
        configureBatteryChart()

        // hideLoading runs before the branch, so the indicator is cleared for both success and
        // error.
        viewModel.batteryChart.observe(this) { resource ->
            hideLoading()

            when (resource) {
                is Resource.Success -> {
                    val data = resource.data
                    binding.tvBatteryLevelLabel.text = data.yLabel
                    val list = arrayListOf<ChartBatteryValue>()
                    // Each element after the first is compared with the one before it, so index 0
                    // never gets a switch marker but is still added to the list. An empty list
                    // yields an empty chart.
                    for (i in data.batteryPercentage.indices) {
                        // Extra point right after each switch to charging
                        if (i > 0 && data.batteryPercentage[i].isCharging && !data.batteryPercentage[i - 1].isCharging) {
                            // For example, readings at millis 1000 (not charging) and 2000
                            // (charging) become 1000, then the synthetic 2001 with
                            // isChargingStart, then 2000. The extra point sits before the real one
                            // in the list, and each point later gets its own bar index.
                            list.add(
                                ChartBatteryValue(
                                    isCharging = true,
                                    millis = data.batteryPercentage[i].millis + 1L,
                                    isChargingStart = true
                                )
                            )
                        }
                        list.add(data.batteryPercentage[i])
                    }
                    // The expanded list replaces batteryPercentage on the delivered object before
                    // it is drawn.
                    data.batteryPercentage = list
                    populateBatteryChart(data)
                }

                is Resource.Error -> {
                    showStateError(resource, this)
                }
            }

        }
    }

    /**
     * Maps an x value to the time of the reading at that index. alLabels holds epoch millis as
     * strings, in the same order as the bar indices. The value is rounded to the nearest index, so
     * -0.2 maps to 0 and 2.4 maps to 2. Values outside the list give an empty label, and a label
     * that isn't a number makes toLong throw.
     */
    class TimeAxisFormatter(
        private val alLabels: ArrayList<String>,
        private val helper: TrackPreferences
    ) : IndexAxisValueFormatter() {

        @SuppressLint("SimpleDateFormat")
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {

            val index = value.roundToInt()

            return if (
                index >= 0 &&
                index < alLabels.size &&
                index == value.roundToInt()
            ) {
                val datePattern = helper.getUserDateFormat()
                val dateFormat = SimpleDateFormat(datePattern)
                dateFormat.format(Date(alLabels[index].toLong()))
                // The returned text uses the time pattern that DateRangeHelper derives from the
                // user's preferences.
                val hhMmFormat = DateRangeHelper.getTimePattern(helper)
                val formatter = SimpleDateFormat(hhMmFormat)
                formatter.format(Date(alLabels[index].toLong()))
            } else {
                ""
            }
        }
    }

    /**
     * Marker for the running/idle chart. It writes the touched value into tvValue over the given
     * background drawable.
     */
    class BatteryMarkerView(
        context: Context,
        layoutResource: Int,
        bitmap: Bitmap,
        @DrawableRes
        private val backgroundRes: Int
    ) :
        ChartMarker(context, layoutResource, bitmap) {

        override fun refreshContent(e: Entry, highlight: Highlight) {
            // The marker layout must contain tvValue, otherwise the non-null assertion throws.
            val tv = findViewById<DashboardLabelTextView>(R.id.tvValue)!!
            tv.text = Utils.formatNumber(
                if (e is BarEntry) {
                    // stackIndex picks the touched segment: 0 is running and 1 is idle, in the
                    // order the stacks are built. For example, yVals [3, 5] with stackIndex 1
                    // shows 5, formatted with no decimal digits.
                    e.yVals[highlight.stackIndex]
                } else {
                    e.x
                }, 0, false
            )
            tv.background = ContextCompat.getDrawable(context, backgroundRes)
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): MPPointF {
            // Centers the marker horizontally on the point and places its whole height above it.
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }
    }
    /**
     * Builds one bar per reading at x = index, with height batteryPercent. A parallel line set
     * sits at 100 while charging and at 0 otherwise, which draws the charging band.
     */
    private fun populateBatteryChart(
        dashboardValue: ChartBatteryUsage
    ) {
        binding.chartBatteryLevel.apply {

            setNoDataText("")
            setMaxVisibleValueCount(10000000)
            setExtraOffsets(0f, 0f, 0f, 4f)
            // Old data is cleared because the observer can deliver again and refill the same
            // chart.
            clear()
            axisRight.isEnabled = false
            isDoubleTapToZoomEnabled = false
            setPinchZoom(true)
            isScaleYEnabled = false
            isScaleXEnabled = false
            setTouchEnabled(true)


            // Position i in timeList matches bar x = i, which is what TimeAxisFormatter relies on.
            val timeList = arrayListOf<String>()
            dashboardValue.batteryPercentage.let { items ->
                items.forEach {
                    timeList.add(it.millis.toString())
                }
            }
             xAxis.valueFormatter =
                TimeAxisFormatter(timeList, getPreferences())
            val values = ArrayList<BarEntry>()
            val lineValues = ArrayList<Entry>()
            val tooltipValues = arrayListOf<String>()
            // This flag is true at the start and after every non-charging reading. It marks the
            // next charging reading as the first of a run.
            var firstEntryNewBatterIdx = true

            for (i in dashboardValue.batteryPercentage.indices) {
                // batteryPercent is a string: it is parsed for the bar height and kept raw for the
                // tooltip, so tooltipValues[i] matches bar i. A non-numeric value throws here.
                values.add(BarEntry(i.toFloat(), dashboardValue.batteryPercentage[i].batteryPercent.toFloat()))
                tooltipValues.add(dashboardValue.batteryPercentage[i].batteryPercent)
                if (dashboardValue.batteryPercentage[i].isCharging) {
                    // The first charging reading of a run is shifted by half a bar and carries the
                    // charging icon, and the later ones sit on their index. For example, flags F,
                    // T, T, F, T give line points (0,0), (1.5,100 with icon), (2,100), (3,0),
                    // (4.5,100 with icon).
                    lineValues.add(
                        if (firstEntryNewBatterIdx) {
                            Entry(i.toFloat() + 0.5f, 100f, ContextCompat.getDrawable(applicationContext, R.drawable.ic_charging_status))
                        } else {
                            Entry(i.toFloat(), 100f)
                        }
                    )
                    firstEntryNewBatterIdx = false

                } else {
                    lineValues.add(
                        Entry(i.toFloat(), 0f)
                    )
                    firstEntryNewBatterIdx = true
                }
            }
            // CombinedData lets the bars and the charging line share one x axis and one left y
            // axis.
            val data = CombinedData()
            val set = BarDataSet(values, "")
            set.highLightAlpha = 255
            set.barShadowColor = ContextCompat.getColor(applicationContext, R.color.colorBarUnFill)
            set.color = ContextCompat.getColor(applicationContext, R.color.colorChartBattery)
            set.valueTextColor = R.color.colorPrimary
            set.isHighlightEnabled = true
            set.setDrawValues(false)
            val dataset = BarData(set)
            // Each bar takes 0.6 of one index step, leaving gaps between readings.
            dataset.barWidth = 0.6f
            data.setData(dataset)
            // A transparent line color with zero width leaves only the fill and icons visible.
            data.setData(createLineData(lineValues, android.R.color.transparent))

            // The arrow drawable is painted once into a bitmap of its intrinsic size for the
            // marker. If the drawable is null, no marker is set and touches show no tooltip.
            val markerArrow =
                ContextCompat.getDrawable(applicationContext, R.drawable.ic_dashboard_chart_marker_arrow_blank)
            var drawableToBitmap: Bitmap? = null
            val canvas = Canvas()
            if (markerArrow != null) {
                drawableToBitmap = Bitmap.createBitmap(
                    markerArrow.intrinsicWidth, markerArrow.intrinsicHeight, Bitmap.Config.ARGB_8888
                )
                canvas.setBitmap(drawableToBitmap)
                markerArrow.setBounds(0, 0, markerArrow.intrinsicWidth, markerArrow.intrinsicHeight)
                markerArrow.draw(canvas)
                // The marker receives the raw percent strings, indexed the same way as the bars.
                val mv: ChartMarker = DashboardBarChartWidget.TooltipMarkerView(
                    applicationContext,
                    R.layout.lay_dashboard_log_widget_chart_marker_view,
                    tooltipValues,
                    drawableToBitmap,
                    R.drawable.bg_sms_log
                )
                mv.chartView = this
                marker = mv
            }
            // The small margins keep the edge bars off the axis ends. xMax also counts the shifted
            // line points. For example, five readings give xMax 4 and a maximum of 4.25, but xMax
            // becomes 4.5 and the maximum 4.75 if the last reading starts a charging run.
            xAxis.axisMinimum = -0.2f
            xAxis.axisMaximum = data.xMax + 0.25f

            this.data = data
            val duration = 2000
            // Both axes animate over 2000 ms each time the chart is repopulated.
            animateXY(duration, duration)
            invalidate()


        }
    }

    /**
     * Builds the charging overlay. lineDashBaseColorRes is a color resource resolved against this
     * activity, and the fill color is fixed.
     */
    private fun createLineData(lineValues: ArrayList<Entry>, lineDashBaseColorRes: Int): LineData {
        val lineDataSet = LineDataSet(lineValues, "")
        val data = LineData()
        lineDataSet.color = ContextCompat.getColor(this, lineDashBaseColorRes)
        lineDataSet.setDrawFilled(true)
        lineDataSet.setDrawIcons(true)
        lineDataSet.lineWidth = 0f
        lineDataSet.fillColor = ContextCompat.getColor(this, R.color.tooltipBatteryChargingStatus)
        lineDataSet.valueTextColor = R.color.colorPrimary
        lineDataSet.isHighlightEnabled = true
        // Stepped mode holds each level until the next point, so a charging run fills as a flat
        // block from its first point to the next non-charging point.
        lineDataSet.mode = LineDataSet.Mode.STEPPED
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        // The offset moves the charging icon away from the exact point it is attached to.
        lineDataSet.iconsOffset = MPPointF(7f, 15f)
        lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
        data.addDataSet(lineDataSet)
        return data
    }

    /**
     * Does nothing for a null list. Each bar is a two-value stack of running then idle, and the
     * colors set below follow that same order.
     */
    private fun populateRunningIdleChart(
        dashboardValue: ArrayList<Widgets.ChartValue>?
    ) {
        dashboardValue?.let { chartValues ->
            binding.chartBatteryUsage.apply {

                setNoDataText("")
                setExtraOffsets(0f, 0f, 0f, 4f)
                clear()
                val timeList = arrayListOf<String>()
                chartValues.forEach {
                    timeList.add(it.millis.toString())
                }
                axisRight.isEnabled = false
                // Bar index i maps to chartValues[i].millis through the same index-to-millis
                // scheme as the battery chart.
                xAxis.valueFormatter =
                    VehicleTooltipPanel.DateAxisFormatter(timeList, getPreferences())

                val values = ArrayList<BarEntry>()

                for (i in chartValues.indices) {
                    val value = floatArrayOf(chartValues[i].running.toFloat(), chartValues[i].idle.toFloat())
                    // The values are converted to floats, so the running and idle figures stack to
                    // their sum.
                    values.add(BarEntry(i.toFloat(), value))
                }

                isDoubleTapToZoomEnabled = false
                setPinchZoom(false)
                isScaleYEnabled = false
                isScaleXEnabled = false
                setTouchEnabled(true)

                val set = BarDataSet(values, "")
                set.highLightAlpha = 255
                set.barShadowColor = ContextCompat.getColor(applicationContext, R.color.colorBarUnFill)

                val dataset = BarData(set)
                // At 0.4 of an index step, these bars are narrower than the 0.6 battery bars.
                dataset.barWidth = 0.4f
                set.colors = listOf(
                    ContextCompat.getColor(applicationContext, R.color.tooltipBatteryRunning),
                    ContextCompat.getColor(applicationContext, R.color.tooltipBatteryIdle)
                )
                set.valueTextColor = R.color.colorPrimary
                set.isHighlightEnabled = true
                val markerArrow =
                    ContextCompat.getDrawable(applicationContext, R.drawable.ic_dashboard_chart_marker_arrow_blank)
                var drawableToBitmap: Bitmap? = null
                val canvas = Canvas()
                if (markerArrow != null) {
                    drawableToBitmap = Bitmap.createBitmap(
                        markerArrow.intrinsicWidth, markerArrow.intrinsicHeight, Bitmap.Config.ARGB_8888
                    )
                    canvas.setBitmap(drawableToBitmap)
                    markerArrow.setBounds(0, 0, markerArrow.intrinsicWidth, markerArrow.intrinsicHeight)
                    markerArrow.draw(canvas)
                    // This chart uses BatteryMarkerView, which reads the touched stack segment,
                    // and not the percent-list marker used on the battery chart.
                    val mv: ChartMarker = BatteryMarkerView(
                        applicationContext,
                        R.layout.lay_dashboard_log_widget_chart_marker_view,
                        drawableToBitmap,
                        R.drawable.bg_sms_log
                    )

                    mv.chartView = this
                    marker = mv
                }

                set.setDrawValues(false)
                // Plain BarData is used here because this chart has no line overlay.
                this.data = dataset
                val duration = 2000
                animateXY(duration, duration)

                invalidate()
            }
        }

    }

    /**
     * Fixes the left axis to 0–100 for percentages and puts time labels along the bottom. It is
     * called before any data arrives.
     */
    private fun configureBatteryChart() {

        binding.chartBatteryLevel.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setCenterAxisLabels(true)
            setAvoidFirstLastClipping(false)
            yOffset = 8f
            // Forcing exactly six labels spaces them evenly across the axis range, so they can
            // land between indices. TimeAxisFormatter rounds each one to the nearest reading.
            setLabelCount(6, true)
        }

        binding.chartBatteryLevel.axisLeft.apply {
            setDrawGridLines(true)
            axisLineColor = ContextCompat.getColor(applicationContext, R.color.report_detail_divider_color)
            xOffset = 10f
            // A granularity of 1 keeps the percentage labels on whole numbers.
            granularity = 1f
            labelCount = 5
            axisMaximum = 100f
            valueFormatter = AxisValueFormatter()
        }
        binding.chartBatteryLevel.legend.isWordWrapEnabled = true
        binding.chartBatteryLevel.description.isEnabled = false


        binding.chartBatteryLevel.axisRight.isEnabled = false
        // Only the left minimum takes effect, because the right axis is disabled.
        binding.chartBatteryLevel.axisLeft.axisMinimum = 0f
        binding.chartBatteryLevel.axisRight.axisMinimum = 0f


        binding.chartBatteryLevel.legend.isEnabled = false
        binding.chartBatteryLevel.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        binding.chartBatteryLevel.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        binding.chartBatteryLevel.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        binding.chartBatteryLevel.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        binding.chartBatteryLevel.axisLeft.minWidth = 40f
        binding.chartBatteryLevel.invalidate()
    }
    /**
     * Applies the same styling to the running/idle chart. It sets no left maximum, so the y range
     * follows the largest stack.
     */
    private fun configureRunningIdleChart() {

        binding.chartBatteryUsage.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setCenterAxisLabels(true)
            setAvoidFirstLastClipping(false)
            yOffset = 8f
            xOffset = 8f
            granularity = 1f
            // The labels are forced to six evenly spaced positions, and DateAxisFormatter resolves
            // each one against the timeList index.
            setLabelCount(6, true)

        }

        binding.chartBatteryUsage.axisLeft.apply {
            setDrawGridLines(true)
            axisLineColor = ContextCompat.getColor(applicationContext, R.color.report_detail_divider_color)
            xOffset = 8f
            granularity = 1f
            valueFormatter = AxisValueFormatter()
            // Two labels keep the left axis sparse on this short chart.
            labelCount = 2
        }
        binding.chartBatteryUsage.legend.isWordWrapEnabled = true
        binding.chartBatteryUsage.description.isEnabled = false
        binding.chartBatteryUsage.axisRight.isEnabled = false
        binding.chartBatteryUsage.axisRight.axisMinimum = 0f


        binding.chartBatteryUsage.legend.isEnabled = false
        // The maximum horizontal zoom of this chart's viewport is capped at ten times.
        binding.chartBatteryUsage.viewPortHandler.setMaximumScaleX(10f)
        binding.chartBatteryUsage.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        binding.chartBatteryUsage.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        binding.chartBatteryUsage.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        binding.chartBatteryUsage.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        binding.chartBatteryUsage.axisLeft.minWidth = 40f
        binding.chartBatteryUsage.invalidate()
    }

}

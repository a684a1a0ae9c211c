/*
 * Shows a per-vehicle chart of fuel readings over a time range, for one fuel port at a time, with
 * speed and ignition, GPS and power states on the same time axis. The activity loads the data
 * through the shared view model, groups the samples by port id, and builds a combined line-and-bar
 * chart for the selected port. Each sample's list index is its x position, so every data set, axis
 * label and tooltip list lines up by that index. Six checkboxes write flags into the view model,
 * and updateVisibility applies those flags to the data sets, axes, labels and tooltip panels.
 */
package welratec.trakzee.reports.privator

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import app.adapters.FuelInfoAdapter
import app.base.Resource
import app.dialog2.FilterDialog
import app.filter.FuelFilterDialog
import app.dashboard.widgets.AxisValueFormatter
import app.ui2.BaseActivity
import app.ui2.ChartMarker
import app.ui2.CombinedChartRenderer
import app.dashboard.FuelDrainViewModel

import com.gentrax.gentrax.R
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable

import kotlin.math.roundToInt
import kotlin.math.roundToLong

import app.binding.ActivityPrivaTorGraphBinding
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.models.FuelData
import welratec.trakzee.models.FuelInfo

/**
 * Listens to its own checkboxes, the port spinner and the filter dialog, so each of those
 * callbacks lands in the overrides at the end of the class.
 */
class PrivaTorGraphActivity :
    BaseActivity<ActivityPrivaTorGraphBinding>(ActivityPrivaTorGraphBinding::inflate),
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener,
    FuelFilterDialog.FilterListener {
    /**
     * These data sets are kept in fields so that updateVisibility can toggle the sets built by the
     * last loadChartData call without rebuilding the chart; each one is null until the first load.
     */
    private var fuelLine: LineDataSet? = null
    private var rawDataLine: LineDataSet? = null
    private var ignitionBars: BarDataSet? = null
    private var powerBars: BarDataSet? = null
    private var gpsBars: BarDataSet? = null
    private var historyLine: LineDataSet? = null
    private var speedLine: LineDataSet? = null
    private var eventLine: LineDataSet? = null

    /**
     * Kept in the companion object because TooltipMarkerView is a nested class, not an inner one,
     * and reads the visibility flags from here; it must be assigned in init before any marker is
     * drawn.
     */
    companion object {
        lateinit var fuelDrainGraphModel: FuelDrainViewModel
    }

    private lateinit var adFuelDrainPort: FuelInfoAdapter
    /**
     * Maps a port id to that port's samples; each successful load writes an entry for every port
     * it returns, and loadChartData reads the entry for the view model's selectedIndex.
     */
    private val fuelDataByPort = Hashtable<Int, ArrayList<FuelData>>()
    private var filterDialog: FilterDialog? = null

    /**
     * The filter dialog is created before init so it exists when the options menu can first be
     * used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterDialog = FuelFilterDialog(this, this)
        init()
    }

    /**
     * Reads the vehicle and time range from the intent, sets up the controls and chart, starts the
     * load, and then builds the chart each time the load succeeds.
     */
    private fun init() {
        setupToolbar()
        enableHomeUp()

        // Obtained through ViewModelProvider, so the flags and the selected port are the same
        // instance across configuration changes.
        fuelDrainGraphModel = ViewModelProvider(this)[FuelDrainViewModel::class.java]

        val vehicleId = intent.getIntExtra("vehicleId", 0)
        val vehicleName = intent.getStringExtra("vehicleNumber")
        vehicleName?.let {
            setActionBarTitle(it)
        }
        // The vehicle id goes into the model's pageSize field as it stands; the load below is also
        // passed vehicleId directly.
        fuelDrainGraphModel.apply {
            this.pageSize = vehicleId
        }
        // A missing extra leaves the calendar at 0 ms, the epoch start.
        startCalendar.timeInMillis = intent.getLongExtra("from", 0L)
        endCalendar.timeInMillis = intent.getLongExtra("to", 0L)

        // Both ends use the user's date format plus the preference-based time pattern, giving a
        // subtitle in the form "[ start - end ]".
        setToolbarSubtitle(
            "[ " +
                    DateRangeHelper.formatMillis(
                        preferences.userDateFormat + " " + DateRangeHelper.timePattern(preferences),
                        startCalendar.timeInMillis
                    )
                    + " - "
                    + DateRangeHelper.formatMillis(
                pattern = preferences.userDateFormat + " " + DateRangeHelper.timePattern(
                    preferences
                ),
                endCalendar.timeInMillis
            )
                    + " ]"
        )

        adFuelDrainPort = FuelInfoAdapter(this)
        binding.spFuelPort.adapter = adFuelDrainPort
        // The port selector stays hidden until a successful load fills it.
        binding.spFuelPort.visibility = View.GONE
        binding.layFuelPort.visibility = View.GONE

        // Checkbox states are copied from the model before the listeners are attached below, so
        // this restore does not call onCheckedChanged.
        binding.chkFuelAlgorithm?.isChecked = fuelDrainGraphModel.showGraph
        binding.chkFuelRawData?.isChecked = fuelDrainGraphModel.showTable
        binding.chkIgnition?.isChecked = fuelDrainGraphModel.showSummary
        binding.chkSpeed?.isChecked = fuelDrainGraphModel.showTooltip
        binding.chkPwr?.isChecked = fuelDrainGraphModel.showLegend
        binding.chkGps?.isChecked = fuelDrainGraphModel.showAxis

        binding.chkFuelAlgorithm?.setOnCheckedChangeListener(this)
        binding.chkFuelRawData?.setOnCheckedChangeListener(this)
        binding.chkIgnition?.setOnCheckedChangeListener(this)
        binding.chkSpeed?.setOnCheckedChangeListener(this)
        binding.chkPwr?.setOnCheckedChangeListener(this)
        binding.chkGps?.setOnCheckedChangeListener(this)
        // The chart is configured before data arrives; loadChartData later adds only the data,
        // formatter, renderer and marker.
        configureChart()
        fuelDrainGraphModel.loadFuelDrainGraph(vehicleId, startCalendar, endCalendar)

        showLoading()
        // hideLoading runs for each emission, whatever its state; only Success builds the chart,
        // and Error shows the server error.
        fuelDrainGraphModel.fuelDrainData.observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // The spinner listener stays detached while its adapter and selection are
                    // changed below, and is attached again only after setSelection.
                    binding.spFuelPort.onItemSelectedListener = null
                    val model = it.data
                    binding.tvFuelLabel.text =
                        getString(R.string.fuel) + " (" + model.fuelUnit + ")"
                    binding.tvSpeedLabel.text =
                        getString(R.string.speed) + " (" + model.speedUnit + ")"
                    binding.tvTimeLabel.text =
                        getString(R.string.time)
                    // The rounded maximum speed is stored in pageIndex and later used as the bar
                    // height, so bars reach the top of the speed scale; for example, 87.6 becomes
                    // 88.
                    fuelDrainGraphModel.pageIndex = model.maxspeed.roundToInt()
                    // The fuel unit is stored in filterText and appended to the fuel and raw-data
                    // tooltip text.
                    fuelDrainGraphModel.filterText = model.fuelUnit
                    binding.spFuelPort.visibility = View.VISIBLE
                    binding.layFuelPort.visibility = View.VISIBLE
                    adFuelDrainPort.setFuelList(model.fuelInfo)
                    // With ports [3, 5] and selectedIndex 0, the first port makes selectedIndex 3
                    // and the spinner position 0; with a kept selectedIndex of 5, the position is
                    // 1; if no port id matches, the position stays 0.
                    var selectSpinner = 0
                    for (i in model.fuelInfo.indices) {
                        if (fuelDrainGraphModel.selectedIndex == 0)
                            fuelDrainGraphModel.selectedIndex = model.fuelInfo[i].portId
                        if (fuelDrainGraphModel.selectedIndex == model.fuelInfo[i].portId)
                            selectSpinner = i
                        fuelDataByPort[model.fuelInfo[i].portId] =
                            model.fuelInfo[i].fuelData
                    }
                    binding.spFuelPort.onItemSelectedListener = null
                    binding.spFuelPort.setSelection(selectSpinner)
                    binding.spFuelPort.onItemSelectedListener = this
                    // The chart is built here for the chosen port, so the first load does not
                    // depend on the spinner calling back.
                    loadChartData()
                }
                is Resource.Error -> {
                    showServerError()
                }
                else -> {}
            }
        }
    }

    /**
     * Applies the shared line look: the given colour, 1-pixel width, linear segments, no fill, no
     * circles and no value text, with highlighting kept on so the marker can show.
     */
    private fun styleLineDataSet(set: LineDataSet?, @ColorRes color: Int) {
        set?.color = ContextCompat.getColor(this, color)
        set?.lineWidth = 8f
        set?.setDrawFilled(false)
        set?.lineWidth = 1f
        set?.valueTextColor = R.color.colorPrimary
        set?.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set?.isHighlightEnabled = true
        set?.mode = LineDataSet.Mode.LINEAR
        set?.setDrawCircles(false)
        set?.setDrawValues(false)
    }

    /**
     * Sets up the axes once: x labels at the bottom, step 1 per sample; both y axes start at 0,
     * and the right axis stays off until speed is shown.
     */
    private fun configureChart() {
        val xAxis = binding.lineChartFuelDrain.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.yOffset = 5f
        xAxis.granularity = 1f

        val yAxis = binding.lineChartFuelDrain.axisLeft
        yAxis.setDrawGridLines(true)
        yAxis.xOffset = 5f
        yAxis.granularity = 1f
        // AxisValueFormatter formats the value labels on both y axes.
        yAxis.valueFormatter = AxisValueFormatter()

        val yAxisRight = binding.lineChartFuelDrain.axisRight
        yAxisRight.setDrawGridLines(false)
        yAxisRight.xOffset = 5f
        yAxisRight.granularity = 1f
        yAxisRight.valueFormatter = AxisValueFormatter()

        binding.lineChartFuelDrain.description.isEnabled = false
        binding.lineChartFuelDrain.axisRight.isEnabled = false
        binding.lineChartFuelDrain.axisLeft.axisMinimum = 0f
        binding.lineChartFuelDrain.axisRight.axisMinimum = 0f
        binding.lineChartFuelDrain.legend.isEnabled = false
        // Limits horizontal zoom to 10 times.
        binding.lineChartFuelDrain.viewPortHandler.setMaximumScaleX(10f)

        binding.lineChartFuelDrain.axisLeft.gridColor = ResourcesCompat.getColor(
            resources,
            R.color.colorChartAxixLineColor,
            null
        )
        binding.lineChartFuelDrain.xAxis.axisLineColor = ResourcesCompat.getColor(
            resources,
            R.color.colorChartAxixLineColor,
            null
        )
        binding.lineChartFuelDrain.xAxis.textColor = ResourcesCompat.getColor(
            resources,
            R.color.colorChartAxixLineColor,
            null
        )
        binding.lineChartFuelDrain.axisLeft.axisLineColor = ResourcesCompat.getColor(
            resources,
            R.color.colorChartAxixLineColor,
            null
        )
        binding.lineChartFuelDrain.axisLeft.textColor = ResourcesCompat.getColor(
            resources,
            R.color.colorChartAxixLineColor,
            null
        )
        binding.lineChartFuelDrain.axisRight.axisLineColor = ResourcesCompat.getColor(
            resources,
            R.color.colorChartAxixLineColor,
            null
        )
        binding.lineChartFuelDrain.axisRight.textColor = ResourcesCompat.getColor(
            resources,
            R.color.colorChartAxixLineColor,
            null
        )
        binding.lineChartFuelDrain.xAxis.gridColor = ResourcesCompat.getColor(
            resources,
            R.color.colorChartAxixLineColor,
            null
        )
        binding.lineChartFuelDrain.axisLeft.gridColor = ResourcesCompat.getColor(
            resources,
            R.color.colorChartAxixLineColor,
            null
        )
        binding.lineChartFuelDrain.axisRight.gridColor = ResourcesCompat.getColor(
            resources,
            R.color.colorChartAxixLineColor,
            null
        )

        // Grid lines are dashed, with 12-pixel dashes and 12-pixel gaps.
        binding.lineChartFuelDrain.xAxis.enableGridDashedLine(12f, 12f, 0f)
        binding.lineChartFuelDrain.axisLeft.enableGridDashedLine(12f, 12f, 0f)
        binding.lineChartFuelDrain.axisRight.enableGridDashedLine(12f, 12f, 0f)

        // An empty no-data text keeps the chart blank while loading and when a port has no
        // samples.
        binding.lineChartFuelDrain.setNoDataText("")
        // Applies the label count for the current orientation, since the system calls this method
        // only on later changes.
        onConfigurationChanged(resources.configuration)
    }

    /**
     * Applies the six model flags to the current data sets, axes and labels, then redraws; it is
     * safe to call before any data exists, because the data set fields are null-checked.
     */
    private fun updateVisibility() {
        ignitionBars?.isVisible = fuelDrainGraphModel.showSummary
        gpsBars?.isVisible = fuelDrainGraphModel.showAxis
        powerBars?.isVisible = fuelDrainGraphModel.showLegend
        rawDataLine?.isVisible = fuelDrainGraphModel.showTable
        eventLine?.isVisible = fuelDrainGraphModel.showGraph
        fuelLine?.isVisible = fuelDrainGraphModel.showGraph
        // historyLine is not set here, so its visibility does not depend on any checkbox.
        speedLine?.isVisible = fuelDrainGraphModel.showTooltip

        // The right axis carries speed and the three bar sets, but it is shown only with the speed
        // flag.
        binding.lineChartFuelDrain.axisRight.isEnabled = fuelDrainGraphModel.showTooltip
        // The left axis holds the fuel and raw-data lines, so it is shown when either of them is.
        binding.lineChartFuelDrain.axisLeft.isEnabled =
            fuelDrainGraphModel.showGraph || fuelDrainGraphModel.showTable

        binding.tvSpeedLabel.visibility = if (fuelDrainGraphModel.showTooltip) View.VISIBLE else View.GONE
        binding.layBarLegend.visibility =
            if (fuelDrainGraphModel.showSummary || fuelDrainGraphModel.showLegend || fuelDrainGraphModel.showAxis)
                View.VISIBLE
            else
                View.GONE

        // Builds the bar legend from the shown bar sets; for example, two items A and B give "[A,
        // B]", which the replacements below turn into "A And  B".
        val items = arrayListOf<String>()
        if (fuelDrainGraphModel.showSummary) {
            items.add(getString(R.string.IGNITION_SUMMARY))
        }
        if (fuelDrainGraphModel.showLegend) {
            items.add(getString(R.string.master_pwr))
        }
        if (fuelDrainGraphModel.showAxis) {
            items.add(getString(R.string.master_gps))
        }
        binding.tvBarLegend.text =
            items.toString().replace(",", " And ").replace("[", "").replace("]", "")
        // The time label follows the left axis, so it hides when neither fuel line is shown.
        binding.tvTimeLabel.visibility =
            if (binding.lineChartFuelDrain.axisLeft.isEnabled) View.VISIBLE else View.GONE

        // With nothing shown, touch and zoom are turned off, and any open marker is cleared so it
        // cannot show hidden values.
        val hasAnyVisibility =
            fuelDrainGraphModel.showSummary
                    || fuelDrainGraphModel.showTable
                    || fuelDrainGraphModel.showGraph
                    || fuelDrainGraphModel.showTooltip
                    || fuelDrainGraphModel.showLegend
                    || fuelDrainGraphModel.showAxis

        binding.lineChartFuelDrain.isDoubleTapToZoomEnabled = hasAnyVisibility
        binding.lineChartFuelDrain.setPinchZoom(hasAnyVisibility)
        binding.lineChartFuelDrain.setTouchEnabled(hasAnyVisibility)
        if (hasAnyVisibility.not()) {
            binding.lineChartFuelDrain.highlightValue(null)
        }
        binding.lineChartFuelDrain.invalidate()
    }

    /**
     * Turns an x index into a label from the epoch-millisecond strings in alLabels, showing the
     * date where the day starts or changes and the time elsewhere.
     */
    class DateTimeAxisFormatter(
        private val alLabels: ArrayList<String>,
        private val helper: TrackPreferences,
    ) : IndexAxisValueFormatter() {

        /**
         * Holds the date of the last label produced, so the result depends on the labels being
         * requested in left-to-right order.
         */
        private var lastDate = ""

        @SuppressLint("SimpleDateFormat")
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index: Int = value.roundToInt()
            // Indexes outside the sample list, such as those from zooming past the ends, get an
            // empty label.
            if (index < 0 || index >= alLabels.size || index != value.roundToInt()) return ""

            // Each call builds new formatters and parses the stored string again with toLong.
            val dateFormat = SimpleDateFormat(helper.userDateFormat)
            val date = dateFormat.format(Date(alLabels[index].toLong()))

            val timeFormat = SimpleDateFormat(DateRangeHelper.timePattern(helper))
            var dateTime = timeFormat.format(Date(alLabels[index].toLong()))

            // The first label and every change of day show the date, the rest only the time.
            if (index == 0 || (axis != null && axis.mEntryCount > 0 && value == axis.mEntries[0])) {
                lastDate = date
                return date
            }

            // For labels at 23:00 on one day and 01:00 on the next, the second label shows the new
            // date instead of its time.
            if (lastDate != date) {
                dateTime = date
            }
            lastDate = date

            return dateTime
        }
    }

    /**
     * Marker view that fills one row per field from lists indexed by sample position; each list
     * must hold one entry per sample, in sample order.
     */
    class TooltipMarkerView(
        context: Context,
        @LayoutRes layoutId: Int,
        private val tooltipTime: ArrayList<String>,
        private val tooltipFuel: ArrayList<String>,
        private val tooltipRawData: ArrayList<String>,
        private val tooltipSpeed: ArrayList<String>,
        private val tooltipIgnition: ArrayList<String>,
        private val tooltipGps: ArrayList<String>,
        private val tooltipPwr: ArrayList<String>,
        private val objetBatteryTooltip: ArrayList<String>,
        private val deviceBatteryTooltip: ArrayList<String>,
        private val voltageTooltip: ArrayList<String>,
        private val ambientTemperatureTooltip: ArrayList<String>,
        private val fuelImpurityTooltip: ArrayList<String>,
        private val angleTooltip: ArrayList<String>,
        private val distanceTooltip: ArrayList<String>,
        private val locationTooltip: ArrayList<String>,
        icon: Bitmap,
    ) : ChartMarker(context, layoutId, icon) {
        /**
         * Centres the marker horizontally on the point and places its bottom edge at the point, so
         * it is drawn above.
         */
        override fun getOffset() = MPPointF((-(width / 2)).toFloat(), (-height).toFloat())

        /**
         * e.x is the sample index, because loadChartData uses the index as the x of every entry;
         * highlighting a bar, line or event icon at x = 4 therefore shows sample 4's values.
         */
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // An empty time list means there are no samples, so the content is not changed.
            if (tooltipTime.size > 0) {
                val panelFuel = findViewById<LinearLayout>(R.id.panelFuel)
                val panelRawData = findViewById<LinearLayout>(R.id.panelRawData)
                val panelSpeed = findViewById<LinearLayout>(R.id.panelSpeed)
                val panelIgnition = findViewById<LinearLayout>(R.id.panelIgnition)
                val panelGps = findViewById<LinearLayout>(R.id.panelGps)
                val panelPwr = findViewById<LinearLayout>(R.id.panelPwr)
                val panelObjectBattery = findViewById<LinearLayout>(R.id.panelObjectBattery)
                val panelDeviceBattery = findViewById<LinearLayout>(R.id.panelDeviceBattery)
                val panelVoltage = findViewById<LinearLayout>(R.id.panelVoltage)
                val panelAmbientTemperature =
                    findViewById<LinearLayout>(R.id.panelAmbientTemperature)
                val panelFuelImpurity = findViewById<LinearLayout>(R.id.panelFuelImpurity)
                val panelAngle = findViewById<LinearLayout>(R.id.panelAngle)
                val panelDistance = findViewById<LinearLayout>(R.id.panelDistance)
                val panelLocation = findViewById<LinearLayout>(R.id.panelLocation)

                val fuel = findViewById<AppCompatTextView>(R.id.tvFuel)
                val time = findViewById<AppCompatTextView>(R.id.tvTime)
                val rawData = findViewById<AppCompatTextView>(R.id.tvRawData)
                val ignition = findViewById<AppCompatTextView>(R.id.tvIgnition)
                val gps = findViewById<AppCompatTextView>(R.id.tvGps)
                val speed = findViewById<AppCompatTextView>(R.id.tvSpeed)
                val pwr = findViewById<AppCompatTextView>(R.id.tvPwr)
                val objectBattery = findViewById<AppCompatTextView>(R.id.tvObjectBattery)
                val deviceBattery = findViewById<AppCompatTextView>(R.id.tvDeviceBattery)
                val voltage = findViewById<AppCompatTextView>(R.id.tvVoltage)
                val ambientTemperature = findViewById<AppCompatTextView>(R.id.tvAmbientTemperature)
                val fuelImpurity = findViewById<AppCompatTextView>(R.id.tvFuelImpurity)
                val angle = findViewById<AppCompatTextView>(R.id.tvAngle)
                val distance = findViewById<AppCompatTextView>(R.id.tvDistance)
                val location = findViewById<AppCompatTextView>(R.id.tvLocation)

                // Each panel follows the checkbox flag of its series; the power and both battery
                // rows share one flag, and the voltage, temperature, impurity, angle, distance and
                // location rows follow the fuel-line flag.
                panelFuel.visibility = if (fuelDrainGraphModel.showGraph) View.VISIBLE else View.GONE
                panelRawData.visibility = if (fuelDrainGraphModel.showTable) View.VISIBLE else View.GONE
                panelSpeed.visibility = if (fuelDrainGraphModel.showTooltip) View.VISIBLE else View.GONE
                panelIgnition.visibility =
                    if (fuelDrainGraphModel.showSummary) View.VISIBLE else View.GONE
                panelGps.visibility = if (fuelDrainGraphModel.showAxis) View.VISIBLE else View.GONE
                panelPwr.visibility = if (fuelDrainGraphModel.showLegend) View.VISIBLE else View.GONE
                panelObjectBattery.visibility = if (fuelDrainGraphModel.showLegend) View.VISIBLE else View.GONE
                panelDeviceBattery.visibility = if (fuelDrainGraphModel.showLegend) View.VISIBLE else View.GONE
                panelVoltage.visibility = if (fuelDrainGraphModel.showGraph) View.VISIBLE else View.GONE
                panelAmbientTemperature.visibility = if (fuelDrainGraphModel.showGraph) View.VISIBLE else View.GONE
                panelFuelImpurity.visibility = if (fuelDrainGraphModel.showGraph) View.VISIBLE else View.GONE
                panelAngle.visibility = if (fuelDrainGraphModel.showGraph) View.VISIBLE else View.GONE
                panelDistance.visibility = if (fuelDrainGraphModel.showGraph) View.VISIBLE else View.GONE
                panelLocation.visibility = if (fuelDrainGraphModel.showGraph) View.VISIBLE else View.GONE

                fuel.text = tooltipFuel[e.x.toInt()]
                time.text = tooltipTime[e.x.toInt()]
                rawData.text = tooltipRawData[e.x.toInt()]
                ignition.text = tooltipIgnition[e.x.toInt()]
                gps.text = tooltipGps[e.x.toInt()]
                pwr.text = tooltipPwr[e.x.toInt()]
                objectBattery.text = objetBatteryTooltip[e.x.toInt()]
                deviceBattery.text = deviceBatteryTooltip[e.x.toInt()]

                // Ignition, GPS and power text is coloured running when it contains "On" in any
                // case, and stop otherwise.
                ignition.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tooltipIgnition[e.x.toInt()].contains(
                                "On",
                                ignoreCase = true
                            )
                        ) R.color.running else R.color.stop
                    )
                )
                gps.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tooltipGps[e.x.toInt()].contains(
                                "On",
                                ignoreCase = true
                            )
                        ) R.color.running else R.color.stop
                    )
                )
                pwr.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (tooltipPwr[e.x.toInt()].contains(
                                "On",
                                ignoreCase = true
                            )
                        ) R.color.running else R.color.stop
                    )
                )
                speed.text = tooltipSpeed[e.x.toInt()]
                voltage.text = voltageTooltip[e.x.toInt()]
                ambientTemperature.text = ambientTemperatureTooltip[e.x.toInt()]
                fuelImpurity.text = fuelImpurityTooltip[e.x.toInt()]
                angle.text = angleTooltip[e.x.toInt()]
                distance.text = distanceTooltip[e.x.toInt()]
                location.text = locationTooltip[e.x.toInt()]

                // The parent refreshContent is called only after the text is set, and it is
                // skipped when there are no samples.
                super.refreshContent(e, highlight)
            }
        }
    }

    /**
     * Rebuilds the whole chart for the selected port: one pass over the samples fills the entry
     * lists, label list and tooltip lists, then the data sets are built, styled and given to the
     * chart.
     */
    fun loadChartData() {
        // Any exception is only printed, which leaves the chart in the cleared state set at the
        // start.
        try {

            binding.lineChartFuelDrain.clear()
            // With no samples for the selected port, the chart stays cleared and the formatter,
            // marker and visibility are not updated.
            val list = fuelDataByPort[fuelDrainGraphModel.selectedIndex] ?: return

            val arrayDate = arrayListOf<String>()
            val arrayFuel = arrayListOf<Entry>()
            val arrayRawData = arrayListOf<Entry>()
            val arraySpeed = arrayListOf<Entry>()
            val arrayIgnition = arrayListOf<BarEntry>()
            val arrayGps = arrayListOf<BarEntry>()
            val arrayPwr = arrayListOf<BarEntry>()
            val arrayEvent = arrayListOf<Entry>()
            val arrayHistory = arrayListOf<Entry>()

            val tooltipFuel = arrayListOf<String>()
            val tooltipTime = arrayListOf<String>()
            val tooltipRawData = arrayListOf<String>()
            val tooltipSpeed = arrayListOf<String>()
            val tooltipIgnition = arrayListOf<String>()
            val tooltipGps = arrayListOf<String>()
            val tooltipPwr = arrayListOf<String>()
            val objetBatteryTooltip = arrayListOf<String>()
            val deviceBatteryTooltip = arrayListOf<String>()
            val voltageTooltip = arrayListOf<String>()
            val ambientTemperatureTooltip = arrayListOf<String>()
            val fuelImpurityTooltip = arrayListOf<String>()
            val angleTooltip = arrayListOf<String>()
            val distanceTooltip = arrayListOf<String>()
            val locationTooltip = arrayListOf<String>()

            for (i in list.indices) {

                val value = list[i]
                // Using the list index as x, rather than the time, keeps the samples evenly spaced
                // and lets the formatter and marker find a sample by its position.
                val x = i.toFloat()

                // Every tooltip string starts with ": " so it reads after the field label in the
                // marker layout.
                tooltipTime.add(
                    ": " + DateRangeHelper.formatMillis(
                        pattern = preferences.userDateFormat + " " + DateRangeHelper.timePattern(preferences),
                        millis = value.militime
                    )
                )
                // For example, an algorithm value of 45.2 with fuel unit L gives ": 45.2 L".
                tooltipFuel.add(":" + " " + value.algorithm  + " " + fuelDrainGraphModel.filterText)
                tooltipRawData.add(":" + " " + value.rawdata + " " + fuelDrainGraphModel.filterText)
                tooltipSpeed.add(": " + value.speed.roundToLong() + " " + value.unit)
                tooltipIgnition.add(": " + value.ignition)
                tooltipGps.add(": " + value.gpsPort)
                tooltipPwr.add(": " + value.pwr)
                objetBatteryTooltip.add(": " + value.objectBattery + " " + "v")
                deviceBatteryTooltip.add(": " + value.deviceBattery + " " + "v")
                voltageTooltip.add(": " + value.voltage)
                ambientTemperatureTooltip.add(": " + value.ambientTemperature)
                fuelImpurityTooltip.add(": " + value.fuelImpurity)
                angleTooltip.add(": " + value.angle)
                distanceTooltip.add(": " + value.distance)
                locationTooltip.add(": " + value.location)

                // Times are kept as millisecond strings for DateTimeAxisFormatter to parse.
                arrayDate.add(value.militime.toString())

                arrayFuel.add(Entry(x, value.algorithm.toFloat()))

                // An event with a value is placed on the fuel line at this x, carrying an icon and
                // label image; "fill" in any case gets the fill icon in green, and any other event
                // gets the drain icon in red.
                value.event?.let {
                    // An event without a value is placed at zero without an icon.
                    arrayEvent.add(
                        value.eventValue?.let { eventValue ->
                            val iconId =
                                if (it.equals("fill", ignoreCase = true)) {
                                    R.drawable.ic_fuel_drain_fill
                                } else {
                                    R.drawable.ic_fuel_drain_drain
                                }
                            val color =
                                if (it.equals("fill", ignoreCase = true))
                                    R.color.colorGreen
                                else
                                    R.color.colorRed
                            val icon: Bitmap =
                                ImageHelper(this).createIconWithLabel(iconId, eventValue, color)
                            Entry(
                                x,
                                value.algorithm.toFloat(),
                                BitmapDrawable(resources, icon)
                            )
                        } ?: Entry(x, 0F)
                    )
                }

                // History samples get a horizontal-line icon drawn on the fuel line at their x.
                if (value.isHistoryData) {
                    arrayHistory.add(
                        Entry(
                            x,
                            value.algorithm.toFloat(),
                            ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.ic_black_horizontal_line
                            )
                        )
                    )
                }
                arrayRawData.add(Entry(x, value.rawdata.toFloat()))
                arraySpeed.add(Entry(x, value.speed.toFloat()))
                // The ignition and GPS bars are as tall as pageIndex when the state equals "On" in
                // any case, and 0 otherwise; with pageIndex 88, "ON" gives 88 and "Off" gives 0.
                arrayIgnition.add(
                    BarEntry(
                        x,
                        if (value.ignition.equals("On", ignoreCase = true)) fuelDrainGraphModel.pageIndex.toFloat() else 0F
                    )
                )
                arrayGps.add(
                    BarEntry(
                        x,
                        if (value.gpsPort.equals("On", ignoreCase = true)) fuelDrainGraphModel.pageIndex.toFloat() else 0F
                    )
                )
                // Power bars mark the time the power is off.
                arrayPwr.add(
                    BarEntry(
                        x,
                        if (value.pwr.equals("On", ignoreCase = true)) 0F else fuelDrainGraphModel.pageIndex.toFloat()
                    )
                )
            }

            // A new formatter is set each load so the labels match this port's samples.
            binding.lineChartFuelDrain.xAxis.valueFormatter =
                DateTimeAxisFormatter(arrayDate, preferences)

            // A CombinedChartRenderer instance is created and assigned as the chart's renderer on
            // every load.
            binding.lineChartFuelDrain.renderer =
                CombinedChartRenderer(
                    binding.lineChartFuelDrain,
                    binding.lineChartFuelDrain.animator,
                    binding.lineChartFuelDrain.viewPortHandler
                )

            val data = CombinedData()

            val lineDataSet = mutableListOf<ILineDataSet>()

            // The line data sets are added in the order fuel, raw data, speed, events, history,
            // and they are also kept in fields for updateVisibility.
            fuelLine = LineDataSet(arrayFuel, "")
            styleLineDataSet(fuelLine, R.color.colorFuelAlgorithm)
            fuelLine?.let { lineDataSet.add(it) }

            rawDataLine = LineDataSet(arrayRawData, "")
            styleLineDataSet(rawDataLine, R.color.colorFuelRawData)
            rawDataLine?.let { lineDataSet.add(it) }

            // Speed is measured on the right axis, the same axis as the state bars.
            speedLine = LineDataSet(arraySpeed, "")
            styleLineDataSet(speedLine, R.color.colorSpeed)
            speedLine?.axisDependency = YAxis.AxisDependency.RIGHT
            speedLine?.let { lineDataSet.add(it) }

            // The event and history lines use a transparent colour, so only their icons are seen
            // at the fuel level.
            eventLine = LineDataSet(arrayEvent, "")
            styleLineDataSet(eventLine, android.R.color.transparent)
            eventLine?.setDrawIcons(true)
            eventLine?.axisDependency = YAxis.AxisDependency.LEFT
            eventLine?.setDrawValues(false)
            eventLine?.let { lineDataSet.add(it) }

            historyLine = LineDataSet(arrayHistory, "")
            styleLineDataSet(historyLine, android.R.color.transparent)
            historyLine?.setDrawIcons(true)
            historyLine?.axisDependency = YAxis.AxisDependency.LEFT
            historyLine?.setDrawValues(false)
            historyLine?.let { lineDataSet.add(it) }

            // The line and bar data are both added to one CombinedData, so they share the x
            // positions.
            data.setData(LineData(lineDataSet))

            // All three bar sets use the right axis, so their height of pageIndex is measured on
            // the speed scale.
            ignitionBars = BarDataSet(arrayIgnition, "")
            ignitionBars?.color =
                ContextCompat.getColor(this@PrivaTorGraphActivity, R.color.colorIgnition)
            ignitionBars?.isHighlightEnabled = true
            ignitionBars?.setDrawValues(false)
            ignitionBars?.axisDependency = YAxis.AxisDependency.RIGHT

            gpsBars = BarDataSet(arrayGps, "")
            gpsBars?.color = ContextCompat.getColor(this@PrivaTorGraphActivity, R.color.colorGps)
            gpsBars?.isHighlightEnabled = true
            gpsBars?.setDrawValues(false)
            gpsBars?.axisDependency = YAxis.AxisDependency.RIGHT

            powerBars = BarDataSet(arrayPwr, "")
            powerBars?.color = ContextCompat.getColor(this@PrivaTorGraphActivity, R.color.colorAccident)
            powerBars?.isHighlightEnabled = true
            powerBars?.setDrawValues(false)
            powerBars?.axisDependency = YAxis.AxisDependency.RIGHT

            // With one x unit per sample, a width of 0.5 leaves a gap of half a sample between
            // bars.
            val barWidth = 0.5f
            val barData =
                BarData(
                    ignitionBars,
                    gpsBars,
                    powerBars
                )
            barData.barWidth = barWidth
            data.setData(barData)

            // The marker arrow is drawn into a bitmap of the drawable's own size; if the drawable
            // can't be loaded, no new marker is set.
            val d = ContextCompat.getDrawable(this, R.drawable.ic_dashboard_chart_marker_arrow)
            val canvas = Canvas()
            if (d != null) {
                val icon = Bitmap.createBitmap(
                    d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888
                )
                canvas.setBitmap(icon)
                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                d.draw(canvas)
                // The marker gets the same tooltip lists filled above, so its index lookups match
                // this load's samples.
                val mv =
                    TooltipMarkerView(
                        this,
                        R.layout.lay_chart_fuel_drain_marker_view,
                        tooltipTime,
                        tooltipFuel,
                        tooltipRawData,
                        tooltipSpeed,
                        tooltipIgnition,
                        tooltipGps,
                        tooltipPwr,
                        objetBatteryTooltip,
                        deviceBatteryTooltip,
                        voltageTooltip,
                        ambientTemperatureTooltip,
                        fuelImpurityTooltip,
                        angleTooltip,
                        distanceTooltip,
                        locationTooltip,
                        icon
                    )
                mv.chartView = binding.lineChartFuelDrain
                binding.lineChartFuelDrain.marker = mv
            }
            // Visibility is applied to the new data sets before they are given to the chart, so
            // the first draw already matches the checkboxes.
            updateVisibility()
            binding.lineChartFuelDrain.data = data
            binding.lineChartFuelDrain.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the flag for the changed checkbox into the model and applies all flags again; ids not
     * listed only cause the refresh.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.chkFuelAlgorithm -> fuelDrainGraphModel.showGraph = isChecked
            R.id.chkFuelRawData -> fuelDrainGraphModel.showTable = isChecked
            R.id.chkIgnition -> fuelDrainGraphModel.showSummary = isChecked
            R.id.chkSpeed -> fuelDrainGraphModel.showTooltip = isChecked
            R.id.chkPwr -> fuelDrainGraphModel.showLegend = isChecked
            R.id.chkGps -> fuelDrainGraphModel.showAxis = isChecked
        }
        updateVisibility()
    }

    /**
     * Shows 6 x labels in landscape and 4 otherwise; false lets the chart choose label positions
     * instead of forcing exactly that count.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.lineChartFuelDrain.xAxis.setLabelCount(6, false)
        } else {
            binding.lineChartFuelDrain.xAxis.setLabelCount(4, false)
        }
        binding.lineChartFuelDrain.invalidate()
    }

    /**
     * Choosing another port resets the view to the fuel line only; choosing the same port only
     * reloads the chart.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (fuelDrainGraphModel.selectedIndex != (adFuelDrainPort.getItem(position) as FuelInfo).portId) {
            fuelDrainGraphModel.apply {
                this.selectedIndex = (adFuelDrainPort.getItem(position) as FuelInfo).portId

                this.showGraph = true
                this.showTable = false
                this.showSummary = false
                this.showTooltip = false
                this.showLegend = false
                this.showAxis = false
            }
            // The checkboxes follow the reset flags.
            binding.chkFuelAlgorithm?.isChecked = true
            // Each checkbox whose state changes here calls onCheckedChanged, which writes the same
            // value back and calls updateVisibility before the reload below.
            binding.chkFuelRawData?.isChecked = false
            binding.chkIgnition?.isChecked = false
            binding.chkSpeed?.isChecked = false
            binding.chkPwr?.isChecked = false
            binding.chkGps?.isChecked = false
        }
        // Runs after any flag reset, so the new chart is built with the reset flags.
        loadChartData()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onFilterSelected(filterId: String) {
    }

    /**
     * The filter item opens the dialog, and every item then goes on to the parent handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                filterDialog?.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}

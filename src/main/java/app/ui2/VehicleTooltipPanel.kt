/*
 * Fills a single-vehicle tooltip screen from a TooltipBean. The screen has a fixed vehicle-info
 * section with sensors, options and driver details, plus one card per widget category stacked in a
 * container. setTooltipData is the entry point: it orders the bean's categories by a saved or
 * view-model-built arrangement, inflates each category's card once, caches the binding in
 * inflatedViews and hands it to the matching bind method. Many categories share one list card,
 * whose rows come from widgetDataMap. Host code registers callbacks through the setters, and
 * several of them are used or captured while binding, so they belong before setTooltipData.
 * clearPanel drops cached cards before a fresh load.
 */
package app.ui2

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.gentrax.gentrax.R
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.api.ApiClientProvider
import app.api.ApiResponse
import app.api.MobileServiceApi
import app.base.ApiCallback
import app.base.ParamsBuilder
import app.dashboard.widgets.AxisValueFormatter
import app.binding.AlarmWidgetBinding
import app.binding.LayTooltipBatteryLevelWidgetBinding
import app.binding.LayTooltipBatteryUsageWidgetBinding
import app.binding.LayTooltipCameraInfoBinding
import app.binding.LayTooltipElockDetailBinding
import app.binding.LayTooltipExpenseInfoBinding
import app.binding.LayTooltipFuelConsumptionItemBinding
import app.binding.LayTooltipFuelInfoBinding
import app.binding.LayTooltipFuelPriceWidgetBinding
import app.binding.LayTooltipHumidityLevelBinding
import app.binding.LayTooltipImmobilizeInfoBinding
import app.binding.LayTooltipLoadWidgetBinding
import app.binding.LayTooltipMultiLineInfoBinding
import app.binding.LayTooltipSpeedInfoBinding
import app.binding.LayTooltipTankerDoorWidgetBinding
import app.binding.LayTooltipTemperatureInfoBinding
import app.binding.LayTooltipTodayActivityBinding
import app.binding.LayTooltipWorkEfficiencyBinding
import app.binding.MainViewBinding
import app.binding.VehicleInfoBinding
import app.binding.WidgetItemBinding
import widget.adapters.FuelTooltipAdapter
import widget.adapters.FuelPriceAdapter
import widget.adapters.OptionsAdapter
import widget.adapters.SensorAdapter
import widget.adapters.TemperatureWidgetAdapter
import widget.adapters.WidgetTooltipAdapter
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.main.BatteryUsageActivity
import welratec.trakzee.main.TooltipWidgetDetailActivity
import welratec.trakzee.main.expense.ExpenseDetailActivity
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gImagesActivity
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.models.Options
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TooltipWidgetArrangementItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets
import singlevehicle.TooltipViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Hashtable
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The two permission flags matter only in setTooltipData, where options with id 3 or 4 are listed
 * only if at least one of the flags is true.
 */
class VehicleTooltipPanel(
    private val context: Context,
    private val mainViewBinding: MainViewBinding,
    private val hasFirstPermission: Boolean, private val hasSecondPermission: Boolean
) {

    /**
     * The context is cast to SingleVehicleActivity at construction, so any other context type
     * throws ClassCastException before anything is bound.
     */
    private val activity = context as SingleVehicleActivity
    /**
     * Filled from a driver_mobile_number widget of category 60 or 61 and read when the message or
     * call button is tapped. It is never reset, so a later bean without that widget keeps the
     * earlier number.
     */
    private var driverMobileNumber = ""
    /**
     * The adapters are created once per panel and reused across setTooltipData calls; bind steps
     * replace their items instead of creating new adapters.
     */
    private val sensorAdapter: SensorAdapter = SensorAdapter(context)
    private val optionsAdapter: OptionsAdapter = OptionsAdapter(context, activity)
    private val temperatureAdapter: TemperatureWidgetAdapter = TemperatureWidgetAdapter(context)
    private val alarmAdapter: WidgetTooltipAdapter = WidgetTooltipAdapter(context, activity)
    private val fuelPriceAdapter: FuelPriceAdapter = FuelPriceAdapter(context)
    /**
     * Attached to the humidity list only when the category 83 card is first inflated.
     */
    private val humidityAdapter = WidgetAdapter()
    /**
     * Attached to the fuel grid only when the category 63 card is first inflated; bindFuelInfo
     * then replaces its items on each bind.
     */
    private val fuelAdapter = FuelTooltipAdapter(activity)
    /**
     * Holds the latest bean given to setTooltipData. The e-lock unlock button reads it at tap
     * time, so a tap acts on the newest bean rather than on the one present when the card was
     * bound.
     */
    private var currentBean: TooltipBean? = null
    /**
     * Host callbacks start as null; a null callback makes the matching tap or event do nothing.
     * immobilizeListener is the exception in timing: it fires while binding, not on a tap.
     */
    private var immobilizeListener: ((Widgets) -> Unit)? = null
    private var lockListener: ((Widgets) -> Unit)? = null
    /**
     * Given to the first port card's tap handler when the immobilize card is bound.
     */
    private var immobilizeSwitchListener: ((Widgets) -> Unit)? = null
    private var doorListener: ((Widgets) -> Unit)? = null
    /**
     * Assigned by setTImmobilizeSwitchListener and given to the third port card's tap handler at
     * bind time.
     */
    private var bootListener: ((Widgets) -> Unit)? = null
    private var buzzerListener: ((Widgets) -> Unit)? = null
    /**
     * Receives the camera feature id chosen by one of the camera card's three buttons.
     */
    private var cameraListener: ((Int) -> Unit)? = null
    private var vehicleInfoListener: ((TooltipBean) -> Unit)? = null
    private var widgetClickListener: ((WidgetTooltipData) -> Unit)? = null
    private var widgetDetailListener: ((WidgetTooltipData) -> Unit)? = null
    /**
     * Bindings already added to panelContainer, keyed by category id; key 100000 holds the shared
     * list card. A hit means the card is re-bound in place instead of inflated again, so each
     * category appears at most once until clearPanel empties the map.
     */
    private val inflatedViews = LinkedHashMap<Int, ViewBinding>()
    /**
     * Gates loadCameraImage. While true, a camera bind may request images; the first successful
     * response sets it false, and setLoading can set it true again.
     */
    private var loading = true
    /**
     * vehicleInfoBinding is the fixed info section. panelContainer receives the inflated cards
     * through addView, so their on-screen order is the order in which each card was first
     * inflated.
     */
    private val vehicleInfoBinding = mainViewBinding.panelVehicleInfo
    private val panelContainer = mainViewBinding.panelTooltip
    /**
     * Entries for the shared list card, keyed by category id. The map keeps insertion order, so an
     * entry stored again later keeps its first position. It grows across setTooltipData calls and
     * is emptied only by clearPanel.
     */
    private val widgetDataMap = LinkedHashMap<Int, WidgetTooltipData>()
    /**
     * The category order used by setTooltipData; a category absent from this list is not shown.
     */
    private var arrangementItems = ArrayList<TooltipWidgetArrangementItem>()


    init {
        // Posted so that the capture runs after the root has been laid out and has a size; the
        // blurred copy of the screen becomes the logoImage picture.
        mainViewBinding.root.post {
            val bitmap = ExtraUtils.captureViewBitmap(mainViewBinding.root, context)
            val blurred = ExtraUtils.blurBitmap(context, bitmap)
            mainViewBinding.logoImage.setImageBitmap(blurred)
        }

        // The view model is kept in the companion, so all panel instances share it and each
        // construction replaces it with the view model of the newest panel's activity.
        // bindCameraInfo and setTooltipData read it, so a panel must be constructed before any
        // data is set.
        mTooltipViewModel = ViewModelProvider(activity)[TooltipViewModel::class.java]
        mTooltipViewModel.loadWidgetRights()
        // Both adapters are attached once here; setTooltipData only swaps their data.
        vehicleInfoBinding.rvSensors.adapter = sensorAdapter
        vehicleInfoBinding.rvOptions.adapter = optionsAdapter
    }

    /**
     * Styles the battery usage chart. The x axis sits at the bottom with six forced labels; the
     * left axis starts at zero with two labels formatted by AxisValueFormatter; the right axis,
     * legend and description are off; horizontal zoom is capped at 10x. The method runs on every
     * bind, so these settings are applied again each time.
     */
    private fun setupBatteryChartAxes(binding: LayTooltipBatteryUsageWidgetBinding) {
        val xAxis: XAxis = binding.chartBatteryUsage.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 8f
        // Granularity 1 keeps the x labels on whole bar indexes, which DateAxisFormatter turns
        // back into timestamps.
        xAxis.granularity = 1f
        xAxis.setLabelCount(6, true)

        val leftAxis: YAxis = binding.chartBatteryUsage.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.axisLineColor =
            ContextCompat.getColor(activity, R.color.report_detail_divider_color)
        leftAxis.xOffset = 8f
        leftAxis.granularity = 1f
        leftAxis.valueFormatter = AxisValueFormatter()
        leftAxis.setLabelCount(2)

        binding.chartBatteryUsage.legend.isWordWrapEnabled = true
        binding.chartBatteryUsage.description.isEnabled = false
        binding.chartBatteryUsage.axisRight.isEnabled = false
        binding.chartBatteryUsage.axisLeft.apply {
            axisMinimum = 0f
        }
        binding.chartBatteryUsage.axisRight.axisMinimum = 0f
        binding.chartBatteryUsage.legend.isEnabled = false
        binding.chartBatteryUsage.viewPortHandler.setMaximumScaleX(10f)
        binding.chartBatteryUsage.xAxis.axisLineColor =
            ResourcesCompat.getColor(activity.resources, R.color.colorTransparent, null)
        binding.chartBatteryUsage.xAxis.textColor =
            ResourcesCompat.getColor(activity.resources, R.color.colorDashboardSubText, null)

        binding.chartBatteryUsage.axisLeft.axisLineColor =
            ResourcesCompat.getColor(activity.resources, R.color.colorTransparent, null)
        binding.chartBatteryUsage.axisLeft.textColor =
            ResourcesCompat.getColor(activity.resources, R.color.colorDashboardSubText, null)
        binding.chartBatteryUsage.axisLeft.minWidth = 40f;
        binding.chartBatteryUsage.invalidate()
    }

    /**
     * Fills the battery usage card from keyed widgets: running and idle totals as value plus unit,
     * and a stacked chart from the battery_chart widget. A null widgets list leaves the whole card
     * untouched, title included.
     */
    private fun bindBatteryUsage(
        data: WidgetTooltipData,
        binding: LayTooltipBatteryUsageWidgetBinding
    ) {
        data.widgets?.let { widgets ->
            binding.tvTitle.text = data.label
            setupBatteryChartAxes(binding)
            widgets.forEach { widget ->
                when (widget.keyItem) {
                    "running" -> {
                        binding.tvRunningLabel.text = widget.label
                        binding.tvRunningValue.text = "${widget.value} ${widget.unit}"
                    }
                    "idle" -> {
                        binding.tvIdleLabel.text = widget.label
                        binding.tvIdleValue.text = "${widget.value} ${widget.unit}"
                    }
                    "battery_chart" -> {
                        binding.tvYLabel.text = widget.yLabel
                        // An empty chartData list shows the no-data text instead of the chart. A
                        // bean with no battery_chart widget leaves both views as they were.
                        if (widget.chartData.isNotEmpty()) {
                            drawBatteryChart(widget.chartData, binding)
                            binding.chartBatteryUsage.visibility = View.VISIBLE
                            binding.tvNoData.visibility = View.GONE
                        } else {
                            binding.chartBatteryUsage.visibility = View.GONE
                            binding.tvNoData.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // widgetDetailListener is read at tap time, so a listener set after binding still
            // applies.
            binding.cardBatteryUsage.setOnClickListener {
                widgetDetailListener?.invoke(data)
            }
        }
    }

    /**
     * Only the work_efficiency widget is read. Other keys are ignored, and a null widgets list
     * leaves the card unchanged.
     */
    private fun bindWorkEfficiency(data: WidgetTooltipData, binding: LayTooltipWorkEfficiencyBinding) {
        data.widgets?.forEach { widget ->
            when (widget.keyItem) {
                "work_efficiency" -> {
                    // Fallback example: unit "" and value "62.5%" give 63 after rounding. Text
                    // with no number in either field gives 0.
                    binding.tvEfficiency.text = widget.value
                    binding.tvEfficiencyUnit.text = widget.unit
                    // The percentage for the progress bar is read from the unit text, for example
                    // "75%" gives 75. When the unit holds no number, widget.value is used instead.
                    binding.progressEfficiency.progress =
                        widget.unit.replace("%", "").toIntOrNull()
                            ?: widget.value.replace("%", "").toDoubleOrNull()?.roundToInt() ?: 0
                }
            }
        }
    }

    /**
     * Builds one stacked bar per chartData entry at x equal to its index, with running as the
     * lower segment and idle above it. The timestamps go into labels at the same indexes so the x
     * axis can show them.
     */
    private fun drawBatteryChart(
        chartData: ArrayList<Widgets.ChartValue>,
        binding: LayTooltipBatteryUsageWidgetBinding
    ) {
        binding.chartBatteryUsage.setNoDataText(activity.getString(R.string.no_data))
        binding.chartBatteryUsage.setExtraOffsets(0f, 0f, 0f, 4f)
        // clear() drops the earlier data before the new set is attached, so a re-bind does not
        // keep showing old bars.
        binding.chartBatteryUsage.clear()

        // The labels hold epoch millis as strings; DateAxisFormatter parses them back with toLong,
        // so each label must stay a whole-number string.
        val labels = ArrayList<String>().apply {
            chartData.forEach { item -> add(item.millis.toString()) }
        }
        binding.chartBatteryUsage.axisRight.isEnabled = false
        val xAxis = binding.chartBatteryUsage.xAxis
        val trackPref = TrackPreferences.getInstance(context)
        xAxis.valueFormatter = DateAxisFormatter(labels, trackPref)
        val entries = ArrayList<BarEntry>().apply {
            val size = chartData.size
            for (index in 0 until size) {
                val model = chartData[index]
                // An item with running 3 and idle 2 becomes one bar of total height 5, split into
                // segments of 3 and 2.
                add(BarEntry(index.toFloat(), floatArrayOf(model.running.toFloat(), model.idle.toFloat())))
            }
        }
        // Zoom and scaling are switched off, but touch stays on so that a tap can highlight a bar
        // and show the marker.
        binding.chartBatteryUsage.setDoubleTapToZoomEnabled(false)
        binding.chartBatteryUsage.setPinchZoom(false)
        binding.chartBatteryUsage.setScaleYEnabled(false)
        binding.chartBatteryUsage.setScaleXEnabled(false)
        
 
        // Enable chart interaction
        binding.chartBatteryUsage.setTouchEnabled(true)


        val dataSet = BarDataSet(entries, "").apply {
            highLightAlpha = 255
            barShadowColor = ContextCompat.getColor(activity, R.color.colorBarUnFill)
        }
        val barData = BarData(dataSet).apply {
            barWidth = 0.4f
        }
        // The two colours apply to the stack segments in order, running first and idle second,
        // which matches the order of the float array above.
        dataSet.colors = intArrayOf(
            ContextCompat.getColor(activity, R.color.tooltipBatteryRunning),
            ContextCompat.getColor(activity, R.color.tooltipBatteryIdle)
        ).toList()
        dataSet.setValueTextColor(R.color.colorPrimary)
        dataSet.isHighlightEnabled = true
        val markerDrawable = ContextCompat.getDrawable(
            activity,
            R.drawable.ic_dashboard_chart_marker_arrow_blank
        )

        // The vector drawable is drawn into a bitmap of its intrinsic size, and BatteryMarkerView
        // takes that bitmap. If the drawable cannot be loaded, no marker is attached and a tap
        // only highlights the bar.
        val markerCanvas = Canvas()
        markerDrawable?.let {
            val vectorBitmap = Bitmap.createBitmap(
                it.intrinsicWidth,
                it.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            markerCanvas.setBitmap(vectorBitmap)
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            it.draw(markerCanvas)
            val mv = BatteryUsageActivity.BatteryMarkerView(
                activity,
                R.layout.lay_dashboard_log_widget_chart_marker_view,
                vectorBitmap,
                R.drawable.bg_sms_log
            )
            mv.setChartView(binding.chartBatteryUsage)
            binding.chartBatteryUsage.marker = mv
        }

        // Value labels are not drawn on the bars.
        dataSet.setDrawValues(false)
        binding.chartBatteryUsage.data = barData
        // The data is set before animateXY, so the two-second animation on both axes replays on
        // every re-bind.
        binding.chartBatteryUsage.animateXY(2000, 2000)
        binding.chartBatteryUsage.invalidate()
    }

    /**
     * Sets up the camera card in two parts. The live image section appears only when the view
     * model's vehicle options include id 18. The three buttons appear only for matching camera
     * features in videoData. The section and buttons start hidden, so a re-bind with fewer
     * features hides the ones no longer offered.
     */
    private fun bindCameraInfo(bean: TooltipBean, binding: LayTooltipCameraInfoBinding) {
        binding.panelLiveImage.visibility = View.GONE
        val liveSnapShotIsActive =
            mTooltipViewModel.vehicleOption.options.firstOrNull { it.id == 18 }
        liveSnapShotIsActive?.let {
            binding.panelLiveImage.visibility = View.VISIBLE
            // Without vehicleInfo the section is shown, but no image is requested and no new tap
            // handler is set.
            bean.vehicleInfo?.let { info ->
                loadCameraImage(info, binding)
                binding.cardLiveImage.setOnClickListener {
                    // The image screen opens only with location enabled; otherwise the activity is
                    // asked to enable location and the tap does nothing more.
                    if (activity.isLocationEnabled()) {
                        activity.saveFeature("tooltip_camera_widget", "tooltip_2g_4g_camera_image_widget")
                        val intent = Intent(context, Live2g4gImagesActivity::class.java)
                        intent.putExtra("vehicleId", info.vehicleId)
                        intent.putExtra("imeiNo", info.imeiNo.toString())
                        context.startActivity(intent)
                    } else {
                        activity.enableLocation()
                    }
                }
            }
        }
        binding.btnLiveStreaming.visibility = View.GONE
        binding.btnSnapshot.visibility = View.GONE
        binding.btnHistoryPlayback.visibility = View.GONE
        // These hold the feature ids the buttons pass on. Each stays 0 when no matching feature
        // exists, and its button then stays hidden. When several matching features exist, the last
        // one in the list wins.
        var cameraIdILive = 0
        var cameraIdISnapshot = 0
        mTooltipViewModel.vehicleOption.videoData?.let {
            it.cameraFeature.forEach { feature ->
                when (feature.featureId) {
                    4111 -> {
                        binding.btnHistoryPlayback.visibility = View.VISIBLE
                        binding.tvHistoryPlayback.text = feature.featureName
                    }

                    // Either of two feature ids can back the live button, and likewise the
                    // snapshot button below; the id that matched is the one cameraListener
                    // receives.
                    4109, 4112 -> {
                        binding.btnLiveStreaming.visibility = View.VISIBLE
                        binding.tvLiveStreaming.text = feature.featureName
                        cameraIdILive = feature.featureId
                    }

                    4110, 4113 -> {
                        binding.btnSnapshot.visibility = View.VISIBLE
                        binding.tvSnapshot.text = feature.featureName
                        cameraIdISnapshot = feature.featureId
                    }


                }
            }
        }
        // Handlers are set again on each bind and read cameraListener at tap time. History
        // playback always sends 4111.
        binding.btnLiveStreaming.setOnClickListener {
            activity.saveFeature("tooltip_camera_widget", "tooltip_streaming_widget")
            cameraListener?.invoke(cameraIdILive)
        }
        binding.btnSnapshot.setOnClickListener {
            activity.saveFeature("tooltip_camera_widget", "tooltip_snapshot_widget")
            cameraListener?.invoke(cameraIdISnapshot)
        }
        binding.btnHistoryPlayback.setOnClickListener {
            activity.saveFeature("tooltip_camera_widget", "tooltip_history_playback_widget")
            cameraListener?.invoke(4111)
        }

    }

    /**
     * Static state shared by every panel instance: the last selected vehicle id, used by the
     * add-expense button, and the view model assigned in init.
     */
    companion object {
        /**
         * Updated by setTooltipData only when the bean carries a vehicle id; otherwise the
         * previous value stays.
         */
        private var selectedVehicleId = 0
        private lateinit var mTooltipViewModel: TooltipViewModel
        private val categoryIds = arrayListOf(
            60, 62, 63, 68, 64, 78, 76, 75, 70, 83, 84, 80, 93, 102, 104, 105, 106, 117
        )

    }

    /**
     * Fills the e-lock card: battery, violation count, and a lock-state row chosen by the since
     * widget's valueId, plus tap handlers for unlock and for the violation list. A non-empty
     * widgets list shows the detail group and an empty one shows the no-data text. With null
     * widgets the title is still set, but the visibility and handlers stay as they were.
     */
    private fun bindElockDetail(data: WidgetTooltipData, binding: LayTooltipElockDetailBinding) {
        binding.tvTitle.text = data.label
        var isLock = false
        data.widgets?.let { widgets ->
            if (widgets.size > 0) {
                binding.groupElock.visibility = View.VISIBLE
                binding.tvElockNoData.visibility = View.GONE
            } else {
                binding.groupElock.visibility = View.GONE
                binding.tvElockNoData.visibility = View.VISIBLE
            }
            widgets.forEach { widget ->
                when (widget.keyItem) {
                    "elock_battery" -> {
                        binding.tvBattery.text = widget.value + widget.unit
                    }

                    "elock_violations" -> binding.tvViolations.text = "${widget.value} ${
                        ExtraUtils.getEventLabel(
                            "2032",
                            widget.label
                        )
                    }"

                    "elock_since" -> {
                        binding.tvElockSince.text = widget.value
                        // valueId 4993 picks the lock styling and shows the unlock button; 4994
                        // picks the unlock styling and hides the button; any other id leaves the
                        // row as it was. isLock records the last branch taken and travels with the
                        // violation list.
                        if (widget.valueId == 4993) {
                            isLock = true
                            binding.ivCyviLix.setImageResource(R.drawable.ic_tooltip_elock_lock)
                            binding.layCyviLix.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorTooltipElockLockBackground
                                )
                            )
                            binding.tvCyviLix.text = widget.label
                            binding.tvCyviLix.setTextColor(ContextCompat.getColor(context, R.color.colorTooltipElockLock))
                            binding.btnUnlock.visibility = View.VISIBLE
                            binding.btnUnlock.text = "fli_elock_unlocked"
                        } else if (widget.valueId == 4994) {
                            isLock = false
                            binding.ivCyviLix.setImageResource(R.drawable.ic_tooltip_elock_unlock)
                            binding.layCyviLix.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorTooltipElockUnLockBackground
                                )
                            )
                            binding.tvCyviLix.text = widget.label
                            binding.tvCyviLix.setTextColor(ContextCompat.getColor(context, R.color.colorTooltipElockUnLock))
                            binding.btnUnlock.visibility = View.GONE
                        }
                    }
                }
            }
            // Reads currentBean at tap time and invokes vehicleInfoListener only when that bean
            // has vehicleInfo whose status is not "inactive".
            binding.btnUnlock.setOnClickListener {
                currentBean?.let {
                    if (it.vehicleInfo != null && it.vehicleInfo?.vehicleStatus != "inactive") {
                        vehicleInfoListener?.invoke(it)
                    }
                }
            }
            // Filters the widgets list captured by this closure, not data.widgets, so repeated
            // taps give the same items even though data.widgets is overwritten here with the
            // filtered list. The key match ignores case. The detail screen opens only when at
            // least one item is found. data is changed in place, so the bean's own entry keeps
            // only the violation items afterwards.
            binding.layViolations.setOnClickListener {
                val newWidgets: ArrayList<Widgets> =
                    widgets.filterTo(ArrayList()) { widget -> widget.keyItem.equals("elock_violations_item", true) }
                data.widgets = newWidgets
                data.widgetStatusValue = isLock
                if ((data.widgets?.size ?: 0) > 0) {
                    val intent = Intent(context, TooltipWidgetDetailActivity::class.java)
                    intent.putExtra("tooltipWidgetData", data)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Shows the expense_info value and label. The add-expense button opens ExpenseDetailActivity
     * for selectedVehicleId, which is read when tapped and comes from the latest bean that had a
     * vehicle id.
     */
    private fun bindExpenseInfo(data: WidgetTooltipData, binding: LayTooltipExpenseInfoBinding) {
        data.widgets?.let { widgets ->
            binding.tvTitle.text = data.label
            widgets.forEach { widget ->
                when (widget.keyItem) {
                    "expense_info" -> {
                        binding.tvExpenseValue.text = widget.value
                        binding.tvExpenseLabel.text = widget.label
                    }
                }
            }
            binding.btnAddExpense.setOnClickListener {
                activity.saveFeature("tooltip", "tooltip_add_expense")
                val intent = Intent(context, ExpenseDetailActivity::class.java)
                intent.putExtra("isFromSingleVehicle", true)
                intent.putExtra("vehicleId", selectedVehicleId)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Styles the first port card with a colour, icon, label and the raw value; setPortCheckState
     * then turns that value into the checkbox state.
     */
    private fun bindImmobilizePort(
        color: Int,
        icon: Int,
        label: String,
        value: String,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardFirstPort.setCardBackgroundColor(ContextCompat.getColor(context, color))
        binding.ivFirstPort.setImageDrawable(ContextCompat.getDrawable(context, icon))
        binding.tvFirstPortLabel.text = label
        binding.tvFirstPortValue.text = value
        setPortCheckState(binding.cbFirstPortStatus, value)
    }

    /**
     * The listener given here is captured now, so a listener set later is not used until the card
     * is bound again. A value of "na", in any letter case, shows a not-connected toast instead of
     * invoking it.
     */
    private fun bindImmobilizeClick(
        widget: Widgets,
        immobilizeListener: ((Widgets) -> Unit)?,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardFirstPort.setOnClickListener {
            if (widget.value.lowercase(Locale.ENGLISH) == "na") {
                Toast.makeText(
                    context,
                    context.getString(R.string.msg_sensor_port_not_connected_on_object),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                immobilizeListener?.invoke(widget)
            }
        }
    }

    /**
     * Same styling steps as bindImmobilizePort, for the fourth port card.
     */
    private fun bindBuzzerPort(
        color: Int,
        icon: Int,
        label: String,
        value: String,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardFourPort.setCardBackgroundColor(ContextCompat.getColor(context, color))
        binding.ivFourPort.setImageDrawable(ContextCompat.getDrawable(context, icon))
        binding.tvFourPortLabel.text = label
        binding.tvFourPortValue.text = value
        setPortCheckState(binding.cbFourPortStatus, value)
    }

    /**
     * Same rule as bindImmobilizeClick for the fourth card: the listener is captured at bind time,
     * and "na" shows the toast instead.
     */
    private fun bindBuzzerClick(
        widget: Widgets,
        lockSwitchListener: ((Widgets) -> Unit)?,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardFourPort.setOnClickListener {
            if (widget.value.lowercase(Locale.ENGLISH) == "na") {
                Toast.makeText(
                    context,
                    context.getString(R.string.msg_sensor_port_not_connected_on_object),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                lockSwitchListener?.invoke(widget)
            }
        }
    }

    /**
     * Fills the fuel consumption card. The distance, duration and waste groups appear only for
     * keys that are present, each with label, value and unit, and the fuel type and note follow.
     * These views are only ever made visible here, never hidden.
     */
    private fun bindFuelConsumption(data: WidgetTooltipData, binding: LayTooltipFuelConsumptionItemBinding) {
        data.widgets?.let { widgets ->
            binding.tvTitle.text = data.label
            widgets.forEach { widget ->
                when (widget.keyItem) {
                    "distance_based_consumption" -> {
                        binding.groupDistance.visibility = View.VISIBLE
                        binding.tvDistanceLabel.text = widget.label
                        binding.tvDistanceValue.text = widget.value
                        binding.tvDistanceUnit.text = widget.unit
                    }

                    "duration_based_consumption" -> {
                        binding.groupDuration.visibility = View.VISIBLE
                        binding.tvDurationLabel.text = widget.label
                        binding.tvDurationValue.text = widget.value
                        binding.tvDurationUnit.text = widget.unit
                    }

                    "waste" -> {
                        binding.groupWaste.visibility = View.VISIBLE
                        binding.tvWasteLabel.text = widget.label
                        binding.tvWasteValue.text = widget.value
                        binding.tvWasteUnit.text = widget.unit
                    }

                    "fuel_type" -> {
                        binding.tvFuelType.visibility = View.VISIBLE
                        binding.tvFuelType.text = widget.value
                    }

                    "note" -> {
                        // The note is wrapped as " (value)", so a value of x shows as " (x)" after
                        // the other text.
                        binding.tvNote.text = " (${widget.value})"
                    }
                }
            }
        }
    }

    /**
     * Fills the fuel card: an optional top row, the bottom row, a level image from the percentage,
     * the distance from widget 111, and a grid of waste, refill and drain entries plus widget 112.
     * The grid items and a shared note are handed to fuelAdapter.
     */
    private fun bindFuelInfo(data: WidgetTooltipData, binding: LayTooltipFuelInfoBinding) {
        data.widgets?.let { widgets ->
            binding.groupTop.visibility = View.GONE
            var note = ""
            val fuelWidgets: ArrayList<Widgets> = arrayListOf()
            widgets.forEach { widget ->
                when (widget.keyItem) {
                    "top" -> {
                        binding.groupTop.visibility = View.VISIBLE
                        binding.tvTopLabel.text = widget.label
                        binding.tvTopValue.text = widget.value
                        binding.tvTopUnit.text = widget.unit
                    }

                    "bottom" -> {
                        binding.tvBottomLabel.text = widget.label
                        binding.tvBottomValue.text = widget.value
                        binding.tvBottomUnit.text = widget.unit
                    }

                    "fuel_available" -> {
                        // The image comes from fuelIndicatorRes; for example a percentage of 40
                        // falls in 38 to 50 and picks indicator 4.
                        binding.ivFuelIndicator.setImageResource(fuelIndicatorRes(widget.percentage))
                        binding.tvFuelAvailable.text = widget.value
                        binding.tvFuelAvailableUnit.text = widget.unit
                    }

                    "waste", "refill", "drain" -> {
                        fuelWidgets.add(widget)
                    }

                    "blind_area" -> {
                    }

                    "note" -> {
                        // Only the last note widget is kept, and it is handed to fuelAdapter
                        // through setFuelNote before the items.
                        note = " (${widget.value})"
                    }

                }
                // These checks use widgetId and run after the key switch, so a widget can match
                // both. For widget 111, "12.6" shows 13 and text that is not a number shows 0.
                if (widget.widgetId == 111) {
                    binding.tvDistance.text =
                        (widget.value.toDoubleOrNull() ?: 0.0).roundToInt().toString()
                }
                // Widget 112 joins the grid whatever its key is.
                if (widget.widgetId == 112) {
                    fuelWidgets.add(widget)
                }
            }
            // One column for up to two items and two columns for three or more; three entries, for
            // example, lay out as a row of two and a row of one.
            binding.rvTalveBex.layoutManager =
                GridLayoutManager(context, if (fuelWidgets.size <= 2) 1 else 2)
            fuelAdapter.setFuelNote(note)
            fuelAdapter.replaceItems(fuelWidgets)

            // The panel is hidden when there are no entries, while the adapter still receives the
            // empty list.
            binding.panelTalveBex.visibility = if (fuelWidgets.size > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Maps a percentage to one of nine images in bands of about 12.5: 0 alone gives image 0, 1 to
     * 12 give image 1, and so on up to 76 to 87 for image 7. Anything else, including 88 and above
     * or negative values, gives image 8. For example 40 falls in 38 to 50 and gets image 4.
     */
    private fun fuelIndicatorRes(percentage: Int): Int {
        return when {
            percentage == 0 -> R.drawable.ic_tooltip_fuel_indicator_0
            percentage in 1..12 -> R.drawable.ic_tooltip_fuel_indicator_1
            percentage in 13..25 -> R.drawable.ic_tooltip_fuel_indicator_2
            percentage in 26..37 -> R.drawable.ic_tooltip_fuel_indicator_3
            percentage in 38..50 -> R.drawable.ic_tooltip_fuel_indicator_4
            percentage in 51..62 -> R.drawable.ic_tooltip_fuel_indicator_5
            percentage in 63..75 -> R.drawable.ic_tooltip_fuel_indicator_6
            percentage in 76..87 -> R.drawable.ic_tooltip_fuel_indicator_7
            else -> R.drawable.ic_tooltip_fuel_indicator_8
        }
    }

    /**
     * Fills only the max and average rows; other keys are ignored and the card gets no tap
     * handler.
     */
    private fun bindSpeedInfo(data: WidgetTooltipData, binding: LayTooltipSpeedInfoBinding) {
        data.widgets?.let { widgets ->
            widgets.forEach { widget ->
                when (widget.keyItem) {
                    "max" -> {
                        binding.tvMaxLabel.text = widget.label
                        binding.tvMaxValue.text = widget.value
                        binding.tvMaxUnit.text = widget.unit
                    }

                    "average" -> {
                        binding.tvAverageLabel.text = widget.label
                        binding.tvAverageValue.text = widget.value
                        binding.tvAverageUnit.text = widget.unit
                    }
                }
            }
        }
    }

    /**
     * widgetTypeId does two jobs. A value of -1 swaps the port details for the no-port message. It
     * also picks the status styling: 0 picks the underweight resources, 1 the overweight ones and
     * 2 the load-okay ones. Any other value, -1 included, keeps the defaults set below, which are
     * the okay colours with the underweight icon.
     */
    private fun bindLoadInfo(data: WidgetTooltipData, binding: LayTooltipLoadWidgetBinding) {
        binding.groupPortDetail.visibility = if (data.widgetTypeId != -1) View.VISIBLE else View.GONE
        binding.tvLoadNoPortAttached.visibility = if (data.widgetTypeId == -1) View.VISIBLE else View.GONE
        val loadStatus = data.widgetTypeId
        var statusColor = R.color.colorLoadOkayObject
        var backgroundColor = R.color.colorLoadOkayObjectBackground
        var icon = R.drawable.ic_tooltip_under_weight
        when (loadStatus) {
            0 -> {
                statusColor = R.color.colorUnderweightObject
                backgroundColor = R.color.colorUnderweightObjectBackground
                icon = R.drawable.ic_tooltip_under_weight
            }

            1 -> {
                statusColor = R.color.colorOverweightObject
                backgroundColor = R.color.colorOverweightObjectBackground
                icon = R.drawable.ic_tooltip_over_weight
            }

            2 -> {
                statusColor = R.color.colorLoadOkayObject
                backgroundColor = R.color.colorLoadOkayObjectBackground
                icon = R.drawable.ic_tooltip_load_okay
            }
        }
        // widgetType is shown exactly as given, whatever styling was chosen.
        binding.tvLoadStatus.text = data.widgetType
        binding.tvLoadStatus.background.setTint(ContextCompat.getColor(activity, backgroundColor))
        binding.tvLoadStatus.setTextColor(ContextCompat.getColor(activity, statusColor))
        binding.ivLoadStatus.setImageResource(icon)
        // Capacity, current load and difference rows each take label, value and unit from their
        // keyed widget; absent keys leave their row as it was.
        data.widgets?.let { widgets ->
            binding.tvTitle.text = data.label
            widgets.forEach { widget ->
                when (widget.keyItem) {
                    "load_capacity" -> {
                        binding.tvCapacityLabel.text = widget.label
                        binding.tvCapacityValue.text = widget.value
                        binding.tvCapacityUnit.text = widget.unit
                    }

                    "current_load" -> {
                        binding.tvCurrentLoadLabel.text = widget.label
                        binding.tvCurrentLoadValue.text = widget.value
                        binding.tvCurrentLoadUnit.text = widget.unit
                    }

                    "difference" -> {
                        binding.tvDifferenceLabel.text = widget.label
                        binding.tvDifferenceValue.text = widget.value
                        binding.tvDifferenceUnit.text = widget.unit
                    }
                }
            }
        }
    }

    /**
     * Same styling steps as bindImmobilizePort, for the third port card.
     */
    private fun bindThirdPort(
        color: Int,
        icon: Int,
        label: String,
        value: String,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardThirdPort.setCardBackgroundColor(ContextCompat.getColor(context, color))
        binding.ivThirdPort.setImageDrawable(ContextCompat.getDrawable(context, icon))
        binding.tvThirdPortLabel.text = label
        binding.tvThirdPortValue.text = value
        setPortCheckState(binding.cbThirdPortStatus, value)
    }

    /**
     * Same rule as bindImmobilizeClick for the third card: the listener is captured when bound,
     * and "na" shows the toast.
     */
    private fun bindThirdPortClick(
        widget: Widgets,
        bootListener: ((Widgets) -> Unit)?,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardThirdPort.setOnClickListener {
            if (widget.value.lowercase(Locale.ENGLISH) == "na") {
                Toast.makeText(
                    context,
                    context.getString(R.string.msg_sensor_port_not_connected_on_object),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                bootListener?.invoke(widget)
            }
        }
    }

    /**
     * Only the address key is shown, under data.label; other keys are ignored.
     */
    private fun bindMultiLineInfo(data: WidgetTooltipData, binding: LayTooltipMultiLineInfoBinding) {
        data.widgets?.let { widgets ->
            binding.tvTitle.text = data.label
            widgets.forEach { widget ->
                when (widget.keyItem) {
                    "address" -> {
                        binding.tvAddress.text = widget.value
                    }
                }
            }
        }
    }

    /**
     * The adapter is attached on the first non-empty bind. An empty list shows the no-data text
     * but leaves the earlier temperature rows in the adapter and the list visibility unchanged.
     */
    private fun bindTemperatureInfo(data: WidgetTooltipData, binding: LayTooltipTemperatureInfoBinding) {
        data.widgets?.let { widgets ->
            if (widgets.size > 0) {
                binding.tvNoData.visibility = View.GONE
                binding.rvTemperature.adapter = temperatureAdapter
                temperatureAdapter.setTemperatureWidgets(widgets)
            } else {
                binding.tvNoData.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the battery_level value with its unit, an icon from batteryIconRes, red text at 0 to
     * 10 percent, and the range value and unit. The value must start with a number, and everything
     * from the first "%" on is dropped. So "45.6%" reads as 45, giving ic_battery_3 and the normal
     * colour, while "8" reads as 8 and turns the text red.
     */
    private fun bindBatteryLevel(data: WidgetTooltipData, binding: LayTooltipBatteryLevelWidgetBinding) {
        data.widgets?.let { widgets ->
            binding.batteryLevelLabel.text = data.label
            widgets.forEach { widget ->
                when (widget.keyItem) {
                    "battery_level" -> {
                        binding.batteryText.text = "${widget.value}${widget.unit}"
                        binding.batteryIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity,
                                batteryIconRes(widget.value.split("%")[0].toDouble().toInt())
                            )
                        )
                        val value = widget.value.split("%")[0].toDouble().toInt()
                        binding.batteryText.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                if (value in 0..10) R.color.red else R.color.tooltipBattery
                            )
                        )
                    }
                    "range" -> {
                        binding.rangeText.text = widget.value
                        binding.unitLabel.text = widget.unit
                    }
                }
            }
            
            // widgetClickListener is read at tap time, so it can be set after binding.
            binding.batteryLevelCard.setOnClickListener {
                widgetClickListener?.invoke(data)
            }
        }
    }

    /**
     * Hides every optional group and the chart first, then shows each group whose key appears, so
     * a re-bind reflects only the current widgets. The idle, stop, inactive and running widgets
     * are gathered and drawn together after the loop.
     */
    private fun bindTodayActivity(data: WidgetTooltipData, binding: LayTooltipTodayActivityBinding) {
        data.widgets?.let { widgets ->
            binding.groupOdometer.visibility = View.GONE
            binding.groupFirstIgn.visibility = View.GONE
            binding.groupLastIgnOff.visibility = View.GONE
            binding.groupWorkhour.visibility = View.GONE
            binding.barChartTodayActivity.visibility = View.GONE
            val durationFilterWidgetList = arrayListOf<Widgets>()

            widgets.forEach { widget ->
                when (widget.keyItem) {
                    "distance" -> {
                        // Distance has no group of its own and is set whenever the key is present.
                        binding.tvDistance.text = widget.value
                        binding.tvDistanceUnit.text = widget.unit
                    }

                    "first_ign" -> {
                        binding.groupFirstIgn.visibility = View.VISIBLE
                        binding.tvFirstIgnLabel.text = widget.label
                        binding.tvFirstIgnValue.text = widget.value
                        binding.tvFirstIgnDescription.text = widget.description
                    }

                    "last_ign_off" -> {
                        binding.groupLastIgnOff.visibility = View.VISIBLE
                        binding.tvLastIgnOffLabel.text = widget.label
                        binding.tvLastIgnOffValue.text = widget.value
                        binding.tvLastIgnOffDescription.text = widget.description
                    }

                    "idle", "stop", "inactive", "running" -> {
                        durationFilterWidgetList.add(widget)
                    }

                    "today_workhour" -> {
                        // Either workhour key alone shows groupWorkhour, and the other row then
                        // keeps whatever text it had.
                        binding.groupWorkhour.visibility = View.VISIBLE
                        binding.tvTodayWorkhourLabel.text = widget.label
                        binding.tvTodayWorkhourValue.text = widget.value
                        binding.tvTodayWorkhourUnit.text = widget.unit
                    }

                    "total_workhour" -> {
                        binding.groupWorkhour.visibility = View.VISIBLE
                        binding.tvTotalWorkhourLabel.text = widget.label
                        binding.tvTotalWorkhourValue.text = widget.value
                        binding.tvTotalWorkhourUnit.text = widget.unit
                    }

                    "workhour_label" -> {
                        binding.tvWorkhourTitle.text = widget.label
                    }

                    "odometer" -> {
                        binding.groupOdometer.visibility = View.VISIBLE
                        // The value must parse as a whole number. "1234.5" or plain text throws,
                        // the exception is caught, and the digit views keep the text of any
                        // earlier bind.
                        try {
                            bindOdometerDigits(widget.value.toLong(), binding)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
            // A new DurationChartController draws the chart on every bind that has duration
            // widgets; without them the chart stays hidden from the reset above.
            if (durationFilterWidgetList.size > 0) {
                binding.barChartTodayActivity.visibility = View.VISIBLE
                DurationChartController(context, binding.barChartTodayActivity).setDurationData(durationFilterWidgetList)
            }
        }
    }

    /**
     * Styles up to three door chips from the keys door1, door2 and door3, each showing its label.
     * A value equal to the localized "open" string, ignoring case, picks the unlock-status icon
     * and unlock background. Any other value, empty included, picks the lock icon and lock
     * background. Keys are checked independently, so a repeated key is applied again and the later
     * widget wins.
     */
    private fun bindTankerDoors(data: WidgetTooltipData, binding: LayTooltipTankerDoorWidgetBinding) {

        data.widgets?.let { widgets ->
            binding.tvTitle.text = data.label
            widgets.forEach { widget ->
                if (widget.keyItem == "door1") {
                    binding.tvDoor1.text = widget.label
                    // The comparison is against R.string.open in the current locale, so the widget
                    // value must match the app's own translation of that word.
                    if (widget.value.equals(activity.getString(R.string.open), true)) {
                        binding.tvDoor1.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_tanker_door_unlock_status,
                            0,
                            0,
                            0
                        )
                        binding.tvDoor1.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorTooltipElockLock
                            )
                        )
                        binding.tvDoor1.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.tankerDoorUnlockBg
                            )
                        )
                    } else {
                        binding.tvDoor1.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_tanker_door_lock,
                            0,
                            0,
                            0
                        )
                        binding.tvDoor1.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorTooltipElockUnLock
                            )
                        )
                        binding.tvDoor1.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.tankerDoorLockBg
                            )
                        )
                    }
                }
                // The second chip uses the same rules and resources as door1.
                if (widget.keyItem == "door2") {
                    binding.tvDoor2.text = widget.label
                    if (widget.value.equals(activity.getString(R.string.open), true)) {
                        binding.tvDoor2.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_tanker_door_unlock_status,
                            0,
                            0,
                            0
                        )
                        binding.tvDoor2.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorTooltipElockLock
                            )
                        )
                        binding.tvDoor2.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.tankerDoorUnlockBg
                            )
                        )
                    } else {
                        binding.tvDoor2.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_tanker_door_lock,
                            0,
                            0,
                            0
                        )
                        binding.tvDoor2.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorTooltipElockUnLock
                            )
                        )
                        binding.tvDoor2.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.tankerDoorLockBg
                            )
                        )
                    }
                }
                // The third chip uses the same rules and resources as door1.
                if (widget.keyItem == "door3") {
                    binding.tvDoor3.text = widget.label
                    if (widget.value.equals(activity.getString(R.string.open), true)) {
                        binding.tvDoor3.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_tanker_door_unlock_status,
                            0,
                            0,
                            0
                        )
                        binding.tvDoor3.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorTooltipElockLock
                            )
                        )
                        binding.tvDoor3.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.tankerDoorUnlockBg
                            )
                        )
                    } else {
                        binding.tvDoor3.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_tanker_door_lock,
                            0,
                            0,
                            0
                        )
                        binding.tvDoor3.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorTooltipElockUnLock
                            )
                        )
                        binding.tvDoor3.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                activity,
                                R.color.tankerDoorLockBg
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Three icons: 0 to 25 give ic_battery_1, with 25 matching the first range because when takes
     * the first true branch. 26 to 50 give ic_battery_3. Anything else, above 50 or negative,
     * gives ic_battery_4.
     */
    private fun batteryIconRes(percentage: Int): Int {
        return when {
            percentage in 0..25 -> R.drawable.ic_battery_1
            percentage in 25..50 -> R.drawable.ic_battery_3
            else -> R.drawable.ic_battery_4
        }
    }

    /**
     * Splits the reading into decimal digits, least significant first, and writes them to seven
     * fixed digit views. For 12345 the list is 5, 4, 3, 2, 1, which fills ones through
     * ten-thousands and leaves the two lakh views with their previous text. Digits past the
     * seventh are dropped, and a reading of 0 or less produces no digits and changes no view.
     */
    private fun bindOdometerDigits(odometerReading: Long, binding: LayTooltipTodayActivityBinding) {
        var temp = odometerReading
        val odometerDigits = ArrayList<String>()

        // Each pass takes the last digit with % 10 and removes it with / 10; the loop stops once
        // the number reaches 0.
        while (temp > 0) {
            odometerDigits.add((temp % 10).toString())
            temp /= 10
        }

        odometerDigits.forEachIndexed { index, text ->
            when (index) {
                0 -> binding.tvOdometerOnes.text = text // ones
                1 -> binding.tvOdometerTens.text = text // tens
                2 -> binding.tvOdometerHundreds.text = text // hundreds
                3 -> binding.tvOdometerThousands.text = text // thousands
                4 -> binding.tvOdometerTenThousands.text = text // ten-thousands
                5 -> binding.tvOdometerLakhs.text = text // lakhs
                6 -> binding.tvOdometerTenLakhs.text = text // ten-lakhs
            }
        }

    }

    /**
     * The checkbox is shown first. "na", in any letter case, then hides it, "on" checks it and
     * "off" unchecks it. Any other value leaves it visible with its checked state unchanged.
     */
    private fun setPortCheckState(checkbox: AppCompatCheckBox, value: String) {
        checkbox.visibility = View.VISIBLE
        when (value.lowercase(Locale.ENGLISH)) {
            "na" -> checkbox.visibility = View.GONE
            "on" -> checkbox.isChecked = true
            "off" -> checkbox.isChecked = false
        }
    }

    /**
     * Requests images for the vehicle id and IMEI through getLive2g4gImages, subscribing on the IO
     * scheduler and observing on the main thread. On success, the first image is loaded by Glide
     * from baseUrl plus its imageUrl and centre-cropped into ivLiveImage.
     */
    private fun loadCameraImage(map: VehicleInfo, binding: LayTooltipCameraInfoBinding) {
        val trackPref = TrackPreferences.getInstance(context)
        val apiClient = ApiClientProvider.getClient(
            trackPref.baseUrl,
            trackPref.userId,
            trackPref.selectedProjectId
        ).create(MobileServiceApi::class.java)
        // Runs only while loading is true and location is enabled; the progress view is shown
        // here. loading is set false only inside onSuccess.
        if (loading && activity.isLocationEnabled()) {
            binding.progressImage.visibility = View.VISIBLE
            val params = ParamsBuilder.build(
                "user_id" to trackPref.userId,
                "project_id" to trackPref.selectedProjectId,
                "vehicle_id" to map.vehicleId,
                "imei_no" to map.imeiNo
            )
            val call = apiClient.getLive2g4gImages(params)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            call.subscribe(object : ApiCallback<ApiResponse<Live2g4gImageItem>>(activity) {
                override fun onSuccess(response: ApiResponse<Live2g4gImageItem>) {
                    loading = false
                    val item = response.getData()
                    // A null item changes nothing, and an empty image list hides the image view.
                    if (item != null) {
                        if (item.images.size > 0) {
                            binding.ivLiveImage.visibility = View.VISIBLE
                            // ImageLoadListener receives the binding and is attached to the load,
                            // so it sees the outcome of this request.
                            Glide.with(this@VehicleTooltipPanel.context)
                                .load(trackPref.baseUrl + item.images[0].imageUrl)
                                .centerCrop()
                                .listener(ImageLoadListener(binding))
                                .into(binding.ivLiveImage)
                        } else {
                            binding.ivLiveImage.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * Can be called again for each new bean. Cached cards are re-bound in place, and only
     * categories seen for the first time are inflated and appended. The steps run in this order:
     * vehicle id, sensors, options, then the category cards, then the shared list entries.
     */
    fun setTooltipData(tooltipBean: TooltipBean) {
        currentBean = tooltipBean
        tooltipBean.vehicleInfo?.vehicleId?.let {
            selectedVehicleId = it
        }
        // Sorted in place with SensorLabelComparator, so the bean's own list is reordered; a list
        // of one item skips the sort.
        tooltipBean.sensorData?.let {
            if (it.size > 1) {
                it.sortWith(SensorLabelComparator())
            }
            sensorAdapter.setSensors(it)
        }
        // Options with id 3 or 4 need at least one permission flag as well as isShowable; all
        // other options need only isShowable. isShowable must be exactly the string "true", so any
        // other text hides the option.
        val options = arrayListOf<Options>()
        tooltipBean.options.forEach {
            when {
                it.id == 3 || it.id == 4 -> {
                    if ((hasFirstPermission || hasSecondPermission) && it.isShowable == "true") {
                        options.add(it)
                    }
                }

                it.isShowable == "true" -> {
                    options.add(it)
                }
            }

        }
        optionsAdapter.setOptions(options)

        // Keyed by categoryId, so when two entries share a category the later one in the bean's
        // list is kept.
        val tooltipWidgetDataMap = Hashtable<Int, WidgetTooltipData>()
        tooltipBean.widgetTooltipData?.let { tooltipWidgetDataList ->
            val tooltipWidgetListData = arrayListOf<WidgetTooltipData>()
            tooltipWidgetDataList.forEach {
                tooltipWidgetDataMap[it.categoryId] = it
            }

            // The saved arrangement decides which categories appear and in what order. An empty
            // saved list falls back to the JSON in the first element of buildArrangementConfig's
            // result.
            arrangementItems = Gson().fromJson(
                activity.getPreferences().getTooltipConfigJson(),
                object : TypeToken<ArrayList<TooltipWidgetArrangementItem>>() {}.type
            )
            if (arrangementItems.size == 0) {
                arrangementItems = Gson().fromJson(
                    mTooltipViewModel.buildArrangementConfig().first,
                    object : TypeToken<ArrayList<TooltipWidgetArrangementItem>>() {}.type
                )
            }

            // Arrangement items whose category is absent from the bean are skipped, and bean
            // categories missing from the arrangement are not shown at all.
            arrangementItems.forEach { mainCategory ->
                if (tooltipWidgetDataMap.containsKey(mainCategory.categoryId)) {
                    tooltipWidgetDataMap[mainCategory.categoryId]?.let {
                        tooltipWidgetListData.add(it)
                    }
                }
            }

            // Dispatches by category. Each card case reuses the cached binding from inflatedViews,
            // or inflates, appends and caches a new one, and then binds it. Categories matched by
            // no branch are ignored.
            tooltipWidgetListData.forEach {
                when (it.categoryId) {
                    // Categories 60 and 61 fill the fixed vehicle-info section instead of a card.
                    // groupDriver is hidden first only for 60, and groupGeofence for both; their
                    // widgets show them again.
                    60, 61 -> {
                        it.widgets?.let { widgets ->
                            if (it.categoryId == 60) {
                                vehicleInfoBinding.groupDriver.visibility = View.GONE
                            }
                            vehicleInfoBinding.groupGeofence.visibility = View.GONE
                            widgets.forEach { widget ->
                                when (widget.keyItem) {
                                    "driver_mobile_number" -> {
                                        driverMobileNumber = widget.value
                                    }

                                    "status" -> {
                                    }

                                    "geofence_name" -> {
                                        vehicleInfoBinding.groupGeofence.visibility = View.VISIBLE
                                        vehicleInfoBinding.tvGeofenceLabel.text = widget.label
                                        // The geofence name is prefixed with " - " so that it
                                        // reads after the label.
                                        vehicleInfoBinding.tvGeofenceName.text = " - " + widget.value
                                    }

                                    "driver_name" -> {
                                        vehicleInfoBinding.groupDriver.visibility = View.VISIBLE
                                        vehicleInfoBinding.tvDriverName.text = widget.value
                                        // "--" is shown as both the name and the initials.
                                        if (widget.value != "--") {
                                            // Example: a name of two words gives their first
                                            // letters, such as "AB". Two spaces in a row make an
                                            // empty part, so part[0] throws; the catch leaves the
                                            // initials view unchanged.
                                            try {
                                                // Initials are the first letter of each word of the name
                                                var initials = ""
                                                widget.value.split(" ").forEach { part ->
                                                    initials += part[0]
                                                }
                                                vehicleInfoBinding.tvDriverInitials.text = initials
                                            } catch (ex: Exception) {
                                                ex.printStackTrace()
                                            }
                                        } else {
                                            vehicleInfoBinding.tvDriverInitials.text = widget.value
                                        }
                                    }

                                    "location" -> {
                                        vehicleInfoBinding.tvLocation.text = widget.value
                                    }
                                }
                            }
                            // The message and call handlers are set again on every bind and read
                            // driverMobileNumber at tap time. An empty number or "--" shows a
                            // short toast. If no app handles the sms: URI, the catch shows
                            // support_app_not_available.
                            vehicleInfoBinding.btnMessage.setOnClickListener {
                                activity.saveFeature("tooltip_driver_info", "tooltip_driver_message")
                                if (driverMobileNumber.isNotEmpty() && driverMobileNumber != "--") {
                                    try {
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$driverMobileNumber"))
                                        context.startActivity(intent)
                                    } catch (ex: ActivityNotFoundException) {
                                        ex.printStackTrace()
                                        ExtraUtils.showMessage(
                                            activity,
                                            context.getString(R.string.support_app_not_available)
                                        )
                                    }
                                } else {
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.mobile_number_not_available),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            // lockListener receives a newly constructed Widgets with default
                            // fields rather than any data from the bean.
                            vehicleInfoBinding.btnLock.setOnClickListener {
                                lockListener?.invoke(Widgets())
                            }
                            vehicleInfoBinding.btnCall.setOnClickListener {
                                activity.saveFeature("tooltip_driver_info", "tooltip_driver_call")
                                // The dial intent only opens the dialer with the number filled in
                                // and places no call, so no call permission is needed. As on the
                                // SMS path, a missing handler is caught and reported.
                                if (driverMobileNumber.isNotEmpty() && driverMobileNumber != "--") {
                                    try {
                                        val intent = Intent(Intent.ACTION_DIAL)
                                        intent.data = Uri.parse("tel:$driverMobileNumber")
                                        context.startActivity(intent)
                                    } catch (ex: ActivityNotFoundException) {
                                        ex.printStackTrace()
                                        ExtraUtils.showMessage(
                                            activity,
                                            context.getString(R.string.support_app_not_available)
                                        )
                                    }
                                } else {
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.mobile_number_not_available),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }

                    // The elvis-run block is the inflate-once pattern every card case repeats: a
                    // cached binding of the right type is reused; otherwise a new one is inflated,
                    // appended to panelContainer and stored under its category id.
                    62 -> {
                        val binding = inflatedViews[62] as? LayTooltipTodayActivityBinding
                            ?: run {
                                val binding =
                                    LayTooltipTodayActivityBinding.inflate(LayoutInflater.from(context))
                                panelContainer.addView(binding.root)
                                inflatedViews[62] = binding
                                binding
                            }
                        bindTodayActivity(it, binding)
                    }

                    64 -> {
                        val binding = inflatedViews[64] as? LayTooltipSpeedInfoBinding
                            ?: run {
                                val binding = LayTooltipSpeedInfoBinding.inflate(LayoutInflater.from(context))
                                panelContainer.addView(binding.root)
                                inflatedViews[64] = binding
                                binding
                            }
                        bindSpeedInfo(it, binding)
                    }

                    63 -> {
                        val binding = inflatedViews[63] as? LayTooltipFuelInfoBinding
                            ?: run {
                                // The fuel grid adapter is attached only at inflation; later binds
                                // only replace its items.
                                val binding =
                                    LayTooltipFuelInfoBinding.inflate(LayoutInflater.from(context)).apply {
                                        rvTalveBex.adapter = fuelAdapter
                                    }
                                panelContainer.addView(binding.root)
                                inflatedViews[63] = binding
                                binding
                            }
                        bindFuelInfo(it, binding)
                    }

                    68 -> {
                        val binding = inflatedViews[68] as? LayTooltipTemperatureInfoBinding
                            ?: run {
                                val binding = LayTooltipTemperatureInfoBinding.inflate(LayoutInflater.from(context))
                                panelContainer.addView(binding.root)
                                inflatedViews[68] = binding
                                binding
                            }
                        bindTemperatureInfo(it, binding)
                    }

                    83 -> {
                        val binding = inflatedViews[83] as? LayTooltipHumidityLevelBinding
                            ?: run {
                                val binding =
                                    LayTooltipHumidityLevelBinding.inflate(LayoutInflater.from(context))
                                // The shared humidityAdapter is attached once. Each bind switches
                                // between the list and the no-data text and replaces the items,
                                // even with an empty list.
                                binding.rvHumidity.adapter = humidityAdapter
                                panelContainer.addView(binding.root)
                                inflatedViews[83] = binding
                                binding
                            }
                        it.widgets?.let { widgets ->
                            if (widgets.size > 0) {
                                binding.rvHumidity.visibility = View.VISIBLE
                                binding.tvNoData.visibility = View.GONE
                            } else {
                                binding.rvHumidity.visibility = View.GONE
                                binding.tvNoData.visibility = View.VISIBLE
                            }
                            humidityAdapter.replaceItems(widgets)
                        }
                    }

                    84 -> {
                        val binding = inflatedViews[84] as? LayTooltipFuelPriceWidgetBinding
                            ?: run {
                                val binding =
                                    LayTooltipFuelPriceWidgetBinding.inflate(LayoutInflater.from(context))
                                panelContainer.addView(binding.root)
                                inflatedViews[84] = binding
                                // The fuel price adapter is attached at inflation. Each bind below
                                // switches between the list and the no-data text and passes every
                                // widget, even an empty list, to setWidgets.
                                binding.rvFuelPrice.adapter = fuelPriceAdapter
                                binding
                            }
                        it.widgets?.let { widgets ->
                            if (widgets.size > 0) {
                                binding.rvFuelPrice.visibility = View.VISIBLE
                                binding.tvNoData.visibility = View.GONE
                            } else {
                                binding.rvFuelPrice.visibility = View.GONE
                                binding.tvNoData.visibility = View.VISIBLE
                            }
                            fuelPriceAdapter.setWidgets(widgets)
                        }
                    }

                    78 -> {
                        val binding = inflatedViews[78] as? LayTooltipCameraInfoBinding
                            ?: run {
                                val binding = LayTooltipCameraInfoBinding.inflate(LayoutInflater.from(context))
                                panelContainer.addView(binding.root)
                                inflatedViews[78] = binding
                                binding
                            }
                        // The camera card takes the whole bean rather than its category data,
                        // because it needs vehicleInfo and the view model's options.
                        bindCameraInfo(tooltipBean, binding)
                    }

                    76 -> {
                        val binding =
                            inflatedViews[76] as? LayTooltipImmobilizeInfoBinding
                                ?: run {
                                    val binding =
                                        LayTooltipImmobilizeInfoBinding.inflate(LayoutInflater.from(context))
                                    panelContainer.addView(binding.root)
                                    inflatedViews[76] = binding
                                    binding
                                }
                        // bindImmobilizeInfo also fires immobilizeListener during this bind, so
                        // that listener must already be set.
                        bindImmobilizeInfo(it, binding)
                    }

                    75 -> {
                        val binding =
                            inflatedViews[75] as? LayTooltipExpenseInfoBinding
                                ?: run {
                                    val binding =
                                        LayTooltipExpenseInfoBinding.inflate(LayoutInflater.from(context))
                                    panelContainer.addView(binding.root)
                                    inflatedViews[75] = binding
                                    binding
                                }
                        bindExpenseInfo(it, binding)
                    }

                    70 -> {
                        val binding = inflatedViews[70] as? LayTooltipMultiLineInfoBinding
                            ?: run {
                                val binding =
                                    LayTooltipMultiLineInfoBinding.inflate(LayoutInflater.from(context))
                                panelContainer.addView(binding.root)
                                inflatedViews[70] = binding
                                binding
                            }
                        bindMultiLineInfo(it, binding)
                    }

                    104 -> {
                        val binding = inflatedViews[104] as? LayTooltipBatteryLevelWidgetBinding
                            ?: run {
                                val binding =
                                    LayTooltipBatteryLevelWidgetBinding.inflate(LayoutInflater.from(context))
                                panelContainer.addView(binding.root)
                                inflatedViews[104] = binding
                                binding
                            }
                        bindBatteryLevel(it, binding)
                    }

                    // Category 125 uses the fuel consumption card, cached under its own key.
                    125 -> {
                        val binding =
                            inflatedViews[125] as? LayTooltipFuelConsumptionItemBinding
                                ?: run {
                                    val binding =
                                        LayTooltipFuelConsumptionItemBinding.inflate(LayoutInflater.from(context))
                                    panelContainer.addView(binding.root)
                                    inflatedViews[125] = binding
                                    binding
                                }
                        bindFuelConsumption(it, binding)
                    }

                    80 -> {
                        val binding = inflatedViews[80] as? LayTooltipElockDetailBinding
                            ?: run {
                                val binding = LayTooltipElockDetailBinding.inflate(LayoutInflater.from(context))
                                panelContainer.addView(binding.root)
                                inflatedViews[80] = binding
                                binding
                            }
                        // This bind installs tap handlers that read currentBean and may rewrite
                        // this category's widget list on tap.
                        bindElockDetail(it, binding)
                    }

                    93 -> {
                        val binding =
                            inflatedViews[93] as? LayTooltipWorkEfficiencyBinding
                                ?: run {
                                    val binding =
                                        LayTooltipWorkEfficiencyBinding.inflate(LayoutInflater.from(context))
                                    panelContainer.addView(binding.root)
                                    inflatedViews[93] = binding
                                    binding
                                }
                        bindWorkEfficiency(it, binding)
                    }

                    105 -> {
                        val binding = inflatedViews[105] as? LayTooltipBatteryUsageWidgetBinding
                            ?: run {
                                val binding =
                                    LayTooltipBatteryUsageWidgetBinding.inflate(LayoutInflater.from(context))
                                panelContainer.addView(binding.root)
                                inflatedViews[105] = binding
                                binding
                            }
                        bindBatteryUsage(it, binding)
                    }

                    106 -> {
                        val binding = inflatedViews[106] as? LayTooltipLoadWidgetBinding
                            ?: run {
                                val binding = LayTooltipLoadWidgetBinding.inflate(LayoutInflater.from(context))
                                panelContainer.addView(binding.root)
                                inflatedViews[106] = binding
                                binding
                            }
                        bindLoadInfo(it, binding)
                    }

                    102 -> {
                        val binding =
                            inflatedViews[102] as? LayTooltipTankerDoorWidgetBinding
                                ?: run {
                                    val doorBinding = LayTooltipTankerDoorWidgetBinding.inflate(LayoutInflater.from(context))
                                    panelContainer.addView(doorBinding.root)
                                    inflatedViews[102] = doorBinding
                                    doorBinding
                                }
                        bindTankerDoors(it, binding)
                    }

                    // The shared list card is inflated once, under key 100000, for the first of
                    // these categories. Each category's data is then stored in widgetDataMap,
                    // which replaces an earlier entry for that category but keeps its position.
                    65, 66, 67, 69, 71, 72, 89, 96, 97, 100, 103, 111, 112, 113, 117, 118 -> {
                        // These categories share one list panel
                        if (!inflatedViews.containsKey(100000)) {
                            val binding = AlarmWidgetBinding.inflate(LayoutInflater.from(context))
                            panelContainer.addView(binding.root)
                            inflatedViews[100000] = binding
                            binding.rvWidgets.adapter = alarmAdapter
                        }
                        widgetDataMap[it.categoryId] = it
                    }
                }
            }
            // The OBD and TPMS data become list entries holding only an id and a label, placed
            // after the bean's categories when first added. They are stored even when no listed
            // category inflated the list card.
            tooltipBean.obdData?.let {
                val data = WidgetTooltipData().apply {
                    categoryId = it.id
                    label = it.label ?: ""
                }
                widgetDataMap[data.categoryId] = data
            }

            tooltipBean.tpmsData?.let {
                // Logs the TPMS label at error level on every call that carries TPMS data.
                Log.e("TAG", "setData: " + it.label)
                val data = WidgetTooltipData().apply {
                    categoryId = it.id
                    label = it.label ?: ""
                }
                widgetDataMap[data.categoryId] = data
            }

            // The adapter receives a new list of every entry, including entries kept from earlier
            // calls until clearPanel empties the map.
            alarmAdapter.setTooltipWidgets(ArrayList(widgetDataMap.values))
        }
    }

    /**
     * Row adapter for the humidity list: each row shows the label and then value and unit
     * separated by a space, so value 55 with unit % shows "55 %".
     */
    inner class WidgetAdapter :
        BaseRecyclerAdapter<Widgets, WidgetItemBinding>(WidgetItemBinding::inflate) {
        override fun bindItem(binding: WidgetItemBinding, item: Widgets, position: Int) {
            binding.tvLabel.text = item.label
            binding.tvValue.text = "${item.value} ${item.unit}"
        }
    }

    /**
     * Setting true lets the next camera bind request images again; false stops further requests.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Invoked during bindImmobilizeInfo for each immobilize widget, not on a tap, so it must be
     * set before setTooltipData to see those widgets.
     */
    fun setImmobilizeListener(listener: ((Widgets) -> Unit)?) {
        immobilizeListener = listener
    }

    /**
     * Given to the fourth port card at bind time; setting it later affects only cards bound
     * afterwards.
     */
    fun setBuzzerListener(listener: ((Widgets) -> Unit)?) {
        this.buzzerListener = listener
    }

    /**
     * Despite its name, this setter assigns bootListener, which the third port card receives at
     * bind time.
     */
    fun setTImmobilizeSwitchListener(listener: ((Widgets) -> Unit)?) {
        this.bootListener = listener
    }

    /**
     * Invoked by the e-lock unlock button with the current bean.
     */
    fun setVehicleInfoListener(listener: ((TooltipBean) -> Unit)?) {
        vehicleInfoListener = listener
    }

    /**
     * Given to the first port card's tap handler at bind time.
     */
    fun setImmobilizeSwitchListener(listener: ((Widgets) -> Unit)?) {
        this.immobilizeSwitchListener = listener
    }

    /**
     * Read at tap time by the lock button in the vehicle-info section.
     */
    fun setLockListener(listener: ((Widgets) -> Unit)?) {
        this.lockListener = listener
    }

    /**
     * Read at tap time by the camera card's three buttons.
     */
    fun setCameraListener(listener: ((Int) -> Unit)?) {
        this.cameraListener = listener
    }

    /**
     * Read at tap time by the battery level card.
     */
    fun setWidgetClickListener(listener: ((WidgetTooltipData) -> Unit)?) {
        this.widgetClickListener = listener
    }

    /**
     * Read at tap time by the battery usage card.
     */
    fun setWidgetDetailListener(listener: ((WidgetTooltipData) -> Unit)?) {
        this.widgetDetailListener = listener
    }

    /**
     * Same styling steps as bindImmobilizePort, for the second port card.
     */
    private fun bindSecondPort(
        color: Int,
        icon: Int,
        label: String,
        value: String,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardSecondPort.setCardBackgroundColor(ContextCompat.getColor(context, color))
        binding.ivSecondPort.setImageDrawable(ContextCompat.getDrawable(context, icon))
        binding.tvSecondPortLabel.text = label
        binding.tvSecondPortValue.text = value
        setPortCheckState(binding.cbSecondPortStatus, value)
    }

    /**
     * Same rule as bindImmobilizeClick for the second card: the listener is captured at bind time,
     * and "na" shows the toast.
     */
    private fun bindSecondPortClick(
        widget: Widgets,
        immobilizeSwitchListener: ((Widgets) -> Unit)?,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardSecondPort.setOnClickListener {
            if (widget.value.lowercase(Locale.ENGLISH) == "na") {
                Toast.makeText(
                    context,
                    context.getString(R.string.msg_sensor_port_not_connected_on_object),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                immobilizeSwitchListener?.invoke(widget)
            }
        }
    }

    /**
     * Keeps one widget per key, the last one if a key repeats. It then hides all four port cards
     * and shows and wires only those found: immobilize on the first, door on the second, boot on
     * the third, buzzer on the fourth. Each card's tap listener is the field's value at this
     * moment.
     */
    private fun bindImmobilizeInfo(data: WidgetTooltipData, binding: LayTooltipImmobilizeInfoBinding) {
        data.widgets?.let { widgets ->
            var immobilizeWidget: Widgets? = null
            var doorWidget: Widgets? = null
            var bootWidget: Widgets? = null
            var buzzerWidget: Widgets? = null
            widgets.forEach { widget ->
                when (widget.keyItem) {
                    "buzzer" -> buzzerWidget = widget
                    "boot" -> bootWidget = widget
                    "door" -> doorWidget = widget
                    "immobilize" -> {
                        // Fires once for every immobilize widget during the loop, repeats
                        // included, before any card is styled.
                        immobilizeListener?.invoke(widget)
                        immobilizeWidget = widget
                    }
                }
            }
            binding.cardFirstPort.visibility = View.GONE
            binding.cardSecondPort.visibility = View.GONE
            binding.cardThirdPort.visibility = View.GONE
            binding.cardFourPort.visibility = View.GONE
            immobilizeWidget?.let { widget ->
                bindImmobilizePort(
                    R.color.colorImmobilize,
                    R.drawable.ic_tooltip_immobilize,
                    widget.label,
                    widget.value,
                    binding
                )
                bindImmobilizeClick(widget, immobilizeSwitchListener, binding)
                binding.cardFirstPort.visibility = View.VISIBLE
            }
            doorWidget?.let { widget ->
                binding.cardSecondPort.visibility = View.VISIBLE
                bindSecondPort(
                    R.color.colorDoor,
                    R.drawable.ic_tooltip_door,
                    widget.label,
                    widget.value,
                    binding
                )
                bindSecondPortClick(widget, doorListener, binding)
            }
            bootWidget?.let { widget ->
                binding.cardThirdPort.visibility = View.VISIBLE
                bindThirdPort(
                    R.color.colorBoot,
                    R.drawable.ic_tooltip_boot,
                    widget.label,
                    widget.value,
                    binding
                )
                bindThirdPortClick(widget, bootListener, binding)
            }
            buzzerWidget?.let { widget ->
                binding.cardFourPort.visibility = View.VISIBLE
                bindBuzzerPort(
                    R.color.colorBuzzer,
                    R.drawable.ic_buzzer,
                    widget.label,
                    widget.value,
                    binding
                )
                bindBuzzerClick(widget, buzzerListener, binding)
            }
        }
    }

    /**
     * Given to the second port card at bind time; setting it later affects only cards bound
     * afterwards.
     */
    fun setDoorListener(listener: ((Widgets) -> Unit)?) {
        this.doorListener = listener
    }

    /**
     * When the container has no children, the caches are left as they are. Otherwise the next
     * setTooltipData inflates every card anew and the shared list starts from an empty map.
     */
    fun clearPanel() {

        // The first child is kept and everything after it is removed. The removal is posted while
        // the caches are cleared at once; only the views present now are removed, so views added
        // by a setTooltipData call before the post runs are kept.
        if (panelContainer.childCount > 0) {
            val staleViews = (1 until panelContainer.childCount).map { panelContainer.getChildAt(it) }
            panelContainer.post {
                staleViews.forEach { panelContainer.removeView(it) }
                panelContainer.requestLayout()
            }
            inflatedViews.clear()
            widgetDataMap.clear()
        }
    }

    /**
     * Turns a chart x value into a time label. The value is rounded to the nearest index, and the
     * label at that index is parsed as epoch millis and formatted with the pattern
     * DateRangeHelper.timePattern gives for the stored preferences. An index outside the list
     * returns defaultLabel. For example 2.4 rounds to 2 and formats the third timestamp.
     */
    class DateAxisFormatter(
        private val alLabels: ArrayList<String>,
        private val helper: TrackPreferences
    ) : IndexAxisValueFormatter() {
        private var defaultLabel = ""
        /**
         * The suppressed lint check flags SimpleDateFormat built without an explicit Locale, as
         * below; the device's default locale is used.
         */
        @SuppressLint("SimpleDateFormat")
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val indexValue = value.roundToInt()
            return if (indexValue >= 0 && indexValue < this.alLabels.size) {
                if (indexValue == value.roundToInt()) {
                    // A new formatter is built for each label, so a change to the preferences
                    // shows on the next redraw.
                    val timePattern = DateRangeHelper.timePattern(helper)
                    val sdfDateOrTime: DateFormat =
                        SimpleDateFormat(timePattern)
                    sdfDateOrTime.format(Date(this.alLabels[indexValue].toLong()))
                } else defaultLabel
            } else defaultLabel
        }
    }

}

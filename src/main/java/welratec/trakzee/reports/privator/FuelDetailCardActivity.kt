/*
 * Shows fuel detail for one vehicle over a date range, as a day-grouped list and a bar chart. The
 * screen reads a summary item and the range from the launching Intent, then asks vtsService for
 * detail and graph data on an IO coroutine. Back on the main thread, it groups report rows by day
 * for the adapter and rewrites graph dates before drawing the chart. setLoading3 swaps the loader
 * with the list and chart while the request runs. The chart menu item opens PrivaTorGraphActivity
 * with the same vehicle and range.
 */
package welratec.trakzee.reports.privator

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.gentrax.gentrax.R
import app.base.ParamsBuilder
import app.binding.ActivityFuelDetailCardBinding
import app.ui2.BaseActivity
import extensions.setVisible
import welratec.trakzee.adapters.PrivaTorDetailAdapter
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.PrivaTorDetailItem
import welratec.trakzee.models.PrivaTorSummaryItem
import welratec.trakzee.models.PrivaTorWithGraphItem
import welratec.trakzee.widget.DashboardLabelTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class FuelDetailCardActivity : BaseActivity<ActivityFuelDetailCardBinding>(
    ActivityFuelDetailCardBinding::inflate
) {

    /**
     * Taken from the summary item in init, sent as vehicle_id and passed on to the graph screen.
     */
    private var vehicleId = 0

    /**
     * Created in init before getPrivaTorSummary runs, so the later clearItems and replaceItems
     * calls reach a real adapter.
     */
    private var adapter: PrivaTorDetailAdapter? = null

    /**
     * Assigned only inside intent?.let in init. If the extra is missing or of another type, it
     * falls back to a default PrivaTorSummaryItem.
     */
    private lateinit var itemSummary: PrivaTorSummaryItem
    private var status = "Open"
    private var vehicleNumber = ""


    /**
     * Requests data only when isLocationEnabled is true; otherwise it just calls enableLocation
     * and loads nothing. Old rows are cleared before the loader is shown.
     */
    private fun getPrivaTorSummary() {
        if (isLocationEnabled()) {

            adapter?.clearItems()

            setLoading3(true)
            // The network call runs on IO, and every view change is posted back to Main, because
            // views may only be touched on the main thread.
            CoroutineScope(Dispatchers.IO).launch {


                // Both dates are sent as dd-MM-yyyy strings built from the calendars' millis. The
                // response below is read for both reportData and graphData.
                val result = vtsService.getPrivaTorDetail(
                    ParamsBuilder.build(
                        "user_id" to preferences.userId,
                        "project_id" to preferences.projectId,
                        "vehicle_id" to vehicleId,

                        "is_graph_data" to true,

                        "from_date" to DateRangeHelper.formatMillis(
                            "dd-MM-yyyy",
                            startCalendar.timeInMillis
                        ),
                        "to_date" to DateRangeHelper.formatMillis(
                            "dd-MM-yyyy",
                            endCalendar.timeInMillis
                        ),
                    )
                )
                // On a failed result the loader is turned off on the main thread so the list and
                // chart are shown again.
                if (result.isSuccess()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        setLoading3(false)
                        preferences.message = ""


                        // If the result succeeds but data is null, the loader is turned off and
                        // the list and chart are left empty.
                        result.data?.apply {
                            // Group the report entries by the date part of their start time
                            val groupedData = this.reportData.groupBy {
                                // The key is the text before the first space of
                                // eventStartDateTime. A value with no space becomes its own key
                                // whole.
                                it.eventStartDateTime.split(" ")[0]
                            }

                            // groupBy keeps keys in first-appearance order, so the day groups
                            // follow the order of reportData. They are appended to dateWiseData,
                            // after any entries it already holds.
                            groupedData.forEach { (date, items) ->
                                this.dateWiseData.add(
                                    PrivaTorWithGraphItem.PrivaTorDateWiseItem(
                                        date,
                                        items as ArrayList<PrivaTorDetailItem>
                                    )
                                )
                            }


                            adapter?.replaceItems(this.dateWiseData)

                            // A null or empty graphData becomes an empty list, so showGraph still
                            // runs and the chart is reset rather than skipped.
                            val graphData =
                                if ((this.graphData?.size ?: 0) > 0) {

                                    for (item in this.graphData!!) {
                                        // Each item is changed in place. rdate is parsed with
                                        // preferences.datePattern and rewritten as "dd MMM" in the
                                        // default locale. If parsing fails, only that item keeps
                                        // its original rdate and the loop goes on.
                                        try {
                                            val sourceFormat =
                                                SimpleDateFormat(
                                                    preferences.datePattern,
                                                    Locale.ENGLISH
                                                )
                                            val date = sourceFormat.parse(item.rdate)
                                            if (date != null) {
                                                val targetFormat =
                                                    SimpleDateFormat(
                                                        "dd MMM",
                                                        Locale.getDefault()
                                                    )
                                                item.rdate = targetFormat.format(date)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }


                                    this.graphData!!
                                } else {
                                    arrayListOf()
                                }


                            showGraph(graphData)
                        }
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        setLoading3(false)
                    }
                }
            }
        } else {
            enableLocation()
        }

    }

    /**
     * Sets up the marker, legend wrapping and colors, then hands the data to setupChart. Any
     * exception is printed, and the chart keeps whatever it showed before.
     */
    fun showGraph(
        graphData: ArrayList<PrivaTorWithGraphItem.FuelDetailGraphData>
    ) {
        try {
            binding.barChart.apply {
                val mv = ChartMarkerView(
                    this@FuelDetailCardActivity,
                    R.layout.lay_dashboard_chart_marker_view
                )
                // Ties the marker to this chart, so it can be placed relative to the chart when a
                // bar is highlighted.
                mv.setChartView(binding.barChart)

                marker = mv

                legend.setWordWrapEnabled(true)

                setChartColors(
                    ContextCompat.getColor(applicationContext, R.color.chart_gray),
                    ContextCompat.getColor(applicationContext, R.color.chart_gray)
                )


                setupChart(
                    31,
                    1,
                    binding.chartLabel,
                    graphData
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marker popup shown over a highlighted bar. It fills its labels from the entry's data and its
     * y value.
     */
    class ChartMarkerView(context: Context, layoutResource: Int) :
        MarkerView(context, layoutResource) {

        override fun getOffset(): MPPointF {
            // Centers the marker horizontally over the point and lifts it by its full height. For
            // example, width 200 and height 80 give an offset of (-100, -80).
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }

        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            val tvValue = findViewById<DashboardLabelTextView>(R.id.tvValue)
            val tvContent = findViewById<DashboardLabelTextView>(R.id.tvContent)
            val panelMain = findViewById<ConstraintLayout>(R.id.panelMain)

            // Labels change only when the entry's data is a String; otherwise the marker keeps its
            // previous text and colors.
            e?.data?.let {
                if (it is String) {
                    tvContent.text = it
                    tvValue.text = "${e.y} ltr"


                    val runningColor = ContextCompat.getColor(context, R.color.running)
                    val stoppedColor = ContextCompat.getColor(context, R.color.stop)
                    val background = panelMain.background as? GradientDrawable


                    // "Fill", in any letter case, uses the running color; any other string uses
                    // the stop color. The background cast is optional, so a non-gradient
                    // background only skips the 4-pixel stroke, while the text color is still set.
                    if (it.equals("Fill", ignoreCase = true)) {
                        background?.setStroke(4, runningColor)
                        tvValue.setTextColor(runningColor)
                    } else {
                        background?.setStroke(4, stoppedColor)
                        tvValue.setTextColor(stoppedColor)
                    }
                }
            }

            // Called last so MarkerView measures and lays out the view after the label text has
            // changed.
            super.refreshContent(e, highlight)
        }
    }


    /**
     * true hides the list and chart panel and shows the loader; false does the reverse.
     * getPrivaTorSummary calls it with true before the request and with false on each outcome.
     */
    fun setLoading3(state: Boolean) {
        if (state) {
            binding.rvFuelList.setVisible(false)
            binding.panelBarChartTravelDetail.setVisible(false)
            binding.loadingView.visibility = View.VISIBLE
            binding.loadingView.show()
        } else {
            binding.rvFuelList.setVisible(true)
            binding.panelBarChartTravelDetail.setVisible(true)
            binding.loadingView.hide()
            binding.loadingView.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
    }

    private fun init() {
        setupToolbar()
        enableHomeUp()
        intent?.let {
            // Needs a Serializable PrivaTorSummaryItem under "PrivaTorSummaryData"; vehicleId and
            // vehicleNumber are read from it.
            itemSummary =
                (intent.getSerializableExtra("PrivaTorSummaryData") as? PrivaTorSummaryItem)
                    ?: PrivaTorSummaryItem()
            vehicleId = itemSummary.vehicleId
            // Missing "from" or "to" extras default to 0 millis, which is the epoch.
            startCalendar.timeInMillis = intent.getLongExtra("from", 0)
            endCalendar.timeInMillis = intent.getLongExtra("to", 0)
            vehicleNumber = itemSummary.vehicleNumber
        }

        setActionBarTitle(vehicleNumber)


        // The adapter exists before the request starts. It is attached to the list right after,
        // which comes before the main-thread result can be posted.
        adapter = PrivaTorDetailAdapter(this@FuelDetailCardActivity)

        getPrivaTorSummary()

        binding.rvFuelList.adapter = adapter
    }

    /**
     * Reuses the export menu but hides download and shows only the chart item. Returning true
     * makes the menu display.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.findItem(R.id.menu_download)?.isVisible = false
        menu?.findItem(R.id.menu_chart)?.isVisible = true

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val subTitle = getString(R.string.from) + " - " + DateRangeHelper.formatWithPattern(
            "dd-MM-yyyy",
            startCalendar.time
        ) + " " + getString(
            R.string.to
        ) + " - " + DateRangeHelper.formatWithPattern(
            "dd-MM-yyyy",
            endCalendar.time
        )

        // Only the chart item starts a new screen. It passes vehicleId, vehicleNumber and the
        // range millis under the keys the graph screen reads.
        if (item.itemId == R.id.menu_chart) {
            startActivity(
                Intent(
                    this,
                    PrivaTorGraphActivity::class.java
                )
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("vehicleNumber", vehicleNumber)
                    .putExtra("from", startCalendar.timeInMillis)
                    .putExtra("to", endCalendar.timeInMillis)
            )
        }

        // Every item, including the chart item, still falls through to the base handler, whose
        // result is returned.
        return super.onOptionsItemSelected(item)
    }

}

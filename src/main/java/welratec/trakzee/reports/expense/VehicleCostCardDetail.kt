/*
 * Shows a vehicle's cost summary as three bar charts: cost per distance, per day and per hour.
 * onCreate reads the summary item, date range and duration type from the launching intent and sets
 * the title to the vehicle info. It then copies the three numbered values of each cost kind into
 * that kind's list, in order 1, 2, 3. Each list is paired with the same three period labels from
 * buildLabels and passed to setupChart, which picks the target chart by a type string.
 */
package welratec.trakzee.reports.expense

import android.os.Bundle
import app.ui2.BaseActivity
import androidx.core.content.ContextCompat
import com.gentrax.gentrax.R
import app.binding.ActivityVehicleCostCardDetailsBinding
import welratec.trakzee.models.VehicleCostSummaryItem

class VehicleCostCardDetail : BaseActivity<ActivityVehicleCostCardDetailsBinding>(ActivityVehicleCostCardDetailsBinding::inflate) {

    /**
     * Set in onCreate from the vehicleCostDetails extra and read there only through safe calls.
     */
    private var summaryItem: VehicleCostSummaryItem? = null
    private var vehicleInfo = ""
    /**
     * Holds the duration_type extra, or empty when it is absent. buildLabels treats any value
     * other than the monthly id, including empty, as weekly.
     */
    private var durationType = ""

    /**
     * Each list receives up to three values in period order 1, 2, 3. A null field is skipped, so a
     * list can hold fewer values than the three labels it is charted against.
     */
    private val costPerDistance = ArrayList<Float>()
    private val costPerDay = ArrayList<Float>()
    private val costPerHour = ArrayList<Float>()

    /**
     * Uses the month word only when durationType equals the monthly id string, otherwise the week
     * word. Returns three labels of the form last label + period + " - 1", last label + period,
     * and this label + period, matching the order in which the cost values are added.
     */
    private fun buildLabels(durationType: String): ArrayList<String> {
        val label = if (durationType == getString(R.string.monthly_id))
            getString(R.string.month)
        else
            getString(R.string.week)

        return ArrayList<String>().apply {
            // Order: Last - 1, Last, This
            add("${getString(R.string.last_label)} $label - 1")   // Last - 1
            add("${getString(R.string.last_label)} $label")        // Last
            add("${getString(R.string.this_label)} $label")        // This
        }
    }

    /**
     * Routes one cost list to its chart: "Distance", "Days" and "Hours" each set that chart's axis
     * labels, draw the values in the chart's own colour with an auto-scaled Y axis, and turn on
     * legend word wrap. Any other type string draws nothing.
     */
    private fun setupChart(
        labels: ArrayList<String>,
        priceList: ArrayList<Float>,
        type: String
    ) {
        try {
            when (type) {
                "Distance" -> {
                    binding.barChartDistanceDetail.formatterArray = labels.toTypedArray()
                    binding.barChartDistanceDetail.showChartData(
                        priceList,
                        ContextCompat.getColor(this, R.color.color_vehicle_per_distance_chart),
                        autoScaleYAxis = true,
                        reverse = true
                    )
                    val legend = binding.barChartDistanceDetail.getLegend()
                    legend.setWordWrapEnabled(true)
                }

                "Days" -> {
                    binding.barChartPerDayDetail.formatterArray = labels.toTypedArray()
                    binding.barChartPerDayDetail.showChartData(
                        priceList,
                        ContextCompat.getColor(this, R.color.color_vehicle_chart_per_day),
                        autoScaleYAxis = true,
                        reverse = true
                    )
                    val legend = binding.barChartPerDayDetail.getLegend()
                    legend.setWordWrapEnabled(true)

                }

                "Hours" -> {
                    binding.barChartPerHoursDetail.formatterArray = labels.toTypedArray()
                    binding.barChartPerHoursDetail.showChartData(
                        priceList,
                        ContextCompat.getColor(this, R.color.color_vehicle_hour),
                        autoScaleYAxis = true,
                        reverse = true
                    )
                    val legend = binding.barChartPerHoursDetail.getLegend()
                    legend.setWordWrapEnabled(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()

        intent?.let {
            summaryItem = intent.getSerializableExtra("vehicleCostDetails") as VehicleCostSummaryItem
            vehicleInfo = summaryItem?.vehicleInfo.toString()
            // Missing range extras default to 0L, which sets the calendar to the epoch.
            startCalendar.timeInMillis = it.getLongExtra("from", 0L)
            endCalendar.timeInMillis = it.getLongExtra("to", 0L)
            durationType= it.getStringExtra("duration_type")?:""
        }

        setActionBarTitle(vehicleInfo)

        // Field 1 is added first, so for each cost kind index 0 lines up with the "Last - 1" label
        // when no field is null.
        summaryItem?.costPerDistance1?.toFloat()?.let { costPerDistance.add(it) }
        summaryItem?.costPerDistance2?.toFloat()?.let { costPerDistance.add(it) }
        summaryItem?.costPerDistance3?.toFloat()?.let { costPerDistance.add(it) }

        summaryItem?.costPerDay1?.toFloat()?.let { costPerDay.add(it) }
        summaryItem?.costPerDay2?.toFloat()?.let { costPerDay.add(it) }
        summaryItem?.costPerDay3?.toFloat()?.let { costPerDay.add(it) }

        summaryItem?.costPerHour1?.toFloat()?.let { costPerHour.add(it) }
        summaryItem?.costPerHour2?.toFloat()?.let { costPerHour.add(it) }
        summaryItem?.costPerHour3?.toFloat()?.let { costPerHour.add(it) }


        // buildLabels runs once per chart, giving each chart its own label list. filterNotNull
        // copies each list before it is charted.
        setupChart(buildLabels(durationType),costPerDistance.filterNotNull() as ArrayList<Float>,"Distance")
        setupChart(buildLabels(durationType),costPerDay.filterNotNull() as ArrayList<Float>,"Days")
        setupChart(buildLabels(durationType),costPerHour.filterNotNull() as ArrayList<Float>,"Hours")
    }
}

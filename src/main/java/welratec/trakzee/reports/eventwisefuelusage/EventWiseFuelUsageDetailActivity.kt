/*
 * Shows one vehicle's event-wise fuel usage detail as a fixed table built on the shared
 * report-detail base. onFilterChanged reads the launching intent's summary row and from/to times
 * into vehicleId, endText and the two calendars. reloadData sends whatever onFilterChanged last
 * stored to the view model, together with the selected vehicle and the time zone, so the intent's
 * values only take effect once onFilterChanged has run. Rows are drawn by a plain BaseTableAdapter
 * using the model's own column list, and opening a row does nothing.
 */
package welratec.trakzee.reports.eventwisefuelusage

import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import app.reports.BaseReportDetailActivity
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.EventWiseFuelUsageDetailModel
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel
import welratec.trakzee.models.Header

class EventWiseFuelUsageDetailActivity : BaseReportDetailActivity<EventWiseFuelUsageDetailModel>() {

    /**
     * Stays "0" until onFilterChanged copies the summary row's vehicle id into it; reloadData
     * sends it as a string next to the preference's selected vehicle id.
     */
    private var vehicleId = "0"
    private var objectNumber = ""
    /**
     * Sent unchanged as the status argument of the request, because nothing in this class
     * reassigns it.
     */
    private var status = "Open"

    /**
     * The report title and the screen title both return endText, which onFilterChanged sets to the
     * summary row's object number.
     */
    override fun getReportTitle(): String = endText

    override fun getTabTitle(): String = "Detail"

    override fun getSummaryTitle(): String = getString(R.string.event_wise_fuel_usage_detail)

    override fun getScreenTitle(): String = endText

    /**
     * The headers argument is ignored, so the columns come only from the model's fixed
     * getTitleItems list.
     */
    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        EventWiseFuelUsageDetailModel.getTitleItems(this)

    override fun openDetail(model: EventWiseFuelUsageDetailModel) {

    }

    // This report has no list adapter
    override fun createAdapter(): Nothing? = null

    override fun getReportKey(): String = "event_wise_fuel_usage_detail"

    override fun getReportId(): String = "2580"

    override fun getSubjectLabel(): String = getString(R.string.event)

    override fun createTable(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): BaseTableAdapter<EventWiseFuelUsageDetailModel> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun reloadData() {
        super.reloadData()
        // Both ends of the range are formatted as two-digit day and month, a four-digit year and
        // 24-hour time with seconds.
        getBaseReportViewModel().getEventWiseFuelUsageDetail(
            preferences.selectedVehicleId,
            DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", startCalendar.time),
            DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", endCalendar.time),
            vehicleId,
            status,
            preferences.timeZone
        )
    }

    override fun getReportCode(): String = "2576"

    override fun onFilterChanged() {
        // The launching screen must supply a serializable "EventWiseFuelUsage" extra, because the
        // cast to the summary model throws if it is missing or of another type.
        intent?.let { intentData ->
            val data = intent.getSerializableExtra("EventWiseFuelUsage") as EventWiseFuelUsageSummaryModel
            vehicleId = data.vehicleId.toString()
            objectNumber = data.objectNumber
            endText = data.objectNumber
            // A missing "from" or "to" extra defaults to 0, which sets that calendar to the epoch
            // start.
            startCalendar.timeInMillis = intentData.getLongExtra("from", 0)
            endCalendar.timeInMillis = intentData.getLongExtra("to", 0)
        }
    }

}

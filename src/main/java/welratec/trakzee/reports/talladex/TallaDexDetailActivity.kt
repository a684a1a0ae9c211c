/*
 * Shows one vehicle's engine temperature detail as a fixed table of ReportGraphData rows on the
 * shared report-detail base. onFilterChanged copies the vehicle id, object number, redirect screen
 * id, date range and date position from the intent's summary model, then sets the title.
 * reloadData sends those values, with the selected vehicle, the status and the time zone, to the
 * view model's engine temperature request. Opening a row does nothing, and no list adapter is
 * supplied.
 */
package welratec.trakzee.reports.talladex

import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import app.reports.BaseReportDetailActivity
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.TallaDexDetailModel.ReportGraphData
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.models.Header

class TallaDexDetailActivity : BaseReportDetailActivity<ReportGraphData>() {

    /**
     * Empty until onFilterChanged copies it from the summary model, after which it is sent as-is
     * with the request.
     */
    private var redirectScreenId = ""
    /**
     * Sent as the request's status argument, and nothing in this class changes it.
     */
    private var status = "Open"
    private var selectedDatePosition = 1

    override fun getReportTitle(): String = endText

    override fun getTabTitle(): String = "Detail"

    override fun getSummaryTitle(): String = getString(R.string.engine_temperature_detail)

    override fun getScreenTitle(): String = endText

    /**
     * The columns are built from the headers the base passes in, not from a fixed list.
     */
    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ReportGraphData.getTitleItems(this, headers)

    override fun openDetail(data: ReportGraphData) {

    }

    // This report has no list adapter
    override fun createAdapter(): Nothing? = null

    override fun getReportKey(): String = "engine_temperature_detail"

    override fun getReportId(): String = "2679"

    override fun getSubjectLabel(): String = getString(R.string.time)

    override fun createTable(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): BaseTableAdapter<ReportGraphData> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun reloadData() {
        super.reloadData()
        // columnCount carries the vehicle id and is sent as a string, and both ends of the range
        // use 24-hour time with seconds.
        mBaseReportViewModel.getEngineTemperaturesDetail(
            preferences.selectedVehicleId,
            DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", startCalendar.time),
            DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", endCalendar.time),
            columnCount.toString(),
            redirectScreenId,
            status,
            preferences.timeZone
        )
    }

    override fun getReportCode(): String = "2678"

    /**
     * Reads the summary row and the date range from the intent. The cast throws if the
     * "TallaDexData" extra is absent or of another type.
     */
    override fun onFilterChanged() {
        intent?.let { intentData ->
            val data = intent.getSerializableExtra("TallaDexData") as EngineTempretureSummaryModel
            // Stored in columnCount so that reloadData can send it as the vehicle id.
            columnCount = data.vehicleId
            endText = data.objectNumber
            redirectScreenId = data.redirectScreenId
            // A missing "from" or "to" extra defaults to 0, which sets that calendar to the epoch
            // start.
            startCalendar.timeInMillis = intentData.getLongExtra("from", 0)
            endCalendar.timeInMillis = intentData.getLongExtra("to", 0)
            // Falls back to 1 when the launching screen gives no "datePosition".
            selectedDatePosition = intent.getIntExtra("datePosition", 1)

            // Set after endText, because endText is what the title shows.
            setTitleText(endText)
        }
    }

}

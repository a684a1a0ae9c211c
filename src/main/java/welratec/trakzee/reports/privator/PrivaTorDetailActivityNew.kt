package welratec.trakzee.reports.privator

import app.reports.BaseReportDetailActivity
import app.reports.BaseReportViewModel
import app.reports.DetailRow
import com.gentrax.gentrax.R
import com.google.gson.JsonObject
import report.overview.model.ColumnType
import report.overview.model.TitleItem
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.Header
import welratec.trakzee.models.PrivaTorSummaryItem

/**
 * The fill and drain events of one vehicle of the fill drain summary (its row in the
 * "PrivaTorSummaryData" extra) over the summary's dates, one table row per event: the report rows
 * of getPrivaTorDetail, which the card screen (FuelDetailCardActivity) shows grouped by date.
 */
class PrivaTorDetailActivityNew : BaseReportDetailActivity<DetailRow>() {

    private var vehicleId = 0

    override fun getReportTitle(): String = endText

    override fun getReportId(): String = "2904"

    override fun getSummaryReportId(): String = "2903"

    override fun getTabName(): String = "Detail"

    override fun getToolbarTitle(): String = getString(R.string.fill_drain_summary)

    override fun getScreenKey(): String = "fuel_fill_drain_detail"

    override fun getFirstColumnTitle(): String = getString(R.string.master_date_time)

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = DetailRow.titles(
        this,
        R.string.master_date_time, "event_start_date_time", ColumnType.DATE_TIME,
        R.string.event_type, "event_type", ColumnType.STRING,
        R.string.start_time, "start_time", ColumnType.TIME,
        R.string.end_time, "end_time", ColumnType.TIME,
        R.string.fuel, "diff", ColumnType.DOUBLE,
        R.string.location, "location", ColumnType.STRING
    )

    override fun readIntentExtras() {
        (intent.getSerializableExtra("PrivaTorSummaryData") as? PrivaTorSummaryItem)?.let {
            vehicleId = it.vehicleId
            endText = it.vehicleNumber
        }
        getFromCalendar().timeInMillis = intent.getLongExtra("from", 0L)
        getToCalendar().timeInMillis = intent.getLongExtra("to", 0L)
    }

    override fun reloadData() {
        super.reloadData()
        // The same request as the card screen's, without the graph points.
        mBaseReportViewModel.loadRows(
            "getPrivaTorDetail",
            "vehicle_id" to vehicleId,
            "is_graph_data" to false,
            "from_date" to DateRangeHelper.formatMillis("dd-MM-yyyy", getFromCalendar().timeInMillis),
            "to_date" to DateRangeHelper.formatMillis("dd-MM-yyyy", getToCalendar().timeInMillis)
        )
    }

    /** The answer's report rows, each with the start and end time of its event_date_time beside its own keys. */
    override fun castToList(data: Any): ArrayList<DetailRow> {
        val rows = (data as? JsonObject)?.get("report_data") ?: return arrayListOf()
        val list: ArrayList<DetailRow> = BaseReportViewModel.rowsOf(rows, this, BaseReportDetailActivity::class.java)
        for (row in list) {
            (row["event_date_time"] as? JsonObject)?.entrySet()?.forEach { (key, value) -> row[key] = value }
        }
        return list
    }
}

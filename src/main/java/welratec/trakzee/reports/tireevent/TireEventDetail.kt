/*
 * Lists the events of one tire. onFilterChanged takes the serialized TireEventSummaryItem and
 * loads the "from" and "to" millisecond extras into the start and end calendars. It also colours
 * the table header text. reloadData requests the detail rows by the summary's tire id and the
 * current filterState. The screen creates both a TireEventDetailAdapter and a BaseTableAdapter
 * table for the rows.
 */
package welratec.trakzee.reports.tireevent

import androidx.core.content.ContextCompat
import app.reports.BaseReportDetailActivity
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import welratec.trakzee.adapters.TireEventDetailAdapter
import welratec.trakzee.models.Header
import welratec.trakzee.models.TireEventDetailItem
import welratec.trakzee.models.TireEventSummaryItem

class TireEventDetail : BaseReportDetailActivity<TireEventDetailItem>() {

    /**
     * reloadData reads tireId from this, so onFilterChanged must run before it.
     */
    lateinit var itemSummary: TireEventSummaryItem
    private var title: String = ""

    /**
     * Differs from getReportId, which returns 2672.
     */
    override fun getReportCode() = "2671"

    override fun getReportTitle(): String = endText

    override fun getTabTitle(): String = "Detail"

    /**
     * Five placeholders of the tire event card shimmer layout.
     */
    override fun getShimmerCount(): Pair<Int, Int> {
        return Pair(R.layout.lay_tire_event_detail_card_shimmer_item, 5)
    }

    override fun getSummaryTitle(): String = getString(R.string.TIRE_EVENT_DETAIL)

    override fun getScreenTitle(): String = getString(R.string.tier_event_detail)

    override fun onFilterChanged() {
        itemSummary = intent.getSerializableExtra("tireEventData") as TireEventSummaryItem
        // A missing "from" or "to" extra sets that calendar to time 0.
        startCalendar.timeInMillis = intent.getLongExtra("from", 0L)
        endCalendar.timeInMillis = intent.getLongExtra("to", 0L)
        // Skipped when tableAdapter is still null at this point; otherwise each header text view
        // gets the theme font colour.
        tableAdapter?.setHeaderBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(this, R.color.colorThemeFont))
        }
    }

    override fun getTitleItems(headers: List<Header>) = TireEventDetailItem.getTitleItems(this, headers)

    override fun createAdapter() = TireEventDetailAdapter(this)

    override fun getReportKey() = "tire_event_detail"

    override fun getReportId() = REPORT_ID_TIRE_EVENT_DETAIL

    override fun getSubjectLabel(): String = getString(R.string.event)

    override fun openDetail(item: TireEventDetailItem) {
    }

    override fun createTable(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ) = BaseTableAdapter<TireEventDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun reloadData() {
        getBaseReportViewModel().getTireEventDetail(itemSummary.tireId, filterState)
    }

    private companion object {
        const val REPORT_ID_TIRE_EVENT_DETAIL = "2672"
    }
}

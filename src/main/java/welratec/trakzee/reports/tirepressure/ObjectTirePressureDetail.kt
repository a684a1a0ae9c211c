/*
 * Shows the detail tab of the tire pressure report for the single object chosen on the summary
 * screen, configured through the overrides that the base report activity calls. `onFilterChanged`
 * reads the summary item and time range from the launching intent into the shared calendars and
 * report key. `reloadData` then asks the view model for detail rows over that range. The rows are
 * shown through a fixed table adapter, not a list adapter.
 */
package welratec.trakzee.reports.tirepressure

import androidx.core.content.ContextCompat
import app.reports.BaseReportDetailActivity
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.models.TirePressureDetailItem
import report.overview.model.TitleItem
import welratec.trakzee.models.Header

class ObjectTirePressureDetail : BaseReportDetailActivity<TirePressureDetailItem>() {

    /**
     * Fixed identifiers handed to the base report activity. They are returned verbatim and never
     * derived from the intent.
     */
    override fun getReportId() = "2997"
    override fun getReportCode() = "2998"

    override fun getSummaryTitle(): String = getString(R.string.object_tire_pressure_detail)
    override fun getScreenTitle(): String = getString(R.string.object_tire_pressure_detail)
    override fun getTabTitle(): String = "Detail"
    override fun getReportKey(): String = "tire_event_detail"
    override fun getSubjectLabel(): String = getString(R.string.axel)

    /**
     * The title comes from the inherited `endText` rather than a string resource, so it follows
     * whatever the base class puts there.
     */
    override fun getReportTitle(): String = endText
    /**
     * The layout to repeat while loading, paired with how many placeholder copies to show (5).
     */
    override fun getShimmerCount(): Pair<Int, Int> = Pair(R.layout.lay_tire_event_detail_card_shimmer_item, 5)

    private var filterText = ""

    override fun onItemClick(item: TirePressureDetailItem) {}

    /**
     * Fetches detail for whatever the shared calendars hold at call time, so `onFilterChanged`
     * must have set them first for the range to match the summary row.
     */
    override fun reloadData() {
        getBaseReportViewModel().getTirePressureDetail(startCalendar, endCalendar, getReportKey2())
    }

    /**
     * The `as` cast throws if the `objectTirePressureSummary` extra is missing. A missing `from`
     * or `to` extra falls back to 0, the epoch.
     */
    override fun onFilterChanged() {
        val summary = intent.getSerializableExtra("objectTirePressureSummary") as ObjectTirePressureSummaryItem
        startCalendar.timeInMillis = intent.getLongExtra("from", 0)
        endCalendar.timeInMillis = intent.getLongExtra("to", 0)
        setReportKey(summary.pid)
        // Every header cell gets the theme font colour whatever its column name; a null adapter
        // skips this.
        tableAdapter?.setHeaderBinder { columnName, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(this, R.color.colorThemeFont))
        }
    }
    /**
     * Returning null leaves the base class with no list adapter, so rows appear only through the
     * table adapter below.
     */
    override fun createAdapter(): Nothing? = null
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): BaseTableAdapter<TirePressureDetailItem> = BaseTableAdapter<TirePressureDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    /**
     * Column titles are built from the headers the server returned, so column order follows that
     * list.
     */
    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        TirePressureDetailItem.getTitleItems(this, headers)
}

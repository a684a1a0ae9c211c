/*
 * A report-detail screen that lists one driver's violations in a table. All data arrives through
 * the intent. onFilterChanged reads the summary, the date range and the date position, then puts
 * the summary's violations into the table. reloadData and openDetail do nothing, and no card
 * adapter is created. The report and summary titles read the lateinit summary, so they work only
 * after onFilterChanged has set it.
 */
package welratec.trakzee.reports.valmedor

import com.welratec.report.overview.FixTableLayout
import java.util.ArrayList
import app.reports.BaseReportDetailActivity
import report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.ValmeDorSummaryItem.ValmeDorSummary
import welratec.trakzee.models.ValmeDorSummaryItem.ValmeDorSummary.Violations
import welratec.trakzee.models.Header
import report.overview.model.TitleItem
import com.gentrax.gentrax.R

class ValmeDorViolationActivityNew : BaseReportDetailActivity<Violations>() {
    private var violations: ArrayList<Violations> = arrayListOf()
    private lateinit var valmeDorSummary: ValmeDorSummary

    override fun getReportKey(): String = "driver_violation"

    override fun getReportId(): String = "2811"

    /**
     * Returns the same id as getReportId but is not an override.
     */
    fun getScreenId(): String = "2811"


    override fun getScreenTitle(): String = getString(R.string.violations)


    override fun getReportTitle(): String = valmeDorSummary.driverName

    override fun getTabTitle(): String = "Detail"

    override fun getSummaryTitle(): String = valmeDorSummary.driverName


    override fun getSubjectLabel(): String = getString(R.string.violation)

    // The violations show in the table only: no card list of them is in the code.
    override fun createAdapter(): Any? = null

    /**
     * The headers argument is ignored; the columns always come from Violations.
     */
    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> = Violations.getTitleItems(this)

    override fun createTable(
            fixTableLayout: FixTableLayout,
            titleItems: ArrayList<TitleItem>,
            bottomTextItems: ArrayList<TitleItem>,
            cornerText: String
    ): BaseTableAdapter<Violations> =
            BaseTableAdapter<Violations>(
                    fixTableLayout,
                    titleItems,
                    bottomTextItems,
                    cornerText
            )

    /**
     * Tapping a violation row opens nothing.
     */
    override fun openDetail(item: Violations) {
    }

    // The violations come with the summary row (onFilterChanged adds them): nothing to fetch or clear.
    override fun reloadData() {
    }

    override fun onFilterChanged() {
        intent?.let {
            valmeDorSummary =
                    it.getSerializableExtra("valmeDorSummary") as ValmeDorSummary
            // If an extra is absent, the calendar is set to epoch time zero rather than left
            // unchanged.
            getStartCalendar().timeInMillis = it.getLongExtra("from", 0L)
            getEndCalendar().timeInMillis = it.getLongExtra("to", 0L)
            violations = valmeDorSummary.violations
            // Defaults to position 1 when the caller did not pass one.
            datePosition = it.getIntExtra("datePosition", 1)
            hideLoading()
            // Clearing before adding means a repeated call replaces the rows instead of
            // duplicating them.
            tableAdapter?.clearData()
            tableAdapter?.addData(violations)
            cardAdapter?.replaceItems(violations)
        }
    }
}

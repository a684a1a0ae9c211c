/*
 * Alert detail report for one vehicle and alert type, built on BaseReportDetailActivity, which is
 * given report ids, titles, adapters and a table. onFilterChanged copies the intent extras into
 * the base class state, and reloadData passes that state to the view model's loadReport and then
 * empties the table and card adapters. Tapping a row opens AlertDetailMapActivity with that row's
 * item.
 */
package welratec.trakzee.reports.alert

import android.content.Intent
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.adapters.AlertDetailAdapter
import app.reports.BaseReportDetailActivity
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.Header

class AlertDetailActivity : BaseReportDetailActivity<AlertDetailCardItem>() {

    /**
     * Set from the summary item in onFilterChanged and passed to loadReport.
     */
    private var alertTypeId = 0

    override fun buildTitleItems(headers: List<Header>) =
        AlertDetailCardItem.getTitleItems(this, headers)

    override fun createAdapter() =
        AlertDetailAdapter(this)

    override fun getReportId(): String = "2327"
    override fun getReportKey(): String = "alert_detail"

    override fun onItemClick(item: AlertDetailCardItem) {
        if (item != null) {
            startActivity(
                Intent(this, AlertDetailMapActivity::class.java).putExtra(
                    "alertData",
                    item
                )
            )
        }
    }

    /**
     * The report and screen titles both show endText, which onFilterChanged sets to the vehicle
     * number.
     */
    override fun getReportTitle(): String {
        return endText
    }

    override fun getScreenTitle(): String {
        return endText
    }

    override fun getReportCode(): String {
        return "2326"
    }

    override fun getTabTitle(): String {
        return "Detail"
    }

    override fun getSubjectLabel() =
        getString(R.string.master_event_start_time)

    override fun createTable(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ) = BaseTableAdapter<AlertDetailCardItem>(
        fixTableLayout, titleItems, bottomTextItems,
        cornerText
    )

    override fun reloadData() {
        // columnCount carries the vehicleId copied in onFilterChanged.
        getBaseReportViewModel().loadReport(
            startCalendar,
            endCalendar,
            columnCount,
            alertTypeId,
            filterState
        )
        // The safe calls skip any adapter that is still null.
        tableAdapter?.clearData()
        cardAdapter?.clearItems()
    }

    override fun getShimmerCount(): Pair<Int, Int> {
        return R.layout.lay_object_alert_detail_card_shimmer_item to 6
    }

    override fun getSummaryTitle(): String {
        return getString(R.string.alert_detail)
    }

    /**
     * If "from" or "to" is missing, the time is 0 (the epoch), and datePosition defaults to 1. The
     * cast throws when "alertData" is absent or is not an AlertSummaryCardItem.
     */
    override fun onFilterChanged() {
        intent?.let {
            val item = it.getSerializableExtra("alertData") as AlertSummaryCardItem
            endText = item.vehicleNo
            startCalendar.timeInMillis = it.getLongExtra("from", 0)
            endCalendar.timeInMillis = it.getLongExtra("to", 0)
            datePosition = it.getIntExtra("datePosition", 1)
            alertTypeId = item.alertTypeId
            columnCount = item.vehicleId
        }
    }
}

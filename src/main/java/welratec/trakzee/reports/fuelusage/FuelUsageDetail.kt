/*
 * Shows one vehicle's fuel usage detail as a table in the shared report-detail screen, and opens a
 * trip map when a row is tapped. readIntentExtras fills the vehicle and date range from the
 * launching intent. reloadData then asks the view model for that vehicle's rows in that range.
 * createTable passes this activity as the row click listener, so taps reach onItemClick.
 */
package welratec.trakzee.reports.fuelusage

import app.adapters.FuelUsageTableAdapter
import android.content.Intent
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import app.reports.BaseReportDetailActivity
import report.overview.adapter.BaseTableAdapter
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.FuelUsageSummaryItem
import welratec.trakzee.models.Header
import report.overview.model.TitleItem

class FuelUsageDetail : BaseReportDetailActivity<FuelUsageDetailItem>(), FuelUsageTableAdapter.OnItemClickListener {

    private var vehicleId: String? = ""
    private var summaryItem: FuelUsageSummaryItem? = null
    private var datePosition2 = 1
    private val status = "Open"
    override fun getReportId(): String = "1971"
    override fun getReportCode(): String = "1970"
    override fun getSummaryTitle(): String = getString(R.string.Fuel_usage_detail)
    override fun getTabTitle(): String = "Detail"
    override fun getScreenTitle(): String = endText
    override fun getReportTitle(): String = endText
    override fun getReportKey(): String = "fuel_usage_detail"
    override fun getSubjectLabel(): String = getString(R.string.master_start_time)
    /**
     * The FuelUsageSummaryData extra is required, because casting a missing extra to the non-null
     * type throws. Missing from and to extras fall back to 0 ms, the epoch, so the caller must
     * supply both for a useful range.
     */
    override fun readIntentExtras() {
        intent?.let {
            summaryItem = getIntent().getSerializableExtra("FuelUsageSummaryData") as FuelUsageSummaryItem
            vehicleId = summaryItem!!.vehicleId
            endText = summaryItem!!.vehicleNumber

            startCalendar.timeInMillis = it.getLongExtra("from", 0L)
            endCalendar.timeInMillis = it.getLongExtra("to", 0L)
            datePosition2 = getIntent().getIntExtra("datePosition", 1)
        }
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> = FuelUsageDetailItem.getTitleItems(this)
    override fun createAdapter(): Void? = null
    /**
     * Both ends of the range are sent as day-month-year text with seconds. A null vehicleId skips
     * the request, but the empty-string default is still sent. The status is always the fixed
     * value Open.
     */
    override fun reloadData() {
        super.reloadData()
        vehicleId?.let { vehicleId ->
            mBaseReportViewModel.getFuelUsageDetail(
                preferences.userId,
                vehicleId,
                DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", startCalendar.time),
                DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", endCalendar.time),
                status,
                preferences.sessionToken)
        }
    }

    override fun createTable(fixTableLayout: FixTableLayout, titleItems: ArrayList<TitleItem>, bottomTextItems: ArrayList<TitleItem>, cornerText: String): BaseTableAdapter<FuelUsageDetailItem> {
        return FuelUsageTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    /**
     * vehicleId is parsed with toInt, so a non-numeric id throws NumberFormatException here. The
     * map's time window comes from the row itself, not the report range, so the drawn path covers
     * only that trip.
     */
    override fun onItemClick(item: FuelUsageDetailItem) {
        startActivity(Intent(this, FuelUsageDetailMapActivity::class.java)
            .putExtra("tripDetailData", item)
            .putExtra("vehicleId", summaryItem!!.vehicleId.toInt())
            .putExtra("vehicleNo", summaryItem!!.vehicleNumber)
            .putExtra("from", item.startMillis)
            .putExtra("to", item.reachMillis)
        )
    }

    /**
     * Sends the same extras as onItemClick but accepts a null item. summaryItem must already have
     * been read, since it is dereferenced with !!.
     */
    fun openMap(item: FuelUsageDetailItem?) {
        startActivity(Intent(this, FuelUsageDetailMapActivity::class.java)
            .putExtra("tripDetailData", item)
            .putExtra("vehicleId", summaryItem!!.vehicleId.toInt())
            .putExtra("vehicleNo", summaryItem!!.vehicleNumber)
            .putExtra("from", item?.startMillis)
            .putExtra("to", item?.reachMillis)
        )
    }
}

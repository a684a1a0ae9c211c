/*
 * Shows the temperature summary rows behind one detail row. onFilterChanged takes the serialized
 * MasterTemperatureDetailItem sent by TemperatureDetailActivity, sets the report key from its
 * entityId and copies its date and port id. It also reads the vehicle id and number from separate
 * extras. reloadData then requests summary rows for report 1612 with the session's user and
 * company ids. Column titles come from fixed items, and rows are drawn with BrareRiaTable.
 */
package welratec.trakzee.reports.temperature

import app.adapters.BrareRiaTable
import app.reports.BaseReportDetailActivity
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import report.overview.model.TitleItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem

class TemperatureDetailSummaryActivity : BaseReportDetailActivity<MasterTemperatureDetailSummaryItem>() {

    private var date: String? = null
    private var portId: Int = 0
    private var vehicleId: String = ""
    private val status = "Open"
    private var reportDate: String = ""
    private var vehicleNo: String = ""
    private var remarks: String = ""
    private var extraInfo: String = ""

    override fun getReportCode() = REPORT_ID

    override fun getReportTitle(): String = vehicleNo

    override fun getTabTitle(): String = "Detail"

    override fun getSummaryTitle(): String = getString(R.string.temperature_detail)

    override fun getScreenTitle(): String = vehicleNo

    override fun onFilterChanged() {
        if(intent != null) {
            val item = intent.getSerializableExtra("temperatureDetailData") as MasterTemperatureDetailItem
            date = item.date
            setReportKey(item.entityId)
            portId = item.portId
            // Missing "vehicleId" or "vehicleNo" extras become empty strings, and a missing
            // vehicleNo leaves both titles blank.
            vehicleId = intent.getStringExtra("vehicleId") ?: ""
            vehicleNo = intent.getStringExtra("vehicleNo") ?: ""
            reportDate = item.date
        }
    }

    /**
     * The headers argument is ignored, so the columns are the same whatever headers are passed.
     */
    override fun getTitleItems(headers: List<Header>) = MasterTemperatureDetailSummaryItem.getTitleItems(this)

    override fun createAdapter() = null

    override fun getReportKey() = "temperature_summary_detail"

    /**
     * Empty, so a selected row opens nothing further.
     */
    override fun openDetail(item: MasterTemperatureDetailSummaryItem) {
    }

    override fun getReportId() = REPORT_ID

    override fun getSubjectLabel() = getString(R.string.master_time)

    override fun createTable(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ) = BrareRiaTable(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun reloadData() {
        // REPORT_ID is used here as well as in getReportCode and getReportId, so all three stay in
        // step.
        getBaseReportViewModel().getTemperatureDetailSummary(getSessionHelper().getUserId(), getSessionHelper().getCompanyId(), getReportKey2(), REPORT_ID)
    }

    private companion object {
        const val REPORT_ID = "1612"
    }

    /**
     * Closes the screen directly instead of calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }
}

/*
 * Supplies the alternator voltage detail report to the shared report-detail base activity: its
 * fixed report id, code, key and titles, and how rows are loaded and shown in a table.
 * onFilterChanged reads the vehicle and period from the launching intent, and reloadData sends
 * them with preference values to the view model.
 */
package welratec.trakzee.reports.alternatorvoltage

import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import app.reports.BaseReportDetailActivity
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.Header

class AlternatorVoltageDetailActivityNew : BaseReportDetailActivity<AlternateVoltageDetailModel.ReportGraphData>() {

    private var vehicleId = 0
    private var redirectScreenId = ""
    /**
     * Sent unchanged as the status argument of every detail request.
     */
    private var status = "Open"

    override fun getReportTitle(): String {
        // endText is set from the summary's object number in onFilterChanged.
        return endText
    }

    override fun getReportId(): String {
        return "2681"
    }

    override fun getTabTitle(): String {
        return "Detail"
    }

    override fun getSummaryTitle(): String {
        return getString(R.string.alternator_voltage_detail)
    }

    override fun getToolbarTitle(): String {
        return endText
    }

    override fun getReportCode(): String {
        return "2680"
    }

    override fun getReportKey(): String {
        return "battery_voltage_detail"
    }

    override fun getSubjectLabel(): String {
        return getString(R.string.time)
    }

    override fun reloadData() {
        super.reloadData()
        // Both the preference vehicle id and the summary's vehicleId are sent; vehicleId stays 0,
        // sent as "0", until onFilterChanged has read the intent. Start and end include time of
        // day to the second.
        mBaseReportViewModel.loadAlternateVoltageDetail(
            preferences.vehicleId,
            DateRangeHelper.formatWithPattern(
                "dd-MM-yyyy HH:mm:ss",
                getStartCalendar().time
            ),
            DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", getEndCalendar().time),
            vehicleId.toString(),
            redirectScreenId,
            status,
            preferences.reportObjectNumber
        )
    }

    override fun onBackPressed() {
        // Finishes directly, without calling the superclass back handling.
        finish()
    }

    override fun onFilterChanged() {
        intent?.let {
            // The extra must be present as an AlternatorVoltageSummaryModel or the cast throws;
            // missing from or to extras default to 0.
            val summary =
                intent.getSerializableExtra("TallaDexDetailData") as AlternatorVoltageSummaryModel
            vehicleId = summary.vehicleId
            endText = summary.objectNumber
             redirectScreenId = summary.redirectScreenId
            getStartCalendar().timeInMillis = it.getLongExtra("from", 0)
            getEndCalendar().timeInMillis = it.getLongExtra("to", 0)
             datePosition = intent.getIntExtra("datePosition", 1)
            setTitleText(endText)
        }
    }

    override fun createAdapter(): Nothing? {
        return null
    }

    override fun openDetail(item: AlternateVoltageDetailModel.ReportGraphData) {
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        // Headers are passed on as given, without filtering or reordering.
        return AlternateVoltageDetailModel.ReportGraphData.getTitleItems(this, headers)
    }

    override fun createTable(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): BaseTableAdapter<AlternateVoltageDetailModel.ReportGraphData> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

}

/*
 * Shows one vehicle's temperature detail report as a table. onFilterChanged copies the vehicle id,
 * name, port id and units out of the serialized MasterBrareRiaItem extra, and sets the report key
 * from its entityId. reloadData then asks the base view model for rows using the session's user
 * and company ids, that key and report id 2669. Selecting a row starts
 * TemperatureDetailSummaryActivity with the row plus the vehicle id and name. The report and
 * screen titles both return vehicleNo, which stays empty until onFilterChanged has run.
 */
package welratec.trakzee.reports.temperature

import android.content.Intent
import app.reports.BaseReportDetailActivity
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.MasterBrareRiaItem

class TemperatureDetailActivity : BaseReportDetailActivity<MasterTemperatureDetailItem>() {

    /**
     * Read from the "datePosition" extra, falling back to 1 when that extra is absent.
     */
    private var datePosition3: Int = 1
    private var temperatureUnit: String = ""
    private var vehicleNo: String = ""
    private var vehicleId: String = ""
    private var distanceUnit: String? = null
    private var portId: Int = 0

    /**
     * Same value as REPORT_ID_DETAIL, which getReportId and reloadData use.
     */
    override fun getReportCode() = "2669"

    override fun getReportTitle(): String = vehicleNo

    override fun getTabTitle(): String = "Detail"

    override fun getSummaryTitle(): String = getString(R.string.temperature_detail)

    override fun getScreenTitle(): String = vehicleNo

    override fun onFilterChanged() {
        if(intent != null) {
            // The cast throws if the "brareRiaData" extra is missing or has another
            // type. Only the intent null check guards this.
            val item = intent.getSerializableExtra("brareRiaData") as MasterBrareRiaItem
            setReportKey(item.entityId)
            vehicleId = item.objectId
            vehicleNo = item.objectName
            portId = item.portId
            temperatureUnit = item.temperatureUnit
            distanceUnit = item.distanceUnit
            datePosition3 = intent.getIntExtra("datePosition",1)
        }
    }

    override fun getTitleItems(headers: List<Header>) = MasterTemperatureDetailItem.getTitleItems(this, headers)

    /**
     * Returns null, so this screen gives the base class no adapter, only the table built in
     * createTable.
     */
    override fun createAdapter() = null

    override fun getReportKey() = "temperature_detail"

    /**
     * The three extra keys must match what TemperatureDetailSummaryActivity.onFilterChanged reads:
     * the row under "temperatureDetailData", and the vehicle id and number under their own names.
     */
    override fun openDetail(item: MasterTemperatureDetailItem) {
        startActivity(Intent(this, TemperatureDetailSummaryActivity::class.java)
            .putExtra("temperatureDetailData", item)
            .putExtra("vehicleId", vehicleId)
            .putExtra("vehicleNo", vehicleNo)
            )
    }

    override fun getReportId() = REPORT_ID_DETAIL

    override fun getSubjectLabel() = getString(R.string.start_date_time)

    override fun createTable(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ) = BaseTableAdapter<MasterTemperatureDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun reloadData() {
        // Passes getReportKey2(), not the "temperature_detail" constant from getReportKey.
        getBaseReportViewModel().getTemperatureDetail(getSessionHelper().getUserId(), getSessionHelper().getCompanyId(), getReportKey2(), REPORT_ID_DETAIL)
    }

    private companion object {
        const val REPORT_ID_DETAIL = "2669"
    }

    /**
     * Closes the screen directly without calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }
}

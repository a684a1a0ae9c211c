/*
 * Lists fuel events for one vehicle over a date range in a fixed table and opens each event on a
 * map. onFilterChanged reads the summary item and range from the launching intent and stores the
 * vehicle number and id. reloadData sends that id, the range and the status filter to the view
 * model. Row clicks arrive through the StatusAdapterBase listener and, like openMap, start
 * FuelEventMapActivity with the event and vehicle as extras.
 */
package welratec.trakzee.reports.fuelevent

import android.content.Intent
import welratec.trakzee.adapters.StatusAdapterBase
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import app.reports.BaseReportDetailActivity
import report.overview.adapter.BaseTableAdapter
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.FuelEventDetailItem
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.models.Header
import report.overview.model.TitleItem

class FuelEventDetail : BaseReportDetailActivity<FuelEventDetailItem>(),
    StatusAdapterBase.OnItemClickListener {

    /**
     * Always sent as the status filter in reloadData; nothing in this class changes it.
     */
    private var status = "Open"

    private var vehicleNumber: String = ""
    private var vehicleIdText: String = ""

    /**
     * lateinit and set only in onFilterChanged, so onItemClick and openMap throw if they run
     * before it.
     */
    lateinit var itemSummary : FuelEventSummaryItem

    override fun getReportCode(): String = "1448"

    override fun getReportId(): String = "1447"

    override fun getReportKey(): String = "fuel_event_detail"

    /**
     * Both titles are the vehicle number, which stays empty until onFilterChanged has run.
     */
    override fun getScreenTitle(): String = vehicleNumber
    override fun getReportTitle(): String = vehicleNumber

    override fun getTabTitle(): String = "Detail"

    override fun getSummaryTitle(): String = getString(R.string.fuel_event_detail)

    override fun getSubjectLabel(): String = getString(R.string.action)


    /**
     * The headers argument is ignored; columns come from FuelEventDetailItem's fixed title items.
     */
    override fun createTitleItems(headers: List<Header>) =
        FuelEventDetailItem.getTitleItems(this)

    override fun createTable(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): BaseTableAdapter<FuelEventDetailItem> {
        // Passing this as the listener routes row clicks to onItemClick.
        return StatusAdapterBase(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun createAdapter() = null

    override fun onFilterChanged() {
        intent?.let {
            itemSummary = it.getSerializableExtra("fuelEventSummaryData") as FuelEventSummaryItem
            startCalendar.timeInMillis = it.getLongExtra("from", 0L)
            endCalendar.timeInMillis = it.getLongExtra("to", 0L)
            vehicleNumber=itemSummary.vehicleNo
            vehicleIdText=itemSummary.vehicleId.toString()
            setActionBarTitle(itemSummary.vehicleNo)
        }
    }

    /**
     * super.reloadData runs first. The range is then formatted as day-month-year with a 24-hour
     * clock and seconds, and the request uses the user id and language from preferences.
     */
    override fun reloadData() {
        super.reloadData()
        mBaseReportViewModel.loadFuelEventDetails(
            preferences.getUserId(),
            vehicleIdText,
            DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", startCalendar.time),
            DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", endCalendar.time),
            status,
            preferences.getLanguage()
        )
    }

    /**
     * Opens the map directly, without the location check that openMap makes. FuelEventMapActivity
     * reads fuelEventDetailData and vehicleNo from these extras.
     */
    override fun onItemClick(item: FuelEventDetailItem) {
        startActivity(
            Intent(this, FuelEventMapActivity::class.java)
                .putExtra("fuelEventDetailData", item)
                .putExtra("vehicleId", itemSummary.vehicleId)
                .putExtra("vehicleNo", itemSummary.vehicleNo)
                .putExtra("from",item.lat)
                .putExtra("to",item.lng)
        )
    }


    /**
     * A null item does nothing. With location off, enableLocation is called and no map opens.
     */
    override fun openMap(item: FuelEventDetailItem?) {
        item?.let {
            if (isLocationEnabled()) {
                startActivity(
                    Intent(this, FuelEventMapActivity::class.java)
                        .putExtra("fuelEventDetailData", item)
                        .putExtra("vehicleId", itemSummary.vehicleId)
                        .putExtra("vehicleNo", itemSummary.vehicleNo)
                        .putExtra("from",item.lat)
                        .putExtra("to",item.lng)

                )
            } else {
                enableLocation()
            }
        }
    }
}

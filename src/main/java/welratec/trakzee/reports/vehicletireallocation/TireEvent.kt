package welratec.trakzee.reports.vehicletireallocation

import app.reports.BaseReportDetailActivity
import com.gentrax.gentrax.R
import welratec.trakzee.adapters.TireEventDetailAdapter
import welratec.trakzee.models.Header
import welratec.trakzee.models.TireEventDetailItem
import welratec.trakzee.models.TireEventsModel

/**
 * The events of one tire of a vehicle (the tire at an axle and position, from TireEvents), in the
 * tire event detail's columns and cards. The code names no request for them: they are asked for
 * as getTireEventDetail with the vehicle, axle and position.
 */
class TireEvent : BaseReportDetailActivity<TireEventDetailItem>() {

    private var tire: TireEventsModel? = null

    override fun getReportTitle(): String = tire?.tireSerialNo ?: ""

    override fun getTabName(): String = "Detail"

    override fun getToolbarTitle(): String = getString(R.string.TIRE_EVENT_DETAIL)

    override fun getScreenName(): String = "tire_event_detail"

    override fun getMenuId(): String = "2672"

    override fun getSubReportId(): String = "2928"

    override fun getCornerText(): String = getString(R.string.event)

    override fun getShimmerCount(): Pair<Int, Int> = Pair(R.layout.lay_tire_event_detail_card_shimmer_item, 5)

    override fun buildTitleItems(headers: List<Header>) = TireEventDetailItem.getTitleItems(this, headers)

    override fun createCardAdapter() = TireEventDetailAdapter(this)

    override fun readIntentExtras() {
        tire = intent.getSerializableExtra("dataItem") as? TireEventsModel
    }

    override fun reloadData() {
        super.reloadData()
        getBaseReportViewModel().loadRows(
            "getTireEventDetail", "vehicle_id" to tire?.vehicleId, "axle_number" to tire?.axleNumber,
            "tire_position" to tire?.tirePosition, "filter_state" to filterState
        )
    }
}

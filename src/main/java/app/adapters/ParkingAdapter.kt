package app.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.models.ParkingObjectBean

/**
 * Adapter of the parking screen: one row per vehicle with its parking switch. The rows, their
 * order (alert vehicles first, then parking ON), the blinking and the search filter are
 * ParkingListAdapter's; this class gives them the names the parking screen calls.
 */
class ParkingAdapter(
    context: Context,
    private val listener: IgnitionItemClickListener?
) : RecyclerView.Adapter<ParkingListAdapter.ParkingViewHolder>(), Filterable {

    interface IgnitionItemClickListener {
        /** The parking switch of [data] was turned to [b]. */
        fun onParkingChanged(position: Int, data: ParkingObjectBean, b: Boolean)
        fun onItemClick(position: Int, data: ParkingObjectBean)
    }

    private val rows = ParkingListAdapter(context, object : ParkingListAdapter.ParkingActionListener {
        override fun onParkingToggled(position: Int, item: ParkingObjectBean, isChecked: Boolean) {
            listener?.onParkingChanged(position, item, isChecked)
        }

        override fun onItemClicked(position: Int, item: ParkingObjectBean) {
            listener?.onItemClick(position, item)
        }
    })

    init {
        // Every change of the row adapter (new data, sort, filter result) redraws this one.
        rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }
        })
    }

    /** Shows [data], sorted, and filtered by the current search [query]. */
    fun setData(data: ArrayList<ParkingObjectBean>, query: String) {
        rows.updateItems(data, query)
    }

    /** Ids (as text) of the vehicles whose parking mode is ON, including those the search hides. */
    fun getSelectedIds(): ArrayList<String> = rows.getParkingOnVehicleIds()

    /**
     * Marks [vehicleIds] as vehicles in violation: they blink and always get a switch. The list is
     * kept by reference; turning a switch off removes that id from it.
     */
    fun updateSelectedIds(vehicleIds: ArrayList<Int>) {
        rows.setAlertVehicleIds(vehicleIds)
    }

    override fun getFilter(): Filter = rows.filter

    override fun getItemViewType(position: Int): Int = rows.getItemViewType(position)

    override fun getItemCount(): Int = rows.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingListAdapter.ParkingViewHolder =
        rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ParkingListAdapter.ParkingViewHolder, position: Int) {
        rows.onBindViewHolder(holder, position)
    }
}

/*
 * Shows a searchable list of parked-vehicle items in a RecyclerView, each row with a parking
 * switch and a blinking marker for alerted vehicles. updateItems stores one list as both the full
 * and the displayed list, sorts it, then runs the filter, whose publishResults swaps in the
 * matching subset and redraws. The alertVehicleIds list is shared by setAlertVehicleIds, the sort
 * and the switch listener, and it drives row order, switch visibility and blinking. Switch toggles
 * and row taps go out through ParkingActionListener with the bound position and item.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ParkingItemBinding
import com.gentrax.gentrax.R
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.models.ParkingObjectBean
import java.util.Locale

class ParkingListAdapter(
    private val mContext: Context,
    private val listener: ParkingActionListener?
) : RecyclerView.Adapter<ParkingListAdapter.ParkingViewHolder>(), Filterable {

    private var displayedItems = ArrayList<ParkingObjectBean>() // Filtered + sorted items
    private var allItems = ArrayList<ParkingObjectBean>()       // Original full list
    /**
     * Vehicle ids under alert; rows with these ids sort first, keep a visible, usable switch and
     * blink.
     */
    private var alertVehicleIds = ArrayList<Int>()
    /**
     * Holds the last filter text, lowercased by performFiltering.
     */
    private var searchText: String = ""

    private val iconMapper = ImageHelper(mContext)
    private val trackPreferences = TrackPreferences(mContext)

    // Listener interface for item actions
    interface ParkingActionListener {
        fun onParkingToggled(position: Int, item: ParkingObjectBean, isChecked: Boolean)
        fun onItemClicked(position: Int, item: ParkingObjectBean)
    }

    /**
     * Each position gets its own view type, so a holder created for one position is only ever
     * rebound to that same position.
     */
    override fun getItemViewType(position: Int): Int = position

    // Initialize adapter with items and search text
    fun updateItems(items: ArrayList<ParkingObjectBean>, searchingText: String) {
        this.searchText = searchingText
        // Both fields point at the same list, so the in-place sort below also reorders allItems,
        // and the filter then copies that sorted order.
        this.displayedItems = items
        this.allItems = items
        sortItems()
        // Filtering finishes asynchronously; displayedItems is only replaced when publishResults
        // runs.
        filter.filter(searchingText)
    }

    fun setAlertVehicleIds(alVehicleIds: ArrayList<Int>) {
        // Only redraws; rows keep their current order until the next updateItems call sorts again.
        alertVehicleIds = alVehicleIds
        notifyDataSetChanged()
    }

    // Get list of vehicle IDs with parking ON
    fun getParkingOnVehicleIds(): ArrayList<String> {
        val vehicleIdOnParking = ArrayList<String>()
        // Reads allItems, so items hidden by the current search are still counted.
        for (item in allItems) {
            if (item.isParkingOnOff) vehicleIdOnParking.add(item.vehicleId.toString())
        }
        return vehicleIdOnParking
    }

    private fun sortItems() {
        // Two stable sorts: first parking-on items ahead of off ones, then alerted items ahead of
        // the rest, so the first order survives inside each group. Example: A (on), B (off,
        // alerted), C (off) becomes A, B, C after the first pass, then B, A, C after the second.
        displayedItems.sortWith { p1, p2 ->
            p2.isParkingOnOff.compareTo(p1.isParkingOnOff)
        }
        displayedItems.sortWith { p1, p2 ->
            when {
                alertVehicleIds.contains(p1.vehicleId) && alertVehicleIds.contains(p2.vehicleId) -> 0
                alertVehicleIds.contains(p1.vehicleId) -> -1
                alertVehicleIds.contains(p2.vehicleId) -> 1
                else -> 0
            }
        }
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter = ParkingFilter()

    override fun getItemCount(): Int = displayedItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingViewHolder {
        val binding = ParkingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParkingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ParkingViewHolder, position: Int) {
        val item = displayedItems[position]

        // Click listener for item
        holder.binding.root.setOnClickListener { listener?.onItemClicked(position, item) }

        // Set vehicle info
        holder.binding.tvVehicleNumber.text = item.vehicleNumber
        holder.binding.tvLocation.text = item.location
        holder.binding.ivVehicleIcon.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                iconMapper.getVehicleMapIconResId(item.vehicleType, item.vehicleStatus)
            )
        )

        // Set switch state
        holder.binding.switchParking.setOnCheckedChangeListener(null)
        val isChecked = item.isParkingOnOff
        // The old listener was cleared just before, so setting isChecked from the data does not
        // report a toggle to the listener.
        holder.binding.switchParking.isChecked = isChecked

        // Enable or disable switch based on status
        if (!item.vehicleStatus.equals("stop", true) &&
            !alertVehicleIds.contains(item.vehicleId)
        ) {
            // The switch is hidden and disabled unless the status is "stop" in any letter case or
            // the vehicle is alerted.
            holder.binding.switchParking.visibility = View.INVISIBLE
            holder.binding.switchParking.isEnabled = false
        } else {
            holder.binding.switchParking.isEnabled = true
            holder.binding.switchParking.visibility = View.VISIBLE
        }

        // Blink animation for alert items
        val blinkAnim = AnimationUtils.loadAnimation(mContext, R.anim.blink)
        // Alerted rows show the blink view at full opacity and animate it; other rows hide it and
        // stop any animation left from an earlier bind.
        if (alertVehicleIds.contains(item.vehicleId)) {
            holder.binding.blinkView.alpha = 1f
            holder.binding.blinkView.startAnimation(blinkAnim)
        } else {
            holder.binding.blinkView.alpha = 0f
            holder.binding.blinkView.clearAnimation()
            blinkAnim.cancel()
            blinkAnim.reset()
        }

        // Switch toggle listener
        holder.binding.switchParking.setOnCheckedChangeListener { _, isCheckedNow ->
            listener?.onParkingToggled(position, item, isCheckedNow)
            // Switching off ends the blink; an alerted vehicle that is not stopped also has its
            // switch disabled and forced off.
            if (!isCheckedNow) {
                holder.binding.blinkView.alpha = 0f
                holder.binding.blinkView.clearAnimation()
                blinkAnim.cancel()
                blinkAnim.reset()
                if (!item.vehicleStatus.equals("stop", true) &&
                    alertVehicleIds.contains(item.vehicleId)
                ) {
                    holder.binding.switchParking.isEnabled = false
                    holder.binding.switchParking.isChecked = false
                }
                // Dropping the id means later binds of this row no longer blink it, and its switch
                // stays usable only if the status is stop.
                alertVehicleIds.remove(item.vehicleId)
            }
        }
    }

    private inner class ParkingFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // performFiltering runs on the Filter's worker thread; with an empty constraint the
            // copy of allItems is returned unchanged.
            searchText = constraint.toString().lowercase(Locale.getDefault())
            val results = FilterResults()
            val filteredList = ArrayList(allItems)
            if (constraint.isNotEmpty()) {
                filteredList.clear()
                val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                for (i in 0 until allItems.size) {
                    val item = allItems[i]
                    val vehicleNumber = item.vehicleNumber!!.lowercase(Locale.getDefault())
                    // Case-insensitive substring match on vehicle number or location, e.g. "ab"
                    // matches a vehicle number "KA01AB".
                    if (vehicleNumber.contains(filterPattern) ||
                        item.location.lowercase(Locale.getDefault()).contains(filterPattern)
                    ) {
                        filteredList.add(item)
                    }
                }
            }
            results.count = filteredList.size
            results.values = filteredList
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Runs on the UI thread; displayedItems becomes the filtered copy, so it is no longer
            // the same list as allItems.
            displayedItems = results.values as ArrayList<ParkingObjectBean>
            notifyDataSetChanged()
        }
    }

    // ViewHolder using ViewBinding
    inner class ParkingViewHolder(val binding: ParkingItemBinding) : RecyclerView.ViewHolder(binding.root)
}

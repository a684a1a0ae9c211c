/*
 * Shows job vehicles in a RecyclerView with name, last update, visited count and a status-colored
 * icon, and filters them by name. updateList sets the displayed list (vehicles) and the full list
 * (filteredVehicles) to one list; the filter searches the full list and publishResults swaps the
 * matches into vehicles. Each row is bound from bindingAdapterPosition, and a tap reports that
 * position and its vehicle through onVehicleClick.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.VehicleDetailItemBinding
import app.dashboard.FleetStatus
import com.gentrax.gentrax.R
import welratec.trakzee.models.JobDetailItem
import java.util.Locale

class VehicleAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var vehicles = ArrayList<JobDetailItem.VehicleDetail>()
    // Full list that the filter searches
    private var filteredVehicles = ArrayList<JobDetailItem.VehicleDetail>()
    /**
     * Raw text of the last filter run, stored as typed rather than lowercased.
     */
    var query = ""
    var onVehicleClick: ((Int, JobDetailItem.VehicleDetail) -> Unit)? = null

    companion object {
        /**
         * Only one view type exists, so onCreateViewHolder ignores viewType.
         */
        private const val VIEW_TYPE = 1
    }

    fun updateList(alvehicle: ArrayList<JobDetailItem.VehicleDetail>) {
        vehicles = alvehicle
        filteredVehicles = alvehicle
        notifyDataSetChanged()
    }

    /**
     * The status text is compared with each FleetStatus value's toString; any value not listed
     * falls back to the total color, the same as ALL.
     */
    fun getStatusColor(status: String): Int {
        return when {
            status == FleetStatus.RUNNING.toString() -> R.color.running
            status == FleetStatus.STOP.toString() -> R.color.stop
            status == FleetStatus.IDLE.toString() -> R.color.idle
            status == FleetStatus.INACTIVE.toString() -> R.color.inactive
            status == FleetStatus.ALL.toString() -> R.color.total
            else -> R.color.total
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                query = constraint.toString()
                val results = FilterResults()
                // Case-insensitive substring match on vehicleName, e.g. the query "tr" matches a
                // vehicle named "Truck 7".
                if (constraint.isNotEmpty()) {
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault())
                    val vehicleCount = filteredVehicles.size
                    val filteredVehicleList = ArrayList<JobDetailItem.VehicleDetail>()
                    for (i in 0 until vehicleCount) {
                        val vehicleName = filteredVehicles[i].vehicleName.lowercase(Locale.getDefault())
                        if (vehicleName.contains(filterPattern)) {
                            filteredVehicleList.add(filteredVehicles[i])
                        }
                    }
                    results.count = filteredVehicleList.size
                    results.values = filteredVehicleList
                } else {
                    // An empty query returns the full list itself, not a copy.
                    results.count = filteredVehicles.size
                    results.values = filteredVehicles
                }
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
                // vehicles now holds the matches, while filteredVehicles stays intact for the next
                // search.
                vehicles = results?.values as ArrayList<JobDetailItem.VehicleDetail>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = vehicles.size

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VehicleDetailItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return VehicleDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as VehicleDetailViewHolder
        h.bind()
    }

    inner class VehicleDetailViewHolder(private val binding: VehicleDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The position is read at bind time, and the click handler reads it again at tap time,
            // so a tap follows moves made after binding.
            val vehicle = vehicles[bindingAdapterPosition]
            binding.root.setOnClickListener {
                onVehicleClick?.invoke(bindingAdapterPosition, vehicles[bindingAdapterPosition])
            }
            binding.tvVehicleName.text = vehicle.vehicleName
            binding.tvLastUpdate.text = vehicle.lastUpdateTime
            binding.tvVisitedCount.text = (vehicle.visitedCount).toString()
            binding.ivStatus.setColorFilter(ContextCompat.getColor(context, getStatusColor(vehicle.vehicleStatus)))
        }
    }
}

/*
 * Shows a list of Widgets as rows of a label and a value followed by its unit.
 * setTemperatureWidgets swaps in the caller's list and rebinds every row, and each holder looks up
 * its item by bindingAdapterPosition when bound.
 */
package widget.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TemperatureWidgetBinding
import welratec.trakzee.models.Widgets

class TemperatureWidgetAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var temperatureWidgets = ArrayList<Widgets>()

    fun setTemperatureWidgets(alTemperatureData: ArrayList<Widgets>) {
        this.temperatureWidgets = alTemperatureData
        notifyDataSetChanged()
    }

    override fun getItemCount() = temperatureWidgets.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TemperatureViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TemperatureWidgetBinding.inflate (LayoutInflater.from(context), parent, false)
        return TemperatureViewHolder(binding)
    }

    inner class TemperatureViewHolder(private val binding: TemperatureWidgetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val widget = temperatureWidgets[bindingAdapterPosition]
            binding.tvLabel.text = widget.label
            // Value and unit are joined by one space, so value "21" with unit "°C" reads "21 °C";
            // an empty unit leaves a trailing space.
            val value = "${widget.value} ${widget.unit}"
            binding.tvValue.text = value
        }
    }
}

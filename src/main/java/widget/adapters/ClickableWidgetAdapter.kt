/*
 * Shows a list of Widgets rows in a RecyclerView, each with a label, a value-plus-unit text, a
 * divider and an optional arrow. The host passes a list through setWidgets and may set
 * itemClickCallback. Each holder reads its row from that shared list by bindingAdapterPosition,
 * both when it is bound and again when it is tapped.
 */
package widget.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ClickableWidgetBinding
import com.gentrax.gentrax.R
import welratec.trakzee.models.Widgets

class ClickableWidgetAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Replaced, not copied, by setWidgets, so the holders read the caller's own list.
     */
    private var widgets = ArrayList<Widgets>()

    var itemClickCallback: ((position: Int, WidgetData: Widgets) -> Unit)? = null

    fun setWidgets(alWidgetData: ArrayList<Widgets>) {
        this.widgets = alWidgetData
        notifyDataSetChanged()
    }

    override fun getItemCount() = widgets.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClickableWidgetViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ClickableWidgetBinding.inflate (LayoutInflater.from(context), parent, false)
        return ClickableWidgetViewHolder(binding)
    }

    inner class ClickableWidgetViewHolder(private val binding: ClickableWidgetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {

            // the divider is hidden below the last item
            if (bindingAdapterPosition != widgets.size - 1) {
                binding.viewDivider.visibility = View.VISIBLE
            } else {
                binding.viewDivider.visibility = View.INVISIBLE
            }

            val widget = widgets[bindingAdapterPosition]

            // An empty valueColor falls back to the default tooltip text colour; any other string
            // is parsed as a colour.
            binding.tvValue.setTextColor((if (widget.valueColor.isNotEmpty())
                Color.parseColor(widget.valueColor) else
                ContextCompat.getColor(context, R.color.colorTooltipText)))

            if (widget.isClickable)
                binding.ivArrow.visibility = View.VISIBLE
            else
                binding.ivArrow.visibility = View.GONE


            binding.tvLabel.text = widget.label
            // Value and unit are joined by one space, so value "12" with unit "km" reads "12 km".
            val value = "${widget.value} ${widget.unit}"
            binding.tvValue.text = value

            // The listener is set on every row, clickable or not. The position is read at tap
            // time, so it matches the row's current place in the list.
            binding.root.setOnClickListener {
                itemClickCallback?.invoke(bindingAdapterPosition, widgets[bindingAdapterPosition])
            }
        }
    }
}

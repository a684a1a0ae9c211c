package widget.adapters

import android.app.Activity
import app.binding.WidgetItemBinding
import app.ui2.BaseRecyclerAdapter
import welratec.trakzee.models.Widgets

/**
 * The waste, refill and drain rows of the tooltip fuel card: the label, then value and unit. The
 * note (for example " (approx.)") set by [setNote] is appended to every value.
 */
class FuelAdapter(private val activity: Activity) :
    BaseRecyclerAdapter<Widgets, WidgetItemBinding>(WidgetItemBinding::inflate) {

    private var note = ""

    fun setNote(note: String) {
        this.note = note
        notifyDataSetChanged()
    }

    override fun bindItem(binding: WidgetItemBinding, item: Widgets, position: Int) {
        binding.tvLabel.text = item.label
        binding.tvValue.text = "${item.value} ${item.unit}$note"
    }
}

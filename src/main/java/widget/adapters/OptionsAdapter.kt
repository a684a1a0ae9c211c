package widget.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocationOptionItemBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.Options

/**
 * The option buttons of the vehicle tooltip (an icon and a name each). A tap reports the option id
 * to the host activity when it implements [LocationOptionAdapter.OnLocationOptionClickListener];
 * other hosts get no callback.
 */
class OptionsAdapter(
    private val context: Context,
    private val activity: Activity
) : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {

    private var options = ArrayList<Options>()

    /** The list is kept by reference and every row is redrawn. */
    fun setOptions(alOptions: ArrayList<Options>) {
        options = alOptions
        notifyDataSetChanged()
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LocationOptionItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.binding.tvName.text = option.name
        holder.binding.ivIcon.setImageDrawable(ImageHelper(context).getTooltipOptionIcon(option.image ?: ""))
        holder.binding.root.setOnClickListener {
            (activity as? LocationOptionAdapter.OnLocationOptionClickListener)?.onOptionClick(option.id)
        }
    }

    class OptionViewHolder(val binding: LocationOptionItemBinding) : RecyclerView.ViewHolder(binding.root)
}

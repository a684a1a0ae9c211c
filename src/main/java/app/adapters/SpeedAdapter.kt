/*
 * Lists speed values with a unit suffix and marks one row as selected through the enabled state of
 * its indicator image. A row click passes the position kept in the image's tag to selectSpeed,
 * which disables the previously selected image, enables the clicked one and reports the position
 * to SpeedItemListener. setSelectedPosition sets the choice from outside and rebinds every row so
 * the marked one is restored.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SpeedItemBinding

class SpeedAdapter(
    private val context: Context,
    private val alSpeed: Array<String>,
    private val speedUnit: String,
    private val onSpeedSelectedListener: SpeedItemListener
) : RecyclerView.Adapter<SpeedAdapter.SpeedViewHolder>() {

    /**
     * -1 means nothing is selected, so no indicator is enabled on bind.
     */
    private var selectedPosition = -1
    private var selectedView: AppCompatImageView? = null

    interface SpeedItemListener {
        fun onSpeedSelected(position: Int)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SpeedViewHolder {
        val binding = SpeedItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return SpeedViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: SpeedViewHolder, @SuppressLint("RecyclerView") position: Int) {
        viewHolder.binding.tvSpeed.text = alSpeed[position] + speedUnit

        // The click handler reads the position back from this tag.
        viewHolder.binding.ivSelectedSpeed.tag = position

        // Reset first, because a recycled row may still show an earlier selection.
        viewHolder.binding.ivSelectedSpeed.isEnabled = false
        if (selectedPosition == position) {
            viewHolder.binding.ivSelectedSpeed.isEnabled = true
            selectedView = viewHolder.binding.ivSelectedSpeed
            selectedPosition = position
        }

        viewHolder.binding.layoutSpeed.setOnClickListener {
            selectSpeed(viewHolder.binding.ivSelectedSpeed, viewHolder.binding.ivSelectedSpeed.tag as Int)
        }
    }

    private fun selectSpeed(view: AppCompatImageView, position: Int) {
        // On the first selection there is no previous view, so the clicked view stands in and
        // still ends up enabled.
        if (selectedView == null) selectedView = view
        selectedView?.isEnabled = false
        view.isEnabled = true
        selectedView = view
        selectedPosition = position
        onSpeedSelectedListener.onSpeedSelected(position)
    }

    override fun getItemCount(): Int {
        return alSpeed.size
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    // ViewHolder using ViewBinding
    inner class SpeedViewHolder(val binding: SpeedItemBinding) : RecyclerView.ViewHolder(binding.root)
}

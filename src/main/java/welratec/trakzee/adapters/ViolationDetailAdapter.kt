/*
 * Shows violation records as cards in a list, where at most one card is expanded to show a map
 * fragment. A tap on a card's expand button collapses every other item, toggles the tapped one,
 * records or clears expandedPosition and rebinds the whole list. bindItem picks the icons, texts
 * and constraint layout from each item's isExpand flag. When the expanded card's view is attached,
 * a fresh container is made and a CardMapFragment for that item is added through the activity's
 * fragment manager. The old map is popped from the back stack before a new one is added, and also
 * on collapse.
 */
package welratec.trakzee.adapters

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.ui.constraint.ConstraintSetBuilder
import app.ui.helpers.StringUtilsKt.dpToPx
import app.ui.map.CardMapFragment
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import app.binding.LayViolationDetailCardItemBinding
import welratec.trakzee.models.ViolationDetailItem

class ViolationDetailAdapter(private val mContext: AppCompatActivity) : BaseRecyclerAdapter<ViolationDetailItem, LayViolationDetailCardItemBinding>(LayViolationDetailCardItemBinding::inflate) {
    /**
     * The position comes from the button tag set in bindItem. Example: card 0 is open and card 2
     * is tapped, so card 0 collapses, card 2 expands and expandedPosition becomes 2. Tapping card
     * 2 again pops the map and resets the position to -1.
     */
    private val onCardClick: (View) -> Unit = {
        val position = it.tag as Int
        expandedPosition = position
        items.forEachIndexed { index, any ->
            if (position != index)
                any.isExpand = false
        }
        if (!getItem(position).isExpand) {
            getItem(position).isExpand = true
        } else {
            clearMapFragment()
            expandedPosition = -1
            getItem(position).isExpand = false
        }
        notifyDataSetChanged()
    }
    /**
     * -1 means no card is expanded.
     */
    private var expandedPosition = -1


    /**
     * Pops back to the first back-stack entry inclusive, which removes every entry on the
     * activity's stack, the map included; with an empty stack nothing happens.
     */
    private fun clearMapFragment() {
        val fm = mContext.supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            val entry = fm.getBackStackEntryAt(0)
            fm.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<LayViolationDetailCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Runs after the rebind from a tap, so only the card that was just expanded gets a map.
        if (expandedPosition == holder.layoutPosition) {
            holder.binding.mapContainer.run {
                removeAllViews()
                val fl = FrameLayout(mContext)
                // Adding 1 gives position 0 the id 1, because a container id of 0 would add the
                // fragment without placing it in any view.
                fl.id = holder.layoutPosition + 1
                addView(fl, 0)
            }
            // Removes any earlier map first so that only one map fragment exists at a time.
            clearMapFragment()
            run {
                val fr = CardMapFragment<ViolationDetailItem>()
                val bundle = Bundle()
                val item = getItem(holder.layoutPosition)
                // The card's item reaches the fragment as a Serializable argument under the key
                // "Item".
                bundle.putSerializable("Item", item)
                fr.arguments = bundle
                val fm = mContext.supportFragmentManager
                val trans = fm.beginTransaction()
                // Putting the map on the back stack is what lets clearMapFragment remove it later.
                trans.addToBackStack(null)
                trans.add(holder.binding.mapContainer.getChildAt(0).id, fr, "CardMapFragment").commit()
            }
        }
    }

    override fun bindItem(binding: LayViolationDetailCardItemBinding, item: ViolationDetailItem, position: Int) {
        // An eventId outside 1 to 6 leaves whatever icon the reused view already showed.
        when (item.eventId) {
            1 -> binding.eventIcon.setImageResource(R.drawable.ic_tamper)
            2 -> binding.eventIcon.setImageResource(R.drawable.ic_wrong_password)
            3 -> binding.eventIcon.setImageResource(R.drawable.ic_unlock_attempts)
            4 -> binding.eventIcon.setImageResource(R.drawable.ic_unauthorized_password)
            5 -> binding.eventIcon.setImageResource(R.drawable.ic_open_back_cap)
            6 -> binding.eventIcon.setImageResource(R.drawable.ic_steel_pipe)
        }
        // A status outside these four strings leaves the color filter unchanged.
        when (item.objectStatus) {
            "idle" -> binding.statusIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.report_idle_time_color))
            "stop" -> binding.statusIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.stop))
            "inactive" -> binding.statusIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.inactive_color))
            "running" -> binding.statusIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.running))
        }

        binding.dateTime.text = "${item.date} ${item.time}"
        binding.eventType.text = item.eventType
        binding.location.text = item.location
        binding.duration.text = "${item.duration} ${mContext.getString(R.string.hrs)}"
        val set = ConstraintSetBuilder()
        // The set is cloned after the visibility changes so that applying it keeps them
        when (item.isExpand) {
            true -> {
                with(binding) {
                    expandButton.visibility = View.VISIBLE
                    mapContainer.visibility = View.VISIBLE
                    mapContainer.requestLayout()
                    expandButton.setImageResource(R.drawable.ic_up_arrow)
                    expandButton.setBackgroundResource(R.drawable.ic_map_transprent)
                }
                set.clone(binding.constraintCard)
                // When defaultMargin is null, the link is made without a margin. When expanded,
                // duration sits above the map, and the button is pinned to the map's bottom with
                // its top link cleared.
                set.defaultMargin?.let { set.connect(binding.duration.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP, it) }
                    ?: set.connect(binding.duration.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP)
                set.defaultMargin?.let { set.connect(binding.expandButton.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM, it) }
                    ?: set.connect(binding.expandButton.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM)
                set.clear(binding.expandButton.id, ConstraintSet.TOP)
            }
            false -> {
                binding.expandButton.visibility = View.VISIBLE
                binding.mapContainer.visibility = View.GONE
                binding.expandButton.setImageResource(R.drawable.ic_down_arrow)
                binding.expandButton.setBackgroundResource(R.drawable.ic_map_bg)
                set.clone(binding.constraintCard)
                set.setMargin(dpToPx(10).toInt())
                // When collapsed, the button's top and duration's bottom are linked to each other,
                // so they stack vertically with no map between them.
                set.defaultMargin?.let { set.connect(binding.expandButton.id, ConstraintSet.TOP, binding.duration.id, ConstraintSet.BOTTOM, it) }
                    ?: set.connect(binding.expandButton.id, ConstraintSet.TOP, binding.duration.id, ConstraintSet.BOTTOM)
                set.defaultMargin?.let { set.connect(binding.duration.id, ConstraintSet.BOTTOM, binding.expandButton.id, ConstraintSet.TOP, it) }
                    ?: set.connect(binding.duration.id, ConstraintSet.BOTTOM, binding.expandButton.id, ConstraintSet.TOP)
            }
        }
        set.applyTo(binding.constraintCard)
        // The tag carries the adapter position that onCardClick reads back.
        binding.expandButton.tag = position
        binding.expandButton.setOnClickListener(onCardClick)
    }
}

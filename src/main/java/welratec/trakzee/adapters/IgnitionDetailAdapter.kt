/*
 * Binds ignition detail cards in which at most one card is expanded to show a map of its item.
 * Tapping ivExpand calls handleClick. handleClick sets expandedPosition, collapses every other
 * item, toggles the tapped one and rebinds all rows. bindItem then uses each item's isExpand flag
 * to pick the arrow icon, the map container's visibility and the constraints. When the expanded
 * row's view is attached, onViewAttachedToWindow clears the fragment back stack and adds a
 * CardMapFragment inside that row, so the previous map is popped first.
 */
package welratec.trakzee.adapters

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.constraint.ConstraintSetBuilder
import app.ui.helpers.StringUtilsKt.dpToPx
import app.ui.map.CardMapFragment
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import app.binding.LayIgnitionDetailCardItemBinding
import welratec.trakzee.models.IgnitionDetailItem

class IgnitionDetailAdapter(mContext: AppCompatActivity) :
    BaseRecyclerAdapter<IgnitionDetailItem, LayIgnitionDetailCardItemBinding>(LayIgnitionDetailCardItemBinding::inflate) {
    /**
     * Its supportFragmentManager carries the map transactions, and it is the Context for the new
     * FrameLayout and for string lookups.
     */
    private val activity: AppCompatActivity = mContext
    /**
     * Holds the position of the row that should receive a map on attach; -1 stands for no expanded
     * card.
     */
    private var expandedPosition = -1
    override fun onViewAttachedToWindow(holder: BaseRecyclerAdapter.BindingViewHolder<LayIgnitionDetailCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // The map is built only for the attached row whose layoutPosition matches
        // expandedPosition; every other row's attach does nothing here.
        if (expandedPosition == holder.layoutPosition) {
            // Leaves room for exactly one child, so the container added next is the one at index 0
            // that the transaction targets.
            holder.binding.mapContainer.removeAllViews()
            // each row gets its own container id so the map fragment can be attached to it
            val container = FrameLayout(activity)
            // The container id is the row's position plus one, so row 0 gets id 1 and row 4 gets
            // id 5. The add below looks the container up by this id.
            container.id = holder.layoutPosition + 1
            holder.binding.mapContainer.addView(container, 0)
            // Any earlier map entry is popped before the new fragment is added.
            clearBackStack()
            val cardMapFragment = CardMapFragment<IgnitionDetailItem>()
            val extras = Bundle()
            // The item under layoutPosition is handed to the fragment as a Serializable under the
            // key "Item".
            extras.putSerializable("Item", getItem(holder.layoutPosition))
            cardMapFragment.arguments = extras
            val fm = activity.supportFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            // Recording the add on the back stack lets clearBackStack undo it by popping.
            ft.addToBackStack(null)
            ft.add(
                holder.binding.mapContainer.getChildAt(0).id,
                cardMapFragment,
                "CardMapFragment"
            ).commit()
        }
    }

    /**
     * The position comes from the tag set in bindItem. Example: tapping closed row 1 expands it
     * with expandedPosition 1. Tapping row 1 again pops its map and resets expandedPosition to -1.
     */
    private fun handleClick(v: View) {
        val position = v.tag as Int
        expandedPosition = position
        // After this loop only the tapped item can still be expanded.
        for ((i, item) in items.withIndex()) {
            if (position != i) {
                item.isExpand = false
            }
        }
        if (!getItem(position).isExpand) {
            getItem(position).isExpand = true
        } else {
            clearBackStack()
            expandedPosition = -1
            getItem(position).isExpand = false
        }
        // Rebinding every row also collapses whichever row was open before.
        notifyDataSetChanged()
    }

    /**
     * An inclusive pop of the first entry empties the whole back stack, including entries this
     * adapter did not add. An empty stack is left untouched.
     */
    private fun clearBackStack() {
        val fm = activity.supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            val first = fm.getBackStackEntryAt(0)
            fm.popBackStack(
                first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    override fun bindItem(binding: LayIgnitionDetailCardItemBinding, item: IgnitionDetailItem, position: Int) {
        binding.tvStartTime.text = item.startTime
        binding.tvStartLocation.text = item.startLocation
        binding.tvEndTime.text = item.endTime
        binding.tvEndLocation.text = item.endLocation
        // Running and idle values get a space and the localized hours string appended.
        binding.tvRunning.text = "${item.running} ${activity.getString(R.string.hrs)}"
        binding.tvIdle.text = "${item.idle} ${activity.getString(R.string.hrs)}"
        val constraintSet: ConstraintSetBuilder
        if (!item.isExpand) {
            binding.ivExpand.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            // The down arrow marks a collapsed card and the up arrow an expanded one.
            binding.ivExpand.setImageResource(R.drawable.ic_down_arrow)
            binding.ivExpand.setBackgroundResource(R.drawable.ic_map_bg)
            // Cloning starts from whatever constraints the recycled card currently has.
            constraintSet = ConstraintSetBuilder()
            constraintSet.clone(binding.constraintCard)
            // Only this branch sets the 10 dp margin, converted to pixels, on its builder.
            constraintSet.defaultMargin = dpToPx(10).toInt()
            // without a default margin the connection is made with no margin
            constraintSet.defaultMargin?.let {
                constraintSet.connect(
                    binding.ivExpand.id,
                    ConstraintSet.TOP,
                    binding.tvRunning.id,
                    ConstraintSet.BOTTOM,
                    it
                )
            } ?: constraintSet.connect(
                binding.ivExpand.id,
                ConstraintSet.TOP,
                binding.tvRunning.id,
                ConstraintSet.BOTTOM
            )
            // This reverse link makes tvRunning and ivExpand constrain each other top to bottom
            // while collapsed.
            constraintSet.defaultMargin?.let {
                constraintSet.connect(
                    binding.tvRunning.id,
                    ConstraintSet.BOTTOM,
                    binding.ivExpand.id,
                    ConstraintSet.TOP,
                    it
                )
            } ?: constraintSet.connect(
                binding.tvRunning.id,
                ConstraintSet.BOTTOM,
                binding.ivExpand.id,
                ConstraintSet.TOP
            )
        } else {
            binding.ivExpand.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            binding.mapContainer.requestLayout()
            binding.ivExpand.setImageResource(R.drawable.ic_up_arrow)
            binding.ivExpand.setBackgroundResource(R.drawable.ic_map_transprent)
            constraintSet = ConstraintSetBuilder()
            constraintSet.clone(binding.constraintCard)
            // No margin is assigned to this new builder, so the outcome of each connect depends on
            // the builder's starting defaultMargin.
            constraintSet.defaultMargin?.let {
                constraintSet.connect(binding.tvRunning.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP, it)
            } ?: constraintSet.connect(binding.tvRunning.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP)
            constraintSet.defaultMargin?.let {
                constraintSet.connect(binding.ivExpand.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM, it)
            } ?: constraintSet.connect(binding.ivExpand.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM)
            // Without its top link, ivExpand is held only at the map container's bottom.
            constraintSet.clear(binding.ivExpand.id, ConstraintSet.TOP)
        }
        constraintSet.applyTo(binding.constraintCard)

        // The position is stored on the view so handleClick knows which row was tapped; recycled
        // views get it rewritten here.
        binding.ivExpand.tag = position
        binding.ivExpand.setOnClickListener { view -> handleClick(view) }
    }
}

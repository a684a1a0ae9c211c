/*
 * Binds misuse detail cards that expand one at a time to show a map. Tapping a card's ivExpand
 * runs handleClick, which stores the position in expandedPosition and collapses all other items.
 * It then toggles the tapped item and triggers a full rebind. bindItem draws each card as
 * collapsed or expanded from its isExpand flag. onViewAttachedToWindow, seeing the expanded row
 * attach, clears the back stack and places a CardMapFragment in that row's mapContainer.
 * Collapsing a card pops the map through the same clearBackStack.
 */
package welratec.trakzee.adapters

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.constraint.ConstraintSetBuilder
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.helpers.StringUtilsKt.dpToPx
import app.ui.map.CardMapFragment
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import app.binding.LayAcMisusedCardDetailsItemBinding
import welratec.trakzee.models.AcMisusedDetailItem

class MisusedDetailAdapter(mContext: AppCompatActivity) :
    BaseRecyclerAdapter<AcMisusedDetailItem, LayAcMisusedCardDetailsItemBinding>(LayAcMisusedCardDetailsItemBinding::inflate) {
    /**
     * Supplies supportFragmentManager for the map transactions and the Context for the container
     * view.
     */
    private val activity: AppCompatActivity = mContext
    /**
     * The row that should get a map when attached, or -1 when every card is collapsed.
     */
    private var expandedPosition = -1
    override fun onViewAttachedToWindow(holder: BaseRecyclerAdapter.BindingViewHolder<LayAcMisusedCardDetailsItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // A map is created only when the attached row's layoutPosition is the one stored in
        // expandedPosition.
        if (expandedPosition == holder.layoutPosition) {
            // Guarantees the new container ends up as the only child, at index 0, which the add
            // call reads.
            holder.binding.mapContainer.removeAllViews()
            // each row gets its own container id so the map fragment can be attached to it
            val container = FrameLayout(activity)
            // Position plus one gives each row's container its id; for example row 2 gets id 3.
            // The transaction finds the container by that id.
            container.id = holder.layoutPosition + 1
            holder.binding.mapContainer.addView(container, 0)
            // Clearing first pops the previous map's entry before this one is added.
            clearBackStack()
            val cardMapFragment = CardMapFragment<AcMisusedDetailItem>()
            val extras = Bundle()
            // The fragment receives this row's item as a Serializable under the key "Item".
            extras.putSerializable("Item", getItem(holder.layoutPosition))
            cardMapFragment.arguments = extras
            val fm = activity.supportFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            // Each map add is a back stack entry, which is how clearBackStack removes it.
            ft.addToBackStack(null)
            ft.add(
                holder.binding.mapContainer.getChildAt(0).id,
                cardMapFragment,
                "CardMapFragment"
            ).commit()
        }
    }

    /**
     * The tapped row's position is read from the tag bindItem set. Example: row 0 open, tap row 3,
     * and row 0 is collapsed in the loop while row 3 opens. Tap row 3 again and its map is popped
     * and expandedPosition returns to -1.
     */
    private fun handleClick(v: View) {
        val position = v.tag as Int
        expandedPosition = position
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
        // All rows rebind so the formerly open card also redraws collapsed.
        notifyDataSetChanged()
    }

    /**
     * Removes the first back stack entry and everything above it; when the count is zero nothing
     * is popped.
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

    override fun bindItem(binding: LayAcMisusedCardDetailsItemBinding, item: AcMisusedDetailItem, position: Int) {
        // The number is converted with toString before display.
        binding.tvNo.text = item.no.toString()
        binding.tvFromTime.text = item.fromTime
        binding.tvToTime.text = item.toTime
        binding.tvLocation.text = item.location
        binding.tvDuration.text = item.duration

        val constraintSet: ConstraintSetBuilder
        if (!item.isExpand) {
            binding.ivExpand.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            binding.ivExpand.setImageResource(R.drawable.ic_down_arrow)
            binding.ivExpand.setBackgroundResource(R.drawable.ic_map_bg)
            // The clone copies the recycled card's current constraints, and only the links set
            // below are changed.
            constraintSet = ConstraintSetBuilder()
            constraintSet.clone(binding.constraintCard)
            // The collapsed branch is the only one that gives its builder this 10 dp margin,
            // converted to pixels.
            constraintSet.defaultMargin = dpToPx(10).toInt()
            // without a default margin the connection is made with no margin
            constraintSet.defaultMargin?.let {
                constraintSet.connect(
                    binding.ivExpand.id,
                    ConstraintSet.TOP,
                    binding.tvLocation.id,
                    ConstraintSet.BOTTOM,
                    it
                )
            } ?: constraintSet.connect(
                binding.ivExpand.id,
                ConstraintSet.TOP,
                binding.tvLocation.id,
                ConstraintSet.BOTTOM
            )
            // Links tvLocation back to ivExpand, so in the collapsed layout each view is
            // constrained by the other.
            constraintSet.defaultMargin?.let {
                constraintSet.connect(
                    binding.tvLocation.id,
                    ConstraintSet.BOTTOM,
                    binding.ivExpand.id,
                    ConstraintSet.TOP,
                    it
                )
            } ?: constraintSet.connect(
                binding.tvLocation.id,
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
            // This branch leaves defaultMargin unset on its fresh builder, so each connect follows
            // the builder's initial value.
            constraintSet.defaultMargin?.let {
                constraintSet.connect(binding.tvLocation.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP, it)
            } ?: constraintSet.connect(binding.tvLocation.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP)
            constraintSet.defaultMargin?.let {
                constraintSet.connect(binding.ivExpand.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM, it)
            } ?: constraintSet.connect(binding.ivExpand.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM)
            // Once its top link is gone, ivExpand is anchored only to the bottom of the map
            // container.
            constraintSet.clear(binding.ivExpand.id, ConstraintSet.TOP)
        }
        constraintSet.applyTo(binding.constraintCard)

        // The tag is refreshed on every bind so a recycled view reports its current position to
        // handleClick.
        binding.ivExpand.tag = position
        binding.ivExpand.setOnClickListener { view -> handleClick(view) }
    }
}

/*
 * Shows cards with start and end times, start and end locations, and on and off durations. At most
 * one card is expanded at a time to show a map. Tapping a card's location icon runs onCardClick,
 * which updates each item's isExpand flag and expandePosition and then rebinds all rows. bindItem
 * then reads isExpand to pick the collapsed or the expanded constraint layout.
 * onViewAttachedToWindow creates a map fragment only for the row at expandePosition, and
 * clearBackStack empties the fragment back stack first so an earlier map does not stay stacked.
 */
package welratec.trakzee.adapters

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import app.binding.LayAcDetailCardBinding
import app.ui.helpers.StringUtilsKt.dpToPx
import app.ui.map.CardMapFragment
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import welratec.trakzee.models.AcDetailItem

class AcDetailAdapter(
    private val mContext: AppCompatActivity,
) :
    BaseRecyclerAdapter<AcDetailItem, LayAcDetailCardBinding>(LayAcDetailCardBinding::inflate) {
    /**
     * Layout position of the card whose map is open, or -1 when none is open.
     */
    private var expandePosition: Int = -1

    private fun onCardClick(card: View) {
        // The tag is the bind position that bindItem stored on the location icon.
        val i = card.tag as Int
        expandePosition = i

        // Collapse every item except the clicked one
        items.forEachIndexed { index, item ->
            if (i != index) {
                item.isExpand = false
            }
        }
        // Tapping card 2 while it is closed opens it and leaves expandePosition at 2. Tapping it
        // again closes it, pops the map and resets expandePosition to -1.
        if (!getItem(i).isExpand) {
            getItem(i).isExpand = true
        } else {
            clearBackStack()
            expandePosition = -1
            getItem(i).isExpand = false
        }


        // Rebinds every row, so the cards collapsed by the loop above also switch back to their
        // collapsed layout.
        notifyDataSetChanged()
    }

    private fun clearBackStack() {
        // Clear the map fragment from the back stack
        val manager = mContext.supportFragmentManager
        // Popping the first entry with the inclusive flag removes that entry and every entry above
        // it, so the whole back stack of the activity is emptied. With no entries, nothing
        // happens.
        if (manager.backStackEntryCount > 0) {
            val first = manager.getBackStackEntryAt(0)
            manager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<LayAcDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandePosition == holder.layoutPosition) {
            holder.binding.llMap.removeAllViews()
            val container = FrameLayout(mContext)
            // Adding 1 keeps the id non-zero for row 0, because a container id of 0 names no view
            // to hold the fragment. For example, row 3 gets id 4.
            container.id = holder.layoutPosition + 1
            holder.binding.llMap.addView(container, 0)
            clearBackStack()
            val mapFragment = CardMapFragment<AcDetailItem>()
            val bundle = Bundle()
            // The whole item goes to the map fragment under the key "Item", so the item must be
            // Serializable.
            bundle.putSerializable("Item", getItem(holder.layoutPosition))
            mapFragment.arguments = bundle
            val transaction = mContext.supportFragmentManager.beginTransaction()
            // Putting this add on the back stack is what lets clearBackStack remove the map later.
            transaction.addToBackStack(null)
            transaction.add(holder.binding.llMap.getChildAt(0).id, mapFragment, "CardMapFragment")
                .commit()
        }
    }

    override fun bindItem(binding: LayAcDetailCardBinding, item: AcDetailItem, position: Int) = with(binding) {
        tvStartTime.text = item.startTime
        tvStartLoc.text = item.startLocation
        tvEndTime.text = item.endTime
        tvEndLoc.text = item.endLocation
        tvOnDuration.text = "${item.onDuration} ${mContext.getString(R.string.hrs)}"
        tvOffDuration.text = "${item.offDuration} ${mContext.getString(R.string.hrs)}"
        val cs: ConstraintSet
        // Stays null in the expanded branch, so both connects there run without a margin.
        var margin: Int? = null
        if (item.isExpand) {
            ivLoc.visibility = View.VISIBLE
            llMap.visibility = View.VISIBLE
            llMap.requestLayout()
            ivLoc.setImageResource(R.drawable.ic_up_arrow)
            ivLoc.setBackgroundResource(R.drawable.ic_map_transprent)

            cs = ConstraintSet()
            // The clone copies the card's current constraints, and a recycled view may still hold
            // links from the other state, so each branch rewrites the links it relies on.
            cs.clone(constraintCard)
            margin?.let { cs.connect(tvOnDuration.id, ConstraintSet.BOTTOM, llMap.id, ConstraintSet.TOP, it) }
                ?: cs.connect(tvOnDuration.id, ConstraintSet.BOTTOM, llMap.id, ConstraintSet.TOP)
            margin?.let { cs.connect(ivLoc.id, ConstraintSet.BOTTOM, llMap.id, ConstraintSet.BOTTOM, it) }
                ?: cs.connect(ivLoc.id, ConstraintSet.BOTTOM, llMap.id, ConstraintSet.BOTTOM)
            // With its top link cleared, the icon is held only by the bottom edge of the map.
            cs.clear(ivLoc.id, ConstraintSet.TOP)

        } else {
            ivLoc.visibility = View.VISIBLE
            llMap.visibility = View.GONE
            ivLoc.setImageResource(R.drawable.ic_down_arrow)
            ivLoc.setBackgroundResource(R.drawable.ic_map_bg)
            cs = ConstraintSet()
            cs.clone(constraintCard)
            margin = dpToPx(10).toInt()
            // Linking the icon and tvOnDuration to each other puts the icon 10 dp below the
            // durations.
            margin?.let { cs.connect(ivLoc.id, ConstraintSet.TOP, tvOnDuration.id, ConstraintSet.BOTTOM, it) }
                ?: cs.connect(ivLoc.id, ConstraintSet.TOP, tvOnDuration.id, ConstraintSet.BOTTOM)
            margin?.let { cs.connect(tvOnDuration.id, ConstraintSet.BOTTOM, ivLoc.id, ConstraintSet.TOP, it) }
                ?: cs.connect(tvOnDuration.id, ConstraintSet.BOTTOM, ivLoc.id, ConstraintSet.TOP)
        }
        cs.applyTo(constraintCard)


        ivLoc.tag = position
        ivLoc.setOnClickListener {
            this@AcDetailAdapter.onCardClick(it)
        }
    }


}

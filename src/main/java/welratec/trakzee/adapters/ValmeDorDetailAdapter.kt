/*
 * Shows violation detail cards with the violation, date-time, location, duration, penalty and
 * type. At most one card is expanded with a map at a time. The adapter registers
 * DateTimeKeyExtractor with the base adapter's filters when it is created. onCardClick sets
 * isExpand on the items, records expandePosition and rebinds all rows, and bindItem lays out each
 * card from isExpand. When the expanded row attaches, onViewAttachedToWindow clears the fragment
 * back stack and adds a map fragment for that item into a new container.
 */
package welratec.trakzee.adapters

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import app.binding.LayDriverRatingDetailCardItemBinding
import app.ui.constraint.ConstraintSetBuilder
import app.ui.helpers.StringUtilsKt.dpToPx
import app.ui.map.CardMapFragment
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import welratec.trakzee.models.ValmeDorDetailItem

class ValmeDorDetailAdapter(private val mContext: AppCompatActivity) :
    BaseRecyclerAdapter<ValmeDorDetailItem.ValmeDorDetail, LayDriverRatingDetailCardItemBinding>(
        LayDriverRatingDetailCardItemBinding::inflate
    ) {
    /**
     * Position of the expanded card, or -1 when every card is collapsed.
     */
    private var expandePosition: Int = -1

    init {
        // Gives the base adapter each detail's dateTime text as its filter key.
        addFilters(DateTimeKeyExtractor())
    }

    private fun onCardClick(card: View) {
        // The tag holds the row position written by bindItem on the location icon.
        val i = card.tag as Int
        expandePosition = i

        // Collapse every item except the clicked one
        items.forEachIndexed { index, item ->
            if (i != index) {
                item.isExpand = false
            }
        }
        // Opening a closed card keeps expandePosition at its index. Tapping the open card closes
        // it, clears the back stack and resets expandePosition to -1.
        if (!getItem(i).isExpand) {
            getItem(i).isExpand = true
        } else {
            clearBackStack()
            expandePosition = -1
            getItem(i).isExpand = false
        }


        // All rows are rebound because the loop above may have collapsed a card other than the
        // tapped one.
        notifyDataSetChanged()
    }

    private fun clearBackStack() {
        // Clear the map fragment from the back stack
        val manager = mContext.supportFragmentManager
        // Popping the first entry inclusively removes it and all entries above it, leaving the
        // back stack empty. An empty stack is left as it is.
        if (manager.backStackEntryCount > 0) {
            val first = manager.getBackStackEntryAt(0)
            manager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<LayDriverRatingDetailCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the row matching expandePosition gets a map when it attaches.
        if (expandePosition == holder.layoutPosition) {
            holder.binding.llMap.removeAllViews()
            val container = FrameLayout(mContext)
            // Offset by 1 so that row 0 gets id 1 rather than 0, which would give the fragment no
            // container view.
            container.id = holder.layoutPosition + 1
            holder.binding.llMap.addView(container, 0)
            clearBackStack()
            val mapFragment = CardMapFragment<ValmeDorDetailItem.ValmeDorDetail>()
            val bundle = Bundle()
            // The detail is passed whole under the key "Item", so it must be Serializable.
            bundle.putSerializable("Item", getItem(holder.layoutPosition))
            mapFragment.arguments = bundle
            val transaction = mContext.supportFragmentManager.beginTransaction()
            // Because this add is on the back stack, a later clearBackStack removes the map again.
            transaction.addToBackStack(null)
            transaction.add(holder.binding.llMap.getChildAt(0).id, mapFragment, "CardMapFragment")
                .commit()
        }
    }

    override fun bindItem(
        binding: LayDriverRatingDetailCardItemBinding,
        item: ValmeDorDetailItem.ValmeDorDetail,
        position: Int
    ) = with(binding) {
        tvViolation.text = item.violation
        tvDatetime.text = item.dateTime
        tvLoc.text = item.location
        tvDuration.text = "${item.duration} ${mContext.getString(R.string.hrs)}"
        // penalty is not a String, so it is converted before being shown.
        tvPenality.text = item.penalty.toString()
        tvType.text = item.type

        val cs: ConstraintSetBuilder
        if (item.isExpand) {
            ivLoc.visibility = View.VISIBLE
            llMap.visibility = View.VISIBLE
            llMap.requestLayout()
            ivLoc.setBackgroundResource(R.drawable.ic_map_transprent)

            cs = ConstraintSetBuilder()
            // The clone takes the card's current constraints, so each branch re-links the views
            // the other branch moved.
            cs.clone(constraintCard)
            cs.defaultMargin?.let { cs.connect(layInfo.id, ConstraintSet.BOTTOM, llMap.id, ConstraintSet.TOP, it) }
                ?: cs.connect(layInfo.id, ConstraintSet.BOTTOM, llMap.id, ConstraintSet.TOP)
            cs.defaultMargin?.let { cs.connect(ivLoc.id, ConstraintSet.BOTTOM, llMap.id, ConstraintSet.BOTTOM, it) }
                ?: cs.connect(ivLoc.id, ConstraintSet.BOTTOM, llMap.id, ConstraintSet.BOTTOM)
            // Without its top link, the icon sits on the map's bottom edge.
            cs.clear(ivLoc.id, ConstraintSet.TOP)

        } else {
            ivLoc.visibility = View.VISIBLE
            llMap.visibility = View.GONE
            ivLoc.setBackgroundResource(R.drawable.ic_map_bg)
            cs = ConstraintSetBuilder()
            cs.clone(constraintCard)
            // Only the collapsed layout sets this margin, to 10 dp in pixels.
            cs.defaultMargin = dpToPx(10).toInt()
            // Linking the icon and layInfo to each other places the icon right under the info
            // block.
            cs.defaultMargin?.let { cs.connect(ivLoc.id, ConstraintSet.TOP, layInfo.id, ConstraintSet.BOTTOM, it) }
                ?: cs.connect(ivLoc.id, ConstraintSet.TOP, layInfo.id, ConstraintSet.BOTTOM)
            cs.defaultMargin?.let { cs.connect(layInfo.id, ConstraintSet.BOTTOM, ivLoc.id, ConstraintSet.TOP, it) }
                ?: cs.connect(layInfo.id, ConstraintSet.BOTTOM, ivLoc.id, ConstraintSet.TOP)
        }
        cs.applyTo(constraintCard)


        // The stored position is what onCardClick casts back to an Int.
        ivLoc.tag = position
        ivLoc.setOnClickListener {
            this@ValmeDorDetailAdapter.onCardClick(it)
        }
    }

}

/*
 * Lists points-of-interest visits as cards, with at most one card expanded to show a map of its
 * item. A tap on the map icon goes through onItemClick, which clears every other card's isExpand
 * flag, toggles the tapped card and rebinds all cards. bindItem draws the card for its flag, using
 * the adapter's own margin field through setMargin and getMargin while laying out with a
 * ConstraintSet. onViewAttachedToWindow adds a CardMapFragment for the card at expandedPosition,
 * and popCardFragment empties the back stack before a new map is added and when a card collapses.
 */
package welratec.trakzee.adapters

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.helpers.StringUtilsKt.dpToPx
import app.ui.map.CardMapFragment
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.LayAddressDetailCardBinding
import welratec.trakzee.models.POIDetailItem

/**
 * The activity gives access to its fragment manager, which hosts the map fragment, and serves as
 * the context for the map's container view.
 */
class PoiDetailAdapter(
    private val mContext: AppCompatActivity
) : BaseRecyclerAdapter<POIDetailItem, LayAddressDetailCardBinding>(
    LayAddressDetailCardBinding::inflate
) {

    // Position of the card whose map is shown, -1 when none
    private var expandedPosition = -1

    // The icon's gap to the start date, set when a card is drawn collapsed
    private var margin: Int? = null

    private fun setMargin(value: Int) {
        margin = value
    }

    private fun getMargin(): Int? = margin

    /**
     * Runs its map setup only for the view at expandedPosition. It replaces the container's
     * content with a FrameLayout whose id is position plus one, so position 5 gives id 5 + 1 = 6,
     * and adds the fragment to that view.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder<LayAddressDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {

            holder.binding.mapContainer.removeAllViews()
            val guestureDetector = FrameLayout(mContext)
            guestureDetector.id = holder.layoutPosition + 1
            holder.binding.mapContainer.addView(guestureDetector, 0)
            // Removes any map still hosted for an earlier card before this card's map is added.
            popCardFragment()
            val fragment: Fragment = CardMapFragment<POIDetailItem>()
            val bundle = Bundle()
            val item = getItem(holder.layoutPosition)
            // The item is passed as a Serializable argument under "Item", which is where
            // CardMapFragment receives it.
            bundle.putSerializable("Item", item)
            fragment.arguments = bundle
            val fm = mContext.supportFragmentManager
            val ft = fm.beginTransaction()
            ft.addToBackStack(null)
            ft.add(holder.binding.mapContainer.getChildAt(0).id, fragment, "CardMapFragment")
                .commit()
        }
    }

    private fun onItemClick(view: View) {
        // For example, tapping collapsed card 4 collapses all others and expands 4 with
        // expandedPosition 4. Tapping it again pops its map, sets expandedPosition to -1 and
        // collapses it.
        val post = view.tag as Int
        expandedPosition = post
        items.forEachIndexed { index, order ->
            if (post != index) order.isExpand = false
        }
        if (!getItem(post).isExpand) getItem(post).isExpand = true
        else {
            popCardFragment()
            expandedPosition = -1
            getItem(post).isExpand = false
        }
        // Every card is rebound because the tap may have changed two of them.
        notifyDataSetChanged()
    }

    /**
     * Popping entry 0 inclusively clears all of the activity's back stack entries, not only map
     * entries, and is skipped when the stack is empty.
     */
    private fun popCardFragment() {
        val manager = mContext.supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            val first = manager.getBackStackEntryAt(0)
            manager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun bindItem(
        binding: LayAddressDetailCardBinding,
        data: POIDetailItem,
        position: Int
    ) {
        // The title joins the visit label string with the item's poiNo and driver, separated by a
        // space and a hyphen.
        binding.tvTitle.text =
            "${mContext.getString(R.string.master_visit)} ${data.poiNo}-${data.driver}"
        binding.tvDuration.text = data.duration
        binding.tvLocation.text = data.location
        binding.tvStartDate.text = data.startDate
        binding.tvEndDate.text = data.endDate

        // Collapsed: the container is hidden, the arrow points down, and the icon hangs 10 dp
        // below the start date, with the date's bottom linked back to the icon's top.
        if (!data.isExpand){
            binding.ivMap.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            binding.ivMap.setImageResource(R.drawable.ic_down_arrow)

            binding.ivMap.setBackgroundResource(R.drawable.ic_map_bg)

            ConstraintSet().apply {
                clone(binding.constraintCard)
                // This stores 10 dp in the adapter field, so getMargin returns it right away and
                // to later expanded binds.
                setMargin(dpToPx(10).toInt())
                getMargin()
                    ?.let { connect(binding.ivMap.id, TOP, binding.tvStartDate.id, BOTTOM, it.toInt()) }
                    ?: connect(binding.ivMap.id, TOP, binding.tvStartDate.id, BOTTOM)
                getMargin()?.let {
                    connect(binding.tvStartDate.id, BOTTOM, binding.ivMap.id, TOP, it.toInt())
                }
                    ?: connect(binding.tvStartDate.id, BOTTOM, binding.ivMap.id, TOP)
                applyTo(binding.constraintCard)
            }
        }else{
            // Expanded: an up arrow with the container shown and laid out again. The start date
            // sits above the container, and the icon's top is cleared so that its bottom edge,
            // pinned to the container's bottom, places it.
            binding.ivMap.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            binding.mapContainer.requestLayout()
            binding.ivMap.setImageResource(R.drawable.ic_up_arrow)

            binding.ivMap.setBackgroundResource(R.drawable.ic_map_transprent)
            ConstraintSet().apply {
                clone(binding.constraintCard)
                // This uses the margin stored by the last collapsed bind, or no margin if none has
                // happened yet.
                getMargin()?.let {
                    connect(binding.tvStartDate.id, BOTTOM, binding.mapContainer.id, TOP, it.toInt())
                } ?: connect(binding.tvStartDate.id, BOTTOM, binding.mapContainer.id, TOP)
                getMargin()?.let {
                    connect(binding.ivMap.id, BOTTOM, binding.mapContainer.id, BOTTOM, it.toInt())
                } ?: connect(binding.ivMap.id, BOTTOM, binding.mapContainer.id, BOTTOM)
                clear(binding.ivMap.id, ConstraintSet.TOP)
                applyTo(binding.constraintCard)
            }

        }

        // Rewritten on every bind so that a reused icon tells onItemClick the position it shows
        // now.
        binding.ivMap.tag = position
        binding.ivMap.setOnClickListener {
            onItemClick(it)
        }
    }
}

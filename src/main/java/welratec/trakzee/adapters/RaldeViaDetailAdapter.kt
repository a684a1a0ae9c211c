/*
 * Binds route checkpoint cards with planned and actual arrival, halt and departure values, and
 * lets a click on a card's map image expand that card to show a map. The click listener flips
 * isExpand on the items, stores expandedPosition and rebinds every card. bindItem converts
 * isExpand into visibility and constraints, and onViewAttachedToWindow adds a CardMapFragment
 * inside the expanded card. Map fragments go onto the host activity's fragment back stack, which
 * clearBackStack empties before each new map and on collapse. Status text is tinted for two
 * statuses and reset to the first bound card's original colours for the rest.
 */
package welratec.trakzee.adapters

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.ui.helpers.StringUtilsKt.dpToPx
import app.ui.map.CardMapFragment
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.constraint.ConstraintSetBuilder
import app.binding.LayRaldeViaDetailCardItemBinding
import welratec.trakzee.models.RaldeViaDetailItem

class RaldeViaDetailAdapter(private val mContext: AppCompatActivity) : BaseRecyclerAdapter<RaldeViaDetailItem, LayRaldeViaDetailCardItemBinding>(LayRaldeViaDetailCardItemBinding::inflate) {

    /**
     * -1 means no card shows a map; otherwise it is the adapter position whose attach adds the map
     * fragment.
     */
    private var expandedPosition: Int = -1

    // Status text colours of a freshly inflated card, taken at the first bind.
    private var defaultStatusColors: ColorStateList? = null

    // The clicked card's adapter position is carried in the view tag
    private val onItemClickListener = View.OnClickListener { view->
        val position = view.tag as Int
        // Stored before the toggle; the collapse branch below sets it back to -1.
        expandedPosition = position
        // Every card but the clicked one is collapsed, so clicks leave at most one card expanded.
        var i = 0
        for (item in items) {
            if(position != i) {
                item.isExpand = false
            }
            i++
        }
        // A second click on an expanded card collapses it and pops its map. For example, clicking
        // card 0 then card 4 collapses card 0 through the loop and leaves expandedPosition at 4.
        if(!getItem(position).isExpand) {
            getItem(position).isExpand = true
        }else{
            clearBackStack()
            expandedPosition = -1
            getItem(position).isExpand = false
        }
        // Rebinds all cards, since both the clicked card and any card collapsed by the loop change
        // layout.
        notifyDataSetChanged()
    }

    /**
     * Popping to the entry at index 0 inclusively empties the whole back stack; nothing happens
     * when it is already empty.
     */
    private fun clearBackStack() {
        mContext.supportFragmentManager.apply {
            if(backStackEntryCount > 0){
                val entry = getBackStackEntryAt(0)
                popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<LayRaldeViaDetailCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // The fragment is added when the card's view is attached, and only for the card at the
        // expanded position.
        if(expandedPosition == holder.layoutPosition){
            holder.binding.flMapContainer.apply {
                removeAllViews()
                val frameLayout = FrameLayout(mContext)
                // Fragment host id is derived from the position: position 0 gets id 1.
                frameLayout.id = holder.layoutPosition + 1
                addView(frameLayout, 0)
            }
            // Earlier map entries are popped before the new one is pushed with addToBackStack.
            clearBackStack()
            val fragment = CardMapFragment<RaldeViaDetailItem>()
            val args = Bundle()
            // The item is passed whole under the "Item" key.
            args.putSerializable("Item", getItem(holder.layoutPosition))
            fragment.arguments = args
            mContext.supportFragmentManager.beginTransaction().apply {
                addToBackStack(null)
                add((holder.binding.flMapContainer.getChildAt(0)).id, fragment, "CardMapFragment").commit()
            }
        }
    }

    override fun bindItem(
            binding: LayRaldeViaDetailCardItemBinding,
            item: RaldeViaDetailItem,
            position: Int
    ) {
        binding.tvCheckpoint.setText(item.checkpoint)
        binding.tvStatus.setText(item.status)
        binding.tvPlannedArrival.setText(item.plannedArrival)
        binding.tvPlannedHalt.setText(item.plannedHalt)
        binding.tvActualArrival.setText(item.actualArrival)
        binding.tvActualHalt.setText(item.actualHalt)
        binding.tvActualDeparture.setText(item.actualDeparture)
        binding.tvVehicleNumber.setText(item.vehicleNumber)
        binding.tvLocation.setText(item.location)
        // Statuses are matched ignoring case; any other status gets the layout's default text
        // color.
        val statusColors = defaultStatusColors ?: binding.tvStatus.textColors.also { defaultStatusColors = it }
        // For example, a status of "delay visited" matches the second branch.
        if(item.status.equals("Early Visited", true)){
            binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.report_title_color))
        }else if(item.status.equals("Delay Visited", true)){
            binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.report_idle_time_color))
        }else{
            binding.tvStatus.setTextColor(statusColors)
        }

        val expandItem = item.isExpand
        val constraintSet: ConstraintSetBuilder
        // Collapsed: the container is gone and the map image is tied below tvLocation with a 10dp
        // margin in both directions.
        if(!expandItem) {
            binding.ivMap.visibility = View.VISIBLE
            binding.flMapContainer.visibility = View.GONE
            binding.ivMap.setBackgroundResource(R.drawable.ic_map_bg)
            constraintSet = ConstraintSetBuilder()

            constraintSet.clone(binding.constraintCard)
            constraintSet.defaultMargin = dpToPx(10).toInt()
            constraintSet.defaultMargin?.let {
                margin -> constraintSet.connect(binding.ivMap.id, ConstraintLayout.LayoutParams.TOP, binding.tvLocation.id, ConstraintLayout.LayoutParams.BOTTOM, margin)
            } ?: constraintSet.connect(binding.ivMap.id, ConstraintLayout.LayoutParams.TOP, binding.tvLocation.id, ConstraintLayout.LayoutParams.BOTTOM)
            constraintSet.defaultMargin?.let {
                margin -> constraintSet.connect(binding.tvLocation.id, ConstraintLayout.LayoutParams.BOTTOM, binding.ivMap.id, ConstraintLayout.LayoutParams.TOP, margin)
            } ?: constraintSet.connect(binding.tvLocation.id, ConstraintLayout.LayoutParams.BOTTOM, binding.ivMap.id, ConstraintLayout.LayoutParams.TOP)

        }else{
            // Expanded: tvLocation's bottom meets the container's top, and the image's top is
            // cleared while its bottom is aligned to the container's bottom, so the image overlaps
            // the map area.
            binding.ivMap.visibility = View.VISIBLE
            binding.flMapContainer.visibility = View.VISIBLE
            binding.flMapContainer.requestLayout()
            binding.ivMap.setBackgroundResource(R.drawable.ic_map_transprent)
            constraintSet = ConstraintSetBuilder()

            constraintSet.clone(binding.constraintCard)
            // defaultMargin is not set on this new builder, so which connect call runs rests on
            // the builder's default.
            constraintSet.defaultMargin?.let {
                margin -> constraintSet.connect(binding.tvLocation.id, ConstraintLayout.LayoutParams.BOTTOM, binding.flMapContainer.id, ConstraintLayout.LayoutParams.TOP, margin)
            } ?: constraintSet.connect(binding.tvLocation.id, ConstraintLayout.LayoutParams.BOTTOM, binding.flMapContainer.id, ConstraintLayout.LayoutParams.TOP)

            constraintSet.defaultMargin?.let {
                margin -> constraintSet.connect(binding.ivMap.id, ConstraintLayout.LayoutParams.BOTTOM, binding.flMapContainer.id, ConstraintLayout.LayoutParams.BOTTOM, margin)
            } ?: constraintSet.connect(binding.ivMap.id, ConstraintLayout.LayoutParams.BOTTOM, binding.flMapContainer.id, ConstraintLayout.LayoutParams.BOTTOM)

            constraintSet.clear(binding.ivMap.id, ConstraintSet.TOP)
        }

        constraintSet.applyTo(binding.constraintCard)

        // Read back as an Int by onItemClickListener to find the clicked card.
        binding.ivMap.tag = position
        binding.ivMap.setOnClickListener(onItemClickListener)
    }
}

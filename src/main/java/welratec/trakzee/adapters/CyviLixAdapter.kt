/*
 * Binds report cards in which at most one card is expanded to show a map. A tap on a card's expand
 * button runs handleClick, which records the position in expandedPosition, collapses every other
 * item, toggles the tapped one and rebinds all rows. bindItem reads each item's isExpand flag to
 * choose visibility, background and constraints. onViewAttachedToWindow reads expandedPosition to
 * put a CardMapFragment into that row's mapContainer. Before a new map is added, or when a card is
 * collapsed, clearBackStack pops the activity's fragment back stack, which removes the previous
 * map.
 */
package welratec.trakzee.adapters

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.constraint.ConstraintSetBuilder
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.helpers.StringUtilsKt.dpToPx
import app.ui.map.CardMapFragment
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import app.binding.LayCyviLixCardItemBinding
import welratec.trakzee.models.CyviLixItem

class CyviLixAdapter(mContext: FragmentActivity) :
    BaseRecyclerAdapter<CyviLixItem, LayCyviLixCardItemBinding>(LayCyviLixCardItemBinding::inflate) {
    /**
     * Kept as a FragmentActivity because its supportFragmentManager runs the map transactions, and
     * it also serves as the Context for new views and colors.
     */
    private val activity: FragmentActivity = mContext
    /**
     * The position of the row whose attached view receives a map; -1 means no card is expanded.
     */
    private var expandedPosition = -1
    init {
        // The base adapter's addFilters receives a selector for each item's vehicleName; no other
        // field is registered here.
        addFilters({ it.vehicleName })
    }
    /**
     * Runs every time a row's view is attached, but only the row whose layoutPosition equals
     * expandedPosition builds a map. Example: after row 3 is tapped open, expandedPosition is 3,
     * so only row 3's attach adds the fragment.
     */
    override fun onViewAttachedToWindow(holder: BaseRecyclerAdapter.BindingViewHolder<LayCyviLixCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {
            // Removes any container left by an earlier attach, so the new one is the only child,
            // at index 0, where the add below looks it up.
            holder.binding.mapContainer.removeAllViews()
            // each row gets its own container id so the map fragment can be attached to it
            val container = FrameLayout(activity)
            // A generated id: a small one (position + 1) could be the id the report screen's pager
            // generated for its own views, and the map fragment would be added there.
            container.id = View.generateViewId()
            holder.binding.mapContainer.addView(container, 0)
            // Pops the previous map's back stack entry before this one is added, so earlier map
            // fragments are removed rather than piling up.
            clearBackStack()
            val cardMapFragment = CardMapFragment<CyviLixItem>()
            val extras = Bundle()
            // Passes the item to the fragment as a Serializable under the key "Item". It is read
            // by layoutPosition, the same index that was compared with expandedPosition.
            extras.putSerializable("Item", getItem(holder.layoutPosition))
            cardMapFragment.arguments = extras
            val fm = activity.supportFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            // The back stack entry is what lets clearBackStack remove this fragment later by
            // popping.
            ft.addToBackStack(null)
            ft.add(
                holder.binding.mapContainer.getChildAt(0).id,
                cardMapFragment,
                "CardMapFragment"
            ).commit()
        }
    }
    /**
     * The view's tag is the adapter position stored in bindItem. Example: with row 2 open, tapping
     * row 2 finds isExpand true, pops the map and sets expandedPosition to -1. Tapping row 5
     * instead collapses row 2 in the loop and expands row 5, leaving expandedPosition at 5.
     */
    private fun handleClick(v: View) {
        val position = v.tag as Int
        expandedPosition = position
        // Clearing every other item's flag means at most one item has isExpand true after this
        // method.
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
        // Every row is rebound because the previously expanded row, wherever it sits, must switch
        // back to its collapsed layout too.
        notifyDataSetChanged()
    }

    /**
     * Pops the first entry inclusively, which removes that entry and every entry above it, whoever
     * added them. Example: with two entries both are popped; with none, nothing happens.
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

    override fun bindItem(binding: LayCyviLixCardItemBinding, item: CyviLixItem, position: Int) {
        // Only lockStatus 0 and 1 set an icon. Any other value clears the icon the recycled
        // view last showed.
        when(item.lockStatus){
            0 -> binding.ivLockStatus.setImageResource(R.drawable.ic_elock_detail_lock)
            1 -> binding.ivLockStatus.setImageResource(R.drawable.ic_unlock_status)
            else -> binding.ivLockStatus.setImageDrawable(null)
        }
        // Only "full" and "empty" set a tint. Other values, including null, clear the previous
        // row's color filter.
        when(item.batteryStatus){
            "full" -> binding.ivBattery.setColorFilter((ContextCompat.getColor(activity, R.color.running)))
            "empty" -> binding.ivBattery.setColorFilter(ContextCompat.getColor(activity, R.color.report_stoppage_count))
            else -> binding.ivBattery.clearColorFilter()
        }
        binding.tvVehicleName.text = item.vehicleName
        binding.tvDateTime.text = "${item.date} ${item.time}"
        binding.tvLocation.text = item.location
        // Appends a space and a percent sign, so "80" is shown as "80 %".
        binding.tvBatteryPercentage.text = item.batteryStatusPercentage + " %"
        // Each branch clones the card's current constraints, so links left from an earlier bind of
        // this recycled view stay unless they are overwritten below.
        val set: ConstraintSetBuilder
        if (!item.isExpand) {
            binding.ivExpand.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            binding.ivExpand.setBackgroundResource(R.drawable.ic_map_bg)
            set = ConstraintSetBuilder()
            set.clone(binding.constraintCard)
            // Only the collapsed branch assigns this margin, 10 dp converted to pixels, to its new
            // builder.
            set.defaultMargin = dpToPx(10).toInt()
            // without a default margin the connection is made with no margin
            set.defaultMargin?.let {
                set.connect(
                    binding.ivExpand.id,
                    ConstraintSet.TOP,
                    binding.tvLocation.id,
                    ConstraintSet.BOTTOM,
                    it
                )
            } ?: set.connect(
                binding.ivExpand.id,
                ConstraintSet.TOP,
                binding.tvLocation.id,
                ConstraintSet.BOTTOM
            )
            // Linking tvLocation's bottom back to ivExpand's top makes the two views constrain
            // each other in both directions while collapsed.
            set.defaultMargin?.let {
                set.connect(
                    binding.tvLocation.id,
                    ConstraintSet.BOTTOM,
                    binding.ivExpand.id,
                    ConstraintSet.TOP,
                    it
                )
            } ?: set.connect(
                binding.tvLocation.id,
                ConstraintSet.BOTTOM,
                binding.ivExpand.id,
                ConstraintSet.TOP
            )
        } else {
            binding.ivExpand.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            binding.mapContainer.requestLayout()
            binding.ivExpand.setBackgroundResource(R.drawable.ic_map_transprent)
            set = ConstraintSetBuilder()
            set.clone(binding.constraintCard)
            // This fresh builder is given no defaultMargin in this branch, so which connect call
            // runs depends on the value the builder starts with.
            set.defaultMargin?.let {
                set.connect(
                    binding.tvLocation.id,
                    ConstraintSet.BOTTOM,
                    binding.mapContainer.id,
                    ConstraintSet.TOP,
                    it
                )
            } ?: set.connect(
                binding.tvLocation.id,
                ConstraintSet.BOTTOM,
                binding.mapContainer.id,
                ConstraintSet.TOP
            )
            // Pinned to the map container's bottom edge, with its top link cleared below, the
            // button is placed over the lower part of the map instead of under tvLocation.
            set.defaultMargin?.let {
                set.connect(
                    binding.ivExpand.id,
                    ConstraintSet.BOTTOM,
                    binding.mapContainer.id,
                    ConstraintSet.BOTTOM,
                    it
                )
            } ?: set.connect(
                binding.ivExpand.id,
                ConstraintSet.BOTTOM,
                binding.mapContainer.id,
                ConstraintSet.BOTTOM
            )
            set.clear(binding.ivExpand.id, ConstraintSet.TOP)
        }
        set.applyTo(binding.constraintCard)

        // The tag carries this row's position to handleClick. It is rewritten on every bind
        // because a view is recycled across positions.
        binding.ivExpand.tag = position
        binding.ivExpand.setOnClickListener { view -> handleClick(view) }
    }
}

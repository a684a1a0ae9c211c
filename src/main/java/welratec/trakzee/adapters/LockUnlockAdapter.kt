/*
 * Lists lock and unlock records as cards, where tapping a card's map icon expands that card to
 * show a map and collapses any other. onItemClick keeps a single isExpand flag set and stores its
 * index in expandedPosition. bindItem draws each card from that flag, swapping the arrow icon and
 * moving the constraints around the map container. onViewAttachedToWindow hosts a CardMapFragment
 * only for the expanded card's view, after popCardFragment removes the previous one.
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
import app.ui.constraint.ConstraintSetBuilder
import app.binding.LayLockunlockDetailsCardItemBinding
import welratec.trakzee.models.LockUnlockDetailItem

/**
 * Uses the activity both as the fragment host for maps and as the context for the container built
 * inside each expanded card.
 */
class LockUnlockAdapter(
    private val mContext: AppCompatActivity
) : BaseRecyclerAdapter<LockUnlockDetailItem, LayLockunlockDetailsCardItemBinding>(
    LayLockunlockDetailsCardItemBinding::inflate
) {

    // Position of the card whose map is shown, -1 when none
    private var expandedPosition = -1

    /**
     * A card at any position other than expandedPosition is left alone after the base call. For
     * the expanded card, the container gets a fresh FrameLayout with id position plus one, so
     * position 0 gives id 1, and the map fragment is added into that view.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder<LayLockunlockDetailsCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {

            holder.binding.mapContainer.removeAllViews()
            val guestureDetector = FrameLayout(mContext)
            guestureDetector.id = holder.layoutPosition + 1
            holder.binding.mapContainer.addView(guestureDetector, 0)
            // The previous card's map is popped before the new transaction, so only the map for
            // the current card remains.
            popCardFragment()
            val fragment: Fragment = CardMapFragment<LockUnlockDetailItem>()
            val bundle = Bundle()
            val item = getItem(holder.layoutPosition)
            // The card's item is handed to the fragment as a Serializable argument named "Item".
            bundle.putSerializable("Item", item)
            fragment.arguments = bundle
            val fm = mContext.supportFragmentManager
            val ft = fm.beginTransaction()
            ft.addToBackStack(null)
            ft.add(holder.binding.mapContainer.getChildAt(0).id, fragment, "CardMapFragment")
                .commit()
        }
    }

    /**
     * The tag holds the position bound in bindItem.
     */
    private fun onItemClick(view: View) {
        // Setting expandedPosition first lets the expand path keep it; the collapse branch below
        // resets it to -1. Tapping card 2 twice first expands it with expandedPosition 2, then
        // pops the map and leaves every card collapsed.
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
        // A full rebind redraws both the newly expanded card and the one just collapsed.
        notifyDataSetChanged()
    }

    /**
     * Pops from the first back stack entry inclusive, which empties the activity's back stack and
     * does nothing when it is already empty.
     */
    private fun popCardFragment() {
        val manager = mContext.supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            val first = manager.getBackStackEntryAt(0)
            manager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun bindItem(
        binding: LayLockunlockDetailsCardItemBinding,
        data: LockUnlockDetailItem,
        position: Int
    ) {
        // The duration is shown with a fixed " hrs" suffix whatever its value.
        binding.tvDuration.text = "${data.duration} hrs"
        binding.tvLocation.text = data.location
        binding.tvDateTime.text = data.dateTime

        // Collapsed: a down arrow, the map background, and the icon 10 dp below the duration text,
        // with the text's bottom linked back to the icon's top.
        if (!data.isExpand) {
            binding.ivMap.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            binding.ivMap.setImageResource(R.drawable.ic_down_arrow)

            binding.ivMap.setBackgroundResource(R.drawable.ic_map_bg)

            ConstraintSetBuilder().apply {
                clone(binding.constraintCard)
                setMargin(dpToPx(10).toInt())
                getMargin()
                    ?.let { connect(binding.ivMap.id, TOP, binding.tvDuration.id, BOTTOM, it.toInt()) }
                    ?: connect(binding.ivMap.id, TOP, binding.tvDuration.id, BOTTOM)
                getMargin()?.let {
                    connect(binding.tvDuration.id, BOTTOM, binding.ivMap.id, TOP, it.toInt())
                }
                    ?: connect(binding.tvDuration.id, BOTTOM, binding.ivMap.id, TOP)
                applyTo(binding.constraintCard)

            }

        } else {
            // Expanded: an up arrow, with the container shown and laid out again. The duration
            // text is tied above the container, and the icon is pinned to the container's bottom
            // with its top constraint cleared.
            binding.ivMap.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            binding.mapContainer.requestLayout()
            binding.ivMap.setImageResource(R.drawable.ic_up_arrow)
            binding.ivMap.setBackgroundResource(R.drawable.ic_map_transprent)

            ConstraintSetBuilder().apply {
                clone(binding.constraintCard)
                // No margin is set on this new builder, so the connections fall back to no margin
                // unless the builder reports one.
                getMargin()?.let {
                    connect(binding.tvDuration.id, BOTTOM, binding.mapContainer.id, TOP, it.toInt())
                } ?: connect(binding.tvDuration.id, BOTTOM, binding.mapContainer.id, TOP)
                getMargin()?.let {
                    connect(binding.ivMap.id, BOTTOM, binding.mapContainer.id, BOTTOM, it.toInt())
                } ?: connect(binding.ivMap.id, BOTTOM, binding.mapContainer.id, BOTTOM)
                clear(binding.ivMap.id, ConstraintSet.TOP)
                applyTo(binding.constraintCard)

            }

        }

        // The position is written to the tag on each bind, so a recycled icon hands onItemClick
        // the card it now shows.
        binding.ivMap.tag = position
        binding.ivMap.setOnClickListener {
            onItemClick(it)
        }
    }
}

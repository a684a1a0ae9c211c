/*
 * Shows loading and unloading events as a list of cards, of which at most one is expanded at a
 * time to show a map. A tap on a card's map icon runs onItemClick, which collapses every other
 * item, flips the tapped item's isExpand flag, records expandedPosition and rebinds the whole
 * list. bindItem fills in the text, colours the event and moves constraints for the collapsed or
 * expanded layout. When the expanded card's view is attached to the window, onViewAttachedToWindow
 * puts a CardMapFragment for that item into the card's map container. popCardFragment clears the
 * back stack before each new map and on collapse.
 */
package welratec.trakzee.adapters

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.helpers.StringUtilsKt.dpToPx
import app.ui.helpers.StringUtilsKt.getDistanceUnitShort
import app.ui.constraint.ConstraintSetBuilder
import app.ui.map.CardMapFragment
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.LayLoadingUnloadingDetailCardBinding
import welratec.trakzee.models.LoadingUnloadingDetailItem
import java.util.Locale

/**
 * The activity provides the fragment manager that hosts map fragments and the context for the
 * container view built per expanded card.
 */
class LoadingUnloadingAdapter(
    private val mContext: AppCompatActivity
) : BaseRecyclerAdapter<LoadingUnloadingDetailItem, LayLoadingUnloadingDetailCardBinding>(
    LayLoadingUnloadingDetailCardBinding::inflate
) {

    // Position of the card whose map is shown, -1 when none
    private var expandedPosition = -1

    /**
     * Only the card at expandedPosition gets a map. The container is emptied and given a new
     * FrameLayout whose id is the position plus one, so position 3 gives id 4. The fragment is
     * then added into the view with that id, which is child 0 because the container was just
     * cleared.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder<LayLoadingUnloadingDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {

            holder.binding.mapContainer.removeAllViews()
            val guestureDetector = FrameLayout(mContext)
            guestureDetector.id = holder.layoutPosition + 1
            holder.binding.mapContainer.addView(guestureDetector, 0)
            // Popping before adding removes the map left in an earlier card, so the old and new
            // maps are not shown at the same time.
            popCardFragment()
            val fragment: Fragment = CardMapFragment<LoadingUnloadingDetailItem>()
            val bundle = Bundle()
            val item = getItem(holder.layoutPosition)
            // The item reaches CardMapFragment through its arguments under the key "Item", so the
            // item type has to be Serializable.
            bundle.putSerializable("Item", item)
            fragment.arguments = bundle
            val fm = mContext.supportFragmentManager
            val ft = fm.beginTransaction()
            // Putting the transaction on the back stack is what lets popCardFragment remove this
            // map later.
            ft.addToBackStack(null)
            ft.add(holder.binding.mapContainer.getChildAt(0).id, fragment, "CardMapFragment")
                .commit()
        }
    }

    /**
     * For example, with items 0 to 2 and card 1 collapsed, a tap collapses 0 and 2, expands 1 and
     * sets expandedPosition to 1. A second tap on card 1 pops its map, resets expandedPosition to
     * -1 and collapses it.
     */
    private fun onItemClick(view: View) {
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
        // The whole list is rebound because one tap can change two cards: the one opened and the
        // one closed.
        notifyDataSetChanged()
    }

    /**
     * Popping the first entry inclusively also pops every entry above it, so the activity's whole
     * back stack is emptied, not only map entries. With an empty stack nothing happens.
     */
    private fun popCardFragment() {
        val manager = mContext.supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            val first = manager.getBackStackEntryAt(0)
            manager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun bindItem(
        binding: LayLoadingUnloadingDetailCardBinding,
        data: LoadingUnloadingDetailItem,
        position: Int
    ) {
        binding.tvEvent.text = data.event
        binding.tvLoadValue.text = data.loadValue
        binding.tvUnit.text = getDistanceUnitShort(data.unit)
        binding.tvEventStart.text = data.eventStart
        binding.tvLocation.text = data.location

        // Lowercasing with an English locale makes the match ignore case and the device locale.
        // Any other event text, unloading included, gets the running colours.
        if (data.event.lowercase(Locale.ENGLISH) == "loading"){
            binding.tvEvent.setTextColor(ContextCompat.getColor(getContext(),R.color.colorDashboardIdle))
            // mutate() limits the tint to this view's background instead of changing drawable
            // state shared with other views.
            binding.tvEvent.background.mutate().setTint(ContextCompat.getColor(getContext(),R.color.bg_trip_no_color))
            binding.tvLoadValue.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDashboardIdle))
            binding.tvUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDashboardIdle))
        }else{
            binding.tvEvent.setTextColor(ContextCompat.getColor(getContext(),R.color.colorDashboardRunning))
            binding.tvEvent.background.mutate().setTint(ContextCompat.getColor(getContext(),R.color.colorObjectStatusRunningBackground))
            binding.tvLoadValue.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDashboardRunning))
            binding.tvUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDashboardRunning))
        }

        // Collapsed: the container is hidden and the icon sits 10 dp below the location text, with
        // the text's bottom tied back to the icon's top.
        if (!data.isExpand) {
            binding.ivMap.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            binding.ivMap.setBackgroundResource(R.drawable.ic_map_bg)

            ConstraintSetBuilder().apply {
                clone(binding.constraintCard)

                setMargin(dpToPx(10).toInt())
                getMargin()
                    ?.let { connect(binding.ivMap.id, TOP, binding.tvLocation.id, BOTTOM, it.toInt()) }
                    ?: connect(binding.ivMap.id, TOP, binding.tvLocation.id, BOTTOM)
                getMargin()?.let {
                    connect(binding.tvLocation.id, BOTTOM, binding.ivMap.id, TOP, it.toInt())
                }
                    ?: connect(binding.tvLocation.id, BOTTOM, binding.ivMap.id, TOP)
                applyTo(binding.constraintCard)
            }
        } else {
            // Expanded: the container is shown and laid out again, the location text sits above
            // it, and the icon's top is cleared so that only its bottom edge, aligned with the
            // container's bottom, holds it.
            binding.ivMap.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            binding.mapContainer.requestLayout()

            binding.ivMap.setBackgroundResource(R.drawable.ic_map_transprent)

            ConstraintSetBuilder().apply {
                clone(binding.constraintCard)
                // This builder gets no setMargin call, so these connections use whatever margin it
                // reports, or none.
                getMargin()?.let {
                    connect(binding.tvLocation.id, BOTTOM, binding.mapContainer.id, TOP, it.toInt())
                } ?: connect(binding.tvLocation.id, BOTTOM, binding.mapContainer.id, TOP)
                getMargin()?.let {
                    connect(binding.ivMap.id, BOTTOM, binding.mapContainer.id, BOTTOM, it.toInt())
                } ?: connect(binding.ivMap.id, BOTTOM, binding.mapContainer.id, BOTTOM)
                clear(binding.ivMap.id, ConstraintSet.TOP)
                applyTo(binding.constraintCard)

            }

        }

        // The tag is reset on every bind, so a recycled view reports its current position to
        // onItemClick.
        binding.ivMap.tag = position
        binding.ivMap.setOnClickListener {
            onItemClick(it)
        }
    }

}

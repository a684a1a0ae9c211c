/*
 * Shows stoppage cards in a list where clicking a card's preview expands it to host a map and
 * collapses any other card. onCardClick keeps the isExpand flags and selectedPosition in step and
 * rebinds every row, and bindItem lays out each card for its state. Once the selected card's view
 * is attached to the window, onViewAttachedToWindow puts a CardMapFragment for that item into a
 * new container. popMapFragment clears the back stack whenever a card closes or a new map is about
 * to be added.
 */
package welratec.trakzee.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import app.ui.constraint.ConstraintSetBuilder
import app.ui.map.CardMapFragment
import app.binding.LayStoppageDetailCardBinding
import welratec.trakzee.models.StoppageDetailItem
import app.ui.helpers.StringUtilsKt.dpToPx

class StoppageDetailAdapter(private val activity: AppCompatActivity) :
    BaseRecyclerAdapter<StoppageDetailItem, LayStoppageDetailCardBinding>(StoppageBindingInflater) {

    init {
        // Makes stopNo the text the base adapter's filters match against.
        addFilters(TextExtractor { it.stopNo })
    }

    /**
     * Holds the position that should receive the map, with -1 meaning no card is open.
     */
    private var selectedPosition = -1

    private object StoppageBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> LayStoppageDetailCardBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): LayStoppageDetailCardBinding {
            return LayStoppageDetailCardBinding.inflate(inflater, parent, attachToParent)
        }
    }

    /**
     * The clicked position comes from the tag bindItem set. Other items are collapsed first, then
     * the clicked one flips. Opening sets its flag only, while closing also pops the map and sets
     * selectedPosition back to -1.
     */
    private fun onCardClick(v: View) {
        val position = v.tag as Int
        selectedPosition = position
        items.forEachIndexed { index: Int, summaryDetailItem: StoppageDetailItem ->
            if (position != index) summaryDetailItem.isExpand = false
        }
        if (!getItem(position).isExpand) getItem(position).isExpand = true else {
            popMapFragment()
            selectedPosition = -1
            getItem(position).isExpand = false
        }
        // Rebinding every row redraws both the card that was closed and the one that was opened.
        notifyDataSetChanged()
    }

    /**
     * Popping to the first entry with the inclusive flag removes every back stack entry of the
     * activity. With an empty stack, the call is skipped.
     */
    private fun popMapFragment() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val firstEntry = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(firstEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<LayStoppageDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        if(selectedPosition == holder.layoutPosition){
            // Removing old children leaves the new FrameLayout as the single child at index 0,
            // which the transaction below looks up.
            holder.binding.mapContainer.removeAllViews()

            // fresh container with a position based id to host the map fragment
            val frameLayout = FrameLayout(activity)
            // Position 0 gets id 1, and position 7 gets id 8.
            frameLayout.id = holder.layoutPosition + 1
            holder.binding.mapContainer.addView(frameLayout, 0)

            // The earlier map is removed before this one is added, so only the newly selected card
            // hosts a map fragment.
            popMapFragment()
            val mapFragment: Fragment = CardMapFragment<StoppageDetailItem>()
            val bundle = Bundle()
            // The item is passed as a Serializable argument under the key "Item".
            bundle.putSerializable("Item", getItem(holder.layoutPosition))
            mapFragment.arguments = bundle

            val fragmentManager = activity.supportFragmentManager
            fragmentManager.beginTransaction().apply {
                // Because this transaction is on the back stack, popMapFragment can undo it. The
                // target id is read from the FrameLayout added at index 0.
                addToBackStack(null)
                add(holder.binding.mapContainer.getChildAt(0).id, mapFragment, "CardMapFragment")
            }.commit()
        }
    }

    override fun bindItem(binding: LayStoppageDetailCardBinding, item: StoppageDetailItem, position: Int) = with(binding) {
        tvAddress.text = item.parking
        tvLocation.text = item.location
        tvArrivalTime.text = item.arrival
        tvDepartureTime.text = item.departure
        // "Start", "End" and "Continue" are shown as they are. Any other value, such as "3",
        // becomes the stop string followed by " 3".
        tvStoppageNo.text = if(item.stopNo != "Start" && item.stopNo != "End" && item.stopNo != "Continue"){
                activity.getString(R.string.stop) + " " + item.stopNo
            }else{
                item.stopNo
            }
        // Collapsed cards show the map background and hide the container, with the preview and the
        // arrival time joined by a 10 dp margin. Expanded cards show the container under the
        // arrival time and pin the preview's bottom to the container's bottom after clearing its
        // top.
        val isExpand: Boolean = item.isExpand
        val cardConstraint: ConstraintLayout = binding.constraintCard
        val cardConstraintSet = ConstraintSetBuilder()
        // each connection uses the default margin when one is set
        if (!isExpand) {
            binding.mapPreview.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            binding.mapPreview.setBackgroundResource(R.drawable.ic_map_bg)
            cardConstraintSet.clone(cardConstraint)
            cardConstraintSet.defaultMargin = dpToPx(10).toInt()
            cardConstraintSet.defaultMargin?.let {
                cardConstraintSet.connect(
                    binding.mapPreview.id,
                    ConstraintSet.TOP,
                    binding.tvArrivalTime.id,
                    ConstraintSet.BOTTOM,
                    it
                )
            } ?: cardConstraintSet.connect(
                binding.mapPreview.id,
                ConstraintSet.TOP,
                binding.tvArrivalTime.id,
                ConstraintSet.BOTTOM
            )
            cardConstraintSet.defaultMargin?.let {
                cardConstraintSet.connect(
                    binding.tvArrivalTime.id,
                    ConstraintSet.BOTTOM,
                    binding.mapPreview.id,
                    ConstraintSet.TOP,
                    it
                )
            } ?: cardConstraintSet.connect(
                binding.tvArrivalTime.id,
                ConstraintSet.BOTTOM,
                binding.mapPreview.id,
                ConstraintSet.TOP
            )
        } else {
            binding.mapPreview.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            binding.mapContainer.requestLayout()
            binding.mapPreview.setBackgroundResource(R.drawable.ic_map_transprent)
            cardConstraintSet.clone(cardConstraint)
            // defaultMargin is not set on this fresh builder, so whether the margin overload runs
            // depends on its initial value.
            cardConstraintSet.defaultMargin?.let {
                cardConstraintSet.connect(
                    binding.tvArrivalTime.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP,
                    it
                )
            } ?: cardConstraintSet.connect(
                binding.tvArrivalTime.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP
            )
            cardConstraintSet.defaultMargin?.let {
                cardConstraintSet.connect(
                    binding.mapPreview.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM,
                    it
                )
            } ?: cardConstraintSet.connect(
                binding.mapPreview.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM
            )
            cardConstraintSet.clear(binding.mapPreview.id, ConstraintSet.TOP)
        }
        cardConstraintSet.applyTo(cardConstraint)
        // This is the Int that onCardClick casts back from the tag.
        binding.mapPreview.tag = position
        binding.mapPreview.setOnClickListener(::onCardClick)
    }
}

/*
 * Shows inactive-period cards in which at most one card is marked expanded to host a map fragment.
 * A preview click runs onCardClick, which updates the isExpand flags and selectedPosition and then
 * rebinds the list. bindItem then rewires each card's constraints for the collapsed or expanded
 * layout. When the selected card's view is attached, a fresh container is built and a
 * CardMapFragment for that item is added to the activity's back stack, and popMapFragment removes
 * it again.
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
import app.ui.constraint.ConstraintSetBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import app.ui.map.CardMapFragment
import app.binding.LayInactiveDetailCardBinding
import welratec.trakzee.models.InactiveDetailItem
import app.ui.helpers.StringUtilsKt.dpToPx

class InactiveDetailAdapter(private val activity: AppCompatActivity) :
    BaseRecyclerAdapter<InactiveDetailItem, LayInactiveDetailCardBinding>(InactiveBindingInflater) {

    init {
        // Registers inactiveNo as the text the base adapter's filters read from each item.
        addFilters(TextExtractor { it.inactiveNo })
    }

    /**
     * Position of the card whose map should be shown, or -1 for none. onCardClick writes it and
     * onViewAttachedToWindow reads it.
     */
    private var selectedPosition = -1

    private object InactiveBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> LayInactiveDetailCardBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): LayInactiveDetailCardBinding {
            return LayInactiveDetailCardBinding.inflate(inflater, parent, attachToParent)
        }
    }

    /**
     * The tag is the adapter position set in bindItem. Every other item is collapsed first, then
     * the clicked one toggles. For example, clicking 2 while 5 is open closes 5 and opens 2, and
     * clicking 2 again closes it, pops its map and resets the selection.
     */
    private fun onCardClick(v: View) {
        val position = v.tag as Int
        selectedPosition = position
        items.forEachIndexed { index: Int, summaryDetailItem: InactiveDetailItem ->
            if (position != index) summaryDetailItem.isExpand = false
        }
        if (!getItem(position).isExpand) getItem(position).isExpand = true else {
            popMapFragment()
            selectedPosition = -1
            getItem(position).isExpand = false
        }
        // All rows are rebound because one click can change two cards, the previously expanded one
        // and the clicked one.
        notifyDataSetChanged()
    }

    /**
     * Pops back to the first entry inclusive, which empties the activity's whole back stack and
     * not only the map transaction. When the stack is empty, it does nothing.
     */
    private fun popMapFragment() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val firstEntry = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(firstEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<LayInactiveDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        if(selectedPosition == holder.layoutPosition){
            // Earlier children are dropped, so the new FrameLayout is the only child at index 0.
            holder.binding.mapContainer.removeAllViews()

            // fresh container with a position based id to host the map fragment
            val frameLayout = FrameLayout(activity)
            // Position plus one, so position 0 gets id 1 and position 4 gets id 5.
            frameLayout.id = holder.layoutPosition + 1
            holder.binding.mapContainer.addView(frameLayout, 0)

            // Clears any map still on the back stack, so the previous card's map does not stay
            // beside the new one.
            popMapFragment()
            val mapFragment: Fragment = CardMapFragment<InactiveDetailItem>()
            val bundle = Bundle()
            bundle.putSerializable("Item", getItem(holder.layoutPosition))
            mapFragment.arguments = bundle

            val fragmentManager = activity.supportFragmentManager
            fragmentManager.beginTransaction().apply {
                // Putting the transaction on the back stack is what lets popMapFragment remove
                // this map later. The container is the FrameLayout just inserted at index 0.
                addToBackStack(null)
                add(holder.binding.mapContainer.getChildAt(0).id, mapFragment, "CardMapFragment")
            }.commit()
        }
    }

    override fun bindItem(binding: LayInactiveDetailCardBinding, item: InactiveDetailItem, position: Int) = with(binding) {
        tvInactive.text = activity.getString(R.string.inactive) + " " + item.inactiveNo
        tvStartTime.text = item.startDate + " " + item.startTime
        tvEndTime.text = item.endDate + " " + item.endTime
        tvAddress.text = item.location
        tvLastActiveAddress.text = item.activeLocation
        tvDuration.text = item.incativeDuration
        tvName.text = item.driver
        // When collapsed, the container is gone and the preview and details are linked with a 10
        // dp margin. When expanded, the container shows below the details, and the preview's
        // bottom is aligned to the container's bottom with its top cleared, so the preview lies
        // over the container.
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
                    binding.layoutDetails.id,
                    ConstraintSet.BOTTOM,
                    it
                )
            } ?: cardConstraintSet.connect(
                binding.mapPreview.id,
                ConstraintSet.TOP,
                binding.layoutDetails.id,
                ConstraintSet.BOTTOM
            )
            cardConstraintSet.defaultMargin?.let {
                cardConstraintSet.connect(
                    binding.layoutDetails.id,
                    ConstraintSet.BOTTOM,
                    binding.mapPreview.id,
                    ConstraintSet.TOP,
                    it
                )
            } ?: cardConstraintSet.connect(
                binding.layoutDetails.id,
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
            // This branch never assigns defaultMargin on its new builder, so which connect
            // overload runs depends on the builder's starting value.
            cardConstraintSet.defaultMargin?.let {
                cardConstraintSet.connect(
                    binding.layoutDetails.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP,
                    it
                )
            } ?: cardConstraintSet.connect(
                binding.layoutDetails.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP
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
        // onCardClick reads this tag back as an Int.
        binding.mapPreview.tag = position
        binding.mapPreview.setOnClickListener(::onCardClick)
    }
}

/*
 * Binds plain trip summaries into expandable list cards and shows a map fragment inside the single
 * expanded card, working like FuelTripDetailAdapter but without odometer and fuel fields.
 * onCardClick collapses other items, toggles the tapped one, sets expandedPosition and refreshes
 * all rows. bindItem lays out each card from its isExpand flag, and onViewAttachedToWindow adds a
 * new map fragment to the attached card at expandedPosition. removeMapFragment empties the
 * activity's back stack before each new map and when the open card is closed.
 */
package welratec.trakzee.adapters

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.constraint.ConstraintSetBuilder
import app.ui.helpers.StringUtilsKt.dpToPx
import app.ui.map.CardMapFragment
import app.ui2.BaseRecyclerAdapter
import app.ui2.BaseRecyclerAdapter.BindingViewHolder
import app.binding.TripSummaryBinding
import com.gentrax.gentrax.R
import welratec.trakzee.models.TripListItem

class TripDetailAdapter(mContext: AppCompatActivity) : BaseRecyclerAdapter<TripListItem.TripData,TripSummaryBinding>(TripSummaryBinding::inflate){

    /**
     * Supplies strings, the View context for the map container and the support fragment manager.
     */
    private val activity = mContext

    /**
     * Holds -1 when no card is open; otherwise it is the position that onViewAttachedToWindow
     * gives a map.
     */
    private var expandedPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    private fun onCardClick(view: View) {
        // bindItem stores each card's adapter position in mapBackground's tag.
        val position = view.tag as Int
        expandedPosition = position

        // Collapses every other item, so at most one card is open.
        items.forEachIndexed { index, _ ->
            if (position != index) {
                items[index].isExpand = false
            }
        }

        if (!getItem(position).isExpand) {
            getItem(position).isExpand = true
        } else {
            // A second tap on the open card pops its map and resets expandedPosition to -1.
            removeMapFragment()
            expandedPosition = -1
            getItem(position).isExpand = false
        }

        // A full refresh rebinds all rows, so the collapsed and expanded layouts both update.
        notifyDataSetChanged()
    }

    private fun removeMapFragment() {
        val fragmentManager = activity.supportFragmentManager
        // Popping from the oldest entry inclusively empties the whole activity back stack,
        // including entries this adapter did not add.
        if (fragmentManager.backStackEntryCount > 0) {
            val first: FragmentManager.BackStackEntry = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<TripSummaryBinding>) {
        super.onViewAttachedToWindow(holder)

        if (expandedPosition == holder.layoutPosition) {
            holder.binding.mapContainer.removeAllViews()
            val replaceView = FrameLayout(activity)
            // Adding one keeps the container id non-zero for position 0; the fragment is added by
            // this id.
            replaceView.id = holder.layoutPosition + 1
            holder.binding.mapContainer.addView(replaceView, 0)

            // The old map is removed first, so only one map is added at a time.
            removeMapFragment()

            val cardMapFragment: Fragment = CardMapFragment<TripListItem.TripData>()
            val b = Bundle()
            // The item is passed as a Serializable argument under the key Item.
            b.putSerializable("Item", getItem(holder.layoutPosition))
            cardMapFragment.arguments = b
            val fragmentManager = activity.supportFragmentManager
            fragmentManager.beginTransaction()
                .addToBackStack(null)
                .add(
                    holder.binding.mapContainer.getChildAt(0).id,
                    cardMapFragment,
                    "CardMapFragment"
                ).commit()
        }
    }

    override fun bindItem(
        binding: TripSummaryBinding,
        item: TripListItem.TripData,
        position: Int
    ) {

        binding.tvTripNo.text = activity.getString(R.string.trip) + " " + item.tripNo
        binding.tvDriverName.text = item.driverName

        binding.tvStartDateTime.text = item.startDate + " " + item.startTime
        binding.tvStartLocation.text = item.startLocation
        binding.tvTravelDistance.text = item.travelDistance.toString()
        // The unit gets a trailing dash separator, and the duration is shown as given, with no
        // hours suffix.
        binding.tvDistanceUnit.text = item.distanceUnit + " - "
        binding.tvTravelDuration.text = item.travelDuration
        binding.tvAlerts.text = item.alerts + " " + activity.getString(R.string.alert_s)

        binding.tvEndDateTime.text = item.endDate + " " + item.endTime
        binding.tvEndLocation.text = item.endLocation

        // Each branch clones the card's current constraints, so links from an earlier bind of a
        // recycled view carry over unless reset here.
        if (!item.isExpand) {

            binding.mapBackground.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            binding.mapBackground.setBackgroundResource(R.drawable.ic_map_bg)

            val constraintSet = ConstraintSetBuilder().apply {
                clone(binding.constraintCard)
                // 10 dp in pixels spaces mapBackground below tvAlerts, linked in both directions.
                this.defaultMargin = dpToPx(10).toInt()
                // Connects without a margin when none is set
                this.defaultMargin?.let {
                    connect(binding.mapBackground.id, ConstraintSet.TOP, binding.tvAlerts.id, ConstraintSet.BOTTOM, it)
                } ?: connect(binding.mapBackground.id, ConstraintSet.TOP, binding.tvAlerts.id, ConstraintSet.BOTTOM)
                this.defaultMargin?.let {
                    connect(binding.tvAlerts.id, ConstraintSet.BOTTOM, binding.mapBackground.id, ConstraintSet.TOP, it)
                } ?: connect(binding.tvAlerts.id, ConstraintSet.BOTTOM, binding.mapBackground.id, ConstraintSet.TOP)
            }
            constraintSet.applyTo(binding.constraintCard)

        } else {
            binding.mapBackground.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            binding.mapContainer.requestLayout()
            binding.mapBackground.setBackgroundResource(R.drawable.ic_map_transprent)

            val constraintSet = ConstraintSetBuilder().apply {
                clone(binding.constraintCard)
                // defaultMargin is not set on this builder, so the connect taken depends on its
                // initial value.
                this.defaultMargin?.let {
                    connect(binding.tvAlerts.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP, it)
                } ?: connect(binding.tvAlerts.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP)
                this.defaultMargin?.let {
                    connect(binding.mapBackground.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM, it)
                } ?: connect(binding.mapBackground.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM)
                // Drops the tvAlerts link from the collapsed layout, so mapBackground aligns only
                // to the container's bottom.
                clear(binding.mapBackground.id, ConstraintSet.TOP)
            }
            constraintSet.applyTo(binding.constraintCard)

        }

        // The tag and listener are refreshed on each bind, so a recycled card reports its current
        // position.
        binding.mapBackground.tag = position
        binding.mapBackground.setOnClickListener {
            onCardClick(it)
        }

    }

}

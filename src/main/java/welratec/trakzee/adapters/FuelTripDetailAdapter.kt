/*
 * Binds fuel trip summaries into expandable list cards and shows a map fragment inside the one
 * expanded card. Tapping a card's map area runs onCardClick, which collapses every other item,
 * toggles the tapped one through its isExpand flag, records expandedPosition and refreshes the
 * whole list. bindItem then lays out each card as collapsed or expanded from isExpand.
 * onViewAttachedToWindow places a fresh map fragment in the attached card whose position equals
 * expandedPosition. The activity's fragment manager is shared state: removeMapFragment clears its
 * back stack before a new map is added and when the open card is closed.
 */
package welratec.trakzee.adapters

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.constraint.ConstraintSetBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.helpers.StringUtilsKt.dpToPx
import app.ui.map.CardMapFragment
import app.ui2.BaseRecyclerAdapter
import app.ui2.BaseRecyclerAdapter.BindingViewHolder
import app.binding.FuelTripSummaryBinding
import com.gentrax.gentrax.R
import welratec.trakzee.models.FuelTripListItem

class FuelTripDetailAdapter(mContext: AppCompatActivity) : BaseRecyclerAdapter<FuelTripListItem.TripData,FuelTripSummaryBinding>(FuelTripSummaryBinding::inflate){

    /**
     * The activity supplies the strings and View context used in binding, and the support fragment
     * manager that holds the map fragments.
     */
    private val activity = mContext

    /**
     * Adapter position of the card whose map should be shown, or -1 when none is; onCardClick sets
     * it and onViewAttachedToWindow reads it.
     */
    private var expandedPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    private fun onCardClick(view: View) {
        // The tag is the adapter position that bindItem stores on mapBackground at each bind, so a
        // recycled view reports its current item.
        val position = view.tag as Int
        expandedPosition = position

        // Only one card stays open: every item other than the tapped one is collapsed first, so
        // tapping card 3 while card 1 is open closes 1 and opens 3.
        items.forEachIndexed { index, _ ->
            if (position != index) {
                items[index].isExpand = false
            }
        }

        if (!getItem(position).isExpand) {
            getItem(position).isExpand = true
        } else {
            // Tapping the card that is already open closes it: its map fragment is popped and
            // expandedPosition goes back to -1.
            removeMapFragment()
            expandedPosition = -1
            getItem(position).isExpand = false
        }

        // Every row is rebound so both the newly collapsed and the newly expanded card redraw
        // their layout.
        notifyDataSetChanged()
    }

    // Fills the digit views starting with the least significant digit
    private fun showEndOdometer(odometer: Long, binding: FuelTripSummaryBinding) {
        // Digits are collected lowest first, e.g. 12345 gives 5,4,3,2,1, so Digit1 shows 5 and
        // Digit5 shows 1.
        val odometerList = arrayListOf<String>()
        var odometerValue = odometer
        // A value of zero or below skips the loop, so every digit view is left blank.
        while (odometerValue > 0) {
            val remain: Long = odometerValue % 10
            odometerList.add(remain.toString())
            odometerValue /= 10
        }
        // Padding with blanks to seven entries clears digits left over from a longer value on a
        // recycled card; a value above seven digits keeps only its lowest seven, since the when
        // ignores index 7 and up.
        while (odometerList.size < 7) odometerList.add("")
        odometerList.forEachIndexed { index, value ->
            when (index) {
                0 -> binding.tvEndOdometerDigit1.text = value
                1 -> binding.tvEndOdometerDigit2.text = value
                2 -> binding.tvEndOdometerDigit3.text = value
                3 -> binding.tvEndOdometerDigit4.text = value
                4 -> binding.tvEndOdometerDigit5.text = value
                5 -> binding.tvEndOdometerDigit6.text = value
                6 -> binding.tvEndOdometerDigit7.text = value
            }
        }
    }

    // Fills the digit views starting with the least significant digit
    private fun showStartOdometer(odometer: Long, binding: FuelTripSummaryBinding) {
        // Same digit split as showEndOdometer but written to the start digit views; e.g. 908 puts
        // 8, 0 and 9 in Digit1 to Digit3 and blanks the rest.
        val odometerList = arrayListOf<String>()
        var odometerValue = odometer
        while (odometerValue > 0) {
            val remain: Long = odometerValue % 10
            odometerList.add(remain.toString())
            odometerValue /= 10
        }
        while (odometerList.size < 7) odometerList.add("")
        odometerList.forEachIndexed { index, value ->
            when (index) {
                0 -> binding.tvStartOdometerDigit1.text = value
                1 -> binding.tvStartOdometerDigit2.text = value
                2 -> binding.tvStartOdometerDigit3.text = value
                3 -> binding.tvStartOdometerDigit4.text = value
                4 -> binding.tvStartOdometerDigit5.text = value
                5 -> binding.tvStartOdometerDigit6.text = value
                6 -> binding.tvStartOdometerDigit7.text = value
            }
        }
    }

    private fun removeMapFragment() {
        val fragmentManager = activity.supportFragmentManager
        // Popping the oldest back-stack entry inclusively removes every entry on the activity's
        // back stack, not only the map this adapter added; an empty stack is left alone.
        if (fragmentManager.backStackEntryCount > 0) {
            val first: FragmentManager.BackStackEntry = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<FuelTripSummaryBinding>) {
        super.onViewAttachedToWindow(holder)

        // Runs when a card scrolls into view or is re-added after a refresh; only the card at
        // expandedPosition gets a map.
        if (expandedPosition == holder.layoutPosition) {
            // Any earlier child of the container is replaced by a new FrameLayout, so the fragment
            // lands in a view belonging to this holder.
            holder.binding.mapContainer.removeAllViews()
            val replaceView = FrameLayout(activity)
            // The id is position plus one, so position 0 gives id 1 rather than 0, and the
            // transaction below finds the container by this id.
            replaceView.id = holder.layoutPosition + 1
            holder.binding.mapContainer.addView(replaceView, 0)

            // Clearing the back stack first keeps at most one map fragment added at a time.
            removeMapFragment()

            val cardMapFragment: Fragment = CardMapFragment<FuelTripListItem.TripData>()
            val b = Bundle()
            // The trip item reaches the map fragment as a Serializable argument under the key
            // Item.
            b.putSerializable("Item", getItem(holder.layoutPosition))
            cardMapFragment.arguments = b
            val fragmentManager = activity.supportFragmentManager
            // Adding to the back stack lets removeMapFragment take the map off again by popping
            // it.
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
        binding: FuelTripSummaryBinding,
        item: FuelTripListItem.TripData,
        position: Int
    ) {

        binding.tvTripNo.text = activity.getString(R.string.trip) + " " + item.tripNo

        binding.tvDriverName.text = item.driverName

        binding.tvStartDateTime.text = item.startDate + " " + item.startTime
        binding.tvStartLocation.text = item.startLocation

        binding.tvTravelDistance.text = item.travelDistance.toString()
        binding.tvDistanceUnit.text = item.distanceUnit

        // The hrs string is appended with no space, and fuel usage and cost below get their unit
        // appended directly, e.g. 12 and L give 12L.
        binding.tvTravelDuration.text = item.travelDuration + activity.getString(R.string.hrs)
        binding.tvIdleTime.text = item.idleTime + activity.getString(R.string.hrs)
        binding.tvStopTime.text = item.stopTime + activity.getString(R.string.hrs)
        binding.tvAlerts.text = item.alerts + " " + activity.getString(R.string.alert_s)

        binding.tvEndDateTime.text = item.endDate + " " + item.endTime
        binding.tvEndLocation.text = item.endLocation

        binding.tvFuelUsage.text = item.fuelUsage + item.fuelUnit
        binding.tvFuelCost.text = item.fuelCost + item.currencyUnit

        showStartOdometer(item.startOdometer.toLong(), binding)
        showEndOdometer(item.endOdometer.toLong(), binding)

        // The builder clones the card's current constraints, so links set by an earlier bind of
        // this recycled view persist unless changed here.
        if (!item.isExpand) {
            binding.mapBackground.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            binding.mapBackground.setBackgroundResource(R.drawable.ic_map_bg)

            val constraintSet = ConstraintSetBuilder().apply {
                clone(binding.constraintCard)
                // A 10 dp gap converted to pixels is used for both links below, which tie
                // mapBackground and viewMapAnchor to each other top to bottom.
                this.defaultMargin = dpToPx(10).toInt()
                // Connects without a margin when none is set
                this.defaultMargin?.let {
                    connect(binding.mapBackground.id, ConstraintSet.TOP, binding.viewMapAnchor.id, ConstraintSet.BOTTOM, it)
                } ?: connect(binding.mapBackground.id, ConstraintSet.TOP, binding.viewMapAnchor.id, ConstraintSet.BOTTOM)
                this.defaultMargin?.let {
                    connect(binding.viewMapAnchor.id, ConstraintSet.BOTTOM, binding.mapBackground.id, ConstraintSet.TOP, it)
                } ?: connect(binding.viewMapAnchor.id, ConstraintSet.BOTTOM, binding.mapBackground.id, ConstraintSet.TOP)
            }
            constraintSet.applyTo(binding.constraintCard)
        } else {
            // Expanded layout: the map container sits below the anchor, and mapBackground's bottom
            // is aligned with the container's bottom, using a transparent drawable.
            binding.mapBackground.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            binding.mapContainer.requestLayout()
            binding.mapBackground.setBackgroundResource(R.drawable.ic_map_transprent)

            val constraintSet = ConstraintSetBuilder().apply {
                clone(binding.constraintCard)
                // No margin is assigned on this builder, so these connects use whatever
                // defaultMargin a new builder starts with.
                this.defaultMargin?.let {
                    connect(binding.viewMapAnchor.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP, it)
                } ?: connect(binding.viewMapAnchor.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.TOP)
                this.defaultMargin?.let {
                    connect(binding.mapBackground.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM, it)
                } ?: connect(binding.mapBackground.id, ConstraintSet.BOTTOM, binding.mapContainer.id, ConstraintSet.BOTTOM)
                // The top link made in the collapsed branch is cleared; otherwise the cloned
                // constraints would still tie mapBackground below the anchor.
                clear(binding.mapBackground.id, ConstraintSet.TOP)
            }
            constraintSet.applyTo(binding.constraintCard)

        }

        // The position is stored for onCardClick, and the listener is set again on each bind.
        binding.mapBackground.tag = position
        binding.mapBackground.setOnClickListener {
            onCardClick(it)
        }
    }

}

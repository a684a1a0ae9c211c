/*
 * Binds ADAS/DMS event cards in a list and lets a click on a card's map image expand that card to
 * show a map, with clicks leaving at most one card expanded. The click listener flips isExpand on
 * the items, records expandedPosition and rebinds every card. bindItem turns each item's isExpand
 * flag into visibility and constraint changes, and onViewAttachedToWindow places a CardMapFragment
 * into the expanded card's container. Map fragments go onto the host activity's fragment back
 * stack, which clearBackStack empties before each new map is added and when a card collapses. The
 * download and play icons both read the event's video URL from their view tag.
 */
package welratec.trakzee.adapters

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.ui.helpers.StringUtilsKt.dpToPx
import app.ui.constraint.ConstraintSetBuilder
import app.ui.map.CardMapFragment
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.LayObjectAdasDmsDetailsItemBinding
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.models.AdasDmsObjectDetailItem

class AdasDmsObjectDetailAdapter(private val mContext: AppCompatActivity) : BaseRecyclerAdapter<AdasDmsObjectDetailItem, LayObjectAdasDmsDetailsItemBinding>(LayObjectAdasDmsDetailsItemBinding::inflate) {

    /**
     * Adapter position of the card whose map should be shown, or -1 when none; written by the
     * click listener and read on attach.
     */
    private var expandedPosition: Int = -1

    /**
     * Pops back to the bottom-most entry inclusively, which removes every entry and so any map
     * fragment added with addToBackStack; with an empty stack it does nothing.
     */
    private fun clearBackStack() {
        mContext.supportFragmentManager.apply {
            if(backStackEntryCount > 0){
                val entry = getBackStackEntryAt(0)
                popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    /**
     * The tag holds the item's video URL, and a null or empty tag is ignored.
     */
    private val onLinkClickListener = View.OnClickListener { view ->
        if (!(view.tag as String?).isNullOrEmpty()) {
            ExtraUtils.downloadFile(mContext, view.tag as String)
        }
    }

    /**
     * Opens the player only when the tag is non-empty and URLUtil accepts it as a URL; the URL is
     * passed under the "videoUrl" extra.
     */
    private val onVideoClickListener = View.OnClickListener { view ->
        if (!(view.tag as String?).isNullOrEmpty() && URLUtil.isValidUrl(view.tag as String)) {
            val intent = Intent(mContext, VideoPlayerActivity::class.java)
            intent.putExtra("videoUrl", view.tag as String)
            mContext.startActivity(intent)
        }
    }

    // The clicked card's adapter position is carried in the view tag
    private val onItemClickListener = View.OnClickListener { view->
        val position = view.tag as Int
        // Recorded before the toggle so that the collapse branch below can reset it to -1 when the
        // same card is clicked again.
        expandedPosition = position
        // Collapses every card except the clicked one; i is kept in step with the index in items.
        var i = 0
        for (item in items) {
            if(position != i) {
                item.isExpand = false
            }
            i++
        }
        // A collapsed card expands; an expanded one collapses, drops its map fragment and clears
        // expandedPosition. For example, clicking card 2 twice sets expandedPosition to 2, then
        // back to -1.
        if(!getItem(position).isExpand) {
            getItem(position).isExpand = true
        }else{
            clearBackStack()
            expandedPosition = -1
            getItem(position).isExpand = false
        }
        // Full rebind, because a card collapsed elsewhere in the list by the loop also needs its
        // layout reset.
        notifyDataSetChanged()
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder<LayObjectAdasDmsDetailsItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the card at expandedPosition gets a map; its container is emptied and given a fresh
        // FrameLayout so the fragment has a host view.
        if(expandedPosition == holder.layoutPosition){
            holder.binding.flMapContainer.apply {
                removeAllViews()
                val frameLayout = FrameLayout(mContext)
                // Host id is position + 1, so the card at position 3 gets id 4; the fragment is
                // added into it by that id.
                frameLayout.id = holder.layoutPosition + 1
                addView(frameLayout, 0)
            }
            // Earlier map entries are popped before this one is pushed onto the back stack.
            clearBackStack()
            val fragment = CardMapFragment<AdasDmsObjectDetailItem>()
            val args = Bundle()
            // The whole item goes to the fragment as a Serializable under the "Item" key.
            args.putSerializable("Item", getItem(holder.layoutPosition))
            fragment.arguments = args
            mContext.supportFragmentManager.beginTransaction().apply {
                addToBackStack(null)
                add((holder.binding.flMapContainer.getChildAt(0)).id, fragment, "CardMapFragment").commit()
            }
        }
    }

    override fun bindItem(binding: LayObjectAdasDmsDetailsItemBinding, item: AdasDmsObjectDetailItem, position: Int) {
        binding.tvDriver.setText(item.driver)
        binding.tvEventTime.setText(item.eventTime)
        binding.tvEventName.setText(item.eventName)
        binding.tvLocation.setText(item.location)
        binding.tvEventType.setText(item.eventType)

        // Both icons carry the same video URL in their tag for the listeners above.
        binding.ivDownload.tag = item.videoUrl
        binding.ivDownload.setOnClickListener(onLinkClickListener)

        binding.ivPlayVideo.tag = item.videoUrl
        binding.ivPlayVideo.setOnClickListener(onVideoClickListener)

        val expandItem = item.isExpand
        val constraintSet: ConstraintSetBuilder
        // Collapsed: the map container is hidden and the map image is tied below the play icon,
        // using the 10dp margin set here.
        if(!expandItem) {
            binding.ivMap.visibility = View.VISIBLE
            binding.flMapContainer.visibility = View.GONE
            binding.ivMap.setBackgroundResource(R.drawable.ic_map_bg)
            constraintSet = ConstraintSetBuilder()

            constraintSet.clone(binding.constraintCard)
            constraintSet.defaultMargin = dpToPx(10).toInt()
            // Uses the margin when defaultMargin is set and otherwise connects without one; the
            // same pattern repeats for each connect below.
            constraintSet.defaultMargin?.let {
                margin -> constraintSet.connect(binding.ivMap.id, ConstraintLayout.LayoutParams.TOP, binding.ivPlayVideo.id, ConstraintLayout.LayoutParams.BOTTOM, margin)
            } ?: constraintSet.connect(binding.ivMap.id, ConstraintLayout.LayoutParams.TOP, binding.ivPlayVideo.id, ConstraintLayout.LayoutParams.BOTTOM)
            constraintSet.defaultMargin?.let {
                margin -> constraintSet.connect(binding.ivPlayVideo.id, ConstraintLayout.LayoutParams.BOTTOM, binding.ivMap.id, ConstraintLayout.LayoutParams.TOP, margin)
            } ?: constraintSet.connect(binding.ivPlayVideo.id, ConstraintLayout.LayoutParams.BOTTOM, binding.ivMap.id, ConstraintLayout.LayoutParams.TOP)

        }else{
            // Expanded: the container is shown, the map image's top constraint is cleared and its
            // bottom is aligned with the container's bottom, so the image sits over the lower part
            // of the map.
            binding.ivMap.visibility = View.VISIBLE
            binding.flMapContainer.visibility = View.VISIBLE
            binding.flMapContainer.requestLayout()
            binding.ivMap.setBackgroundResource(R.drawable.ic_map_transprent)
            constraintSet = ConstraintSetBuilder()

            constraintSet.clone(binding.constraintCard)
            // defaultMargin is not assigned on this new builder, so which connect call runs
            // depends on the builder's own default.
            constraintSet.defaultMargin?.let {
                margin -> constraintSet.connect(binding.ivPlayVideo.id, ConstraintLayout.LayoutParams.BOTTOM, binding.flMapContainer.id, ConstraintLayout.LayoutParams.TOP, margin)
            } ?: constraintSet.connect(binding.ivPlayVideo.id, ConstraintLayout.LayoutParams.BOTTOM, binding.flMapContainer.id, ConstraintLayout.LayoutParams.TOP)

            constraintSet.defaultMargin?.let {
                margin -> constraintSet.connect(binding.ivMap.id, ConstraintLayout.LayoutParams.BOTTOM, binding.flMapContainer.id, ConstraintLayout.LayoutParams.BOTTOM, margin)
            } ?: constraintSet.connect(binding.ivMap.id, ConstraintLayout.LayoutParams.BOTTOM, binding.flMapContainer.id, ConstraintLayout.LayoutParams.BOTTOM)

            constraintSet.clear(binding.ivMap.id, ConstraintSet.TOP)
        }

        constraintSet.applyTo(binding.constraintCard)

        // The position tag is what onItemClickListener reads to know which card was clicked.
        binding.ivMap.tag = position
        binding.ivMap.setOnClickListener(onItemClickListener)
    }
}

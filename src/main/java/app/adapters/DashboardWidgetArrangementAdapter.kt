/*
 * Lists WidgetArrangementItem rows so they can be reordered by dragging. setWidgets hands over the
 * list, which the adapter keeps and edits in place. A long press on a row asks mDragStartListener
 * to start a drag. Each onItemMove swaps two items' index fields and their list slots, and puts
 * the shared DashboardWidgetEditViewModel into edit mode. The holders implement
 * RowSelectionListener to colour a row while it is selected and restore its colour when cleared.
 */
package app.adapters

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.WidgetArrangeItemBinding
import app.dashboard.DashboardWidgetEditViewModel
import com.gentrax.gentrax.R
import java.util.Collections
import app.adapters.DragStartListener
import app.adapters.ItemTouchAdapter
import app.adapters.RowSelectionListener
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.WidgetArrangementItem
import welratec.trakzee.widget.DashboardLabelTextView

class DashboardWidgetArrangementAdapter(
    val context: Context,
    private val mDragStartListener: DragStartListener
) : RecyclerView.Adapter<DashboardWidgetArrangementAdapter.WidgetViewHolder>(), ItemTouchAdapter {

    /**
     * Taken from the activity's ViewModelProvider, so it is the instance shared with that activity
     * and its fragments. Because of the cast, context must be a FragmentActivity, or construction
     * throws ClassCastException.
     */
    private val viewModel: DashboardWidgetEditViewModel
    private var alWidgetArrangementItem = ArrayList<WidgetArrangementItem>()

    init {
        viewModel = ViewModelProvider((context as FragmentActivity)).get(
            DashboardWidgetEditViewModel::class.java
        )
    }

    /**
     * Inner, so it can read the adapter's context for its colours.
     */
    inner class WidgetViewHolder(val binding: WidgetArrangeItemBinding) :
        RecyclerView.ViewHolder(binding.root), RowSelectionListener {
        val labelView: DashboardLabelTextView = binding.tvWidgetName
        override fun onItemSelected() {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(context, R.color.colorTheme)
            )
        }

        override fun onItemCleared() {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(context, R.color.colorDashboardNoData)
            )
        }
    }

    /**
     * Empty, because each move is fully applied in onItemMove.
     */
    override fun onDragFinished(sourcePosition: Int, targetPosition: Int) {
    }

    /**
     * Runs once per swap step. For example, a source index of 3 and a target index of 5 give
     * source 8, then target 8 - 5 = 3, then source 8 - 3 = 5. After the list swap, each slot keeps
     * its old index value, so the indexes stay in list order. Returning true accepts the move.
     */
    override fun onItemMove(sourcePosition: Int, targetPosition: Int): Boolean {
        viewModel.setEditMode(true)
        // Swap the index values of the two items without a temporary variable
        alWidgetArrangementItem[sourcePosition].index = alWidgetArrangementItem[sourcePosition].index + alWidgetArrangementItem[targetPosition].index
        alWidgetArrangementItem[targetPosition].index = alWidgetArrangementItem[sourcePosition].index - alWidgetArrangementItem[targetPosition].index
        alWidgetArrangementItem[sourcePosition].index = alWidgetArrangementItem[sourcePosition].index - alWidgetArrangementItem[targetPosition].index
        Collections.swap(alWidgetArrangementItem, sourcePosition, targetPosition)
        notifyItemMoved(sourcePosition, targetPosition)
        return true
    }

    fun setWidgets(alWidgetArrangementItem: ArrayList<WidgetArrangementItem>) {
        this.alWidgetArrangementItem = alWidgetArrangementItem
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        val binding = WidgetArrangeItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return WidgetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        val item = alWidgetArrangementItem[position]
        // The label shows the name only for widgets that have rights and are checked; otherwise it is cleared.
        if (item.isRights && item.isCheck) {
            holder.labelView.text = ExtraUtils.getLabel("3015", item.widgetName)
        } else {
            // Cleared explicitly because holders are reused and would otherwise keep a previous
            // item's text.
            holder.labelView.text = ""
        }
        // A new detector is built on each bind. onDown returns true so the touch listener consumes
        // the down event and the row receives the rest of the gesture, while scroll and fling
        // return false. Only a long press acts.
        val mDetector = GestureDetector(
            context,
            object : GestureDetector.OnGestureListener {
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onShowPress(e: MotionEvent) {}
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    return false
                }

                override fun onLongPress(e: MotionEvent) {
                    mDragStartListener.onStartDrag(holder)
                }

                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return false
                }
            })

        val onTouchListener = View.OnTouchListener { v, event ->
            mDetector.onTouchEvent(event)
        }
        // Replaces any listener set by an earlier bind of this holder.
        holder.binding.root.setOnTouchListener(onTouchListener)
    }

    override fun getItemCount(): Int {
        return alWidgetArrangementItem.size
    }
}

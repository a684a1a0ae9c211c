/*
 * Shows ObdData rows in two layouts and lets the user reorder them by dragging. getItemViewType
 * picks the range row when an item's range list is non-empty and the plain row otherwise.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it and wires a long
 * press to mDragStartListener. onItemMove swaps list entries during the drag, and onDragFinished
 * then passes the reordered list to the callback set through setOnListChangedListener.
 */
package app.adapters

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainRowBinding
import app.binding.RangeRowBinding
import com.gentrax.gentrax.R
import java.util.Collections
import app.adapters.DragStartListener
import app.adapters.ItemTouchAdapter
import app.adapters.RowSelectionListener
import welratec.trakzee.models.ObdData

class ObdDataAdapter(val context: Context, private val mDragStartListener: DragStartListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchAdapter {

    /**
     * After setItems this is the caller's own list, so drags reorder that list too.
     */
    private var list = ArrayList<ObdData>()
    /**
     * When null, a finished drag is not reported.
     */
    private var onListChanged: ((ArrayList<ObdData>) -> Unit)? = null
    fun setOnListChangedListener(listener: ((ArrayList<ObdData>) -> Unit)?) {
        onListChanged = listener
    }

    override fun onDragFinished(sourcePosition: Int, targetPosition: Int) {
        // Passes the list object itself, which already holds every swap made by onItemMove.
        onListChanged?.invoke(list)
    }

    fun setItems(list: ArrayList<ObdData>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Swaps just the two entries: [a, b, c] with positions 0 and 2 gives [c, b, a]. Returning true
     * accepts the move.
     */
    override fun onItemMove(sourcePosition: Int, targetPosition: Int): Boolean {
        Collections.swap(list, sourcePosition, targetPosition)
        notifyItemMoved(sourcePosition, targetPosition)
        return true
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // Type 1 is the range row and type 2 the plain row. range must be non-null, because !!
        // throws NullPointerException otherwise.
        return if (list[position].range!!.isNotEmpty()) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 gets the plain row.
        return if (viewType == 1) {
            val binding =
                RangeRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )

            RangeViewHolder(
                binding
            )
        } else {
            val binding =
                PlainRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            EmptyViewHolder(
                binding
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // Set up like the dashboard adapter's detector: onDown returns true so the row keeps
        // receiving the gesture, and only a long press acts.
        val mDetector =
            GestureDetector(context, object :
                GestureDetector.OnGestureListener {
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onShowPress(e: MotionEvent) {}

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent?,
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
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return false
                }
            })

        val onTouchListener: View.OnTouchListener
        if (holder is RangeViewHolder) {
            // Only positive percentages count. Ranges of 30, 50 and -5 give a weightSum of 80, so
            // the two drawn segments take 30/80 and 50/80 of the bar. A null range gives 0.
            val weightSum = item.range?.sumOf { if (it.percentage > 0) it.percentage else 0.0 }
                ?.toFloat() ?: 0f
            holder.binding.llRange.weightSum = weightSum
            // Cleared first because a reused holder would otherwise keep the previous item's
            // segments.
            holder.binding.llRange.removeAllViews()

            // One coloured segment per range, sized by its percentage
            item.range?.forEach { r ->
                if (r.percentage > 0) {
                    val view = View(context)
                    view.setBackgroundColor(getHealthColor(r.type))
                    holder.binding.llRange.addView(view)
                    // 16 is a raw pixel height, not converted from dp.
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        16
                    )
                    params.weight = r.percentage.toFloat()
                    view.layoutParams = params
                }
            }

            val params = holder.binding.viewProgress.layoutParams as ConstraintLayout.LayoutParams
            // matchConstraintPercentWidth takes a fraction of the constrained width, hence the
            // division by 100.
            params.matchConstraintPercentWidth = (item.percentage / 100).toFloat()
            holder.binding.viewProgress.layoutParams = params
            holder.binding.tvName.text = item.name
            holder.binding.tvValue.text = item.value
            holder.binding.tvPercentage.text = "${item.percentage}%"
            // Set on the row root for both layouts, replacing any listener from an earlier bind.
            onTouchListener = View.OnTouchListener { v, event ->
                mDetector.onTouchEvent(event)
            }
            holder.binding.root.setOnTouchListener(onTouchListener)

        } else {
            (holder as EmptyViewHolder).binding.tvName.text = item.name
            holder.binding.tvValue.text = item.value

            onTouchListener = View.OnTouchListener { v, event ->
                mDetector.onTouchEvent(event)
            }
            holder.binding.root.setOnTouchListener(onTouchListener)
        }
    }

    /**
     * Both holders colour the whole row: the theme colour while selected and the no-data colour
     * once cleared.
     */
    inner class RangeViewHolder(val binding: RangeRowBinding) :
        RecyclerView.ViewHolder(binding.root),
        RowSelectionListener {
        override fun onItemSelected() {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(context, R.color.colorTheme))
        }

        override fun onItemCleared() {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(context, R.color.colorDashboardNoData)
            )
        }

    }

    inner class EmptyViewHolder(val binding: PlainRowBinding) :
        RecyclerView.ViewHolder(binding.root),
        RowSelectionListener {
        override fun onItemSelected() {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(context, R.color.colorTheme)
            )
        }

        override fun onItemCleared() {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(context, R.color.colorDashboardNoData))
        }
    }

    /**
     * Any type other than the three listed strings, including other letter cases, falls back to
     * the critical colour.
     */
    private fun getHealthColor(type: String): Int {
        return when (type) {
            "critical" -> {
                ContextCompat.getColor(context, R.color.colorHealthCritical)
            }
            "moderate" -> {
                ContextCompat.getColor(context, R.color.colorHealthModerate)
            }
            "good" -> {
                ContextCompat.getColor(context, R.color.colorHealthGood)
            }
            else -> {
                ContextCompat.getColor(context, R.color.colorHealthCritical)
            }
        }
    }
}

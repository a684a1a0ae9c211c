package app.ui2

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gentrax.gentrax.R
import java.util.Hashtable

/**
 * Date section headers for a list: a header view (inflated from layoutRes, headerHeight tall) is
 * drawn above every item where the listener says a new day starts; with sticky set, the header of
 * the topmost visible item's day stays pinned at the top of the list.
 */
class MarkerListenerHost(
    private val layoutRes: Int,
    private val headerHeight: Int,
    private val sticky: Boolean,
    private val listener: MarkerAlertListener
) : RecyclerView.ItemDecoration() {

    interface MarkerAlertListener {
        fun getSectionTitle(position: Int): String

        fun isDateHeaderVisible(position: Int): Boolean

        /** The selected tab and that day's totals (keys totalTripDuration, totalTripDistance, totalTripAlert). */
        fun getDayHeader(position: Int): Pair<Int, Hashtable<String, String?>?>
    }

    private var headerView: View? = null

    override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && listener.isDateHeaderVisible(position)) {
            outRect.top = headerHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.childCount == 0) return
        val header = headerView ?: LayoutInflater.from(parent.context).inflate(layoutRes, parent, false).also { headerView = it }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val top = if (sticky && i == 0) 0 else if (listener.isDateHeaderVisible(position)) child.top - headerHeight else continue
            bindHeader(header, position, parent)
            c.save()
            c.translate(0f, top.toFloat())
            header.draw(c)
            c.restore()
        }
    }

    private fun bindHeader(header: View, position: Int, parent: ViewGroup) {
        header.findViewById<TextView>(R.id.tvHeaderDate)?.text = listener.getSectionTitle(position)
        val totals = listener.getDayHeader(position).second
        header.findViewById<TextView>(R.id.tvTotalTripDuration)?.text = totals?.get("totalTripDuration") ?: ""
        header.findViewById<TextView>(R.id.tvTotalTripDistance)?.text = totals?.get("totalTripDistance") ?: ""
        header.findViewById<TextView>(R.id.tvTotalTripAlert)?.text = totals?.get("totalTripAlert") ?: ""
        header.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY)
        )
        header.layout(0, 0, parent.width, headerHeight)
    }
}

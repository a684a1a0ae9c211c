/*
 * Shows a widget's sub-widgets, passed in the "widgetData" argument, as a list the user reorders
 * by dragging. The fragment hands itself to the adapter as the DragStartListener. A drag begun in
 * a row therefore comes back through onStartDrag to the ItemTouchHelper built in setupViews, whose
 * callback works on the same adapter. Only checked sub-widgets that also have rights are listed,
 * in index order.
 */
package dashboard

import app.adapters.DashboardWidgetArrangementAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseBindingFragment
import app.binding.FragmentDashboardSubWidgetArrangementBinding
import app.adapters.ArrangementItemTouchCallback
import app.adapters.DragStartListener
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.WidgetArrangementItem

class DashboardSubWidgetArrangementFragment : BaseBindingFragment<FragmentDashboardSubWidgetArrangementBinding>(
    FragmentDashboardSubWidgetArrangementBinding::inflate
), DragStartListener {
    override val screenName: String
        get() = "dashboard_arrangement_sub_widget"

    private lateinit var mDashboardWidgetArrangementAdapter: DashboardWidgetArrangementAdapter


    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * The helper is null until setupViews runs, so a drag requested before then is ignored.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    override fun setupViews(rootView: View, bundle: Bundle?) {
        // The argument must be present, because a missing one makes this cast throw.
        val widget = arguments?.getSerializable("widgetData") as WidgetArrangementItem
        setActionBarTitle(ExtraUtils.getLabelFor("3015", widget.widgetName))

        mDashboardWidgetArrangementAdapter = DashboardWidgetArrangementAdapter(requireActivity(), this)
        val callback = ArrangementItemTouchCallback(mDashboardWidgetArrangementAdapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper!!.attachToRecyclerView(binding.rvWidgetArrangement)
        binding.rvWidgetArrangement.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvWidgetArrangement.adapter = mDashboardWidgetArrangementAdapter

        if (widget.subWidget.any { it.isCheck }) {
            binding.tvNoData.visibility = View.GONE
            // Sorts the argument's own list in place, so the filtered list below keeps index
            // order; indices 2, 0, 1 become 0, 1, 2.
            widget.subWidget.sortWith(WidgetIndexComparator())

            val subWidgetListFilter = ArrayList<WidgetArrangementItem>()
            widget.subWidget.forEach {
                if (it.isCheck && it.isRights) subWidgetListFilter.add(it)
            }

            mDashboardWidgetArrangementAdapter.setWidgets(subWidgetListFilter)
        } else {
            binding.tvNoData.visibility = View.VISIBLE
        }
    }
}

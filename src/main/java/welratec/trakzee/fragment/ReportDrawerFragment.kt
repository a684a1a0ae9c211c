/*
 * Shows a drawer list of report screens and a second list of chart screens, lets a toggle group
 * switch between them, and opens ReportActivity when an item is tapped. setupViews fills both
 * adapters from the application's tagMap and chartTags. It keeps only entries whose key is in the
 * user's screen rights and whose value is not null, and shows the report list first. The toggle
 * group is hidden when there are no chart entries. Search text filters the report adapter only.
 */
package welratec.trakzee.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import app.adapters.DrawerAdapter
import app.ui2.BaseBindingFragment
import com.google.android.material.button.MaterialButtonToggleGroup
import com.gentrax.gentrax.R
import app.binding.FragmentReportDrawerBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.DrawerItem
import welratec.trakzee.reports.ReportActivity

class ReportDrawerFragment : BaseBindingFragment<FragmentReportDrawerBinding>(
    ReportDrawerBindingInflater

), DrawerAdapter.OnItemClickListener {


    private var reportAdapter: DrawerAdapter? = null
    private var chartAdapter: DrawerAdapter? = null

    override val screenName = ""

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {

        reportAdapter = DrawerAdapter(requireActivity(), this)
        chartAdapter = DrawerAdapter(requireActivity(), this)
        binding.recyclerView.adapter = reportAdapter
        // Inside run, add and the final this refer to the new list. Inside the nested apply, this
        // is the DrawerItem being added.
        val drawerList = ArrayList<DrawerItem>().run {
            VTSApplication.getInstance().tagMap.forEach {
                if (appPrefs.screenRights.contains(it.key))
                    it.value?.let { value ->
                        DrawerItem(it.key, value).apply {
                            // A null screenId falls back to "0", which then looks up the
                            // "drawer_0" title.
                            name = getDrawerTitle(screenId ?: "0")
                            add(this)
                        }
                    }

            }
            this
        }
        reportAdapter?.apply {
            submitItems(drawerList)
        }
        val drawerList1 = ArrayList<DrawerItem>().run {
            VTSApplication.getInstance().chartTags.forEach {
                if (appPrefs.screenRights.contains(it.key))
                    // Chart items are added without the translated name that report items get from
                    // getDrawerTitle.
                    it.value?.let { value -> add(DrawerItem(it.key, value)) }
            }
            this
        }
        chartAdapter?.apply {
            submitItems(drawerList1)
        }
        binding.apply {
            rbGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
                onGroupChecked(this@ReportDrawerFragment, group, checkedId, isChecked)
            }
            // Visibility is set once here from the chart adapter's item count. It is not updated
            // later.
            rbGroup.visibility = if (chartAdapter?.itemCount == 0) View.GONE else View.VISIBLE
        }

    }

    private fun getDrawerTitle(screenId: String): String {
        var id = screenId
        // These three screen ids reuse the title of 1258. For example, "1697" looks up
        // "drawer_1258".
        when (id) {
            "1694", "1697", "1749" -> id = "1258"
        }
        val tag = "drawer_$id"
        // Get the resource ID for the string using the generated tag
        val resId = resources.getIdentifier(tag, "string", "com.gentrax.gentrax")
        // getIdentifier returns 0 when no string has that name, so a missing "drawer_42" shows the
        // raw id "42".
        return if (resId != 0) getString(resId) else id
    }

    private fun onGroupChecked(
        fragment: ReportDrawerFragment,
        group: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // The listener also fires for a button that becomes unchecked. Only the checked event
        // switches the list.
        if (isChecked) {
            when (checkedId) {
                R.id.rbReport -> {
                    fragment.binding.recyclerView.adapter = fragment.reportAdapter
                    fragment.setActionBarTitle(getString(R.string.REPORTS))
                }
                else -> {
                    fragment.binding.recyclerView.adapter = fragment.chartAdapter
                    fragment.chartAdapter?.notifyDataSetChanged()
                    fragment.setActionBarTitle(getString(R.string.chart))
                }
            }
        }
    }

    override fun onItemClick(drawerItem: DrawerItem, position: Int) {
        // When there is no network, only the connectivity dialog is shown, and no activity starts.
        if (isNetworkConnected()) {
            appPrefs.setSubAction("From Tree")
            // Passes the item's screenId and tag as extras for ReportActivity.
            startActivity(
                Intent(
                    requireActivity(),
                    ReportActivity::class.java
                ).putExtra("screenId", drawerItem.screenId).putExtra("screenTag", drawerItem.tag)
            )
        } else {
            showConnectivityDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = requireActivity().getString(R.string.search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves the submit to the default SearchView handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters reportAdapter even while the chart list is on screen. Chart items are
                // never filtered.
                reportAdapter?.filter?.filter(newText)
                return true
            }
        })
    }

}

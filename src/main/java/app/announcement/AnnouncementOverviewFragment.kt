/*
 * Shows the announcement overview report as a fixed table inside the shared report screen supplied
 * by BaseReportFragment, feeding it headers, title strings, a filter sheet and a table adapter.
 * Every reload goes through refreshList, which sends a SaveAnnouncementItem built from the
 * session's user level to the view model. Adding and editing announcements both go through one
 * result launcher, and an OK result calls refreshList, so the table reloads after a save. Taps in
 * the table come back through the adapter's receiver listener and the openMessage and
 * editAnnouncement overrides.
 */
package app.announcement

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import app.adapters.AnnouncementOverviewTableAdapter
import app.adapters.ReceiverAdapter
import app.dialog2.FilterDialog
import app.reports.BaseReportFragment
import app.ui2.BaseRecyclerAdapter
import app.ui2.FilterBottomSheet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import welratec.trakzee.main.AnnouncementWebViewActivity
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity

class AnnouncementOverviewFragment : BaseReportFragment<AnnouncementOverViewItem>(),
    FilterBottomSheet.PriorityListener, AnnouncementOverviewTableAdapter.OnReceiverClickListener {
    /**
     * Registered in a field initializer so it exists before the fragment is created, which
     * registerForActivityResult requires. A cancelled or failed form returns a result other than
     * RESULT_OK and leaves the table as it was.
     */
    private val addAnnouncementLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshList()
            }
        }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        AnnouncementOverViewItem.getTitleItems(headers)

    override fun createFilterDialog(): FilterDialog {
        // The apply block makes this fragment the sheet's priority listener, so choosing a
        // priority in the sheet calls onPrioritySelected.
        return FilterBottomSheet(requireActivity(), R.style.FullScreenDialogFilter).apply { setPriorityListener(this@AnnouncementOverviewFragment) }
    }

    override fun getReportId(): String = "2910"

    /**
     * Sends the base class's refresh request down the same reload path that filters and saved
     * forms use.
     */
    override fun onRefreshRequested() {
        refreshList()
    }

    /**
     * The base refresh runs first. When offline, no request is built and only the no-network
     * notice is shown.
     */
    override fun refreshList() {
        super.refreshList()
        if (isOnline()) {
            val saveAnnouncementItem = SaveAnnouncementItem().apply {
                // The user level is read from the session on every refresh, not cached, so each
                // request carries the session's current value.
                userLevelId = userSession().userLevelId
                mode = 3
            }
            viewModel().save(saveAnnouncementItem)
        } else {
            showNoNetwork()
        }
    }

    override fun getTitle(): String {
        return "Overview"
    }

    override fun getSubtitle(): String {
        return ""
    }

    override fun getDrawerTitle(): String {
        return requireActivity().getString(R.string.drawer_2910)
    }

    override fun getFooterText(): String {
        return ""
    }

    /**
     * The selected value isn't read here. The menu is rebuilt, the list reloaded, and then one
     * report_filter event is logged under this report's name.
     */
    override fun onPrioritySelected(selectedPriority: String) {
        requireActivity().invalidateOptionsMenu()
        refreshList()
        trackEvent(
            eventName = "report_filter",
            reportName = getReportName()
        )
    }

    override fun getFirstColumnHeader(): String {
        return requireActivity().getString(R.string.subject)
    }

    override fun getReportName(): String =
        "announcement_overview"

    /**
     * Releases the launcher's callback before the base teardown, so a late result can't call
     * refreshList on a destroyed fragment.
     */
    override fun onDestroy() {
        addAnnouncementLauncher.unregister()
        super.onDestroy()
    }

    override fun getTableConfig(): BaseRecyclerAdapter<AnnouncementOverViewItem, *>? {
        return null
    }

    /** The add action (below) sits beside the report's export menu, as on the reminder screen. */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }

    /**
     * Any other item, and menu_add itself, still ends in the base handler, and its return value is
     * passed back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                if (isOnline()) {
                    addAnnouncementLauncher.launch(
                        Intent(
                            requireActivity(),
                            AddAnnouncementActivity::class.java
                        )
                    )
                } else {
                    showNoNetwork()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /** A scheduled row's edit opens the form through the add launcher, so a saved edit reloads the list too. */
    override fun editAnnouncement(item: AnnouncementOverViewItem) {
        if (isOnline()) {
            addAnnouncementLauncher.launch(
                Intent(requireActivity(), AddAnnouncementActivity::class.java)
                    .putExtra("announcementData", item)
                    .putExtra("isEditMode", true)
            )
        } else {
            showNoNetwork()
        }
    }

    /**
     * A null element puts a null URL into the extra. The key matches the edit form's key but here
     * carries only the message URL string.
     */
    override fun openMessage(element: AnnouncementOverViewItem?) {
        startActivity(
            Intent(
                requireActivity(),
                AnnouncementWebViewActivity::class.java
            ).putExtra("announcementData", element?.messageUrl)
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): BaseTableAdapter<AnnouncementOverViewItem> {
        // Passing this makes the fragment the adapter's receiver click listener, which leads to
        // onReceiverClick.
        return AnnouncementOverviewTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun onReceiverClick(item: AnnouncementOverViewItem) {
        // An empty receiver list shows nothing. With three names, for example, the title reads the
        // receiver string followed by " : 3".
        if (item.receiverNames.isNotEmpty()) {
            val alertDialog = MaterialAlertDialogBuilder(requireActivity(), R.style.MyDialogStyle)
            val convertView: View =
                LayoutInflater.from(requireActivity()).inflate(R.layout.lay_missing_contact_list, null)
            alertDialog.setView(convertView)
            alertDialog.setTitle(getString(R.string.receiver) + " : " + item.receiverNames.size)
            // Not cancelable, so only the OK button closes the list.
            alertDialog.setCancelable(false)

            val rvMissingContactList =
                convertView.findViewById<RecyclerView>(R.id.rvMissingContactList)!!
            val adapter = ReceiverAdapter()
            rvMissingContactList.layoutManager = LinearLayoutManager(requireActivity())
            rvMissingContactList.adapter = adapter
            adapter.setItems(item.receiverNames)

            alertDialog.setPositiveButton(
                getString(R.string.ok)
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            alertDialog.create().show()
        }
    }

}

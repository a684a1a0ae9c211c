/*
 * Shows the waste variant of the announcement overview report: a fixed table whose first column is
 * the announcement time, built on BaseReportFragment like the general overview. refreshList sends
 * a SaveAnnouncementItem for the session's user level to the view model and then calls
 * finishRefresh. Adding and editing both open the waste form through one result launcher, whose OK
 * result reloads the table. AnnouncementTableAdapter reports taps on two kinds of cell to this
 * fragment. A receiver tap opens a dialog listing the receiver names, and a message tap opens a
 * bottom sheet showing the message text with clickable web links.
 */
package app.announcement

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import app.adapters.AnnouncementTableAdapter
import app.adapters.ReceiverAdapter
import app.binding.BottomSheetMessageBinding
import app.dialog2.FilterDialog
import app.reports.BaseReportFragment
import app.ui2.BaseRecyclerAdapter
import app.ui2.FilterBottomSheet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.reports.addannouncement.AddAnnouncementWasteActivity

class AnnouncementOverviewWasteFragment : BaseReportFragment<AnnouncementOverViewWasteItem>(),
    FilterBottomSheet.PriorityListener, AnnouncementTableAdapter.OnMessageClickListener,
    AnnouncementTableAdapter.OnReceiverClickListener {
    /**
     * Created in a field initializer so registration happens before the fragment is created. Only
     * RESULT_OK from the add or edit form triggers a reload.
     */
    private val addAnnouncementLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshList()
            }
        }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        AnnouncementOverViewWasteItem.getTitleItems(headers)

    override fun createFilterDialog(): FilterDialog {
        // Makes this fragment the sheet's priority listener, so a chosen priority leads to
        // onPrioritySelected and a reload.
        return FilterBottomSheet(requireActivity(), R.style.FullScreenDialogFilter).apply { setPriorityListener(this@AnnouncementOverviewWasteFragment) }
    }

    override fun getReportId(): String = "2910"

    override fun onRefreshRequested() {
        refreshList()
    }

    /**
     * The base refresh runs first. finishRefresh is called only on the online branch, right after
     * the save request is handed to the view model. Offline, only the no-network notice appears.
     */
    override fun refreshList() {
        super.refreshList()
        if (isOnline()) {
            val saveAnnouncementItem = SaveAnnouncementItem().apply {
                userLevelId = userSession().userLevelId
                mode = 3
            }
            viewModel().save(saveAnnouncementItem)
            finishRefresh()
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
     * The priority string isn't read here. The menu is invalidated, the table reloaded, and a
     * report_filter event tracked under this report's name.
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
        return requireActivity().getString(R.string.announcement_time)
    }

    override fun getReportName(): String =
        "announcement_overview"

    /**
     * The launcher is unregistered before base teardown, so no result callback reaches this
     * fragment after destruction.
     */
    override fun onDestroy() {
        addAnnouncementLauncher.unregister()
        super.onDestroy()
    }

    override fun getTableConfig(): BaseRecyclerAdapter<AnnouncementOverViewWasteItem, *>? {
        return null
    }

    /** The add action (below) sits beside the report's export menu. */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }

    /**
     * The add item opens the waste form only when online. Every item, handled or not, still
     * returns the base handler's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> {
                if (isOnline()) {
                    addAnnouncementLauncher.launch(
                        Intent(
                            requireActivity(),
                            AddAnnouncementWasteActivity::class.java
                        )
                    )
                } else {
                    showNoNetwork()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): BaseTableAdapter<AnnouncementOverViewWasteItem> {
        // The fragment is passed twice, serving as both the message click listener and the
        // receiver click listener.
        return AnnouncementTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this,
            this
        )
    }

    /**
     * A scheduled row's edit opens the form through the add launcher, so a saved edit reloads the
     * list too. The item travels as the "announcementData" extra; isEditMode makes the screen edit
     * it rather than create a new one.
     */
    override fun editAnnouncement(item: AnnouncementOverViewWasteItem) {
        if (isOnline()) {
            addAnnouncementLauncher.launch(
                Intent(requireActivity(), AddAnnouncementWasteActivity::class.java)
                    .putExtra("announcementData", item)
                    .putExtra("isEditMode", true)
            )
        } else {
            showNoNetwork()
        }
    }

    /**
     * Message cells open the bottom sheet, not a separate screen.
     */
    override fun onMessageClick(item: AnnouncementOverViewWasteItem) {
        showBottomSheetMessage(item)
    }

    override fun onReceiverClick(item: AnnouncementOverViewWasteItem) {
        // Nothing happens for an item with no receivers. Otherwise the title shows the receiver
        // string, " : " and the count, for example 5 names give a count of 5.
        if (item.receiverNames.isNotEmpty()) {
            val alertDialog = MaterialAlertDialogBuilder(requireActivity(), R.style.MyDialogStyle)
            val convertView: View =
                LayoutInflater.from(requireActivity()).inflate(R.layout.lay_missing_contact_list, null)
            alertDialog.setView(convertView)
            alertDialog.setTitle(getString(R.string.receiver) + " : " + item.receiverNames.size)
            // The dialog can't be cancelled by tapping outside or pressing back; only the OK
            // button dismisses it.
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

    /**
     * The binding is nullable so onDestroyView can drop it. The dialog is lateinit and is assigned
     * again on each showBottomSheetMessage call.
     */
    private var messageBinding: BottomSheetMessageBinding? = null
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Each call builds a new dialog and binding. A peek height of Int.MAX_VALUE makes the sheet
     * open at its full content height rather than partly collapsed.
     */
    private fun showBottomSheetMessage(item: AnnouncementOverViewWasteItem?) {
        context?.let {
            bottomSheetDialog = BottomSheetDialog(it, R.style.CustomBottomSheetDialogTheme)
        }
        messageBinding = BottomSheetMessageBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(messageBinding!!.root)
        bottomSheetDialog.behavior.peekHeight = Int.MAX_VALUE
        bottomSheetDialog.show()
        // Dismiss once collapsed; drop the peek height as soon as the user starts dragging
        bottomSheetDialog.behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetDialog.dismiss()
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // With a peek height of zero, a drag that ends short of expanded collapses
                        // the sheet, and the collapsed branch above then dismisses it.
                        bottomSheetDialog.behavior.peekHeight = 0
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // The text is set first. LinkMovementMethod lets taps on link spans open them, and Linkify
        // with WEB_URLS creates those spans for web addresses in the message.
        messageBinding?.apply {
            messageText.text = item?.message
            messageText.movementMethod = LinkMovementMethod.getInstance()
            Linkify.addLinks(messageText, Linkify.WEB_URLS)
        }
    }

    /**
     * Clears the binding after the view is torn down, so the fragment holds no reference to the
     * sheet's views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        messageBinding = null
    }

    /**
     * Left empty because message taps in this table arrive through onMessageClick.
     */
    override fun openMessage(element: AnnouncementOverViewWasteItem?) {}

}

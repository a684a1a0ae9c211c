/*
 * Shows the documents held in AreaMeasurementCache as a two-column grid, where the user can add,
 * delete and open them. onCreate reads the "objectItem" extra and, only when the intent has
 * extras, runs init to build the adapter. onResume and a successful result from
 * ObjectDocumentDialogActivity both end in refreshDocuments, which reads the cache again, hides
 * flagged items and updates the empty view and title count. Deleting only sets isDeleted on the
 * item, so the flagged entry stays in the cache until the next dialog result rewrites it.
 */
package welratec.trakzee.reports.addobject

import app.adapters.DocumentAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import welratec.trakzee.models.AttachmentItem
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import app.binding.ActivityObjectDocumentBinding
import app.dialog.DialogHelper
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.AddEditObjectItem
import app.dashboard.AddObjectViewModel

class ObjectDocumentActivity :
    BaseActivity<ActivityObjectDocumentBinding>(ActivityObjectDocumentBinding::inflate),
    DocumentAdapter.DownloadDocumentListener {

    private lateinit var mAdapter: DocumentAdapter
    private lateinit var viewModel: AddObjectViewModel
    private lateinit var addEditObjectItem: AddEditObjectItem
    /**
     * Holds the position that createDocumentItem copies into each new item; the dialog result sets
     * it from every cache item in turn, so afterwards it keeps the last item's position.
     */
    private var selectedPosition = 0

    /**
     * Keeps the path given to onDownload so the permission callback can open the same file later.
     */
    private var attachmentPath = ""

    /**
     * On grant, opens the stored attachmentPath; on denial, shows a dialog that offers the
     * settings screen.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                ExtraUtils.openFile(this, attachmentPath)
            } else {
                showConfirmDialog(
                    getString(R.string.storage_permission),
                    getString(R.string.storage_permission_document_download),
                    getString(R.string.go_to_settings),
                    getString(R.string.cancel)
                )
            }
        }

    /**
     * refreshDocuments uses mAdapter, so this must run before the first onResume refresh.
     */
    private fun init() {
        // The activity is passed for both adapter arguments and also implements
        // DocumentAdapter.DownloadDocumentListener.
        mAdapter = DocumentAdapter(
            this,
            this
        )
        binding.rvDocuments.layoutManager = GridLayoutManager(this, 2)
        binding.rvDocuments.adapter = mAdapter

        // Tapping an item asks to delete it rather than opening it.
        mAdapter.itemClickListener = { item, position ->
            showDeleteConfirmation(item, position)
        }
    }

    private fun refreshDocuments(
        isDeleteItem: Boolean = false,
        deletePosition: Int = -1
    ) {
        // Flagged items are filtered out on every refresh, so a deleted entry vanishes from the
        // list while it remains in the cache.
        val documents = AreaMeasurementCache.getItems()
            .filter { !it.isDeleted }
        binding.layNoData.visibility =
            if (documents.isNotEmpty()) View.GONE else View.VISIBLE

        // In delete mode the adapter gets the filtered list and the tapped position, so it can
        // drop that one row instead of replacing every row; the default of -1 is only passed in
        // the other branch.
        if (isDeleteItem)
            mAdapter.removeDocumentAt(ArrayList(documents), deletePosition)
        else
            mAdapter.setDocuments(ArrayList(documents))
        // The count comes from the filtered list; with three cached items, one of them flagged,
        // the title shows 2.
        setTitleText("${getString(R.string.documents)} (${documents.size})")
    }

    /**
     * On RESULT_OK, every unflagged cache item is rebuilt as a new AttachmentItem and the cache is
     * replaced with that list, so flagged items are dropped here. An empty cache or any other
     * result code leaves everything unchanged.
     */
    private val dialogLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val items = AreaMeasurementCache.getItems()
                if (items.isNotEmpty()) {
                    val documents = items.filter { !it.isDeleted }.map {
                        // This must be set before createDocumentItem so each rebuilt item keeps
                        // its own position.
                        selectedPosition = it.position
                        // Any non-zero type becomes 1; for example 2 maps to 1 and 0 stays 0.
                        val type = if (it.type != 0) 1 else 0
                        // The new item gets a fresh imageId and the vehicle, company and user ids,
                        // while documentId, url, remarks and uploadedDate are copied from the
                        // cached item.
                        val item = createDocumentItem(it.fileName, type).apply {
                            documentId = it.documentId
                            url = it.url
                            remarks = it.remarks
                            uploadedDate = it.uploadedDate
                        }
                        item
                    }
                    AreaMeasurementCache.replaceItems(documents)
                    refreshDocuments()
                }
            }
        }

    /**
     * Needs addEditObjectItem, which onCreate sets. For vehicle 12, company 3 and position 0,
     * imageId becomes "12_3_0_" followed by the current millisecond time.
     */
    private fun createDocumentItem(
        fileName: String,
        type: Int
    ) = AttachmentItem().apply {
        vehicleId = addEditObjectItem.vehicleId
        companyId = addEditObjectItem.companyId
        position = selectedPosition
        userId = preferences.userId.toString()
        this.type = type
        // Unique id made of vehicle, company, position and current time
        imageId =
            "${addEditObjectItem.vehicleId}_${addEditObjectItem.companyId}_${selectedPosition}_${System.currentTimeMillis()}"
        this.fileName = fileName
    }

    private fun showDeleteConfirmation(item: AttachmentItem, position: Int) {
        DialogHelper.showConfirmDialog(
            this,
            getString(R.string.delete),
            getString(R.string.do_you_want_to_delete_this_record),
            getString(R.string.yes),
            getString(R.string.no),
            true,
            object : DialogHelper.TwoButtonListener {
                // The flag is set before the refresh so the filter leaves this item out when the
                // adapter removes its row.
                override fun onPositive() {
                    item.isDeleted = true
                    refreshDocuments(true, position)
                }

                override fun onNegative() {
                }
            })
    }

    /**
     * The path is opened straight away; it is stored first so the permission callback can reuse
     * it.
     */
    override fun onDownload(attachmentPath: String) {
        this.attachmentPath = attachmentPath
        ExtraUtils.openFile(this, attachmentPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        viewModel = ViewModelProvider(this)[AddObjectViewModel::class.java]

        // Without extras, neither addEditObjectItem nor the adapter gets set.
        if (intent.extras != null) {
            addEditObjectItem =
                intent.getSerializableExtra("objectItem") as AddEditObjectItem
            init()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_object, menu)
        // Only the add action is shown on this screen.
        menu.findItem(R.id.menu_apply)?.isVisible = false
        menu.findItem(R.id.menu_save)?.isVisible = false
        menu.findItem(R.id.menu_add)?.isVisible = true
        menu.findItem(R.id.menu_add).setOnMenuItemClickListener {
            // Its result comes back through dialogLauncher, which rebuilds the cache.
            dialogLauncher.launch(
                Intent(
                    this@ObjectDocumentActivity,
                    ObjectDocumentDialogActivity::class.java
                )
            )
            true
        }
        return true
    }

    override fun onDestroy() {
        dialogLauncher.unregister()
        super.onDestroy()
    }

    /**
     * The list is rebuilt from the cache each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        refreshDocuments()
    }
}

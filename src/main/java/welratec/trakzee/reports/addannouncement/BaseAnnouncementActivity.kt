package welratec.trakzee.reports.addannouncement

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.Resource
import app.dashboard.AnnouncementViewModel
import app.ui2.BaseActivity
import app.ui2.MultiSelectDialog
import app.ui2.SensorSelectionDialog
import app.vehicle.map.StringPairCallback
import com.gentrax.gentrax.R
import com.welratec.report.detail.componentes.ReportDetailEditText
import com.welratec.report.detail.componentes.ReportDetailTextView
import report.immobilize.DateTimePickDialog
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.models.SpinnerItem
import java.io.File
import java.util.Calendar

/**
 * Form shared by the add/edit announcement screens: who receives it (an "announcement for" kind
 * and the receivers of that kind), priority, channel, message, an optional image and an optional
 * schedule (start and end date, every n days). The subclasses add their own fields and say where
 * the receivers come from. A saved announcement finishes the screen with RESULT_OK.
 */
abstract class BaseAnnouncementActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseActivity<VB>(inflate), DateTimePickDialog.DatePickerListener {

    protected lateinit var viewModel: AnnouncementViewModel
    private lateinit var dropDownDialog: SensorSelectionDialog
    private lateinit var receiverDialog: MultiSelectDialog
    private lateinit var dateDialog: DateTimePickDialog

    private val announcementForItems = ArrayList<SpinnerItem>()
    protected val receiverItems = ArrayList<SpinnerItem>()

    /** Which drop-down is open: 0 announcement for, 1 priority, 2 channel. */
    private var dialogType = 0
    private var announcementForId = ""
    private var receiverIds = ""
    private var priority = ""
    private var announcementVia = ""
    private var attachmentPath = ""
    /** The edited row's receiver names, kept until the user picks others (see [keepEditReceivers]). */
    private var editReceiverNames: List<String> = emptyList()
    private val calStart: Calendar = Calendar.getInstance()
    private val calEnd: Calendar = Calendar.getInstance()

    /** Id of the announcement being edited; 0 when adding. */
    protected var announcementId = 0
    protected var isEditMode = false

    protected abstract val tvAnnouncementFor: ReportDetailTextView
    protected abstract val tvReceiver: ReportDetailTextView
    protected abstract val tvPriority: ReportDetailTextView
    protected abstract val tvAnnouncementVia: ReportDetailTextView
    protected abstract val etMessage: ReportDetailEditText
    protected abstract val tvAttachment: ReportDetailTextView
    protected abstract val swSchedule: CompoundButton
    protected abstract val llSchedule: View
    protected abstract val tvStartDate: ReportDetailTextView
    protected abstract val tvEndDate: ReportDetailTextView
    protected abstract val etDays: ReportDetailEditText
    protected abstract val btnSave: View

    /** Asks the view model for the receivers this screen offers. */
    protected abstract fun loadReceivers()

    /** Fills the form from the announcement passed for editing. */
    protected abstract fun fillFromEditData()

    /** Checks the subclass's own fields; shows a message and returns false when one is missing. */
    protected open fun validateFields(): Boolean = true

    /** Copies the subclass's own fields into the request. */
    protected open fun fillItem(item: SaveAnnouncementItem) {}

    private val imagePicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) copyAttachment(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        setActionBarTitle(getString(R.string.announcement))
        viewModel = ViewModelProvider(this)[AnnouncementViewModel::class.java]
        dropDownDialog = SensorSelectionDialog(this, R.style.FullScreenDialog)
        dropDownDialog.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(first: String, second: String) = onDropDownPicked(first, second)
        })
        receiverDialog = MultiSelectDialog(this, R.style.FullScreenDialog, false, 1, 0,
            object : StringPairCallback {
                override fun onStringPairResult(first: String, second: String) {
                    editReceiverNames = emptyList()
                    receiverIds = first
                    tvReceiver.setValueText(second)
                }
            })
        dateDialog = DateTimePickDialog(this)
        dateDialog.setSingleDateMode(false)
        dateDialog.setDialogTitle(getString(R.string.select_date))
        dateDialog.setListener(this, 0)

        tvAnnouncementFor.setLabelText(getString(R.string.announcement_for))
        tvReceiver.setLabelText(getString(R.string.receiver))
        tvPriority.setLabelText(getString(R.string.announcement_priority))
        tvAnnouncementVia.setLabelText(getString(R.string.announcement_via))
        etMessage.setLabelText(getString(R.string.message))
        tvAttachment.setLabelText(getString(R.string.attachment))
        swSchedule.text = getString(R.string.schedule)
        tvStartDate.setLabelText(getString(R.string.start_date))
        tvEndDate.setLabelText(getString(R.string.end_date))
        etDays.setLabelText(getString(R.string.days))
        // In a 30% label column "Announcement Priority" wrapped to three lines and lost the third:
        // the picker rows give their labels 45% of the row, so each label reads whole.
        listOf(tvAnnouncementFor, tvReceiver, tvPriority, tvAnnouncementVia, tvAttachment, tvStartDate, tvEndDate).forEach { row ->
            (row.labelTextView.layoutParams as LinearLayout.LayoutParams).apply { width = 0; weight = 0.45f }
            (row.valueTextView.layoutParams as LinearLayout.LayoutParams).apply { width = 0; weight = 0.55f }
        }
        // The receiver value wraps onto more lines, so every picked receiver shows.
        tvReceiver.valueTextView.apply {
            minHeight = layoutParams.height
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            maxLines = Int.MAX_VALUE
        }

        tvAnnouncementFor.setOnValueTextViewClick {
            dialogType = 0
            showDropDown(getString(R.string.announcement_for), announcementForItems, announcementForId)
        }
        tvReceiver.setOnValueTextViewClick {
            if (receiverItems.isNotEmpty()) {
                receiverDialog.setToolbarTitle(getString(R.string.receiver))
                receiverDialog.setItems(receiverItems, receiverIds)
                receiverDialog.show()
            } else {
                showToast(getString(R.string.no_record_found))
            }
        }
        tvPriority.setOnValueTextViewClick {
            dialogType = 1
            showDropDown(getString(R.string.announcement_priority), priorityItems(), priority)
        }
        tvAnnouncementVia.setOnValueTextViewClick {
            dialogType = 2
            showDropDown(getString(R.string.announcement_via), viaItems(), announcementVia)
        }
        tvAttachment.setOnValueTextViewClick { imagePicker.launch("image/*") }
        swSchedule.setOnCheckedChangeListener { _, checked ->
            llSchedule.visibility = if (checked) View.VISIBLE else View.GONE
        }
        val openDates: () -> Unit = { dateDialog.showDialog(calStart, calEnd) }
        tvStartDate.setOnValueTextViewClick(openDates)
        tvEndDate.setOnValueTextViewClick(openDates)
        btnSave.setOnClickListener { save() }

        observe()
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        if (isEditMode) fillFromEditData()
        if (isOnline()) {
            viewModel.getAnnouncementFor()
            loadReceivers()
        }
    }

    private fun isOnline(): Boolean {
        val online = ExtraUtils.isOnline()
        if (!online) showToast(getString(R.string.no_internet))
        return online
    }

    private fun observe() {
        viewModel.announcementForList.observe(this) { result ->
            if (result is Resource.Success) {
                announcementForItems.clear()
                result.data?.filterNotNull()?.forEach {
                    announcementForItems.add(SpinnerItem(it.id.toString(), it.name))
                }
                keepEditReceivers()
            } else if (result is Resource.Error) {
                showError(result.message)
            }
        }
        viewModel.saveStatus.observe(this) { result ->
            hideLoading()
            if (result is Resource.Success) {
                result.data?.takeIf { it.isNotEmpty() }?.let { showToast(it) }
                setResult(Activity.RESULT_OK)
                finish()
            } else if (result is Resource.Error) {
                showError(result.message)
            }
        }
    }

    /** Shows a receiver list answer: the (id, name) pairs become the rows of the receiver picker. */
    protected fun setReceivers(result: Resource<List<Pair<Int, String>>>?) {
        if (result is Resource.Success) {
            receiverItems.clear()
            result.data.forEach { receiverItems.add(SpinnerItem(it.first.toString(), it.second)) }
            keepEditReceivers()
        } else if (result is Resource.Error) {
            showError(result.message)
        }
    }

    private fun showDropDown(title: String, items: ArrayList<SpinnerItem>, checkId: String) {
        dropDownDialog.setTitle(title)
        dropDownDialog.setSpinnerItems(items, checkId)
        dropDownDialog.show()
    }

    private fun onDropDownPicked(id: String, name: String) {
        when (dialogType) {
            0 -> {
                // Another kind of receiver: the receivers picked so far belong to the old kind.
                if (id != announcementForId) {
                    editReceiverNames = emptyList()
                    receiverIds = ""
                    tvReceiver.setValueText("")
                }
                announcementForId = id
                tvAnnouncementFor.setValueText(name)
            }
            1 -> {
                priority = id
                tvPriority.setValueText(name)
            }
            2 -> {
                announcementVia = id
                tvAnnouncementVia.setValueText(name)
            }
        }
    }

    /** Priority rows: the values the overview filter uses ("high", "medium", "low"). */
    private fun priorityItems(): ArrayList<SpinnerItem> {
        val names = resources.getStringArray(R.array.announcement_priority_type)
        // The array starts with "All", which is a filter choice, not a priority.
        return arrayListOf(
            SpinnerItem("high", names[1]),
            SpinnerItem("medium", names[2]),
            SpinnerItem("low", names[3])
        )
    }

    private fun viaItems(): ArrayList<SpinnerItem> = arrayListOf(
        SpinnerItem("notification", getString(R.string.notification)),
        SpinnerItem("sms", getString(R.string.sms)),
        SpinnerItem("email", getString(R.string.email))
    )

    /**
     * Presets the form from an announcement being edited, its receivers too: the row's kind
     * (receiver_user_level) and receivers are kept unless the user picks others.
     */
    protected fun fillCommon(
        id: Int, priority: String, via: String, message: String,
        scheduleType: Int, startDate: Long, endDate: Long, days: String,
        receiverFor: String, receiver: String, receiverNames: List<String>
    ) {
        announcementId = id
        announcementForId = receiverFor
        tvAnnouncementFor.setValueText(receiverFor)
        receiverIds = receiver
        editReceiverNames = receiverNames.ifEmpty { receiver.split(',').map { it.trim() }.filter { it.isNotEmpty() } }
        tvReceiver.setValueText(receiverNames.joinToString(",").ifEmpty { receiver })
        keepEditReceivers()
        this.priority = priority.lowercase()
        tvPriority.setValueText(priorityItems().firstOrNull { it.spinnerId == this.priority }?.spinnerText ?: priority)
        announcementVia = via.lowercase()
        tvAnnouncementVia.setValueText(viaItems().firstOrNull { it.spinnerId == announcementVia }?.spinnerText ?: via)
        etMessage.setValueText(message)
        swSchedule.isChecked = scheduleType != 0
        if (startDate > 0) calStart.timeInMillis = startDate
        if (endDate > 0) calEnd.timeInMillis = endDate
        if (startDate > 0 && endDate > 0) showDates()
        etDays.setValueText(days)
    }

    /**
     * The row may name its kind and receivers by id or by name; once the pickers' rows are loaded,
     * the matching rows give the ids the save sends and the picker ticks. Unmatched values stay.
     */
    private fun keepEditReceivers() {
        announcementForItems.firstOrNull { it.spinnerId == announcementForId || it.spinnerText.equals(announcementForId, true) }?.let {
            announcementForId = it.spinnerId
            tvAnnouncementFor.setValueText(it.spinnerText)
        }
        if (editReceiverNames.isEmpty()) return
        val kept = receiverItems.filter { row -> editReceiverNames.any { it == row.spinnerId || it.equals(row.spinnerText, true) } }
        if (kept.isNotEmpty()) receiverIds = kept.joinToString(",") { it.spinnerId }
    }

    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        calStart.timeInMillis = calFrom.timeInMillis
        calEnd.timeInMillis = calTo.timeInMillis
        showDates()
        dateDialog.hideDialog()
    }

    override fun onDateCancelled() {
        dateDialog.hideDialog()
    }

    override fun onDateCleared() {
        tvStartDate.setValueText("")
        tvEndDate.setValueText("")
    }

    private fun showDates() {
        val pattern = preferences.getDateFormat()
        tvStartDate.setValueText(DateRangeHelper.formatMillis(pattern, calStart.timeInMillis))
        tvEndDate.setValueText(DateRangeHelper.formatMillis(pattern, calEnd.timeInMillis))
    }

    /** Copies the picked image to the cache, because the upload needs a file path. */
    private fun copyAttachment(uri: Uri) {
        try {
            val file = File(cacheDir, "announcement_" + System.currentTimeMillis() + ".jpg")
            contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            attachmentPath = file.absolutePath
            tvAttachment.setValueText(file.name)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(getString(R.string.oops_something_wrong))
        }
    }

    /** Checks the form in order and shows the first problem; sends the announcement when none. */
    private fun save() {
        val message = when {
            announcementForId.isEmpty() || receiverIds.isEmpty() -> getString(R.string.please_select_receiver)
            priority.isEmpty() -> getString(R.string.select) + " " + getString(R.string.announcement_priority)
            announcementVia.isEmpty() -> getString(R.string.select) + " " + getString(R.string.announcement_via)
            !validateFields() -> return
            etMessage.getValueText().isNullOrBlank() -> getString(R.string.please_enter_message)
            swSchedule.isChecked && tvStartDate.getValueText().isNullOrEmpty() -> getString(R.string.select_date)
            else -> null
        }
        if (message != null) {
            showToast(message)
            return
        }
        val item = SaveAnnouncementItem()
        // 1 adds an announcement, 2 changes the one being edited (3 lists them).
        item.mode = if (isEditMode) 2 else 1
        item.userLevelId = preferences.getUserLevelId()
        item.setAnnouncementId(announcementId)
        item.setPriority(priority)
        item.setAnnouncementVia(announcementVia)
        item.setMessage(etMessage.getValueText().orEmpty().trim())
        item.setFileAbsolutePath(attachmentPath)
        if (swSchedule.isChecked) {
            item.setSchedule("1")
            item.setStartDate(DateRangeHelper.formatMillis("dd-MM-yyyy", calStart.timeInMillis))
            item.setEndDate(DateRangeHelper.formatMillis("dd-MM-yyyy", calEnd.timeInMillis))
            item.setDays(etDays.getValueText().orEmpty().trim())
        } else {
            item.setSchedule("0")
        }
        val receiver = SaveAnnouncementItem.ReceiverData()
        receiver.setReceiver(announcementForId)
        receiver.setIds(receiverIds)
        item.getReceiverData().add(receiver)
        fillItem(item)
        if (isOnline()) {
            showLoading()
            viewModel.saveAnnouncement(this, item)
        }
    }
}

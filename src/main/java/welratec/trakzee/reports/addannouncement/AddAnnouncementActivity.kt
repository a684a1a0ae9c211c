/*
 * Fits the general announcement layout into the shared announcement form. Its getters point the
 * form's abstract rows at this binding's views. Receiver rows come from the view model's
 * add-announcement list, turned into id/name pairs for setReceivers. An edit preset fills the
 * shared fields first and then subject and summary. Saving is refused while the subject is blank.
 */
package welratec.trakzee.reports.addannouncement

import android.os.Bundle
import app.base.Resource
import app.binding.AddAnnouncementBinding
import com.gentrax.gentrax.R
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.SaveAnnouncementItem

/**
 * Adds an announcement, or edits a scheduled one ("announcementData" with "isEditMode"), from the
 * announcement overview. Adds a subject and a summary to the shared form; the receivers are the
 * add-announcement drop-down of the user's level.
 */
class AddAnnouncementActivity :
    BaseAnnouncementActivity<AddAnnouncementBinding>(AddAnnouncementBinding::inflate) {

    override val tvAnnouncementFor get() = binding.tvAnnouncementFor
    override val tvReceiver get() = binding.tvReceiver
    override val tvPriority get() = binding.tvPriority
    override val tvAnnouncementVia get() = binding.tvAnnouncementVia
    override val etMessage get() = binding.etMessage
    override val tvAttachment get() = binding.tvAttachment
    override val swSchedule get() = binding.swSchedule
    override val llSchedule get() = binding.llSchedule
    override val tvStartDate get() = binding.tvStartDate
    override val tvEndDate get() = binding.tvEndDate
    override val etDays get() = binding.etDays
    override val btnSave get() = binding.btnSave

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.etSubject.setLabelText(getString(R.string.subject))
        binding.etSummary.setLabelText(getString(R.string.summary))
    }

    override fun loadReceivers() {
        // On success, null rows are dropped and null data becomes an empty list. Any state other
        // than Success or Error passes null, which setReceivers ignores.
        viewModel.addAnnouncementList.observe(this) { result ->
            setReceivers(
                when (result) {
                    is Resource.Success -> Resource.Success(result.data.orEmpty().filterNotNull().map { it.id to it.name })
                    is Resource.Error -> Resource.Error(result.exception, result.message)
                    else -> null
                }
            )
        }
        // The request is made after the observer is attached, so its answer reaches setReceivers.
        viewModel.getAnnouncementDropDownData()
    }

    override fun fillFromEditData() {
        // An absent extra, or one that is not this item type, leaves the form unfilled.
        val item = intent.getSerializableExtra("announcementData") as? AnnouncementOverViewItem ?: return
        fillCommon(
            item.announcementId, item.priority, item.announcementVia, item.message,
            item.scheduleType, item.startDate, item.endDate, item.days,
            item.receiverUserLevel, item.receiver, item.receiverNames
        )
        binding.etSubject.setValueText(item.subject)
        binding.etSummary.setValueText(item.summary)
    }

    override fun validateFields(): Boolean {
        // Only the subject is required; the summary may stay empty.
        if (binding.etSubject.getValueText().isNullOrBlank()) {
            showToast(getString(R.string.please_enter_subject))
            return false
        }
        return true
    }

    override fun fillItem(item: SaveAnnouncementItem) {
        // orEmpty turns a null value text into an empty string before trimming.
        item.setSubject(binding.etSubject.getValueText().orEmpty().trim())
        item.setSummary(binding.etSummary.getValueText().orEmpty().trim())
    }
}

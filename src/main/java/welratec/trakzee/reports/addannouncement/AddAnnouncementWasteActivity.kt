/*
 * Fits the waste layout into the shared announcement form, with the getters pointing each abstract
 * row at this binding's views. Receivers come from the view model's citizen list, turned into
 * id/name pairs for setReceivers. Validation and request filling are left to the base defaults, so
 * only the shared fields are checked and sent.
 */
package welratec.trakzee.reports.addannouncement

import app.base.Resource
import app.binding.AddAnnouncementBinding2
import welratec.trakzee.models.AnnouncementOverViewWasteItem

/**
 * Waste variant of the add/edit announcement screen: the shared form without subject and summary,
 * sent to citizens picked from the citizen drop-down.
 */
class AddAnnouncementWasteActivity :
    BaseAnnouncementActivity<AddAnnouncementBinding2>(AddAnnouncementBinding2::inflate) {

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

    override fun loadReceivers() {
        // Null rows are dropped and null data gives an empty receiver list. Other states pass
        // null, which setReceivers ignores.
        viewModel.citizenAnnouncementList.observe(this) { result ->
            setReceivers(
                when (result) {
                    is Resource.Success -> Resource.Success(result.data.orEmpty().filterNotNull().map { it.id to it.name })
                    is Resource.Error -> Resource.Error(result.exception, result.message)
                    else -> null
                }
            )
        }
        viewModel.getCitizenAnnouncementData()
    }

    override fun fillFromEditData() {
        // Only a waste overview item fills the form; anything else leaves it empty.
        val item = intent.getSerializableExtra("announcementData") as? AnnouncementOverViewWasteItem ?: return
        fillCommon(
            item.announcementId, item.priority, item.announcementVia, item.message,
            item.scheduleType, item.startDate, item.endDate, item.days,
            item.receiverUserLevel, item.receiver, item.receiverNames
        )
    }
}

/*
 * Edits one reminder held in the reminder field, using a ReminderViewModel scoped to the activity
 * so the view model outlives this fragment's view. Live data fills the form: each new overview
 * replaces the held reminder and redraws the fields. Once the type and admin lists load, their
 * fields open a picker that writes the chosen id and name back. readFields copies the typed values
 * into the reminder before the form leaves for the vehicle list and before save. save validates,
 * shows loading and sends the reminder, and the save result either closes the activity with
 * RESULT_OK or shows the error.
 */
package welratec.trakzee.reports.reminder

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.base.Resource
import app.dashboard.ReminderViewModel
import app.binding.FragmentAddReminderBinding
import app.ui2.BaseActivity
import app.ui2.BaseBindingFragment
import com.gentrax.gentrax.R
import picker.dialog.ItemPickerDialog
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.SpinnerItem

/**
 * The reminder form, ReminderActivity's first screen (addReminderFragment of its navigation): the
 * reminder type and admin (from the server), when it repeats, whom it notifies, and its objects,
 * which open the vehicle list. Save checks the empty fields and sends the reminder.
 */
class ReminderFragment : BaseBindingFragment<FragmentAddReminderBinding>(FragmentInflater::inflate) {

    override val screenName = "add_reminder"

    private lateinit var viewModel: ReminderViewModel
    /**
     * Replaced by each overview the view model emits, after which the form is redrawn from it.
     */
    private var reminder = ReminderOverviewItem()

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(getString(R.string.drawer_reminder))
        viewModel = ViewModelProvider(requireActivity()).get(ReminderViewModel::class.java)
        viewModel.reminderOverview.observe(viewLifecycleOwner) { item ->
            reminder = item
            showReminder(item)
        }
        viewModel.considerationTypes.observe(viewLifecycleOwner) { result ->
            (requireActivity() as BaseActivity<*>).hideLoading()
            if (result is Resource.Success) {
                // The picker is wired only after a successful load; before that, or after a
                // failure, no picker is set here.
                binding.tvReminderType.setOnValueTextViewClick {
                    pick(getString(R.string.reminder_type), result.data) { id, name ->
                        reminder.reminderTypeId = id
                        reminder.reminderType = name
                        binding.tvReminderType.setValueText(name)
                    }
                }
            }
        }
        viewModel.adminData.observe(viewLifecycleOwner) { result ->
            (requireActivity() as BaseActivity<*>).hideLoading()
            if (result is Resource.Success) {
                binding.tvAdmin.setOnValueTextViewClick {
                    pick(getString(R.string.admin), result.data) { id, name ->
                        reminder.adminId = id
                        reminder.adminName = name
                        binding.tvAdmin.setValueText(name)
                    }
                }
            }
        }
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            (requireActivity() as BaseActivity<*>).hideLoading()
            when (result) {
                is Resource.Success -> {
                    showMessage(result.data)
                    // RESULT_OK tells the caller of this activity that a reminder was saved before
                    // finish closes it.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                is Resource.Error -> showMessage(result.message)
                else -> {}
            }
        }
        binding.tvVehicles.setOnValueTextViewClick {
            // The typed values are stored first, so the values entered so far are in the reminder
            // before the form is left.
            readFields()
            NavHostFragment.findNavController(this).navigate(ReminderFragmentDirections.Companion(null).actionAddReminderToVehicleList())
        }
        binding.btnSave.setOnClickListener { save() }
    }

    private fun showReminder(item: ReminderOverviewItem) {
        binding.tvReminderType.setValueText(item.reminderType.orEmpty())
        binding.tvAdmin.setValueText(item.adminName.orEmpty())
        // numberText shows 0 or a negative value as an empty box, so an unset repeat shows no
        // number.
        binding.etRepeatDistance.setText(numberText(item.repeatEveryDistance))
        binding.etRepeatHour.setText(numberText(item.repeatEveryHour))
        binding.etRepeatMonth.setText(numberText(item.repeatEveryMonth))
        binding.chkEmailNotification.isChecked = item.isEmailNotification
        binding.etEmail.setText(item.email.orEmpty())
        binding.chkSmsNotification.isChecked = item.isSmsNotification
        binding.etMobile.setText(item.mobileNo.orEmpty())
        binding.chkPushNotification.isChecked = item.isPushNotification
        // Only the count of allocated vehicles is shown; for example, 3 chosen vehicles show as 3.
        binding.tvVehicles.setValueText(item.allocatedVehicles.size.toString())
    }

    private fun numberText(value: Int) = if (value > 0) value.toString() else ""

    private fun readFields() {
        // Empty or non-numeric input reads as 0, which validation treats as unset; for example,
        // "12a" gives 0.
        reminder.repeatEveryDistance = binding.etRepeatDistance.text.toString().toIntOrNull() ?: 0
        reminder.repeatEveryHour = binding.etRepeatHour.text.toString().toIntOrNull() ?: 0
        reminder.repeatEveryMonth = binding.etRepeatMonth.text.toString().toIntOrNull() ?: 0
        reminder.isEmailNotification = binding.chkEmailNotification.isChecked
        reminder.email = binding.etEmail.text.toString().trim()
        reminder.isSmsNotification = binding.chkSmsNotification.isChecked
        reminder.mobileNo = binding.etMobile.text.toString().trim()
        reminder.isPushNotification = binding.chkPushNotification.isChecked
    }

    /** The first empty field's message, or null when the reminder can be sent. */
    fun validationMessage(item: ReminderOverviewItem): String? = when {
        item.reminderTypeId == 0 -> getString(R.string.reminder_type_validation_message)
        // The check fails only when all three repeat values are 0; any one other than 0 passes,
        // such as 6 months alone.
        item.repeatEveryDistance == 0 && item.repeatEveryHour == 0 && item.repeatEveryMonth == 0 ->
            getString(R.string.reminder_repeat_validation_message)
        // Contact fields are checked only when their notification is on, and the trim in
        // readFields turns blank text into empty text.
        item.isEmailNotification && item.email.isNullOrEmpty() -> getString(R.string.reminder_email_validation_message)
        item.isSmsNotification && item.mobileNo.isNullOrEmpty() -> getString(R.string.reminder_mobile_validation_message)
        item.allocatedVehicles.isEmpty() -> getString(R.string.reminder_object_validation_message)
        else -> null
    }

    private fun save() {
        readFields()
        val message = validationMessage(reminder)
        // The first failing rule's message is shown and nothing is sent.
        if (message != null) {
            showMessage(message)
            return
        }
        (requireActivity() as BaseActivity<*>).showLoading()
        viewModel.saveReminder(reminder)
    }

    private fun pick(title: String, items: ArrayList<SpinnerItem>, onPicked: (Int, String) -> Unit) {
        val dialog = ItemPickerDialog(requireActivity(), R.style.FullScreenDialogFilter)
        dialog.setTitle(title)
        // Each spinner id becomes an int, and a non-numeric id becomes 0, the same value that
        // validation reads as no type chosen.
        dialog.setItems(ArrayList(items.map { DefaultItem(it.spinnerId.toIntOrNull() ?: 0, it.spinnerText) }), 0)
        dialog.setSelectionListener { id, name ->
            onPicked(id, name)
            Unit
        }
        dialog.show()
    }
}

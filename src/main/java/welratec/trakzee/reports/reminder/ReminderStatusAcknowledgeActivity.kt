/*
 * Lets the user acknowledge a reminder on a chosen date. On start it fetches the reminder's
 * current readings for today's date. One Calendar field holds the chosen date and is shared by the
 * picker callback, the fetches and the save action. A fetch result decides which readings are
 * shown and copies odometer and engine hour into the reminder item. Saving sends the item with the
 * calendar and, on success, finishes with RESULT_OK.
 */
package welratec.trakzee.reports.reminder

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProvider
import app.base.Resource
import com.gentrax.gentrax.R
import app.dashboard.ReminderViewModel
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import app.ui2.BaseActivity
import app.binding.ActivityReminderStatusAcknowledgeBinding
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.ReminderStatusReportItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ReminderStatusAcknowledgeActivity :
    BaseActivity<ActivityReminderStatusAcknowledgeBinding>(ActivityReminderStatusAcknowledgeBinding::inflate),
    DatePickerDialog.OnDateSetListener {

    private lateinit var mReminderViewModel: ReminderViewModel
    private var reminderItem: ReminderStatusReportItem? = null
    private lateinit var mDatePickerDialog: DatePickerDialog
    /**
     * Starts at the current moment; onDateSet changes only its day, month and year, and the fetch,
     * the date row and the save all read it.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private fun initDatePicker() {
        val dateSetListener = this
        // date picker dialog
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so it is
        // passed unchanged.
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]
        mDatePickerDialog = DatePickerDialog(
            this, dateSetListener, year, month, day
        )
        // Caps the picker at the current moment, so no future date can be chosen.
        mDatePickerDialog.datePicker.maxDate = Date().time
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Scoped to this activity, so both result LiveData observed below come from the same
        // instance that fetchReminderData and setAcknowledgeReminder are called on.
        mReminderViewModel = ViewModelProvider(this).get(ReminderViewModel::class.java)
        reminderItem = intent.getSerializableExtra("reminderData") as ReminderStatusReportItem
        reminderItem?.let {
            setTitleText(it.objectName)
        }
        initDatePicker()
        // Handles the readings fetched for the calendar's date and hides the loading indicator on
        // either outcome.
        mReminderViewModel.getAckResult().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    reminderItem?.let { item ->
                        binding.tvOdometer.visibility = View.GONE
                        binding.tvEngineHour.visibility = View.GONE
                        binding.tvDays.visibility = View.GONE
                        if (item.isDistance) binding.tvOdometer.visibility = View.VISIBLE
                        if (item.isHour) binding.tvEngineHour.visibility = View.VISIBLE
                        if (item.isDate) binding.tvDays.visibility = View.VISIBLE

                        // Stores the fetched readings on the item, so the item passed to the save
                        // action carries them.
                        item.distance = it.data.odometer
                        item.hour = it.data.engineHour
                    }
                    // The date row shows the calendar's date, which after onDateSet is the date
                    // just picked.
                    binding.tvAcknowledgeDate.setValueText(
                        DateRangeHelper.formatMillis(
                            preferences.dateFormat,
                            calendar.getTimeInMillis()
                        )
                    )
                    binding.tvOdometer.setValueText(it.data.odometer.toString())
                    binding.tvEngineHour.setValueText(it.data.engineHour.toString())
                    binding.tvDays.setValueText(it.data.days.toString())
                }
                is Resource.Error -> showStateError(it, this@ReminderStatusAcknowledgeActivity)
            }
        }

        // Result of the save: on success it confirms with a toast and closes the screen, and on
        // error it shows the error and stays open.
        mReminderViewModel.getAcknowledgeResult().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    showToast(getString(R.string.acknowledged_successfully))
                    // RESULT_OK tells the launching screen that the acknowledgement went through.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Resource.Error -> showStateError(it, this@ReminderStatusAcknowledgeActivity)
            }
        }

        // Tapping the date row opens the picker, whose callback is onDateSet.
        binding.tvAcknowledgeDate.setOnValueTextViewClick {
            mDatePickerDialog.show()
        }

        // Initial fetch for today's date, formatted with the user's date format.
        reminderItem?.let {
            mReminderViewModel.fetchReminderData(
                it,
                DateRangeHelper.formatMillis(preferences.dateFormat, calendar.timeInMillis)
            )
            showLoading()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the save action, which is handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_save_data, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDateSet(v: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val shownDate = calendar.timeInMillis
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        reminderItem?.let { item ->
            try {
                // The last acknowledgement date is parsed with the user's date format and the
                // English locale. A parse failure lands in the catch below, leaving the picked
                // date in the calendar with no fetch.
                val oldDate =
                    SimpleDateFormat(
                        preferences.dateFormat,
                        Locale.ENGLISH
                    ).parse(item.lastAcknowledgeDate)
                oldDate?.let {
                    // Only a date strictly after the last acknowledgement is fetched; the same day
                    // or earlier shows a toast instead and the calendar goes back to the shown date,
                    // so saving does not send the rejected one.
                    if (it.before(calendar.time)) {
                        mReminderViewModel.fetchReminderData(
                            item,
                            DateRangeHelper.formatMillis(
                                preferences.dateFormat,
                                calendar.timeInMillis
                            )
                        )
                        showLoading()
                    } else {
                        calendar.timeInMillis = shownDate
                        // The toast appends the last acknowledgement date so the user sees the
                        // earliest date the check will accept.
                        showToast(getString(R.string.acknowledge_date_validation_message) + " " + item.lastAcknowledgeDate)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sends the item with the calendar as it stands, then waits for the acknowledge result
        // observed in onCreate.
        if (item.itemId == R.id.menu_save) {
            reminderItem?.let { item ->
                mReminderViewModel.setAcknowledgeReminder(item, calendar)
                showLoading()
            }
        }
        // Falls through to super for every item, including menu_save.
        return super.onOptionsItemSelected(item)
    }
}

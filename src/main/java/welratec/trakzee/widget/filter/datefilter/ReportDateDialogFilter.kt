/*
 * Runs a screen where the user picks a report date range and hands the choice back to the calling
 * screen. onCreate calls init, which reads the caller's extras, fills a DateListAdapter with one
 * of several preset lists and opens a DateRangePickerDialog straight away. populateDialog sets up
 * that dialog from the same flags and from the shared fromCalendar and toCalendar fields.
 * onDatesPicked or onRangeConfirmed then puts "from" and "to" as epoch millis plus "datePosition"
 * into an OK result and finishes the screen.
 */
package welratec.trakzee.widget.filter.datefilter

import welratec.trakzee.adapters.DateListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LayReportDateFilterBinding
import com.gentrax.gentrax.R
import java.util.Calendar
import app.ui2.BaseActivity
import app.ui2.DateRangePickerDialog
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.VTSApplication

class ReportDateDialogFilter :
    BaseActivity<LayReportDateFilterBinding>(LayReportDateFilterBinding::inflate),
    DateListAdapter.Listener, DateRangePickerDialog.DatePickerListener {

    private var dateListAdapter: DateListAdapter? = null
    private var fromCalendar = Calendar.getInstance()
    private var toCalendar = Calendar.getInstance()
    /**
     * A position of 0 means a custom range: init restores from/to from the extras only in that
     * case, and onDatesPicked sets it to 0 before returning.
     */
    private var datePosition = 1
    private var showTime = true
    private var datePicker: DateRangePickerDialog? = null
    private var playbackDateRange: Boolean = false
    private var tireChartDateRange: Boolean = false
    private var hasDashboardDateRanges: Boolean = false
    private var dashboardDateRanges: ArrayList<Int>? = null
    private var showInterval = true

    private fun init() {
        datePosition = intent.getIntExtra("datePosition", 1)
        showTime = intent.getBooleanExtra("showTime", true)
        playbackDateRange = intent.getBooleanExtra("playbackDateRange", false)
        tireChartDateRange = intent.getBooleanExtra("tireChartDateRange", false)
        // hasDashboardDateRanges becomes true only when the extra is a non-empty list, so the !!
        // below is reached only with a non-null list.
        if (intent.getSerializableExtra("dashboardDateRange") != null) {
            dashboardDateRanges = intent.getSerializableExtra("dashboardDateRange") as ArrayList<Int>
            hasDashboardDateRanges = dashboardDateRanges?.isNotEmpty() ?: false
        }
        val isFromSingleVehicle = intent.getBooleanExtra("isFromSingleVehicle", false)
        val isScheduleReport = intent.getBooleanExtra("isScheduleReport", false)
        showInterval = intent.getBooleanExtra("showInterval", true)
        // By default the range runs from midnight today (hours, minutes and seconds cleared) to
        // the moment of creation, unless a custom range is restored below.
        fromCalendar[Calendar.HOUR_OF_DAY] = 0
        fromCalendar[Calendar.MINUTE] = 0
        fromCalendar[Calendar.SECOND] = 0
        dateListAdapter = DateListAdapter(this)
        // List choice goes in this order: tire chart, then playback (full list), then schedule
        // report (short list), then dashboard ids, then the general options.
        if (tireChartDateRange) {
            dateListAdapter?.setItems(
                DateRangeHelper.defaultDateRanges(this),
                datePosition,
                false,
                false,
                false,
                tireChartDateRange
            )
        } else {
            if (!playbackDateRange) {
                if (isScheduleReport) {
                    dateListAdapter?.setItems(
                        DateRangeHelper.shortDateRanges(this),
                        datePosition,
                        playbackDateRange,
                        isScheduleReport,
                        false,
                        false
                    )
                } else if (hasDashboardDateRanges) {
                    // Unlike the other calls, this one passes five arguments, with
                    // hasDashboardDateRanges as the fifth.
                    dateListAdapter?.setItems(
                        DateRangeHelper.dateRangesForIds(
                            this,
                            dashboardDateRanges!!
                        ), datePosition, playbackDateRange, isScheduleReport, hasDashboardDateRanges
                    )
                } else {
                    dateListAdapter?.setItems(
                        DateRangeHelper.dateRangeOptions(this),
                        datePosition,
                        playbackDateRange,
                        false,
                        false,
                        false
                    )
                }
            } else {
                dateListAdapter?.setItems(
                    DateRangeHelper.fullDateRanges(this),
                    datePosition,
                    playbackDateRange,
                    false,
                    false,
                    false
                )
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Missing "from" or "to" extras fall back to 0L, which is the epoch start.
        if (datePosition == 0) {
            fromCalendar.timeInMillis = intent.getLongExtra("from", 0L)
            toCalendar.timeInMillis = intent.getLongExtra("to", 0L)
            dateListAdapter?.setSelectedPosition(datePosition)
        }
        binding.recyclerView.adapter = dateListAdapter
        datePicker = DateRangePickerDialog(this, isFromSingleVehicle)
        // The dialog opens as soon as the screen is created, not on a user action.
        datePicker?.show(this, 31)
    }

    /**
     * The null check means nothing is returned if a pick arrives before init has created the
     * dialog.
     */
    override fun onDatesPicked(calFrom: Calendar, calTo: Calendar) {
        if (datePicker != null) {
            fromCalendar = calFrom
            toCalendar = calTo
            datePicker?.refresh()
            datePosition = 0
            val intent = Intent()
            intent.putExtra("from", fromCalendar.timeInMillis)
            intent.putExtra("to", toCalendar.timeInMillis)
            intent.putExtra("datePosition", datePosition)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun dismissPicker() {
        datePicker?.apply {
            datePicker?.dismiss()
        }
    }

    /**
     * Applies showTime to the time and seconds fields of both ends; the interval block then sets a
     * start date before setRange applies the current from/to.
     */
    override fun populateDialog() {
        datePicker?.setTimeVisibleFrom(showTime)
        datePicker?.setTimeVisibleTo(showTime)
        datePicker?.setSecondsVisibleFrom(showTime)
        datePicker?.setSecondsVisibleTo(showTime)
        if (showInterval) {
            val calendar = Calendar.getInstance()
            // With getReportDays() = 7 the start moves back 6 days, so today plus 6 earlier days
            // give 7 calendar days. A value of 0 or less falls back to three months back.
            if (preferences.getReportDays() > 0) calendar.add(
                Calendar.DAY_OF_MONTH, -(preferences.getReportDays() - 1)
            )
            else calendar.add(Calendar.MONTH, -3)
            // Seconds are not cleared here, unlike the from calendar in init.
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            datePicker?.setStartDate(calendar.time)
            datePicker?.selectOption(1)
        }
        datePicker?.setRange(fromCalendar, toCalendar)
        datePicker?.setIntervalEnabled(false)
        datePicker?.updateView()
    }

    /**
     * Left empty, so a reset in the dialog does not change fromCalendar, toCalendar or
     * datePosition.
     */
    override fun onDatesReset() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setHomeIndicator(R.drawable.ic_close_new)
        // init runs last, after the toolbar is set up, because it fills binding.recyclerView and
        // opens the dialog.
        VTSApplication.getInstance().addActivity(this)
        init()
    }

    /**
     * Unlike onDatesPicked, this returns the adapter's selected position, so a preset index can be
     * sent back in place of 0.
     */
    override fun onRangeConfirmed(fromCalendar: Calendar, toCalendar: Calendar) {
        this.fromCalendar = fromCalendar
        this.toCalendar = toCalendar
        val intent = Intent()
        intent.putExtra("from", fromCalendar.timeInMillis)
        intent.putExtra("to", toCalendar.timeInMillis)
        intent.putExtra("datePosition", dateListAdapter?.getSelectedPosition())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}

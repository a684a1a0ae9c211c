/*
 * Setters only store options in fields, and showDialog reads them each time it builds a fresh set
 * of pickers and a new AlertDialog, so options must be set before each showDialog call. After the
 * dialog shows, the OK button gets a new click handler that stops AlertDialog from closing it.
 * That handler reads the pickers back into copies of the start calendars, rejects an end before
 * the start with a toast, trims a range to maxDays and then calls the listener. The Cancel button
 * and cancelling the dialog both end in onDateCancelled.
 */
package report.immobilize;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.gentrax.gentrax.R;

import java.util.Calendar;
import java.util.Date;

import welratec.trakzee.main.payment.DateTimePicker;

/**
 * Date picker dialog for a single date or a from/to range, with an optional time. The picked
 * dates go to the listener; the dialog stays open until the opener hides it, so the opener can
 * check the dates first.
 */
public final class DateTimePickDialog implements DateTimePicker.Dialog {
    private final Activity activity;
    /**
     * May stay null; every callback site checks it first and then does nothing.
     */
    private DatePickerListener listener;
    /** Longest range in days a range pick may span; 0 for no limit. */
    private int maxDays;
    private boolean singleDateMode;
    private boolean dateEnabled = true;
    private boolean timeEnabled;
    private String dialogTitle;
    /**
     * When set, replaces the date and time of the first calendar on every showDialog; the second
     * calendar ignores it.
     */
    private Date presetDate;
    /**
     * The dialog now on screen, or null after hideDialog; each showDialog replaces it.
     */
    private AlertDialog dialog;

    public interface DatePickerListener {
        /** In single date mode both calendars hold the picked date. */
        void onDateRangeSelected(Calendar calFrom, Calendar calTo);

        void onDateCancelled();

        void onDateCleared();
    }

    public DateTimePickDialog(Activity activity) {
        this.activity = activity;
    }

    public void setSingleDateMode(boolean singleDateMode) {
        this.singleDateMode = singleDateMode;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setListener(DatePickerListener listener, int maxDays) {
        this.listener = listener;
        this.maxDays = maxDays;
    }

    @Override
    public void setDate(Date date) {
        this.presetDate = date;
    }

    @Override
    public void setDateEnabled(boolean enabled) {
        this.dateEnabled = enabled;
    }

    @Override
    public void setTimeEnabled(boolean enabled) {
        this.timeEnabled = enabled;
    }

    /** Opens the dialog on the given dates (the date set with setDate wins for the first one). */
    public void showDialog(Calendar calFrom, Calendar calTo) {
        // Dismisses a dialog left from an earlier call so this object never has two showing.
        hideDialog();
        // Clones leave the caller's calendars unchanged; with no calTo the second calendar starts
        // as a copy of calFrom.
        final Calendar from = (Calendar) calFrom.clone();
        if (presetDate != null) {
            from.setTime(presetDate);
        }
        final Calendar to = (Calendar) (calTo != null ? calTo : calFrom).clone();

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        if (!singleDateMode) {
            content.addView(label(activity.getString(R.string.from)));
        }
        final DatePicker fromDate = datePicker(from);
        content.addView(fromDate);
        // A null time picker later makes read keep the hour and minute of the start calendar.
        final TimePicker fromTime = timeEnabled ? timePicker(from) : null;
        if (fromTime != null) {
            content.addView(fromTime);
        }
        final DatePicker toDate;
        final TimePicker toTime;
        if (singleDateMode) {
            toDate = null;
            toTime = null;
        } else {
            content.addView(label(activity.getString(R.string.to)));
            toDate = datePicker(to);
            content.addView(toDate);
            toTime = timeEnabled ? timePicker(to) : null;
            if (toTime != null) {
                content.addView(toTime);
            }
        }
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(content);

        // The positive button gets a null listener here because its real handler is attached in
        // the show listener below.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(dialogTitle != null ? dialogTitle : activity.getString(R.string.select_date))
                .setView(scrollView)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onDateCancelled();
                    }
                })
                .setOnCancelListener(d -> {
                    // Cancelling the dialog, for example with back, is reported the same way as
                    // the Cancel button.
                    if (listener != null) {
                        listener.onDateCancelled();
                    }
                })
                .create();
        // getButton returns the button only once the dialog is shown, so the handler is set here;
        // replacing it stops the automatic dismiss, so a bad range leaves the dialog open and a
        // good one waits for hideDialog.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            Calendar pickedFrom = read(fromDate, fromTime, from);
            // In single date mode the end is a copy of the start, so the order check below always
            // passes.
            Calendar pickedTo = toDate != null ? read(toDate, toTime, to) : (Calendar) pickedFrom.clone();
            if (pickedTo.before(pickedFrom)) {
                Toast.makeText(activity, R.string.to_date_must_be_grater_then_from_date, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only range mode applies the limit, and maxDays of 0 or less turns it off.
            if (toDate != null && maxDays > 0) {
                // A range longer than maxDays is cut to the maxDays that end on the "to" date.
                Calendar earliest = (Calendar) pickedTo.clone();
                // Example: to 20 March 10:00 with maxDays 7 gives earliest 13 March 10:00, so a
                // from of 1 March becomes 13 March 10:00 while a from of 15 March stays.
                earliest.add(Calendar.DAY_OF_MONTH, -maxDays);
                if (pickedFrom.before(earliest)) {
                    pickedFrom = earliest;
                }
            }
            if (listener != null) {
                listener.onDateRangeSelected(pickedFrom, pickedTo);
            }
        }));
        dialog.show();
    }

    /** Closes the dialog if it is showing. */
    public void hideDialog() {
        // With no dialog or one already closed, only the field is cleared.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private TextView label(String text) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        return textView;
    }

    private DatePicker datePicker(Calendar calendar) {
        DatePicker picker = new DatePicker(activity);
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        // Only the date pickers follow dateEnabled; time pickers stay editable.
        picker.setEnabled(dateEnabled);
        return picker;
    }

    private TimePicker timePicker(Calendar calendar) {
        TimePicker picker = new TimePicker(activity);
        picker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(calendar.get(Calendar.MINUTE));
        return picker;
    }

    private static Calendar read(DatePicker datePicker, TimePicker timePicker, Calendar base) {
        Calendar calendar = (Calendar) base.clone();
        // Sets only year, month and day; the base's seconds and milliseconds remain, and without a
        // time picker so do its hour and minute.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
        }
        return calendar;
    }
}

package app.ui2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gentrax.gentrax.R;
import com.github.florent37.singledateandtimepicker.dialog.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Date (and time) range picker shown as a dialog: a "from" row and, unless in single-date mode, a
 * "to" row; tapping a row opens the platform date picker, then the time picker when time is on.
 * OK hands the range to the listener, Cancel closes; reset() puts back the range it was given.
 * The screens that use it name their callbacks differently, so the listener interface offers each
 * of those names with an empty default and the picker calls all of them; a screen overrides the
 * ones it needs.
 */
public class DateRangePickerDialog implements BaseDialog.BasePicker {

    /** Callbacks of the picker; every method is optional. */
    public interface DatePickerListener {
        default void onDatesPicked(Calendar calFrom, Calendar calTo) {
        }

        default void onDateRangeSelected(Calendar calFrom, Calendar calTo) {
        }

        default void onDateSelected(Calendar calFrom, Calendar calTo) {
        }

        /** Asked just before the dialog shows, so the host can set the range and options. */
        default void populateDialog() {
        }

        default void dismissPicker() {
        }

        default void onDismissed() {
        }

        default void onDatePickerDismissed() {
        }

        default void onDateCancelled() {
        }

        default void onReset() {
        }

        default void onDatesReset() {
        }

        default void onDateCleared() {
        }
    }

    /** The same callbacks under the names the expense screen uses. */
    public interface Listener extends DatePickerListener {
        default void onDatesSelected(Calendar calFrom, Calendar calTo) {
        }

        default void onCancel() {
        }

        default void onDismiss() {
        }
    }

    private final Context context;
    /** Opened from the single-vehicle screen: the range may not end in the future. */
    private final boolean isFromSingleVehicle;
    private boolean singleSelection;
    private DatePickerListener listener;
    /** Longest range, in days, that can be confirmed; 0 for no limit. */
    private int maxRangeDays;
    private Calendar fromCalendar = Calendar.getInstance();
    private Calendar toCalendar = Calendar.getInstance();
    private Calendar initialFrom = (Calendar) fromCalendar.clone();
    private Calendar initialTo = (Calendar) toCalendar.clone();
    private Date minDate;
    private Date maxDate;
    private boolean timeEnabled = true;
    private boolean timeVisibleFrom = true;
    private boolean timeVisibleTo = true;
    private boolean secondsVisibleFrom;
    private boolean secondsVisibleTo;
    private boolean twelveHourFormat;
    private boolean intervalEnabled;
    private boolean autoClose;
    /** The row drawn as active: 1 "from", 2 "to". */
    private int selectedOption = 1;
    private String title;

    private AlertDialog dialog;
    private TextView tvFrom;
    private TextView tvTo;
    private TextView tvInterval;

    public DateRangePickerDialog(Context context, boolean isFromSingleVehicle, boolean singleSelection) {
        this.context = context;
        this.isFromSingleVehicle = isFromSingleVehicle;
        this.singleSelection = singleSelection;
        this.title = context.getString(R.string.select_date);
    }

    public DateRangePickerDialog(Context context, boolean isFromSingleVehicle, boolean singleSelection, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? false : isFromSingleVehicle, (mask & 4) != 0 ? false : singleSelection);
    }

    public DateRangePickerDialog(Context context, boolean isFromSingleVehicle) {
        this(context, isFromSingleVehicle, false);
    }

    public DateRangePickerDialog(Context context) {
        this(context, false, false);
    }

    // ------------------------------------------------------------------ listener

    public final void setListener(DatePickerListener listener, int maxRangeDays) {
        this.listener = listener;
        this.maxRangeDays = maxRangeDays;
    }

    public final void setDateSelectListener(DatePickerListener listener, int maxRangeDays) {
        setListener(listener, maxRangeDays);
    }

    public final void setOnDateSelectListener(DatePickerListener listener, int maxRangeDays) {
        setListener(listener, maxRangeDays);
    }

    public final void attach(DatePickerListener listener, int maxRangeDays) {
        setListener(listener, maxRangeDays);
    }

    /** Sets the listener and opens the picker at once. */
    public final void show(DatePickerListener listener, int maxRangeDays) {
        setListener(listener, maxRangeDays);
        showPicker();
    }

    // ------------------------------------------------------------------ settings

    public final void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    public final void setSingleDateMode(boolean singleDateMode) {
        setSingleSelection(singleDateMode);
    }

    /** The range shown and the one Reset goes back to; both calendars are copied. */
    public final void setRange(Calendar from, Calendar to) {
        fromCalendar = (Calendar) from.clone();
        toCalendar = (Calendar) to.clone();
        initialFrom = (Calendar) from.clone();
        initialTo = (Calendar) to.clone();
        refresh();
    }

    public final void setDates(Calendar from, Calendar to) {
        setRange(from, to);
    }

    public final void setSelectedDates(Calendar from, Calendar to) {
        setRange(from, to);
    }

    public final void setSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setRange(calendar, calendar);
    }

    public final void setTimeEnabled(boolean enabled) {
        timeEnabled = enabled;
    }

    public final void setTimePickerEnabled(boolean enabled) {
        setTimeEnabled(enabled);
    }

    public final void setTimeVisible(boolean visible) {
        timeVisibleFrom = visible;
        timeVisibleTo = visible;
        refresh();
    }

    public final void setTimeVisibleFrom(boolean visible) {
        timeVisibleFrom = visible;
    }

    public final void setTimeVisibleTo(boolean visible) {
        timeVisibleTo = visible;
    }

    public final void setSecondsVisibleFrom(boolean visible) {
        secondsVisibleFrom = visible;
    }

    public final void setSecondsVisibleTo(boolean visible) {
        secondsVisibleTo = visible;
    }

    public final void set12HourFormat(boolean twelveHour) {
        twelveHourFormat = twelveHour;
    }

    public final void setIntervalEnabled(boolean enabled) {
        intervalEnabled = enabled;
    }

    public final void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public final void setPickerTitle(String title) {
        this.title = title;
        if (dialog != null) {
            dialog.setTitle(title);
        }
    }

    @Override
    public void setLabel(String label) {
        setPickerTitle(label);
    }

    /** Earliest day that can be picked; null for none. */
    public final void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public final void setStartDate(Date startDate) {
        setMinDate(startDate);
    }

    /** Latest day that can be picked; null for none. */
    public final void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public final void selectOption(int option) {
        selectedOption = option;
        refresh();
    }

    /** Puts back the range last given and tells the listener. */
    public final void reset() {
        fromCalendar = (Calendar) initialFrom.clone();
        toCalendar = (Calendar) initialTo.clone();
        refresh();
        if (listener != null) {
            listener.onReset();
            listener.onDatesReset();
            listener.onDateCleared();
        }
    }

    // ------------------------------------------------------------------ showing

    public final boolean isPickerShowing() {
        return dialog != null && dialog.isShowing();
    }

    public final void showPicker() {
        if (listener != null) {
            listener.populateDialog();
        }
        if (!isPickerShowing()) {
            display();
        }
    }

    public final void show() {
        showPicker();
    }

    /** Redraws the rows and opens the dialog if it is closed. */
    public final void updateView() {
        refresh();
        if (!isPickerShowing()) {
            display();
        }
    }

    public final void hidePicker() {
        if (isPickerShowing()) {
            dialog.dismiss();
        }
    }

    public final void dismissPicker() {
        hidePicker();
    }

    public final void closePicker() {
        hidePicker();
    }

    public final void dismiss() {
        hidePicker();
    }

    /** Closes the picker once the host has used the picked date. */
    public final void finishSelection() {
        hidePicker();
    }

    private void display() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        tvFrom = new TextView(context);
        tvTo = new TextView(context);
        tvInterval = new TextView(context);
        tvFrom.setPadding(0, pad / 2, 0, pad / 2);
        tvTo.setPadding(0, pad / 2, 0, pad / 2);
        tvFrom.setOnClickListener(v -> pick(true));
        tvTo.setOnClickListener(v -> pick(false));
        content.addView(tvFrom);
        content.addView(tvTo);
        content.addView(tvInterval);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, (d, which) -> cancelled())
                .create();
        dialog.setOnCancelListener(d -> cancelled());
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismissed();
                listener.onDatePickerDismissed();
                if (listener instanceof Listener) {
                    ((Listener) listener).onDismiss();
                }
            }
        });
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> confirm());
        refresh();
    }

    /** Redraws the rows from the current range. */
    @Override
    public void refresh() {
        if (tvFrom == null) {
            return;
        }
        tvFrom.setText(context.getString(R.string.from) + ": " + format(fromCalendar, timeVisibleFrom, secondsVisibleFrom));
        tvTo.setText(context.getString(R.string.to) + ": " + format(toCalendar, timeVisibleTo, secondsVisibleTo));
        tvFrom.setTypeface(null, selectedOption == 1 ? Typeface.BOLD : Typeface.NORMAL);
        tvTo.setTypeface(null, selectedOption == 2 ? Typeface.BOLD : Typeface.NORMAL);
        tvTo.setVisibility(singleSelection ? View.GONE : View.VISIBLE);
        long minutes = Math.max(0L, (toCalendar.getTimeInMillis() - fromCalendar.getTimeInMillis()) / 60000L);
        tvInterval.setText(String.format(Locale.ENGLISH, "%dd %02dh %02dm", minutes / 1440, minutes / 60 % 24, minutes % 60));
        tvInterval.setVisibility(intervalEnabled && !singleSelection ? View.VISIBLE : View.GONE);
    }

    private String format(Calendar calendar, boolean withTime, boolean withSeconds) {
        String pattern = "dd-MM-yyyy";
        if (withTime && timeEnabled) {
            pattern += twelveHourFormat ? (withSeconds ? " hh:mm:ss a" : " hh:mm a") : (withSeconds ? " HH:mm:ss" : " HH:mm");
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    /** Date first, then (with time on) the time of the chosen end. */
    private void pick(boolean from) {
        selectedOption = from ? 1 : 2;
        Calendar target = from ? fromCalendar : toCalendar;
        DatePickerDialog dateDialog = new DatePickerDialog(context, (view, year, month, day) -> {
            target.set(year, month, day);
            if (timeEnabled && (from ? timeVisibleFrom : timeVisibleTo)) {
                new TimePickerDialog(context, (tp, hour, minute) -> {
                    target.set(Calendar.HOUR_OF_DAY, hour);
                    target.set(Calendar.MINUTE, minute);
                    refresh();
                }, target.get(Calendar.HOUR_OF_DAY), target.get(Calendar.MINUTE), !twelveHourFormat).show();
            }
            refresh();
        }, target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) {
            dateDialog.getDatePicker().setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            dateDialog.getDatePicker().setMaxDate(maxDate.getTime());
        } else if (isFromSingleVehicle) {
            dateDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        dateDialog.show();
        refresh();
    }

    /**
     * Hands the range over: in single-date mode both ends are the picked date; the end is moved
     * up to the start when it lies before it, and back to start plus the day limit when the range
     * is longer.
     */
    private void confirm() {
        Calendar from = (Calendar) fromCalendar.clone();
        Calendar to = singleSelection ? (Calendar) fromCalendar.clone() : (Calendar) toCalendar.clone();
        if (to.before(from)) {
            to = (Calendar) from.clone();
        }
        if (maxRangeDays > 0) {
            Calendar limit = (Calendar) from.clone();
            limit.add(Calendar.DAY_OF_MONTH, maxRangeDays);
            if (to.after(limit)) {
                to = limit;
            }
        }
        if (listener != null) {
            listener.onDatesPicked(from, to);
            listener.onDateRangeSelected(from, to);
            listener.onDateSelected(from, to);
            if (listener instanceof Listener) {
                ((Listener) listener).onDatesSelected(from, to);
            }
        }
        if (autoClose) {
            hidePicker();
        }
    }

    private void cancelled() {
        if (listener != null) {
            listener.onDateCancelled();
            listener.dismissPicker();
            if (listener instanceof Listener) {
                ((Listener) listener).onCancel();
            }
        }
    }
}

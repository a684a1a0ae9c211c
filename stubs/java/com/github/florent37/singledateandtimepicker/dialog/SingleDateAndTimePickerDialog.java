/*
 * Copies the builder's settings into final fields, raising a minute step below 1 to 1. display
 * opens the first platform picker, and each picker's callback chains to the time picker or to
 * deliver. The shown dialog is kept in current so close can dismiss it, and isDisplaying turns
 * false on delivery, cancel or close. Minutes are rounded down: 37 with a step of 5 gives 35. With
 * neither days nor hours asked for, the date picker is still shown.
 */
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for SingleDateAndTimePicker's dialog, built on the platform pickers: with days shown it
 * opens a DatePickerDialog (limited to the min/max range), then, with hours shown, a
 * TimePickerDialog (12- or 24-hour as asked, minutes rounded to the step); with only hours it opens
 * the TimePickerDialog alone on the default date. The chosen moment goes to the listener's
 * onDatesSelected; cancelling calls onClose. The bottom-sheet style is not rebuilt: the pickers
 * show as plain dialogs.
 */
public class SingleDateAndTimePickerDialog extends BaseDialog {
    /** Told of the chosen moment (a one-item list) or that the picker closed without one. */
    public interface Listener {
        void onDatesSelected(List<? extends Date> dates);

        void onClose();
    }

    private final Context context;
    private final String title;
    private final Date defaultDate;
    private final Date minDate;
    private final Date maxDate;
    private final int minutesStep;
    private final boolean displayDays;
    private final boolean displayHours;
    private final boolean displayMinutes;
    private final boolean displayAmPm;
    private final String doneText;
    private final boolean cancelable;
    private final Listener listener;
    private Dialog current;

    private SingleDateAndTimePickerDialog(Builder b) {
        context = b.context;
        title = b.title;
        defaultDate = b.defaultDate;
        minDate = b.minDate;
        maxDate = b.maxDate;
        minutesStep = Math.max(1, b.minutesStep);
        displayDays = b.displayDays;
        displayHours = b.displayHours;
        displayMinutes = b.displayMinutes;
        displayAmPm = b.displayAmPm;
        doneText = b.doneText;
        cancelable = b.cancelable;
        listener = b.listener;
    }

    @Override
    public void display() {
        Calendar calendar = Calendar.getInstance();
        if (defaultDate != null) calendar.setTime(defaultDate);
        isDisplaying = true;
        if (displayDays || !displayHours) showDate(calendar);
        else showTime(calendar);
    }

    private void showDate(Calendar calendar) {
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            if (displayHours) showTime(calendar);
            else deliver(calendar);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) dialog.getDatePicker().setMinDate(minDate.getTime());
        if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getTime());
        prepare(dialog);
        if (doneText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, doneText, dialog);
        current = dialog;
        dialog.show();
    }

    private void showTime(Calendar calendar) {
        TimePickerDialog dialog = new TimePickerDialog(context, (view, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            int stepped = displayMinutes ? minute / minutesStep * minutesStep : 0;
            calendar.set(Calendar.MINUTE, stepped);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            deliver(calendar);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), !displayAmPm);
        prepare(dialog);
        if (doneText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, doneText, dialog);
        current = dialog;
        dialog.show();
    }

    private void prepare(Dialog dialog) {
        if (title != null) dialog.setTitle(title);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(d -> {
            isDisplaying = false;
            if (listener != null) listener.onClose();
        });
    }

    private void deliver(Calendar calendar) {
        isDisplaying = false;
        if (listener != null) listener.onDatesSelected(Collections.singletonList(calendar.getTime()));
    }

    @Override
    public void close() {
        isDisplaying = false;
        if (current != null && current.isShowing()) current.dismiss();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private Date defaultDate;
        private Date minDate;
        private Date maxDate;
        private int minutesStep = 5;
        private boolean bottomSheet;
        private boolean displayDays = true;
        private boolean displayHours = true;
        private boolean displayMinutes = true;
        private boolean displayAmPm = true;
        private String doneText;
        private boolean cancelable = true;
        private Listener listener;
        private SingleDateAndTimePickerDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder defaultDate(Date date) {
            defaultDate = date;
            return this;
        }

        public Builder minDateRange(Date date) {
            minDate = date;
            return this;
        }

        public Builder maxDateRange(Date date) {
            maxDate = date;
            return this;
        }

        public Builder minutesStep(int step) {
            minutesStep = step;
            return this;
        }

        /** Accepted; the stand-in shows plain dialogs. */
        public Builder bottomSheet(boolean bottomSheet) {
            this.bottomSheet = bottomSheet;
            return this;
        }

        public Builder displayDays(boolean display) {
            displayDays = display;
            return this;
        }

        public Builder displayHours(boolean display) {
            displayHours = display;
            return this;
        }

        public Builder displayMinutes(boolean display) {
            displayMinutes = display;
            return this;
        }

        public Builder displayAmPm(boolean display) {
            displayAmPm = display;
            return this;
        }

        public Builder doneText(String text) {
            doneText = text;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public SingleDateAndTimePickerDialog build() {
            dialog = new SingleDateAndTimePickerDialog(this);
            return dialog;
        }

        public void display() {
            build().display();
        }

        /** Closes the dialog this builder built last, if it is showing. */
        public void close() {
            if (dialog != null) dialog.close();
        }
    }
}

/*
 * Shows a tappable value that opens a bottom-sheet date and/or time picker, keeps the picked
 * instant in a Calendar and reports it back to the form. The constructor inflates the layout and
 * routes clicks on the value view to onClick. setFormData stores the form item and applies its
 * hint, label and validation codes. onClick configures the shared picker builder from the item's
 * bounds and the date mode, and the picker listener writes the pick into the calendar and the
 * value view. validate checks only the required flag against the shown text, while getValueText
 * formats the same calendar with a fixed server pattern rather than the display pattern.
 */
package form.field;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomTextView;

import kotlin.text.StringsKt;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.binding.DateFormFieldBinding;

import com.welratec.report.detail.componentes.LabelTextView;

import welratec.trakzee.extra.DateRangeHelper;
import welratec.trakzee.extra.ExtraUtils;
import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.TableFormItem;

public final class DateFormField extends FormFieldView implements View.OnClickListener {
    
    // 5: date only, 6: time only, 7 (default): date and time
    private int dateMode;
    private Context context;
    private LabelTextView labelView;
    private AppCompatTextView valueView;
    private Calendar calendar;
    /**
     * Created once per field and reused by every onClick, which sets its options again and builds
     * a new dialog from it each time; the selection listener also closes the sheet through this
     * builder.
     */
    private SingleDateAndTimePickerDialog.Builder datePicker;
    private boolean required;
    /**
     * Supplies the user's date pattern for the displayed text only; the time part of every pattern
     * comes from ExtraUtils.
     */
    private TrackPreferences dateHelper; 
    private TableFormItem formItem;

    /**
     * Runs the one-argument constructor first, so the layout is inflated while the mode is still 7
     * and only then replaced by dateType; initView does not read the mode, so this order does not
     * affect the view.
     */
    public DateFormField(Context context, int dateType) {
        this(context);
        this.dateMode = dateType;

    }
    public DateFormField(Context context) {
        super(context);
        this.context=context;
         // Starts at the current instant, so getValueText returns a formatted construction time
         // even before the user picks anything.
         calendar= Calendar.getInstance();
         datePicker = new SingleDateAndTimePickerDialog.Builder(context);
         dateHelper = new TrackPreferences(context);
        dateMode = 7;
        initView(context);

    }
    /**
     * Formats the held calendar for sending, independent of the user's display format: mode 5
     * gives yyyy-MM-dd alone, mode 6 only the app time pattern, and mode 7 or any other mode the
     * date, a space, then the time pattern.
     */
    private String getUserDateAndTimeForServer() {
        switch (dateMode) {
            case 5:
                return DateRangeHelper.INSTANCE.formatMillis("yyyy-MM-dd", calendar.getTimeInMillis());
            case 6:
                final String timeFormat = ExtraUtils.Companion.getTimeFormatPattern();
                return DateRangeHelper.INSTANCE.formatMillis(timeFormat, calendar.getTimeInMillis());
        }
        final String userDateFormat = "yyyy-MM-dd " + ExtraUtils.Companion.getTimeFormatPattern();
        return DateRangeHelper.INSTANCE.formatMillis(userDateFormat, calendar.getTimeInMillis());
    }

    @Override
    public boolean validate() {
        // Only a blank, required value fails; with no value view or a null text the field counts
        // as valid. The message fills its one format argument with the item's label, or null when
        // no item was set.
        if (valueView != null) {
            final CharSequence date = valueView.getText();
            if (date != null) {
                if (required && StringsKt.isBlank(date)) {
                    Context ctx = context;
                    String format = ctx.getString(R.string.table_form_date_time_validation);
                    Object[] objArr = new Object[1];
                    TableFormItem tableFormItem = formItem;
                    objArr[0] = tableFormItem != null ? tableFormItem.getLabel() : null;
                    showToast(ctx, String.format(format, objArr));
                    return false;

                }
            }
        }
        return true;
    }


    @Override
    public TableFormItem getTaskFormItem() {
       return formItem;
    }

    @Override
    public String getValueText() {
        return getUserDateAndTimeForServer();
    }

    /**
     * Inflates with attachToParent true, so the binding's root is added inside this LinearLayout;
     * the click listener is attached only when the nested layout supplies a value view.
     */
    public final void initView(Context context) {

        DateFormFieldBinding binding = DateFormFieldBinding.inflate(LayoutInflater.from(context), this, true);

        labelView =  binding.fieldLayout.getLabelTextView();
        valueView =  binding.fieldLayout.getValueTextView();
        if (valueView != null) {
            valueView.setOnClickListener(this);
        }
    }
    @Override
    public void onClick(View v) {
        SingleDateAndTimePickerDialog.Builder datePickerBuilder;

        // Hides the soft keyboard, using the label view, before the picker sheet opens.
        ExtraUtils.Companion.hideKeyboard(context, labelView);
        String title = context.getString(R.string.select_date);
        boolean isMinTimeForMaxTime = false;
        boolean isTimeForMaxTime = false;
        // A bound of 0 on the item means no limit, so minDateRange is set only for non-zero
        // values; with no form item yet the condition holds and the bound is built from 0
        // milliseconds.
        if (!(formItem!=null && formItem.getMin()== 0)) {
            Calendar minDate = Calendar.getInstance();
            minDate.setTimeInMillis(formItem != null?formItem.getMin():0);
             datePicker.minDateRange(minDate.getTime());

        }
        // Same rule for the upper bound: a getMax() of 0 skips maxDateRange, while any other value
        // becomes a Date through a Calendar set to those milliseconds.
        if (!(formItem!=null && formItem.getMax() == 0)) {
            Calendar max = Calendar.getInstance();
            max.setTimeInMillis(formItem != null?formItem.getMax():0);

            datePicker.maxDateRange(max.getTime());

        }
        // The first flag drives the day wheel and the second the hour and minute wheels: mode 5
        // shows days only, mode 6 shows hours and minutes only under the time title, and mode 7
        // shows all three.
        switch (dateMode) {
            case 5:
                isMinTimeForMaxTime = true;
                datePickerBuilder = datePicker;
                break;
            case 6:
                title = context.getString(R.string.select_time);
                isMinTimeForMaxTime = false;
                isTimeForMaxTime = true;
                datePickerBuilder = datePicker;
                break;
            case 7:
                isMinTimeForMaxTime = true;
                isTimeForMaxTime = true;
                datePickerBuilder = datePicker;
                break;
            // Unknown modes build the picker here with both flags set as in mode 7, then return
            // before the shared build below.
            default:
                 isMinTimeForMaxTime = true;
                 isTimeForMaxTime = true;
                 datePickerBuilder = datePicker;
                 datePickerBuilder
                        .title(title)
                        .defaultDate(calendar.getTime())
                        .minutesStep(1)
                        .bottomSheet(true)
                        .displayDays(isMinTimeForMaxTime)
                        .displayHours(isTimeForMaxTime)
                        .displayMinutes(isTimeForMaxTime)
                        .displayAmPm(!ExtraUtils.Companion.is24HourFormat())
                         .doneText(getContext().getString(R.string.done))
                         .cancelable(true)
                        .listener(new SingleDateAndTimePickerDialog.Listener() {
                            @Override
                            public void onClose() {

                            }

                            @Override
                            public void onDatesSelected(List<? extends Date> dates) {
                                if (!dates.isEmpty()) {
                                    calendar.setTime(dates.get(0));

                                    TextView valueView = DateFormField.this.valueView;
                                    if (valueView != null) {
                                        Calendar $this$time = calendar;
                                        valueView.setText(formatCalendar($this$time));
                                    }

                                    datePicker.close();
                                }
                            }
                        })
                        .build()
                        .display();
                return;
        }
        // Opens on the current calendar value, so the picker starts from the last pick. Minutes
        // step by 1, and the AM/PM wheel appears only when ExtraUtils does not report a 24-hour
        // format.
        datePickerBuilder.title(title)
                .defaultDate(calendar.getTime())
                .minutesStep(1)
                .bottomSheet(true)
                .displayDays(isMinTimeForMaxTime)
                .displayHours(isTimeForMaxTime)
                .displayMinutes(isTimeForMaxTime)
                .displayAmPm(!ExtraUtils.Companion.is24HourFormat())
                .doneText(getContext().getString(R.string.done))
                .cancelable(true)
                .listener(new SingleDateAndTimePickerDialog.Listener() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onDatesSelected(List<? extends Date> dates) {
                        // An empty selection leaves the calendar, the shown text and the open
                        // sheet unchanged; otherwise only the first date is kept, shown through
                        // formatCalendar, and the sheet is closed.
                        if (!dates.isEmpty()) {
                            calendar.setTime(dates.get(0));

                            TextView valueView = DateFormField.this.valueView;
                            if (valueView != null) {
                                Calendar $this$time = calendar;
                                valueView.setText(formatCalendar($this$time));
                            }

                            datePicker.close();
                        }
                    }
                })
                .build()
                .display();
    }
    /**
     * Mirrors the mode split of getUserDateAndTimeForServer but with the user's date pattern: mode
     * 7 and unknown modes give the user date pattern, one space, then the time pattern. The
     * parameter shadows the field, and the callers here pass the field itself.
     */
    private String formatCalendar(Calendar calendar) {
        String pattern;
        switch (dateMode) {
            case 5:
                pattern = dateHelper.getUserDateFormat();
                break;
            case 6:
                pattern = ExtraUtils.Companion.getTimeFormatPattern();
                break;
            case 7:
                pattern = dateHelper.getUserDateFormat() + ' ' + ExtraUtils.Companion.getTimeFormatPattern();
                break;
            default:
                pattern = dateHelper.getUserDateFormat() + ' ' + ExtraUtils.Companion.getTimeFormatPattern();
                break;
        }
        return DateRangeHelper.INSTANCE.formatMillis(pattern, calendar.getTimeInMillis());
    }

    @Override
    public void setFormData(TableFormItem taskformitem) {

            // Expects a non-null item, because its hint, validation list and label are read
            // directly; the stored item later supplies the label for validate's message and the
            // bounds for onClick.
            formItem = taskformitem;
            if (valueView != null) {
                valueView.setHint(taskformitem.getHint());
            }
              setValidation( taskformitem.getValidation());
              if (labelView != null) {
                  labelView.setText(ExtraUtils.Companion.translateLabel("3015", taskformitem.getLabel()));
              }
    }
    @Override
    public void setValidation(List<Integer >validations)  {
        // Codes are handled in list order and only code 0 has an effect: it sets required, which
        // validate reads, and turns on the label's asterisk. Other codes are ignored, and required
        // is never reset to false here.
        for (Integer i : validations) {
            int v = i;
            switch (v) {
                case 0:
                         required = true;
                         CustomTextView customTextView = labelView;
                         if (customTextView != null) {
                             customTextView.setAsteriskMark(true);
                         }
                   break;
            }
        }
    }

}

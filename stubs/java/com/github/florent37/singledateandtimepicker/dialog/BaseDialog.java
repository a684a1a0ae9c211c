package com.github.florent37.singledateandtimepicker.dialog;

/**
 * Stand-in for SingleDateAndTimePicker's BaseDialog (the library is not served by the registries
 * here): a picker dialog that can be shown and closed.
 */
public abstract class BaseDialog {
    /**
     * A picker shown in a dialog that has a label and redraws its value on refresh. The app's own
     * date picker (app.ui2.DateRangePickerDialog) is used through this type.
     */
    public interface BasePicker {
        void setLabel(String label);

        void refresh();
    }

    protected boolean isDisplaying;

    public abstract void display();

    public abstract void close();

    public boolean isDisplaying() {
        return isDisplaying;
    }
}

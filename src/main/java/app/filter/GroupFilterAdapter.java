package app.filter;

import android.content.Context;

/**
 * The first (group or company) level of app.dialog2.FilterDialog; a change of the checked items is passed to the
 * dialog, which rebuilds the levels below.
 */
public final class GroupFilterAdapter extends SelectionFilterAdapter {
    private SelectionListener listener;

    public interface SelectionListener {
        void onGroupSelectionChanged(boolean isChecked);
    }

    public GroupFilterAdapter(Context context) {
        super(context);
    }

    @Override
    protected void notifySelectionChanged(boolean isChecked) {
        if (listener != null) {
            listener.onGroupSelectionChanged(isChecked);
        }
    }

    public final void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}

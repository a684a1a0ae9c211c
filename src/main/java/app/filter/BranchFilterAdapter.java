package app.filter;

import android.content.Context;

/**
 * The second (branch or fleet) level of app.dialog2.FilterDialog; a change of the checked items is passed to the
 * dialog, which rebuilds the levels below.
 */
public final class BranchFilterAdapter extends SelectionFilterAdapter {
    private SelectionListener listener;

    public interface SelectionListener {
        void onBranchSelectionChanged(boolean isChecked);
    }

    public BranchFilterAdapter(Context context) {
        super(context);
    }

    @Override
    protected void notifySelectionChanged(boolean isChecked) {
        if (listener != null) {
            listener.onBranchSelectionChanged(isChecked);
        }
    }

    public final void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}

package app.adapters;

import android.content.Context;

import app.filter.FilterItem;
import app.filter.SelectionFilterAdapter;

/**
 * Jobs of the job filter dialog; the dialog fills it row by row, with an "All" row (id 0) first.
 */
public final class NewAdapterJob extends SelectionFilterAdapter {
    private OnSelectionChangeListener listener;

    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }

    public NewAdapterJob(Context context) {
        super(context);
    }

    @Override
    protected void notifySelectionChanged(boolean isChecked) {
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    public final void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }

    public final void clearList() {
        clearItems();
    }

    public final void addItem(int position, FilterItem item) {
        insertItem(position, item);
    }
}

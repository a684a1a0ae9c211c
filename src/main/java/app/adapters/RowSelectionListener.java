package app.adapters;

/**
 * A row view holder that shows when it is picked up for dragging and when it is put down.
 */
public interface RowSelectionListener {
    void onItemSelected();

    void onItemCleared();
}

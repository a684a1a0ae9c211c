/*
 * Callback for a list position being selected or removed.
 */
package app.listeners;

public interface ItemSelectionListener {
    void onItemSelected(int position);

    void onItemRemoved(int position);
}

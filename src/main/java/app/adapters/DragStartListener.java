package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told by an arrangement row when the user long-presses it, so the host can start the
 * ItemTouchHelper drag for that row.
 */
public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

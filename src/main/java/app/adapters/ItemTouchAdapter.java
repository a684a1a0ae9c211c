package app.adapters;

/**
 * An adapter whose rows can be reordered by dragging (see {@link ArrangementItemTouchCallback}).
 */
public interface ItemTouchAdapter {
    /** Moves the row at sourcePosition to targetPosition; returns true when it moved. */
    boolean onItemMove(int sourcePosition, int targetPosition);

    /** Called once when a drag is released, with the first and the last position of the row. */
    void onDragFinished(int sourcePosition, int targetPosition);
}

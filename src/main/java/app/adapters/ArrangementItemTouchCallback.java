/*
 * Turns ItemTouchHelper drag steps into ItemTouchAdapter calls. Each step calls onItemMove, and
 * when the gesture ends onDragFinished gets the first start and the last target. dragFrom and
 * dragTo carry these across the steps of one gesture, and clearView resets them. Row holders that
 * implement RowSelectionListener are told when they are picked up and when they are dropped.
 */
package app.adapters;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for the arrangement lists: rows move up and down (and sideways in grids), no
 * swipe. Drags start from the row's long press through {@link DragStartListener}, not from
 * ItemTouchHelper's own long press.
 */
public class ArrangementItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter adapter;
    private int dragFrom = RecyclerView.NO_POSITION;
    private int dragTo = RecyclerView.NO_POSITION;

    public ArrangementItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Grid lists also allow sideways moves, since neighbours sit left and right.
        if (recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) {
            dragFlags |= ItemTouchHelper.START | ItemTouchHelper.END;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types never swap places.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int from = source.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        // Only the first step sets dragFrom, so dragging 2→3→4 ends with onDragFinished(2, 4).
        if (dragFrom == RecyclerView.NO_POSITION) {
            dragFrom = from;
        }
        dragTo = to;
        return adapter.onItemMove(from, to);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof RowSelectionListener) {
            ((RowSelectionListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof RowSelectionListener) {
            ((RowSelectionListener) viewHolder).onItemCleared();
        }
        // A gesture that never reached onMove leaves both unset, and no finish is reported.
        if (dragFrom != RecyclerView.NO_POSITION && dragTo != RecyclerView.NO_POSITION) {
            adapter.onDragFinished(dragFrom, dragTo);
        }
        // Cleared so the next gesture starts from its own first position.
        dragFrom = RecyclerView.NO_POSITION;
        dragTo = RecyclerView.NO_POSITION;
    }
}

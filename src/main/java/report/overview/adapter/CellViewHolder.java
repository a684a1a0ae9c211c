package report.overview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one body row of a table; the row view is a LinearLayout with one cell per column.
 */
public class CellViewHolder extends RecyclerView.ViewHolder {
    public CellViewHolder(View itemView) {
        super(itemView);
    }
}

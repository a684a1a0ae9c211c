/*
 * Each threshold string is shown as ">= value min" text, and the chosen index lives only in
 * selectedItem, which both the external setter and the row tap write. A tap stores the tapped
 * position, asks every row to rebind so the check images follow the new choice, and then reports
 * the position to the listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

import app.binding.SpeedItemBinding;

/**
 * Single-choice list of stoppage thresholds (minutes from R.array.stoppage). The selected row's
 * check image is enabled; a tap reports the row's index to the listener.
 */
public final class StoppageAdapter extends RecyclerView.Adapter<StoppageAdapter.StoppageViewHolder> {
    private final Context context;
    private final String[] items;
    private final StoppageSelectionListener listener;
    /**
     * -1 matches no position, so no check image is enabled until a choice is made.
     */
    private int selectedItem = -1;

    public interface StoppageSelectionListener {
        void onStoppageSelected(int position);
    }

    public StoppageAdapter(Context context, String[] items, StoppageSelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * No refresh is requested here, so rows already on screen keep their old check state until
     * they are bound again; call this before the list is shown or refresh afterwards.
     */
    public void setSelectedItem(int position) {
        this.selectedItem = position;
    }

    @Override
    public StoppageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoppageViewHolder(SpeedItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(StoppageViewHolder holder, int position) {
        // For an item "5" the row reads ">= 5 " followed by the R.string.min text.
        holder.binding.tvSpeed.setText(">= " + items[position] + " " + context.getString(R.string.min));
        holder.binding.ivSelectedSpeed.setEnabled(selectedItem == position);
        holder.binding.layoutSpeed.setOnClickListener(view -> {
            // Read when the tap happens rather than captured at bind time, so it follows any move
            // of the row since then.
            int pos = holder.getBindingAdapterPosition();
            selectedItem = pos;
            // A full refresh is needed because the previously chosen row must have its check image
            // disabled too.
            notifyDataSetChanged();
            // The listener is called without a null check, so the constructor needs a non-null
            // one.
            listener.onStoppageSelected(pos);
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    static final class StoppageViewHolder extends RecyclerView.ViewHolder {
        final SpeedItemBinding binding;

        StoppageViewHolder(SpeedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows a job's checkpoints in a RecyclerView, one row per JobDetailItem.Checkpoint.
 * setCheckpoints swaps in a new list and refreshes. onCreateViewHolder inflates a
 * CheckpointBinding row, and onBindViewHolder hands it to CheckpointViewHolder.bind, which reads
 * the checkpoint at the holder's current position and fills in the text, halt times and status
 * colours. A tap on a row goes back through getListener to the OnCheckpointClickListener given to
 * the constructor.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import app.binding.CheckpointBinding;

import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.models.JobDetailItem;

public final class CheckpointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before setCheckpoints. setCheckpoints then stores the
     * caller's list itself, not a copy.
     */
    private ArrayList<JobDetailItem.Checkpoint> alCheckpoint;
    private final Context context;
    private final OnCheckpointClickListener listener;

    public final class CheckpointViewHolder extends RecyclerView.ViewHolder {

        private final CheckpointBinding binding;

        public CheckpointViewHolder(CheckpointBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Looks the item up by getAbsoluteAdapterPosition instead of a passed-in position, so it
         * must only run while the holder is bound to a position inside alCheckpoint.
         */
        public final void bind() {
            JobDetailItem.Checkpoint item = alCheckpoint.get(getAbsoluteAdapterPosition());
            AppCompatImageView ivSequence = binding.ivSequence;
            Context context = binding.getRoot().getContext();
            ImageHelper imageHelper = new ImageHelper(context);
            // The same status colour resource id goes to both the sequence icon and the status
            // text. Status 0, 1 and 2 map to the missed, visited and upcoming colours; any other
            // value maps to the default colour.
            ivSequence.setImageBitmap(imageHelper.createPointIcon(context, item.getSeqNo(), statusTextColor(item.getStatus())));
            binding.tvStatus.setTextColor(ContextCompat.getColor(getContext(), statusTextColor(item.getStatus())));
            binding.tvStatus.setText(item.getStatusLabel());
            binding.ivStatusBackground.setColorFilter(ContextCompat.getColor(getContext(), statusBackgroundColor(item.getStatus())));

            binding.tvName.setText(item.getName());
            binding.tvVisitedVia.setText(item.getPointVisitedVia());
            binding.tvLocation.setText(item.getLocation());
            binding.tvVehicleNumber.setText(item.getVehicleNumber());
            binding.tvCollectorName.setText(item.getCollectorName());
            // An empty or null halt value leaves the field blank. Otherwise a space and the
            // R.string.hrs text are appended, so "1.5" shows as "1.5" followed by that unit.
            binding.tvPermissibleHalt.setText(TextUtils.isEmpty(item.getPermissibleHalt()) ? "" : item.getPermissibleHalt() + " " + getContext().getString(R.string.hrs));
            binding.tvHaltTime.setText(TextUtils.isEmpty(item.getActualHalt()) ? "" : item.getActualHalt() + " " + getContext().getString(R.string.hrs));

            View groupVisit = binding.groupVisit;
            // The visit details group appears only for status 1, the visited status. GONE frees
            // its space for every other status.
            groupVisit.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);


            // The lambda captures this bind's item, but onRowClick reads the position again at
            // click time.
            this.itemView.setOnClickListener((View v) -> onRowClick(CheckpointAdapter.this, CheckpointViewHolder.this, item, v));

        }

        private final void onRowClick(CheckpointAdapter adapter, CheckpointViewHolder holder, JobDetailItem.Checkpoint item, View v) {
            adapter.getListener().onItemClick(holder.getAbsoluteAdapterPosition(), item);
        }

        private final int statusTextColor(int status) {
            switch (status) {
                case 0:
                    return R.color.colorCheckpointMissed;
                case 1:
                    return R.color.colorCheckpointVisited;
                case 2:
                    return R.color.colorCheckpointUpcoming;
                default:
                    return R.color.colorCheckpointDefault;
            }
        }

        /**
         * Unknown statuses fall back to plain white instead of a status tint.
         */
        private final int statusBackgroundColor(int status) {
            switch (status) {
                case 0:
                    return R.color.colorCheckpointMissedBackground;
                case 1:
                    return R.color.colorCheckpointVisitedBackground;
                case 2:
                    return R.color.colorCheckpointUpcomingBackground;
                default:
                    return R.color.colorWhite;
            }
        }
    }

    public interface OnCheckpointClickListener {
        void onItemClick(int position, JobDetailItem.Checkpoint item);
    }

    public CheckpointAdapter(Context context, OnCheckpointClickListener recyclerItemClickListener) {
        this.context = context;
        this.listener = recyclerItemClickListener;
        this.alCheckpoint = new ArrayList<>();
    }

    public final Context getContext() {
        return this.context;
    }

    public final OnCheckpointClickListener getListener() {
        return this.listener;
    }

    /**
     * The cast holds because onCreateViewHolder only creates CheckpointViewHolder. The position
     * argument goes unused because bind reads its own position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CheckpointViewHolder) holder).bind();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        CheckpointBinding it = CheckpointBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new CheckpointViewHolder(it);
    }

    public int getItemCount() {
        return this.alCheckpoint.size();
    }

    public final void setCheckpoints(ArrayList<JobDetailItem.Checkpoint> alCheckpoint) {
        this.alCheckpoint = alCheckpoint;
        // Refreshes every row, since the old and new lists are not compared.
        this.notifyDataSetChanged();
    }
}

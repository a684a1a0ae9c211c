/*
 * Shows a job's checkpoints in a RecyclerView, with one inflated CheckpointBinding2 row per
 * checkpoint. setCheckpoints swaps in a whole list and redraws it. Each CheckpointViewHolder then
 * reads its own checkpoint from the adapter's current list, using its adapter position, when it is
 * bound. A checkpoint's integer status chooses both the text and icon color and the background
 * tint, and only status 1 shows the visit details group.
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

import app.binding.CheckpointBinding2;

import com.gentrax.gentrax.R;

import java.util.ArrayList;

import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.models.JobDetailItem;

public final class CheckpointPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setCheckpoints is called.
     */
    private ArrayList<JobDetailItem.Checkpoint> checkpoints = new ArrayList<>();

    public CheckpointPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy and rebinds every row. A null argument
     * makes the next getItemCount call throw.
     */
    public final void setCheckpoints(ArrayList<JobDetailItem.Checkpoint> alCheckpoint) {
        checkpoints = alCheckpoint;
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return checkpoints.size();
    }

    /**
     * The position argument is ignored because bind() looks up its item through
     * getAbsoluteAdapterPosition. The cast assumes each holder was created by onCreateViewHolder
     * below.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CheckpointViewHolder) holder).bind();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        CheckpointBinding2 binding = CheckpointBinding2.inflate(LayoutInflater.from(context), parent, false);
        return new CheckpointViewHolder(binding);
    }

    public final class CheckpointViewHolder extends RecyclerView.ViewHolder {
        private final CheckpointBinding2 binding;

        public CheckpointViewHolder(CheckpointBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Returns a color resource id, not a color value, so the caller resolves it with
         * ContextCompat.getColor. Statuses other than 0, 1 and 2 fall back to colorWhite.
         */
        private int getStatusBackgroundColor(int status) {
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

        /**
         * Uses the same status keys as the background mapping and is used for both the label text
         * and the numbered icon. An unknown status gets colorCheckpointDefault.
         */
        private int getStatusTextColor(int status) {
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

        public final void bind() {
            // If the holder is not currently tied to a position, getAbsoluteAdapterPosition
            // returns RecyclerView.NO_POSITION (-1) and get() throws.
            JobDetailItem.Checkpoint checkpoint = checkpoints.get(getAbsoluteAdapterPosition());
            JobDetailItem.Checkpoint item = checkpoint;
            AppCompatImageView icon = binding.checkpointIcon;
            ImageHelper imageHelper = new ImageHelper(binding.getRoot().getContext());
            Context context = binding.getRoot().getContext();
            // ImageHelper draws the icon bitmap from the sequence number, and is passed the status
            // color as a resource id that has not yet been resolved.
            icon.setImageBitmap(imageHelper.createPointIcon(context, item.getSeqNo(), getStatusTextColor(item.getStatus())));
            binding.statusLabel.setTextColor(ContextCompat.getColor(getContext(), getStatusTextColor(item.getStatus())));
            binding.statusLabel.setText(item.getStatusLabel());
            // Tints the existing background view with a color filter instead of replacing its
            // drawable.
            binding.statusBackground.setColorFilter(ContextCompat.getColor(getContext(), getStatusBackgroundColor(item.getStatus())));
            binding.checkpointName.setText(item.getName());
            binding.visitedVia.setText(item.getPointVisitedVia());
            binding.location.setText(item.getLocation());
            binding.vehicleNumber.setText(item.getVehicleNumber());
            binding.collectorName.setText(item.getCollectorName());
            // TextUtils.isEmpty treats null and "" alike and shows a blank field for both.
            // Otherwise the value gets a space and the R.string.hrs text appended, so "2" becomes
            // "2" plus " " plus that string.
            binding.permissibleHalt.setText(TextUtils.isEmpty(item.getPermissibleHalt()) ? "" : item.getPermissibleHalt() + " " + getContext().getString(R.string.hrs));
            binding.haltDuration.setText(TextUtils.isEmpty(item.getActualHalt()) ? "" : item.getActualHalt() + " " + getContext().getString(R.string.hrs));
            View groupVisit = binding.groupVisit;
            boolean isShow;
            // Only status 1 shows the visit group. GONE, rather than INVISIBLE, lets the layout
            // collapse the space it would take.
            isShow = item.getStatus() == 1;
            groupVisit.setVisibility((isShow) ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Shows dash cam snapshots in a RecyclerView list, one row per DashCamSnapshotItem. The caller
 * hands a list to setSnapshots, onCreateViewHolder inflates a row binding, and onBindViewHolder
 * asks the holder to fill it from the item at its current position. Each bound row gets the insert
 * time, a mm:ss duration read from the snapshot url through MediaPlayer, and an image loaded
 * through loadImage, whose bitmap is also stored on the item. A tap on a row hands that row's item
 * to the OnSnapshotClickListener given at construction.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashCamItemBinding;
import app.ui.helpers.ImageViewUtilsKt;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gentrax.gentrax.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.DashCamSnapshotItem;

/**
 * Adapter to show snapshots captured by Dash Cam
 */
public final class DashCamSnapshotAdapter extends RecyclerView.Adapter<DashCamSnapshotAdapter.SnapshotViewHolder> {
    /**
     * Used to inflate rows, as the MediaPlayer data source, and to load the placeholder drawable
     * when an image fails.
     */
    private final Context context;
    private final OnSnapshotClickListener listener;
    /**
     * Starts empty, so getItemCount returns 0 before setSnapshots is first called; after that it
     * holds the caller's list itself, not a copy.
     */
    private ArrayList<DashCamSnapshotItem> snapshots;
    private final TrackPreferences helper;

    public DashCamSnapshotAdapter(final Context context, final OnSnapshotClickListener onVideoClickListener, final TrackPreferences helper) {
        super();
        this.context = context;
        this.listener = onVideoClickListener;
        this.helper = helper;
        this.snapshots = new ArrayList<DashCamSnapshotItem>();
    }

    // Reads the media length at the url and formats it as mm:ss
    private final String getVideoDuration(final String url) {
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(this.context, Uri.parse(url));
            player.prepare();
            // The result is in milliseconds; for example 125000 gives minutes 2 and seconds 125 -
            // 120 = 5, formatted as 02:05. Minutes are padded to two digits but not capped, so 100
            // minutes shows as 100:00.
            final long duration = player.getDuration();
            final Locale locale = Locale.ENGLISH;
            final Object[] args = new Object[2];
            final TimeUnit unit = TimeUnit.MILLISECONDS;
            args[0] = unit.toMinutes(duration);
            args[1] = unit.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(duration));
            final String formatted = String.format(locale, "%02d:%02d", Arrays.copyOf(args, 2));
            return formatted;
        } catch (Throwable throwable) {
            // Any failure, such as an unreachable url, leaves the duration empty.
            return "";
        } finally {
            // Runs on every path, including the early return and the catch; player stays null only
            // when the constructor itself threw, so there is nothing to release.
            if (player != null) {
                player.release();
            }
        }
    }

    /**
     * Replaces the list reference and redraws every row, since no finer change notification is
     * sent.
     */
    public final void setSnapshots(final ArrayList<DashCamSnapshotItem> snapshots) {
        this.snapshots = snapshots;
        this.notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.snapshots.size();
    }

    @Override
    public void onBindViewHolder(final SnapshotViewHolder snapshotViewHolder, final int position) {
        snapshotViewHolder.bind();
    }

    @Override
    public SnapshotViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final DashCamItemBinding binding = DashCamItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        return new SnapshotViewHolder(binding);
    }

    public interface OnSnapshotClickListener
    {
        void onSnapshotClick(final DashCamSnapshotItem item);
    }

    /**
     * Snapshot holder.
     * Takes URL of the image from the list, & places it in the video view
     */
    public final class SnapshotViewHolder extends RecyclerView.ViewHolder
    {
        private final DashCamItemBinding binding;

        public SnapshotViewHolder(final DashCamItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static final void onSnapshotViewClick(final DashCamSnapshotAdapter dashCamSnapshotAdapter, final SnapshotViewHolder snapshotViewHolder, final View view) {
            dashCamSnapshotAdapter.listener.onSnapshotClick((DashCamSnapshotItem)dashCamSnapshotAdapter.snapshots.get(snapshotViewHolder.getBindingAdapterPosition()));
        }

        public final void bind() {
            // Hides the divider (GONE) under the last row and shows it (VISIBLE) elsewhere; both
            // branches are needed because holders are reused across positions.
            if (this.getBindingAdapterPosition() == snapshots.size() - 1) {
                this.binding.divider.setVisibility(8);
            } else {
                this.binding.divider.setVisibility(0);
            }

            this.binding.tvInsertedTime.setText(snapshots.get(this.getBindingAdapterPosition()).getInsertedTime());

            // The duration is recomputed on each bind by opening the snapshot url, and shows an
            // empty string when that fails.
            this.binding.tvDuration.setText((CharSequence)getVideoDuration(snapshots.get(this.getBindingAdapterPosition()).getSnapShotUrl()));
            // The click helper reads the position again when tapped, so the listener receives the
            // item at the holder's position at click time, not at bind time.
            this.binding.itemLayout.setOnClickListener(view -> onSnapshotViewClick(DashCamSnapshotAdapter.this, this, view));
            final AppCompatImageView ivPlaybackVideo = this.binding.ivPlaybackVideo;
            final DashCamSnapshotItem boundItem = snapshots.get(this.getBindingAdapterPosition());
            // Both callbacks return false, which lets Glide carry on with its own handling of the
            // target after the listener runs.
            ImageViewUtilsKt.loadImage(ivPlaybackVideo, snapshots.get(this.getBindingAdapterPosition()).getSnapShotUrl(), new RequestListener<Bitmap>() {

                @Override
                public boolean onLoadFailed(final GlideException exception, final Object model, final Target<Bitmap> target, final boolean isFirstResource) {
                    // On failure the image view shows the placeholder drawable.
                    SnapshotViewHolder.this.getBinding().ivPlaybackVideo.setImageDrawable(ContextCompat.getDrawable(DashCamSnapshotAdapter.this.getContext(), R.drawable.kyc_placeholder));
                    return false;
                }

                @Override
                public boolean onResourceReady(final Bitmap bitmap, final Object model, final Target<Bitmap> target, final DataSource dataSource, final boolean isFirstResource) {
                    SnapshotViewHolder.this.getBinding().ivPlaybackVideo.setImageBitmap(bitmap);
                    // The item is taken at bind time, so the bitmap stays with the item it was loaded for.
                    boundItem.setBitmap(bitmap);
                    return false;
                }
            });
        }

        public final DashCamItemBinding getBinding() {
            return this.binding;
        }
    }
}

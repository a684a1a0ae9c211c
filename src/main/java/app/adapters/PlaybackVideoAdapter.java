/*
 * Lists recorded video clips, one row per PlaybackVideoListItem, each with its duration, its
 * from–to time span and a play button. The adapter starts with an empty list and replaces the
 * whole list in setItems. Pressing play passes the item at that row's position to the
 * OnVideoClickListener, which the constructor requires.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.DashCamItemBinding;

import welratec.trakzee.models.PlaybackVideoListItem;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackVideoAdapter extends RecyclerView.Adapter<PlaybackVideoAdapter.VideoViewHolder> {
    private final Context context;
    /**
     * setItems stores the caller's list itself, so later outside changes to it appear only after a
     * refresh.
     */
    private ArrayList<PlaybackVideoListItem> items;
    private final OnVideoClickListener listener;

    public interface OnVideoClickListener {
        void onVideoSelected(PlaybackVideoListItem item);
    }

    /**
     * Looks the item up when the button is pressed, using the position captured when the row was
     * bound.
     */
    private final void onVideoClick(int position, View view) {
        OnVideoClickListener onVideoClickListener = this.listener;
        PlaybackVideoListItem playbackVideoListItem = items.get(position);
        Intrinsics.checkNotNullExpressionValue(playbackVideoListItem, "urlList[position]");
        onVideoClickListener.onVideoSelected(playbackVideoListItem);
    }

    /**
     * Swaps in the given list and redraws every row.
     */
    public final void setItems(ArrayList<PlaybackVideoListItem> urlList) {
        Intrinsics.checkNotNullParameter(urlList, "urlList");
        items = urlList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder viewHolder, final int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only the last row hides its divider: with 3 items, position 2 gets GONE and positions 0
        // and 1 get VISIBLE. Both states are set because holders are recycled.
        if (position == items.size() - 1) {
            viewHolder.getBinding().viewDivider.setVisibility(View.GONE);
        } else {
            viewHolder.getBinding().viewDivider.setVisibility(View.VISIBLE);
        }
        viewHolder.getBinding().tvDuration.setText(items.get(position).getDuration());
        // The span reads "from - to".
        viewHolder.getBinding().tvDateTime.setText(items.get(position).getFromDateTime() + " - " + items.get(position).getToDateTime());
        viewHolder.getBinding().btnPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View p1) {
                onVideoClick(position, p1);
            }
        });
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        DashCamItemBinding binding = DashCamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new VideoViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the row's views.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        private final DashCamItemBinding binding;

        public VideoViewHolder(DashCamItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final DashCamItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * Starts with an empty list, so getItemCount returns 0 until setItems is called.
     */
    public PlaybackVideoAdapter(Context context, OnVideoClickListener onVideoClickListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onVideoClickListener, "onVideoClickListener");
        this.context = context;
        listener = onVideoClickListener;
        this.items = new ArrayList<PlaybackVideoListItem>();
    }


}

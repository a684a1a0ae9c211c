/*
 * Lists video channels by title, one row for each VideoData in the list passed to setVideos. A tap
 * on a title is reported to the listener given at construction. Each bind hides the divider on the
 * last row only and installs a click handler. On a tap, the handler reads the item again from the
 * current list, formats its channel number as two digits, and passes the item and that text to
 * onChannelSelected.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.binding.VideoChannelBinding;

import welratec.trakzee.models.VideoData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class VideoChannelAdapter2 extends RecyclerView.Adapter<VideoChannelAdapter2.VideoChannelViewHolder> {
    private final Context context;
    private final VideoChannelListener listener;
    /**
     * Replaced as a whole by setVideos. Both the bind code and the click handlers read this field
     * when they run.
     */
    private ArrayList<VideoData> videos;

    public interface VideoChannelListener {
        /**
         * The second argument is the channel number as zero-padded text, such as "03".
         */
        void onChannelSelected(VideoData videoData, String str);
    }

    public VideoChannelAdapter2(Context context, VideoChannelListener onChannelClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onChannelClickListener, "onChannelClickListener");
        this.context = context;
        this.listener = onChannelClickListener;
        this.videos = new ArrayList<>();
    }

    /**
     * The list is stored by reference and every row is rebound. No finer change notice is sent.
     */
    public final void setVideos(ArrayList<VideoData> urlList) {
        Intrinsics.checkNotNullParameter(urlList, "urlList");
        this.videos = urlList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VideoChannelViewHolder viewHolder, final int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // No divider after the last channel
        if (position == this.videos.size() - 1) {
            // 8 is View.GONE and 0 is View.VISIBLE. Both branches set visibility, because a
            // recycled row keeps whatever it was last given.
            viewHolder.getBinding().viewDivider.setVisibility(8);
        } else {
            viewHolder.getBinding().viewDivider.setVisibility(0);
        }
        viewHolder.getBinding().tvChannelName.setText(this.videos.get(position).getChannelTitle());
        // The handler captures the bind-time position but reads the videos field at tap time, so
        // it indexes whichever list is current then.
        viewHolder.getBinding().tvChannelName.setOnClickListener(view -> {
            VideoChannelListener videoChannelListener = this.listener;
            VideoData videoData = videos.get(position);
            Intrinsics.checkNotNullExpressionValue(videoData, "urlList[position]");
            VideoData videoData2 = videoData;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // Channel number is passed on zero-padded to two digits
            String format = String.format(Locale.ENGLISH, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(Integer.parseInt(videos.get(position).getChannelNumber()))}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            videoChannelListener.onChannelSelected(videoData2, format);
        });
    }

    @Override
    public VideoChannelViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Unlike ObdIconAdapter, this uses the parent's context, not the stored one.
        VideoChannelBinding from = VideoChannelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(from, "inflate(LayoutInflater.f….context), parent, false)");
        return new VideoChannelViewHolder(from);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * A static holder with no access to the adapter. The adapter reaches the row's views through
     * getBinding.
     */
    public static final class VideoChannelViewHolder extends RecyclerView.ViewHolder {
        private final VideoChannelBinding binding;

        public VideoChannelViewHolder(VideoChannelBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final VideoChannelBinding getBinding() {
            return this.binding;
        }
    }
}

/*
 * Shows video channels as a checkbox list led by an "All" row, and returns the selected channel
 * numbers. setVideoList stores the caller's list as the displayed rows and keeps a separate list
 * of the real channels without "All". Selection flags live on the VideoData objects, which both
 * lists share. A tap toggles a row's box, writes the flag back and recomputes the "All" row, which
 * is recognised by its localized title and expected at index 0.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomTextView;

import app.binding.ChannelItemBinding;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.TrackPreferences;
import welratec.trakzee.models.VideoData;
import welratec.trakzee.widget.CustomCheckBox;

public final class VideoChannelAdapter extends RecyclerView.Adapter<VideoChannelAdapter.ChannelViewHolder> {

    private final Context context;
    private final TrackPreferences sessionHelper;
    private ArrayList<VideoData> videoList, selectedVideoList;

    public VideoChannelAdapter(@NonNull Context context, @NonNull TrackPreferences sessionHelper) {
        this.context = context;
        this.sessionHelper = sessionHelper;
        this.videoList = new ArrayList<>();
        this.selectedVideoList = new ArrayList<>();
    }

    /**
     * Needs at least one entry, because the first title is read. The caller's list gains an "All"
     * row at index 0 unless it already starts with one. That row is set selected when every
     * channel is selected, so three channels, all selected, give a selected "All".
     */
    public final void setVideoList(ArrayList<VideoData> urlList) {
        videoList = urlList;
        selectedVideoList.clear();
        selectedVideoList.addAll(urlList);
        String firstValue = urlList.get(0).getChannelTitle();
        if (!StringsKt.equals(firstValue, context.getString(R.string.all), true)) {
            VideoData data = new VideoData();
            data.setVideoUrl("");
            data.setChannelTitle(context.getString(R.string.all));
            data.setSelected(getSelectedChannels().getFirst().size() == selectedVideoList.size());
            videoList.add(0, data);
        } else {
            // A list that already starts with "All" keeps that row out of the counted channels.
            selectedVideoList.remove(0);
        }
        notifyDataSetChanged();
    }

    public final Pair<ArrayList<String>, ArrayList<VideoData>> getSelectedChannels() {
        // Channel numbers come only from selected real channels. The second value is a snapshot of
        // all displayed rows, "All" included.
        ArrayList<String> channels = new ArrayList<>();
        ArrayList<VideoData> allChannels = new ArrayList<>();
        allChannels.addAll(videoList);
        for (VideoData item : selectedVideoList) {
            if (item.isSelected()) {
                channels.add(item.getChannelNumber());
            }
        }
        return new Pair<>(channels, allChannels);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder viewHolder, int position) {
        // divider only between rows
        viewHolder.getDivider().setVisibility(position == videoList.size() - 1 ? View.GONE : View.VISIBLE);
        viewHolder.getTitleView().setText(videoList.get(position).getChannelTitle());
        viewHolder.getCheckBox().setChecked(videoList.get(position).isSelected());

        viewHolder.getSelectionView().setOnClickListener(v -> {
            // The tapped row is identified as "All" by its shown text, compared to the localized
            // string without regard to case. Tapping it sets every row, "All" too, to the new
            // state.
            if (StringsKt.equals(viewHolder.getTitleView().getText().toString(), context.getResources().getString(R.string.all), true)) {
                viewHolder.getCheckBox().setChecked(!viewHolder.getCheckBox().isChecked());
                for (VideoData item : videoList) {
                    item.setSelected(viewHolder.getCheckBox().isChecked());
                }
            } else {
                viewHolder.getCheckBox().setChecked(!viewHolder.getCheckBox().isChecked());
                videoList.get(position).setSelected(viewHolder.getCheckBox().isChecked());
                // With 3 channels of which 2 were selected, selecting the third gives a count of 3
                // against 3 and selects row 0; deselecting any channel clears it.
                videoList.get(0).setSelected(getSelectedChannels().getFirst().size() == selectedVideoList.size());
            }
            // Rebinding every row is what makes the flags set on other rows visible.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChannelItemBinding binding = ChannelItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ChannelViewHolder(binding);
    }

    /**
     * Keeps references to the row's title, checkbox, tap area and divider, taken from the binding.
     */
    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        private CustomCheckBox checkBox;
        private View dividerView;
        private View selectionView;
        private CustomTextView titleView;

        public ChannelViewHolder(@NonNull ChannelItemBinding binding) {
            super(binding.getRoot());
            titleView = binding.tvChannelTitle;
            checkBox = binding.cbChannel;
            selectionView = binding.viewChannelSelection;
            dividerView = binding.viewDivider;
        }

        public CustomCheckBox getCheckBox() {
            return checkBox;
        }

        public CustomTextView getTitleView() {
            return titleView;
        }

        public View getSelectionView() {
            return selectionView;
        }

        public View getDivider() {
            return dividerView;
        }
    }
}

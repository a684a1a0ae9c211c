/*
 * Shows a list of captured images. Each row loads the item's image URL through ImageHelper and
 * shows the channel name and caption. Rows come from ImageInflater.
 */
package app.adapters;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.LiveImageItemBinding;
import app.ui2.BaseRecyclerAdapter;

import welratec.trakzee.extra.ImageHelper;
import welratec.trakzee.models.Image;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends BaseRecyclerAdapter<Image, LiveImageItemBinding> {
    public ImageAdapter() {
        super(ImageInflater.INSTANCE);
    }

    @Override
    public void bindItem(LiveImageItemBinding binding, Image item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        String str = item.getImageUrl();
        ImageHelper.Companion companion = ImageHelper.Companion;
        Context context = getContext();
        AppCompatImageView iv2g4gImage = binding.iv2g4gImage;
        Intrinsics.checkNotNullExpressionValue(iv2g4gImage, "binding.iv2g4gImage");
        ProgressBar loadingImage = binding.loadingImage;
        Intrinsics.checkNotNullExpressionValue(loadingImage, "binding.loadingImage");
        // The row's progress bar is passed with its image view, so the helper handles both views
        // for this URL.
        companion.loadImageWithProgress(context, iv2g4gImage, loadingImage, str);
        binding.tvChannelTitle.setText(item.getChannelName());
        binding.tvChannelDateTime.setText(item.getImageCaption());
    }
}

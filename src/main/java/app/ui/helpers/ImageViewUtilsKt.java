/*
 * Loads a URL into an ImageView as a bitmap through Glide without disk or memory caching. It shows
 * a placeholder while loading, centre-crops the result and reports the outcome to the given
 * listener.
 */
package app.ui.helpers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.signature.ObjectKey;
import com.gentrax.gentrax.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewUtilsKt {
    /**
     * requestListener is not null-checked.
     */
    public static final void loadImage(ImageView imageView, String imageUrl, RequestListener<Bitmap> requestListener) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        // A per-call timestamp signature keeps an earlier cached copy from being reused.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(imageView).asBitmap().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.kyc_placeholder).listener(requestListener).signature(new ObjectKey(System.currentTimeMillis())).centerCrop();
        // into starts the request, and Glide first clears any earlier request on the same view.
        requestBuilder.into(imageView);
    }
}

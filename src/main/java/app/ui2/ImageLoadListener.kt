/*
 * Glide request listener for the camera tooltip's live image. It hides the progress view once
 * loading ends either way, and hides the image view as well when loading fails.
 */
package app.ui2

import android.graphics.drawable.Drawable
import android.view.View
import app.binding.LayTooltipCameraInfoBinding
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class ImageLoadListener(
    private val binding: LayTooltipCameraInfoBinding
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        binding.progressImage.visibility = View.GONE
        binding.ivLiveImage.visibility = View.GONE
        // Returning false lets Glide carry on with its normal failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.progressImage.visibility = View.GONE
        // Returning false lets Glide put the loaded drawable on the target itself.
        return false
    }
}

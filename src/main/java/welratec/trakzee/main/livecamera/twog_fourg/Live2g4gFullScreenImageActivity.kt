/*
 * Shows one image full screen, titled with its channel name, loaded with a progress indicator from
 * its URL and captioned, all taken from the serialized Image under the "imagedata" extra.
 */
package welratec.trakzee.main.livecamera.twog_fourg

import android.os.Bundle
import app.ui2.BaseActivity
import app.binding.Live2g4gFullScreenImageBinding
import com.gentrax.gentrax.R
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.Image

class Live2g4gFullScreenImageActivity :
    BaseActivity<Live2g4gFullScreenImageBinding>(Live2g4gFullScreenImageBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        getPermissionHelper().setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIndicator(R.drawable.ic_back_blue)

        // The cast throws if the extra is missing or is not an Image, so callers must always
        // supply it.
        val data = intent.getSerializableExtra("imagedata") as Image
        setTitleText(data.channelName)
        val url = data.imageUrl
        ImageHelper.loadImageWithProgress(this, binding.ivFullScreen, binding.loadingImage, url)
        binding.tvImageCaption.text = data.imageCaption
    }
}

/*
 * Shows one attachment passed in the intent, with its issue and expiry dates. Type 0 loads the
 * image with Glide; any other type shows a no-preview label instead. The progress bar shows only
 * while an image loads, and either listener callback hides it. The edit button closes this screen
 * and opens ObjectDocumentDialogActivity with the same attachment position.
 */
package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.binding.ActivityFullScreenImageBinding
import app.ui2.BaseActivity
import welratec.trakzee.models.AttachmentItem
import com.bumptech.glide.Glide
import com.gentrax.gentrax.R
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity

class FullScreenImageActivity : BaseActivity<ActivityFullScreenImageBinding>(ActivityFullScreenImageBinding::inflate) {
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to -1 when the caller sends no position, and that value is passed on unchanged
        // to the edit screen.
        val attachmentPosition = intent.getIntExtra("attachmentPosition", -1)
        // The caller must supply a Serializable AttachmentItem under this key, because this
        // non-null cast throws when the extra is absent.
        val item = intent.getSerializableExtra("attachmentItem") as AttachmentItem
        if (item.type == 0) {
            binding.tvNoPreview.visibility = View.GONE
            binding.pbLoading.visibility = View.VISIBLE
            val file: String = item.getUrl()
            val imageUrl = if (item.hasUrl) item.getUrl() else file
            // A signature built from the current time gives each load a new cache key, so Glide
            // fetches the image again every time the screen opens.
            Glide.with(this).asBitmap().load(imageUrl)
                .signature(ObjectKey(System.currentTimeMillis()))
                .fitCenter().error(R.drawable.kyc_placeholder)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.pbLoading.visibility = View.GONE
                        // Returning false lets Glide go on to show the kyc_placeholder error
                        // drawable in the view.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.pbLoading.visibility = View.GONE
                        // Returning false lets Glide set the bitmap on ivImage itself.
                        return false
                    }
                })
                .into(binding.ivImage)
        } else {
            binding.tvNoPreview.visibility = View.VISIBLE
        }
        binding.tvIssueDate.text =
            "Issue Date: " + if ((item.issueDate == "")) "--" else item.issueDate
        binding.tvExpireDate.text = "Expire Date: " + item.expireDate

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivEdit.setOnClickListener {
            // Finishing first keeps this screen off the back stack once the editor opens.
            finish()
            startActivity(
                Intent(
                    this,
                    ObjectDocumentDialogActivity::class.java
                ).putExtra("attachmentPosition", attachmentPosition)
            )
        }

    }

}

/*
 * Shows a grid of attachments in a RecyclerView, each cell with a name, an optional download icon,
 * and either a PDF indicator or an image thumbnail loaded through loadImage. setDocuments or
 * removeDocumentAt swaps in a whole new list, and each holder's bind reads the current list at its
 * adapter position. Taps go three ways: the thumbnail background calls itemClickListener, the
 * whole cell opens FullScreenImageActivity, and the download icon passes the attachment path to
 * the DownloadDocumentListener.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import welratec.trakzee.models.AttachmentItem;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ui.helpers.ImageViewUtilsKt;

import java.io.File;
import java.util.ArrayList;

import app.binding.LayDocumentsBsGridItemChildBinding;
import welratec.trakzee.widget.FullScreenImageActivity;

class DocumentAdapter(
    val context: Context,
    val downloadDocumentListener: DownloadDocumentListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is held by reference, so later changes the caller makes to the passed list show up
     * here without a notify call.
     */
    private var alDocument = ArrayList<AttachmentItem>()

    fun setDocuments(documents: ArrayList<AttachmentItem>) {
        alDocument = documents
        notifyDataSetChanged()
    }

    var itemClickListener: ((AttachmentItem, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return alDocument.size
    }

    /**
     * Expects documents to already lack the removed entry. Only the one position is notified, so
     * RecyclerView animates just that removal instead of rebinding every row as setDocuments does.
     */
    fun removeDocumentAt(documents: ArrayList<AttachmentItem>, position: Int) {
        alDocument = documents
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DocumentViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayDocumentsBsGridItemChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DocumentViewHolder(binding)
    }

    fun interface DownloadDocumentListener {
        fun onDownload(attachmentPath: String)
    }

    inner class DocumentViewHolder(val binding: LayDocumentsBsGridItemChildBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind() {
            // The position is read at bind time. The click handlers below read
            // bindingAdapterPosition again when tapped, so they report the position current at the
            // tap.
            val document = alDocument[getBindingAdapterPosition()]
            binding.tvDocumentTitle.setText(document.name)
            if(document.isDownloadable)
            binding.ivDownload.setVisibility(View.VISIBLE)
            else
            binding.ivDownload.setVisibility(View.GONE)

            val attachmentPath = document.getPath()
            // The extension is compared without regard to case, so "scan.pdf" and "SCAN.PDF" both
            // take the PDF branch. A path with no extension gives an empty string and is treated
            // as an image. The chosen type, 1 or 0, is written back onto the item.
            if (File(document.getPath()).extension.equals("PDF", ignoreCase = true)) {
                document.setType(1)
                binding.ivDocument.setVisibility(View.INVISIBLE)
                binding.ivDocumentIndicator.setVisibility(View.VISIBLE)
            } else {
                document.setType(0)
                binding.ivDocument.setVisibility(View.VISIBLE)
                binding.ivDocumentIndicator.setVisibility(View.GONE)
                binding.pbLoading.setVisibility(View.VISIBLE)
                ImageViewUtilsKt.loadImage(
                    binding.ivDocument,
                    attachmentPath,
                    object : RequestListener<Bitmap> {
                        // Returning false from both callbacks lets Glide go on with its default
                        // handling, such as putting the bitmap into the target, after the spinner
                        // is hidden.
                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.pbLoading.setVisibility(View.GONE)
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.pbLoading.setVisibility(View.GONE)
                            return false
                        }
                    }
                )
            }
            binding.ivThumbnailBg.setOnClickListener { view ->
                itemClickListener?.invoke(document, bindingAdapterPosition)
            }
            // The AttachmentItem is passed as an Intent extra, so it travels as a Parcelable or
            // Serializable value together with the position current at the tap.
            binding.getRoot().setOnClickListener { view ->
                context.startActivity(
                    Intent(context, FullScreenImageActivity::class.java)
                        .putExtra("attachmentItem", document)
                        .putExtra("attachmentPosition", bindingAdapterPosition)
                )
            }

            binding.ivDownload.setOnClickListener { view ->
                downloadDocumentListener.onDownload(attachmentPath)
            }
        }
    }
}

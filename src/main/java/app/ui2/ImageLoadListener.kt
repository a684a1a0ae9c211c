package app.ui2

import android.graphics.drawable.Drawable
import android.view.View
import app.binding.TooltipImageBinding
import g2.e_2
import h2.h_2
import o1.a_2
import q1.q_2

/**
 * Image listener that hides the loading view when loading ends; on failure the image view is
 * hidden as well.
 */
class ImageLoadListener(
    private val binding: TooltipImageBinding
) : e_2<Drawable> {

    override fun a(
        e: q_2?,
        model: Any?,
        target: h_2<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        binding.loadingView.visibility = View.GONE
        binding.imageView.visibility = View.GONE
        // Returning false lets the library carry on with its default handling.
        return false
    }

    override fun b(
        resource: Drawable?,
        model: Any?,
        target: h_2<Drawable>?,
        dataSource: a_2?,
        isFirstResource: Boolean
    ): Boolean {
        binding.loadingView.visibility = View.GONE
        return false
    }
}

/*
 * A rating bar whose progress drawable is rebuilt so that each star image, including vector stars,
 * is drawn as a repeating bitmap tile. toShaderDrawable walks through wrappers and layers and
 * turns each bitmap into a rounded-rect ShapeDrawable painted with a BitmapShader. It also clips
 * the progress layers so their fill follows the rating. The first bitmap found is kept in
 * sourceBitmap, and onMeasure uses its width times numStars as the desired width. The conversion
 * runs once, in init, on the drawable supplied by the style.
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.gentrax.gentrax.R

class SvgRatingBar @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = R.attr.ratingBarStyle) : AppCompatRatingBar(context, set, defStyle) {

    /**
     * Eight values: an x and a y radius for each of the four corners, 5 px each.
     */
    private val cornerRadii = floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f)
    private val cornerShape = RoundRectShape(cornerRadii, null, null)
    private var sourceBitmap: Bitmap? = null

    init {
        val layerDraw = this.progressDrawable
        // The cast requires the style's progress drawable to be a LayerDrawable or to convert into
        // one.
        val shaderDrawable = this.toShaderDrawable(layerDraw, false) as LayerDrawable
        this.progressDrawable = shaderDrawable
    }

    private fun toShaderDrawable(drawable: Drawable, isClip: Boolean): Drawable {
        var result = drawable
        // Before API 23 the drawable is returned as it is, since the wrapper and layer cases below
        // are skipped (a bitmap of the whole would fail the LayerDrawable cast in init).
        if (Build.VERSION.SDK_INT >= 23) {
            if (drawable is DrawableWrapper) {
                val dWrapper: DrawableWrapper = drawable
                val inner = dWrapper.getDrawable()
                if (inner != null) {
                    // A wrapper is converted in place: its inner drawable is swapped out and the
                    // same wrapper is returned.
                    dWrapper.setDrawable(this.toShaderDrawable(inner, isClip))
                }
            } else if (drawable is LayerDrawable) {
                val dLayer: LayerDrawable = drawable
                val num = dLayer.numberOfLayers
                val drawables = arrayOfNulls<Drawable>(num)
                for (i in 0 until num) {
                    val Id = dLayer.getId(i)
                    // Only the progress and secondaryProgress layers are clipped; other layers,
                    // such as the background, keep drawing in full.
                    drawables[i] = this.toShaderDrawable(dLayer.getDrawable(i),
                            Id == android.R.id.progress || Id == android.R.id.secondaryProgress)
                }
                val newLayer = LayerDrawable(drawables)
                for (i in 0 until num) {
                    // The ids are copied so that RatingBar can still find the progress layers by
                    // id in the new layer list.
                    newLayer.setId(i, dLayer.getId(i))
                }
                result = newLayer
            } else if (drawable is BitmapDrawable) {
                val dBit: BitmapDrawable = drawable
                val tileBit = dBit.bitmap
                if (sourceBitmap == null) {
                    sourceBitmap = tileBit
                }
                // REPEAT along x lays copies of one star across the bar's width. CLAMP along y
                // extends the edge pixels instead of tiling vertically.
                val bitShader: Shader = BitmapShader(tileBit, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                val rectShader = ShapeDrawable(cornerShape)
                rectShader.paint.shader = bitShader
                rectShader.paint.colorFilter = dBit.paint.colorFilter
                if (isClip)
                    // The clip reveals the shape from the start edge in proportion to the
                    // drawable's level, which the progress bar sets from the rating.
                    result = ClipDrawable(rectShader, Gravity.START, ClipDrawable.HORIZONTAL)
                else
                    result = rectShader
            } else if (drawable is VectorDrawable || drawable is VectorDrawableCompat) {
                // Vectors have no bitmap, so they are rasterized first and the result then goes
                // through the bitmap case.
                result = this.toShaderDrawable(this.toBitmapDrawable(drawable), isClip)
            }
        }
        return result
    }

    private fun toBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // Rasterizes at the drawable's intrinsic size in ARGB_8888, so transparency is kept.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDrawable(this.resources, bitmap)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (sourceBitmap != null) {
            // Asks for one tile per star, e.g. a 24 px star with 5 stars gives 120 px, which
            // resolveSizeAndState fits to the width spec. The height measured by super is kept.
            setMeasuredDimension(View.resolveSizeAndState(sourceBitmap!!.width * numStars,
                    widthMeasureSpec, 0), measuredHeight)
        }
    }
}

/*
 * Turns names, statuses and codes from app data into Android drawable and color resources, and
 * renders map marker bitmaps from inflated layouts. Most lookups build a resource name from a
 * prefix plus the input and resolve it with Resources.getIdentifier. When that returns 0, meaning
 * no such resource exists, they fall back to a fixed drawable. The marker builders inflate a
 * layout, fill its image and label, and pass it to the maps utility IconGenerator with the bubble
 * background removed, so each call produces its own bitmap. Vehicle markers reuse the vehicle icon
 * and POI lookups, and the companion holds a lazily created shared instance plus helpers that take
 * their own Context, including Glide image loads.
 */
package welratec.trakzee.extra

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.gentrax.gentrax.R
import app.binding.ActivityAlertDetailMapBinding
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import app.ui.helpers.ImageViewUtilsKt
import app.vehicle.map.VehicleMarker
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Holds only the context and its package name; every method reads resources through them and keeps
 * no other state between calls.
 */
class ImageHelper(mContext: Context) {

    /**
     * Package in which getIdentifier searches for drawables, read once from the context given to
     * the constructor.
     */
    private val packageName = mContext.packageName
    private val context = mContext

    /**
     * The trim runs on the whole built name, so only trailing whitespace of the input is removed.
     * For example, " car " becomes "ic_table_ car", which keeps its inner space, finds nothing and
     * returns ic_add_blue.
     */
    fun getTableIconResId(imageName: String): Int {
        var mainImage = "ic_table_$imageName"
        mainImage = mainImage.trim { it <= ' ' }
        val id = context.resources.getIdentifier(mainImage, "drawable", packageName)
        return if (id == 0) {
            R.drawable.ic_add_blue
        } else {
            id
        }
    }

    /**
     * Renders a drawable resource into a new ARGB bitmap at the drawable's intrinsic size. When
     * ContextCompat returns null the result is an empty 20 by 20 bitmap instead, so callers always
     * get a bitmap back.
     */
    fun getDrawableBitmap(drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Bounds must be set to the canvas size before draw; otherwise the drawable paints at
            // whatever bounds it already has, which may be empty.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

    /**
     * Builds "v_map_<type>_<status>": the type is lowercased, trimmed and stripped of every space,
     * and the status is lowercased and trimmed. Type "Mini Truck" with status "Running" gives
     * "v_map_minitruck_running". A null argument is written as the text "null" by the string
     * template, so that lookup misses and the fallbacks apply.
     */
    fun getVehicleMapIconResId(vehicleType: String?, vehicleStatus: String?): Int {
        val res = context.resources
        val mainImage =
            "v_map_${vehicleType?.lowercase(Locale.ENGLISH)?.trim { it <= ' ' }?.replace(" ", "")}_${
                vehicleStatus?.lowercase(
                    Locale.ENGLISH
                )?.trim { it <= ' ' }
            }"
        var id = res.getIdentifier(mainImage, "drawable", packageName)
        // The second try keeps the status but swaps in the default type, e.g.
        // "v_map_default_running". Only if that also misses is the no-data default used, so an
        // unknown vehicle type still shows its status.
        if (id == 0) {
            val defaultMainImage =
                "v_map_default_${vehicleStatus?.lowercase(Locale.ENGLISH)?.trim { it <= ' ' }}"
            id = res.getIdentifier(defaultMainImage, "drawable", context.packageName)
            if (id == 0) {
                id = R.drawable.v_map_default_nodata
            }
        }
        return id
    }

    /**
     * Resolves "ic_alert_" plus the name exactly as given, with no lowercasing; a missing image
     * falls back to the launcher icon.
     */
    fun getAlertIconResId(alertName: String): Int {
        var mainImage = "ic_alert_$alertName"
        mainImage = mainImage.trim { it <= ' ' }
        val id = context.resources.getIdentifier(mainImage, "drawable", packageName)
        return if (id == 0) {
            R.mipmap.ic_launcher
        } else {
            id
        }
    }

    /**
     * Same scheme as getAlertIconResId with the "bg_alert_" prefix and the same launcher-icon
     * fallback.
     */
    fun getAlertBackgroundResId(alertName: String): Int {
        var mainImage = "bg_alert_$alertName"
        mainImage = mainImage.trim { it <= ' ' }
        val id = context.resources.getIdentifier(mainImage, "drawable", packageName)
        return if (id == 0) {
            R.mipmap.ic_launcher
        } else {
            id
        }
    }

    /**
     * Both parts are lowercased and trimmed before joining, so port "AC " with status "On" looks
     * up "port_ac_on".
     */
    fun getPortIconResId(portName: String, portStatus: String): Int {
        var status = portStatus
        // After this rewrite the first lookup already asks for the same "_na" name that the second
        // lookup would try, so a "--" status that misses goes straight on to port_default.
        if (status == "--") {
            status = "na"
        }
        var mainImage = "port_" + portName.lowercase(Locale.ENGLISH).trim { it <= ' ' } + "_" + status.lowercase(
            Locale.ENGLISH
        ).trim { it <= ' ' }
        var id = context.resources.getIdentifier(mainImage, "drawable", packageName)
        return if (id == 0) {
            // The second lookup uses the port's no-data image, e.g. port "ac" tries "port_ac_na"
            // when its status image is missing.
            mainImage = "port_" + portName.lowercase(Locale.ENGLISH).trim { it <= ' ' } + "_na"
            id = context.resources.getIdentifier(mainImage, "drawable", context.packageName)
            if (id != 0) {
                id
            } else {
                R.drawable.port_default
            }
        } else {
            id
        }
    }

    /**
     * A null code yields "drawer_null", which misses and falls back to drawer_008800. The mapping
     * below changes only the listed codes; all others pass through untouched.
     */
    fun getDrawerIconResId(colorCode: String?): Int {
        var colorCode = colorCode
        // these color codes all share the same drawer image
        colorCode = when (colorCode) {
            "1258" -> "1258"
            "1694" -> "1258"
            "1697" -> "1258"
            "1749" -> "1258"
            else -> colorCode
        }
        var mainImage = "drawer_$colorCode"
        mainImage = mainImage.trim { it <= ' ' }
        val id = context.resources.getIdentifier(mainImage, "drawable", packageName)
        val drawDrawerImage = if (id == 0) {
            R.drawable.drawer_008800
        } else {
            id
        }
        return drawDrawerImage
    }

    /**
     * Builds "option_" plus the name with no trimming or lowercasing. The lookup uses a package
     * name written into the call rather than the packageName field, so only resources under that
     * literal package are found.
     */
    fun getOptionIconResId(name: String): Int {
        val optionIcon = "option_$name"
        val id = context.resources.getIdentifier(optionIcon, "drawable", "com.gentrax.gentrax")
        return if (id == 0) {
            R.drawable.option_default
        } else {
            id
        }
    }

    /**
     * A null name becomes "ic_add_object_null" through the template and resolves to
     * ic_add_object_default.
     */
    fun getAddObjectIconResId(imageName: String?): Int {
        var mainImage = "ic_add_object_$imageName"
        mainImage = mainImage.trim { it <= ' ' }
        val id = context.resources.getIdentifier(mainImage, "drawable", packageName)
        val drawDrawerImage = if (id == 0) {
            R.drawable.ic_add_object_default
        } else {
            id
        }
        return drawDrawerImage
    }

    /**
     * Lowercases the name before adding the prefix, so "Fuel" and "FUEL" both find "expense_fuel".
     * Returns the Drawable itself, which ContextCompat types as nullable.
     */
    fun getExpenseIcon(expenseName: String): Drawable? {

        var mainImage = "expense_${expenseName.lowercase(Locale.ENGLISH)}"
        mainImage = mainImage.trim { it <= ' ' }
        val id = context.resources.getIdentifier(mainImage, "drawable", packageName)
        val drawDrawerImage = if (id == 0) {
            R.drawable.expense_4472
        } else {
            id
        }
        return ContextCompat.getDrawable(context, drawDrawerImage)
    }

    /**
     * Only the id is trimmed and it is not lowercased, so it must match the resource suffix
     * exactly; unknown ids fall back to poi_4801.
     */
    fun getPoiIconResId(imageId: String): Int {

        var mainImage = "poi_"
        mainImage += imageId.trim { it <= ' ' }

        val id = context.resources.getIdentifier(mainImage, "drawable", packageName)

        return if (id == 0) {
            R.drawable.poi_4801
        } else {
            id
        }
    }

    /**
     * Lowercases the option name and falls back to the find-near-by icon. The !! turns a null
     * drawable into an exception instead of a nullable return.
     */
    fun getTooltipOptionIcon(optionName: String): Drawable {

        var mainImage = "ic_tooltip_option_${optionName.lowercase(Locale.ENGLISH)}"
        mainImage = mainImage.trim { it <= ' ' }

        val id = context.resources.getIdentifier(mainImage, "drawable", packageName)
        val drawDrawerImage = if (id == 0) {
            R.drawable.ic_tooltip_option_find_near_by
        } else {
            id
        }
        return ContextCompat.getDrawable(context, drawDrawerImage)!!
    }

    /**
     * Looks up "ic_<port>_map", then tints it by vStatus with a MULTIPLY filter: 0 uses the stop
     * color, 1 the running color and any other value the no-data color. MULTIPLY scales each pixel
     * by the color, so white areas take on the status color and transparent areas stay
     * transparent.
     */
    fun getPortMapIcon(portName: String, vStatus: Int): Drawable {

        var mainImage = "ic_${portName.lowercase(Locale.ENGLISH)}_map"
        mainImage = mainImage.trim { it <= ' ' }

        val id = context.resources.getIdentifier(mainImage, "drawable", packageName)
        val drawDrawerImage = if (id == 0) {
            R.drawable.ic_port_default_map
        } else {
            id
        }
        val drawable = ContextCompat.getDrawable(context, drawDrawerImage)!!
        val colorFilter: PorterDuffColorFilter = when (vStatus) {
            0 -> PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.stop),
                PorterDuff.Mode.MULTIPLY
            )
            1 -> PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.running),
                PorterDuff.Mode.MULTIPLY
            )
            else -> PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.nodata),
                PorterDuff.Mode.MULTIPLY
            )
        }
        drawable.colorFilter = colorFilter

        return drawable
    }


    /**
     * Returns a color resource id, not a resolved color, so callers still need
     * ContextCompat.getColor or similar. Matching ignores case, and any unlisted status maps to
     * the no-data color.
     */
    fun getStatusColor(status: String): Int {
        return when (status.lowercase(Locale.ENGLISH)) {
            "idle" -> {
                R.color.idle
            }
            "stop" -> {
                R.color.stop
            }
            "inactive" -> {
                R.color.inactive
            }
            "running" -> {
                R.color.running
            }
            else -> {
                R.color.nodata
            }
        }
    }

    /**
     * Case-insensitive like getStatusColor: overdue uses the stop color, due the idle color,
     * upcoming the running color and anything else white. This also returns a resource id.
     */
    fun getDueStatusColor(status: String): Int {
        return when (status.lowercase(Locale.ENGLISH)) {
            "overdue" -> {
                R.color.stop
            }
            "due" -> {
                R.color.idle
            }
            "upcoming" -> {
                R.color.running
            }
            else -> {
                R.color.white
            }
        }
    }

    /**
     * Lowercases the port and removes every space but no other whitespace, so "Port 1" becomes
     * "ic_digital_report_port1". Misses fall back to the default digital port icon.
     */
    fun getDigitalReportIconResId(portNo: String): Int {
        val colorCode = "ic_digital_report_" + portNo.lowercase(Locale.ENGLISH).replace(" ", "")
        val id = context.resources.getIdentifier(colorCode, "drawable", packageName)
        val drawable = if (id == 0) {
            R.drawable.ic_digital_port_default
        } else {
            id
        }
        return drawable
    }

    /**
     * Same name building as getDigitalReportIconResId with the "ic_driver_report_" prefix; the
     * fallback is the driver idling icon.
     */
    fun getDriverReportIconResId(portNo: String): Int {
        val colorCode = "ic_driver_report_" + portNo.lowercase(Locale.ENGLISH).replace(" ", "")
        val id = context.resources.getIdentifier(colorCode, "drawable", packageName)
        val drawable = if (id == 0) {
            R.drawable.ic_driver_idling
        } else {
            id
        }
        return drawable
    }

    /**
     * Same scheme with "ic_object_alert_"; unmatched names fall back to the overspeed alert icon.
     */
    fun getObjectAlertIconResId(portNo: String): Int {
        val colorCode = "ic_object_alert_" + portNo.lowercase(Locale.ENGLISH).replace(" ", "")
        val id = context.resources.getIdentifier(colorCode, "drawable", packageName)
        val drawable = if (id == 0) {
            R.drawable.ic_object_alert_overspeed
        } else {
            id
        }
        return drawable
    }

    /**
     * Treats the input as the complete drawable name, with no prefix or normalising. Null is
     * replaced before the lookup, and a miss falls back to obd_ac.
     */
    fun getObdIconResId(obd: String?): Int {
        val imgObd = obd ?: ""
        val id = context.resources.getIdentifier(imgObd, "drawable", packageName)
        return if (id == 0) {
            R.drawable.obd_ac
        } else {
            id
        }
    }

    /**
     * "start" and "continue" keep the flag image and tint it with their marker colors, while "end"
     * swaps to the end-flag image; these three leave the layout's own label text untouched. Any
     * other value, null included, is written into the label and shown with the stoppage image.
     * Matching ignores case.
     */
    fun createStoppageMarker(label: String?): Bitmap {
        // A new generator and a freshly inflated layout on every call keep markers from sharing
        // views, so earlier bitmaps are not affected.
        val iconFactory = com.google.maps.android.ui.IconGenerator(context)

        val markerLayout =
            LayoutInflater.from(context).inflate(R.layout.lay_stoppage_marker, null)

        val tvLabel = markerLayout.findViewById<TextView>(R.id.tv_label)!!
        val img = markerLayout.findViewById<ImageView>(R.id.img_stoppage)!!
        img.setImageResource(R.drawable.ic_marker_flag)
        when (label?.lowercase(Locale.ENGLISH)) {
            "start" -> img.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.markerStart
                    ), PorterDuff.Mode.MULTIPLY
                )
            )
            "end" -> img.setImageResource(R.drawable.ic_end_marker_flag)
            "continue" -> img.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.markerContinue
                    ), PorterDuff.Mode.MULTIPLY
                )
            )
            else -> {
                tvLabel.text = label
                img.setImageResource(R.drawable.ic_marker_stoppage)
            }
        }

        iconFactory.setContentView(markerLayout)
        // A null background removes the generator's default bubble frame, so only the inflated
        // layout is drawn.
        iconFactory.setBackground(null)
        // makeIcon measures and draws the content view into a new bitmap; the view is not used
        // again afterwards.
        return iconFactory.makeIcon()
    }

    /**
     * Same stoppage layout with the idle image; the label is set exactly as given, null included.
     */
    fun createIdleMarker(label: String?): Bitmap {
        val iconFactory = com.google.maps.android.ui.IconGenerator(context)

        val markerLayout =
            LayoutInflater.from(context).inflate(R.layout.lay_stoppage_marker, null)

        val tvLabel = markerLayout.findViewById<TextView>(R.id.tv_label)!!
        val img = markerLayout.findViewById<ImageView>(R.id.img_stoppage)!!
        img.setImageResource(R.drawable.ic_marker_idle)

        tvLabel.text = label

        iconFactory.setContentView(markerLayout)
        iconFactory.setBackground(null)

        return iconFactory.makeIcon()
    }

    /**
     * Same layout and flow as createIdleMarker with the inactive image; here the label cannot be
     * null.
     */
    fun createInactiveMarker(label: String): Bitmap {
        val iconFactory = com.google.maps.android.ui.IconGenerator(context)

        val markerLayout =
            LayoutInflater.from(context).inflate(R.layout.lay_stoppage_marker, null)

        val tvLabel = markerLayout.findViewById<TextView>(R.id.tv_label)!!
        val img = markerLayout.findViewById<ImageView>(R.id.img_stoppage)!!
        img.setImageResource(R.drawable.ic_marker_inactive)

        tvLabel.text = label

        iconFactory.setContentView(markerLayout)
        iconFactory.setBackground(null)

        return iconFactory.makeIcon()
    }

    /**
     * vVisible goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE. GONE
     * also leaves the label out of the measured bitmap size.
     */
    fun createAlertMarker(label: String?, vVisible: Int): Bitmap {
        val iconFactory = com.google.maps.android.ui.IconGenerator(context)

        val markerLayout =
            LayoutInflater.from(context).inflate(R.layout.lay_stoppage_marker, null)

        val tvLabel = markerLayout.findViewById<TextView>(R.id.tv_label)!!
        val img = markerLayout.findViewById<ImageView>(R.id.img_stoppage)!!
        img.setImageResource(R.drawable.ic_marker_alert)
        tvLabel.text = label
        tvLabel.visibility = vVisible

        iconFactory.setContentView(markerLayout)
        iconFactory.setBackground(null)

        return iconFactory.makeIcon()
    }

    /**
     * Same flow as createInactiveMarker with the toll image.
     */
    fun createTollMarker(label: String): Bitmap {
        val iconFactory = com.google.maps.android.ui.IconGenerator(context)

        val markerLayout =
            LayoutInflater.from(context).inflate(R.layout.lay_stoppage_marker, null)

        val tvLabel = markerLayout.findViewById<TextView>(R.id.tv_label)!!
        val img = markerLayout.findViewById<ImageView>(R.id.img_stoppage)!!
        img.setImageResource(R.drawable.ic_marker_toll)

        tvLabel.text = label

        iconFactory.setContentView(markerLayout)
        iconFactory.setBackground(null)

        return iconFactory.makeIcon()
    }

    /**
     * No label is set, so the layout's default label content is drawn. True picks the loading
     * image and false the unloading image.
     */
    fun createLoadingMarker(isLoading: Boolean): Bitmap {
        val iconFactory = com.google.maps.android.ui.IconGenerator(context)

        val markerLayout =
            LayoutInflater.from(context).inflate(R.layout.lay_stoppage_marker, null)

        val img = markerLayout.findViewById<ImageView>(R.id.img_stoppage)!!
        img.setImageResource(if (isLoading) R.drawable.ic_loading else R.drawable.ic_unloading)

        iconFactory.setContentView(markerLayout)
        iconFactory.setBackground(null)

        return iconFactory.makeIcon()
    }

    /**
     * Only markerType "typeVehicle" uses the vehicle status icon; every other type is drawn as a
     * POI from poiImageId. Only the ImageView is rotated by the model angle, so the label stays
     * upright.
     */
    fun createVehicleMarker(label: String, model: VehicleMarker): Bitmap {
        val iconFactory = com.google.maps.android.ui.IconGenerator(context)

        val markerLayout = LayoutInflater.from(context).inflate(R.layout.lay_marker, null)

        val img = markerLayout.findViewById<ImageView>(R.id.img_marker)!!
        val tvLabel = markerLayout.findViewById<TextView>(R.id.tv_label)!!

        val isVehicle = model.markerType == "typeVehicle"
        val imageRes = if (isVehicle)
            getVehicleMapIconResId(model.vehicleType, model.vehicleStatus)
        else
            getPoiIconResId(model.poiImageId)
        img.setImageResource(imageRes)
        img.rotation = model.angle.toFloat()

        tvLabel.text = label

        iconFactory.setContentView(markerLayout)
        iconFactory.setBackground(null)

        // The label is also passed to makeIcon, in addition to being set on tv_label above.
        return iconFactory.makeIcon(label)
    }

    /**
     * Like createVehicleMarker but takes type, status and angle directly. The angle is first
     * rounded to whole degrees, so 87.6 becomes 88.0.
     */
    fun createRotatedVehicleMarker(
        vehicleType: String?,
        vehicleStatus: String?,
        label: String?, angle: Float
    ): Bitmap {
        val iconFactory = com.google.maps.android.ui.IconGenerator(context)

        val markerLayout = LayoutInflater.from(context).inflate(R.layout.lay_marker, null)

        val img = markerLayout.findViewById<ImageView>(R.id.img_marker)!!
        val tvLabel = markerLayout.findViewById<TextView>(R.id.tv_label)!!

        val imageRes = getVehicleMapIconResId(vehicleType, vehicleStatus)
        img.setImageResource(imageRes)
        img.rotation = angle.roundToInt().toFloat()

        tvLabel.text = label

        iconFactory.setContentView(markerLayout)
        iconFactory.setBackground(null)

        return iconFactory.makeIcon(label)
    }

    /**
     * Inflates the whole alert detail map binding and uses its root as the marker content. Only
     * ivDataPoint is changed; everything else in that layout keeps its inflated state.
     */
    fun createDataPointMarker(): Bitmap {
        val iconFactory = com.google.maps.android.ui.IconGenerator(context)

        val binding = ActivityAlertDetailMapBinding.inflate(LayoutInflater.from(context))
        binding.ivDataPoint.setImageResource(R.drawable.ic_marker_datapoint)

        iconFactory.setContentView(binding.root)
        iconFactory.setBackground(null)

        return iconFactory.makeIcon()
    }

    /**
     * Uses the context argument, not the stored one, for the generator, inflation and color
     * lookup. colorRes is a color resource id resolved here; the color tints the point image while
     * the number is drawn as text, so pointNumber 3 shows "3".
     */
    fun createPointIcon(context: Context, pointNumber: Int, colorRes: Int): Bitmap {
        val iconFactory = com.google.maps.android.ui.IconGenerator(context)

        val markerLayout =
            LayoutInflater.from(context).inflate(R.layout.lay_point, null)

        val ivPoint = markerLayout.findViewById<ImageView>(R.id.ivPoint)!!
        val tvPointNumber = markerLayout.findViewById<TextView>(R.id.tvPointNumber)!!

        tvPointNumber.text = pointNumber.toString()

        val color = ContextCompat.getColor(context, colorRes)
        ivPoint.setColorFilter(color)

        iconFactory.setContentView(markerLayout)
        iconFactory.setBackground(null)

        return iconFactory.makeIcon("")
    }

    /**
     * Maps geofence shape codes 1, 2 and 3 to circle, rectangle and polygon icons; any other code,
     * 0 included, gives the no-geofence icon.
     */
    fun getGeofenceIconResId(geoFenceType: Int): Int {
        return when (geoFenceType) {
            1 -> R.drawable.ic_circle_geofence
            2 -> R.drawable.ic_rectangle_geofence
            3 -> R.drawable.ic_polygon_geofence
            else -> R.drawable.ic_no_geofence
        }
    }

    /**
     * Puts iconRes into ivImage and the label into tvLabel, then renders the top-label layout as a
     * bitmap with no background.
     */
    fun createIconWithLabel(iconRes: Int, label: String, textColor: Int): Bitmap {
        val iconFactory = com.google.maps.android.ui.IconGenerator(context)

        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.lay_icon_with_top_label, null)

        val tvLabel = layout.findViewById<TextView>(R.id.tvLabel)!!
        val ivImage = layout.findViewById<ImageView>(R.id.ivImage)!!

        ivImage.setImageResource(iconRes)
        tvLabel.text = label
        iconFactory.setContentView(layout)
        iconFactory.setBackground(null)

        return iconFactory.makeIcon()
    }

    companion object {

        /**
         * Shared instance, created on the first getInstance call and holding the Context given at
         * that time.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: ImageHelper? = null

        /**
         * The first call's context is kept and contexts passed on later calls are ignored, so
         * every caller gets the same helper resolving against the same resources.
         */
        fun getInstance(context: Context): ImageHelper {
            if (instance == null) instance = ImageHelper(context)
            return instance as ImageHelper
        }

        /**
         * Renders the job checkpoint layout with imgRes in ivDataPoint and no background. It uses
         * the caller's context because the companion has none of its own.
         */
        fun createTorleVoMarker(context: Context, imgRes: Int): Bitmap {
            val iconFactory = com.google.maps.android.ui.IconGenerator(context)

            val markerLayout = LayoutInflater.from(context)
                .inflate(R.layout.lay_job_checkpoint_marker, null)
            val ivDataPoint = markerLayout.findViewById<ImageView>(R.id.ivDataPoint)!!
            ivDataPoint.setImageResource(imgRes)

            iconFactory.setContentView(markerLayout)
            iconFactory.setBackground(null)

            return iconFactory.makeIcon()
        }

        /**
         * Each listed type code maps to its own tooltip icon; any other code falls back to the
         * accident icon.
         */
        fun getAccidentTooltipIconResId(accidentType: Int): Int {
            return when (accidentType) {
                4374 -> R.drawable.ic_tooltip_breakdown
                4375 -> R.drawable.ic_tooltip_in_repair
                4376 -> R.drawable.ic_tooltip_good_to_go
                4377 -> R.drawable.ic_tooltip_on_job
                8925 -> R.drawable.ic_private_mode
                4451 -> R.drawable.ic_tooltip_jammer_detected
                else -> R.drawable.ic_tooltip_accident
            }
        }

        /**
         * Static form of the "ic_vehicle_" lookup for callers without an instance, using the given
         * context's resources and package. Because the prefix comes first, only trailing
         * whitespace of the type is trimmed.
         */
        fun getVehicleIconResId(context: Context, vehicleType: String): Int {
            var mainImage = "ic_vehicle_$vehicleType"
            mainImage = mainImage.trim { it <= ' ' }
            val id = context.resources.getIdentifier(mainImage, "drawable", context.packageName)
            return if (id == 0) {
                R.drawable.ic_vehicle_default
            } else {
                id
            }
        }

        /**
         * Starts the load through ImageViewUtilsKt.loadImage with a listener whose only job is
         * hiding the progress bar. Both callbacks hide it, so the spinner disappears whether the
         * image arrives or fails.
         */
        fun loadImageWithProgress(
            context: Context,
            imageView: ImageView,
            progressBar: ProgressBar,
            imageUrl: String
        ) {
            ImageViewUtilsKt.loadImage(
                imageView, imageUrl,
                object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar.visibility = View.GONE
                        // Returning false tells Glide the event was not consumed, so it still
                        // delivers the bitmap to the target.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar.visibility = View.GONE
                        // False here as well, so Glide still runs its normal failure handling on
                        // the target.
                        return false
                    }
                }
            )
        }

        /**
         * A non-zero imageId builds "<base>/jsp/showimage.jsp?imageId=<id>", adding a slash only
         * when the base URL lacks a trailing one. Base "X" and "X/" both give
         * "X/jsp/showimage.jsp?imageId=42" for id 42. An id of 0 keeps "--" as the load target.
         */
        fun loadImageById(context: Context, imageView: ImageView, imageId: Int) {
            var imgUrl = "--"

            if (imageId != 0) {
                val trackPreferences = TrackPreferences.getInstance(context)
                var imageBaseUrl = trackPreferences.getBaseUrl()
                val lastChar = "${imageBaseUrl[imageBaseUrl.length - 1]}"
                imageBaseUrl = if (!lastChar.equals("/", true)) "$imageBaseUrl/" else imageBaseUrl
                imgUrl = "${imageBaseUrl}jsp/showimage.jsp?imageId=${imageId}"
                Log.e("baseurl", imgUrl)
            }
            // The image is circle-cropped and loaded with both caches disabled, so each call
            // fetches it again. The support-user icon shows while loading and on error.
            val options = RequestOptions.circleCropTransform()
            Glide.with(context)
                .load(imgUrl)
                .placeholder(R.drawable.ic_support_user)
                .error(R.drawable.ic_support_user)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView)
        }
    }


}

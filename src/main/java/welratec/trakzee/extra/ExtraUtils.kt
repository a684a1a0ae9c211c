package welratec.trakzee.extra

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.dialog.DialogHelper
import app.map.MapProvider
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.SphericalUtil
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.Table
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.sqrt

/**
 * The app's helpers. Most are in the companion object (named Helpers); Java reaches it as
 * ExtraUtils.Companion, ExtraUtils.Helpers, ExtraUtils.INSTANCE or ExtraUtils.helpers, Kotlin as
 * ExtraUtils.x or ExtraUtils.helper.x. An instance (one per screen) holds what needs that screen:
 * its alert sound and map settings.
 */
class ExtraUtils(private val context: Context) {

    private var alertPlayer: MediaPlayer? = null

    /**
     * Chooses the map to show from the maps the login sent: the one marked default, else the one
     * chosen before, else the first. Ids 1 and below 0 are Google maps, the rest OSM.
     */
    fun restoreMapProvider() {
        val prefs = TrackPreferences.getInstance(context)
        val maps: ArrayList<MapTypeBean> = try {
            Gson().fromJson<ArrayList<MapTypeBean>>(
                prefs.mapProviderData,
                object : TypeToken<ArrayList<MapTypeBean>>() {}.type
            ) ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
        if (maps.isEmpty()) {
            prefs.setSelectedMapProvider(MapProvider.MAP_PROVIDER_GOOGLE)
            return
        }
        val previous = currentMap(prefs)
        val chosen = maps.firstOrNull { it.isDefaultMap }
            ?: maps.firstOrNull { previous != null && it.mapId == previous.mapId }
            ?: maps[0]
        prefs.setSelectedMapProvider(
            if (chosen.mapId == 1 || chosen.mapId < 0) MapProvider.MAP_PROVIDER_GOOGLE
            else MapProvider.MAP_PROVIDER_OSM
        )
        prefs.mapProvider = Gson().toJson(chosen)
    }

    /** The Android key of the chosen map, "" when there is none. */
    fun getMapApiKey(): String =
        currentMap(TrackPreferences.getInstance(context))?.keys?.androidKey ?: ""

    private fun currentMap(prefs: TrackPreferences): MapTypeBean? = try {
        Gson().fromJson(prefs.mapProvider, MapTypeBean::class.java)
    } catch (e: Exception) {
        null
    }

    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    /** Prepares the looping alarm sound of the parking violation screen. */
    fun initAlert() {
        if (alertPlayer != null) return
        try {
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            alertPlayer = MediaPlayer.create(context, uri)?.apply { isLooping = true }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playAlert() {
        initAlert()
        try {
            alertPlayer?.let { if (!it.isPlaying) it.start() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopAlert() {
        try {
            alertPlayer?.let {
                alertPlayer = null
                if (it.isPlaying) it.stop()
                it.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** True for a number of zero or more ("12", "12.5"). */
    fun isValidNumber(text: String?): Boolean {
        val value = text?.trim()?.toDoubleOrNull() ?: return false
        return !value.isNaN() && !value.isInfinite() && value >= 0.0
    }

    /** Seconds in a duration text; see [Helpers.parseDuration]. */
    fun parseDuration(duration: String?): Float = Helpers.parseDuration(duration).toFloat()

    /** True when this build is a test build (its package name ends in ".test" or ".debug"). */
    fun isTestPackage(context: Context): Boolean {
        val name = context.packageName ?: return false
        return name.endsWith(".test") || name.endsWith(".debug")
    }

    companion object Helpers {

        /** Java: ExtraUtils.Companion. */
        @JvmField
        val Companion: Helpers = this

        /** Java: ExtraUtils.INSTANCE. */
        @JvmField
        val INSTANCE: Helpers = this

        /** Java: ExtraUtils.helpers. */
        @JvmField
        val helpers: Helpers = this

        /** Kotlin: ExtraUtils.helper. */
        val helper: Helpers
            get() = this

        private val NON_ROTATING_TYPES = setOf("person", "mobile", "asset", "container", "generator")

        private fun prefs(): TrackPreferences? = VTSApplication.getInstance()?.let { TrackPreferences.getInstance(it) }

        // ------------------------------------------------------------------ keyboard and views

        fun hideKeyboard(context: Context?, view: View?) {
            if (context == null || view == null) return
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** Hides the keyboard and takes the focus from [view]. */
        fun clearFocus(context: Context?, view: View?) {
            hideKeyboard(context, view)
            view?.clearFocus()
        }

        /** Closes an open search field and hides the keyboard. */
        fun collapseSearchView(context: Context?, searchView: SearchView?) {
            if (searchView == null) return
            hideKeyboard(context, searchView)
            searchView.clearFocus()
            if (!searchView.isIconified) {
                searchView.setQuery("", false)
                searchView.isIconified = true
            }
        }

        /** Same as [collapseSearchView]. */
        fun resetSearch(context: Context?, searchView: SearchView?) = collapseSearchView(context, searchView)

        /** Pads [view] by the system bars so its content is not drawn under them. */
        fun applyWindowInsets(activity: Activity, view: View) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
            ViewCompat.requestApplyInsets(view)
        }

        /** Xiaomi devices keep light status bar icons unless asked; [lightBar] asks for dark ones. */
        fun applyXiaomiFix(activity: Activity, lightBar: Boolean) {
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                .isAppearanceLightStatusBars = lightBar
        }

        fun captureViewBitmap(view: View, context: Context): Bitmap {
            val metrics = context.resources.displayMetrics
            val width = if (view.width > 0) view.width else metrics.widthPixels
            val height = if (view.height > 0) view.height else metrics.heightPixels
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }

        /** A blurred copy: the bitmap shrunk eight times and stretched back. */
        fun blurBitmap(context: Context, bitmap: Bitmap): Bitmap {
            val small = Bitmap.createScaledBitmap(
                bitmap, (bitmap.width / 8).coerceAtLeast(1), (bitmap.height / 8).coerceAtLeast(1), true
            )
            return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
        }

        /** A bitmap of a drawable resource at its own size (20x20 when it has none). */
        fun getBitmapFromDrawable(context: Context, drawableRes: Int): Bitmap {
            val drawable = ContextCompat.getDrawable(context, drawableRes)
            val width = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: 20
            val height = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: 20
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            if (drawable != null) {
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
            return bitmap
        }

        /** Same as [getBitmapFromDrawable]. */
        fun createIconBitmap(context: Context, drawableRes: Int): Bitmap = getBitmapFromDrawable(context, drawableRes)

        // ------------------------------------------------------------------ messages and dialogs

        fun showToast(context: Context?, message: String?) {
            if (context == null || message.isNullOrEmpty()) return
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /** Same as [showToast]. */
        fun showMessage(context: Context?, message: String?) = showToast(context, message)

        /** Tells that an object's subscription expired on [expireDate]. */
        fun showExpiredDialog(activity: Activity, title: String, vehicleNumber: String?, expireDate: String?) {
            DialogHelper.showSingleButtonDialog(
                activity,
                title,
                "${vehicleNumber ?: ""} : ${expireDate ?: ""}",
                activity.getString(R.string.ok),
                true,
                null
            )
        }

        /** Tells that an object is suspended. */
        fun showSuspendedDialog(activity: Activity, title: String, vehicleNumber: String?) {
            DialogHelper.showSingleButtonDialog(
                activity,
                title,
                vehicleNumber ?: "",
                activity.getString(R.string.ok),
                true,
                null
            )
        }

        // ------------------------------------------------------------------ labels

        /**
         * The text to show for [label] on screen [screenId]: the screen's own label for it (from
         * the labels cached per screen), else the user's renamed label, else the label itself.
         */
        fun translateLabel(screenId: String, label: String?): String {
            if (label == null) return ""
            val screenLabels = VTSApplication.getCache()[screenId] as? Map<*, *>
            val screenLabel = screenLabels?.get(label) as? String
            if (!screenLabel.isNullOrEmpty()) return screenLabel
            val renamed = RenameLabelHolder.labels[label]
            if (!renamed.isNullOrEmpty()) return renamed
            return label
        }

        /** Same as [translateLabel]. */
        fun translate(screenId: String, label: String?): String = translateLabel(screenId, label)

        /** Same as [translateLabel]. */
        fun getLabel(screenId: String, label: String?): String = translateLabel(screenId, label)

        /** Same as [translateLabel]. */
        fun getLabelFor(screenId: String, label: String?): String = translateLabel(screenId, label)

        /** Same as [translateLabel]. */
        fun getEventLabel(screenId: String, label: String?): String = translateLabel(screenId, label)

        /** Same as [translateLabel]. */
        fun localize(screenId: String, label: String?): String = translateLabel(screenId, label)

        /** Same as [translateLabel]. */
        fun getLocalizedText(screenId: String, label: String?): String = translateLabel(screenId, label)

        /** Same as [translateLabel]. */
        fun formatChartLabel(screenId: String, label: String?): String = translateLabel(screenId, label)

        /** "On"/"Off" in the app's language for a command status; other texts as they are. */
        fun getOnOffLabel(context: Context, status: String?): String = when {
            status.equals("on", ignoreCase = true) -> context.getString(R.string.on)
            status.equals("off", ignoreCase = true) -> context.getString(R.string.off)
            else -> status ?: ""
        }

        /** Same as [getOnOffLabel]. */
        fun getLocalizedStatus(context: Context, status: String?): String = getOnOffLabel(context, status)

        // ------------------------------------------------------------------ colours and icons

        /** Colour of a dashboard widget's group: 1 running, 2 stop, 3 idle, 4 inactive, 5 no data. */
        fun getColorForEventType(context: Context, eventType: Int): Int {
            val colorRes = when (eventType) {
                1 -> R.color.running
                2 -> R.color.stop
                3 -> R.color.idle
                4 -> R.color.inactive
                5 -> R.color.nodata
                else -> R.color.colorPrimary
            }
            return ContextCompat.getColor(context, colorRes)
        }

        /** Same as [getColorForEventType]. */
        fun getWidgetColor(context: Context, eventType: Int): Int = getColorForEventType(context, eventType)

        /** Colour of an expense category's amount: red for costs, the theme text colour otherwise. */
        fun getReportColor(categoryId: String?, context: Context): Int {
            val colorRes = if (categoryId.isNullOrEmpty() || categoryId == "0") R.color.colorThemeFont else R.color.colorRed
            return ContextCompat.getColor(context, colorRes)
        }

        /** Icon of a tooltip widget category. */
        fun getCategoryIcon(categoryId: Int): Int = when (categoryId) {
            67 -> R.drawable.ic_marker_alert
            89 -> R.drawable.ic_tooltip_message
            else -> R.drawable.ic_vehicle_default
        }

        /**
         * Icon of an e-lock widget (its status value is the lock state, WidgetTooltipData): the
         * locked or unlocked lock, as on the tooltip and the violations screen.
         */
        fun getWidgetIcon(categoryId: Int, statusValue: Boolean): Int =
            if (statusValue) R.drawable.ic_tooltip_elock_lock else R.drawable.ic_tooltip_elock_unlock

        /**
         * Icon of a widget: the fuel level icon (0 to 8) for a widget that reports a level,
         * otherwise its category's icon.
         */
        fun getWidgetIcon(categoryId: Int, statusValue: Int): Int = when (statusValue) {
            in 1..7 -> FUEL_LEVEL_ICONS[statusValue]
            8 -> FUEL_LEVEL_ICONS[8]
            else -> getCategoryIcon(categoryId)
        }

        private val FUEL_LEVEL_ICONS = intArrayOf(
            R.drawable.ic_tooltip_fuel_indicator_0,
            R.drawable.ic_tooltip_fuel_indicator_1,
            R.drawable.ic_tooltip_fuel_indicator_2,
            R.drawable.ic_tooltip_fuel_indicator_3,
            R.drawable.ic_tooltip_fuel_indicator_4,
            R.drawable.ic_tooltip_fuel_indicator_5,
            R.drawable.ic_tooltip_fuel_indicator_6,
            R.drawable.ic_tooltip_fuel_indicator_7,
            R.drawable.ic_tooltip_fuel_indicator_8
        )

        // ------------------------------------------------------------------ dashboard tables

        private const val DASHBOARD_TABLE_ACTIVITY = "welratec.trakzee.fragment.dashboard.DashboardTableActivity"

        /**
         * Opens a dashboard table. The table goes through AreaMeasurementCache, which
         * DashboardTableActivity reads; [count] travels as the "count" extra.
         */
        fun openTableDashboard(context: Context, table: Table?, count: String?) {
            if (table == null) return
            AreaMeasurementCache.setTable(table)
            // Named rather than referenced, so the shared helpers do not depend on the report screens.
            val intent = Intent().setClassName(context, DASHBOARD_TABLE_ACTIVITY).putExtra("count", count)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Same as [openTableDashboard]. */
        fun showTableDetail(context: Context, table: Table?, count: String?) = openTableDashboard(context, table, count)

        /** Same as [openTableDashboard]. */
        fun openTableDetail(context: Context, table: Table?, count: String?) = openTableDashboard(context, table, count)

        /** Same as [openTableDashboard]. */
        fun openTable(context: Context, table: Table?, count: String?) = openTableDashboard(context, table, count)

        // ------------------------------------------------------------------ locations

        /** A Google Maps link to the point, or null when there is no location or no position. */
        fun buildGoogleMapsLink(location: String?, lat: Double?, lng: Double?): String? {
            if (location.isNullOrEmpty() || lat == null || lng == null) return null
            if (lat == 0.0 && lng == 0.0) return null
            return "https://www.google.com/maps/search/?api=1&query=$lat,$lng"
        }

        /** Same as [buildGoogleMapsLink]. */
        fun getAddress(location: String?, lat: Double?, lng: Double?): String? = buildGoogleMapsLink(location, lat, lng)

        /** Same as [buildGoogleMapsLink]. */
        fun getLocationData(location: String?, lat: Double?, lng: Double?): String? = buildGoogleMapsLink(location, lat, lng)

        /** Same as [buildGoogleMapsLink]. */
        fun formatLocation(location: String?, lat: Double?, lng: Double?): String? = buildGoogleMapsLink(location, lat, lng)

        /** Same as [buildGoogleMapsLink]. */
        fun getLocationInfo(location: String?, lat: Double?, lng: Double?): String? = buildGoogleMapsLink(location, lat, lng)

        /** Heading in degrees from [from] to [to] (0 when either is missing), for turning a marker. */
        fun distanceBetween(from: LatLng?, to: LatLng?): Float {
            if (from == null || to == null) return 0f
            return SphericalUtil.computeHeading(from, to).toFloat()
        }

        /** The square around a circle of [radius] metres. */
        fun boundsAround(center: LatLng, radius: Double): LatLngBounds {
            val diagonal = radius * sqrt(2.0)
            val southWest = SphericalUtil.computeOffset(center, diagonal, 225.0)
            val northEast = SphericalUtil.computeOffset(center, diagonal, 45.0)
            return LatLngBounds(southWest, northEast)
        }

        /** Object types drawn upright whatever their heading. */
        fun isAllowedObjectName(vehicleType: String?): Boolean {
            val type = vehicleType?.lowercase(Locale.ENGLISH)?.replace(" ", "")?.trim() ?: return false
            return type in NON_ROTATING_TYPES
        }

        /** Same as [isAllowedObjectName]. */
        fun isNonRotatingVehicle(vehicleType: String?): Boolean = isAllowedObjectName(vehicleType)

        // ------------------------------------------------------------------ time

        /** Seconds in a duration such as "01:20:05", "20:05", "2 d 01:20:05" or "45"; 0 if unreadable. */
        fun parseDuration(duration: String?): Int {
            if (duration.isNullOrBlank()) return 0
            var text = duration.trim()
            var seconds = 0L
            val dayMatch = Regex("^(\\d+)\\s*(d|day|days)\\b", RegexOption.IGNORE_CASE).find(text)
            if (dayMatch != null) {
                seconds += dayMatch.groupValues[1].toLong() * 86400L
                text = text.substring(dayMatch.range.last + 1).trim()
            }
            val parts = text.split(":").map { it.trim() }
            try {
                var multiplier = 1L
                for (part in parts.reversed()) {
                    if (part.isEmpty()) continue
                    seconds += part.toDouble().toLong() * multiplier
                    multiplier *= 60L
                }
            } catch (e: NumberFormatException) {
                return 0
            }
            return seconds.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        }

        /** Same as [parseDuration]. */
        fun haltToSeconds(duration: String?): Int = parseDuration(duration)

        /** Same as [parseDuration]. */
        fun durationSeconds(duration: String?): Int = parseDuration(duration)

        /** Whether the user reads times on a 24 hour clock. */
        fun is24HourFormat(): Boolean = prefs()?.is24HourFormat() ?: true

        /** Same as [is24HourFormat]. */
        fun isTwentyFourHour(): Boolean = is24HourFormat()

        /** "HH:mm:ss" on a 24 hour clock, "hh:mm:ss a" otherwise. */
        fun getTimePattern(is24Hour: Boolean): String = if (is24Hour) "HH:mm:ss" else "hh:mm:ss a"

        /** The time pattern of the user's clock. */
        fun getTimeFormatPattern(): String = getTimePattern(is24HourFormat())

        /** A file name "<prefix>_yyyyMMdd_HHmmss" for a picked or captured file. */
        fun getMediaFileName(prefix: String): String =
            prefix + "_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())

        /** Same as [getMediaFileName]. */
        fun withTimestamp(prefix: String): String = getMediaFileName(prefix)

        /**
         * The heading of a report: the name of the chosen range (position in
         * [DateRangeHelper.fullDateRanges]), or for a custom range (position 0) its two ends in
         * the user's date format, with the time when [includeTime] is set.
         */
        fun buildHeaderText(
            context: Context,
            position: Int,
            calFrom: Calendar,
            calTo: Calendar,
            includeTime: Boolean
        ): String {
            val ranges = DateRangeHelper.fullDateRanges(context)
            if (position > 0 && position < ranges.size) return ranges[position].label
            val prefs = TrackPreferences.getInstance(context)
            val pattern = prefs.userDateFormat + if (includeTime) " " + getTimePattern(prefs.is24HourFormat()) else ""
            return DateRangeHelper.formatWithPattern(pattern, calFrom.time) + " - " +
                DateRangeHelper.formatWithPattern(pattern, calTo.time)
        }

        // ------------------------------------------------------------------ network and checks

        fun isNetworkAvailable(): Boolean {
            val app = VTSApplication.getInstance() ?: return false
            val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            val network = manager.activeNetwork ?: return false
            val capabilities = manager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        /** Same as [isNetworkAvailable]. */
        fun isOnline(): Boolean = isNetworkAvailable()

        /** Same as [isNetworkAvailable]. */
        fun isConnected(): Boolean = isNetworkAvailable()

        /** Same as [isNetworkAvailable]. */
        fun isInternetAvailable(): Boolean = isNetworkAvailable()

        fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        fun isValidEmail(text: String?): Boolean =
            !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()

        /** True when the field's text has a space (passwords may not). */
        fun containsSpace(editText: android.widget.EditText): Boolean = editText.text.toString().contains(' ')

        /** 10 to 15 digits, with an optional leading "+". */
        fun isValidPhoneNumber(text: String?): Boolean =
            text != null && Regex("^\\+?\\d{10,15}$").matches(text.trim())

        fun isInvalidPhoneNumber(text: String?): Boolean = !isValidPhoneNumber(text)

        /** User level 4 is a company user. */
        fun isCompanyUser(): Boolean = prefs()?.userLevel == 4

        /**
         * True when the account has at most one object, so a report can load without the filter
         * being chosen first.
         */
        fun hasAtMostOneEntry(): Boolean {
            val items = VTSApplication.getInstance()?.filterItems ?: return true
            var count = 0
            for (item in items) {
                count += item.vehicleData?.size ?: 0
                if (count > 1) return false
            }
            return true
        }

        /** Same as [hasAtMostOneEntry]. */
        fun isFilterReady(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun isFiltersReady(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun canLoadWithoutFilter(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun canLoadReport(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun isFilterApplied(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun hasSavedFilter(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun isAutoLoadEnabled(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun isAutoLoadDisabled(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun isFilterDisabled(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun isFilterEnabled(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun isFilterSet(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun isFilterSelected(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun isFilterLocked(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun isVehicleSelectorOpen(): Boolean = hasAtMostOneEntry()

        /** Same as [hasAtMostOneEntry]. */
        fun isEnabled(): Boolean = hasAtMostOneEntry()

        // ------------------------------------------------------------------ files and video

        /** Downloads [url] into the public Downloads folder through the system download manager. */
        fun downloadFile(context: Context, url: String?) {
            if (url.isNullOrBlank()) return
            try {
                val uri = Uri.parse(url.trim())
                val name = uri.lastPathSegment?.takeIf { it.isNotBlank() } ?: getMediaFileName("download")
                val request = DownloadManager.Request(uri)
                    .setTitle(name)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                manager.enqueue(request)
                showToast(context, context.getString(R.string.downloading))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Opens a file or link in the app that shows its type. */
        fun openFile(context: Context, path: String?) {
            if (path.isNullOrBlank()) return
            val uri = Uri.parse(path.trim())
            val extension = MimeTypeMap.getFileExtensionFromUrl(path.trim())
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension?.lowercase(Locale.ENGLISH))
            val intent = Intent(Intent.ACTION_VIEW)
            if (mime != null) intent.setDataAndType(uri, mime) else intent.data = uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /** A player for [url] shown in [view]; [audioEnabled] plays its sound too. Not started. */
        fun createNodePlayer(context: Context, view: NodePlayerView, url: String?, audioEnabled: Boolean): NodePlayer {
            val player = NodePlayer(context)
            player.setPlayerView(view)
            player.setInputUrl(url ?: "")
            player.setAudioEnable(audioEnabled)
            return player
        }

        /** A started player for [url] shown in [view]. */
        fun startStreamPlayer(context: Context, view: NodePlayerView, url: String?, audioEnabled: Boolean): NodePlayer {
            val player = createNodePlayer(context, view, url, audioEnabled)
            player.start()
            return player
        }
    }
}

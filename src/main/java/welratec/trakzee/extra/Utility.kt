/*
 * Forwards screen helper calls to ExtraUtils. The one instance method goes through an ExtraUtils
 * built from the constructor's context. The companion functions call ExtraUtils's own functions
 * directly, so callers use them without creating a Utility.
 */
package welratec.trakzee.extra

import android.content.Context
import android.view.View
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar

/**
 * Another name some screens use for [ExtraUtils]; every member hands over to ExtraUtils.
 */
class Utility(context: Context) {

    /**
     * Created once per Utility from the constructor's context and used only by isTestPackage.
     */
    private val utils = ExtraUtils(context)

    /** See [ExtraUtils.isTestPackage]. */
    fun isTestPackage(context: Context): Boolean = utils.isTestPackage(context)

    companion object {
        fun hideKeyboard(context: Context?, view: View?) = ExtraUtils.hideKeyboard(context, view)

        fun showToast(context: Context?, message: String?) = ExtraUtils.showToast(context, message)

        fun isFilterLocked(): Boolean = ExtraUtils.isFilterLocked()

        fun isAllowedObjectName(vehicleType: String?): Boolean = ExtraUtils.isAllowedObjectName(vehicleType)

        fun distanceBetween(from: LatLng?, to: LatLng?): Float = ExtraUtils.distanceBetween(from, to)

        fun is24HourFormat(): Boolean = ExtraUtils.is24HourFormat()

        fun getTimePattern(is24Hour: Boolean): String = ExtraUtils.getTimePattern(is24Hour)

        // Forwards to ExtraUtils.buildHeaderText, which has a different name, with the arguments
        // in the same order.
        fun formatHeaderText(
            context: Context,
            position: Int,
            calFrom: Calendar,
            calTo: Calendar,
            includeTime: Boolean
        ): String = ExtraUtils.buildHeaderText(context, position, calFrom, calTo, includeTime)
    }
}

package welratec.trakzee.extra

import android.content.Context
import android.view.View

/**
 * Another name some screens use for [ExtraUtils]'s helpers; every member hands over to them.
 */
class Helpers private constructor() {

    companion object {
        fun hideKeyboard(context: Context?, view: View?) = ExtraUtils.hideKeyboard(context, view)

        fun showToast(context: Context?, message: String?) = ExtraUtils.showToast(context, message)

        fun withTimestamp(prefix: String): String = ExtraUtils.withTimestamp(prefix)
    }
}

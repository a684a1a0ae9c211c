package extensions

import android.view.View
import app.ui.helpers.StringUtilsKt

/** Shows the view when [visible], else removes it from the layout (the helpers' setVisible). */
fun View.setVisible(visible: Boolean) = StringUtilsKt.setVisible(this, visible)

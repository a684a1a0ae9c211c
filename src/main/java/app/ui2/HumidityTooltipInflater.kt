/*
 * Forwards to the generated humidity tooltip binding's inflate, exposing it as one function that
 * can be passed by reference.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemHumidityTooltipBinding

object HumidityTooltipInflater {
    fun inflate6(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemHumidityTooltipBinding {
        return ItemHumidityTooltipBinding.inflate(inflater, parent, attachToParent)
    }
}

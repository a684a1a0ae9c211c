/*
 * Object form of ActivityJobPlaybackBinding.inflate, for code that takes an inflater function
 * rather than a binding class.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import app.binding.ActivityJobPlaybackBinding

internal object PlaybackJobInflaterFunction : Function1<LayoutInflater, ActivityJobPlaybackBinding> {
    override fun invoke(p1: LayoutInflater): ActivityJobPlaybackBinding {
        return ActivityJobPlaybackBinding.inflate(p1)
    }
}

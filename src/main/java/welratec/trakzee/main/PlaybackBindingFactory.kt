/*
 * Orders TripWisePlaybackItem.Stoppage items by arrivalMillis, earliest first; any other element
 * type, or null, makes the cast throw.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import app.binding.ActivityPlaybackBinding

class PlaybackBindingFactory :
    (LayoutInflater) -> ActivityPlaybackBinding {
    override fun invoke(p1: LayoutInflater): ActivityPlaybackBinding {
        return ActivityPlaybackBinding.inflate(p1)
    }
}

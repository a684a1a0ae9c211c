package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared between the main screen and live tracking: true asks the map to centre on the user's own
 * location.
 */
class LocateMeViewModel : ViewModel() {
    private val locateMe = MutableLiveData(false)

    fun getLocateMe(): MutableLiveData<Boolean> = locateMe
}

package dashboard

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng

/**
 * State of the parking screen that outlives its fragment: it is scoped to the activity, so the
 * vehicle ids, the last picked vehicle location and the search text survive the fragment being
 * detached and reattached.
 */
class ParkingViewModel : ViewModel() {
    /**
     * Ids of the vehicles in parking violation: passed in the fragment arguments or received by
     * the "parkingData" broadcast. The adapter holds this same list and removes an id once the
     * user turns that vehicle's parking switch off.
     */
    var vehicleIds: ArrayList<Int> = ArrayList()

    /** Position of the vehicle clicked last; (0, 0) until one is picked. */
    var location: LatLng = LatLng(0.0, 0.0)

    /** Text typed into the search view, restored when the options menu is rebuilt. */
    var searchQuery: String = ""
}

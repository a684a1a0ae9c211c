package welratec.trakzee.main.tooltip

import app.base.BaseMapActivity
import app.binding.ActivitySingleVehicleBinding
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SingleVehicleActivity :
    BaseMapActivity<ActivitySingleVehicleBinding>(ActivitySingleVehicleBinding::inflate) {

    private suspend fun updateVehicleSuspend(vehicle: Any, previousLatLng: LatLng) {
        // The distance is computed on the Default dispatcher, off the main thread. withContext
        // then resumes on the caller's context before the marker info is shown.
        val distance = withContext(Dispatchers.Default) {
            getDistance(currentLatLng!!, previousLatLng)
        }
        this.showMarkerInfo(vehicle, distance, markerInfo)
    }
}

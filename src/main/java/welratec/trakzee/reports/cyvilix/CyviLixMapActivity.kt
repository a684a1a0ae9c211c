/*
 * Shows one item from the launching intent on a map and in the card above it. onCreate only sets
 * up the toolbar and title. The work happens in onMapInitialized, once the base class reports the
 * map ready: it reads the item, zooms to its coordinates, adds a marker, and fills the card with
 * location, battery, date and time, and a lock icon. Any exception in that method is caught and
 * printed.
 */
package welratec.trakzee.reports.cyvilix

import android.os.Bundle
import app.base.BaseMapActivity
import app.base.MapController
import app.binding.StoppageMapBinding
import app.ui.helpers.StringUtilsKt.setVisible
import com.google.android.gms.maps.model.LatLng
import com.gentrax.gentrax.R
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.CyviLixItem

class CyviLixMapActivity :
        BaseMapActivity<StoppageMapBinding>(StoppageMapBinding::inflate) {

    private lateinit var cyviLixItem: CyviLixItem

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onMapInitialized() {
        try {
            // If the extra is missing or of another type, the cast throws. The catch below then
            // skips every later step, so the map is left unzoomed and the card unfilled.
            cyviLixItem = intent.getSerializableExtra("cyviLixItem") as CyviLixItem
            zoomToCoordinates(cyviLixItem.lat, cyviLixItem.lon)
            addMarker(
                LatLng(cyviLixItem.lat, cyviLixItem.lon),
                ImageHelper(this).getDrawableBitmap(R.drawable.ic_report_map_icon),
                0.5f,
                0.5f
            )
            binding.topLayout.tvLocation.text = cyviLixItem.location
            binding.topLayout.tvBatteryLabel.text = "${getString(R.string.battery_status)} - "
            // The percentage, as the card shows it (batteryStatus is the word "full" or "empty").
            binding.topLayout.tvBattery.text = "${cyviLixItem.batteryStatusPercentage} % "
            binding.topLayout.tvStartDateTime.text = "${cyviLixItem.date} ${cyviLixItem.time}"
            // The icon view is made visible before the status is checked, so for an unknown status
            // it stays visible but empty.
            setVisible(binding.topLayout.ivStoppage, true)
            // 0 = locked, 1 = unlocked, anything else shows no icon
            when (cyviLixItem.lockStatus) {
                0 -> {
                    binding.topLayout.ivStoppage.setImageResource(R.drawable.ic_elock_detail_lock)
                }
                1 -> {
                    binding.topLayout.ivStoppage.setImageResource(R.drawable.ic_unlock_status)
                }
                else -> {
                    // Clears any image left in the view, since the view itself is not hidden.
                    binding.topLayout.ivStoppage.setImageBitmap(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        setTitleText(getString(R.string.location))
    }
}

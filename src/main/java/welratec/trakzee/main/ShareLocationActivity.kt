package welratec.trakzee.main

import android.os.Bundle
import app.binding.ActivityShareLocationBinding
import app.ui2.BaseActivity
import welratec.trakzee.extra.AreaMeasurementCache

/**
 * The share-location screen the live map opens (its share button, shown when the server's
 * is_share_location right is set). The live map turns share mode on before opening it; leaving the
 * screen turns it off. The first commit holds no share-location request, so the screen has only
 * its toolbar.
 */
class ShareLocationActivity :
    BaseActivity<ActivityShareLocationBinding>(ActivityShareLocationBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
    }

    override fun onDestroy() {
        AreaMeasurementCache.setShareEnabled(false)
        super.onDestroy()
    }
}

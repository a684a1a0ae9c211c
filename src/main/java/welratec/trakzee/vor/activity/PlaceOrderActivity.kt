package welratec.trakzee.vor.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gentrax.gentrax.R

/**
 * The order screen the available-vehicle list opens with the checked vehicles ("vehicle_id",
 * "vehicle_number", "companyId"); it shows the vehicles the order is for.
 */
class PlaceOrderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.place_order)
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            text = intent.getStringExtra("vehicle_number") ?: ""
        })
    }
}

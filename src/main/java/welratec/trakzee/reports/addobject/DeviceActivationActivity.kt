package welratec.trakzee.reports.addobject

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Opened by the add-object screen's Device activation row with the object's SIM number, admin,
 * reseller, company and device model. The first commit holds no more of it: it shows what it was
 * given.
 */
class DeviceActivationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Device activation"
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            text = listOf("simNumber", "adminId", "resellerId", "companyId")
                .joinToString("\n") { "$it: ${intent.getStringExtra(it) ?: ""}" }
        })
    }
}

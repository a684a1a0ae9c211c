package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gentrax.gentrax.R

/**
 * The KYC verification screen a new registration opens when the sign-up data has KYC enabled
 * (extras "vehicle_id", "userId", "kycSkip"). The first commit names it only there: nothing says
 * what is verified or sent, so it tells the user the verification is pending and, when the caller
 * allows skipping, goes on to the login screen.
 */
class KYCVerificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.kyc_verification)
        val panel = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        panel.addView(TextView(this).apply { setText(R.string.kyc_verification_pending) })
        if (intent.getBooleanExtra("kycSkip", false)) {
            panel.addView(Button(this).apply {
                id = R.id.btnSkip
                setText(R.string.skip)
                setOnClickListener {
                    startActivity(Intent(this@KYCVerificationActivity, LoginActivity::class.java))
                    finish()
                }
            })
        }
        setContentView(panel)
    }
}

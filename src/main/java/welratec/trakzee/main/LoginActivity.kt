package welratec.trakzee.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import app.base.Resource
import app.dashboard.LoginViewModel
import com.gentrax.gentrax.R
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.extra.WidgetRightsHelper
import welratec.trakzee.main.payment.PaymentActivity

/** The login screen: user name, password and login, run through LoginViewModel. */
class LoginActivity : AppCompatActivity() {
    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        val userName = ActivityCompat.requireViewById<EditText>(this, R.id.et_user_name)
        val password = ActivityCompat.requireViewById<EditText>(this, R.id.et_password)
        val login = ActivityCompat.requireViewById<Button>(this, R.id.btn_login)
        login.setOnClickListener {
            when {
                userName.text.isBlank() -> showMessage(getString(R.string.user_name_email_validation_message))
                password.text.isEmpty() -> showMessage(getString(R.string.password_validation_message))
                else -> {
                    login.isEnabled = false
                    viewModel.doLogin(userName.text.toString().trim(), password.text.toString(), ExtraUtils(this))
                }
            }
        }
        // Sign-up (device IMEI, then registration) leads back here to log in.
        ActivityCompat.requireViewById<android.view.View>(this, R.id.tv_sign_up).setOnClickListener { startActivity(Intent(this, SignUpActivity::class.java)) }
        viewModel.loginResult.observe(this) { result ->
            login.isEnabled = true
            when (result) {
                is Resource.Success -> {
                    val response = result.data.first
                    when (result.data.second) {
                        // The main screen opens once the dashboard widget rights, loaded after the login, are stored.
                        "SUCCESS" -> login.isEnabled = false
                        // BLOCK: the server bars this app version; the only way on is to leave.
                        "BLOCK" -> AlertDialog.Builder(this).setTitle(response.title).setMessage(response.message)
                            .setCancelable(false)
                            .setPositiveButton(response.exitText) { _, _ -> finishAffinity() }.show()
                        // UPDATE: a newer version is required; the dialog leads to the store page.
                        "UPDATE" -> AlertDialog.Builder(this).setTitle(response.title).setMessage(response.message)
                            .setCancelable(false)
                            .setPositiveButton(response.updateText) { _, _ ->
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                            }
                            .setNegativeButton(response.exitText) { _, _ -> finishAffinity() }.show()
                    }
                }
                is Resource.Error -> showMessage(result.exception.message ?: getString(R.string.oops_something_wrong_server))
                else -> {}
            }
        }
        viewModel.widgetRights.observe(this) { rights ->
            if (rights is Resource.Success) WidgetRightsHelper.save(this, rights.data)
            // A user whose payment has expired (is_payment_expire, stored by the login) gets the payment screen instead.
            startActivity(Intent(this, if (TrackPreferences.getInstance(this).paymentExpire) PaymentActivity::class.java else BottomNavigationActivity::class.java))
            finish()
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}

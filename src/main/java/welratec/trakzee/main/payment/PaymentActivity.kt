/*
 * Hosts the payment flow and handles leaving it. onCreate starts a view-model fetch and picks the
 * navigation graph's start screen from the stored payment type, closing with an error toast for
 * unknown types. Back presses go first to enabled back callbacks; otherwise a logged-in user is
 * offered logout or exit. Logout calls the server and, only on a SUCCESS result, clears caches,
 * notifications, stored data and API clients before opening the login or server-connect screen.
 */
package welratec.trakzee.main.payment

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.api.ApiClientProvider
import app.api.DataListResponse
import app.ui2.BaseActivity
import app.dialog.DialogHelper
import app.notification.NotificationHelper
import app.payment2.PaymentViewModel
import app.binding.PaymentBinding
import io.reactivex.rxjava3.core.Observable
import com.gentrax.gentrax.R
import com.google.firebase.installations.FirebaseInstallations
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.trakzee.fragment.setting.SessionManager
import io.reactivex.rxjava3.schedulers.Schedulers
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.main.ServerConnectActivity

class PaymentActivity : BaseActivity<PaymentBinding>(PaymentBinding::inflate) {

    private lateinit var mPaymentViewModel: PaymentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        mPaymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        // Type 1 loads payment info; every other value, 2 included, loads admin data.
        if (getPreferences().getPaymentType() == 1) {
            mPaymentViewModel.fetchPaymentInfo()
        } else {
            mPaymentViewModel.fetchAdminData()
        }
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.payment_navigation) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.payment_navigation)
        // 1 = postpaid, 2 = prepaid, anything else has no start destination
        val startDestination = when (getPreferences().getPaymentType()) {
            1 -> {
                R.id.addPaymentPostPaidFragment
            }

            2 -> {
                R.id.addPaymentPrepaidFragment
            }

            else -> {
                0
            }
        }
        // finish() does not return early, so the graph below is still assigned even after an
        // unknown type.
        if (startDestination != 0) {
            graph.setStartDestination(startDestination)
        } else {
            showToast(getString(R.string.oops_something_wrong))
            finish()
        }
        navHostFragment.navController.graph = graph
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Enabled dispatcher callbacks take the press first; only when none are enabled does the
     * stored login state decide between the dialog and plain finish.
     */
    override fun onBackPressed() {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else if (getPreferences().isLoggedIn()) {
            showLogoutDialog(
                getString(R.string.alert),
                "You want to exit or logout ?",
                true
            )
        } else {
            finish()
        }
    }

    /**
     * Positive button logs out, negative closes every activity in the task via finishAffinity.
     * Exceptions thrown while building or showing the dialog are caught and printed.
     */
    private fun showLogoutDialog(title: String, message: String, isLogin: Boolean) {
        try {
            DialogHelper.showMessageDialog(this,
                title,
                message,
                getString(R.string.log_out),
                getString(R.string.exit),
                object : DialogHelper.TwoButtonListener {
                    override fun onPositive() {
                        callLogout(isLogin)
                    }

                    override fun onNegative() {
                        finishAffinity()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requires location enabled; otherwise it asks for it and sends no request. isLogin picks the
     * path after success: true clears login and opens LoginActivity, false clears session and
     * server and opens ServerConnectActivity.
     */
    private fun callLogout(isLogin: Boolean) {
        if (isLocationEnabled()) {
            setLoading(true)
            val call = getVtsService().logout(
                getPreferences().getUserId(),
                getPreferences().getAccessToken(),
                "VTS",
                "Logout",
                "0",
                "Overview",
                getPreferences().getTimezone(),
                0
            )
            call.enqueue(object : Callback<DataListResponse> {
                override fun onResponse(
                    call: Call<DataListResponse>,
                    response: Response<DataListResponse>,
                ) {
                    // Cleared before the body is examined so the loading state ends on every
                    // response path.
                    setLoading(false)
                    Log.e("Logout", "${response.body()}")
                    try {
                        response.body()?.let {
                            // Any other result shows try again; a null body, as Retrofit returns
                            // for non-2xx responses, shows the server error instead.
                            if (it.result == "SUCCESS") {
                                VTSApplication.getCache().clear()
                                deleteFirebaseInstallationInBackground()
                                val activityLanguage: String =
                                    Resources.getSystem().configuration.locale.language
                                NotificationHelper(this@PaymentActivity).cancelAll()
                                clearParkingAndGeoFenceData()
                                ApiClientProvider.resetRetrofit()
                                ApiClientProvider.reset()
                                if (isLogin) {
                                    getPreferences().clearLogin()
                                    openNewActivity(LoginActivity::class.java, true)
                                } else {
                                    SessionManager(this@PaymentActivity).clear()
                                    getPreferences().clearServer()
                                    openNewActivity(ServerConnectActivity::class.java, true)
                                }
                                // This scope is not tied to the activity lifecycle, so table
                                // clearing continues after finish() below.
                                val coroutineScope = CoroutineScope(Dispatchers.IO)
                                coroutineScope.launch {
                                    getDatabase().clearAllTables()
                                }
                                finish()
                            } else {
                                showToast(getString(R.string.try_again))
                            }
                        } ?: showServerError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Recorded after every response, successful or not, even when the block above
                    // threw; onFailure does not record it.
                    saveFeature("settings_profile", "settings_logout")
                }

                override fun onFailure(call: Call<DataListResponse>, t: Throwable) {
                    setLoading(false)
                    showServerError()
                }
            })
        } else {
            enableLocation()
        }
    }

    /**
     * Fire-and-forget: both deletions run on an IO coroutine and the caller does not wait for
     * them.
     */
    private fun clearParkingAndGeoFenceData() {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            // all Parking
            getDatabase().geofenceDetailDao.deleteAll()
            // all GeoFence
            getDatabase().geofencePointDao.deleteAll()
        }
    }

    /**
     * Runs the deletion on the IO scheduler; errors cannot reach the stream because
     * deleteFirebaseInstallation catches them itself and always returns true.
     */
    private fun deleteFirebaseInstallationInBackground() {
        Observable.fromCallable { deleteFirebaseInstallation() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * delete() returns a Task that is not awaited, so this returns true once the request is
     * started; only exceptions thrown synchronously by getInstance or delete are caught.
     */
    private fun deleteFirebaseInstallation(): Boolean {
        try {
            FirebaseInstallations.getInstance().delete()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("e", "e", e)
        }
        return true
    }
}

/*
 * Shows a payment page in a WebView and reacts when that page reports its outcome. setupViews
 * reads a PaymentOverviewItem from the navigation arguments, turns on scripting and DOM storage,
 * registers JavascriptBridge and loads the item's paymentUrl. When the page's script calls
 * redirecttodata, clearViewModel resets the activity-scoped PaymentViewModel. On a "successful"
 * status it also clears the pending-payment flag and starts syncVehicle, then finishes the
 * activity. syncVehicle refetches the vehicle list, rebuilds AreaMeasurementCache from it and
 * writes the list to the database.
 */
package welratec.trakzee.main.payment

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import app.ui2.BaseBindingFragment
import app.base.ParamsBuilder
import app.payment2.PaymentViewModel

import com.gentrax.gentrax.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.binding.FragmentPaymentConfirmationBinding
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.models.PaymentOverviewItem

class PaymentConfirmationFragment : BaseBindingFragment<FragmentPaymentConfirmationBinding>(
    FragmentPaymentConfirmationBinding::inflate
) {

    override val screenName: String = "payment_confirmation"
    private lateinit var mPaymentModel: PaymentViewModel

    inner class JavascriptBridge(private val mContext: Context) {

        // Called by the payment page's script with the final payment status
        @JavascriptInterface
        fun redirecttodata(status: String) {
            clearViewModel(status)
        }
    }

    private lateinit var paymentData: PaymentOverviewItem
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        refreshData()
        setActionBarTitle(getString(R.string.payment_confirmation))
        // Scoped to the activity, so every fragment of that activity that asks the same provider
        // gets this instance, which is the one clearViewModel resets.
        mPaymentModel = ViewModelProvider(requireActivity())[PaymentViewModel::class.java]
        // Registered with this fragment as lifecycle owner, so back presses reach navigateBack
        // only while the fragment is alive, and the callback is dropped when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            },
        )
        // Without arguments nothing is loaded and paymentData stays uninitialised, so the WebView
        // stays blank.
        if (arguments != null) {
            paymentData = PaymentConfirmationFragmentArgs.fromBundle(requireArguments()).paymentData
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    hideLoading()
                }
            }
            // Scripting must be on for the page to reach the bridge registered below, and DOM
            // storage lets the page keep web storage between its own pages.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.webView.settings.pluginState = WebSettings.PluginState.ON
            binding.webView.settings.allowFileAccess = true
            binding.webView.webChromeClient = WebChromeClient()
            // The bridge object appears in the page as window.ok, so the page reports its result
            // by calling ok.redirecttodata(status).
            binding.webView.addJavascriptInterface(JavascriptBridge(requireContext()), "ok")

            binding.webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    // Returning false lets the WebView load every link itself instead of handing
                    // it to another app.
                    return false
                }

                override fun onPageStarted(
                    view: WebView?, url: String?, favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedSslError(
                    view: WebView?, handler: SslErrorHandler?, error: SslError?
                ) {
                    // The default handling in super cancels the load, so the indicator is hidden
                    // first.
                    hideLoading()
                    super.onReceivedSslError(view, handler, error)
                }

                override fun onReceivedHttpError(
                    view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
                ) {
                    hideLoading()
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                // The load-finish, commit and error callbacks all hide the loading indicator, so
                // it is dismissed however the load ends.
                override fun onPageFinished(view: WebView?, url: String?) {
                    hideLoading()
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    view: WebView, request: WebResourceRequest, error: WebResourceError
                ) {
                    hideLoading()
                    super.onReceivedError(view, request, error)
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    hideLoading()
                    super.onPageCommitVisible(view, url)
                }

            }

            try {
                binding.webView.loadUrl(paymentData.paymentUrl)
            } catch (e: Exception) {
                // The empty string fills the placeholder in the payment_failed format string.
                showMessage(String.format(getString(R.string.payment_failed), ""))
            }
        }
    }

    /**
     * While the WebView has history, back steps one page within it, and it leaves this screen
     * through navigateUp only from the first page.
     */
    fun navigateBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    /**
     * WebView invokes JavascriptInterface methods on a background thread, so the field writes are
     * posted to Dispatchers.Main. launch returns at once, so the status check and finish() below
     * run without waiting for the reset. The ID fields are set to null, while the three text
     * fields are set to "".
     */
    fun clearViewModel(status: String) {
        CoroutineScope(Dispatchers.Main).launch {
            mPaymentModel.selectedPlanId.value = null
            mPaymentModel.selectedAdminId.value = null
            mPaymentModel.paymentGatewayResult.value = null
            mPaymentModel.billingAmountResult.value = null
            mPaymentModel.paymentVehicleSelect.value = null
            mPaymentModel.selectedResellerId.value = null
            mPaymentModel.vehicleIdText.value = null
            mPaymentModel.paymentIdText.value = null
            mPaymentModel.adminIdText.value = ""
            mPaymentModel.resellerIdText.value = ""
            mPaymentModel.companyIdText.value = ""
        }
        // Only a case-insensitive match of "successful" clears the pending flag and resyncs; any
        // other status, for example "failed", just finishes the activity.
        if (status.equals("successful", ignoreCase = true)) {
            appPrefs.isPaymentPending = false
            syncVehicle()
        }
        // finish the activity
        requireActivity().finish()
    }

    /**
     * The coroutine runs in its own IO scope rather than one bound to this fragment, so the
     * request keeps going after clearViewModel finishes the activity.
     */
    private fun syncVehicle() {
        CoroutineScope(Dispatchers.IO).launch {
            val response = remote.getVehicleList(
                ParamsBuilder.build(
                    "user_id" to appPrefs.userId,
                    "project_id" to appPrefs.projectId,
                    "type" to ""
                )
            )
            // On a failed response the cache and the database are left as they were. On success
            // the cache is cleared first, so vehicles missing from the new list do not linger.
            if (response.isSuccess) {
                AreaMeasurementCache.cache.clear()
                response.data?.forEach { item ->
                    // Map the expiry status to its sorting order
                    when (item.expiryStatus) {
                        // For example, expiryStatus 1 gets sortingStatusCode 3 and 2 gets 2. Any
                        // other value keeps whatever sortingStatusCode the item already had.
                        0 -> item.sortingStatusCode = 1
                        1 -> item.sortingStatusCode = 3
                        2 -> item.sortingStatusCode = 2
                    }
                    // Keyed by vehicleId, so when two items share an id, the later one in the list
                    // is the one kept.
                    AreaMeasurementCache.cache[item.vehicleId] = item
                }
                // The list is stored only after its sorting codes are set, so the stored rows
                // carry them.
                response.data?.let { appDatabase.talmeRioDao.insertAll(it) }
            }
        }
    }
}

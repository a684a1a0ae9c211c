package welratec.trakzee.main

import android.os.Bundle
import android.util.Patterns
import app.api.ApiClientProvider
import app.binding.ActivityServerConnectBinding
import app.ui2.BaseActivity
import com.gentrax.gentrax.R

/**
 * Server selection, opened after the user disconnects from a server: the user enters the server
 * address, which becomes the base URL of every API call, and goes on to log in.
 */
class ServerConnectActivity :
    BaseActivity<ActivityServerConnectBinding>(ActivityServerConnectBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.etServerUrl.setText(preferences.getBaseUrl())
        binding.btnConnect.setOnClickListener { connect() }
    }

    private fun connect() {
        var url = binding.etServerUrl.text?.toString()?.trim().orEmpty()
        if (url.isNotEmpty() && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://$url"
        }
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            binding.tilServerUrl.error = getString(R.string.invalid_url)
            return
        }
        binding.tilServerUrl.error = null
        // Retrofit needs the base URL to end with a slash.
        if (!url.endsWith("/")) url += "/"
        preferences.setBaseUrl(url)
        // Clients built for the old server are dropped, so the next call uses the new address.
        ApiClientProvider.reset()
        ApiClientProvider.resetRetrofit()
        openNewActivity(LoginActivity::class.java, true)
        finish()
    }
}

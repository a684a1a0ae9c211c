/*
 * Shows the privacy policy page in a WebView whose binding comes from
 * PrivacyPolicyBindingInflater. setupViews sets the title, then shows the connectivity dialog when
 * offline. When online it turns on the progress indicator, configures the WebView and loads the
 * URL. The indicator goes off only in the client's onPageFinished, so setupWebView must run before
 * loadPolicy.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gentrax.gentrax.R;

import app.binding.ActivityPrivacyPolicyBinding;
import app.ui2.BaseBindingFragment;

import welratec.trakzee.extra.AreaMeasurementCache;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyFragment extends BaseBindingFragment<ActivityPrivacyPolicyBinding> {

    public PrivacyPolicyFragment() {
        super(PrivacyPolicyBindingInflater.INSTANCE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private final void setupWebView() {
        ActivityPrivacyPolicyBinding clientBinding = this.getBinding();
        // The client is attached before any load, so the first page's finish callback reaches it
        // and hides the progress indicator.
        clientBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                super.onPageFinished(view, url);
                setProgressVisible(false);
            }
        });
        ActivityPrivacyPolicyBinding settingsBinding = this.getBinding();
        // JavaScript is enabled on the same WebView before the URL is loaded, so it applies to the
        // policy page.
        settingsBinding.webView.getSettings().setJavaScriptEnabled(true);
        ActivityPrivacyPolicyBinding scrollBinding = this.getBinding();
        scrollBinding.webView.setHorizontalScrollBarEnabled(false);
    }


    private final void loadPolicy() {
        ActivityPrivacyPolicyBinding binding = this.getBinding();
        // The URL is read from AreaMeasurementCache each time this runs, not stored in the
        // fragment.
        binding.webView.loadUrl(AreaMeasurementCache.Companion.getPrivacyPolicyUrl());
    }

    @Override
    protected String getScreenName() {
        return "privacy_policy";
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        String title = getString(R.string.drawer_9999);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.drawer_9999)");
        setActionBarTitle(title);
        // Offline, nothing is loaded, the WebView is not configured and the progress indicator is
        // never turned on.
        if (isNetworkConnected()) {
            setProgressVisible(true);
            setupWebView();
            loadPolicy();
        } else {
            showConnectivityDialog();
        }
    }
}

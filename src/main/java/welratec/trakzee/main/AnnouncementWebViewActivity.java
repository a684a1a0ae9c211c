/*
 * Shows an announcement page in a web view, with the announcement string resource as the action
 * bar title. The address comes from the "announcementData" intent extra. A loading indicator is
 * switched on before the first load and switched off once a finished page reports full progress.
 * The custom client keeps the view on that one address.
 */
package welratec.trakzee.main;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui2.BaseActivity;

import app.binding.AnnouncementWebviewFragmentBinding;

public final class AnnouncementWebViewActivity extends BaseActivity<AnnouncementWebviewFragmentBinding> {
    /**
     * Starts empty so that loadUrl still receives a non-null value when the intent carries no
     * address.
     */
    private String url = "";

    public AnnouncementWebViewActivity() {
        super(AnnouncementWebViewActivityInflater.INSTANCE);
    }

    private void init() {
        setupToolbar();
        String title = getString(com.gentrax.gentrax.R.string.announcement);
        setActionBarTitle(title);
        String string = getIntent().getStringExtra("announcementData");
        // Without the extra, the empty default stays and is what gets loaded.
        if (string != null) {
            url = string;
        }
        setLoading(true);
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only a finished page at progress 100 clears the indicator; a page finishing at
                // lower progress leaves it on.
                if (view != null && view.getProgress() == 100) {
                    setLoading(false);
                }
            }

            // Every navigation reloads the announcement page instead of leaving it
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (view != null) {
                    view.loadUrl(url);
                }
                // Returning true tells the web view the navigation was handled here, so it does
                // not follow the requested link itself.
                return true;
            }
        });
        getBinding().webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


}

/*
 * Shows the support ticket page in a WebView, with pull-to-refresh reloading it and a switch that
 * persists the show-support preference. setupViews gets the activity-scoped MainViewModel and
 * configures and loads the WebView. When the page asks for a file, onShowFileChooser keeps the
 * WebView's callback in a field and starts a chooser. The activity-result launcher then answers
 * that callback and clears the field.
 */
package welratec.trakzee.fragment.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseBindingFragment;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.binding.SupportTicketFragmentBinding;

import app.dashboard.MainViewModel;

public final class SupportTicketFragment extends BaseBindingFragment<SupportTicketFragmentBinding> {

    /**
     * Loaded by every loadTicketPage call; it is not reassigned anywhere in this class.
     */
    private String ticketUrl = "https://support.example/tickets-view";
    private MainViewModel mMainViewModel;

    /**
     * Holds the one pending WebView file request; it is set in onShowFileChooser and cleared once
     * the result has been delivered.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Registered at field initialisation because AndroidX requires registerForActivityResult
     * before the fragment is created.
     */
    private final androidx.activity.result.ActivityResultLauncher<Intent> fileChooserLauncher = registerForActivityResult(
            new StartActivityForResult(),
            result -> {
                Uri[] results = null;
                // A cancelled chooser or a result with no data leaves results null, which the
                // WebView takes as no file chosen; only the single URI from getDataString is
                // passed on.
                if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
                    String dataString = result.getData().getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(results);
                }
                // Clearing the field means a later result cannot reach a callback that has already
                // been answered.
                filePathCallback = null;
            }
    );

    public SupportTicketFragment() {
        super(SupportTicketFragmentInflater.INSTANCE);
    }

    @Override
    protected String getScreenName() {
        return SupportTicketFragmentBinding.class.getName();
    }

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        setupWebView();

        // Set initial switch state
        getBinding().switchShowSupport.setChecked(getAppPrefs().getShowSupport());
        // Add switch change listener
        getBinding().switchShowSupport.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mMainViewModel.getLoading().setValue(isChecked);
            getAppPrefs().setShowSupport(isChecked);
        });
    }

    private void setupWebView() {
        // Hidden again by onPageFinished once the page reports full progress.
        setProgressVisible(true);
        android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(getBinding().webView, true);
        getBinding().webView.setWebChromeClient(new android.webkit.WebChromeClient());
        WebSettings webSettings = getBinding().webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);

        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // With caching off, every load, including pull-to-refresh, fetches the page from the
        // network.
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);

        loadTicketPage();

        getBinding().swipeRefresh.setOnRefreshListener(() -> {
            loadTicketPage();
            // The refresh spinner is stopped right after the reload starts, not when the page
            // finishes.
            getBinding().swipeRefresh.setRefreshing(false);
        });
    }

    private void loadTicketPage() {
        // Each load installs fresh chrome and view clients on the same WebView.
        getBinding().webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                SupportTicketFragment.this.filePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                fileChooserLauncher.launch(Intent.createChooser(intent, "File Chooser"));
                // Returning true tells the WebView that the callback will be answered, which the
                // result launcher does.
                return true;
            }
        });

        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the progress only when progress is 100, so a finish reported at lower
                // progress leaves it shown.
                if (view != null && view.getProgress() == 100)
                    setProgressVisible(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && view != null) {
                    view.loadUrl(url);
                }
                // Always returning true keeps every link inside this WebView; a null url or view
                // loads nothing.
                return true;
            }
        });
        getBinding().webView.loadUrl(ticketUrl);
    }
}

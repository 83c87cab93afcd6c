/*
 * Loads the url request parameter into a full-screen WebView with JavaScript and DOM storage
 * turned on. A loading dialog is shown from each page start until that page finishes, and links
 * that are not http are handed to the app router. The back key walks the web history before
 * leaving the screen. An empty url ends the screen at once, before any layout is set.
 */
package com.vallenix.android.module.jingpinban.yard;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.databinding.JpbYardWebBrowseActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.LoadingWebViewClient;
import unnamed.Router;
import unnamed.WebViewPreparer;

/**
 * The question yard (练习场) of a 精品班 lecture, a web page filling the screen; links that are not
 * web addresses are opened as app routes.
 */
@Route("/jingpinban/yard/browser")
public class YardWebBrowseActivity extends BaseActivity {

    @RequestParam
    public String url;

    public JpbYardWebBrowseActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a url nothing is inflated and binding stays null, which is why onBackPressed
        // checks for null.
        if (TextUtils.isEmpty(url)) {
            showIllegalCallAndFinish();
            return;
        }
        binding = JpbYardWebBrowseActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        LoadingWebViewClient client = new LoadingWebViewClient(this);
        client.setPageLoadListener(new LoadingWebViewClient.PageLoadListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
                // Shown on every page start and dismissed on the next page finish.
                getDialogManager().showDialog(YardWebBrowseActivity.this, getString(R.string.loading));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                getDialogManager().dismissDialog();
            }
        });
        // Links that start with http, https included, never reach the router; for any other link
        // the answer is whatever Router.open returns.
        client.setUrlHandler(link -> !link.startsWith("http") && Router.getInstance().open(this, link));
        webView.setWebViewClient(client);
        WebViewPreparer.prepare(this);
        webView.loadUrl(url);
        // Reports the same url to the analytics helper once the load has been started.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public void onBackPressed() {
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}

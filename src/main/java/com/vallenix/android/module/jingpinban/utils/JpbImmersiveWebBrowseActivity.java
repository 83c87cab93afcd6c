/*
 * Shows a routed URL full screen in a web view under a transparent status bar, in light or dark
 * styling. The router fills url and darkMode; onCreate checks the url, styles the back icon, then
 * calls setupWebView. That method sets up the client, may rewrite the url, then loads it. Back
 * navigation walks the web history before closing, and the pause, resume and destroy callbacks are
 * forwarded to the web view.
 */
package com.vallenix.android.module.jingpinban.utils;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils2;
import unnamed.LoadingWebViewClient;
import unnamed.AgreementConfig;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.WebViewPreparer;

@Route("/jingpinban/browser")
public class JpbImmersiveWebBrowseActivity extends BaseActivity {

    /**
     * Filled from the route's url parameter; setupWebView may overwrite it with a rewritten form.
     */
    @RequestParam
    public String url;

    /**
     * When true, the back icon and status bar icons switch to their light variants for dark page
     * content.
     */
    @RequestParam
    public boolean darkMode = false;

    @BindView(R.id.web_view)
    public FbWebView webView;

    @BindView(R.id.back_icon)
    public ImageView backIcon;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_web_browse_activity;
    }

    /**
     * Steps back through the page history first; the activity closes only when the web view has no
     * earlier page.
     */
    @Override
    public void onBackPressed() {
        if (!webView.canGoBack()) {
            finish();
        } else {
            webView.goBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty url closes the activity straight away, before any view setup or loading.
        if (CollectionUtils2.isEmpty(url)) {
            ToastUtils.show("Illegal url");
            finish();
            return;
        }
        backIcon.setImageResource(darkMode ? R.drawable.video_back_white : R.drawable.title_bar_back);
        // Finishes before reporting the click to analytics, so tracking does not delay closing.
        backIcon.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        setupWebView();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed after the base class teardown; the null check covers a view
        // that was never bound.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Makes the status bar transparent so the page draws under it. Dark mode uses light icons so
     * they stay visible over dark content.
     */
    @Override
    public void initTitleBar() {
        StatusBarUtils.setTransparent(getWindow());
        if (darkMode) {
            StatusBarUtils.setLightStatusIcons(getWindow());
        } else {
            StatusBarUtils.setDarkStatusIcons(getWindow());
        }
        StatusBarUtils.setColor(getWindow(), android.R.color.transparent);
    }

    public final void setupWebView() {
        // Remote debugging of page contents follows the app's log setting, and is only set on API
        // 19 and above, where the call exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(FbAppConfig.getInstance().isLogEnabled());
        }
        // Compatibility mode lets an https page load some http resources; the setting exists from
        // API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        LoadingWebViewClient client = new LoadingWebViewClient(this);
        webView.setWebViewClient(client);
        // Shows the loading dialog when each page starts and dismisses it when it finishes, so
        // redirects and in-page navigation show it again.
        client.setPageLoadListener(new LoadingWebViewClient.PageLoadListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
                dialogManager.showDialog(JpbImmersiveWebBrowseActivity.this, getString(R.string.loading));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialogManager.dismissDialog();
            }
        });
        if (!TextUtils.isEmpty(url)) {
            WebViewPreparer.prepare(this);
            // When extra parameters are configured, they rewrite the url before loading, and the
            // rewritten value is stored back into the field.
            if (AgreementConfig.getInstance().getExtraParams() != null) {
                url = AgreementConfig.getInstance().getExtraParams().apply(url);
            }
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }
}

/*
 * Hosts a web page in a WebView built in code and lets the page open a native share dialog through
 * a JavaScript bridge. The page calls share on the object registered as Share, and
 * ShareWebInterface parses the JSON and calls showShareDialog. A successful share comes back
 * through CampCapacityShareCallback into showShareResult, which reports it to the capacity service
 * and may show a reward dialog.
 */
package com.vallenix.android.training_camp.web;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.training_camp.dialog.HellDialogs;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CapacityApis;
import unnamed.LoadingWebViewClient;
import unnamed.ResultFunction;
import unnamed.ShareTarget;
import unnamed.StatusBarUtils;

@Route("/{tiCourse}/camp/capacity/{productId}")
public class CampCapacityWebActivity extends BaseActivity {

    @PathVariable
    public String tiCourse;

    @PathVariable
    public int productId;

    @RequestParam
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        FbWebView webView = new FbWebView(this);
        setContentView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // mix http&https
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The loading dialog is shown when a page starts and dismissed when it finishes, so each
        // navigation inside the page shows it again.
        LoadingWebViewClient webViewClient = new LoadingWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        webViewClient.setPageLoadListener(new LoadingWebViewClient.PageLoadListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
                dialogManager.showDialog(getActivity(), null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialogManager.dismissDialog();
            }
        });

        // The callback always returns true, and ShareWebInterface ignores the value.
        webView.addJavascriptInterface(new ShareWebInterface(this, type -> {
            showShareDialog(type);
            return true;
        }), "Share");
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    public final void showShareDialog(ShareWebInterface.ShareInfoContextType type) {
        // The source value and the channel list below are passed as they stand to the share
        // helpers.
        type.setFrom(409);
        ResultFunction<Integer, ShareTarget.ShareInfoProvider> shareInfoProviderFunction =
                (position) -> ShareHelper.providerOf(type, position);
        new CampCapacityShareDialog(this, this,
                dialogManager, shareInfoProviderFunction,
                new int[]{5, 0, 1, 2, 4}, type).showDialog(false);
    }

    @Override
    public int getLayoutResId() {
        // No layout is inflated, because the content view is the WebView created in onCreate.
        return 0;
    }

    public final void showShareResult(ShareWebInterface.ShareContext shareContext) {
        // Values from the page win when usable, and the route values fill in otherwise. Example: a
        // context with an empty prefix and productId 0 reports with tiCourse and the route
        // productId, and a null context uses both route values.
        final String prefix = shareContext != null && !TextUtils.isEmpty(shareContext.getPrefix())
                ? shareContext.getPrefix() : tiCourse;
        // The local productId shadows the field, so the route value has to be reached through the
        // qualified reference.
        final int productId = shareContext != null && shareContext.getProductId() > 0
                ? shareContext.getProductId() : CampCapacityWebActivity.this.productId;
        CapacityApis.getService().reportShare(prefix, productId)
                .subscribe(new ApiObserver<Void>() {
                    @Override
                    public void onData(Void data) {
                        // The reward dialog appears only after the report succeeds, and only when
                        // the page marked the share with the reward type.
                        if (shareContext != null && shareContext.showResult()) {
                            HellDialogs.showRewardDialog(CampCapacityWebActivity.this, dialogManager);
                        }
                    }
                });
    }
}

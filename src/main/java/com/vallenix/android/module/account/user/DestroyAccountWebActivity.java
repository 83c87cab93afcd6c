/*
 * Shows the account-deletion web page and connects it to native logout and login routing. onCreate
 * builds the page url, sets up the title bar and then the web view, which registers a JavaScript
 * bridge named hybridAccount before loading the url. The page calls destroyAccount to clear local
 * session and saved login data, and toLoginRegisterPage to open the login route. Leaving goes
 * through onBackPressed: a logged-out user is sent to the login route, and this screen finishes
 * when the login.page.started broadcast arrives.
 */
package com.vallenix.android.module.account.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.login.LoginUtils;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.UserManager;
import unnamed.ApiEnvironment;
import unnamed.BroadcastRegistry;
import unnamed.AgreementConfig;
import unnamed.LoadingDialog;
import unnamed.PageLoadHelper;
import unnamed.Router;
import unnamed.WebViewPreparer;

@Route( "/account/destroy" )
public class DestroyAccountWebActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.web_view)
    public FbWebView webView;

    public String url;

    @Override
    public int getLayoutResId() {
        return R.layout.account_user_destroy_account_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The url must be set before initWebView, which may rewrite it and then loads it.
        url = buildLogoutUrl();

        initTitleBar3();
        initWebView();
    }

    /**
     * Picks the test or production path from the dev-server flag and prefixes it with the host
     * from ApiEnvironment.
     */
    public final String buildLogoutUrl() {
        return FbAppConfig.getInstance().isDevServer()
                ? ApiEnvironment.getHost() + "www.test-site.example/fpr/acc-center/logout" :
                ApiEnvironment.getHost() + "www.site.example/fpr/acc-center/logout";
    }

    @Override
    public void onBackPressed() {
        // A logged-out user is routed to login rather than finishing here; this screen closes
        // later, in onBroadcast, when login.page.started arrives.
        if (!UserManager.getInstance().isLoggedIn()) {
            dialogManager.showDialog(getSelf(), null);
            Router.getInstance().open(this, "/login/router");
        } else {
            finish();
        }
    }

    public final void initTitleBar3() {
        titleBar.setTitle(getString(R.string.account_user_destroy_account_title));
        titleBar.setRightText(getString(R.string.close));

        // The back and close buttons run the same onBackPressed logic, and onBackClick returns
        // true after doing so.
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public boolean onBackClick() {
                DestroyAccountWebActivity.this.onBackPressed();
                return true;
            }

            @Override
            public void onRightClick() {
                DestroyAccountWebActivity.this.onBackPressed();
            }
        });
    }

    public static class HybridAccountBridge {
        public WebView webView;

        public HybridAccountBridge(WebView webView) {
            this.webView = webView;
        }

        public void registerBridge() {
            webView.addJavascriptInterface(this, "hybridAccount");
        }

        @JavascriptInterface
        public void destroyAccount() {
            LoginUtils.logLogout("destroy account");
            // 清空个人中心用户缓存数据
            UserManager.getInstance().logout();
            // 清空登录页自动填充用户缓存数据
            UserManager.getInstance().saveAccount("");
            UserManager.getInstance().clearPassword();
        }

        @JavascriptInterface
        public void toLoginRegisterPage() {
            // The web view's context must be an FbActivity, or this cast throws.
            FbActivity activity = (FbActivity) webView.getContext();
            // Bridge calls come on a background thread, so the dialog and routing go to the UI thread.
            activity.runOnUiThread(() -> {
                activity.getDialogManager().showDialog(activity, null);
                Router.getInstance().open(activity, "/login/router");
            });
        }
    }

    public final void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents follows the log-enabled flag.
            WebView.setWebContentsDebuggingEnabled(FbAppConfig.getInstance().isLogEnabled());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP sub-resources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Each page start creates and shows a new loading dialog, and page finish dismisses it if
        // it is still showing.
        new PageLoadHelper(this).setListener(new PageLoadHelper.PageLoadListener() {
            public LoadingDialog loadingDialog;

            @Override
            public void onPageStarted(WebView view, String url) {
                BaseActivity activity = DestroyAccountWebActivity.this.getSelf();
                loadingDialog = new LoadingDialog(activity, DestroyAccountWebActivity.this.getDialogManager());
                loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
        // The bridge is added before loadUrl so the first page load can already see the
        // hybridAccount object.
        new HybridAccountBridge(webView).registerBridge();

        WebViewPreparer.prepare(this);
        // When the agreement config supplies extra parameters, they transform the url before it is
        // loaded.
        if (AgreementConfig.getInstance().getExtraParams() != null) {
            url = AgreementConfig.getInstance().getExtraParams().apply(url);
        }
        webView.loadUrl(url);
        // The same url is also passed to the analytics helper.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        // Adds login.page.started to the superclass registry so onBroadcast receives it.
        BroadcastRegistry registry = super.createBroadcastRegistry();
        registry.register("login.page.started", this);
        return registry;
    }

    @Override
    public void onBroadcast(Intent intent) {
        if ("login.page.started".equals(intent.getAction())) {
            finish();
        }

        // The superclass still handles every broadcast, including the one that finishes this
        // screen.
        super.onBroadcast(intent);
    }
}

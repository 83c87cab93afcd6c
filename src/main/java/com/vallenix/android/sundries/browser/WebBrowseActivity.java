/*
 * Hosts a FbWebView page reached through the "/browser" route, configured by request parameters
 * that the url's own query can override. onCreate resolves those overrides, sets up the status bar
 * and title bar, and places the web view either below the title bar or behind it. It then builds a
 * Browser that handles loading, back navigation, activity results and page events. A
 * "sync.member.status" broadcast makes the page run a JavaScript function.
 */
package com.vallenix.android.sundries.browser;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.browser.Browser;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.sundries.R;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Set;

import unnamed.CollectionUtils2;
import unnamed.BroadcastRegistry;
import unnamed.StatisticsUtils;
import unnamed.FullscreenVideoHelper;
import unnamed.PageReporter;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * 承载 webView 的页面，让 webView 在上面运行
 */
@Route("/browser")
public class WebBrowseActivity extends BaseActivity {

    /**
     * 是否显示 titleBar
     */
    @RequestParam
    public boolean hasTitleBar = true;

    /**
     * titleBar 是否悬浮
     */
    @RequestParam
    public boolean isFloatBar = false;

    /**
     * 状态栏是否使用亮色模式
     */
    @RequestParam
    public boolean isLightMode = false;

    /**
     * titleBar 是否覆盖在网页上
     */
    @RequestParam
    public boolean isTitleCoverWeb = false;

    /**
     * Used by getPageName only when the intent has no "pageName" extra.
     */
    @RequestParam
    public String pageName;

    /**
     * 标题，也可通过 url 中的 title 参数设置
     */
    @RequestParam
    public String title;

    @RequestParam
    public String url;

    /**
     * Assigned in onCreate only after the url passes the empty check, so it stays null when the
     * activity finishes early.
     */
    public Browser browser;

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        BroadcastRegistry broadcastRegistry = super.createBroadcastRegistry();
        // Subscribes this activity so that onBroadcast receives the member-status sync action.
        broadcastRegistry.register("sync.member.status", this);
        return broadcastRegistry;
    }

    @Override
    public String getPageName() {
        // An intent extra "pageName" takes precedence over the field, and an empty field falls
        // back to "h5page".
        if (getIntent() != null && CollectionUtils2.isNotEmpty(getIntent().getStringExtra("pageName"))) {
            return getIntent().getStringExtra("pageName");
        }

        return TextUtils.isEmpty(pageName) ? "h5page" : pageName;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_browse;
    }

    @BindView(R.id.web_view)
    public FbWebView webView;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        browser.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A null browser means onCreate finished early. goBackIfPossible returning true means the
        // web view used the press, so the activity stays open.
        if (browser == null || !browser.goBackIfPossible()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onBroadcast(Intent intent) {
        String action = intent.getAction();
        // 学员状态同步后通知网页
        if (action.equals("sync.member.status")) {
            // Uses the Browser's WebView and calls the page's global
            // window.onInterviewCorrectPageData through a javascript: url, so the page must define
            // that function.
            WebView webView = browser.getWebView();
            String method = "javascript:window.onInterviewCorrectPageData()";
            webView.loadUrl(method);
            SensorsDataAutoTrackHelper.loadUrl2(webView, method);
        }
    }

    /**
     * url 中的 query 参数会覆盖同名的 title / hasTitleBar / isFloatBar / isLightMode
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no url there is nothing to load, so the activity closes before any title bar or
        // Browser setup.
        if (CollectionUtils2.isEmpty(url)) {
            ToastUtils.show("Illegal url");
            finish();
            return;
        }

        // Query values are read before initTitleBar and initTitleBar8 run, so the overrides take
        // effect on the bar and the status bar.
        Uri uri = Uri.parse(url);
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (queryParameterNames.contains("title")) {
            title = uri.getQueryParameter("title");
        }
        if (queryParameterNames.contains("hasTitleBar")) {
            // Boolean.valueOf is true only for "true" in any letter case. For example,
            // hasTitleBar=TRUE shows the bar, while hasTitleBar=1 or an empty value hides it.
            hasTitleBar = Boolean.valueOf(uri.getQueryParameter("hasTitleBar"));
        }
        if (queryParameterNames.contains("isFloatBar")) {
            isFloatBar = Boolean.valueOf(uri.getQueryParameter("isFloatBar"));
        }
        if (queryParameterNames.contains("isLightMode")) {
            isLightMode = Boolean.valueOf(uri.getQueryParameter("isLightMode"));
        }

        initTitleBar();
        initTitleBar8();

        // When covering, both views align to the parent top, so the page draws under a transparent
        // bar with no divider. Otherwise the web view is laid out below the bar's id.
        if (isTitleCoverWeb) {
            ((RelativeLayout.LayoutParams) webView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ((RelativeLayout.LayoutParams) titleBar.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
            titleBar.setDividerEnabled(false);
        } else {
            ((RelativeLayout.LayoutParams) titleBar.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ((RelativeLayout.LayoutParams) webView.getLayoutParams()).addRule(RelativeLayout.BELOW, titleBar.getId());
        }

        // Browser takes the bound webView, a FullscreenVideoHelper over the content and
        // full_screen_view containers, and a listener for page events. onActivityResult and
        // onBroadcast both dereference it, so it must exist before they are called.
        browser = new Browser(this, webView, new FullscreenVideoHelper(this, findViewById(R.id.content), (ViewGroup) findViewById(R.id.full_screen_view)), new Browser.PageEventListener() {
            @Override
            public void onTitleReceived(WebView view, String title) {
                // An explicit title, from the request parameter or the url query, always wins. The
                // page's own title is used only when no title was given and the page reports a
                // non-empty one.
                if (TextUtils.isEmpty(WebBrowseActivity.this.title) && !TextUtils.isEmpty(title)) {
                    titleBar.setTitle(title);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url) {
                PageReporter.reportPageStarted(this, webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                PageReporter.reportPageFinished(this, webView, url);
            }
        });

        browser.loadUrl(url, isFloatBar);

        StatisticsUtils.record("url", url);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (isFloatBar) {
            StatusBarUtils.setTransparent(getWindow());
            StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        }
        if (isLightMode) {
            StatusBarUtils.setLightMode(getWindow());
        }
    }

    /**
     * Called from onCreate after the query overrides, so the title and hasTitleBar already reflect
     * the url.
     */
    public final void initTitleBar8() {
        // 标题
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        // 按钮
        titleBar.setRightText(getString(R.string.close));
        // 点击事件
        titleBar.setListener(new TitleBar.TitleBarListener() {

            @Override
            public boolean onBackClick() {
                // Back goes through onBackPressed, so web history is tried before the activity
                // closes. Returning true marks the click as handled.
                onBackPressed();
                return true;
            }

            @Override
            public void onRightClick() {
                // Close ends the activity whatever the web history holds.
                finish();
            }
        });
        // 显示
        if (!hasTitleBar) {
            titleBar.setVisibility(View.GONE);
        }
    }
}

/*
 * Points page: a full-screen web view loads a URL built from the app config suffix and the current
 * course set, under a title bar that starts transparent over the page and fades to white as the
 * page scrolls. onCreate wires the title bar's right button to a menu dialog and shows a loading
 * dialog from page start to page finish. It also routes scroll offsets into updateTitleBarAlpha,
 * which recolours the bar, the status bar and the bar's text and icons. initTitleBar sets up the
 * transparent starting state that updateTitleBarAlpha returns to at scroll position 0.
 */
package com.vallenix.android.setting.wallet.fbcoin;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.R;
import com.vallenix.android.webview.FbWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.TikuCourseSetManager;
import unnamed.DensityUtils;
import unnamed.LoadingWebViewClient;
import unnamed.PageTracker;
import unnamed.ShareHost;
import unnamed.StatusBarUtils;
import unnamed.WebUrls;

@Route(value = {"/my/points"})
public class MyPointsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.web_view)
    public FbWebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.points_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right button opens PointsMoreMenuDialog through the presenter.
        titleBar.setListener(new TitleBar.NoOpTitleBarListener() {
            @Override
            public void onRightClick() {
                super.onRightClick();
                getPresenter().showDialog(PointsMoreMenuDialog.class);
            }
        });
        LoadingWebViewClient webViewClient = new LoadingWebViewClient(this);

        this.webView.setWebViewClient(webViewClient);
        // Each page start shows LoadingDataDialog and each finish dismisses it, so every new page
        // load shows it again.
        webViewClient.setPageLoadListener(new LoadingWebViewClient.PageLoadListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
                getPresenter().showDialog(LoadingDataDialog.class);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                getPresenter().dismissDialog(LoadingDataDialog.class);

            }
        });
        // Reports true when ShareHost handles the URL or when the URL starts with http; ShareHost
        // is asked first, so a URL it handles never reaches the prefix check.
        webViewClient.setUrlHandler(url -> {
            return ShareHost.getInstance().handleUrl(getSelf(), url) || url.startsWith("http");
        });

        // Every scroll event recomputes the title bar colours from the current vertical offset.
        this.webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                MyPointsActivity.this.updateTitleBarAlpha(scrollY);
            }
        });
        PageTracker.trackPage(this);

        // The same URL is loaded into the web view and then handed to the Sensors Data helper.
        String url = WebUrls.buildUrl(FbAppConfig.getInstance().getSuffix(), TikuCourseSetManager.getInstance().getCurrent());
        this.webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(this.webView, url);
    }

    @Override
    public void initTitleBar() {
        // Matches the scrollY <= 0 branch of updateTitleBarAlpha, so the first frame looks the
        // same as scrolling back to the top.
        StatusBarUtils.setTranslucent(getWindow());
        StatusBarUtils.setStatusBarColor(getWindow(), android.R.color.transparent);
        StatusBarUtils.setLightStatusIcons(getWindow());

    }

    /**
     * 测量过渡效果的范围，根据滚动的距离，对应改变 title bar 的透明度、标题颜色和状态栏、icon颜色
     */
    public final void updateTitleBarAlpha(int scrollY) {
        int offset = DensityUtils.dpToPx(69f);
        int start = 0;
        // The fade range runs from 0 to 174dp minus 69dp in pixels, about 105dp.
        int stop = DensityUtils.dpToPx(174f) - offset;
        // Guards the division in the alpha calculation against a zero-length range.
        if (stop - start == 0) {
            return;
        }
        if (scrollY <= start) {
            this.titleBar.setBackgroundColor(Color.TRANSPARENT);
            StatusBarUtils.setStatusBarColor(getWindow(), android.R.color.transparent);
            //更改文字和图标的颜色
            tintViewColor(this.titleBar, Color.WHITE);
            StatusBarUtils.setLightStatusIcons(getSelf().getWindow());
        } else if (scrollY >= stop) {
            this.titleBar.setBackgroundColor(Color.WHITE);
            StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE);
            //更改文字和图标的颜色
            tintViewColor(this.titleBar, Color.BLACK);
            StatusBarUtils.setDarkStatusIcons(getSelf().getWindow());
        } else {
            // Maps scroll linearly to 0–255. For example, with 1dp as 2px, stop is 348 - 138 =
            // 210, so scrollY 105 gives 105 * 255 / 210 = 127 after integer division.
            int alpha = (scrollY - start) * 255 / (stop - start);
            this.titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            StatusBarUtils.setStatusBarColor(getWindow(), Color.argb(alpha, 255, 255, 255));
            //更改文字和图标的颜色
            if (alpha < 255 * 0.3) {
                tintViewColor(this.titleBar, Color.WHITE);
            } else {
                tintViewColor(this.titleBar, Color.argb(alpha, 0, 0, 0));
            }
            StatusBarUtils.setDarkStatusIcons(getSelf().getWindow());
        }
    }

    /**
     * 将一个布局里面所有包含的文字、图标的颜色改为指定的颜色值
     */
    public final void tintViewColor(View view, int color) {
        // Walks the view tree depth first. Text views get a text colour, image views get a tinted
        // wrapped copy of their drawable, groups recurse into each child, and other views are left
        // unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable = DrawableCompat.wrap(imageView.getDrawable());
            //设置着色
            DrawableCompat.setTint(drawable, color);
            // Setting the wrapped drawable back makes the view draw the tinted version.
            imageView.setImageDrawable(drawable);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                tintViewColor(viewGroup.getChildAt(i), color);
            }
        }
    }
}

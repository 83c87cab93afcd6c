/*
 * Builds in code one NestedScrollView holding a vertical column: the article web view, the comment
 * RecyclerView in its container, a hidden loading spinner and a hidden hint text, so the article
 * and its comments scroll as one. loadContent wraps the host's PageCallback, so when the page
 * finishes, a pending comment id from setInitialPosition triggers a single smooth scroll to the
 * comment list. Scroll positions go to an OnScrollListener, and full-screen video and the play
 * rate are passed through to the web view. The web view is destroyed when this view leaves the
 * window, after which it cannot load again.
 */
package com.vallenix.android.moment.article.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.article.scrollweb.ArticleWebView;

import unnamed.ScreenUtils;

/**
 * Article page body: the article's web content followed by its comment list, scrolled as one.
 * The comment list uses the ids the list binders look up (list_view in pull_refresh_container,
 * with loading and hint state views).
 */
public class ArticleDetailView extends FrameLayout {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public NestedScrollView scrollView;
    public ArticleWebView webView;
    public FrameLayout refreshContainer;
    public RecyclerView listView;
    public View loadingView;
    public TextView hintView;
    /**
     * Comment id to jump to after the article loads; 0 or below means no jump, and the finished
     * handler in loadContent resets it to 0 so the jump happens once.
     */
    public long initialCommentId;
    public boolean refreshEnabled = true;

    public ArticleDetailView(Context context) {
        this(context, null);
    }

    public ArticleDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new NestedScrollView(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        webView = new ArticleWebView(context);
        body.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        refreshContainer = new FrameLayout(context);
        refreshContainer.setId(R.id.pull_refresh_container);
        listView = new RecyclerView(context);
        listView.setId(R.id.list_view);
        // The list lives inside the outer scroll view, so it does not scroll on its own; the outer
        // view scrolls the article and the comments together.
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(context));
        refreshContainer.addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        body.addView(refreshContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setId(R.id.loading);
        progressBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.gravity = Gravity.CENTER_HORIZONTAL;
        body.addView(progressBar, loadingParams);
        loadingView = progressBar;

        hintView = new TextView(context);
        hintView.setId(R.id.hint);
        hintView.setGravity(Gravity.CENTER);
        hintView.setVisibility(View.GONE);
        body.addView(hintView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        scrollView.addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A comment id above 0 scrolls to the comments once the article has loaded.
     */
    public void setInitialPosition(long commentId) {
        this.initialCommentId = commentId;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        // The cast picks NestedScrollView's overload of setOnScrollChangeListener rather than
        // View's. Each call replaces the previous listener, only the vertical position is passed
        // on, and a null listener means changes are ignored.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (listener != null) {
                listener.onScroll(scrollY);
            }
        });
    }

    public void setupVideoContainer(Activity activity, ViewGroup contentContainer, View fullScreenView) {
        // A full-screen view that is not a ViewGroup counts as no container, so the web view will
        // then refuse full-screen video.
        webView.setVideoContainers(contentContainer, fullScreenView instanceof ViewGroup ? (ViewGroup) fullScreenView : null);
    }

    /**
     * Loads the article page. A member-only article the user may not read shows one screen of it.
     */
    public void loadContent(long articleId, String url, ArticleWebView.PageCallback callback, boolean memberLocked) {
        // The article id is stored as the web view's tag, boxed as a Long.
        webView.setTag(articleId);
        if (memberLocked) {
            // Changing the existing layout params limits a locked article to one screen height;
            // the new height applies when the view is next laid out.
            webView.getLayoutParams().height = ScreenUtils.getScreenHeight();
        }
        webView.setPageCallback(new ArticleWebView.PageCallback() {
            @Override
            public void onWebViewReady(android.webkit.WebView view) {
                callback.onWebViewReady(view);
            }

            @Override
            public void onPageStarted() {
                callback.onPageStarted();
            }

            @Override
            public void onPageFinished() {
                callback.onPageFinished();
                // Checked after the host's own handler; setting the id to 0 first means a reload
                // or a second finished page does not scroll again.
                if (initialCommentId > 0) {
                    initialCommentId = 0;
                    // Posted so the scroll runs after pending layout, when refreshContainer's top
                    // reflects the loaded article's height.
                    post(ArticleDetailView.this::scrollToTop);
                }
            }

            @Override
            public void onPageError() {
                callback.onPageError();
            }
        });
        // The host gets the web view before any URL is loaded, so anything it sets on the view is
        // in place for the first page; a null url leaves the loading to the host.
        callback.onWebViewReady(webView);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Scrolls so the comment list starts at the top of the view.
     */
    public void scrollToTop() {
        // refreshContainer's top is its offset in the column, which is the web view's height: a
        // 3000-pixel article scrolls to y 3000, or as far as the scroll view allows.
        scrollView.smoothScrollTo(0, refreshContainer.getTop());
    }

    public void disableRefresh() {
        refreshEnabled = false;
    }

    public void setPlayRate(float speed) {
        webView.setPlayRate(speed);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroying here flags the page's DomReadyBridges and drops the page callback, as
        // ArticleWebView.destroy does.
        webView.destroy();
    }
}

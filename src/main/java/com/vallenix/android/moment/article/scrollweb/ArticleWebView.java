/*
 * Web view that runs an article page with JavaScript and DOM storage enabled and reports the
 * page's load to a single PageCallback. Its WebViewClient clears pageError when a page starts and
 * sets it on a main-frame error. It then suppresses the finished event of a failed load, so the
 * host sees onPageFinished or onPageError but not both. Its WebChromeClient moves html5
 * full-screen video into the host's fullScreenContainer and back, holding the view and its
 * callback in customView and customViewCallback between show and hide. Every DomReadyBridge passed
 * to addJavascriptInterface is remembered so destroy can flag it before the platform view is torn
 * down.
 */
package com.vallenix.android.moment.article.scrollweb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Web view of an article's content. Reports page progress to a PageCallback, hands the page the
 * js bridges the host adds, and shows html5 full-screen video in a host container.
 */
public class ArticleWebView extends WebView {

    /**
     * Set through setPageCallback; the client callbacks below skip each event while it is null.
     */
    public interface PageCallback {
        void onWebViewReady(WebView webView);

        void onPageStarted();

        void onPageFinished();

        void onPageError();
    }

    /**
     * Called by the page ("hybridDom") once its DOM is ready. Destroyed with the web view.
     */
    public abstract static class DomReadyBridge {
        /**
         * Set to true by destroy, so code holding a bridge can tell through isDestroyed that its
         * web view is gone.
         */
        public boolean destroyed;

        public abstract void domReady();

        public boolean isDestroyed() {
            return destroyed;
        }
    }

    public interface AudioJsBridge {
        void next(long first, long second);

        void pause();

        void play();

        void playList(long first, long second);

        void prev(long first, long second);

        void setPlayMode(int mode);

        void setPlayRate(float rate);

        void setProgress(int progress);

        void toastTimerList();

        void toastVIP();
    }

    public interface ImageJsBridge {
        void enlarge(String clickedUrl);
    }

    public interface LectureJsBridge {
        void jumpToLecture(String link, String reportUrl);
    }

    public PageCallback pageCallback;
    public final List<DomReadyBridge> domBridges = new ArrayList<>();
    public ViewGroup contentContainer;
    public ViewGroup fullScreenContainer;
    /**
     * The view shown by onShowCustomView, or null when none is shown; onHideCustomView does
     * nothing while it is null.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * True from a main-frame error until the next page starts, so a failed load never also reports
     * onPageFinished.
     */
    public boolean pageError;

    public ArticleWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ArticleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets the page's script start audio or video without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset on every start so an error on an earlier page does not hide this page's
                // finished event.
                pageError = false;
                if (pageCallback != null) {
                    pageCallback.onPageStarted();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // WebView still calls onPageFinished after a failed load; this check keeps the
                // host from getting both error and finished.
                if (pageCallback != null && !pageError) {
                    pageCallback.onPageFinished();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images are ignored; only the main frame, or a
                // request the platform did not supply, marks the page as failed.
                if (request == null || request.isForMainFrame()) {
                    pageError = true;
                    if (pageCallback != null) {
                        pageCallback.onPageError();
                    }
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // With no container there is nowhere to show full screen, so the page is told at
                // once that the custom view is hidden.
                if (fullScreenContainer == null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // Kept so onHideCustomView removes this exact view and notifies the same callback.
                customView = view;
                customViewCallback = callback;
                fullScreenContainer.addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                fullScreenContainer.setVisibility(View.VISIBLE);
                if (contentContainer != null) {
                    contentContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHideCustomView() {
                // Guards against a hide with nothing shown, for example after a show was refused
                // for lack of a container.
                if (customView == null) {
                    return;
                }
                fullScreenContainer.removeView(customView);
                fullScreenContainer.setVisibility(View.GONE);
                if (contentContainer != null) {
                    contentContainer.setVisibility(View.VISIBLE);
                }
                customView = null;
                // The page is told last that full screen has ended; clearing the callback makes
                // sure it is called only once.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
            }
        });
    }

    public void setPageCallback(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    /**
     * Full-screen video goes into fullScreenContainer while contentContainer is hidden.
     */
    public void setVideoContainers(ViewGroup contentContainer, ViewGroup fullScreenContainer) {
        this.contentContainer = contentContainer;
        this.fullScreenContainer = fullScreenContainer;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJavascriptInterface(Object object, String name) {
        // Bridges are also tracked here so destroy can flag them; every object is still handed to
        // the platform unchanged.
        if (object instanceof DomReadyBridge) {
            domBridges.add((DomReadyBridge) object);
        }
        super.addJavascriptInterface(object, name);
    }

    /**
     * Tells the page the audio play rate, for the page to show.
     */
    public void setPlayRate(float rate) {
        // The call runs only if the page defined hybridAudioListener, so pages without one ignore
        // it. For a rate of 1.5 the page receives onPlayRateChange('1.5'), with the rate as a
        // string.
        String url = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onPlayRateChange('%s');", rate);
        loadUrl(url);
    }

    @Override
    public void destroy() {
        // Flags are set before the platform destroys the view, and the list is then emptied so no
        // bridge is held afterwards.
        for (DomReadyBridge bridge : domBridges) {
            bridge.destroyed = true;
        }
        domBridges.clear();
        pageCallback = null;
        super.destroy();
    }
}

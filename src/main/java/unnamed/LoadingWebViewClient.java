/*
 * WebViewClient that forwards page start and finish events to an optional PageLoadListener and
 * lets an optional UrlHandler claim navigations. Both collaborators are mutable fields set after
 * construction. Every callback checks for null, so the client works with either, both or neither
 * installed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client that reports page starts and finishes (for a loading indicator) and lets a url
 * handler take links before they load in place.
 */
public class LoadingWebViewClient extends WebViewClient {
    public final Context context;
    public PageLoadListener pageLoadListener;
    public NoticeWebViewClient.UrlHandler urlHandler;

    public LoadingWebViewClient(Context context) {
        this.context = context;
    }

    public void setPageLoadListener(PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    public void setUrlHandler(NoticeWebViewClient.UrlHandler urlHandler) {
        this.urlHandler = urlHandler;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (pageLoadListener != null) {
            pageLoadListener.onPageStarted(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (pageLoadListener != null) {
            pageLoadListener.onPageFinished(view, url);
        }
    }

    /**
     * Returns true only when a handler is installed, the url is non-null and the handler claims
     * the url; this keeps the WebView from loading it. Otherwise the WebView loads the page
     * itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return urlHandler != null && url != null && urlHandler.handle(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request-based overload converts the request's Uri to a string and defers to the
        // string overload, so both paths share one decision.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    public interface PageLoadListener {
        void onPageStarted(WebView view, String url);

        void onPageFinished(WebView view, String url);
    }
}

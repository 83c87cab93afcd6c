/*
 * Forwards the WebView's page-start and page-finish callbacks to the listener set with
 * setListener, after the base WebViewClient handling. The favicon is not passed on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client that reports page start and finish to one listener.
 */
public class PageLoadHelper extends WebViewClient {
    public final Context context;
    public PageLoadListener listener;

    public PageLoadHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns this so the call can be chained after the constructor. A null listener turns the
     * forwarding off, because both callbacks check for null.
     */
    public PageLoadHelper setListener(PageLoadListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }

    public interface PageLoadListener {
        void onPageStarted(WebView view, String url);

        void onPageFinished(WebView view, String url);
    }
}

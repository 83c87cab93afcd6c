/*
 * Sends the links a notice's WebView opens to a replaceable UrlHandler. Both
 * shouldOverrideUrlLoading overloads end in the string form, so the older url callback and the
 * request-based one behave alike.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client for a notice's body: links the page opens go to the url handler, which answers
 * whether it took the link; links it leaves load in place.
 */
public class NoticeWebViewClient extends WebViewClient {
    public final Context context;
    public UrlHandler urlHandler;

    public NoticeWebViewClient(Context context) {
        this.context = context;
    }

    public void setUrlHandler(UrlHandler urlHandler) {
        this.urlHandler = urlHandler;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (urlHandler != null && url != null) {
            // Returning true tells the WebView the link was handled and must not load. With no
            // handler or no url, the page loads as usual.
            return urlHandler.handle(url);
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only the url is passed on; the other details of the request are not looked at.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    public interface UrlHandler {
        boolean handle(String url);
    }
}

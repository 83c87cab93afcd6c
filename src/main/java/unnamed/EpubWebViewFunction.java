/*
 * RxJava function that casts its input to Object[], merges it into the held EpubWebView through
 * EpubView.mergeWebViews, and emits that same web view.
 */
package unnamed;

import com.vallenix.android.epub.EpubView;
import com.vallenix.android.epub.EpubWebView;

import io.reactivex.functions.Function;

public final class EpubWebViewFunction implements Function<Object, Object> {
    public final EpubWebView webView;

    public EpubWebViewFunction(final EpubWebView webView) {
        this.webView = webView;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Any input that is not an Object[] throws ClassCastException here.
        final Object[] array = (Object[]) o;
        final EpubWebView webView = this.webView;
        EpubView.mergeWebViews(webView, array);
        return webView;
    }
}

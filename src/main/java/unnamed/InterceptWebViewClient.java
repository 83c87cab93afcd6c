/*
 * WebView client that offers each link a page tries to open first to the app router and then to an
 * optional URL interceptor, and relays page start and finish events to an optional listener. A
 * link stays in the app only when one of the two claims it; otherwise the WebView loads it itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 该 WebViewClient 提供 Router 路由支持，并可由 urlInterceptor 拦截链接。
 */
public class InterceptWebViewClient extends WebViewClient {

    public Context context;
    public ResultFunction<String, Boolean> urlInterceptor;
    public PageListener pageListener;

    public interface PageListener {

        void onPageStarted(WebView webView, String url);

        void onPageFinished(WebView webView, String url);
    }

    public InterceptWebViewClient(Context context) {
        this.context = context;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setUrlInterceptor(ResultFunction<String, Boolean> urlInterceptor) {
        this.urlInterceptor = urlInterceptor;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);


        if(pageListener != null)
            pageListener.onPageFinished(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if(pageListener != null)
        pageListener.onPageStarted(view, url);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        //优先尝试路由
        Router router = Router.getInstance();
        NavigationInterceptor navigationInterceptor = router.getInterceptor();
        // The router's navigation interceptor is detached for this lookup so the path is resolved
        // without it, and it is put back on both the success path and the fall-through path.
        router.setInterceptor(null); //临时将interceptor移除
        if (router.navigateByPath(context, url)) {
            router.setInterceptor(navigationInterceptor);//恢复移除掉的interceptor
            return true;
        }

        router.setInterceptor(navigationInterceptor);//恢复移除掉的interceptor
        //再交给业务处理
        if (urlInterceptor != null && urlInterceptor.apply(url)) {
            return true;
        }

        return false;
    }
}

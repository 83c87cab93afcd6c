/*
 * Forwards WebView fullscreen custom-view events to an optional FullscreenVideoHelper. Show calls
 * enterFullscreen with the view and callback, and hide calls exitFullscreen, each before the
 * superclass handling runs.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CustomViewChromeClient extends WebChromeClient {
    public FullscreenVideoHelper customViewListener;

    public void setCustomViewListener(FullscreenVideoHelper customViewListener) {
        this.customViewListener = customViewListener;
    }

    @Override
    public void onHideCustomView() {
        if (customViewListener != null) {
            customViewListener.exitFullscreen();
        }
        super.onHideCustomView();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (customViewListener != null) {
            customViewListener.enterFullscreen(view, callback);
        }
        super.onShowCustomView(view, callback);
    }

}

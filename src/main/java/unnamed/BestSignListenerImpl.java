/*
 * Forwards the listener's boolean result to the web view's openCamera; onResultLists only runs the
 * interface's default behaviour.
 */
package unnamed;

import com.vallenix.android.module.pay.payagreement.BestSignWebView;

import java.util.List;

public final class BestSignListenerImpl implements BestSignListener {
    public final BestSignWebView webView;

    public BestSignListenerImpl(BestSignWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onResult(boolean result) {
        this.webView.openCamera(result);
    }

    @Override
    public void onResultLists(List<String> first, List<String> second, List<String> third) {
        BestSignListener.super.onResultLists(first, second, third);
    }
}

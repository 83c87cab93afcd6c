/*
 * Registers as the BuyInterviewCorrect JavaScript object in a WebView, and its one exposed method
 * routes the host activity to /interview/remark/pay.
 */
package unnamed;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.webview.JsMethodManager;

public class InterviewCorrectJsBridge extends JsMethodManager.JsMethod {

    @JavascriptInterface
    public void buyInterviewCorrect() {
        goToPay();
    }

    @Override
    public String getJsClassName() {
        return "BuyInterviewCorrect";
    }

    public final void goToPay() {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.uri("/interview/remark/pay");
        builder.addParam("keCourse", "gwy");
        // Uses the same empty animation resource for enter and exit; activity is the field
        // inherited from JsMethod.
        builder.transition(R.anim.pay_anim_empty, R.anim.pay_anim_empty);
        RouteRequest request = builder.build();
        Router.getInstance().navigate(activity, request);
    }

    public InterviewCorrectJsBridge(WebView webView) {
        super(webView);
    }
}

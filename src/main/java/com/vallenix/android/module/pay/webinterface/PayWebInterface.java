/*
 * Exposes a JavaScript bridge object named "hybridPayment" that lets a web page start an Alipay or
 * WeChat payment for an order and learn the outcome through window.onPaySuccess, onPayCancel or
 * onPayFail in the same WebView. showPayment parses the JSON argument into Param, picks the trade
 * channel from its type and hands off to payWithType. payWithType builds a callback and a
 * PayPresenter and starts the trade at once. Every JavaScript callback it sends is both loaded on
 * the WebView and passed to SensorsDataAutoTrackHelper.loadUrl2.
 */
package com.vallenix.android.module.pay.webinterface;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.webview.JsMethodManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.JsonUtil2;
import unnamed.BasePayCallback;
import unnamed.ToastUtils;

public class PayWebInterface extends JsMethodManager.JsMethod {
    public static final String NAME = "hybridPayment";
    public static final int REQ_PAY = 2329;

    public PayWebInterface(WebView webView) {
        super(webView);
    }

    @Override
    public String getJsClassName() {
        return NAME;
    }

    // Escapes text so it can be placed inside a double-quoted JavaScript string literal.
    private static String escapeJs(String text) {
        if (text == null) {
            return "null";
        }
        return text.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    private void payWithType(PayApis.TradeChannel type, String orderPrefix, String orderId) {
        // The bridge's activity must be an FbActivity, or this cast throws ClassCastException.
        final FbActivity fbActivity = (FbActivity) activity;
        BasePayCallback payCallback = new BasePayCallback(fbActivity, null) {
            @Override
            public void onPaySuccess(String trade_no) {
                fbActivity.getDialogManager().dismissDialog();
                webView.loadUrl("javascript:window.onPaySuccess()");
                SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:window.onPaySuccess()");
            }

            @Override
            public void onError(Throwable e) {
                fbActivity.getDialogManager().dismissDialog();
                // A PayException's reason selects the page callback: 30 is reported as a cancel,
                // 42 as a failure with a fixed message asking the user to install Alipay, and any
                // other reason as a failure carrying the escaped detail text.
                if (e instanceof PayPresenter.PayException) {
                    PayPresenter.PayException error = (PayPresenter.PayException) e;
                    switch (error.reason) {
                        case 30:
                            webView.loadUrl("javascript:window.onPayCancel()");
                            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:window.onPayCancel()");
                            break;
                        case 42:
                            webView.loadUrl("javascript:window.onPayFail(\"请先安装支付宝应用\")");
                            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:window.onPayFail(\"请先安装支付宝应用\")");
                            break;
                        default:
                            String failUrl = "javascript:window.onPayFail(\"" + escapeJs(error.detail) + "\")";
                            webView.loadUrl(failUrl);
                            SensorsDataAutoTrackHelper.loadUrl2(webView, failUrl);
                            break;
                    }
                } else {
                    // Other errors go to BasePayCallback's own handling, and the page receives no
                    // callback.
                    super.onError(e);
                }
            }
        };
        final PayPresenter payPresenter = new PayPresenter(fbActivity, payCallback);
        // The same runnable is registered as the retry action, so a retry repeats the trade with
        // the same channel and order id.
        Runnable retryAction = () -> payPresenter.payWithTradeNo(type, orderId, null);
        payCallback.setRetryAction(retryAction);
        // The first attempt starts immediately on the calling thread.
        retryAction.run();
    }

    @JavascriptInterface
    public void showPayment(String paramString) {
        Param param = JsonUtil2.fromJson(paramString, Param.class);
        // A null or empty type shows a toast saying no payment method was given, and nothing is
        // started.
        if (TextUtils.isEmpty(param.getType())) {
            ToastUtils.toast("没有指定支付方式");
            return;
        }

        // Matching is exact and case-sensitive: "ali" maps to ALIPAY, "weixin" to WEIXIN, and any
        // other value shows a toast saying the method is unsupported.
        switch (param.getType()) {
            case "ali": {
                payWithType(PayApis.TradeChannel.ALIPAY, param.getPrefix(), param.getOrderId());
                break;
            }
            case "weixin": {
                payWithType(PayApis.TradeChannel.WEIXIN, param.getPrefix(), param.getOrderId());
                break;
            }
            default: {
                ToastUtils.toast("不支持该方式支付");
            }

        }
    }

    /**
     * Holds the JSON fields JsonUtil2.fromJson fills in for showPayment.
     */
    public static class Param extends BaseData {
        public String orderId;
        public String prefix;
        public String type;


        public String getOrderId() {
            return orderId;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getType() {
            return type;
        }
    }

}

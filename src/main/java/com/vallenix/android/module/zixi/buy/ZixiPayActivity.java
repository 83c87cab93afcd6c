/*
 * Payment screen for the study-room sale flow, registered at /studyroom/pay, which reuses the sale
 * center pay page and supplies only its own payment callback and screen orientation. tiCourse and
 * source arrive as request parameters and are read when payment ends. On success the user is
 * routed to the study-room home for that course, the page returns an OK result and closes, and a
 * success event is logged with the source. On failure only a failure event is logged.
 */
package com.vallenix.android.module.zixi.buy;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;

@Route({"/studyroom/pay"})
public class ZixiPayActivity extends SaleCenterPayActivity {

    @RequestParam
    public String tiCourse;

    @RequestParam
    public String source;

    @Override
    public String getPageId() {
        return "zixi.pay";
    }

    @Override
    public PayViewModel createPayViewModel() {
        // The base handlers run first, so the inherited pay flow still completes before the
        // routing and logging added here.
        PayPresenter payPresenter = new PayPresenter(this, new PayResultCallback(this, null) {
            @Override
            public void onPaySuccess(String str) {
                super.onPaySuccess(str);
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath("/studyroom/home");
                builder.addParam("tiCourse", ZixiPayActivity.this.tiCourse);
                // An existing home screen is brought forward and the screens above it are closed
                // rather than stacking a second copy.
                builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Router.getInstance().route(ZixiPayActivity.this, builder.build());
                // -1 is Activity.RESULT_OK, which is reported to the screen that opened this page
                // before it finishes.
                ZixiPayActivity.this.setResult(-1);
                ZixiPayActivity.this.finish();
                // String.valueOf turns a missing source into the text "null" instead of throwing,
                // so the event is logged either way.
                StatisticsLogger.trackWithId(10060009L, "source", String.valueOf(ZixiPayActivity.this.source));
            }

            @Override
            public void onPayFail(Throwable error) {
                super.onPayFail(error);
                StatisticsLogger.trackWithId(10060008L, "source", String.valueOf(ZixiPayActivity.this.source));
            }
        });
        return new PayViewModel(payPresenter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On every API level except 26 the page is locked to portrait, since 1 is the portrait
        // orientation constant.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
    }
}

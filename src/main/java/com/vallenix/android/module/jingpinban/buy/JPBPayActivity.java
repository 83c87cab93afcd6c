/*
 * Pay screen for the premium-class purchase route. It reuses the sale-center payment flow and only
 * customises what happens after a payment result. On success it routes back to the class home with
 * the course, closes itself with RESULT_OK and logs an event. On failure it logs a different
 * event, and both events are tagged with the source parameter.
 */
package com.vallenix.android.module.jingpinban.buy;

import android.content.Intent;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.StatisticsLogger;

@Route("/jingpinban/pay")
public class JPBPayActivity extends SaleCenterPayActivity {

    @RequestParam
    public String tiCourse;
    @RequestParam
    public String source;

    @Override
    public PayViewModel createPayViewModel() {
        PayViewModel payViewModel = new PayViewModel(new PayPresenter(this, new PayResultCallback(this, null) {
            @Override
            public void onPaySuccess(String orderNo) {
                // The base success handling runs first, before this screen navigates away and
                // finishes.
                super.onPaySuccess(orderNo);
                // 回到我的精品班页面
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.uri("/jingpinban/home");
                builder.addParam("tiCourse", tiCourse);
                // CLEAR_TOP reuses an existing home screen in the task and drops the activities
                // above it.
                builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                RouteRequest request = builder.build();
                Router.getInstance().route(JPBPayActivity.this, request);
                setResult(RESULT_OK);
                finish();
                // String.valueOf turns a null source into the text "null" instead of throwing.
                StatisticsLogger.trackWithId(10060024L, "source", String.valueOf(source));
            }

            @Override
            public void onPayFail(Throwable error) {
                super.onPayFail(error);
                StatisticsLogger.trackWithId(10060025L, "source", String.valueOf(source));
            }
        }));
        return payViewModel;
    }
}

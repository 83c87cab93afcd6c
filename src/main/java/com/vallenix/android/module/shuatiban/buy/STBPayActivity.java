/*
 * Payment screen reached at /shuatiban/pay, with tiCourse and source read from the route. It gives
 * the base pay flow a view model whose callback does two things. On success it opens the course
 * home for tiCourse, returns RESULT_OK, finishes and logs an event carrying source. On cancel it
 * only logs a different event.
 */
package com.vallenix.android.module.shuatiban.buy;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;

/**
 * 购买页面
 */
@Route("/shuatiban/pay")
public class STBPayActivity extends SaleCenterPayActivity {
    @RequestParam
    public String tiCourse;
    @RequestParam
    public String source;

    @Override
    public PayViewModel createPayViewModel() {
        PayPresenter payPresenter = new PayPresenter(this, new PayResultCallback(this, null) {
            @Override
            public void onPaySuccess(String tradeNo) {
                super.onPaySuccess(tradeNo);
                // CLEAR_TOP means that if the home screen already runs below, the screens above it
                // are closed instead of a new copy being stacked.
                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .uri("/shuatiban/home")
                        .addParam("tiCourse", tiCourse)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .build();
                Router.getInstance().open(STBPayActivity.this, request);
                setResult(RESULT_OK);
                finish();
                // String.valueOf turns a null source into the text "null" rather than failing.
                StatisticsLogger.trackWithId(10060017L,
                        "source", String.valueOf(source));
            }

            @Override
            public void onPayCancel() {
                super.onPayCancel();
                StatisticsLogger.trackWithId(10060016L,
                        "source", String.valueOf(source));
            }
        });
        return new PayViewModel(payPresenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every Android version except 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}

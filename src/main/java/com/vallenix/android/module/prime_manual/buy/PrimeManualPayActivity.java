/*
 * Payment screen reached from the buy page's pay path. It builds a PayPresenter whose callback
 * adds navigation and analytics to the base pay flow. On success it opens the course's home page
 * with CLEAR_TOP, returns RESULT_OK, closes itself and logs one event. On failure it logs a
 * different event. Both events carry the source query value.
 */
package com.vallenix.android.module.prime_manual.buy;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;

/**
 * Same pattern that PrimeManualBuyActivity.showGuides formats, so tiCourse and source arrive from
 * that link.
 */
@Route("/{tiCourse}/prime_manual/pay")
public class PrimeManualPayActivity extends SaleCenterPayActivity {

    @PathVariable
    public String tiCourse;

    @RequestParam
    public String source;

    @Override
    public PayViewModel createPayViewModel() {
        // The base callback runs first in both overrides, so default pay handling is kept and the
        // extra steps are added after it.
        PayPresenter payPresenter = new PayPresenter(this, new PayResultCallback(PrimeManualPayActivity.this, null) {
            @Override
            public void onPaySuccess(String orderNo) {
                super.onPaySuccess(orderNo);
                // CLEAR_TOP makes an existing home screen in the task come back to the front,
                // instead of stacking a new one above the pay flow.
                Router.getInstance().open(
                        PrimeManualPayActivity.this,
                        new RouteRequest.Builder()
                                .setPath(String.format("/%s/prime_manual/home", tiCourse))
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .build());
                // The result is set before finish() so the calling screen receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
                // String.valueOf turns a missing source into the text "null", so the event is
                // still sent with a value.
                StatisticsLogger.trackWithId(10060013L, "source", String.valueOf(source));
            }

            @Override
            public void onPayFail(Throwable error) {
                super.onPayFail(error);
                StatisticsLogger.trackWithId(10060012L, "source", String.valueOf(source));
            }
        });
        return new PayViewModel(payPresenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock is applied on every API level except 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}

/*
 * Payment screen for the mock-exam diagnosis product, built on the shared sale-center pay activity
 * and opened through the route below with tiCourse and source as request parameters.
 * createPayViewModel wires a PayPresenter whose callback handles both outcomes. On success it
 * returns to the course's diagnosis page, reports RESULT_OK and closes. On failure it only logs.
 * Both outcomes record an analytics event tagged with source.
 */
package com.vallenix.android.gwy.mkjxk.buy;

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

@Route(value = {"/mkds/jamAnalysis/pay"})
public class MkdsJamAnalysisBuyContentSetActivity extends SaleCenterPayActivity {

    @RequestParam
    public String source;
    @RequestParam
    public String tiCourse;

    @Override
    public PayViewModel createPayViewModel() {
        // Each callback calls super first, so the base pay handling runs before this screen
        // navigates, finishes or logs.
        PayPresenter presenter = new PayPresenter(this, new PayResultCallback(this, null) {
            @Override
            public void onPaySuccess(String productId) {
                super.onPaySuccess(productId);
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // With tiCourse "abc" the target path is "/abc/mkds/jamAnalysis". CLEAR_TOP pops
                // any activities above an existing instance of that page instead of stacking a new
                // copy.
                builder.path(String.format("/%s/mkds/jamAnalysis", tiCourse));
                builder.flags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                RouteRequest request = builder.build();
                Router.getInstance().navigate(MkdsJamAnalysisBuyContentSetActivity.this, request);
                setResult(RESULT_OK);
                finish();
                // String.valueOf turns a null source into the text "null", so the event is still
                // sent when no source was passed.
                StatisticsLogger.trackWithId(10060021L, "source", String.valueOf(source));
            }

            @Override
            public void onPayFail(Throwable error) {
                super.onPayFail(error);
                StatisticsLogger.trackWithId(10060020L, "source", String.valueOf(source));
            }
        });

        return new PayViewModel(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26 (Android 8.0), where the orientation is
        // left as declared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}

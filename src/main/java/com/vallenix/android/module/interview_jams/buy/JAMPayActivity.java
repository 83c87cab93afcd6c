/*
 * A payment screen for the interview mock route that reuses the sale-center pay flow and changes
 * only what happens on success. On success the PayPresenter callback routes to the interview jam
 * sale-center URI with tiCourse "gwyms", sets RESULT_OK and finishes.
 */
package com.vallenix.android.module.interview_jams.buy;

import android.app.Activity;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.router.annotation.Route;

import unnamed.RouteRequest;
import unnamed.Router;

@Route("/interview_mock/pay")
public class JAMPayActivity extends SaleCenterPayActivity {


    @Override
    public PayViewModel createPayViewModel() {
        PayPresenter payPresenter = new PayPresenter(this, new PayResultCallback(this, null) {
            @Override
            public void onPaySuccess(String result) {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // JAMSaleCenterRouter declares this URI, so after payment that router checks again
                // for a selected jam.
                RouteRequest routeRequest = builder.uri("/sale/guide/center/interviewjam").addParam("tiCourse", "gwyms")
                        .build();
                Router.getInstance().route(JAMPayActivity.this, routeRequest);
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onPayFail(Throwable error) {
                // Failure is left to the default callback, and this screen stays open.
                super.onPayFail(error);

            }
        });
        return new PayViewModel(payPresenter);
    }


}

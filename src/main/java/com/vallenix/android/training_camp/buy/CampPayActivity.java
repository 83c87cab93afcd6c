/*
 * Payment screen for training camps, reached through the "/trainingCamp/pay" redirect that
 * CampSaleCenterActivity builds. It reuses the sale-center pay flow but supplies its own result
 * callback. After the parent's success handling, that callback routes to the camp home for
 * tiCourse, reports RESULT_OK and closes this screen.
 */
package com.vallenix.android.training_camp.buy;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.RouteRequest;
import unnamed.Router;

@Route("/trainingCamp/pay")
public class CampPayActivity extends SaleCenterPayActivity {

    @RequestParam
    public String tiCourse;

    @RequestParam
    public String source;

    @Override
    public SaleCenterPayActivity.PayViewModel createPayViewModel() {
        // The callback subclass keeps the parent's behavior through the super call and adds
        // navigation on success only.
        PayPresenter payPresenter = new PayPresenter(this, new SaleCenterPayActivity.PayResultCallback(this, null) {
            @Override
            public void onPaySuccess(String tradeNo) {
                super.onPaySuccess(tradeNo);
                // With tiCourse "abc" this routes to "/abc/trainingCamp/home" and passes tiCourse
                // again; FLAG_ACTIVITY_CLEAR_TOP removes screens above an existing home.
                RouteRequest request = new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/trainingCamp/home", CampPayActivity.this.tiCourse))
                        .addParam("tiCourse", CampPayActivity.this.tiCourse)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .build();
                Router
                        .getInstance()
                        .route(CampPayActivity.this, request);
                CampPayActivity.this.setResult(Activity.RESULT_OK);
                CampPayActivity.this.finish();
            }
        });
        return new SaleCenterPayActivity.PayViewModel(payPresenter);
    }
}

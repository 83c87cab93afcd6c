/*
 * Payment screen for article training, reached at the pay route with an optional tiCourse request
 * parameter. It reuses the sale-center pay flow and replaces only the success handling. The
 * inherited success work runs first; then the training home is reopened for the same course,
 * RESULT_OK is reported and this screen finishes.
 */
package com.vallenix.android.module.article_training.buy;

import android.content.Intent;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.RouteRequest;
import unnamed.Router;

@Route("/articleTraining/pay")
public class ArticleTrainingPayActivity extends SaleCenterPayActivity {
    
    @RequestParam
    public String tiCourse;
    
    @Override
    public SaleCenterPayActivity.PayViewModel createPayViewModel() {
        return new SaleCenterPayActivity.PayViewModel(new PayPresenter(this, new PayResultCallback(this, null) {
            @Override
            public void onPaySuccess(String orderId) {
                super.onPaySuccess(orderId);
                Router router = Router.getInstance();
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.path("/articleTraining/home");
                builder.param("tiCourse", tiCourse);
                // Clear-top drops any activities stacked above an existing home instance, such as
                // the sale center, so back does not lead to them again.
                builder.flags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                router.open(getSelf(), builder.build());
                setResult(RESULT_OK);
                finish();
            }
        }));
    }
}

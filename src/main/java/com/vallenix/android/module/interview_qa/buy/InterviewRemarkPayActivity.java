/*
 * Payment screen at the interview remark pay route, with tiCourse coming in as a request
 * parameter. Its pay view model wraps a result handler that, once payment succeeds, opens the
 * remark home for the same course, reports RESULT_OK and closes this screen.
 */
package com.vallenix.android.module.interview_qa.buy;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.PayResultHandler;
import unnamed.RouteRequest;
import unnamed.Router;

@Route("/interviewRemark/pay")
public class InterviewRemarkPayActivity extends SaleCenterPayActivity {

    /**
     * Filled from the route's query, such as the tiCourse added to the pay path in
     * InterviewRemarkBuyActivity.showGuides.
     */
    @RequestParam
    public String tiCourse;

    @Override
    public PayViewModel createPayViewModel() {
        // The second argument to PayResultHandler is null; only onPaySuccess is overridden here.
        return new PayViewModel(new PayPresenter(this, new PayResultHandler(this, null) {
            @Override
            public void onPaySuccess(String fromCouponId){
                Router router = Router.getInstance();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                // The remark home route is opened with CLEAR_TOP and this screen's tiCourse, but
                // with no item id.
                builder.path("/interviewRemark/home");
                builder.param("tiCourse", tiCourse);
                builder.flags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                router.open(InterviewRemarkPayActivity.this.getSelf(), builder.build());
                // RESULT_OK is set before finish so that the caller receives it when this screen
                // closes.
                InterviewRemarkPayActivity.this.setResult(Activity.RESULT_OK);
                InterviewRemarkPayActivity.this.finish();
            }
        }));
    }
}

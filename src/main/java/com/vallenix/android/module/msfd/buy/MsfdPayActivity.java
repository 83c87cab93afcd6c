/*
 * Payment screen for /msfd/pay. After a successful payment it runs the base success handling, then
 * opens /msfd/home for the same tiCourse. It then sets RESULT_OK and closes itself.
 */
package com.vallenix.android.module.msfd.buy;

import android.content.Intent;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.Router;
import unnamed.RouteRequest;

@Route("/msfd/pay")
public class MsfdPayActivity extends SaleCenterPayActivity {
	/**
	 * The value is filled from the route parameter tiCourse, or from tikuPrefix when that name is
	 * used instead.
	 */
	@RequestParam(alternate = "tikuPrefix")
	public String tiCourse;

	@Override
	public PayViewModel createPayViewModel() {
		return new PayViewModel(new PayPresenter(this, new PayResultCallback(this, null) {
            @Override
            public void onPaySuccess(String orderStatusFromServer) {
                super.onPaySuccess(orderStatusFromServer);
                // FLAG_ACTIVITY_CLEAR_TOP makes Android close any activities above an existing
                // home screen in this task instead of stacking another copy on top.
                Router.getInstance().open(MsfdPayActivity.this.getSelf(),
						new RouteRequest.RouteRequestBuilder()
								.path("/msfd/home")
								.param("tiCourse", tiCourse)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
								.build());
                setResult(RESULT_OK);
                finish();
            }
		}));
	}
}

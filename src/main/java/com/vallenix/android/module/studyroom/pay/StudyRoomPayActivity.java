/*
 * Study-room variant of the sale-center pay screen that changes what happens when a payment fails
 * and when it succeeds. On success it shows a toast, sets RESULT_OK and finishes, which the orders
 * screen uses to reload its list. One kind of failure on an earnest payment is handled here; every
 * other failure goes to the parent's handling.
 */
package com.vallenix.android.module.studyroom.pay;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.router.annotation.Route;

import unnamed.ToastUtils;

@Route({"/studyroom/pay"})
public class StudyRoomPayActivity extends SaleCenterPayActivity {

    @Override
    public SaleCenterPayActivity.PayViewModel createPayViewModel() {
        return new SaleCenterPayActivity.PayViewModel(new PayPresenter(this, new SaleCenterPayActivity.PayResultCallback(this, null) {
            @Override
            public void onPayFail(Throwable throwable) {
                // Only a PayException with reason 11 while an earnest payload exists is handled
                // here: the current dialog is dismissed, the state refreshed and the unpaid-order
                // dialog shown for the earnest order id. The activity stays open.
                if (StudyRoomPayActivity.this.earnestPayload != null && (throwable instanceof PayPresenter.PayException) && ((PayPresenter.PayException) throwable).reason == 11) {
                    StudyRoomPayActivity.this.dialogManager.dismissDialog();
                    StudyRoomPayActivity.this.refreshState();
                    SaleCenterPayActivity.showUnPaidOrderDialog(StudyRoomPayActivity.this, StudyRoomPayActivity.this.earnestPayload.getEarnestOrderId());
                    return;
                }
                super.onPayFail(throwable);
            }

            @Override
            public void onPaySuccess(String str) {
                super.onPaySuccess(str);
                ToastUtils.show("支付成功");
                // -1 is RESULT_OK; the orders screen opened this page with request code 1 and
                // reloads when it sees this result.
                StudyRoomPayActivity.this.setResult(-1);
                StudyRoomPayActivity.this.finish();
            }
        }));
    }
}

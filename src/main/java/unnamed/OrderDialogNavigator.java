/*
 * Turns PayActionListener callbacks into navigation. A chosen pay method opens an invitation-code
 * dialog whose submitted code goes to the DiscountViewModel. Coupon and agreement screens open
 * through the Router for a result under the caller's requestCode. Amount changes pass straight to
 * the SoftKeyboardWatcher. kePrefix, fixed at construction, is sent to the dialog and the coupon
 * screen and prefixes the agreement path.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.activity.base_new.OrderInvitationCodeDialog;
import com.vallenix.android.module.pay.data.RequestOrder;

public class OrderDialogNavigator implements PayActionListener {
    /**
     * This field is not final and may be null; only onCouponSelected checks it before use.
     */
    public Activity activity;
    public final String kePrefix;
    public final SoftKeyboardWatcher callback;
    public DiscountViewModel listener;

    public OrderDialogNavigator(Activity activity, String str, SoftKeyboardWatcher softKeyboardWatcher, DiscountViewModel discountViewModel) {
        this.activity = activity;
        this.kePrefix = str;
        this.callback = softKeyboardWatcher;
        this.listener = discountViewModel;
    }

    @Override // unnamed.PayActionListener
    public void onPayMethod(String str, RequestOrder requestOrder) {
        // A new dialog is built on every call, so each pay-method choice shows a fresh one.
        createInvitationCodeDialog(this.activity, str, requestOrder).show();
    }

    @Override // unnamed.PayActionListener
    public void onCouponSelected(Coupon coupon, RequestOrder requestOrder, int requestCode) {
        RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
        routeRequestBuilder.path("/pay/coupons/select");
        // The chosen coupon returns as an activity result under requestCode. Navigation is
        // skipped when activity is null.
        routeRequestBuilder.requestCode(requestCode);
        routeRequestBuilder.putExtra("preSelectedCoupon", coupon);
        routeRequestBuilder.putExtra("requestOrder", requestOrder);
        routeRequestBuilder.putExtra("kePrefix", this.kePrefix);
        RouteRequest build = routeRequestBuilder.build();
        if (this.activity != null) {
            Router.getInstance().navigate(this.activity, build);
        }
    }

    @Override // unnamed.PayActionListener
    public void onSkuChanged(long lectureId, String str, int requestCode) {
        RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
        // With kePrefix "xyz" and lectureId 42 the path is "/xyz/lecture/42/smallclass/agreement". Unlike
        // coupon selection, activity is not checked for null here.
        routeRequestBuilder.path(String.format("/%s/lecture/%s/smallclass/agreement", this.kePrefix, lectureId));
        routeRequestBuilder.putExtra("agreementUrl", str);
        routeRequestBuilder.putExtra("editable", Boolean.TRUE);
        routeRequestBuilder.requestCode(requestCode);
        Router.getInstance().navigate(this.activity, routeRequestBuilder.build());
    }

    @Override // unnamed.PayActionListener
    public void onAmountChanged(double amount) {
        // The amount is forwarded unchanged; a null callback passed to the constructor would throw
        // here.
        this.callback.onAmountChanged(amount);
    }

    public final OrderInvitationCodeDialog createInvitationCodeDialog(Activity activity, String str, RequestOrder requestOrder) {
        // activity must be an FbActivity or the cast throws ClassCastException. The lambda reads
        // listener only when a code is submitted, so a listener replaced later still receives it.
        return new OrderInvitationCodeDialog(activity, ((FbActivity) activity).getDialogManager(), this.kePrefix, str, requestOrder, invitationCode -> this.listener.applyInvitationCode(invitationCode));
    }
}

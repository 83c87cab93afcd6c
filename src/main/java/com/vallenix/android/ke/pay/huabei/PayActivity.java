/*
 * Runs the checkout screen for one lecture: on start it asks the server to create an order, and if
 * an unpaid order already exists it offers to open that order and then closes. Otherwise it
 * fetches the product, wraps it in a SaleOrder and stores it in the shared OrderPayViewModel. The
 * view model's order LiveData then drives renderPreOrder, which attaches address, user-info,
 * coupon, invitation, channel and pay-bar views that all share that view model. submitOrder checks
 * that these inputs are complete before paying. When an agreement must be signed first,
 * submitOrder returns early, and the agreement result reaches onActivityResult, which calls
 * submitOrder again.
 */
package com.vallenix.android.ke.pay.huabei;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.salecenter.AgreementUtils;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.module.pay.huabei.view.address.AddressView;
import com.vallenix.android.module.pay.huabei.view.address.AddressViewRender;
import com.vallenix.android.module.pay.huabei.view.channel.IPayChannelView;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.vallenix.android.module.pay.huabei.view.invite.InvitationCodeView;
import com.vallenix.android.module.pay.huabei.view.userinfo.UserInfoRender;
import com.vallenix.android.module.pay.huabei.view.userinfo.UserInfoView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.FbFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;

import unnamed.Analytics;
import unnamed.CouponRender;
import unnamed.EventLogger;
import unnamed.MainThreadScheduler;
import unnamed.MoneyFormatter;
import unnamed.PayBarRender;
import unnamed.PayView;
import unnamed.OrderPayViewModel;
import unnamed.PayChannelRender;
import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import unnamed.PreOrderInfoUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SaleOrder;
import io.reactivex.schedulers.Schedulers;
import unnamed.ServiceOptionsBinder;
import unnamed.StringUtils;
import unnamed.ViewHelper2;
import unnamed.ViewStateHelper;

@Route({"/{keCourse}/lecture/pay/{lectureId}"})
public class PayActivity extends BaseActivity {

    @PathVariable
    public String keCourse;
    @PathVariable
    public long lectureId;
    @RequestParam
    public String source;
    // Shown as the price only when greater than 0. At its default of 0 the product's pay price is
    // shown instead.
    @RequestParam
    public float lectureAndServiceTotalPrice;
    // Passed to createOrder, copied onto the SaleOrder in loadProduct, and bound into the services
    // flow layout by renderPreOrder.
    @RequestParam
    public List<Customer.CustomerServiceOption> serviceOptions;

    // Shared by every render on the page. It holds the order LiveData, the sign-agreement state
    // and the request order that submitOrder sends.
    public OrderPayViewModel payViewModel;
    // Stays null unless the pre-order info asks for an address. onActivityResult and submitOrder
    // both treat null as "no address step".
    public AddressViewRender addressViewRender;
    // Stays null unless the pre-order info asks for user info, in which case submitOrder requires
    // isFilled before paying.
    public UserInfoRender userInfoRender;
    public CouponRender couponRender;
    public InvitationCodeView invitationCodeView;

    @Override
    public int getLayoutResId() {
        return R.layout.lecture_pay_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (addressViewRender != null) {
            addressViewRender.handleActivityResult(requestCode, resultCode, data);
        }
        if (userInfoRender != null) {
            userInfoRender.onActivityResult(requestCode, resultCode, data);
        }
        if (couponRender != null) {
            couponRender.onActivityResult(requestCode, resultCode, data);

        }
        AgreementUtils.handleActivityResult(PayActivity.this,
                requestCode,
                resultCode,
                keCourse,
                payViewModel.getOrderInfoLiveData().getValue(),
                // 如果有协议，那么需要在flowAgreementDownEndure之后调用submitOrder
                flowAgreementDownEndure -> {
                    payViewModel.setSignAgreement(true, flowAgreementDownEndure);
                    submitOrder();
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payViewModel = new OrderPayViewModel(new PayPresenter(this, new SaleCenterPayActivity.PayResultCallback(this, null)));
        EventLogger.addParam("lecture_id", lectureId);

        loadUnPaidOrder();

        payViewModel.getOrderInfoLiveData().observe(this, saleOrder ->
                renderPreOrder(saleOrder.getProduct(), saleOrder.getPreOrderInfo())
        );
    }

    public final void loadUnPaidOrder() {
        // This loading dialog stays up across loadProduct and is dismissed on whichever path
        // finishes the load.
        getDialogManager().showDialog(getSelf(), "");
        payViewModel.createOrder(keCourse, lectureId, serviceOptions)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<UnPaidOrder>>() {
                    @Override
                    public void onApiException(ApiException err) {
                        super.onApiException(err);
                        getDialogManager().dismissDialog();
                        PayActivity.this.showLoadErrorAndFinish();
                    }

                    @Override
                    public void onData(BaseRsp<UnPaidOrder> rsp) {
                        // A response that reports failure is routed into onApiException, so the
                        // user sees the same toast and the screen closes as for a network error.
                        if (!rsp.isSuccess()) {
                            onApiException(new ApiException(rsp.getMessage()));
                            return;
                        }
                        UnPaidOrder data = rsp.getData();
                        // A null payload, a createNew flag, or an order id of 0 or less (for
                        // example 0) all mean no pending order, so the product is loaded instead.
                        if (data == null || data.isCreateNew() || data.getOrderId() <= 0) {
                            //没有未支付的订单
                            PayActivity.this.loadProduct();
                            return;
                        }
                        getDialogManager().dismissDialog();
                        showUnPaidOrder(PayActivity.this, data.getOrderId());
                    }
                });
    }

    // Static so that other activities can show the same prompt. Both choosing to view the order
    // and dismissing the dialog finish the calling activity.
    public static void showUnPaidOrder(FbActivity activity, long orderId) {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
        builder.setManager(activity.getDialogManager());

        builder.setTitle("你有未支付的订单")
                .setPositiveText("查看")
                .setNegativeText("")
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                                .setPath("/pay/orders/detail")
                                .addParam("userOrderId", orderId)
                                .build();
                        // Opens the order-detail route with the pending order's id before
                        // finishing this screen.
                        Router.getInstance().open(activity.getBaseContext(), request);
                        activity.finish();
                    }

                    @Override
                    public void onDismiss() {
                        activity.finish();
                    }
                }).build()
                .show();
    }

    // Runs only after loadUnPaidOrder finds no pending order, and it dismisses the loading dialog
    // that call left open.
    public final void loadProduct() {
        payViewModel.fetchProduct(keCourse, lectureId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<Product>() {
                    @Override
                    public void onApiException(ApiException err) {
                        super.onApiException(err);
                        getDialogManager().dismissDialog();
                        PayActivity.this.showLoadErrorAndFinish();
                    }

                    @Override
                    public void onData(Product product) {
                        SaleOrder saleOrder = new SaleOrder(product);
                        saleOrder.setCustomerServiceOptions(serviceOptions);
                        // Publishing the order triggers the LiveData observer registered in
                        // onCreate, which then renders the page.
                        payViewModel.setSaleOrder(saleOrder);
                        getDialogManager().dismissDialog();
                    }
                });
    }

    // Each section is attached only when the pre-order info carries the matching type. Address
    // maps to type three and user info to type two, and type one (the agreement) is checked later
    // in submitOrder.
    public final void renderPreOrder(Product product, PreOrderInfoWrapper preOrderInfoWrapper) {
        if (PreOrderInfoUtils.hasTypeThreeInfo(preOrderInfoWrapper)) {
            //地址信息
            addressViewRender = new AddressViewRender(this);
            addressViewRender.attachTo((ViewGroup) findViewById(R.id.pay_address_stub),
                    new AddressView(this));
        }
        if (PreOrderInfoUtils.hasTypeTwoInfo(preOrderInfoWrapper)) {
            //用户信息
            userInfoRender = new UserInfoRender(this);
            userInfoRender.bindView((ViewGroup) findViewById(R.id.pay_user_info_stub),
                    new UserInfoView(this),
                    keCourse,
                    product,
                    preOrderInfoWrapper);
        }
        // 标题、金额、服务等
        ViewHelper2 viewHelper2 = new ViewHelper2(findViewById(R.id.pay_content_area));
        viewHelper2.setText(R.id.product_title, product.getTitle());
        // For example, a route total of 199.5 is shown as-is, while a total of 0 falls back to
        // product.getPayPrice().
        viewHelper2.setText(R.id.product_price,
                String.format("¥%s", MoneyFormatter.formatFloat(lectureAndServiceTotalPrice > 0 ? lectureAndServiceTotalPrice : product.getPayPrice(), 2)));
        ServiceOptionsBinder.bind((FbFlowLayout) viewHelper2.getView(R.id.product_services), serviceOptions);

        // 优惠券、邀请码
        couponRender = new CouponRender(this, keCourse, payViewModel,
                (CouponView) findViewById(R.id.lecture_pay_coupon));

        invitationCodeView = findViewById(R.id.lecture_pay_invite);
        // The invitation view is hidden unless the product enables invite codes, but it is still
        // given the view model either way.
        invitationCodeView.setVisibility(product.isInviteCodeEnable() ? View.VISIBLE : View.GONE);
        invitationCodeView.setViewModel(this, payViewModel, keCourse);

        // 支付方式、购买按钮
        new PayChannelRender(this,
                payViewModel, (IPayChannelView) findViewById(R.id.pay_channel));
        // The pay button is the normal entry to submitOrder. The agreement callback in
        // onActivityResult is the only other entry.
        PayBarRender payBarRender = new PayBarRender(this,
                payViewModel, (PayView) findViewById(R.id.pay_bar));
        payBarRender.setOnPayClickListener(v -> {
            submitOrder();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void showLoadErrorAndFinish() {
        ViewStateHelper.toast("加载失败");
        finish();
    }

    // The guards run in a fixed order: order loaded, address valid, user info filled, then
    // agreement signed. Any failing guard returns without paying.
    public final void submitOrder() {
        if (!payViewModel.hasOrderInfo()) {
            return;
        }

        // 是否填写地址
        if (addressViewRender != null && !addressViewRender.validateAddress()) {
            return;
        }
        // 是否填写用户信息
        if (userInfoRender != null && !userInfoRender.isFilled()) {
            return;
        }

        // 需要签协议且尚未签署时，先弹出协议
        SaleOrder saleOrder = payViewModel.getOrderInfoLiveData().getValue();
        // The agreement is shown only when the order has type-one info and it is not yet signed.
        // Its result comes back through onActivityResult, which calls this method again.
        if (PreOrderInfoUtils.hasTypeOneInfo(saleOrder.getPreOrderInfo()) && !payViewModel.isSignAgreement()) {
            // 如果有协议，先需要签协议，然后再提交订单，所以需要等协议签完，都会调用submitOrder
            AgreementUtils.showAgreement(this, keCourse, saleOrder);
            return;
        }

        IPayChannelView payChannelView = (IPayChannelView) findViewById(R.id.pay_channel);
        RequestOrder requestOrder = payViewModel.getRequestOrder();
        // 地址是本页收集的
        if (addressViewRender != null) {
            // Only pages that collected an address send its id.
            requestOrder.setUserAddressId(addressViewRender.getAddress().getId());
        }
        // 协议
        if (payViewModel.getSignedAgreementId() > 0) {
            requestOrder.setUserSignedAgreementIds(Collections.singletonList(payViewModel.getSignedAgreementId()));
            requestOrder.setSignAgreement(payViewModel.isSignAgreement());
        }
        // A blank source leaves the request order's source untouched.
        if (!StringUtils.isBlank(source)) {
            requestOrder.setSource(source);
        }
        payViewModel.startPay(this,
                keCourse,
                requestOrder,
                payChannelView.getPayChannel(),
                payChannelView.getInstalmentInfo(),
                null);
        Analytics.getInstance().reportClick(findViewById(R.id.pay_bar), "lecture.order.pay");
    }

    @Override
    public String getPageName() {
        return "lecture.order";
    }
}

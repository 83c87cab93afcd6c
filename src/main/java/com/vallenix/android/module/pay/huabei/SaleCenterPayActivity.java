/*
 * Runs the routed sale-center checkout screen. onCreate resolves the product, taking it from an
 * earnest payload when one is given. It then builds a PayViewModel whose presenter callback
 * finishes the screen on success, and asks it to create the order while a loading dialog shows.
 * Each order value the view model publishes rebuilds the page through renderPayPage; the first one
 * also starts the unpaid-order check, which either leads to the agreement step or shows a dialog
 * pointing to the existing order. The pay button runs submitPayOrder, and onActivityResult hands
 * results to the agreement helper and the renders.
 */
package com.vallenix.android.module.pay.huabei;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.AgreementUtils;
import com.vallenix.android.business.salecenter.SaleCentersPayViewModel;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.UnPaidOrder;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.module.pay.huabei.view.address.AddressView;
import com.vallenix.android.module.pay.huabei.view.address.AddressViewRender;
import com.vallenix.android.module.pay.huabei.view.channel.IPayChannelView;
import com.vallenix.android.module.pay.huabei.view.coupon.CouponView;
import com.vallenix.android.module.pay.huabei.view.invite.InviteCodeRender;
import com.vallenix.android.module.pay.huabei.view.invite.InviteCodeView;
import com.vallenix.android.module.pay.huabei.view.userinfo.UserInfoRender;
import com.vallenix.android.module.pay.huabei.view.userinfo.UserInfoView;
import com.vallenix.android.module.pay.orderlist.EarnestOrderPayload;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.FbFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BasePayCallback;
import unnamed.Callback2;
import unnamed.CouponRender;
import unnamed.MoneyFormatter;
import androidx.lifecycle.MutableLiveData;
import unnamed.PayApiProvider;
import unnamed.PayBarRender;
import unnamed.PayView;
import unnamed.PayChannelRender;
import unnamed.PayViewHelper;
import unnamed.PreOrderInfoUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SaleOrder;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;

@Route({"/sale/center/pay"})
public class SaleCenterPayActivity extends BaseActivity {
    // When present, this overrides product and serviceOptions in prepareProduct, supplies dealer
    // and earnest ids, and changes which order id the unpaid dialog opens.
    @RequestParam
    public EarnestOrderPayload earnestPayload;
    // These renders stay null unless renderPayPage created them; submitPayOrder and
    // onActivityResult skip the null ones.
    public AddressViewRender addressRender;
    public UserInfoRender userInfoRender;
    public CouponRender couponRender;
    // Business type passed to the unpaid-order check, agreement handling, user info, coupon and
    // presenter calls.
    public String bizType = "gwy";
    // The route may supply the product under "product" or under the alternate key "productInfo".
    @RequestParam(alternate = {"productInfo"}, value = "product")
    public Product product;
    public PayViewModel payViewModel;
    @RequestParam
    public List<Customer.CustomerServiceOption> serviceOptions;

    public static class PayResultCallback extends BasePayCallback {
        public PayResultCallback(FbActivity act, Runnable runnable) {
            super(act, runnable);
        }

        // Success is handled by the caller; nothing to do by default
        @Override
        public void onPaySuccess(String message) {
        }
    }

    public static class PayViewModel extends SaleCentersPayViewModel {
        public PayViewModel(PayPresenter payPresenter) {
            super(payPresenter);
        }
    }


    // Shows an alert whose positive button opens the order's detail page with
    // FLAG_ACTIVITY_CLEAR_TOP and finishes the activity. onDismiss also finishes it, so closing
    // the dialog ends the checkout too.
    public static void showUnPaidOrderDialog(FbActivity activity, long orderId) {
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(activity);
        alertBuilder.setManager(activity.getDialogManager());
        alertBuilder.setTitle("你有未支付的订单");
        alertBuilder.setPositiveText("查看");
        alertBuilder.setNegativeText("");
        alertBuilder.setCallback(new AlertDialog.AlertButtonCallback() {

            @Override
            public void onPositiveClick() {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/pay/orders/detail");
                builder.addParam("userOrderId", orderId);
                builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                RouteRequest request = builder.build();
                Router.getInstance().navigate(activity.getBaseContext(), request);
                activity.finish();
            }

            @Override
            public void onNegativeClick() {
                AlertDialog.AlertButtonCallback.super.onNegativeClick();
            }

            @Override
            public void onDismiss() {
                activity.finish();
            }

            @Override
            public void onCancel() {
                AlertDialog.AlertButtonCallback.super.onCancel();
            }
        });
        alertBuilder.build().show();
    }

    // Returns false only when no product could be resolved. An earnest payload replaces any routed
    // product and service options with its final content and merged services.
    public final boolean prepareProduct() {
        if (earnestPayload != null) {
            product = earnestPayload.getFinalContent();
            serviceOptions = Customer.mergeServiceOptions(earnestPayload.getContentCustomerServices());
        }

        if (product == null) {
            return false;
        }

        return true;
    }

    // Asks the server whether an unpaid order already exists for the request the view model would
    // submit. A "create new" reply dismisses the loading dialog and moves on to the agreement
    // check. Any other reply shows the unpaid dialog. API errors and failed replies show a toast
    // and close the screen.
    public final void checkUnPaidOrder() {
        PayApiProvider.get().getUnpaidOrder(bizType, payViewModel.createRequestOrder())
                .subscribe(new RspObserver<UnPaidOrder>() {
                    @Override
                    public void onRspData(@NonNull UnPaidOrder unPaidOrder) {
                        SaleCenterPayActivity.this.dialogManager.dismissDialog();
                        if (unPaidOrder.isCreateNew()) {
                            showAgreementIfNeeded(payViewModel);
                        } else {
                            // For an earnest order, the dialog points to the earnest order id
                            // rather than the one in the reply.
                            long orderId = earnestPayload != null ? earnestPayload.getEarnestOrderId() : unPaidOrder.getOrderId();
                            showUnPaidOrderDialog(SaleCenterPayActivity.this, orderId);
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        ToastUtils.showResource(R.string.network_error);
                        SaleCenterPayActivity.this.finish();
                    }

                    @Override
                    public void onFailure(BaseRsp<UnPaidOrder> rsp) {
                        super.onFailure(rsp);
                        ToastUtils.showMessage(rsp.getMsg());
                        SaleCenterPayActivity.this.finish();
                    }

                });
    }

    // Returns false when the agreement is already signed, otherwise whatever
    // AgreementUtils.showAgreement returns. submitPayOrder treats true as "stop here and wait".
    public final boolean showAgreementIfNeeded(PayViewModel payViewModel) {
        if (payViewModel.isSignAgreement()) {
            return false;
        }
        SaleOrder saleOrder = payViewModel.getOrderInfoLiveData().getValue();
        return AgreementUtils.showAgreement(this, bizType, saleOrder);
    }

    // Checks run in order and any failure stops submission: order info must exist, any address
    // must validate, any user-info form must be filled, and no agreement step may be pending. Only
    // then are the address and trade channel set on the product and the order submitted.
    public final void submitPayOrder(SaleOrder saleOrder) {
        if (!payViewModel.hasOrderInfo()) {
            return;
        }
        if (addressRender != null && !addressRender.validateAddress()) {
            return;
        }
        if (userInfoRender != null && !userInfoRender.isFilled()) {
            return;
        }
        if (showAgreementIfNeeded(payViewModel)) {
            return;
        }
        IPayChannelView payChannelView = (IPayChannelView) findViewById(R.id.pay_channel);
        if (addressRender != null) {
            payViewModel.setAddress(saleOrder.getProduct(), addressRender.getAddress());
        }
        payViewModel.setTradeChannel(saleOrder.getProduct(), payChannelView.getPayChannel());
        payViewModel.submitOrder();
    }

    /**
     * Loads the order again, so prices and discount show the server's current state.
     */
    public void refreshState() {
        SaleOrder saleOrder = payViewModel.getOrderInfoLiveData().getValue();
        if (saleOrder != null) {
            payViewModel.createOrder(saleOrder);
        }
    }

    // The presenter callback special-cases reason code 11 on earnest orders. It drops the loading
    // dialog, reloads the order, and shows the unpaid dialog for the earnest order id; every other
    // failure falls back to the base handling.
    public PayViewModel createPayViewModel() {
        return new PayViewModel(new PayPresenter(this, new PayResultCallback(this, null) {
            @Override
            public void onPayFail(Throwable error) {
                if (earnestPayload != null && error instanceof PayPresenter.PayException && ((PayPresenter.PayException) error).reason == 11) {
                    SaleCenterPayActivity.this.dialogManager.dismissDialog();
                    SaleCenterPayActivity.this.refreshState();
                    showUnPaidOrderDialog(SaleCenterPayActivity.this, earnestPayload.getEarnestOrderId());
                    return;
                }
                super.onPayFail(error);
            }

            @Override
            public void onPaySuccess(final String data) {
                super.onPaySuccess(data);
                ToastUtils.showMessage("支付成功");
                // -1 is Activity.RESULT_OK, so the caller learns that payment succeeded.
                SaleCenterPayActivity.this.setResult(-1);
                SaleCenterPayActivity.this.finish();
            }
        }));
    }

        @Override
        public int getLayoutResId() {
            return R.layout.pay_activity;
        }

        // Builds the page from one order value. The address view appears when the pre-order info
        // has type-three info, or when there is no pre-order info and the product asks for an
        // address. The user-info form follows the same rule with type-two info and the product's
        // pre-order form flag.
        public void renderPayPage(SaleOrder saleOrder) {
            final Product product = saleOrder.getProduct();
            if ((saleOrder.getPreOrderInfo() != null && PreOrderInfoUtils.hasTypeThreeInfo(saleOrder.getPreOrderInfo()))
                    || (saleOrder.getPreOrderInfo() == null && product.isHasAddress())) {
                addressRender = new AddressViewRender(this);
                addressRender.attachTo((ViewGroup) findViewById(R.id.pay_address_stub), new AddressView(this));
            }
            if ((saleOrder.getPreOrderInfo() != null && PreOrderInfoUtils.hasTypeTwoInfo(saleOrder.getPreOrderInfo()))
                    || (saleOrder.getPreOrderInfo() == null && product.isHasUserFormBeforeOrder())) {
                userInfoRender = new UserInfoRender(this);
                userInfoRender.bindView((ViewGroup) findViewById(R.id.pay_user_info_stub), new UserInfoView(this), bizType, product, saleOrder.getPreOrderInfo());
            }
            ViewHelper2 v = new ViewHelper2(findViewById(R.id.pay_content_area));
            v.setText(R.id.pay_product_name, product.getTitle());
            v.setText(R.id.pay_product_money, String.format("¥%s", MoneyFormatter.formatFloat(product.getPayPrice(), 2)));
            PayViewHelper.fillServiceOptions((FbFlowLayout) v.getView(R.id.product_services), serviceOptions);
            PayViewHelper.bindUseInfo(v, this.product.getUseInfo());
            // Once discounts arrive, the shown price switches from the product's pay price to the
            // discount's pay fee.
            payViewModel.getDiscountInfoLiveData().observe(this, discount -> v.setText(R.id.pay_product_money,
                    String.format("¥%s", MoneyFormatter.formatFloat(discount.getPayFee(), 2))));
            couponRender = new CouponRender(
                    this, bizType, payViewModel, (CouponView) findViewById(R.id.lecture_pay_coupon));
            // The invite-code field appears when the product enables it or the earnest payload
            // carries a dealer code, and is prefilled with that code or an empty string.
            if (product.isInviteCodeEnable() || (earnestPayload != null && !TextUtils.isEmpty(earnestPayload.getDealerCode()))) {
                InviteCodeRender inviteCodeRender = new InviteCodeRender(payViewModel, this);
                inviteCodeRender.bindView((ViewGroup) findViewById(R.id.pay_invite_code_stub), new InviteCodeView(this), earnestPayload != null ? earnestPayload.getDealerCode() : "");
            }
            // The channel and pay-bar renders are not stored; submitPayOrder later reads the
            // chosen channel straight from the pay_channel view.
            new PayChannelRender(
                    this, payViewModel, (IPayChannelView) findViewById(R.id.pay_channel));
            new PayBarRender(this, payViewModel, (PayView) findViewById(R.id.pay_bar))
                    .setOnPayClickListener(view -> {
                        // The click submits the order value that was current when this page was
                        // rendered.
                        submitPayOrder(saleOrder);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
            PayViewHelper.bindEarnestOrder(v, earnestPayload);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without a product there is nothing to sell, so the screen shows a failure toast and
            // closes.
            if (!prepareProduct()) {
                ToastUtils.showMessage("加载失败");
                finish();
                return;
            }
            payViewModel = createPayViewModel();
            MutableLiveData<SaleOrder> dataLive = payViewModel.getOrderInfoLiveData();
            // Every order value the LiveData emits re-renders the page for as long as this
            // activity is active.
            dataLive.observe(this, (Callback2<? super SaleOrder>) this::renderPayPage);
            SaleOrder saleOrder = new SaleOrder(product);
            saleOrder.setCustomerServiceOptions(serviceOptions);
            // Dealer code and earnest id are set before createOrder so the first order request
            // carries them.
            if (earnestPayload != null) {
                payViewModel.setDealerCode(earnestPayload.getDealerCode());
                payViewModel.setUserEarnestId(earnestPayload.getUserEarnestId());
            }
            payViewModel.createOrder(saleOrder);
            // This loading dialog is dismissed when the unpaid-order check replies or on the
            // reason-11 pay failure.
            dialogManager.showDialog(this, getString(R.string.loading));

            // Check for an unpaid order once the order info is first available
            dataLive.observe(this, new Callback2<SaleOrder>() {
                @Override
                public void accept(SaleOrder orderInfo) {
                    checkUnPaidOrder();
                    // Removing itself after the first call makes this a one-shot trigger, so later
                    // order refreshes do not repeat the unpaid check.
                    dataLive.removeObserver(this);
                }
            });
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The agreement helper gets first look; if it consumes the result, the agreement is
            // marked signed with its id and no render sees it.
            if (AgreementUtils.handleActivityResult(this, requestCode, resultCode,
                    bizType, payViewModel.getOrderInfoLiveData().getValue(),
                    agreementId -> payViewModel.setSignAgreement(true, agreementId))) {
                return;
            }
            // Otherwise the result goes to each render that exists, letting each pick out its own
            // request codes.
            if (addressRender != null) {
                addressRender.handleActivityResult(requestCode, resultCode, data);
            }
            if (userInfoRender != null) {
                userInfoRender.onActivityResult(requestCode, resultCode, data);
            }
            if (couponRender != null) {
                couponRender.onActivityResult(requestCode, resultCode, data);
            }
        }

        @Override
        public void onBackPressed() {
            // 0 is Activity.RESULT_CANCELED, telling the caller that checkout was abandoned.
            setResult(0);
            super.onBackPressed();
        }
    }

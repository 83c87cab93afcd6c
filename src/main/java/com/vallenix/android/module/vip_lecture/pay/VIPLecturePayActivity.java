/*
 * Runs the VIP lecture purchase page, starting from the product passed in with the route. onCreate
 * places that product in a PreOrderViewModel and asks the server for a pre-order. The reply
 * decides which sections renderPayViews builds: address, user info, coupon, invitation code, pay
 * channel and pay bar. Pressing pay runs submitOrder. If the pre-order requires an agreement that
 * is not yet signed, submitOrder opens the agreement page instead of paying. An accepted result
 * there leads to signAgreement, and its success calls submitOrder again. The steps share state
 * through the view model's preOrderInfo, agreementSigned and signedAgreementId fields.
 */
package com.vallenix.android.module.vip_lecture.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.data.SignAgreement;
import com.vallenix.android.module.pay.huabei.view.address.AddressView;
import com.vallenix.android.module.pay.huabei.view.address.AddressViewRender;
import com.vallenix.android.module.pay.huabei.view.channel.IPayChannelView;
import com.vallenix.android.module.pay.huabei.view.invite.InvitationCodeView;
import com.vallenix.android.module.pay.huabei.view.userinfo.UserInfoRender;
import com.vallenix.android.module.pay.huabei.view.userinfo.UserInfoView;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.module.vip_lecture.buy.data.VIPLectureProductInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;

import unnamed.PayApiProvider;
import unnamed.ApiSubscriber;
import unnamed.CouponRender;
import unnamed.MoneyFormatter;
import unnamed.PayBarRender;
import unnamed.PayChannelRender;
import unnamed.PreOrderInfoUtils;
import unnamed.PreOrderViewModel;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SaleOrder;
import unnamed.StringUtils;
import unnamed.ViewHelper2;
import unnamed.ViewStateHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.ViewModelProviders;
import io.reactivex.schedulers.Schedulers;

/**
 * VIP 讲座购课页
 */

@Route("/vip_lecture/pay")
public class VIPLecturePayActivity extends BaseActivity {

    /**
     * Course key sent with every pay API call and render here, and placed in the agreement page's
     * route path.
     */
    @RequestParam
    public String keCourse;

    /**
     * Copied onto the order only when it is not empty; otherwise the order keeps whatever
     * buildOrder set.
     */
    @RequestParam
    public String source;

    /**
     * When this is null, onCreate shows the load error and finishes before payViewModel is
     * created.
     */
    @RequestParam("productInfo")
    public VIPLectureProductInfo product;



    /**
     * Shared with the coupon, invitation, channel and pay bar views. It carries the pre-order
     * reply and the agreement state between the asynchronous steps of submitOrder.
     */
    public PreOrderViewModel payViewModel;


    @Override
    public int getLayoutResId() {
        return R.layout.vip_lecture_pay_activity;
    }

    /**
     * These fields stay null until renderPayViews runs after the pre-order succeeds. The address
     * and user info renders stay null for good unless the pre-order reply contains their info
     * types, which is why every use checks for null.
     */
    @Nullable
    public AddressViewRender addressRender;
    @Nullable
    public UserInfoRender userInfoRender;
    @Nullable
    public CouponRender couponRender;
    @Nullable
    public InvitationCodeView invitationCodeView;


    /**
     * Passes each result on to whichever renders exist, then handles the agreement page's own
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (addressRender != null) {
            addressRender.handleActivityResult(requestCode, resultCode, data);
        }
        if (userInfoRender != null) {
            userInfoRender.onActivityResult(requestCode, resultCode, data);
        }
        if (couponRender != null) {
            couponRender.onActivityResult(requestCode, resultCode, data);
        }

        // 640: 协议页的请求码
        if (640 == requestCode && Activity.RESULT_OK == resultCode) {
            // An accepted result without the "agreement" extra counts as not signed, so
            // signAgreement is not called.
            payViewModel.agreementSigned = data.getBooleanExtra("agreement", false);
            if (payViewModel.agreementSigned) {
                signAgreement();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (product == null) {
            showLoadError();
            return;
        }

        // The ViewModelProviders scope ties the model to this activity, so the view models reach
        // the same instance through the activity passed to them.
        payViewModel = ViewModelProviders.of(this).get(PreOrderViewModel.class);

        // submitOrder and signAgreement later read this order back through getPayState() to get
        // the product.
        SaleOrder saleOrder = new SaleOrder(product);
        payViewModel.setSaleOrder(saleOrder);

        startPreOrder();

    }

    /**
     * 开始预下单
     */
    public final void startPreOrder() {
        // The loading dialog stays up until the pre-order either returns data or fails; both
        // callbacks dismiss it.
        getDialogManager().showDialog(getSelf(), "");
        requestPreOrder(product);
    }

    /**
     * 请求预下单
     *
     * @param product 产品详情
     */

    public final void requestPreOrder(final Product product) {
        // The request runs on the io scheduler, and the result is delivered on the main thread
        // because renderPayViews touches views.
        payViewModel.createOrder(keCourse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PreOrderInfoWrapper>() {
                    @Override
                    public void onData(PreOrderInfoWrapper infoWrapper) {
                        VIPLecturePayActivity.this.getDialogManager().dismissDialog();
                        // Stored before rendering because submitOrder and signAgreement read the
                        // pre-order info from the view model, not from this callback.
                        payViewModel.preOrderInfo = infoWrapper;
                        renderPayViews(product, infoWrapper);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getDialogManager().dismissDialog();
                        // A failed pre-order closes the page through showLoadError, so nothing is
                        // rendered.
                        showLoadError();
                    }
                });
    }

    /**
     * Builds the pay sections from the pre-order reply; it runs once per successful pre-order.
     */
    public final void renderPayViews(Product product, PreOrderInfoWrapper infoWrapper) {
        // Type-three info adds the address section and type-two info adds the user info form.
        // submitOrder validates only the sections created here.
        if (PreOrderInfoUtils.hasTypeThreeInfo(infoWrapper)) {
            addressRender = new AddressViewRender(this);
            addressRender.attachTo(findViewById(R.id.pay_address_stub), new AddressView(this));
        }

        if (PreOrderInfoUtils.hasTypeTwoInfo(infoWrapper)) {
            userInfoRender = new UserInfoRender(this);
            userInfoRender.bindView(findViewById(R.id.pay_user_info_stub), new UserInfoView(this), keCourse, product, infoWrapper);
        }

        ViewHelper2 helper = new ViewHelper2(findViewById(R.id.pay_content_area));
        helper.setText(R.id.product_title, product.getTitle());
        // The price is prefixed with ¥ and passed to MoneyFormatter with the argument 2.
        helper.setText(R.id.product_price, String.format("¥%s", MoneyFormatter.formatFloat(product.getPrice(), 2)));

        // lecturePayCoupon
        couponRender = new CouponRender(this,
                keCourse,
                payViewModel,
                findViewById(R.id.lecture_pay_coupon));

        // invitation code
        invitationCodeView = findViewById(R.id.lecture_pay_invite);

        // The invitation field is still bound to the view model even when hidden.
        invitationCodeView.setVisibility(product.isInviteCodeEnable() ? View.VISIBLE : View.GONE);
        invitationCodeView.setViewModel(this, payViewModel, keCourse);

        // channel
        PayChannelRender payChannelRender = new PayChannelRender(this, payViewModel, findViewById(R.id.pay_channel));

        // 底栏支付
        PayBarRender barRender = new PayBarRender(this, payViewModel, findViewById(R.id.pay_bar));
        // Each tap re-runs the whole submit check, so a tap made while an agreement is pending
        // starts the agreement flow again.
        barRender.setOnPayClickListener(v -> {
            submitOrder();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 提交订单
     */
    public final void submitOrder() {
        // 如果没有支付信息,则不可支付
        if (!payViewModel.hasPayState()) {
            return;
        }

        // An invalid address or an unfilled user info form stops payment here with no message from
        // this method.
        if (addressRender != null && !addressRender.validateAddress()) {
            return;
        }

        if (userInfoRender != null && !userInfoRender.isFilled()) {
            return;
        }
        SaleOrder saleOrder = payViewModel.getPayState().getValue();
        // First pass when the agreement is unsigned: fetch its URL and stop. Payment resumes only
        // through onActivityResult, then signAgreement, then a second submitOrder, where
        // agreementSigned is true and this branch is skipped.
        if (PreOrderInfoUtils.hasTypeOneInfo(payViewModel.preOrderInfo) && !payViewModel.agreementSigned) {
            long agreementId = PreOrderInfoUtils.findTypeOneInfo(payViewModel.preOrderInfo).getAgreementId();
            fetchAgreementUrl(saleOrder.getProduct(), agreementId);
            return;
        }
        // 支付参数
        IPayChannelView channelView = findViewById(R.id.pay_channel);
        // Builds the base order from the view model; the steps below only add fields to it.
        RequestOrder requestOrder = payViewModel.buildOrder();

        // 封装地址信息
        if (addressRender != null) {
            requestOrder.setUserAddressId(addressRender.getAddress().getId());
        }

        // Stays at or below zero unless signAgreement succeeded, so an order with no signed
        // agreement carries no agreement ids.
        long signAgreementId = payViewModel.signedAgreementId;
        if (signAgreementId > 0) {
            requestOrder.setUserSignedAgreementIds(Collections.singletonList(signAgreementId));
            requestOrder.setSignAgreement(payViewModel.agreementSigned);
        }

        if (!StringUtils.isEmpty(source)) {
            requestOrder.setSource(source);
        }

        // The channel and instalment choice are read from the channel view at tap time, not
        // cached.
        payViewModel.startPay(this, keCourse, requestOrder, channelView.getPayChannel(), channelView.getInstalmentInfo(), null);
    }

    /**
     * 签署协议
     */

    public final void signAgreement() {
        // Sends the product as the signed-for content and the type-one pre-order info as the
        // source of the agreement and its linked content. It needs both preOrderInfo and the sale
        // order to be set already.
        SignAgreement agreement = new SignAgreement();
        SaleOrder saleOrder = payViewModel.getPayState().getValue();
        agreement.setContentId(saleOrder.getProduct().getProductId());
        agreement.setContentType(saleOrder.getProduct().getContentType());

        PreOrderInfoWrapper.PreOrderInfo info = PreOrderInfoUtils.findTypeOneInfo(payViewModel.preOrderInfo);
        agreement.setAgreementId(info.getAgreementId());
        agreement.setSignedContentId(info.getSignedOrderContent().getContentId());
        agreement.setSignedContentType(info.getSignedOrderContent().getContentType());

        PayApiProvider.get()
                .signAgreement(keCourse, agreement)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseRsp<Long>>() {
                    @Override
                    public void onNext(BaseRsp<Long> response) {
                        super.onNext(response);
                        // The returned id is kept so that the next submitOrder attaches it to the
                        // order, and that call starts payment at once.
                        payViewModel.agreementSigned = true;
                        payViewModel.signedAgreementId = response.getData();
                        submitOrder();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failure only shows a toast; payment does not continue until the user
                        // taps pay again.
                        ViewStateHelper.toast("同意协议失败");
                    }
                });
    }

    /**
     * Gets the agreement page URL for the given agreement id and opens that page; nothing happens
     * until the server replies.
     */
    public final void fetchAgreementUrl(Product product, long agreementId) {
        PayApiProvider.get().getAgreementUrl(keCourse, agreementId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseRsp<String>>() {
                    @Override
                    public void onNext(BaseRsp<String> baseRsp) {
                        super.onNext(baseRsp);
                        // 展示协议页
                        if (baseRsp == null || !baseRsp.isSuccess()) {
                            // A null or unsuccessful reply stops silently, with no toast, unlike
                            // onError.
                            return;
                        }
                        openAgreementPage(product, baseRsp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewStateHelper.toast("协议url获取失败");
                    }
                });
    }

    /**
     * 打开协议页面
     *
     * @param agreementUrl agreement url
     */
    public final void openAgreementPage(final Product product, String agreementUrl) {
        // The path combines keCourse and the product id. Request code 640 routes the page's result
        // back to onActivityResult, and editable lets the user accept there.
        RouteRequest.RouteRequestBuilder routeRequestBuilder = new RouteRequest.RouteRequestBuilder();
        routeRequestBuilder
                .setPath(String.format("/%s/lecture/%s/smallclass/agreement", keCourse, product.getProductId()))
                .addParam("agreementUrl", agreementUrl)
                .addParam("editable", true)
                .setRequestCode(640);
        Router.getInstance().open(this, routeRequestBuilder.build());
    }


    /**
     * Used both for a missing product and for a failed pre-order; the page always closes
     * afterwards.
     */
    public final void showLoadError() {
        ViewStateHelper.toast("加载失败");
        finish();
    }
}

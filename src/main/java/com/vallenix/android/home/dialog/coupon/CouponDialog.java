/*
 * Shows a coupon offer dialog, fills it from the first coupon template of a CouponDialogInfo, and
 * claims the coupon through CouponService when the get button is tapped. The displayed template
 * and the claim request come from the home-page coupon group when it is present, otherwise from
 * the recommended coupon. A successful claim dismisses this dialog and opens a confirmation alert
 * whose positive button routes to the coupon's jump path, a browser page, or the coupon list. Both
 * buttons record the dialog id in DialogRecords and send a click event.
 */
package com.vallenix.android.home.dialog.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.CouponUtils;
import com.vallenix.android.business.pay.data.CouponReceiveRsp;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.module.home.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.BaseApi;
import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.CouponService;
import unnamed.DialogRecords;
import unnamed.EventBuilder;
import unnamed.StringPredicate;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MoneyFormatter;
import unnamed.RequestParams;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.ValueProvider;
import unnamed.ViewHelper2;

public class CouponDialog extends BaseDialog {


    /**
     * Supplies both the displayed template and the claim request; it is read in onCreate and again
     * on each get click.
     */
    public CouponDialogInfo couponInfo;
    public long dialogId;
    public LifecycleOwner apiContext;
    /**
     * May take over a non-web jump path on the success alert; when null, every such path goes
     * straight to the Router.
     */
    public StringPredicate jumpInterceptor;
    /**
     * Called on every click, so each click event is built on the builder the provider returns at
     * that moment.
     */
    public final ValueProvider<EventBuilder> loggerProvider;

    public CouponDialog(Context context, LifecycleOwner apiContext, DialogManager dialogManager,
                        StringPredicate jumpInterceptor,
                        CouponDialogInfo couponInfo, long dialogId,
                        ValueProvider<EventBuilder> loggerProvider) {
        super(context, dialogManager, null);
        this.couponInfo = couponInfo;
        this.dialogId = dialogId;
        this.apiContext = apiContext;
        this.jumpInterceptor = jumpInterceptor;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView =
                LayoutInflater.from(getContext()).inflate(R.layout.home_dialog_coupon, null);
        setContentView(contentView);

        ViewHelper2 viewHelper2 = new ViewHelper2(contentView);
        // Close dismisses at once and still marks the dialog as shown, although no coupon was
        // claimed.
        viewHelper2.setOnClickListener(R.id.close, v -> {
            dismiss();
            DialogRecords.getInstance().markDialogShown(dialogId);
            EventBuilder logger = loggerProvider.get();
            logger.putString("floating_layer_operate", "关闭");
            logger.sendAndRecycleLocal("fb_floating_layer_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Unlike close, this does not dismiss; the dialog stays open until a claim succeeds, while
        // the shown record and the click event are written right away, before the request returns.
        viewHelper2.setOnClickListener(R.id.coupon_get, v -> {
            receiveCoupon(couponInfo, jumpInterceptor);
            DialogRecords.getInstance().markDialogShown(dialogId);
            EventBuilder logger = loggerProvider.get();
            logger.putString("floating_layer_operate", "进入页面");
            logger.sendAndRecycleLocal("fb_floating_layer_click");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // view data
        List<CouponTemplate> couponTemplates = new ArrayList<>();
        // Home-page templates win whenever that list is non-empty; only otherwise is the first
        // recommended template used, so the list holds either all home-page templates or at most
        // one recommended one.
        CouponDialogInfo.HomePageCoupon homePageCoupons = couponInfo.homePageCoupons;
        if (homePageCoupons != null && !CollectionUtils2.isEmpty(homePageCoupons.couponTemplates)) {
            couponTemplates.addAll(couponInfo.homePageCoupons.couponTemplates);
        } else {
            CouponDialogInfo.RecCoupon recCoupon = couponInfo.recCoupons;
            if (recCoupon != null && recCoupon.getCouponTemplate() != null) {
                couponTemplates.add(couponInfo.recCoupons.getCouponTemplate());
            }
        }

        // With neither source available nothing below runs, and the layout keeps its inflated
        // defaults; with several home-page templates only the first is rendered.
        if (CollectionUtils2.isNotEmpty(couponTemplates)) {
            CouponTemplate couponTemplate = couponTemplates.get(0);
            viewHelper2.setText(R.id.coupon_time, CouponUtils.formatTemplateValidity(couponTemplate));
            viewHelper2.setText(R.id.coupon_limit, couponTemplate.subTitle);
            // Exactly one of the two containers is visible, and the type name and amount are
            // written into that one, so each container has its own coupon_type and coupon_value
            // views.
            ViewHelper2 viewHelperType;

            // type 3 is shown with the discount layout
            if (3 == couponTemplate.type) {
                viewHelper2.setVisible(R.id.coupon_cash_container, false);
                viewHelper2.setVisible(R.id.coupon_discount_container, true);
                viewHelperType = new ViewHelper2(viewHelper2.findView(R.id.coupon_discount_container));
            } else {
                viewHelper2.setVisible(R.id.coupon_cash_container, true);
                viewHelper2.setVisible(R.id.coupon_discount_container, false);
                viewHelperType = new ViewHelper2(viewHelper2.findView(R.id.coupon_cash_container));
            }
            viewHelperType.setText(R.id.coupon_type, CouponUtils.getTypeName(couponTemplate.type));
            viewHelperType.setText(R.id.coupon_value, MoneyFormatter.formatFloat(CouponUtils.getTemplateAmount(couponTemplate), 2));
        }
    }

    /**
     * The request is chosen only by whether homePageCoupons is non-null, not by whether it has
     * templates; with no home-page group and no recommended template no request is sent and the
     * dialog stays open.
     */
    public final void receiveCoupon(CouponDialogInfo couponDialogInfo, StringPredicate jumpInterceptor) {
        // The home-page claim sends only the group id and passes an empty jump path on success, so
        // the alert's positive button leads to the coupon list.
        if (couponDialogInfo.homePageCoupons != null) {// 首页推
            CouponService.getInstance().receiveHomePage(couponDialogInfo.homePageCoupons.id)
                    .subscribe(new ApiObserver<BaseRsp<Object>>(apiContext) {
                        @Override
                        public void onApiException(ApiException e) {
                            super.onApiException(e);
                            showReceiveFailed();
                        }

                        @Override
                        public void onData(BaseRsp<Object> rsp) {
                            // A response that arrives but reports failure shows the server
                            // message, or the default text when that message is empty.
                            if (!rsp.isSuccess()) {
                                showToast(rsp.getMsg());
                            } else {
                                // The coupon dialog is dismissed before the alert is built, and
                                // the alert uses the activity found from this dialog as its
                                // context.
                                CouponDialog.this.dismiss();
                                showReceiveSuccess(ActivityUtils.getActivityFromDialog(CouponDialog.this),
                                        CouponDialog.this.dialogManager, jumpInterceptor, "");
                            }
                        }
                    });
        } else {
            CouponDialogInfo.RecCoupon recCoupon = couponDialogInfo.recCoupons;
            if (recCoupon != null && recCoupon.getCouponTemplate() != null) {
                CouponTemplate couponTemplate = couponDialogInfo.recCoupons.getCouponTemplate();
                // The recommended claim is keyed by the first template's activity id and template
                // id, and that same template supplies the log URL and jump path used after
                // success.
                CouponService.getInstance().receiveRecCoupon(couponTemplate.activityId, couponTemplate.id)
                        .subscribe(new ApiObserver<BaseRsp<CouponReceiveRsp>>(apiContext) {
                            @Override
                            public void onApiException(ApiException e) {
                                super.onApiException(e);
                                showReceiveFailed();
                            }

                            @Override
                            public void onData(BaseRsp<CouponReceiveRsp> rsp) {
                                if (!rsp.isSuccess()) {
                                    showToast(rsp.getMsg());
                                } else {
                                    // A non-empty logUrl gets one request through an anonymous
                                    // BaseApi with null params; its result is not observed here.
                                    if (!CollectionUtils2.isEmpty(couponTemplate.logUrl)) {
                                        new BaseApi<RequestParams, Void>(couponTemplate.logUrl, null) {
                                        }.execute(null);
                                    }

                                    CouponDialog.this.dismiss();
                                    showReceiveSuccess(ActivityUtils.getActivityFromDialog(CouponDialog.this),
                                            CouponDialog.this.dialogManager, jumpInterceptor, couponTemplate.jumpPath);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Passes an empty message so that showToast falls back to its default failure text.
     */
    public final void showReceiveFailed() {
        showToast("");
    }

    public final void showToast(String msg) {
        // A null or empty msg falls back to the fixed failure text; e.g. rsp.getMsg() returning ""
        // shows that text, while "x" shows "x".
        ToastUtils.show(CollectionUtils2.isEmpty(msg) ? "领取失败" : msg);
    }

    /**
     * Builds a two-button alert under the given DialogManager; the negative callback adds nothing
     * beyond what the alert itself does.
     */
    public final void showReceiveSuccess(Context context, DialogManager dialogManager, StringPredicate jumpInterceptor, String jumpPath) {
        AlertDialog.AlertBuilder alertDialog = new AlertDialog.AlertBuilder(context);
        alertDialog.setManager(dialogManager);
        alertDialog.setMessage("领取成功！优惠券可在“我-优惠券”中查看。点击“立即使用”按钮可查看优惠券适用的课程~");
        alertDialog.setNegativeText("我知道了");
        alertDialog.setPositiveText("立即使用");
        alertDialog.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                if (!StringUtils.isEmpty(jumpPath)) {
                    if (jumpPath.startsWith("http://") || jumpPath.startsWith("https://")) {
                        Router router = Router.getInstance();
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        builder.path("/browser");
                        builder.addParam("url", jumpPath);
                        router.open(context, builder.build());
                    } else {
                        if (jumpInterceptor != null && jumpInterceptor.test(jumpPath)) {
                            return;
                        }
                        Router.getInstance().open(context, jumpPath);
                    }
                } else {
                    Router.getInstance().open(context, "/pay/coupons");
                }
            }

            @Override
            public void onNegativeClick() {

            }
        });
        alertDialog.build().show();
    }

}

/*
 * Handles the agreement step before an order is paid. isAgreementNeeded and showAgreement test the
 * same two cases. The first is pre-order info that contains a type-one entry, where the agreement
 * URL is fetched from the server and the page opens with request code 1417. The second is a
 * product that needs an agreement, has no pre-order info and has a non-empty URL; its page opens
 * with code 1416. handleActivityResult turns the page result into a call to the consumer: 0
 * directly for 1416, or the id returned by the sign API for 1417.
 */
package com.vallenix.android.business.salecenter;

import android.app.Activity;
import android.text.TextUtils;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;
import com.vallenix.android.module.pay.data.SignAgreement;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.PayApiProvider;
import unnamed.ApiSubscriber;
import unnamed.Consumer;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainThreadScheduler;
import unnamed.PreOrderInfoUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SaleOrder;
import io.reactivex.schedulers.Schedulers;
import unnamed.ToastUtils;
import unnamed.ViewStateHelper;

public class AgreementUtils {

    /**
     * Requires the wrapper to hold a type-one entry, the case that led showAgreement to open page
     * 1417. The entry supplies the agreement id plus the content id and type of both the primary
     * and the signed order content. The consumer gets the response data on the main thread. On
     * failure a toast is shown and the consumer is never called.
     */
    public static void signAgreement(LifecycleOwner lifecycleOwner, String api, PreOrderInfoWrapper wrapper, final Consumer<Long> consumer) {
        SignAgreement agreement = new SignAgreement();
        PreOrderInfoWrapper.PreOrderInfo preOrderInfo = PreOrderInfoUtils.findTypeOneInfo(wrapper);
        agreement.setAgreementId(preOrderInfo.getAgreementId());
        agreement.setContentId(preOrderInfo.getPrimaryOrderContent().getContentId());
        agreement.setContentType(preOrderInfo.getPrimaryOrderContent().getContentType());
        agreement.setSignedContentId(preOrderInfo.getSignedOrderContent().getContentId());
        agreement.setSignedContentType(preOrderInfo.getSignedOrderContent().getContentType());

        PayApiProvider.get().signAgreement(api, agreement)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<Long>>(lifecycleOwner) {
                    @Override
                    public void onData(BaseRsp<Long> rsp) {
                        consumer.accept(rsp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewStateHelper.toast("同意协议失败");
                    }
                });
    }

    public static boolean handleActivityResult(LifecycleOwner lifecycleOwner, int requestCode, int resultCode,
                                               String api, SaleOrder order, final Consumer<Long> consumer) {
        // True is returned for both known codes even when the user cancelled, so the caller treats
        // the result as handled. With RESULT_OK, 1416 accepts at once with 0, while 1417 calls the
        // consumer later, once signing finishes.
        if (requestCode == 1416) {
            if (resultCode == Activity.RESULT_OK) {
                consumer.accept(0L);
            }
            return true;

        } else if (requestCode == 1417) {
            if (resultCode == Activity.RESULT_OK) {
                signAgreement(lifecycleOwner, api, order.getPreOrderInfo(), consumer);
            }
            return true;
        }
        // Any other request code is not handled here.
        return false;
    }

    /**
     * Returns true as soon as a flow has started. In the type-one case that is before the URL
     * arrives, so true is still returned if the fetch later fails and only a toast appears.
     */
    public static boolean showAgreement(final Activity activity, String api, SaleOrder order) {
        PreOrderInfoWrapper preOrderInfoWrapper = order.getPreOrderInfo();
        if (PreOrderInfoUtils.hasTypeOneInfo(preOrderInfoWrapper)) {
            long agreementId = PreOrderInfoUtils.findTypeOneInfo(preOrderInfoWrapper).getAgreementId();
            PayApiProvider.get().getAgreementUrl(api, agreementId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new ApiSubscriber<BaseRsp<String>>() {
                        @Override
                        public void onNext(BaseRsp<String> rsp) {
                            super.onNext(rsp);
                            // A null or unsuccessful response silently opens nothing.
                            if (rsp != null && rsp.isSuccess()) {
                                RouteRequest.Builder builder = new RouteRequest.Builder();
                                builder.path("/pay/agreement");
                                builder.addParam("agreementUrl", rsp.getData());
                                builder.addParam("editable", true);
                                builder.addParam("showNoticeDialog", true);
                                builder.requestCode(1417);
                                Router.getInstance().open(activity, builder.build());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.show("协议url获取失败");
                        }
                    });
            return true;
        }

        Product product = order.getProduct();
        // preOrderInfoWrapper must be null: a wrapper without a type-one entry falls through to
        // false even if the product needs an agreement.
        if (product != null && preOrderInfoWrapper == null && product.isNeedAgreement() &&
                !TextUtils.isEmpty(product.getAgreementUrl())) {
            RouteRequest.Builder builder = new RouteRequest.Builder();
            builder.path("/pay/agreement");
            builder.addParam("agreementUrl", product.getAgreementUrl());
            builder.addParam("editable", true);
            builder.addParam("showNoticeDialog", true);
            builder.requestCode(1416);
            Router.getInstance().open(activity, builder.build());
            return true;
        }

        return false;
    }

    /**
     * A null order needs no agreement. Otherwise it returns true in the same two cases in which
     * showAgreement would open the agreement page.
     */
    public static boolean isAgreementNeeded(SaleOrder order) {
        if (order == null) {
            return false;
        }

        if (PreOrderInfoUtils.hasTypeOneInfo(order.getPreOrderInfo())) {
            return true;
        }

        Product product = order.getProduct();
        if (product != null && order.getPreOrderInfo() == null && product.isNeedAgreement() &&
                !TextUtils.isEmpty(product.getAgreementUrl())) {
            return true;
        }
        return false;
    }
}

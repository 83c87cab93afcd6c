/*
 * Base view model for pay screens that forwards most IPayViewModel calls to IPayViewModelDefaults
 * and implements the discount refresh itself. createRequestOrder builds a request from the current
 * order and discount LiveData values. updateDiscount sends that request, with an optional coupon,
 * to the pre-order API on an IO thread and merges the returned fees into the discount LiveData on
 * the main thread. startPay then chooses the OrderPresenter path from the pay fee and the trade
 * channel.
 */
package com.vallenix.android.module.pay.huabei;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import androidx.lifecycle.ViewModel;

import io.reactivex.schedulers.Schedulers;
import unnamed.IPayViewModel;
import unnamed.IPayViewModelDefaults;
import unnamed.MainThreadScheduler;
import unnamed.OrderPresenter;
import unnamed.PayApiProvider;
import unnamed.PayViewHelper;
import unnamed.Consumer;
import unnamed.SaleOrder;
import unnamed.ToastUtils;

public abstract class BasePayViewModel extends ViewModel implements IPayViewModel {


    @Override
    public void createOrder(SaleOrder saleOrder) {
        IPayViewModelDefaults.createOrder(this, saleOrder);
    }

    @Override
    public void updateDiscount(Coupon coupon) {

        RequestOrder requestOrder = createRequestOrder();
        // If no request can be built, the discount LiveData is left as it is.
        if (requestOrder == null) {
            return;
        }

        // A null coupon leaves the request's coupon id unset.
        if (coupon != null) {
            requestOrder.setCouponId(coupon.couponId);
        }

        PayApiProvider.get().getPreOrder(requestOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<DiscountInfo>>() {
                    @Override
                    public void onData(BaseRsp<DiscountInfo> rsp) {
                        if (!rsp.isSuccess()) {
                            ToastUtils.showMessage(rsp.getMsg());
                            return;
                        }
                        // merge discountInfo
                        DiscountInfo discountInfo = rsp.getData();
                        // Fees and trade channels are copied onto the existing DiscountInfo object
                        // instead of replacing it, so its other fields survive. With no current
                        // value, the response object is published as is.
                        DiscountInfo current = getDiscountInfoLiveData().getValue();
                        if (current != null) {
                            current.totalFee = discountInfo.totalFee;
                            current.payFee = discountInfo.payFee;
                            current.couponFee = discountInfo.couponFee;
                            current.dealFee = discountInfo.dealFee;
                            current.tradeChannels = discountInfo.tradeChannels;
                            discountInfo = current;
                        }
                        // Every refresh clears the instalment choice and stores the coupon that
                        // was sent, null included.
                        discountInfo.currInstalmentInfo = null;
                        discountInfo.setUserCoupon(coupon);
                        getDiscountInfoLiveData().setValue(discountInfo);
                    }
                });
    }

    @Override
    public void setDealerCode(String dealerCode) {
        IPayViewModelDefaults.setDealerCode(this, dealerCode);
    }

    @Override
    public RequestOrder createRequestOrder() {
        SaleOrder saleOrder = getOrderInfoLiveData().getValue();
        if (saleOrder == null) {
            // Without order info, building the request falls back to the default implementation.
            return IPayViewModelDefaults.createRequestOrder(this);
        }
        // Quantity is the product's item quantity only when above 1. For example, 3 gives 3, while
        // 0, 1 or a missing product gives 1.
        int quality = saleOrder.getProduct() != null && saleOrder.getProduct().getItemQuantity() > 1
                ? saleOrder.getProduct().getItemQuantity() : 1;
        return RequestOrder.create(saleOrder.getProduct(),
                getDiscountInfoLiveData().getValue(), quality, PayViewHelper.buildOrderItems(saleOrder.getCustomerServiceOptions()));
    }

    @Override
    public void loadCoupon(Coupon coupon) {
        IPayViewModelDefaults.loadCoupon(this, coupon);
    }


    public void startPay(FbActivity activity, String bizType, RequestOrder requestOrder, PayApis.TradeChannel payChannel, DiscountInfo.InstalmentInfo instalmentInfo, Consumer<Integer> consumer) {
        // A fresh presenter is made on every call, bound to the activity and business type.
        OrderPresenter orderPresenter = new OrderPresenter(activity, bizType, null);

        // A zero pay fee takes the free-order path whatever channel was picked. Both Alipay
        // channels go through payWithInstalment with the given instalment info, WeChat goes
        // through payByWeixin, and any other channel starts nothing.
        if (requestOrder.getPayFee() == 0) {
            orderPresenter.handleFreeOrder(requestOrder);
        } else if (PayApis.TradeChannel.ALIPAY == payChannel || PayApis.TradeChannel.ALIPAY_HB == payChannel) {
            orderPresenter.payWithInstalment(requestOrder, instalmentInfo);
        } else if (PayApis.TradeChannel.WEIXIN == payChannel) {
            orderPresenter.payByWeixin(requestOrder);
        }
    }


}

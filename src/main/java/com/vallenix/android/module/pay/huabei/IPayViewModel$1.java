/*
 * Observer that reruns updateDiscount on its view model with the coupon from the received
 * DiscountInfo. It passes no coupon when the data is missing or the call fails, so the discount is
 * recomputed either way.
 */
package com.vallenix.android.module.pay.huabei;

import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.IPayViewModel;

public class IPayViewModel$1 extends ApiObserver<BaseRsp<DiscountInfo>> {
    public final IPayViewModel viewModel;

    public IPayViewModel$1(IPayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onData(BaseRsp<DiscountInfo> baseRsp) {
        DiscountInfo data = baseRsp.getData();
        this.viewModel.updateDiscount(data == null ? null : data.getUserCoupon());
    }

    @Override
    public void onError(Throwable e) {
        this.viewModel.updateDiscount(null);
    }
}

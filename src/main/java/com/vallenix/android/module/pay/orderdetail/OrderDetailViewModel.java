/*
 * Loads one order's detail with its pay channels and logistics tracks, looks up its red packet,
 * cancels it and fetches prize express info, all keyed by the order id given at construction.
 * Results go out through LiveData. The order and red packet feed the screen's binding, and action
 * codes (0 and 1 for a cancel, 3 for a failed load) tell the screen how to react. Values are set
 * with postValue, so they can be delivered from the background threads the requests finish on.
 */
package com.vallenix.android.module.pay.orderdetail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.module.address.logistics.data.LogisticsItem;
import com.vallenix.android.module.pay.data.UserPrizeExpressInfo;
import com.vallenix.android.module.pay.orderlist.UserOrder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.List;

import com.vallenix.android.module.pay.data.DiscountInfo;

import androidx.lifecycle.MutableLiveData;
import unnamed.MainThreadScheduler;
import unnamed.ApiSubscriber;
import unnamed.BlockingApiClient;
import unnamed.OrderApis;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.PayApiProvider;
import unnamed.CollectionUtils2;

public class OrderDetailViewModel extends ViewModel {
    public final long userOrderId;
    public final MutableLiveData<UserOrder> orderLiveData = new MutableLiveData<>();
    public final MutableLiveData<UserPrizeExpressInfo> expressLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> actionResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<RedPacketInfo> redPacketLiveData = new MutableLiveData<>();

    public OrderDetailViewModel(long userOrderId) {
        this.userOrderId = userOrderId;
    }

    /**
     * Puts the pay channels of a successful channel response on the order of the order response.
     */
    public static void mergePayChannels(BaseRsp<UserOrder> orderRsp, BaseRsp<List<DiscountInfo.ChannelInfo>> channelRsp) {
        // If the channel call failed or any part is null, the order keeps whatever payChannelInfo
        // it already had.
        if (orderRsp != null && orderRsp.getData() != null && channelRsp != null && channelRsp.isSuccess()) {
            orderRsp.getData().payChannelInfo = channelRsp.getData();
        }
    }

    public LiveData<Integer> getActionResult() {
        return actionResultLiveData;
    }

    public MutableLiveData<UserPrizeExpressInfo> getExpressLiveData() {
        return expressLiveData;
    }

    public LiveData<UserOrder> getOrderLiveData() {
        return orderLiveData;
    }

    public final void loadLogisticsTracks(UserOrder order) {
        // Tracks are fetched only when the order carries logistics info but no tracks yet; the
        // result fills that list and the same order object is emitted again.
        if (order != null && order.getLogisticsInfo() != null && CollectionUtils2.isEmpty(order.getLogisticsTracks())) {
            LogisticsItem info = order.getLogisticsInfo();
            // The track list is fetched from the URL carried in the logistics info.
            BlockingApiClient.create(() -> BlockingApiClient.getList(info.getLogisticsUrl(), null, UserOrder.OrderLogisticsTrack.class))
                    .subscribe(new ApiSubscriber<List<UserOrder.OrderLogisticsTrack>>() {
                        @Override
                        public void onNext(List<UserOrder.OrderLogisticsTrack> orderLogisticsTracks) {
                            super.onNext(orderLogisticsTracks);
                            order.setLogisticsTracks(orderLogisticsTracks);
                            orderLiveData.postValue(order);
                        }
                    });
        }
    }

    /**
     * Looks up a red packet only for orders with status 1, and posts null on an unsuccessful
     * response so the entry is hidden.
     */
    public void loadRedPacket(UserOrder userOrder) {
        if (userOrder == null) {
            return;
        }
        if (1 != userOrder.getStatus()) {
            return;
        }

        // The rule number defaults to this view model's order id, not the passed order's. An
        // earnest order with a balance order swaps in that balance order's id, so order 88 with
        // final order id "901" uses "901".
        String ruleNo = userOrderId + "";
        if (userOrder.isEarnestOrder()) {
            if (userOrder.getPayload().getFinalOrderId() != null) {
                ruleNo = userOrder.getPayload().getFinalOrderId();
            }
        }

        PayApiProvider.get().getRedPacketActivityDetail(ruleNo)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<BaseRsp<RedPacketInfo>>() {
                    @Override
                    public void onData(BaseRsp<RedPacketInfo> rsp) {
                        if (!rsp.isSuccess()) {
                            redPacketLiveData.postValue(null);
                        } else {
                            redPacketLiveData.postValue(rsp.getData());
                        }
                    }
                });
    }

    public void loadOrder() {
        Observable<BaseRsp<UserOrder>> observable = OrderApis.getInstance().getOrderDetail(userOrderId);
        // The channel request uses the same rule-number choice as loadRedPacket.
        observable.flatMap(rsp -> {
            if (rsp.getData() != null) {
                rsp.getData().setKePrefix("gwy");
            }

            // An unsuccessful response skips the channel request and goes straight to the observer
            // unchanged.
            if (!rsp.isSuccess()) {
                return Observable.just(rsp);
            }
            String ruleNo = userOrderId + "";
            UserOrder userOrder = rsp.getData();
            if (userOrder.isEarnestOrder()) {
                if (userOrder.getPayload().getFinalOrderId() != null) {
                    ruleNo = userOrder.getPayload().getFinalOrderId();
                }
            }

            // Attach the pay channel list to the order response when it loads successfully
            return PayApiProvider.get().getTradeChannels(ruleNo)
                    .map(payChannelRsp -> {
                        if (payChannelRsp.isSuccess()) {
                            rsp.getData().payChannelInfo = payChannelRsp.getData();
                        }
                        return rsp;
                    });
        }).doOnNext(rsp -> loadLogisticsTracks(rsp.getData()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<BaseRsp<UserOrder>>() {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        // Code 3 makes the screen finish.
                        actionResultLiveData.postValue(3);
                    }

                    @Override
                    public void onData(BaseRsp<UserOrder> baseRsp) {
                        orderLiveData.postValue(baseRsp.getData());
                    }
                });
    }

    public void cancelOrder() {
        OrderApis.getInstance().cancelOrder(userOrderId).subscribe(new ApiSubscriber<BaseRsp<Boolean>>() {
            @Override
            public void onNext(BaseRsp<Boolean> result) {
                super.onNext(result);
                // Posts 0 only when the data is Boolean.TRUE. A false or null result and any error
                // post 1.
                actionResultLiveData.postValue(Boolean.TRUE.equals(result.getData()) ? 0 : 1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionResultLiveData.postValue(1);
            }
        });
    }

    public void loadPrizeExpress() {
        OrderApis.getInstance().getPrizeExpress(userOrderId).subscribe(new ApiSubscriber<BaseRsp<UserPrizeExpressInfo>>() {
            @Override
            public void onNext(BaseRsp<UserPrizeExpressInfo> info) {
                super.onNext(info);
                expressLiveData.postValue(info.getData());
            }
        });
    }

    public boolean isOrderExpired() {
        // With no order loaded yet, the order counts as expired, so pay and cancel are blocked.
        if (orderLiveData.getValue() == null) return true;
        // Any status other than 0 counts as expired, and so does an expiry time at or before the
        // current epoch-millisecond clock. An order expiring exactly now is already expired.
        return orderLiveData.getValue().getStatus() != 0
                || orderLiveData.getValue().getExpiredTime() <= System.currentTimeMillis();
    }
}

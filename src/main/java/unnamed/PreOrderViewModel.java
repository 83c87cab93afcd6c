/*
 * Holds the state of one pre-order flow: it requests order info for a goods id and keeps the
 * signed agreement, the order details and the request time. It exposes discount and pay-state
 * LiveData through the base class getters. getPayState and getOrderInfoLiveData return the same
 * LiveData object, as do the two discount getters, so observers under either name see the same
 * values.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.BasePayViewModel;
import com.vallenix.android.retrofit.exception.ApiException;
import io.reactivex.Observable;

public class PreOrderViewModel extends BasePayViewModel {

    public boolean useHuabei;

    /**
     *     请求下单
     */
    public Observable<PreOrderInfoWrapper> createOrder(String goodsId) {
        RequestOrder requestOrder = getRequestOrder();
        // A response that is not successful becomes an ApiException carrying its message, so
        // subscribers get it in onError. Otherwise only the data payload is emitted.
        return PayApiProvider.get().getPreOrderInfo(goodsId, requestOrder)
                .flatMap(orderRsp -> {
                    if (orderRsp == null || !orderRsp.isSuccess()) {
                        throw new ApiException(orderRsp.getMessage());
                    }
                    return Observable.just(orderRsp.getData());
                });
    }


    public boolean hasPayState() {
        return payState.getValue() != null;
    }

    public long lastRequestTime;
    // 协议是否已签署, 以及签署后服务端返回的协议 id
    public boolean agreementSigned;
    public long signedAgreementId;
    // 订单详细信息
    public PreOrderInfoWrapper preOrderInfo;
    public MutableLiveData<DiscountInfo> discountInfo = new MutableLiveData<>();

    @Override
    public MutableLiveData<DiscountInfo> getDiscountInfo() {
        return discountInfo;
    }

    public MutableLiveData<SaleOrder> payState = new MutableLiveData<>();

    @Override
    public MutableLiveData<SaleOrder> getPayState() {
        return payState;
    }

    @Override
    public MutableLiveData<SaleOrder> getOrderInfoLiveData() {
        return payState;
    }

    @Override
    public MutableLiveData<DiscountInfo> getDiscountInfoLiveData() {
        return discountInfo;
    }

}

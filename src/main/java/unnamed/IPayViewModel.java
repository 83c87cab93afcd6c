/*
 * Interface for a pay page's view model. It exposes the order and the discount as LiveData, along
 * with the steps to create the order, price it and pay. The default methods are aliases that
 * forward to the abstract ones, so an implementer writes only the abstract methods.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;

/**
 * A pay page's view model: the order being paid, its discount (coupon, dealer code) and the pay
 * start. IPayViewModelDefaults holds the shared implementations.
 */
public interface IPayViewModel {

    MutableLiveData<SaleOrder> getOrderInfoLiveData();

    MutableLiveData<DiscountInfo> getDiscountInfoLiveData();

    void createOrder(SaleOrder saleOrder);

    RequestOrder createRequestOrder();

    void updateDiscount(Coupon coupon);

    void loadCoupon(Coupon coupon);

    void setDealerCode(String dealerCode);

    void startPay(FbActivity activity, String bizType, RequestOrder requestOrder, PayApis.TradeChannel payChannel,
                  DiscountInfo.InstalmentInfo instalmentInfo, Consumer<Integer> consumer);

    default MutableLiveData<DiscountInfo> getDiscountInfo() {
        return getDiscountInfoLiveData();
    }

    /**
     * Returns the order LiveData itself, not a separate state holder.
     */
    default MutableLiveData<SaleOrder> getPayState() {
        return getOrderInfoLiveData();
    }

    /**
     * Both this method and buildOrder call createRequestOrder on every call; nothing is cached
     * here.
     */
    default RequestOrder getRequestOrder() {
        return createRequestOrder();
    }

    default RequestOrder buildOrder() {
        return createRequestOrder();
    }

    default void setSaleOrder(SaleOrder saleOrder) {
        createOrder(saleOrder);
    }
}

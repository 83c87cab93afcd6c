/*
 * Static implementations that IPayViewModel implementers delegate to, each taking the view model
 * as its first argument. Setting an order publishes it and then triggers coupon loading. Loading
 * without a coupon builds a RequestOrder from the current order and discount, asks the pay API for
 * the best pre-order on an io thread, and delivers the result on the main thread.
 * createRequestOrder returns something only once the order LiveData holds an order with a product.
 */
package unnamed;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.IPayViewModel$1;

import io.reactivex.schedulers.Schedulers;

/**
 * The shared implementations of IPayViewModel.
 */
public final class IPayViewModelDefaults {

    /**
     * Shows the order and then looks up the best coupon for it.
     */
    public static void createOrder(IPayViewModel viewModel, SaleOrder saleOrder) {
        // setValue must be called on the main thread, as LiveData requires. The order is set first
        // so that loadCoupon(null) can build a request from it.
        viewModel.getOrderInfoLiveData().setValue(saleOrder);
        viewModel.loadCoupon(null);
    }

    /**
     * Without a sale order there is nothing to price.
     */
    public static RequestOrder createRequestOrder(IPayViewModel viewModel) {
        SaleOrder saleOrder = viewModel.getOrderInfoLiveData().getValue();
        if (saleOrder == null || saleOrder.getProduct() == null) {
            return null;
        }
        // The current discount value is passed through as it is, null included.
        return RequestOrder.create(saleOrder.getProduct(), viewModel.getDiscountInfoLiveData().getValue());
    }

    /**
     * A given coupon is priced directly; without one the server picks the best coupon, and
     * IPayViewModel$1 prices the order with it (or with none on error).
     */
    public static void loadCoupon(IPayViewModel viewModel, Coupon coupon) {
        if (coupon != null) {
            viewModel.updateDiscount(coupon);
            return;
        }
        RequestOrder requestOrder = viewModel.createRequestOrder();
        if (requestOrder == null) {
            return;
        }
        PayApiProvider.get().getBestPreOrder(requestOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new IPayViewModel$1(viewModel));
    }

    /**
     * The code is kept on the discount as its invitation code and the order is priced again.
     */
    public static void setDealerCode(IPayViewModel viewModel, String dealerCode) {
        DiscountInfo discountInfo = viewModel.getDiscountInfoLiveData().getValue();
        // Without a discount there is nowhere to keep the code, so the code is dropped.
        if (discountInfo == null) {
            return;
        }
        discountInfo.setInvitationCode(dealerCode);
        // The coupon already on the discount is passed back, so the new code is priced together
        // with the same coupon.
        viewModel.updateDiscount(discountInfo.getUserCoupon());
    }
}

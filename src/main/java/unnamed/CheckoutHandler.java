/*
 * Pairs a sale center with its pay view model. continuePay submits the order already held on the
 * view model, but only when hasPendingPay sees both order info and a loaded discount value.
 */
package unnamed;

import com.vallenix.android.business.salecenter.SaleCentersPayViewModel;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.common.activity.FbActivity;

/**
 * The buy step of a sale center: an order already prepared on the page's pay view model is paid
 * instead of starting a new checkout.
 */
public class CheckoutHandler {
    public final GuideCenter.SaleCenter saleCenter;
    public final SaleCentersPayViewModel payViewModel;

    public CheckoutHandler(GuideCenter.SaleCenter saleCenter, SaleCentersPayViewModel payViewModel) {
        this.saleCenter = saleCenter;
        this.payViewModel = payViewModel;
    }

    /**
     * A null view model, a missing order or a discount LiveData with no value each mean no pending
     * pay, so continuePay then does nothing.
     */
    public boolean hasPendingPay() {
        return payViewModel != null && payViewModel.hasOrderInfo()
                && payViewModel.getDiscountInfoLiveData().getValue() != null;
    }

    /**
     * The activity argument is not used here; the submit goes through the view model alone.
     */
    public void continuePay(FbActivity activity) {
        if (hasPendingPay()) {
            payViewModel.submitOrder();
        }
    }
}

/*
 * Static pay-order hook that takes a pay callback, a return URL and an order; its body is empty.
 */
package unnamed;

import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.module.pay.huabei.pay.PayPresenter;

public final class PayOrderHandler {

    public static void handlePayOrder(final PayPresenter.PayCallback listener, String returnUrl, final RequestOrder requestOrder) {
    }
}

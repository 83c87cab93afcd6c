package unnamed;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.salecenter.data.Product;

/**
 * Holds what the buyer picked on a pay page: the product and the pay channel (Alipay unless
 * changed).
 */
public class PayHelper {

    public Product selectedProduct;
    public PayApis.TradeChannel payType = PayApis.TradeChannel.ALIPAY;

    public PayHelper() {
    }

    public void setSelectedProduct(Product product) {
        this.selectedProduct = product;
    }

    public Product getSelectedProduct() {
        return selectedProduct;
    }

    public boolean hasSelectedProduct() {
        return selectedProduct != null;
    }

    public void setPayType(PayApis.TradeChannel payType) {
        this.payType = payType;
    }

    public PayApis.TradeChannel getPayType() {
        return payType;
    }
}

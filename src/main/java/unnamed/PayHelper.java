/*
 * Mutable per-page state: setSelectedProduct records the pick, setBizContext optionally overrides
 * the context, and buildOrder reads both when the order is made. Either value can change until
 * buildOrder runs.
 */
package unnamed;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.RequestOrder;

/**
 * Holds the product the buyer picked on a pay page and builds the order for it.
 */
public class PayHelper {

    public Product selectedProduct;
    public String bizContext;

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

    public void setBizContext(String bizContext) {
        this.bizContext = bizContext;
    }

    /**
     * One item of the selected product at its sale price, with the product's bizContext unless one
     * is set here; null when nothing is selected.
     */
    public RequestOrder buildOrder() {
        if (selectedProduct == null) {
            return null;
        }
        RequestOrder order = RequestOrder.create(selectedProduct);
        // An explicit bizContext wins, even an empty string; only null falls back to the product's
        // own.
        order.setBizContext(bizContext != null ? bizContext : selectedProduct.getBizContext());
        return order;
    }
}

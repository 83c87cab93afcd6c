/*
 * Pairs a Product with per-session choices: selection state, customer service options and
 * pre-order info. Every field is transient, so Java serialization leaves all of them out.
 */
package unnamed;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.PreOrderInfoWrapper;

import java.util.List;

public class SaleOrder implements InstalmentCallback {
    public final transient Product product;
    public transient boolean selected;
    public transient List<Customer.CustomerServiceOption> customerServiceOptions;
    public transient PreOrderInfoWrapper preOrderInfo;

    public SaleOrder(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    public List<Customer.CustomerServiceOption> getCustomerServiceOptions() {
        return customerServiceOptions;
    }

    /**
     * Replacing the options clears preOrderInfo, so pre-order info set before this call is lost
     * and must be set afterwards.
     */
    public void setCustomerServiceOptions(List<Customer.CustomerServiceOption> customerServiceOptions) {
        this.customerServiceOptions = customerServiceOptions;
        this.setPreOrderInfo(null);
    }

    public PreOrderInfoWrapper getPreOrderInfo() {
        return preOrderInfo;
    }

    public void setPreOrderInfo(PreOrderInfoWrapper preOrderInfo) {
        this.preOrderInfo = preOrderInfo;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

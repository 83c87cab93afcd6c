/*
 * Exposes the Product behind a chosen item through one accessor.
 */
package unnamed;

import com.vallenix.android.business.salecenter.data.Product;

/**
 * A product as chosen on a pay page.
 */
public interface ProductItem {
    Product getProduct();
}

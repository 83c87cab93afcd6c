/*
 * Keeps products in one static map shared by every instance, so a product stored through one
 * ProductStore is found through any other. Both calls lock on that map.
 */
package unnamed;

import com.vallenix.android.business.salecenter.data.Product;

import java.util.HashMap;
import java.util.Map;

/**
 * Products handed to a pay page, kept by product id for the time the app runs, so the pay flow
 * can find what was put up for sale.
 */
public class ProductStore {

    public static final Map<Long, Product> products = new HashMap<>();

    /**
     * A later product with the same id replaces the earlier one.
     */
    public void store(Product product) {
        synchronized (products) {
            products.put(product.getProductId(), product);
        }
    }

    /**
     * Returns null for an id that was never stored.
     */
    public Product get(long productId) {
        synchronized (products) {
            return products.get(productId);
        }
    }
}

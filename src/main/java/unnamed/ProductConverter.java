/*
 * Fills in defaults on a Product before it is shown for ordering, changing the given object in
 * place.
 */
package unnamed;

import com.vallenix.android.business.salecenter.data.Product;

public class ProductConverter {

    /**
     * The product as the order page shows it: with no pay price given, the list price is paid, and
     * at least one item is bought.
     */
    public static Product convert(Product product) {
        if (product == null) {
            return null;
        }
        // The same instance comes back, now changed. For example, payPrice 0 with price 99 becomes
        // payPrice 99.
        if (product.payPrice <= 0) {
            product.payPrice = product.price;
        }
        if (product.itemQuantity <= 0) {
            product.itemQuantity = 1;
        }
        return product;
    }
}

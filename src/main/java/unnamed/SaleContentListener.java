/*
 * Callback receiving the sale content picked from a product set list.
 */
package unnamed;

import com.vallenix.android.business.salecenter.data.SaleContent;

/**
 * Told which sale content the user picked in a product set list.
 */
public interface SaleContentListener {
    void onSelect(SaleContent saleContent);
}

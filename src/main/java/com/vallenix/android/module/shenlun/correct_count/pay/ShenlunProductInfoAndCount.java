/*
 * Pairs a product chosen on the pay page with how many are chosen, and gives the total for that
 * line.
 */
package com.vallenix.android.module.shenlun.correct_count.pay;

import com.vallenix.android.business.salecenter.data.Product;

/**
 * A correction product on the pay page and how many of it are chosen.
 */
public class ShenlunProductInfoAndCount {
    public Product product;
    public int count;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The total is pay price times count; for example 9.9 × 3 gives about 29.7 as a float. With no
     * product the total is 0.
     */
    public float getTotalPrice() {
        return product == null ? 0f : product.getPayPrice() * count;
    }
}

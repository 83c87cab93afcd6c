/*
 * Lists the pay products, with one ShenlunProductItemView per entry, and reports count changes
 * upward. The item views change the count on the shared product objects, so the list returned by
 * getProductInfoAndCounts reflects the latest counts. Every change hands that whole list to the
 * registered OnCountChangeListener.
 */
package com.vallenix.android.module.shenlun.correct_count.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.shenlun.R;

import java.util.List;

public class ShenlunPayProductView extends FbLinearLayout {
    @BindView(R.id.content_container)
    public ViewGroup contentContainer;

    public List<ShenlunProductInfoAndCount> products;
    public OnCountChangeListener countChangeListener;

    public interface OnCountChangeListener {
        void onProductsChanged(List<ShenlunProductInfoAndCount> products);
    }

    public ShenlunPayProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShenlunPayProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShenlunPayProductView(Context context) {
        super(context);
    }

    /**
     * Replaces any previous rows, and the list is kept as given rather than copied. The listener
     * is read only when a count changes, so it may be set before or after this call.
     */
    public void showProducts(List<ShenlunProductInfoAndCount> products) {
        this.products = products;
        contentContainer.removeAllViews();
        for (ShenlunProductInfoAndCount product : products) {
            ShenlunProductItemView productView = new ShenlunProductItemView(getContext());
            productView.bindProduct(product, newProduct -> {
                if (countChangeListener != null) {
                    countChangeListener.onProductsChanged(products);
                }
            });
            contentContainer.addView(productView);
        }
    }

    public List<ShenlunProductInfoAndCount> getProductInfoAndCounts() {
        return products;
    }

    public void setOnCountChangeListener(OnCountChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.shenlun_pay_product_view, this);
        ButterKnife.bind(this);
    }
}

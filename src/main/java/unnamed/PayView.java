/*
 * Implemented by the pay bar view; PayBarRender calls setPrice from the discount and forwards the
 * pay listener.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.module.pay.data.DiscountInfo;

/**
 * The pay bar of a pay page: shows the amount due and takes the pay tap.
 */
public interface PayView {
    void setPrice(DiscountInfo discountInfo);

    void setPayClickListener(View.OnClickListener onClickListener);
}

/*
 * View contract for showing discount info and taking a payment click listener.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.module.pay.data.DiscountInfo;

public interface PayDiscountView {
    void showDiscount(DiscountInfo discountInfo);

    void setPayClickListener(View.OnClickListener listener);
}

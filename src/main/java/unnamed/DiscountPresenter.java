/*
 * Connects a pay view model to a discount view: each discount value the view model publishes is
 * passed to showDiscount while bound to the lifecycle owner, and pay clicks are forwarded to the
 * view.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;

public class DiscountPresenter {
    public PayDiscountView payView;

    public DiscountPresenter(LifecycleOwner lifecycleOwner, IPayViewModel payViewModel, PayDiscountView payDiscountView) {
        this.payView = payDiscountView;
        payViewModel.getDiscountInfo().observe(lifecycleOwner, info -> payDiscountView.showDiscount(info));
    }

    public void setPayClickListener(View.OnClickListener onClickListener) {
        this.payView.setPayClickListener(onClickListener);
    }
}

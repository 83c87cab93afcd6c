/*
 * Subscribes the pay bar to the view model's discount for as long as the lifecycle owner is alive,
 * and passes the pay tap listener through to the bar.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps a pay bar's price in step with the view model's discount.
 */
public class PayBarRender {
    public final IPayViewModel viewModel;
    public final PayView payView;

    public PayBarRender(LifecycleOwner lifecycleOwner, IPayViewModel viewModel, PayView payView) {
        this.viewModel = viewModel;
        this.payView = payView;
        viewModel.getDiscountInfoLiveData().observe(lifecycleOwner, discountInfo -> {
            // A null discount leaves the last price on the bar.
            if (discountInfo != null) {
                payView.setPrice(discountInfo);
            }
        });
    }

    public void setOnPayClickListener(View.OnClickListener listener) {
        payView.setPayClickListener(listener);
    }
}

/*
 * Inflates the pay bar into the given container on construction and wires its two buttons to the
 * listener. Clicks read the listener field each time, so it can be set or replaced later.
 * setTotalPrice and onAmountChanged update the price label, and onPayStateChanged turns both
 * buttons back on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.module.shenlun.R;

/**
 * The pay bar at the bottom of a pay page: the total price and the two pay buttons (Alipay to
 * confirm, WeChat as the alternate).
 */
public class SoftKeyboardWatcher {

    public interface SoftKeyboardListener {
        /**
         * Both callbacks have empty defaults, so a listener overrides only the ones it needs.
         */
        default void onConfirm() {
        }

        default void onAlternateConfirm() {
        }
    }

    public final ViewGroup container;
    public final View barView;
    public final TextView totalPriceView;
    public final View confirmView;
    public final View alternateView;
    public SoftKeyboardListener listener;

    public SoftKeyboardWatcher(ViewGroup container) {
        this.container = container;
        // Inflated with attachToRoot false, so the layout params come from the container; the bar
        // is then added by hand as its last child.
        barView = LayoutInflater.from(container.getContext()).inflate(R.layout.pay_bottom_bar, container, false);
        container.addView(barView);
        totalPriceView = barView.findViewById(R.id.total_price);
        confirmView = barView.findViewById(R.id.pay_confirm);
        alternateView = barView.findViewById(R.id.pay_alternate);
        // Clicks before setListener, or after the listener is set to null, do nothing.
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        alternateView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlternateConfirm();
            }
        });
    }

    public void setListener(SoftKeyboardListener listener) {
        this.listener = listener;
    }

    public void setTotalPrice(float totalPrice) {
        // The amount is formatted by PayDisplayUtils.formatPrice and placed after the total label.
        totalPriceView.setText(String.format("合计：￥%s", PayDisplayUtils.formatPrice(totalPrice)));
    }

    public void onAmountChanged(double amount) {
        // Narrowed from double to float before formatting, so digits beyond float precision are
        // lost.
        setTotalPrice((float) amount);
    }

    /**
     * Called when a payment ends without success; the buttons can be used again.
     */
    public void onPayStateChanged() {
        // Both buttons are re-enabled together, whichever one started the payment.
        confirmView.setEnabled(true);
        alternateView.setEnabled(true);
    }
}

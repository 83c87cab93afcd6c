package unnamed;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.module.shenlun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a pay page's root for the soft keyboard (shown, hidden, its height) and, for pages that
 * set a bar listener, holds the pay bar at the bottom: the total price and the two pay buttons
 * (Alipay to confirm, WeChat as the alternate).
 */
public class SoftKeyboardWatcher {

    public interface SoftKeyboardListener {
        default void onKeyboardShown() {
        }

        default void onKeyboardHidden() {
        }

        default void onConfirm() {
        }

        default void onAlternateConfirm() {
        }
    }

    public final ViewGroup container;
    public View barView;
    public TextView totalPriceView;
    public View confirmView;
    public View alternateView;
    public SoftKeyboardListener listener;
    public final List<SoftKeyboardListener> keyboardListeners = new ArrayList<>();
    public int keyboardHeight;
    public boolean keyboardShown;

    public SoftKeyboardWatcher(ViewGroup container) {
        this.container = container;
        container.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayoutChanged);
    }

    /**
     * The part of the window that the visible frame leaves uncovered at the bottom; more than a
     * quarter of the window is the keyboard, less is a navigation bar.
     */
    public void onLayoutChanged() {
        View root = container.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int covered = root.getHeight() - visible.bottom;
        boolean shown = covered > root.getHeight() / 4;
        keyboardHeight = shown ? covered : 0;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            for (SoftKeyboardListener keyboardListener : new ArrayList<>(keyboardListeners)) {
                if (shown) {
                    keyboardListener.onKeyboardShown();
                } else {
                    keyboardListener.onKeyboardHidden();
                }
            }
        }
    }

    public void addListener(SoftKeyboardListener keyboardListener) {
        keyboardListeners.add(keyboardListener);
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    /**
     * The pay bar is added to the container with its listener.
     */
    public void setListener(SoftKeyboardListener listener) {
        this.listener = listener;
        if (barView == null) {
            barView = LayoutInflater.from(container.getContext()).inflate(R.layout.pay_bottom_bar, container, false);
            container.addView(barView);
            totalPriceView = barView.findViewById(R.id.total_price);
            confirmView = barView.findViewById(R.id.pay_confirm);
            alternateView = barView.findViewById(R.id.pay_alternate);
            confirmView.setOnClickListener(v -> {
                if (this.listener != null) {
                    this.listener.onConfirm();
                }
            });
            alternateView.setOnClickListener(v -> {
                if (this.listener != null) {
                    this.listener.onAlternateConfirm();
                }
            });
        }
    }

    public void setTotalPrice(float totalPrice) {
        if (totalPriceView != null) {
            totalPriceView.setText(String.format("合计：￥%s", PayDisplayUtils.formatPrice(totalPrice)));
        }
    }

    public void onAmountChanged(double amount) {
        setTotalPrice((float) amount);
    }

    /**
     * Called when a payment ends without success; the buttons can be used again.
     */
    public void onPayStateChanged() {
        if (barView != null) {
            confirmView.setEnabled(true);
            alternateView.setEnabled(true);
        }
    }
}

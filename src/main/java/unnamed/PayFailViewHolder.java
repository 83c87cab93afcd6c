/*
 * Empty-state helper for a payment-failure screen that shows the given message with a failure
 * icon.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.business.pay.R;

public class PayFailViewHolder extends EmptyStateHelper {

    public final String message;

    public PayFailViewHolder(View rootView, String message) {
        super(rootView.findViewById(R.id.pull_refresh_container), rootView.findViewById(R.id.loading),
                rootView.findViewById(R.id.hint));
        this.message = message;
    }

    @Override
    public void showEmpty(View view) {
        super.showEmpty(view);
        // Runs after the base showEmpty, so this message and icon are applied last.
        setStateView(view, message, R.drawable.pay_fail_icon);
    }
}

/*
 * Shows a text tip in a view and schedules one shared runnable that hides it after SHOW_DURATION.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * The strip under the pull-to-refresh header that says how many new items arrived; it hides
 * itself two seconds after showing.
 */
public class RefreshTipHelper {

    public static final long SHOW_DURATION = 2000L;

    public final View tipView;
    public final Runnable hideRunnable;

    public RefreshTipHelper(View tipView) {
        this.tipView = tipView;
        this.hideRunnable = () -> {
            if (this.tipView != null) {
                this.tipView.setVisibility(View.GONE);
            }
        };
    }

    public void showTip(String tip) {
        // An empty tip changes nothing; a view that is not a TextView is shown without new text.
        if (tipView == null || TextUtils.isEmpty(tip)) {
            return;
        }
        if (tipView instanceof TextView) {
            ((TextView) tipView).setText(tip);
        }
        // Cancelling the pending hide first restarts the two-second timer, so an earlier hide
        // cannot cut a new tip short.
        tipView.removeCallbacks(hideRunnable);
        tipView.setVisibility(View.VISIBLE);
        tipView.postDelayed(hideRunnable, SHOW_DURATION);
    }
}

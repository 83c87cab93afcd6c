/*
 * A vertical alert dialog that counts down to a deadline, given in epoch milliseconds, and
 * rewrites its message once a second with the time left. The builder carries the deadline into the
 * constructor along with the inherited settings. onStart dismisses at once if the deadline has
 * passed, and otherwise starts a ticking subscription that onStop disposes.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import android.content.Context;
import android.text.Html;

import androidx.annotation.LayoutRes;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.app.ui.dialog.VerticalAlertDialog;
import com.vallenix.android.module.zixi.R;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class CountdownAlertDialog extends VerticalAlertDialog {
    public Disposable countdown;
    public long deadline;

    public static class CountdownAlertDialogBuilder extends VerticalAlertDialog.VerticalAlertBuilder {
        /**
         * Stays 0 unless setDeadline is called, and a deadline of 0 lies in the past, so the
         * dialog then dismisses itself on start.
         */
        public long deadline;

        public CountdownAlertDialogBuilder(Context context) {
            super(context);
        }

        @Override
        public VerticalAlertDialog build() {
            return new CountdownAlertDialog(this.context, this.manager, this.title, this.message, this.positiveText, this.negativeText, this.positiveTextColor, this.negativeTextColor, this.buttonBackground, this.cancelable, this.callback, this.layoutRes, this.deadline);
        }

        public CountdownAlertDialogBuilder setDeadline(long deadline) {
            this.deadline = deadline;
            return this;
        }
    }

    public CountdownAlertDialog(Context context, DialogManager dialogManager, String title, CharSequence message, String positiveText, String negativeText, int positiveTextColor, int negativeTextColor, int buttonBackground, boolean cancelable, VerticalAlertDialog.VerticalAlertCallback callback, @LayoutRes int layoutRes, long deadline) {
        super(context, dialogManager, title, message, positiveText, negativeText, positiveTextColor, negativeTextColor, buttonBackground, cancelable, callback, layoutRes);
        this.deadline = deadline;
    }

    @Override
    public void onStart() {
        super.onStart();
        long remaining = this.deadline - System.currentTimeMillis();
        // A negative value means the deadline passed before the dialog started; exactly zero still
        // gets one tick showing 00:00.
        if (remaining < 0) {
            dismiss();
        } else {
            // Refresh the remaining time once per second.
            this.countdown = Observable.intervalRange(0L, remaining / 1000L + 1L, 0L, 1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).subscribe(tick -> {
                // Tick n shows remaining minus n seconds; for remaining 2500 ms the count is
                // 2500/1000+1 = 3, so ticks 0, 1 and 2 show 2500, 1500 and 500 ms, formatted as
                // 00:02, 00:01 and 00:00.
                String text = String.format(getContext().getString(R.string.zixi_forbidden_message), TimeFormatter.formatCountdown(remaining - tick.longValue() * 1000L));
                messageView.setText(Html.fromHtml(text));
            });
        }
    }

    @Override
    public void onStop() {
        // Disposing stops the ticks once the dialog stops, so messageView is not rewritten while
        // it is stopped; a null or already disposed subscription is skipped.
        if (!(this.countdown == null || this.countdown.isDisposed())) {
            this.countdown.dispose();
        }
        super.onStop();
    }
}

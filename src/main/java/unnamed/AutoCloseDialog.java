/*
 * An AlertDialog whose buttons are hidden and which dismisses itself after autoCloseMillis.
 * onStart posts the closer runnable on the window's decor view, and onStop removes it, so a dialog
 * closed earlier leaves no pending dismiss behind. The Builder collects the title, message,
 * cancelable flag and time, converting any TimeUnit to milliseconds.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;

import java.util.concurrent.TimeUnit;

/**
 * A notice with a title and a message and no buttons that closes itself after a while.
 */
public class AutoCloseDialog extends AlertDialog {
    public final long autoCloseMillis;
    /**
     * A single Runnable instance, so removeCallbacks in onStop matches exactly the one posted in
     * onStart.
     */
    public final Runnable closer = this::dismiss;

    public AutoCloseDialog(Context context, DialogManager manager, CharSequence title, CharSequence message,
                           boolean cancelable, long autoCloseMillis) {
        super(context, manager, title, message, "", "", 0, 0, 0, cancelable, null,
                Gravity.CENTER, Gravity.CENTER);
        this.autoCloseMillis = autoCloseMillis;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hidden after super.onStart, so whatever the base class sets up during start is
        // overridden here.
        positiveBtn.setVisibility(android.view.View.GONE);
        negativeBtn.setVisibility(android.view.View.GONE);
        // Zero or less, which is the Builder's value when setAutoCloseTime is never called, means
        // no timer: the dialog stays until closed another way.
        if (autoCloseMillis > 0) {
            getWindow().getDecorView().postDelayed(closer, autoCloseMillis);
        }
    }

    @Override
    public void onStop() {
        // The pending close is dropped before the base stop runs.
        getWindow().getDecorView().removeCallbacks(closer);
        super.onStop();
    }

    public static class Builder {
        public final Context context;
        public final DialogManager manager;
        public CharSequence title;
        public CharSequence message;
        /**
         * Cancelable unless setCancelable(false) is called.
         */
        public boolean cancelable = true;
        public long autoCloseMillis;

        public Builder(Context context, DialogManager manager) {
            this.context = context;
            this.manager = manager;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setAutoCloseTime(long time, TimeUnit unit) {
            // For example, 3 with SECONDS gives 3000.
            this.autoCloseMillis = unit.toMillis(time);
            return this;
        }

        public AutoCloseDialog build() {
            return new AutoCloseDialog(context, manager, title, message, cancelable, autoCloseMillis);
        }
    }
}

/*
 * Builds a tip dialog in code. Builder copies the texts, width ratio, duration and cancelable flag
 * into the dialog; onCreate turns them into a translucent rounded panel sized to the screen width;
 * show starts an optional auto-close timer. startCountdown can rewrite the title once a second.
 * Every timer goes into one CompositeDisposable that dismiss clears, so none fires after closing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A short centred tip (optional title over a message) that closes itself after its duration.
 * The width is the given ratio of the screen width.
 */
public class TipDialog extends BaseDialog {
    /**
     * Read when onCreate builds the views; after that, changes reach the screen only through
     * startCountdown.
     */
    public CharSequence title;
    public CharSequence message;
    /**
     * Share of the screen width; for example, 0.6 on a 1080-pixel-wide screen gives a
     * 648-pixel-wide dialog.
     */
    public float ratio = 0.6f;
    /**
     * Zero or less means the dialog does not close by itself.
     */
    public long durationMillis;
    public TextView titleView;
    public TextView messageView;
    /**
     * Owned by the dialog and cleared, not disposed, on dismiss, so a later show can add a new
     * timer.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public TipDialog(@NonNull Context context, DialogManager dialogManager, DialogListener listener) {
        super(context, dialogManager, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = DimenUtils.dp(20);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DimenUtils.dp(8));
        content.setBackground(background);
        titleView = new TextView(getContext());
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        // An empty or null title hides the title row, so only the message shows.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        content.addView(titleView);
        messageView = new TextView(getContext());
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        content.addView(messageView);
        setContentView(content);
        if (getWindow() != null) {
            // A transparent window background leaves only the rounded, mostly opaque black panel
            // visible.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * ratio);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the views exist before the timer
        // starts.
        super.show();
        if (durationMillis > 0) {
            disposables.add(Observable.timer(durationMillis, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        if (isShowing()) {
                            dismiss();
                        }
                    }, error -> {
                    }));
        }
    }

    /** Shows the remaining seconds as the title, counting down to 1. */
    public void startCountdown(int seconds) {
        // Emits 0 to seconds-1, the first at once and then one per second, so 3 shows "3s", "2s",
        // "1s"; 0 shows nothing.
        disposables.add(Observable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // The field is set as well, so a countdown started before onCreate still shows
                    // its latest value once the views are built.
                    title = (seconds - tick) + "s";
                    if (titleView != null) {
                        titleView.setText(title);
                        titleView.setVisibility(View.VISIBLE);
                    }
                }, error -> {
                }));
    }

    @Override
    public void dismiss() {
        // Stops the auto-close timer and any countdown before closing.
        disposables.clear();
        super.dismiss();
    }

    /**
     * Holds the options until build; the defaults are a 0.6 ratio, no auto-close and cancelable.
     */
    public static class Builder {
        public final Context context;
        public final DialogManager dialogManager;
        public CharSequence title;
        public CharSequence message;
        public float ratio = 0.6f;
        public long durationMillis;
        public boolean cancelable = true;
        public DialogListener listener;

        public Builder(Context context, DialogManager dialogManager) {
            this.context = context;
            this.dialogManager = dialogManager;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder setDuration(long duration, TimeUnit unit) {
            // Stored in milliseconds; for example, 2 SECONDS becomes 2000.
            this.durationMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public TipDialog build() {
            TipDialog dialog = new TipDialog(context, dialogManager, listener);
            dialog.title = title;
            dialog.message = message;
            dialog.ratio = ratio;
            dialog.durationMillis = durationMillis;
            // Cancelable is applied to the dialog directly; the other options go in through its
            // fields.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}

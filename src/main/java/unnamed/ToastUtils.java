/*
 * Every method ends in show(text, duration), which drops null or empty text and builds and shows
 * the toast on the main thread, posting through a main-looper Handler when called from another
 * thread. Resource-id overloads first resolve the string through AppContext on the caller's
 * thread. Only showLong and showLongToast use Toast.LENGTH_LONG; all other names give short
 * toasts.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the main thread from anywhere; every name below is one of the two helpers (short or long).
 */
public class ToastUtils {
    /**
     * Bound to the main looper when the class loads, so it can be used from any thread, even one
     * without a looper.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(final CharSequence text, final int duration) {
        // Checked before the thread switch, so nothing is posted for empty text.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // On the main thread the toast shows at once rather than waiting for a later turn of the
        // message loop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.get(), text, duration).show();
        } else {
            // Toast needs a Looper thread, hence the post; text and duration are captured as final
            // values.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread after the calling method has returned.
                    Toast.makeText(AppContext.get(), text, duration).show();
                }
            });
        }
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        // An unknown id throws Resources.NotFoundException from getString before show is reached;
        // a string that resolves to empty is then dropped.
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void toast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void toast(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showMessage(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showText(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showText(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showRes(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showRes(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void toastRes(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void toastRes(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastMessage(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToastMessage(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showTip(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showTip(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showTextRes(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showTextRes(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showResource(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showResource(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showMessageRes(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showMessageRes(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Same plain short toast as the others; nothing marks it as an error.
     */
    public static void showError(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showError(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void toastText(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void toastText(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShortToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Also a plain short toast, with no player-specific handling.
     */
    public static void showPlayerError(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showPlayerError(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShortTip(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortTip(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShortMessage(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortMessage(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_LONG);
    }

    public static void showLongToast(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        show(AppContext.get().getString(resId), Toast.LENGTH_LONG);
    }
}

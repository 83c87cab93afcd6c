/*
 * Base dialog that ties each instance to a DialogManager and a DialogListener, so that cancel and
 * dismiss both remove the dialog from the manager before notifying the listener. show() only
 * registers the dialog with the manager, and only when the context is a live Activity, while
 * showDialog() calls the platform show directly. onCreate installs the real cancel and dismiss
 * handlers. The overridden setOnDismissListener only stores a caller's listener, so that listener
 * runs last inside that handler instead of replacing it. The static helpers reshape any dialog's
 * window for a bottom-anchored or custom-gravity layout.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.app.ui.dialog.DialogManager;

public abstract class BaseDialog extends Dialog {

    public interface DialogListener {
        default void onCancel() {
        }

        default void onDismiss() {
        }
    }

    public Context context;
    public DialogManager dialogManager;
    public DialogListener callback;

    /**
     * Caller-supplied dismiss listener, invoked after manager removal and callback.onDismiss; it
     * is kept in a field because onCreate fills the platform listener slot itself.
     */
    public DialogInterface.OnDismissListener dismissListener;

    public BaseDialog(@NonNull Context context, DialogManager dialogManager, DialogListener callback) {
        super(context, R.style.Fb_Dialog);
        this.context = context;
        this.dialogManager = dialogManager;
        this.callback = callback;
    }

    public BaseDialog(@NonNull Context context, DialogManager dialogManager, DialogListener callback, @StyleRes int theme) {
        super(context, theme);
        this.context = context;
        this.dialogManager = dialogManager;
        this.callback = callback;
    }

    /**
     * Anchors the window to the bottom at full width and content height, with the
     * BottomSheet_Popup window animation.
     */
    public static void applyBottomSheetStyle(@NonNull Dialog dialog) {
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomSheet_Popup);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Unlike applyBottomSheetStyle, sizes the window to its content in both directions and sets no
     * animation.
     */
    public static void applyBottomSheetGravity(@NonNull Dialog dialog, int gravity) {
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void showDialog() {
        super.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set only when the binding helper returns a view; subclasses may set their own
        // layout afterwards.
        View view = ViewBindingUtils.inflateRootView(this, BaseDialog.class, getLayoutInflater(), null, false);
        if (view != null)
            setContentView(view);
        setOnCancelListener(dialog -> {
            if (dialogManager != null)
                dialogManager.removeDialog(this);
            if (callback != null)
                callback.onCancel();
        });
        // Goes through super because this class overrides setOnDismissListener to just store the
        // listener; calling the override here would not install this handler.
        super.setOnDismissListener(dialog -> {
            if (dialogManager != null)
                dialogManager.removeDialog(this);
            if (callback != null)
                callback.onDismiss();
            if (dismissListener != null)
                dismissListener.onDismiss(dialog);
        });
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void show() {
        // Only an Activity context that is neither finishing nor destroyed can host the dialog;
        // any other case returns without registering. With a null dialogManager, show has no
        // effect.
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialogManager != null)
            dialogManager.addDialog(this);
    }



}

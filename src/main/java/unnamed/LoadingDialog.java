/*
 * A modal progress dialog. onCreate inflates the layout, starts an endless spin on the indicator
 * and applies any message set earlier. setMessage stores the text and pushes it to the view once
 * the binding exists, so a message may be set before or after creation. showMessage combines both
 * steps and calls show only when the dialog is not already on screen.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.app.ui.databinding.DialogProgressBinding;
import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * Spinner with a message; not cancelable by touching outside.
 */
public class LoadingDialog extends BaseDialog {

    public DialogProgressBinding binding;
    public CharSequence message;

    public LoadingDialog(Context context, DialogManager dialogManager) {
        this(context, dialogManager, null);
    }

    public LoadingDialog(Context context, DialogManager dialogManager, DialogListener callback) {
        super(context, dialogManager, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // The pivot is the view's own center (0.5 of its width and height). Each turn goes from 0
        // to 359 degrees in 800 ms, linear and repeating forever, so the spin has no easing at the
        // seam.
        RotateAnimation anim = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(800);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        binding.animView.startAnimation(anim);
        // Applies a message that was set before onCreate, while binding was still null.
        applyMessage();
    }

    /**
     * Without a manager the dialog is shown at once instead of through the manager's queue.
     */
    @Override
    public void show() {
        if (dialogManager == null) {
            showDialog();
        } else {
            super.show();
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        applyMessage();
    }

    public void updateMessage(CharSequence message) {
        setMessage(message);
    }

    /**
     * Calling this while the dialog is visible only replaces the text and never triggers a second
     * show.
     */
    public void showMessage(CharSequence message) {
        setMessage(message);
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Before onCreate the binding is null, so the text is only stored. A null or empty message
     * falls back to the default loading string resource.
     */
    private void applyMessage() {
        if (binding == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            binding.messageView.setText(R.string.loading);
        } else {
            binding.messageView.setText(message);
        }
        binding.messageView.setVisibility(View.VISIBLE);
    }
}

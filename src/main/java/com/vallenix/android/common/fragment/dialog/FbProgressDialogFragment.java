/*
 * Deprecated loading dialog. createDialog inflates a layout with a spinning image and a message,
 * applies the getDialogTheme style and turns off cancel-on-outside-touch. The message comes from a
 * chain of overridable getters that ends at the loading string resource.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.R;

/**
 * 以前的加载进度对话框
 */
@Deprecated
public abstract class FbProgressDialogFragment extends FbDialogFragment {

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getFbActivity(), getDialogTheme());
        View view = LayoutInflater.from(getFbActivity()).inflate(R.layout.dialog_progress, null);
        // The image is set spinning before the view is attached to the dialog.
        startSpinAnimation((ImageView) view.findViewById(R.id.anim_view));
        TextView tv = view.findViewById(R.id.message_view);
        tv.setText(getLoadingMessage());
        dialog.setContentView(view);
        // The back key follows isCancelable(), but a touch outside the dialog never cancels it.
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public int getDialogTheme() {
        return R.style.Fb_Dialog;
    }

    public String getLoadingMessage() {
        return getMessage();
    }

    /**
     * Subclasses give their text under one of these names; each falls through to the next, and
     * the last is the default "loading" text.
     */
    public String getMessage() {
        return getProgressMessage();
    }

    public String getProgressMessage() {
        return getLoadingText();
    }

    public String getLoadingText() {
        return getString(R.string.loading);
    }

    public final void startSpinAnimation(View view) {
        // Animation.RESTART has the same value as RELATIVE_TO_SELF, so the 0.5f pivots are the
        // view's centre. Each turn runs from 0 to 359 degrees over 800 ms, linear, and repeats
        // forever.
        RotateAnimation anim = new RotateAnimation(0, 359, Animation.RESTART,
                0.5f, Animation.RESTART, 0.5f);
        anim.setDuration(800);
        anim.setRepeatMode(Animation.RESTART);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        view.startAnimation(anim);
    }

}

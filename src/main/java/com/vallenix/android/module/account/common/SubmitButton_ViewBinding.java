/*
 * Connects SubmitButton's text button and shadow view to views found under a source view, and
 * nulls them in unbind. An instance can unbind only once.
 */
package com.vallenix.android.module.account.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import butterknife.internal.Utils;

public class SubmitButton_ViewBinding implements Unbinder {
    public SubmitButton target;

    @UiThread
    public SubmitButton_ViewBinding(SubmitButton target, View source) {
        this.target = target;

        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        // The shadow is held as a plain View, so only its presence is checked and no type check is
        // made.
        target.shadowView = Utils.findRequiredView(source, R.id.btn_shadow, "field 'shadowView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitButton target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.submitBtn = null;
        target.shadowView = null;
    }
}

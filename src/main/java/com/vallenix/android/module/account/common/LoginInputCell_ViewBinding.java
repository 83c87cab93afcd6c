/*
 * Connects LoginInputCell's sign image and sign container to views found under a source view, and
 * nulls them again in unbind. The lookup throws if either ID is absent or is not of the expected
 * type.
 */
package com.vallenix.android.module.account.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import butterknife.internal.Utils;

public class LoginInputCell_ViewBinding implements Unbinder {
    public LoginInputCell target;

    @UiThread
    public LoginInputCell_ViewBinding(LoginInputCell target, View source) {
        this.target = target;

        // The quoted field description is what the thrown error names when the view is missing or
        // of the wrong type.
        target.inputSignContainer = Utils.findRequiredViewAsType(source, R.id.input_sign_container, "field 'inputSignContainer'", ViewGroup.class);
        target.inputSignView = Utils.findRequiredViewAsType(source, R.id.input_sign, "field 'inputSignView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginInputCell target = this.target;
        // An instance unbinds once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the cell's references to both views after the target has been detached.
        target.inputSignContainer = null;
        target.inputSignView = null;
    }
}

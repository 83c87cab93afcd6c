/*
 * Binds the product list view's content container from its layout, and clears it again on unbind.
 */
package com.vallenix.android.module.shenlun.correct_count.pay;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;

import butterknife.internal.Utils;

public class ShenlunPayProductView_ViewBinding implements Unbinder {
    public ShenlunPayProductView target;

    @UiThread
    public ShenlunPayProductView_ViewBinding(ShenlunPayProductView target, View source) {
        this.target = target;

        // This lookup is required, so a layout without a ViewGroup under content_container fails
        // here, during binding, not when showProducts adds rows.
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShenlunPayProductView target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentContainer = null;
    }
}

/*
 * Binds the pay page's root container and product list view from its layout, and clears both on
 * unbind.
 */
package com.vallenix.android.module.shenlun.correct_count.pay;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;

import butterknife.internal.Utils;

public class ShenlunPayActivity_ViewBinding implements Unbinder {
    public ShenlunPayActivity target;

    @UiThread
    public ShenlunPayActivity_ViewBinding(ShenlunPayActivity target, View source) {
        this.target = target;

        // These lookups are required, so a missing id or a wrong view type fails during binding
        // instead of when createBottomBar or loadProducts uses the field.
        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
        target.productView = Utils.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", ShenlunPayProductView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShenlunPayActivity target = this.target;
        // A repeated unbind throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootContainer = null;
        target.productView = null;
    }
}

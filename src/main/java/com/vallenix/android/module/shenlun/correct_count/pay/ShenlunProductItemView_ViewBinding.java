/*
 * Binds the product row's title, price and count text and its minus and add buttons from the
 * layout, and clears all five again on unbind.
 */
package com.vallenix.android.module.shenlun.correct_count.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;

import butterknife.internal.Utils;

public class ShenlunProductItemView_ViewBinding implements Unbinder {
    public ShenlunProductItemView target;

    @UiThread
    public ShenlunProductItemView_ViewBinding(ShenlunProductItemView target, View source) {
        this.target = target;

        // Each lookup is required and typed. A missing id, or a view that is not the stated
        // TextView or ImageView type, fails here during binding, not later in bindProduct.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceView'", TextView.class);
        target.minusView = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minusView'", ImageView.class);
        target.countView = Utils.findRequiredViewAsType(source, R.id.count, "field 'countView'", TextView.class);
        target.addView = Utils.findRequiredViewAsType(source, R.id.add, "field 'addView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShenlunProductItemView target = this.target;
        // A second unbind throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.priceView = null;
        target.minusView = null;
        target.countView = null;
        target.addView = null;
    }
}

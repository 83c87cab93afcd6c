/*
 * Binds the three TextView fields of the counts activity to views in its layout, and clears them
 * again on unbind.
 */
package com.vallenix.android.module.shenlun.correct_count;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.shenlun.R;

import butterknife.internal.Utils;

public class ShenlunCorrectCountActivity_ViewBinding implements Unbinder {
    public ShenlunCorrectCountActivity target;

    @UiThread
    public ShenlunCorrectCountActivity_ViewBinding(ShenlunCorrectCountActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type fails here, during
        // binding, rather than later when the field is used.
        target.singleCorrectCountView = Utils.findRequiredViewAsType(source, R.id.single_correct_count_view, "field 'singleCorrectCountView'", TextView.class);
        target.paperCorrectCountView = Utils.findRequiredViewAsType(source, R.id.paper_correct_count_view, "field 'paperCorrectCountView'", TextView.class);
        target.buyView = Utils.findRequiredViewAsType(source, R.id.buy_view, "field 'buyView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShenlunCorrectCountActivity target = this.target;
        // A second unbind throws, because the first call already set target to null. Clearing the
        // fields afterwards drops the activity's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.singleCorrectCountView = null;
        target.paperCorrectCountView = null;
        target.buyView = null;
    }
}

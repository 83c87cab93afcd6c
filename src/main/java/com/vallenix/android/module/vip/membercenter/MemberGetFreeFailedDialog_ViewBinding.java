/*
 * Fills MemberGetFreeFailedDialog's three bound views when ButterKnife.bind runs in its onCreate.
 * It keeps the dialog as target so unbind can clear those fields later. Lookups throw if a
 * required view is missing or has the wrong type.
 */
package com.vallenix.android.module.vip.membercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.vip.R;

import butterknife.internal.Utils;

public class MemberGetFreeFailedDialog_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null value marks the bindings as already released.
     */
    public MemberGetFreeFailedDialog target;
    @UiThread
    public MemberGetFreeFailedDialog_ViewBinding(MemberGetFreeFailedDialog target, View view) {
        this.target = target;
        target.mainContainer = Utils.findRequiredViewAsType(view, R.id.main_container,
                "field 'mainContainer'", ViewGroup.class);
        target.cancelView = Utils.findRequiredViewAsType(view, R.id.cancel_view,
                "field 'cancelView'", TextView.class);
        target.retryView = Utils.findRequiredViewAsType(view, R.id.retry_view,
                "field 'retryView'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberGetFreeFailedDialog target = this.target;
        // A second unbind call fails fast rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so this binder no longer refers to
        // the dialog.
        this.target = null;

        target.mainContainer = null;
        target.cancelView = null;
        target.retryView = null;
    }
}

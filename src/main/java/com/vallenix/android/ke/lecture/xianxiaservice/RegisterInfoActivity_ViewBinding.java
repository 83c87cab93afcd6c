/*
 * Binds RegisterInfoActivity's six view fields from the inflated layout and clears them on unbind,
 * following the Butter Knife Unbinder contract. The constructor assigns each found, type-checked
 * view straight into the activity's package-private fields. unbind nulls its own target first,
 * then those fields, and throws if it is called a second time.
 */
package com.vallenix.android.ke.lecture.xianxiaservice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
    private RegisterInfoActivity target;

    @UiThread
    public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or of another type, so the layout must contain
        // all six views.
        target.busNumberView = Utils.findRequiredViewAsType(source, R.id.bus_number, "field 'busNumberView'", TextView.class);
        target.seatNumberView = Utils.findRequiredViewAsType(source, R.id.seat_number, "field 'seatNumberView'", TextView.class);
        target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberView'", TextView.class);
        target.loadErrorTipView = Utils.findRequiredViewAsType(source, R.id.load_error_tip, "field 'loadErrorTipView'", TextView.class);
        target.instructionTitleContainer = Utils.findRequiredViewAsType(source, R.id.instruction_title_container, "field 'instructionTitleContainer'", ViewGroup.class);
        target.instructionItemContainer = Utils.findRequiredViewAsType(source, R.id.instruction_item_container, "field 'instructionItemContainer'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RegisterInfoActivity target = this.target;
        // A repeated unbind finds target already cleared and fails with IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.busNumberView = null;
        target.seatNumberView = null;
        target.phoneNumberView = null;
        target.loadErrorTipView = null;
        target.instructionTitleContainer = null;
        target.instructionItemContainer = null;
    }
}

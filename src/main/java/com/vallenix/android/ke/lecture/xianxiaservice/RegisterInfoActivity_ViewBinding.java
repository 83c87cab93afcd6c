package com.vallenix.android.ke.lecture.xianxiaservice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import unnamed.ViewFinder;

/**
 * Binds the register info views by id from the given layout root.
 */
public class RegisterInfoActivity_ViewBinding implements Unbinder {
    private RegisterInfoActivity target;

    @UiThread
    public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target, View source) {
        this.target = target;
        target.busNumberView = ViewFinder.find(source, R.id.bus_number, "field 'busNumberView'", TextView.class);
        target.seatNumberView = ViewFinder.find(source, R.id.seat_number, "field 'seatNumberView'", TextView.class);
        target.phoneNumberView = ViewFinder.find(source, R.id.phone_number, "field 'phoneNumberView'", TextView.class);
        target.loadErrorTipView = ViewFinder.find(source, R.id.load_error_tip, "field 'loadErrorTipView'", TextView.class);
        target.instructionTitleContainer = ViewFinder.find(source, R.id.instruction_title_container, "field 'instructionTitleContainer'", ViewGroup.class);
        target.instructionItemContainer = ViewFinder.find(source, R.id.instruction_item_container, "field 'instructionItemContainer'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RegisterInfoActivity target = this.target;
        // Target is null only after an earlier unbind.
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

/*
 * Binds the dialog's input, tip and two buttons by id, in the ButterKnife style. The constructor
 * looks each view up in source and stores it in the dialog's fields. unbind clears those fields
 * and the target reference. A second unbind call throws IllegalStateException.
 */
package com.vallenix.android.module.pay.activity.base_new;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class OrderInvitationCodeDialog_ViewBinding implements Unbinder {
    public OrderInvitationCodeDialog target;

    @UiThread
    public OrderInvitationCodeDialog_ViewBinding(OrderInvitationCodeDialog target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent from source or the view is of another
        // type.
        target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", EditText.class);
        target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TextView.class);
        target.positiveBtn = Utils.findRequiredViewAsType(source, R.id.dialog_positive_btn, "field 'positiveBtn'", RoundCornerButton.class);
        target.negativeBtn = Utils.findRequiredViewAsType(source, R.id.dialog_negative_btn, "field 'negativeBtn'", RoundCornerButton.class);
    }

    @Override
    public void unbind() {
        OrderInvitationCodeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {

            // Nulling target first makes any repeated unbind hit the exception branch.
            this.target = null;

            target.inputView = null;
            target.tipView = null;
            target.positiveBtn = null;
            target.negativeBtn = null;
        }
    }
}

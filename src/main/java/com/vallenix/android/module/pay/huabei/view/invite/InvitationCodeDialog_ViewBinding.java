/*
 * Binds the four views of InvitationCodeDialog from an inflated root and clears them again on
 * unbind. The constructor looks up each view by id and type, and unbind nulls the target's fields.
 */
package com.vallenix.android.module.pay.huabei.view.invite;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class InvitationCodeDialog_ViewBinding implements Unbinder {
    public InvitationCodeDialog target;

    @UiThread
    public InvitationCodeDialog_ViewBinding(InvitationCodeDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or has the wrong view type, and names
        // the quoted field in its error.
        target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", EditText.class);
        target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TextView.class);
        target.positiveBtn = Utils.findRequiredViewAsType(source, R.id.dialog_positive_btn, "field 'positiveBtn'", RoundCornerButton.class);
        target.negativeBtn = Utils.findRequiredViewAsType(source, R.id.dialog_negative_btn, "field 'negativeBtn'", RoundCornerButton.class);
    }

    @Override
    public void unbind() {
        InvitationCodeDialog target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputView = null;
        target.tipView = null;
        target.positiveBtn = null;
        target.negativeBtn = null;
    }
}

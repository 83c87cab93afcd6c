/*
 * Finds the required text_tip TextView under a source view and assigns it to
 * HeaderTipView.tipView. unbind clears that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.vallenix.android.ti.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class HeaderTipView_ViewBinding implements Unbinder {
    public HeaderTipView target;

    @UiThread
    public HeaderTipView_ViewBinding(HeaderTipView target, View source) {
        this.target = target;

        // Throws if text_tip is missing or is not a TextView, with the field name in the message.
        target.tipView = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'tipView'", TextView.class);
    }

    @Override
    public void unbind() {
        HeaderTipView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipView = null;
    }
}

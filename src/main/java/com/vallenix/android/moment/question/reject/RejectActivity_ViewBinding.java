/*
 * Binds RejectActivity's three view fields from a root view and clears them again. The constructor
 * looks each view up by id and expected type, and unbind nulls the same three fields and drops the
 * target, once.
 */
package com.vallenix.android.moment.question.reject;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import butterknife.internal.Utils;

public class RejectActivity_ViewBinding implements Unbinder {
    public RejectActivity target;

    @UiThread
    public RejectActivity_ViewBinding(RejectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the quoted field in the message.
        target.rejectReasonGroup = Utils.findRequiredViewAsType(source, R.id.reject_reason_group, "field 'rejectReasonGroup'", SelectableGroup.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.submitView = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitView'", TextView.class);
    }

    @Override
    public void unbind() {
        RejectActivity target = this.target;
        // Because target is cleared below, a second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rejectReasonGroup = null;
        target.editText = null;
        target.submitView = null;
    }
}

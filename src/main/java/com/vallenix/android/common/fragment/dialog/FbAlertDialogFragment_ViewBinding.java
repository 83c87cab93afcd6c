/*
 * Binder for FbAlertDialogFragment: the constructor finds the five views in source by id and
 * assigns each to the matching field, and unbind clears them.
 */
package com.vallenix.android.common.fragment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.RoundCornerButton;

import butterknife.internal.Utils;

public class FbAlertDialogFragment_ViewBinding implements Unbinder {
    private FbAlertDialogFragment target;

    @UiThread
    public FbAlertDialogFragment_ViewBinding(FbAlertDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has the wrong type, so binding fails fast on a mismatched layout.
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content,
                "field 'dialogContent'", ViewGroup.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dialog_title,
                "field 'titleView'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.dialog_message,
                "field 'messageView'", TextView.class);
        target.negativeBtn = Utils.findRequiredViewAsType(source, R.id.dialog_negative_btn,
                "field 'negativeBtn'", RoundCornerButton.class);
        target.positiveBtn = Utils.findRequiredViewAsType(source, R.id.dialog_positive_btn,
                "field 'positiveBtn'", RoundCornerButton.class);
    }

    @Override
    public void unbind() {
        FbAlertDialogFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views, so they can be
        // collected once the dialog is gone.
        target.dialogContent = null;
        target.titleView = null;
        target.messageView = null;
        target.negativeBtn = null;
        target.positiveBtn = null;
    }
}

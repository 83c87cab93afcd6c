/*
 * Finds the dialog's grid container, cancel button and progress view in the inflated root and
 * writes them into ShareDialog's public fields. unbind clears those fields again.
 */
package com.vallenix.android.module.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ShareDialog_ViewBinding implements Unbinder {

    public ShareDialog target;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target, View source) {
        this.target = target;
        // Required lookups throw if the id is missing or has the wrong type, and the message names
        // the field.
        target.appContainerView = Utils.findRequiredViewAsType(source, R.id.share_app_container, "field "
                + "'appContainerView'", ViewGroup.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field "
                + "'cancelButton'", TextView.class);
        target.progressView = Utils.findRequiredView(source, R.id.share_progress_view, "field "
                + "'progressView'");
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        // A second unbind returns early and changes nothing.
        if (target == null) {
            return;
        }
        this.target = null;
        target.appContainerView = null;
        target.cancelButton = null;
        target.progressView = null;
    }
}

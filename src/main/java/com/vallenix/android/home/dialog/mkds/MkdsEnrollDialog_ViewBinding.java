/*
 * Assigns the dialog's four view fields by id from a source view and clears them again on unbind,
 * following ButterKnife's binding contract.
 */
package com.vallenix.android.home.dialog.mkds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.home.R;

import butterknife.internal.Utils;

public class MkdsEnrollDialog_ViewBinding implements Unbinder {
    public MkdsEnrollDialog target;

    @UiThread
    public MkdsEnrollDialog_ViewBinding(MkdsEnrollDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent, and the typed lookups also check the view's
        // class.
        target.dialogContentView = Utils.findRequiredView(source, R.id.content, "field 'dialogContentView'");
        target.closeView = Utils.findRequiredView(source, R.id.close, "field 'closeView'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.bgView = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bgView'", ImageView.class);
    }

    @Override
    public void unbind() {
        MkdsEnrollDialog target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dialogContentView = null;
        target.closeView = null;
        target.titleView = null;
        target.bgView = null;
    }
}

/*
 * ButterKnife binding for PcCodeActivity that finds the close view and the code TextView in the
 * source view.
 */
package com.vallenix.android.ke.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

public class PcCodeActivity_ViewBinding implements Unbinder {

    public PcCodeActivity target;

    @UiThread
    public PcCodeActivity_ViewBinding(PcCodeActivity target, View source) {
        this.target = target;
        // closeView is bound as a plain View, so there is no type check and any view type works
        // for this id.
        target.closeView = Utils.findRequiredView(source, R.id.pc_code_close, "field 'closeView'");
        target.pcCodeView = Utils.findRequiredViewAsType(source, R.id.pc_code, "field 'pcCodeView'", TextView.class);
    }

    /**
     * Clears the activity's view fields and the target reference. A second call finds target null
     * and throws IllegalStateException.
     */
    public void unbind() {
        PcCodeActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.closeView = null;
            target.pcCodeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

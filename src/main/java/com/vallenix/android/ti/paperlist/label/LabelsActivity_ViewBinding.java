/*
 * Binds LabelsActivity's title bar view and clears it on unbind. Unbind may run only once.
 */
package com.vallenix.android.ti.paperlist.label;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class LabelsActivity_ViewBinding implements Unbinder {
    public LabelsActivity target;

    @UiThread
    public LabelsActivity_ViewBinding(LabelsActivity target, View source) {
        this.target = target;
        // Throws if the title_bar id is missing or is not a TitleBar.
        this.target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar,
                "field 'titleBar'", TitleBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LabelsActivity target = this.target;
        // A repeated unbind throws rather than acting on a released activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
    }
}

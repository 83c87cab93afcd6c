/*
 * Butter Knife binding for One2OneInterviewsActivity: the constructor fills the pull-to-refresh
 * container and the RecyclerView from the source view, and unbind clears both and drops the
 * target.
 */
package com.vallenix.android.one_to_one.interview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.one_to_one.R;

import butterknife.internal.Utils;

public class One2OneInterviewsActivity_ViewBinding implements Unbinder {
    public One2OneInterviewsActivity target;

    @UiThread
    public One2OneInterviewsActivity_ViewBinding(One2OneInterviewsActivity target, View source) {
        this.target = target;
        // The required lookups throw when an id is missing, so both views must exist in the
        // activity layout.
        target.ptrFrameLayout = Utils.findRequiredView(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        One2OneInterviewsActivity target = this.target;
        // A second unbind throws because the first call already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ptrFrameLayout = null;
            target.recyclerView = null;
        }
    }
}

/*
 * Binds and releases the recycler view of InterviewRemarkPayActivity for Butter Knife. The
 * constructor looks up the view in the given source, and unbind clears it again.
 */
package com.vallenix.android.module.interview_qa.pay.remark;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_qa.R;

import butterknife.internal.Utils;

public class InterviewRemarkPayActivity_ViewBinding implements Unbinder {
    public InterviewRemarkPayActivity target;

    @UiThread
    public InterviewRemarkPayActivity_ViewBinding(InterviewRemarkPayActivity target,
                                                  View source) {
        this.target = target;

        // Throws if the layout has no R.id.recycler_view view of type RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source,
                                              R.id.recycler_view,
                                              "field 'recyclerView'",
                                              RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterviewRemarkPayActivity target = this.target;
        // A second call to unbind throws, because the first call nulls out the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}

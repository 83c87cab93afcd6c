/*
 * Butter Knife binding for One2OneLectureDetailActivity: the constructor assigns the title bar and
 * the RecyclerView from the source view and checks each type, and unbind nulls both and releases
 * the target.
 */
package com.vallenix.android.one_to_one.lecture.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.one_to_one.R;

import butterknife.internal.Utils;

public class One2OneLectureDetailActivity_ViewBinding implements Unbinder {
    public One2OneLectureDetailActivity target;

    @UiThread
    public One2OneLectureDetailActivity_ViewBinding(One2OneLectureDetailActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is of another class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        One2OneLectureDetailActivity target = this.target;
        // Calling unbind twice throws, since the first call cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleBar = null;
            target.recyclerView = null;
        }
    }
}

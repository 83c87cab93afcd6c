/*
 * Looks up the title bar in the given view, stores it on the activity, and clears that field again
 * on unbind.
 */
package com.vallenix.android.ke.hidden;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import butterknife.internal.Utils;

/**
 * Binds the title bar of the hidden lectures page by id.
 */
public class HiddenLectureListActivity_ViewBinding implements Unbinder {
    public HiddenLectureListActivity target;

    @UiThread
    public HiddenLectureListActivity_ViewBinding(HiddenLectureListActivity target, View source) {
        this.target = target;

        // Fails if the view has no title_bar of type TitleBar, and names the field in the error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        HiddenLectureListActivity target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
    }
}

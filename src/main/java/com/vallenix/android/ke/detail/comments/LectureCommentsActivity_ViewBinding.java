/*
 * Butter Knife binding for LectureCommentsActivity: the constructor finds the required title bar
 * in source and stores it in target.titleBar, and unbind clears both the target reference and that
 * field.
 */
package com.vallenix.android.ke.detail.comments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import butterknife.internal.Utils;

public class LectureCommentsActivity_ViewBinding implements Unbinder {
    public LectureCommentsActivity target;

    @UiThread
    public LectureCommentsActivity_ViewBinding(LectureCommentsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source,  R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        LectureCommentsActivity target  =  this.target;
        // A second unbind throws, because the first call nulls target.
        if (target  ==  null)  throw  new  IllegalStateException("Bindings already cleared.");
        this.target  =  null;

        target.titleBar = null;
    }
}

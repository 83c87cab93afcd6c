/*
 * Wires ExamPostView's three view fields and keeps the view as target so unbind can release them.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import butterknife.internal.Utils;

public class ExamPostView_ViewBinding implements Unbinder {
    public ExamPostView target;

    @UiThread
    public ExamPostView_ViewBinding(ExamPostView examPostView, View view) {
        this.target = examPostView;
        // container only needs to exist as a View; the other two must also match their classes.
        examPostView.container = Utils.findRequiredView(view, R.id.container, "field 'container'");
        examPostView.postUserInfoView = Utils.findRequiredViewAsType(view, R.id.post_userinfo_view, "field 'postUserInfoView'", PostUserInfoView.class);
        examPostView.postContentView = Utils.findRequiredViewAsType(view, R.id.post_content_view, "field 'postContentView'", ExamPostContentView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ExamPostView examPostView = this.target;
        // A first unbind nulls target and all three fields; calling it again throws
        // IllegalStateException.
        if (examPostView != null) {
            this.target = null;
            examPostView.container = null;
            examPostView.postUserInfoView = null;
            examPostView.postContentView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

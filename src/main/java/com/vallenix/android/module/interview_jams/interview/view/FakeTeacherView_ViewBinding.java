/*
 * Butter Knife binding for FakeTeacherView: the constructor finds the three child views by id in
 * the source view and stores them in the target's fields, and unbind clears them again. Nulling
 * the target on the first unbind makes a second call throw IllegalStateException.
 */
package com.vallenix.android.module.interview_jams.interview.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.videoplayer.FbVideoView;

import butterknife.internal.Utils;

public class FakeTeacherView_ViewBinding implements Unbinder {
    public FakeTeacherView target;

    @UiThread
    public FakeTeacherView_ViewBinding(FakeTeacherView target, View source) {
        this.target = target;

        // Typed lookups fail if the id is absent or the found view is not of the given class.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.fake_teacher_video, "field 'videoView'", FbVideoView.class);
        target.numberView = Utils.findRequiredViewAsType(source, R.id.fake_teacher_number, "field 'numberView'", TextView.class);
        target.videoEmptyView = Utils.findRequiredView(source, R.id.fake_teacher_video_empty, "field 'videoEmptyView'");
    }

    @Override
    public void unbind() {
        FakeTeacherView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.numberView = null;
        target.videoEmptyView = null;
    }
}

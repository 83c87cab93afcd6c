/*
 * Binds StudentVideoView's six child views by id from the source view and clears them on unbind.
 * Every lookup is required, so the source view tree must contain all six ids. Unbind may run only
 * once: it nulls the target first, and a second call throws IllegalStateException.
 */
package com.vallenix.android.module.interview_jams.interview.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.video.view.AudioVolumeView;
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;

import butterknife.internal.Utils;

public class StudentVideoView_ViewBinding implements Unbinder {
    public StudentVideoView target;

    @UiThread
    public StudentVideoView_ViewBinding(StudentVideoView target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.student_video, "field 'videoView'", YUVVideoView.class);
        // The close image is looked up as a plain View, so no type check is made.
        target.videoCloseView = Utils.findRequiredView(source, R.id.student_video_close_image, "field 'videoCloseView'");
        target.volumeView = Utils.findRequiredViewAsType(source, R.id.student_volume, "field 'volumeView'", AudioVolumeView.class);
        target.numberView = Utils.findRequiredViewAsType(source, R.id.student_number, "field 'numberView'", TextView.class);
        // The Group only controls the visibility of its member views; the time text itself is
        // bound separately below.
        target.timeArea = Utils.findRequiredViewAsType(source, R.id.student_time_group, "field 'timeArea'", Group.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.student_time, "field 'timeView'", TextView.class);
    }

    @Override
    public void unbind() {
        StudentVideoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields marks this binding as spent.
        this.target = null;

        target.videoView = null;
        target.videoCloseView = null;
        target.volumeView = null;
        target.numberView = null;
        target.timeArea = null;
        target.timeView = null;
    }
}

/*
 * Connects the holder to its layout when ButterKnife.bind runs in the holder's constructor. It
 * looks up the required student_videos view and stores it in the holder's studentVideosView field.
 */
package com.vallenix.android.module.interview_jams.leader_less.kao_chang;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.leader_less.view.StudentVideosView;

import butterknife.internal.Utils;

public class KaoChangStudentVideosViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public KaoChangStudentVideosViewHolder_ViewBinding(KaoChangStudentVideosViewHolder target, View source) {
        target.studentVideosView = Utils.findRequiredViewAsType(source, R.id.student_videos, "field 'studentVideosView'", StudentVideosView.class);
    }

    @Override
    public void unbind() {
    }
}

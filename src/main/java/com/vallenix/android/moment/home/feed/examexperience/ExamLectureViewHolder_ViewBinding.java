/*
 * Looks up the lecture view by id in the item view and stores it in the holder; unbind releases
 * nothing.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureContentView;

import butterknife.internal.Utils;

public class ExamLectureViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ExamLectureViewHolder_ViewBinding(ExamLectureViewHolder examLectureViewHolder, View view) {
        // Throws if R.id.lecture_view is absent or is not a LectureContentView.
        examLectureViewHolder.lectureView = Utils.findRequiredViewAsType(view, R.id.lecture_view, "field 'lectureView'", LectureContentView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}

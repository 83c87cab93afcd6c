/*
 * Fills the lecture holder's two child view fields from the inflated row. Each typed lookup throws
 * if its id is missing or the view has another class.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureActionsView;
import com.vallenix.android.moment.lecture.LectureContentView;

import butterknife.internal.Utils;

public class LectureViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public LectureViewHolder_ViewBinding(LectureViewHolder target, View source) {
        target.lectureContentView = Utils.findRequiredViewAsType(source, R.id.lecture_content_view, "field 'lectureContentView'", LectureContentView.class);
        target.lectureActionsView = Utils.findRequiredViewAsType(source, R.id.lecture_actions_view, "field 'lectureActionsView'", LectureActionsView.class);
    }

    /**
     * Nothing is cleared, since the target is not stored.
     */
    @Override
    public void unbind() {

    }
}

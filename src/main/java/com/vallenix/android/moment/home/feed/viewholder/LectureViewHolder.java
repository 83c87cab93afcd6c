/*
 * Feed row for a lecture built from one inflated layout that holds a content view and an actions
 * view. bind hands the same lecture to both children and gives the actions view the callbacks it
 * uses when the user acts on the lecture.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureActionsView;
import com.vallenix.android.moment.lecture.LectureContentView;

import unnamed.LectureActionCallbacks;

public class LectureViewHolder  extends RecyclerView.ViewHolder {
    @BindView(R.id.lecture_content_view)
    public LectureContentView lectureContentView;
    @BindView(R.id.lecture_actions_view)
    public LectureActionsView lectureActionsView;

    public LectureViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_lecture_item_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only the actions view receives the callbacks; the content view gets the lecture alone.
     */
    public void bind(Lecture lecture, LectureActionCallbacks postActionsListener) {
        lectureContentView.bindLecture(lecture);
        lectureActionsView.bindLecture(lecture, postActionsListener);
    }
}

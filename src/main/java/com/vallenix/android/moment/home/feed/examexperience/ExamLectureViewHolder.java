/*
 * RecyclerView holder that inflates the exam lecture layout and hands each Lecture to its
 * LectureContentView.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureContentView;

public class ExamLectureViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.lecture_view)
    public LectureContentView lectureView;

    public ExamLectureViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moment_exam_lecture, viewGroup, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindLecture(Lecture lecture) {
        // Passes the lecture straight through with no null check, so any null handling is left to
        // LectureContentView.
        lectureView.bindLecture(lecture);
    }
}

package com.vallenix.android.module.jingpinban.reservation.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import unnamed.ViewFinder;

/**
 * Binds the three holder views by id; a missing id or wrong type fails at lookup.
 */
public class DayLessonsAdapter$DayLessonViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DayLessonsAdapter$DayLessonViewHolder_ViewBinding(DayLessonsAdapter.DayLessonViewHolder holder, View view) {
        holder.title = ViewFinder.find(view, R.id.day_title, "field 'title'", TextView.class);
        holder.hint = ViewFinder.find(view, R.id.limit_hint, "field 'hint'", TextView.class);
        holder.recyclerView = ViewFinder.find(view, R.id.lesson_list, "field 'recyclerView'", RecyclerView.class);
    }
    @Override
    public void unbind() {
    }
}

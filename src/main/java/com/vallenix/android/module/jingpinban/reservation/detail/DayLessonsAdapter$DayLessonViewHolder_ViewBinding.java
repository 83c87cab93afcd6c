/*
 * Binds the three views of a DayLessonsAdapter.DayLessonViewHolder in ButterKnife's binding style.
 * Each field is looked up by id in the given item view and cast to its type, and the lookup fails
 * if the view is missing or of another type. unbind does nothing, so the holder keeps its view
 * references.
 */
package com.vallenix.android.module.jingpinban.reservation.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.jingpinban.R;

import butterknife.internal.Utils;

public class DayLessonsAdapter$DayLessonViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public DayLessonsAdapter$DayLessonViewHolder_ViewBinding(DayLessonsAdapter.DayLessonViewHolder holder, View view) {
        holder.title = Utils.findRequiredViewAsType(view, R.id.day_title, "field 'title'", TextView.class);
        holder.hint = Utils.findRequiredViewAsType(view, R.id.limit_hint, "field 'hint'", TextView.class);
        holder.recyclerView = Utils.findRequiredViewAsType(view, R.id.lesson_list, "field 'recyclerView'", RecyclerView.class);
    }
    @Override
    public void unbind() {
    }
}

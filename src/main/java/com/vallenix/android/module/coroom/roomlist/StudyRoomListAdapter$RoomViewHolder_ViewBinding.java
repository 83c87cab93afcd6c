/*
 * Assigns RoomViewHolder's name, avatar, teacher, seat, count and student-list views by looking up
 * their ids in the inflated room item layout. The holder's constructor then configures
 * studentListRecycler, so that lookup has to succeed first. unbind is empty, so the references
 * stay in place for as long as the holder lives.
 */
package com.vallenix.android.module.coroom.roomlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.coroom.R;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class StudyRoomListAdapter$RoomViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public StudyRoomListAdapter$RoomViewHolder_ViewBinding(StudyRoomListAdapter.RoomViewHolder target, View source) {
        target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
        target.teacherAvatar = Utils.findRequiredViewAsType(source, R.id.room_teacher_avatar, "field 'teacherAvatar'", SelectableRoundedImageView.class);
        target.teacherName = Utils.findRequiredViewAsType(source, R.id.room_teacher_name, "field 'teacherName'", TextView.class);
        target.emptySeat = Utils.findRequiredViewAsType(source, R.id.room_empty_seat_num, "field 'emptySeat'", TextView.class);
        target.studentListRecycler = Utils.findRequiredViewAsType(source, R.id.room_student_list_wrapper, "field 'studentListRecycler'", RecyclerView.class);
        target.studentNum = Utils.findRequiredViewAsType(source, R.id.room_study_student_num, "field 'studentNum'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}

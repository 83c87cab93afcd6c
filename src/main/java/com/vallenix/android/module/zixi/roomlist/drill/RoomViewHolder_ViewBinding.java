/*
 * ButterKnife.bind creates this class from RoomViewHolder's constructor, and it assigns the seven
 * bound fields by looking up their ids in the inflated row and casting each to its declared type.
 * The constructor uses studentListRecycler right after binding, so these lookups must have
 * succeeded by then. A missing or mistyped id fails here with an error naming the field.
 */
package com.vallenix.android.module.zixi.roomlist.drill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.zixi.R;
import com.joooonho.SelectableRoundedImageView;

import butterknife.internal.Utils;

public class RoomViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public RoomViewHolder_ViewBinding(RoomViewHolder target, View source) {
        target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
        target.teacherAvatar = Utils.findRequiredViewAsType(source, R.id.room_teacher_avatar, "field 'teacherAvatar'", SelectableRoundedImageView.class);
        target.teacherName = Utils.findRequiredViewAsType(source, R.id.room_teacher_name, "field 'teacherName'", TextView.class);
        target.emptySeat = Utils.findRequiredViewAsType(source, R.id.room_empty_seat_num, "field 'emptySeat'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.room_time, "field 'time'", TextView.class);
        // This must be a RecyclerView, because the holder gives it a layout manager, adapter and
        // decoration.
        target.studentListRecycler = Utils.findRequiredViewAsType(source, R.id.room_student_list_wrapper, "field 'studentListRecycler'", RecyclerView.class);
        target.studentNum = Utils.findRequiredViewAsType(source, R.id.room_study_student_num, "field 'studentNum'", TextView.class);
    }

    /**
     * Nothing is cleared here, so the fields keep their views after unbinding.
     */
    @Override
    public void unbind() {

    }
}

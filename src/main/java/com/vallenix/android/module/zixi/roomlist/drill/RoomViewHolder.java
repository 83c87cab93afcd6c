/*
 * Builds and fills one room row of the drill list. bindData copies a RoomsData.Room into the name,
 * teacher, seat, duration and student-count views. It also feeds a horizontal strip of student
 * avatars, whose adapter and decoration are made once per holder and reused on every bind. That
 * strip's layout stays frozen except while new data is set. A click on the row passes the last
 * bound room to the listener.
 */
package com.vallenix.android.module.zixi.roomlist.drill;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.roomlist.RoomsData;
import com.joooonho.SelectableRoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.Glide;
import unnamed.DrillRoomAdapter;
import unnamed.StudentAdapter;
import unnamed.StudentItemDecoration;

public class RoomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.room_name)
    public TextView roomName;
    @BindView(R.id.room_teacher_avatar)
    public SelectableRoundedImageView teacherAvatar;
    @BindView(R.id.room_teacher_name)
    public TextView teacherName;
    @BindView(R.id.room_empty_seat_num)
    public TextView emptySeat;
    @BindView(R.id.room_time)
    public TextView time;
    @BindView(R.id.room_student_list_wrapper)
    public RecyclerView studentListRecycler;
    @BindView(R.id.room_study_student_num)
    public TextView studentNum;
    /**
     * Receives the user count on each bind, before the adapter gets the new list.
     */
    public StudentItemDecoration decoration;

    public StudentAdapter studentAdapter;
    public RoomsData.Room room;
    public DrillRoomAdapter.Listener listener;

    public RoomViewHolder(@NonNull ViewGroup parent, DrillRoomAdapter.Listener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.zixi_room_list_item,
                parent, false));
        // The bound fields, studentListRecycler among them, are null before this call.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL,
                        false);
        studentAdapter = new StudentAdapter();
        studentListRecycler.setLayoutManager(layoutManager);
        studentListRecycler.setAdapter(studentAdapter);
        decoration = new StudentItemDecoration();
        studentListRecycler.addItemDecoration(decoration);
        itemView.setOnClickListener(this);

        // Freezing has the same effect as suppressLayout(true): the nested list neither lays out
        // nor takes scroll input. bindData lifts this only around setData.
        studentListRecycler.setLayoutFrozen(true);
    }

    public void bindData(RoomsData.Room room) {
        // room is stored before the null check, so after bindData(null) a row click hands null to
        // the listener.
        this.room = room;
        if (room == null) {
            return;
        }
        roomName.setText(room.getTitle() + "");
        String avatarUrl = null;
        String teacherNameStr = "";
        if (room.getEpisode() != null && room.getEpisode().getTeacher() != null) {
            // Passes the view's current pixel size, which is 0 by 0 if the row has not yet been
            // laid out.
            avatarUrl =
                    room.getEpisode().getTeacher().getAvatarUrl(teacherAvatar.getWidth(), teacherAvatar.getHeight());
            teacherNameStr = room.getEpisode().getTeacher().getName();
        }
        teacherName.setText(teacherNameStr != null ? teacherNameStr : "");
        // When the episode or teacher is missing, avatarUrl stays null and Glide is asked to load
        // null into the view.
        Glide.with(itemView.getContext()).load(avatarUrl).into(teacherAvatar);

        // For example, a capacity of 6 with 4 listed users gives 2; this count is also used below
        // to detect a full room.
        int emptySeatNum = room.getUserCapacity() - room.getDispatchedUserCount();
        // A live room shows a fixed text instead of the free-seat count.
        if (room.getStatus() == RoomsData.Room.LIVE) {
            emptySeat.setText("\u5df2\u5f00\u59cb");
        }  else {
            emptySeat.setText(Html.fromHtml(itemView.getContext().getString(R.string.zixi_room_item_empty_seat,
                    String.valueOf(emptySeatNum))));
        }

        // Zero minutes hides the duration view, and any other value shows it formatted into a
        // fixed text.
        if (room.getDurationMinutes() == 0) {
            time.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.VISIBLE);
            time.setText(String.format("\u65f6\u957f %dmin", room.getDurationMinutes()));
        }

        decoration.setCount(room.getUsers() == null ? 0 : room.getUsers().size());
        // Layout is unfrozen just long enough for the new users to be laid out, and then frozen
        // again.
        studentListRecycler.suppressLayout(false);
        studentAdapter.setData(room.getUsers(), room.getUserCapacity());
        studentListRecycler.suppressLayout(true);

        // Order matters: a full room wins over the live and waiting texts. Example: capacity 6
        // with 6 users shows the full text; 3 users in a LIVE room shows the on-study count; 0
        // users clears the view. Only exactly 0 free seats counts as full.
        if (emptySeatNum == 0) {
            studentNum.setText("\u5df2\u6ee1\u5458");
        } else if (room.getDispatchedUserCount() > 0) {
            if (room.getStatus() == RoomsData.Room.LIVE) {
                studentNum.setText(Html.fromHtml(itemView.getContext().getString(R.string.zixi_room_on_study_number,
                        room.getDispatchedUserCount())));
            } else {
                studentNum.setText(Html.fromHtml(itemView.getContext().getString(R.string.zixi_room_wait_study_number,
                        room.getDispatchedUserCount())));
            }
        } else {
            studentNum.setText(null);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The room is the one from the most recent bindData call.
        listener.onRoomClick(room);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

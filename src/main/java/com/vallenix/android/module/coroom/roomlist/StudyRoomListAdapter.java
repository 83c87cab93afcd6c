/*
 * Lays out the co-study room list as one header row followed by room rows, drawn from a mixed list
 * of objects. The row type comes from each item's class: a CoStudyRoomList gives the header, and
 * anything else gives a room row. onCreateViewHolder and onBindViewHolder both follow that split.
 * Both holders read the adapter's shared items and listener, and report clicks through
 * RoomActionListener to the owning screen. The header's quick-study entry opens the first room
 * with a free seat. That search runs over the header's complete lesson list, so it can pick a room
 * beyond the rows the count limit lets through.
 */
package com.vallenix.android.module.coroom.roomlist;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.coroom.R;
import com.vallenix.android.module.coroom.data.CoStudyRoom;
import com.vallenix.android.module.coroom.data.CoStudyRoomList;
import com.joooonho.SelectableRoundedImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.RoomItemDecoration;
import unnamed.StudentAdapter;

public class StudyRoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The limit covers all rows, the header included, so at most seven room rows appear.
     */
    private final int ROOM_MAX_NUM = 8;
    public RoomActionListener listener;
    /**
     * Null until setItems is called; getItemCount treats null as zero rows, so nothing is bound
     * before data arrives.
     */
    public List<Object> items;

    public StudyRoomListAdapter(RoomActionListener listener) {
        this.listener = listener;
    }

    /**
     * Example: a header plus 10 rooms makes 11 items, min(11, 8) gives 8, and the rows shown are
     * the header and the first 7 rooms.
     */
    @Override
    public int getItemCount() {
        // The header counts towards the limit
        return Math.min(items == null ? 0 : items.size(), ROOM_MAX_NUM);
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof CoStudyRoomList) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Replaces the whole list and redraws every row; no per-item diffing is done.
     */
    public void setItems(@NonNull List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindHeader((CoStudyRoomList) items.get(position));
        } else if (holder instanceof RoomViewHolder) {
            ((RoomViewHolder) holder).bindRoom((CoStudyRoom) items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeaderViewHolder(parent);
        } else {
            return new RoomViewHolder(parent);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.room_list_toolbar)
        public TitleBar titleBar;
        @BindView(R.id.study_history_entry)
        public View zixiHistoryEntry;
        @BindView(R.id.convention_entry)
        public View zixiConventionEntry;
        @BindView(R.id.rank_entry)
        public View zixiRankEntry;
        @BindView(R.id.room_list_header_subtitle)
        public TextView subTitle;
        @BindView(R.id.quickly_study_entry)
        public View quicklyStudyEntry;

        /**
         * Click listeners are attached once here, when the holder is created, and read the
         * adapter's listener at click time. Tracking is reported whether or not a listener is set.
         */
        public HeaderViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.coroom_study_room_list_header, parent, false));
            ButterKnife.bind(this, itemView);
            titleBar.getBackImageView().setOnClickListener((View view) -> {
                if (listener != null) {
                    listener.goBack();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            zixiRankEntry.setOnClickListener((View view) -> {
                if (listener != null) {
                    listener.openRankList();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            zixiHistoryEntry.setOnClickListener((View view) -> {
                if (listener != null) {
                    listener.openHistory();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            zixiConventionEntry.setOnClickListener(view -> {
                if (listener != null) {
                    listener.showConvention();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            quicklyStudyEntry.setOnClickListener(view -> {
                if (listener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Only position 0 is checked, which is where showRoomList places the header.
                if (items.get(0) instanceof CoStudyRoomList) {
                    CoStudyRoomList headerItem = (CoStudyRoomList) items.get(0);
                    int index = findAvailableRoomIndex(headerItem.getLessons());
                    if (index >= 0) {
                        listener.openStudyRoom(headerItem.getLessons().get(index));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        // Index of the first room with a free seat, or -1
        public final int findAvailableRoomIndex(@Nullable List<CoStudyRoom> rooms){
            if(rooms==null){
                return -1;
            }
            // A room is free when its capacity is greater than its dispatched count; capacity 6
            // with 6 dispatched is full, and 6 with 5 is free.
            for (CoStudyRoom room : rooms) {
                if (room.getUserCapacity() > room.getDispatchedUserCount()) {
                    return rooms.indexOf(room);
                }
            }
            return -1;
        }

        /**
         * The subtitle uses the list's total user count. The quick-study entry is made visible
         * only when some room has a free seat; this method never hides it.
         */
        public void bindHeader(CoStudyRoomList info) {
            subTitle.setText(Html.fromHtml(itemView.getContext().getString(R.string.coroom_list_on_study_number, info.getUserCount())));
            subTitle.setVisibility(View.VISIBLE);
            if (findAvailableRoomIndex(info.getLessons()) >= 0) {
                quicklyStudyEntry.setClickable(true);
                quicklyStudyEntry.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each room row shows the room name, the teacher, the number of empty seats, the students
     * present and a count; tapping the row opens that room.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.room_name)
        public TextView roomName;
        @BindView(R.id.room_teacher_avatar)
        public SelectableRoundedImageView teacherAvatar;
        @BindView(R.id.room_teacher_name)
        public TextView teacherName;
        @BindView(R.id.room_empty_seat_num)
        public TextView emptySeat;
        @BindView(R.id.room_student_list_wrapper)
        public RecyclerView studentListRecycler;
        @BindView(R.id.room_study_student_num)
        public TextView studentNum;

        public StudentAdapter studentAdapter;

        public RoomViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.coroom_room_list_item, parent, false));
            ButterKnife.bind(this, itemView);
            // The students are shown in a horizontal row with its own adapter and decoration,
            // created once for each holder and refilled on every bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            studentAdapter = new StudentAdapter();
            studentListRecycler.setLayoutManager(linearLayoutManager);
            studentListRecycler.setAdapter(studentAdapter);
            studentListRecycler.addItemDecoration(new RoomItemDecoration());
            itemView.setOnClickListener(this);
            // Freezing the layout keeps the student strip from scrolling.
            studentListRecycler.setLayoutFrozen(true);
        }

        /**
         * A null room leaves the row's views as they were last bound.
         */
        public void bindRoom(CoStudyRoom room) {
            if (room == null) {
                return;
            }
            // The url stays null when the room has no episode or the episode has no teacher, and
            // Glide is then given null for the avatar.
            String url = null;
            if (room.getEpisode() != null) {
                roomName.setText("" + room.getEpisode().getTitle());
                if (room.getEpisode().getTeacher() != null) {
                    url = room.getEpisode().getTeacher().getAvatarUrl(teacherAvatar.getWidth(), teacherAvatar.getHeight());
                    String name = room.getEpisode().getTeacher().getName();
                    teacherName.setText(name != null ? name : "");
                }
            }
            Glide.with(itemView.getContext()).load(url).into(teacherAvatar);
            // The empty-seat count is capacity minus dispatched users; for example 8 minus 5 shows
            // 3.
            emptySeat.setText(
                    Html.fromHtml(itemView.getContext()
                            .getString(R.string.coroom_list_item_empty_seat, room.getUserCapacity() - room.getDispatchedUserCount()))
            );
            studentAdapter.setUsers(room.getUsers());
            studentNum.setText(Html.fromHtml(itemView.getContext().getString(R.string.coroom_this_on_study_number, room.getDispatchedUserCount())));
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The layout position indexes straight into items. The instanceof check skips the
            // header, although the header uses HeaderViewHolder and never reaches this listener.
            Object item = items.get(getLayoutPosition());
            if (item instanceof CoStudyRoom) {
                CoStudyRoom studyRoom = (CoStudyRoom) item;
                listener.openStudyRoom(studyRoom);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Put into the adapter's constructor; the header's back, rank, history, convention and
     * quick-study entries and every room row click report through these methods.
     */
    public interface RoomActionListener {
        void openStudyRoom(@NonNull CoStudyRoom studyRoom);

        void openRankList();

        void openHistory();

        void showConvention();

        void goBack();
    }

}

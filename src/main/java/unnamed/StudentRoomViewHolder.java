/*
 * Shows a study room's other students in a grid. bindRoom takes the Live engine from the view
 * model, creates a StudentAdapter and installs a grid layout once the RecyclerView has been
 * measured. Engine callbacks for room info and mic changes reorder and redraw the users, and
 * lessonState observations replace the user list. The adapter orders users so that those whose
 * speaker entry has video open come first. Each cell shows a nickname and a circular avatar. The
 * adapter field is shared by the holder, the engine callback and updateUsers.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.studyroom.StudyRoomViewModel;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.ArrayList;
import java.util.List;

public class StudentRoomViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public StudentRoomViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.zixi_room_student_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Expects to be called after construction with a view model whose engine may be missing.
     */
    public void bindRoom(LifecycleOwner lifecycleOwner, StudyRoomViewModel viewModel) {
        Context context = itemView.getContext();
        recyclerView = itemView.findViewById(R.id.room_student_recycler_view);
        Live live = viewModel.getLive();
        // Without the engine, only an error message is posted. adapter stays null and lessonState
        // is not observed, so updateUsers never runs from this call.
        if (live == null) {
            viewModel.getErrorMessage().postValue("引擎初始化失败，可尝试请退出重进");
            return;
        }
        adapter = new StudentAdapter(live);
        // Deferred with post so that the RecyclerView has been laid out and getMeasuredWidth is no
        // longer 0.
        recyclerView.post(() -> {
            // Aims for columns about 150dp wide. For example, a measured width of 1800 px with 450
            // px per 150dp gives 4 columns, and a 900 px width gives 2, which the next line raises
            // to 3.
            int spanCount = (int) Math.ceil(recyclerView.getMeasuredWidth() / DensityUtils.dp2px(150.0F));
            spanCount = spanCount < 3 ? 3 : spanCount;

            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        });
        // The engine callback only reorders and redraws users already held. Which users are listed
        // comes from lessonState.
        live.addEngineCallback(new EngineCallback() {
            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                refreshAdapter();
            }

            // sortUsersByVideo leaves the order unchanged while the engine has no room info, so in
            // that case this only redraws.
            public final void refreshAdapter() {
                if (adapter != null) {
                    adapter.sortUsersByVideo();
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onMicApproved(UserInfo userInfo, int duration, boolean isLatest, boolean showMutePrompt, boolean prompt, boolean camera) {
                // Refreshes only when prompt is true; other approvals leave the grid as it is.
                if (!prompt) {
                    return;
                }
                refreshAdapter();
            }
            @Override
            public void onMicCanceled(int micId, int userId) {
                refreshAdapter();
            }
        });
        // Ties list updates to lifecycleOwner. Each new lesson value replaces the adapter's users.
        viewModel.lessonState.observe(lifecycleOwner, this::updateUsers);
    }

    public void updateUsers(ZixiLesson lesson) {
        List<ZixiStudyRoom.RoomUser> users = new ArrayList<>();
        for (ZixiStudyRoom.RoomUser user : lesson.getStudyRoom().roomUsers) {
            // The current user's own entry is skipped, so they don't appear in their own grid.
            if (user.getId() == UserManager.getInstance().getUserIdOrZero()) {
                continue;
            }
            users.add(user);
        }
        // After replacing the users, reorders them by video state and redraws all cells.
        adapter.setUsers(users);
        adapter.sortUsersByVideo();
        adapter.notifyDataSetChanged();
    }

    /**
     * Set in bindRoom and null before that, or when the engine is missing.
     */
    public StudentAdapter adapter;

    /**
     * Keeps its own list of users. setUsers copies entries into it rather than keeping the
     * caller's list.
     */
    public static class StudentAdapter extends RecyclerView.Adapter<StudentInfoViewHolder> {
        public List<ZixiStudyRoom.RoomUser> users = new ArrayList<>();
        public Live live;

        public StudentAdapter(Live live) {
            this.live = live;
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        @Override
        public void onBindViewHolder(@NonNull StudentInfoViewHolder holder, int position) {
            ZixiStudyRoom.RoomUser user = users.get(position);
            holder.bindUser(user);
        }

        @NonNull
        @Override
        public StudentInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StudentInfoViewHolder(parent);
        }

        public void setUsers(List<ZixiStudyRoom.RoomUser> users) {
            this.users.clear();
            this.users.addAll(users);
        }

        /**
         * Stable partition: users with open video come first and the others follow, each group
         * keeping its prior order. For example, [A no video, B video, C video] becomes [B, C, A].
         */
        public void sortUsersByVideo() {
            RoomInfo roomInfo = live.getRoomInfo();
            if (roomInfo == null) {
                return;
            }
            List<ZixiStudyRoom.RoomUser> videoedUsers = new ArrayList<>();
            List<ZixiStudyRoom.RoomUser> pureuers = new ArrayList<>();
            for (ZixiStudyRoom.RoomUser user : users) {
                // The user id is cast to int to match getSpeakerByUid. A user with no speaker
                // entry counts as having no video.
                Speaker speakerByUid = roomInfo.getSpeakerByUid((int) user.getId());
                if (speakerByUid != null && speakerByUid.isVideoOpen()) {
                    videoedUsers.add(user);
                } else {
                    pureuers.add(user);
                }
            }
            // Cleared and refilled in place, so the list that onBindViewHolder reads from stays
            // the same object.
            users.clear();
            users.addAll(videoedUsers);
            users.addAll(pureuers);
        }
    }

    public static class StudentInfoViewHolder extends RecyclerView.ViewHolder {
        public StudentInfoViewHolder(ViewGroup parent) {
            super(ViewUtils.inflateView(parent, R.layout.zixi_room_student_info_view, false));
        }

        /**
         * Sets the nickname and loads the avatar.
         */
        public void bindUser(ZixiStudyRoom.RoomUser user) {
            new ViewHelper2(itemView).setText(R.id.room_student_avatar_name, user.getNickName());
            ImageView img = itemView.findViewById(R.id.room_student_avatar);
            // Glide ties the request to the ImageView, crops the avatar to a circle, and shows the
            // default avatar while loading and on error.
            Glide.with(img).load(user.getAvatarUrl()).apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default)).into(img);
        }
    }

}

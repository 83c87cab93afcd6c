/*
 * Drives the teacher panel of a study-room video page: it shows the teacher and local-user video
 * streams, a short row of student avatars and a chat list fed by the live engine. initialize wires
 * the views, a lesson-state observer and one EngineCallback; engine events then update videos,
 * mute and ban state and messages. Its lifecycle observer is registered only when the engine
 * exists, and onDestroy stops both players and unregisters the callback. visible and invisible
 * start or stop both players as the holder scrolls in or out of view. Messages live in one
 * LimitedList shared by the holder and its adapter.
 */
package com.vallenix.android.module.zixi.studyroom.video;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.video.components.InputComponent;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.RotationBitmap;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.studyroom.StudyRoomViewModel;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DimenUtils;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LimitedList;
import unnamed.ListUtils;
import unnamed.MessageInputCallback;
import unnamed.SpeakerStateModel;
import unnamed.UserManager;
import unnamed.ViewUtils;
import unnamed.VisibilityAware;

public class TeacherVH extends RecyclerView.ViewHolder implements LifecycleObserver, VisibilityAware {
    @BindView(R.id.room_big_video)
    public YUVVideoView bigVideoView;
    @BindView(R.id.room_little_video_area)
    public View mineVideoArea;
    @BindView(R.id.room_little_video)
    public YUVVideoView littleVideoView;
    @BindView(R.id.room_little_video_audio_state)
    public ImageView littleVideoAudioView;
    @BindView(R.id.room_teacher_avatar)
    public ImageView teacherAvatarView;
    @BindView(R.id.room_teacher_name)
    public TextView teacherNameView;
    @BindView(R.id.room_student_recycler_view)
    public RecyclerView studentRecyclerView;
    @BindView(R.id.room_teacher_not_online)
    public View teacherNotOnline;
    @BindView(R.id.at_me_container)
    public View atMeContainer;
    @BindView(R.id.room_message_list)
    public RecyclerView messageRecyclerView;

    @BindView(R.id.room_message_input_tip)
    public View messageInputTipView;

    /**
     * Created in initialize over messageCache, so it is null until initialize runs.
     */
    public MessageAdapter messageAdapter;
    /**
     * Set by bindTeacher; the engine callbacks compare user ids against it to pick out the
     * teacher's enter, quit and video-switch events.
     */
    public long teacherUserId;
    /**
     * Latest message that mentions the current user; the at-me banner scrolls to it when tapped
     * and then clears it.
     */
    public Message atMeMessage;

    /**
     * Chooses which player shows the teacher: true puts the teacher in bigVideoView and the local
     * user's frames in littleVideoView, false swaps them.
     */
    public boolean bigVideoMain = true;
    /**
     * Same instance the MessageAdapter reads, so an add followed by notifyDataSetChanged is enough
     * to show a new message.
     */
    public LimitedList<Message> messageCache = new LimitedList<>(100);
    public Live live;
    /**
     * Kept so a repeated initialize and onDestroy can remove exactly the callback that was added.
     */
    public EngineCallback engineCallback;

    public TeacherVH(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.zixi_room_video_view, parent, false));
        // Fills every @BindView field from the inflated item view; all later code assumes these
        // are non-null.
        ButterKnife.bind(this, this.itemView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        bigVideoView.stopPlayer();
        littleVideoView.stopPlayer();
        live.removeEngineCallback(engineCallback);
    }

    @Override
    public void visible() {
        bigVideoView.startPlayer();
        littleVideoView.startPlayer();
    }

    @Override
    public void invisible() {
        bigVideoView.stopPlayer();
        littleVideoView.stopPlayer();
    }

    /**
     * Order matters: view setup first, then the engine check, which aborts before any lifecycle
     * observer, lesson observer or engine callback is registered if no engine exists.
     */
    public void initialize(LifecycleOwner lifecycleOwner, Window window, StudyRoomViewModel studyRoomVM, ViewGroup root) {
        Context context = itemView.getContext();
        bigVideoView.setBackgroundColor(0xFF191A26);
        littleVideoView.setBackgroundColor(0xFF191A26);

        studentRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The base method zeroes outRect, so right becomes -10dp and each avatar overlaps its
        // right-hand neighbour by 10dp.
        studentRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right -= DimenUtils.dpToPx(10);
            }
        });

        messageAdapter = new MessageAdapter(messageCache);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        messageRecyclerView.setAdapter(messageAdapter);

        messageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public int spacing = DimenUtils.dpToPx(6);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 6dp above every message except the first, so the list has no top gap.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top += spacing;
                }
            }
        });

        atMeContainer.setOnClickListener(v -> {
            if (atMeMessage != null) {
                scrollToMessage(atMeMessage);
            }
            hideAtMe();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        Live live = studyRoomVM.getLive();
        // Without an engine only the view setup above remains; an error text is posted to the view
        // model.
        if (live == null) {
            studyRoomVM.getErrorMessage().setValue("引擎初始化失败，可尝试请退出重进");
            return;
        }
        InputComponent inputComponent = new InputComponent(lifecycleOwner, window, root);
        inputComponent.hideInput();
        messageInputTipView.setOnClickListener(v -> {
            // The callback object gets this holder and the engine so it can act on what is typed.
            inputComponent.showInput(50, new MessageInputCallback(this, live));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Registering the observer lets onDestroy stop both players and drop the engine callback
        // when the owner is destroyed.
        lifecycleOwner.getLifecycle().addObserver(this);

        // Fires on each lesson update; it needs room info from the engine, so it does nothing
        // until the engine has reported a room.
        studyRoomVM.lessonState.observe(lifecycleOwner, lesson -> {
            RoomInfo rootRoomInfo = live.getRoomInfo();
            if (rootRoomInfo == null) {
                return;
            }
            updateTeacherVideo(rootRoomInfo.getTeacherSpeaker() != null, rootRoomInfo.isTeacherVideoOpened());
            mineVideoArea.setVisibility(View.VISIBLE);
            littleVideoView.setVideoVisible(true);

            List<ZixiStudyRoom.RoomUser> roomUsers = lesson.getStudyRoom().roomUsers;
            // Caps the avatar row at 8: with 12 users, subList(0, 8) shows the first 8; with 3,
            // all 3.
            int studentCount = Math.min(roomUsers.size(), 8);
            studentRecyclerView.setAdapter(new StudentAvatarAdapter(roomUsers.subList(0, studentCount)));

            // Also refreshes teacherUserId, which the engine callbacks below filter on.
            bindTeacher(lesson);
        });
        this.live = live;
        // Drops a callback left by an earlier initialize on this holder so events are not handled
        // twice.
        live.removeEngineCallback(engineCallback);
        live.addEngineCallback(engineCallback = new EngineCallback() {

            @Override
            public void onChatMessagedReceived(Message message) {
                addMessage(message);
            }

            @Override
            public void onSystemMessage(Message message) {
                addMessage(message);
            }

            @Override
            public void onMuteMic(int targetUserId, boolean mute) {
                // Only the current user's mute change is reflected, in the small audio icon.
                if (UserManager.isCurrentUser(targetUserId)) {
                    updateAudioState(true, !mute);
                }
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                refreshRoomState(roomInfo);
            }

            @Override
            public void onUserEntered(int userId) {
                if (userId == teacherUserId) {
                    // The room's stored video flag decides whether the teacher's video shows as
                    // soon as the teacher is present.
                    updateTeacherVideo(true, live.getRoomInfo().isTeacherVideoOpened());
                }
            }

            @Override
            public void onUserQuited(int userId) {
                if (userId == teacherUserId) {
                    updateTeacherVideo(false, live.getRoomInfo().isTeacherVideoOpened());
                }
            }

            @Override
            public void onUserVideoSwitchChanged(int userId, boolean open) {
                if (userId == teacherUserId) {
                    (bigVideoMain ? bigVideoView : littleVideoView).setVideoVisible(open);
                }
            }

            @Override
            public void onAllUserBanned() {
                // All four ban events recompute the input tip from the full room info rather than
                // from the event's arguments.
                updateInputTip(live.getRoomInfo());
            }

            @Override
            public void onUserBanned(int targetUserId) {
                updateInputTip(live.getRoomInfo());
            }

            @Override
            public void onAllUserUnBanned() {
                updateInputTip(live.getRoomInfo());
            }

            @Override
            public void onUserUnBanned(int targetUserId) {
                updateInputTip(live.getRoomInfo());
            }

            @Override
            public void onVideoYUV(int type, int uid, SpeakerStateModel.SpeakerState speakerState) {
                // Type 20 frames go to whichever player holds the teacher; other frames are used
                // only when they belong to the current user.
                if (type == 20) {
                    YUVVideoView videoView = bigVideoMain ? bigVideoView : littleVideoView;
                    videoView.enqueueFrame(speakerState);
                } else {
                    // the user's own frames go to the secondary view and are passed on as a bitmap
                    if (UserManager.getInstance().getUserId() == uid) {
                        // The local user's frames go to the player not holding the teacher, and a
                        // snapshot of that player is handed to the view model with rotation 0.
                        YUVVideoView videoView = bigVideoMain ? littleVideoView : bigVideoView;
                        videoView.enqueueFrame(speakerState);
                        studyRoomVM.sendBitmap(new RotationBitmap(0, videoView.getBitmap()));
                    }
                }
            }

            public final void addMessage(Message message) {
                messageCache.add(message);
                messageAdapter.notifyDataSetChanged();
                // Scrolls to the item just added; the size is at least 1 here because the add came
                // first.
                messageRecyclerView.scrollToPosition(messageCache.getItems().size() - 1);
                if (message.isAtSomebody(UserManager.getInstance().getUserId())) {
                    showAtMeMessage(message);
                }
            }
        });
        // Applies room state that arrived before the callback was registered, since onRoomInfo
        // would not fire for it.
        if (live.getRoomInfo() != null) {
            refreshRoomState(live.getRoomInfo());
        }
    }

    public final void scrollToMessage(Message message) {
        // Messages no longer in the cache give -1 and are skipped, so a tap on an old mention does
        // nothing.
        int location = messageAdapter.indexOfMessage(message);
        if (location >= 0) {
            messageRecyclerView.smoothScrollToPosition(location);
        }
    }

    /**
     * Touches only the player currently holding the teacher; offline hides it and shows the
     * not-online view, online shows it with video on or off per isVideoOpened.
     */
    public final void updateTeacherVideo(boolean isTeacherOnline, boolean isVideoOpened) {
        YUVVideoView videoView = bigVideoMain ? bigVideoView : littleVideoView;
        if (isTeacherOnline) {
            teacherNotOnline.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoVisible(isVideoOpened);
        } else {
            teacherNotOnline.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            videoView.setVideoVisible(false);
        }
    }

    public final void updateInputTip(RoomInfo roomInfo) {
        if (roomInfo == null) {
            return;
        }
        // The tip, which opens the input box, shows only when neither a room-wide ban nor a ban on
        // the current user is active.
        ViewUtils.setVisible(messageInputTipView, !roomInfo.isBanAllMessage()
                && !roomInfo.isUserChatBanned(UserManager.getInstance().getUserId()));
    }

    /**
     * shouldShow controls the icon's visibility, while open picks the open or closed drawable even
     * when hidden.
     */
    public final void updateAudioState(boolean shouldShow, boolean open) {
        ViewUtils.setVisible(littleVideoAudioView, shouldShow);
        littleVideoAudioView.setImageResource(open ? R.drawable.zixi_room_audio_open : R.drawable.zixi_room_audio_close);
    }

    /**
     * Called with non-null room info only, from onRoomInfo and after an initial null check; a
     * current user without a speaker entry gets the audio icon hidden.
     */
    public final void refreshRoomState(RoomInfo roomInfo) {
        updateInputTip(roomInfo);
        Speaker selfSpeaker = roomInfo.getSpeakerByUid(UserManager.getInstance().getUserId());
        if (selfSpeaker == null) {
            updateAudioState(false, false);
        } else {
            updateAudioState(true, selfSpeaker.isAudioOpen());
        }
    }

    public void bindTeacher(ZixiLesson lesson) {
        Teacher teacher = lesson.getStudyRoom().getTeacher();
        teacherNameView.setText(teacher.getName());
        // Requests an avatar sized for 24dp with a circular crop and a default placeholder.
        Glide.with(teacherAvatarView.getContext())
                .load(teacher.getAvatarUrl(DimenUtils.dpToPx(24), DimenUtils.dpToPx(24)))
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                .into(teacherAvatarView);
        this.teacherUserId = teacher.getUserId();
    }

    public final void showAtMeMessage(Message message) {
        this.atMeMessage = message;
        atMeContainer.setVisibility(View.VISIBLE);
    }

    public final void hideAtMe() {
        this.atMeMessage = null;
        atMeContainer.setVisibility(View.GONE);
    }

    /**
     * Binds a fixed list given at construction; each lesson update replaces the whole adapter
     * rather than updating this one.
     */
    public static class StudentAvatarAdapter extends RecyclerView.Adapter {
        public final List<ZixiStudyRoom.RoomUser> roomUsers;

        public StudentAvatarAdapter(List<ZixiStudyRoom.RoomUser> roomUsers) {
            this.roomUsers = roomUsers;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView avatarImageView = holder.itemView.findViewById(R.id.avatar);
            RequestManager requestBuilder = Glide.with(avatarImageView);
            // Sets the defaults on the request manager before loading, so the placeholder and
            // error image apply to this load.
            requestBuilder.applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default));
            requestBuilder.load(roomUsers.get(position).getAvatarUrl()).into(avatarImageView);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zixi_room_video_student_avatar, parent, false);
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public int getItemCount() {
            return roomUsers.size();
        }
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(@NonNull ViewGroup parent) {
            super(ViewUtils.inflateView(parent.getContext(), R.layout.zixi_room_message_item_view));
        }

        /**
         * The item layout's root is expected to be a TextView; the cast fails otherwise.
         */
        public void bindMessage(Message message) {
            TextView contentView = (TextView) itemView;
            SpanUtils builder = SpanUtils.with(contentView);
            builder.append(message.getUserName() + "：");
            // SpanUtils applies this colour to the name segment just appended: userType 2 gets
            // blue, any other type yellow, and the content keeps the default colour.
            builder.setForegroundColor(message.getUserType() == 2 ? 0xFF75A3FF : 0xFFFCD900);
            builder.append(message.getContent());
            contentView.setText(builder.create());
        }
    }

    public static class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
        public LimitedList<Message> messages;

        public MessageAdapter(LimitedList<Message> messages) {
            this.messages = messages;
        }

        @NonNull
        @Override
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            holder.bindMessage(messages.getItems().get(position));
        }

        @Override
        public int getItemCount() {
            return messages.getItems().size();
        }

        /**
         * Matches by id rather than by reference and returns the first match, or -1 for an empty
         * list or no match.
         */
        public int indexOfMessage(Message message) {
            if (messages == null || ListUtils.isEmpty(messages.getItems())) {
                return -1;
            }
            for (int i = 0; i < messages.getItems().size(); i++) {
                if (messages.getItems().get(i).getId() == message.getId()) {
                    return i;
                }
            }
            return -1;
        }
    }
}

/*
 * Plays back a recorded study-room session in a three-column grid: the full-width first cell holds
 * the teacher view with slides, and every later cell is a student seat. Setup is spread over three
 * lifecycle calls. onCreate reads the id argument and the shared view model, onCreateView builds
 * the grid and adapter, and onActivityCreated creates the message presenter, registers the engine
 * callback and requests the room detail. That order matters because the callbacks and the detail
 * response write straight into the adapter and the recycler view's view holders. Chat counters,
 * the page index (mode) and the dialog references live in fields inherited from RoomBaseFragment
 * and are shared by all these paths.
 */
package com.vallenix.android.module.zixi.gridroom.analysis;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.KeynoteInfo;
import com.vallenix.android.module.video.data.MediaInfo;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomEvent;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.base.OfflineBottomBar;
import com.vallenix.android.module.zixi.gridroom.base.RoomBaseFragment;
import com.vallenix.android.module.zixi.gridroom.chat.RoomMessagePresenter;
import com.vallenix.android.module.zixi.gridroom.widget.ViewExamQuestionsDialog;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ChatPresenter;
import unnamed.MessageListener;
import unnamed.MainThreadScheduler;
import unnamed.UserManager;
import unnamed.KeApiFactory;
import unnamed.ToastUtils;
import unnamed.SpeakerStateModel;
import io.reactivex.schedulers.Schedulers;
import unnamed.ListenerFactory;
import unnamed.ZixiRoomManager;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import unnamed.DimenUtils;
import unnamed.GridSpaceDecoration;
import unnamed.CollectionUtils2;
import unnamed.JsonUtils2;

public class GridLayoutPlaybackFragment extends RoomBaseFragment implements ChatPresenter.Callback {
    @BindView(R.id.input_wrapper)
    public View inputWrapper;
    @BindView(R.id.video_bar_wrapper)
    public ViewGroup bottomWrapper;
    public GridLayoutRoomAdapter adapter;
    public GridlayoutRoomViewModel viewModel;
    public OfflineBottomBar bottomBar;
    /**
     * True while the bottom bar is slid off-screen; animateBottomWrapper flips it on every call,
     * and onEndClass reads it to decide whether to hide the bar and pause.
     */
    public boolean bottomHidden = false;

    /**
     * 工厂方法
     *
     * @param lessonId zixiId
     * @return GridLayoutPlaybackFragment
     */
    public static GridLayoutPlaybackFragment newInstance(long lessonId) {
        GridLayoutPlaybackFragment fragment = new GridLayoutPlaybackFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads back into lastSyncTime.
        bundle.putLong("zixiId", lessonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate, so viewModel is already set; the host activity must be an
        // FbActivity or this cast throws.
        messagePresenter = new RoomMessagePresenter((FbActivity) requireActivity(), viewModel.getEngine().getEngine());
        messagePresenter.registerListener(ListenerFactory.get(MessageListener.class));
        // Registered only now, after onCreateView has created the adapter and grid, because every
        // callback touches them.
        registerEngineCallback();
        //请求直播间信息
        loadZixiDetail(lastSyncTime);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong returns 0 when the key is absent, so a fragment built without newInstance
            // requests id 0.
            lastSyncTime = getArguments().getLong("zixiId");
        }
        viewModel = (GridlayoutRoomViewModel) ZixiRoomManager.getInstance(requireActivity()).getRoomViewModel(requireActivity());

        if (UserManager.getInstance().isLoggedIn()) {
            // If nobody is logged in, userId keeps its inherited default, and the self-checks in
            // updateAudioState and updateSpeakerPermissions then match no real user.
            userId = UserManager.getInstance().getUserId();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.zixi_room_grid_layout_fragment,
                container, false);
        ButterKnife.bind(this, root);
        titleBar.setRightTextColor(R.color.zixi_room_time_color);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                3, RecyclerView.VERTICAL, false);
        // The first item takes all three spans and every other item takes one; with seven items
        // the grid shows one teacher row, then two rows of three seats.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 3 : 1;
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(
                    @NonNull
                    Rect outRect,
                    @NonNull
                    View view,
                    @NonNull
                    RecyclerView parent,
                    @NonNull
                    RecyclerView.State state
            ) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        //初始化直播间用户
        adapter = new GridLayoutRoomAdapter();
        recyclerView.setAdapter(adapter);
        // The spacing decoration is told the same column count (3) as the layout manager and puts
        // 4dp between cells.
        recyclerView.addItemDecoration(new GridSpaceDecoration(3, DimenUtils.dp(4), 0));
        setupViews();

        return root;
    }

    public final void setupViews() {
        // The bottom bar drives playback through the shared engine; onEndClass and onPause call
        // its pausePlayback.
        bottomBar = new OfflineBottomBar(bottomWrapper, viewModel.getEngine(), (orderQuestionDialogContent) -> {

        });

        // Tapping any grid item slides the bottom bar in or out.
        adapter.setClickListener(v -> {
            animateBottomWrapper();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Playback has no sending side, so the audio button and text input are hidden.
        titleBar.getRightImgageView().setVisibility(View.GONE);
        audioBtn.setVisibility(View.GONE);
        inputWrapper.setVisibility(View.GONE);
    }

    public final void loadZixiDetail(long lastUpdateTime) {
        // The first observeOn moves doOnNext to an io thread, so the room is stored in the view
        // model before onData runs on the main thread.
        KeApiFactory.createKeApi().getZixiDetail(lastUpdateTime)
                .observeOn(Schedulers.io())
                .doOnNext(rsp -> {
                    ZixiDetail data = rsp.getData();
                    // Empty or missing lesson lists are skipped here; only the first lesson's room
                    // is used.
                    if (data != null && data.lessonList != null && data.lessonList.size() > 0) {
                        if (data.lessonList.get(0).getStudyRoom() != null) {
                            viewModel.setRoom(data.lessonList.get(0).getStudyRoom());
                        }
                    }
                })
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserverNew<BaseRsp<ZixiDetail>>() {
                    @Override
                    public void handleError(final Throwable e) {
                        super.handleError(e);
                        ToastUtils.showToast(R.string.load_data_fail);
                        // A failed detail load closes the whole host activity, not just this
                        // fragment.
                        requireActivity().finish();
                    }

                    @Override
                    public void onData(BaseRsp<ZixiDetail> rsp) {
                        // Users are pushed to the adapter before the emptiness check, so the seats
                        // still refresh when the response has no lessons.
                        adapter.setUsers(viewModel.getUserList());
                        if (rsp.getData() == null || !CollectionUtils2.isNotEmpty(rsp.getData().lessonList)) {
                            return;
                        }
                        final ZixiStudyRoom room = rsp.getData().lessonList.get(0).getStudyRoom();
                        if (room != null) {
                            titleBar.setTitle(room.getShortTitle());
                            viewModel.setEpisode(room.getEpisode());
                            adapter.setEpisode(room.getEpisode());
                        }

                    }
                });
    }

    public void registerEngineCallback() {
        viewModel.getEngine().addEngineCallback(new EngineCallback() {
            @Override
            public void onChatMessagedReceived(final Message message) {
                Log.e("Liveinfo", "onChatMessagedReceived");
                // While the chat panel is open, chatStopped is true and incoming messages add
                // nothing to the unread badge; onChatDismissed clears it.
                if (chatStopped) {
                    return;
                }
                // The count only grows until the chat button resets it; three messages show "3" on
                // the badge.
                unreadCount++;
                imUnreadNum.setVisibility(View.VISIBLE);
                imUnreadNum.setText(String.valueOf(unreadCount));
            }

            @Override
            public void onDeviceEvent(final int userId, final boolean audioEnabled, final boolean videoEnabled) {
                Log.e("Liveinfo", "onDeviceEvent: " + adapter.indexOfUserId(userId) + " audio " + audioEnabled + " video: " + videoEnabled);
                updateDeviceState(userId, audioEnabled, videoEnabled);
            }

            @Override
            public void onEndClass() {
                // Position 0 is the teacher cell, redrawn so it can show the ended state.
                adapter.notifyItemChanged(0);

                // An already hidden bar returns early, so pausePlayback is reached only when the
                // bar was visible and is now being hidden.
                if (bottomHidden) {
                    return;
                }
                animateBottomWrapper();
                bottomBar.pausePlayback();
            }

            @Override
            public void onError(final int code) {
                Log.e("Liveinfo", "startTime：" + lastUpdateTime);
                ToastUtils.showToast("Live error, code: " + code);
            }

            @Override
            public void onKeynoteInfo(final KeynoteInfo keynoteInfo) {
                Log.e("Liveinfo", "onKeynoteInfo: " + keynoteInfo.getId());
                // mode keeps the current slide index; bindChatAndQuestionListeners later passes it
                // with each new slide set.
                mode = keynoteInfo.getCurrentPageIndex();
                viewModel.setKeynote(keynoteInfo);
            }

            @Override
            public void onMediaInfo(final MediaInfo mediaInfo) {
                // Every media-info event seeks the engine back to position 0.
                viewModel.getEngine().seek(0);
            }

            @Override
            public void onRoomEvent(RoomEvent event) {
                Log.e("Liveinfo", "onRoomEvent: " + event.extra);
                // Only type 2 is handled; its extra is parsed as a JSON array of booleans, for
                // example [true,false], and passed to loadQuestions.
                if (event.type == 2) {
                    if (CollectionUtils2.isNotEmpty(event.extra)) {
                        try {
                            Boolean[] isReadyList = JsonUtils2.fromJson(event.extra, Boolean[].class);
                            viewModel.loadQuestions(isReadyList, true);
                        } catch (Exception e) {
                            // Parse failures are logged and the event is dropped, leaving the
                            // questions unchanged.
                            Log.e("OnRoomEvent:", e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onRoomInfo(final RoomInfo roomInfo) {
                Log.e("Liveinfo", "onRoomInfo");

                // Speaker updates run on an io thread; the adapter refresh and listener binding
                // follow on the main thread once the Single succeeds.
                Single.create((SingleEmitter<Boolean> emitter) -> {
                    List<Speaker> speakingUserList = roomInfo.getSpeakingUserList();

                    viewModel.applySpeakers(speakingUserList);
                    updateSpeakerPermissions(speakingUserList);

                    emitter.onSuccess(true);
                }).subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getScheduler())
                        .subscribe(ret -> {
                            adapter.notifyDataSetChanged();
                            // The chat and question entry points get their listeners only after
                            // room info has arrived at least once.
                            bindChatAndQuestionListeners();
                        });
            }

            @Override
            public void onPageTo(final int pageIndex) {
                Log.e("Liveinfo", "onPageTo: " + pageIndex);
                mode = pageIndex;
                // The slide change goes to the teacher holder directly instead of rebinding the
                // adapter.
                refreshTeacherView(pageIndex);
            }

            @Override
            public void onStartClass(final long startTime) {
                classStarted = true;
                Log.e("Liveinfo", "startTime：" + startTime);

            }

            @Override
            public void onVideoYUV(final int videoStyle, final int videoUserId, final SpeakerStateModel.SpeakerState speakerState) {
                updateVideoFrame(videoUserId, speakerState);
            }

            @Override
            public void onRunAsync(final long time) {
                // Time ticks are dropped while the fragment is not resumed; otherwise invokeAsync
                // runs on the UI thread.
                if (isResumed()) {
                    requireActivity().runOnUiThread(() -> viewModel.getEngine().invokeAsync(time));
                }
            }
        });
    }

    public final void refreshTeacherView(final int pageIndex) {
        // Null when the teacher row is not laid out, and then the page change is not applied to
        // it.
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(0);
        if (vh instanceof GridLayoutRoomAdapter.TeacherLiveViewHolder) {
            ((GridLayoutRoomAdapter.TeacherLiveViewHolder) vh).setPptPage(pageIndex);
        }
    }

    // 绑定图文问答和聊天室入口
    public void bindChatAndQuestionListeners() {
        viewQuestion.setOnClickListener(v -> {
            showQuestionsDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        chat.setOnClickListener(v -> {
            if (messagePresenter == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            unreadCount = 0;
            chatStopped = true;
            imUnreadNum.setVisibility(View.GONE);
            // ChatPresenter is rebuilt on every tap, using the chat_view inside this fragment's
            // root view.
            unreadHelper = new ChatPresenter(messagePresenter, getView().findViewById(R.id.chat_view),
                    this);
            unreadHelper.show((FbActivity) requireActivity(), this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        viewModel.getPptPaths().observe(this, (pptInfo) -> {
            adapter.setPptInfo(pptInfo, mode);
        });

        viewModel.getQuestionsLive().observe(this, (questions) -> {
            showQuestionsDialog();
        });

    }

    public final void showQuestionsDialog() {
        // The dialog is created once and reused, so later calls only swap the question list.
        if (examQuestionsDialog == null) {
            examQuestionsDialog = new ViewExamQuestionsDialog(requireContext(), ((BaseActivity) requireActivity()).getDialogManager(), false);
        }

        examQuestionsDialog.setQuestions(viewModel.getQuestionsLive().getValue());

        // The dialog is refreshed in place if it is already open, so a new question list never
        // stacks a second dialog.
        if (!examQuestionsDialog.isShowing()) {
            examQuestionsDialog.show();
        }
    }

    @Override
    public void onPause() {
        // Playback pauses before the base class pauses.
        bottomBar.pausePlayback();
        super.onPause();
    }

    public final void animateBottomWrapper() {
        // Shifting left by one doubles the height; a 56px bar moves 112px down, past its own
        // height, so it leaves the screen completely.
        int bottomSize = bottomWrapper.getHeight() << 1;
        // The target is absolute, so the bar returns to 0 when it was hidden and goes to twice its
        // height when it was shown.
        bottomWrapper.animate().translationY(bottomHidden ? 0 : bottomSize).start();

        bottomHidden = !bottomHidden;
    }

    public final void updateDeviceState(final int userId, final boolean audioEnabled, final boolean videoEnabled) {
        // Null when the user has no seat or the seat is scrolled off-screen; the device state is
        // then not applied.
        GridLayoutRoomAdapter.SeatViewHolder vh = findSeatViewHolder(userId);
        if (vh != null) {
            vh.setVideoActive(videoEnabled);
            // The audio flag is inverted here because the chat parameter of updateAudioState means
            // muted: audioEnabled false shows the muted state.
            updateAudioState(userId, !audioEnabled, true);
        }
    }

    public final void updateAudioState(final int userId, final boolean chat, final boolean uploadAudio) {
        // For the local user, chatVisible and the audio button icon follow the muted flag as well
        // as the seat.
        if (userId == this.userId) {
            chatVisible = chat;
            if (chat) {
                audioBtn.setImageResource(R.drawable.zixi_audio_off_icon);
            } else {
                audioBtn.setImageResource(R.drawable.zixi_audio_open_icon);
            }
        }

        GridLayoutRoomAdapter.SeatViewHolder vh = findSeatViewHolder(userId);
        if (vh != null) {
            vh.setMuted(chat);
        }
    }

    public void updateSpeakerPermissions(List<Speaker> speakingUserList) {
        if (speakingUserList == null) {
            return;
        }

        // Only the local user's entry changes paused; if that user is absent, paused keeps its old
        // value, and if the user appears twice, the last entry wins.
        for (Speaker speaker : speakingUserList) {
            int speakerId = speaker.getId();
            if (speakerId == userId) {
                paused = !speaker.hasAudioPermission();
            }
        }
    }

    @Nullable
    public final GridLayoutRoomAdapter.SeatViewHolder findSeatViewHolder(final int userId) {
        // indexOfUserId gives a negative index for unknown users, so they fall through to null.
        int itemPos = adapter.indexOfUserId(userId);
        if (itemPos >= 0) {
            RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(itemPos);
            if (vh instanceof GridLayoutRoomAdapter.SeatViewHolder) {
                return (GridLayoutRoomAdapter.SeatViewHolder) vh;
            }
        }
        return null;
    }

    public final void updateVideoFrame(final int userId, final SpeakerStateModel.SpeakerState speakerState) {
        // Frames for users without a seat, or with a seat not on screen, are dropped rather than
        // queued.
        int itemPos = adapter.indexOfUserId(userId);
        if (itemPos >= 0) {
            RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(itemPos);
            if (vh instanceof GridLayoutRoomAdapter.SeatViewHolder) {
                ((GridLayoutRoomAdapter.SeatViewHolder) vh).renderVideo(speakerState);
            }
        }
    }

    @Override
    public void onMessageReceived(final Message message) {

    }

    @Override
    public void onChatDismissed() {
        // Closing the chat lets unread counting resume from zero, the value the chat button set.
        chatStopped = false;
    }
}

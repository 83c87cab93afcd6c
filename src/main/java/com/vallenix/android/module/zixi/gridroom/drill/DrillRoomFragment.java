/*
 * Runs the study-room drill screen: a RecyclerView grid of participant seats, a pre-session ready
 * and start-early flow, an elapsed-time clock, a question dialog, chat, praise and user reports.
 * onCreate reads the arguments and the shared view model. onCreateView builds the seat adapter.
 * onActivityCreated creates the chat presenter, registers engine callbacks and loads the lesson
 * data. Engine callbacks then set roomId, readyUserCount, classStarted and startTime, and
 * refreshButtons and adapter.setUsers redraw the screen from those fields. isPlayback() selects
 * between the playback callbacks and bottom bar and the live callbacks and waiting state.
 */
package com.vallenix.android.module.zixi.gridroom.drill;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.VerticalAlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.BizAttr;
import com.vallenix.android.module.video.data.GeneralMessage;
import com.vallenix.android.module.video.data.KickUserMessage;
import com.vallenix.android.module.video.data.MediaInfo;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.RoomViewModel;
import com.vallenix.android.module.zixi.gridroom.base.OfflineBottomBar;
import com.vallenix.android.module.zixi.gridroom.base.RoomBaseFragment;
import com.vallenix.android.module.zixi.gridroom.chat.RoomMessagePresenter;
import com.vallenix.android.module.zixi.gridroom.data.PraiseStata;
import com.vallenix.android.module.zixi.gridroom.inform.InformUserDialog;
import com.vallenix.android.module.zixi.gridroom.vote.VoteDialog;
import com.vallenix.android.module.zixi.gridroom.widget.ViewExamQuestionsDialog;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BaseDialog;
import unnamed.ChatPanel;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.JsonUtils2;
import unnamed.KeApiFactory;
import unnamed.ListUtils;
import unnamed.MessageListener;
import io.reactivex.Observable;
import unnamed.ReportApi;
import unnamed.ReportConfirmDialog;
import unnamed.RoomItemDecoration;
import unnamed.RoomUserHelper;
import io.reactivex.schedulers.Schedulers;
import unnamed.ListenerFactory;
import io.reactivex.Single;
import unnamed.StartEarlyConfirmCallback;
import unnamed.StudyRoomApi;
import unnamed.TimeUtils2;
import unnamed.TipDialog;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.ZixiRoomManager;

/**
 * The fragment acts as the ChatPanel listener, so each panel built on a chat click reports its
 * closing and sender taps back here.
 */
public class DrillRoomFragment extends RoomBaseFragment implements ChatPanel.Listener {

    /**
     * Holds the list from the last loadPraiseStatus call and is null until the first one returns.
     * onMicApproved passes it back to refreshPraise so the new seat set keeps its praise marks.
     */
    public List<PraiseStata> praiseStates;

    /**
     * This wrapper hosts the playback OfflineBottomBar, and toggleBottomBar slides it.
     */
    @BindView(R.id.video_bar_wrapper)
    public ViewGroup bottomWrapper;

    /**
     * Hidden by initOfflineBar, so playback has no chat input.
     */
    @BindView(R.id.input_wrapper)
    public View inputWrapper;
    public DrillRoomViewModel viewModel;
    /**
     * The ticking subtitle clock. startTimer will not start a second one while this is active,
     * onPause disposes it, and onResume restarts it from startTime.
     */
    public Disposable timerDisposable;
    /**
     * Read from the "user_lecture_id" argument and sent with the lesson-data, praise-stats and
     * praise-update requests.
     */
    public long userLectureId;
    public DrillRoomAdapter adapter;
    /**
     * Seat count from the lesson data. It picks the grid column count and is passed to every
     * adapter.setUsers call.
     */
    public int userCapacity;
    /**
     * Threshold for starting early: the start-early control is enabled only while readyUserCount
     * is at least this value.
     */
    public int minStartUserCount;
    /**
     * Own ready state. It is flipped only in toggleReadyState's success callback and read by
     * refreshButtons and the ready click.
     */
    public boolean ready;

    @BindView(R.id.start_early)
    public TextView startEarly;

    @BindView(R.id.subtitle)
    public TextView subTitle;
    /**
     * Set from onRoomInfo and used by the ready, cancel-ready and vote requests. It stays 0 until
     * room info arrives.
     */
    public long roomId;
    /**
     * Length of the last readyUserList id array, taken from a biz-attr event or from the room
     * info.
     */
    public int readyUserCount;
    /**
     * Lesson duration in milliseconds, e.g. 45 minutes becomes 45 * 60000 = 2,700,000.
     */
    public int durationMillis;
    /**
     * Created by showVoteDialog and set back to null when a vote event arrives with an action
     * other than 1. A start-early click reopens it while it exists.
     */
    public VoteDialog voteDialog;
    public OfflineBottomBar offlineBottomBar;
    /**
     * Starts false. toggleBottomBar flips it after each slide, and onEndClass reads it to reveal
     * the bar only when it is hidden.
     */
    public boolean bottomBarShown;
    /**
     * Collects the end-reminder timers so onDestroy cancels them.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The "zixiId" argument becomes lessonId in onCreate, and "user_lecture_id" becomes
     * userLectureId.
     */
    public static DrillRoomFragment newInstance(long zixiId, long lectureId) {
        DrillRoomFragment drillRoomFragment = new DrillRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("zixiId", zixiId);
        bundle.putLong("user_lecture_id", lectureId);
        drillRoomFragment.setArguments(bundle);
        return drillRoomFragment;
    }

    /**
     * Fetches lesson settings and applies them on the main thread. A failed request toasts and
     * finishes the host activity. A null payload returns early, leaving capacity, title and
     * duration at their defaults.
     */
    public void loadLessonData(long id) {
        KeApiFactory.createKeApi().getLessonData(this.userLectureId, id).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<LessonData>>() {
            @Override
            public void handleError(Throwable th) {
                super.handleError(th);
                ToastUtils.toast(R.string.load_data_fail);
                DrillRoomFragment.this.requireActivity().finish();
            }

            @Override
            public void onData(BaseRsp<LessonData> baseRsp) {
                LessonData data = baseRsp.getData();
                if (data == null) {
                    return;
                }
                // Minutes are turned into milliseconds, e.g. 30 minutes gives 1,800,000.
                DrillRoomFragment.this.durationMillis = data.getDurationMinutes() * 60000;
                DrillRoomFragment.this.viewModel.setEpisode(data.getEpisode());
                DrillRoomFragment.this.userCapacity = data.getUserCapacity();
                DrillRoomFragment.this.minStartUserCount = data.getMinStartUserCount();
                // Span is 3 columns above 4 seats and 2 otherwise, with vertical orientation: a
                // capacity of 6 gives 3 columns, a capacity of 4 gives 2.
                DrillRoomFragment.this.recyclerView.setLayoutManager(new GridLayoutManager(DrillRoomFragment.this.getContext(), DrillRoomFragment.this.userCapacity > 4 ? 3 : 2, 1, false));
                DrillRoomFragment.this.titleBar.setTitle(data.getTitle());
                // Redraws the seats now that the capacity is known.
                DrillRoomFragment.this.adapter.setUsers(DrillRoomFragment.this.viewModel.getUserList(), DrillRoomFragment.this.userCapacity, DrillRoomFragment.this.classStarted);
                DrillRoomFragment.this.refreshButtons();
                // A positive start time means the session has already begun. The reminder target
                // is the start plus the duration, e.g. start T with 30 minutes gives an end of
                // T+30 min and a reminder at T+20 min.
                if (data.getClassStartTime() > 0) {
                    DrillRoomFragment.this.scheduleEndReminder(data.getClassStartTime() + data.getDurationMinutes() * 60000);
                }
            }
        });
    }

    /**
     * Loads the per-user praise states for this lecture and lesson, keeps them in praiseStates and
     * applies them to the seats. It is called when room info shows the class started and when a
     * type-4 general message arrives.
     */
    public void loadPraiseStatus() {
        KeApiFactory.createKeApi().getPraiseStats(this.userLectureId, this.lessonId).subscribe(new ApiObserverNew<BaseRsp<List<PraiseStata>>>() {
            @Override
            public void onData(BaseRsp<List<PraiseStata>> baseRsp) {
                DrillRoomFragment.this.praiseStates = baseRsp.getData();
                DrillRoomFragment drillRoomFragment = DrillRoomFragment.this;
                drillRoomFragment.refreshPraise(drillRoomFragment.praiseStates);
            }
        });
    }

    /**
     * Playback-only callbacks, registered by bindRoomEvents when isPlayback() is true.
     */
    public void bindEngineEvents() {
        this.viewModel.getEngine().addEngineCallback(new EngineCallback() {
            @Override
            public void onEndClass() {
                DrillRoomFragment.this.adapter.notifyItemChanged(0);
                // The end of the class reveals the bottom bar and pauses playback only when the
                // bar is hidden. If it is already shown, neither step runs.
                if (DrillRoomFragment.this.bottomBarShown) {
                    return;
                }
                DrillRoomFragment.this.toggleBottomBar();
                DrillRoomFragment.this.offlineBottomBar.pausePlayback();
            }

            @Override
            public void onMediaInfo(MediaInfo mediaInfo) {
                // Playback starts as soon as media info arrives, and the buttons are wired then.
                // In playback bindClickListeners returns before the waiting state.
                DrillRoomFragment.this.viewModel.getEngine().play();
                DrillRoomFragment.this.bindClickListeners();
            }

            @Override
            public void onStartClass(long startTime) {
                DrillRoomFragment.this.classStarted = true;
                Log.e("Liveinfo", "startTime：" + startTime);
            }
        });
    }

    /**
     * Sends "-1" to withdraw a praise the user already gave and "1" to give one. The response is
     * not used here, so seat marks change only when praise stats are next applied.
     */
    public void togglePraise(ZixiStudyRoom.RoomUser roomUser) {
        Map<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("lessonId", this.lessonId);
        arrayMap.put("praisedUserId", roomUser.getId());
        arrayMap.put("status", roomUser.praise ? "-1" : "1");
        arrayMap.put("userLectureId", this.userLectureId);
        KeApiFactory.createKeApi().updatePraise(arrayMap).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void onData(BaseRsp<Boolean> baseRsp) {
            }
        });
    }

    /**
     * currentlyReady is the current ready state: true sends cancelReady, false sends markReady. The
     * local flag flips only after the server accepts, so a failed call leaves the button unchanged.
     */
    public void toggleReadyState(boolean currentlyReady) {
        (currentlyReady ? StudyRoomApi.getInstance().cancelReady(this.roomId, this.currentUserId) : StudyRoomApi.getInstance().markReady(this.roomId, this.currentUserId))
                .subscribe(new ApiObserverNew<BaseRsp<String>>() {
            @Override
            public void handleError(Throwable th) {
                super.handleError(th);
            }

            @Override
            public void onData(BaseRsp<String> baseRsp) {
                // Uses the captured argument rather than the field, so the new state is the
                // opposite of what was sent.
                DrillRoomFragment.this.ready = !currentlyReady;
                DrillRoomFragment.this.refreshButtons();
            }
        });
    }

    /**
     * Parses the attribute value as a JSON array of user ids before checking the key, so a
     * non-array value under any key throws and is only logged. Unknown keys are parsed and then
     * ignored. For a vote, the matching users feed the vote dialog, which is shown when the action
     * is 1 and dismissed otherwise.
     */
    public final void handleBizAttr(BizAttr bizAttr) {
        String key = bizAttr.getKey();
        try {
            long[] ids = JsonUtils2.fromJson(bizAttr.getValue(), long[].class);
            if ("readyUserList".equals(key)) {
                this.readyUserCount = ids.length;
                // The adapter redraw runs in the helper's callback, after the users are marked.
                // refreshButtons then re-evaluates start-early against the new count.
                RoomUserHelper.markReadyUsers(this.viewModel.getRoomUsers(), ids, result -> this.adapter.setUsers(this.viewModel.getUserList(), this.userCapacity, this.classStarted));
                refreshButtons();
            } else if ("vote".equals(key)) {
                RoomUserHelper.findUsers(this.viewModel.getRoomUsers(), ids, list -> showVoteDialog(list, false, bizAttr.getAction() == 1));
            }
        } catch (Exception e) {
            Log.e("OnRoomEvent:", e.getMessage());
        }
    }

    /**
     * Registers the callbacks shared by both modes, then adds the mode-specific set.
     * onActivityCreated calls it once.
     */
    public void bindRoomEvents() {
        this.viewModel.getEngine().addEngineCallback(new EngineCallback() {
            @Override
            public void onChatMessagedReceived(Message message) {
                Log.e("Liveinfo", "onChatMessagedReceived");
                // Unread chat is counted only while the panel is closed. The chat click resets the
                // count and hides the badge.
                if (DrillRoomFragment.this.chatShowing) {
                    return;
                }
                DrillRoomFragment.this.unreadCount++;
                DrillRoomFragment.this.imUnreadNum.setVisibility(View.VISIBLE);
                DrillRoomFragment.this.imUnreadNum.setText(String.valueOf(DrillRoomFragment.this.unreadCount));
            }

            @Override
            public void onDeviceEvent(int userId, boolean audioOpened, boolean videoOpened) {
                DrillRoomFragment.this.onDeviceStateChanged(userId, audioOpened, videoOpened);
            }

            @Override
            public void onError(int errorCode) {
                Log.e("Liveinfo", "startTime：" + DrillRoomFragment.this.startTime);
            }

            @Override
            public void onGeneralMsgPkt(GeneralMessage generalMessage) {
                // Only general messages of type 4 trigger a praise reload, and all other types are
                // ignored.
                if (generalMessage.messageType == 4) {
                    DrillRoomFragment.this.loadPraiseStatus();
                }
            }

            @Override
            public void onMicApproved(UserInfo userInfo, int micId, boolean hasAudioPermission, boolean hasVideoPermission, boolean isAudioOpened, boolean isVideoOpened) {
                Log.e("Liveinfo", "onMicApproved：" + micId + " uid: " + userInfo.getId());
                RoomViewModel roomViewModel = DrillRoomFragment.this.viewModel;
                // Speakers are re-read from the engine's room info, and the stored praise list is
                // reapplied to the new seat set.
                roomViewModel.addSpeakers(roomViewModel.getEngine().getRoomInfo().getSpeakingUserList());
                DrillRoomFragment drillRoomFragment = DrillRoomFragment.this;
                drillRoomFragment.refreshPraise(drillRoomFragment.praiseStates);
                // The approved user's own mic is muted at once, so they join silent.
                if (userInfo.getId() == DrillRoomFragment.this.currentUserId) {
                    DrillRoomFragment.this.viewModel.getEngine().muteLocalMic();
                }
            }

            @Override
            public void onMicCanceled(int micId, int userId) {
                // Drops the user whose mic was cancelled and redraws the grid.
                DrillRoomFragment.this.viewModel.getRoomUsers().remove(Long.valueOf(userId));
                DrillRoomFragment.this.adapter.setUsers(DrillRoomFragment.this.viewModel.getUserList(), DrillRoomFragment.this.userCapacity, DrillRoomFragment.this.classStarted);
                Log.e("Liveinfo", "onMicCanceled：" + micId + " " + userId);
                // The switch-room prompt appears only in live mode, after the class has started,
                // when at most one user remains, e.g. two users with one leaving leaves a size of
                // 1.
                if (DrillRoomFragment.this.viewModel.isPlayback() || !DrillRoomFragment.this.classStarted || DrillRoomFragment.this.viewModel.getRoomUsers().size() > 1) {
                    return;
                }
                DrillRoomFragment.this.showSwitchRoomDialog();
            }

            @Override
            public void onRoomInfo(final RoomInfo roomInfo) {
                // roomId is stored synchronously, before the async work, so ready and vote
                // requests can use it straight away.
                DrillRoomFragment.this.roomId = roomInfo.getRoomId();
                // Speaker and ready-list processing runs on the IO scheduler. The result handler
                // then redraws the seats and handles class start on the main thread.
                Single.create(emitter -> {
                    List<Speaker> speakingUserList = roomInfo.getSpeakingUserList();
                    DrillRoomFragment.this.updateSpeakers(speakingUserList);
                    DrillRoomFragment.this.viewModel.addSpeakers(speakingUserList);
                    if (roomInfo.getBizAttr("readyUserList") != null) {
                        try {
                            long[] ids = JsonUtils2.fromJson(roomInfo.getBizAttr("readyUserList").value, long[].class);
                            DrillRoomFragment.this.readyUserCount = ids.length;
                            RoomUserHelper.markReadyUsers(DrillRoomFragment.this.viewModel.getRoomUsers(), ids, result ->
                                    DrillRoomFragment.this.adapter.setUsers(DrillRoomFragment.this.viewModel.getUserList(), DrillRoomFragment.this.userCapacity, DrillRoomFragment.this.classStarted));
                        } catch (Exception e) {
                            Log.e("OnRoomEvent:", e.getMessage());
                        }
                    }
                    emitter.onSuccess(Boolean.TRUE);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    DrillRoomFragment.this.adapter.setUsers(DrillRoomFragment.this.viewModel.getUserList(), DrillRoomFragment.this.userCapacity, DrillRoomFragment.this.classStarted);
                    // When the class has already started on arrival, the praise states are loaded.
                    // In live mode the clock also runs from the real start time, so it shows the
                    // true elapsed time.
                    if (roomInfo.isClassStart()) {
                        DrillRoomFragment.this.classStarted = true;
                        DrillRoomFragment.this.loadPraiseStatus();
                        if (!DrillRoomFragment.this.viewModel.isPlayback()) {
                            DrillRoomFragment.this.startTime = roomInfo.getStartTime();
                            DrillRoomFragment.this.startTimer(roomInfo.getStartTime());
                        }
                    }
                    DrillRoomFragment.this.refreshButtons();
                });
            }

            @Override
            public void onRunAsync(final long mil) {
                // Forwards only while the fragment is resumed, and the engine's invokeAsync runs
                // on the UI thread.
                if (DrillRoomFragment.this.isResumed()) {
                    DrillRoomFragment.this.requireActivity().runOnUiThread(() -> DrillRoomFragment.this.viewModel.getEngine().invokeAsync(mil));
                }
            }

            // Deliberately replaces the default connect handling with no action.
            @Override
            public void onConnected() {
            }
        });
        // Playback gets the media and end-of-class handling, and live mode gets the ready, vote,
        // kick and start handling.
        if (this.viewModel.isPlayback()) {
            bindEngineEvents();
        } else {
            bindSecondEngineEvents();
        }
    }

    /**
     * Wires the audio, question and chat buttons and the question observer. Playback calls it from
     * onMediaInfo and live mode from onConnected, and live mode then enters the waiting state.
     */
    public void bindClickListeners() {
        this.audioBtn.setOnClickListener(view -> {
            // The audio click checks in this order: class not started shows a two-second tip,
            // muted by the teacher shows a toast, and otherwise the mic toggles on micMuted. The
            // icon and micMuted change later, through updateAudioState.
            if (!this.classStarted) {
                TipDialog.Builder builder = new TipDialog.Builder(getContext(), ((BaseActivity) requireActivity()).getDialogManager());
                builder.setMessage("自习开始后才可打开语音");
                builder.setRatio(0.5f);
                builder.setDuration(2L, TimeUnit.SECONDS);
                builder.build().show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (this.mutedByTeacher) {
                ToastUtils.toast("你已被老师禁言，无法操作。");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (this.micMuted) {
                this.viewModel.getEngine().unMuteLocalMic();
            } else {
                this.viewModel.getEngine().muteLocalMic();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The same button opens the questions after the start and toggles the ready state before
        // it.
        this.viewQuestion.setOnClickListener(view -> {
            if (this.classStarted) {
                this.viewModel.loadQuestions(new Boolean[]{Boolean.TRUE}, true);
            } else {
                toggleReadyState(this.ready);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.chat.setOnClickListener(view -> {
            // Without the presenter made in onActivityCreated, the click is only tracked.
            if (this.messagePresenter == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.unreadCount = 0;
            this.chatShowing = true;
            this.imUnreadNum.setVisibility(View.GONE);
            // A new panel is built on each click, bound to the chat_view container.
            this.chatPanel = new ChatPanel(this.messagePresenter, (ViewGroup) getView().findViewById(R.id.chat_view), this);
            this.chatPanel.show((FbActivity) requireActivity(), this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Every change to the question list opens or refreshes the question dialog.
        this.viewModel.getQuestionsLive().observe(this, list -> showQuestionDialog());
        // Playback skips the waiting state, so it has no ready subtitle, back-key interception or
        // start-early handler.
        if (this.viewModel.isPlayback()) {
            return;
        }
        initWaitingState();
    }

    // Shows a reminder ten minutes before the given end time.
    public void scheduleEndReminder(long endTime) {
        // With an end 30 minutes away, the delay is 20 minutes. With 10 minutes or less remaining,
        // the delay is zero or negative and no reminder is scheduled.
        long delay = endTime - 600000L - System.currentTimeMillis();
        if (delay <= 0) {
            return;
        }
        // Adding the timer to disposables lets onDestroy cancel a pending reminder.
        this.disposables.add(Single.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
            TipDialog.Builder builder = new TipDialog.Builder(requireContext(), ((BaseActivity) requireActivity()).getDialogManager());
            builder.setMessage("距离本场自习结束还有10分钟");
            builder.setRatio(0.6f);
            builder.setDuration(1L, TimeUnit.SECONDS);
            builder.build().show();
        }));
    }

    /**
     * Builds the dialog once and reuses it. The questions are reset on every call, even while the
     * dialog is showing, and show runs only when it is hidden.
     */
    public final void showQuestionDialog() {
        if (this.examQuestionsDialog == null) {
            ViewExamQuestionsDialog viewExamQuestionsDialog = new ViewExamQuestionsDialog(requireContext(), ((BaseActivity) requireActivity()).getDialogManager(), false);
            this.examQuestionsDialog = viewExamQuestionsDialog;
            viewExamQuestionsDialog.setNumberListVisible(false);
        }
        this.examQuestionsDialog.setQuestions(this.viewModel.getQuestionsLive().getValue());
        if (this.examQuestionsDialog.isShowing()) {
            return;
        }
        this.examQuestionsDialog.show();
    }

    /**
     * Live onStartClass calls this after setting startTime, so the reminder target is that start
     * plus durationMillis. A non-cancelable five-second countdown appears, and its dismissal
     * starts the clock, redraws the seats and loads the questions.
     */
    public final void startExercise() {
        this.classStarted = true;
        refreshButtons();
        scheduleEndReminder(this.startTime + this.durationMillis);
        TipDialog.Builder builder = new TipDialog.Builder(requireContext(), ((BaseActivity) requireActivity()).getDialogManager());
        builder.setTitle("5s");
        builder.setMessage("开始发题");
        builder.setRatio(0.3f);
        builder.setCancelable(false);
        builder.setListener(new BaseDialog.DialogListener() {
            @Override
            public void onDismiss() {
                DrillRoomFragment drillRoomFragment = DrillRoomFragment.this;
                drillRoomFragment.startTimer(drillRoomFragment.startTime);
                DrillRoomFragment.this.adapter.setUsers(DrillRoomFragment.this.viewModel.getUserList(), DrillRoomFragment.this.userCapacity, DrillRoomFragment.this.classStarted);
                DrillRoomFragment.this.viewModel.loadQuestions(new Boolean[]{Boolean.TRUE}, true);
            }
        });
        builder.setDuration(5L, TimeUnit.SECONDS);
        TipDialog dialog = builder.build();
        dialog.show();
        dialog.startCountdown(5);
    }

    /**
     * Ticks every second from zero delay and writes the time since classStartTime, e.g. a start 65
     * s ago formats 65000 ms. The guard keeps one ticker alive at most.
     */
    public void startTimer(long classStartTime) {
        Disposable disposable = this.timerDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }
        this.timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> this.subTitle.setText(String.format("自习时间：%s",
                        TimeUtils2.formatDuration(System.currentTimeMillis() - classStartTime))));
    }

    // Slides the playback bottom bar in or out.
    public void toggleBottomBar() {
        if (this.offlineBottomBar == null) {
            return;
        }
        // The hidden offset is twice the wrapper height, e.g. a height of 120 px moves it down 240
        // px. Showing returns it to 0. In live mode no offline bar exists, so this returns early.
        this.bottomWrapper.animate().translationY(this.bottomBarShown ? this.bottomWrapper.getHeight() << 1 : 0.0f).start();
        this.bottomBarShown = !this.bottomBarShown;
    }

    /**
     * Renders the buttons from classStarted, ready, isPlayback() and readyUserCount. After the
     * start, the question label shows and start-early is hidden. Before it, the label is
     * cancel-ready, ready or view-questions, and playback leaves the background and colour
     * untouched.
     */
    public void refreshButtons() {
        if (this.classStarted) {
            this.viewQuestion.setText("题目");
            this.viewQuestion.setBackgroundResource(R.drawable.bg_round_gray_17);
            this.viewQuestion.setTextColor(-9536343);
            this.startEarly.setVisibility(View.GONE);
        } else {
            if (this.ready) {
                this.viewQuestion.setText("取消准备");
                this.viewQuestion.setBackgroundResource(R.drawable.dialog_btn_blue);
                this.viewQuestion.setTextColor(-1);
            } else if (!this.viewModel.isPlayback()) {
                this.viewQuestion.setText("准备");
                this.viewQuestion.setBackgroundResource(R.drawable.bg_round_gray_17);
                this.viewQuestion.setTextColor(-9536343);
            } else {
                this.viewQuestion.setText("查看题目");
            }
            // With minStartUserCount 3 and 2 users ready, start-early is dimmed and unclickable,
            // and at 3 it is enabled. The click handler repeats the count check, so the tip still
            // appears below the threshold.
            if (this.viewModel.isPlayback()) {
                this.startEarly.setVisibility(View.GONE);
            } else if (this.readyUserCount < this.minStartUserCount) {
                this.startEarly.setTextColor(1718516905);
                this.startEarly.setClickable(false);
            } else {
                this.startEarly.setTextColor(-9536343);
                this.startEarly.setClickable(true);
            }
        }
    }

    /**
     * Only the positive button is handled here, and it finishes the host activity. The dialog is
     * not cancelable.
     */
    public void showSwitchRoomDialog() {
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(getContext());
        alertBuilder.setManager(((BaseActivity) requireActivity()).getDialogManager());
        alertBuilder.setMessage("您的同学均已离场，是否更换其他教室？");
        alertBuilder.setPositiveText("更换");
        alertBuilder.setNegativeText("等待");
        alertBuilder.setCancelable(false);
        alertBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                DrillRoomFragment.this.requireActivity().finish();
            }
        });
        alertBuilder.build().show();
    }

    public void onDeviceStateChanged(int userId, boolean audioOpened, boolean videoOpened) {
        // Lookup checks that the user has a bound seat view. audioOpened is the device-on flag, so it
        // is inverted to get the muted state.
        if (getStudentViewHolder(userId) != null) {
            updateAudioState(userId, !audioOpened);
        }
    }

    /**
     * For the current user, this stores micMuted and swaps the audio icon. For any user with a
     * bound seat holder, it sets that seat's mute mark.
     */
    public final void updateAudioState(int userId, boolean muted) {
        if (userId == this.currentUserId) {
            this.micMuted = muted;
            if (muted) {
                this.audioBtn.setImageResource(R.drawable.zixi_audio_off_icon);
            } else {
                this.audioBtn.setImageResource(R.drawable.zixi_audio_open_icon);
            }
        }
        // The holder is null when the seat is not laid out. Then only the own-user state above
        // changes.
        DrillRoomAdapter.StudentLiveViewHolder studentViewHolder = getStudentViewHolder(userId);
        if (studentViewHolder != null) {
            studentViewHolder.setMute(muted);
        }
    }

    /**
     * Applies the praise list to the room users relative to the current user. The helper's
     * callback redraws the grid.
     */
    public void refreshPraise(List<PraiseStata> list) {
        RoomUserHelper.applyPraise(this.viewModel.getRoomUsers(), list, this.currentUserId, result -> this.adapter.setUsers(this.viewModel.getUserList(), this.userCapacity, this.classStarted));
    }

    /**
     * Sets mutedByTeacher from the current user's entry. If the user is absent from the list, the
     * flag is unchanged, and a null list is ignored.
     */
    public void updateSpeakers(List<Speaker> list) {
        if (list == null) {
            return;
        }
        for (Speaker speaker : list) {
            if (speaker.getId() == this.currentUserId) {
                this.mutedByTeacher = !speaker.isAudioOpen();
            }
        }
    }

    /**
     * Builds the dialog lazily with the room-user count at that moment and the vote request for
     * roomId. When show is false it is dismissed and cleared, so the next vote builds a fresh one,
     * and setUsers is skipped on that path.
     */
    public void showVoteDialog(List<ZixiStudyRoom.RoomUser> list, boolean isInitiator, boolean show) {
        if (this.voteDialog == null) {
            this.voteDialog = new VoteDialog<>(requireContext(), ((BaseActivity) requireActivity()).getDialogManager(), null, this.viewModel.getRoomUsers().size(),
                    StudyRoomApi.getInstance().vote(this.roomId), isInitiator);
        }
        if (!show) {
            this.voteDialog.dismiss();
            this.voteDialog = null;
        } else if (!this.voteDialog.isShowing()) {
            this.voteDialog.show();
        }
        VoteDialog dialog = this.voteDialog;
        if (dialog != null) {
            dialog.setUsers(list);
        }
    }

    /**
     * The positive button is the stay option and does nothing here. Only the negative leave button
     * finishes the activity.
     */
    public void showLeaveConfirmDialog() {
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(getContext());
        alertBuilder.setManager(((BaseActivity) requireActivity()).getDialogManager());
        alertBuilder.setMessage("自习正在进行中，不建议提前离场");
        alertBuilder.setPositiveText("取消");
        alertBuilder.setNegativeText("离开");
        alertBuilder.setCancelable(false);
        alertBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onNegativeClick() {
                DrillRoomFragment.this.requireActivity().finish();
            }
        });
        alertBuilder.build().show();
    }

    /**
     * A single-button, non-cancelable end dialog: exiting sets the result to -1 (RESULT_OK) and
     * then finishes.
     */
    public final void showExitDialog() {
        VerticalAlertDialog.VerticalAlertBuilder verticalAlertBuilder = new VerticalAlertDialog.VerticalAlertBuilder(requireContext());
        verticalAlertBuilder.setManager(((BaseActivity) requireActivity()).getDialogManager());
        verticalAlertBuilder.setMessage("本场自习结束");
        verticalAlertBuilder.setPositiveText("退出");
        verticalAlertBuilder.setNegativeText(null);
        verticalAlertBuilder.setCancelable(false);
        verticalAlertBuilder.setCallback(new VerticalAlertDialog.VerticalAlertCallback() {
            @Override
            public void onPositiveClick() {
                DrillRoomFragment.this.requireActivity().setResult(-1);
                DrillRoomFragment.this.requireActivity().finish();
            }
        });
        verticalAlertBuilder.build().show();
    }

    /**
     * Returns null when the user has no adapter position, when that position is not laid out, or
     * when its holder is another type.
     */
    public final DrillRoomAdapter.StudentLiveViewHolder getStudentViewHolder(int userId) {
        int positionByUserId = this.adapter.getPositionByUserId(userId);
        if (positionByUserId >= 0) {
            RecyclerView.ViewHolder viewHolder = this.recyclerView.findViewHolderForAdapterPosition(positionByUserId);
            if (viewHolder instanceof DrillRoomAdapter.StudentLiveViewHolder) {
                return (DrillRoomAdapter.StudentLiveViewHolder) viewHolder;
            }
        }
        return null;
    }

    /**
     * Loads report reasons for category 10. An empty or null list shows nothing. Otherwise the
     * report dialog opens for the user, and its submit calls sendReport.
     */
    public final void showInformDialog(ZixiStudyRoom.RoomUser roomUser) {
        ReportApi.getInstance().getReasons(10L).subscribe(new ApiObserverNew<BaseRsp<List<String>>>() {
            @Override
            public void onData(BaseRsp<List<String>> baseRsp) {
                if (ListUtils.isEmpty(baseRsp.getData())) {
                    return;
                }
                List<String> data = baseRsp.getData();
                new InformUserDialog(DrillRoomFragment.this.requireContext(), ((BaseActivity) DrillRoomFragment.this.requireActivity()).getDialogManager(), roomUser.getId(), roomUser.getAvatarUrl(),
                        roomUser.getNickName(), data.toArray(new String[data.size()]),
                        (userId, reason) -> DrillRoomFragment.this.sendReport(userId, reason)).show();
            }
        });
    }

    public final void sendReport(long userId, String reason) {
        // The report target joins lesson and user ids, e.g. lessonId 42 and userId 1001 give
        // "42_1001".
        ReportApi.getInstance().report(10L, String.format("%d_%d", this.lessonId, userId), reason, null)
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void onData(BaseRsp<Boolean> baseRsp) {
                ToastUtils.toast("举报成功");
            }
        });
    }

    /**
     * A confirmation comes first, and its positive button continues into the reason dialog.
     */
    public final void showKickDialog(ZixiStudyRoom.RoomUser roomUser) {
        new ReportConfirmDialog(requireContext(), ((BaseActivity) requireActivity()).getDialogManager(), new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                DrillRoomFragment.this.showInformDialog(roomUser);
            }
        }).show();
    }

    /**
     * Playback-only setup from onCreateView. It hides the title's right icon, the audio button and
     * the chat input, and makes taps on the root view slide the bottom bar.
     */
    public final void initOfflineBar(View view) {
        this.offlineBottomBar = new OfflineBottomBar(this.bottomWrapper, this.viewModel.getEngine(), result -> {});
        this.titleBar.getRightImgageView().setVisibility(View.GONE);
        this.audioBtn.setVisibility(View.GONE);
        this.inputWrapper.setVisibility(View.GONE);
        view.setOnClickListener(clicked -> {
            toggleBottomBar();
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
        });
    }

    @Override
    public void onChatClosed() {
        // Lets new chat messages count as unread again.
        this.chatShowing = false;
    }

    @Override
    public void onUserClick(Message message) {
        // Converts the chat sender into a room user and opens the report flow.
        showInformDialog(ZixiStudyRoom.RoomUser.toRoomUser(message.getUser()));
    }

    /**
     * The presenter must exist before the chat button works. Callbacks are registered before the
     * lesson data loads, and loadQuestions here passes false as its second argument, unlike the
     * other calls.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        RoomMessagePresenter roomMessagePresenter = new RoomMessagePresenter((FbActivity) requireActivity(), this.viewModel.getEngine().getEngine());
        this.messagePresenter = roomMessagePresenter;
        roomMessagePresenter.registerListener(ListenerFactory.get(MessageListener.class));
        this.viewModel.loadQuestions(new Boolean[]{Boolean.TRUE}, false);
        bindRoomEvents();
        loadLessonData(this.lessonId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // The "zixiId" argument is used as lessonId.
            this.lessonId = getArguments().getLong("zixiId");
            this.userLectureId = getArguments().getLong("user_lecture_id");
        }
        // The view model comes from the room manager for this activity and is cast to the drill
        // type.
        this.viewModel = (DrillRoomViewModel) ZixiRoomManager.getInstance(requireActivity()).getRoomViewModel(requireActivity());
        if (UserManager.getInstance().isLoggedIn()) {
            // When no user is logged in, currentUserId keeps its default.
            this.currentUserId = UserManager.getInstance().getUserId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // ButterKnife binds the annotated views of this layout before they are used below.
        View inflate = layoutInflater.inflate(R.layout.zixi_drill_room_grid_layout_fragment, viewGroup, false);
        ButterKnife.bind(this, inflate);
        this.titleBar.setTitleColor(R.color.zixi_room_time_color);
        ViewGroup.LayoutParams layoutParams = this.titleBar.getRightImgageView().getLayoutParams();
        // The right title icon's margins are zeroed only when it sits in a ConstraintLayout.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 0);
            this.titleBar.getRightImgageView().setLayoutParams(layoutParams);
        }
        // Seat actions map to praise, bottom-bar toggling and the report confirmation.
        this.adapter = new DrillRoomAdapter(new DrillRoomAdapter.OnSeatActionListener() {
            @Override
            public void onPraise(ZixiStudyRoom.RoomUser roomUser) {
                DrillRoomFragment.this.togglePraise(roomUser);
            }

            @Override
            public void onSeatClick() {
                DrillRoomFragment.this.toggleBottomBar();
            }

            @Override
            public void onMoreClick(ZixiStudyRoom.RoomUser roomUser) {
                DrillRoomFragment.this.showKickDialog(roomUser);
            }
        }, this.viewModel.getEngine());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addItemDecoration(new RoomItemDecoration());
        if (this.viewModel.isPlayback()) {
            initOfflineBar(inflate);
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        // A disposed CompositeDisposable also disposes anything added afterwards, so no reminder
        // outlives the fragment.
        this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter releases the seat holders with the view.
        this.recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Stops the clock while paused. onResume restarts it from startTime, so the elapsed time
        // stays correct.
        Disposable disposable = this.timerDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.timerDisposable.dispose();
        }
        OfflineBottomBar bottomBar = this.offlineBottomBar;
        if (bottomBar != null) {
            bottomBar.pausePlayback();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        long classStartTime = this.startTime;
        // A start time of 0 means the class hasn't started, and then no clock runs.
        if (classStartTime > 0) {
            startTimer(classStartTime);
        }
    }

    /**
     * Live-mode callbacks, registered by bindRoomEvents when not in playback.
     */
    public void bindSecondEngineEvents() {
        this.viewModel.getEngine().addEngineCallback(new EngineCallback() {
            @Override
            public void onBizAttrAction(BizAttr bizAttr) {
                DrillRoomFragment.this.handleBizAttr(bizAttr);
            }

            @Override
            public void onConnected() {
                // Live mode wires the buttons and enters the waiting state once connected.
                DrillRoomFragment.this.bindClickListeners();
            }

            @Override
            public void onEndClass() {
                DrillRoomFragment.this.showExitDialog();
            }

            @Override
            public void onKickUserPkt(KickUserMessage kickUserMessage) {
                User user = UserManager.getInstance().getUser();
                UserInfo userInfo = kickUserMessage.targetUser;
                // Acts only when the kick targets the logged-in user: a toast, then the activity
                // finishes.
                if (userInfo == null || user == null || userInfo.getId() != user.getId()) {
                    return;
                }
                ToastUtils.toast("您未同意自习开始，已被移出房间");
                DrillRoomFragment.this.requireActivity().finish();
            }

            @Override
            public void onMuteMic(int userId, boolean mute) {
                // An id of 0 or the current user's id updates mutedByTeacher. An unmute for those
                // ids returns without touching the mic icon, so the teacher lifting a mute does
                // not open the mic.
                if (userId == 0 || userId == DrillRoomFragment.this.currentUserId) {
                    DrillRoomFragment.this.mutedByTeacher = mute;
                    if (!mute) {
                        return;
                    }
                }
                DrillRoomFragment.this.updateAudioState(userId, mute);
                Log.e("Liveinfo", "onMicMute：" + userId + " " + mute);
            }

            @Override
            public void onStartClass(long startTime) {
                DrillRoomFragment.this.startTime = startTime;
                // startTime is set first because startExercise uses it for the reminder and the
                // clock. The local mic is muted one second later.
                DrillRoomFragment.this.getView().postDelayed(() -> DrillRoomFragment.this.viewModel.getEngine().muteLocalMic(), 1000L);
                DrillRoomFragment.this.startExercise();
                Log.e("Liveinfo", "startTime：" + startTime);
            }
        });
    }

    /**
     * Live-only pre-start setup: a waiting subtitle until the clock overwrites it, back-key
     * interception and the start-early handler.
     */
    public void initWaitingState() {
        this.subTitle.setText("等待所有人准备");
        View view = getView();
        // The root view needs focus for its key listener to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((view2, keyCode, keyEvent) -> {
            // Only a back-key release (action 1, keyCode 4) after the start is consumed. Before
            // the start, back behaves normally.
            if (this.classStarted && keyEvent.getAction() == 1 && keyCode == 4) {
                showLeaveConfirmDialog();
                return true;
            }
            return false;
        });
        this.titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public boolean onBackClick() {
                // The title bar's back follows the same rule: it is intercepted only once the
                // class has started.
                if (DrillRoomFragment.this.classStarted) {
                    DrillRoomFragment.this.showLeaveConfirmDialog();
                    return true;
                }
                return false;
            }
        });
        this.startEarly.setOnClickListener(view2 -> {
            // Below the ready threshold, a two-second tip is shown. Otherwise an existing vote
            // dialog is reopened, or a non-cancelable confirmation is built whose callback is
            // StartEarlyConfirmCallback.
            if (this.readyUserCount < this.minStartUserCount) {
                TipDialog.Builder builder = new TipDialog.Builder(getContext(), ((BaseActivity) requireActivity()).getDialogManager());
                builder.setMessage("当前准备人数未达到最低人数，不可提前开始");
                builder.setRatio(0.7f);
                builder.setDuration(2L, TimeUnit.SECONDS);
                builder.build().show();
            } else {
                BaseDialog baseDialog = this.voteDialog;
                if (baseDialog != null) {
                    baseDialog.show();
                } else {
                    AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(getContext());
                    alertBuilder.setManager(((BaseActivity) requireActivity()).getDialogManager());
                    alertBuilder.setMessage("发起提前开始后，未同意者将会被移除房间");
                    alertBuilder.setPositiveText("暂不发起");
                    alertBuilder.setNegativeText("确认");
                    alertBuilder.setCancelable(false);
                    alertBuilder.setCallback(new StartEarlyConfirmCallback(this));
                    alertBuilder.build().show();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view2);
        });
    }
}

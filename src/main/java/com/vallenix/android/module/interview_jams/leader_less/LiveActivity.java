/*
 * Runs a live group-interview room with no host. The base class drives setup through hooks:
 * initEngine creates the live engine, and observeViewModel loads the episode. When a join ticket
 * arrives, the engine enters the room and room info starts loading. Room-state changes then come
 * back through onRoomInfoChanged, which mutes the local mic on first load, starts audio stats and
 * an elapsed-time clock, and refreshes the cover and mic button. The engine, the two view models
 * and the clock timer are shared across these callbacks, and onDestroy cancels the timer and
 * unregisters the foreground/background listener.
 */
package com.vallenix.android.module.interview_jams.leader_less;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.interview.data.InterviewRoomInfo;
import com.vallenix.android.module.interview_jams.leader_less.view_model.InterviewRoomInfoViewModel;
import com.vallenix.android.module.interview_jams.leader_less.view_model.LiveEpisodeViewModel;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.engine.MediaConfigCreator;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.MessageInputView;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AppContext;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import android.os.CountDownTimer;
import unnamed.CollectionUtils2;
import unnamed.ChatMessageHelper;
import unnamed.ExamLauncher;
import unnamed.JsonUtils2;
import unnamed.LeaderLessApi;
import unnamed.ToastUtils;
import unnamed.TimeUtils2;
import unnamed.UserManager;
import androidx.lifecycle.ViewModelProviders;

/**
 * 无主持人直播页.
 */
@Route("/leader_less_group/live/{episodeId}")
public class LiveActivity extends BaseActivity {
    @BindView(R.id.root_container)
    public ViewGroup rootContainer;
    @BindView(R.id.mine_mic_btn)
    public ImageView mineMicBtn;
    @BindView(R.id.cover_group)
    public Group coverGroup;
    @BindView(R.id.start_time)
    public TextView startTimeView;
    @BindView(R.id.message_input_view)
    public MessageInputView messageInputView;

    /**
     * True until the first non-null RoomInfo has been handled, so the initial mute and audio-stats
     * setup in onRoomInfoChanged run once.
     */
    public boolean firstLoad = true;
    /**
     * Tracks whether local video capture is on, so that background/foreground switches close or
     * reopen it only once per transition.
     */
    public boolean videoCaptureOpen = true;

    public Live engine;
    public LiveEpisodeViewModel episodeViewModel;
    public InterviewRoomInfoViewModel interviewViewModel;

    /**
     * Created lazily by the first onRoomInfoChanged call and cancelled in onDestroy.
     */
    public CountDownTimer timer;

    private Utils.OnAppStatusChangedListener appStatusListener;

    @Override
    public int getLayoutResId() {
        return R.layout.leader_less_live_activity;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        episodeViewModel = ViewModelProviders.of(this, new LiveEpisodeViewModel.Factory(episodeId, kePrefix, bizId, bizType)).get(LiveEpisodeViewModel.class);
        // A ticket that the engine rejects (negative return) shows the failure dialog; otherwise
        // room info is loaded, and the questions observer then sets the title.
        episodeViewModel.getTicket().observe(getSelf(), ticket -> {
            if (ticket != null) {
                if (engine.enterRoom(JsonUtils2.toJson(ticket)) < 0) {
                    showMessageDialog("进入房间失败", true);
                } else {
                    interviewViewModel.loadRoomInfo();
                }
            }
        });
        // The ticket observer above uses this field, so it must be assigned before a ticket can be
        // delivered.
        interviewViewModel = ViewModelProviders.of(this, new InterviewRoomInfoViewModel.Factory(episodeId)).get(InterviewRoomInfoViewModel.class);
        interviewViewModel.getQuestions().observe(getSelf(), wrapper -> showEpisodeTitle());

        episodeViewModel.loadEpisode();
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initContent() {
        // Builds and immediately shows a non-cancelable dialog with only a positive button.
        AlertDialog.AlertBuilder dlgBuilder = new AlertDialog.AlertBuilder(this);
        dlgBuilder.setManager(getDialogManager());
        dlgBuilder.setTitle("面试已结束");
        dlgBuilder.setPositiveText(com.vallenix.android.module.video.R.string.ok);
        dlgBuilder.setNegativeText("");
        dlgBuilder.setCancelable(false);
        dlgBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                // The exam screen opens only when room info is loaded and lists the current user
                // as an interviewer; the activity finishes either way.
                InterviewRoomInfo room = interviewViewModel.getRoomInfo().getValue();
                if (room != null) {
                    InterviewRoomInfo.Interviewer interviewer = room.getInterviewerByUid(UserManager.getInstance().getUserIdOrZero());
                    if (interviewer != null) {
                        ExamLauncher.launch(getSelf(), tiCourse, interviewer.userJamId, room.interviewJam.id, fromJingpinban);
                    }
                }
                finish();
            }
        });
        dlgBuilder.build().show();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Opening the chat makes the message input visible and raises the keyboard on its text
        // field.
        chatView.setupView(getEngine(), () -> {
            messageInputView.setVisibility(View.VISIBLE);
            KeyboardUtils.showSoftInput(messageInputView.getInputView());
        });
        messageInputView.setDelegate(new MessageInputView.OnSendListener() {
            @Override
            public void onSend(String content) {
                // Empty content shows a toast and sends nothing; otherwise the text is wrapped as
                // a JSON chat message, and the keyboard is hidden while the input view stays
                // visible.
                if (CollectionUtils2.isEmpty(content)) {
                    ToastUtils.show("请输入内容");
                } else {
                    engine.sendChatMessage(ChatMessageHelper.toJsonMessage(content));
                    KeyboardUtils.hideSoftInput(getSelf());
                }

            }
        });
    }

    @Override
    public BaseEngine getEngine() {
        return engine;
    }

    @Override
    public void initEngine() {
        // Creates the engine from app version name, log flag, a literal 0 and the default media
        // config serialized to JSON, then hooks its callbacks.
        engine = EngineManager.getInstance().createLiveEngine(this, FbAppConfig.getInstance().getVersionName(), FbAppConfig.getInstance().isLogEnabled(),
                0, JsonUtils2.toJson(MediaConfigCreator.createDefaultMediaConfig()));
        engine.addEngineCallback(new EngineCallback() {
            @Override
            public void onRunAsync(long currentTimeMs) {
                // Async work scheduled by the engine is skipped once the engine has been released.
                if (!engine.isRelease()) {
                    engine.invokeAsync(currentTimeMs);
                }
            }

            @Override
            public void onStartClass(long currentTimeMs) {
                // When class starts, the local user's mic is muted.
                engine.muteRemoteMic(UserManager.getInstance().getUserIdOrZero());
            }

            @Override
            public void onUploadAudioStatsInfo(String stat) {
                // The stats string is posted as a UTF-8 JSON body for this episode; the response
                // is ignored and errors are only printed.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), stat);
                LeaderLessApi.getInstance().uploadAudioStats(episodeId, body).subscribe(rsp -> {
                }, Throwable::printStackTrace);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Closes video capture when the app goes to background and reopens it on return; the flag
        // check makes repeated events harmless.
        appStatusListener = new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                if (engine != null && !videoCaptureOpen) {
                    engine.openVideoCapture(false);
                    videoCaptureOpen = true;
                }
            }

            @Override
            public void onBackground(Activity activity) {
                if (engine != null && videoCaptureOpen) {
                    engine.closeVideoCapture(false);
                    videoCaptureOpen = false;
                }
            }
        };
        AppUtils.registerAppStatusChangedListener(appStatusListener);
    }

    @Override
    public void onBackPressed() {
        // A visible chat panel is closed first, so back only reaches the exit confirmation once
        // chat is hidden.
        if (chatView.getVisibility() == View.VISIBLE) {
            chatView.setVisibility(View.GONE);
            chatEntryButton.onChatClosed();
            return;
        }

        AlertDialog.AlertBuilder dlgBuilder = new AlertDialog.AlertBuilder(this);
        dlgBuilder.setManager(getDialogManager());
        dlgBuilder.setTitle("确定要退出考场么");
        // The positive button only dismisses; the negative button confirms the exit and finishes
        // the activity.
        dlgBuilder.setPositiveText("点错了");
        dlgBuilder.setNegativeText("确定");
        dlgBuilder.setCancelable(true);
        dlgBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onNegativeClick() {
                finish();
            }
        });
        dlgBuilder.build().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (appStatusListener != null) {
            AppUtils.unregisterAppStatusChangedListener(appStatusListener);
            appStatusListener = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onRoomInfoChanged(RoomInfo info) {
        super.onRoomInfoChanged(info);

        // A null RoomInfo is ignored after the base class has handled it.
        if (info == null) {
            return;
        }

        if (firstLoad) {
            engine.muteRemoteMic(UserManager.getInstance().getUserIdOrZero());
            // Audio stats are filtered to the teacher id only when it is positive.
            if (info.getTeacherId() > 0) {
                int[] uids = new int[]{info.getTeacherId()};
                engine.filterAudioStats(uids);
            }
            engine.startColtAudioStats();
        }

        // The timer is built only once, so its tick keeps reading the start time of the RoomInfo
        // from that first call.
        if (timer == null) {
            // With Integer.MAX_VALUE ms as the duration and a 1000 ms interval, it ticks every
            // second for about 24.8 days, effectively until cancelled.
            timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    showElapsedTimeFrom(info.getStartTime());
                }

                @Override
                public void onFinish() {

                }
            };
            timer.start();
        }

        // The cover stays visible until the class has started.
        coverGroup.setVisibility(info.isClassStart() ? View.GONE : View.VISIBLE);

        updateMineMicButton(info);

        firstLoad = false;
    }

    public final void updateMineMicButton(RoomInfo info) {
        // Three states: with no speaker entry for the user, the button is disabled with no
        // listener; with audio open, it mutes on click; otherwise it unmutes on click. The icon
        // changes only when the next RoomInfo runs this again.
        Speaker speaker = info.getSpeakerByUid(UserManager.getInstance().getUserIdOrZero());
        if (speaker == null) {
            mineMicBtn.setEnabled(false);
            mineMicBtn.setImageResource(R.drawable.interview_jams_live_mine_mic_forbidden);
            mineMicBtn.setOnClickListener(null);
        } else {
            mineMicBtn.setEnabled(true);
            if (speaker.isAudioOpen()) {
                mineMicBtn.setImageResource(R.drawable.interview_jams_live_mine_mic_close);
                mineMicBtn.setOnClickListener(v -> {
                    engine.muteRemoteMic(UserManager.getInstance().getUserIdOrZero());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                mineMicBtn.setImageResource(R.drawable.interview_jams_live_mine_mic_open);
                mineMicBtn.setOnClickListener(v -> {
                    engine.unMuteRemoteMic(UserManager.getInstance().getUserIdOrZero());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }

    public final void showElapsedTimeFrom(long startTime) {
        long currentTime = System.currentTimeMillis();
        // Elapsed milliseconds since the start are formatted; for example, a start 90000 ms before
        // now formats a 90000 ms duration.
        startTimeView.setText(TimeUtils2.formatClockAuto(currentTime - startTime));
    }

    public void showEpisodeTitle() {
        // Reads the episode's current value directly, so it expects loadEpisode to have delivered
        // an episode before questions arrive.
        topBarTitle.setText(episodeViewModel.getEpisode().getValue().getTitle());
        loadingView.setVisibility(View.GONE);
    }
}

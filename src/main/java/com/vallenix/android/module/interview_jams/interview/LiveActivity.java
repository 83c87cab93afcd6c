/*
 * Runs a mock-interview live room on top of a shared room activity base, supplying its live
 * engine, top bar and mic button behaviour. init creates the engine and top bar before handing
 * over to the base class. Once interview data arrives, onInterviewDataLoaded fetches a ticket,
 * requests permissions, enters the room and only then calls setupViews, which wires the mic
 * button. The mic listener and onDestroy share countdownDisposable, so a running five-second
 * countdown is dropped when a new one starts or the page is destroyed.
 */
package com.vallenix.android.module.interview_jams.interview;

import android.view.View;
import android.widget.TextView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.interview.data.InterviewRoomInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.engine.MediaConfigCreator;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import unnamed.ExamLauncher;
import unnamed.EpisodeLoader;
import unnamed.JsonUtils2;
import unnamed.LiveRoomHost;
import unnamed.LogInitializer;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.ViewUtils;

@Route({"/interview/mock/live/{episodeId}"})
public class LiveActivity extends BaseActivity implements LiveRoomHost {
    // Created in init; getEngine hands it to the base class, and every mic, volume and room call
    // here goes through it.
    public Live liveEngine;
    // Holds at most one live mic countdown; cleared by a new mic tap and in onDestroy.
    public Disposable countdownDisposable;
    public View.OnClickListener micClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Nothing happens, apart from click tracking, while the room's microphone queue is
            // closed.
            RoomInfo roomInfo = LiveActivity.this.liveEngine.getRoomInfo();
            if (roomInfo.isMicrophoneQueueOpen()) {
                Speaker speaker = roomInfo.getSpeakerByUid(UserManager.getInstance().getUserIdOrZero());
                // A missing speaker entry, closed audio or no audio permission all count as "not
                // speaking", so the tap starts the countdown to open the mic; otherwise the tap
                // mutes at once.
                if (speaker == null || !speaker.isAudioOpen() || !speaker.hasAudioPermission()) {
                    if (LiveActivity.this.countdownDisposable != null) {
                        LiveActivity.this.countdownDisposable.dispose();
                    }
                    // Count down five seconds before the microphone is opened.
                    LiveActivity.this.micCountdownGroup.setVisibility(View.VISIBLE);
                    // The interval's first tick fires only after one second, so "5" is shown up
                    // front.
                    LiveActivity.this.micCountdownTextView.setText("5");
                    countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainThreadScheduler.getScheduler())
                            .subscribe(count -> {
                                // Ticks 0, 1, 2, 3 and 4 display 4, 3, 2, 1 and 0 in turn.
                                LiveActivity.this.micCountdownTextView.setText(String.valueOf((5 - count - 1)));
                                // After the fifth tick (count 4) the countdown stops, the overlay
                                // hides and the user's mic is unmuted.
                                if (count >= 4) {
                                    LiveActivity.this.countdownDisposable.dispose();
                                    LiveActivity.this.micCountdownGroup.setVisibility(View.GONE);
                                    LiveActivity.this.liveEngine.unMuteRemoteMic(UserManager.getInstance().getUserIdOrZero());
                                    LiveActivity.this.updateSelfSpeaking(roomInfo, true);
                                }
                            }, throwable -> LogInitializer.cloudLogger.error(ExternalMarker.create("interview_jam"), "openMicCountDown exception", throwable));
                } else {
                    LiveActivity.this.liveEngine.muteRemoteMic(UserManager.getInstance().getUserIdOrZero());
                    LiveActivity.this.updateSelfSpeaking(roomInfo, false);
                }
            }
            // Runs for every tap, including those ignored while the queue is closed.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    @Override
    public boolean isSpeakerVolumeEnabled() {
        return true;
    }

    @Override
    public float getVolumeLevel(long userId) {
        // Raw engine speech level, normalised below against BaseEngine.SPEECH_LEVEL_MAX.
        int level;
        // The current user's level comes from speech input; everyone else's comes from output
        // levels.
        if (UserManager.getInstance().isCurrentUser(userId)) {
            level = this.liveEngine.getSpeechInputLevel();
        } else {
            RoomInfo roomInfo = this.liveEngine.getRoomInfo();
            if (roomInfo.isTeacher((int) userId)) {
                level = this.liveEngine.getSpeechOutputLevel(20);
            } else {
                Speaker speaker = roomInfo.getSpeakerByUid((int) userId);
                // A user with no speaker entry reports level 0, so the result is 0.
                level = speaker != null ? this.liveEngine.getSpeechOutputLevel(speaker.getMicId()) : 0;
            }
        }
        // Scales the level to a fraction of the maximum; a level equal to half of SPEECH_LEVEL_MAX
        // yields 0.5.
        return (((float) level) * 1.0f) / ((float) BaseEngine.SPEECH_LEVEL_MAX);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Runs only after the room has been entered, so the mic button does nothing before that.
        this.mineMicBtn.setOnClickListener(this.micClickListener);
    }

    @Override
    public void updateSelfSpeaking(final RoomInfo roomInfo, boolean isSpeaking) {
        // Gives the countdown mask a click listener that only tracks clicks, so taps on the
        // overlay are consumed instead of reaching views beneath it.
        this.micCountdownMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A closed microphone queue disables the button and shows the forbidden icon whatever
        // isSpeaking says.
        if (!roomInfo.isMicrophoneQueueOpen()) {
            this.mineMicBtn.setEnabled(false);
            this.mineMicBtn.setImageResource(R.drawable.interview_jams_live_mine_mic_forbidden);
            return;
        }
        this.mineMicBtn.setEnabled(true);
        // While speaking, the button shows the close icon, matching the mute branch a tap would
        // take.
        if (isSpeaking) {
            this.mineMicBtn.setImageResource(R.drawable.interview_jams_live_mine_mic_close);
        } else {
            this.mineMicBtn.setImageResource(R.drawable.interview_jams_live_mine_mic_open);
        }
    }

    @Override
    public void updateTitle(String title) {
        ((TextView) this.topBar.findViewById(R.id.top_bar_title)).setText(title);
    }

    @Override
    public void toggleBars(boolean isToggled) {
        ViewUtils.setVisible(this.topBar, isToggled);
    }

    @Override
    public void init() {
        // The engine must exist before super.init runs, because getEngine returns null until this
        // assignment.
        this.liveEngine = EngineManager.getInstance().createLiveEngine(this, FbAppConfig.getInstance().getVersionName(), FbAppConfig.getInstance().isLogEnabled(), 0, JsonUtils2.toJson(MediaConfigCreator.createDefaultMediaConfig()));
        this.liveEngine.addEngineCallback(new EngineCallback() {
            @Override
            public void onRunAsync(long delayMs) {
                // Work the engine asks to run asynchronously is handed straight back to the engine
                // with the same delay.
                LiveActivity.this.liveEngine.invokeAsync(delayMs);
            }
        });
        ViewUtils.inflateView(this.topBar, R.layout.interview_jams_live_top_bar);
        this.topBar.findViewById(R.id.top_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveActivity.this.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Called last, after the engine and top bar are in place.
        super.init();
    }

    @Override
    public void onBackPressed() {
        // An open question panel is closed first; only when none is showing does back ask for
        // confirmation.
        if (this.questionPanel == null || !this.questionPanel.isShowing()) {
            new AlertDialog.AlertBuilder(this).setManager(getDialogManager()).setTitle("\u786e\u5b9a\u8981\u9000\u51fa\u8003\u573a\u4e48").setPositiveText("\u70b9\u9519\u4e86").setNegativeText("\u786e\u5b9a").setCancelable(true).setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onNegativeClick() {
                    // Here the negative button is the one that leaves the page; the positive
                    // button just closes the dialog.
                    LiveActivity.this.finish();
                }
            }).build().show();
        } else {
            this.questionPanel.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (this.countdownDisposable != null) {
            // Stops the interval so its callback no longer touches views or the engine after
            // destruction.
            this.countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClassEnded() {
        // Not cancelable, so the user must dismiss it, and all follow-up happens in onDismiss.
        new AlertDialog.AlertBuilder(this).setManager(getDialogManager()).setTitle("\u9762\u8bd5\u5df2\u7ed3\u675f").setPositiveText(com.vallenix.android.module.video.R.string.ok).setNegativeText("").setCancelable(false).setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onDismiss() {
                InterviewRoomInfo.Interviewer interviewer = LiveActivity.this.roomInfo.getInterviewerByUid(UserManager.getInstance().getUserIdOrZero());
                // Users who are not interviewers in this room simply leave.
                if (interviewer == null) {
                    LiveActivity.this.finish();
                    return;
                }
                ExamLauncher.launch(LiveActivity.this.toBaseActivity(), LiveActivity.this.tiCourse, interviewer.userJamId, LiveActivity.this.roomInfo.interviewJam.id, LiveActivity.this.fromJingpinban);
                // The page finishes 300 ms after the exam screen is launched rather than
                // immediately.
                LiveActivity.this.rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LiveActivity.this.finish();
                    }
                }, 300);
            }
        }).build().show();
    }

    @Override
    public void onInterviewDataLoaded() {
        EpisodeLoader.loadEpisodeWithTicket(this.kePrefix, this.episodeId, this.bizId, this.bizType).subscribe(new BaseApiObserver<Map<String, Object>>() {
            @Override
            public void onResult(Map<String, Object> data) {
                // The loaded map stores the ticket under the Ticket class's simple name.
                final Ticket ticket = (Ticket) data.get(Ticket.class.getSimpleName());
                LiveActivity.this.getDialogManager().dismissDialog();
                LiveActivity.this.requestPermissions(new BaseActivity.PermissionCallback() {
                    @Override
                    public void onCheckDone(boolean result) {
                        // A negative return from enterRoom means failure; it is routed into this
                        // observer's own error path.
                        int ret = LiveActivity.this.liveEngine.enterRoom(JsonUtils2.toJson(ticket));
                        if (ret < 0) {
                            onErrorResult(ret, new ApiRspContentException(-1, "live engine enter room fail:" + ret));
                        } else {
                            // Mic wiring happens only once the room has been entered successfully.
                            LiveActivity.this.setupViews();
                        }
                    }
                });
            }

            @Override
            public void onErrorResult(int code, Throwable e) {
                LogInitializer.cloudLogger.error(ExternalMarker.create("interview_jam"), String.format("live page, enter room fail, episodeId:%s", LiveActivity.this.episodeId));
                // For API content errors the message is shown as a toast; other errors fall back
                // to the base observer's handling.
                if (e instanceof ApiRspContentException) {
                    ToastUtils.show(((ApiRspContentException) e).message);
                } else {
                    super.onErrorResult(code, e);
                }
                // Every failure, whether from loading or from entering the room, closes the page.
                LiveActivity.this.finish();
            }
        });
    }

    @Override
    public BaseEngine getEngine() {
        // Returns null if called before init has created the engine.
        return this.liveEngine;
    }
}

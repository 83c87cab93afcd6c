/*
 * Runs the "scramble mic" flow in a classroom video room for whichever engine it is given. For a
 * live engine in mic mode 2 it requests audio and camera permission and keeps one ScrambleDialog
 * open. It also pauses and resumes the current user's video capture with the activity lifecycle
 * and lets the current speaker leave the mic or toggle video through an overlay. A one-second
 * RxJava timer shows how long the speaker has talked. isLive is fixed in the constructor and
 * decides whether engine is cast to Live or to OfflinePlay. With an offline engine, most methods
 * return early or only forward speaker state to the mic view.
 */
package com.vallenix.android.module.video.refact.webrtc.scramblemic;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.engine.OfflinePlay;
import com.vallenix.android.module.video.refact.webrtc.common.MicBasePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import unnamed.ClassroomSpeakerView;
import unnamed.CloseMicCallback;
import unnamed.ExitCallback;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.ResourcesHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ScrambleDialog;
import unnamed.SpeakerStateModel;
import unnamed.TimeUtils2;
import unnamed.UserManager;
import unnamed.ViewBinderHelper;
import unnamed.ViewHelper;
import unnamed.ViewStateHelper;

public class ScrambleMicHelper implements LifecycleObserver {

    public MicBasePresenter micPresenter;

    public BaseEngine engine;

    /**
     * Set when onPause closes capture for the current speaker, so onResume reopens only capture
     * that this helper stopped.
     */
    public boolean capturePaused;
    /**
     * Subscription of the elapsed-time ticker; at most one is kept live because startSpeakTimer
     * disposes the earlier one first.
     */
    public Disposable timerDisposable;

    /**
     * The dialog currently shown, or null; showPermissionDialog and dismissDialog keep at most one
     * open.
     */
    public ScrambleDialog scrambleDialog;

    /**
     * The close-mic overlay while it is attached to the root container, otherwise null.
     */
    public View closeView;

    public FbActivity activity;

    /**
     * True only when the engine is a Live instance; every cast to Live is guarded by this flag.
     */
    public boolean isLive;

    public ScrambleMicHelper(
            @NonNull FbActivity activity,
            @NonNull BaseEngine engine,
            @NonNull MicBasePresenter micPresenter) {
        this.activity = activity;
        this.micPresenter = micPresenter;
        this.engine = engine;
        this.isLive = engine instanceof Live;
        ViewBinderHelper.bind(activity, this);
    }

    /**
     * Only live rooms in mic mode 2 proceed; the dialog is shown right after the permission
     * request is issued, without waiting for its result.
     */
    public void requestPermissionsIfNeeded() {
        if (!isLive) {
            return;
        }

        Live engine = (Live) this.engine;
        RoomInfo roomInfo = engine.getRoomInfo();

        if (roomInfo.getMicMode() != 2) {
            return;
        }
        requestPermissions(activity, activity.getDialogManager(), engine);
        showPermissionDialog(activity, activity.getDialogManager(), engine);
    }

    public static void requestPermissions(
            ScrambleMicHelper helper,
            FragmentActivity activity,
            DialogManager dialogManager,
            Live engine) {
        helper.requestPermissions(activity, dialogManager, engine);
    }

    public final void requestPermissions(
            FragmentActivity activity,
            @NonNull DialogManager dialogManager,
            Live engine) {
        // The permission result is handled by PermissionCallback, which receives this helper
        // together with the activity, dialog manager and engine.
        PermissionRequest request = PermissionRequest.of(activity);
        request.permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        request.callback(new PermissionCallback(this, activity, dialogManager, engine));
    }

    public final void showPermissionDialog(
            Context context,
            DialogManager dialogManager,
            @NonNull final Live engine) {
        // Dismissing first replaces any open dialog instead of stacking a second one.
        dismissDialog();
        scrambleDialog = new ScrambleDialog(context, dialogManager, null, engine);
        scrambleDialog.show();
    }

    public final void dismissDialog() {
        if (scrambleDialog != null) {
            scrambleDialog.dismiss();
            scrambleDialog = null;
        }
    }

    /**
     * When every permission is granted this shows the scramble dialog; otherwise it shows a
     * non-cancelable alert whose two buttons are handled by ExitCallback.
     */
    public void ensurePermissions(
            FragmentActivity activity,
            DialogManager dialogManager,
            Live engine,
            boolean allAuthorized) {
        if (allAuthorized) {
            showPermissionDialog(activity, dialogManager, engine);
        } else {
            // 没有权限，展示缺失说明
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(dialogManager);
            builder.setMessage("此功能需要允许麦克风和摄像头权限");
            builder.setCancelable(false);
            builder.setPositiveText("申请权限");
            builder.setNegativeText("退出");
            builder.setCallback(new ExitCallback(this, activity, dialogManager, engine));
            builder.build().show();
        }
    }

    public void onRoomInfoUpdated(RoomInfo newRoomInfo) {
        if (!isLive) {
            return;
        }
        // Requests permissions only when mic applications are not paused, the mic queue is open
        // and the mode is 2; no dialog is shown from here.
        if (!newRoomInfo.isMicApplyPause()
                && newRoomInfo.isMicrophoneQueueOpen()
                && newRoomInfo.getMicMode() == 2) {
            requestPermissions(activity, activity.getDialogManager(), (Live) engine);
        }
    }

    public void onUserMicRequest(
            int micOrder, int uid, SpeakerStateModel.SpeakerState speakerState) {
        // Reads room info from whichever engine type isLive points to, so this also works during
        // offline playback.
        RoomInfo roomInfo =
                isLive
                        ? ((Live) engine).getRoomInfo()
                        : ((OfflinePlay) engine).getRoomInfo();
        // Teacher uids and rooms not in mode 2 are ignored; the mic view is also optional and a
        // missing one ends the call.
        if (roomInfo.getMicMode() != 2
                || roomInfo.isTeacher(uid)) {
            return;
        }

        ClassroomSpeakerView classroomSpeakerView = micPresenter.getMicView();
        if (classroomSpeakerView == null) {
            return;
        }

        classroomSpeakerView.onUserSpeakerChanged(uid, speakerState);
    }

    public void onSpeakerChanged(
            UserInfo userInfo,
            int displayState,
            boolean muteAudio,
            boolean openVideo,
            boolean inClass,
            boolean windowVisible) {
        // The user is speaking when the current speaker's id equals the logged-in id;
        // getUserIdOrZero gives 0 when no id is available.
        boolean inSpeaking =
                micPresenter.getRoomInfo().getCurrSpeaker() != null
                        && micPresenter.getRoomInfo().getCurrSpeaker().getId()
                                == UserManager.getInstance().getUserIdOrZero();
        // For the live speaker this closes video capture with true and tells the user via a toast
        // that they are on the mic; the method's parameters do not affect the result.
        if (isLive && inSpeaking) {
            Live engine = (Live) this.engine;
            engine.closeVideoCapture(true);
            ViewStateHelper.toast("你已上麦，请发言");
        }
    }

    /**
     * Any incoming audio buffer in a live room closes the scramble dialog; the bytes themselves
     * are not inspected.
     */
    public void onAudioData(byte[] data) {
        if (isLive) {
            dismissDialog();
        }
    }

    /**
     * Runs on the lifecycle pause event. Example: the user is the current speaker, so capture is
     * closed with false and capturePaused becomes true.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (!isLive) {
            return;
        }
        Live engine = (Live) this.engine;

        boolean inSpeaking =
                micPresenter.getRoomInfo() != null
                        && micPresenter.getRoomInfo().getCurrSpeaker() != null
                        && micPresenter.getRoomInfo().getCurrSpeaker().getId()
                                == UserManager.getInstance().getUserIdOrZero();
        // Room info and the current speaker are both checked for null, because either may be
        // missing when the activity pauses.
        if (micPresenter.getRoomInfo() != null && inSpeaking) {
            engine.closeVideoCapture(false);
            capturePaused = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (!isLive) {
            return;
        }
        Live engine = (Live) this.engine;

        boolean inSpeaking =
                micPresenter.getRoomInfo() != null
                        && micPresenter.getRoomInfo().getCurrSpeaker() != null
                        && micPresenter.getRoomInfo().getCurrSpeaker().getId()
                                == UserManager.getInstance().getUserIdOrZero();
        // Reopens capture only if this helper paused it and the user is still the speaker; if the
        // user lost the mic meanwhile, capturePaused stays true.
        if (capturePaused && this.engine != null && micPresenter.getRoomInfo() != null && inSpeaking) {
            engine.openVideoCapture(false);
            capturePaused = false;
        }
    }

    /**
     * Live rooms ask the mic view for speak permission, route the answer and start the
     * elapsed-time display; offline playback only makes the request for a non-teacher speaker,
     * without a callback or timer.
     */
    public void startSpeakerTimer() {
        if (isLive) {
            Live engine = (Live) this.engine;
            RoomInfo roomInfo = engine.getRoomInfo();
            ClassroomSpeakerView classroomSpeakerView = micPresenter.getMicView();
            if (classroomSpeakerView == null) {
                return;
            }
            Speaker currSpeaker = roomInfo.getCurrSpeaker();
            if (currSpeaker == null) {
                return;
            }

            classroomSpeakerView.requestSpeakPermission(
                    currSpeaker,
                    true,
                    speakerPermission -> {
                        boolean onScrambleDialog = false;
                        // When the speaker is the current user the overlay is shown and the class
                        // start/end toggle is skipped; for others a true permission ends the class
                        // view and a false one starts it.
                        if (currSpeaker.getId() == UserManager.getInstance().getUserIdOrZero()) {
                            showCloseMicView(
                                    activity.findViewById(R.id.root_container),
                                    activity.getDialogManager(),
                                    engine,
                                    currSpeaker,
                                    classroomSpeakerView);
                            onScrambleDialog = true;
                        }
                        if (!onScrambleDialog) {
                            if (speakerPermission) {
                                classroomSpeakerView.onClassEnded();
                            } else {
                                classroomSpeakerView.onClassStarted();
                            }
                        }
                    });

            // Starts right after the request is sent, not when its callback runs, and counts from
            // the speaker's recorded start time.
            startSpeakTimer(classroomSpeakerView, currSpeaker.getSpeakStart());
        } else {
            OfflinePlay offlinePlay = (OfflinePlay) engine;
            RoomInfo roomInfo = offlinePlay.getRoomInfo();
            Speaker currSpeaker = roomInfo.getCurrSpeaker();
            if (currSpeaker == null || roomInfo.isTeacher(currSpeaker.getId())) {
                return;
            }

            ClassroomSpeakerView classroomSpeakerView = micPresenter.getMicView();
            if (classroomSpeakerView == null) {
                return;
            }

            classroomSpeakerView.requestSpeakPermission(currSpeaker, true, null);
        }
    }

    /**
     * Only live rooms start the timer, so only they need to stop it.
     */
    public void stopCountdown() {
        if (isLive) {
            stopSpeakTimer();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (isLive) {
            stopSpeakTimer();
        }
    }

    /**
     * Inflates the overlay without attaching it, then adds it to fill the parent; removing any
     * earlier overlay first keeps a single instance on screen.
     */
    public void showCloseMicView(
            @NonNull ConstraintLayout parent,
            DialogManager dialogManager,
            @NonNull Live engine,
            Speaker speaker,
            ClassroomSpeakerView classroomSpeakerView) {
        removeCloseView(parent);
        this.closeView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.video_scramble_mic_close, parent, false);
        parent.addView(
                closeView,
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT));
        ViewHelper viewHelper = new ViewHelper(closeView);
        // Plain close only hides the overlay; close_mic hides it and asks for confirmation, and
        // CloseMicCallback handles the answer.
        viewHelper.setClickListener(
                R.id.video_scramble_mic_close,
                view -> {
                    removeCloseView(parent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
        viewHelper.setClickListener(
                R.id.close_mic,
                view -> {
                    removeCloseView(parent);
                    AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(parent.getContext());
                    builder.setManager(dialogManager);
                    builder.setTitle("正在发言中，确认退出发言吗？");
                    builder.setNegativeText("返回");
                    builder.setPositiveText("确定");
                    builder.setCallback(new CloseMicCallback(this, engine));
                    builder.build().show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

        // Looked up from the parent rather than the overlay, so it finds the first matching id
        // anywhere under the root container.
        TextView textView = parent.findViewById(R.id.video_switch);
        // Icon and label are chosen from the speaker's video state when the overlay is built: an
        // open video gets the close icon and label, a closed one the open pair.
        Drawable drawable =
                ResourcesHelper.getDrawable(
                        parent.getResources(),
                        speaker.isVideoOpen()
                                ? R.drawable.video_chat_mic_video_close_white
                                : R.drawable.video_chat_mic_video_open_white,
                        null);
        // setCompoundDrawables draws using the drawable's own bounds, so without these intrinsic
        // bounds the icon would have zero size.
        if (drawable != null) {
            drawable.setBounds(
                    0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setText(speaker.isVideoOpen() ? "关闭视频" : "打开视频");
        textView.setOnClickListener(
                view -> {
                    // The video state is read again on click; opening also ends the class view
                    // before capture starts, and both branches pass true to the engine.
                    if (speaker.isVideoOpen()) {
                        engine.closeVideoCapture(true);
                        removeCloseView(parent);
                    } else {
                        removeCloseView(parent);
                        classroomSpeakerView.onClassEnded();
                        engine.openVideoCapture(true);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
    }

    /**
     * Drops the stored reference as well, so a later call creates a new overlay instead of reusing
     * the detached one.
     */
    public void removeCloseView(@NonNull ConstraintLayout parent) {
        parent.removeView(closeView);
        this.closeView = null;
    }

    public final void startSpeakTimer(
            @NonNull ClassroomSpeakerView classroomSpeakerView, long speakStart) {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // interval ticks at once and then every second on the io scheduler, and results are
        // handled on the main thread so the view can be updated.
        timerDisposable =
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                time -> {
                                    // speakStart is compared against System.currentTimeMillis, so
                                    // it is taken as epoch milliseconds; example: 90,500 ms
                                    // elapsed gives 90 seconds, which is then formatted as minutes
                                    // and seconds.
                                    long speakTime = System.currentTimeMillis() - speakStart;
                                    String timeText = TimeUtils2.formatMinuteSecond(speakTime / 1000L);
                                    classroomSpeakerView.showHint(timeText);
                                });
    }

    /**
     * The field is cleared only when a live subscription was disposed, so calling this twice is
     * harmless.
     */
    public final void stopSpeakTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }
}

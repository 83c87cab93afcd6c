/*
 * Runs a live study-room screen by loading the room detail, choosing a lesson, and publishing the
 * lesson and its exercise through LiveData. It then fetches an episode ticket, asks for recording,
 * camera and storage permissions, and enters the engine room. Engine callbacks turn room events
 * into RoomState values, start the elapsed-seconds counter, and report errors or the class end to
 * the view. setView must run before loadRoomData or any engine callback, because both call view
 * without a null check. The activity lifecycle owns teardown: ON_DESTROY stops the timer and
 * releases the engine.
 */
package com.vallenix.android.zixi.bszx.room;

import android.Manifest;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.video.data.RoomEvent;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.engine.MediaConfigCreator;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.OnLifecycleEvent;
import io.reactivex.disposables.Disposable;
import unnamed.RecordPermissionDialogCallback;
import unnamed.LogInitializer;
import unnamed.AppContextHolder;
import unnamed.EpisodeLoader;
import unnamed.StudyRoomApiFactory;
import unnamed.PermissionRequest;
import unnamed.QuestionBankApiUrls;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;
import unnamed.DebugLoggable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.LogMarkers;
import androidx.lifecycle.LifecycleObserver;
import unnamed.JsonUtils2;
import unnamed.LoadCallback;
import androidx.lifecycle.MutableLiveData;

public class RoomPresenter implements DebugLoggable, LifecycleObserver {

    /**
     * Lesson chosen by loadRoomData: the one matching lessonId, or else the first in the room's
     * list.
     */
    public MutableLiveData<ZixiLesson> lessonLiveData = new MutableLiveData<>();
    /**
     * Either a question-bank exercise with its submitted flag, or one built from the study room's
     * sheet when the lesson has no positive exercise id.
     */
    public MutableLiveData<ZixiLesson.Exercise> exerciseLiveData = new MutableLiveData<>();
    /**
     * Room phase set only by engine callbacks: room events give IDLE, RECITE or CHECK, and
     * onEndClass gives END.
     */
    public MutableLiveData<RoomState> stateLiveData = new MutableLiveData<>();

    /**
     * Seconds since class start, seeded by startTimer and then raised by one on each timer tick.
     */
    public MutableLiveData<Integer> elapsedSecondsLiveData = new MutableLiveData<>();
    public FbActivity activity;
    /**
     * Receives load start, success, errors, progress codes and finish; stays null until setView is
     * called.
     */
    public LoadCallback view;

    public Live live;

    public long roomId;
    public long lessonId;

    public RoomInfo roomInfo;
    public Disposable timerDisposable;
    /**
     * happenedTime of the most recent event that switched the room to RECITE.
     */
    public long reciteHappenedTime;

    /**
     * Registers for the activity lifecycle, creates the live engine and attaches every engine
     * callback before any room is entered.
     */
    public RoomPresenter(FbActivity activity, long roomId, long lessonId, long preHistoryTime) {
        this.activity = activity;
        this.roomId = roomId;
        this.lessonId = lessonId;
        // Registering here is what makes onDestroy run with the activity, which releases the
        // engine.
        activity.getLifecycle().addObserver(this);

        live = EngineManager.getInstance().createLiveEngine(
                activity, FbAppConfig.getInstance().getVersionName(),
                FbAppConfig.getInstance().isLogEnabled(), 0,
                JsonUtils2.toJson(MediaConfigCreator.createZixiMediaConfig()));

        live.addEngineCallback(new EngineCallback() {
            @Override
            public void onEndClass() {
                // postValue lets the state change be published from whatever thread the engine
                // calls back on.
                stateLiveData.postValue(RoomState.END);
                view.onFinish();
                AppContextHolder.getInstance().sendBroadcast("bszx.room.lesson.end");
            }

            @Override
            public void onError(int code) {
                view.onProgress(code);
                LogInitializer.cloudLogger.warn(
                        LogMarkers.DEFAULT, String.format("room error %s", code));
            }

            @Override
            public void onRoomEvent(RoomEvent e) {
                // Only events of type 3 are handled, and only those are cast to BszxRoomEvent; all
                // other types are ignored.
                if (3 == e.type) {
                    RoomEvent.BszxRoomEvent bszxRoomEvent = (RoomEvent.BszxRoomEvent) e;
                    if ("1".equals(bszxRoomEvent.extra)) {
                        stateLiveData.postValue(RoomState.RECITE);
                        // Only the RECITE branch records a time; CHECK and IDLE leave the last
                        // value in place.
                        reciteHappenedTime = bszxRoomEvent.happenedTime;
                    } else if ("2".equals(bszxRoomEvent.extra)) {
                        stateLiveData.postValue(RoomState.CHECK);
                        // The CHECK transition also broadcasts the recite study-room end action.
                        AppContextHolder.getInstance().sendBroadcast("com.vallenix.android.recite.study.room.end");
                    } else {
                        // Any other extra value, including null, resets the room to IDLE.
                        stateLiveData.postValue(RoomState.IDLE);
                    }
                }
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                log("onRoomInfo:" + JsonUtils2.toJson(roomInfo));
                log("onRoomInfo startTime:" + roomInfo.getStartTime());
                // Kept so that the no-argument startTimer can read the start time later.
                RoomPresenter.this.roomInfo = roomInfo;
                // A start time of zero or less leaves the timer off, and onStartClass can start it
                // afterwards.
                if (roomInfo.getStartTime() > 0) {
                    startTimer();
                }
            }

            @Override
            public void onStartClass(long startTime) {
                log("onStartClass:" + startTime);
                startTimer(startTime);
            }

            @Override
            public void onRunAsync(long timestamp) {
                // Hops to the UI thread, then checks live again, because onDestroy may null it
                // before the queued runnable runs.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (live == null) {
                        return;
                    }
                    live.invokeAsync(timestamp);
                });
            }
        });
    }

    /**
     * Precondition: roomInfo must already be set by onRoomInfo, or this dereferences null.
     */
    public final void startTimer() {
        startTimer(roomInfo.getStartTime());
    }

    /**
     * Restarts the elapsed-seconds counter from a server start time in milliseconds. The interval
     * first fires one second after subscribing. Each tick adds one to the current LiveData value
     * rather than recomputing from startTime, so the display keeps counting from the seed.
     */
    private void startTimer(long startTime) {
        // Disposes any running counter first, so onRoomInfo followed by onStartClass leaves one
        // timer, not two adding together.
        cancelTimer();
        // Seeds the count from the server start time, e.g. a start 125000 ms ago gives 125.
        elapsedSecondsLiveData.postValue((int) ((System.currentTimeMillis() - startTime) / 1000));
        // 计时器
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe((l) -> elapsedSecondsLiveData.postValue(elapsedSecondsLiveData.getValue() + 1));
    }

    /**
     * Runs the callback at once when permission is granted. Otherwise it shows a two-button dialog
     * whose choices are handled by RecordPermissionDialogCallback, which receives this presenter,
     * the activity and the callback.
     */
    public void requireRecordPermission(Runnable callback, FbActivity activity,
            boolean hasRecordPermission) {
        if (hasRecordPermission) {
            callback.run();
        } else {
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setMessage("此功能需要允许录音、存储和视频权限");
            // Not cancelable, so the dialog can only close through one of its two buttons.
            builder.setCancelable(false);
            builder.setPositiveText("申请权限");
            builder.setNegativeText("退出");
            builder.setCallback(new RecordPermissionDialogCallback(this, activity, callback));
            builder.build().show();
        }
    }

    /**
     * Asks for all three permissions together and passes the granted flag to
     * requireRecordPermission.
     */
    public final void requestPermissions(FbActivity activity, Runnable callback) {
        PermissionRequest request = PermissionRequest.of(activity);
        request.permissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.request(granted -> requireRecordPermission(callback, activity, granted));
    }

    /**
     * Chains three requests: room detail, then the exercise when it has a positive id, then the
     * episode ticket. Any thrown exception in the chain ends at onErrorResult.
     */
    public void loadRoomData() {
        view.onLoadStarted();

        StudyRoomApiFactory.createApi().getUserStudyRoomDetail(roomId)
                .flatMap(rsp -> {
                    // A response that is not successful throws here, so nothing is posted and the
                    // view receives the error.
                    if (!rsp.isSuccess()) {
                        log(JsonUtils2.toJson(rsp));
                        throw new ApiRspContentException(rsp.getCode(), rsp.getMessage());
                    }
                    log("get room detail info succ");
                    ZixiDetail data = rsp.getData();
                    ZixiLesson lesson = null;
                    // A lessonId of 0, or one not found in the list, falls back to index 0. For
                    // example, lessonId 42 with lessons 7 and 9 picks lesson 7. An empty list
                    // makes get(0) throw, which goes down the error path.
                    if (lessonId != 0) {
                        for (ZixiLesson l : data.lessonList) {
                            if (l.getId() == lessonId) {
                                lesson = l;
                                break;
                            }
                        }
                    }
                    if (lesson == null) {
                        lesson = data.lessonList.get(0);
                    }
                    lessonLiveData.postValue(lesson);
                    ZixiLesson.Exercise exercise = lesson.getExercise();
                    // Only a positive tikuExerciseId triggers the question-bank request, made at
                    // the base URL for that exercise's prefix.
                    if (exercise != null && exercise.tikuExerciseId > 0) {
                        // An effectively final copy is needed because the inner lambda captures it
                        // while lesson is reassigned above.
                        ZixiLesson finalLesson = lesson;
                        return RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(exercise.tikuPrefix), QuestionApi.class)
                                .getExercise(exercise.tikuExerciseId)
                                .flatMap(exerciseInfo -> {
                                    // A fresh entity copies the prefix and id, and isSubmit is set
                                    // only when the server reports the exercise submitted.
                                    ZixiLesson.Exercise exerciseEntity = new ZixiLesson.Exercise();
                                    exerciseEntity.tikuPrefix = finalLesson.getExercise().tikuPrefix;
                                    exerciseEntity.tikuExerciseId = finalLesson.getExercise().tikuExerciseId;
                                    if (exerciseInfo.isSubmitted()) {
                                        exerciseEntity.isSubmit = true;
                                    }
                                    exerciseLiveData.postValue(exerciseEntity);
                                    return Observable.just(finalLesson);
                                });
                    } else {
                        // With no usable exercise, the entity carries the sheet prefix and sheet
                        // id instead.
                        ZixiLesson.Exercise exerciseEntity = new ZixiLesson.Exercise();
                        ZixiStudyRoom.RoomSheet roomSheet = lesson.getStudyRoom().getStudyRoomSheet();
                        exerciseEntity.tikuPrefix = roomSheet.getTikuPrefix();
                        exerciseEntity.tiSheetId = roomSheet.getTikuSheetId();
                        exerciseLiveData.postValue(exerciseEntity);
                        return Observable.just(lesson);
                    }
                })
                .flatMap(lesson -> {
                    // The episode comes from the lesson's study room, and the loaded map holds the
                    // Ticket under its class's simple name.
                    PrefixEpisode episode = lesson.getStudyRoom().getEpisode();
                    return EpisodeLoader.loadEpisodeWithTicket(
                            episode.getKePrefix(), episode.getId(), episode.getBizId(), episode.getBizType());
                })
                .subscribe(new BaseApiObserver<Map<String, Object>>() {
                    @Override
                    public void onErrorResult(int code, Throwable error) {
                        // Logs the failure under the zixi marker and forwards it to the view.
                        super.onErrorResult(code, error);
                        LogInitializer.cloudLogger.warn(ExternalMarker.create("zixi"),
                                String.format("enter room load data fail"), error);
                        view.onError(error);
                    }

                    @Override
                    public void onResult(Map<String, Object> result) {
                        // The room is entered only after the permission flow has run the callback.
                        // live is checked again because the activity may have been destroyed while
                        // the dialog was open.
                        requestPermissions(activity, () -> {
                            if (live == null) {
                                return;
                            }
                            Ticket ticket =
                                    (Ticket) result.get(Ticket.class.getSimpleName());
                            // A negative return counts as failure and reaches the view as an
                            // ApiRspContentException with code 700.
                            int r = live.enterRoom(JsonUtils2.toJson(ticket));
                            boolean isSucc = r >= 0;
                            log("enter room succ");
                            if (!isSucc) {
                                LogInitializer.cloudLogger.warn(ExternalMarker.create("zixi"),
                                        String.format("enter room fail, ret:%s", r));
                                view.onError(new ApiRspContentException(700, String.format("enter room ret fail: %s", r)));
                            } else {
                                view.onLoadSucceeded();
                            }
                        });
                    }
                });
    }

    public Live getLive() {
        return live;
    }

    /**
     * Called through the lifecycle observer registration. Setting live to null makes the pending
     * async and permission callbacks return early.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        cancelTimer();
        if (live != null) {
            live.release();
            live = null;
        }
    }

    public void setView(LoadCallback view) {
        this.view = view;
    }

    /**
     * Does nothing when no timer exists or it is already disposed, so repeated calls do no harm.
     */
    public final void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * IDLE is posted for unrecognised room-event extras, RECITE for extra "1", CHECK for "2", and
     * END when the class ends.
     */
    public enum RoomState {
        IDLE, RECITE, CHECK, END,
    }
}

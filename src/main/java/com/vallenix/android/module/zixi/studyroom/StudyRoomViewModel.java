/*
 * Runs a study-room screen. loadRoomData fetches a course's lessons on an IO thread and picks the
 * lesson matching lessonId, or else the first one. It publishes lesson and exercise data through
 * LiveData, then loads an episode ticket and tells the callback the room can be entered.
 * enterLiveRoom creates the live engine, turns its events into RoomState values and timer updates,
 * and stores it in liveState. enterRoom then joins with the ticket kept by loadRoomData. The
 * activity's ON_DESTROY releases the engine, onCleared stops the timer, and the snapshot methods
 * drive a SnapshotUploader kept in snapshotUploader.
 */
package com.vallenix.android.module.zixi.studyroom;

import androidx.lifecycle.ViewModel;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.RotationBitmap;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.data.TrumanZixiRoomInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.engine.MediaConfigCreator;
import com.vallenix.android.module.zixi.playback.snapshot.SnapshotUploadUtils;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import com.vallenix.android.zixi.common.data.ZixiLesson;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.SnapshotUploader;
import unnamed.MainThreadScheduler;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.KeApiFactory;
import io.reactivex.disposables.Disposable;
import unnamed.EpisodeLoader;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ModuleApiServiceFactory;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils;
import unnamed.StudyRoomCallback;
import androidx.lifecycle.LifecycleObserver;
import unnamed.JsonUtils2;
import unnamed.StudyRoomLogger;

public class StudyRoomViewModel extends ViewModel implements LifecycleObserver {
    /**
     * Phases of the room; onStudyRoomInfo maps the engine's numeric status onto these.
     */
    public enum RoomState {
        IDLE, EXERCISE, REPORT, QA, END
    }

    public final StudyRoomCallback view;
    public final long courseId;
    public final long lessonId;
    public MutableLiveData<ZixiLesson> lessonState = new MutableLiveData<>();
    public MutableLiveData<ZixiLesson.Exercise> exerciseState = new MutableLiveData<>();
    public MutableLiveData<RoomState> roomState = new MutableLiveData<>();
    public MutableLiveData<Live> liveState = new MutableLiveData<>();
    // 课上快照上传
    public MutableLiveData<SnapshotUploader> snapshotUploader = new MutableLiveData<>();
    // 错误信息
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    // 计时器用的数据
    public MutableLiveData<Integer> elapsedSeconds = new MutableLiveData<>();
    /**
     * Subscription of the one-second ticker; startTimer disposes the previous one before replacing
     * it.
     */
    public Disposable timerDisposable;
    /**
     * Set in loadRoomData's onResult and read by enterRoom; it stays null until that load
     * succeeds.
     */
    public Ticket ticket;

    public StudyRoomViewModel(@NonNull StudyRoomCallback view, long courseId, long lessonId, long extraId) {
        this.view = view;
        this.courseId = courseId;
        this.lessonId = lessonId;
    }

    /**
     * Chains the detail request, lesson and exercise resolution and ticket loading into one
     * stream, so any failure along the way ends in onErrorResult.
     */
    public void loadRoomData() {
        view.showProgress();
        KeApiFactory.createKeApi().getZixiDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(rsp -> {
                    // A non-success response becomes ApiRspContentException carrying the server
                    // code and message, which onErrorResult passes to onLoadFailed.
                    if (!rsp.isSuccess()) {
                        throw new ApiRspContentException(rsp.getCode(), rsp.getMessage());
                    } else if (rsp.getData() == null
                            || CollectionUtils.isEmpty(rsp.getData().lessonList)) {
                        // A missing body or an empty lesson list also fails, with code -1, so
                        // get(0) below never runs on an empty list.
                        throw new ApiRspContentException(-1, "数据加载失败");
                    }

                    ZixiDetail zixiDetail = rsp.getData();
                    // Defaults to the first lesson, and with lessonId 0 no search runs. Example:
                    // for lessons with ids 7 and 9, lessonId 9 picks the second, while lessonId 5
                    // matches nothing and keeps the first.
                    ZixiLesson targetZixiLesson = zixiDetail.lessonList.get(0);
                    if (lessonId != 0L) {
                        for (ZixiLesson zixiLesson : zixiDetail.lessonList) {
                            if (zixiLesson.getId() == lessonId) {
                                targetZixiLesson = zixiLesson;
                                break;
                            }
                        }
                    }
                    ZixiLesson finalLesson = targetZixiLesson;
                    // postValue, because this runs on an IO thread; observers get the value later
                    // on the main thread.
                    lessonState.postValue(finalLesson);

                    ZixiLesson.Exercise e = finalLesson.getExercise();
                    // Without a positive tiku exercise id, a fresh Exercise is built that points
                    // at the room sheet's prefix and sheet id.
                    if (e == null || e.tikuExerciseId <= 0) {
                        e = new ZixiLesson.Exercise();
                        ZixiStudyRoom.RoomSheet roomSheet = finalLesson.getStudyRoom().getStudyRoomSheet();
                        e.tikuPrefix = roomSheet.getTikuPrefix();
                        e.tiSheetId = roomSheet.getTikuSheetId();
                    } else {
                        // Blocking is acceptable here because the flatMap runs on Schedulers.io;
                        // the copied submitted flag later lets status 2 choose REPORT over
                        // EXERCISE.
                        Exercise exercise = ModuleApiServiceFactory.getService(e.tikuPrefix)
                                .getExercise(e.tikuExerciseId).blockingFirst();
                        e.isSubmit = exercise.isSubmitted();
                    }
                    exerciseState.postValue(e);

                    PrefixEpisode episode = finalLesson.getStudyRoom().getEpisode();
                    // Whatever map this observable emits is delivered to onResult on the main
                    // thread.
                    return EpisodeLoader.loadEpisodeWithTicket(episode.getKePrefix(), episode.getId(), episode.getBizId(), episode.getBizType());
                })
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new BaseApiObserver<Map<String, Object>>() {

                    @Override
                    public void onErrorResult(int code, Throwable e) {
                        super.onErrorResult(code, e);
                        // Only ApiRspContentException messages reach the view; any other error
                        // gives an empty string.
                        view.onLoadFailed(e instanceof ApiRspContentException ? ((ApiRspContentException) e).message : "");
                    }

                    @Override
                    public void onResult(Map<String, Object> data) {
                        // The result map keys the ticket by the simple class name of Ticket.
                        ticket = (Ticket) data.get(Ticket.class.getSimpleName());
                        view.dismissProgress();
                        // Called after the ticket is stored, so a later enterRoom can use it.
                        view.onEnterRoom();
                    }
                });
    }

    public void enterLiveRoom(FbActivity activity) {
        // Registering as observer ties onDestroy to the activity's ON_DESTROY.
        activity.getLifecycle().addObserver(this);
        Live live = EngineManager.getInstance().createLiveEngine(activity, FbAppConfig.getInstance().getVersionName(), FbAppConfig.getInstance().isLogEnabled(),
                0, JsonUtils2.toJson(MediaConfigCreator.createZixiMediaConfig()));

        live.addEngineCallback(new EngineCallback() {
            @Override
            public void onError(int error) {
                // Only error 404 is surfaced, as a "not started" message; other codes are ignored.
                if(error == 404){
                    view.showError("课程还未开始");
                }
            }

            @Override
            public void onStudyRoomInfo(TrumanZixiRoomInfo trumanZixiRoomInfo) {
                // Writes the remaining time into the current exercise object in place; this
                // expects loadRoomData to have posted exerciseState already.
                exerciseState.getValue().exerciseTimeRemain = trumanZixiRoomInfo.exerciseTimeRemain;
                // Statuses 0 and 1 give IDLE, 2 gives EXERCISE or REPORT if already submitted, 3
                // REPORT, 4 QA, 5 END; any other value leaves the state as it was.
                switch (trumanZixiRoomInfo.status) {
                    case 1:
                    case 0:
                        roomState.postValue(RoomState.IDLE);
                        break;
                    case 2:
                        if (exerciseState.getValue().isSubmit) {
                            roomState.postValue(RoomState.REPORT);
                        } else {
                            roomState.postValue(RoomState.EXERCISE);
                        }
                        break;
                    case 3:
                        roomState.postValue(RoomState.REPORT);
                        break;
                    case 4:
                        roomState.postValue(RoomState.QA);
                        break;
                    case 5:
                        roomState.postValue(RoomState.END);
                        break;
                    default: break;
                }
            }

            @Override
            public void onQAStart() {
                roomState.postValue(RoomState.QA);
            }

            @Override
            public void onExerciseStart(TrumanZixiRoomInfo trumanZixiRoomInfo) {
                roomState.postValue(RoomState.EXERCISE);
            }

            @Override
            public void onExerciseEnd() {
                // The end of the exercise is reported to the view as a successful submit, not as a
                // room state change.
                view.onSubmitSuccess();
            }

            @Override
            public void onRoomInfo(RoomInfo data) {
                // A start time of zero or less leaves any running timer untouched.
                if (data.getStartTime() > 0) {
                    startTimer(data.getStartTime());
                }
            }

            @Override
            public void onStartClass(long startTime) {
                startTimer(startTime);
            }

            @Override
            public void onRunAsync(long roomId) {
                // The engine's async request is sent back to the same engine captured above.
                live.invokeAsync(roomId);
            }
        });


        // setValue requires the main thread; the engine is stored before onDestroy or enterRoom
        // can use it.
        liveState.setValue(live);
        // The episode id is 0 here if loadRoomData has not yet posted a lesson.
        StudyRoomLogger.logEnterRoom(courseId, getEpisodeId(), "study_room");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The engine is released once and the reference is cleared, so a second destroy or a later
        // enterRoom does nothing.
        if (liveState.getValue() != null) {
            EngineManager.getInstance().releaseEngine(liveState.getValue());
            liveState.setValue(null);
        }
    }

    public void enterRoom() {

        // Without an engine, either not created yet or already released, nothing happens.
        if (liveState.getValue() == null) {
            return;
        }

        // Any non-negative return from the engine counts as success.
        if (liveState.getValue().enterRoom(JsonUtils2.toJson(ticket)) >= 0) {
            view.onEnterRoomSuccess();
        } else {
            view.onEnterRoomFailed();
        }
    }

    public Live getLive() {
        return liveState.getValue();
    }

    public long getEpisodeId() {
        // Returns 0 when the lesson, its study room or its episode is missing.
        if (lessonState.getValue() == null || lessonState.getValue().getStudyRoom() == null
                || lessonState.getValue().getStudyRoom().getEpisode() == null) {
            return 0;
        }

        return lessonState.getValue().getStudyRoom().getEpisode().getId();
    }

    public long getExerciseId() {
        // Returns 0 until loadRoomData has posted an exercise.
        if (exerciseState.getValue() != null) {
            ZixiLesson.Exercise exercise = exerciseState.getValue();
            return exercise.getTikuExerciseId();
        }
        return 0;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public final void startTimer(long startTime) {
        // Stops any earlier ticker so that only one ever increments elapsedSeconds.
        cancelTimer();
        // startTime is in milliseconds, matching currentTimeMillis. Example: a start 90,500 ms ago
        // seeds 90 seconds.
        elapsedSeconds.postValue((int) ((System.currentTimeMillis() - startTime) / 1000));

        // After seeding, each tick adds 1 to the last value instead of rereading the clock.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(t -> elapsedSeconds.postValue(elapsedSeconds.getValue() + 1));
    }

    /*
    开始上传课间快照
     */
    public void startSnapshot() {
        StudyRoomLogger.logSnapshotStart(courseId, getEpisodeId(), "study_room");
        // A new uploader on each call; setValue below needs the main thread.
        SnapshotUploader uploader = new SnapshotUploader(courseId);
        uploader.start();
        snapshotUploader.setValue(uploader);
    }

    public final void cancelTimer() {
        // Disposes only a live subscription, so repeated calls after the first do nothing.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the ticker when the ViewModel is discarded; the engine is released separately
        // through ON_DESTROY.
        cancelTimer();
    }

    public void pauseSnapshot() {
        // Pausing keeps the uploader stored, unlike stopSnapshot, which also clears it.
        if (snapshotUploader.getValue() != null) {
            snapshotUploader.getValue().pause();
        }
    }

    public void stopSnapshot() {
        if (snapshotUploader.getValue() != null) {
            StudyRoomLogger.logSnapshotStop(courseId, getEpisodeId(), "study_room");
            // The upload key is derived from the course and lesson ids; the reference is then
            // cleared, so sendBitmap drops later frames.
            snapshotUploader.getValue().stop(SnapshotUploadUtils.getUploadKey(courseId, lessonId));
            snapshotUploader.setValue(null);
        }
    }

    public void sendBitmap(RotationBitmap bitmap) {
        SnapshotUploader uploader = snapshotUploader.getValue();
        // Frames are dropped when there is no uploader or it has not started.
        if (uploader != null && uploader.isStarted()) {
            uploader.addBitmap(bitmap);
        }
    }

    /**
     * Passes the constructor arguments through, since ViewModelProvider cannot supply them itself.
     */
    public static class ViewModelFactory implements ViewModelProvider.Factory {
        public StudyRoomCallback view;
        public long courseId;
        public long lessonId;
        public long extraId;

        public ViewModelFactory(StudyRoomCallback view, long courseId, long lessonId, long extraId) {
            this.view = view;
            this.courseId = courseId;
            this.lessonId = lessonId;
            this.extraId = extraId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            // Unchecked cast; a StudyRoomViewModel is returned whatever class is requested.
            return (T) new StudyRoomViewModel(view, courseId, lessonId, extraId);
        }
    }
}

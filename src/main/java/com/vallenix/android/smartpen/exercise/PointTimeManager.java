/*
 * Turns smart-pen points into per-question answer time for one exercise. Each point is mapped to a
 * question through the page-area index, and recording it adds to that question's UserAnswer the
 * seconds since the previous pen timestamp. That timestamp is kept in shared preferences per user,
 * exercise serial and id, next to the last server point id processed. syncPoints first replays
 * points queried by page after the saved id and then registers the live listener, which records at
 * most one point per second; the lifecycle observer marks the manager destroyed and removes that
 * listener. PointTimer is a separate count-up timer ticking once a second.
 */
package com.vallenix.android.smartpen.exercise;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.smartpen.data.PageAreaInfo;
import com.vallenix.android.smartpen.table.PointServerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ExerciseController;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import unnamed.CollectionUtils2;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import unnamed.PenSyncManager;
import unnamed.PointServerDao;
import io.reactivex.schedulers.Schedulers;
import unnamed.SharedPrefs;
import unnamed.UserManager;

public class PointTimeManager {

    public String exerciseSn;
    public long exerciseId;
    public ExerciseController exercise;
    public List<PageAreaInfo> pageAreas;
    /**
     * Built once in the constructor from pageAreas and used by recordPointAnswer to find the
     * question area a point falls in.
     */
    public PageAreaInfo.PageAreaIndex pageAreaFinder;

    public PenSyncManager.SyncListener pointListener;
    /**
     * Read by the syncPoints loop and set by the lifecycle observer; volatile so a write made on
     * one thread is seen by a loop running on another.
     */
    public volatile boolean destroyed;

    public PointTimeManager(final LifecycleOwner lifecycleOwner, ExerciseController exercise,
                            List<PageAreaInfo> pageAreas, String exerciseSn, long exerciseId) {
        this.exercise = exercise;
        this.exerciseSn = exerciseSn;
        this.exerciseId = exerciseId;
        this.pageAreas = pageAreas;
        this.pageAreaFinder = new PageAreaInfo.PageAreaIndex(pageAreas, PageAreaInfo.class);

        this.pointListener = new PenSyncManager.SyncListener() {
            // Wall-clock millis of the last accepted batch; starting at 0 lets the first non-empty
            // batch pass the one-second check.
            public long lastDispatchTime = 0;
            @Override
            public void onSyncStart() {
            }

            @Override
            public void onSyncEnd() {
            }

            @Override
            public void onPointsSynced(List<PointServerBean> list) {
                if (CollectionUtils2.isEmpty(list)) {
                    return;
                }
                long currentTime = System.currentTimeMillis();
                // Example: a batch arriving at 10 000 ms after one accepted at 9 400 ms is 600 ms
                // apart, so only the last point's id is stored as the resume position and no time
                // is added.
                if (currentTime - lastDispatchTime < 1000) {
                    // dispatch in 1s, ignore
                    saveServerPointId(
                            exerciseSn, exerciseId,
                            list.get(list.size() - 1).serverPointId);
                    return;
                }
                lastDispatchTime = currentTime;
                // Only the first point of an accepted batch is recorded, so the saved server point
                // id becomes that point's id rather than the batch's last.
                PointServerBean pointServerBean = list.get(0);

                recordPointAnswer(pointServerBean);
            }
        };
        // On destroy the flag stops a running syncPoints loop, and the listener is unregistered so
        // no further batches reach this manager.
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                destroyed = true;
                if (pointListener != null) {
                    PenSyncManager.getInstance().removeListener(pointListener);
                }
            }
        });
    }

    /**
     * Keys combine the current user id (or zero), the exercise serial and the exercise id, e.g.
     * user 7, sn A, id 3 gives exercise.smartpen.serverPointId-7-A-3, so progress stays separate
     * per user and exercise.
     */
    public static final String serverPointKey(String sn, long exerciseId) {
        return String.format("%s-%s-%s-%s", "exercise.smartpen.serverPointId",
                UserManager.getInstance().getUserIdOrZero(), sn, exerciseId);
    }

    public static final String timeKey(String sn, long exerciseId) {
        return String.format("%s-%s-%s-%s", "exercise.smartpen.time.v2",
                UserManager.getInstance().getUserIdOrZero(), sn, exerciseId);
    }

    /**
     * Both getters return 0 when nothing is stored, which means no resume position for point ids
     * and no time baseline for calcSmartpenDuration.
     */
    public static long getSavedServerPointId(String sn, long exerciseId) {
        return SharedPrefs.get("smartpen.exercise", serverPointKey(sn, exerciseId), 0L).longValue();
    }

    public static long getSavedTime(String sn, long exerciseId) {
        return SharedPrefs.get("smartpen.exercise", timeKey(sn, exerciseId), 0L).longValue();
    }

    public static void saveServerPointId(String sn, long exerciseId, long serverPointId) {
        SharedPrefs.put("smartpen.exercise", serverPointKey(sn, exerciseId), serverPointId);
    }

    public static void saveTime(String sn, long exerciseId, long timestamp) {
        SharedPrefs.put("smartpen.exercise", timeKey(sn, exerciseId), timestamp);
    }

    /**
     * Points outside every page area are dropped before anything is saved, so they neither move
     * the resume position nor add time.
     */
    public final void recordPointAnswer(final PointServerBean point) {
        PageAreaInfo pageAreaInfo = pageAreaFinder.findArea(point);
        if (pageAreaInfo == null) {
            return;
        }
        saveServerPointId(exerciseSn, exerciseId, point.serverPointId);

        long questionId = pageAreaInfo.questionId;
        // The first point on a question creates and registers its UserAnswer; later points update
        // that same object in place.
        UserAnswer userAnswer = exercise.getUserAnswers().get(questionId);
        if (userAnswer == null) {
            userAnswer = new UserAnswer();
            exercise.getUserAnswers().getAnswers().put(questionId, userAnswer);
        }
        userAnswer.setQuestionId((int) questionId);
        userAnswer.setQuestionIndex(exercise.indexOfQuestion(questionId));

        Answer answer = userAnswer.getAnswer();
        // A question with no answer yet gets an empty ChoiceAnswer, so saveAnswer always receives
        // a non-null answer.
        if (answer == null) {
            answer = new ChoiceAnswer();
        }
        userAnswer.setAnswer(answer);
        int totalTime = userAnswer.getTime();
        // Seconds since the previous pen timestamp are credited to the question this point lands
        // in, so time accrues to whichever question is being written.
        totalTime += calcSmartpenDuration(point);
        userAnswer.setTime(totalTime);

        exercise.saveAnswer(questionId, answer);
    }

    /**
     * 客户端视角的总用时，包括自己计时中的和笔点timestamp推动的部分
     */
    public int getTotalTime() {
        // calcSmartpenDuration(null) uses the current time and also stores it as the new baseline,
        // so each call moves the saved time forward.
        return exercise.getExercise().getAnswerTotalTime() + calcSmartpenDuration(null);
    }

    public void syncPoints(final Runnable onFinish) {
        // Collects each distinct page id once, in first-seen order.
        List<Long> pageIds = new ArrayList<>();
        for (PageAreaInfo area : pageAreas) {
            if (!pageIds.contains(area.pageId)) {
                pageIds.add(area.pageId);
            }
        }

        long serverPointId = getSavedServerPointId(exerciseSn, exerciseId);
        // Pages through stored points in batches of up to 5000 after the current cursor, until a
        // batch is empty or short or the manager is destroyed.
        while (!destroyed) {
            List<PointServerBean> points = PointServerDao.queryPointsByPages(
                    pageIds, serverPointId, 5000);
            if (CollectionUtils2.isEmpty(points)) {
                break;
            }
            if (destroyed) {
                break;
            }

            // Only every 50th point (indexes 0, 50, 100, …) is recorded, so a full 5000-point
            // batch makes 100 recordPointAnswer calls.
            for (int i = 0; i < points.size(); i += 50) {
                recordPointAnswer(points.get(i));
            }
            // The cursor moves to the batch's last id even though most of its points were not
            // recorded, so the next query starts after all of them.
            serverPointId = points.get(points.size() - 1).serverPointId;

            if (points.size() < 5000) {
                break;
            }
        }
        // Saving the final cursor lets a later syncPoints resume after the replayed points.
        saveServerPointId(exerciseSn, exerciseId, serverPointId);
        PenSyncManager.getInstance().addListener(pointListener);
        // A destroy that happened during the replay removed the listener before it was added, so
        // it is removed again here to keep it from staying registered.
        if (destroyed) {
            PenSyncManager.getInstance().removeListener(pointListener);
        }

        if (onFinish != null) {
            onFinish.run();
        }
    }

    public final int calcSmartpenDuration(PointServerBean pointServerBean) {
        // A null point, or one with a zero pen time, uses the current system time instead.
        long timestamp = pointServerBean != null ? pointServerBean.getSmartpenTime() : 0;
        boolean isCurrentTime = timestamp == 0;
        // fallback for data
        if (isCurrentTime) {
            // 通过系统时间算出来一个时间戳
            (timestamp) = System.currentTimeMillis();
        }

        long savedTimestamp = getSavedTime(this.exerciseSn, this.exerciseId);
        int offset = 0;
        // Example: with a baseline of 100 000 ms and a pen time of 145 500 ms the baseline becomes
        // 145 500 and 45 seconds are returned; a gap over 600 seconds still moves the baseline but
        // returns 0.
        if (savedTimestamp != 0) {
            if (timestamp > savedTimestamp) {
                saveTime(this.exerciseSn, this.exerciseId, timestamp);
                offset = (int) Math.floor((timestamp - savedTimestamp) / 1000L);
                // 如果有10min的间隔写入，说明不是正在做题，没必要算这个偏移量，默认按照0来算
                if (offset > 600) {
                    offset = 0;
                }
                return offset;
            }

            // It's history data, ignore it
            if (!isCurrentTime) {
                return 0;
            }

            // Reached only by a current-time call no newer than the baseline; offset is still 0
            // and the baseline is left as it was.
            return offset;
        }
        // With no baseline yet, the first timestamp is stored and contributes no time.
        saveTime(this.exerciseSn, this.exerciseId, timestamp);
        return 0;
    }

    /**
     * Always 0; PointTimer reports it as the remaining seconds.
     */
    public int getBaseTime() {
        return 0;
    }

    // IExerciseTimer counting elapsed seconds
    public static class PointTimer implements IExerciseTimer {

        public PointTimeManager manager;

        public MutableLiveData<Integer> elapsedSeconds = new MutableLiveData<>();

        public Disposable disposable;

        public PointTimer(PointTimeManager manager) {
            this.manager = manager;
        }

        /**
         * 用于恢复计时时，设置已经用过的时间
         */
        @Override
        public void setElapsed(int elapsed) {
            // Sets the starting count, then restarts ticking from it.
            elapsedSeconds.postValue(elapsed);
            resume();
        }

        /**
         * 总时长
         */
        @Override
        public void setTimeLimit(int timeLimit) {
        }

        /**
         * 总正计时
         */
        @Override
        public MutableLiveData<Integer> observeRemaining() {
            return elapsedSeconds;
        }

        /**
         * 剩余总时长
         */
        @Override
        public int getRemainingSeconds() {
            return manager.getBaseTime();
        }

        public final int getElapsedSeconds() {
            // An unset value counts as 0, so the first tick posts 1.
            return elapsedSeconds.getValue() == null ? 0 : elapsedSeconds.getValue();
        }

        /**
         * 运行状态
         */
        @Override
        public State getState() {
            return State.RUNNING;
        }

        @Override
        public void pause() {
            if (disposable != null) {
                disposable.dispose();
            }
        }

        @Override
        public void resume() {
            // Any running interval is disposed first, so repeated resume calls never leave two
            // tickers adding to the count.
            if (disposable != null) {
                disposable.dispose();
            }
            // Ticks start one second after subscription, each posting the current value plus one;
            // postValue hands the value to observers on the main thread.
            disposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(aLong -> {
                        elapsedSeconds.postValue(getElapsedSeconds() + 1);
                    });
        }

        @Override
        public void stop() {
            // Stopping only disposes the interval; the count keeps its last value.
            pause();
        }
    }
}

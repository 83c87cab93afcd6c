/*
 * Routes question events from the engine to a QuestionViewApi. The constructor registers the
 * presenter as an observer of the activity lifecycle and adds an engine callback. That callback
 * shows, hides or summarizes the question depending on the room's current question state.
 * Room-info events schedule a sync one second later, kept in pendingTask. A my-answer event or
 * ON_DESTROY cancels that pending sync, and my-answer then syncs at once.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.data.VideoQuestionAnswer;
import com.vallenix.android.module.video.data.VideoQuestionSummary;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils2;
import unnamed.DebugLoggable;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.PresenterContract;
import unnamed.QuestionViewApi;
import io.reactivex.disposables.Disposable;

public abstract class QuestionPresenter implements PresenterContract, LifecycleObserver, DebugLoggable {
    public FbActivity activity;
    public BaseEngine engine;
    public QuestionViewApi view;
    /**
     * The delayed sync scheduled by onRoomInfo, or null when none is outstanding.
     */
    public Disposable pendingTask;


    public QuestionPresenter(FbActivity activity, BaseEngine engine, QuestionViewApi questionView) {
        this.activity = activity;
        this.engine = engine;
        this.view = questionView;
        activity.getLifecycle().addObserver(this);

        registerEngineCallback();
    }


    /**
     * Idempotent: null means nothing is pending, a task is disposed only if it is still live, and
     * the field is always cleared afterwards.
     */
    public final void cancelPendingTask() {
        if (pendingTask == null) {
            return;
        }

        if (!pendingTask.isDisposed()) {
            pendingTask.dispose();
        }

        pendingTask = null;
    }

    public final void registerEngineCallback() {
        this.engine.addEngineCallback(new EngineCallback() {
            @Override
            public void onAddQuestion(VideoQuestion question) {
                view.showQuestion(question);
            }

            @Override
            public void onAnswerSummary(VideoQuestionSummary summary) {
                // onRoomInfoUpdated dereferences the current question, so a summary that arrives
                // while the room has no question is only logged with its room and question ids.
                if (engine.getRoomInfo().getQuestion() == null) {
                    logDebug("video",
                            String.format("onAnswerSummary but currQuestion is null, roomId:%s, questionId:%s",
                                    engine.getRoomInfo().getRoomId(),
                                    summary.questionId));
                    return;
                }

                onRoomInfoUpdated(engine.getRoomInfo());
            }

            @Override
            public void onEndQuestion(long questionId) {
                if (engine.getRoomInfo().getQuestion() == null) {
                    logDebug("video",
                            String.format("onEndQuestion but currQuestion is null, roomId:%s, questionId:%s",
                                    engine.getRoomInfo().getRoomId(),
                                    questionId));
                    return;
                }
                // The question is hidden first; onRoomInfoUpdated may then show the summary if the
                // question has ended and has one.
                view.hideQuestion();
                onRoomInfoUpdated(engine.getRoomInfo());
            }

            @Override
            public void onMyAnswer(VideoQuestionAnswer answer) {
                // Dropping the delayed sync stops it from later applying the room info it captured
                // earlier; the sync here uses the engine's current room info.
                cancelPendingTask();
                syncQuestionState(engine.getRoomInfo());
            }

            @Override
            public void onRemoveQuestion(long questionId) {
                view.hideQuestion();
                view.clearQuestion();
            }

            @Override
            public void onRoomInfo(RoomInfo info) {
                // Replacing any earlier delayed sync means that, of room-info events less than one
                // second apart, only the latest is applied. Example: events at 0s and 0.5s produce
                // a single sync at 1.5s with the second info.
                cancelPendingTask();

                // 延时1s同步状态
                pendingTask = Observable.just(1)
                        .delay(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(meaningless -> {
                            // Delivered on the Android main thread, where the view calls are made.
                            syncQuestionState(info);
                        })
                ;
            }

            // Outcomes: with no question, or a running question already answered, or an ended
            // question without a summary, the question is hidden. A running question with no
            // answer of mine is shown, and an ended question with a summary shows that summary.
            public final void syncQuestionState(RoomInfo info) {
                // 根据当前状态，同步ui
                boolean isSynced = false;
                VideoQuestion question = info.getQuestion();
                if (question != null) {
                    if (!info.getQuestion().isAnswerEnd()) {
                        if (CollectionUtils2.isEmpty(info.getMyAnswer())) {
                            // 答题中等待用户作答
                            isSynced = true;
                            view.showQuestion(info.getQuestion());
                        }
                    } else if (info.getQuestion().getAnswerSummary() != null) {
                        // 答题结束
                        isSynced = true;
                        view.showAnswerSummary(info.getQuestion(), info.getQuestion().getAnswerSummary(), info.getMyAnswer());
                    }
                }

                if (!isSynced) {
                    view.hideQuestion();
                }
            }

            // Callers check for a null question first. Until the question has ended this does
            // nothing, and after that it shows the summary only when one exists, otherwise leaving
            // the view unchanged.
            public final void onRoomInfoUpdated(RoomInfo info) {
                VideoQuestion question = info.getQuestion();
                if (!question.isAnswerEnd()) {
                    return;
                }

                if (info.getQuestion().getAnswerSummary() != null) {
                    view.showAnswerSummary(question, info.getQuestion().getAnswerSummary(), info.getMyAnswer());
                }
            }

        });
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Cancels the outstanding delayed sync, so it cannot update the view after the activity is
        // destroyed.
        cancelPendingTask();
    }

}

/*
 * Switches the home page to another target card. It cancels any switch still in flight, points the
 * singleton course set managers and the saved user's quiz at the card's favorite quiz, then loads
 * the card on an IO thread and delivers it on the main thread. For multi-quiz course sets the quiz
 * is synced to the server before loading. On success the selected course id is corrected against
 * the loaded course list and pushed into CourseManager before the success callback runs.
 */
package com.vallenix.android.home.ti.card;

import androidx.annotation.NonNull;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.ti.R;

import java.util.HashMap;

import retrofit2.HttpException;

import unnamed.AppContext;
import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils2;
import unnamed.TikuCourseSetManager;
import unnamed.CourseSetManager;
import unnamed.CourseStatLogger;
import io.reactivex.disposables.Disposable;
import unnamed.HomeCardLoader;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import retrofit2.Response;
import unnamed.QuizConfig;
import unnamed.TikuApiFactory2;
import androidx.lifecycle.ViewModel;
import unnamed.ResultFunction;
import unnamed.StatLogger;
import unnamed.UserManager;

public class CardViewModel extends ViewModel {
    /**
     * Kept so the next switchCard can dispose it, which stops an older, slower switch from
     * delivering its card after a newer one.
     */
    public Disposable disposable;

    /**
     * 切换目标
     */
    public void switchCard(Card c, int newCurrentCourse, ResultFunction<Card, Boolean> onSuccess, ResultFunction<Throwable, Boolean> onFail) {
        String msg = "switch start";
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            msg = "switch start dispose another";
        }
        FavoriteQuiz favoriteQuiz = c.favoriteQuiz;
        logSwitchCard(c, newCurrentCourse, msg, null);

        // The start log above is written before these selections change, so its curr fields record
        // the state before the switch.
        TikuCourseSetManager.getInstance().setCourseSet(favoriteQuiz.getCourseSet());
        CourseSetManager.getInstance().setCourseSet(favoriteQuiz.getKeCourseSet());
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            user.setQuiz(favoriteQuiz.getQuiz());
            UserManager.getInstance().saveUser(user);
        }

        // 带尝试同步 quiz
        Observable<Card> cardObservable;
        if (!favoriteQuiz.getCourseSet().isMultiQuiz()) {
            cardObservable = new HomeCardLoader().loadCourseCard(c, newCurrentCourse);
        } else {
            cardObservable = TikuApiFactory2.getApi(0)
                    .addUserQuiz(favoriteQuiz.getCourseSet().getPrefix(), favoriteQuiz.getQuizId())
                    .onErrorReturn(throwable -> {
                        logSwitchCard(c, newCurrentCourse, "sync quiz failed", throwable);
                        return Response.success(null);
                    })
                    .flatMap(objApiResp -> {
                        // A reply that is not successful becomes an HttpException, which reaches
                        // onErrorResult instead of loading the card.
                        if (!objApiResp.isSuccessful()) {
                            throw new HttpException(objApiResp);
                        }
                        return new HomeCardLoader().loadCourseCard(c, newCurrentCourse);
                    });
        }

        // 成功会得到 card 数据
        cardObservable
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new BaseObserver<Card>() {
                    @Override
                    public void onData(@NonNull Card card) {
                        // 更新数据
                        // 校正 currentCourse
                        if (CollectionUtils2.isEmpty(card.courseList)) {
                            // E.g. course ids 5 and 7: newCurrentCourse 7 is kept, 9 falls back to
                            // the first id, 5; an empty list gives 0. The any check runs
                            // synchronously over the in-memory list.
                            card.currentCourse = 0;
                        } else if (Observable.fromIterable(card.courseList).any(config -> newCurrentCourse == config.getId()).blockingGet()) {
                            card.currentCourse = newCurrentCourse;
                        } else {
                            card.currentCourse = card.courseList.get(0).getId();
                        }

                        // CourseManager is updated before its current course is read below, so the
                        // stat property gets the newly selected course prefix.
                        CourseManager.getInstance().updateCourseId(card.getCourseSetId(), card.getCurrentCourse());
                        CourseManager.getInstance().setCourses(card.getQuizId(), card.getCourseSetId(), card.courseList);
                        CourseStatLogger.setProperty("course", CourseManager.getInstance().getCurrentCourse().getPrefix());

                        logSwitchCard(card, newCurrentCourse, "switch success", null);
                        if (onSuccess != null) {
                            onSuccess.apply(card);
                        }
                    }

                    @Override
                    public void onErrorResult(int code, Throwable error) {
                        // The network-failure toast is shown only when the shared error handler
                        // does not take the code.
                        if (!com.vallenix.android.retrofit.observer.BaseObserver.notifyErrorHandler(code, error)) {
                            com.vallenix.android.retrofit.observer.BaseObserver.showErrorMessage(code, error, AppContext.get().getString(R.string.tip_load_failed_network_error));
                        }

                        if (onFail != null) {
                            onFail.apply(error);
                        }
                        // Logged with the requested card c, since no loaded card exists on
                        // failure.
                        logSwitchCard(c, newCurrentCourse, "switch failed", error);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored as soon as the request starts, so a later switchCard can cancel
                        // it.
                        CardViewModel.this.disposable = d;
                    }
                });
    }

    /**
     * card fields describe the requested card, curr fields the singleton selections at call time.
     * showLoading is true when the requested course differs from the card's or its info is not
     * loaded, e.g. current 3, requested 3, infoLoaded false gives true. Without a card only the
     * timestamp and any exception are recorded.
     */
    public static void logSwitchCard(Card c, int newCurrentCourse, String msg, Throwable t) {
        HashMap<String, String> extraMap = new HashMap<>();
        extraMap.put("currMills", String.valueOf(System.currentTimeMillis()));
        if (c != null) {
            extraMap.put("showLoading", String.valueOf(c.getCurrentCourse() != newCurrentCourse || !c.infoLoaded));
            extraMap.put("cardCourseId", String.valueOf(c.getCourseSetId()));
            extraMap.put("cardCourseSet", c.getCourseSetPrefix());
            extraMap.put("cardQuiz", String.valueOf(c.getQuizId()));
            extraMap.put("currCourseSetId", String.valueOf(TikuCourseSetManager.getInstance().getCourseSetId()));
            extraMap.put("currCourseSet", TikuCourseSetManager.getInstance().getCourseSetPrefix());
            extraMap.put("currQuiz", String.valueOf(QuizConfig.getInstance().getQuizId()));
        }
        if (t != null) {
            extraMap.put("exception", t.toString());
        }
        StatLogger.getInstance().log("switch_card", extraMap, msg);
    }
}

/*
 * Builds the home cards from favorite quizzes with the page to select, and refreshes the current
 * user so the home screen can reload. loadFavoriteCards answers synchronously from cached
 * favorites, or fetches them on an io thread and delivers on the main scheduler.
 * fetchUserAndRefresh can run its refresh callback twice: once for a cached user and once after
 * the reply when the quiz changed.
 */
package com.vallenix.android.home.ti;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.retrofit.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.CollectionUtils2;
import unnamed.TikuCourseSetManager;
import unnamed.FavoriteStore;
import unnamed.MainThreadScheduler;
import io.reactivex.Observable;
import unnamed.QuizConfig;
import java.util.function.BiFunction;
import io.reactivex.schedulers.Schedulers;
import unnamed.UserApi;
import unnamed.UserManager;

public class TikuHomeHelper {

    /**
     * 判断登录用户的授权quizId是否变化
     */
    public static boolean hasQuizChanged(User oldUser, User newUser) {
        return isQuizChanged(oldUser, newUser);
    }

    /**
     * 构建切换的卡片
     *
     * @param favoriteQuizList --保存的收藏列表
     * @param courseId         --CourseManager当前科目id
     * @param quizId           --登录用户的授权的id
     */
    public static Pair buildCardPair(List favoriteQuizList, int courseId, int quizId) {
        // Raw-typed wrapper; callers cast first and second back to List<Card> and Integer, as
        // loadFavoriteCards does.
        return buildCardsAndSelection(favoriteQuizList, courseId, quizId);
    }

    /**
     * One card per favorite in list order; the selection is the last index whose course set id
     * equals courseId and quiz id equals quizId, e.g. matches at 1 and 3 give 3, and it is 0 when
     * nothing matches or the list is null.
     */
    public static Pair<List<Card>, Integer> buildCardsAndSelection(List<FavoriteQuiz> favoriteQuizList, int courseId, int quizId) {
        List<Card> cards = new ArrayList<>();
        int resultCourseId = 0;
        if (null != favoriteQuizList) {
            for (int i = 0; i < favoriteQuizList.size(); i++) {
                FavoriteQuiz favoriteQuiz = favoriteQuizList.get(i);
                Card card = new Card();
                card.favoriteQuiz = favoriteQuiz;
                cards.add(card);
                // A favorite without a quiz counts as quiz id 0, so it matches when quizId is 0.
                int quizIdFromFavoriteQuiz = favoriteQuiz.getQuiz() == null ? 0 : favoriteQuiz.getQuiz().getId();
                if (card.getCourseSetId() == courseId && quizId == quizIdFromFavoriteQuiz) {
                    resultCourseId = i;
                }
            }
        }
        return new Pair<>(cards, resultCourseId);
    }

    /**
     * 有缓存用户时先刷新一次，再拉取最新用户信息；已登录且授权quiz变化时再次刷新。
     */
    public static void fetchUserAndRefresh(@NonNull Runnable refresh) {
        // The user is captured before the request so onEnd compares against the state from before
        // the fetch.
        final User oldUser = UserManager.getInstance().getUser();
        if (oldUser != null) {
            refresh.run();
        }
        // Carries the fetched user from onResult to onEnd; it stays null when the reply has no
        // data.
        final AtomicReference<User> newUser = new AtomicReference<>();
        UserApi.fetchUser(UserManager.getInstance().getUserIdOrZero())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new BaseApiObserver<TiRsp<User>>() {
                    @Override
                    public void onResult(TiRsp<User> data) {
                        if (data.getData() != null) {
                            UserManager.getInstance().setUser(data.getData());
                            QuizConfig.getInstance().saveQuiz(data.getData().getQuiz());
                            newUser.set(data.getData());
                        }
                    }

                    @Override
                    public void onEnd() {
                        // With no cached user isQuizChanged returns true, so the first refresh for
                        // a logged-in user happens here.
                        if (UserManager.getInstance().isLoggedIn() &&
                                hasQuizChanged(oldUser, newUser.get())) {
                            refresh.run();
                        }
                    }
                });
    }

    /**
     * A null old user counts as changed and a null new user as unchanged; otherwise quiz ids are
     * compared with an absent quiz as 0, e.g. old 3 and new absent gives true.
     */
    public static boolean isQuizChanged(User oldUser, User newUser) {
        if (oldUser == null) {
            return true;
        }
        if (newUser == null) {
            return false;
        }

        int oldQuizId = oldUser.getQuiz() == null ? 0 : oldUser.getQuiz().getId();
        int newQuizId = newUser.getQuiz() == null ? 0 : newUser.getQuiz().getId();
        return oldQuizId != newQuizId;
    }

    /**
     * The selection uses the course-set id from TikuCourseSetManager together with the given quiz id.
     */
    public static void loadFavoriteCards(int quizId, Runnable onLoading, Runnable onLoaded, Runnable onFailure, BiFunction<List<Card>, Integer, Void> callback) {
        // The course set id and quiz id are read once and reused for both the cached and the
        // fetched path.
        List<FavoriteQuiz> favoriteQuizzes = FavoriteStore.getInstance().getFavoriteQuizzes();
        int courseSetId = TikuCourseSetManager.getInstance().getCourseSetId();
        Pair<List<Card>, Integer> pair = buildCardsAndSelection(favoriteQuizzes, courseSetId, quizId);
        // With cached favorites onLoading is skipped and the callback runs synchronously on the
        // caller's thread.
        if (CollectionUtils2.isNotEmpty(favoriteQuizzes)) {
            onLoaded.run();
            callback.apply(pair.first, pair.second);
        } else {
            onLoading.run();
            Observable
                    .<List<FavoriteQuiz>>create(emitter -> {
                        List<FavoriteQuiz> quizzes = FavoriteStore.getInstance().fetchFavorites(null);
                        emitter.onNext(quizzes);
                        emitter.onComplete();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(new BaseObserver<List<FavoriteQuiz>>() {
                        @Override
                        public void onData(@NonNull List<FavoriteQuiz> data) {
                            onLoaded.run();
                            // Builds from the fetched list rather than the empty cached one.
                            Pair cardPair = buildCardPair(data, courseSetId, quizId);
                            callback.apply((List<Card>) cardPair.first, (Integer) cardPair.second);
                        }

                        @Override
                        public void onErrorResult(int code, Throwable throwable) {
                            super.onErrorResult(code, throwable);
                            // Only onFailure runs on error; onLoaded and the callback are not
                            // called.
                            onFailure.run();
                        }
                    });
        }
    }

}

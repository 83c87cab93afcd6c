/*
 * Switches the app to the subject given by a course-set id and quiz id, then selects a course
 * within it, reporting success or failure through an optional callback. When that subject is
 * already current, only the course changes. Otherwise the cached favorites are searched first; on
 * a miss, the server is queried with the requested subject plus all cached favorites, and the
 * result is saved. The found subject is then registered for the user on the server, written into
 * the local user, course-set and quiz managers, and announced by a broadcast carrying the
 * favorites as JSON.
 */
package unnamed;

import retrofit2.Response;

import android.content.Intent;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.Api;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理学科切换。
 * 优先在本地已存的学科列表查找，否则远程查找学科是否存在。
 */
public class FavoriteQuizSwitcher {
    /**
     * True only when both ids equal the current selections; the course set is compared first, so a
     * mismatch there skips the quiz lookup.
     */
    public static boolean isCurrentQuiz(int courseSetId, int quizId) {
        if (courseSetId != TikuCourseSetManager.getInstance().getCourseSetId()) {
            return false;
        }
        return quizId == QuizConfig.getInstance().getQuizId();
    }

    /**
     * Extends isCurrentQuiz with the current course id, so all three ids must match.
     */
    public static boolean isCurrentCourseQuiz(int courseSetId, int quizId, int courseId) {
        if (!isCurrentQuiz(courseSetId, quizId)) {
            return false;
        }
        return courseId == CourseManager.getInstance().getCurrentCourseId();
    }
    /**
     * 切换至课程所属的学科，并且设置该课程为带选中状态。
     * 先在已经收藏的学科列表中查找，找不到则远程查找。
     */

    public static void switchToFavoriteQuiz(final int courseSetId, final int quizId, final int courseId, final Consumer<Boolean> callback) {
        // Fast path: with the subject already current, only the course is switched and the
        // callback runs synchronously with true, with no network call and no broadcast.
        if (isCurrentQuiz(courseSetId,quizId)){
            CourseManager.getInstance().setCurrentCourse(courseId);
            if (callback != null){
                callback.accept(true);
            }
            return;
        }
        // The cached favorites are read right away on the calling thread, because the argument of
        // just is evaluated before subscribeOn moves the rest of the chain to the io scheduler.
        Observable.just(FavoriteStore.getInstance().getFavoriteQuizzes())
                .flatMap(favoriteQuizzes -> {
                    // 从本地缓存的学科列表中查找.
                    FavoriteQuiz found = null;
                    for (FavoriteQuiz favoriteQuiz : favoriteQuizzes) {
                        if (favoriteQuiz.equals(courseSetId, quizId)) {
                            found = favoriteQuiz;
                            break;
                        }
                    }
                    if (found != null) {
                        return Observable.just(found);
                    }else {
                        // The requested subject goes first, followed by every cached favorite, so
                        // one search returns the target together with the existing favorites
                        // before they are saved.
                        List<Api.SubjectInfo> subjects = new ArrayList<>();
                        subjects.add(new Api.SubjectInfo(courseSetId, quizId));
                        for (FavoriteQuiz favoriteQuiz : favoriteQuizzes) {
                            subjects.add(new Api.SubjectInfo(favoriteQuiz.getCourseSet().getId(), favoriteQuiz.getQuizId()));
                        }
                        return TikuApiFactory2.getDefaultApi().searchFavoriteQuizzes(TikuCourseSetManager.getInstance().getPrefix(), 1, subjects)
                                .flatMap(quizzes -> {
                                    // Results are stored before matching, so the cache is updated
                                    // even when none of them is the requested subject.
                                    FavoriteStore.getInstance().saveFavorites(quizzes);
                                    FavoriteQuiz target = null;
                                    for (FavoriteQuiz quiz : quizzes) {
                                        if (quiz.equals(courseSetId,quizId)){
                                            target = quiz;
                                            break;
                                        }
                                    }
                                    // When no returned quiz matches, the stream ends in an error,
                                    // so the callback receives false.
                                    return Observable.just(target);
                                });
                    }
                })
                .flatMap(favoriteQuiz -> {
                    if (favoriteQuiz == null) {
                        throw new Exception("Do not have current subject.");
                    } else {
                        // 设为用户当前学科，缓存到本地。
                        final FavoriteQuiz finalSubject = favoriteQuiz;
                        // Registration uses the found subject's own course-set prefix, while the
                        // search above used the prefix of the currently selected course set.
                        return TikuApiFactory2.getDefaultApi().addUserQuiz(favoriteQuiz.getCourseSet().getPrefix(), favoriteQuiz.getQuizId())
                                .doOnNext(response -> {
                                    // Without a logged-in user the local user update is skipped,
                                    // but the switch still continues.
                                    User user = UserManager.getInstance(). getUser();
                                    if (user != null) {
                                        user.setQuiz(finalSubject.getQuiz());
                                        UserManager.getInstance().setUser(user);
                                    }
                                })
                                .map(new KeepQuizFunction(favoriteQuiz));
                    }
                })
                .map(favoriteQuiz -> {
                    TikuCourseSetManager.getInstance().setCourseSet(favoriteQuiz.getCourseSet());
                    QuizConfig.getInstance().setQuiz(favoriteQuiz.getQuiz());

                    // 最后设置当前的course。
                    CourseManager.getInstance().setCurrentCourse(courseId);

                    // Other components learn of the change through this broadcast; the extra is
                    // the favorites list read back from the store after the search may have saved
                    // new entries, serialized as JSON.
                    Intent intent = new Intent("favorite.quiz.list.changed");
                    intent.putExtra("favorite.quiz.list", GsonProvider.get().toJson(FavoriteStore.getInstance().getFavoriteQuizzes()));
                    AppContextHolder.get().sendBroadcast(intent);

                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.accept(true);
                    }
                }, throwable -> {
                    // Errors from the search, the registration or the local updates all end here,
                    // and the callback, if any, gets false on the main thread.
                    throwable.printStackTrace();
                    if (callback != null) {
                        callback.accept(false);
                    }
                });

    }

    /**
     * Ignores the response and hands back the quiz unchanged, which lets a response stream be
     * mapped back to the subject it concerns.
     */
    public static FavoriteQuiz keepQuiz(FavoriteQuiz favoriteQuiz, Response response) throws Exception {
        return favoriteQuiz;
    }
}

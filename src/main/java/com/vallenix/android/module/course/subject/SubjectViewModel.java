/*
 * Holds the target-exam list being edited by the picker pages. favoriteQuizzes is the snapshot
 * last loaded or saved; favoriteQuizzesLiveData is the edited list that pages observe and change.
 * loadData fetches the saved list and the candidate subjects once. Add, remove and swap edit the
 * live list, and hasUnsavedChanges compares the two lists position by position.
 * saveFavoriteQuizzes sends the live list, stores and broadcasts the server's reply, picks a
 * default quiz, makes it current, and reports success through a callback.
 */
package com.vallenix.android.module.course.subject;

import android.content.Intent;

import androidx.annotation.MainThread;

import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.module.course.TikuApi;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import unnamed.AppContextHolder;
import unnamed.TikuCourseSetManager;
import unnamed.CourseSetManager;
import unnamed.EventBuilder;
import unnamed.Consumer;
import unnamed.FavoriteStore;
import unnamed.GsonProvider;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import unnamed.CollectionUtils;
import unnamed.TikuApiProvider;
import unnamed.ToastUtils;
import unnamed.UserManager;
import androidx.lifecycle.ViewModel;

public class SubjectViewModel extends ViewModel {

    public String prefix = TikuCourseSetManager.getInstance().getPrefix();

    /**
     * Snapshot set by the first successful load and replaced after each save; pickDefaultQuiz and
     * hasUnsavedChanges compare against it.
     */
    public List<FavoriteQuiz> favoriteQuizzes = new ArrayList<>();
    public MutableLiveData<List<FavoriteQuiz>> favoriteQuizzesLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Subject>> candidateSubjectsLiveData = new MutableLiveData<>();

    /**
     * One LiveData per course-set id, created on first request so observers can attach before
     * loadQuizzes posts data.
     */
    public Map<Integer, MutableLiveData<List<Quiz>>> quizzesBySubject = new HashMap<>();

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Swaps in place without setting a new value, so observers are not notified. A missing list or
     * an index out of range is ignored.
     */
    public void swapFavoriteQuizzes(int i, int j) {
        if (favoriteQuizzesLiveData.getValue() == null) {
            return;
        }
        int count = favoriteQuizzesLiveData.getValue().size();
        if (i < 0 || i >= count || j < 0 || j >= count) {
            return;
        }
        Collections.swap(favoriteQuizzesLiveData.getValue(), i, j);
    }

    @MainThread
    public void addFavoriteQuiz(FavoriteQuiz favoriteQuiz, boolean showToast) {
        String tip;
        if (!containsFavoriteQuiz(favoriteQuiz)) {
            List<FavoriteQuiz> rest = favoriteQuizzesLiveData.getValue() == null ?
                    new ArrayList<>() : favoriteQuizzesLiveData.getValue();
            rest.add(favoriteQuiz);
            favoriteQuizzesLiveData.setValue(rest);
            tip = "添加成功";
        } else {
            tip = "目标考试已存在";
        }
        if (showToast) {
            ToastUtils.show(tip);
        }
    }

    /**
     * Returns false, changing nothing, for a missing list, an index out of range, or an attempt to
     * remove the last entry. True means the entry was removed and the list was posted again.
     */
    public boolean removeFavoriteQuiz(int index) {
        if (favoriteQuizzesLiveData.getValue() == null) {
            return false;
        }
        List<FavoriteQuiz> rest = favoriteQuizzesLiveData.getValue();
        if (index < 0 || index >= rest.size()) {
            return false;
        }
        if (rest.size() <= 1) {
            ToastUtils.show("目标考试不能为空");
            return false;
        }
        rest.remove(index);
        favoriteQuizzesLiveData.postValue(rest);
        return true;
    }

    /**
     * Two entries match when their course-set ids are equal and either both have no quiz or both
     * have quizzes with the same id; a whole-set entry never matches an entry for one of its
     * quizzes.
     */
    public boolean containsFavoriteQuiz(FavoriteQuiz favoriteQuiz) {
        if (favoriteQuizzesLiveData.getValue() == null) {
            return false;
        }

        for (FavoriteQuiz fq : favoriteQuizzesLiveData.getValue()) {
            if (favoriteQuiz.getCourseSet().getId() == fq.getCourseSet().getId()) {
                if (favoriteQuiz.getQuiz() == null && fq.getQuiz() == null) {
                    return true;
                } else if (favoriteQuiz.getQuiz() != null && fq.getQuiz() != null &&
                        favoriteQuiz.getQuiz().getId() == fq.getQuiz().getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    public MutableLiveData<List<Quiz>> getQuizzesLiveData(Subject subject) {
        int subjectId = subject.getAppItemVO().getCourseSet().getId();
        if (quizzesBySubject.get(subjectId) == null) {
            quizzesBySubject.put(subjectId, new MutableLiveData<>());
        }
        return quizzesBySubject.get(subjectId);
    }

    public void loadQuizzes(final Subject subject) {
        TikuApiProvider.getTikuApi().getQuizzes(subject.getAppItemVO().getCourseSet().getPrefix())
                .subscribe(new ApiObserverNew<List<Quiz>>() {
                    @Override
                    public void onData(List<Quiz> data) {
                        getQuizzesLiveData(subject).postValue(data);
                    }
                });
    }

    public MutableLiveData<List<FavoriteQuiz>> getFavoriteQuizzesLiveData() {
        return favoriteQuizzesLiveData;
    }

    /**
     * Returns true whenever either list is null or empty, so a list that has not loaded yet counts
     * as unsaved. Otherwise any difference in length or any unequal pair at the same position
     * counts. Example: saved [A, B] and edited [B, A] counts as changed when A and B are not
     * equal.
     */
    public boolean hasUnsavedChanges() {
        if (CollectionUtils.isEmpty(favoriteQuizzes) || CollectionUtils.isEmpty(favoriteQuizzesLiveData.getValue())) {
            return true;
        }
        List<FavoriteQuiz> shouldBeSaved = favoriteQuizzesLiveData.getValue();
        if (favoriteQuizzes.size() != shouldBeSaved.size()) {
            return true;
        }
        for (int i = 0; i < favoriteQuizzes.size(); ++i) {
            if (!favoriteQuizzes.get(i).equals(shouldBeSaved.get(i))) {
                return true;
            }
        }
        return false;
    }

    public void loadData() {
        // Skips both requests once the snapshot is non-empty, so reopening a page does not fetch
        // again. An empty saved list from the server leaves the snapshot empty, so every later
        // call fetches again.
        if (!CollectionUtils.isEmpty(favoriteQuizzes)) {
            return;
        }
        TikuApiProvider.getTikuApi().getFavoriteQuizList(prefix).subscribe(new ApiObserverNew<List<FavoriteQuiz>>() {
            @Override
            public void onData(List<FavoriteQuiz> data) {
                // The snapshot gets its own list of the same elements, so adding to or removing
                // from the live list leaves it unchanged.
                favoriteQuizzes.addAll(data);
                favoriteQuizzesLiveData.postValue(data);
            }
        });

        TikuApiProvider.getTikuApi().getCandidateSubjects(prefix).subscribe(new ApiObserverNew<List<Subject>>() {
            @Override
            public void onData(List<Subject> data) {
                candidateSubjectsLiveData.postValue(data);
            }
        });
    }

    public MutableLiveData<List<Subject>> getCandidateSubjectsLiveData() {
        return candidateSubjectsLiveData;
    }

    /**
     * Needs a non-empty live list; otherwise it shows a toast and reports false without any
     * request. The request uses the prefix held by TikuCourseSetManager, not the prefix field.
     */
    public void saveFavoriteQuizzes(Consumer<Boolean> cb) {
        List<TikuApi.SubjectInfo> subjectInfos = new ArrayList<>();
        if (favoriteQuizzesLiveData.getValue() == null || favoriteQuizzesLiveData.getValue().size() == 0) {
            ToastUtils.show("目标考试不能为空");
            if (cb != null) {
                cb.accept(false);
            }
            return;
        }

        for (FavoriteQuiz fi : favoriteQuizzesLiveData.getValue()) {
            subjectInfos.add(new TikuApi.SubjectInfo(fi.getCourseSet().getId(), fi.getQuizId()));
        }

        TikuApiProvider.getTikuApi().saveFavoriteQuizList(TikuCourseSetManager.getInstance().getPrefix(), subjectInfos)
                .flatMap(favoriteQuizzes -> {
                    FavoriteStore.getInstance().saveFavorites(favoriteQuizzes);

                    Intent intent = new Intent("favorite.quiz.list.changed");
                    intent.putExtra("favorite.quiz.list", GsonProvider.getGson().toJson(favoriteQuizzes));
                    AppContextHolder.getInstance().sendLocalBroadcast(intent);
                    // The default must be picked before the snapshot is replaced: pickDefaultQuiz
                    // looks for entries missing from the old snapshot, and against the new one
                    // nothing would look new.
                    FavoriteQuiz fv = pickDefaultQuiz(favoriteQuizzes);
                    this.favoriteQuizzes = favoriteQuizzes == null ? new ArrayList<>() : new ArrayList<>(favoriteQuizzes);

                    // With no default to apply the chain still emits a value, so the callback
                    // reports success.
                    if (fv == null) {
                        return Observable.just(Response.success(null));
                    }

                    // Makes the chosen entry current in both course-set managers, the stored user
                    // and the course manager before telling the server.
                    TikuCourseSetManager.getInstance().setCourseSet(fv.getCourseSet());
                    CourseSetManager.getInstance().setCourseSet(fv.getKeCourseSet());
                    User user = UserManager.getInstance().getUser();
                    user.setQuiz(fv.getQuiz());
                    UserManager.getInstance().setUser(user);
                    CourseManager.getInstance().setCurrentQuiz(fv.getQuizId(), null);

                    notifyQuizUpdated(favoriteQuizzes);
                    return TikuApiProvider.getTikuApi().updateUserQuiz(fv.getCourseSet().getPrefix(), fv.getQuizId());
                }).subscribe(result -> {
            if (cb != null) {
                cb.accept(true);
            }
        }, error -> {
            if (cb != null) {
                cb.accept(false);
            }
        });
    }

    public static void notifyQuizUpdated(List<FavoriteQuiz> favoriteQuizzes) {
        EventBuilder builder = EventBuilder.obtain();
        builder.reset();
        builder.logEvent("fb_update_quiz");
    }

    // Picks the first newly added quiz; if none was added, keeps the current one (null) when it is
    // still in the list, otherwise falls back to the first.
    public final FavoriteQuiz pickDefaultQuiz(List<FavoriteQuiz> favoriteQuizzes) {
        if (CollectionUtils.isEmpty(favoriteQuizzes)) {
            return null;
        }

        // 设置第一个目标考试
        if (CollectionUtils.isEmpty(this.favoriteQuizzes) &&
                !CollectionUtils.isEmpty(favoriteQuizzesLiveData.getValue())) {
            return favoriteQuizzes.get(0);
        }

        int prefCourseSetId = TikuCourseSetManager.getInstance().getCourseSetId();
        int prefQuizId = UserManager.getInstance().getQuizId();
        FavoriteQuiz defaultFavoriteQuiz = null;
        boolean isSamePref = false;

        for (FavoriteQuiz favoriteQuiz : favoriteQuizzes) {
            if (!isSamePref && favoriteQuiz.getCourseSet().getId() == prefCourseSetId &&
                    favoriteQuiz.getQuizId() == prefQuizId) {
                isSamePref = true;
            }

            // An entry equal to none in the old snapshot is new. The first such entry is returned
            // at once, even if the current pair appears later in the list.
            boolean isNewFavor = true;
            for (FavoriteQuiz fv : this.favoriteQuizzes) {
                if (fv.equals(favoriteQuiz)) {
                    isNewFavor = false;
                    break;
                }
            }
            if (isNewFavor) {
                return favoriteQuiz;
            }
        }

        // Example: snapshot [A, B] and returned [A, B, C] gives C. Returned [B] with A current
        // gives B through this fallback. Returned [A] with A current gives null.
        if (!isSamePref) {
            return favoriteQuizzes.get(0);
        }

        return defaultFavoriteQuiz;
    }
}

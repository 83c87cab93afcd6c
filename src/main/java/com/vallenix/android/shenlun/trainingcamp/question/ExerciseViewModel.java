/*
 * Holds one exercise session for the activity and its fragments. loadExercise fetches the
 * exercise, restores saved answers and builds the chapter index, then fetches the solutions and
 * turns them into the inherited question list and id map. The load result is posted on the
 * inherited stateEvents, while submitExercise reports on its own statusLiveData. answerSync is
 * created by loadExercise, so submitExercise and getAnswerSync rely on that call having run first.
 */
package com.vallenix.android.shenlun.trainingcamp.question;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.question.common.logic.AnswerSync;
import com.vallenix.android.question.common.logic.IAnswerSync;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.shenlun.trainingcamp.data.ExternalSolution;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import unnamed.BaseExerciseController;
import unnamed.ChapterApi;
import unnamed.ChapterIndex;
import unnamed.CollectionUtils2;
import retrofit2.Response;
import unnamed.ApiUrls;
import unnamed.ExerciseDataHolder;
import unnamed.ExerciseUrls;
import unnamed.LoadResult;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;
import io.reactivex.schedulers.Schedulers;

public class ExerciseViewModel extends BaseExerciseController {

    public Exercise exercise;
    public AnswerSync answerSync;
    /**
     * Kept for submitExercise, which builds the submit service's base URL from it.
     */
    public String tiCourse;

    public MutableLiveData<LoadResult> statusLiveData = new MutableLiveData<>();

    public Map<Long, Boolean> submittedStates = new HashMap<>();

    public ExerciseViewModel() {
        exerciseTimer = new ExerciseDataHolder();
    }

    @Override
    public IAnswerSync getAnswerSync() {
        return answerSync;
    }

    @Override
    public ChapterIndex getChapterIndex() {
        return questionIndexer;
    }

    @Override
    public boolean isQuestionLocked(long questionId) {
        // A question with no entry counts as unlocked; otherwise its stored flag decides.
        if (!submittedStates.containsKey(questionId)) {
            return false;
        } else {
            return submittedStates.get(questionId);
        }
    }

    @Override
    public Exercise getExercise() {
        return exercise;
    }

    public void loadExercise(String tiCourse, long productId, long exerciseId) {
        this.tiCourse = tiCourse;
        // Saves go to the same base URL as the loads and send the incremental answer body for this
        // exercise id.
        answerSync = new AnswerSync(tiCourse, exerciseId) {
            @Override
            public Observable<Response<Void>> requestSave(String tiCourse, long exerciseId, RequestBody requestBody) {
                return RetrofitServiceCache.getDefault().getService(ExerciseUrls.getBaseUrl(tiCourse), QuestionApi.class)
                        .submitExerciseIncr(exerciseId, requestBody);
            }
        };
        // Lambdas can only capture effectively final locals, so a one-slot array carries the
        // fetched exercise to the final subscriber; this.exercise is assigned only after the
        // solutions load too, so getExercise stays null until both requests succeed.
        final Exercise[] loaded = new Exercise[1];
        RetrofitServiceCache.getDefault().getService(ExerciseUrls.getBaseUrl(tiCourse), QuestionApi.class)
                .getExercise(exerciseId)
                .flatMap(exercise -> {
                    loaded[0] = exercise;
                    if (!CollectionUtils2.isEmpty(exercise.userAnswers)) {
                        // Answers are restored only when the server returned some, and are copied
                        // into a new map before being handed to setAnswers.
                        Map userAnswers = new HashMap<>();
                        for (Long key : exercise.userAnswers.keySet()) {
                            userAnswers.put(key, exercise.userAnswers.get(key));
                        }
                        getUserAnswers().setAnswers(userAnswers);
                    }
                    // The chapter index is built from the sheet before the solutions request, so
                    // it exists whenever the question list is filled.
                    questionIndexer = new ChapterIndex(exercise.sheet.chapters, exercise.sheet.questionIds);
                    return RetrofitServiceCache.getDefault().getService(ExerciseUrls.getBaseUrl(tiCourse), ChapterApi.class)
                            .getSolutions(productId, exerciseId);
                })
                .map(externalSolutions -> {
                    // Each Solution gets its type from questionType, the first material and the
                    // key points when those lists are non-empty, then is appended to questions and
                    // indexed by its id.
                    for (ExternalSolution solution : externalSolutions) {
                        solution.solution.type = solution.questionType;
                        if (!CollectionUtils2.isEmpty(solution.materialList)) {
                            solution.solution.material = solution.materialList.get(0);
                        }
                        if (!CollectionUtils2.isEmpty(solution.keypoints)) {
                            solution.solution.keypoints = solution.keypoints;
                        }
                        questions.add(solution.solution);
                        questionById.put(solution.solution.id, solution.solution);
                    }
                    return questions;
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(solutions -> {
                            this.exercise = loaded[0];
                            // Observers get state 1 after a full load and state 2 after an error
                            // in either request; postValue hands the value to the main thread from
                            // the io thread.
                            stateEvents.postValue(new LoadResult(1));
                        },
                        throwable -> stateEvents.postValue(new LoadResult(2)));
    }

    @Override
    public MutableLiveData<LoadResult> getSubmitState() {
        return statusLiveData;
    }

    @Override
    public void submitExercise() {
        statusLiveData.postValue(LoadResult.LOADING);
        // A failed save is passed on as it is, so the exercise is not submitted without it.
        answerSync.buildSaveObservable().flatMap(voidApiResponse -> !voidApiResponse.isSuccessful()
                ? Observable.just(voidApiResponse) : RetrofitServiceCache.getDefault().getService(ExerciseUrls.getBaseUrl(tiCourse), QuestionApi.class)
                        .submitExerciseWithPayRule(exercise.getId(), 1, 1))
                .subscribe(new ApiObserver<Response<Void>>() {
                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        statusLiveData.postValue(LoadResult.FAILED);
                    }

                    @Override
                    public void onData(Response<Void> voidApiResponse) {
                        // onData marks the exercise status 1 and posts SUCCESS; an ApiException
                        // posts FAILED after the base handling.
                        exercise.setStatus(1);
                        statusLiveData.postValue(LoadResult.SUCCESS);
                    }
                });
        // The finish event is logged with the current answers as soon as the request is set up,
        // without waiting for its result.
        ExerciseEventUtils.logFinishExerciseWithAnswers(exercise, getUserAnswers().getAnswers());
    }
}

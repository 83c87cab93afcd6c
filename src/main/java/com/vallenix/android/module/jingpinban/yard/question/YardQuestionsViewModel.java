/*
 * Exercise controller for a single question. loadQuestion fetches the solution, its keypoints and
 * the user's saved answer in parallel, merges them, and on success stores the solution and answer
 * in the inherited questions, questionById and user-answer collections before posting a success
 * state through stateData. Most other overrides return fixed values: a count of one, no chapter
 * index, no answer sync and never locked. getExercise builds an Exercise carrying only the last
 * loaded id, and indexOfQuestion defers to the shared AnswerCardStore.
 */
package com.vallenix.android.module.jingpinban.yard.question;

import android.util.Pair;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.logic.IAnswerSync;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.AnswerCardStore;
import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionViewModel;
import unnamed.QuestionBankApiUrls;
import unnamed.BaseExerciseController;
import unnamed.ChapterIndex;
import unnamed.CollectionUtils2;
import unnamed.LoadResult;
import io.reactivex.Observable;
import unnamed.YardApi;
import androidx.lifecycle.MutableLiveData;
import unnamed.CollectionUtils;

public class YardQuestionsViewModel extends BaseExerciseController {
    /**
     * Receives one LoadResult per loadQuestion call: 1 after a stored solution, 2 on failure.
     * postValue allows posting from the subscription's callback thread.
     */
    public MutableLiveData<LoadResult> stateData = new MutableLiveData<LoadResult>();
    public String tiCourse;
    public int yardId;
    public int bookId;
    /**
     * Id of the last question passed to loadQuestion; it stays 0 until the first load, and
     * getExercise reads it.
     */
    public long questionId;

    public YardQuestionsViewModel(String tiCourse, int yardId, int bookId) {
        this.tiCourse = tiCourse;
        this.yardId = yardId;
        this.bookId = bookId;
    }


    @Override
    public void clearData() {

    }

    @Override
    public ChapterIndex getChapterIndex() {
        return null;
    }

    @Override
    public MutableLiveData<LoadResult> getStateEvents() {
        return stateData;
    }

    @Override
    public IAnswerSync getAnswerSync() {
        return null;
    }

    @Override
    public boolean isQuestionLocked(long questionId) {
        return false;
    }

    @Override
    public int getQuestionCount() {
        // Fixed at one, however many solutions have been added.
        return 1;
    }

    @Override
    public Exercise getExercise() {
        // A new Exercise is built on every call and only its id is set here.
        Exercise exercise = new Exercise();
        exercise.setId(questionId);
        return exercise;
    }

    @Override
    public int indexOfQuestion(long questionId) {
        return AnswerCardStore.getInstance().indexOf(questionId);
    }

    public void loadQuestion(long questionId) {
        this.questionId = questionId;
        // All three requests take the same id as a string.
        String id = String.valueOf(questionId);
        // zip waits for one item from each of the three requests before merging them into a pair
        // of solution and user answer; an error in any request goes to handleError instead.
        Observable.zip(
                QuestionBankApiUrls.getApi(tiCourse).getSolutionsByQuestionIds(id).map(ExerciseSolutionViewModel::toSolutions),
                QuestionBankApiUrls.getApi(tiCourse).getSolutionKeypoints(id),
                YardApi.create(tiCourse).getUserAnswers(yardId, bookId, id),
                (solutions, keypoints, solvedCountResult) -> {
                    Solution solution = null;
                    // An empty solution list leaves the solution null; onData then reports a
                    // failed load.
                    if (!CollectionUtils.isEmpty(solutions)) {
                        solution = solutions.get(0);
                        // Only the first keypoint list is used, matching the single requested id,
                        // and keypoints are attached only when both the outer list and that first
                        // inner list are non-empty.
                        if (CollectionUtils2.isNotEmpty(keypoints) && CollectionUtils2.isNotEmpty(keypoints.get(0))) {
                            solution.keypoints = keypoints.get(0).toArray(new IdName[0]);
                        }
                    }
                    UserAnswer userAnswer = null;
                    // A missing or empty answer list leaves the user answer null, which onData
                    // skips without failing the load.
                    if (!CollectionUtils.isEmpty(solvedCountResult.getData())) {
                        userAnswer = solvedCountResult.getData().get(0);
                    }
                    return new Pair<>(solution, userAnswer);
                })
                .subscribe(new ApiObserverNew<Pair>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // A request failure posts the same state 2 as an empty solution list.
                        stateData.postValue(new LoadResult(2));
                    }

                    @Override
                    public void onData(Pair pair) {
                        Solution solution = (Solution) pair.first;
                        UserAnswer userAnswer = (UserAnswer) pair.second;
                        if (solution == null) {
                            stateData.postValue(new LoadResult(2));
                            return;
                        }

                        // The solution goes into the inherited list and map before the success
                        // state is posted, so observers of state 1 can already look it up by id.
                        questions.add(solution);
                        questionById.put(solution.id, solution);
                        if (userAnswer != null) {
                            getUserAnswers().add(userAnswer);
                        }
                        stateData.postValue(new LoadResult(1));
                    }
                });
    }
}

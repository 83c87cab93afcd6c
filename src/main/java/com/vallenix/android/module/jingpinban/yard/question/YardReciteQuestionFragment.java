/*
 * Shows one recite-style question inside a yard and book, and submits the user's answer to the
 * server. newInstance stores course, solution id, source, yardId and bookId in the arguments.
 * onActivityCreated reads the two ids back before calling the base method. loadSolution uses its
 * own YardQuestionsViewModel to fetch the question and its saved answer, then renders them.
 * submitAnswer records the answer in the host activity's shared controller and posts it as JSON.
 * Only after a response code of 1 does it run the base submit, publish an UPDATED event and drop
 * the cached entry.
 */
package com.vallenix.android.module.jingpinban.yard.question;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.gwy.question.exercise.recite.BaseQuestionFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.BaseExerciseController;
import unnamed.ExerciseCache;
import unnamed.SolutionViewHolder;
import unnamed.JsonUtils2;
import unnamed.LoadResult;
import unnamed.YardApi;

public class YardReciteQuestionFragment extends BaseQuestionFragment {
    public YardQuestionsViewModel viewModel2;
    public int yardId;
    public int bookId;

    public static YardReciteQuestionFragment newInstance(String course, long solutionId, String source, int yardId, int bookId) {
        YardReciteQuestionFragment f = new YardReciteQuestionFragment();
        Bundle args = BaseQuestionFragment.createArguments(course, solutionId, source);
        args.putInt("yardId", yardId);
        args.putInt("bookId", bookId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void loadSolution() {
        // This view model exists only to load and render this question. Answers and timing go
        // through getViewModel(), the activity's shared controller, not through viewModel2.
        viewModel2 = new YardQuestionsViewModel(course, yardId, bookId);
        // The observer is registered before loadQuestion is called, so the result cannot be
        // missed. A load result that is not a success renders nothing.
        viewModel2.getStateEvents().observe(this, loadResult -> {
            if (loadResult.isSuccess()) {
                Solution solution = (Solution)viewModel2.getQuestionById(solutionId);
                UserAnswer answer = viewModel2.getUserAnswers().get(solutionId);
                renderSolution(solution, answer);
            }
        });
        viewModel2.loadQuestion(solutionId);
    }

    @Override
    public void submitAnswer(SolutionViewHolder holder, final LinearLayout contentContainer, final Solution solution, final Answer answer) {
        UserAnswer userAnswer = new UserAnswer();
        userAnswer.setQuestionId(solutionId);
        // The index and the remaining time are read from the shared controller. The saved answer
        // therefore carries the question's position in the activity's list and the timer value at
        // the moment of submitting.
        userAnswer.setQuestionIndex(getViewModel().indexOfQuestion(solutionId));
        userAnswer.setAnswer(answer);
        userAnswer.setTime(getViewModel().getTimer().getRemainingSeconds());
        // The local answer store is updated before the network call. A failed or rejected submit
        // still leaves the answer recorded locally.
        getViewModel().getUserAnswers().update(userAnswer);

        String content = JsonUtils2.toJson(userAnswer);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), content);

        YardApi.of(course)
                .submitAnswer(yardId, bookId, body)
                .subscribe(new ApiObserverNew<BaseRsp>(this) {
                    @Override
                    public void onData(BaseRsp rsp) {
                        // Only code 1 counts as accepted. For any other code the base submit, the
                        // UPDATED event and the cache invalidation are all skipped.
                        if (rsp.getCode() == 1) {
                            YardReciteQuestionFragment.super.submitAnswer(holder, contentContainer, solution, answer);
                            LoadResult loadResult = LoadResult.UPDATED;
                            // The event carries the solution id, so observers of the shared state
                            // events can tell which question changed.
                            loadResult.setId(solution.id);
                            getViewModel().getStateEvents().setValue(loadResult);
                            ExerciseCache.getInstance().invalidate(solution.id);
                        }
                    }
                });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The arguments are expected to come from newInstance. The ids are set before
        // super.onActivityCreated, so anything that base method starts can already see them.
        yardId = getArguments().getInt("yardId");
        bookId = getArguments().getInt("bookId");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public BaseExerciseController getViewModel() {
        // The host must be a YardReciteQuestionActivity, otherwise this cast throws.
        return ((YardReciteQuestionActivity)this.getActivity()).getQuestionViewModel();
    }
}

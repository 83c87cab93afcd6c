/*
 * Saves and submits the written answers of an essay exercise held in an ExerciseState2. save
 * writes a WritingAnswer for one question into the exercise's user-answer map, then uploads every
 * user answer as a JSON array. submit uploads the answers the same way and, only if that succeeds,
 * asks the server to hand the exercise in. Both run their requests on an io thread and deliver to
 * the observer on the main thread. Invalid input returns without calling the observer.
 */
package unnamed;

import android.util.Pair;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.essay.feature.exercise.activity.ShenlunExerciseViewModel;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Keeps the written answers of an exercise in the exercise and sends them to the server: save puts
 * one question's answer and uploads the answers, submit uploads them and hands the exercise in.
 */
public class AnswerSaver {
    public final String tiCourse;
    public final ShenlunExerciseViewModel.ExerciseState2 state;

    public AnswerSaver(String tiCourse, ShenlunExerciseViewModel.ExerciseState2 state) {
        this.tiCourse = tiCourse;
        this.state = state;
    }

    public QuestionApi api() {
        // Looked up for each request from the shared Retrofit cache, by the course's base URL.
        return RetrofitServiceCache.getDefault().getService(ExerciseUrls.getBaseUrl(tiCourse), QuestionApi.class);
    }

    public Observable<Response<Void>> requestSave(Exercise exercise) {
        // All answers are sent, not just the changed one, as a JSON array of the map's values.
        String json = JsonUtils2.toJson(new ArrayList<>(exercise.getUserAnswers().values()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
        return api().submitExerciseIncr(exercise.getId(), body);
    }

    public Observable<Response<Void>> requestSubmit(Exercise exercise) {
        return api().submitExercise(exercise.getId(), 1);
    }

    /**
     * Puts the answer of the question at index into the exercise and uploads the answers; the
     * observer gets (saved, silently).
     */
    public void save(int index, String answer, int answerTime, boolean smartpen,
                     ApiObserverNew<Pair<Boolean, Boolean>> observer, boolean silently) {
        Exercise exercise = state == null ? null : state.getExercise();
        // A missing state, exercise or question list, or an index outside the list, returns
        // without calling the observer, so the caller gets no callback at all.
        if (exercise == null || state.questions == null || index < 0 || index >= state.questions.size()) {
            return;
        }
        ShenlunQuestion question = state.questions.get(index);
        UserAnswer userAnswer = exercise.getUserAnswer(question.getId());
        // A question with no answer yet gets a new UserAnswer with its id and index. An existing
        // one keeps its other fields, and only its answer and time are replaced.
        if (userAnswer == null) {
            userAnswer = new UserAnswer();
            userAnswer.setQuestionId(question.getId());
            userAnswer.setQuestionIndex(index);
        }
        // A null answer is stored as the empty string.
        WritingAnswer writingAnswer = new WritingAnswer(answer == null ? "" : answer);
        writingAnswer.contentType = smartpen ? WritingAnswer.TYPE_SMARTPEN : WritingAnswer.TYPE_TEXT;
        writingAnswer.elapsedTime = answerTime;
        userAnswer.setAnswer(writingAnswer);
        userAnswer.setTime(answerTime);
        // The answer is put back even when it was already in the map, which also covers a newly
        // created answer.
        exercise.getUserAnswers().put(question.getId(), userAnswer);

        // Only the response's success flag is passed on, paired with silently so the observer can
        // decide whether to notify the user. A failed HTTP status arrives as (false, silently),
        // while network errors reach the observer's error path.
        requestSave(exercise)
                .map(response -> Pair.create(response.isSuccessful(), silently))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Uploads the answers, then hands the exercise in. */
    public void submit(ApiObserverNew<Response<Void>> observer) {
        Exercise exercise = state == null ? null : state.getExercise();
        if (exercise == null) {
            return;
        }
        // A failed save is passed on as the save's own response, so the observer sees it as
        // unsuccessful and no submit request is sent.
        requestSave(exercise)
                .flatMap(response -> response.isSuccessful() ? requestSubmit(exercise) : Observable.just(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Holds one exercise of a course for the exercise screens. subscribeExercise fetches an exercise,
 * whether by id or newly created from form params, then its questions. It installs them through
 * loadExercise and reports LOADING, SUCCESS or FAILED on stateEvents. Answers are synced by an
 * AnswerSync made on the first load. submitExercise flushes pending answers before marking the
 * exercise submitted and reports on a separate submit LiveData. onCleared stops the load and the
 * timer.
 */
package com.vallenix.android.gwy.question.exercise.question;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.logic.AnswerSync;
import com.vallenix.android.question.common.logic.IAnswerSync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import unnamed.QuestionBankApiUrls;
import unnamed.BaseExerciseController;
import unnamed.ChapterIndex;
import unnamed.ExerciseDataHolder;
import unnamed.LoadResult;
import unnamed.FormNameValuePair;
import unnamed.RequestParams;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;

/**
 * A question-bank exercise of one course: loads the exercise with its questions and the saved
 * answers, syncs answers while the user works, and submits it.
 */
public class ExerciseViewModel extends BaseExerciseController {
    public final String tiCourse;
    public Exercise exercise;
    public IAnswerSync answerSync;
    public int mode;
    /**
     * Submit progress only; load progress goes to the inherited stateEvents.
     */
    public MutableLiveData<LoadResult> statusLiveData = new MutableLiveData<>();
    public Disposable loadDisposable;

    public ExerciseViewModel(String tiCourse) {
        this.tiCourse = tiCourse;
        // A new timer holder per model; onCleared stops it.
        this.exerciseTimer = new ExerciseDataHolder();
    }

    public QuestionApi getApi() {
        return RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(tiCourse), QuestionApi.class);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Observable<Exercise> fetchExercise(long exerciseId) {
        return getApi().getExercise(exerciseId);
    }

    public Observable<List<Question>> fetchQuestions(Exercise exercise, int[] questionIds) {
        // Ids are comma-joined, e.g. {3, 5, 8} gives "3,5,8"; an empty array gives an empty
        // string.
        StringBuilder ids = new StringBuilder();
        for (int id : questionIds) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(id);
        }
        return getApi().getQuestionsByIds(ids.toString());
    }

    /**
     * Posts LOADING, then SUCCESS once the exercise and its questions are in, or FAILED.
     */
    public void loadExerciseById(long exerciseId) {
        subscribeExercise(fetchExercise(exerciseId));
    }

    /**
     * Creates a new exercise from the params (e.g. sheetId and type); subclasses may create it otherwise.
     */
    public Observable<Exercise> fetchExercise(RequestParams params) {
        Map<String, String> fields = new HashMap<>();
        // Params become form fields; a repeated name keeps its last value.
        for (FormNameValuePair pair : params.listParams()) {
            fields.put(pair.getName(), pair.getValue());
        }
        return RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(tiCourse), CreateApi.class)
                .createExercise(fields);
    }

    /**
     * Creates a new exercise from the params (fetchExercise) and loads it like loadExerciseById.
     */
    public void loadExercise(RequestParams params) {
        subscribeExercise(fetchExercise(params));
    }

    /**
     * Loads the exercise the stream brings (e.g. one just created from a sheet) like
     * loadExerciseById.
     */
    public void subscribeExercise(Observable<Exercise> exerciseObservable) {
        // A new load cancels the running one, so an older result cannot overwrite the newer
        // exercise.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // postValue lets this be called from any thread.
        stateEvents.postValue(LoadResult.LOADING);
        loadDisposable = exerciseObservable
                .flatMap(loaded -> {
                    // A missing sheet or id array loads the exercise with no questions.
                    int[] ids = loaded.getSheet() == null || loaded.getSheet().questionIds == null
                            ? new int[0] : loaded.getSheet().questionIds;
                    return fetchQuestions(loaded, ids).map(list -> {
                        // The data is installed before SUCCESS is posted, so observers reacting to
                        // SUCCESS already see the exercise.
                        loadExercise(loaded, list);
                        return true;
                    });
                })
                .subscribeOn(Schedulers.io())
                .subscribe(done -> stateEvents.postValue(LoadResult.SUCCESS),
                        error -> stateEvents.postValue(new LoadResult(LoadResult.STATE_FAILED, error.getMessage(), error)));
    }

    public LiveData<LoadResult> getLoadState() {
        return stateEvents;
    }

    public UserAnswer getAnswers(long questionId) {
        return userAnswers.getAnswer(questionId);
    }

    public void loadExercise(Exercise loaded, List<Question> list) {
        exercise = loaded;
        // Questions, the id map and the chapter index are rebuilt on every load, replacing the
        // previous exercise's.
        questions = new ArrayList<>(list);
        questionById.clear();
        for (Question question : questions) {
            questionById.put(question.id, question);
        }
        Sheet sheet = loaded.getSheet();
        questionIndexer = new ChapterIndex(sheet != null && sheet.chapters != null ? sheet.chapters : new Chapter[0],
                sheet != null && sheet.questionIds != null ? sheet.questionIds : new int[0]);
        userAnswers.setAnswers(loaded.getUserAnswers());
        // The sync is made only once and bound to the first loaded exercise id; later loads keep
        // it.
        if (answerSync == null) {
            answerSync = new AnswerSync(tiCourse, loaded.getId()) {
                @Override
                public Observable<Response<Void>> requestSave(String ownerKey, long ownerId, RequestBody body) {
                    // Incremental saves go to the exercise id the sync was created with.
                    return getApi().submitExerciseIncr(ownerId, body);
                }
            };
        }
    }

    @Override
    public Exercise getExercise() {
        return exercise;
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
        // Every question locks once the exercise is submitted, whatever its id.
        return exercise != null && exercise.isSubmitted();
    }

    @Override
    public MutableLiveData<LoadResult> getSubmitState() {
        return statusLiveData;
    }

    /**
     * Sends the answers still pending, then marks the exercise as submitted (status 1).
     */
    @Override
    public void submitExercise() {
        if (exercise == null) {
            return;
        }
        statusLiveData.postValue(LoadResult.LOADING);
        Observable<Response<Void>> save = answerSync != null ? answerSync.buildSaveObservable()
                : Observable.just(Response.success(null));
        save.flatMap(saved -> {
                    // A failed save throws, which skips the submit call and ends in the error
                    // handler as FAILED.
                    if (!saved.isSuccessful()) {
                        throw new IllegalStateException("SC=" + saved.code());
                    }
                    return getApi().submitExercise(exercise.getId(), 1);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        // Status is set before SUCCESS is posted, so isQuestionLocked is already
                        // true for observers.
                        exercise.setStatus(1);
                        statusLiveData.postValue(LoadResult.SUCCESS);
                    } else {
                        statusLiveData.postValue(new LoadResult(LoadResult.STATE_FAILED, "SC=" + response.code(), response));
                    }
                }, error -> statusLiveData.postValue(new LoadResult(LoadResult.STATE_FAILED, error.getMessage(), error)));
    }

    /**
     * Submits right away with the answers given so far, e.g. when the teacher collects the papers.
     */
    public void forceSubmit() {
        // Same path as submitExercise, pending answers included.
        submitExercise();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels a load still running; the timer is stopped as well.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (exerciseTimer != null) {
            exerciseTimer.stop();
        }
    }

    public interface CreateApi {
        @FormUrlEncoded
        @POST("exercises")
        Observable<Exercise> createExercise(@FieldMap Map<String, String> fields);
    }

    public static class ExerciseViewModelFactory implements ViewModelProvider.Factory {
        public final String tiCourse;

        public ExerciseViewModelFactory(String tiCourse) {
            this.tiCourse = tiCourse;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always builds an ExerciseViewModel for tiCourse, whatever class is asked for; the
            // cast is unchecked.
            return (T) new ExerciseViewModel(tiCourse);
        }
    }
}

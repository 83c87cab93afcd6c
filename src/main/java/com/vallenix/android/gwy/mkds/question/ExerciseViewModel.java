/*
 * Loads and submits one mock exam, identified by jamId, and shares its state with the fragments
 * through LiveData. loadExercise first reads the running status to find this jam's entry, province
 * and data versions. It then zips four requests into the exercise, question list, lookup map,
 * chapter index and user answers, and posts the outcome to loadState. refreshJamStatus only
 * updates statusData. Submitting saves answers through answerSync, then calls the submit endpoint
 * and reports on submitState. Every LiveData update uses postValue, which may be called off the
 * main thread.
 */
package com.vallenix.android.gwy.mkds.question;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.mkds.Api;
import com.vallenix.android.gwy.mkds.data.Jam;
import com.vallenix.android.gwy.mkds.data.JamStatusInfo;
import com.vallenix.android.gwy.mkds.data.RunningStatus;
import com.vallenix.android.question.common.logic.AnswerSync;
import com.vallenix.android.question.common.logic.IAnswerSync;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import unnamed.QuestionBankApiUrls;
import unnamed.BaseExerciseController;
import unnamed.ChapterIndex;
import unnamed.DataApi;
import unnamed.DataUrlBuilder;
import unnamed.ExerciseStore;
import unnamed.LoadResult;
import unnamed.MkdsApiFactory;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import unnamed.RetrofitServiceCache;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ExerciseViewModel extends BaseExerciseController {
    public int jamId;

    public String prefix;
    public Api api;
    public DataApi dataApi;

    public AnswerSync answerSync;

    /**
     * Holds the exam status code. The fragments treat 20 as open for answering, and 990 is posted
     * when the jam is missing from the running list. It is empty until the first status request
     * returns.
     */
    public MutableLiveData<Integer> statusData = new MutableLiveData<>();
    /**
     * LoadResult state 1 means loaded and 2 means failed, as set in loadExercise and read by
     * isLoadSuccess.
     */
    public MutableLiveData<LoadResult> loadState = new MutableLiveData<>();
    public MutableLiveData<LoadResult> submitState = new MutableLiveData<>();

    public long provinceId;
    public JamStatusInfo jamStatusInfo;
    public RunningStatus runningStatus;

    public Jam currentJam;
    public Exercise exercise;
    public ChapterIndex chapterIndex;

    /**
     * These three collections are filled from the same downloaded question list in loadExercise.
     */
    public List<Long> questionIds = new ArrayList<>();
    public List<Question> questionList = new ArrayList<>();
    public Map<Long, Question> questionMap = new HashMap<>();


    public ExerciseViewModel(String prefix, int jamId) {
        this.prefix = prefix;
        this.jamId = jamId;
        // Builds two services whose base URLs come from the same prefix: api for session calls and
        // dataApi for exam content.
        this.api = RetrofitServiceCache.getDefault()
                .getService(MkdsApiFactory.buildPathUrl(prefix), Api.class);
        this.dataApi = RetrofitServiceCache.getDefault().getService(DataUrlBuilder.buildUrl(prefix), DataApi.class);
        // Saves go to updateExercise with the sheet id narrowed to int, so sheet ids must fit in
        // an int.
        answerSync = new AnswerSync(prefix, jamId) {
            @Override
            public Observable<Response<Void>> requestSave(String prefix, long sheetId, RequestBody body) {
                return ExerciseViewModel.this.api.updateExercise((int) sheetId, body);
            }
        };
        // exerciseTimer is a field of the base controller.
        exerciseTimer = new ExerciseStore();
    }

    @Override
    public MutableLiveData<LoadResult> getStateEvents() {
        return loadState;
    }

    @Override
    public IAnswerSync getAnswerSync() {
        return answerSync;
    }

    @Override
    public Question getQuestion(int position) {
        return questionList.get(position);
    }

    @Override
    public ChapterIndex getChapterIndex() {
        return chapterIndex;
    }

    @Override
    public Question getQuestionById(long questionId) {
        return questionMap.get(questionId);
    }

    /**
     * Linear scan. An id not in the list yields 0, the same as the first question, so callers
     * cannot tell a miss from position 0.
     */
    @Override
    public int indexOfQuestion(long questionId) {
        for (int i = 0; i < questionList.size(); ++i) {
            if (questionId == questionList.get(i).id) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIds;
    }

    @Override
    public int getQuestionCount() {
        return questionList.size();
    }

    @Override
    public boolean isQuestionLocked(long questionId) {
        return false;
    }

    @Override
    public Exercise getExercise() {
        return exercise;
    }

    @Override
    public List<Question> getQuestions() {
        return questionList;
    }

    /**
     * Returns false until loadExercise posts a result, and also after a failure (state 2).
     */
    public boolean isLoadSuccess() {
        if (loadState.getValue() == null) {
            return false;
        }
        return 1 == loadState.getValue().getState() ? true: false;
    }

    @Override
    public MutableLiveData<LoadResult> getSubmitState() {
        return submitState;
    }

    /**
     * Needs loadExercise to have built chapterIndex first; before that, the call throws
     * NullPointerException.
     */
    @Override
    public int getQuestionPosition(long questionId) {
        return chapterIndex.getPosition(questionId);
    }


    public void loadExercise() {
        // The status request must finish first, because provinceId and the two versions it
        // supplies are inputs to the content requests.
        Observable<Integer> runningStatusObs = api
                .getRunningStatus("" + jamId).flatMap(val -> {
                    runningStatus = val;
                    boolean hasQuestion = false;
                    // Only the entry whose id equals jamId is used, and the first match wins.
                    for (JamStatusInfo jamStatusInfo : val.running) {
                        if (jamStatusInfo.getId() != jamId) {
                            continue;
                        }
                        hasQuestion = true;
                        ExerciseViewModel.this.jamStatusInfo = jamStatusInfo;
                        provinceId = jamStatusInfo.getProvinceId();
                        statusData.postValue(jamStatusInfo.getStatus());
                        break;
                    }
                    if (!hasQuestion) {
                        // 990 marks a jam that is missing from the running list
                        statusData.postValue(990);
                        // Throwing ends the chain, so the error handler below posts a failed load
                        // right after status 990.
                        throw new Exception("mkds not exists");
                    }

                    long jamVersion = val.getJamVersion();
                    long dataVersion = val.getDataVersion();
                    Observable<Jam> jamObs = dataApi.getProvinceJam(jamId, provinceId, jamVersion);
                    Observable<Sheet> sheetObs = dataApi.getSheet(jamId, provinceId, dataVersion);
                    Observable<List<Question>> questionListObs = QuestionBankApiUrls
                            .toQuestionList(dataApi.getMixQuestions(jamId, provinceId, dataVersion));
                    Observable<List<UserAnswer>> userAnswerObs = api.getUserAnswers(jamId);
                    // zip waits for one item from each of the four requests. If any of them fails,
                    // the load fails and the function below never writes its state.
                    Observable<Integer> obs = Observable.zip(jamObs, sheetObs, questionListObs, userAnswerObs, (jam, sheet, question, userAnswers) -> {
                        currentJam = jam;
                        exercise = new Exercise();
                        exercise.sheet = sheet;
                        questionList.clear();
                        questionList.addAll(question);
                        for (Question q : question) {
                            questionMap.put(q.id, q);
                            questionIds.add(q.id);
                        }
                        List<Long> questionIdList = new ArrayList<>();
                        for (Question question2 : question) {
                            questionIdList.add(question2.id);
                        }
                        // Relates chapters to question positions; getQuestionPosition and the
                        // answer card's toPageIndex read it.
                        chapterIndex = new ChapterIndex(Arrays.asList(sheet.chapters), questionIdList);
                        Map<Long, UserAnswer> infoMap = new HashMap<>();
                        // Answers are keyed by questionId, so if two answers share a question, the
                        // later one wins.
                        for (UserAnswer userAnswer : userAnswers) {
                            infoMap.put(userAnswer.questionId, userAnswer);
                        }
                        getUserAnswers().setAnswers(infoMap);
                        return 0;
                    });
                    return obs;
                });

        // The zipped value is ignored; reaching onNext is what marks the load as successful.
        runningStatusObs
                .subscribe(never -> loadState.postValue(new LoadResult(1)),
                        error -> loadState.postValue(new LoadResult(2)));
    }

    public void refreshJamStatus() {
        api.getRunningStatus("" + jamId).map(runningStatus -> {
            // Keeps 990 if no entry matches jamId, the same code loadExercise posts for a missing
            // jam. Unlike loadExercise, this leaves provinceId unchanged.
            int status = 990;
            for (JamStatusInfo jamStatusInfo : runningStatus.running) {
                if (jamStatusInfo.getId() == jamId) {
                    ExerciseViewModel.this.jamStatusInfo = jamStatusInfo;
                    status = jamStatusInfo.getStatus();
                    break;
                }
            }
            return status;
        }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(integer -> {
            statusData.postValue(integer);
        }, error -> {
            // Keep the last known status when the refresh fails.
        });
    }

    @Override
    public void submitExercise() {
        submitAnswers(true);
        ExerciseEventUtils.logFinishExerciseWithAnswers(exercise, getUserAnswers().getAnswers());
    }

    /**
     * With newurl true it saves and then submits; with false it only saves the answers.
     */
    public void submitAnswers(boolean newurl) {
        // LOADING is posted before any request, so observers can react at once.
        submitState.postValue(LoadResult.LOADING);
        Observable<Response<Void>> obs = answerSync.buildSaveObservable();
        if (newurl) {
            // A failed save is passed on as it is, so the exercise is not submitted without it.
            obs = obs.flatMap(apiResponse -> !apiResponse.isSuccessful() ? Observable.just(apiResponse)
                    : RetrofitServiceCache.getDefault()
                    .getService(MkdsApiFactory.buildPathUrl(prefix), Api.class)
                    .submitExercise(jamId));
        }
        obs.subscribe(new ApiObserver<Response<Void>>() {
            @Override
            public void onApiException(ApiException e) {
                final Throwable error = e.getCause();
                // Only exceptions with a cause become a failed submitState carrying that cause.
                // Others go to the base handler, and this method posts nothing further for them.
                if (error != null) {
                    submitState.postValue(new LoadResult(2, "", error));
                } else {
                    super.onApiException(e);
                }
            }

            @Override
            public void onData(Response<Void> apiResponse) {
                // Sets the exercise status to 1 before posting SUCCESS, on the save-only path as
                // well. The exercise must already be loaded.
                exercise.setStatus(1);
                submitState.postValue(LoadResult.SUCCESS);
            }
        });
    }

    /**
     * Passes prefix and jamId into the view model, which has no no-argument constructor for a
     * default factory to use.
     */
    public static class Factory implements ViewModelProvider.Factory {
        public String prefix;
        public int jamId;
        public Factory(String prefix, int jamId) {
            this.prefix = prefix;
            this.jamId = jamId;
        }
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class is not checked; every call returns an ExerciseViewModel under an
            // unchecked cast.
            return (T) new ExerciseViewModel(prefix, jamId);
        }
    }
}

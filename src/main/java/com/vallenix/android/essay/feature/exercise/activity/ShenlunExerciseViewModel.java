/*
 * Keeps the exercise screen's data in one LiveData of ExerciseState2 and owns the answer timer and
 * the running load. loadExercise chains the exercise, its solution and, for smart pen sheets, the
 * page areas on an io thread. It then posts one complete state on the main thread, and any failure
 * posts a state without an exercise. The index-based getters read that state with bounds and null
 * checks, so the screen may call them before loading finishes. onCleared disposes the load and
 * stops the timer.
 */
package com.vallenix.android.essay.feature.exercise.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.data.shenlun.question.PaperSolution;
import com.vallenix.android.question.common.data.shenlun.question.ShenlunQuestion;
import com.vallenix.android.question.common.logic.IExerciseTimer;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import unnamed.ClickLogFunction;
import unnamed.ExerciseLoader;
import unnamed.ShenlunExerciseHelper;
import unnamed.SmartpenApi;

/**
 * Holds the exercise being answered: the exercise, its paper solution (materials and questions),
 * the smart pen page areas when the sheet supports the pen, and the answer timer.
 */
public class ShenlunExerciseViewModel extends ViewModel {

    /**
     * Posted as a whole. Both lists start empty, so a solution without questions or a sheet
     * without the pen leaves them empty rather than null.
     */
    public static class ExerciseState2 {
        public Exercise exercise;
        public PaperSolution paperSolution;
        public List<ShenlunQuestion> questions = new ArrayList<>();
        public List<PageAreaInfo> pageAreaInfos = new ArrayList<>();

        public Exercise getExercise() {
            return exercise;
        }

        public void setExercise(Exercise exercise) {
            this.exercise = exercise;
        }

        public int getSheetType() {
            // Returns 0 when there is no exercise or no sheet, which is the case in the failure
            // state.
            return exercise == null || exercise.getSheet() == null ? 0 : exercise.getSheet().getType();
        }

        public boolean supportsSmartPen() {
            Sheet sheet = exercise == null ? null : exercise.getSheet();
            // False when the exercise, the sheet or its features are missing, so a failed load
            // never asks for page areas.
            return sheet != null && sheet.features != null && sheet.features.isSupportSmartPen();
        }
    }

    private final MutableLiveData<ExerciseState2> state = new MutableLiveData<>();
    private IExerciseTimer timer;
    private Disposable loading;

    public MutableLiveData<ExerciseState2> getState() {
        return state;
    }

    public IExerciseTimer getTimer() {
        return timer;
    }

    public void setTimer(IExerciseTimer timer) {
        // The old timer is stopped only when a different instance replaces it. Setting the same
        // timer again leaves it running, and setting null stops the old one.
        if (this.timer != null && this.timer != timer) {
            this.timer.stop();
        }
        this.timer = timer;
    }

    public ShenlunQuestion getQuestion(int index) {
        ExerciseState2 s = state.getValue();
        // No state yet, null questions or an index out of range all give null instead of throwing.
        if (s == null || s.questions == null || index < 0 || index >= s.questions.size()) {
            return null;
        }
        return s.questions.get(index);
    }

    /** The answer to the question at index; shenlun answers are keyed by question id. */
    public UserAnswer getUserAnswer(int index) {
        ExerciseState2 s = state.getValue();
        ShenlunQuestion question = getQuestion(index);
        if (s == null || s.exercise == null || question == null) {
            return null;
        }
        // Looked up by question id rather than by index, because the exercise stores its answers
        // under ids.
        return s.exercise.getUserAnswer(question.getId());
    }

    /** Seconds shown for the question at index: the time already spent on it. */
    public long getQuestionTime(int index, int answerTime) {
        // Returns answerTime unchanged when a question exists at index, and 0 otherwise; index 2
        // with 90 gives 90 when there are at least three questions.
        return getQuestion(index) == null ? 0 : answerTime;
    }

    /**
     * Loads the exercise, then its solution; paper exercises that the helper opens elsewhere get the
     * helper's solution so the screen can hand over. A failure posts a state without exercise.
     */
    public void loadExercise(String tiCourse, ExerciseLoader loader,
                             ClickLogFunction<Exercise, Observable<PaperSolution>> solutionLoader,
                             ShenlunExerciseHelper helper) {
        // A newer load cancels the older one, so a late result can't overwrite the newer state.
        if (loading != null) {
            loading.dispose();
        }
        Observable<Exercise> exerciseObservable = loader == null ? null : loader.fetchExercise();
        if (exerciseObservable == null) {
            // setValue runs on the calling thread, which LiveData requires to be the main thread.
            state.setValue(new ExerciseState2());
            return;
        }
        loading = exerciseObservable
                .flatMap(exercise -> {
                    // The helper's solution is used only for exercises the helper reports as paper
                    // exercises; for all others solutionLoader must be non-null.
                    Observable<PaperSolution> solutionObservable = helper != null && helper.isPaperExercise(exercise)
                            ? helper.solutionObservable()
                            : solutionLoader.apply(exercise);
                    if (solutionObservable == null) {
                        // A null source becomes an empty solution, so the chain still posts a
                        // state.
                        solutionObservable = Observable.just(new PaperSolution());
                    }
                    return solutionObservable.flatMap(solution -> {
                        ExerciseState2 s = new ExerciseState2();
                        s.exercise = exercise;
                        s.paperSolution = solution;
                        // A null question list leaves the empty list in place.
                        if (solution.getQuestions() != null) {
                            s.questions = solution.getQuestions();
                        }
                        if (!s.supportsSmartPen()) {
                            return Observable.just(s);
                        }
                        // Page areas are fetched by sheet id only for pen-enabled sheets. The
                        // state is posted after they arrive, so the screen gets everything at
                        // once.
                        return SmartpenApi.create(tiCourse)
                                .getPageAreas(exercise.getSheet().getId())
                                .map(rsp -> {
                                    // Null data keeps the empty list; a failed request goes to the
                                    // error handler like any other step.
                                    if (rsp.data != null) {
                                        s.pageAreaInfos = rsp.data;
                                    }
                                    return s;
                                });
                    });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state::setValue, throwable -> {
                    throwable.printStackTrace();
                    // A state with a null exercise tells observers that the load failed.
                    state.setValue(new ExerciseState2());
                });
    }

    /**
     * A submit of the exercise answered: a failed answer stops the chain with its message, a
     * successful one leaves its data in sessionRef.
     */
    public static void handleSubmitResponse(AtomicReference sessionRef, Exercise exercise, BaseRsp rsp) {
        // Throwing inside an Rx operator becomes onError of that chain. A null response gets a
        // fixed message; otherwise the server's message is used.
        if (rsp == null || !rsp.isSuccess()) {
            throw new IllegalStateException(rsp == null ? "submit exercise failed" : rsp.getMsg());
        }
        sessionRef.set(rsp.data);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Keeps the load from posting after the owner is gone.
        if (loading != null) {
            loading.dispose();
        }
        if (timer != null) {
            timer.stop();
        }
    }
}

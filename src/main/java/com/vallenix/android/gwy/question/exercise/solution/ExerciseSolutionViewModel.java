/*
 * Holds what the solution screen shows for one exercise: the exercise, its ordered question ids,
 * the user's answers, the solutions and the per-question analyses, served through the data-source
 * and answer-card interfaces it implements. fetchExercise loads the exercise, then fetches
 * solutions, keypoints and an analysis report together, merges them and reports through
 * loadStatus: 1 on success, 2 on error. getSolutionLiveData creates per-question LiveData on
 * demand, and each existing one is posted a new value when a load completes. Loading and map
 * updates run on the io scheduler, so results are posted rather than set.
 */
package com.vallenix.android.gwy.question.exercise.solution;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.question.common.data.MixReport;
import com.vallenix.android.question.common.data.MixSolutionWrapper;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnswerCardController;
import unnamed.QuestionBankApiUrls;
import unnamed.CollectionUtils2;
import unnamed.ReportApiFactory;
import unnamed.StringUtils2;
import unnamed.ExerciseSheetUtils;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;
import unnamed.SolutionDataSource;
import unnamed.SolutionLiveDataSource;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ExerciseSolutionViewModel extends ViewModel implements SolutionDataSource, SolutionLiveDataSource, AnswerCardController {
    /**
     * Posted 1 when a load finishes and 2 when it fails; the activity observes it to choose
     * between init and finishing.
     */
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();
    /**
     * One LiveData per question id that has been asked for; fetchExercise only posts to ids
     * present here.
     */
    public Map<Long, MutableLiveData<Solution>> solutionLiveDatas = new HashMap<>();

    public Map<Long, UserAnswer> userAnswers = new HashMap<>();

    public Map<Long, Solution> solutions = new HashMap<>();

    public Exercise exercise;

    public List<Long> questionIds = new ArrayList<>();

    /**
     * Both analysis maps are consulted by getAnalysis, with this one checked first.
     */
    public Map<Long, QuestionAnalysis> questionAnalyses = new HashMap<>();

    public Map<Long, WritingAnalysis> writingAnalyses = new HashMap<>();

    public ExerciseSolutionViewModel() {
        new HashMap<>();
    }

    @Override
    public synchronized MutableLiveData<Solution> getSolutionLiveData(long questionId) {
        // Synchronized so two callers asking for the same new id get the same object rather than
        // each creating one.
        if (solutionLiveDatas.get(questionId) == null) {
            solutionLiveDatas.put(questionId, new MutableLiveData<>());
        }
        return solutionLiveDatas.get(questionId);
    }

    @Override
    public MutableLiveData getLoadStatus() {
        return loadStatus;
    }

    @Override
    public List<Long> getQuestionIds() {
        return questionIds;
    }

    @Override
    public Solution getSolution(long questionId) {
        return solutions.get(questionId);
    }

    public int getQuestionCount() {
        return questionIds.size();
    }

    @Override
    public UserAnswer getUserAnswer(long questionId) {
        return userAnswers.get(questionId);
    }

    @Override
    public Exercise getExercise() {
        return exercise;
    }

    @Override
    public Object getAnalysis(long questionId) {
        // A question present in both maps returns its QuestionAnalysis; the result is null when
        // neither map holds the id.
        if (questionAnalyses.containsKey(questionId)) {
            return questionAnalyses.get(questionId);
        }
        if (writingAnalyses.containsKey(questionId)) {
            return writingAnalyses.get(questionId);
        }
        return null;
    }

    public WritingAnalysis getWritingAnalysis(long questionId) {
        return writingAnalyses.get(questionId);
    }

    @Override
    public Object getData() {
        return exercise;
    }

    @Override
    public List<Long> getIds() {
        return questionIds;
    }

    @Override
    public MutableLiveData<Integer> getStateLiveData() {
        return loadStatus;
    }

    /** Graded against the solution's correct answer; without one an answer only counts as answered. */
    @Override
    public int getAnswerState(long questionId) {
        UserAnswer userAnswer = userAnswers.get(questionId);
        // A missing UserAnswer, a missing answer inside it, or an answer reporting not answered
        // all count as unanswered.
        if (userAnswer == null || userAnswer.getAnswer() == null || !userAnswer.getAnswer().isAnswered()) {
            return STATE_UNANSWERED;
        }
        Solution solution = solutions.get(questionId);
        if (solution == null || solution.correctAnswer == null) {
            return STATE_ANSWERED;
        }
        return solution.correctAnswer.isCorrect(userAnswer.getAnswer()) ? STATE_CORRECT : STATE_WRONG;
    }

    @Override
    public void onPageChanged(long questionId) {

    }

    /**
     * Copies the wrapper's list into a new one; a null wrapper or null list gives an empty list,
     * never null.
     */
    public static List<Solution> toSolutions(MixSolutionWrapper wrapper) {
        List<Solution> list = new ArrayList<>();
        if (wrapper != null && wrapper.solutions != null) {
            list.addAll(wrapper.solutions);
        }
        return list;
    }

    public void fetchExercise(String tiCourse, long exerciseId, String token) {
        // The service instance comes from a cache keyed by the course's base URL.
        QuestionApi questionApi = RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(tiCourse), QuestionApi.class);
        questionApi.getExerciseWithToken(exerciseId, token)
                .flatMap(exercise -> {
                    this.exercise = exercise;
                    Sheet sheet = exercise.sheet;
                    // A missing sheet or empty id list skips every request and emits an empty map.
                    // questionIds and userAnswers then keep their previous contents, while onData
                    // still empties solutions and reports success.
                    if (sheet == null || CollectionUtils2.isEmpty(sheet.questionIds)) {
                        return Observable.<Map<Long, Solution>>just(new HashMap<Long, Solution>());
                    }
                    // Ids arrive as ints and are widened to Long, keeping the sheet's order, which
                    // later lines up with the keypoint lists.
                    questionIds.clear();
                    for (int value : exercise.sheet.questionIds) {
                        questionIds.add(Long.valueOf(value));
                    }
                    userAnswers.clear();
                    HashMap<Long, UserAnswer> userAnswerHashMap = exercise.userAnswers;
                    if (userAnswerHashMap != null) {
                        for (UserAnswer userAnswer : userAnswerHashMap.values()) {
                            if (userAnswer != null) {
                                // Answers are keyed by the question id they carry, not by the
                                // map's own key, and null entries are dropped.
                                userAnswers.put((long) userAnswer.getQuestionId(), userAnswer);
                            }
                        }
                    }
                    // E.g. ids 11, 12 and 13 become 11,12,13.
                    String ids = StringUtils2.join(questionIds, ",");
                    // A positive paper id fetches solutions for the whole paper; otherwise
                    // solutions are fetched for the joined ids.
                    boolean isPaperExercise = exercise.sheet != null && exercise.sheet.getPaperId() > 0;
                    return Observable.zip(
                            isPaperExercise
                                    ? questionApi.getPaperMixSolutions(exercise.sheet.getPaperId()).map(wrapper -> toSolutions(wrapper))
                                    : questionApi.getSolutionsByQuestionIds(ids).map(wrapper -> toSolutions(wrapper)),

                            ExerciseSheetUtils.needKeypoints(tiCourse)
                                    ? questionApi.getSolutionKeypoints(ids)
                                    : Observable.just(new ArrayList<>()),

                            "shenlun".equalsIgnoreCase(tiCourse)
                                    ? ReportApiFactory.create(tiCourse).getReport(exerciseId)
                                    .onErrorReturn(throwable -> new ShenlunExerciseReport())
                                    .map(report -> {
                                        // Report errors become an empty report, so a failed report
                                        // gives an empty analysis map instead of failing the whole
                                        // load; the shenlun course name is matched ignoring case.
                                        Map<Long, QuestionAnalysis> questionId2Analysis = new HashMap<>();
                                        if (report != null && report.getAnalyses() != null) {
                                            QuestionAnalysis[] analyses = report.getAnalyses();
                                            for (QuestionAnalysis analysis : analyses) {
                                                questionId2Analysis.put(analysis.questionId, analysis);
                                            }
                                        }
                                        return questionId2Analysis;
                                    })
                                    : questionApi.getExerciseMixReport(exerciseId)
                                    .onErrorReturn(throwable -> new MixReport())
                                    .map(report -> {
                                        // Same fallback for the mixed report. writingAnalyses is
                                        // cleared and refilled only when the report carries a
                                        // question-analysis list; without one, earlier writing
                                        // analyses stay.
                                        Map<Long, QuestionAnalysis> questionId2Analysis = new HashMap<>();
                                        if (report != null && report.getQuestionAnalyses() != null) {
                                            List<QuestionAnalysis> analyses = report.getQuestionAnalyses();
                                            for (QuestionAnalysis analysis : analyses) {
                                                questionId2Analysis.put(analysis.questionId, analysis);
                                            }
                                            writingAnalyses.clear();
                                            if (report != null && CollectionUtils2.isNotEmpty(report.getAnalysis())) {
                                                List<WritingAnalysis> analyses2 = report.getAnalysis();
                                                for (WritingAnalysis analysis : analyses2) {
                                                    writingAnalyses.put((long) analysis.questionId, analysis);
                                                }
                                            }
                                        }
                                        return questionId2Analysis;
                                    }),

                            (List<Solution> baseQuestions,
                             List<List<IdName>> keypointsList,
                             Map<Long, QuestionAnalysis> analyses) -> {
                                // A later solution with the same id replaces an earlier one.
                                Map<Long, Solution> map = new HashMap<>();
                                for (Solution baseQuestion : baseQuestions) {
                                    // Every returned solution is keyed by its question id.
                                    map.put(baseQuestion.getId(), baseQuestion);
                                }

                                // Keypoint lists match questionIds by position, so entry i belongs
                                // to the question at position i. E.g. with ids [11, 12] and lists
                                // [[A], []], solution 11 gets A, while 12 keeps its existing
                                // keypoints because its list is empty. Ids with no solution in the
                                // map are skipped.
                                for (int i = 0; i < questionIds.size(); i++) {
                                    Solution solution = map.get(questionIds.get(i));
                                    if (solution != null && CollectionUtils2.isNotEmpty(keypointsList) && i < keypointsList.size()
                                            && CollectionUtils2.isNotEmpty(keypointsList.get(i))) {
                                        List<IdName> keypointIdNames = keypointsList.get(i);
                                        solution.keypoints = keypointIdNames.toArray(new IdName[]{});
                                    }
                                }
                                // Analyses are replaced whole with this load's result.
                                questionAnalyses.clear();
                                questionAnalyses.putAll(analyses);

                                return map;
                            });
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiObserverNew<Map<Long, Solution>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        e.printStackTrace();
                        // Failures that reach here, such as a failed exercise, solution or
                        // keypoint request, end the load with status 2; report errors do not,
                        // since they were replaced above.
                        loadStatus.postValue(2);
                    }

                    @Override
                    public void onData(Map<Long, Solution> map) {
                        // Solutions are replaced whole before posting, so each existing LiveData
                        // gets this load's solution for its id, or null when the load returned
                        // none for it. Status 1 is posted last.
                        solutions.clear();
                        solutions.putAll(map);
                        for (long questionId : solutionLiveDatas.keySet()) {
                            solutionLiveDatas.get(questionId)
                                    .postValue(solutions.get(questionId));
                        }
                        loadStatus.postValue(1);
                    }
                });
    }

    /**
     * Linear search; an id not in the list returns questionIds.size(), e.g. 9 in [5, 7] gives 2.
     */
    public int indexOfQuestion(long questionId) {
        int index = 0;
        for (; index < questionIds.size(); index++) {
            long id = questionIds.get(index);
            if (questionId == id) {
                break;
            }
        }
        return index;
    }
}
